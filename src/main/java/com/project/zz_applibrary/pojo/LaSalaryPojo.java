/*
 * Carries one employee's payslip for a wage date as flat fields: identity and department text,
 * attendance, the components of pay due, the amounts withheld, their subtotals and the net pay.
 * Each field has a LaFieldName annotation whose Chinese label names it, and the bracketed part of
 * a label tells its group, such as payable wages or withheld deductions. The class only stores
 * values and computes no totals, so net pay and both subtotals stay whatever was set, independent
 * of their parts.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;

public class LaSalaryPojo extends AL_BasePojo {
    /**
     * Net pay actually paid out. Numeric fields have no initializer and start at 0, while the
     * String fields start as null rather than empty.
     */
    @LaFieldName(name = "实发工资")
    private float actualWage;
    /**
     * Labeled as part of payable wages, like lunchSubsidy, meritWage, nonCompeteFee, oilSubsidy,
     * otherWage, postWage, royaltyWage, seniorityWage, skillWage and subsidy.
     */
    @LaFieldName(name = "基本工资(应发工资)")
    private float basicWage;
    @LaFieldName(name = "归属部门")
    private String belongDept;
    /**
     * The benefit amount and its remark are labeled under a separate benefits group rather than
     * payable wages or deductions.
     */
    @LaFieldName(name = "福利金额(福利)")
    private float bonus;
    @LaFieldName(name = "福利备注(福利)")
    private String bonusRemark;
    /**
     * Attendance, held as a float, so fractional values are allowed.
     */
    @LaFieldName(name = "出勤")
    private float clockingIn;
    /**
     * Labeled as the owning branch company or business division, distinct from belongDept, the
     * owning department.
     */
    @LaFieldName(name = "归属分公司/事业部")
    private String deptName;
    @LaFieldName(name = "姓名")
    private String employeeName;
    /**
     * Labeled as a withheld deduction, like lastMonthPitDiff (last month's income-tax adjustment),
     * otherDeduct, personalIncomeTax and socialSecurity.
     */
    @LaFieldName(name = "住房公积金(代扣代缴)")
    private float housingFund;
    @LaFieldName(name = "上月个税补差(代扣代缴)")
    private float lastMonthPitDiff;
    @LaFieldName(name = "中餐补贴(应发工资)")
    private float lunchSubsidy;
    @LaFieldName(name = "绩效工资(应发工资)")
    private float meritWage;
    @LaFieldName(name = "竞业限制金(应发工资)")
    private float nonCompeteFee;
    @LaFieldName(name = "油补(应发工资)")
    private float oilSubsidy;
    @LaFieldName(name = "其它(代扣代缴)")
    private float otherDeduct;
    @LaFieldName(name = "其他(应发工资)")
    private float otherWage;
    @LaFieldName(name = "本月应扣个税(代扣代缴)")
    private float personalIncomeTax;
    @LaFieldName(name = "岗位工资(应发工资)")
    private float postWage;
    @LaFieldName(name = "提成工资(应发工资)")
    private float royaltyWage;
    @LaFieldName(name = "司龄工资(应发工资)")
    private float seniorityWage;
    @LaFieldName(name = "技能工资(应发工资)")
    private float skillWage;
    @LaFieldName(name = "社会保险(代扣代缴)")
    private float socialSecurity;
    @LaFieldName(name = "津贴(应发工资)")
    private float subsidy;
    /**
     * Subtotal of withheld deductions; sumWage below is the subtotal of payable wages. Neither is
     * recomputed when a component setter runs.
     */
    @LaFieldName(name = "小计(代扣代缴)")
    private float sumDeduct;
    @LaFieldName(name = "小计(应发工资)")
    private float sumWage;
    /**
     * Wage date kept as a string; no format is parsed or checked here.
     */
    @LaFieldName(name = "工资日期")
    private String wageTime;

    public LaSalaryPojo() {

    }

    /**
     * Getters and setters read and write the fields directly, with no rounding, range or sign
     * checks, so negative or NaN amounts pass through unchanged.
     */
    public float getActualWage() {
        return actualWage;
    }

    public float getBasicWage() {
        return basicWage;
    }

    public String getBelongDept() {
        return belongDept;
    }

    public float getBonus() {
        return bonus;
    }

    public String getBonusRemark() {
        return bonusRemark;
    }

    public float getClockingIn() {
        return clockingIn;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public float getHousingFund() {
        return housingFund;
    }

    public float getLastMonthPitDiff() {
        return lastMonthPitDiff;
    }

    public float getLunchSubsidy() {
        return lunchSubsidy;
    }

    public float getMeritWage() {
        return meritWage;
    }

    public float getNonCompeteFee() {
        return nonCompeteFee;
    }

    public float getOilSubsidy() {
        return oilSubsidy;
    }

    public float getOtherDeduct() {
        return otherDeduct;
    }

    public float getOtherWage() {
        return otherWage;
    }

    public float getPersonalIncomeTax() {
        return personalIncomeTax;
    }

    public float getPostWage() {
        return postWage;
    }

    public float getRoyaltyWage() {
        return royaltyWage;
    }

    public float getSeniorityWage() {
        return seniorityWage;
    }

    public float getSkillWage() {
        return skillWage;
    }

    public float getSocialSecurity() {
        return socialSecurity;
    }

    public float getSubsidy() {
        return subsidy;
    }

    public float getSumDeduct() {
        return sumDeduct;
    }

    public float getSumWage() {
        return sumWage;
    }

    public String getWageTime() {
        return wageTime;
    }

    public void setActualWage(float actualWage) {
        this.actualWage = actualWage;
    }

    public void setBasicWage(float basicWage) {
        this.basicWage = basicWage;
    }

    public void setBelongDept(String belongDept) {
        this.belongDept = belongDept;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setBonusRemark(String bonusRemark) {
        this.bonusRemark = bonusRemark;
    }

    public void setClockingIn(float clockingIn) {
        this.clockingIn = clockingIn;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setHousingFund(float housingFund) {
        this.housingFund = housingFund;
    }

    public void setLastMonthPitDiff(float lastMonthPitDiff) {
        this.lastMonthPitDiff = lastMonthPitDiff;
    }

    public void setLunchSubsidy(float lunchSubsidy) {
        this.lunchSubsidy = lunchSubsidy;
    }

    public void setMeritWage(float meritWage) {
        this.meritWage = meritWage;
    }

    public void setNonCompeteFee(float nonCompeteFee) {
        this.nonCompeteFee = nonCompeteFee;
    }

    public void setOilSubsidy(float oilSubsidy) {
        this.oilSubsidy = oilSubsidy;
    }

    public void setOtherDeduct(float otherDeduct) {
        this.otherDeduct = otherDeduct;
    }

    public void setOtherWage(float otherWage) {
        this.otherWage = otherWage;
    }

    public void setPersonalIncomeTax(float personalIncomeTax) {
        this.personalIncomeTax = personalIncomeTax;
    }

    public void setPostWage(float postWage) {
        this.postWage = postWage;
    }

    public void setRoyaltyWage(float royaltyWage) {
        this.royaltyWage = royaltyWage;
    }

    public void setSeniorityWage(float seniorityWage) {
        this.seniorityWage = seniorityWage;
    }

    public void setSkillWage(float skillWage) {
        this.skillWage = skillWage;
    }

    public void setSocialSecurity(float socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public void setSubsidy(float subsidy) {
        this.subsidy = subsidy;
    }

    public void setSumDeduct(float sumDeduct) {
        this.sumDeduct = sumDeduct;
    }

    public void setSumWage(float sumWage) {
        this.sumWage = sumWage;
    }

    public void setWageTime(String wageTime) {
        this.wageTime = wageTime;
    }
}
