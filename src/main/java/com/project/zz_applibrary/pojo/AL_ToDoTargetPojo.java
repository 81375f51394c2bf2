/*
 * Holds the pending-item counts used as to-do targets, one String per workflow stage across check
 * plans, check documents, check reports, correction reports, error applications, tooling, expenses
 * and payments. Every field starts as an empty string and has one plain getter and one plain
 * setter, with no validation or conversion. A count that was never set therefore reads back as ""
 * rather than "0". Because counts are kept as text, any caller that needs a number must parse it
 * and handle "" or null itself.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 待办目标数量数据
 */
public class AL_ToDoTargetPojo implements Serializable {
    /**
     * Every count below is text, not a number: "" marks a value never supplied, and a setter given
     * null stores null over it.
     */
    private  String checkPlanWaitGenRecheckCt = "";//复查计划：待生成复查计划	checkPlanWaitGenRecheckCt
    /**
     * The unassigned and unclaimed counts are kept apart, so a combined figure needs both parsed
     * first: if they hold "3" and "2", string concatenation gives "32", while parsing and adding
     * gives 3 + 2 = 5.
     */
    private  String checkDocAssignUnassignedCt = "";//检查文档：指派：未分配	checkDocAssignUnassignedCt
    private  String checkDocAssignUnclaimedCt = "";//检查文档：指派：未认领	checkDocAssignUnclaimedCt
    private  String checkDocAuditingCt = "";//检查文档：审核中	checkDocAuditingCt
    private  String checkDocReformingCt = "";//检查文档：整改中	checkDocReformingCt
    private  String checkDocWaitSubmitCt = "";//检查文档：待提交	checkDocWaitSubmitCt
    private  String checkInspectionWaitAcceptCt = "";//检查验收：待验收	checkInspectionWaitAcceptCt
    private  String checkPlanComplexCheckWaitCheckCt = "";//检查计划：复检待检查	checkPlanComplexCheckWaitCheckCt
    private  String checkPlanFirstCheckWaitCheckCt = "";//检查计划：首检待检查	checkPlanFirstCheckWaitCheckCt
    private  String checkPlanFirstCheckReformCt = "";//检查计划：首检待整改	checkPlanFirstCheckReformCt
    /**
     * The three check-report counts and the three correction-report counts below are independent
     * fields; nothing here keeps them consistent with each other or with any total.
     */
    private  String checkReportApprovedCt = "";//检查报表：已批准	checkReportApprovedCt
    private  String checkReportAuditingCt = "";//检查报表：审核中	checkReportAuditingCt
    private  String checkReportWaitSubmitCt = "";//检查报表：待提交	checkReportWaitSubmitCt
    private  String checkDocNotFollowedUpCt = "";//检查文档：未跟踪	checkDocNotFollowedUpCt
    private  String personApprovedCt = "";//人员：已审批	personApprovedCt
    private  String correctReportWaitSubmitCt = "";//修正报告：待提交	correctReportWaitSubmitCt
    private  String correctReportAuditingCt = "";//修正报告：审核中	correctReportAuditingCt
    private  String correctReportApprovedCt = "";//修正报告：已批准	correctReportApprovedCt
    private  String errorApplyAuditingCt = "";//錯單：審核中  errorApplyAuditingCt
    /**
     * The tooling counts run from here through toolApprovalReviewCt; each is set on its own, and
     * any one left unset stays "" even when the others carry values.
     */
    private  String toolCheckAndAuditCt = "";//工装：验收：审核中	toolCheckAndAuditCt
    private  String exceptionToolManagementCt = "";//异常工装管理	exceptionToolManagementCt
    private  String toolsReturnedAfterConfirmationCt = "";//工装退货：待确认	toolsReturnedAfterConfirmationCt
    private  String toolCalibrationCt = "";//工装校准：待校准	toolCalibrationCt
    private  String toolApprovalReviewCt = "";//工装审批：审核中	toolApprovalReviewCt
    /**
     * The three expense counts cover separate stages and are stored separately, so a figure for
     * all expense work has to parse and add each of them.
     */
    private  String expensesEnteringCt = "";//报销：待录入	expensesEnteringCt
    private  String expensesAuditCt = "";//报销：审核中	expensesAuditCt
    private  String expensesConfirmCt="";//报销：待确认  expensesConfirmCt
    private  String payClaimCt = "";//付款申请	payClaimCt
   /**
    * Unlike every other field, this name has no Ct suffix, and its accessors getPayEntering and
    * setPayEntering follow that spelling, so anything that fills these objects by matching names
    * must use payEntering exactly.
    */
   private   String payEntering = "";//付款录入	payEntering

