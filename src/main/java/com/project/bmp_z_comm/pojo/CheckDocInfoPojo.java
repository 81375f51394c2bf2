/*
 * Holds one record as a flat, mutable set of String properties: registration address codes,
 * inspection, audit and acceptance state, device and project data, contract and payment figures,
 * invoice details, customer visit notes, charges, a mailing address and a tenant. Each field is
 * private and reached only through a public getter and setter pair, so JavaBeans-style tools see
 * each pair as one property named after the accessor. No method validates, converts or links
 * values: a setter stores its argument as given, null included, and the matching getter returns it
 * unchanged, or null if it was never set.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/**
 * 设备安装、维护部收件信息
 */
public class CheckDocInfoPojo implements Serializable {

    //ID
    private String checkDocId;
    //检验台账ID
    private String inspectionId;
    //文件ID
    private String fileId;
    //单位注册地址省code
    private String provinceCode;
    //单位注册地址市code
    private String cityCode;
    //单位注册地址区code
    private String areaCode;
    //上传人
    private String createUser;
    //上传部门
    private String createDept;
    //上传日期
    private String createTime;
    //"logo_code_provincial_gas_app"
    private String reportWay;
    //"logo_code_provincial_gas_apply"
    private String reportMonth;
    //删除标记
    private String isDeleted;
    //状态
    private String status;
    //申请状态
    private String applyStatus;
    //"审核意见"
    private String auditRemark;
    //审核人
    private String auditBy;
    //审核日期
    private String auditDate;
    //"logo_code_provincial_gas_active"
    private String runningStatus;
    //"评测单号"
    private String checkNo;
    //自报修次数
    private String reportRepairNum;
    //实际维修次数
    private String factRepairNum;
    //首次检测日期
    private String firstCheckDate;
    //作业地点
    private String jobLocation;
    //项目名称
    private String projectName;
    //项目地址
    private String projectAddr;
    //使用单位
    private String useCompany;
    //使用单位编号
    private String useCompanyNo;
    //设备种类
    private String deviceSpecies;
    //"logo_code_provincial_maintain_company"
    private String maintainCompanyName;
    //"select_install_company_options"
    private String installCompany;
    //验收单号
    private String acceptNo;
    //验收部门
    private String acceptByDept;
    //验收人
    private String acceptBy;
    //监督单位
    private String supervisionUnit;
    //投入使用日期
    private String putIntoUseDate;
    //甲方
    private String partyA;
    //使用单位组织机构代码
    private String useorgancode;
    //客户名称
    private String clientName;
    //省平台定位唯一编号
    private String custNo;
    //使用人员签字信息
    private String customerSign;
    //联系电话（客户手机号）
    private String phone;
    //合同类型
    private String contractType;
    //维护保养类型
    private String checkType;
    //维保单位编码
    private String custId;
    //维保部门id
    private String jxDeptId;
    //维保部门
    private String jxDeptName;
    //办公地电话
    private String officeTel;
    //合同日期
    private String orderCheckDate;
    //经费标准
    private String marketAmount;
    //合同优惠价格
    private String discount;
    //物业公司（业主）
    private String propertyCompanyName;
    //物业公司（业主）统一信用代码
    private String propertyCompanyCreditCode;
    //物业公司（业主）地址
    private String propertyCompanyAddr;
    //物业管理员姓名
    private String propertyLinkName;
    //物业管理员电话
    private String propertyLinkTel;
    /**
     * unitPost has no description of its own; like every other field it is a plain String exposed
     * only through getUnitPost and setUnitPost, so its meaning is set by the callers that fill it,
     * not by anything in this class.
     */
    private String unitPost;
    //安管员
    private String safeManager;
    //安管员电话
    private String safeManagerTel;
    //求助电话
    private String helpTel;
    //合同金额
    private String contractAmount;
    //其它费用
    private String otherAmount;
    //费用总计
    private String amount;
    //付款金额
    private String payAmount;
    //税率
    private String taxRate;
    //付款方式
    private String payMethod;
    //回款单位
    private String paybackUnit;
    //其它费用2
    private String otherAmount2;
    //其它费用3
    private String otherAmount3;
    //付款方式备注
    private String payMethodRemark;
    //备注
    private String contractRemark;
    //备注
    private String remark;
    //发票信息:发票类型
    private String billType;
    //发票信息:开票单位
    private String billCompanyName;
    //发票信息:纳税人识别号
    private String taxNo;
    //发票信息:地址
    private String billAddr;
    //发票信息:电话
    private String billTel;
    //发票信息:开户行
    private String billBank;
    //发票信息:账号
    private String billAccount;
    //发票信息:本期保养费金额
    private String billAmount;
    //发票信息:本期保养费到期日
    private String billDate;
    //发票信息:备注
    private String billRemark;
    //客户走访记录:走访人
    private String followBy;
    //客户走访记录:走访时间
    private String followDate;
    //客户走访记录:走访结果
    private String followResult;
    //客户走访记录:备注
    private String followRemark;
    //扣款:扣款日期
    private String chargeDate;
    //扣款:扣款金额
    private String chargeAmount;
    //小区名称
    private String villageName;
    //收件联系人
    private String mailMan;
    //联系方式
    private String mailTel;
    //收件地址省code
    private String mailProvinceCode;
    //收件地址市code
    private String mailCityCode;
    //收件地址区code
    private String mailAreaCode;
    //收件地址详细地址
    private String mailAddrDetail;
    //租户ID
    private String tenantId;


