/*
 * Holds five float amounts for an invoice application. Each starts at 0.0f, so an amount that was
 * never set reads as zero. Getters and setters are plain field access with no checks or rounding.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

public class ApplyInvoiceAmountPojo implements Serializable {

    /**
     * Amounts are float, so decimal values are not stored exactly (0.1f is only close to 0.1), and
     * sums of many amounts can drift slightly.
     */
    private float contractAmount = 0.0f;    // 合同金额

    private float billAmount = 0.0f;    // 账单金额

    private float billingAmount = 0.0f; // 计费金额

    /**
     * Like the other amounts, this defaults to zero and is changed only through its setter.
     */
    private float allowAmount = 0.0f;

    private float chargeAmount = 0.0f;

    public float getContractAmount() {
        return contractAmount;
    }

    public float getBillAmount() {
        return billAmount;
    }

    public float getBillingAmount() {
        return billingAmount;
    }

    public float getAllowAmount() {
        return allowAmount;
    }

    public float getChargeAmount() {
        return chargeAmount;
    }

    public void setAllowAmount(float allowAmount) {
        this.allowAmount = allowAmount;
    }

    public void setBillAmount(float billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillingAmount(float billingAmount) {
        this.billingAmount = billingAmount;
    }

    public void setChargeAmount(float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setContractAmount(float contractAmount) {
        this.contractAmount = contractAmount;
    }
}
