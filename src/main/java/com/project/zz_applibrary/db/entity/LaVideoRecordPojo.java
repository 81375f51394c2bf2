/*
 * Describes one video recording row for the table named on the class. It holds the start and end
 * times and file names, the device and Bluetooth MAC address the recording came from, the check
 * log it belongs to, and a submit flag. The shared tenant and audit columns come from AL_BasePojo.
 * Each field is a plain value with a matching getter and setter, and isHat is the only method that
 * derives a result, classifying the record by its device type.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_VIDEO_RECORD_TRANSCRIBE")
public class LaVideoRecordPojo extends AL_BasePojo {
    @BL_Column(name = "VIDEO_RECORD_ID")
    private String videoRecordId;

    @BL_Column(name = "START_TIME")
    private String startTime;

    @BL_Column(name = "END_TIME")
    private String endTime;

    @BL_Column(name = "START_FILE_NAME")
    private String startFileName;

    @BL_Column(name = "END_FILE_NAME")
    private String endFileName;

    /**
     * Starts at 1 on every new instance, so a record is marked as submitted unless setIsSubmit
     * changes it. Being an Integer, it can also be set to null.
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId;

    @BL_Column(name = "DEVICE_NAME")
    private String deviceName;

    @BL_Column(name = "UUID")
    private String uuid;

    @BL_Column(name = "BLUE_MAC_ADDRESS")
    private String blueMacAddress;

    @BL_Column(name = "VIDEO_TYPE")
    private String videoType;

    /**
     * Read by isHat, where a blank value and "0" lead to the same result.
     */
    @BL_Column(name = "VIDEO_DEVICE_TYPE")
    private String videoDeviceType;

    public String getBlueMacAddress() {
        return blueMacAddress;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartFileName() {
        return startFileName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVideoDeviceType() {
        return videoDeviceType;
    }

    public String getVideoRecordId() {
        return videoRecordId;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * True when the device type is blank according to LbStrUtil.isBlank or equals "0" exactly. For
     * example, "0" gives true and "1" gives false, and because the comparison is exact string
     * equality, "00" also gives false.
     */
    public boolean isHat() {
        return LbStrUtil.isBlank(getVideoDeviceType()) || getVideoDeviceType().equals("0");
    }

    /**
     * Named like a boolean check, but it returns the stored Integer flag, which is null after
     * setIsSubmit(null). Callers that unbox it must handle that case.
     */
    public Integer isSubmit() {
        return isSubmit;
    }

    public void setBlueMacAddress(String blueMacAddress) {
        this.blueMacAddress = blueMacAddress;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndFileName(String endFileName) {
        this.endFileName = endFileName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setStartFileName(String startFileName) {
        this.startFileName = startFileName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideoDeviceType(String videoDeviceType) {
        this.videoDeviceType = videoDeviceType;
    }

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
