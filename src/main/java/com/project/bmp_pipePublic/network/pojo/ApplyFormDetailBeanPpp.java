/*
 * Holds the apply-form detail that the service returns: attachments, the check document info,
 * device check counts, the device list and four string fields. It implements Serializable so the
 * whole object can pass through Java serialization, which works only if the objects held in these
 * fields can be serialized too. Getters and setters read and write the fields directly, with no
 * checks or copying.
 */
package com.project.bmp_pipePublic.network.pojo;

import com.project.bmp_z_comm.pojo.ApplyFormAttachmentPojo;
import com.project.bmp_z_comm.pojo.ApplyFormCheckCountPojo;
import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import java.io.Serializable;
import java.util.ArrayList;

//委托详情对象
public class ApplyFormDetailBeanPpp implements Serializable {
    /**
     * The four object fields start as null, and their getters return null until a setter fills
     * them.
     */
    private ArrayList<ApplyFormAttachmentPojo> attachments;
    private CheckDocInfoPojo checkDocInfo;
    private ApplyFormCheckCountPojo deviceCheckCount;
    private ArrayList<AL_DeviceGyogdPojo> deviceList;
    
    
    /**
     * The string fields start empty rather than null, so reads before any set give an empty
     * string; a setter can still store null.
     */
    private String inspectionNo = "";
    private String uuid = "";
    private String inspectionInfoType = "";
    private String inspectionInfoTypeName = "";
    
    public ArrayList<ApplyFormAttachmentPojo> getAttachments() {
        return attachments;
    }
    public CheckDocInfoPojo getCheckDocInfo() {
        return checkDocInfo;
    }
    public ApplyFormCheckCountPojo getDeviceCheckCount() {
        return deviceCheckCount;
    }
    public ArrayList<AL_DeviceGyogdPojo> getDeviceList() {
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
     * Setters keep the given reference, so the caller's list stays shared with this object.
     */
    public void setAttachments( ArrayList<ApplyFormAttachmentPojo> attachments) {
        this.attachments = attachments;
    }
    public void setCheckDocInfo(CheckDocInfoPojo checkDocInfo) {
        this.checkDocInfo = checkDocInfo;
    }
    public void setDeviceCheckCount(ApplyFormCheckCountPojo deviceCheckCount) {
        this.deviceCheckCount = deviceCheckCount;
    }
    public void setDeviceList(ArrayList<AL_DeviceGyogdPojo> deviceList) {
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
