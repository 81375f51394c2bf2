/*
 * Holds one punch-in record: its time and type, its note, the location as coordinates plus an
 * address, and the tenant, department, user and time of creation. Every field has a getter and a
 * setter.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

/**
 * 打卡记录 (punch-in record).
 */
public class AL_PunchPojo implements Serializable {

    /**
     * id is a boxed Long, so it stays null until it is set or deserialized. This lets a record
     * without a key be told apart from one whose id is 0.
     */
    private Long id;//主键id
    /**
     * The string fields default to empty, so their getters return "" rather than null unless null
     * is assigned.
     */
    private String punchDate = "";//打卡时间
    private String punchType = "";//打卡类型 (dict punch_type, keys joined by ",")
    private String remark = "";//打卡内容
    /**
     * latitude and longitude are primitives that default to 0.0, so an unset position reads as 0,0
     * rather than as missing.
     */
    private double latitude;//纬度
    private double longitude;//经度
    private String addressStr = "";//打卡地址
    private String tenantId = "";//租户id
    private String createDept = "";//创建部门
    private String createUser = "";//创建人
    private String createTime = "";//创建时间

    public Long getId() {
        return id;
    }

    /**
     * The setter takes a primitive long that is autoboxed into the field, so it cannot set id back
     * to null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(String punchDate) {
        this.punchDate = punchDate;
    }

    public String getPunchType() {
        return punchType;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCreateDept() {
        return createDept;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
