/*
 * Holds the data that a check, calibration or test task detail page works with. This includes the
 * plan, device, report template, log, balance factors, backup, dynamic page groups, item and layer
 * lists, chooser options, upload files, annotations, video devices and buttons. Every collection
 * getter replaces a null field with an empty container and returns the field itself. Each
 * collection setter clears that same container and refills it, so references handed out earlier
 * stay current. All role, lock, reform, verify and template flags are read from one lazily created
 * status object, which is filled by initStatusByCheckPlanAndTemp or initStatusByIntent.
 */
package com.project.bmp_business.pojo;

import android.content.Intent;

import com.project.bmp_z_comm.app.check.pojo.CheckDetailStatusPojo;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：检定、校准、测试 -- 一些界面用到的数据集合封装
 */
public class CheckTaskDetailPagePojo implements Serializable {

    // 当前计划的设备基本信息
    private int deviceSpecies = 1;
    /**
     * Built lazily by getDevicePojo from deviceSpecies (default 1), so the species must be set
     * before the first get; a later species change does not rebuild an existing device.
     */
    private AL_DeviceBasePojo devicePojo; // 获取时为空则按设备种类创建
    // 报告模板版本
    private String reportTemplateVersion = "";
    // 当前计划实体信息
    private AL_CheckPlanPojo checkPlanPojo = new AL_CheckPlanPojo(); // 新建的时候默认创建
    // 任务平衡因素数据
    private AL_CheckBalanceFactorPojo checkBalanceFactor = new AL_CheckBalanceFactorPojo(); // 新建的时候默认创建
    // 任务备份信息
    private AL_CheckBackUpPojo checkBackUp = null;
    // 日志信息
    private AL_CheckLogPojo checkLog = new AL_CheckLogPojo(); // 新建的时候默认创建
    // 报告模板信息
    private AL_ReportTemplatePojo templatePojo; // 获取时为空则默认创建
    // 当前计划状态封装信息
    private CheckDetailStatusPojo detailStatusPojo; // 获取时为空则默认创建
    // 全局绑定数据
    private Map<String,Object> mGlobalBindPojoMap = new HashMap<>(); // 新建的时候默认创建
    // 当前模板相关的专用项数据
    private Map<String, AL_SpecialItemPojo> specialMap = new HashMap<>(); // 新建的时候默认创建
    // 动态组件数据 -- 第一组
    private ArrayList<AL_PageGroupPojo> dynamicListOne = new ArrayList<>(); // 新建的时候默认创建
    // 检定项目数据列表
    private ArrayList<CheckDetailPojo> checkDetailList = new ArrayList<>(); // 新建的时候默认创建
    // 动态组件数据 -- 第二组
    private ArrayList<AL_PageGroupPojo> dynamicListTwo = new ArrayList<>(); // 新建的时候默认创建

    // 检定方案数据列表
    private ArrayList<CheckLayerPojo> checkLayerList = new ArrayList<>(); // 新建的时候默认创建
    /**
     * A second, independent list of the same layer type, with its own getter and clear-and-refill
     * setter working exactly like checkLayerList.
     */
    private ArrayList<CheckLayerPojo> checkLayerNoList = new ArrayList<>(); // 新建的时候默认创建
    // 检定结果选择框
    private ArrayList<AL_ChooseListPojo> wmcResultList = new ArrayList<>(); // 新建的时候默认创建
    // 确认选择框
    private ArrayList<AL_ChooseListPojo> cngConfirmList = new ArrayList<>(); // 新建的时候默认创建
    // 结果选择框
    private ArrayList<AL_ChooseListPojo> cngResultList = new ArrayList<>(); // 新建的时候默认创建
    // 上传图片列表
    private ArrayList<LaFilePojo> gzsUploadFiles = new ArrayList<>(); // 新建的时候默认创建
    // 见证资料上传附件列表
    private ArrayList<LaFilePojo> witnessDataUploadFiles = new ArrayList<>(); // 新建的时候默认创建
    // 整改意见选择列表
    private ArrayList<AL_ChooseListPojo> reformRemarkList = new ArrayList<>(); // 新建的时候默认创建
    // 附录2表格数据
    private ArrayList<ArrayList<AL_TableInputPojo<AL_CheckFlexTablePojo>>> annexTwoList = new ArrayList<>(); // 新建的时候默认创建
    // 报告批注列表
    private ArrayList<AL_ReportAnnotationPojo> reportAnnotationList = new ArrayList<>(); // 新建的时候默认创建
    // 录像上传对象列表
    private ArrayList<LaVideoUploadPojo> videoRecordUploadList = new ArrayList<>(); // 新建的时候默认创建
    // 视频设备列表
    private ArrayList<VideoDevicePojoBase> videoDeviceList = new ArrayList<>(); // 新建的时候默认创建
    // 操作按钮列表
    private ArrayList<AL_AppBtnPojo> operateBtnPojoList = new ArrayList<>(); // 新建的时候默认创建

