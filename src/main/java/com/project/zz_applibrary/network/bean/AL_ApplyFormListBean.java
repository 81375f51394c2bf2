/*
 * Holds one apply-form record as plain fields, most of them strings that default to "", and
 * derives display text from them. It serves as list data through IChooseData, where the code is
 * checkDocId and a local choose flag tracks selection, and as a picker entry through
 * IPickerViewData, whose text comes from getUseUnitName. The helper methods read the region and
 * tenant singletons: getAddrStr joins region names with the project address, and getUseUnitName
 * picks a name based on the tenant setting. The tip methods turn a date into a day count against
 * today and return a red, enlarged SpannableString or null. getCheckPersonName moves the group
 * leader to the front of the assigned checker names and styles that name.
 */
package com.project.zz_applibrary.network.bean;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * String fields start as "" rather than null, so getters return a non-null value unless a setter
 * stores null. The boxed sync flag is the only field without a default and is read through a
 * null-safe accessor.
 */
public class AL_ApplyFormListBean implements Serializable, IChooseData, IPickerViewData {

    /* 申请表id */
    private String inspectionId = "";
    /* uuid */
    private String uuid = "";
    /* 创建用户 */
    private String createUser = "";
    /* 创建时间 */
    private String createTime = "";
    /* 更新用户 */
    private String updateUser = "";
    /* 更新时间 */
    private String updateTime = "";
    /* 状态 */
    private String status = "";
    /* 是否删除 */
    private String isDeleted = "";
    /* 租户号 */
    private String tenantId = "";
    /* 租户名 */
    private String tenantName = "";
    /* 部门 */
    private String createDept = "";
    /* 检定/校准编号(工单号) */
    private String checkDocId = "";
    /* 客户编号 */
    private String custId = "";
    /* 维保单位 */
    private String maintainCompanyName = "";
    /* 物业单位 */
    private String propertyCompanyName = "";
    /* 小区名称 */
    private String villageName = "";
    /* 验收号 */
    private String checkNo = "";
    /* 受理人 */
    private String acceptBy = "";
    /* 备注 */
    private String remark = "";
    /* 申请表状态 */
    private String applyStatus = "";
    /* 业主单位审核人 */
    private String auditBy = "";
    /* 业主单位审核日期 */
    private String auditDate = "";
    /* 业主单位审核备注 */
    private String auditRemark = "";
    /* 回访人 */
    private String followBy = "";
    /*** 受理人名称 */
    private String acceptByName = "";
    /* 回访日期 */
    private String followDate = "";
    /* 回访结果 */
    private String followResult = "";
    /* 回访备注 */
    private String followRemark = "";
    /* 省code */
    private String provinceCode = "";
    /* 市code */
    private String cityCode = "";
    /* 区县code */
    private String areaCode = "";
    /* 项目地址 */
    private String projectAddr = "";
    /* 费用 */
    private String amount = "";
    /**
     * Kept as a raw string like the other dates; nothing in this class parses it.
     */
    private String billDate = "";
    /* 缴费日期 */
    private String chargeDate = "";
    /**
     * The amount fields are held as text exactly as received; no arithmetic or formatting is done
     * on them here.
     */
    private String billAmount = "";
    private String marketAmount = "";
    private String chargeAmount = "";
    /* 备注 */
    private String billRemark = "";
    /**
     * Plain pass-through value with no logic attached in this class.
     */
    private String paybackUnit = "";
    /* 开票单位 */
    private String billCompanyName = "";
    /* 税号 */
    private String taxNo = "";
    /* 电话 */
    private String billTel = "";
    /* 开票银行 */
    private String billBank = "";
    /* 开票地址 */
    private String billAddr = "";
    /* 开票账号 */
    private String billAccount = "";
    /* 开票类型 */
    private String billType = "";
    /*合同金额*/
    private String contractAmount = "";
    /* 支付金额*/
    private String payAmount = "";
    /**
     * Stored as text like the other money fields; no calculation uses it here.
     */
    private String discount = "";

