/*
 * Serializable holder for one set of performance figures. It holds fault and defect counts;
 * detection, billing, collection and contract amounts; review-state counts; on-time and pass
 * rates; and commission and ranking. It also holds two monthly series as lists of the nested
 * CommissionAmountPojo. Values are plain properties behind getters and setters, with nothing
 * derived or checked.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each numeric field starts at 0 and both lists start as empty ArrayLists. A new or partly filled
 * instance therefore reads as zeros and empty series, not nulls.
 */
public class AL_AchieveTargetPojo implements Serializable {
    /**
     * 上报故障数量
     */
    private int reportRepairNum = 0;
    /**
     * 中标送检
     */
    private float detectionAmount = 0;
    /**
     * 检测开票
     */
    private float billAmount = 0;
    /**
     * 检测回款
     */
    private float chargeAmount = 0;
    /**
     * 合同金额（年度）
     */
    private float contractAmount = 0;
    /**
     * 待收款金额（全部）
     */
    private float notChargeAmount = 0;
    /**
     * 中标未送检
     */
    private int invoiceNotCharge = 0;
    /**
     * 中标已送检
     */
    private int invoiceAndCharge = 0;
    /**
     * 未中标未送检
     */
    private int notInvoiceNotCharge = 0;
    /**
     * 未中标送检
     */
    private int notInvoiceCharge = 0;
    /**
     * 待复核
     */
    private int waitCheck = 0;
    /**
     * 业务复核中
     */
    private int checking = 0;
    /**
     * 复核通过
     */
    private int checked = 0;
    /**
     * 本月累计复核
     */
    private int currMonthCheck = 0;
    /**
     * 上报缺陷数量
     */
    private int reportDefectNum = 0;
    /**
     * 准时上报率
     */
    private float reportOnTimeRate = 0;
    /**
     * 上报合格率
     */
    private float reportPassRate = 0;
    /**
     * 待复检
     */
    private int waitRechecked = 0;
    /**
     * 逾期未处理数量
     */
    private int overdueUnchecked = 0;
    /**
     * 业绩排名
     */
    private int commissionAmountRanking = 0;
    /**
     * 业绩提成
     */
    private float commissionAmount = 0;
    /**
     * 业绩提成(每月汇总)
     */
    private List<CommissionAmountPojo> commissionAmountList = new ArrayList<>();
    /**
     * 合同额（每月汇总）
     */
    private List<CommissionAmountPojo> contractAmountList = new ArrayList<>();

    public float getBillAmount() {
        return billAmount;
    }

    public float getChargeAmount() {
        return chargeAmount;
    }

    public int getChecked() {
        return checked;
    }

    public int getChecking() {
        return checking;
    }

