/*
 * Represents one expense application as shown in a list: its id, type, status, linked work plan
 * and expense project, date range, applicant, explanation, total amount, the two review levels and
 * the confirmer, submit state, region codes and department. Every String field starts as an empty
 * string and the amount at 0.0. It also serves as a selectable entry through IChooseData: the
 * expense id is its code, the name is always empty, every entry is enabled, and a boolean flag
 * holds whether it is currently chosen.
 */
package com.project.bmp_a_top.network.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;

/**
 * @description 费用申请列表的实体类
 *
 */
public class ExpenseListPojo extends AL_BasePojo implements IChooseData {

    /**
     * 其他费用主表id
     */
    private String expensesId = "";
    /**
     * 类型
     */
    private String expensesType = "";
    /**
     * 费用申请状态
     */
    private String expensesStatus = "";
    /**
     * 工时编号
     */
    private String workPlanId = "";
    /**
     * 费用项目编号
     */
    private String itemId = "";
    /**
     * 费用项目名称
     */
    private String itemName = "";
    /**
     * 开始时间
     */
    private String startDate = "";
    /**
     * 结束时间
     */
    private String endDate = "";
    /**
     * 费用申请人
     */
    private String expenseBy = "";
    /**
     * 费用说明
     */
    private String expenseExplain = "";
    /**
     * 审核备注
     */
    private String auditRemark = "";
    /**
     * 费用总金额
     */
    private double expenseAmount = 0.0;
    /**
     * 一级审核人
     */
    private String oneLevelAuditBy = "";
    /**
     * 一级审核人名称
     */
    private String oneLevelAuditByName = "";
    /**
     * 二级审核人
     */
    private String twoLevelAuditBy = "";
    /**
     * 二级审核人名称
     */
    private String twoLevelAuditByName = "";
    /**
     * 费用确认人
     */
    private String confirmBy = "";
    /**
     * 费用确认人名称
     */
    private String confirmByName = "";
    /**
     * 提交状态（0待提交 1已提交）
     */
    private String isSubmit = "";
    /**
     *	开始省 编号
     */
    private String startProvinceCode = "";
    /**
     * 开始市 编号
     */
    private String startCityCode = "";
    /**
     * 开始区 编号
     */
    private String startAreaCode = "";
    /**
     * 结束省 编号
     */
    private String endProvinceCode = "";
    /**
     * 结束市 编号
     */
    private String endCityCode = "";
    /**
     *	结束区 编号
     */
    private String endAreaCode = "";
    /**
     *省code
     */
    private String provinceCode = "";
    /**
     *市code
     */
    private String cityCode = "";
    /**
     *区code
     */
    private String areaCode = "";
    /**
     * 部门名称
     */
    private String deptName = "";
    //是否选中
    private boolean choose = false;

    /**
     * Leaves every field at its default; the selection flag starts false.
     */
    public ExpenseListPojo() {

    }

    /**
     * Presets only the expense type; every other field keeps its empty-string or zero default, and
     * the entry starts unchosen.
     */
    public ExpenseListPojo(String expensesType) {
        this.expensesType = expensesType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Always returns an empty string whatever the fields hold, so code reading the name through
     * IChooseData gets no text from this entry; itemName and expenseExplain are not used here.
     */
    @Override
    public String getName() {
        return "";
    }

    /**
     * Uses the expense id as the identity through IChooseData, so entries with equal expensesId
     * yield equal codes and cannot be told apart by code.
     */
    @Override
    public String getCode() {
        return expensesId;
    }

    /**
     * Every entry reports itself as enabled; no status or submit value is consulted.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * 是否选中
     */
    @Override
    public boolean isChoose() {
        // Reflects only the flag last set by setChoose; it is not derived from status or submit
        // state.
        return choose;
    }
    public String getConfirmBy() {
        return confirmBy;
    }

    public String getConfirmByName() {
        return confirmByName;
    }

    public String getDeptName() {
        return deptName;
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

    /**
     * Total for the whole application as stored; nothing here sums the detail lines to produce or
     * check it.
     */
    public double getExpenseAmount() {
        return expenseAmount;
    }

    public String getExpenseBy() {
        return expenseBy;
    }

    public String getExpenseExplain() {
        return expenseExplain;
    }

    public String getExpensesId() {
        return expensesId;
    }

    public String getExpensesStatus() {
        return expensesStatus;
    }

    public String getExpensesType() {
        return expensesType;
    }

    /**
     * Returned as the raw String code; no boolean conversion is done, so callers compare the text
     * themselves.
     */
    public String getIsSubmit() {
        return isSubmit;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * The two review levels and the confirmer each keep an id and a display name as separate
     * fields; setting one does not update the other.
     */
    public String getOneLevelAuditBy() {
        return oneLevelAuditBy;
    }

    public String getOneLevelAuditByName() {
        return oneLevelAuditByName;
    }

    /**
     * These three codes are stored apart from the start and end region codes; no method here
     * copies or derives one set from another.
     */
    public String getProvinceCode() {
        return provinceCode;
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

    public String getTwoLevelAuditBy() {
        return twoLevelAuditBy;
    }

    public String getTwoLevelAuditByName() {
        return twoLevelAuditByName;
    }

    public String getWorkPlanId() {
        return workPlanId;
    }
    /**
     * Only mutator for the selection flag read by isChoose; it touches no expense data.
     */
    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setConfirmBy(String confirmBy) {
        this.confirmBy = confirmBy;
    }

    public void setConfirmByName(String confirmByName) {
        this.confirmByName = confirmByName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    /**
     * Any double is accepted, including negatives; no rounding is applied before storage.
     */
    public void setExpenseAmount(double expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public void setExpenseBy(String expenseBy) {
        this.expenseBy = expenseBy;
    }

    public void setExpenseExplain(String expenseExplain) {
        this.expenseExplain = expenseExplain;
    }

    /**
     * Changing the id also changes the value getCode returns, since the code is read from this
     * field each time.
     */
    public void setExpensesId(String expensesId) {
        this.expensesId = expensesId;
    }

    public void setExpensesStatus(String expensesStatus) {
        this.expensesStatus = expensesStatus;
    }

    public void setExpensesType(String expensesType) {
        this.expensesType = expensesType;
    }

    /**
     * Stores the text as given; the field comment lists 0 and 1, but any String, null included, is
     * accepted.
     */
    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOneLevelAuditBy(String oneLevelAuditBy) {
        this.oneLevelAuditBy = oneLevelAuditBy;
    }

    public void setOneLevelAuditByName(String oneLevelAuditByName) {
        this.oneLevelAuditByName = oneLevelAuditByName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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

    public void setTwoLevelAuditBy(String twoLevelAuditBy) {
        this.twoLevelAuditBy = twoLevelAuditBy;
    }

    public void setTwoLevelAuditByName(String twoLevelAuditByName) {
        this.twoLevelAuditByName = twoLevelAuditByName;
    }

    public void setWorkPlanId(String workPlanId) {
        this.workPlanId = workPlanId;
    }
}
