/*
 * Describes the binding between a QR code value and a device: where the code is placed, who bound
 * it and when, and the usual audit fields for creation, update, status and deletion. Every field
 * is a String that starts empty and is read and written through plain accessors with no parsing or
 * checks. Times, flags and ids therefore keep whatever text was set.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

public class AL_QrcodeUuidBindPojo implements Serializable {

    private String createUser = "";//创建人
    private String createTime = "";//创建时间
    private String updateUser = "";//更新人
    private String updateTime = "";//更新时间
    /**
     * The flag values are strings, so compare with "1" and "0" rather than ints; the empty default
     * matches neither.
     */
    private String status = "";//数据状态   (1 为启用状态，0 为禁用状态)
    /**
     * Uses the same string convention as status: "0" or "1", and empty until set.
     */
    private String isDeleted = "";//是否删除的标志位  (0 未删除；1 已删除)

    private String tenantId = "";//租户id
    private String createDept = "";//创建部门
    /**
     * The primary key is held as a String and is empty until set.
     */
    private String id = "";//主键id

    private String qrcodeLocation = "";//二维码存放位置
    private String qrcodeUuid = "";//二维码信息
    /**
     * deviceId and deviceCode below are separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private String deviceId = "";//绑定设备id
    private String bindUser = "";//绑定人
    /**
     * Kept as text. Nothing here computes bindTime0 or bindTime1 from it, so the three values are
     * only as consistent as the data that set them.
     */
    private String bindTime = "";//绑定时间
    private String deviceCode = "";//设备id
    private String bindTime0 = "";//绑定设备后6天过期的设备
    private String bindTime1 = "";//绑定设备后30天过期的设备

    public String getBindTime() {
        return bindTime;
    }

    public String getBindTime0() {
        return bindTime0;
    }

    public String getBindTime1() {
        return bindTime1;
    }

    public String getBindUser() {
        return bindUser;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getQrcodeLocation() {
        return qrcodeLocation;
    }

    public String getQrcodeUuid() {
        return qrcodeUuid;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setBindTime0(String bindTime0) {
        this.bindTime0 = bindTime0;
    }

    public void setBindTime1(String bindTime1) {
        this.bindTime1 = bindTime1;
    }

    public void setBindUser(String bindUser) {
        this.bindUser = bindUser;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setQrcodeLocation(String qrcodeLocation) {
        this.qrcodeLocation = qrcodeLocation;
    }

    public void setQrcodeUuid(String qrcodeUuid) {
        this.qrcodeUuid = qrcodeUuid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
