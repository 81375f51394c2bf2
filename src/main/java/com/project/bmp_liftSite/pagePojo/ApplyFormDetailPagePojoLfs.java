/*
 * Keeps the editable state of the inspection-form detail page on top of the shared
 * ApplyFormDetailPagePojoComm: client info, province/city/area picker data, count totals, a remark
 * and the chosen equipment rows. The getters never return null for containers, because each one
 * recreates a missing list or object before returning it. List setters copy the given items into
 * the held list instead of keeping the caller's list, so list references handed out earlier keep
 * working. Object setters replace the reference and ignore null. setClientPojo reads the inherited
 * accept-form info at call time, so that info must be set first if its contact data is to be
 * copied over.
 */
package com.project.bmp_liftSite.pagePojo;

import com.project.bmp_z_comm.pojo.ApplyFormCheckAmountPojo;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoComm;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 报检详情页界面要素容器
 */
public class ApplyFormDetailPagePojoLfs extends ApplyFormDetailPagePojoComm {
    /**
     * 客户信息
     */
    private ApplyFormClientInfoPojo clientPojo = new ApplyFormClientInfoPojo();
    /**
     * 省市区三级容器(仅展示使用)
     */
    private List<BL_PickerPojo> provincePojoList = new ArrayList<>();

    private List<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();

    private List<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();
    /**
     * 总台量统计
     */
    private ApplyFormCheckAmountPojo inspectAmountPojo = new ApplyFormCheckAmountPojo();
    /**
     * 补充说明
     */
    private String remark = "";
    /**
     * 报检中选择设备信息容器
     */
    private ArrayList<ApplyFormDeviceInfoPojo> deviceInfoList = new ArrayList<>();

    public List<List<List<BL_PickerPojo>>> getAreaPojoList() {
        if (areaPojoList == null) areaPojoList = new ArrayList<>();
        return areaPojoList;
    }

    public List<List<BL_PickerPojo>> getCityPojoList() {
        if (cityPojoList == null) cityPojoList = new ArrayList<>();
        return cityPojoList;
    }

    public ApplyFormClientInfoPojo getClientPojo() {
        if (clientPojo == null) clientPojo = new ApplyFormClientInfoPojo();
        return clientPojo;
    }

    /**
     * 总选中台量
     */
    public int getDeviceCheckNum() {
        // Adds up the count string of each non-null row, parsed with getIntFromString. For
        // example, rows with counts "2" and "3" plus one null row give a total of 5.
        int deviceNum = 0;
        if(deviceInfoList != null && deviceInfoList.size() >0){
            for(ApplyFormDeviceInfoPojo itemInfo:deviceInfoList){
                if(itemInfo == null) continue;
                deviceNum += BL_StringUtil.getIntFromString(itemInfo.getCount());
            }
        }
        return deviceNum;
    }

    public ArrayList<ApplyFormDeviceInfoPojo> getDeviceInfoList() {
        if (deviceInfoList == null) deviceInfoList = new ArrayList<>();
        return deviceInfoList;
    }

    public ApplyFormCheckAmountPojo getInspectAmountPojo() {
        if (inspectAmountPojo == null) inspectAmountPojo = new ApplyFormCheckAmountPojo();
        return inspectAmountPojo;
    }

    public List<BL_PickerPojo> getProvincePojoList() {
        if (provincePojoList == null) provincePojoList = new ArrayList<>();
        return provincePojoList;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Clears and refills the held list, so any reference already taken from getAreaPojoList sees
     * the new contents. A null argument leaves the list empty.
     */
    public void setAreaPojoList(List<List<List<BL_PickerPojo>>> areaPojoList) {
        if (this.areaPojoList == null) this.areaPojoList = new ArrayList<>();
        this.areaPojoList.clear();
        if (areaPojoList != null) this.areaPojoList.addAll(areaPojoList);
    }

    public void setCityPojoList(List<List<BL_PickerPojo>> cityPojoList) {
        if (this.cityPojoList == null) this.cityPojoList = new ArrayList<>();
        this.cityPojoList.clear();
        if (cityPojoList != null) this.cityPojoList.addAll(cityPojoList);
    }

    /**
     * A null argument keeps the current client object and only creates one if it is missing. A
     * non-null argument becomes the held object. If the accept-form info then has a valid
     * inspection id, its link name and telephone overwrite the property contact fields of that
     * same object, which changes the caller's instance too. A null link name or telephone leaves
     * that field unchanged.
     */
    public void setClientPojo(ApplyFormClientInfoPojo clientPojo) {
        if (this.clientPojo == null) this.clientPojo = new ApplyFormClientInfoPojo();
        if (clientPojo != null) {
            this.clientPojo = clientPojo;
            //报检信息中的物业联系人赋值到客户信息中
            if (getAcceptFormInfoPojo() != null && BL_StringUtil.isValidString(getAcceptFormInfoPojo().getInspectionId())) {
                if (getAcceptFormInfoPojo().getLinkName() != null) {
                    this.clientPojo.setPropertyLinkName(getAcceptFormInfoPojo().getLinkName());
                }
                if (getAcceptFormInfoPojo().getLinkTel() != null && BL_StringUtil.isValidString(getAcceptFormInfoPojo().getInspectionId())) {
                    this.clientPojo.setPropertyLinkTel(getAcceptFormInfoPojo().getLinkTel());
                }
            }
        }
    }

    public void setDeviceInfoList(ArrayList<ApplyFormDeviceInfoPojo> deviceInfoList) {
        if (this.deviceInfoList == null) this.deviceInfoList = new ArrayList<>();
        this.deviceInfoList.clear();
        if (deviceInfoList != null) this.deviceInfoList.addAll(deviceInfoList);
    }

    /**
     * Ignores null so the held totals object is never lost; a non-null argument replaces it by
     * reference.
     */
    public void setInspectAmountPojo(ApplyFormCheckAmountPojo inspectAmountPojo) {
        if (this.inspectAmountPojo == null) this.inspectAmountPojo = new ApplyFormCheckAmountPojo();
        if (inspectAmountPojo != null) this.inspectAmountPojo = inspectAmountPojo;
    }

    public void setProvincePojoList(List<BL_PickerPojo> provincePojoList) {
        if (this.provincePojoList == null) this.provincePojoList = new ArrayList<>();
        this.provincePojoList.clear();
        if (provincePojoList != null) this.provincePojoList.addAll(provincePojoList);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
