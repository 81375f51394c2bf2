/*
 * Holds the whole state of a check-task detail page in one Serializable object: the report
 * template, the task, the device, the check log and backup, two lookup maps, and the lists that
 * fill the page's sections and bottom buttons. Role, lock, verify, reform and template flags are
 * not stored here; they are read through a lazily created CheckDetailStatusPojo, which
 * initStatusByIntent or initStatusByCheckPlanAndTemp fills. Several of those flags return false
 * until their mode flag is on. Most getters replace a null field with an empty object or
 * collection before returning it. List and map setters copy entries into the held container, while
 * single-object setters ignore a null argument.
 */
package com.project.bmp_liftSite.pagePojo;

import android.content.Intent;

import com.project.bmp_z_comm.app.check.pojo.CheckDetailStatusPojo;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Under Java serialization, every non-transient field's runtime type must itself be serializable,
 * or writing this object throws NotSerializableException.
 */
public class CheckTaskDetailPagePojoLfs implements Serializable {
    private AL_ReportTemplatePojo templatePojo;//模板
    /**
     * Has no initializer and is read only through getDetailStatusPojo, which creates it on first
     * use.
     */
    private CheckDetailStatusPojo detailStatusPojo;//页面状态
    /**
     * Starts at 2 and changes only through setDeviceSpecies; this class only stores and returns
     * it.
     */
    private int deviceSpecies = 2;//设备类别

    /**
     * 任务关键信息 begin
     */
    private String reportTemplateVersion = "";//细则版本
    private AL_CheckPlanPojo checkPlanPojo = new AL_CheckPlanPojo();//任务
    private AL_DeviceLgdPojo devicePojo = AL_DeviceLgdPojo.getNewInstance();
    private AL_CheckLogPojo checkLog = new AL_CheckLogPojo();//检验记录
    /**
     * Null means no backup is held; isTaskBackUpValid also requires a non-blank id, and
     * getCheckBackUp does not create one.
     */
    private AL_CheckBackUpPojo checkBackUp = null;//任务备份
    /**
     * 任务关键信息 end
     * **/

    /**
     * 绑定POJO  begin
     * **/
    private Map<String, Object> mGlobalBindPojoMap = new HashMap<>();//绑定表 属性 -> pojo 便于取用数据
    private Map<String, AL_SpecialItemPojo> specialMap = new HashMap<>();//特殊属性集合
    /**
     * 绑定POJO end
     * **/

    /**
     * 所有动态填充条目 begin
     * ***/
    private ArrayList<AL_ReportAnnotationPojo> reportAnnotationList = new ArrayList<>();
    /**
     * Group list for one page section; setDynamicListTwo fills a separate list, so the two never
     * share entries through this class.
     */
    private ArrayList<AL_PageGroupPojo> dynamicListOne = new ArrayList<>();//一区
    private ArrayList<CheckDetailPojo> checkDetailList = new ArrayList<>();//检验项
    private ArrayList<AL_PageGroupPojo> dynamicListTwo = new ArrayList<>();//二区
    private ArrayList<CheckLayerPojo> checkLayerList = new ArrayList<>();//所有层
    /**
     * Kept apart from checkLayerList; setting one list leaves the other untouched.
     */
    private ArrayList<CheckLayerPojo> checkLayerNoList = new ArrayList<>();//抽查层
    private ArrayList<AL_ChooseListPojo> evnConfirmResultList = new ArrayList<>();//环境条件确认
    private ArrayList<AL_ChooseListPojo> toolConfirmResultList = new ArrayList<>();//使用工器具确认
    private ArrayList<AL_PageItemPojo<AL_CheckLogPojo>> completeInfoList = new ArrayList<>();//资料提供情况
    private ArrayList<AL_ChooseListPojo> cngConfirmList = new ArrayList<>();//存在问题确认
    private ArrayList<AL_ChooseListPojo> cngResultList = new ArrayList<>();//存在问题告知
    /**
     * A list of lists. The setter copies only the outer level, so the inner lists stay shared with
     * whoever passed them in.
     */
    private ArrayList<ArrayList<AL_TableInputPojo<AL_CheckFlexTablePojo>>> annexTwoList = new ArrayList<>();//抽样检验
    private ArrayList<LaFilePojo> witnessDataUploadFiles = new ArrayList<>();//试验证明文件
    /**
     * getLastVideoRecordUploadPojo reads the last element of this list.
     */
    private ArrayList<LaVideoUploadPojo> videoRecordUploadList = new ArrayList<>();//录像记录列表
    /**
     * The choose flag lives on each device, and initVideoDeviceChoose may set it on the first
     * entry.
     */
    private ArrayList<VideoDevicePojoBase> videoDeviceList = new ArrayList<>();//视频设备列表