    /**
     * The class declares no constructor, so Java supplies a public no-argument one and every field
     * starts as null; a new instance is filled only through these setters. The accessors run
     * alphabetically by property name rather than in field order, except the checkDocId pair at
     * the end; keeping new pairs in that order lets a getter and its setter be found by name.
     */
    public String getAcceptBy() {
        return acceptBy;
    }

    public String getAcceptByDept() {
        return acceptByDept;
    }

    public String getAcceptNo() {
        return acceptNo;
    }

    /**
     * amount is stored on its own: nothing here adds up contractAmount, otherAmount, otherAmount2
     * and otherAmount3 or applies discount or taxRate. After setContractAmount("100") and
     * setOtherAmount("20"), getAmount() still returns whatever was last passed to setAmount, or
     * null.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * applyStatus, status and runningStatus are three separate fields with no link between them;
     * reading one says nothing about the others.
     */
    public String getApplyStatus() {
        return applyStatus;
    }

    /**
     * areaCode, cityCode and provinceCode make up the registration address and are separate from
     * the mailProvinceCode, mailCityCode and mailAreaCode group; setting one group never changes
     * the other.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getAuditBy() {
        return auditBy;
    }

    /**
     * auditDate, like every date field in this class, is a String with no enforced format, so any
     * date comparison or arithmetic has to parse it in the caller.
     */
    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getBillAccount() {
        return billAccount;
    }

