/*
 * Holds the cost figures of an apply form. Check cost, discount cost, discount and tax rate are
 * primitive floats that start at 0. The three other-amount values are Float and start null, so an
 * unset amount stays distinct from zero.
 */
package com.project.bmp_business.pojo;

import java.io.Serializable;

/**
 * 接单申请单-总费用 POJO
 */
public class ApplyFormInspectAmountPojo implements Serializable {

    /*** 检验费用 ***/
    private float checkCosts = 0f;
    /*** 优惠费用 ***/
    private float discountCosts = 0f;
    /*** 折扣 ***/
    private float discount = 0f;
    /*** 发票税率 ***/
    private float taxRate = 0f;
    /*** 其它费用 ***/
    private Float otherAmount = null;
    /*** 其它费用 ***/
    private Float otherAmount2 = null;
    /*** 其它费用 ***/
    private Float otherAmount3 = null;


    public float getCheckCosts() {
        return checkCosts;
    }

    public float getDiscount() {
        return discount;
    }

    public float getDiscountCosts() {
        return discountCosts;
    }

    /**
     * May return null; assigning the result to a float unboxes it and throws NullPointerException
     * while the amount is unset.
     */
    public Float getOtherAmount() {
        return otherAmount;
    }

    public Float getOtherAmount2() {
        return otherAmount2;
    }

    public Float getOtherAmount3() {
        return otherAmount3;
    }

    public float getTaxRate() {
        return taxRate;
    }

    public void setCheckCosts(float checkCosts) {
        this.checkCosts = checkCosts;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDiscountCosts(float discountCosts) {
        this.discountCosts = discountCosts;
    }

    /**
     * Null puts the amount back to unset; the other two other-amount setters work the same way.
     */
    public void setOtherAmount(Float otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOtherAmount2(Float otherAmount2) {
        this.otherAmount2 = otherAmount2;
    }

    public void setOtherAmount3(Float otherAmount3) {
        this.otherAmount3 = otherAmount3;
    }

    public void setTaxRate(float taxRate) {
        this.taxRate = taxRate;
    }
}
