/*
 * Holds everything a reform task detail page shows: the check plan, log, backup, report template
 * and device, the dynamic page groups and check detail items, upload files, video records and
 * devices, reform remarks and bottom buttons. Questions about roles, modes and locks go to a
 * CheckDetailStatusPojo that is created lazily and filled by the two init methods. Several of
 * these wrappers return false whenever the matching mode is off. Most getters rebuild a null field
 * as an empty value, so callers can use the result without a null check. List and map setters copy
 * into the collection already held, so a reference taken earlier from a getter sees the new
 * contents, while object setters ignore null and keep the current value.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import android.content.Intent;

import com.project.bmp_z_comm.app.check.pojo.CheckDetailStatusPojo;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReformTaskDetailPagePojo implements Serializable {

    /**
     * Stays null until setCheckBackUp is called; unlike the other objects it has no lazy default,
     * and isTaskBackUpValid reads this field directly.
     */
    private AL_CheckBackUpPojo checkBackUp = null;
    private AL_CheckLogPojo checkLog = new AL_CheckLogPojo();
    private AL_CheckPlanPojo checkPlanPojo = new AL_CheckPlanPojo();
    /**
     * Returned exactly as stored, so a null passed to setReportTemplateVersion comes back as null
     * rather than as an empty string.
     */
    private String reportTemplateVersion = "";
    /**
     * Null until first read; getDevicePojo then fills it with AL_DevicePojo.getNewInstance().
     */
    private AL_DeviceBasePojo devicePojo ;
    private AL_ReportTemplatePojo templatePojo;
    /**
     * No initializer: getDetailStatusPojo creates it on demand, and every status, role, mode and
     * lock query goes through that method.
     */
    private CheckDetailStatusPojo detailStatusPojo;

    private Map<String, Object> mGlobalBindPojoMap = new HashMap<>();
    private Map<String, AL_SpecialItemPojo> specialMap = new HashMap<>();

    private ArrayList<AL_PageGroupPojo> dynamicListOne = new ArrayList<>();

    private ArrayList<CheckDetailPojo> checkDetailList = new ArrayList<>();

    private ArrayList<AL_PageGroupPojo> dynamicListTwo = new ArrayList<>();

    private ArrayList<LaFilePojo> gzsUploadFiles = new ArrayList<>();
    private ArrayList<LaFilePojo> witnessDataUploadFiles = new ArrayList<>();
    private ArrayList<LaVideoUploadPojo> videoRecordUploadList = new ArrayList<>();

    /**
     * Which device is selected is kept as a flag on each element, not in this class;
     * initVideoDeviceChoose may set that flag on the first element.
     */
    private ArrayList<VideoDevicePojoBase> videoDeviceList = new ArrayList<>();

    private ArrayList<AL_ChooseListPojo> reformRemarkList = new ArrayList<>();

    //底部按钮
    private ArrayList<AL_AppBtnPojo> operateBtnPojoList = new ArrayList<>();


    /**
     * Hands the Intent to the status object, creating that object first if it does not exist yet.
     */
    public void initStatusByIntent(Intent intent){
        getDetailStatusPojo().initByIntent(intent);
    }

    //初始化状态
    public void initStatusByCheckPlanAndTemp(AL_CheckPlanPojo planPojo
            , AL_ReportTemplatePojo templatePojo
            , boolean isReform) {
        getDetailStatusPojo().initStatusByCheckPlanAndTemp(planPojo, templatePojo, isReform);
    }

    public boolean isNewLawsSzze() {
        return getDetailStatusPojo().isNewLawsSzze();
    }



    public AL_CheckBackUpPojo getCheckBackUp() {
        return checkBackUp;
    }

    /**
     * Recreates an empty list if the field is null, so the caller always gets a list it can add
     * to; the other collection getters below follow the same pattern.
     */
    public ArrayList<CheckDetailPojo> getCheckDetailList() {
        if (null == checkDetailList) {
            checkDetailList = new ArrayList<>();
        }
        return checkDetailList;
    }

    public AL_CheckLogPojo getCheckLog() {
        if (null == checkLog) {
            checkLog = new AL_CheckLogPojo();
        }
        return checkLog;
    }

    public AL_CheckPlanPojo getCheckPlanPojo() {
        if (null == checkPlanPojo) {
            checkPlanPojo = new AL_CheckPlanPojo();
        }
        return checkPlanPojo;
    }

    /**
     * The default is AL_DevicePojo.getNewInstance(), a concrete device stored in a base-typed
     * field; once created it is kept, so later calls return the same instance.
     */
    public AL_DeviceBasePojo getDevicePojo() {
        if (null == devicePojo) {
            devicePojo = AL_DevicePojo.getNewInstance();
        }
        return devicePojo;
    }

    public ArrayList<AL_PageGroupPojo> getDynamicListOne() {
        if (null == dynamicListOne) {
            dynamicListOne = new ArrayList<>();
        }
        return dynamicListOne;
    }

    public ArrayList<AL_PageGroupPojo> getDynamicListTwo() {
        if (null == dynamicListTwo) {
            dynamicListTwo = new ArrayList<>();
        }
        return dynamicListTwo;
    }

    public Map<String, Object> getGlobalBindPojoMap() {
        if (null == mGlobalBindPojoMap) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        return mGlobalBindPojoMap;
    }

    public ArrayList<LaFilePojo> getGzsUploadFiles() {
        if (null == gzsUploadFiles) {
            gzsUploadFiles = new ArrayList<>();
        }
        return gzsUploadFiles;
    }

    //取最后一个视频录制记录
    public LaVideoUploadPojo getLastVideoRecordUploadPojo() {
        // Returns null for an empty list; otherwise it returns the element at size minus one, e.g.
        // with three records it returns index 2, the one appended last.
        if (getVideoRecordUploadList() == null) return null;
        if (getVideoRecordUploadList().isEmpty()) return null;
        return getVideoRecordUploadList().get(getVideoRecordUploadList().size() - 1);
    }

    public String getLockedNameOther() {
        // With lock mode off this returns an empty string whatever the status object holds;
        // otherwise the stored name goes through LbStrUtil.toValidStr.
        if (!isLockModeOpen()) return ""; //故如果外部调用 是“”
        return LbStrUtil.toValidStr(getDetailStatusPojo().getLockedNameOther());
    }

    public ArrayList<AL_AppBtnPojo> getOperateBtnPojoList() {
        if (null == operateBtnPojoList) {
            operateBtnPojoList = new ArrayList<>();
        }
        return operateBtnPojoList;
    }

    public String getPersonCheckName() {
        return getDetailStatusPojo().getPersonCheckName();
    }

    public String getPersonVerifyName() {
        return getDetailStatusPojo().getPersonVerifyName();
    }

    public ArrayList<AL_ChooseListPojo> getReformRemarkList() {
        if (null == reformRemarkList) {
            reformRemarkList = new ArrayList<>();
        }
        return reformRemarkList;
    }

    public String getReportTemplateVersion() {
        return reportTemplateVersion;
    }

    public Map<String, AL_SpecialItemPojo> getSpecialMap() {
        if (null == specialMap) {
            specialMap = new HashMap<>();
        }
        return specialMap;
    }

    public AL_ReportTemplatePojo getTemplatePojo() {
        if (null == templatePojo) {
            templatePojo = new AL_ReportTemplatePojo();
        }
        return templatePojo;
    }

    /**
     * Not a plain getter: through initVideoDeviceChoose it can mark the first device as chosen,
     * which changes the list's state.
     */
    public VideoDevicePojoBase getVideoDeviceChoose() {
        return initVideoDeviceChoose();
    }

    /**
     * Scans in list order and returns the first non-null device that VideoDeviceUtil.isHat
     * accepts; returns null when the list is empty or nothing matches.
     */
    public VideoDevicePojoBase getVideoDeviceHat() {
        if (getVideoDeviceList().isEmpty()) return null;
        for (VideoDevicePojoBase base : getVideoDeviceList()) {
            if (null == base) continue;
            if (VideoDeviceUtil.isHat(base)) {
                return base;
            }
        }
        return null;
    }
    public ArrayList<VideoDevicePojoBase> getVideoDeviceList() {
        if (null == videoDeviceList) {
            videoDeviceList = new ArrayList<>();
        }
        return videoDeviceList;
    }

    public ArrayList<LaVideoUploadPojo> getVideoRecordUploadList() {
        if (null == videoRecordUploadList) {
            videoRecordUploadList = new ArrayList<>();
        }
        return videoRecordUploadList;
    }

    public ArrayList<LaFilePojo> getWitnessDataUploadFiles() {
        if (null == witnessDataUploadFiles) {
            witnessDataUploadFiles = new ArrayList<>();
        }
        return witnessDataUploadFiles;
    }

    public boolean isCheckPlanValid() {
        // getCheckPlanPojo never returns null, so validity rests on the id alone: 0 or more counts
        // as valid, e.g. id 0 passes and -1 fails.
        return getCheckPlanPojo() != null && getCheckPlanPojo().getCheckPlanId()>= 0;
    }


    public boolean isComplex() {
        return getDetailStatusPojo().isComplex();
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
        // Gated by item group mode: returns false while that mode is off, even if the status
        // object's show-mine flag is set.
        if(!isItemGroupModeOpen()) return false;
        return getDetailStatusPojo().isItemGroupShowMine();
    }

    public boolean isJc() {
        return getDetailStatusPojo().isJc();
    }

    public boolean isJcSelf() {
        return getDetailStatusPojo().isJcSelf();
    }

    public boolean isLockBySingle() {
        // False whenever lock mode is off; only when it is on is the status object's single-lock
        // flag consulted.
        if(!isLockModeOpen()) return false;
        return getDetailStatusPojo().isLockBySingle();
    }

    public boolean isLockModeOpen() {
        return getDetailStatusPojo().isLockModeOpen();
    }

    public boolean isLocked() {
        // Outcome by case: lock mode off gives false. With single lock, a lock by the current user
        // or by another both count, so a task locked only by another gives true. Without single
        // lock only the current lock counts, so the same case gives false.
        if(!isLockModeOpen()) return false;
        if(isLockBySingle()){
            return isLockedCur() || isLockedOther();
        }else{
            return isLockedCur();
        }
    }

    public boolean isLockedCur() {
        // Lock mode off forces false regardless of the status flag; the same gate applies to
        // isLockedOther below.
        if(!isLockModeOpen()) return false;
        return getDetailStatusPojo().isLockedCur();
    }


    public boolean isLockedOther() {
        if(!isLockModeOpen()) return false;
        return getDetailStatusPojo().isLockedOther();
    }

    public boolean isNeedRecheck() {
        return getDetailStatusPojo().isNeedRecheck();
    }

    public boolean isPageEdit() {
        return getDetailStatusPojo().isPageEdit();
    }

    public boolean isPersonCheck() {
        return isPersonMain() || isPersonVice(); //复核算到检查员里去
    }

    public boolean isPersonCheckOnly() {
        // True for a checker who is not also a verifier, e.g. main true and verify true gives
        // false.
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
        // Excludes only vice holders, not main ones: with main true, vice false and verify true
        // this returns true while isPersonCheckOnly returns false.
        return isPersonVerify() && !isPersonVice();
    }

    public boolean isPersonVice() {
        return getDetailStatusPojo().isPersonVice();
    }

    public boolean isReformModeOpen() {
        return getDetailStatusPojo().isReformModeOpen();
    }

    public boolean isReformMust() {
        // Returns false while reform mode is off; only when it is on does the status object's
        // must-reform flag decide.
        if (!isReformModeOpen()) return false;
        return getDetailStatusPojo().isReformMust();
    }

    public boolean isTaskBackUpValid() {
        // Reads the field directly rather than through a getter, so a null backup or a blank id
        // gives false without creating anything.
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
        // Both report-verify queries return false while verify mode is off, even if the status
        // object's flags are set.
        if (!isVerifyModeOpen()) return false;
        return getDetailStatusPojo().isVerifyReportByCheck();
    }

    public boolean isVerifyReportByVerify() {
        if (!isVerifyModeOpen()) return false;
        return getDetailStatusPojo().isVerifyReportByVerify();
    }

    public boolean isVideoEdit() {
        return getDetailStatusPojo().isVideoEdit();
    }


    /**
     * Stores the argument as is, null included, and a null makes isTaskBackUpValid false.
     */
    public void setCheckBackUp(AL_CheckBackUpPojo checkBackUp) {
        this.checkBackUp = checkBackUp;
    }

    /**
     * Clears the held list and copies the argument's elements in, so null empties it and later
     * changes to the caller's list do not reach this one; the other list and map setters follow
     * the same steps.
     */
    public void setCheckDetailList(ArrayList<CheckDetailPojo> checkDetailList) {
        if (null == this.checkDetailList) {
            this.checkDetailList = new ArrayList<>();
        }
        this.checkDetailList.clear();
        if (null != checkDetailList) {
            this.checkDetailList.addAll(checkDetailList);
        }
    }

    /**
     * Replaces the reference only for a non-null argument; null keeps the current log, or an empty
     * one if the field was null, so the field is never left null. The argument itself is stored,
     * so later changes made through it show here.
     */
    public void setCheckLog(AL_CheckLogPojo checkLog) {
        if (null == this.checkLog) {
            this.checkLog = new AL_CheckLogPojo();
        }
        if (null != checkLog) {
            this.checkLog = checkLog;
        }
    }

    /**
     * Same rule as setCheckLog: null is ignored and a non-null plan is stored by reference.
     */
    public void setCheckPlanPojo(AL_CheckPlanPojo checkPlanPojo) {
        if (null == this.checkPlanPojo) {
            this.checkPlanPojo = new AL_CheckPlanPojo();
        }
        if (null != checkPlanPojo) {
            this.checkPlanPojo = checkPlanPojo;
        }
    }

    public void setDevicePojo(AL_DeviceBasePojo devicePojo) {
        // Ignores null, so the device can be replaced but not reset; a null field stays null until
        // getDevicePojo builds the default.
        if (null != devicePojo) {
            this.devicePojo = devicePojo;
        }
    }

    public void setDynamicListOne(ArrayList<AL_PageGroupPojo> dynamicListOne) {
        if (null == this.dynamicListOne) {
            this.dynamicListOne = new ArrayList<>();
        }
        this.dynamicListOne.clear();
        if (null != dynamicListOne) {
            this.dynamicListOne.addAll(dynamicListOne);
        }
    }

    public void setDynamicListTwo(ArrayList<AL_PageGroupPojo> dynamicListTwo) {
        if (null == this.dynamicListTwo) {
            this.dynamicListTwo = new ArrayList<>();
        }
        this.dynamicListTwo.clear();
        if (null != dynamicListTwo) {
            this.dynamicListTwo.addAll(dynamicListTwo);
        }
    }

    /**
     * putAll copies the entries, not the values, so the map's values remain the same objects the
     * caller passed.
     */
    public void setGlobalBindPojoMap(Map<String, Object> globalBindPojoMap) {
        if (null == mGlobalBindPojoMap) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        mGlobalBindPojoMap.clear();
        if (null != globalBindPojoMap) {
            mGlobalBindPojoMap.putAll(globalBindPojoMap);
        }
    }

    public void setGzsUploadFiles(ArrayList<LaFilePojo> gzsUploadFiles) {
        if (null == this.gzsUploadFiles) {
            this.gzsUploadFiles = new ArrayList<>();
        }
        this.gzsUploadFiles.clear();
        if (null != gzsUploadFiles) {
            this.gzsUploadFiles.addAll(gzsUploadFiles);
        }
    }

    //只操作状态层
    public void setItemGroupShowMine(boolean itemGroupShowMine) {
        // The stored flag only takes effect through isItemGroupShowMine while item group mode is
        // open.
        getDetailStatusPojo().setItemGroupShowMine(itemGroupShowMine);
    }

    public void setOperateBtnPojoList(ArrayList<AL_AppBtnPojo> operateBtnPojoList) {
        if (null == this.operateBtnPojoList) {
            this.operateBtnPojoList = new ArrayList<>();
        }
        this.operateBtnPojoList.clear();
        if (null != operateBtnPojoList) {
            this.operateBtnPojoList.addAll(operateBtnPojoList);
        }
    }

    public void setReformRemarkList(ArrayList<AL_ChooseListPojo> reformRemarkList) {
        if (null == this.reformRemarkList) {
            this.reformRemarkList = new ArrayList<>();
        }
        this.reformRemarkList.clear();
        if (null != reformRemarkList) {
            this.reformRemarkList.addAll(reformRemarkList);
        }
    }

    public void setReportTemplateVersion(String reportTemplateVersion) {
        this.reportTemplateVersion = reportTemplateVersion;
    }

    public void setSpecialMap(Map<String, AL_SpecialItemPojo> specialMap) {
        if (null == this.specialMap) {
            this.specialMap = new HashMap<>();
        }
        this.specialMap.clear();
        if (null != specialMap) {
            this.specialMap.putAll(specialMap);
        }
    }

    /**
     * Like setCheckLog: null keeps the current template and a non-null one replaces it by
     * reference.
     */
    public void setTemplatePojo(AL_ReportTemplatePojo templatePojo) {
        if (null == this.templatePojo) {
            this.templatePojo = new AL_ReportTemplatePojo();
        }
        if (null != templatePojo) {
            this.templatePojo = templatePojo;
        }
    }

    public void setVideoDeviceList(ArrayList<VideoDevicePojoBase> videoDeviceList) {
        if (null == this.videoDeviceList) {
            this.videoDeviceList = new ArrayList<>();
        }
        this.videoDeviceList.clear();
        if (null != videoDeviceList) {
            this.videoDeviceList.addAll(videoDeviceList);
        }
    }

    public void setVideoRecordUploadList(ArrayList<LaVideoUploadPojo> videoRecordUploadList) {
        if (null == this.videoRecordUploadList) {
            this.videoRecordUploadList = new ArrayList<>();
        }
        this.videoRecordUploadList.clear();
        if (null != videoRecordUploadList) {
            this.videoRecordUploadList.addAll(videoRecordUploadList);
        }
    }

    public void setWitnessDataUploadFiles(ArrayList<LaFilePojo> witnessDataUploadFiles) {
        if (null == this.witnessDataUploadFiles) {
            this.witnessDataUploadFiles = new ArrayList<>();
        }
        this.witnessDataUploadFiles.clear();
        if (null != witnessDataUploadFiles) {
            this.witnessDataUploadFiles.addAll(witnessDataUploadFiles);
        }
    }


    /**
     * Private and lazy, so the status object is created on the first query or init call, and all
     * delegating methods share one instance.
     */
    private CheckDetailStatusPojo getDetailStatusPojo() {
        if (null == detailStatusPojo) {
            detailStatusPojo = new CheckDetailStatusPojo();
        }
        return detailStatusPojo;
    }



    //无已选设备时默认选中第一个
    public VideoDevicePojoBase initVideoDeviceChoose() {
        // Returns null for an empty list; otherwise the first element already flagged as chosen
        // wins, even if several are flagged.
        if (getVideoDeviceList().isEmpty()) return null;
        for (VideoDevicePojoBase base : getVideoDeviceList()) {
            if (base.isChoose()) return base;
        }
        // Reached only when no element is flagged; the first element is then marked chosen and
        // returned, so the next call finds it in the loop, e.g. with devices A and B both
        // unflagged, A becomes chosen.
        if (null == getVideoDeviceList().get(0)) return null;
        getVideoDeviceList().get(0).setChoose(true);
        return getVideoDeviceList().get(0);
    }

}
