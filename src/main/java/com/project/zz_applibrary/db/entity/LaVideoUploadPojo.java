/*
 * Tracks the upload of one video file for the upload table. It holds the local path of the file
 * and of its merged start and end parts, the check log and record it belongs to, its type and
 * device type, a signature, an upload ID, and counters for uploaded size, total size and duration.
 * The int flags isUpload and needNetHandler start at 0 and the long counters at 0L, so a new
 * instance describes a file with nothing recorded yet. isUploadValid reads the tenant and creating
 * user from AL_BasePojo, so those must be set, for example through initBaseInfo, before the check
 * can pass.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_VIDEO_UPLOAD")
public class LaVideoUploadPojo extends AL_BasePojo {

    @BL_Column(name = "DEVICE_NAME")
    private String deviceName;

    @BL_Column(name = "MERGE_VIDEO_START_PATH")
    private String mergeVideoStartPath;

    @BL_Column(name = "MERGE_VIDEO_END_PATH")
    private String mergeVideoEndPath;

    @BL_Column(name = "VIDEO_LOCAL_PATH")
    private String videoLocalPath;

    @BL_Column(name = "ADDRESS")
    private String address;

    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId;

    @BL_Column(name = "CHECK_LOG_VIDEO_ID")
    private String checkLogVideoId;

    @BL_Column(name = "RECORD_UUID")
    private String recordUuid;

    @BL_Column(name = "VIDEO_UUID")
    private String videoUuid;

    /**
     * An int, so unlike the Integer fields in the base class it can never be null.
     */
    @BL_Column(name = "IS_UPLOAD")
    private int isUpload = 0;

    @BL_Column(name = "BLUE_MAC_ADDRESS")
    private String blueMacAddress;

    @BL_Column(name = "VIDEO_DEVICE_TYPE")
    private String videoDeviceType;

    @BL_Column(name = "VIDEO_TYPE")
    private String videoType;

    /**
     * The field name and the column name differ here (videoSm3Sign against VIDEO_SM_SIGN).
     * Anything that works by column name must use the annotation value.
     */
    @BL_Column(name = "VIDEO_SM_SIGN")
    private String videoSm3Sign;

    @BL_Column(name = "UPLOAD_ID")
    private String uploadId;

    /**
     * Both size counters are longs starting at 0. Nothing in this class keeps videoUploadSize at
     * or below videoTotalSize, so any such rule has to be kept by the callers that set them.
     */
    @BL_Column(name = "VIDEO_TOTAL_SIZE")
    private long videoTotalSize = 0L;

    @BL_Column(name = "VIDEO_UPLOAD_SIZE")
    private long videoUploadSize = 0L;

    @BL_Column(name = "VIDEO_DURATION")
    private long videoDuration = 0;

    @BL_Column(name = "NEED_NET_HANDLER")
    private int needNetHandler = 0;

    public String getAddress() {
        return address;
    }

    public String getBlueMacAddress() {
        return blueMacAddress;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getCheckLogVideoId() {
        return checkLogVideoId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public String getMergeVideoEndPath() {
        return mergeVideoEndPath;
    }

    public String getMergeVideoStartPath() {
        return mergeVideoStartPath;
    }

    public int getNeedNetHandler() {
        return needNetHandler;
    }

    public String getRecordUuid() {
        return recordUuid;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getVideoDeviceType() {
        return videoDeviceType;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public String getVideoSm3Sign() {
        return videoSm3Sign;
    }

    public long getVideoTotalSize() {
        return videoTotalSize;
    }

    public String getVideoType() {
        return videoType;
    }

    public long getVideoUploadSize() {
        return videoUploadSize;
    }

    public String getVideoUuid() {
        return videoUuid;
    }

    /**
     * Checks four fields in order and returns false at the first one that LbStrUtil.isBlank
     * reports blank: checkLogId, then tenantId and createUser inherited from AL_BasePojo, then
     * address. For example, an instance with checkLogId and address set but no base info copied in
     * returns false at the tenant check. Paths, UUIDs, sizes and the upload ID are not checked, so
     * a true result says nothing about the file itself.
     */
    public boolean isUploadValid() {
        if (LbStrUtil.isBlank(getCheckLogId())) {
            return false;
        }
        if (LbStrUtil.isBlank(getTenantId())) {
            return false;
        }
        if (LbStrUtil.isBlank(getCreateUser())) {
            return false;
        }
        if (LbStrUtil.isBlank(getAddress())) {
            return false;
        }
        return true;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlueMacAddress(String blueMacAddress) {
        this.blueMacAddress = blueMacAddress;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckLogVideoId(String checkLogVideoId) {
        this.checkLogVideoId = checkLogVideoId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setMergeVideoEndPath(String mergeVideoEndPath) {
        this.mergeVideoEndPath = mergeVideoEndPath;
    }

    public void setMergeVideoStartPath(String mergeVideoStartPath) {
        this.mergeVideoStartPath = mergeVideoStartPath;
    }

    public void setNeedNetHandler(int needNetHandler) {
        this.needNetHandler = needNetHandler;
    }

    public void setRecordUuid(String recordUuid) {
        this.recordUuid = recordUuid;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setVideoDeviceType(String videoDeviceType) {
        this.videoDeviceType = videoDeviceType;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public void setVideoSm3Sign(String videoSm3Sign) {
        this.videoSm3Sign = videoSm3Sign;
    }

    public void setVideoTotalSize(long videoTotalSize) {
        this.videoTotalSize = videoTotalSize;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUploadSize(long videoUploadSize) {
        this.videoUploadSize = videoUploadSize;
    }

    public void setVideoUuid(String videoUuid) {
        this.videoUuid = videoUuid;
    }
}
