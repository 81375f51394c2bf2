/*
 * Holds the flags for running a check screen: the current user's roles, item-group, lock, reform
 * and verify modes, task-type markers and what may be edited. Two initialisers fill it.
 * initByIntent copies the isFirst and needRecheck extras, and initStatusByCheckPlanAndTemp derives
 * the rest from the check plan and report template via CheckUtil and TempUtil. Both return this so
 * they can be chained. Several flags are computed from flags already set on this object, so the
 * order of steps inside initStatusByCheckPlanAndTemp matters; isItemGroupShowMine is set by
 * neither initialiser and keeps its default of true unless its setter is called.
 */
package com.project.bmp_z_comm.app.check.pojo;

import android.content.Intent;

import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 抽查执行时状态参数
 */
public class CheckDetailStatusPojo implements Serializable {

    //checkDetail
    /**
     * 首次加载
     */
    private boolean isFirst = false;
    /**
     * 是否需要重检
     */
    private boolean needRecheck = false;

    //checkPerson
    /**
     * 是否主检人
     */
    private boolean isPersonMain = false;
    /**
     * 是否副检人
     */
    private boolean isPersonVice = false;
    /**
     * 是否审核人
     */
    private boolean isPersonVerify = false;
    /**
     * 是否整改人
     */
    private boolean isPersonReform = false;
    /**
     * 主检人姓名
     */
    private String personCheckName = "";
    /**
     * 审核人姓名
     */
    private String personVerifyName = "";

    //itemGroup
    /**
     * 是否检查项组模式开启
     */
    private boolean isItemGroupModeOpen = false;
    /**
     * 是否检查项组仅查看自己的
     */
    private boolean isItemGroupShowMine = true;

    //lock
    /**
     * 是否锁定模式开启
     */
    private boolean isLockModeOpen = false;
    /**
     * 是否按照检查人锁定
     */
    private boolean isLockBySingle = true;
    /**
     * 是否本人锁定
     */
    private boolean isLockedCur = false;
    /**
     * 是否被其他人锁定
     */
    private boolean isLockedOther = false;
    /**
     * 被其他人锁定后的锁定人姓名
     */
    private String lockedNameOther = "";

    //reform
    /**
     * 是否整改执行流程开启
     */
    private boolean isReformModeOpen = false;
    /**
     * 是否强制整改
     */
    private boolean isReformMust = false;

    //verify
    /**
     * 是否复核开启
     */
    private boolean isVerifyModeOpen = false;
    /**
     * 是否复核检查报告型开启
     */
    private boolean isVerifyReportByCheck = false;
    /**
     * 是否复核复查报告型开启
     */
    private boolean isVerifyReportByVerify = false;

    //body
    /**
     * 是否建筑执法
     */
    private boolean isJc = false;
    /**
     * 是否建筑执法自查
     */
    private boolean isJcSelf = false;
    /**
     * 是否执法总则
     */
    private boolean newLawsSzze = false;
    /**
     * 是否复合式检查
     */
    private boolean isComplex = false;
    /**
     * 是否模板视频检查
     */
    private boolean isTempVideo = false;
    /**
     * 是否模板视频检查完成后强制提示
     */
    private boolean isTempVideoPit = false;
    /**
     * 是否允许上传国住送图片
     */
    private boolean isTempCanUploadGzsImg = false;
    /**
     * 是否允许上传附件
     */
    private boolean isTempCanUploadAttachment = false;

    //task
    /**
     * 检查过程是否允许检查信息编辑
     */
    private boolean isItemEdit = false;
    /**
     * 检查过程是否允许页面参数编辑
     */
    private boolean isPageEdit = false;
    /**
     * 检查过程是否允许视频编辑
     */
    private boolean isVideoEdit = false;

    /**
     * Empty by default and set to empty text in read-only mode; otherwise it holds whatever
     * CheckUtil.getLockedNameOther returned for the plan.
     */
    public String getLockedNameOther() {
        return lockedNameOther;
    }

    /**
     * The plan's main inspectors merged into one string by LbStrUtil.mergeValue; empty until
     * initStatusByCheckPlanAndTemp runs with a non-null plan and template.
     */
    public String getPersonCheckName() {
        return personCheckName;
    }

    public String getPersonVerifyName() {
        return personVerifyName;
    }

