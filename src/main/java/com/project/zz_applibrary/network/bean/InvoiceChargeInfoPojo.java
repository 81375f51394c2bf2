/*
 * Holds one invoice charge entry: its amount and date, the ids of the charge and the document it
 * belongs to, a remark, a region number, a tenant, and creator and updater fields. All accessors
 * are plain assignments and returns, without checks or conversion.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

public class InvoiceChargeInfoPojo implements Serializable {//索取发票明细
    private String checkChargeId = "";    //单据附带收款chargeId凭证
    private String checkDocId = "";    //附带发票
    /**
     * A double that starts at 0; the bean does no rounding, so formatting to a fixed number of
     * decimals is left to callers.
     */
    private double chargeAmount = 0;    //发票金额
    private String chargeDate = "";    //发票日期
    private String remark = "";    //备注
    /**
     * createBy and createUser, like updateBy and updateUser, are separate fields with their own
     * accessors; setting one never changes the other.
     */
    private String createBy = "";    //创建人
    private String updateUser = "";    //修改人
    private String updateBy = "";    //修改人

    private String chargeRegionNo = "";//商超地区编号
    private String createDept = "";//创建部门
    private String createUser = "";//创建人
    /**
     * Free-form text that is empty until set; no values are defined here.
     */
    private String status = "";//状态
    private String tenantId = "";//租户ID
    /**
     * Held as a String with no initializer, so it is null until set, unlike chargeAmount, which is
     * a double starting at 0. Check for null and parse it before doing arithmetic.
     */
    private String marketAmount;//商超金额

    public double getChargeAmount() {
        return chargeAmount;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public String getChargeRegionNo() {
        return chargeRegionNo;
    }

    public String getCheckChargeId() {
        return checkChargeId;
    }

    public String getCheckDocId() {
        return checkDocId;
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

    public String getMarketAmount() {
        return marketAmount;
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

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public void setChargeRegionNo(String chargeRegionNo) {
        this.chargeRegionNo = chargeRegionNo;
    }

    public void setCheckChargeId(String checkChargeId) {
        this.checkChargeId = checkChargeId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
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

    public void setMarketAmount(String marketAmount) {
        this.marketAmount = marketAmount;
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
