/*
 * Records one audit step on a reported document: who audited it and when, the verdict and remark,
 * and the document's report status before and after the step. Comparing beforeReportStatus with
 * afterReportStatus shows the change the step caused, and both use the same code set. Every field
 * is a string with an empty-string default. The class offers only field access and is Serializable
 * so a record can be passed whole.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

public class AL_ApprovalRecordListPojo implements Serializable {

    /**
     * Held as text, so it must be compared with equals against the listed codes; the empty default
     * matches none of them.
     */
    private String afterReportStatus = "";//操作后结果 0-待提交 1-待审核 2-审核通过 已反馈 4-审核不通过 5-超期提交未审核 6-超期提交已审核 7-超期审核不通过 8-已删除
    private String auditBy = "";//审核人员
    private String auditByName = "";//审核人名称
    private String auditRemark = "";//审核意见
    /**
     * A text code, not a boolean: besides "1" and "0", the empty default is a third state that is
     * neither pass nor fail, so callers must handle all three.
     */
    private String auditResult = "";//审核结果 是否审核通过 1-通过 0-不通过
    private String auditTime = "";//审核时间
    /**
     * Uses the same codes as afterReportStatus; a record with "1" here and "2" there, for example,
     * shows a pending report that was approved.
     */
    private String beforeReportStatus = "";//操作前结果 0-待提交 1-待审核 2-审核通过 已反馈 4-审核不通过 5-超期提交未审核 6-超期提交已审核 7-超期审核不通过 8-已删除
    private String createDept = "";//组织机构id
    private String createTime = "";//创建时间
    private String createUser = "";//创建人id
    private String isDeleted = "";//删除标识 0-正常 1-删除
    /**
     * Identifies this audit step, while reportId links the step back to its document.
     */
    private String reportAuditId = "";//上报记录审批id
    private String reportId = "";//文书ID
    private String status = "";
    private String tenantId = "";//租户ID
    private String updateTime = "";//修改时间
    private String updateUser = "";//修改人

    /**
     * Getters return stored values unchanged; no code is turned into a label here.
     */
    public String getAfterReportStatus() {
        return afterReportStatus;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditByName() {
        return auditByName;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBeforeReportStatus() {
        return beforeReportStatus;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getReportAuditId() {
        return reportAuditId;
    }

    public String getReportId() {
        return reportId;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Setters store their argument without validation, so a null or unlisted code is kept as given
     * and the getter returns it.
     */
    public void setAfterReportStatus(String afterReportStatus) {
        this.afterReportStatus = afterReportStatus;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditByName(String auditByName) {
        this.auditByName = auditByName;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBeforeReportStatus(String beforeReportStatus) {
        this.beforeReportStatus = beforeReportStatus;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setReportAuditId(String reportAuditId) {
        this.reportAuditId = reportAuditId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
