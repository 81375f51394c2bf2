/*
 * Holds one invoice application record, with applicant, audit and submission details stored as
 * strings. The tenant is set through the AL_BasePojo base class. Two initPojo overloads copy the
 * billing company, tax number and, from LaInvoiceInfoPojo, the bill type from other invoice
 * objects. getFileTypeFile works out how to show the invoice file: it first reuses LaFilePojo's
 * URL parsing on the preview URL and falls back to the fileType field.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class LaInvoiceApplyInfoPojo extends AL_BasePojo {
    /**
     * No field has an initialiser, so each stays null until a setter or initPojo assigns it.
     */
    private String checkDocId;
    private String checkNo;
    private String billCompanyName;
    private String taxNo;
    private String applyId;
    //申领状态
    private String invoiceApplyStatus;
    private String isMarket;
    //开票类型
    private String billType;
    private String billAmount;
    private String auditUser;
    private String auditUserName;
    private String auditTime;
    private String submitUser;
    private String submitUserName;
    private String submitRemark;
    private String auditRemark;
    private String invoiceUrl;
    //文件类型
    private String fileType;
    /**
     * PDF and IMG are compared with equals, so the fileType field must match "pdf" or "image"
     * exactly, including case.
     */
    private static final String PDF = "pdf";
    private static final String IMG = "image";
    //预览地址
    private String previewUrl;

    //使用单位名称
    private String useCompanyName;

    public LaInvoiceApplyInfoPojo() {
    }
    public String getApplyId() {
        return applyId;
    }
    public String getAuditRemark() {
        return auditRemark;
    }
    public String getAuditTime() {
        return auditTime;
    }
    public String getAuditUser() {
        return auditUser;
    }
    public String getAuditUserName() {
        return auditUserName;
    }
    public String getBillAmount() {
        return billAmount;
    }
    public String getBillCompanyName() {
        return billCompanyName;
    }
    public String getBillType() {
        return billType;
    }
    public String getCheckDocId() {
        return checkDocId;
    }
    public String getCheckNo() {
        return checkNo;
    }
    public String getFileType() {
        return fileType;
    }
    //先从预览地址判断文件类型, 无法判断时使用文件类型字段
    public String getFileTypeFile() {
        // A temporary LaFilePojo holds only the preview URL as its link. resetNetInfo then sets
        // the type from that URL, because the starting "UNKNOWN" type counts as invalid. A blank
        // preview URL gives an empty download URL, resetNetInfo returns early, and the type stays
        // "UNKNOWN".
        String fileType = new LaFilePojo().setFileLinkUrl(getPreviewUrl()).resetNetInfo().getFileType();
        if (LbStrUtil.isNotBlank(fileType) && !fileType.equals("UNKNOWN")) {
            return fileType;
        } else {
            // When the URL yields nothing usable, the fileType field decides. "image" maps to
            // "IMG" and "pdf" to "PDF"; any other value, including null, ends at "UNKNOWN".
            if (IMG.equals(getFileType())){
                return "IMG";
            } else if (PDF.equals(getFileType())){
                return "PDF";
            }
        }
        return "UNKNOWN";
    }
    public String getInvoiceApplyStatus() {
        return invoiceApplyStatus;
    }
    public String getInvoiceUrl() {
        return invoiceUrl;
    }
    public String getIsMarket() {
        return isMarket;
    }
    public String getPreviewUrl() {
        return previewUrl;
    }
    public String getSubmitRemark() {
        return submitRemark;
    }
    public String getSubmitUser() {
        return submitUser;
    }
    public String getSubmitUserName() {
        return submitUserName;
    }
    public String getTaxNo() {
        return taxNo;
    }
    public String getUseCompanyName() {
        return useCompanyName;
    }
    public String getVillageName() {
        return villageName;
    }
    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }
    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }
    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }
    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }
    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
    }
    public void setBillType(String invoiceApplyTypeStr) {
        this.billType = invoiceApplyTypeStr;
    }
    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }
    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
    public void setInvoiceApplyStatus(String invoiceApplyStatus) {
        this.invoiceApplyStatus = invoiceApplyStatus;
    }
    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }
    public void setIsMarket(String isMarket) {
        this.isMarket = isMarket;
    }
    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
    public void setSubmitRemark(String submitRemark) {
        this.submitRemark = submitRemark;
    }
    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }
    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }
    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }
    public void setUseCompanyName(String useCompanyName) {
        this.useCompanyName = useCompanyName;
    }
    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
    /**
     * Only the tenant is set; every other field starts as null.
     */
    public LaInvoiceApplyInfoPojo(String tenantId) {
        setTenantId(tenantId);
    }
    //从发票查询详情初始化
    public void initPojo(AL_InvoiceSearchDetailPojo invoiceSearchDetailPojo) {
        // A null source leaves the object unchanged. Values are copied as they are, so a null
        // enterprise name or tax number becomes null here.
        if (invoiceSearchDetailPojo == null) return;
        //单位名称
        setBillCompanyName(invoiceSearchDetailPojo.getEnterpriseName());
        //单位税号
        setTaxNo(invoiceSearchDetailPojo.getTax());
    }
    //从发票信息初始化
    public void initPojo(LaInvoiceInfoPojo invoiceInfoPojo) {
        // Copies the company name, tax number and bill type from saved invoice info. All other
        // fields, such as status, amounts and audit data, are left untouched.
        if (invoiceInfoPojo == null) return;
        //单位名称
        setBillCompanyName(invoiceInfoPojo.getBillCompanyName());
        //单位税号
        setTaxNo(invoiceInfoPojo.getTaxNo());
        //开票类型
        setBillType(invoiceInfoPojo.getBillType());
    }
    /**
     * villageName is read and written by getVillageName and setVillageName; it takes no part in
     * initPojo.
     */
    private String villageName;
}
