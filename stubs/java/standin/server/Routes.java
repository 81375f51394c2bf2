// Stand-in for the backend's endpoints: ONE table from the paths of the app's Retrofit interfaces
// (ApiServiceComm, AL_Service, ApiServiceTop, ApiServiceDataBase, ApiServiceLfs, ApiServiceMt,
// ApiServiceLfn, ApiServiceFc, ApiServicePpp) to a generic action on a collection of the Store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {

    /*
     * Row: VERB PATH ACTION COLLECTION OPTIONS...   (first matching row wins)
     * PATH segments: literal, {var} (bound, also a filter/field of that name), * (any), (a|b) (either).
     * Actions:
     *   page    records matching the filters, paged by current/size: {records,total,size,current,pages}
     *   list    records matching the filters, as a plain list (mark=N:C.F=PATH  each one's N is 1 when its PATH is the F of a C
     *           record of the request's path variables, else 0)
     *   get     one record: by id (path var, by=, key field, ids, id) or the first match of the filters
     *   save    insert-or-update the body record(s) (no body: the params); answers the id (ret= other); anew=f  what is
     *           sent replaces the records kept under the same f
     *   set     change the targeted record(s): OPTIONS fields, then the params/body fields
     *   delete  remove the targeted record(s) (match: every record matching the params)
     *   upload  keep the multipart file(s) as file records; file: answer a kept file's bytes (a file
     *           record of the data file: what Media makes of it), else (and on isReGen=1) the file
     *           made from the business record of busId; generate: make and keep that file
     *   exists  true when a record matches (none: when none does); count: counters n:NAME=COLL:f=v;f=v (values as OPTIONS' f=v)
     *   value   one field f= of the first match (all: the field of every match)
     *   login, me, password, token, ok  (sign-in, the signed-in user, password change, guest token, accepted)
     *   assign, claim, pay, qr  (a form names its inspectors; claimed devices move their forms on; a
     *           payment is charged to its forms; a QR picture of a user's code): see each method
     *           claim: in=L:f  the ids sent name rows of the list L of the forms by their field f
     *   recheck, rank, trend, figures, witness  (recheck tasks made from finished tasks; the KPI ranks and
     *           trend and the home statistics counted from the kept records; a task's witness files): see Checks
 *     login: account+password, a refresh token, or by= a user id / third account (need=f: the user must have f)
     * OPTIONS: f=v  fixed field (filter for reads, value for writes; a|b either, !v not, @me user id, @me.f the user's f, @myName user name, @now time)
     *   ~p=f   the param p filters field f          me:f=u   filter f = the signed-in user's field u
     *   sum:N=C.F=PATH:S  N = total of S over the C records whose F is the value at PATH
     *   each=L:f  save keeps one record per value of the list L, in f
     *   due=A-B:N  page: only the records whose N = A - B is above 0
     *   any=C.F=PATH:g=v  page (and a count's filters): only the records that a C record names, its F their PATH (and its g v)
     *   no=f:P    save gives a new record without f the next number P+year+0001 (as the backend numbers its forms)
     *   rows=L:I:C.F:f1,f2:k  save: a sent list of ids I (not empty) makes the list L, one row per id: {F: id, the saved key, f1,f2 of that C record,
     *          its own new id k}; the row of an id that L held before stays as it was
     *   rel=f     set keeps a link f to the server's own files as the path relative to its address (the app puts its base URL before it)
     *   ~p=f|g the param p is a text searched in the fields f, g (one of them holding it)
     *   on=f   targets are the records whose f is the id   by=p  the id is in param p (@me the user)
     *   as=N   answer {N: record} plus joins         one:N=C.F=PATH / all:N=C.F=PATH  join records of C (one:N=C.F=PATH:S  N is field S of that C record)
     *   cnt:N=C.F=PATH:g=v  N is the number of the C records whose F is the value at PATH (and whose g is v)
     *   row:N=C.F=PATH  N lists the rows at PATH (a list of records), each laid over the C record whose F is the row's F
     *   sum:N=C.F=PATH:S:g=v  (a sum) only over the C records whose g is v    left=N=A-B-C  N is what is left of A after B and C
     *   pick=f answer that field of the record       sub=f:a:b  isSubmit=true sets f=a, a new record f=b
     *   from=C.F:f1,f2  a saved record copies f1,f2 from the C record whose key is its F (several: ';' apart; f>g copies f as g)
     *   make=C.F:f1,f2  set also makes a C record with F = the target's key (once), copying f1,f2
     *                   (and a me:f=u of the row gives it f = the signed-in user's field u)
     *   log=C  set also keeps what was sent as a C record     alias=a:b  answers (and a get) carry field a = b (several: ';' apart)
     *   touch=C.F:f=v;g=s>t  save also sets f (and moves g from s to t) on the C record whose key is the saved record's F, and gives it the saved key
     *          (v $h: the saved record's field h; none there leaves f as it was)
     *   flow=f:p:v.s>t,...  set moves f from s (* any) to t when the param p is v
     *   ret=id|record|list|true|made|url    raw  answer without the result shape    open  no token needed
     */
    private static final String TASK = "as=checkPlan one:checkLog=checkLog.checkPlanId=checkPlan.checkPlanId"
            + " one:device=device.deviceId=checkPlan.deviceId all:checkPlanDetailList=checkPlanDetail.checkPlanId=checkPlan.checkPlanId"
            + " all:checkLogDetailList=checkLogDetail.checkLogId=checkLog.checkLogId"
            + " all:checkLogParamResultsList=checkLogParamResult.checkLogId=checkLog.checkLogId"
            + " all:checkLogDetailBackUpList=checkLogDetailBackUp.checkLogId=checkLog.checkLogId"
            + " one:checkBackUp=checkBackUp.checkPlanId=checkPlan.checkPlanId one:checkBalanceFactor=checkBalanceFactor.checkLogId=checkLog.checkLogId"
            + " all:checkLogVideoUploadList=video.checkLogId=checkLog.checkLogId all:checkLogVideoRecordList=videoRecord.checkLogId=checkLog.checkLogId"
            + " all:sceneTypeItemCountList=checkScene.checkPlanId=checkPlan.checkPlanId";
    // a bill's expenseAmount is the sum of the chargeAmount of its lines
    private static final String EXPENSE_SUM = "sum:expenseAmount=expensesDetail.expensesId=expensesId:chargeAmount";
    // a task list's search box: the text is looked for in the task number, the unit and the device code
    private static final String FIND = " ~likeValue=planNo|useCompany|propertyCompanyName|deviceCode";
    // a task waits for a recheck when one of its check log's answers failed (不合格, result 2); its log is keyed by the task's id
    private static final String FAILED_ANSWERS = "checkLogDetail.checkLogId=checkPlanId:result=2";
    private static final String FAILED = "any=" + FAILED_ANSWERS;
    private static final String LOG_COPY = ":deviceId,custId,checkDocId,reportTemplateId,deviceSpecies,tenantId";
    // the personal task lists hold the signed-in checker's first checks (a recheck task is a complex one) of the user's tenant
    private static final String MINE = " isComplex=!1 me:tenantId=tenantId me:checkBy=id";
    // the home tiles count what their lists list: a count's filters as MINE's
    private static final String MINE_CT = ";isComplex=!1;tenantId=@me.tenantId;checkBy=@me";
    // a report list's search box: the report number, the unit and the device code
    private static final String REPORT_FIND = " ~likeValue=reportNo|useCompany|propertyCompanyName|deviceCode";
    // an apply form list's search box: the form number and the unit
    private static final String APPLY_FIND = " ~likeValue=checkNo|useCompany";

    static final String[] TABLE = {
            // sign-in, the user, the tenant, menus and base data
            "POST /api/elev-auth/token                          login  user  open",
            "POST /api/elev-auth/face/token                     login  user  open by=userId need=faceId",
            "POST /api/elev-auth/wxToken/app                    login  userThirdAccount  open by=code",
            "POST /api/elev-auth/qrcode/authorize               save   qrcodeAuth",
            "POST /api/elev-system/skip-auth/user/userAuth      login  user  open by=userIds ret=record",
            "POST /api/elev-system/skip-auth/user/updateUserInfo set   user  open",
            "GET  /api/elev-system/user/info                    me     user",
            "POST /api/elev-system/user/(update|updateApp)      set    user  by=@me rel=signUrl",
            "POST /api/elev-system/user/update-password         password user",
            "POST /api/elev-system/user/{userId}/updateToolnum/{toolnum} set user ret=true",
            "POST /api/elev-system/sys/updateUserHatCode        set    user  by=userId",
            "GET  /api/elev-system/user/(user-list-by-role|marketUser-list|checkBy-list) list user me:tenantId=tenantId",
            "GET  /api/elev-system/role/roleList                list   user",
            "GET  /api/elev-system/role/list                    list   role  me:tenantId=tenantId",
            "GET  /api/elev-system/user/subAccount/switchList   list   subAccount  me:mainAccountId=id",
            "GET  /api/elev-system/user/identity/list           list   identity    me:userId=id",
            "GET  /api/elev-system/user/getUserIdentityByDeptId/{deptId} list identity",
            "GET  /api/elev-system/user/getCustomerSignPermission get  signPermission",
            // work plans: auditResult 0 (or none yet) waiting, 1 passed, 2 rejected
            "GET  /api/elev-system/user/workPlan/list/waitAudit page workPlan auditResult=!1|!2 me:tenantId=tenantId",
            "GET  /api/elev-system/user/workPlan/list/audited   page workPlan auditResult=1 me:tenantId=tenantId",
            "GET  /api/elev-system/user/workPlan/list/rejected  page workPlan auditResult=2 me:tenantId=tenantId",
            "GET  /api/elev-system/user/workPlan/{userId}/list  list   workPlan",
            "POST /api/elev-system/user/workPlan/save           save   workPlan  userId=@me createUserName=@myName auditResult=0"
                    + " from=dept.deptId:deptName;role.roleId:roleName;region.provinceCode:title>provinceName;region.cityCode:title>cityName",
            "POST /api/elev-system/user/workPlan/audit          set    workPlan",
            // an early end sends its new end as endDateStr: it becomes the plan's endDate
            "POST /api/elev-system/user/workPlan/endedEarly     save   workPlan  touch=workPlan.id:endDate=$endDateStr",
            "POST /api/elev-system/user/workPlan/{id}/delete    delete workPlan",
            "GET  /api/elev-system/userPosition/getUserPositionExpire list userPosition me:userId=id",
            "GET  /api/elev-system/sys/tenant-id                get    tenant",
            "GET  /api/elev-system/sys/getGroupTenantList       list   tenant",
            "GET  /api/elev-system/tenantGrid/getTenantGridList list   tenantGrid",
            "GET  /api/elev-system/tenantlua/list               page   lua",
            "GET  /api/elev-check/templateLua/list              page   templateLua",
            "GET  /api/elev-system/menu/buttons                 list   menu  me:roleId=roleid",
            "GET  /api/elev-system/menu/invoiceApplyPermission  exists menu  code=invoiceApply me:roleId=roleid",
            "GET  /api/elev-system/inform/getInforms            list   inform",
            "POST /api/elev-system/inform/readInform            set    inform  by=informId isRead=1",
            "GET  /api/elev-system/dept/(tree|{deptId}/relations|{tenantId}/checkDept) list dept  me:tenantId=tenantId",
            "GET  /api/elev-system/deptSeal/list                list   deptSeal  ~relationIds=id",
            "GET  /api/elev-basic/dict/list                     list   dict",
            "GET  /api/elev-basic/dict/getList                  list   dict  parentId=!0",
            "GET  /api/elev-basic/region/lazy-tree              list   region",
            "GET  /api/elev-basic/tableVersion/list             list   tableVersion",
            "GET  /api/elev-basic/tableVersion/getTableDataVersion value tableVersion f=version",
            "GET  /api/elev-desk/skip-auth/appVersion/newestVersion get appVersion open",
            "GET  /api/elev-desk/noticeRecord/list              page   notice  me:receiverBy=id",
            "POST /api/elev-desk/noticeRecord/markRead/{msgId}  set    notice  status=1 isRead=1",
            "GET  /api/elev-desk/upcoming/statistics            count  -  n:checkPlanFirstCheckWaitCheckCt=checkPlan:planStatus=1" + MINE_CT
                    + " n:checkDocReformingCt=checkDoc:reformStatus=2"
                    + " n:checkPlanComplexCheckWaitCheckCt=checkPlan:planStatus=1;isComplex=1;tenantId=@me.tenantId n:checkPlanFirstCheckReformCt=checkPlan:reformStatus=2" + MINE_CT
                    + " n:checkPlanWaitGenRecheckCt=checkPlan:planStatus=3;recheckStatus=!1;tenantId=@me.tenantId;" + FAILED + " n:checkDocWaitSubmitCt=checkDoc:applyStatus=1|5"
                    + " n:checkDocAuditingCt=checkDoc:applyStatus=2 n:checkDocAssignUnassignedCt=checkDoc:applyStatus=3 n:checkDocAssignUnclaimedCt=checkDoc:applyStatus=4;claimStatus=!1"
                    + " n:checkInspectionWaitAcceptCt=checkInspection:status=1 n:checkReportWaitSubmitCt=checkReport:reportStatus=1"
                    + " n:checkReportAuditingCt=checkReport:reportStatus=2 n:checkReportApprovedCt=checkReport:reportStatus=3"
                    + " n:correctReportWaitSubmitCt=reportCorrect:correctStatus=1 n:correctReportAuditingCt=reportCorrect:correctStatus=2"
                    + " n:correctReportApprovedCt=reportCorrect:correctStatus=3 n:errorApplyAuditingCt=errorbill:applyStatus=2"
                    + " n:expensesAuditCt=expenses:expensesStatus=1 n:expensesConfirmCt=expenses:expensesStatus=3 n:personApprovedCt=workPlan:auditResult=!1|!2;tenantId=@me.tenantId",
            "GET  /api/elev-statement/app/home/statistics/type  value  me  f=achieveType",
            "GET  /api/elev-statement/app/home/statistics/{kind}/indexRanking rank -",
            "GET  /api/elev-statement/app/home/statistics/{kind}/trendChart   trend -",
            "GET  /api/elev-statement/app/home/statistics/{type}/get figures -",
            "POST /api/elev-system/feedback/submit              save   feedback  handleStatus=0 ret=id",
            "GET  /api/elev-system/feedback/page                page   feedback  me:createUser=id",
            "GET  /api/elev-system/feedback/feedbackById        get    feedback",
            "GET  /api/elev-system/punchcardrecord/list         list   punch  me:createUser=id",
            "POST /api/elev-system/punchcardrecord/save         save   punch",
            // the user's accounts on third platforms (a WeChat binding names no platform)
            "GET  /api/elev-system/userThirdAccount/getByUserId list   userThirdAccount  thirdPlatformType=!",
            "POST /api/elev-system/userThirdAccount/save        save   userThirdAccount",
            "GET  /api/elev-system/userhat/getByHatCode         get    userhat",
            "GET  /api/elev-system/userhat/list                 list   userhat",
            "POST /api/elev-system/userhat/save                 save   userhat",
            "GET  /api/elev-system/errorapplyconfig/list        list   errorApplyConfig",
            "GET  /api/elev-system/errorbill/applylist          page   errorbill  me:applyBy=id",
            "GET  /api/elev-system/errorbill/auditlist          page   errorbill  applyStatus=2",
            "GET  /api/elev-system/errorbill/auditedlist        page   errorbill  applyStatus=3|4",
            "GET  /api/elev-system/errorbill/findone            get    errorbill  one:errorApplyConfig=errorApplyConfig.errorApplyConfigId=errorApplyConfigId",
            "POST /api/elev-system/errorbill/submit             save   errorbill  applyStatus=2 applyBy=@me from=user.auditSetBy:name>auditByName",
            "POST /api/elev-system/errorbill/update             save   errorbill",
            "POST /api/elev-system/errorbill/remove             delete errorbill",

            // clients and devices: one collection each, the species in deviceSpecies
            "GET  /api/elev-basic/customer/list                 page   customer  deviceSpecies=1 ~likeValue=useCompany",
            "GET  /api/elev-basic/customerSites/list            page   customer  deviceSpecies=2 ~likeValue=useCompany",
            "GET  /api/elev-basic/customerBoiler/list           page   customer  deviceSpecies=3",
            "GET  /api/elev-basic/customerCityPipeline/list     page   customer  deviceSpecies=4",
            "GET  /api/elev-basic/customerIndustrialPipeline/list page customer  deviceSpecies=5",
            "GET  /api/elev-basic/customerPressureVessel/list   page   customer  deviceSpecies=6",
            "GET  /api/elev-basic/customerFactoryCar/list       page   customer  deviceSpecies=9",
            "POST /api/elev-basic/customer/submit               save   customer  deviceSpecies=1",
            "POST /api/elev-basic/customerSites/submit          save   customer  deviceSpecies=2",
            "POST /api/elev-basic/customerBoiler/submit         save   customer  deviceSpecies=3",
            "POST /api/elev-basic/customerCityPipeline/submit   save   customer  deviceSpecies=4",
            "POST /api/elev-basic/customerIndustrialPipeline/submit save customer deviceSpecies=5",
            "POST /api/elev-basic/customerPressureVessel/submit save   customer  deviceSpecies=6",
            "POST /api/elev-basic/customerFactoryCar/submit     save   customer  deviceSpecies=9",
            "GET  /api/elev-basic/customer/updatePhone          set    customer",
            "GET  /api/elev-basic/device/list                   page   device  deviceSpecies=1 ~likeValue=deviceCode|productNo|deviceRegCode",
            "GET  /api/elev-basic/(deviceSites/list|deviceSites/matchingDevice) page device deviceSpecies=2",
            "GET  /api/elev-basic/deviceBoiler/list             page   device  deviceSpecies=3",
            "GET  /api/elev-basic/deviceCityPipeline/list       page   device  deviceSpecies=4",
            "GET  /api/elev-basic/deviceIndustrialPipeline/list page   device  deviceSpecies=5",
            "GET  /api/elev-basic/devicePressureVessel/list     page   device  deviceSpecies=6",
            "GET  /api/elev-basic/deviceFactoryCar/list         page   device  deviceSpecies=9",
            "GET  /api/elev-basic/deviceSites/getNeedShowFields get    deviceShowFields",
            "GET  /api/elev-basic/(device|deviceSites|deviceBoiler|deviceCityPipeline|deviceIndustrialPipeline|devicePressureVessel)/detail get device by=deviceId|deviceSitesId",
            "GET  /api/elev-basic/skip-auth/device/detail       get    device  open",
            "GET  /api/elev-basic/device/copy                   get    device",
            "POST /api/elev-basic/device/submit                 save   device  deviceSpecies=1",
            "POST /api/elev-basic/(deviceSites/save|deviceSites/submit) save device deviceSpecies=2 ret=record",
            "POST /api/elev-basic/deviceBoiler/save             save   device  deviceSpecies=3",
            "POST /api/elev-basic/deviceCityPipeline/submit     save   device  deviceSpecies=4",
            "POST /api/elev-basic/deviceIndustrialPipeline/submit save device  deviceSpecies=5",
            "POST /api/elev-basic/devicePressureVessel/save     save   device  deviceSpecies=6",
            "POST /api/elev-basic/deviceFactoryCar/save         save   device  deviceSpecies=9",
            "POST /api/elev-basic/*/{deviceId}/update-by-id     save   device  ret=record",
            "GET  /api/elev-basic/(device|deviceFactoryCar)/{deviceId} get device",
            "GET  /api/elev-basic/employeeWage/list             page   employeeWage  me:userId=id ~wageTime0=wageTime ~wageTime1=wageTime",
            "GET  /api/elev-basic/enterpriseTicket/page         page   enterpriseTicket",
            "GET  /api/elev-basic/enterpriseTicket/getTicketInfo get   enterpriseTicket",
            "GET  /api/elev-basic/maintainCompany/list          page   maintainCompany",

            // check plans (tasks): planStatus 1 waiting, 2 checking, 3 checked, 4 verifying, 5 rejected, 6 verified
            "GET  /api/elev-check/checkPlan/list                page   checkPlan",
            // a row's 不合格数 counts its log's failed answers, its 初检结果 is its log's result
            "GET  /api/elev-check/checkPlan/list/waitGenRecheck page   checkPlan  planStatus=3 recheckStatus=!1 " + FAILED + " me:tenantId=tenantId" + FIND
                    + " cnt:ngCount=" + FAILED_ANSWERS + " one:checkResult=checkLog.checkLogId=checkPlanId:checkResult",
            "GET  /api/elev-check/xxxxxx/xxxxx                  page   checkPlan  isRecheck=1 me:tenantId=tenantId",
            // the 综合检验任务 lists hold the complex tasks only (the rechecks made by generateRecheck)
            "GET  /api/elev-check/checkPlan/complexCheck/list/waitCheck page checkPlan planStatus=1 isComplex=1 me:tenantId=tenantId" + FIND,
            "GET  /api/elev-check/checkPlan/complexCheck/list/checking  page checkPlan planStatus=2|5 isComplex=1 me:tenantId=tenantId" + FIND,
            "GET  /api/elev-check/checkPlan/complexCheck/list/checked   page checkPlan planStatus=3|6 isComplex=1 me:tenantId=tenantId" + FIND,
            "GET  /api/elev-check/checkPlan/complexCheck/list/verifying page checkPlan planStatus=4 isComplex=1 me:tenantId=tenantId" + FIND,
            "GET  /api/elev-check/checkPlan/firstCheck/list/waitCheck page checkPlan planStatus=1" + MINE + FIND,
            "GET  /api/elev-check/checkPlan/firstCheck/list/checking  page checkPlan planStatus=2|5" + MINE + FIND,
            "GET  /api/elev-check/checkPlan/firstCheck/list/checked   page checkPlan planStatus=3|6" + MINE + FIND,
            "GET  /api/elev-check/checkPlan/firstCheck/list/verifying page checkPlan planStatus=4" + MINE + FIND,
            "GET  /api/elev-check/checkPlan/firstCheck/list/reforming page checkPlan reformStatus=2" + MINE + FIND,
            "GET  /api/elev-check/checkPlan/firstCheck/list/reformed  page checkPlan reformStatus=3" + MINE + FIND,
            "GET  /api/elev-market/app/checkDocAssign/list/checkPlan page checkPlan ~planDate=preCheckDate|checkDate ~checkByIds=checkBy",
            "GET  /api/elev-market/checkDocDevice/getCheckDocDeviceByDeviceId list checkPlan",
            "POST /api/elev-check/checkPlan/(assign|updateGPS|updatePlan|suspensionOrRestore) set checkPlan",
            "POST /api/elev-check/checkPlan/generateRecheck     recheck checkPlan",
            "GET  /api/elev-check/checkPlan/suspensionDetail    get    checkPlan",
            "POST /api/elev-check/checkPlan/doConfirmDevice/{checkPlanId} set checkPlan deviceConfirmTag=1",
            "POST /api/elev-check/checkPlan/doSaveMemo/{checkPlanId}      set checkPlan",
            "POST /api/elev-check/checkPlan/doTaskBack/{checkPlanId}      set checkPlan planStatus=1",
            "POST /api/elev-check/checkPlan/rollbackToRunning   set    checkPlan  planStatus=2",
            "GET  /api/elev-check/checkPlan/memorandumUploadAPP set    checkPlan  memoUploaded=1",
            "POST /api/elev-check/checkPlan/lock/{checkPlanId}/get     set checkPlan lockStatus=1 lockBy=@me",
            "POST /api/elev-check/checkPlan/lock/{checkPlanId}/release set checkPlan lockStatus=0 lockBy=",
            "POST /api/elev-check/checkPlan/(signIn|signOut)    save   signRecord",
            "POST /api/elev-check/checkPlan/updateDetailCheckBy set    checkPlanDetail",
            "GET  /api/elev-check/checkPlan/getCheckPlanVideoFileSize/{checkPlanId} value checkPlan f=videoFileSize",
            "GET  /api/elev-check/checkPlan/getZJDeviceQrCode/{deviceId} value device f=qrCode",
            "POST /api/elev-check/checkPlan/uploadGeoInformation/{checkPlanId}/{type} save geo",
            "GET  /api/elev-check/checkPlan/queryUploadGeoInformationBeforeCheckAndMemo/{checkPlanId} get geo on=checkPlanId",
            "POST /api/elev-check/planotherby/updateLock/{planOtherBy}/{status} set planOtherBy",
            "GET  /api/elev-check/planotherby/{checkPlanId}/list list  planOtherBy",
            "GET  /api/elev-check/checkPlan/{checkPlanId}/detail get   checkPlan  " + TASK,
            "GET  /api/elev-check/checkPlan/{checkPlanId}/get-by-id get checkPlan",
            "GET  /api/elev-check/checkPlan/{checkPlanId}/getAssignCheckByList list user me:tenantId=tenantId",
            "POST /api/elev-check/checkPlan/{checkPlanId}/prepareCheck get checkPlan one:checkReportTemplate=reportTemplate.reportTemplateId=reportTemplateId",
            // the app keys a task's check log by the task's own id (checkLogId = checkPlanId)
            // and the new log takes the checker's tool box (the user's toolnum) as its toolNumId
            "POST /api/elev-check/checkPlan/{checkPlanId}/startCheck set checkPlan planStatus=2 me:toolNumId=toolnum make=checkLog.checkLogId:checkPlanId," + LOG_COPY.substring(1),
            "POST /api/elev-check/checkPlan/{checkPlanId}/finishCheck set checkPlan planStatus=3",
            "POST /api/elev-check/checkPlan/{checkPlanId}/startVerify set checkPlan planStatus=4",
            "POST /api/elev-check/checkPlan/{checkPlanId}/verifyPass  set checkPlan planStatus=6 verifyStatus=1",
            "POST /api/elev-check/checkPlan/{checkPlanId}/verifyReject set checkPlan planStatus=5 verifyStatus=2",
            "POST /api/elev-check/checkPlan/{checkPlanId}/startReform set checkPlan reformStatus=2 ret=true",
            "POST /api/elev-check/checkPlan/{checkPlanId}/chooseAppendixes set checkPlan",
            "POST /api/elev-check/checkPlan/{checkPlanId}/remove delete checkPlan",
            "POST /api/elev-check/checkPlan/{checkPlanId}/(generateCheckInformPdfBackUp|saveCheckBackUpInfoAndStartReform) set checkPlan make=checkBackUp.checkPlanId ret=made",
            "POST /api/elev-check/checkPlan/{checkPlanId}/generateCheckInformPdfBackUpSign set checkBackUp on=checkPlanId signed=1",
            "GET  /api/elev-check/checkPlan/{checkPlanId}/getCheckInformPdfBackUp value checkBackUp f=fileUrl",
            "POST /api/elev-check/checkPlan/{checkPlanId}/(removeCheckInformPdfBackUp|removeCheckBackUpInfoAndExitReform) delete checkBackUp on=checkPlanId",

            // check logs, their details, params, back-ups, videos
            // a log saved with its result (1 合格, 2 不合格) gives it to its task, which the task lists' 检验结论 filters
            "POST /api/elev-check/checkLog/save                 save   checkLog  ret=record touch=checkPlan.checkPlanId:checkResult=$checkResult",
            "GET  /api/elev-check/checkLog/getCheckLogById      get    checkLog",
            "GET  /api/elev-check/checkLog/getCheckLogByCheckDocId list checkLog ~checkDeviceIds=checkDeviceId",
            "POST /api/elev-check/checkLog/getCheckLogByCheckDocIdAndCheckDeviceIds list checkLog",
            "POST /api/elev-check/checkLog/(updateToolNumId|remakeReportNo) set checkLog",
            "POST /api/elev-check/checkLog/copy                 ok     checkLog",
            "POST /api/elev-check/checkLog/saveDetail           save   checkLogDetail  ret=list alias=checklogDetailId:checkLogDetailId",
            "POST /api/elev-check/checkLogParamResult/saveOrUpdateBatch save checkLogParamResult ret=list",
            "POST /api/elev-check/checkLogDetailBackUp/submitBatch save checkLogDetailBackUp ret=list",
            "GET  /api/elev-check/checkBackUp/getByCheckLogId   get    checkBackUp  on=checkLogId",
            "POST /api/elev-check/checkBackUp/submit            save   checkBackUp",
            "POST /api/elev-check/checkBalanceFactor/save       save   checkBalanceFactor",
            "GET  /api/elev-check/checkLayerDoorDistance/getLayerDistanceList list layerDistance",
            "POST /api/elev-check/checkLayerDoorDistance/saveBatch save layerDistance",
            "GET  /api/elev-check/checkLog/video/getBySoleSign  get    video",
            "GET  /api/elev-check/checkLog/video/isMulUploadVideos exists video createUser=!@me none",
            "GET  /api/elev-check/checkLog/video/isSm3SignExist exists video",
            "GET  /api/elev-check/checkLog/video/listByCheckLogId list video",
            "POST /api/elev-check/checkLog/video/save           save   video",
            "GET  /api/elev-check/checkLog/videoRecord/list     list   videoRecord",
            "POST /api/elev-check/checkLog/videoRecord/save     save   videoRecord",
            "POST /api/elev-check/checkLog/videoRecord/saveList save   videoRecord  ret=list",
            "GET  /api/elev-check/pdf/annotation/getByBusIdList list   annotation  ~checkLogId=businessId",
            "POST /api/elev-check/customersign/save             save   customersign",
            "POST /api/elev-check/customersign/removeByFileType delete customersign  match",

            // reports: reportStatus 1 to submit, 2 auditing, 3 to approve, 4 approved, 5 printed
            "GET  /api/elev-check/checkReport/list              page   checkReport  ~reportIds=reportId" + REPORT_FIND,
            "GET  /api/elev-check/checkReport/list/waitSubmit/unprocessed page checkReport reportStatus=1" + REPORT_FIND,
            "GET  /api/elev-check/checkReport/list/waitSubmit/processed   page checkReport reportStatus=2|3|4|5" + REPORT_FIND,
            "GET  /api/elev-check/checkReport/list/auditing/unprocessed   page checkReport reportStatus=2" + REPORT_FIND,
            "GET  /api/elev-check/checkReport/list/auditing/processed     page checkReport reportStatus=3|4|5" + REPORT_FIND,
            "GET  /api/elev-check/checkReport/list/approved/unprocessed   page checkReport reportStatus=3" + REPORT_FIND,
            "GET  /api/elev-check/checkReport/list/(approved|approved/processed) page checkReport reportStatus=4|5" + REPORT_FIND,
            "GET  /api/elev-check/checkReport/list/printed      page   checkReport  reportStatus=5" + REPORT_FIND,
            "GET  /api/elev-check/skip-auth/checkPlan/getReportListByDeviceId list checkReport open",
            "GET  /api/elev-check/checkReport/getReportByCheckDocId list checkReport ~checkDeviceIds=checkDeviceId",
            "POST /api/elev-check/checkReport/getReportByCheckDocIdAndCheckDeviceIds list checkReport",
            "GET  /api/elev-check/checkReport/getReportNoByCheckLogIds value checkReport f=reportNo all ~checkLogIds=checkLogId",
            "POST /api/elev-check/checkReport/create            save   checkReport  reportStatus=1 from=checkLog.checkLogId:checkPlanId," + LOG_COPY.substring(1)
                    + ";checkPlan.checkPlanId:propertyCompanyName,useCompany,projectName,deviceCode,checkType"
                    + " touch=checkPlan.checkPlanId:isReport=1;reformStatus=2>3",
            "POST /api/elev-check/checkReport/submit            set    checkReport  reportStatus=2",
            "POST /api/elev-check/checkReportAudit/audit/pass   set    checkReport  reportStatus=3 log=reportAudit",
            "POST /api/elev-check/checkReportAudit/approval/pass set   checkReport  reportStatus=4 log=reportAudit",
            "POST /api/elev-check/checkReportAudit/(audit|approval)/reject set checkReport reportStatus=1 log=reportAudit",
            "POST /api/elev-check/checkReportAudit/undo         set    checkReport  reportStatus=1",
            "POST /api/elev-check/checkReportAudit/detectUpload set    checkReport  uploaded=1",
            "GET  /api/elev-check/checkReportAudit/{reportId}/auditRecordPage page reportAudit",
            "GET  /api/elev-check/checkReportAudit/correctAuditRecordList list reportAudit",
            "POST /api/elev-check/checkReport/{reportIds}/isAllowShareBatch exists checkReport reportStatus=4|5 ~reportIds=reportId",
            "POST /api/elev-check/checkReport/{reportId}/validateIsAllowShare exists checkReport reportStatus=4|5",
            "GET  /api/elev-check/checkReport/{reportId}/getPageDTO-by-id get checkReport",
            "POST /api/elev-check/checkReport/{reportId}/remove delete checkReport",
            // report corrections: correctStatus 1 to submit, 2 auditing, 3 to approve, 4 approved, 5/6 rejected
            "GET  /api/elev-check/checkReport/correctNoSubmitList     page reportCorrect correctStatus=1 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/correctIsSubmitList     page reportCorrect correctStatus=2|3|4|5|6 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/correctAuditList        page reportCorrect correctStatus=2 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/correctIsAuditList      page reportCorrect correctStatus=3|4 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/correctAuditRejectList  page reportCorrect correctStatus=5 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/correctApprovalList     page reportCorrect correctStatus=3 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/correctIsApprovalList   page reportCorrect correctStatus=4 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/correctApprovalRejectList page reportCorrect correctStatus=6 one:reportCorrectVO=reportCorrect.correctId=correctId",
            "GET  /api/elev-check/checkReport/getCorrectReport  get    reportCorrect  by=checkReportId on=reportId",
            "POST /api/elev-check/reportCorrect/submit          save   reportCorrect  proposerBy=@me proposerByName=@myName proposerDate=@now sub=correctStatus:2:1 from=checkReport.reportId:useCompany,deviceSpecies,deviceId,deviceCode,checkDocId,tenantId",
            "POST /api/elev-check/reportCorrect/(audit|approval) set   reportCorrect  log=reportAudit",
            "POST /api/elev-check/reportCorrect/remove          delete reportCorrect",
            // report templates
            "GET  /api/elev-check/checkReportTemplate/getCatalogs list templateCatalog",
            "GET  /api/elev-check/checkReportTemplate/getTemplate list reportTemplate",
            "GET  /api/elev-check/checkReportTemplate/getTemplateScene/{templateId} list dict code=scene_type parentId=!0",
            "GET  /api/elev-check/checkReportTemplate/{reportTemplateId}/(detail|getTemplate) get reportTemplate",

            // maintenance: planStatus 1 waiting, 2 maintaining, 3 done
            "GET  /api/elev-check/maintainPlan/pageVO           page   maintainPlan  ~planStatusStr=planStatus ~likeValue=propertyCompanyName",
            "POST /api/elev-check/maintainPlan/submit           save   maintainPlan  planStatus=1 each=deviceList:deviceId from=customer.custId:propertyCompanyName;device.deviceId:deviceCode,deviceType",
            "GET  /api/elev-check/maintainPlan/{maintainPlanId}/detail get maintainPlan one:customer=customer.custId=custId"
                    + " one:device=device.deviceId=deviceId all:checkLogVideoRecordList=videoRecord.checkLogId=maintainPlanId"
                    + " all:checkLogVideoList=video.checkLogId=maintainPlanId",
            "POST /api/elev-check/maintainPlan/{maintainPlanId}/startMaintain  set maintainPlan planStatus=2",
            "POST /api/elev-check/maintainPlan/{maintainPlanId}/finishMaintain set maintainPlan planStatus=3",
            "GET  /api/elev-check/maintainPlan/{maintainPlanId}/remove delete maintainPlan",

            // tools
            "GET  /api/elev-check/toolbox/createSystemQrcode    get    toolQrcode  me:userId=id",
            "GET  /api/elev-check/toolbox/getReceiveTool        list   tool  me:receiveBy=id",
            // the tools chosen for a check log (their toolboxIds), each submit the whole choice anew
            "POST /api/elev-check/toolbox/{checkLogId}/saveUseInfo save toolUse anew=checkLogId",
            "GET  /api/elev-check/toolbox/{tenantId}/getToolnums value tool f=toolnum all",
            "GET  /api/elev-check/toolbox/{tenantId}/getToolboxListByToolNum list tool",
            "GET  /api/elev-check/toolbox/{checkLogId}/{toolboxNo}/list list tool mark=selected:toolUse.value=toolboxId",

            // files
            "POST /api/elev-file/file/(upload|uploadFile|uploadCalibartion) upload file",
            "POST /api/elev-file/file/uploadToTemp              upload file  ret=url",
            "GET  /api/elev-file/(file/list|fileUpload/getInfoUnique) list file ~type=fileType",
            "POST /api/elev-file/file/deleteFile                delete file  by=fileId",
            "GET  /api/elev-file/file/getFileUrls               witness file",
            "GET  /api/elev-file/skip-auth/download/image/{fileUploadId}/{fileName} file file open",
            "GET  /api/elev-file/download/fetchScMemo           value  file  f=fileUrl ~checkPlanId=busId",
            "GET  /api/elev-file/download/fetchScReport         value  file  f=fileUrl ~reportId=busId",
            "GET  /api/elev-(file/download|pay/unifiedPayment)/downloadContract value file f=fileUrl ~checkDocId=busId",
            "GET  /api/elev-file/download/file                  file   file",
            "GET  /api/elev-file/download/pdf2Image/{fileName}  file   file",
            "GET  /files/{fileUploadId}/{fileName}              file   file  open",
            "POST /api/elev-file/fileSharePrintRecord/save      save   printRecord",
            "POST /api/elev-file/fileUpload/generate            generate file",
            "POST /api/elev-interfaces/crawlerScheduler/pushTask/{areaCode} save crawlerTask",

            // apply forms (checkDoc), the codes as ApplyUtil reads them: applyStatus 1 to submit, 2 auditing,
            // 3 passed (to assign), 4 assigned/checking, 5 rejected, 6 checked, 7 finished
            "GET  /api/elev-market/checkDocMng/getDocListByCustName page checkDoc ~keyword=useCompany due=contractAmount-chargeAmount:unChargeAmount",
            "GET  /api/elev-market/checkDocMng/(list|getDocListCanMergePay) page checkDoc",
            "GET  /api/elev-market/checkDocMng/list/waitSubmit  page   checkDoc  applyStatus=1|5" + APPLY_FIND,
            "GET  /api/elev-market/checkDocMng/list/(submitted|submitted/followedUp|submitted/notFollowedUp) page checkDoc applyStatus=2|3|4|6|7" + APPLY_FIND,
            "GET  /api/elev-market/checkDocMng/list/auditing    page   checkDoc  applyStatus=2" + APPLY_FIND,
            "GET  /api/elev-market/checkDocMng/list/audited     page   checkDoc  applyStatus=3|4|5|6|7" + APPLY_FIND,
            "GET  /api/elev-market/checkDocMng/list/waitAssign  page   checkDoc  applyStatus=3" + APPLY_FIND,
            "GET  /api/elev-market/checkDocMng/list/checking    page   checkDoc  applyStatus=4" + APPLY_FIND,
            "GET  /api/elev-market/checkDocMng/list/checked     page   checkDoc  applyStatus=6" + APPLY_FIND,
            "GET  /api/elev-market/checkDocMng/list/finish      page   checkDoc  applyStatus=7" + APPLY_FIND,
            "GET  /api/elev-market/statisticalIndicators/*/list page   checkDoc",
            "GET  /api/elev-market/app/checkDocAssign/list/unassigned page checkDoc applyStatus=3" + APPLY_FIND,
            // 计划查询: the forms planned on the date shown
            "GET  /api/elev-market/app/checkDocAssign/plan/list page checkDoc applyStatus=4 ~planDate=preCheckStartDate|preCheckEndDate",
            "GET  /api/elev-market/app/checkDocAssign/list/assigned page checkDoc applyStatus=4" + APPLY_FIND,
            "GET  /api/elev-market/app/checkDocAssign/list/assigned/claimed page checkDoc applyStatus=4 claimStatus=1" + APPLY_FIND,
            "GET  /api/elev-market/app/checkDocAssign/list/assigned/unclaimed(|/plan) page checkDoc applyStatus=4 claimStatus=!1" + APPLY_FIND,
            "GET  /api/elev-market/app/checkDocAssign/checkByExecutionPlan/new list user",
            "POST /api/elev-market/checkDocMng/save             save   checkDoc  sub=applyStatus:2:1 touch=checkInspection.inspectionId:status=2 no=checkNo:SQ"
                    + " from=customer.custId:useCompany,projectName,propertyCompanyName rows=checkDocAccept:deviceList:device.deviceId:deviceCode,deviceSpecies,deviceType:checkDeviceId",
            "POST /api/elev-market/checkDocMng/saveSites        save   checkDoc  deviceSpecies=2 sub=applyStatus:2:1",
            "POST /api/elev-market/checkDocMng/remove           delete checkDoc",
            "POST /api/elev-market/checkDocAudit/audit/pass     set    checkDoc  applyStatus=3",
            "POST /api/elev-market/checkDocAudit/audit/reject   set    checkDoc  applyStatus=5",
            "POST /api/elev-market/(checkDocAssign/assignBatch|app/checkDocAssign/assign) assign checkDoc applyStatus=4",
            // a form's devices are its checkDocAccept rows, each with its own checkDeviceId
            "POST /api/elev-market/app/checkDocAssign/(claimDevice|safeClaimDevice|receiveDevice) claim checkDoc in=checkDocAccept:checkDeviceId usedUserId=@me usedUserName=@myName usedDate=@now",
            // claimSitesDevice sends the chosen accept entries, each carrying its checkDocId
            "POST /api/elev-market/app/checkDocAssign/claimSitesDevice set checkDoc on=checkDocId claimStatus=1",
            "POST /api/elev-market/app/checkDocAssign/planNoAssignRollbackToCheckDocNoAssign set checkDoc applyStatus=3",
            "POST /api/elev-market/app/checkDocAssign/planNoAcceptRollbackToPlanNoAssign set checkDoc claimStatus=0",
            "POST /api/elev-market/app/checkDocAssign/noFollowRollbackToCheckDocNotExamine set checkDoc applyStatus=2",
            "POST /api/elev-market/checkDocMng/(checkDocStop|checkDocDeviceStop|conformityFileUploadList|jxAutoApply|updateComplianceNo|updateMail|updatePushedLinkMan|updateSupPlatformInfo) set checkDoc",
            "POST /api/elev-market/checkDoc/{checkDocId}/updateApplyStatus set checkDoc",
            "GET  /api/elev-market/checkDocFinance/(updateContractSignDate|updatePaybackUnit|updateActualPaymentUnit/{checkDocId}) set checkDoc",
            "POST /api/elev-market/checkDocFinance/{checkDocId}/updateInvoice set checkDoc",
            "GET  /api/elev-market/checkDocFinance/charge/{checkDocId}/list list charge",
            "GET  /api/elev-market/checkDocFinance/invoice/{checkDocId}/list list invoice",
            "GET  /api/elev-market/checkDocFinance/getInvoiceInfo get checkdocbill on=checkDocId",
            "GET  /api/elev-market/checkDocMng/isExistsByDeviceWithNoChecking exists checkPlan planStatus=1 ~deviceIds=deviceId",
            "GET  /api/elev-market/checkDocMng/follow/{checkDocId}/list list checkFollow",
            "POST /api/elev-market/checkDocMng/follow/{checkDocId}/save save checkFollow createUserName=@myName touch=checkDoc.checkDocId:followRemark=$followRemark;followByName=@myName",
            "GET  /api/elev-market/checkDocMng/{checkDocId}/acceptList get checkDoc pick=checkDocAccept",
            "GET  /api/elev-market/checkDocMng/{checkDocId}/appDetail get checkDoc as=checkDocInfo alias=deviceSitesList:checkDocAccept;inspectionInfoType:inspectionInfoType"
                    + " row:deviceList=device.deviceId=checkDocInfo.checkDocAccept all:attachments=file.busId=checkDocInfo.checkDocId",
            "POST /api/elev-market/checkDocReceive/setScDeviceUseCompanyName set device",
            "GET  /api/elev-market/checkDocReform/detail/{checkDocId} get checkDoc",
            // type 1 the 检验组 follows the reform, 2 the 市场组; a row's 跟进人 and 备注 are its last follow-up's
            "GET  /api/elev-market/checkDocReform/queryCheckDoc page  checkDoc  reformStatus=2|3 ~likeValue=useCompany alias=acceptBy:followByName",
            "GET  /api/elev-market/checkDocReform/queryReformCheckDocStatistics count - n:checkSum=checkDoc:reformStatus=2|3;type=!2 n:marketSum=checkDoc:reformStatus=2|3;type=2",
            "POST /api/elev-market/checkDocReform/reformAssign  set    checkDoc  type=2",
            "POST /api/elev-market/checkSpot/accept             claim  checkDoc  in=deviceInfo:checkSpotId",
            "POST /api/elev-market/checkSpot/checkDevice        exists device",
            "GET  /api/elev-market/checkSpot/detail             get    checkDoc",
            "GET  /api/elev-market/checkSpot/{checkSpotId}/devicePage page device",
            "GET  /api/elev-market/chargeRule/{tenantId}/getCheckAmount  value chargeRule f=checkAmount",
            "POST /api/elev-market/chargeRule/{tenantId}/getCheckAmount  value chargeRule f=checkAmount",
            "POST /api/elev-market/chargeRule/{tenantId}/getAcceptAmount value chargeRule f=acceptAmount",
            // accept forms (checkInspection): status 1 waiting, 2 accepted
            "GET  /api/elev-market/checkInspection/list         page   checkInspection",
            "GET  /api/elev-market/checkInspection/list/waitAccept page checkInspection status=1",
            "GET  /api/elev-market/checkInspection/list/accepted page  checkInspection status=2",
            "GET  /api/elev-market/checkInspection/{inspectionId} get checkInspection raw as=detail alias=checkDocId:checkDocId all:attachments=file.busId=detail.inspectionId",
            "POST /api/elev-market/checkInspection/remove       delete checkInspection",
            "POST /api/elev-market/checkDocAccept/submit        save   checkInspection  status=1",
            "POST /api/elev-market/checkDocAccept/remove        delete checkInspection",
            // bills, invoices, pay
            "GET  /api/elev-market/checkdocbill/list            page   checkdocbill",
            "POST /api/elev-market/checkdocbill/(submit|batchSubmit) save checkdocbill",
            "POST /api/elev-market/checkdocbill/remove          delete checkdocbill",
            // invoice applications: invoiceApplyStatus 1 asked, 3 issued, 4/7 rejected; a form's amounts are summed from them
            "GET  /api/elev-market/invoiceApply/getCheckDocAmount get  checkDoc  sum:billAmount=invoiceApply.checkDocId=checkDocId:billAmount:invoiceApplyStatus=3"
                    + " sum:billingAmount=invoiceApply.checkDocId=checkDocId:billAmount:invoiceApplyStatus=!3|!4|!7 left=allowAmount=contractAmount-billAmount-billingAmount",
            "GET  /api/elev-market/invoiceApply/list            page   invoiceApply",
            "POST /api/elev-market/invoiceApply/submit          save   invoiceApply  invoiceApplyStatus=1 submitUser=@me submitUserName=@myName",
            "POST /api/elev-market/invoiceApply/remove          delete invoiceApply  by=id",
            "GET  /api/elev-pay/guest/token                     token  -",
            "POST /api/elev-pay/order/createPayQr               save   payOrder  ret=record",
            "GET  /api/elev-pay/unifiedPayment/getUnifiedPayment get   payMerge  on=checkDocId",
            "GET  /api/elev-pay/payClaimCt                      count  -  raw n:payClaimCt=proceedsRecord:enteringStatus=1",
            "GET  /api/elev-pay/proceedsRecord/getProceedsRecord page  proceedsRecord ~likeValue=payer",
            "GET  /api/elev-pay/proceedsRecord/getProceedsEnteringRecord page proceedsEntering",
            "GET  /api/elev-pay/proceedsRecord/claim            set    proceedsRecord  enteringStatus=2 claimBy=@me",
            "GET  /api/elev-pay/proceedsRecord/huichi           set    proceedsRecord  enteringStatus=1",
            "POST /api/elev-pay/proceedsRecord/enteringSubmit   pay    proceedsRecord  enteringStatus=3 log=proceedsEntering",
            "POST /api/elev-pay/payProceedsRecordAudit/save     save   proceedsAudit",
            // expenses: expensesStatus 0 draft, 1 auditing, 2 rejected, 3 to confirm, 4 confirmed, 5 paid
            "GET  /api/elev-market/marketExpenses/list          page   expenses  me:createUser=id " + EXPENSE_SUM,
            "GET  /api/elev-market/marketExpenses/auditingList  page   expenses  expensesStatus=1 " + EXPENSE_SUM,
            "GET  /api/elev-market/marketExpenses/auditedList   page   expenses  expensesStatus=2|3|4|5 " + EXPENSE_SUM,
            "GET  /api/elev-market/marketExpenses/confirmingList page  expenses  expensesStatus=3 " + EXPENSE_SUM,
            "GET  /api/elev-market/marketExpenses/confirmedList page   expenses  expensesStatus=4|5 " + EXPENSE_SUM,
            "POST /api/elev-market/marketExpenses/submit        save   expenses  sub=expensesStatus:1:0 from=marketItem.itemId:itemName",
            "POST /api/elev-market/marketExpenses/audit         set    expenses  log=expensesAudit flow=expensesStatus:auditResult:1.1>3,1.3>4,2.*>2",
            "POST /api/elev-market/marketExpenses/remove        delete expenses",
            "GET  /api/elev-market/marketExpensesDetail/{expensesId}/list list expensesDetail",
            "POST /api/elev-market/marketExpensesDetail/{expensesId}/submit save expensesDetail",
            "POST /api/elev-market/marketExpensesDetail/remove  delete expensesDetail",
            "GET  /api/elev-market/marketExpensesAudit/{expensesId}/getAuditRecord list expensesAudit",
            "GET  /api/elev-market/marketItem/list              list   marketItem",
            // the user's own QR code, a picture of the user's code
            "GET  /api/elev-market/skip-auth/mini/getMyQr       qr     user  open",
            // QR codes bound to devices
            "GET  /api/elev-market/skip-auth/qrCodeDevice/detail get   qrCodeDevice  open",
            "GET  /api/elev-market/qrCodeDevice/detail          get    qrCodeDevice",
            "POST /api/elev-market/qrCodeDevice/save            save   qrCodeDevice  from=device.deviceId:deviceCode",
    };

    /** One parsed row. */
    static final class Route {
        String verb;
        String[] segs;
        String action;
        String coll;
        boolean open;
        final Map<String, String> fixed = new LinkedHashMap<>();
        final Map<String, String> renames = new LinkedHashMap<>();
        final Map<String, String> mine = new LinkedHashMap<>();
        final Map<String, String> opts = new LinkedHashMap<>();
        final List<String[]> joins = new ArrayList<>();     // {one|all, name, coll, field, path}
        final Map<String, String> counts = new LinkedHashMap<>();
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    static {
        for (String row : TABLE) {
            String[] t = row.trim().split("\\s+");
            Route r = new Route();
            r.verb = t[0];
            r.segs = t[1].substring(1).split("/");
            r.action = t[2];
            r.coll = t[3];
            for (int i = 4; i < t.length; i++) {
                String o = t[i];
                int eq = o.indexOf('=');
                if (o.equals("open")) {
                    r.open = true;
                } else if (o.startsWith("one:") || o.startsWith("all:") || o.startsWith("sum:") || o.startsWith("row:") || o.startsWith("cnt:")) {
                    String[] target = o.substring(eq + 1).split("=", 2);
                    int dot = target[0].indexOf('.');
                    r.joins.add(new String[]{o.substring(0, 3), o.substring(4, eq), target[0].substring(0, dot),
                            target[0].substring(dot + 1), target[1]});
                } else if (o.startsWith("n:")) {
                    r.counts.put(o.substring(2, eq), o.substring(eq + 1));
                } else if (o.startsWith("me:")) {
                    r.mine.put(o.substring(3, eq), o.substring(eq + 1));
                } else if (o.startsWith("~")) {
                    r.renames.put(o.substring(1, eq), o.substring(eq + 1));
                } else if (eq < 0) {
                    r.opts.put(o, "");
                } else if (o.matches("(as|pick|on|by|sub|from|make|touch|log|alias|ret|need|flow|each|due|any|mark|anew|no|rows|rel|in|left|f|g|v)=.*")) {
                    r.opts.put(o.substring(0, eq), o.substring(eq + 1));
                } else {
                    r.fixed.put(o.substring(0, eq), o.substring(eq + 1));
                }
            }
            ROUTES.add(r);
        }
    }

    static Route match(StandInServer.Req req) {
        String[] path = req.path.substring(1).split("/");
        for (Route r : ROUTES) {
            if (!r.verb.equals(req.verb) && !r.verb.equals("*")) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            if (segsMatch(r.segs, 0, path, 0, vars)) {
                req.vars.putAll(vars);
                return r;
            }
        }
        return null;
    }

    /** Matches pattern segments against path segments; "(a|b/c)" may span several segments. */
    private static boolean segsMatch(String[] pat, int pi, String[] path, int si, Map<String, String> vars) {
        if (pi == pat.length) {
            return si == path.length;
        }
        String p = pat[pi];
        if (p.contains("(")) {
            // rebuild the whole group, which the split on '/' may have cut
            StringBuilder g = new StringBuilder(p);
            int end = pi;
            while (!g.toString().contains(")")) {
                g.append('/').append(pat[++end]);
            }
            String group = g.toString();
            String prefix = group.substring(0, group.indexOf('('));
            String suffix = group.substring(group.indexOf(')') + 1);
            for (String alt : group.substring(group.indexOf('(') + 1, group.indexOf(')')).split("\\|", -1)) {
                String[] altSegs = (prefix + alt + suffix).split("/");
                String[] rest = new String[altSegs.length + pat.length - end - 1];
                System.arraycopy(altSegs, 0, rest, 0, altSegs.length);
                System.arraycopy(pat, end + 1, rest, altSegs.length, pat.length - end - 1);
                Map<String, String> v = new LinkedHashMap<>(vars);
                if (segsMatch(rest, 0, path, si, v)) {
                    vars.putAll(v);
                    return true;
                }
            }
            return false;
        }
        if (si >= path.length) {
            return false;
        }
        if (p.startsWith("{")) {
            vars.put(p.substring(1, p.length() - 1), path[si]);
        } else if (!p.equals("*") && !p.equals(path[si])) {
            return false;
        }
        return segsMatch(pat, pi + 1, path, si + 1, vars);
    }

    // ---------------------------------------------------------------- actions

    static StandInServer.Res run(StandInServer s, Route r, StandInServer.Req req) {
        Store st = s.store;
        String coll = r.coll;
        switch (r.action) {
            case "page": {
                List<JsonObject> all = st.find(coll, fixed(r, req), query(r, req));
                if (r.opts.containsKey("any")) {
                    all.removeIf(x -> !named(st, r.opts.get("any"), x));
                }
                if (r.opts.containsKey("due")) {
                    // due=A-B:N  only the records that still owe something: N = A - B above 0
                    String[] due = r.opts.get("due").split("[-:]");
                    all.removeIf(x -> {
                        x.addProperty(due[2], dbl(Store.str(x.get(due[0]))) - dbl(Store.str(x.get(due[1]))));
                        return x.get(due[2]).getAsDouble() <= 0;
                    });
                }
                boolean plain = r.joins.isEmpty() && !r.opts.containsKey("alias");
                return StandInServer.ok(page(all, req, x -> plain ? x : view(st, r, x)));
            }
            case "list": {
                List<JsonObject> all = st.find(coll, fixed(r, req), query(r, req));
                if (r.opts.containsKey("mark")) {
                    mark(st, r.opts.get("mark"), all, req);
                }
                return StandInServer.ok(array(all));
            }
            case "get": {
                JsonObject rec = targets(s, r, req).stream().findFirst().orElse(null);
                if (rec == null && ids(st, r, req).isEmpty()) {
                    rec = st.find(coll, fixed(r, req), query(r, req)).stream().findFirst().orElse(null);
                }
                JsonElement out = rec == null ? JsonNull.INSTANCE : view(st, r, rec);
                return r.opts.containsKey("raw") ? StandInServer.Res.json(200, Store.out(out)) : StandInServer.ok(out);
            }
            case "save":
                return save(s, r, req);
            case "set":
                return set(s, r, req);
            case "delete": {
                List<JsonObject> gone = r.opts.containsKey("match")
                        ? st.find(coll, strict(req.params), Collections.emptyMap()) : targets(s, r, req);
                for (JsonObject rec : gone) {
                    st.remove(coll, Store.str(rec.get(st.key(coll))));
                }
                return StandInServer.ok(JsonNull.INSTANCE);
            }
            case "upload":
                return upload(s, r, req);
            case "file": {
                boolean regen = "1".equals(req.params.get("isReGen"));
                for (JsonObject f : st.find(coll, Collections.emptyMap(), Collections.emptyMap())) {
                    String id = Store.str(f.get(st.key(coll)));
                    boolean ofBus = req.params.containsKey("busId") && Store.str(f.get("busId")).equals(req.params.get("busId"))
                            && Store.str(f.get("fileType")).equals(req.params.get("type"));
                    if (id.equals(req.vars.get("fileUploadId")) || Store.str(f.get("fileName")).equals(req.vars.get("fileName")) || (ofBus && !regen)) {
                        byte[] data = s.files.containsKey(id) ? s.files.get(id) : Media.of(f);
                        return new StandInServer.Res(200, "application/octet-stream", data);
                    }
                }
                // none kept (or asked anew): the backend renders it from its business record
                JsonObject made = req.params.containsKey("busId") ? generate(s, r, req) : null;
                if (made != null) {
                    return new StandInServer.Res(200, "application/octet-stream", s.files.get(Store.str(made.get(st.key(coll)))));
                }
                return StandInServer.fail(404, "文件不存在");
            }
            case "generate": {
                JsonObject made = generate(s, r, req);
                return made == null ? StandInServer.fail(404, "文件的业务数据不存在") : StandInServer.ok(made);
            }
            case "recheck":
                return Checks.recheck(s, req);
            case "rank":
                return Checks.rank(s, req, req.vars.get("kind"));
            case "trend":
                return Checks.trend(s, req, req.vars.get("kind"));
            case "figures":
                return Checks.figures(s, req);
            case "exists":
                return StandInServer.ok(new JsonPrimitive(st.find(coll, fixed(r, req), query(r, req)).isEmpty() == r.opts.containsKey("none")));
            case "count": {
                JsonObject counts = new JsonObject();
                for (Map.Entry<String, String> c : r.counts.entrySet()) {
                    String[] spec = c.getValue().split(":", 2);
                    Map<String, String> f = new LinkedHashMap<>();
                    for (String kv : spec[1].split(";")) {
                        f.put(kv.substring(0, kv.indexOf('=')), value(kv.substring(kv.indexOf('=') + 1), req));
                    }
                    String any = f.remove("any");
                    counts.addProperty(c.getKey(), String.valueOf(st.find(spec[0], f, Collections.emptyMap()).stream()
                            .filter(x -> any == null || named(st, any, x)).count()));
                }
                if (r.opts.containsKey("raw")) {
                    return StandInServer.Res.json(200, counts.entrySet().iterator().next().getValue());
                }
                return StandInServer.ok(counts);
            }
            case "value": {
                String field = r.opts.get("f");
                List<JsonObject> recs = coll.equals("me") ? Collections.singletonList(req.user)
                        : st.find(coll, fixed(r, req), query(r, req));
                JsonArray values = new JsonArray();
                for (JsonObject rec : recs) {
                    if (rec.has(field) && !rec.get(field).isJsonNull()) {
                        values.add(rec.get(field));
                    }
                }
                if (r.opts.containsKey("all")) {
                    return StandInServer.ok(values);
                }
                return StandInServer.ok(values.size() == 0 ? JsonNull.INSTANCE : values.get(0));
            }
            case "witness":
                return Checks.witness(s, req);
            case "login":
                return login(s, r, req);
            case "assign":
                return assign(s, r, req);
            case "claim":
                return claim(s, r, req);
            case "pay":
                return pay(s, r, req);
            case "qr":
                return qr(s, r, req);
            case "me": {
                JsonObject me = req.user.deepCopy();
                JsonObject tenant = st.get("tenant", Store.str(me.get("tenantId")));
                if (tenant != null) {
                    me.add("tenantName", tenant.get("tenantName"));
                }
                return StandInServer.ok(me);
            }
            case "password": {
                Map<String, String> p = input(req);
                if (!Store.str(req.user.get("password")).equals(p.get("oldPassword"))) {
                    return StandInServer.fail(400, "原密码不正确");
                }
                String pw = p.getOrDefault("newPassword", "");
                if (pw.isEmpty() || (p.containsKey("newPassword1") && !pw.equals(p.get("newPassword1")))) {
                    return StandInServer.fail(400, "两次输入的新密码不一致");
                }
                req.user.addProperty("password", pw);
                st.put("user", req.user);
                return StandInServer.ok(JsonNull.INSTANCE);
            }
            case "token": {
                String token = java.util.UUID.randomUUID().toString().replace("-", "");
                s.tokens.put(token, Store.str(req.user.get("id")));
                return StandInServer.ok(new JsonPrimitive(token));
            }
            default: // ok
                return StandInServer.ok(JsonNull.INSTANCE);
        }
    }

    /** Password sign-in (account + password, or a refresh token), sign-in by user id or by a third account. */
    private static StandInServer.Res login(StandInServer s, Route r, StandInServer.Req req) {
        Map<String, String> p = input(req);
        JsonObject user = null;
        String by = r.opts.get("by");
        if (by != null) {
            String v = p.getOrDefault(by, "");
            if (r.coll.equals("user")) {
                user = v.isEmpty() ? null : s.store.get("user", v);
            } else {
                for (JsonObject link : s.store.find(r.coll, strict(Collections.singletonMap(by, v)), Collections.emptyMap())) {
                    user = s.store.get("user", Store.str(link.get("userId")));
                }
            }
            if (user == null) {
                return StandInServer.fail(400, "用户不存在");
            }
            if (r.opts.containsKey("need") && Store.str(user.get(r.opts.get("need"))).isEmpty()) {
                return StandInServer.fail(400, "该用户未采集人脸");
            }
        } else if ("refresh_token".equals(p.get("grantType"))) {
            String id = s.refreshTokens.get(p.getOrDefault("refreshToken", ""));
            user = id == null ? null : s.store.get("user", id);
            if (user == null) {
                return StandInServer.fail(401, "令牌已失效,请重新登录");
            }
            // a chosen identity becomes the user's current one, with its kind of statistics
            JsonObject identity = s.store.get("identity", p.getOrDefault("identityId", ""));
            if (identity != null && Store.str(identity.get("userId")).equals(id)) {
                user.add("identityId", identity.get("userExpandIdentityId"));
                user.add("identityName", identity.get("identityName"));
                user.add("achieveType", identity.get("achieveType"));
                s.store.put("user", user);
            }
        } else {
            String account = p.getOrDefault("account", "");
            for (JsonObject u : s.store.find("user", strict(Collections.singletonMap("account", account)), Collections.emptyMap())) {
                if (!account.isEmpty() && Store.str(u.get("password")).equals(p.get("password"))) {
                    user = u;
                }
            }
            if (user == null) {
                return StandInServer.fail(400, "用户名或密码不正确");
            }
        }
        if (r.opts.containsKey("ret")) {
            return StandInServer.ok(user);
        }
        return StandInServer.ok(s.signIn(user));
    }

    private static StandInServer.Res save(StandInServer s, Route r, StandInServer.Req req) {
        Store st = s.store;
        List<JsonObject> in = new ArrayList<>();
        if (req.body != null && req.body.isJsonArray()) {
            // a list of plain values (ids the app picked) is kept as one record per value
            req.body.getAsJsonArray().forEach(e -> in.add(e.isJsonObject() ? e.getAsJsonObject() : valueRecord(e)));
        } else if (req.body != null && req.body.isJsonObject()) {
            in.add(req.body.getAsJsonObject());
        } else {
            JsonObject o = new JsonObject();
            req.params.forEach(o::addProperty);
            in.add(o);
        }
        String key = st.key(r.coll);
        if (r.opts.containsKey("anew")) {
            // anew=f  what is sent replaces the records kept under the same f
            Map<String, String> same = strict(Collections.singletonMap(r.opts.get("anew"), input(req).get(r.opts.get("anew"))));
            for (JsonObject old : same.isEmpty() ? new ArrayList<JsonObject>() : st.find(r.coll, same, Collections.emptyMap())) {
                st.remove(r.coll, Store.str(old.get(key)));
            }
        }
        if (r.opts.containsKey("each")) {
            // each=L:f  a record whose list L holds several values is kept as one record per value, in f
            String[] each = r.opts.get("each").split(":");
            List<JsonObject> one = new ArrayList<>();
            for (JsonObject o : in) {
                JsonElement list = o.remove(each[0]);
                for (JsonElement v : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    JsonObject c = o.deepCopy();
                    c.add(each[1], v);
                    one.add(c);
                }
            }
            if (!one.isEmpty()) {
                in.clear();
                in.addAll(one);
            }
        }
        List<JsonObject> saved = new ArrayList<>();
        for (JsonObject o : in) {
            req.vars.forEach(o::addProperty);
            boolean isNew = st.get(r.coll, Store.str(o.get(key))) == null;
            if (r.opts.containsKey("from")) {
                for (String from : r.opts.get("from").split(";")) { // several C.F:f1,f2 specs, ';' apart
                    copyLinked(st, from, o, Store.str(o.get(from.split("[.:]")[1])));
                }
            }
            fixedInto(r, req, o);
            if (isNew && r.opts.containsKey("no") && Store.str(o.get(r.opts.get("no").split(":")[0])).isEmpty()) {
                String[] no = r.opts.get("no").split(":");
                o.addProperty(no[0], nextNo(st, r.coll, no[0], no[1] + new SimpleDateFormat("yyyy").format(new Date())));
            }
            if (r.opts.containsKey("sub")) {
                String[] sub = r.opts.get("sub").split(":");
                if ("true".equals(req.params.get("isSubmit"))) {
                    o.addProperty(sub[0], sub[1]);
                } else if (isNew && !o.has(sub[0])) {
                    o.addProperty(sub[0], sub[2]);
                }
            }
            stamp(req, o, isNew);
            try {
                saved.add(st.merge(r.coll, o));
            } catch (IllegalStateException conflict) {
                return StandInServer.fail(400, conflict.getMessage());
            }
            JsonElement rowIds = r.opts.containsKey("rows") ? o.get(r.opts.get("rows").split(":")[1]) : null;
            if (rowIds != null && rowIds.isJsonArray() && rowIds.getAsJsonArray().size() > 0) {
                rows(st, r, saved.get(saved.size() - 1));
            }
            if (r.opts.containsKey("touch")) {
                touch(st, r.opts.get("touch"), saved.get(saved.size() - 1), key, req);
            }
        }
        return answer(st, r, saved, null);
    }

    /** touch=C.F:f=v;g=s>t — the C record whose key is the saved record's F gets f=v, g=t when g is s, and the saved key. */
    private static void touch(Store st, String spec, JsonObject saved, String key, StandInServer.Req req) {
        String[] parts = spec.split(":", 2);
        String[] link = parts[0].split("\\.");
        JsonObject target = st.get(link[0], Store.str(saved.get(link[1])));
        if (target != null) {
            for (String kv : parts[1].split(";")) {
                String f = kv.substring(0, kv.indexOf('='));
                String[] v = kv.substring(kv.indexOf('=') + 1).split(">");
                String to = v[v.length - 1];
                boolean fromSaved = to.startsWith("$");
                String val = fromSaved ? Store.str(saved.get(to.substring(1))) : value(to, req);
                if ((v.length == 1 || v[0].equals(Store.str(target.get(f)))) && !(fromSaved && val.isEmpty())) {
                    target.addProperty(f, val);
                }
            }
            target.add(key, saved.get(key));
            stamp(req, target, false);
            st.put(link[0], target);
        }
    }

    /** The next free number P0001, P0002 ... among the values of f in the collection that start with P. */
    private static String nextNo(Store st, String coll, String f, String prefix) {
        long max = 0;
        for (JsonObject rec : st.find(coll, Collections.emptyMap(), Collections.emptyMap())) {
            String v = Store.str(rec.get(f));
            if (v.startsWith(prefix)) {
                max = Math.max(max, num(v.substring(prefix.length()), 0));
            }
        }
        return prefix + String.format("%04d", max + 1);
    }

    /** rows=L:I:C.F:f1,f2 — the saved record's list L becomes one row per id of its list I. */
    private static void rows(Store st, Route r, JsonObject saved) {
        String[] spec = r.opts.get("rows").split(":");
        String[] link = spec[2].split("\\.");
        String key = st.key(r.coll);
        Map<String, JsonObject> before = new LinkedHashMap<>();
        if (saved.has(spec[0]) && saved.get(spec[0]).isJsonArray()) {
            saved.getAsJsonArray(spec[0]).forEach(e -> before.put(Store.str(e.getAsJsonObject().get(link[1])), e.getAsJsonObject()));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : saved.getAsJsonArray(spec[1])) {
            if (before.containsKey(Store.str(id))) {
                rows.add(before.get(Store.str(id)));
                continue;
            }
            JsonObject row = new JsonObject();
            row.add(link[1], id);
            row.add(key, saved.get(key));
            copyLinked(st, spec[2] + ":" + (spec.length > 3 ? spec[3] : ""), row, Store.str(id));
            if (spec.length > 4) {
                row.addProperty(spec[4], st.newId());
            }
            rows.add(row);
        }
        saved.add(spec[0], rows);
        st.put(r.coll, saved);
    }

    private static JsonObject valueRecord(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("value", e);
        return o;
    }

    private static StandInServer.Res set(StandInServer s, Route r, StandInServer.Req req) {
        Store st = s.store;
        List<JsonObject> targets = targets(s, r, req);
        if (targets.isEmpty()) {
            return StandInServer.fail(400, "数据不存在");
        }
        String key = st.key(r.coll);
        Map<String, String> sent = input(req);
        sent.remove("ids");
        sent.remove(key + "s");
        if (r.opts.containsKey("rel") && sent.getOrDefault(r.opts.get("rel"), "").startsWith(s.baseUrl)) {
            sent.put(r.opts.get("rel"), sent.get(r.opts.get("rel")).substring(s.baseUrl.length()));
        }
        JsonObject made = null;
        String[] flow = r.opts.containsKey("flow") ? r.opts.get("flow").split(":") : null;
        for (JsonObject rec : targets) {
            JsonElement keyValue = rec.get(key);
            String id = Store.str(keyValue);
            String before = flow == null ? "" : Store.str(rec.get(flow[0]));
            sent.forEach(rec::addProperty);
            rec.add(key, keyValue);
            fixedInto(r, req, rec);
            if (flow != null) {
                for (String step : flow[2].split(",")) {
                    String[] move = step.split("[.>]");
                    if (move[0].equals(sent.get(flow[1])) && (move[1].equals("*") || move[1].equals(before))) {
                        rec.addProperty(flow[0], move[2]);
                        break;
                    }
                }
            }
            stamp(req, rec, false);
            st.put(r.coll, rec);
            if (r.opts.containsKey("log")) {
                JsonObject log = new JsonObject();
                sent.forEach(log::addProperty);
                log.addProperty(key, id);
                // who decided, when, and the state before and after it
                log.addProperty("auditBy", value("@me", req));
                log.addProperty("auditByName", value("@myName", req));
                log.addProperty("auditTime", now());
                if (flow != null) {
                    String f = Character.toUpperCase(flow[0].charAt(0)) + flow[0].substring(1);
                    log.addProperty("before" + f, before);
                    log.add("after" + f, rec.get(flow[0]));
                }
                stamp(req, log, true);
                st.put(r.opts.get("log"), log);
            }
            if (r.opts.containsKey("make")) {
                String[] spec = r.opts.get("make").split("[.:]");
                List<JsonObject> have = st.find(spec[0], Collections.singletonMap(spec[1], id), Collections.emptyMap());
                if (have.isEmpty()) {
                    JsonObject m = new JsonObject();
                    m.addProperty(spec[1], id);
                    copyLinked(st, r.coll + "." + key + (spec.length > 2 ? ":" + spec[2] : ":"), m, id);
                    r.mine.forEach((k, u) -> m.add(k, req.user == null ? JsonNull.INSTANCE : req.user.get(u)));
                    stamp(req, m, true);
                    made = st.put(spec[0], m);
                } else {
                    made = have.get(0);
                }
            }
        }
        return answer(st, r, targets, made);
    }

    /**
     * assign: set, then the forms name the inspectors (users) sent in assignCheckByList and the
     * leader in leaderPerson, and count their devices to claim.
     */
    private static StandInServer.Res assign(StandInServer s, Route r, StandInServer.Req req) {
        StandInServer.Res res = set(s, r, req);
        if (res.status != 200 || req.body == null || !req.body.isJsonObject()) {
            return res;
        }
        Store st = s.store;
        JsonObject body = req.body.getAsJsonObject();
        List<String> by = Store.values(body, "assignCheckByList[]");
        List<String> names = new ArrayList<>();
        for (String id : by) {
            JsonObject user = st.get("user", id);
            names.add(user == null ? id : Store.str(user.get("name")));
        }
        JsonObject leader = st.get("user", Store.str(body.get("leaderPerson")));
        for (String id : ids(st, r, req)) {
            JsonObject doc = st.get(r.coll, id);
            doc.addProperty("assignCheckBy", String.join(",", by));
            doc.addProperty("assignCheckByName", String.join(",", names));
            doc.add("leaderPersonName", leader == null ? JsonNull.INSTANCE : leader.get("name"));
            countDevices(doc, "checkDocAccept");
            st.put(r.coll, doc);
        }
        return res;
    }

    /**
     * claim: in=L:f  each id sent (a list of ids, a list of records carrying f, or the f of the
     * record sent) names the row of the list L of a form whose f it is: a device's row is claimed
     * (the row's fixed fields and the fields sent with it), a row that counts deviceNum devices
     * (a spot) has one more of them received (usedNum). Each form claimed then counts its devices.
     */
    private static StandInServer.Res claim(StandInServer s, Route r, StandInServer.Req req) {
        Store st = s.store;
        String[] in = r.opts.get("in").split(":");
        Map<String, JsonObject> sent = new LinkedHashMap<>();
        if (req.body != null && req.body.isJsonArray()) {
            for (JsonElement x : req.body.getAsJsonArray()) {
                JsonObject with = x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
                sent.put(x.isJsonObject() ? Store.str(with.get(in[1])) : Store.str(x), with);
            }
        } else {
            JsonObject with = new JsonObject();
            input(req).forEach(with::addProperty);
            sent.put(Store.str(with.get(in[1])), with);
        }
        sent.remove("");
        boolean any = false;
        for (JsonObject doc : st.find(r.coll, Collections.emptyMap(), Collections.emptyMap())) {
            boolean claimed = false;
            for (JsonElement e : doc.has(in[0]) && doc.get(in[0]).isJsonArray() ? doc.getAsJsonArray(in[0]) : new JsonArray()) {
                JsonObject row = e.getAsJsonObject();
                JsonObject with = sent.get(Store.str(row.get(in[1])));
                if (with == null) {
                    continue;
                }
                claimed = true;
                if (row.has("deviceNum")) {
                    row.addProperty("usedNum", String.valueOf(num(Store.str(row.get("usedNum")), 0) + 1));
                } else {
                    with.entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
                    fixedInto(r, req, row);
                }
            }
            if (claimed) {
                countDevices(doc, in[0]);
                stamp(req, doc, false);
                st.put(r.coll, doc);
                any = true;
            }
        }
        return any ? StandInServer.ok(JsonNull.INSTANCE) : StandInServer.fail(400, "数据不存在");
    }

    /**
     * A form's claimed (usedNum) and unclaimed (unusedNum) devices over the rows of its list L: a
     * row counting deviceNum devices counts its usedNum, a device's row counts when someone claimed
     * it; the form is received (claimStatus 1) once none is left. A form without that list keeps its counts.
     */
    private static void countDevices(JsonObject doc, String list) {
        if (!doc.has(list) || !doc.get(list).isJsonArray()) {
            return;
        }
        long used = 0;
        long all = 0;
        for (JsonElement e : doc.getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            boolean counts = row.has("deviceNum");
            all += counts ? num(Store.str(row.get("deviceNum")), 0) : 1;
            used += counts ? num(Store.str(row.get("usedNum")), 0) : Store.str(row.get("usedUserId")).isEmpty() ? 0 : 1;
        }
        doc.addProperty("usedNum", String.valueOf(used));
        doc.addProperty("unusedNum", String.valueOf(all - used));
        if (all > 0 && used == all) {
            doc.addProperty("claimStatus", "1");
        }
    }

    /**
     * pay: each line sent (proceedsRecordId, checkDocId, enteringAmount) is charged to its form
     * (chargeAmount) and kept as a log= record with the form's figures; each payment record moves
     * what was entered from its canEnteringAmount to its enteringAmount and takes the row's fields.
     */
    private static StandInServer.Res pay(StandInServer s, Route r, StandInServer.Req req) {
        Store st = s.store;
        if (req.body == null || !req.body.isJsonArray() || req.body.getAsJsonArray().size() == 0) {
            return StandInServer.fail(400, "录入明细不能为空");
        }
        Map<String, Double> entered = new LinkedHashMap<>();
        for (JsonElement e : req.body.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            JsonObject doc = st.get("checkDoc", Store.str(line.get("checkDocId")));
            if (doc == null) {
                return StandInServer.fail(400, "申请单不存在");
            }
            double amount = dbl(Store.str(line.get("enteringAmount")));
            double charged = dbl(Store.str(doc.get("chargeAmount"))) + amount;
            doc.addProperty("chargeAmount", charged);
            stamp(req, doc, false);
            st.put("checkDoc", doc);
            for (String f : new String[]{"checkNo", "reportRepairNum", "contractAmount", "propertyLinkName", "propertyLinkTel", "propertyCompanyName"}) {
                line.add(f, doc.get(f));
            }
            line.addProperty("unpaidAmount", dbl(Store.str(doc.get("contractAmount"))) - charged);
            line.addProperty("remark", req.params.getOrDefault("enteringRemark", ""));
            stamp(req, line, true);
            st.put(r.opts.get("log"), line);
            entered.merge(Store.str(line.get("proceedsRecordId")), amount, Double::sum);
        }
        for (Map.Entry<String, Double> p : entered.entrySet()) {
            JsonObject rec = st.get(r.coll, p.getKey());
            if (rec != null) {
                rec.addProperty("canEnteringAmount", dbl(Store.str(rec.get("canEnteringAmount"))) - p.getValue());
                rec.addProperty("enteringAmount", dbl(Store.str(rec.get("enteringAmount"))) + p.getValue());
                rec.addProperty("isExistEnteringRecord", true);
                rec.addProperty("enteringRemark", req.params.getOrDefault("enteringRemark", ""));
                fixedInto(r, req, rec);
                stamp(req, rec, false);
                st.put(r.coll, rec);
            }
        }
        return StandInServer.ok(JsonNull.INSTANCE);
    }

    /** qr: a PNG picture of a QR code of the code of the user that the code and tenantId sent name. */
    private static StandInServer.Res qr(StandInServer s, Route r, StandInServer.Req req) {
        String code = req.params.getOrDefault("code", "");
        Map<String, String> who = new LinkedHashMap<>();
        who.put("code", code);
        who.put("tenantId", req.params.getOrDefault("tenantId", ""));
        if (code.isEmpty() || s.store.find(r.coll, strict(who), Collections.emptyMap()).isEmpty()) {
            return StandInServer.fail(404, "用户不存在");
        }
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(code, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return new StandInServer.Res(200, "image/png", png.toByteArray());
        } catch (Exception e) {
            return StandInServer.fail(500, "生成二维码失败:" + e);
        }
    }

    private static StandInServer.Res upload(StandInServer s, Route r, StandInServer.Req req) {
        Store st = s.store;
        List<JsonObject> saved = new ArrayList<>();
        String type = req.params.getOrDefault("type", "");
        String busId = req.params.getOrDefault("busId", "");
        if ("true".equals(req.params.get("isDeleteBefore")) && !busId.isEmpty()) {
            Map<String, String> same = new LinkedHashMap<>();
            same.put("busId", busId);
            same.put("fileType", type);
            for (JsonObject old : st.find(r.coll, same, Collections.emptyMap())) {
                String id = Store.str(old.get(st.key(r.coll)));
                st.remove(r.coll, id);
                s.files.remove(id);
            }
        }
        for (StandInServer.Upload u : req.uploads) {
            String id = st.newId();
            JsonObject f = new JsonObject();
            f.add(st.key(r.coll), Store.num(id));
            f.addProperty("busId", busId);
            f.addProperty("appUuid", req.params.getOrDefault("appUuid", ""));
            f.addProperty("fileType", type);
            f.addProperty("fileName", u.fileName);
            f.addProperty("fileSize", String.valueOf(u.data.length));
            f.addProperty("domain", s.baseUrl);
            // the app joins domain + fileUrl into the file's address
            f.addProperty("fileUrl", "files/" + id + "/" + u.fileName);
            stamp(req, f, true);
            s.files.put(id, u.data);
            saved.add(st.put(r.coll, f));
        }
        if (saved.isEmpty()) {
            return StandInServer.fail(400, "上传文件不能为空");
        }
        if ("url".equals(r.opts.get("ret"))) {
            // the path of the file under the server's address, which the app puts its base URL before
            return StandInServer.ok(new JsonPrimitive("/" + Store.str(saved.get(0).get("fileUrl"))));
        }
        return StandInServer.ok(saved.get(0));
    }

    /**
     * Renders the file of type for busId from its business records (Docs) and keeps it as the one
     * file record of that busId and type; null when no record is behind busId.
     */
    private static JsonObject generate(StandInServer s, Route r, StandInServer.Req req) {
        Store st = s.store;
        String busId = req.params.getOrDefault("busId", "");
        String type = req.params.getOrDefault("type", "");
        byte[] data = busId.isEmpty() ? null : Docs.make(st, busId, type);
        if (data == null) {
            return null;
        }
        Map<String, String> same = new LinkedHashMap<>();
        same.put("busId", busId);
        same.put("fileType", type);
        for (JsonObject old : st.find(r.coll, same, Collections.emptyMap())) {
            st.remove(r.coll, Store.str(old.get(st.key(r.coll))));
        }
        String id = st.newId();
        JsonObject f = new JsonObject();
        f.add(st.key(r.coll), Store.num(id));
        same.forEach(f::addProperty);
        f.addProperty("fileName", busId.replace(',', '_') + "-" + type + ".pdf");
        f.addProperty("fileSize", String.valueOf(data.length));
        f.addProperty("domain", s.baseUrl);
        f.addProperty("fileUrl", "files/" + id + "/" + Store.str(f.get("fileName")));
        stamp(req, f, true);
        s.files.put(id, data);
        return st.put(r.coll, f);
    }

    /** The answer of a write: ret=id (default of save), record, list, true, made; set: none. */
    private static StandInServer.Res answer(Store st, Route r, List<JsonObject> recs, JsonObject made) {
        String ret = r.opts.getOrDefault("ret", r.action.equals("save") ? "id" : "");
        if (r.opts.containsKey("alias")) {
            for (String pair : r.opts.get("alias").split(";")) {
                String[] a = pair.split(":");
                recs.forEach(o -> o.add(a[0], o.get(a[1])));
            }
        }
        switch (ret) {
            case "id":
                return StandInServer.ok(recs.get(0).get(st.key(r.coll)));
            case "record":
                return StandInServer.ok(recs.get(0));
            case "list":
                return StandInServer.ok(array(recs));
            case "true":
                return StandInServer.ok(new JsonPrimitive(true));
            case "made":
                return StandInServer.ok(made == null ? JsonNull.INSTANCE : made);
            default:
                return StandInServer.ok(JsonNull.INSTANCE);
        }
    }

    /** A record with its joins: as= wraps it, one:/all: add records of other collections, pick= one field. */
    private static JsonElement view(Store st, Route r, JsonObject rec) {
        if (r.opts.containsKey("pick")) {
            JsonElement e = rec.get(r.opts.get("pick"));
            return e == null ? new JsonArray() : e;
        }
        JsonObject out = rec;
        if (r.opts.containsKey("as")) {
            out = new JsonObject();
            out.add(r.opts.get("as"), rec);
        }
        if (r.opts.containsKey("alias")) {
            for (String pair : r.opts.get("alias").split(";")) {
                String[] a = pair.split(":");
                if (rec.has(a[1])) {
                    out.add(a[0], rec.get(a[1]));
                }
            }
        }
        for (String[] j : r.joins) {
            if (j[0].equals("sum") || j[0].equals("cnt")) {
                // sum:N=C.F=PATH:S  N is the total of field S over the C records whose F is the value at PATH; cnt: their number
                String[] at = j[4].split(":");
                boolean count = j[0].equals("cnt");
                int g = count ? 1 : 2; // where the g=v filter stands (a sum names its field S first)
                Map<String, String> of = new LinkedHashMap<>();
                of.put(j[3], String.join("|", Store.values(out, at[0])));
                if (at.length > g) {
                    of.put(at[g].substring(0, at[g].indexOf('=')), at[g].substring(at[g].indexOf('=') + 1));
                }
                List<JsonObject> found = st.find(j[2], of, Collections.emptyMap());
                if (count) {
                    out.addProperty(j[1], found.size());
                    continue;
                }
                double total = 0;
                for (JsonObject x : found) {
                    total += dbl(Store.str(x.get(at[1])));
                }
                out.addProperty(j[1], total);
                continue;
            }
            if (j[0].equals("row")) {
                // row:N=C.F=PATH  each row at PATH laid over the C record whose F is the row's F
                JsonElement at = out;
                for (String step : j[4].split("\\.")) {
                    at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(step) : null;
                }
                JsonArray rows = new JsonArray();
                for (JsonElement e : at != null && at.isJsonArray() ? at.getAsJsonArray() : new JsonArray()) {
                    JsonObject row = e.getAsJsonObject();
                    List<JsonObject> under = st.find(j[2], Collections.singletonMap(j[3], Store.str(row.get(j[3]))), Collections.emptyMap());
                    JsonObject laid = under.isEmpty() ? new JsonObject() : under.get(0);
                    row.entrySet().forEach(f -> laid.add(f.getKey(), f.getValue()));
                    rows.add(laid);
                }
                out.add(j[1], rows);
                continue;
            }
            String[] at = j[4].split(":");
            List<String> want = Store.values(out, at[0]);
            List<JsonObject> found = new ArrayList<>();
            if (!want.isEmpty()) {
                found = st.find(j[2], Collections.singletonMap(j[3], String.join("|", want)), Collections.emptyMap());
            }
            if (j[0].equals("one")) {
                out.add(j[1], found.isEmpty() ? JsonNull.INSTANCE : at.length > 1 ? found.get(0).get(at[1]) : found.get(0));
            } else {
                out.add(j[1], array(found));
            }
        }
        if (r.opts.containsKey("left")) {
            // left=N=A-B-C  N is what is left of A after B and C
            String[] left = r.opts.get("left").split("[=-]");
            double v = dbl(Store.str(out.get(left[1])));
            for (int i = 2; i < left.length; i++) {
                v -= dbl(Store.str(out.get(left[i])));
            }
            out.addProperty(left[0], v);
        }
        return out;
    }

    /** any=C.F=PATH:g=v  a C record whose F is the record's PATH (and whose g is v) names the record. */
    private static boolean named(Store st, String spec, JsonObject rec) {
        String[] a = spec.split("[.=:]");
        String at = Store.str(rec.get(a[2]));
        Map<String, String> of = new LinkedHashMap<>();
        of.put(a[1], at);
        if (a.length > 4) {
            of.put(a[3], a[4]);
        }
        return !at.isEmpty() && !st.find(a[0], of, Collections.emptyMap()).isEmpty();
    }

    /** mark=N:C.F=PATH  each record's N is 1 when its PATH is the F of a C record of the request's path variables, else 0. */
    private static void mark(Store st, String spec, List<JsonObject> recs, StandInServer.Req req) {
        String[] m = spec.split("[:.=]");
        List<String> named = new ArrayList<>();
        st.find(m[1], Collections.emptyMap(), req.vars).forEach(x -> named.add(Store.str(x.get(m[2]))));
        recs.forEach(o -> o.addProperty(m[0], named.contains(Store.str(o.get(m[3]))) ? "1" : "0"));
    }

    /** The records a get/set/delete aims at: by their ids, or (on=) by a field holding the id. */
    private static List<JsonObject> targets(StandInServer s, Route r, StandInServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(s.store, r, req)) {
            if (r.opts.containsKey("on")) {
                out.addAll(s.store.find(r.coll, Collections.singletonMap(r.opts.get("on"), id), Collections.emptyMap()));
            } else if (id.equals("@me")) {
                out.add(req.user.deepCopy());
            } else {
                JsonObject rec = s.store.get(r.coll, id);
                if (rec != null) {
                    out.add(rec);
                }
            }
        }
        return out;
    }

    /** The ids sent: by= param, else the first path variable, else the key field, its plural, ids or id. */
    private static List<String> ids(Store st, Route r, StandInServer.Req req) {
        Map<String, String> in = input(req);
        JsonObject body = req.body != null && req.body.isJsonObject() ? req.body.getAsJsonObject() : new JsonObject();
        String by = r.opts.get("by");
        List<String> names = new ArrayList<>();
        if ("@me".equals(by)) {
            return Collections.singletonList("@me");
        } else if (req.body != null && req.body.isJsonArray()) {
            // a bare JSON array of ids, or of records carrying the id in the on= field
            List<String> ids = new ArrayList<>();
            for (JsonElement x : req.body.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    ids.add(Store.str(x));
                } else if (x.isJsonObject() && r.opts.containsKey("on") && x.getAsJsonObject().has(r.opts.get("on"))) {
                    ids.add(Store.str(x.getAsJsonObject().get(r.opts.get("on"))));
                }
            }
            return ids;
        } else if (by != null) {
            names.addAll(java.util.Arrays.asList(by.split("\\|")));
        } else if (!req.vars.isEmpty()) {
            return Collections.singletonList(req.vars.values().iterator().next());
        } else {
            String key = st.key(r.coll);
            names.add(key);
            names.add(key + "s");
            names.add("ids");
            names.add("id");
        }
        for (String n : names) {
            List<String> ids = new ArrayList<>();
            JsonElement e = body.get(n);
            if (e != null && e.isJsonArray()) {
                e.getAsJsonArray().forEach(x -> ids.add(Store.str(x)));
            } else if (in.containsKey(n) && !in.get(n).trim().isEmpty()) {
                for (String id : in.get(n).split(",")) {
                    ids.add(id.trim());
                }
            }
            if (!ids.isEmpty()) {
                return ids;
            }
        }
        return Collections.emptyList();
    }

    /** The scalar values sent: params, path variables and the fields of a JSON object body. */
    private static Map<String, String> input(StandInServer.Req req) {
        Map<String, String> in = new LinkedHashMap<>(req.params);
        in.putAll(req.vars);
        if (req.body != null && req.body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    in.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return in;
    }

    /** The row's fixed fields (with the signed-in user's values) as strict filters. */
    private static Map<String, String> fixed(Route r, StandInServer.Req req) {
        Map<String, String> f = new LinkedHashMap<>();
        r.fixed.forEach((k, v) -> f.put(k, value(v, req)));
        r.mine.forEach((k, u) -> f.put(k, req.user == null ? "" : Store.str(req.user.get(u))));
        return f;
    }

    /** What the app sent, as loose filters: params (renamed by ~p=f) and path variables. */
    private static Map<String, String> query(Route r, StandInServer.Req req) {
        Map<String, String> q = new LinkedHashMap<>();
        Map<String, String> in = new LinkedHashMap<>(req.params);
        in.putAll(req.vars);
        if (req.body != null && req.body.isJsonObject()) {
            in.putAll(input(req));
        }
        in.remove("current");
        in.remove("size");
        in.forEach((k, v) -> q.put(r.renames.getOrDefault(k, k), v));
        return q;
    }

    private static Map<String, String> strict(Map<String, String> m) {
        Map<String, String> f = new LinkedHashMap<>();
        m.forEach((k, v) -> {
            if (v != null && !v.isEmpty()) {
                f.put(k, v);
            }
        });
        return f;
    }

    private static void fixedInto(Route r, StandInServer.Req req, JsonObject o) {
        r.fixed.forEach((k, v) -> o.addProperty(k, value(v.split("\\|")[0], req)));
    }

    private static String value(String v, StandInServer.Req req) {
        if (v.startsWith("!@")) {
            return "!" + value(v.substring(1), req);
        }
        if (v.equals("@me")) {
            return req.user == null ? "" : Store.str(req.user.get("id"));
        }
        if (v.startsWith("@me.")) {
            return req.user == null ? "" : Store.str(req.user.get(v.substring(4)));
        }
        if (v.equals("@myName")) {
            return req.user == null ? "" : Store.str(req.user.get("name"));
        }
        if (v.equals("@now")) {
            return now();
        }
        return v;
    }

    /** Copies fields from a linked record into the ones missing or blank: spec C.F:f1,f2 — the C record whose key is id. */
    private static void copyLinked(Store st, String spec, JsonObject into, String id) {
        String[] parts = spec.split(":", 2);
        String coll = parts[0].substring(0, parts[0].indexOf('.'));
        JsonObject src = st.get(coll, id);
        if (src == null || parts.length < 2 || parts[1].isEmpty()) {
            return;
        }
        for (String f : parts[1].split(",")) {
            String to = f.substring(f.indexOf('>') + 1);
            f = f.split(">")[0];
            if ((!into.has(to) || Store.str(into.get(to)).isEmpty()) && src.has(f)) { // the app sends names it doesn't know as ""
                into.add(to, src.get(f));
            }
        }
    }

    /** Who and when: tenantId and createUser/createTime on new records, updateUser/updateTime always. */
    static void stamp(StandInServer.Req req, JsonObject o, boolean isNew) {
        if (req.user != null) {
            if (isNew && !o.has("tenantId")) {
                o.add("tenantId", req.user.get("tenantId"));
            }
            if (isNew && !o.has("createUser")) {
                o.add("createUser", req.user.get("id"));
            }
            o.add("updateUser", req.user.get("id"));
        }
        if (isNew && !o.has("createTime")) {
            o.addProperty("createTime", now());
        }
        o.addProperty("updateTime", now());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonArray array(List<JsonObject> recs) {
        JsonArray a = new JsonArray();
        recs.forEach(a::add);
        return a;
    }

    /** The page of current/size (size 0 or less: all) of the records, each as shown: {records,total,size,current,pages}. */
    static JsonObject page(List<JsonObject> all, StandInServer.Req req, java.util.function.Function<JsonObject, JsonElement> shown) {
        long size = num(req.params.get("size"), 10);
        if (size <= 0) {
            size = Math.max(1, all.size());
        }
        long current = Math.max(1, num(req.params.get("current"), 1));
        JsonObject page = new JsonObject();
        JsonArray records = new JsonArray();
        for (int i = (int) ((current - 1) * size); i < all.size() && i < current * size; i++) {
            records.add(shown.apply(all.get(i)));
        }
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("searchCount", true);
        page.addProperty("hitCount", false);
        return page;
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long num(String s, long dflt) {
        try {
            return s == null ? dflt : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
