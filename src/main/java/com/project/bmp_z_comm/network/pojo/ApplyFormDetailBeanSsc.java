/*
 * Serializable holder for one application form's details: the project's province, city and area
 * codes, its contact name and phone, the work-order id and number, the on-site start and end
 * times, a list of per-device check data and a summary of check counts. Callers fill it through
 * the setters and read it back through the matching getters. No method reads or combines another
 * field, so the counts and the device list are never checked against each other.
 */
package com.project.bmp_z_comm.network.pojo;

import com.project.bmp_z_comm.pojo.ApplyFormCheckCountPojo;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 申请单的详情数据
 */
public class ApplyFormDetailBeanSsc implements Serializable {
    /**
     * These string fields have no initial value, so each getter returns null until its setter
     * runs.
     */
    private String areaCode;  //项目信息code区
    private String checkDocId;   //工单的id
    private String checkNo;//工单号码
    private String checkType;
    private String cityCode;  //项目信息code市
    private String deviceSpecies;  //受检设备的种类名称
    private String projectName;  //项目信息名称
    private String propertyLinkName;  //项目信息联系人
    private String propertyLinkTel;   //项目信息联系人电话
    private String provinceCode;  //项目信息code省
    private String spotEndTime;  //现场巡检结束时间
    private String spotStartTime;  //现场巡检开始时间
    private String tenantId;

    // 申请单中的各个设备的检测数据
    private ArrayList<ApplyFormDeviceInfoPojoSsc> deviceInfo;
    // 申请单中设备检测状态统计情况
    private ApplyFormCheckCountPojo deviceCheckCount;
    // 申请单中检测现场的数据统计
    private int spotNum = 0;  // 现场台数
    /**
     * The three counters start at 0 and are set independently; nothing here requires usedNum plus
     * unusedNum to equal spotNum.
     */
    private int usedNum = 0; //已定期检测台数
    private int unusedNum = 0; //未定期检测台数

    public String getAreaCode() {
        return areaCode;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Null until setDeviceCheckCount runs, since the field has no initial value.
     */
    public ApplyFormCheckCountPojo getDeviceCheckCount() {
        return deviceCheckCount;
    }

    /**
     * Returns the stored list itself, or null if setDeviceInfo was never called, so changes made
     * to the returned list show up in this object.
     */
    public ArrayList<ApplyFormDeviceInfoPojoSsc> getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getSpotEndTime() {
        return spotEndTime;
    }

    public int getSpotNum() {
        return spotNum;
    }

    public String getSpotStartTime() {
        return spotStartTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getUnusedNum() {
        return unusedNum;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDeviceCheckCount(ApplyFormCheckCountPojo deviceCheckCount) {
        this.deviceCheckCount = deviceCheckCount;
    }

    /**
     * Keeps the caller's list reference rather than copying it, unlike the list setters in
     * ApplyReformDetailBean and PreCheckInfoBean; a null argument leaves getDeviceInfo returning
     * null.
     */
    public void setDeviceInfo(ArrayList<ApplyFormDeviceInfoPojoSsc> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceSpecies(String deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSpotEndTime(String spotEndTime) {
        this.spotEndTime = spotEndTime;
    }

    /**
     * Accepts any int, negatives included, and stores it as given.
     */
    public void setSpotNum(int spotNum) {
        this.spotNum = spotNum;
    }

    public void setSpotStartTime(String spotStartTime) {
        this.spotStartTime = spotStartTime;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUnusedNum(int unusedNum) {
        this.unusedNum = unusedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }
}