    public CheckDetailStatusPojo initByIntent(Intent intent) {
        // A null intent leaves every flag as it is.
        if (intent == null) {
            return this;
        }

        //page
        if (intent.hasExtra("isFirst")) {
            // Each extra is applied only if present, so a missing key keeps the current value
            // instead of resetting it to the false default passed to getBooleanExtra.
            setFirst(intent.getBooleanExtra("isFirst", false));
        }
        if (intent.hasExtra("needRecheck")) {
            setNeedRecheck(intent.getBooleanExtra("needRecheck", false));
        }

        return this;
    }

    /**
     * isOnlyRead overrides several derived values: item-group mode off, reform mode and
     * reform-must on, lock flags off and an empty locker name; the verify, body and person flags
     * are computed the same way either way.
     */
    public CheckDetailStatusPojo initStatusByCheckPlanAndTemp(AL_CheckPlanPojo checkPlan,
                                                              AL_ReportTemplatePojo reportTemplate,
                                                              boolean isOnlyRead) {
        // If the plan or the template is null, no field is touched and the object keeps its
        // previous or default values.
        if (checkPlan != null && reportTemplate != null) {
            // The current person is looked up once and shared by the three role checks below; the
            // reform role is checked against the plan itself.
            AL_CheckPersonPojo mCheckPersonCur = CheckUtil.getPersonCur(checkPlan);

            //checkPerson
            //是否主检人
            setPersonMain(CheckUtil.isPersonMain(mCheckPersonCur));
            //是否副检人
            setPersonVice(CheckUtil.isPersonVice(mCheckPersonCur));
            //是否审核人
            setPersonVerify(CheckUtil.isPersonVerify(mCheckPersonCur));
            //是否整改人
            setPersonReform(CheckUtil.isPersonReformCur(checkPlan));
            //主检人姓名
            setPersonCheckName(LbStrUtil.mergeValue(CheckUtil.getPersonListCheck(checkPlan)));
            //审核人姓名
            setPersonVerifyName(LbStrUtil.mergeValue(CheckUtil.getPersonListVerify(checkPlan)));

            //itemGroup
            //是否检查项组模式开启
            setItemGroupModeOpen(isOnlyRead ? false : CheckUtil.isTaskItemGroupModeOpen(checkPlan, reportTemplate));

            //reform
            //是否整改执行流程开启
            setReformModeOpen(isOnlyRead ? true : CheckUtil.isReformOpen(reportTemplate));
            //是否强制整改
            setReformMust(isOnlyRead ? true : CheckUtil.isReformMust(reportTemplate));

            //verify
            //是否复核开启
            setVerifyModeOpen(CheckUtil.isTaskVerifyMust(checkPlan));
            //是否复核检查报告型开启
            setVerifyReportByCheck(CheckUtil.isTaskVerifyReportByCheck(checkPlan));
            //是否复核复查报告型开启
            setVerifyReportByVerify(CheckUtil.isTaskVerifyReportByVerify(checkPlan));

            //lock
            //是否锁定模式开启
            boolean isLockModeNeed = CheckUtil.isTaskLockModeOpen(checkPlan, isVerifyModeOpen(), isItemGroupModeOpen());
            // Item-group mode and verify mode must already be set above, because
            // isTaskLockModeOpen reads them back through the getters. Locking is by single person
            // only when locking is needed and item-group mode is off; with item groups on, lock
            // mode instead depends on the current user being a vice inspector. Example: locking
            // needed and item groups off gives isSingle true, so lock mode is on unless read-only
            // and lockBySingle is true.
            boolean isSingle = (isLockModeNeed && !isItemGroupModeOpen());
            //按单人，则只要是同类类型就锁定
            if (isSingle) {
                // In read-only mode item-group mode was forced off, so isSingle equals
                // isLockModeNeed, yet lock mode is still set off here. When locking is not needed
                // neither branch runs and isLockModeOpen keeps its earlier value, false on a fresh
                // object.
                setLockModeOpen(!isOnlyRead);
            } else if (isLockModeNeed) {
                //如果是副检人，则打开锁定模式
                setLockModeOpen(isOnlyRead ? false : CheckUtil.isPersonViceCur(checkPlan));
            }
            //按人
            setLockBySingle(isOnlyRead ? false : isSingle);
            //是否本人锁定
            setLockedCur(isOnlyRead ? false : CheckUtil.isPersonLockedCur(checkPlan));
            //是否被其他人锁定
            setLockedOther(isOnlyRead ? false : CheckUtil.isLockedOther(checkPlan));
            //被其他人锁定后的锁定人姓名
            setLockedNameOther(isOnlyRead ? "" : CheckUtil.getLockedNameOther(checkPlan));

            //body
            //是否建筑执法
            setJc(CheckUtil.isTaskJc(checkPlan));
            //是否建筑执法自查
            setJcSelf(CheckUtil.isTaskJcSelf(checkPlan));
            //是否执法总则
            setNewLawsSzze(CheckUtil.isTaskNewLawsSzze(checkPlan));
            //是否复合式检查
            setComplex(CheckUtil.isTaskComplex(checkPlan));
            //是否模板视频检查
            setTempVideo(TempUtil.isTempVideo(reportTemplate));
            //是否模板视频检查完成后强制提示
            setTempVideoPit(TempUtil.isTempVideoPit(reportTemplate));
            //是否允许上传国住送图片
            setTempCanUploadGzsImg(CheckUtil.isCheckFinish(checkPlan) && TempUtil.canUploadGzsImg(reportTemplate));
            //是否允许上传附件
            setTempCanUploadAttachment(TempUtil.canUploadAttachment(reportTemplate));

            //task
            //检查过程是否允许页面参数编辑
            boolean isPageEdit = CheckUtil.isTaskCheckEdit(checkPlan, isOnlyRead);
            // Page editing starts from isTaskCheckEdit and is cleared when the lock limits it;
            // this reads isLockModeOpen and isLockBySingle, so it must stay after the lock block.
            setPageEdit(isPageEdit && !CheckUtil.isTaskEditLimitByLock(checkPlan, isLockModeOpen(), isLockBySingle()));
            //检查过程是否允许检查信息编辑
            boolean isItemEdit = CheckUtil.isTaskCheckEdit(checkPlan, isOnlyRead);
            // Item editing uses the same base value as page editing but its own lock-limit check,
            // so the two flags can differ.
            setItemEdit(isItemEdit && !CheckUtil.isItemEditLimitByLock(checkPlan, isLockModeOpen(), isLockBySingle()));
            //检查过程是否允许视频编辑
            setVideoEdit(CheckUtil.isVideoEdit(checkPlan, reportTemplate));
        }

        // Returns this so the call can be chained, for example after initByIntent.
        return this;
    }

