/*
 * Holds one report annotation: the template parameter and content block it targets, the business
 * document it belongs to, the annotation text and label, and creator and updater details. Every
 * String field starts as the empty string, so a freshly built object returns "" from each getter
 * rather than null. The setters store any value unchecked, including null, after which the
 * matching getter returns null, so code that relies on never seeing null must pass only non-null
 * values.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 报告批注pojo类
 */

public class AL_ReportAnnotationPojo implements Serializable {

    /**
     * *** 主键id
     */
    private String pdfAnnotationId = "";
    /**
     * *** 模板参数id
     */
    private String templateParamId = "";
    /**
     * *** 模板参数名称
     */
    private String templateParamName = "";
    /**
     * *** 内容区块序号
     */
    private String itemNo = "";
    /**
     * *** 业务类型  检测报告,质保单
     */
    private String businessBillType = "";
    /**
     * *** 业务编号
     */
    private String businessNo = "";
    /**
     * *** 业务id
     */
    private String businessId = "";
    /**
     * *** 批注内容
     */
    private String annotationContent = "";
    /**
     * *** 批注标签
     */
    private String annotationLabel = "";
    /**
     * *** 批注标签汉字
     */
    private String annotationLabelText = "";
    /**
     * *** 目标内容
     */
    private String targetContent = "";
    /**
     * *** 创建单位
     */
    private String createDept = "";
    /**
     * *** 创建时间
     */
    private String createTime = "";
    /**
     * *** 创建用户
     */
    private String createUser = "";
    /**
     * *** 创建用户名称
     */
    private String createName = "";
    /**
     * *** 创建用户账号
     */
    private String createAccount = "";
    /**
     * ***  修改时间
     */
    private String updateTime = "";
    /**
     * *** 修改用户
     */
    private String updateUser = "";


    /**
     * The getters are grouped here in alphabetical order, and the setters follow in the same
     * order. Each one pairs with exactly one field and does no conversion.
     */
    public String getAnnotationContent() {
        return annotationContent;
    }

    public String getAnnotationLabel() {
        return annotationLabel;
    }

    /**
     * The label text is stored separately from annotationLabel, so setting the label does not
     * update this text; callers must keep the two in step.
     */
    public String getAnnotationLabelText() {
        return annotationLabelText;
    }

    /**
     * The type is a free String; nothing here limits it to the kinds listed on the field.
     */
    public String getBusinessBillType() {
        return businessBillType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getCreateAccount() {
        return createAccount;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateName() {
        return createName;
    }

    /**
     * Timestamps are plain Strings in whatever format the caller stored; nothing here parses them.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * The content block number is kept as a String, so when compared as text "10" comes before
     * "2". Convert it first if numeric order is needed.
     */
    public String getItemNo() {
        return itemNo;
    }

    public String getPdfAnnotationId() {
        return pdfAnnotationId;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public String getTemplateParamId() {
        return templateParamId;
    }

    public String getTemplateParamName() {
        return templateParamName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Storing null here replaces the empty-string default, so later reads of annotationContent
     * return null.
     */
    public void setAnnotationContent(String annotationContent) {
        this.annotationContent = annotationContent;
    }

    public void setAnnotationLabel(String annotationLabel) {
        this.annotationLabel = annotationLabel;
    }

    public void setAnnotationLabelText(String annotationLabelText) {
        this.annotationLabelText = annotationLabelText;
    }

    public void setBusinessBillType(String businessBillType) {
        this.businessBillType = businessBillType;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    /**
     * Sets the primary key; no uniqueness or format check is done here.
     */
    public void setPdfAnnotationId(String pdfAnnotationId) {
        this.pdfAnnotationId = pdfAnnotationId;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public void setTemplateParamId(String templateParamId) {
        this.templateParamId = templateParamId;
    }

    public void setTemplateParamName(String templateParamName) {
        this.templateParamName = templateParamName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
