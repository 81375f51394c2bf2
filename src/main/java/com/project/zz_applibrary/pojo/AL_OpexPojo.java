/*
 * Holds one expense receipt record as plain mutable state: header and audit-trail fields, links to
 * a check document, a task assignment and a device, the apply and audit workflow values, and a
 * nested configuration object. Every field starts as null and changes only through its paired
 * getter and setter, which do no validation, defaulting or copying, so callers must handle null on
 * every read. The configuration id and the configuration object are stored separately, and nothing
 * here keeps them consistent.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 支出小票pojo类
 */

public class AL_OpexPojo implements Serializable {

    // 表头
    private Long errorBillId;
    /**
     * Like the rest of the header, these are plain Strings. Timestamps and the deletion flag are
     * not parsed or converted here, so their format is whatever the producer supplied.
     */
    private String reportId;
    private String tenantId;
    private String isDeleted;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;


    private String configType;
    // 检测报告id
    private String checkDocId;
    // 任务分配id
    private String checkPlanId;

    /**
     * The apply and audit fields are independent Strings. No method here enforces an order such as
     * apply before audit, or derives applyStatus from auditResult.
     */
    private String applyByName;
    private String applyFromType;
    private String auditByName;
    private String applyBy;
    private String applyValue;
    private String applyStatus;
    private String auditResult;
    /**
     * updateSql and updateSqlResult are only stored text; nothing in this class builds or runs the
     * statement.
     */
    private String updateSqlResult;
    private String updateSql;
    private String applyTime;
    private String applyRemark;
    private String auditSetBy;
    private String auditTime;
    private String auditRemark;
    private String auditBy;
    // 设备id
    private String deviceId;

    /**
     * errorApplyConfigId and errorApplyConfig have separate setters, so assigning one leaves the
     * other unchanged. A caller that changes one is responsible for updating the other.
     */
    private String errorApplyConfigId;
    private AL_OpexConfigPojo errorApplyConfig;

    public String getApplyBy() {
        return applyBy;
    }

    public void setApplyBy(String applyBy) {
        this.applyBy = applyBy;
    }

    public String getApplyByName() {
        return applyByName;
    }

    public void setApplyByName(String applyByName) {
        this.applyByName = applyByName;
    }

    public String getApplyFromType() {
        return applyFromType;
    }

    public void setApplyFromType(String applyFromType) {
        this.applyFromType = applyFromType;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyValue() {
        return applyValue;
    }

    public void setApplyValue(String applyValue) {
        this.applyValue = applyValue;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public String getAuditByName() {
        return auditByName;
    }

    public void setAuditByName(String auditByName) {
        this.auditByName = auditByName;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditSetBy() {
        return auditSetBy;
    }

    public void setAuditSetBy(String auditSetBy) {
        this.auditSetBy = auditSetBy;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object show up in this
     * record.
     */
    public AL_OpexConfigPojo getErrorApplyConfig() {
        return errorApplyConfig;
    }

    public void setErrorApplyConfig(AL_OpexConfigPojo errorApplyConfig) {
        this.errorApplyConfig = errorApplyConfig;
    }

    public String getErrorApplyConfigId() {
        return errorApplyConfigId;
    }

    public void setErrorApplyConfigId(String errorApplyConfigId) {
        this.errorApplyConfigId = errorApplyConfigId;
    }

    /**
     * Returns the boxed Long, which is null until set. Unboxing it into a long without a null
     * check throws NullPointerException.
     */
    public Long getErrorBillId() {
        return errorBillId;
    }

    /**
     * Accepts null, which puts the id back into its unset state.
     */
    public void setErrorBillId(Long errorBillId) {
        this.errorBillId = errorBillId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Stores the flag text as given with no boolean conversion, so callers compare the string
     * themselves.
     */
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns the stored text unchanged; it is never executed or checked by this class.
     */
    public String getUpdateSql() {
        return updateSql;
    }

    public void setUpdateSql(String updateSql) {
        this.updateSql = updateSql;
    }

    public String getUpdateSqlResult() {
        return updateSqlResult;
    }

    public void setUpdateSqlResult(String updateSqlResult) {
        this.updateSqlResult = updateSqlResult;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