    /**
     * Getters return the stored String as is, which may be "", null or non-numeric text; none of
     * them substitutes a default or converts the value.
     */
    public String getCheckDocAssignUnassignedCt() {
        return checkDocAssignUnassignedCt;
    }

    public String getCheckDocAssignUnclaimedCt() {
        return checkDocAssignUnclaimedCt;
    }

    public String getCheckDocAuditingCt() {
        return checkDocAuditingCt;
    }

    public String getCheckDocNotFollowedUpCt() {
        return checkDocNotFollowedUpCt;
    }

    public String getCheckDocReformingCt() {
        return checkDocReformingCt;
    }

    public String getCheckDocWaitSubmitCt() {
        return checkDocWaitSubmitCt;
    }

    public String getCheckInspectionWaitAcceptCt() {
        return checkInspectionWaitAcceptCt;
    }

    public String getCheckPlanComplexCheckWaitCheckCt() {
        return checkPlanComplexCheckWaitCheckCt;
    }

    public String getCheckPlanFirstCheckReformCt() {
        return checkPlanFirstCheckReformCt;
    }

    public String getCheckPlanFirstCheckWaitCheckCt() {
        return checkPlanFirstCheckWaitCheckCt;
    }

    /**
     * Accessors are ordered alphabetically rather than in declaration order, so the accessors for
     * the first declared field, checkPlanWaitGenRecheckCt, sit in the middle of each list.
     */
    public String getCheckPlanWaitGenRecheckCt() {
        return checkPlanWaitGenRecheckCt;
    }

    public String getCheckReportApprovedCt() {
        return checkReportApprovedCt;
    }

    public String getCheckReportAuditingCt() {
        return checkReportAuditingCt;
    }

    public String getCheckReportWaitSubmitCt() {
        return checkReportWaitSubmitCt;
    }

    public String getCorrectReportApprovedCt() {
        return correctReportApprovedCt;
    }

    public String getCorrectReportAuditingCt() {
        return correctReportAuditingCt;
    }

    public String getCorrectReportWaitSubmitCt() {
        return correctReportWaitSubmitCt;
    }

    public String getErrorApplyAuditingCt() {
        return errorApplyAuditingCt;
    }

    public String getExceptionToolManagementCt() {
        return exceptionToolManagementCt;
    }

    public String getExpensesAuditCt() {
        return expensesAuditCt;
    }

    public String getExpensesConfirmCt() {
        return expensesConfirmCt;
    }

    public String getExpensesEnteringCt() {
        return expensesEnteringCt;
    }

    public String getPayClaimCt() {
        return payClaimCt;
    }

    /**
     * Returns the payment-entry value under the same un-suffixed name as its field.
     */
    public String getPayEntering() {
        return payEntering;
    }

    public String getPersonApprovedCt() {
        return personApprovedCt;
    }

    public String getToolApprovalReviewCt() {
        return toolApprovalReviewCt;
    }

    public String getToolCalibrationCt() {
        return toolCalibrationCt;
    }

    public String getToolCheckAndAuditCt() {
        return toolCheckAndAuditCt;
    }

    public String getToolsReturnedAfterConfirmationCt() {
        return toolsReturnedAfterConfirmationCt;
    }

    /**
     * Setters store the argument unchanged with no check for null, empty or non-numeric text, and
     * a later call simply replaces the earlier value.
     */
    public void setCheckDocAssignUnassignedCt(String checkDocAssignUnassignedCt) {
        this.checkDocAssignUnassignedCt = checkDocAssignUnassignedCt;
    }

    public void setCheckDocAssignUnclaimedCt(String checkDocAssignUnclaimedCt) {
        this.checkDocAssignUnclaimedCt = checkDocAssignUnclaimedCt;
    }

    public void setCheckDocAuditingCt(String checkDocAuditingCt) {
        this.checkDocAuditingCt = checkDocAuditingCt;
    }

    public void setCheckDocNotFollowedUpCt(String checkDocNotFollowedUpCt) {
        this.checkDocNotFollowedUpCt = checkDocNotFollowedUpCt;
    }

