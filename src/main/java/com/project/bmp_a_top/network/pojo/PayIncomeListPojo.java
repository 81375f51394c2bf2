/*
 * Holds one received payment record for income entry: bank and serial numbers, payer and payee
 * accounts, payment date, amount and remarks, the operator, the amount that may still be entered
 * and the amount being entered, audit status and type, and two flags. Strings start empty and
 * amounts at 0.0. Apart from one derived check, every method reads or writes a single field. The
 * primary-account flag is kept as a String code and exposed as a boolean through
 * isBankAccountPrimary.
 */
package com.project.bmp_a_top.network.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * @description 回款收入管理审核过的实体类
 *
 */
public class PayIncomeListPojo extends AL_BasePojo {

    /**
     * 主键回款记录id
     */
    private String proceedsRecordId = "";
    /**
     * 流水单号（收款入账系统）
     */
    private String serialNumber = "";
    /**
     * 银行单据号（收款入账系统）
     */
    private String bankDocumentNumber = "";
    /**
     * 初始化的时候 总付款金额,修改的时候编辑的本次的付款金额
     */
    private double payAmount = 0.0;
    /**
     * 付款日期（收款入账系统）
     */
    private String payDate = "";
    /**
     * 付款人（）
     */
    private String payer = "";
    /**
     * 付款账户/银行账号（收款入账系统）
     */
    private String payAccount = "";
    /**
     * 收款人（）
     */
    private String beneficiary = "";
    /**
     * 收款账号（收款入账系统）
     */
    private String receivingAccount = "";
    /**
     * 操作人（收款入账系统）
     */
    private String operator = "";
    /**
     * 操作人名称
     */
    private String operatorName = "";
    /**
     * 付款备注（收款入账系统）
     */
    private String payRemark = "";
    /**
     * 入账备注（）
     */
    private String enteringRemark = "";
    /**
     * 可入账钱数
     */
    private double canEnteringAmount = 0.0;
    /**
     * 入账钱数
     */
    private double enteringAmount = 0.0;
    /**
     * 是否存在入账记录，需要用于编辑
     * 判断是否为第一次入账1.从回款到入账2.其他入账
     */
    private boolean isExistEnteringRecord = false;
    /**
     * 审核状态（0未审核   1审核中  2审核通过 3 审核不通过）
     */
    private String auditStatus = "";
    /**
     * 其他入账审核类型（Y执行中应收	Z执行中应付	W完工应收	V完工应付
     * A在建（已交工）F完工未确认应收E完工未确认应付）
     * 其他入账时才会维护这个字段
     */
    private String auditType = "";
    /**
     * 银行账户是否为主账户1是0否
     */
    private String isBankAccountPrimary = "";


    /**
     * Raw status code as received; no numeric parsing or mapping happens in this class.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * Held as the raw code letter; no validation against the listed codes is done here.
     */
    public String getAuditType() {
        return auditType;
    }

    public String getBankDocumentNumber() {
        return bankDocumentNumber;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    /**
     * Stored apart from enteringAmount; nothing here checks that the entered amount stays within
     * this limit.
     */
    public double getCanEnteringAmount() {
        return canEnteringAmount;
    }

    public double getEnteringAmount() {
        return enteringAmount;
    }

    public String getEnteringRemark() {
        return enteringRemark;
    }

    /**
     * Raw String form of the flag; use isBankAccountPrimary for the boolean reading.
     */
    public String getIsBankAccountPrimary() {
        return isBankAccountPrimary;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPayAccount() {
        return payAccount;
    }

    /**
     * According to the field comment this holds the total when loaded and the current edit when
     * modified. No field here records which case applies, so the caller must know.
     */
    public double getPayAmount() {
        return payAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public String getPayer() {
        return payer;
    }

    public String getProceedsRecordId() {
        return proceedsRecordId;
    }

    public String getReceivingAccount() {
        return receivingAccount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * True only when the value from getIsBankAccountPrimary, after LbStrUtil.toValidStr, equals
     * "1"; "0" or any other text gives false. Reading through the getter rather than the field
     * means an override of that getter changes this result too.
     */
    public boolean isBankAccountPrimary() {
        return LbStrUtil.toValidStr(getIsBankAccountPrimary()).equals("1");
    }

    /**
     * Under JavaBeans naming this accessor pair describes a property called existEnteringRecord,
     * while the field itself is named isExistEnteringRecord.
     */
    public boolean isExistEnteringRecord() {
        return isExistEnteringRecord;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setBankDocumentNumber(String bankDocumentNumber) {
        this.bankDocumentNumber = bankDocumentNumber;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public void setCanEnteringAmount(double canEnteringAmount) {
        this.canEnteringAmount = canEnteringAmount;
    }

    public void setEnteringAmount(double enteringAmount) {
        this.enteringAmount = enteringAmount;
    }

    public void setEnteringRemark(String enteringRemark) {
        this.enteringRemark = enteringRemark;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier; the
     * flag starts false.
     */
    public void setExistEnteringRecord(boolean existEnteringRecord) {
        isExistEnteringRecord = existEnteringRecord;
    }

    public void setIsBankAccountPrimary(String isBankAccountPrimary) {
        this.isBankAccountPrimary = isBankAccountPrimary;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    /**
     * Any double is stored as given, with no rounding or sign check.
     */
    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setProceedsRecordId(String proceedsRecordId) {
        this.proceedsRecordId = proceedsRecordId;
    }

    public void setReceivingAccount(String receivingAccount) {
        this.receivingAccount = receivingAccount;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
