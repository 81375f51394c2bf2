/*
 * Holds the application detail returned for one check document: an acceptance number, an id, an
 * acceptance flow type code with its display name, the linked check document info, devices,
 * attachments and per-category check amounts. It is a plain Serializable bean that is filled
 * through its setters and read through its getters, with no logic linking the fields.
 */
package com.project.bmp_liftNormal.network.pojo;

import com.project.bmp_z_comm.pojo.ApplyFormAttachmentPojo;
import com.project.bmp_z_comm.pojo.ApplyFormCheckCountPojo;
import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 申请详情实体类
 */

public class ApplyFormDetailBeanLfn implements Serializable {
    /**
     * The four string fields start as empty strings, so their getters return "" rather than null
     * unless a setter has stored null.
     */
    private String inspectionNo = ""; //验收单号
    private String uuid = ""; //交验id
    private String inspectionInfoType = ""; //验收流程类型(acceptance_info_type)  1-常规受理验收 2-直接检验,直接录入结果
    private String inspectionInfoTypeName = "";  //验收流程类型中文

    /**
     * The object and list fields have no initializer, so their getters return null until a setter
     * assigns them, and callers must check for null before iterating.
     */
    private CheckDocInfoPojo checkDocInfo;//接口响应的验收单listBean
    private ArrayList<AL_DevicePojo> deviceList;//验收单关联的设备数组
    private ArrayList<ApplyFormAttachmentPojo> attachments;//验收单关联的附件数组
    private ApplyFormCheckCountPojo deviceCheckCount;//检验分类金额数组

    public ApplyFormDetailBeanLfn() {
    }
    ////////////////////////////////////////////////////获取数据////////////////////////////////////////////////////

    public ArrayList<ApplyFormAttachmentPojo> getAttachments() {
        // Returns the stored list itself, so changes the caller makes to it are seen by this bean.
        return attachments;
    }

    public CheckDocInfoPojo getCheckDocInfo() {
        return checkDocInfo;
    }

    public ApplyFormCheckCountPojo getDeviceCheckCount() {
        return deviceCheckCount;
    }

    public ArrayList<AL_DevicePojo> getDeviceList() {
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

    ////////////////////////////////////////////////////设置数据////////////////////////////////////////////////////

    public void setAttachments(ArrayList<ApplyFormAttachmentPojo> attachments) {
        // Stores the given reference as it is, including null, without copying the list.
        this.attachments = attachments;
    }

    public void setCheckDocInfo(CheckDocInfoPojo checkDocInfo) {
        this.checkDocInfo = checkDocInfo;
    }

    public void setDeviceCheckCount(ApplyFormCheckCountPojo deviceCheckCount) {
        this.deviceCheckCount = deviceCheckCount;
    }

    public void setDeviceList(ArrayList<AL_DevicePojo> deviceList) {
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
