/*
 * Describes one detail line of an expense application: the parent expense id, charge type, date
 * range, explanation, amount, start and end region codes, and two attachment collections. Plain
 * fields are read and written directly through getters and setters. The file list is owned by the
 * item: its getter never returns null, and its setter copies elements into the existing list
 * instead of adopting the caller's list. String fields have no initializer, so their getters
 * return null until set, and the amount starts at 0.0.
 */
package com.project.bmp_a_top.network.pojo;

import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.pojo.LaFilePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 费用申请明细的实体类
 *
 */
public class ExpenseItemPojo extends AL_BasePojo {

    /**
     * 其他费用明细主表id
     */
    private String expensesDetailId;
    /**
     * 其他费用主表id
     */
    private String expensesId;
    /**
     * 费用类别
     */
    private String chargeType;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 费用说明
     */
    private String chargeExplain;
    /**
     * 费用金额
     */
    private double chargeAmount = 0.0;
    /**
     * 开始省 编号
     */
    private String startProvinceCode;
    /**
     * 开始市 编号
     */
    private String startCityCode;
    /**
     * 开始区 编号
     */
    private String startAreaCode;
    /**
     * 结束省 编号
     */
    private String endProvinceCode;
    /**
     * 结束市 编号
     */
    private String endCityCode;
    /**
     * 结束区 编号
     */
    private String endAreaCode;

    /**
     * 费用明细附件
     */
    private List<LaAttachmentPojo> attachments;
    /**
     * 费用明细附件    附件
     */
    private List<LaFilePojo> filePojoList = new ArrayList<>();


    /**
     * Ties a new detail line to its parent expense; every other field keeps its default, null for
     * Strings and 0.0 for the amount.
     */
    public ExpenseItemPojo(String expensesId) {
        this.expensesId = expensesId;
    }

    public ExpenseItemPojo() {
    }

    /**
     * Returns the stored reference as is, with no null guard, so this may be null. It is kept
     * separately from the list behind getFileEditPojoList, and the two are never synchronised
     * here.
     */
    public List<LaAttachmentPojo> getAttachments() {
        return attachments;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public String getChargeExplain() {
        return chargeExplain;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getEndAreaCode() {
        return endAreaCode;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndProvinceCode() {
        return endProvinceCode;
    }

    public String getExpensesDetailId() {
        return expensesDetailId;
    }

    public String getExpensesId() {
        return expensesId;
    }

    /**
     * Recreates the list when the field is null, so callers always get a list. It is the live
     * instance, so adding to or removing from it changes this item directly.
     */
    public List<LaFilePojo> getFileEditPojoList() {
        if (filePojoList == null){
            filePojoList = new ArrayList<>();
        }

        return filePojoList;
    }

    public String getStartAreaCode() {
        return startAreaCode;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartProvinceCode() {
        return startProvinceCode;
    }

    public void setAttachments(List<LaAttachmentPojo> attachments) {
        this.attachments = attachments;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeExplain(String chargeExplain) {
        this.chargeExplain = chargeExplain;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setEndAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndProvinceCode(String endProvinceCode) {
        this.endProvinceCode = endProvinceCode;
    }

    public void setExpensesDetailId(String expensesDetailId) {
        this.expensesDetailId = expensesDetailId;
    }

    public void setExpensesId(String expensesId) {
        this.expensesId = expensesId;
    }

    /**
     * Empties the held list and then copies the given elements in, so later changes to the
     * caller's list do not reach this item; a null argument simply leaves the list empty.
     */
    public void setFileEditPojoList(List<LaFilePojo> fileEditPojoList) {
        if (filePojoList == null){
            filePojoList = new ArrayList<>();
        }
        filePojoList.clear();
        if (fileEditPojoList != null){
            filePojoList.addAll(fileEditPojoList);
        }
    }

    public void setStartAreaCode(String startAreaCode) {
        this.startAreaCode = startAreaCode;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartProvinceCode(String startProvinceCode) {
        this.startProvinceCode = startProvinceCode;
    }
}
