/*
 * Carries the data of a termination request: document and device ids, who ended it and when, and a
 * reason code with a remark. Every field is a String that starts as "", so the getters return
 * empty text rather than null unless a setter has been passed null. No field is parsed or
 * validated here.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

// 申请-终止
public class ApplyTerminatePojo implements Serializable {
    /**
     * The ids are kept as text, not numbers, so any conversion happens wherever they are used.
     */
    private String checkDocId = "";

    private String checkDeviceId = "";

    /**
     * The user id and the display name are separate fields and are set independently; nothing here
     * keeps them consistent.
     */
    private String terminateUser = "";

    private String terminateUserName = "";

    /**
     * Free text; this class imposes no date format.
     */
    private String terminateTime = "";

    /**
     * The code and the remark are independent, so either one may be empty while the other is set.
     */
    private String reasonCode = "";

    private String reasonRemark = "";

    public String getCheckDeviceId() {
        return checkDeviceId;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonRemark() {
        return reasonRemark;
    }

    public String getTerminateTime() {
        return terminateTime;
    }

    public String getTerminateUser() {
        return terminateUser;
    }

    public String getTerminateUserName() {
        return terminateUserName;
    }

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonRemark(String reasonRemark) {
        this.reasonRemark = reasonRemark;
    }

    public void setTerminateTime(String terminateTime) {
        this.terminateTime = terminateTime;
    }

    public void setTerminateUser(String terminateUser) {
        this.terminateUser = terminateUser;
    }

    public void setTerminateUserName(String terminateUserName) {
        this.terminateUserName = terminateUserName;
    }
}
