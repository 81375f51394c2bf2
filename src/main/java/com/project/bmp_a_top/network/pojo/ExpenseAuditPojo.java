/*
 * Holds one review opinion on an expense application: which review record and expense it belongs
 * to, who reviewed it and when, the result and remark, and the status values before and after the
 * review. Every field is a String that starts as an empty string, and each getter and setter reads
 * or writes one field with no checks or conversion. The object only carries data and enforces no
 * rule between its fields.
 */
package com.project.bmp_a_top.network.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;

/**
 * @description 费用申请审核的意见实体类
 *
 */
public class ExpenseAuditPojo extends AL_BasePojo {

    /**
     * 其他费用审计主表id
     */
    private String expensesAuditId = "";
    /**
     *其他费用主表id
     */
    private String expensesId = "";
    /**
     * 审核人
     */
    private String auditBy = "";
    /**
     * 审核人名称
     */
    private String auditByName = "";
    /**
     * 审核时间
     */
    private String auditTime = "";
    /**
     * 审核结果
     */
    private String auditResult = "";
    /**
     * 审核备注
     */
    private String auditRemark = "";
    /**
     *	审核后审核记录状态
     */
    private String afterExpensesStatus = "";
    /**
     * 审核前审核记录状态
     */
    private String beforeExpensesStatus = "";

    /**
     * Pairs with getBeforeExpensesStatus; nothing here relates the two values or requires them to
     * differ.
     */
    public String getAfterExpensesStatus() {
        return afterExpensesStatus;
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


    public String getBeforeExpensesStatus() {
        return beforeExpensesStatus;
    }

    public String getExpensesAuditId() {
        return expensesAuditId;
    }

    public String getExpensesId() {
        return expensesId;
    }

    /**
     * Setters store the argument as given, null included, so a getter can return null after a
     * setter even though every field starts as an empty string.
     */
    public void setAfterExpensesStatus(String afterExpensesStatus) {
        this.afterExpensesStatus = afterExpensesStatus;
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

    public void setBeforeExpensesStatus(String beforeExpensesStatus) {
        this.beforeExpensesStatus = beforeExpensesStatus;
    }

    public void setExpensesAuditId(String expensesAuditId) {
        this.expensesAuditId = expensesAuditId;
    }

    public void setExpensesId(String expensesId) {
        this.expensesId = expensesId;
    }
}