    //底部按钮
    private ArrayList<AL_AppBtnPojo> operateBtnPojoList = new ArrayList<>();//操作按钮
    /**
     * 所有动态填充条目 end
     * ***/

    private CheckDetailStatusPojo getDetailStatusPojo() {
        // Creating the status object on first use lets every flag query below run before any init
        // call; until then, answers come from a fresh CheckDetailStatusPojo.
        if (detailStatusPojo == null) {
            detailStatusPojo = new CheckDetailStatusPojo();
        }
        return detailStatusPojo;
    }

    /**
     * 基础判断 begin
     * **/
    public ArrayList<ArrayList<AL_TableInputPojo<AL_CheckFlexTablePojo>>> getAnnexTwoList() {
        // Same lazy pattern as every list getter: a null field becomes an empty list, and the held
        // list itself is returned, so a caller's edits change this object's state directly.
        if (annexTwoList == null) {
            annexTwoList = new ArrayList<>();
        }
        return annexTwoList;
    }

    public AL_CheckBackUpPojo getCheckBackUp() {
        // Unlike the other object getters, this one returns null when no backup has been set.
        return checkBackUp;
    }

    public ArrayList<CheckDetailPojo> getCheckDetailList() {
        if (checkDetailList == null) {
            checkDetailList = new ArrayList<>();
        }
        // The returned list is the one the setter refills, so a reference obtained earlier sees
        // later setCheckDetailList contents.
        return checkDetailList;
    }

    public ArrayList<CheckLayerPojo> getCheckLayerList() {
        if (checkLayerList == null) {
            checkLayerList = new ArrayList<>();
        }
        return checkLayerList;
    }

    public ArrayList<CheckLayerPojo> getCheckLayerNoList() {
        if (checkLayerNoList == null) {
            checkLayerNoList = new ArrayList<>();
        }
        return checkLayerNoList;
    }

    public AL_CheckLogPojo getCheckLog() {
        if (checkLog == null) {
            checkLog = new AL_CheckLogPojo();
        }
        // Never returns null; setCheckLog can replace the instance, so callers holding the old
        // reference do not see the new log.
        return checkLog;
    }

    public AL_CheckPlanPojo getCheckPlanPojo() {
        if (checkPlanPojo == null) {
            checkPlanPojo = new AL_CheckPlanPojo();
        }
        // Never returns null, even before setCheckPlanPojo is called; an empty AL_CheckPlanPojo
        // stands in.
        return checkPlanPojo;
    }

    public ArrayList<AL_ChooseListPojo> getCngConfirmList() {
        if (cngConfirmList == null) {
            cngConfirmList = new ArrayList<>();
        }
        return cngConfirmList;
    }

    public ArrayList<AL_ChooseListPojo> getCngResultList() {
        if (cngResultList == null) {
            cngResultList = new ArrayList<>();
        }
        return cngResultList;
    }

    public ArrayList<AL_PageItemPojo<AL_CheckLogPojo>> getCompleteInfoList() {
        if (completeInfoList == null) {
            completeInfoList = new ArrayList<>();
        }
        return completeInfoList;
    }

