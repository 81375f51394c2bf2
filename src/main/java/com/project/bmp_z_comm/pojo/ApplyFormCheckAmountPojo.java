/*
 * Serializable holder for an application form's cost figures: the check cost, the cost after
 * discount, the discount, other charges and the tax rate, each a double starting at 0. The setters
 * store each figure on its own. No method here derives the discounted cost from the cost and
 * discount or applies the tax rate, so those values stay as given.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

public class ApplyFormCheckAmountPojo implements Serializable {
    private double checkCosts = 0;//检测费用
    private double discountCosts = 0;//优惠后的检测费用
    private double discount = 0;//优惠百分比
    private double otherAmount = 0;//其它费用
    private double taxRate = 0;//税率

    public double getCheckCosts() {
        return checkCosts;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountCosts() {
        return discountCosts;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setCheckCosts(double checkCosts) {
        this.checkCosts = checkCosts;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountCosts(double discountCosts) {
        this.discountCosts = discountCosts;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }
}