    public boolean isComplex() {
        return isComplex;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isItemEdit() {
        return isItemEdit;
    }

    /**
     * Forced false in read-only mode, and also an input to the lock-mode decision.
     */
    public boolean isItemGroupModeOpen() {
        return isItemGroupModeOpen;
    }

    /**
     * Defaults to true; neither initialiser changes it.
     */
    public boolean isItemGroupShowMine() {
        return isItemGroupShowMine;
    }

    public boolean isJc() {
        return isJc;
    }

    public boolean isJcSelf() {
        return isJcSelf;
    }

    /**
     * Defaults to true, but initStatusByCheckPlanAndTemp sets it false in read-only mode and
     * otherwise to whether locking is by single person.
     */
    public boolean isLockBySingle() {
        return isLockBySingle;
    }

    public boolean isLockModeOpen() {
        return isLockModeOpen;
    }

    public boolean isLockedCur() {
        return isLockedCur;
    }

    public boolean isLockedOther() {
        return isLockedOther;
    }

    public boolean isNeedRecheck() {
        return needRecheck;
    }

    public boolean isNewLawsSzze() {
        return newLawsSzze;
    }

    public boolean isPageEdit() {
        return isPageEdit;
    }

    public boolean isPersonMain() {
        return isPersonMain;
    }

    public boolean isPersonReform() {
        return isPersonReform;
    }

    public boolean isPersonVerify() {
        return isPersonVerify;
    }

    public boolean isPersonVice() {
        return isPersonVice;
    }

    /**
     * Forced true in read-only mode, whatever the template says.
     */
    public boolean isReformModeOpen() {
        return isReformModeOpen;
    }

    public boolean isReformMust() {
        return isReformMust;
    }

    public boolean isTempCanUploadAttachment() {
        return isTempCanUploadAttachment;
    }

    /**
     * True only when the check is finished and the template allows this upload.
     */
    public boolean isTempCanUploadGzsImg() {
        return isTempCanUploadGzsImg;
    }

    public boolean isTempVideo() {
        return isTempVideo;
    }

    public boolean isTempVideoPit() {
        return isTempVideoPit;
    }

    public boolean isVerifyModeOpen() {
        return isVerifyModeOpen;
    }

    public boolean isVerifyReportByCheck() {
        return isVerifyReportByCheck;
    }

    public boolean isVerifyReportByVerify() {
        return isVerifyReportByVerify;
    }

    public boolean isVideoEdit() {
        return isVideoEdit;
    }

    public void setComplex(boolean complex) {
        isComplex = complex;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setItemEdit(boolean itemEdit) {
        isItemEdit = itemEdit;
    }

    /**
     * Setting this after initStatusByCheckPlanAndTemp does not recompute the lock and edit flags
     * that were derived from it.
     */
    public void setItemGroupModeOpen(boolean itemGroupModeOpen) {
        isItemGroupModeOpen = itemGroupModeOpen;
    }

    public void setItemGroupShowMine(boolean itemGroupShowMine) {
        isItemGroupShowMine = itemGroupShowMine;
    }

    public void setJc(boolean jc) {
        isJc = jc;
    }

    public void setJcSelf(boolean jcSelf) {
        isJcSelf = jcSelf;
    }

    public void setLockBySingle(boolean lockBySingle) {
        isLockBySingle = lockBySingle;
    }

    /**
     * Changing this later does not recompute isPageEdit or isItemEdit, which were derived from it.
     */
    public void setLockModeOpen(boolean lockModeOpen) {
        isLockModeOpen = lockModeOpen;
    }

    public void setLockedCur(boolean lockedCur) {
        isLockedCur = lockedCur;
    }

    public void setLockedNameOther(String lockedNameOther) {
        this.lockedNameOther = lockedNameOther;
    }

    public void setLockedOther(boolean lockedOther) {
        isLockedOther = lockedOther;
    }

    public void setNeedRecheck(boolean needRecheck) {
        this.needRecheck = needRecheck;
    }

    public void setNewLawsSzze(boolean newLawsSzze) {
        this.newLawsSzze = newLawsSzze;
    }

    public void setPageEdit(boolean pageEdit) {
        isPageEdit = pageEdit;
    }

    public void setPersonCheckName(String personCheckName) {
        this.personCheckName = personCheckName;
    }

    public void setPersonMain(boolean personMain) {
        isPersonMain = personMain;
    }

    public void setPersonReform(boolean personReform) {
        isPersonReform = personReform;
    }

    public void setPersonVerify(boolean personVerify) {
        isPersonVerify = personVerify;
    }

    public void setPersonVerifyName(String personVerifyName) {
        this.personVerifyName = personVerifyName;
    }

    public void setPersonVice(boolean personVice) {
        isPersonVice = personVice;
    }

    public void setReformModeOpen(boolean reformModeOpen) {
        isReformModeOpen = reformModeOpen;
    }

    public void setReformMust(boolean reformMust) {
        isReformMust = reformMust;
    }

    public void setTempCanUploadAttachment(boolean tempCanUploadAttachment) {
        isTempCanUploadAttachment = tempCanUploadAttachment;
    }

    public void setTempCanUploadGzsImg(boolean tempCanUploadGzsImg) {
        isTempCanUploadGzsImg = tempCanUploadGzsImg;
    }

    public void setTempVideo(boolean tempVideo) {
        isTempVideo = tempVideo;
    }

    public void setTempVideoPit(boolean tempVideoPit) {
        isTempVideoPit = tempVideoPit;
    }

    public void setVerifyModeOpen(boolean verifyModeOpen) {
        isVerifyModeOpen = verifyModeOpen;
    }

    public void setVerifyReportByCheck(boolean verifyReportByCheck) {
        isVerifyReportByCheck = verifyReportByCheck;
    }

    public void setVerifyReportByVerify(boolean verifyReportByVerify) {
        isVerifyReportByVerify = verifyReportByVerify;
    }

    public void setVideoEdit(boolean videoEdit) {
        isVideoEdit = videoEdit;
    }
}