    // 获取当前计划详情的状态标记数据
    private CheckDetailStatusPojo getDetailStatusPojo() {
        // Every status query and both init methods go through here. A query made before any init
        // therefore reads the defaults of a freshly constructed CheckDetailStatusPojo.
        if (detailStatusPojo == null) {
            // Created on first use so that status reads never hit null, even when no init method
            // has run yet.
            detailStatusPojo = new CheckDetailStatusPojo();
        }
        return detailStatusPojo;
    }

    /**
     * Returns the held list, not a copy, so changes the caller makes to it or its inner lists
     * change this holder directly; the other collection getters behave the same way.
     */
    public ArrayList<ArrayList<AL_TableInputPojo<AL_CheckFlexTablePojo>>> getAnnexTwoList() {
        if (annexTwoList == null) {
            annexTwoList = new ArrayList<>();
        }
        return annexTwoList;
    }

    /**
     * Unlike most getters this may return null, because the field starts as null and
     * setCheckBackUp accepts null; use isTaskBackUpValid before reading it.
     */
    public AL_CheckBackUpPojo getCheckBackUp() {
        return checkBackUp;
    }

    /**
     * Has a side effect: when the plan id is positive and the factor has no log id yet (<= 0), the
     * plan id is copied into the factor's log id. Example: plan id 42 and log id 0 gives log id
     * 42; log id 7 stays 7; plan id 0 leaves the factor untouched.
     */
    public AL_CheckBalanceFactorPojo getCheckBalanceFactor() {
        if (checkBalanceFactor == null) {
            checkBalanceFactor = new AL_CheckBalanceFactorPojo();
        }
        // getCheckPlanPojo creates an empty plan if none is held, so this read cannot fail on a
        // missing plan.
        if (this.getCheckPlanPojo().getCheckPlanId() > 0) {
            if (checkBalanceFactor.getCheckLogId() <= 0) {
                checkBalanceFactor.setCheckLogId(this.getCheckPlanPojo().getCheckPlanId());
            }
        }
        return checkBalanceFactor;
    }

    public ArrayList<CheckDetailPojo> getCheckDetailList() {
        if (checkDetailList == null) {
            checkDetailList = new ArrayList<>();
        }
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
        return checkLog;
    }

