/*
 * Serializable holder for an inspection id and a contact's name and phone; each starts as an empty
 * string, and the setters store whatever they are given, null included.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

public class AcceptFormInfoPojo implements Serializable {
    private String inspectionId = "";//巡检单ID
    private String linkName = "";//联系人姓名
    private String linkTel = "";//联系人电话

    public String getInspectionId() {
        return inspectionId;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }
}
