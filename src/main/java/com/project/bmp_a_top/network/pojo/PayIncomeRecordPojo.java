/*
 * Describes one line of a payment collection's detail: which income entry and check document it
 * belongs to, the check and repair numbers, the contract, unpaid and entered amounts, the property
 * owner's contact and company, a remark, and audit status and type. The three amounts start at 0.0
 * and every String starts as null. Each method reads or writes one field, and no relation between
 * the amounts is computed or enforced here.
 */
package com.project.bmp_a_top.network.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;

/**
 * @description 回款收入管理的回款详情的实体类
 *
 */
public class PayIncomeRecordPojo extends AL_BasePojo {

    /**
     * Distinct from proceedsRecordId and checkDocId; it has no initializer, so it stays null until
     * setId is called.
     */
    private String id;
    /**
     *收款入账id
     */
    private String proceedsRecordId;
    /**
     *回款申请单id(检查单id)
     */
    private String checkDocId;
    /**
     *检查编号
     */
    private String checkNo;
    /**
     *报修编号
     */
    private String reportRepairNum;
    /**
     *合同金额
     */
    private double contractAmount = 0.0;
    /**
     *未支付金额
     */
    private double unpaidAmount = 0.0;
    /**
     *入账金额
     */
    private double enteringAmount = 0.0;
    /**
     *业主联系人名称
     */
    private String propertyLinkName;
    /**
     *业主联系人电话
     */
    private String propertyLinkTel;
    /**
     *业主单位
     */
    private String propertyCompanyName;
    /**
     *单位地址
     */
    private String propertyCompanyAddr;
    /**
     *备注
     */
    private String remark;
    /**
     *审核状态	（0未审核   1审核中  2审核通过 3 审核不通过）
     */
    private String auditStatus;
    /**
     *其他入账审核类型	（Y执行中应收	Z执行中应付	W完工应收	V完工应付	A在建（已交工）
     *	F完工未确认应收	E完工未确认应付）
     */
    private String auditType;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditType() {
        return auditType;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public String getCheckNo() {
        return checkNo;
    }

    /**
     * The contract, unpaid and entered amounts are independent fields; nothing here checks that
     * unpaid plus entered matches the contract, so callers must not assume they agree.
     */
    public double getContractAmount() {
        return contractAmount;
    }

    public double getEnteringAmount() {
        return enteringAmount;
    }

    public String getId() {
        return id;
    }

    public String getProceedsRecordId() {
        return proceedsRecordId;
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportRepairNum() {
        return reportRepairNum;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    /**
     * Stores the status code as given, null included; the listed codes are not checked.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Same for the audit type letter, which is not checked against the listed codes.
     */
    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public void setContractAmount(double contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Any double is accepted, including one above the unpaid amount; no rounding is applied.
     */
    public void setEnteringAmount(double enteringAmount) {
        this.enteringAmount = enteringAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProceedsRecordId(String proceedsRecordId) {
        this.proceedsRecordId = proceedsRecordId;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    /**
     * Kept as a String, so leading zeros and separators survive unchanged.
     */
    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportRepairNum(String reportRepairNum) {
        this.reportRepairNum = reportRepairNum;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }
}
