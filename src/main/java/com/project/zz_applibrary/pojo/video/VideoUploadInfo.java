/*
 * Carries the identity used for uploads (tenant, department and user) and details of a Bluetooth
 * device, all as plain strings. Every field starts as "", and each setter returns this so values
 * can be chained in one expression. VideoTaskFilePojo reads the identity fields first and falls
 * back to its check plan when one is blank. It reads the Bluetooth values directly, or uses ""
 * when no instance is set.
 */
package com.project.zz_applibrary.pojo.video;

import java.io.Serializable;

/**
 * 视频上传信息
 */

public class VideoUploadInfo implements Serializable {

    private String uploadTenantId = "";

    private String uploadDeptId = "";

    private String uploadUserId = "";

    private String blueDeviceType = "";

    private String blueMacAddress = "";

    private String blueDeviceName = "";

    public String getBlueDeviceName() {
        return blueDeviceName;
    }

    public String getBlueDeviceType() {
        return blueDeviceType;
    }

    public String getBlueMacAddress() {
        return blueMacAddress;
    }

    public String getUploadDeptId() {
        return uploadDeptId;
    }

    public String getUploadTenantId() {
        return uploadTenantId;
    }

    public String getUploadUserId() {
        return uploadUserId;
    }

    /**
     * Values are stored without validation, so null can replace the empty default.
     */
    public VideoUploadInfo setBlueDeviceName(String blueDeviceName) {
        this.blueDeviceName = blueDeviceName;
        return this;
    }

    public VideoUploadInfo setBlueDeviceType(String blueDeviceType) {
        this.blueDeviceType = blueDeviceType;
        return this;
    }

    public VideoUploadInfo setBlueMacAddress(String blueMacAddress) {
        this.blueMacAddress = blueMacAddress;
        return this;
    }

    public VideoUploadInfo setUploadDeptId(String uploadDeptId) {
        this.uploadDeptId = uploadDeptId;
        return this;
    }

    public VideoUploadInfo setUploadTenantId(String uploadTenantId) {
        this.uploadTenantId = uploadTenantId;
        return this;
    }

    public VideoUploadInfo setUploadUserId(String uploadUserId) {
        this.uploadUserId = uploadUserId;
        return this;
    }
}