    /**
     * Never returns null. A missing plan is replaced by an empty AL_CheckPlanPojo, which also
     * becomes the held plan.
     */
    public AL_CheckPlanPojo getCheckPlanPojo() {
        if (checkPlanPojo == null) {
            checkPlanPojo = new AL_CheckPlanPojo();
        }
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

    /**
     * The device type is picked by AL_DeviceBasePojo.getNewInstance from deviceSpecies at the
     * moment of the first call; the result is kept until setDevicePojo replaces it with a non-null
     * device.
     */
    public AL_DeviceBasePojo getDevicePojo() {
        if (devicePojo == null) {
            devicePojo = AL_DeviceBasePojo.getNewInstance(deviceSpecies);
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

    public Map<String, Object> getGlobalBindPojoMap() {
        if (mGlobalBindPojoMap == null) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        return mGlobalBindPojoMap;
    }

    public ArrayList<LaFilePojo> getGzsUploadFiles() {
        if (gzsUploadFiles == null) {
            gzsUploadFiles = new ArrayList<>();
        }
        return gzsUploadFiles;
    }

    /**
     * Returns the most recently appended upload, or null when the list is empty. Example: with
     * three uploads it returns the element at index 2.
     */
    public LaVideoUploadPojo getLastVideoRecordUploadPojo() {
        if (this.getVideoRecordUploadList() == null) {
            return null;
        }
        if (this.getVideoRecordUploadList().isEmpty()) {
            return null;
        }
        return this.getVideoRecordUploadList().get(this.getVideoRecordUploadList().size() - 1);
    }

    /**
     * Returns an empty string whenever lock mode is off, regardless of the name stored in the
     * status object.
     */
    public String getLockedNameOther() {
        if (this.isLockModeOpen() == false) {
            return "";
        }
        return LbStrUtil.toValidStr(this.getDetailStatusPojo().getLockedNameOther());
    }

    public ArrayList<AL_AppBtnPojo> getOperateBtnPojoList() {
        if (operateBtnPojoList == null) {
            operateBtnPojoList = new ArrayList<>();
        }
        return operateBtnPojoList;
    }

    /**
     * Passed straight through from the status object, with no lock-mode or role gating.
     */
    public String getPersonCheckName() {
        return this.getDetailStatusPojo().getPersonCheckName();
    }

    public String getPersonVerifyName() {
        return this.getDetailStatusPojo().getPersonVerifyName();
    }

    public ArrayList<AL_ChooseListPojo> getReformRemarkList() {
        if (reformRemarkList == null) {
            reformRemarkList = new ArrayList<>();
        }
        return reformRemarkList;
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

    /**
     * Not a pure getter: through initVideoDeviceChoose it may set the first device's choose flag
     * when no device is chosen yet.
     */
    public VideoDevicePojoBase getVideoDeviceChoose() {
        return this.initVideoDeviceChoose();
    }

    /**
     * Returns the first non-null device that VideoDeviceUtil.isHat accepts, or null if there is
     * none. It does not read or change any device's choose flag.
     */
    public VideoDevicePojoBase getVideoDeviceHat() {
        if (this.getVideoDeviceList().isEmpty()) {
            return null;
        }
        for (VideoDevicePojoBase videoDevicePojoBase : this.getVideoDeviceList()) {
            if (videoDevicePojoBase == null) {
                continue;
            }
            if (VideoDeviceUtil.isHat(videoDevicePojoBase)) {
                return videoDevicePojoBase;
            }
        }
        return null;
    }

    /**
     * Both video lookups iterate this list, so its order decides which device they return.
     */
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

    public ArrayList<AL_ChooseListPojo> getWmcResultList() {
        if (wmcResultList == null) {
            wmcResultList = new ArrayList<>();
        }
        return wmcResultList;
    }

    /**
     * Forwards to the status object that every is-query reads; the status-derived answers are only
     * meaningful after this or initStatusByIntent has run.
     */
    public void initStatusByCheckPlanAndTemp(AL_CheckPlanPojo task, AL_ReportTemplatePojo temp, boolean first) {
        this.getDetailStatusPojo().initStatusByCheckPlanAndTemp(task, temp, first);
    }

    /**
     * Writes into the same status object as initStatusByCheckPlanAndTemp.
     */
    public void initStatusByIntent(Intent intent) {
        this.getDetailStatusPojo().initByIntent(intent);
    }

    // 返回已选中的视频设备，没有则默认选中第一个
    public VideoDevicePojoBase initVideoDeviceChoose() {
        // An empty list yields null without marking anything.
        if (this.getVideoDeviceList().isEmpty()) {
            return null;
        }
        // Returns the first device whose choose flag is set, so when several are flagged the
        // earliest one in list order wins.
        for (VideoDevicePojoBase deviceBase : this.getVideoDeviceList()) {
            if (deviceBase.isChoose() == true) {
                return deviceBase;
            }
        }
        // When nothing is chosen, the first device becomes the default. Example: [A(false),
        // B(true)] returns B, while [A(false), B(false)] marks A chosen and returns A.
        if (this.getVideoDeviceList().get(0) == null) {
            return null;
        }
        // The flag is written to the device itself, so later calls find it in the loop above and
        // return the same device.
        this.getVideoDeviceList().get(0).setChoose(true);
        return this.getVideoDeviceList().get(0);
    }

    /**
     * Only a negative plan id counts as invalid, so id 0 passes here even though
     * getCheckBalanceFactor requires an id above 0 before it links the log id.
     */
    public boolean isCheckPlanValid() {
        if (this.getCheckPlanPojo() == null) {
            return false;
        } else if (this.getCheckPlanPojo().getCheckPlanId() < 0) {
            return false;
        }
        return true;
    }

    public boolean isComplex() {
        return this.getDetailStatusPojo().isComplex();
    }

    public boolean isFirst() {
        return this.getDetailStatusPojo().isFirst();
    }

    public boolean isItemEdit() {
        return this.getDetailStatusPojo().isItemEdit();
    }

    public boolean isItemGroupModeOpen() {
        return this.getDetailStatusPojo().isItemGroupModeOpen();
    }

    /**
     * Gated by item group mode: the stored show-mine flag is ignored while that mode is off.
     */
    public boolean isItemGroupShowMine() {
        if (this.isItemGroupModeOpen() == false) {
            return false;
        }
        return this.getDetailStatusPojo().isItemGroupShowMine();
    }

    public boolean isJc() {
        return this.getDetailStatusPojo().isJc();
    }

    public boolean isJcSelf() {
        return this.getDetailStatusPojo().isJcSelf();
    }

    /**
     * Reports single-lock only while lock mode is on.
     */
    public boolean isLockBySingle() {
        if (this.isLockModeOpen() == false) {
            return false;
        }
        return this.getDetailStatusPojo().isLockBySingle();
    }

    public boolean isLockModeOpen() {
        return this.getDetailStatusPojo().isLockModeOpen();
    }

    /**
     * Lock mode off means not locked. With single-lock on, either the current or the other lock
     * counts; otherwise only the current one does. Example: with mode on and flags cur=false,
     * other=true, the result is true under single-lock and false without it.
     */
    public boolean isLocked() {
        if (this.isLockModeOpen() == false) {
            return false;
        }
        if (this.isLockBySingle() == true) {
            return this.isLockedCur() == true || this.isLockedOther() == true;
        }
        return this.isLockedCur();
    }

    /**
     * Like isLockedOther, this is gated by lock mode, so a stale flag in the status object has no
     * effect while the mode is off.
     */
    public boolean isLockedCur() {
        if (this.isLockModeOpen() == false) {
            return false;
        }
        return this.getDetailStatusPojo().isLockedCur();
    }

    public boolean isLockedOther() {
        if (this.isLockModeOpen() == false) {
            return false;
        }
        return this.getDetailStatusPojo().isLockedOther();
    }

    public boolean isNeedRecheck() {
        return this.getDetailStatusPojo().isNeedRecheck();
    }

    public boolean isNewLawsSzze() {
        return this.getDetailStatusPojo().isNewLawsSzze();
    }

    public boolean isPageEdit() {
        return this.getDetailStatusPojo().isPageEdit();
    }

    /**
     * True for either the main or the vice person; isPersonCheckOnly and isPersonVerifyOnly are
     * built from this and the verify flag.
     */
    public boolean isPersonCheck() {
        return this.isPersonMain() || this.isPersonVice();
    }

    /**
     * Example: main=true and verify=false gives true; main=true and verify=true gives false.
     */
    public boolean isPersonCheckOnly() {
        return this.isPersonCheck() && !this.isPersonVerify();
    }

    public boolean isPersonMain() {
        return this.getDetailStatusPojo().isPersonMain();
    }

    public boolean isPersonReform() {
        return this.getDetailStatusPojo().isPersonReform();
    }

    public boolean isPersonVerify() {
        return this.getDetailStatusPojo().isPersonVerify();
    }

    /**
     * Excludes only the vice role, so a main person who also verifies still counts. Example:
     * main=true, verify=true, vice=false gives true.
     */
    public boolean isPersonVerifyOnly() {
        return this.isPersonVerify() && !this.isPersonVice();
    }

    public boolean isPersonVice() {
        return this.getDetailStatusPojo().isPersonVice();
    }

    public boolean isReformModeOpen() {
        return this.getDetailStatusPojo().isReformModeOpen();
    }

    /**
     * Reform is never required while reform mode is off.
     */
    public boolean isReformMust() {
        if (this.isReformModeOpen() == false) {
            return false;
        }
        return this.getDetailStatusPojo().isReformMust();
    }

    /**
     * Reads the field directly rather than through the getter. The result is false when no backup
     * is held or when its id fails LbStrUtil.isNotBlank.
     */
    public boolean isTaskBackUpValid() {
        if (this.checkBackUp == null) {
            return false;
        } else if (!LbStrUtil.isNotBlank(this.checkBackUp.getId())) {
            return false;
        }
        return true;
    }

    public boolean isTempCanUploadAttachment() {
        return this.getDetailStatusPojo().isTempCanUploadAttachment();
    }

    public boolean isTempCanUploadGzsImg() {
        return this.getDetailStatusPojo().isTempCanUploadGzsImg();
    }

    public boolean isTempVideo() {
        return this.getDetailStatusPojo().isTempVideo();
    }

    public boolean isTempVideoPit() {
        return this.getDetailStatusPojo().isTempVideoPit();
    }

    public boolean isVerifyModeOpen() {
        return this.getDetailStatusPojo().isVerifyModeOpen();
    }

    /**
     * Both report-verify queries return false while verify mode is off, whatever the status object
     * holds.
     */
    public boolean isVerifyReportByCheck() {
        if (this.isVerifyModeOpen() == false) {
            return false;
        }
        return this.getDetailStatusPojo().isVerifyReportByCheck();
    }

    public boolean isVerifyReportByVerify() {
        if (this.isVerifyModeOpen() == false) {
            return false;
        }
        return this.getDetailStatusPojo().isVerifyReportByVerify();
    }

    public boolean isVideoEdit() {
        return this.getDetailStatusPojo().isVideoEdit();
    }

    /**
     * Copies the outer list's references into the held list, so the inner lists stay shared with
     * the caller. A null argument empties it. Passing the list returned by getAnnexTwoList empties
     * it too, because clear runs before addAll reads it; the same holds for every clear-and-refill
     * setter here.
     */
    public void setAnnexTwoList(ArrayList<ArrayList<AL_TableInputPojo<AL_CheckFlexTablePojo>>> list) {
        if (annexTwoList == null) {
            annexTwoList = new ArrayList<>();
        }
        annexTwoList.clear();
        if (list != null) {
            annexTwoList.addAll(list);
        }
    }

    /**
     * Accepts null, which makes isTaskBackUpValid false and getCheckBackUp return null.
     */
    public void setCheckBackUp(AL_CheckBackUpPojo checkBackUp) {
        this.checkBackUp = checkBackUp;
    }

    /**
     * A null argument keeps the current factor, or creates an empty one if none is held. The
     * plan-id link is not applied here but on the next getCheckBalanceFactor call.
     */
    public void setCheckBalanceFactor(AL_CheckBalanceFactorPojo checkBalanceFactor) {
        if (this.checkBalanceFactor == null) {
            this.checkBalanceFactor = new AL_CheckBalanceFactorPojo();
        }
        if (checkBalanceFactor != null) {
            this.checkBalanceFactor = checkBalanceFactor;
        }
    }

    public void setCheckDetailList(ArrayList<CheckDetailPojo> list) {
        if (checkDetailList == null) {
            checkDetailList = new ArrayList<>();
        }
        checkDetailList.clear();
        if (list != null) {
            checkDetailList.addAll(list);
        }
    }

    public void setCheckLayerList(ArrayList<CheckLayerPojo> list) {
        if (checkLayerList == null) {
            checkLayerList = new ArrayList<>();
        }
        checkLayerList.clear();
        if (list != null) {
            checkLayerList.addAll(list);
        }
    }

    public void setCheckLayerNoList(ArrayList<CheckLayerPojo> list) {
        if (checkLayerNoList == null) {
            checkLayerNoList = new ArrayList<>();
        }
        checkLayerNoList.clear();
        if (list != null) {
            checkLayerNoList.addAll(list);
        }
    }

    /**
     * Ignores null, so the log can be replaced but never cleared.
     */
    public void setCheckLog(AL_CheckLogPojo checkLog) {
        if (this.checkLog == null) {
            this.checkLog = new AL_CheckLogPojo();
        }
        if (checkLog != null) {
            this.checkLog = checkLog;
        }
    }

    /**
     * Ignores null. A new plan id reaches the balance factor on its next get, and only if that
     * factor's log id is still <= 0.
     */
    public void setCheckPlanPojo(AL_CheckPlanPojo checkPlanPojo) {
        if (this.checkPlanPojo == null) {
            this.checkPlanPojo = new AL_CheckPlanPojo();
        }
        if (checkPlanPojo != null) {
            this.checkPlanPojo = checkPlanPojo;
        }
    }

    public void setCngConfirmList(ArrayList<AL_ChooseListPojo> list) {
        if (cngConfirmList == null) {
            cngConfirmList = new ArrayList<>();
        }
        cngConfirmList.clear();
        if (list != null) {
            cngConfirmList.addAll(list);
        }
    }

    public void setCngResultList(ArrayList<AL_ChooseListPojo> list) {
        if (cngResultList == null) {
            cngResultList = new ArrayList<>();
        }
        cngResultList.clear();
        if (list != null) {
            cngResultList.addAll(list);
        }
    }

    /**
     * Null is ignored, so once a device exists it cannot be reset to be rebuilt for a different
     * species.
     */
    public void setDevicePojo(AL_DeviceBasePojo devicePojo) {
        if (devicePojo != null) {
            this.devicePojo = devicePojo;
        }
    }

    /**
     * Only influences a device that getDevicePojo has not created yet.
     */
    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setDynamicListOne(ArrayList<AL_PageGroupPojo> list) {
        if (dynamicListOne == null) {
            dynamicListOne = new ArrayList<>();
        }
        dynamicListOne.clear();
        if (list != null) {
            dynamicListOne.addAll(list);
        }
    }

    public void setDynamicListTwo(ArrayList<AL_PageGroupPojo> list) {
        if (dynamicListTwo == null) {
            dynamicListTwo = new ArrayList<>();
        }
        dynamicListTwo.clear();
        if (list != null) {
            dynamicListTwo.addAll(list);
        }
    }

    /**
     * Copies the entries into the held map; the value objects themselves are shared with the
     * caller's map.
     */
    public void setGlobalBindPojoMap(Map<String,Object> mapInput) {
        if (mGlobalBindPojoMap == null) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        mGlobalBindPojoMap.clear();
        if (mapInput != null) {
            mGlobalBindPojoMap.putAll(mapInput);
        }
    }

    public void setGzsUploadFiles(ArrayList<LaFilePojo> gzsUploadFiles) {
        if (this.gzsUploadFiles == null) {
            this.gzsUploadFiles = new ArrayList<>();
        }
        this.gzsUploadFiles.clear();
        if (gzsUploadFiles != null) {
            this.gzsUploadFiles.addAll(gzsUploadFiles);
        }
    }

    /**
     * Writes into the status object. isItemGroupShowMine only reports the flag while item group
     * mode is open.
     */
    public void setItemGroupShowMine(boolean mItemGroupShowMine) {
        this.getDetailStatusPojo().setItemGroupShowMine(mItemGroupShowMine);
    }

    public void setOperateBtnPojoList(ArrayList<AL_AppBtnPojo> list) {
        if (operateBtnPojoList == null) {
            operateBtnPojoList = new ArrayList<>();
        }
        operateBtnPojoList.clear();
        if (list != null) {
            operateBtnPojoList.addAll(list);
        }
    }

    public void setReformRemarkList(ArrayList<AL_ChooseListPojo> list) {
        if (reformRemarkList == null) {
            reformRemarkList = new ArrayList<>();
        }
        reformRemarkList.clear();
        if (list != null) {
            reformRemarkList.addAll(list);
        }
    }

    public void setReportAnnotationList(ArrayList<AL_ReportAnnotationPojo> list) {
        if (reportAnnotationList == null) {
            reportAnnotationList = new ArrayList<>();
        }
        reportAnnotationList.clear();
        if (list != null) {
            reportAnnotationList.addAll(list);
        }
    }

    /**
     * Stored as given, null included, with no empty-string default applied.
     */
    public void setReportTemplateVersion(String reportTemplateVersion) {
        this.reportTemplateVersion = reportTemplateVersion;
    }

    /**
     * Copies the entries into the held map like setGlobalBindPojoMap, and empties it when the
     * argument is null.
     */
    public void setSpecialMap(Map<String,AL_SpecialItemPojo> mapInput) {
        if (specialMap == null) {
            specialMap = new HashMap<>();
        }
        specialMap.clear();
        if (mapInput != null) {
            specialMap.putAll(mapInput);
        }
    }

    /**
     * Ignores null, so the held template is kept, or created empty if none is held.
     */
    public void setTemplatePojo(AL_ReportTemplatePojo templatePojo) {
        if (this.templatePojo == null) {
            this.templatePojo = new AL_ReportTemplatePojo();
        }
        if (templatePojo != null) {
            this.templatePojo = templatePojo;
        }
    }

    /**
     * Devices keep whatever choose flags they carry. The next getVideoDeviceChoose call returns
     * the earliest flagged device, or flags the first one.
     */
    public void setVideoDeviceList(ArrayList<VideoDevicePojoBase> list) {
        if (videoDeviceList == null) {
            videoDeviceList = new ArrayList<>();
        }
        videoDeviceList.clear();
        if (list != null) {
            videoDeviceList.addAll(list);
        }
    }

    /**
     * Order is preserved, and getLastVideoRecordUploadPojo returns the last element of the list
     * supplied here.
     */
    public void setVideoRecordUploadList(ArrayList<LaVideoUploadPojo> list) {
        if (videoRecordUploadList == null) {
            videoRecordUploadList = new ArrayList<>();
        }
        videoRecordUploadList.clear();
        if (list != null) {
            videoRecordUploadList.addAll(list);
        }
    }

    public void setWitnessDataUploadFiles(ArrayList<LaFilePojo> witnessDataUploadFiles) {
        if (this.witnessDataUploadFiles == null) {
            this.witnessDataUploadFiles = new ArrayList<>();
        }
        this.witnessDataUploadFiles.clear();
        if (witnessDataUploadFiles != null) {
            this.witnessDataUploadFiles.addAll(witnessDataUploadFiles);
        }
    }

    /**
     * Same clear-and-refill rule as the other list setters: the held list is reused and a null
     * argument leaves it empty.
     */
    public void setWmcResultList(ArrayList<AL_ChooseListPojo> list) {
        if (wmcResultList == null) {
            wmcResultList = new ArrayList<>();
        }
        wmcResultList.clear();
        if (list != null) {
            wmcResultList.addAll(list);
        }
    }
}