    public void setCheckDocReformingCt(String checkDocReformingCt) {
        this.checkDocReformingCt = checkDocReformingCt;
    }

    public void setCheckDocWaitSubmitCt(String checkDocWaitSubmitCt) {
        this.checkDocWaitSubmitCt = checkDocWaitSubmitCt;
    }

    public void setCheckInspectionWaitAcceptCt(String checkInspectionWaitAcceptCt) {
        this.checkInspectionWaitAcceptCt = checkInspectionWaitAcceptCt;
    }

    public void setCheckPlanComplexCheckWaitCheckCt(String checkPlanComplexCheckWaitCheckCt) {
        this.checkPlanComplexCheckWaitCheckCt = checkPlanComplexCheckWaitCheckCt;
    }

    public void setCheckPlanFirstCheckReformCt(String checkPlanFirstCheckReformCt) {
        this.checkPlanFirstCheckReformCt = checkPlanFirstCheckReformCt;
    }

    public void setCheckPlanFirstCheckWaitCheckCt(String checkPlanFirstCheckWaitCheckCt) {
        this.checkPlanFirstCheckWaitCheckCt = checkPlanFirstCheckWaitCheckCt;
    }

    public void setCheckPlanWaitGenRecheckCt(String checkPlanWaitGenRecheckCt) {
        this.checkPlanWaitGenRecheckCt = checkPlanWaitGenRecheckCt;
    }

    public void setCheckReportApprovedCt(String checkReportApprovedCt) {
        this.checkReportApprovedCt = checkReportApprovedCt;
    }

    public void setCheckReportAuditingCt(String checkReportAuditingCt) {
        this.checkReportAuditingCt = checkReportAuditingCt;
    }

    public void setCheckReportWaitSubmitCt(String checkReportWaitSubmitCt) {
        this.checkReportWaitSubmitCt = checkReportWaitSubmitCt;
    }

    public void setCorrectReportApprovedCt(String correctReportApprovedCt) {
        this.correctReportApprovedCt = correctReportApprovedCt;
    }

    public void setCorrectReportAuditingCt(String correctReportAuditingCt) {
        this.correctReportAuditingCt = correctReportAuditingCt;
    }

    public void setCorrectReportWaitSubmitCt(String correctReportWaitSubmitCt) {
        this.correctReportWaitSubmitCt = correctReportWaitSubmitCt;
    }

    public void setErrorApplyAuditingCt(String errorApplyAuditingCt) {
        this.errorApplyAuditingCt = errorApplyAuditingCt;
    }

    public void setExceptionToolManagementCt(String exceptionToolManagementCt) {
        this.exceptionToolManagementCt = exceptionToolManagementCt;
    }

    public void setExpensesAuditCt(String expensesAuditCt) {
        this.expensesAuditCt = expensesAuditCt;
    }

    public void setExpensesConfirmCt(String expensesConfirmCt) {
        this.expensesConfirmCt = expensesConfirmCt;
    }

    public void setExpensesEnteringCt(String expensesEnteringCt) {
        this.expensesEnteringCt = expensesEnteringCt;
    }

    public void setPayClaimCt(String payClaimCt) {
        this.payClaimCt = payClaimCt;
    }

    /**
     * Writes payEntering directly; the property name seen through this setter is payEntering, not
     * payEnteringCt.
     */
    public void setPayEntering(String payEntering) {
        this.payEntering = payEntering;
    }

    public void setPersonApprovedCt(String personApprovedCt) {
        this.personApprovedCt = personApprovedCt;
    }

    public void setToolApprovalReviewCt(String toolApprovalReviewCt) {
        this.toolApprovalReviewCt = toolApprovalReviewCt;
    }

    public void setToolCalibrationCt(String toolCalibrationCt) {
        this.toolCalibrationCt = toolCalibrationCt;
    }

    public void setToolCheckAndAuditCt(String toolCheckAndAuditCt) {
        this.toolCheckAndAuditCt = toolCheckAndAuditCt;
    }

    /**
     * This is the last accessor; a new count field needs its own getter and setter added by hand,
     * since nothing else in the class reads or copies the fields.
     */
    public void setToolsReturnedAfterConfirmationCt(String toolsReturnedAfterConfirmationCt) {
        this.toolsReturnedAfterConfirmationCt = toolsReturnedAfterConfirmationCt;
    }
}
