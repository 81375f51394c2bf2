/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each abstract method maps to
 * a GET or POST, and Retrofit builds the request from the parameter annotations: path
 * placeholders, query strings, header maps, request bodies or multipart parts. Every method
 * returns an RxJava Observable; with the usual RxJava 2 call adapter, no request is sent until
 * subscription, and each subscription sends its own request. Most responses come wrapped in
 * AL_NormalPojoResult, with AL_NormalListResult nested inside for list screens. A few methods take
 * a full URL, or return an unwrapped type or a raw OkHttp ResponseBody. No state is kept here:
 * headers, filters and ids come from the caller on each call.
 */
package com.project.bmp_z_comm.network;

import com.project.bmp_z_comm.network.pojo.ApplyFormDetailBeanSsc;
import com.project.bmp_z_comm.network.pojo.ApplyReformDetailBean;
import com.project.bmp_z_comm.network.pojo.DeviceInfoSsc;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.bmp_z_comm.pojo.ApplyInvoiceAmountPojo;
import com.project.bmp_z_comm.pojo.GeoInfoPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.bmp_z_comm.pojo.ToolItemPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaMenuRolePojo;
import com.project.zz_applibrary.db.entity.LaTenantGridPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.db.entity.client.LaClientPojoBoi;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_AcceptFormDetailBean;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.network.bean.AL_CheckBackUpSaveResult;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_TrendChartBean;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_applibrary.network.bean.InvoiceChargeInfoPojo;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_applibrary.network.bean.LaPayApplyMergePojo;
import com.project.zz_applibrary.network.bean.LaUserHatPojo;
import com.project.zz_applibrary.pojo.AL_AchieveTargetPojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchListPojo;
import com.project.zz_applibrary.pojo.AL_PayQrcodePojo;
import com.project.zz_applibrary.pojo.AL_RankPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.pojo.LaDeptSealPojo;
import com.project.zz_applibrary.pojo.LaFilePmInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_applibrary.pojo.LaMaintainCompanyPojo;
import com.project.zz_applibrary.pojo.LaPublishInformPojo;
import com.project.zz_applibrary.pojo.LaSalaryPojo;
import com.project.zz_applibrary.pojo.LaToolItemPojo;
import com.project.zz_applibrary.pojo.LaUserCredentialPojo;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;
import com.project.zz_applibrary.pojo.baiduAi.LaBaiduFaceResultAddPojo;
import com.project.zz_applibrary.pojo.baiduAi.LaBaiduFaceResultAuthPojo;
import com.project.zz_applibrary.pojo.baiduAi.LaBaiduFaceResultSearchPojo;
import com.project.zz_applibrary.pojo.baiduAi.LaBaiduFaceTokenPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServiceComm {

    /**
     * The relative path starts with a slash, so Retrofit resolves it against the host of the base
     * URL and drops any path the base URL may carry. The same holds for every fixed path below.
     * Each map entry becomes one query pair, so a map {k=v} yields ...statistics?k=v. Retrofit
     * throws IllegalArgumentException for a null map, a null key or a null value, so callers must
     * remove empty filters rather than store null in the map.
     */
    @GET("/api/elev-desk/upcoming/statistics")
    Observable<AL_NormalPojoResult<AL_ToDoTargetPojo>> getToDoTarget(@QueryMap Map<String, String> param);

    /**
     * The type argument is URL-encoded into the {type} segment. Each headerMap entry is added as a
     * request header, and Retrofit rejects a null header value just as it rejects a null query
     * value. The statistics shape returned depends only on what the server sends for that segment;
     * nothing in this interface checks the type string.
     */
    @GET("/api/elev-statement/app/home/statistics/{type}/get")
    Observable<AL_NormalPojoResult<AL_AchieveTargetPojo>> getAchieveTarget(@Path("type") String type,
                                                                           @HeaderMap Map<String, String> headerMap,
                                                                           @QueryMap Map<String, String> paramMap);

    // 更改状态
    @POST("/api/elev-market/checkDoc/{checkDocId}/updateApplyStatus")
    Observable<AL_NormalPojoResult> updateApplyStatus(@Path("checkDocId") String checkDocId,
                                                      @HeaderMap Map<String, String> headerMap,
                                                      @QueryMap Map<String, String> paramMap);

    /**
     * The caller builds the RequestBody, so the Content-Type is whatever MediaType was given to
     * it. Retrofit throws IllegalArgumentException if the body argument is null instead of sending
     * an empty POST.
     */
    @POST("/api/elev-market/checkDocMng/checkDocStop")
    Observable<AL_NormalPojoResult> terminateApplyForm(@HeaderMap Map<String, String> headerMap,
                                                       @Body RequestBody body);

    /**
     * Same signature and envelope as terminateApplyForm; only the path differs. Callers choose
     * between the two by which endpoint they invoke, not by a flag in the body.
     */
    @POST("/api/elev-market/checkDocMng/checkDocDeviceStop")
    Observable<AL_NormalPojoResult> terminateApplyDevice(@HeaderMap Map<String, String> headerMap,
                                                         @Body RequestBody body);


    /**
     * The return type nests two wrappers: AL_NormalPojoResult carries the envelope, and its
     * payload is an AL_NormalListResult of AL_ApplyFormListBean. Most of the application-form list
     * endpoints below share this exact type, so one parser and adapter can serve them all.
     */
    @GET("/api/elev-market/checkDocMng/getDocListByCustName")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataByCustName(@HeaderMap Map<String, String> headerMap,
                                   @QueryMap Map<String, String> paramMap);

    // 修改客户联系方式
    @GET("/api/elev-basic/customer/updatePhone")
    Observable<AL_NormalPojoResult> updateApplyClientPhone(@HeaderMap Map<String, String> headerMap,
                                                           @Query("custId") String custId,
                                                           @Query("phone") String phone);

    /**
     * Takes only the tenant id in the path, with no headers or query. The payload is a plain list
     * of strings rather than objects.
     */
    @GET("/api/elev-check/toolbox/{tenantId}/getToolnums")
    Observable<AL_NormalPojoResult<List<String>>> getToolBoxNumList(@Path("tenantId") String tenantId);

    /**
     * If toolnum is null, Retrofit leaves the query parameter out entirely instead of sending an
     * empty value. The server then gets the request without any toolnum filter.
     */
    @GET("/api/elev-check/toolbox/{tenantId}/getToolboxListByToolNum")
    Observable<AL_NormalPojoResult<List<ToolItemPojo>>> getToolItemNumList(@Path("tenantId") String tenantId,
                                                                           @Query("toolnum") String toolnum);

    /**
     * Every filter travels in the query map. Because the path ends in /new, it is a different
     * endpoint from the other checkDocAssign lists, even though the map format may look alike.
     */
    @GET("/api/elev-market/app/checkDocAssign/checkByExecutionPlan/new")
    Observable<AL_NormalPojoResult<List<LaPlanPersonPojo>>> getPlanList(@QueryMap Map<String, String> paramMap);

    // 工具箱选用
    @GET("/api/elev-check/toolbox/{checkLogId}/{toolboxNo}/list")
    Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getToolItemList(@Path("checkLogId") String checkLogId,
                                                                          @Path("toolboxNo") String toolboxNo,
                                                                          @QueryMap Map<String, String> paramMap);

    /**
     * The checkLogId here fills the same path position as in getToolItemList, so both calls
     * address the same check log through the URL rather than through the body.
     */
    @POST("/api/elev-check/toolbox/{checkLogId}/saveUseInfo")
    Observable<AL_NormalPojoResult> submitToolItemChoose(@Path("checkLogId") String checkLogId,
                                                         @Body RequestBody body);

    /**
     * A POST whose envelope carries a Double. The tenant goes in the path and the pricing input in
     * the body, so a missing body fails on the client before any request is made.
     */
    @POST("/api/elev-market/chargeRule/{tenantId}/getCheckAmount")
    Observable<AL_NormalPojoResult<Double>>
    getCheckAmount(@Path("tenantId") String tenantId,
                   @Body RequestBody body);

    /**
     * Mixes three parameter kinds in one request: the tenant as a path segment, custId as a query
     * pair that is omitted when null, and the pricing input as the body.
     */
    @POST("/api/elev-market/chargeRule/{tenantId}/getAcceptAmount")
    Observable<AL_NormalPojoResult<Double>>
    getAcceptAmount(@Path("tenantId") String tenantId,
                    @Query("custId") String custId,
                    @Body RequestBody body);

    // 人机多帐号切换
    @GET("/api/elev-system/user/subAccount/switchList")
    Observable<AL_NormalPojoResult<List<LaAccountPojo>>>
    getChildAccountList();

    // 检验师任务变更
    @POST("/api/elev-check/checkPlan/assign")
    Observable<AL_NormalPojoResult>
    submitViceCheckPerson(@Body RequestBody body);

    /**
     * Client list lookup; paging or filter keys go in the query map. It shares the nested list
     * envelope with the device lists that follow.
     */
    @GET("/api/elev-basic/customer/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>>
    getClientListLfn(@QueryMap Map<String, String> paramMap);

    // 电梯设备信息
    @GET("/api/elev-basic/device/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>>
    getDeviceListLfn(@QueryMap Map<String, String> paramMap);

    /**
     * Fetches one device by putting its id in the URL path. A null deviceId makes Retrofit throw,
     * because path values must not be null.
     */
    @GET("/api/elev-basic/device/{deviceId}")
    Observable<AL_NormalPojoResult<AL_DevicePojo>>
    getDeviceInfoLfn(@Path("deviceId") String deviceId);

    /**
     * The response carries the device record as the server holds it after the update, so a caller
     * can refresh local state from the reply instead of re-reading it.
     */
    @POST("/api/elev-basic/device/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult<AL_DevicePojo>>
    updateDeviceLfn(@Path("deviceId") String deviceId,
                    @Body RequestBody body);

    /**
     * Reads the table rows for one check plan through a query value; saveAnnexTwo writes them back
     * as a single batch body.
     */
    @GET("/api/elev-check/checkLayerDoorDistance/getLayerDistanceList")
    Observable<AL_NormalPojoResult<List<AL_CheckFlexTablePojo>>>
    getAnnexTwoList(@Query("checkPlanId") String checkPlanId);

    /**
     * The batch body replaces per-row calls. The response is declared raw, so any payload it has
     * is not bound to a class here.
     */
    @POST("/api/elev-check/checkLayerDoorDistance/saveBatch")
    Observable<AL_NormalPojoResult>
    saveAnnexTwo(@Body RequestBody body);

    /**
     * Returns a single invoice record, while getInvoiceInfoList further down returns a paged list
     * of the same record type from a different service path.
     */
    @GET("/api/elev-market/checkDocFinance/getInvoiceInfo")
    Observable<AL_NormalPojoResult<LaInvoiceInfoPojo>>
    getInvoiceInfo(@QueryMap Map<String, String> paramMap);

    // 挂起
    @POST("/api/elev-check/checkPlan/suspensionOrRestore")
    Observable<AL_NormalPojoResult>
    suspensionOrRestoreCheckTask(@Body RequestBody body);

    /**
     * Reads the suspension state of one check plan, given as a query value rather than a path
     * segment.
     */
    @GET("/api/elev-check/checkPlan/suspensionDetail")
    Observable<AL_NormalPojoResult<TaskSuspendPojo>>
    suspensionDetail(@Query("checkPlanId") String checkPlanId);

    // 合同信息更新
    @GET("/api/elev-market/checkDocFinance/updateContractSignDate")
    Observable<AL_NormalPojoResult>
    updateContractSignDate(@HeaderMap Map<String, String> headerMap,
                           @Query("checkDocId") String checkDocId,
                           @Query("contractSignDate") String contractSignDate);

    // 代收单位更新
    @GET("/api/elev-market/checkDocFinance/updatePaybackUnit")
    Observable<AL_NormalPojoResult>
    updatePaybackUnit(@HeaderMap Map<String, String> headerMap,
                      @Query("checkDocId") String checkDocId,
                      @Query("paybackUnit") String paybackUnit);

    /**
     * An update sent as a GET: the checkDocId sits in the path, and the two payment-unit values
     * are sent as query pairs, which Retrofit percent-encodes as UTF-8. A null value drops its
     * parameter rather than clearing it on the server.
     */
    @GET("/api/elev-market/checkDocFinance/updateActualPaymentUnit/{checkDocId}")
    Observable<AL_NormalPojoResult>
    updateActualPaymentUnitInfo(@Path("checkDocId") String checkDocId,
                                @HeaderMap Map<String, String> headerMap,
                                @Query("paymentUnitType") String paymentUnitType,
                                @Query("paymentUnitName") String paymentUnitName);

    /**
     * First of a family of list endpoints under checkDocMng/list. They differ only in the path
     * suffix that selects a status bucket, and they share one query-map signature and one return
     * type.
     */
    @GET("/api/elev-market/checkDocMng/list/checking")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataCheckIng(@QueryMap Map<String, String> paramMap);

    /**
     * Same contract as the checking list; only the suffix changes, here to checked.
     */
    @GET("/api/elev-market/checkDocMng/list/checked")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataCheckHas(@QueryMap Map<String, String> paramMap);

    // 申报单列表
    @GET("/api/elev-market/checkDocMng/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListData(@QueryMap Map<String, String> paramMap);

    /**
     * The submitted bucket also has two sub-paths, followedUp and notFollowedUp, which are served
     * by separate methods further down.
     */
    @GET("/api/elev-market/checkDocMng/list/submitted")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataSubmitHas(@QueryMap Map<String, String> paramMap);

    /**
     * Lists forms waiting for submission; the paging and filter keys are the caller's
     * responsibility, passed as in the sibling lists.
     */
    @GET("/api/elev-market/checkDocMng/list/waitSubmit")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataSubmitWait(@QueryMap Map<String, String> paramMap);

    /**
     * Lists forms waiting for assignment; the request shape is the same as the other list buckets.
     */
    @GET("/api/elev-market/checkDocMng/list/waitAssign")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataAssignWait(@QueryMap Map<String, String> paramMap);

    /**
     * A sub-path of submitted; this call and the notFollowedUp one together split the submitted
     * bucket in two.
     */
    @GET("/api/elev-market/checkDocMng/list/submitted/followedUp")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataSubmitHasAssign(@QueryMap Map<String, String> paramMap);

    /**
     * The counterpart of getApplyFormListDataSubmitHasAssign; it differs only in the last path
     * segment.
     */
    @GET("/api/elev-market/checkDocMng/list/submitted/notFollowedUp")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataSubmitNotAssign(@QueryMap Map<String, String> paramMap);

    /**
     * Lists forms in the auditing bucket; the parameter and return shape are the same as the rest
     * of the family.
     */
    @GET("/api/elev-market/checkDocMng/list/auditing")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataAuditWait(@QueryMap Map<String, String> paramMap);

    /**
     * Lists forms in the audited bucket; it pairs with the auditing list.
     */
    @GET("/api/elev-market/checkDocMng/list/audited")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataAuditHas(@QueryMap Map<String, String> paramMap);

    /**
     * Lists finished forms; same envelope as the other buckets.
     */
    @GET("/api/elev-market/checkDocMng/list/finish")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataFinish(@QueryMap Map<String, String> paramMap);

    /**
     * The only list in this family that also takes a header map, so headers the caller needs must
     * go in headMap rather than being added by the client.
     */
    @GET("/api/elev-market/checkDocMng/getDocListCanMergePay")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataCanPayMerge(@HeaderMap Map<String, String> headMap, @QueryMap Map<String, String> paramMap);


    /**
     * First of four statistics lists whose paths differ only in the charge/invoice combination.
     * All four return the same AL_ApplyFormListBean envelope as the checkDocMng lists.
     */
    @GET("/api/elev-market/statisticalIndicators/chargeAndInvoice/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataDsoHasBillHas(@QueryMap Map<String, String> paramMap);

    /**
     * The charged-but-not-invoiced combination of the four statistics paths.
     */
    @GET("/api/elev-market/statisticalIndicators/chargeNotInvoice/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataDsoHasBillNot(@QueryMap Map<String, String> paramMap);

    /**
     * The not-charged-but-invoiced combination of the four statistics paths.
     */
    @GET("/api/elev-market/statisticalIndicators/notChargeAndInvoice/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataDsoNotBillHas(@QueryMap Map<String, String> paramMap);

    /**
     * The last of the four combinations; same query-map contract as the others.
     */
    @GET("/api/elev-market/statisticalIndicators/notChargeNotInvoice/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getApplyFormListDataDsoNotBillNot(@QueryMap Map<String, String> paramMap);

    // 验收
    @GET("/api/elev-market/checkInspection/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>>
    getAcceptFormListData(@QueryMap Map<String, String> paramMap);

    /**
     * The accept-form lists switch the item type to AL_AcceptFormListBean but keep the nested list
     * envelope.
     */
    @GET("/api/elev-market/checkInspection/list/waitAccept")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>>
    getAcceptFormListDataAcceptWait(@QueryMap Map<String, String> paramMap);

    /**
     * Differs from the waitAccept list only in the path suffix.
     */
    @GET("/api/elev-market/checkInspection/list/accepted")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>>
    getAcceptFormListDataAcceptHas(@QueryMap Map<String, String> paramMap);

    /**
     * Returns an unpaged list of AL_RegionPojo, unlike the nested list envelope used by most list
     * endpoints.
     */
    @GET("/api/elev-system/dept/tree")
    Observable<AL_NormalPojoResult<List<AL_RegionPojo>>>
    getDeptTree(@QueryMap Map<String, String> paramMap);

    // 检验任务/验收任务
    @GET("/api/elev-check/checkPlan/firstCheck/list/reforming")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>>
    getCheckTaskListDataReforming(@QueryMap Map<String, String> paramMap);

    /**
     * The reformed companion to the reforming list; both return AL_CheckPlanPojo pages rather than
     * form beans.
     */
    @GET("/api/elev-check/checkPlan/firstCheck/list/reformed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>>
    getCheckTaskListDataReformed(@QueryMap Map<String, String> paramMap);

    /**
     * The checkDocAssign lists split assigned work into claimed and unclaimed buckets; this is the
     * claimed one.
     */
    @GET("/api/elev-market/app/checkDocAssign/list/assigned/claimed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getCheckReceiveListDataReceiveHas(@QueryMap Map<String, String> paramMap);

    /**
     * Lists the unclaimed bucket; same shape as the claimed list.
     */
    @GET("/api/elev-market/app/checkDocAssign/list/assigned/unclaimed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getCheckReceiveListDataReceiveWait(@QueryMap Map<String, String> paramMap);

    /**
     * Lists unassigned forms; together with the assigned list it covers both sides of assignment.
     */
    @GET("/api/elev-market/app/checkDocAssign/list/unassigned")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getCheckAssignListDataAssignWait(@QueryMap Map<String, String> paramMap);

    /**
     * Lists assigned forms, without the claimed or unclaimed suffix.
     */
    @GET("/api/elev-market/app/checkDocAssign/list/assigned")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getCheckAssignListDataAssignHas(@QueryMap Map<String, String> paramMap);

    /**
     * Lists unclaimed forms scoped to a plan; it reuses the form bean type while
     * getPlanDetailCheckTask returns check plans.
     */
    @GET("/api/elev-market/app/checkDocAssign/list/assigned/unclaimed/plan")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getPlanDetailApplyForm(@QueryMap Map<String, String> paramMap);

    /**
     * Same query-map contract as the form lists, but the items come back as AL_CheckPlanPojo.
     */
    @GET("/api/elev-market/app/checkDocAssign/list/checkPlan")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>>
    getPlanDetailCheckTask(@QueryMap Map<String, String> paramMap);

    /**
     * A third plan-detail view that returns form beans again, from the plan/list path.
     */
    @GET("/api/elev-market/app/checkDocAssign/plan/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>
    getPlanDetailList(@QueryMap Map<String, String> paramMap);

    /**
     * Posts the receive action for the checkSpot flow; the raw envelope carries no typed result.
     */
    @POST("/api/elev-market/checkSpot/accept")
    Observable<AL_NormalPojoResult>
    checkReceiveSubmitSsc(@Body RequestBody body);

    /**
     * Returns a Boolean inside the envelope; the caller reads it to decide what to do next, and
     * the request body shape is the caller's.
     */
    @POST("/api/elev-market/checkSpot/checkDevice")
    Observable<AL_NormalPojoResult<Boolean>>
    checkReceiveHasDeviceSsc(@Body RequestBody body);

    /**
     * Detail for one form in the checkSpot flow, selected by a query value instead of a path
     * segment.
     */
    @GET("/api/elev-market/checkSpot/detail")
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanSsc>>
    getApplyFormDetailSsc(@Query("checkDocId") String checkDocId);

    /**
     * Takes the checkSpotId in the path plus headers, but no query map, so no paging or filter
     * parameters can be added to this request.
     */
    @GET("/api/elev-market/checkSpot/{checkSpotId}/devicePage")
    Observable<AL_NormalPojoResult<AL_NormalListResult<DeviceInfoSsc>>>
    getDeviceInfoListSsc(@Path("checkSpotId") String checkSpotId, @HeaderMap Map<String, String> headerMap);

    // 检验领取
    @POST("/api/elev-market/app/checkDocAssign/safeClaimDevice")
    Observable<AL_NormalPojoResult>
    checkReceiveSubmitAp(@Body RequestBody body);

    /**
     * One of three receive-submit endpoints under checkDocAssign that differ only in path:
     * safeClaimDevice, receiveDevice and claimDevice. Each takes only a body.
     */
    @POST("/api/elev-market/app/checkDocAssign/receiveDevice")
    Observable<AL_NormalPojoResult>
    checkReceiveSubmitNew(@Body RequestBody body);

    /**
     * The claimDevice variant; same body-only signature as the other two receive submits.
     */
    @POST("/api/elev-market/app/checkDocAssign/claimDevice")
    Observable<AL_NormalPojoResult>
    checkReceiveSubmit(@Body RequestBody body);

    /**
     * Sets a single field through its own endpoint, with the value carried in the body.
     */
    @POST("/api/elev-market/checkDocReceive/setScDeviceUseCompanyName")
    Observable<AL_NormalPojoResult>
    checkReceiveSetScDeviceUseCompanyName(@Body RequestBody body);

    /**
     * The header map goes first in the signature; Retrofit does not care about parameter order
     * here, only about the annotations.
     */
    @POST("/api/elev-market/checkDocReform/reformAssign")
    Observable<AL_NormalPojoResult>
    deliverApplyReform(@HeaderMap Map<String, String> headersMap,
                       @Body RequestBody body);

    // 领取-撤销
    @POST("/api/elev-market/app/checkDocAssign/planNoAssignRollbackToCheckDocNoAssign")
    Observable<AL_NormalPojoResult>
    checkAssignWaitRollback(@HeaderMap Map<String, String> headersMap,
                            @Query("checkDocId") String checkDocId,
                            @Query("remark") String remark);

    // 领取-收回
    @POST("/api/elev-market/app/checkDocAssign/planNoAcceptRollbackToPlanNoAssign")
    Observable<AL_NormalPojoResult>
    checkReceiveWaitRollback(@HeaderMap Map<String, String> headersMap,
                             @Query("checkDocId") String checkDocId,
                             @Query("remark") String remark);

    /**
     * A POST that carries its data only in query pairs and has no body. A null remark is dropped
     * from the URL rather than sent empty.
     */
    @POST("/api/elev-market/app/checkDocAssign/noFollowRollbackToCheckDocNotExamine")
    Observable<AL_NormalPojoResult>
    applyAssignWaitRollback(@HeaderMap Map<String, String> headersMap,
                            @Query("checkDocId") String checkDocId,
                            @Query("remark") String remark);


    @GET("/api/elev-market/checkDocReform/detail/{checkDodId}")
    Observable<AL_NormalPojoResult<ApplyReformDetailBean>>
    getApplyReformInfo(@Path("checkDodId") String checkDodId,
                       @QueryMap Map<String, String> paramMap);

    /**
     * Paged list of forms for the reform flow, using its own item type ApplyReformListApplyPojo.
     */
    @GET("/api/elev-market/checkDocReform/queryCheckDoc")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ApplyReformListApplyPojo>>>
    getApplyReformListData(@QueryMap Map<String, String> paramMap);

    /**
     * Returns counts as one ApplyReformNumPojo; the same query map can be passed here as to the
     * list so the counts match its filters.
     */
    @GET("/api/elev-market/checkDocReform/queryReformCheckDocStatistics")
    Observable<AL_NormalPojoResult<ApplyReformNumPojo>>
    getApplyReformNumData(@QueryMap Map<String, String> paramMap);

    /**
     * Posts to a skip-auth path, while updateUserInfo posts to a path without that segment; both
     * take only a body and return the raw envelope.
     */
    @POST("/api/elev-system/skip-auth/user/updateUserInfo")
    Observable<AL_NormalPojoResult>
    submitUserInfoEdit(@Body RequestBody body);

    /**
     * Both user-update endpoints have the same signature, so the only thing that picks one is the
     * method the caller invokes.
     */
    @POST("/api/elev-system/user/updateApp")
    Observable<AL_NormalPojoResult>
    updateUserInfo(@Body RequestBody body);

    /**
     * Overloaded with the next method on the same path; Java picks one by the argument list. This
     * form sends only checkDocId.
     */
    @GET("/api/elev-market/checkdocbill/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>>>
    getInvoiceInfoList(@Query("checkDocId") String checkDocId);

    /**
     * If paramMap also holds a checkDocId key, the query string carries checkDocId twice, for
     * example ?checkDocId=5&checkDocId=5. Callers should leave that key out of the map.
     */
    @GET("/api/elev-market/checkdocbill/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>>>
    getInvoiceInfoList(@Query("checkDocId") String checkDocId, @QueryMap Map<String, String> paramMap);

    /**
     * Shares its name with the later saveInvoiceInfo overload, which posts to
     * checkDocFinance/{checkDocId}/updateInvoice. The two are told apart only by the presence of
     * the String path argument.
     */
    @POST("/api/elev-market/checkdocbill/submit")
    Observable<AL_NormalPojoResult>
    saveInvoiceInfo(@HeaderMap Map<String, String> headerMap,
                    @Body RequestBody body);

    /**
     * Batch counterpart of the single submit; the list goes in the body, so its size is not
     * limited by URL length.
     */
    @POST("/api/elev-market/checkdocbill/batchSubmit")
    Observable<AL_NormalPojoResult>
    saveInvoiceInfoBatch(@HeaderMap Map<String, String> headerMap,
                         @Body RequestBody body);

    /**
     * Deletion sends its ids as one query string on a POST with no body; the separator format is
     * whatever the caller builds.
     */
    @POST("/api/elev-market/checkdocbill/remove")
    Observable<AL_NormalPojoResult>
    deleteInvoiceInfo(@HeaderMap Map<String, String> headerMap,
                      @Query("ids") String ids);

    /**
     * Lists files by type and business id; a null argument drops its query parameter instead of
     * failing.
     */
    @GET("/api/elev-file/file/list")
    Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>>
    getFileList(@Query("type") String type,
                @Query("busId") String busId);

    /**
     * Same parameters as getFileList but a different path; the payload is still typed as a list.
     */
    @GET("/api/elev-file/fileUpload/getInfoUnique")
    Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>>
    getFileListUnique(@Query("type") String type,
                      @Query("busId") String busId);

    @GET("/api/elev-system/menu/invoiceApplyPermission")
    Observable<AL_NormalPojoResult<Boolean>>
    getInvoiceApplyPermission();

    /**
     * A fixed query (isDeleteBefore=true) is written into the path, and Retrofit keeps it. Each
     * PartMap entry becomes one multipart part named by its key, with the content type of its
     * RequestBody. A null map or a null value throws.
     */
    @POST("/api/elev-file/file/upload?isDeleteBefore=true")
    @Multipart
    Observable<AL_NormalPojoResult<LaAttachmentPojo>>
    doFileUploadDeleteBefore(
            @PartMap Map<String, RequestBody> param
    );

    /**
     * Identical to doFileUploadDeleteBefore except that the fixed query reads
     * isDeleteBefore=false.
     */
    @POST("/api/elev-file/file/upload?isDeleteBefore=false")
    @Multipart
    Observable<AL_NormalPojoResult<LaAttachmentPojo>>
    doFileUploadWithResult(
            @PartMap Map<String, RequestBody> param
    );

    /**
     * Posts to a different upload path with no fixed query; the parts come from the caller's map
     * as before.
     */
    @POST("/api/elev-file/file/uploadFile")
    @Multipart
    Observable<AL_NormalPojoResult<LaAttachmentPojo>>
    doFileUploadWithoutBusIds(
            @PartMap Map<String, RequestBody> param
    );

    /**
     * A POST with only a query value, and a payload typed as Object, so any data in the reply is
     * left untyped.
     */
    @POST("/api/elev-file/file/deleteFile")
    Observable<AL_NormalPojoResult<Object>>
    deleteFile(@Query("fileId") String fileId);

    /**
     * Returns the user record from a skip-auth path; the credentials go in the body rather than in
     * headers.
     */
    @POST("/api/elev-system/skip-auth/user/userAuth")
    Observable<AL_NormalPojoResult<AL_UserPojo>>
    userAuth(@Body RequestBody body);

    // 申请单列表开票相关
    @POST("/api/elev-market/checkDocFinance/{checkDocId}/updateInvoice")
    Observable<AL_NormalPojoResult>
    saveInvoiceInfo(@HeaderMap Map<String, String> headerMap,
                    @Path("checkDocId") String checkDocId, @Body RequestBody body);

    /**
     * Charge rows and invoice rows for one form come from two parallel endpoints with the same
     * parameters.
     */
    @GET("/api/elev-market/checkDocFinance/charge/{checkDocId}/list")
    Observable<AL_NormalPojoResult<List<InvoiceChargeInfoPojo>>>
    getInvoiceChargeInfoByList(@Path("checkDocId") String checkDocId,
                               @HeaderMap Map<String, String> headerMap);

    /**
     * The invoice half of the pair; it returns InvoiceTicketInfoPojo items as a plain list, not a
     * paged envelope.
     */
    @GET("/api/elev-market/checkDocFinance/invoice/{checkDocId}/list")
    Observable<AL_NormalPojoResult<List<InvoiceTicketInfoPojo>>>
    getInvoiceTicketInfoByList(@Path("checkDocId") String checkDocId,
                               @HeaderMap Map<String, String> headerMap);

    // 发票信息查询
    @GET("/api/elev-basic/enterpriseTicket/page")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_InvoiceSearchListPojo>>>
    getInvoiceSearchList(@QueryMap Map<String, String> param);

    /**
     * Looks up one record by enterprise name sent as a query value, so non-ASCII names are
     * percent-encoded in the URL.
     */
    @GET("/api/elev-basic/enterpriseTicket/getTicketInfo")
    Observable<AL_NormalPojoResult<AL_InvoiceSearchDetailPojo>>
    getInvoiceSearchPojo(@Query("enterpriseName") String enterpriseName);

    // 维修点信息
    @GET("/api/elev-basic/maintainCompany/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaMaintainCompanyPojo>>>
    getMaintainCompanyList(@QueryMap Map<String, String> param);

    // 设备信息更新
    @POST("/api/elev-market/checkDocAccept/submit")
    Observable<AL_NormalPojoResult<String>>
    saveDeviceInfo(@HeaderMap Map<String, String> headersMap,
                   @Body RequestBody body);

    /**
     * Removes device entries by an ids query string; it mirrors the shape of the other remove
     * endpoints.
     */
    @POST("/api/elev-market/checkDocAccept/remove")
    Observable<AL_NormalPojoResult>
    removeDeviceInfo(@HeaderMap Map<String, String> headersMap,
                     @Query("ids") String ids);

    /**
     * Reads the device entries of one form as a plain list, not paged.
     */
    @GET("/api/elev-market/checkDocMng/{checkDocId}/acceptList")
    Observable<AL_NormalPojoResult<List<AL_DeviceMaintainPojo>>>
    getDeviceInfoList(@Path("checkDocId") String checkDocId,
                      @HeaderMap Map<String, String> headersMap);

    /**
     * The only checkInspection detail call, and it returns AL_AcceptFormDetailBean directly with
     * no AL_NormalPojoResult wrapper. The whole response body is therefore parsed as that bean.
     */
    @GET("/api/elev-market/checkInspection/{inspectionId}")
    Observable<AL_AcceptFormDetailBean>
    getAcceptFormDetailData(@Path("inspectionId") String inspectionId,
                            @QueryMap Map<String, String> paramMap);

    /**
     * The client lists that follow each use their own path under elev-basic and their own item
     * type, while sharing the query-map signature.
     */
    @GET("/api/elev-basic/customerBoiler/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaClientPojoBoi>>>
    getClientListBoi(@QueryMap Map<String, String> paramMap);

    /**
     * Same query-map contract as the other client lists, returning AL_ClientGyogdPojo pages.
     */
    @GET("/api/elev-basic/customerCityPipeline/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>>>
    getClientListPpp(@QueryMap Map<String, String> paramMap);

    /**
     * Returns AL_ClientLgdPojo pages from the customerSites path.
     */
    @GET("/api/elev-basic/customerSites/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>>>
    getClientListLfs(@QueryMap Map<String, String> paramMap);

    /**
     * Returns AL_ClientGyegdPojo pages from the customerIndustrialPipeline path.
     */
    @GET("/api/elev-basic/customerIndustrialPipeline/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>>>
    getClientListPpi(@QueryMap Map<String, String> paramMap);

    /**
     * Client list for the customerFactoryCar path.
     */
    @GET("/api/elev-basic/customerFactoryCar/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>>
    getClientListFc(@QueryMap Map<String, String> paramMap);

    /**
     * Device list for the same category as getClientListFc.
     */
    @GET("/api/elev-basic/deviceFactoryCar/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceFcPojo>>>
    getDeviceListFc(@QueryMap Map<String, String> paramMap);

    /**
     * Like getDeviceInfoLfn, this detail call puts the id in the path. The Ppi, Ppp and Vps detail
     * calls instead send deviceId as a query value, so the two styles are not interchangeable.
     */
    @GET("/api/elev-basic/deviceFactoryCar/{deviceId}")
    Observable<AL_NormalPojoResult<AL_DeviceFcPojo>>
    getDeviceInfoFc(@Path("deviceId") String deviceId);

    /**
     * Same update-by-id pattern as updateDeviceLfn: the id goes in the path, and the updated
     * record comes back typed.
     */
    @POST("/api/elev-basic/deviceFactoryCar/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult<AL_DeviceFcPojo>>
    updateDeviceFc(@Path("deviceId") String deviceId,
                   @Body RequestBody body);

    /**
     * Device list for the industrial-pipeline category.
     */
    @GET("/api/elev-basic/deviceIndustrialPipeline/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyegdPojo>>>
    getDeviceListPpi(@QueryMap Map<String, String> paramMap);

    /**
     * Detail by query value deviceId. A null id is dropped from the URL rather than throwing as a
     * path value would.
     */
    @GET("/api/elev-basic/deviceIndustrialPipeline/detail")
    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>>
    getDeviceInfoPpi(@Query("deviceId") String deviceId);

    /**
     * The update still carries the id in the path, even though the matching detail call takes it
     * as a query value.
     */
    @POST("/api/elev-basic/deviceIndustrialPipeline/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>>
    updateDevicePpi(@Path("deviceId") String deviceId,
                    @Body RequestBody body);

    /**
     * Device list for the city-pipeline category.
     */
    @GET("/api/elev-basic/deviceCityPipeline/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>>>
    getDeviceListPpp(@QueryMap Map<String, String> paramMap);

    /**
     * Detail by query value, like the industrial-pipeline detail call.
     */
    @GET("/api/elev-basic/deviceCityPipeline/detail")
    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>>
    getDeviceInfoPpp(@Query("deviceId") String deviceId);

    /**
     * Update by path id; the response is typed as the updated record.
     */
    @POST("/api/elev-basic/deviceCityPipeline/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>>
    updateDevicePpp(@Path("deviceId") String deviceId,
                    @Body RequestBody body);

    /**
     * Client list for the pressure-vessel category.
     */
    @GET("/api/elev-basic/customerPressureVessel/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>>>
    getClientListVps(@QueryMap Map<String, String> paramMap);

    /**
     * Device list for the pressure-vessel category.
     */
    @GET("/api/elev-basic/devicePressureVessel/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceYlrqPojo>>>
    getDeviceListVps(@QueryMap Map<String, String> paramMap);

    /**
     * Detail by query value, following the pipeline pattern.
     */
    @GET("/api/elev-basic/devicePressureVessel/detail")
    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>>
    getDeviceInfoVps(@Query("deviceId") String deviceId);

    /**
     * Update by path id for the pressure-vessel category.
     */
    @POST("/api/elev-basic/devicePressureVessel/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>>
    updateDeviceVps(@Path("deviceId") String deviceId,
                    @Body RequestBody body);


    /**
     * Device list for the deviceSites category.
     */
    @GET("/api/elev-basic/deviceSites/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>>
    getDeviceListLfs(@QueryMap Map<String, String> paramMap);

    /**
     * The query key here is deviceSitesId, not deviceId as in the other detail calls.
     */
    @GET("/api/elev-basic/deviceSites/detail")
    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>>
    getDeviceInfoLfs(@Query("deviceSitesId") String deviceSitesId);

    /**
     * The only device update that puts no id in the URL: it posts to submit, so the record's
     * identity must travel inside the body.
     */
    @POST("/api/elev-basic/deviceSites/submit")
    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>>
    updateDeviceLfs(@Body RequestBody body);

    /**
     * Returns the version as a String in the envelope; comparing it to a stored version is left to
     * the caller.
     */
    @GET("/api/elev-basic/tableVersion/getTableDataVersion")
    Observable<AL_NormalPojoResult<String>>
    getCheckReportTemplateVersion(@QueryMap Map<String, String> paramMap);

    /**
     * Returns a String payload rather than file bytes, unlike doFilePdfToPng and
     * doFileLoadExternal, which return a ResponseBody.
     */
    @GET("/api/elev-file/download/downloadContract")
    Observable<AL_NormalPojoResult<String>>
    doFileLoadApplyContractFile(@HeaderMap Map<String, String> headersMap,
                                @QueryMap Map<String, String> params);

    /**
     * Same shape as doFileLoadApplyContractFile, on the elev-pay service.
     */
    @GET("/api/elev-pay/unifiedPayment/downloadContract")
    Observable<AL_NormalPojoResult<String>>
    doFileLoadPayApplyMergeFile(@HeaderMap Map<String, String> headersMap,
                                @QueryMap Map<String, String> params);

    /**
     * Reads one merged-payment record by checkDocId in the query.
     */
    @GET("/api/elev-pay/unifiedPayment/getUnifiedPayment")
    Observable<AL_NormalPojoResult<LaPayApplyMergePojo>>
    getPayApplyMergeInfo(@HeaderMap Map<String, String> headersMap,
                         @Query("checkDocId") String checkDocId);

    @GET("/api/elev-file/download/pdf2Image/{pdfFilePath}")
    @Streaming
    Observable<ResponseBody>
    doFilePdfToPng(@HeaderMap Map<String, String> headersMap,
                   @Path("pdfFilePath") String pdfFilePath);

    @POST("/api/elev-file/fileUpload/generate")
    @Streaming
    Observable<AL_NormalPojoResult>
    doFileGenerate(@QueryMap Map<String, String> param);

    /**
     * Records a share or print event; the body content is whatever the caller serialises.
     */
    @POST("/api/elev-file/fileSharePrintRecord/save")
    Observable<AL_NormalPojoResult>
    saveFileSharePrintRecord(@Body RequestBody body);

    /**
     * The fixed sourceType=1 in the path is sent with every call; the body carries the invoice
     * application.
     */
    @POST("/api/elev-market/invoiceApply/submit?sourceType=1")
    Observable<AL_NormalPojoResult>
    saveInvoiceApplyInfo(@HeaderMap Map<String, String> headersMap,
                         @Body RequestBody body);

    /**
     * The fixed query comes first and the map's pairs are appended after it. A map that also
     * contains sourceType therefore produces the key twice.
     */
    @GET("/api/elev-market/invoiceApply/list?sourceType=1")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceApplyInfoPojo>>>
    getInvoiceApplyInfoList(@QueryMap Map<String, String> mParams);

    /**
     * Deletes by a single id as a query value, with the same fixed sourceType as the submit and
     * list calls.
     */
    @POST("/api/elev-market/invoiceApply/remove?sourceType=1")
    Observable<AL_NormalPojoResult>
    deleteInvoiceApplyInfo(@HeaderMap Map<String, String> headersMap,
                           @Query("id") String id);

    /**
     * Returns amounts for one form as ApplyInvoiceAmountPojo.
     */
    @GET("/api/elev-market/invoiceApply/getCheckDocAmount")
    Observable<AL_NormalPojoResult<ApplyInvoiceAmountPojo>>
    getApplyInvoiceAmount(@Query("checkDocId") String checkDocId);

    /**
     * Seals are looked up by a relationIds string; the server defines its format.
     */
    @GET("/api/elev-system/deptSeal/list")
    Observable<AL_NormalPojoResult<List<LaDeptSealPojo>>>
    getDeptSealList(@Query("relationIds") String relationIds);

    /**
     * A GET whose envelope is declared raw, like fetchScBwl, so any returned data is untyped here.
     */
    @GET("/api/elev-file/download/fetchScReport")
    Observable<AL_NormalPojoResult>
    fetchScReport(@Query("reportId") String reportId);

    /**
     * Takes checkPlanId while fetchScReport takes reportId; the two differ in the id kind as well
     * as the path.
     */
    @GET("/api/elev-file/download/fetchScMemo")
    Observable<AL_NormalPojoResult>
    fetchScBwl(@Query("checkPlanId") String checkPlanId);

    /**
     * Returns a plain list of grid records for one tenant.
     */
    @GET("/api/elev-system/tenantGrid/getTenantGridList")
    Observable<AL_NormalPojoResult<List<LaTenantGridPojo>>>
    getTenantGridList(@Query("tenantId") String tenantId);

    /**
     * Relations of one department, with the id as a path segment.
     */
    @GET("/api/elev-system/dept/{deptId}/relations")
    Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>>
    getDeptRelation(@Path("deptId") String deptId);

    /**
     * Annotations are fetched by checkLogId despite the method name mentioning bus ids.
     */
    @GET("/api/elev-check/pdf/annotation/getByBusIdList")
    Observable<AL_NormalPojoResult<List<AL_ReportAnnotationPojo>>>
    getByBusIdList(@Query("checkLogId") String checkLogId);

    /**
     * Maps check-log ids to report numbers; the payload is a list of strings.
     */
    @GET("/api/elev-check/checkReport/getReportNoByCheckLogIds")
    Observable<AL_NormalPojoResult<List<String>>>
    getReportNoByCheckLogIds(@Query("checkLogIds") String checkLogIds);

    /**
     * Takes no arguments; the identity list depends only on what the server associates with the
     * request.
     */
    @GET("/api/elev-system/user/identity/list")
    Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>>
    getIdentityList();

    /**
     * The market ranking takes headers plus a free query map, while the trend chart takes headers
     * plus a single dateType.
     */
    @GET("/api/elev-statement/app/home/statistics/market/indexRanking")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>>
    getMarketIndexRanking(@HeaderMap Map<String, String> headersMap, @QueryMap Map<String, String> params);

    /**
     * A null dateType is omitted from the URL, so the server's default range applies.
     */
    @GET("/api/elev-statement/app/home/statistics/market/trendChart")
    Observable<AL_NormalPojoResult<List<AL_TrendChartBean>>>
    getMarketTrendChart(@HeaderMap Map<String, String> headersMap, @Query("dateType") String dateType);

    /**
     * The check ranking has the same signature as getMarketIndexRanking on a parallel path.
     */
    @GET("/api/elev-statement/app/home/statistics/check/indexRanking")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>>
    getCheckIndexRanking(@HeaderMap Map<String, String> headersMap, @QueryMap Map<String, String> params);

    /**
     * The check trend chart has the same signature as getMarketTrendChart.
     */
    @GET("/api/elev-statement/app/home/statistics/check/trendChart")
    Observable<AL_NormalPojoResult<List<AL_TrendChartBean>>>
    getCheckTrendChart(@HeaderMap Map<String, String> headersMap, @Query("dateType") String dateType);

    /**
     * getMenuButtons and getMenuList hit the same endpoint with the same query but decode the
     * reply into different classes, AL_RoleMenuPojo or LaMenuRolePojo.
     */
    @GET("/api/elev-system/menu/buttons")
    Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>>
    getMenuButtons(@Query("menuCode") String menuCode);

    /**
     * Because the URL is shared with getMenuButtons, a change to the server reply affects both
     * element types at once.
     */
    @GET("/api/elev-system/menu/buttons")
    Observable<AL_NormalPojoResult<List<LaMenuRolePojo>>>
    getMenuList(@Query("menuCode") String menuCode);

    /**
     * Reads third-party accounts for one user; saveUserThirdAccountPojo writes them through a
     * body.
     */
    @GET("/api/elev-system/userThirdAccount/getByUserId")
    Observable<AL_NormalPojoResult<List<LaUserThirdAccountPojo>>>
    getUserThirdAccountList(@Query("userId") String userId);

    @POST("/api/elev-system/userThirdAccount/save")
    Observable<AL_NormalPojoResult>
    saveUserThirdAccountPojo(@Body RequestBody body);

    /**
     * Combines two query values with headers; the header map may come last in the parameter list
     * because Retrofit does not depend on parameter order.
     */
    @GET("/api/elev-system/user/getCustomerSignPermission")
    Observable<AL_NormalPojoResult<LaFilePmInfoPojo>>
    getFilePmInfo(@Query("busId") String busId,
                  @Query("fileType") String fileType,
                  @HeaderMap Map<String, String> headersMap);

    /**
     * Saves a signature via body; deleteSignInfo removes by query pairs instead.
     */
    @POST("/api/elev-check/customersign/save")
    Observable<AL_NormalPojoResult>
    saveSignInfo(@Body RequestBody body);

    /**
     * A POST with no body whose only data is the query map.
     */
    @POST("/api/elev-check/customersign/removeByFileType")
    Observable<AL_NormalPojoResult>
    deleteSignInfo(@QueryMap Map<String, String> paramMap);

    /**
     * Tenant lists come back unpaged.
     */
    @GET("/api/elev-system/sys/getGroupTenantList")
    Observable<AL_NormalPojoResult<List<AL_TenantPojo>>>
    getGroupTenantList(@QueryMap Map<String, String> paramMap);

    /**
     * Salary pages follow the nested list envelope.
     */
    @GET("/api/elev-basic/employeeWage/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaSalaryPojo>>>
    getSalaryInfo(@QueryMap Map<String, String> paramMap);

    /**
     * Takes no parameters and returns a plain list; readSystemPublishInfo then marks one entry as
     * read by informId.
     */
    @GET("/api/elev-system/inform/getInforms")
    Observable<AL_NormalPojoResult<List<LaPublishInformPojo>>>
    getSystemPublishInfo();

    /**
     * isForce is a boxed Integer, so null drops the parameter while 0 sends isForce=0. The path is
     * under skip-auth like the user-auth calls.
     */
    @GET("/api/elev-desk/skip-auth/appVersion/newestVersion")
    Observable<AL_NormalPojoResult<AL_VersionInfoPojo>>
    getNewestVersionInfo(@Query("installPackageType") String installPackageType,
                         @Query("tenantId") String tenantId,
                         @Query("account") String account,
                         @Query("currentVer") String currentVer,
                         @Query("isForce") Integer isForce);

    /**
     * Marks one notice by id; the reply is the raw envelope.
     */
    @POST("/api/elev-system/inform/readInform")
    Observable<AL_NormalPojoResult>
    readSystemPublishInfo(@Query("informId") String informId);

    @POST
    Observable<Map<String, String>>
    chatTxtToMap(@Url String baiduServerUrl,
                 @Query("key") String key,
                 @Query("imageUrl") String fileWebPath);

    /**
     * Also addressed by the caller's full URL; the query map supplies every request parameter and
     * the reply is an unwrapped token bean.
     */
    @GET
    Observable<LaBaiduFaceTokenPojo>
    getBaiduAccessToken(@Url String baiduServerUrl,
                        @QueryMap Map<String, String> paramMap);

    /**
     * baiduFaceAdd, baiduFaceAuth and baiduFaceSearch share one signature: caller URL,
     * access_token query and JSON body. The URL picks the operation, and only the response class
     * differs.
     */
    @POST
    Observable<LaBaiduFaceResultAddPojo>
    baiduFaceAdd(@Url String baiduServerUrl,
                 @Query("access_token") String accessToken,
                 @Body RequestBody body);

    /**
     * Same request shape as baiduFaceAdd; only the decoded response class differs.
     */
    @POST
    Observable<LaBaiduFaceResultAuthPojo>
    baiduFaceAuth(@Url String baiduServerUrl,
                  @Query("access_token") String accessToken,
                  @Body RequestBody body);

    /**
     * Same request shape again, decoded as a search result.
     */
    @POST
    Observable<LaBaiduFaceResultSearchPojo>
    baiduFaceSearch(@Url String baiduServerUrl,
                    @Query("access_token") String accessToken,
                    @Body RequestBody body);

    /**
     * Returns a String payload for one form, requested by checkDocId.
     */
    @GET("/api/elev-pay/guest/token")
    Observable<AL_NormalPojoResult<String>>
    getPaySystemShareStr(@Query("checkDocId") String checkDocId);

    /**
     * Headers and a body go to the pay service, and the reply is typed as AL_PayQrcodePojo.
     */
    @POST("/api/elev-pay/order/createPayQr")
    Observable<AL_NormalPojoResult<AL_PayQrcodePojo>>
    createPayQr(@HeaderMap Map<String, String> headersMap,
                @Body RequestBody body);

    /**
     * Paged AL_LuaPojo entries, filtered by whatever the query map holds.
     */
    @GET("/api/elev-check/templateLua/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>>
    getLuaTemplateData(@QueryMap Map<String, String> paramMap);

    /**
     * Takes no arguments and returns a plain credential list.
     */
    @GET("/api/elev-system/userPosition/getUserPositionExpire")
    Observable<AL_NormalPojoResult<List<LaUserCredentialPojo>>>
    getUserPositionExpire();

    /**
     * getGeoInfo reads and uploadGeoInfo writes; both address the plan by path.
     */
    @GET("/api/elev-check/checkPlan/queryUploadGeoInformationBeforeCheckAndMemo/{checkPlanId}")
    Observable<AL_NormalPojoResult<GeoInfoPojo>>
    getGeoInfo(@Path("checkPlanId") String checkPlanId);

    @POST("/api/elev-check/checkPlan/uploadGeoInformation/{checkPlanId}/{type}")
    Observable<AL_NormalPojoResult>
    uploadGeoInfo(@Path("checkPlanId") String checkPlanId,
                  @Path("type") String busType,
                  @Body RequestBody body);

    @POST("/api/elev-auth/qrcode/authorize")
    Observable<AL_NormalPojoResult>
    qrcodeAuthorize(@Header("Digest") String digest,
                    @Body RequestBody body);

    /**
     * Detail by path id plus an optional query map for extra flags.
     */
    @GET("/api/elev-check/checkPlan/{checkPlanId}/detail")
    Observable<AL_NormalPojoResult<AL_CheckTaskDetailBean>>
    getCheckTaskDetailData(@Path("checkPlanId") String checkPlanId,
                           @QueryMap Map<String, String> param);

    /**
     * One corrected report by id; the next call returns a page of reports for a reportIds string.
     */
    @GET("/api/elev-check/checkReport/getCorrectReport")
    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>>
    getCorrectReportById(@Query("checkReportId") String checkReportId);

    @GET("/api/elev-check/checkReport/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCheckReportListById(@Query("reportIds") String reportIds);

    /**
     * Two views of the same template id: /detail returns AL_CheckReportTemplateBean and
     * /getTemplate returns AL_ReportTemplatePojo.
     */
    @GET("/api/elev-check/checkReportTemplate/{reportTemplateId}/detail")
    Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>>
    getCheckReportTemplateData(@Path("reportTemplateId") String reportTemplateId);

    @GET("/api/elev-check/checkReportTemplate/{reportTemplateId}/getTemplate")
    Observable<AL_NormalPojoResult<AL_ReportTemplatePojo>>
    getCheckReportTemplatePojo(@Path("reportTemplateId") String reportTemplateId);

    /**
     * Without a path id, getTemplate returns a list filtered by the query map.
     */
    @GET("/api/elev-check/checkReportTemplate/getTemplate")
    Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>>
    getCheckReportTemplateList(@QueryMap Map<String, String> paramMap);

    /**
     * Scene entries come back as dictionary records for one template.
     */
    @GET("/api/elev-check/checkReportTemplate/getTemplateScene/{templateId}")
    Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>>
    getTemplateSceneList(@Path("templateId") String templateId);

    /**
     * Catalogs are requested by a query value, while the scene call above takes its template id in
     * the path.
     */
    @GET("/api/elev-check/checkReportTemplate/getCatalogs")
    Observable<AL_NormalPojoResult<List<AL_TemplateCatalogPojo>>>
    getTemplateCatalogList(@Query("reportTemplateId") String reportTemplateId);

    /**
     * The payload is declared as a LinkedHashMap, so the map keeps the order its entries were
     * inserted in while decoding, and each key maps to a list of URL strings.
     */
    @GET("/api/elev-file/file/getFileUrls")
    Observable<AL_NormalPojoResult<LinkedHashMap<String, List<String>>>>
    getFileUrls(@Query("checkPlanId") String checkPlanId);

    /**
     * Sends the device id list in a POST body, while getDeviceCheckLogListOld sends the same
     * selection as a checkDeviceIds query string inside the URL.
     */
    @POST("/api/elev-check/checkLog/getCheckLogByCheckDocIdAndCheckDeviceIds")
    Observable<AL_NormalPojoResult<List<AL_CheckLogPojo>>>
    getDeviceCheckLogList(@HeaderMap Map<String, String> headMap,
                          @Query("checkDocId") String checkDocId,
                          @Body RequestBody body);

    /**
     * The GET variant; the device ids travel in the URL, so their count adds directly to the URL
     * length.
     */
    @GET("/api/elev-check/checkLog/getCheckLogByCheckDocId")
    Observable<AL_NormalPojoResult<List<AL_CheckLogPojo>>>
    getDeviceCheckLogListOld(@HeaderMap Map<String, String> headMap,
                             @Query("checkDocId") String checkDocId,
                             @Query("checkDeviceIds") String checkDeviceIds);

    /**
     * The report counterpart of getDeviceCheckLogList, with the ids in the body and checkDocId as
     * a query value.
     */
    @POST("/api/elev-check/checkReport/getReportByCheckDocIdAndCheckDeviceIds")
    Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>>
    getDeviceReportList(@HeaderMap Map<String, String> headMap,
                        @Query("checkDocId") String checkDocId,
                        @Body RequestBody body);

    /**
     * The GET variant of getDeviceReportList, with the ids in the query.
     */
    @GET("/api/elev-check/checkReport/getReportByCheckDocId")
    Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>>
    getDeviceReportListOld(@HeaderMap Map<String, String> headMap,
                           @Query("checkDocId") String checkDocId,
                           @Query("checkDeviceIds") String checkDeviceIds);

    /**
     * Reads one check log by id.
     */
    @GET("/api/elev-check/checkLog/getCheckLogById")
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>>
    getCheckLogById(@Query("checkLogId") String checkLogId);

    /**
     * The body carries the log and ngIds rides as a query value; a null ngIds is omitted instead
     * of being sent empty.
     */
    @POST("/api/elev-check/checkLog/save")
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>>
    saveCheckLogData(@Body RequestBody body,
                     @Query("ngIds") String ngIds);

    /**
     * Detail saves return a list of AL_CheckLogSaveResult, one per saved item as the server
     * reports them.
     */
    @POST("/api/elev-check/checkLog/saveDetail")
    Observable<AL_NormalPojoResult<List<AL_CheckLogSaveResult>>>
    saveCheckLogDetailData(@Body RequestBody body);

    /**
     * Batch submit of backup rows; the reply echoes typed rows.
     */
    @POST("/api/elev-check/checkLogDetailBackUp/submitBatch")
    Observable<AL_NormalPojoResult<List<AL_CheckLogDetailBackUpPojo>>>
    saveCheckLogDetailBackUpList(@Body RequestBody body);

    /**
     * A POST with only a query id and no body.
     */
    @POST("/api/elev-check/checkLog/remakeReportNo")
    Observable<AL_NormalPojoResult>
    remakeReportNo(@Query("checkLogId") String checkLogId);

    /**
     * Removes a report by path id.
     */
    @POST("/api/elev-check/checkReport/{reportId}/remove")
    Observable<AL_NormalPojoResult>
    deleteCheckReport(@Path("reportId") String reportId);

    /**
     * Submits through query pairs only; the same map rules apply, so null values throw.
     */
    @POST("/api/elev-check/checkReport/submit")
    Observable<AL_NormalPojoResult>
    submitCheckReport(@QueryMap Map<String, String> params);

    /**
     * Undo also sends only a query map.
     */
    @POST("/api/elev-check/checkReportAudit/undo")
    Observable<AL_NormalPojoResult>
    undoReport(@QueryMap Map<String, String> params);

    @POST("/api/elev-check/checkReport/create")
    Observable<AL_NormalPojoResult<Long>>
    generateCheckPlanReport(@Query("checkLogId") String checkLogId,
                            @QueryMap Map<String, String> params);

    /**
     * Asks about one report by path id; the Boolean tells whether sharing is permitted.
     */
    @POST("/api/elev-check/checkReport/{reportId}/validateIsAllowShare")
    Observable<AL_NormalPojoResult<Boolean>>
    isReportAllowShare(@Path("reportId") String reportId);

    /**
     * Several ids share one path segment; a value such as 11,12 keeps its comma, giving
     * .../checkReport/11,12/isAllowShareBatch.
     */
    @POST("/api/elev-check/checkReport/{reportIds}/isAllowShareBatch")
    Observable<AL_NormalPojoResult<Boolean>>
    isReportAllowShareBatch(@Path("reportIds") String reportIds,
                            @HeaderMap Map<String, String> headerMap);

    /**
     * Paged audit records for one report.
     */
    @GET("/api/elev-check/checkReportAudit/{reportId}/auditRecordPage")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApprovalRecordListPojo>>>
    getApprovalRecordListData(@Path("reportId") String reportId,
                              @QueryMap Map<String, String> paramMap);

    /**
     * Audit pass and reject share a body-only signature; approval pass and reject below repeat it
     * on approval paths.
     */
    @POST("/api/elev-check/checkReportAudit/audit/pass")
    Observable<AL_NormalPojoResult>
    approvalAdoptCheckReport(@Body RequestBody body);

    /**
     * Reject on the audit path, mirroring approvalAdoptCheckReport.
     */
    @POST("/api/elev-check/checkReportAudit/audit/reject")
    Observable<AL_NormalPojoResult>
    approvalRejectCheckReport(@Body RequestBody body);

    /**
     * A POST with only the reportIds query value.
     */
    @POST("/api/elev-check/checkReportAudit/detectUpload")
    Observable<AL_NormalPojoResult>
    detectUpload(@Query("reportIds") String reportIds);

    /**
     * Pass on the approval path; it differs from the audit pass only by path.
     */
    @POST("/api/elev-check/checkReportAudit/approval/pass")
    Observable<AL_NormalPojoResult>
    ratifyAdoptCheckReport(@Body RequestBody body);

    /**
     * Reject on the approval path.
     */
    @POST("/api/elev-check/checkReportAudit/approval/reject")
    Observable<AL_NormalPojoResult>
    ratifyRejectCheckReport(@Body RequestBody body);

    /**
     * The batch path lacks the /app/ segment that the single-form assign path carries; the two are
     * separate endpoints, not aliases.
     */
    @POST("/api/elev-market/checkDocAssign/assignBatch")
    Observable<AL_NormalPojoResult>
    assignApplyFormDataBatch(@HeaderMap Map<String, String> headMap,
                             @Body RequestBody body);

    /**
     * The single-form assign; headers and body as with the batch call.
     */
    @POST("/api/elev-market/app/checkDocAssign/assign")
    Observable<AL_NormalPojoResult>
    assignApplyFormData(@HeaderMap Map<String, String> headMap,
                        @Body RequestBody body);

    /**
     * Audit pass for forms, on the checkDocAudit path; headers are required by signature.
     */
    @POST("/api/elev-market/checkDocAudit/audit/pass")
    Observable<AL_NormalPojoResult>
    auditPassApplyFormData(@HeaderMap Map<String, String> headMap,
                           @Body RequestBody body);

    /**
     * Audit reject for forms; same signature as the pass call.
     */
    @POST("/api/elev-market/checkDocAudit/audit/reject")
    Observable<AL_NormalPojoResult>
    auditRejectApplyFormData(@HeaderMap Map<String, String> headMap,
                             @Body RequestBody body);

    /**
     * The id is a boxed Long placed in the path through its toString; null makes Retrofit throw
     * before sending.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/remove")
    Observable<AL_NormalPojoResult>
    cancelPlan(@Path("checkPlanId") Long checkPlanId,
               @Body RequestBody body);

    // 检验任务
    @POST("/api/elev-check/checkPlan/doConfirmDevice/{checkPlanId}")
    Observable<AL_NormalPojoResult>
    doConfirmDevice(@Path("checkPlanId") String checkPlanId);

    /**
     * The Java name says ConfirmDeviceBack but the path is doTaskBack; only the path decides which
     * server action runs.
     */
    @POST("/api/elev-check/checkPlan/doTaskBack/{checkPlanId}")
    Observable<AL_NormalPojoResult>
    doConfirmDeviceBack(@Path("checkPlanId") String checkPlanId);

    /**
     * getLock and releaseLock use the same lock/{checkPlanId} prefix and take no body; whatever is
     * held between the two calls is kept on the server.
     */
    @POST("/api/elev-check/checkPlan/lock/{checkPlanId}/get")
    Observable<AL_NormalPojoResult>
    getLock(@Path("checkPlanId") String checkPlanId);

    /**
     * Release by the same path id as getLock.
     */
    @POST("/api/elev-check/checkPlan/lock/{checkPlanId}/release")
    Observable<AL_NormalPojoResult>
    releaseLock(@Path("checkPlanId") String checkPlanId);

    /**
     * Returns PreCheckInfoBean. startCheckTask takes the same three arguments but returns the raw
     * envelope.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/prepareCheck")
    Observable<AL_NormalPojoResult<PreCheckInfoBean>>
    prepareCheck(@Path("checkPlanId") String checkPlanId,
                 @QueryMap Map<String, String> paramMap,
                 @Body RequestBody body);

    /**
     * Same path id, query map and body shape as prepareCheck.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/startCheck")
    Observable<AL_NormalPojoResult>
    startCheckTask(@Path("checkPlanId") String checkPlanId,
                   @QueryMap Map<String, String> paramMap,
                   @Body RequestBody body);

    /**
     * The Boolean payload is the only result; no body is sent.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/startReform")
    Observable<AL_NormalPojoResult<Boolean>>
    startReform(@Path("checkPlanId") String checkPlanId);

    /**
     * Sign-in and sign-out are separate endpoints with the same body-only signature.
     */
    @POST("/api/elev-check/checkPlan/signIn")
    Observable<AL_NormalPojoResult>
    savePunchYcInData(@Body RequestBody body);

    /**
     * Sign-out; mirrors savePunchYcInData.
     */
    @POST("/api/elev-check/checkPlan/signOut")
    Observable<AL_NormalPojoResult>
    savePunchYcOutData(@Body RequestBody body);

    /**
     * This plan action takes its id as a query value, unlike the path-id plan actions around it.
     */
    @POST("/api/elev-check/checkPlan/rollbackToRunning")
    Observable<AL_NormalPojoResult>
    rollbackToRunningTask(@Query("checkPlanId") String checkPlanId);

    /**
     * Finish by path id, with no body.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/finishCheck")
    Observable<AL_NormalPojoResult>
    finishCheckTask(@Path("checkPlanId") String checkPlanId);

    /**
     * Uses GET with a query id, while pushBwlByAppJx POSTs a body with the id in the path.
     */
    @GET("/api/elev-check/checkPlan/memorandumUploadAPP")
    Observable<AL_NormalPojoResult>
    pushBwlByApp(@Query("checkPlanId") String checkPlanId);

    /**
     * The body carries the content; the plan is addressed through the path.
     */
    @POST("/api/elev-check/checkPlan/doSaveMemo/{checkPlanId}")
    Observable<AL_NormalPojoResult>
    pushBwlByAppJx(@Path("checkPlanId") String checkPlanId,
                   @Body RequestBody body);

    /**
     * verifyPass, verifyReject and verifyStart share the signature path id plus verifyRemark
     * query; a null remark is omitted.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/verifyPass")
    Observable<AL_NormalPojoResult>
    verifyPass(@Path("checkPlanId") String checkPlanId,
               @Query("verifyRemark") String verifyRemark);

    /**
     * Reject counterpart of verifyPass.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/verifyReject")
    Observable<AL_NormalPojoResult>
    verifyReject(@Path("checkPlanId") String checkPlanId,
                 @Query("verifyRemark") String verifyRemark);

    /**
     * Start counterpart; same parameters.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/startVerify")
    Observable<AL_NormalPojoResult>
    verifyStart(@Path("checkPlanId") String checkPlanId,
                @Query("verifyRemark") String verifyRemark);

    /**
     * Returns a String; generateCheckInformPdfBackUp creates the backup, and
     * removeCheckInformPdfBackUp deletes it.
     */
    @GET("/api/elev-check/checkPlan/{checkPlanId}/getCheckInformPdfBackUp")
    Observable<AL_NormalPojoResult<String>>
    getCheckInformPdfBackUp(@Path("checkPlanId") String checkPlanId);

    @POST("/api/elev-check/checkPlan/{checkPlanId}/generateCheckInformPdfBackUp")
    Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>>
    generateCheckInformPdfBackUp(@Path("checkPlanId") String checkPlanId,
                                 @Query("busType") String busType,
                                 @QueryMap Map<String, String> param);

    /**
     * Same path id and busType query as the generate call, on a different action path.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/generateCheckInformPdfBackUpSign")
    Observable<AL_NormalPojoResult>
    refreshBwlAfterSign(@Path("checkPlanId") String checkPlanId,
                        @Query("busType") String busType);

    /**
     * Removal by path id only.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/removeCheckInformPdfBackUp")
    Observable<AL_NormalPojoResult>
    removeCheckInformPdfBackUp(@Path("checkPlanId") String checkPlanId);

    /**
     * Backup info is read by checkLogId, while the start-reform and exit-reform calls below
     * address the plan by path.
     */
    @GET("/api/elev-check/checkBackUp/getByCheckLogId")
    Observable<AL_NormalPojoResult<AL_CheckBackUpPojo>>
    getCheckBackUpInfo(@Query("checkLogId") String checkLogId);

    /**
     * Submits backup info through the body.
     */
    @POST("/api/elev-check/checkBackUp/submit")
    Observable<AL_NormalPojoResult>
    saveCheckBackUpInfo(@Body RequestBody body);

    /**
     * Same busType-plus-map rule as generateCheckInformPdfBackUp, and it returns the same result
     * type.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/saveCheckBackUpInfoAndStartReform")
    Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>>
    saveCheckBackUpInfoAndStartReform(@Path("checkPlanId") String checkPlanId,
                                      @Query("busType") String busType,
                                      @QueryMap Map<String, String> param);

    /**
     * The exit counterpart, with a path id only.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/removeCheckBackUpInfoAndExitReform")
    Observable<AL_NormalPojoResult>
    removeCheckBackUpInfoAndExitReform(@Path("checkPlanId") String checkPlanId);

    /**
     * Removes accept forms by an ids query with headers.
     */
    @POST("/api/elev-market/checkInspection/remove")
    Observable<AL_NormalPojoResult>
    removeAcceptForm(@HeaderMap Map<String, String> headerMap,
                     @Query("ids") String ids);

    /**
     * Returns a String payload for one device.
     */
    @GET("/api/elev-check/checkPlan/getZJDeviceQrCode/{deviceId}")
    Observable<AL_NormalPojoResult<String>>
    getZJDeviceQrCode(@Path("deviceId") String deviceId);


    /**
     * Saves one video record and returns a String; saveVideoRecordRecordList saves many and
     * returns typed records.
     */
    @POST("/api/elev-check/checkLog/videoRecord/save")
    Observable<AL_NormalPojoResult<String>>
    saveVideoRecordRecordPojo(@Body RequestBody body);

    /**
     * Lists video records for a check log.
     */
    @GET("/api/elev-check/checkLog/videoRecord/list")
    Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>>
    getVideoRecordRecordList(@Query("checkLogId") String checkLogId);

    /**
     * Looks up one upload by the pair checkLogId and videoSoleSign; a null in either drops that
     * key.
     */
    @GET("/api/elev-check/checkLog/video/getBySoleSign")
    Observable<AL_NormalPojoResult<LaVideoUploadPojo>>
    getVideoUploadRecordBySoleSign(@Query("checkLogId") String checkLogId,
                                   @Query("videoSoleSign") String videoSoleSign);

    /**
     * All uploads for a check log, as a plain list.
     */
    @GET("/api/elev-check/checkLog/video/listByCheckLogId")
    Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>>
    getVideoUploadRecordList(@Query("checkLogId") String checkLogId);

    /**
     * Three query values; the Boolean answer is the only payload.
     */
    @GET("/api/elev-check/checkLog/video/isMulUploadVideos")
    Observable<AL_NormalPojoResult<Boolean>>
    isMulUploadVideos(@Query("checkLogId") String checkLogId,
                      @Query("userId") String userId,
                      @Query("tenantId") String tenantId);

    /**
     * The Java name and the query key differ; the server only sees videoSm3Sign.
     */
    @GET("/api/elev-check/checkLog/video/isSm3SignExist")
    Observable<AL_NormalPojoResult<Boolean>>
    isVideoHasUpload(@Query("videoSm3Sign") String videoSm3Sign);

    /**
     * List variant of the record save.
     */
    @POST("/api/elev-check/checkLog/videoRecord/saveList")
    Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>>
    saveVideoRecordRecordList(@Body RequestBody body);

    /**
     * Saves an upload record through a body.
     */
    @POST("/api/elev-check/checkLog/video/save")
    Observable<AL_NormalPojoResult>
    saveVideoUploadRecord(@Body RequestBody body);

    /**
     * A POST with two query values and no body.
     */
    @POST("/api/elev-check/checkLog/updateToolNumId")
    Observable<AL_NormalPojoResult>
    updateToolBoxNumId(@Query("checkLogId") String checkLogId,
                       @Query("toolNumId") String toolNumId);

    /**
     * Mixes a query value with multipart parts; the part rules are the same as for the other
     * upload methods.
     */
    @POST("/api/elev-file/file/uploadCalibartion")
    @Multipart
    Observable<AL_NormalPojoResult>
    uploadCalibartion(@Query("type") String type,
                      @PartMap Map<String, RequestBody> param
    );

    /**
     * The reply is a String, unlike the uploads that return LaAttachmentPojo.
     */
    @POST("/api/elev-file/file/uploadToTemp")
    @Multipart
    Observable<AL_NormalPojoResult<String>>
    uploadToTmp(@Query("tenantId") String tenantId,
                @PartMap Map<String, RequestBody> param
    );

    /**
     * Takes no arguments; the user is resolved from whatever the request carries.
     */
    @GET("/api/elev-system/user/info")
    Observable<AL_NormalPojoResult<AL_UserPojo>>
    getUserInfo();

    /**
     * Both values go as query pairs on a POST, and checkDocIds is a single string.
     */
    @POST("/api/elev-market/checkDocMng/conformityFileUploadList")
    Observable<AL_NormalPojoResult>
    pushApplyCdiInfo(@HeaderMap Map<String, String> headerMap,
                     @Query("checkDocIds") String checkDocIds,
                     @Query("checkType") String checkType);

    /**
     * isAutoReceive is a boxed Boolean, so null omits it, while true or false is sent as text.
     */
    @POST("/api/elev-market/checkDocMng/jxAutoApply")
    Observable<AL_NormalPojoResult>
    pushApplyJxAutoInfo(@HeaderMap Map<String, String> headerMap,
                        @Query("checkDocId") String checkDocId,
                        @Query("isAutoReceive") Boolean isAutoReceive);

    /**
     * The four updates below share the headers-plus-body signature on different checkDocMng paths.
     */
    @POST("/api/elev-market/checkDocMng/updateComplianceNo")
    Observable<AL_NormalPojoResult>
    saveApplyCdiInfo(@HeaderMap Map<String, String> headerMap,
                     @Body RequestBody body);

    /**
     * Updates one field group; same signature as the others.
     */
    @POST("/api/elev-market/checkDocMng/updatePushedLinkMan")
    Observable<AL_NormalPojoResult>
    saveApplyPushInfo(@HeaderMap Map<String, String> headerMap,
                      @Body RequestBody body);

    /**
     * Mail update with the shared signature.
     */
    @POST("/api/elev-market/checkDocMng/updateMail")
    Observable<AL_NormalPojoResult>
    saveApplyMailInfo(@HeaderMap Map<String, String> headerMap,
                      @Body RequestBody body);

    /**
     * Platform-info update with the shared signature.
     */
    @POST("/api/elev-market/checkDocMng/updateSupPlatformInfo")
    Observable<AL_NormalPojoResult>
    saveApplyJxAutoInfo(@HeaderMap Map<String, String> headerMap,
                        @Body RequestBody body);


    /**
     * Saves a follow-up entry; getApplyFollowListData reads them back from the same {checkDocId}
     * prefix.
     */
    @POST("/api/elev-market/checkDocMng/follow/{checkDocId}/save")
    Observable<AL_NormalPojoResult>
    saveApplyFollow(@Path("checkDocId") String checkDocId,
                    @HeaderMap Map<String, String> headerMap,
                    @Body RequestBody body);

    /**
     * Returns follow entries as a plain list.
     */
    @GET("/api/elev-market/checkDocMng/follow/{checkDocId}/list")
    Observable<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>>
    getApplyFollowListData(@Path("checkDocId") String checkDocId,
                           @HeaderMap Map<String, String> headerMap);

    /**
     * Same path as getCheckerListConfirmed, which adds a query map; without the map, the server
     * applies no extra filter.
     */
    @GET("/api/elev-check/planotherby/{checkPlanId}/list")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>>
    getAllLockStatus(@Path("checkPlanId") String checkPlanId);

    /**
     * Both the target and the new status are path segments, so neither may be null.
     */
    @POST("/api/elev-check/planotherby/updateLock/{planOtherBy}/{status}")
    Observable<AL_NormalPojoResult>
    updateLockStatus(@Path("planOtherBy") String planOtherBy,
                     @Path("status") String status);

    /**
     * Reads one tenant by query id.
     */
    @GET("/api/elev-system/sys/tenant-id")
    Observable<AL_NormalPojoResult<AL_TenantPojo>>
    getTenantInfo(@Query("tenantId") String tenantId);

    /**
     * Returns users for market roles, filtered by the map.
     */
    @GET("/api/elev-system/user/marketUser-list")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>>
    getMarkPersonListData(@QueryMap Map<String, String> paramMap);

    /**
     * Two query values; a null date is omitted rather than sent empty.
     */
    @GET("/api/elev-system/user/checkBy-list")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>>
    getCheckPersonListData(@Query("deptName") String deptName,
                           @Query("date") String date);

    /**
     * Two query values on a POST with no body.
     */
    @POST("/api/elev-check/checkPlan/updateDetailCheckBy")
    Observable<AL_NormalPojoResult>
    updateDetailCheckBy(@Query("checkPlanDetailId") String checkPlanDetailId,
                        @Query("checkBy") String checkBy
    );

    /**
     * Filters users by a role alias query value.
     */
    @GET("/api/elev-system/user/user-list-by-role")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>>
    getUserListByRoleAlias(@Query("roleAlias") String roleAlias);

    /**
     * Shares its path with getAllLockStatus but returns the same element type after extra query
     * filtering.
     */
    @GET("/api/elev-check/planotherby/{checkPlanId}/list")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>>
    getCheckerListConfirmed(@Path("checkPlanId") String checkPlanId,
                            @QueryMap Map<String, String> param);

    /**
     * Reads full form detail by path id.
     */
    @GET("/api/elev-market/checkDocMng/{checkDocId}/appDetail")
    Observable<AL_NormalPojoResult<ApplyFormDetailBean>>
    getApplyFormDetail(@Path("checkDocId") String checkDocId);

    /**
     * isSubmit is a primitive boolean, so it is sent on every call as isSubmit=true or
     * isSubmit=false and cannot be omitted.
     */
    @POST("/api/elev-market/checkDocMng/save")
    Observable<AL_NormalPojoResult>
    saveApplyFormData(@HeaderMap Map<String, String> headerMap,
                      @Body RequestBody body,
                      @Query("isSubmit") boolean isSubmit);

    /**
     * Removes forms by an ids query, the same pattern as the other remove endpoints.
     */
    @POST("/api/elev-market/checkDocMng/remove")
    Observable<AL_NormalPojoResult>
    deleteApplyFormData(@HeaderMap Map<String, String> headerMap,
                        @Query("ids") String ids);

    /**
     * The area code picks the target through the path, and the body carries the task data.
     */
    @POST("/api/elev-interfaces/crawlerScheduler/pushTask/{areaCode}")
    Observable<AL_NormalPojoResult>
    loadApplyFormInfoFromSupervise(@Path("areaCode") String areaCode,
                                   @Body RequestBody body);

    /**
     * Returns a Boolean for a deviceIds string.
     */
    @GET("/api/elev-market/checkDocMng/isExistsByDeviceWithNoChecking")
    Observable<AL_NormalPojoResult<Boolean>>
    canAddApplyForm(@Query("deviceIds") String deviceIds);

    /**
     * Returns checkers as person-list records, unlike getCheckerListConfirmed.
     */
    @GET("/api/elev-check/checkPlan/{checkPlanId}/getAssignCheckByList")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>>
    getCheckerListAssigned(@Path("checkPlanId") String checkPlanId,
                           @QueryMap Map<String, String> param);

    /**
     * Posts chosen appendixes for a plan.
     */
    @POST("/api/elev-check/checkPlan/{checkPlanId}/chooseAppendixes")
    Observable<AL_NormalPojoResult>
    submitAppendixes(@Path("checkPlanId") String checkPlanId,
                     @Body RequestBody body);

    /**
     * Returns the size as a String payload, not a number.
     */
    @GET("/api/elev-check/checkPlan/getCheckPlanVideoFileSize/{checkPlanId}")
    Observable<AL_NormalPojoResult<String>>
    getCheckPlanVideoFileSize(@Path("checkPlanId") String checkPlanId);

    @GET
    @Streaming
    Observable<ResponseBody>
    doFileLoadExternal(@HeaderMap Map<String, String> headersMap,
                       @Url String networkFileUrl);

    /**
     * Looks up one record by hatCode.
     */
    @GET("/api/elev-system/userhat/getByHatCode")
    Observable<AL_NormalPojoResult<LaUserHatPojo>>
    getHatByHatCode(@Query("hatCode") String hatCode);

    /**
     * Returns all records as a plain list.
     */
    @GET("/api/elev-system/userhat/list")
    Observable<AL_NormalPojoResult<List<LaUserHatPojo>>>
    getUserHatList();

    /**
     * Saves a record through a body.
     */
    @POST("/api/elev-system/userhat/save")
    Observable<AL_NormalPojoResult>
    saveHatInfo(@Body RequestBody body);

    /**
     * Returns identity records for one department.
     */
    @GET("/api/elev-system/user/getUserIdentityByDeptId/{deptId}")
    Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>>
    getUserIdentityByDeptId(@Path("deptId") String deptId);

    /**
     * Returns regions for a tenant in the path; the element type is the same as in getDeptTree.
     */
    @GET("/api/elev-system/dept/{tenantId}/checkDept")
    Observable<AL_NormalPojoResult<List<AL_RegionPojo>>>
    getDeptCheckList(@Path("tenantId") String tenantId);

    /**
     * Both the user and the code go as query values on a POST with no body.
     */
    @POST("/api/elev-system/sys/updateUserHatCode")
    Observable<AL_NormalPojoResult>
    updateUserHatCode(@Query("userId") String userId,
                      @Query("hatCode") String hatCode);
}