    public AL_DeviceLgdPojo getDevicePojo() {
        if (devicePojo == null) {
            // Uses the getNewInstance factory, the same one used by the field initializer, rather
            // than a constructor.
            devicePojo = AL_DeviceLgdPojo.getNewInstance();
        }
        return devicePojo;
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public ArrayList<AL_PageGroupPojo> getDynamicListOne() {
        if (dynamicListOne == null) {
            dynamicListOne = new ArrayList<>();
        }
        return dynamicListOne;
    }

    public ArrayList<AL_PageGroupPojo> getDynamicListTwo() {
        if (dynamicListTwo == null) {
            dynamicListTwo = new ArrayList<>();
        }
        return dynamicListTwo;
    }

    public ArrayList<AL_ChooseListPojo> getEvnConfirmResultList() {
        if (evnConfirmResultList == null) {
            evnConfirmResultList = new ArrayList<>();
        }
        return evnConfirmResultList;
    }

    public Map<String, Object> getGlobalBindPojoMap() {
        if (mGlobalBindPojoMap == null) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        return mGlobalBindPojoMap;
    }

    /**
     * Returns the newest entry by position; with entries A, B, C it returns C, and with an empty
     * list it returns null.
     */
    public LaVideoUploadPojo getLastVideoRecordUploadPojo() {
        if (getVideoRecordUploadList() == null) {
            return null;
        } else if (getVideoRecordUploadList().isEmpty()) {
            return null;
        }

        // size() - 1 is a valid index here only because the empty case has already returned.
        return getVideoRecordUploadList().get(getVideoRecordUploadList().size() - 1);
    }

    public String getLockedNameOther() {
        // When lock mode is off, this returns an empty string whatever the status holds. Otherwise
        // it returns the status value passed through LbStrUtil.toValidStr.
        if (!isLockModeOpen()) {
            return "";
        }
        return LbStrUtil.toValidStr(getDetailStatusPojo().getLockedNameOther());
    }

    public ArrayList<AL_AppBtnPojo> getOperateBtnPojoList() {
        if (operateBtnPojoList == null) {
            operateBtnPojoList = new ArrayList<>();
        }
        return operateBtnPojoList;
    }

    public String getPersonCheckName() {
        // Not gated on any mode; this is the status object's value as is.
        return getDetailStatusPojo().getPersonCheckName();
    }

    public String getPersonVerifyName() {
        return getDetailStatusPojo().getPersonVerifyName();
    }

    public ArrayList<AL_ReportAnnotationPojo> getReportAnnotationList() {
        if (reportAnnotationList == null) {
            reportAnnotationList = new ArrayList<>();
        }
        return reportAnnotationList;
    }

    public String getReportTemplateVersion() {
        return reportTemplateVersion;
    }

    public Map<String, AL_SpecialItemPojo> getSpecialMap() {
        if (specialMap == null) {
            specialMap = new HashMap<>();
        }
        return specialMap;
    }

    public AL_ReportTemplatePojo getTemplatePojo() {
        if (templatePojo == null) {
            templatePojo = new AL_ReportTemplatePojo();
        }
        return templatePojo;
    }

    public ArrayList<AL_ChooseListPojo> getToolConfirmResultList() {
        if (toolConfirmResultList == null) {
            toolConfirmResultList = new ArrayList<>();
        }
        return toolConfirmResultList;
    }

    public VideoDevicePojoBase getVideoDeviceChoose() {
        // Not a plain read: initVideoDeviceChoose can set the choose flag on the first device, so
        // calling this getter may change the list.
        return initVideoDeviceChoose();
    }

    public VideoDevicePojoBase getVideoDeviceHat() {
        // Returns the first non-null device that VideoDeviceUtil.isHat accepts, in list order; an
        // empty list or no match gives null.
        if (getVideoDeviceList().isEmpty()) {
            return null;
        }

        for (VideoDevicePojoBase videoDevicePojoBase : getVideoDeviceList()) {
            // Null entries are skipped so isHat is never handed null.
            if (videoDevicePojoBase == null) {
                continue;
            }

            if (VideoDeviceUtil.isHat(videoDevicePojoBase)) {
                return videoDevicePojoBase;
            }
        }

        return null;
    }

    public ArrayList<VideoDevicePojoBase> getVideoDeviceList() {
        if (videoDeviceList == null) {
            videoDeviceList = new ArrayList<>();
        }
        return videoDeviceList;
    }

    public ArrayList<LaVideoUploadPojo> getVideoRecordUploadList() {
        if (videoRecordUploadList == null) {
            videoRecordUploadList = new ArrayList<>();
        }
        return videoRecordUploadList;
    }

    public ArrayList<LaFilePojo> getWitnessDataUploadFiles() {
        if (witnessDataUploadFiles == null) {
            witnessDataUploadFiles = new ArrayList<>();
        }
        return witnessDataUploadFiles;
    }

    public void initStatusByCheckPlanAndTemp(AL_CheckPlanPojo checkPlanPojo, AL_ReportTemplatePojo templatePojo, boolean justForBaseInfo) {
        // Passes the arguments straight to the status object. The held checkPlanPojo and
        // templatePojo fields are not set by this call, so setCheckPlanPojo and setTemplatePojo
        // are separate steps.
        getDetailStatusPojo().initStatusByCheckPlanAndTemp(checkPlanPojo, templatePojo, justForBaseInfo);
    }

    public void initStatusByIntent(Intent intent) {
        // Status flags are read from the Intent by the status object; no list or object field here
        // is touched.
        getDetailStatusPojo().initByIntent(intent);
    }

    public VideoDevicePojoBase initVideoDeviceChoose() {
        // An empty list returns null at once, so the index 0 access below only runs when at least
        // one entry exists.
        if (getVideoDeviceList().isEmpty()) {
            return null;
        }

        for (VideoDevicePojoBase videoDevicePojoBase : getVideoDeviceList()) {
            // The first chosen device wins and later chosen ones are ignored; for [A, B chosen, C
            // chosen] this returns B.
            if (videoDevicePojoBase != null && videoDevicePojoBase.isChoose()) {
                return videoDevicePojoBase;
            }
        }

        //没有已选设备时默认选中第一个
        if (getVideoDeviceList().get(0) == null) {
            // If the first entry is null, nothing is marked and null is returned, even when later
            // entries are non-null devices.
            return null;
        }

        // Side effect: the first device becomes chosen, so the next call returns it from the loop
        // above without marking again.
        getVideoDeviceList().get(0).setChoose(true);
        return getVideoDeviceList().get(0);
    }

    public boolean isCheckPlanValid() {
        // Only negative ids fail, so a plan id of 0 counts as valid; a default AL_CheckPlanPojo
        // passes or fails according to its own default id.
        return getCheckPlanPojo() != null && getCheckPlanPojo().getCheckPlanId() >= 0;
    }

    public boolean isComplex() {
        return getDetailStatusPojo().isComplex();
    }

    public boolean isDeviceValid() {
        // The id is tested for null before the >= 0 comparison, because comparing a null boxed id
        // would throw NullPointerException on unboxing.
        return getDevicePojo() != null && getDevicePojo().getDeviceId() != null && getDevicePojo().getDeviceId() >= 0;
    }

    public boolean isFirst() {
        return getDetailStatusPojo().isFirst();
    }

    public boolean isItemEdit() {
        return getDetailStatusPojo().isItemEdit();
    }

    public boolean isItemGroupModeOpen() {
        return getDetailStatusPojo().isItemGroupModeOpen();
    }

    public boolean isItemGroupShowMine() {
        // Gated on group mode: with the mode off this returns false even if the stored show-mine
        // flag is true, and setItemGroupShowMine still stores that flag.
        if (!isItemGroupModeOpen()) {
            return false;
        }
        return getDetailStatusPojo().isItemGroupShowMine();
    }

    public boolean isJc() {
        return getDetailStatusPojo().isJc();
    }

    public boolean isJcSelf() {
        return getDetailStatusPojo().isJcSelf();
    }

    public boolean isLockBySingle() {
        if (!isLockModeOpen()) {
            return false;
        }
        return getDetailStatusPojo().isLockBySingle();
    }

    public boolean isLockModeOpen() {
        return getDetailStatusPojo().isLockModeOpen();
    }

    public boolean isLocked() {
        // With lock mode off, nothing counts as locked. With lock-by-single on, either the current
        // or the other lock is enough. With it off, only the current lock counts, so isLockedOther
        // true on its own gives false.
        if (!isLockModeOpen()) {
            return false;
        }

        if (isLockBySingle()) {
            return isLockedCur() || isLockedOther();
        } else {
            return isLockedCur();
        }
    }

    public boolean isLockedCur() {
        // Repeats the mode gate so a direct call agrees with isLocked when lock mode is off.
        if (!isLockModeOpen()) {
            return false;
        }
        return getDetailStatusPojo().isLockedCur();
    }

    public boolean isLockedOther() {
        // Same gate: the other-lock flag from the status is ignored while lock mode is off.
        if (!isLockModeOpen()) {
            return false;
        }
        return getDetailStatusPojo().isLockedOther();
    }

    public boolean isNeedRecheck() {
        return getDetailStatusPojo().isNeedRecheck();
    }

    public boolean isNewLawsSzze() {
        return getDetailStatusPojo().isNewLawsSzze();
    }

    public boolean isPageEdit() {
        return getDetailStatusPojo().isPageEdit();
    }

    public boolean isPersonCheck() {
        // True for either the main or the vice role; both come from the status object.
        return isPersonMain() || isPersonVice();
    }

    public boolean isPersonCheckOnly() {
        // A checker who is also a verifier is excluded; main true with verify true gives false.
        return isPersonCheck() && !isPersonVerify();
    }

    public boolean isPersonMain() {
        return getDetailStatusPojo().isPersonMain();
    }

    public boolean isPersonReform() {
        return getDetailStatusPojo().isPersonReform();
    }

    public boolean isPersonVerify() {
        return getDetailStatusPojo().isPersonVerify();
    }

    public boolean isPersonVerifyOnly() {
        // Only the vice role is excluded: someone who is main and verify still counts as
        // verify-only, while vice plus verify gives false.
        return isPersonVerify() && !isPersonVice();
    }

    public boolean isPersonVice() {
        return getDetailStatusPojo().isPersonVice();
    }

    public boolean isReformModeOpen() {
        return getDetailStatusPojo().isReformModeOpen();
    }

    public boolean isReformMust() {
        // Reform is never required while reform mode is off, whatever the status holds.
        if (!isReformModeOpen()) {
            return false;
        }
        return getDetailStatusPojo().isReformMust();
    }

    public boolean isTaskBackUpValid() {
        // Reads the field directly, so it never creates a backup; it needs a held backup whose id
        // passes LbStrUtil.isNotBlank.
        return checkBackUp != null && LbStrUtil.isNotBlank(checkBackUp.getId());
    }

    public boolean isTempCanUploadAttachment() {
        return getDetailStatusPojo().isTempCanUploadAttachment();
    }

    public boolean isTempCanUploadGzsImg() {
        return getDetailStatusPojo().isTempCanUploadGzsImg();
    }

    public boolean isTempVideo() {
        return getDetailStatusPojo().isTempVideo();
    }

    public boolean isTempVideoPit() {
        return getDetailStatusPojo().isTempVideoPit();
    }

    public boolean isVerifyModeOpen() {
        return getDetailStatusPojo().isVerifyModeOpen();
    }

    public boolean isVerifyReportByCheck() {
        // Both verify-report flags return false while verify mode is off.
        if (!isVerifyModeOpen()) {
            return false;
        }
        return getDetailStatusPojo().isVerifyReportByCheck();
    }

    public boolean isVerifyReportByVerify() {
        if (!isVerifyModeOpen()) {
            return false;
        }

        return getDetailStatusPojo().isVerifyReportByVerify();
    }

    public boolean isVideoEdit() {
        return getDetailStatusPojo().isVideoEdit();
    }
    /**
     * 基础判断 end
     * **/
    /**
     * 数据填充 begin
     * **/
    public void setAnnexTwoList(ArrayList<ArrayList<AL_TableInputPojo<AL_CheckFlexTablePojo>>> annexTwoList) {
        // Copies the argument's entries into the held list instead of storing the reference, so a
        // list obtained earlier from getAnnexTwoList reflects the new contents. A null argument
        // leaves the list empty.
        if (this.annexTwoList == null) {
            this.annexTwoList = new ArrayList<>();
        }
        // clear() runs before addAll, so passing the held list itself empties it before the copy
        // and leaves it empty.
        this.annexTwoList.clear();
        if (annexTwoList != null) {
            this.annexTwoList.addAll(annexTwoList);
        }
    }

    public void setCheckBackUp(AL_CheckBackUpPojo checkBackUp) {
        // Stores null as well, which makes getCheckBackUp return null and isTaskBackUpValid false.
        this.checkBackUp = checkBackUp;
    }

    public void setCheckDetailList(ArrayList<CheckDetailPojo> checkDetailList) {
        if (this.checkDetailList == null) {
            this.checkDetailList = new ArrayList<>();
        }
        this.checkDetailList.clear();
        if (checkDetailList != null) {
            this.checkDetailList.addAll(checkDetailList);
        }
    }

    public void setCheckLayerList(ArrayList<CheckLayerPojo> checkLayerList) {
        if (this.checkLayerList == null) {
            this.checkLayerList = new ArrayList<>();
        }
        this.checkLayerList.clear();
        if (checkLayerList != null) {
            this.checkLayerList.addAll(checkLayerList);
        }
    }

    public void setCheckLayerNoList(ArrayList<CheckLayerPojo> checkLayerNoList) {
        if (this.checkLayerNoList == null) {
            this.checkLayerNoList = new ArrayList<>();
        }
        this.checkLayerNoList.clear();
        if (checkLayerNoList != null) {
            this.checkLayerNoList.addAll(checkLayerNoList);
        }
    }

    public void setCheckLog(AL_CheckLogPojo checkLog) {
        // The null guard only restores a missing log. A null argument keeps the current log, while
        // a non-null argument replaces the reference, and the caller's later changes show through
        // getCheckLog.
        if (this.checkLog == null) {
            this.checkLog = new AL_CheckLogPojo();
        }
        if (checkLog != null) {
            this.checkLog = checkLog;
        }
    }

    public void setCheckPlanPojo(AL_CheckPlanPojo checkPlanPojo) {
        // Same rule as setCheckLog: null keeps the current plan, and anything else is stored by
        // reference.
        if (this.checkPlanPojo == null) {
            this.checkPlanPojo = new AL_CheckPlanPojo();
        }
        if (checkPlanPojo != null) {
            this.checkPlanPojo = checkPlanPojo;
        }
    }

    public void setCngConfirmList(ArrayList<AL_ChooseListPojo> cngConfirmList) {
        if (this.cngConfirmList == null) {
            this.cngConfirmList = new ArrayList<>();
        }
        this.cngConfirmList.clear();
        if (cngConfirmList != null) {
            this.cngConfirmList.addAll(cngConfirmList);
        }
    }

    public void setCngResultList(ArrayList<AL_ChooseListPojo> cngResultList) {
        if (this.cngResultList == null) {
            this.cngResultList = new ArrayList<>();
        }
        this.cngResultList.clear();
        if (cngResultList != null) {
            this.cngResultList.addAll(cngResultList);
        }
    }

    public void setCompleteInfoList(ArrayList<AL_PageItemPojo<AL_CheckLogPojo>> completeInfoList) {
        if (this.completeInfoList == null) {
            this.completeInfoList = new ArrayList<>();
        }
        this.completeInfoList.clear();
        if (completeInfoList != null) {
            this.completeInfoList.addAll(completeInfoList);
        }
    }

    public void setDevicePojo(AL_DeviceLgdPojo devicePojo) {
        // Null is ignored and the current device is kept; a non-null device is stored by
        // reference.
        if (devicePojo != null) {
            this.devicePojo = devicePojo;
        }
    }

    public void setDeviceSpecies(int deviceSpecies) {
        // Stored without any range check.
        this.deviceSpecies = deviceSpecies;
    }

    public void setDynamicListOne(ArrayList<AL_PageGroupPojo> dynamicListOne) {
        if (this.dynamicListOne == null) {
            this.dynamicListOne = new ArrayList<>();
        }
        this.dynamicListOne.clear();
        if (dynamicListOne != null) {
            this.dynamicListOne.addAll(dynamicListOne);
        }
    }

    public void setDynamicListTwo(ArrayList<AL_PageGroupPojo> dynamicListTwo) {
        if (this.dynamicListTwo == null) {
            this.dynamicListTwo = new ArrayList<>();
        }
        this.dynamicListTwo.clear();
        if (dynamicListTwo != null) {
            this.dynamicListTwo.addAll(dynamicListTwo);
        }
    }

    public void setEvnConfirmResultList(ArrayList<AL_ChooseListPojo> evnConfirmResultList) {
        if (this.evnConfirmResultList == null) {
            this.evnConfirmResultList = new ArrayList<>();
        }
        this.evnConfirmResultList.clear();
        if (evnConfirmResultList != null) {
            this.evnConfirmResultList.addAll(evnConfirmResultList);
        }
    }

    public void setGlobalBindPojoMap(Map<String, Object> mGlobalBindPojoMap) {
        if (this.mGlobalBindPojoMap == null) {
            this.mGlobalBindPojoMap = new HashMap<>();
        }
        // Entries are copied with putAll after clear(). Keys are replaced, but the value objects
        // stay shared with the caller's map, and null leaves this map empty.
        this.mGlobalBindPojoMap.clear();
        if (mGlobalBindPojoMap != null) {
            this.mGlobalBindPojoMap.putAll(mGlobalBindPojoMap);
        }
    }

    public void setItemGroupShowMine(boolean itemGroupShowMine) {
        // Stores the flag even while group mode is off; isItemGroupShowMine ignores it until the
        // mode is on.
        getDetailStatusPojo().setItemGroupShowMine(itemGroupShowMine);
    }

    public void setOperateBtnPojoList(ArrayList<AL_AppBtnPojo> operateBtnPojoList) {
        if (this.operateBtnPojoList == null) {
            this.operateBtnPojoList = new ArrayList<>();
        }
        this.operateBtnPojoList.clear();
        if (operateBtnPojoList != null) {
            this.operateBtnPojoList.addAll(operateBtnPojoList);
        }
    }

    public void setReportAnnotationList(ArrayList<AL_ReportAnnotationPojo> reportAnnotationList) {
        if (this.reportAnnotationList == null) {
            this.reportAnnotationList = new ArrayList<>();
        }
        this.reportAnnotationList.clear();
        if (reportAnnotationList != null) {
            this.reportAnnotationList.addAll(reportAnnotationList);
        }
    }

    public void setReportTemplateVersion(String reportTemplateVersion) {
        // No null guard here, unlike the object setters; null is stored and later returned by
        // getReportTemplateVersion.
        this.reportTemplateVersion = reportTemplateVersion;
    }

    public void setSpecialMap(Map<String, AL_SpecialItemPojo> specialMap) {
        if (this.specialMap == null) {
            this.specialMap = new HashMap<>();
        }
        // Same copy rule as setGlobalBindPojoMap; the caller keeps its own map, and the
        // AL_SpecialItemPojo values are shared.
        this.specialMap.clear();
        if (specialMap != null) {
            this.specialMap.putAll(specialMap);
        }
    }

    public void setTemplatePojo(AL_ReportTemplatePojo templatePojo) {
        // A null argument keeps the current template, or a fresh AL_ReportTemplatePojo if the
        // field was null.
        if (this.templatePojo == null) {
            this.templatePojo = new AL_ReportTemplatePojo();
        }
        if (templatePojo != null) {
            this.templatePojo = templatePojo;
        }
    }

    public void setToolConfirmResultList(ArrayList<AL_ChooseListPojo> toolConfirmResultList) {
        if (this.toolConfirmResultList == null) {
            this.toolConfirmResultList = new ArrayList<>();
        }
        this.toolConfirmResultList.clear();
        if (toolConfirmResultList != null) {
            this.toolConfirmResultList.addAll(toolConfirmResultList);
        }
    }

    public void setVideoDeviceList(ArrayList<VideoDevicePojoBase> videoDeviceList) {
        if (this.videoDeviceList == null) {
            this.videoDeviceList = new ArrayList<>();
        }
        // The choose flags travel with the device objects, so after a replacement
        // initVideoDeviceChoose picks from whatever flags the new entries carry.
        this.videoDeviceList.clear();
        if (videoDeviceList != null) {
            this.videoDeviceList.addAll(videoDeviceList);
        }
    }

    public void setVideoRecordUploadList(ArrayList<LaVideoUploadPojo> videoRecordUploadList) {
        if (this.videoRecordUploadList == null) {
            this.videoRecordUploadList = new ArrayList<>();
        }
        // After this call, getLastVideoRecordUploadPojo returns the argument's last entry, or null
        // if the argument was null or empty.
        this.videoRecordUploadList.clear();
        if (videoRecordUploadList != null) {
            this.videoRecordUploadList.addAll(videoRecordUploadList);
        }
    }

    public void setWitnessDataUploadFiles(ArrayList<LaFilePojo> witnessDataUploadFiles) {
        if (this.witnessDataUploadFiles == null) {
            this.witnessDataUploadFiles = new ArrayList<>();
        }
        // Entries are copied by reference, so file objects stay shared with the caller while the
        // list instance stays the same.
        this.witnessDataUploadFiles.clear();
        if (witnessDataUploadFiles != null) {
            this.witnessDataUploadFiles.addAll(witnessDataUploadFiles);
        }
    }
    /**
     * 数据填充 end
     * **/
}