    /* 验收类型 */
    private String checkType = "";
    /* 结案部门Id*/
    private String jxDeptId = "";
    /* 上报维修数量 */
    private int reportRepairNum = 0;
    /* 打印数量 */
    private int printNum = 0;
    /* 发单数量 */
    private int issueNum = 0;
    /* 实际维修数量 */
    private String factRepairNum = "";
    /* 上报月份 */
    private String reportMonth = "";
    /* 工单检定校准日期 */
    private String orderCheckDate = "";
    /* 首次验收日期 */
    private String firstCheckDate = "";
    /*物业联系人 */
    private String propertyLinkName = "";
    /*物业联系方式*/
    private String propertyLinkTel = "";
    /* 结案部门 */
    private String acceptByDept = "";
    /*结案部门名称 */
    private String jxDeptName = "";
    /*发票审核状态*/
    private String invoiceAuditStatus = "";
    /* 安排校准人 */
    private String assignCheckBy = "";
    /* 安排校准人名称 */
    private String assignCheckByName = "";
    /* 已领证书号*/
    private String usedNum = "";
    /* 未领证书号*/
    private String unusedNum = "";
    /*预检起始日期*/
    private String preCheckStartDate = "";
    /* 周期开始日期 */
    private String startPeriod = "";
    /*预检结束日期*/
    private String preCheckEndDate = "";
    /* 周期结束日期 */
    private String endPeriod = "";
    /*库区号*/
    private String regionNo = "";
    /*使用地址*/
    private String useAddr = "";
    /*快递公司*/
    private String courierCompany = "";
    /*单号*/
    private String singleNumber = "";
    /*设备种类*/
    private String deviceSpecies = "";
    /*使用单位*/
    private String useCompany = "";
    /*安装单位*/
    private String installCompany = "";
    /*项目名称*/
    private String projectName = "";
    /*客户名称*/
    private String clientName = "";
    /*包组长*/
    private String leaderPerson = "";
    /*包组长名称*/
    private String leaderPersonName = "";
    /* 是否统一支付门店： */
    private String isUnifiedPayment = "";
    /*现场校准开始时间*/
    private String spotStartTime = "";
    /*现场校准结束时间*/
    private String spotEndTime = "";
    /*现场校准数量*/
    private String spotNum = "";
    /*是否同步监管平台*/
    private Boolean isSyncFromSupervisoryPlatform;

    /**
     * Selection state for IChooseData, read and written through isChoose and setChoose. It is not
     * tied to any record field and starts unselected.
     */
    private boolean choose = false;

    /**
     * Compares the province code with the literal "51" by exact string equality, so a longer code
     * with the same prefix does not match. The province code is first passed through toValidStr
     * before the comparison.
     */
    private boolean isProvinceSc(){
       return LbStrUtil.toValidStr(getProvinceCode()).equals("51");
    }

    /**
     * True only when the sync flag is set and the province check passes. Both values are computed
     * before combining them; neither has side effects, so evaluation order does not matter.
     */
    public boolean isSyncFromSupervisoryPlatformSc(){
        boolean isSyncFromSupervisoryPlatform = isSyncFromSupervisoryPlatform();
        boolean isProvinceSc = isProvinceSc();
        return isSyncFromSupervisoryPlatform && isProvinceSc;
    }

    /**
     * Maps a missing (null) boxed flag to false, so callers get a primitive boolean. A record
     * whose flag was never set reads the same as one explicitly set to false.
     */
    public boolean isSyncFromSupervisoryPlatform() {
        return isSyncFromSupervisoryPlatform != null ? isSyncFromSupervisoryPlatform : false;
    }