    /**
     * A single commission figure kept apart from commissionAmountList; nothing here sums the list
     * into it.
     */
    public float getCommissionAmount() {
        return commissionAmount;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object's series.
     */
    public List<CommissionAmountPojo> getCommissionAmountList() {
        return commissionAmountList;
    }

    /**
     * Starts at 0 until a caller sets a ranking value.
     */
    public int getCommissionAmountRanking() {
        return commissionAmountRanking;
    }

    /**
     * Independent of contractAmountList; no getter totals the monthly entries.
     */
    public float getContractAmount() {
        return contractAmount;
    }

    /**
     * Also the live list; edits through it go straight into this object.
     */
    public List<CommissionAmountPojo> getContractAmountList() {
        return contractAmountList;
    }

    public int getCurrMonthCheck() {
        return currMonthCheck;
    }

    public float getDetectionAmount() {
        return detectionAmount;
    }

    public int getInvoiceAndCharge() {
        return invoiceAndCharge;
    }

    public int getInvoiceNotCharge() {
        return invoiceNotCharge;
    }

    public float getNotChargeAmount() {
        return notChargeAmount;
    }

    public int getNotInvoiceCharge() {
        return notInvoiceCharge;
    }

    public int getNotInvoiceNotCharge() {
        return notInvoiceNotCharge;
    }

    public int getOverdueUnchecked() {
        return overdueUnchecked;
    }

    public int getReportDefectNum() {
        return reportDefectNum;
    }

    /**
     * Stored as a raw float with no range check, so its scale is whatever the caller set.
     */
    public float getReportOnTimeRate() {
        return reportOnTimeRate;
    }

    /**
     * Like the on-time rate, kept unchecked as given.
     */
    public float getReportPassRate() {
        return reportPassRate;
    }

    public int getReportRepairNum() {
        return reportRepairNum;
    }

    public int getWaitCheck() {
        return waitCheck;
    }

    public int getWaitRechecked() {
        return waitRechecked;
    }

    /**
     * Setters assign directly with no validation, so negative amounts or counts are stored
     * unchanged.
     */
    public void setBillAmount(float billAmount) {
        this.billAmount = billAmount;
    }

    public void setChargeAmount(float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setChecking(int checking) {
        this.checking = checking;
    }

    public void setCommissionAmount(float commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    /**
     * Keeps the given reference as is. Passing null replaces the empty-list default, so the getter
     * then returns null.
     */
    public void setCommissionAmountList(List<CommissionAmountPojo> commissionAmountList) {
        this.commissionAmountList = commissionAmountList;
    }

    public void setCommissionAmountRanking(int commissionAmountRanking) {
        this.commissionAmountRanking = commissionAmountRanking;
    }

    public void setContractAmount(float contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Same as the commission series: the reference is kept and null is accepted.
     */
    public void setContractAmountList(List<CommissionAmountPojo> contractAmountList) {
        this.contractAmountList = contractAmountList;
    }

    public void setCurrMonthCheck(int currMonthCheck) {
        this.currMonthCheck = currMonthCheck;
    }

    public void setDetectionAmount(float detectionAmount) {
        this.detectionAmount = detectionAmount;
    }

    public void setInvoiceAndCharge(int invoiceAndCharge) {
        this.invoiceAndCharge = invoiceAndCharge;
    }

    public void setInvoiceNotCharge(int invoiceNotCharge) {
        this.invoiceNotCharge = invoiceNotCharge;
    }

    public void setNotChargeAmount(float notChargeAmount) {
        this.notChargeAmount = notChargeAmount;
    }

    public void setNotInvoiceCharge(int notInvoiceCharge) {
        this.notInvoiceCharge = notInvoiceCharge;
    }

    public void setNotInvoiceNotCharge(int notInvoiceNotCharge) {
        this.notInvoiceNotCharge = notInvoiceNotCharge;
    }

    public void setOverdueUnchecked(int overdueUnchecked) {
        this.overdueUnchecked = overdueUnchecked;
    }

    public void setReportDefectNum(int reportDefectNum) {
        this.reportDefectNum = reportDefectNum;
    }

    public void setReportOnTimeRate(float reportOnTimeRate) {
        this.reportOnTimeRate = reportOnTimeRate;
    }

    public void setReportPassRate(float reportPassRate) {
        this.reportPassRate = reportPassRate;
    }

    public void setReportRepairNum(int reportRepairNum) {
        this.reportRepairNum = reportRepairNum;
    }

    public void setWaitCheck(int waitCheck) {
        this.waitCheck = waitCheck;
    }

    public void setWaitRechecked(int waitRechecked) {
        this.waitRechecked = waitRechecked;
    }

    /**
     * Static nested, so entries can be built and deserialized without an outer instance. It is
     * Serializable itself because the outer class's lists hold its instances.
     */
    public static class CommissionAmountPojo implements Serializable {
        /**
         * 年度-月份
         */
        private String yearMonth = "";
        /**
         * 提成
         */
        private float commissionAmount = 0;
        /**
         * 合同额
         */
        private float contractAmount = 0;

        public float getCommissionAmount() {
            return commissionAmount;
        }

        public float getContractAmount() {
            return contractAmount;
        }

        /**
         * Starts as an empty string; its text format is whatever the setter received.
         */
        public String getYearMonth() {
            return yearMonth;
        }

        public void setCommissionAmount(float commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setContractAmount(float contractAmount) {
            this.contractAmount = contractAmount;
        }

        /**
         * No format check: any string, including null, is stored.
         */
        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }
    }
}
