/*
 * Holds one rectification or correction record attached to an inspection report, as plain string
 * fields, and is Serializable so it can travel inside the report listing object that embeds it.
 * Every field starts as the empty string, and each getter and setter reads or writes its own field
 * directly, with no checks, trimming or conversion. A setter can still store null, so a field that
 * began as "" can read back as null after a set. The listing object treats the whole record as
 * absent unless its correctId passes LbStrUtil.isNotBlank.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/***
 * 整改纠错信息
 */
public class AL_CheckReportCorrectPojo implements Serializable {
    /**
     * Approval, audit and proposer data each come as an id, a display name and a date, all kept as
     * separate strings. No date type or format is enforced here, and nothing keeps an id and its
     * name in step.
     */
    private String approvalBy = "";//审批人
    private String approvalByName = "";//审批人名称
    private String approvalDate = "";//审批时间
    private String auditBy = "";//审核人
    private String auditByName = "";//审核人名称
    private String auditDate = "";//审核时间
    /**
     * The type is stored as a string code. Nothing here checks it against the two listed values,
     * so any other string is kept as given and must be compared as a string.
     */
    private String correctType = "";//整改纠错类型 1整改2纠错

    private String correctCause = "";//整改原因
    private String correctContent = "";//整改内容
    private String correctNum = "";//整改编号

    /**
     * The JSON is held as raw text. It is neither parsed nor checked against correctContent here.
     */
    private String contentJsonObj = "";//整改内容json
    /**
     * AL_CheckReportListPojo.isCorrectValid tests this field. When it is blank, the listing treats
     * the whole nested record as missing, and its getCorrectId returns "" instead of this value.
     */
    private String correctId = "";//整改id
    private String correctStatus = "";//状态
    private String createDept = "";//创建人部门
    private String createTime = "";//创建时间
    private String createUser = "";//创建人
    private String deptId = "";//部门id
    /**
     * isDeleted and status hold string codes rather than booleans or numbers, so callers compare
     * them with equals against "0" or "1".
     */
    private String isDeleted = "";//是否删除 0否 1是
    private String proposerBy = "";//提出人
    private String proposerByName = "";//提出人名称
    private String proposerDate = "";//提出时间
    private String reportId = "";//报告id
    private String reportNo = "";//报告编号
    private String status = "";//记录状态 0失效 1正常
    private String tenantId = "";//租户id
    private String updateTime = "";//修改时间
    private String updateUser = "";//修改人
    /**
     * This field is separate from the report-level rejectRemark in AL_CheckReportListPojo. Neither
     * class copies the value into the other.
     */
    private String rejectRemark = "";//驳回原因

    /**
     * Each getter returns the field as stored. That is "" for a new instance, or whatever the last
     * setter stored, including null.
     */
    public String getApprovalBy() {
        return approvalBy;
    }

    public String getApprovalByName() {
        return approvalByName;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditByName() {
        return auditByName;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getContentJsonObj() {
        return contentJsonObj;
    }

    public String getCorrectCause() {
        return correctCause;
    }

    public String getCorrectContent() {
        return correctContent;
    }

    public String getCorrectId() {
        return correctId;
    }

    public String getCorrectNum() {
        return correctNum;
    }

    public String getCorrectStatus() {
        return correctStatus;
    }

    public String getCorrectType() {
        return correctType;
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

    public String getDeptId() {
        return deptId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getProposerBy() {
        return proposerBy;
    }

    public String getProposerByName() {
        return proposerByName;
    }

    public String getProposerDate() {
        return proposerDate;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportNo() {
        return reportNo;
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
     * Each setter assigns its argument unchanged, so null and untrimmed text are stored as given.
     */
    public void setApprovalBy(String approvalBy) {
        this.approvalBy = approvalBy;
    }

    public void setApprovalByName(String approvalByName) {
        this.approvalByName = approvalByName;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditByName(String auditByName) {
        this.auditByName = auditByName;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setContentJsonObj(String contentJsonObj) {
        this.contentJsonObj = contentJsonObj;
    }

    public void setCorrectCause(String correctCause) {
        this.correctCause = correctCause;
    }

    public void setCorrectContent(String correctContent) {
        this.correctContent = correctContent;
    }

    public void setCorrectId(String correctId) {
        this.correctId = correctId;
    }

    public void setCorrectNum(String correctNum) {
        this.correctNum = correctNum;
    }

    public void setCorrectStatus(String correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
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

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setProposerBy(String proposerBy) {
        this.proposerBy = proposerBy;
    }

    public void setProposerByName(String proposerByName) {
        this.proposerByName = proposerByName;
    }

    public void setProposerDate(String proposerDate) {
        this.proposerDate = proposerDate;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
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
