/*
 * Extends a check log's video record files with a check plan and upload details so the entry can
 * be listed and selected through IChooseData. Selection depends on the upload identity:
 * isUploadValid needs a check plan, a check log id, a tenant id and a user id. The tenant and user
 * ids are taken from VideoUploadInfo when non-blank and otherwise from the check plan. canChoose
 * also requires recorded duration above zero, isChoose combines that test with the stored flag,
 * and canDelete holds only when no duration was recorded. The check plan is not a constructor
 * argument, so setCheckPlan must be called before any entry can be chosen.
 */
package com.project.zz_applibrary.pojo.video;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 视频录制任务文件
 */

public class VideoTaskFilePojo extends VideoRecordFileInfo implements IChooseData {

    /**
     * Raw flag from setChoose. isChoose ignores it while canChoose is false.
     */
    private boolean choose = false;//选择标识

    private AL_CheckPlanPojo checkPlan = null;//检查计划

    private VideoUploadInfo uploadInfo = null;//上传信息

    public boolean canChoose() {
        if (!isUploadValid()) {
            return false;
        }
        // Example: a valid upload identity whose durations sum to 0 cannot be chosen, and
        // canDelete then returns true.
        return getTotalDuration() > 0;
    }

    public boolean canDelete() {
        // Exact complement of the duration test in canChoose; it does not look at the upload
        // identity.
        return getTotalDuration() <= 0;
    }

    public String getBlueDeviceName() {
        // Each Bluetooth getter returns "" when no upload info is set, and otherwise the stored
        // value passed through LbStrUtil.toValidStr.
        return getUploadInfo() != null ? LbStrUtil.toValidStr(getUploadInfo().getBlueDeviceName()) : "";
    }

    public String getBlueDeviceType() {
        return getUploadInfo() != null ? LbStrUtil.toValidStr(getUploadInfo().getBlueDeviceType()) : "";
    }

    public String getBlueMacAddress() {
        return getUploadInfo() != null ? LbStrUtil.toValidStr(getUploadInfo().getBlueMacAddress()) : "";
    }

    public AL_CheckPlanPojo getCheckPlan() {
        return checkPlan;
    }

    @Override
    public String getCode() {
        // The IChooseData code is the check log id.
        return LbStrUtil.toValidStr(getCheckLogId());
    }

    @Override
    public String getName() {
        // Without a check plan, the label is the fixed "unknown" text.
        if (checkPlan == null) {
            return "未知";
        }
        // Species 2 shows the producer and product numbers as "producer/product", using "-" for
        // either blank part. For example, a blank producer and product P1 give "-/P1". A null
        // species and every other species, including 1, 4, 5 and 6, show the device code.
        Integer deviceSpecies = checkPlan.getDeviceSpecies();
        if (deviceSpecies == null) {
            return LbStrUtil.toValidStr(checkPlan.getDeviceCode());
        } else {
            // display name depends on the device species code
            if (deviceSpecies.intValue() == 1) {
                return LbStrUtil.toValidStr(checkPlan.getDeviceCode());
            } else if (deviceSpecies.intValue() == 2) {
                return String.format("%s%s%s",
                        LbStrUtil.isNotBlank(checkPlan.getProducerNo()) ? checkPlan.getProducerNo() : "-",
                        "/",
                        LbStrUtil.isNotBlank(checkPlan.getProductNo()) ? checkPlan.getProductNo() : "-");
            } else if (deviceSpecies.intValue() == 4) {
                return LbStrUtil.toValidStr(checkPlan.getDeviceCode());
            } else if (deviceSpecies.intValue() == 5) {
                return LbStrUtil.toValidStr(checkPlan.getDeviceCode());
            } else if (deviceSpecies.intValue() == 6) {
                return LbStrUtil.toValidStr(checkPlan.getDeviceCode());
            } else {
                return LbStrUtil.toValidStr(checkPlan.getDeviceCode());
            }
        }
    }

    public String getUploadDeptId() {
        // Prefers a non-blank department id from the upload info, then the check plan's create
        // dept, and finally "".
        if (getUploadInfo() != null && LbStrUtil.isNotBlank(getUploadInfo().getUploadDeptId())) {
            return getUploadInfo().getUploadDeptId();
        }
        return checkPlan != null ? LbStrUtil.toValidStr(checkPlan.getCreateDept()) : "";
    }

    public VideoUploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public String getUploadTenantId() {
        // Same fallback order as getUploadDeptId, ending at the check plan's tenant id.
        if (getUploadInfo() != null && LbStrUtil.isNotBlank(getUploadInfo().getUploadTenantId())) {
            return getUploadInfo().getUploadTenantId();
        }
        return checkPlan != null ? LbStrUtil.toValidStr(checkPlan.getTenantId()) : "";
    }

    public String getUploadUserId() {
        // Same fallback order, ending at the check plan's create user.
        if (getUploadInfo() != null && LbStrUtil.isNotBlank(getUploadInfo().getUploadUserId())) {
            return getUploadInfo().getUploadUserId();
        }
        return checkPlan != null ? LbStrUtil.toValidStr(checkPlan.getCreateUser()) : "";
    }

    @Override
    public boolean isChoose() {
        // A stored true is reported as false whenever canChoose fails, so an entry that cannot be
        // selected is never shown as chosen.
        return canChoose() && choose;
    }

    @Override
    public boolean isEnabled() {
        // Always enabled; whether the entry can be selected is decided by canChoose instead.
        return true;
    }

    public boolean isUploadValid() {
        // The department id is not checked, so an entry with a blank department can still be
        // valid.
        if (checkPlan == null || LbStrUtil.isBlank(getCheckLogId())) {
            return false;
        }
        // getUploadTenantId already falls back to the check plan, so this test fails only when
        // both sources are blank.
        if (LbStrUtil.isBlank(getUploadTenantId())) {
            return false;
        }
        if (LbStrUtil.isBlank(getUploadUserId())) {
            return false;
        }
        return true;
    }

    public void setCheckPlan(AL_CheckPlanPojo checkPlan) {
        this.checkPlan = checkPlan;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setUploadInfo(VideoUploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    /**
     * Construct
     *
     * @param videoRecordFileInfo
     * @param uploadInfo
     */
    public VideoTaskFilePojo(VideoRecordFileInfo videoRecordFileInfo, VideoUploadInfo uploadInfo) {
        this(videoRecordFileInfo, uploadInfo, false);
    }

    /**
     * Construct
     *
     * @param videoRecordFileInfo
     * @param uploadInfo
     * @param choose
     */
    public VideoTaskFilePojo(VideoRecordFileInfo videoRecordFileInfo, VideoUploadInfo uploadInfo, boolean choose) {
        // Takes the check log id from the source, or "" for a null source.
        super(videoRecordFileInfo != null ? LbStrUtil.toValidStr(videoRecordFileInfo.getCheckLogId()) : "");
        setChoose(choose);
        if (videoRecordFileInfo != null) {
            // Copies the source's entries into this object's own list, so later changes to the
            // source list are not reflected here.
            setVideoRecordFileList(videoRecordFileInfo.getVideoRecordFileList());
        }
        // The check plan stays null here, so isUploadValid and canChoose return false until
        // setCheckPlan is called.
        setUploadInfo(uploadInfo);
    }
}
