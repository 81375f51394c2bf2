/*
 * Carries the inspection id and the contact name and phone used to create an accept form from an
 * apply form; each field starts as an empty string, and the setters store null as given.
 */
package com.project.bmp_business.pojo;

import java.io.Serializable;

/**
 * 接单申请单-生成受理单相关信息POJO
 */
public class ApplyFormAcceptFormInfoPojo implements Serializable {

    /*** 检验信息ID ***/
    private String inspectionId = "";
    /*** 联系人姓名 ***/
    private String linkName = "";
    /*** 联系方式 ***/
    private String linkTel = "";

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
