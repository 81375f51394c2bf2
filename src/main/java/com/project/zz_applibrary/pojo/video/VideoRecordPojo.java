/*
 * Serializable record of a single recording. It holds the check log id it belongs to, a uuid, a
 * device code, start and end times, the first and last file names, a user id and an upload flag.
 * It is a plain bean with getters, setters and a toString that lists every field.
 * VideoRecordFilePojo pairs it with a VideoFileInfo, and VideoRecordFileInfo.getVideoRecordList
 * collects these objects from its entries.
 */
package com.project.zz_applibrary.pojo.video;

import java.io.Serializable;

/**
 * 视频录制文件信息
 */

public class VideoRecordPojo implements Serializable {

    /**
     * Unlike the other video holders, the string fields here have no default and stay null until
     * set.
     */
    private String checkLogId;//检查计划id

    private String uuid;

    private String deviceCode;

    /**
     * Times are kept as strings and are never parsed in this class, so their format is whatever
     * the writer stored.
     */
    private String startTime;//开始时间

    private String endTime;

    private String startFileName;//开始文件名

    private String endFileName;//结束文件名

    private String userId;

    /**
     * Held as an int starting at 0 rather than as a boolean; this class gives no meaning to other
     * values.
     */
    private int isUpload = 0;//是否上传

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public String getStartFileName() {
        return startFileName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setEndFileName(String endFileName) {
        this.endFileName = endFileName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setStartFileName(String startFileName) {
        this.startFileName = startFileName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "VideoRecordPojo{" +
                "checkLogId='" + checkLogId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", startFileName='" + startFileName + '\'' +
                ", endFileName='" + endFileName + '\'' +
                ", userId='" + userId + '\'' +
                ", isUpload=" + isUpload +
                '}';
    }
}
