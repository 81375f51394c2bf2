/*
 * Holds the parameters of a signature page: a numeric page tag, the check document, customer and
 * check plan ids, a file type, the autograph-time setting and the signature URL. Fields start as 0
 * or an empty string, and each setter stores its argument unchanged, null included, so a getter
 * can return null after a null is set.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import java.io.Serializable;

public class SignPagePojo implements Serializable {

    private int pageTag = 0;


    private String checkDocId = "";
    private String custId = "";
    private String checkPlanId = "";

    private String fileType = "";
    //是否需要签名上面带时间
    private String isAutographTime = "";

    private String signUrl = "";



    public String getCheckDocId() {
        return checkDocId;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public String getCustId() {
        return custId;
    }

    public String getFileType() {
        return fileType;
    }

    public String getIsAutographTime() {
        return isAutographTime;
    }

    public int getPageTag() {
        return pageTag;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setIsAutographTime(String isAutographTime) {
        this.isAutographTime = isAutographTime;
    }

    public void setPageTag(int pageTag) {
        this.pageTag = pageTag;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