    /**
     * Accepts null, which isSyncFromSupervisoryPlatform later reads back as false.
     */
    public void setIsSyncFromSupervisoryPlatform(Boolean syncFromSupervisoryPlatform) {
        isSyncFromSupervisoryPlatform = syncFromSupervisoryPlatform;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getCreateDept() {
        return createDept;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    public void setMaintainCompanyName(String maintainCompanyName) {
        this.maintainCompanyName = maintainCompanyName;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getAcceptBy() {
        return acceptBy;
    }

    public void setAcceptBy(String acceptBy) {
        this.acceptBy = acceptBy;
    }

    public String getAcceptByName() {
        return acceptByName;
    }

    public void setAcceptByName(String acceptByName) {
        this.acceptByName = acceptByName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getFollowBy() {
        return followBy;
    }

    public void setFollowBy(String followBy) {
        this.followBy = followBy;
    }

    public String getFollowDate() {
        return followDate;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    public String getFollowResult() {
        return followResult;
    }

    public void setFollowResult(String followResult) {
        this.followResult = followResult;
    }

    public String getFollowRemark() {
        return followRemark;
    }

    public void setFollowRemark(String followRemark) {
        this.followRemark = followRemark;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    public void setProjectAddr(String projectAddr) {
        this.projectAddr = projectAddr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getMarketAmount() {
        return marketAmount;
    }

    public void setMarketAmount(String marketAmount) {
        this.marketAmount = marketAmount;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public String getPaybackUnit() {
        return paybackUnit;
    }

    public void setPaybackUnit(String paybackUnit) {
        this.paybackUnit = paybackUnit;
    }

    public String getBillCompanyName() {
        return billCompanyName;
    }

    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getBillTel() {
        return billTel;
    }

    public void setBillTel(String billTel) {
        this.billTel = billTel;
    }

    public String getBillBank() {
        return billBank;
    }

    public void setBillBank(String billBank) {
        this.billBank = billBank;
    }

    public String getBillAddr() {
        return billAddr;
    }

    public void setBillAddr(String billAddr) {
        this.billAddr = billAddr;
    }

    public String getBillAccount() {
        return billAccount;
    }

    public void setBillAccount(String billAccount) {
        this.billAccount = billAccount;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getJxDeptId() {
        return jxDeptId;
    }

    public void setJxDeptId(String jxDeptId) {
        this.jxDeptId = jxDeptId;
    }

    public int getReportRepairNum() {
        return reportRepairNum;
    }

    public void setReportRepairNum(int reportRepairNum) {
        this.reportRepairNum = reportRepairNum;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public int getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(int issueNum) {
        this.issueNum = issueNum;
    }

    public String getFactRepairNum() {
        return factRepairNum;
    }

    public void setFactRepairNum(String factRepairNum) {
        this.factRepairNum = factRepairNum;
    }

    public String getReportMonth() {
        return reportMonth;
    }

    public void setReportMonth(String reportMonth) {
        this.reportMonth = reportMonth;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOrderCheckDate() {
        return orderCheckDate;
    }

    public void setOrderCheckDate(String orderCheckDate) {
        this.orderCheckDate = orderCheckDate;
    }

    public String getFirstCheckDate() {
        return firstCheckDate;
    }

    public void setFirstCheckDate(String firstCheckDate) {
        this.firstCheckDate = firstCheckDate;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public String getAcceptByDept() {
        return acceptByDept;
    }

    public void setAcceptByDept(String acceptByDept) {
        this.acceptByDept = acceptByDept;
    }

    public String getJxDeptName() {
        return jxDeptName;
    }

    public void setJxDeptName(String jxDeptName) {
        this.jxDeptName = jxDeptName;
    }

    public String getInvoiceAuditStatus() {
        return invoiceAuditStatus;
    }

    public void setInvoiceAuditStatus(String invoiceAuditStatus) {
        this.invoiceAuditStatus = invoiceAuditStatus;
    }

    public String getAssignCheckBy() {
        return assignCheckBy;
    }

    /**
     * Checks whether a user id appears in assignCheckBy, which is treated as a merged multi-value
     * string and tested by LbStrUtil.isInMergeStr. A blank id or a blank assignment list returns
     * false before the membership test runs.
     */
    public boolean isAssignCheckByContains(String scUserId) {
        // Guard for an empty query id, so a blank id never counts as a member.
        if (LbStrUtil.isBlank(scUserId)) {
            return false;
        }
        // With nothing assigned there is nothing to search, so false is returned directly.
        if (LbStrUtil.isBlank(getAssignCheckBy())) {
            return false;
        }
        return LbStrUtil.isInMergeStr(getAssignCheckBy(), scUserId);
    }

    public void setAssignCheckBy(String assignCheckBy) {
        this.assignCheckBy = assignCheckBy;
    }

    public String getAssignCheckByName() {
        return assignCheckByName;
    }

    public void setAssignCheckByName(String assignCheckByName) {
        this.assignCheckByName = assignCheckByName;
    }

    public String getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(String usedNum) {
        this.usedNum = usedNum;
    }

    public String getUnusedNum() {
        return unusedNum;
    }

    public void setUnusedNum(String unusedNum) {
        this.unusedNum = unusedNum;
    }

    public String getPreCheckStartDate() {
        return preCheckStartDate;
    }

    public void setPreCheckStartDate(String preCheckStartDate) {
        this.preCheckStartDate = preCheckStartDate;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getPreCheckEndDate() {
        return preCheckEndDate;
    }

    public void setPreCheckEndDate(String preCheckEndDate) {
        this.preCheckEndDate = preCheckEndDate;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(String endPeriod) {
        this.endPeriod = endPeriod;
    }

    public String getRegionNo() {
        return regionNo;
    }

    public void setRegionNo(String regionNo) {
        this.regionNo = regionNo;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }

    public String getDeviceSpecies() {
        return deviceSpecies;
    }

    public void setDeviceSpecies(String deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getLeaderPerson() {
        return leaderPerson;
    }

    public void setLeaderPerson(String leaderPerson) {
        this.leaderPerson = leaderPerson;
    }

    public String getLeaderPersonName() {
        return leaderPersonName;
    }

    public void setLeaderPersonName(String leaderPersonName) {
        this.leaderPersonName = leaderPersonName;
    }

    public String getIsUnifiedPayment() {
        return isUnifiedPayment;
    }

    public void setIsUnifiedPayment(String unifiedPayment) {
        isUnifiedPayment = unifiedPayment;
    }

    public String getSpotStartTime() {
        return spotStartTime;
    }

    public void setSpotStartTime(String spotStartTime) {
        this.spotStartTime = spotStartTime;
    }

    public String getSpotEndTime() {
        return spotEndTime;
    }

    public void setSpotEndTime(String spotEndTime) {
        this.spotEndTime = spotEndTime;
    }

    public String getSpotNum() {
        return spotNum;
    }

    public void setSpotNum(String spotNum) {
        this.spotNum = spotNum;
    }

    /**
     * Every record reports itself as enabled for selection; no field affects this.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Returns an empty name for IChooseData. Display text for pickers comes from getPickerViewText
     * instead.
     */
    @Override
    public String getName() {
        return "";
    }

    /**
     * The work-order number doubles as the selection code, so two records with the same checkDocId
     * share a code.
     */
    @Override
    public String getCode() {
        return checkDocId;
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * Only flips the local flag; no other field changes on selection.
     */
    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Builds a space-separated address. The province, city and area codes are looked up in turn in
     * the region singleton, then the project address is appended. A level is skipped when the
     * lookup returns null or a pojo with a blank key. Each appended part carries a trailing space.
     * Example: province found as "A", city not found, area found as "C", projectAddr "X" gives "A
     * C X " before the final toValidStr. With no parts found the builder stays empty.
     */
    public String getAddrStr(){
        StringBuilder sb = new StringBuilder();
        // Each code is normalized with toValidStr before the lookup, so null codes are never
        // passed to the region util.
        AL_RegionPojo regionPojo_ = AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(provinceCode));
        if(regionPojo_ != null && LbStrUtil.isNotBlank(regionPojo_.getKey())){
            sb.append(regionPojo_.getPickerViewText()+" ");
        }
        AL_RegionPojo regionPojo__ = AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(cityCode));
        if(regionPojo__ != null && LbStrUtil.isNotBlank(regionPojo__.getKey())){
            sb.append(regionPojo__.getPickerViewText()+" ");
        }
        AL_RegionPojo regionPojo___ = AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(areaCode));
        if(regionPojo___ != null && LbStrUtil.isNotBlank(regionPojo___.getKey())){
            sb.append(regionPojo___.getPickerViewText()+" ");
        }
        // The free-text project address goes last and is only added when not blank.
        if(LbStrUtil.isNotBlank(projectAddr)){
            sb.append(projectAddr+" ");
        }
        return LbStrUtil.toValidStr(sb.toString());
    }

    /**
     * Returns the first value that LbDateUtil.isValid accepts, in this order: pre-check start,
     * pre-check end, order check date. If none is valid, the result is "". Example: an invalid
     * start date with a valid end date returns the end date even if the order check date is also
     * set.
     */
    public String getPreCheckDate(){
        // 依次取预检起始日期、预检结束日期、工单检定校准日期中第一个有效的
        String preCheckDate = "";
        if(LbDateUtil.isValid(getPreCheckStartDate())) {
            preCheckDate = getPreCheckStartDate();
        } else  if(LbDateUtil.isValid(getPreCheckEndDate())) {
            preCheckDate = getPreCheckEndDate();
        } else  if(LbDateUtil.isValid(getOrderCheckDate())) {
            preCheckDate = getOrderCheckDate();
        }
        return preCheckDate;
    }

    /**
     * Produces a reminder about the pre-check date from getPreCheckDate. It returns null when no
     * date is valid or the date is more than 10 days away. Otherwise the day count is wrapped in 『
     * 』, and that part is set 1.2 times larger and red.
     */
    public SpannableString getReceiveTips() {
        String preCheckDate_ = getPreCheckDate();

        if(!LbDateUtil.isValid(preCheckDate_)) {//未设置预检日期
            return null;
        }

        // Parsing happens only after the isValid check above, so parseDate receives a string
        // already accepted by the same utility.
        Date PreCheckDate = LbDateUtil.parseDate(preCheckDate_);

        // Day difference from now to the pre-check date. Per the branch comments below, a positive
        // value means the date is still ahead and a negative one means it has passed.
        int Distance = LbDateUtil.getDistanceDays(new Date(), PreCheckDate);

        // The absolute value is shown so the overdue message reads as a positive count. Example: a
        // distance of -5 becomes "『 5 』".
        String DistanceStr_ = String.format("『 %s 』", Math.abs(Distance) );

        StringBuilder sb = new StringBuilder();

        // Examples of the three branches: a distance of 11 returns null; 0 through 10 gives the
        // remaining-days text; -1 or less gives the overdue text.
        if(Distance > 10) {//距离预检日期超过10天
            return null;
        } else  if(Distance >= 0) {//距离预检日期10天内
            sb.append(String.format("距离预检日期还剩%s天,请及时领用", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            // The span range is found by searching for the bracketed number in the finished text.
            // The brackets occur only once in either message, so the range covers exactly that
            // token. Example: for 3 days the token "『 3 』" is 5 characters long, so the span runs
            // from its index to its index plus 5.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {//已超过预检日期
            // Same styling as the upcoming case; only the wording changes to report days past the
            // date.
            sb.append(String.format("已超过预检日期%s天,请及时领用", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * Follows the same steps and wording as getReceiveTips: same date source, same 10-day cutoff,
     * same styling. For a given record both methods return equal text.
     */
    public SpannableString getReceiveTipsSsc() {
        String preCheckDate_ = getPreCheckDate();

        if(!LbDateUtil.isValid(preCheckDate_)) {//未设置预检日期
            return null;
        }

        Date PreCheckDate = LbDateUtil.parseDate(preCheckDate_);

        // Measured from now to the date chosen by getPreCheckDate, exactly as in getReceiveTips.
        int Distance = LbDateUtil.getDistanceDays(new Date(), PreCheckDate);

        String DistanceStr_ = String.format("『 %s 』", Math.abs(Distance) );

        StringBuilder sb = new StringBuilder();

        // A distance above 10 returns null, so no reminder appears until the date is within 10
        // days.
        if(Distance > 10) {//距离预检日期超过10天
            return null;
        } else  if(Distance >= 0) {//距离预检日期10天内
            sb.append(String.format("距离预检日期还剩%s天,请及时领用", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            // The span indices come from indexOf on the built text, as in getReceiveTips.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {//已超过预检日期
            sb.append(String.format("已超过预检日期%s天,请及时领用", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * Reminder for assignment work. Unlike the receive tips, it reads only orderCheckDate and
     * ignores the pre-check start and end dates. A blank or invalid order check date returns null.
     */
    public SpannableString getAssignTips() {
        if(!LbDateUtil.isValid(getOrderCheckDate())) {//未设置预检日期
            return null;
        }

        Date PreCheckDate = LbDateUtil.parseDate(getOrderCheckDate());

        // The sign convention matches the receive tips: values above 10 are suppressed, 0 to 10
        // count down, negatives count overdue days.
        int Distance = LbDateUtil.getDistanceDays(new Date(), PreCheckDate);

        String DistanceStr_ = String.format("『 %s 』", Math.abs(Distance) );

        StringBuilder sb = new StringBuilder();

        if(Distance > 10) {//距离预检日期超过10天
            return null;
        } else  if(Distance >= 0) {//距离预检日期10天内
            // The text asks for timely assignment rather than collection; the bracketed count is
            // styled the same way.
            sb.append(String.format("距离预检日期还剩%s天,请及时分配", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {//已超过预检日期
            // For an overdue date the absolute day count fills the token, so -2 days is shown as
            // "『 2 』".
            sb.append(String.format("已超过预检日期%s天,请及时分配", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * Assignment reminder driven by the on-site calibration start time instead of orderCheckDate.
     * The cutoff, styling and message wording are the same as in getAssignTips.
     */
    public SpannableString getAssignTipsSsc() {
        if(!LbDateUtil.isValid(getSpotStartTime())) {//未设置现场校准开始时间
            return null;
        }

        Date PreCheckDate = LbDateUtil.parseDate(getSpotStartTime());

        // Distance from now to spotStartTime; an invalid start time was already turned away by the
        // guard above.
        int Distance = LbDateUtil.getDistanceDays(new Date(), PreCheckDate);

        String DistanceStr_ = String.format("『 %s 』", Math.abs(Distance) );

        StringBuilder sb = new StringBuilder();

        // More than 10 days before the start time returns null.
        if(Distance > 10) {//距离开始时间超过10天
            return null;
        } else  if(Distance >= 0) {//距离开始时间10天内
            sb.append(String.format("距离预检日期还剩%s天,请及时分配", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            // The span covers the bracketed count found by indexOf, as in the other tip builders.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {//已超过开始时间
            sb.append(String.format("已超过预检日期%s天,请及时分配", DistanceStr_));
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new RelativeSizeSpan(1.2f), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), sb.toString().indexOf(DistanceStr_),
                    sb.toString().indexOf(DistanceStr_) + DistanceStr_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * Formats the assigned checker names, optionally inside parentheses. It returns null when
     * assignCheckByName is blank. If the group leader name is present in the split list, the
     * leader is moved to the front and styled. Otherwise the stored name string is returned
     * unchanged without spans.
     */
    public SpannableString getCheckPersonName(boolean withBrackets) {

        if(LbStrUtil.isBlank(getAssignCheckByName())) {
            return null;
        }

        String checkPersonStr = "";
        // With no leader name, or a leader not found among the assigned names, control falls
        // through to the plain output below.
        if(LbStrUtil.isNotBlank(getLeaderPersonName())) {

            // Splits the merged name string into a list so the leader can be found and reordered.
            List<String> assignCheckByNameList = LbStrUtil.splitToList(getAssignCheckByName());

            boolean containsLeader = false;
            // Exact, case-sensitive match of each normalized name against the leader name; the
            // loop stops at the first hit.
            for (String assignCheckByName : assignCheckByNameList) {
                if (LbStrUtil.toValidStr(assignCheckByName).equals(getLeaderPersonName())) {
                    containsLeader = true;
                    break;
                }
            }

            if(containsLeader) {
                // 包组长排在首位并突出显示
                assignCheckByNameList.remove(getLeaderPersonName());
                // List.remove(Object) drops only the first equal entry, so if the leader name
                // appears twice, one copy keeps its place. The leader is then inserted at index 0.
                // Example: names B, L, C with leader L become L, B, C.
                assignCheckByNameList.add(0,getLeaderPersonName());

                // Rejoins the reordered names with LbStrUtil.mergeStr, so the separator is
                // whatever that utility uses.
                String checkPersonStr_ = LbStrUtil.mergeStr(assignCheckByNameList);
                if(withBrackets) {
                    checkPersonStr_ = String.format("(%s)",checkPersonStr_);
                } else {
                    // Formatting with "%s" leaves the merged text unchanged.
                    checkPersonStr_ = String.format("%s",checkPersonStr_);
                }

                SpannableString spannableString = new SpannableString(checkPersonStr_);
                // The styled range is exactly the leader name at the front. It starts at 1 when an
                // opening parenthesis precedes it, else at 0, and runs for the leader name's
                // length. Example: with brackets and leader "L", the range is characters 1 to 2.
                // The name is made 1.1 times larger, bold italic and black.
                spannableString.setSpan(new RelativeSizeSpan(1.1f), withBrackets?1:0, getLeaderPersonName().length() + (withBrackets?1:0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), withBrackets?1:0, getLeaderPersonName().length() + (withBrackets?1:0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), withBrackets?1:0, getLeaderPersonName().length() + (withBrackets?1:0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }

        // Fallback output: the original assignCheckByName string, in its stored order, with no
        // styling.
        if(withBrackets) {
            checkPersonStr = String.format("(%s)",getAssignCheckByName());
        } else {
            checkPersonStr = String.format("%s",getAssignCheckByName());
        }
        return new SpannableString(checkPersonStr);
    }

    /**
     * The picker shows the same text as getUseUnitName.
     */
    @Override
    public String getPickerViewText() {
        return getUseUnitName();
    }

    /**
     * Picks a display name for the record. When deviceSpecies is exactly "2", the tenant setting
     * isCheckDocMustClientName decides between clientName (setting true) and projectName (setting
     * false). Any other deviceSpecies, including blank, uses propertyCompanyName.
     */
    public String getUseUnitName(){
        String desc = "";
        if( LbStrUtil.toValidStr(getDeviceSpecies()).equals("2")) {
            boolean isCheckDocMustClientName = AL_TenantUtil.getInstance().isCheckDocMustClientName();
            // The tenant setting is read from the AL_TenantUtil singleton on each call, so a
            // change to that setting shows up the next time this runs.
            String name_ = isCheckDocMustClientName ? getClientName() : getProjectName();
            desc = LbStrUtil.toValidStr(name_);
        } else {
            // toValidStr is applied to the chosen name before it is returned, as in the other
            // branch.
            desc = LbStrUtil.toValidStr(getPropertyCompanyName());
        }
        return desc;
    }
}
