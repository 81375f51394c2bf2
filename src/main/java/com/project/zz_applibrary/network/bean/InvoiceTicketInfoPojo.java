/*
 * Holds one invoice bill entry: its amount and date, the ids of the invoice and the document it is
 * tied to, a remark, a region number, a tenant, a status, and creator and updater fields. Every
 * string starts empty, and every accessor is a plain assignment or return.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

public class InvoiceTicketInfoPojo implements Serializable {//合计可索取发票明细
    private String checkInvoiceId = "";    //单据附带凭证
    private String checkDocId = "";    //提交附带凭证checkDoc
    private String billDate = "";    //时间
    /**
     * A double starting at 0, with no rounding applied here; a bean that was never filled reports
     * an amount of 0 rather than no amount.
     */
    private double billAmount = 0;    //回款发票金额
    private String remark = "";    //备注
    /**
     * createBy/createUser and updateBy/updateUser are independent pairs; keeping them in step is
     * up to whoever sets them.
     */
    private String createBy = "";    //创建人
    private String updateBy = "";    //修改人

    private String billRegionNo = "";//专员地区
    private String createDept = "";//创建部门
    private String createUser = "";//创建人
    private String updateUser = "";//修改人
    /**
     * Text with no defined values in this class; it is empty until set.
     */
    private String status = "";    //状态
    private String tenantId = "";//租户ID

    public double getBillAmount() {
        return billAmount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillRegionNo() {
        return billRegionNo;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public String getCheckInvoiceId() {
        return checkInvoiceId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillRegionNo(String billRegionNo) {
        this.billRegionNo = billRegionNo;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckInvoiceId(String checkInvoiceId) {
        this.checkInvoiceId = checkInvoiceId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
