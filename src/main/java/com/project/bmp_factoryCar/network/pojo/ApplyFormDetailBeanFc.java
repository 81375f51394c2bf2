/*
 * Carries one apply form's detail as the payload type of the getApplyFormDetail response in
 * ApiServiceFc: inspection number, uuid, inspection type code and name, attachments, devices,
 * check-document info and check-completion counts. It only holds and exposes fields, and no method
 * does anything more than read or write one field.
 */
package com.project.bmp_factoryCar.network.pojo;

import com.project.bmp_z_comm.pojo.ApplyFormAttachmentPojo;
import com.project.bmp_z_comm.pojo.ApplyFormCheckCountPojo;
import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyFormDetailBeanFc implements Serializable {
    /**
     * The four string fields start as "", so their getters return an empty string rather than null
     * unless a setter has stored null.
     */
    private String inspectionNo = "";
    private String uuid = "";
    private String inspectionInfoType = "";
    private String inspectionInfoTypeName = "";

    /**
     * The list and object fields start as null, so callers must null-check what these getters
     * return.
     */
    private ArrayList<ApplyFormAttachmentPojo> attachments;
    private ArrayList<AL_DeviceFcPojo> deviceList;        // 电梯设备信息
    private CheckDocInfoPojo checkDocInfo;        //检验单信息
    private ApplyFormCheckCountPojo deviceCheckCount;     //检验完成信息

    /**
     * Returns the list held by this bean, so changes the caller makes to it show up here.
     */
    public ArrayList<ApplyFormAttachmentPojo> getAttachments() {
        return attachments;
    }

    public CheckDocInfoPojo getCheckDocInfo() {
        return checkDocInfo;
    }

    public ApplyFormCheckCountPojo getDeviceCheckCount() {
        return deviceCheckCount;
    }

    public ArrayList<AL_DeviceFcPojo> getDeviceList() {
        return deviceList;
    }

    public String getInspectionInfoType() {
        return inspectionInfoType;
    }

    public String getInspectionInfoTypeName() {
        return inspectionInfoTypeName;
    }

    public String getInspectionNo() {
        return inspectionNo;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Stores the caller's list reference as is, with no copy, so the caller and this bean share
     * one list.
     */
    public void setAttachments(ArrayList<ApplyFormAttachmentPojo> attachments) {
        this.attachments = attachments;
    }

    public void setCheckDocInfo(CheckDocInfoPojo checkDocInfo) {
        this.checkDocInfo = checkDocInfo;
    }

    public void setDeviceCheckCount(ApplyFormCheckCountPojo deviceCheckCount) {
        this.deviceCheckCount = deviceCheckCount;
    }

    public void setDeviceList(ArrayList<AL_DeviceFcPojo> deviceList) {
        this.deviceList = deviceList;
    }

    public void setInspectionInfoType(String inspectionInfoType) {
        this.inspectionInfoType = inspectionInfoType;
    }

    public void setInspectionInfoTypeName(String inspectionInfoTypeName) {
        this.inspectionInfoTypeName = inspectionInfoTypeName;
    }

    public void setInspectionNo(String inspectionNo) {
        this.inspectionNo = inspectionNo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