    public String getBillAddr() {
        return billAddr;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getBillBank() {
        return billBank;
    }

    public String getBillCompanyName() {
        return billCompanyName;
    }

    /**
     * billDate is kept apart from chargeDate and orderCheckDate; no code here derives one date
     * from another.
     */
    public String getBillDate() {
        return billDate;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getBillTel() {
        return billTel;
    }

    public String getBillType() {
        return billType;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * contractAmount, like every money field here, is a String, so a caller summing it with the
     * other amounts has to parse each one first; null comes back for any amount never set.
     */
    public String getContractAmount() {
        return contractAmount;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public String getContractType() {
        return contractType;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getCustomerSign() {
        return customerSign;
    }

    public String getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * factRepairNum and reportRepairNum are counts held as Strings. A caller comparing them must
     * parse them first, because as strings "10".compareTo("9") is negative even though ten is more
     * than nine.
     */
    public String getFactRepairNum() {
        return factRepairNum;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFirstCheckDate() {
        return firstCheckDate;
    }

    public String getFollowBy() {
        return followBy;
    }

    public String getFollowDate() {
        return followDate;
    }

    public String getFollowRemark() {
        return followRemark;
    }

    public String getFollowResult() {
        return followResult;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    /**
     * Because isDeleted is a String and not a boolean, the getter keeps the get prefix and the
     * property name comes out as "isDeleted"; only a boolean property can use an is-prefixed
     * getter.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public String getJxDeptId() {
        return jxDeptId;
    }

    public String getJxDeptName() {
        return jxDeptName;
    }

    /**
     * mailMan, mailTel, the three mail codes and mailAddrDetail make up the recipient address and
     * are filled one field at a time; nothing checks that the group is complete before it is read.
     */
    public String getMailAddrDetail() {
        return mailAddrDetail;
    }

    public String getMailAreaCode() {
        return mailAreaCode;
    }

    public String getMailCityCode() {
        return mailCityCode;
    }

    public String getMailMan() {
        return mailMan;
    }

    public String getMailProvinceCode() {
        return mailProvinceCode;
    }

    public String getMailTel() {
        return mailTel;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    public String getMarketAmount() {
        return marketAmount;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public String getOrderCheckDate() {
        return orderCheckDate;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    /**
     * The digit in getOtherAmount2 and getOtherAmount3 is part of the property name, so bean tools
     * map these accessors to the properties "otherAmount2" and "otherAmount3".
     */
    public String getOtherAmount2() {
        return otherAmount2;
    }

    public String getOtherAmount3() {
        return otherAmount3;
    }

    /**
     * partyA follows the usual decapitalizing rule, so getPartyA maps to the property "partyA".
     */
    public String getPartyA() {
        return partyA;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethodRemark() {
        return payMethodRemark;
    }

    public String getPaybackUnit() {
        return paybackUnit;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public String getPropertyCompanyCreditCode() {
        return propertyCompanyCreditCode;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    /**
     * remark and contractRemark are two separate fields; writing one leaves the other as it was.
     */
    public String getRemark() {
        return remark;
    }

    public String getReportMonth() {
        return reportMonth;
    }

    public String getReportRepairNum() {
        return reportRepairNum;
    }

    public String getReportWay() {
        return reportWay;
    }

    public String getRunningStatus() {
        return runningStatus;
    }

    public String getSafeManager() {
        return safeManager;
    }

    public String getSafeManagerTel() {
        return safeManagerTel;
    }

    public String getStatus() {
        return status;
    }

    public String getSupervisionUnit() {
        return supervisionUnit;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getTaxRate() {
        return taxRate;
    }

    /**
     * tenantId is stored like any other field; nothing in this class fills it in or checks it.
     */
    public String getTenantId() {
        return tenantId;
    }

    public String getUnitPost() {
        return unitPost;
    }

    /**
     * The updateTime field is declared near the end of the class, after this getter. Java lets
     * methods refer to a field declared later, so the placement affects only how easy the field is
     * to find.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getUseCompanyNo() {
        return useCompanyNo;
    }

    /**
     * The lower-case spelling in getUseorgancode fixes the property name as "useorgancode"; a
     * mapper looking for a differently capitalized name will not match it.
     */
    public String getUseorgancode() {
        return useorgancode;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * Setters assign straight to the field with no null check, trimming or copy, so passing null
     * clears a value. No field is volatile and no method is synchronized, so an instance shared
     * between threads gives no guarantee about when another thread sees a write.
     */
    public void setAcceptBy(String acceptBy) {
        this.acceptBy = acceptBy;
    }

    public void setAcceptByDept(String acceptByDept) {
        this.acceptByDept = acceptByDept;
    }

    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }

    /**
     * setAmount does not recompute or check anything; callers that change contractAmount or the
     * other amounts must also set amount if they want it to stay in step.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    /**
     * The bill fields, from billAccount to billType, hold invoice data; each one is set on its own
     * and none is filled from the property or customer fields.
     */
    public void setBillAccount(String billAccount) {
        this.billAccount = billAccount;
    }

    public void setBillAddr(String billAddr) {
        this.billAddr = billAddr;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillBank(String billBank) {
        this.billBank = billBank;
    }

    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillTel(String billTel) {
        this.billTel = billTel;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * Setting contractAmount does not touch payAmount, amount or discount; each money field
     * changes only through its own setter.
     */
    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    /**
     * createTime and createUser are set only when a caller calls these setters; the class does not
     * fill them in when an instance is created.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setCustomerSign(String customerSign) {
        this.customerSign = customerSign;
    }

    public void setDeviceSpecies(String deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * setFactRepairNum accepts any String, including text that is not a number; the value is
     * checked only where a caller parses it.
     */
    public void setFactRepairNum(String factRepairNum) {
        this.factRepairNum = factRepairNum;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFirstCheckDate(String firstCheckDate) {
        this.firstCheckDate = firstCheckDate;
    }

    public void setFollowBy(String followBy) {
        this.followBy = followBy;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    public void setFollowRemark(String followRemark) {
        this.followRemark = followRemark;
    }

    public void setFollowResult(String followResult) {
        this.followResult = followResult;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    /**
     * setIsDeleted stores the deletion marker as given; nothing here reads it, so an instance
     * marked as deleted still returns all its other values as normal.
     */
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public void setJxDeptId(String jxDeptId) {
        this.jxDeptId = jxDeptId;
    }

    public void setJxDeptName(String jxDeptName) {
        this.jxDeptName = jxDeptName;
    }

    public void setMailAddrDetail(String mailAddrDetail) {
        this.mailAddrDetail = mailAddrDetail;
    }

    public void setMailAreaCode(String mailAreaCode) {
        this.mailAreaCode = mailAreaCode;
    }

    public void setMailCityCode(String mailCityCode) {
        this.mailCityCode = mailCityCode;
    }

    public void setMailMan(String mailMan) {
        this.mailMan = mailMan;
    }

    /**
     * Setting mailProvinceCode changes only the mailing address; provinceCode for the registration
     * address is left as it was.
     */
    public void setMailProvinceCode(String mailProvinceCode) {
        this.mailProvinceCode = mailProvinceCode;
    }

    public void setMailTel(String mailTel) {
        this.mailTel = mailTel;
    }

    public void setMaintainCompanyName(String maintainCompanyName) {
        this.maintainCompanyName = maintainCompanyName;
    }

    public void setMarketAmount(String marketAmount) {
        this.marketAmount = marketAmount;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setOrderCheckDate(String orderCheckDate) {
        this.orderCheckDate = orderCheckDate;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOtherAmount2(String otherAmount2) {
        this.otherAmount2 = otherAmount2;
    }

    public void setOtherAmount3(String otherAmount3) {
        this.otherAmount3 = otherAmount3;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodRemark(String payMethodRemark) {
        this.payMethodRemark = payMethodRemark;
    }

    public void setPaybackUnit(String paybackUnit) {
        this.paybackUnit = paybackUnit;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectAddr(String projectAddr) {
        this.projectAddr = projectAddr;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public void setPropertyCompanyCreditCode(String propertyCompanyCreditCode) {
        this.propertyCompanyCreditCode = propertyCompanyCreditCode;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportMonth(String reportMonth) {
        this.reportMonth = reportMonth;
    }

    public void setReportRepairNum(String reportRepairNum) {
        this.reportRepairNum = reportRepairNum;
    }

    public void setReportWay(String reportWay) {
        this.reportWay = reportWay;
    }

    /**
     * setRunningStatus, setStatus and setApplyStatus accept values in any order; no transition
     * between states is enforced here.
     */
    public void setRunningStatus(String runningStatus) {
        this.runningStatus = runningStatus;
    }

    public void setSafeManager(String safeManager) {
        this.safeManager = safeManager;
    }

    public void setSafeManagerTel(String safeManagerTel) {
        this.safeManagerTel = safeManagerTel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupervisionUnit(String supervisionUnit) {
        this.supervisionUnit = supervisionUnit;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    /**
     * taxRate is a String and is never applied to any amount inside this class.
     */
    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUnitPost(String unitPost) {
        this.unitPost = unitPost;
    }

    /**
     * updateTime and updateUser are not refreshed when another setter runs; they change only when
     * a caller sets them.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public void setUseCompanyNo(String useCompanyNo) {
        this.useCompanyNo = useCompanyNo;
    }

    public void setUseorgancode(String useorgancode) {
        this.useorgancode = useorgancode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }


    /**
     * These fields are still part of the serialized state, even though they are declared after the
     * methods. Since the class declares no serialVersionUID, Java computes one from the class
     * structure, so adding or removing fields like these changes it, and data serialized before
     * such a change can no longer be read back.
     */
    private String updateTime;           // 数据更新时间
    private String updateUser;            // 数据更新人

    /**
     * checkDocId is the record's ID, but the class does not override equals or hashCode. Two
     * instances with the same checkDocId are therefore unequal and hash apart in collections, so
     * callers who match records must compare the IDs themselves.
     */
    public String getCheckDocId() {
        return checkDocId;
    }

    /**
     * setCheckDocId does not generate or check the ID; it stays null until a caller supplies one.
     */
    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }
}
