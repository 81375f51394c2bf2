/*
 * Holds the inspection-document detail returned by ApiServiceLfs.getApplyFormDetail: the two
 * equipment lists, the document info, the attachments, the count statistics and four string
 * identifiers. It is a plain Serializable bean with no logic. Each getter returns the field as
 * stored, and each setter stores its argument as given.
 */
package com.project.bmp_liftSite.network.pojo;

import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.bmp_z_comm.pojo.ApplyFormAttachmentPojo;
import com.project.bmp_z_comm.pojo.ApplyFormCheckCountPojo;
import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 报检单详情
 */
public class ApplyFormDetailBeanLfs implements Serializable {
    /**
     * 直梯装备
     */
    private ArrayList<AL_DevicePojo> deviceList;
    /**
     * 现场装备
     */
    private ArrayList<ApplyFormDeviceInfoPojo> deviceSitesList;
    /**
     * 报检信息
     */
    private CheckDocInfoPojo checkDocInfo;
    /**
     * 报检资质证明
     */
    private ArrayList<ApplyFormAttachmentPojo> attachments;
    /**
     * 报检数量统计
     */
    private ApplyFormCheckCountPojo deviceCheckCount;
    /**
     * Only these four strings have initializers, so they read as "" until a setter stores
     * something else, null included. The list and object fields above start as null and stay null
     * unless set, so readers must null-check them.
     */
    private String inspectionNo = "";
    private String uuid = "";
    private String inspectionInfoType = "";
    private String inspectionInfoTypeName = "";

    /**
     * Returns the held list itself, not a copy, so adding or removing attachments through the
     * result changes this bean.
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

    public ArrayList<AL_DevicePojo> getDeviceList() {
        return deviceList;
    }

    public ArrayList<ApplyFormDeviceInfoPojo> getDeviceSitesList() {
        return deviceSitesList;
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
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; null is accepted.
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

    public void setDeviceList(ArrayList<AL_DevicePojo> deviceList) {
        this.deviceList = deviceList;
    }

    public void setDeviceSitesList(ArrayList<ApplyFormDeviceInfoPojo> deviceSitesList) {
        this.deviceSitesList = deviceSitesList;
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
