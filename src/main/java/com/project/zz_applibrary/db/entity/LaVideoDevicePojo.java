/*
 * Holds one row of TC_CHECK_DEVICE linking a check log to a device by type, blueMacAddress and
 * name. The four-argument constructor takes these values directly, while the three-argument one
 * copies the MAC address and name from a LaBluePitPojo. videoDeviceId has no BL_Id annotation, and
 * no constructor sets it.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 视频关联设备的记录信息
 */

@BL_Table(name = "TC_CHECK_DEVICE")
public class LaVideoDevicePojo extends AL_BasePojo {

    @BL_Column(name = "VIDEO_DEVICE_ID")
    private Long videoDeviceId;

    /**
     * Starts at -1 rather than int's default 0, so an instance from the no-argument constructor
     * holds -1 until a type is set.
     */
    @BL_Column(name = "VIDEO_DEVICE_TYPE")
    private int videoDeviceType = -1;

    @BL_Column(name = "CHECK_LOG_ID")
    private Long checkLogId;

    @BL_Column(name = "BLUE_MAC_ADDRESS")
    private String blueMacAddress;

    @BL_Column(name = "DEVICE_NAME")
    private String deviceName;

    public LaVideoDevicePojo() {
    }

    public String getBlueMacAddress() {
        return blueMacAddress;
    }

    public Long getCheckLogId() {
        return checkLogId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Long getVideoDeviceId() {
        return videoDeviceId;
    }

    public int getVideoDeviceType() {
        return videoDeviceType;
    }

    public void setBlueMacAddress(String blueMacAddress) {
        this.blueMacAddress = blueMacAddress;
    }

    /**
     * Takes a primitive long that is boxed into the Long field, so this setter cannot clear it to
     * null; only the no-argument constructor leaves it null.
     */
    public void setCheckLogId(long checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setVideoDeviceId(Long videoDeviceId) {
        this.videoDeviceId = videoDeviceId;
    }

    public void setVideoDeviceType(int videoDeviceType) {
        this.videoDeviceType = videoDeviceType;
    }

    public LaVideoDevicePojo(long checkLogId, int videoDeviceType, String blueMacAddress, String deviceName) {
        this.checkLogId = checkLogId;
        this.videoDeviceType = videoDeviceType;
        this.blueMacAddress = blueMacAddress;
        this.deviceName = deviceName;
    }

    public LaVideoDevicePojo(long checkLogId, int videoDeviceType, LaBluePitPojo bluePitPojo) {
        this.checkLogId = checkLogId;
        this.videoDeviceType = videoDeviceType;
        // A null bluePitPojo gives empty strings for both fields; otherwise each value goes
        // through LbStrUtil.toValidStr.
        this.blueMacAddress = bluePitPojo != null ? LbStrUtil.toValidStr(bluePitPojo.getBlueMacAddress()) : "";
        this.deviceName = bluePitPojo != null ? LbStrUtil.toValidStr(bluePitPojo.getDeviceName()) : "";
    }
}
