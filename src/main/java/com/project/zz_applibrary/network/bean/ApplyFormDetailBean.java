/*
 * Holds the detail of one inspection application as plain bean state and turns its check-document
 * part into a local client record. The outer object groups a CheckDocInfoBean with a device list,
 * per-result device counts, attachment entries and a few identifying strings, with no logic
 * linking those fields. transformToClientPojo is the one conversion path: it gets an instance for
 * an int client type from AL_ClientBasePojo, copies the shared fields, then runs at most one
 * type-specific initializer chosen by that instance's runtime class. Every initializer only calls
 * getters on the source, so converting never alters the CheckDocInfoBean it reads.
 */
package com.project.zz_applibrary.network.bean;

import com.project.zz_applibrary.db.entity.AL_DeviceListPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The suppression also covers the nested classes, so accessors with no visible caller are not
 * flagged. Check for reflective or serialized property access before deleting one that looks
 * unused.
 */
@SuppressWarnings("unused")
public class ApplyFormDetailBean implements Serializable {
    /**
     * One attachment entry. It is a plain holder with no validation: setters store whatever they
     * are given, and getters return it unchanged.
     */
    public static class AttachmentsListBean implements Serializable {
        /**
         * uuid, fileType, fileName and linkUrl start as empty strings, while downloadUrl and
         * fileId below start as null. A bean built through its constructor therefore returns ""
         * from getFileName but null from getFileId until set, and code reading the last two fields
         * must handle null.
         */
        private String uuid = "";
        private String fileType = "";
        private String fileName = "";
        private String linkUrl = "";
        /**
         * No initializer here, unlike the four fields above, so this stays null until
         * setDownloadUrl is called.
         */
        private String downloadUrl;
        private String fileId;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getUuid() {
            return uuid;
        }

        /**
         * The setters assign the reference as given with no null-to-empty conversion. For example,
         * setFileName(null) replaces the "" default with null, so the empty-string defaults only
         * hold for fields never set.
         */
        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Three independent counters; the bean stores no total and does no checking between them. A
     * caller needing the sum adds them itself, e.g. 5 qualified, 2 unqualified and 1 recheck gives
     * 8.
     */
    public static class DeviceCheckCountBean implements Serializable {
        /**
         * Primitive ints default to 0, so a count that was never supplied reads the same as a real
         * zero. Setters accept any int, negatives included.
         */
        private int qualifiedCount = 0;
        private int unqualifiedCount = 0;
        private int recheckCount = 0;

        public int getQualifiedCount() {
            return qualifiedCount;
        }

        public int getRecheckCount() {
            return recheckCount;
        }

        public int getUnqualifiedCount() {
            return unqualifiedCount;
        }

        public void setQualifiedCount(int qualifiedCount) {
            this.qualifiedCount = qualifiedCount;
        }

        public void setRecheckCount(int recheckCount) {
            this.recheckCount = recheckCount;
        }

        public void setUnqualifiedCount(int unqualifiedCount) {
            this.unqualifiedCount = unqualifiedCount;
        }
    }

    /**
     * Flat record of a check document, with nearly every value, including amounts, dates and
     * flags, kept as a String. Parsing is left to readers: transformToClientPojo converts only
     * isDeleted and custId, and isSyncFromSupervisoryPlatform reads its flag as text. The class
     * implements Serializable and has no transient fields, so Java serialization writes every
     * field below, credentials included.
     */
    public static class CheckDocInfoBean implements Serializable {
        private String tenantId;
        private String status;
        private String checkDocId;
        private String checkNo;
        private String inspectionId;
        private String useCompany;
        private String installCompany;
        private String propertyCompanyName;
        private String maintainCompanyName;
        private String maintainCompanyLinkMan;
        private String maintainCompanyLinkTel;
        private String contractType;
        private String contractSignDate;
        /**
         * Monetary values such as contractAmount, chargeAmount, amount, billAmount and payAmount
         * are strings. No arithmetic happens in this class, so formats are whatever the setter
         * received.
         */
        private String contractAmount;
        private String contractRemark;
        private String chargeDate;
        private String chargeAmount;
        private String actualPaymentUnitType;
        private String supervisionUnit;
        private String firstCheckDate;
        private String checkType;
        private String acceptNo;
        private String reportWay;
        private String remark;
        private String amount;
        private String acceptBy;
        private String acceptByDept;
        private String reportTemplateId;
        private String reportTemplateName;
        private String discount;
        private String marketAmount;
        /**
         * Held as text here but turned into an int by BL_StringUtil.getIntFromString when copied
         * into a client record; how non-numeric text maps is decided by that helper.
         */
        private String isDeleted;
        private String auditRemark;
        private String customerSign;
        private String factRepairNum;
        private String jobLocation;
        private String projectName;
        private String splitMode;
        private String runningStatus;
        private String putIntoUseDate;
        private String isAutoCalculate;
        private String isUnifiedPayment;
        /**
         * splitAmount, splitBili and splitUnitPrice are primitive floats defaulting to 0.0f, so an
         * absent value cannot be told apart from a real zero. The otherAmount fields further down
         * are boxed and can be null.
         */
        private float splitAmount;
        private float splitBili;
        private String auditDate;
        private String auditBy;
        private String taxNo;
        private String billAmount;
        private String billDate;
        private String billCompanyName;
        private String billBank;
        private String billRemark;
        private String billType;
        private String billAccount;
        private String billTel;
        private String helpTel;
        private String billAddr;
        private String taxRate;
        private float splitUnitPrice;
        private String updateTime;
        private String updateUser;
        private String createDept;
        private String createTime;
        private String createUser;
        private String complianceStatementNo;
        private String mailCityCode;
        private String mailProvinceCode;
        private String mailMan;
        private String mailAreaCode;
        private String mailTel;
        private String mailAddrDetail;
        private String fileId;
        private String followDate;
        private String followRemark;
        private String followBy;
        private String followResult;
        private String cityCode;
        private String phone;
        private String payAmount;
        private String areaCode;
        /**
         * Text flag read by isSyncFromSupervisoryPlatform(); the boolean is derived on each call
         * and never cached.
         */
        private String isSyncFromSupervisoryPlatform;
        private String isUseCompanyNoSure;
        private String partyA;
        private String payMethod;
        private String orderCheckDate;
        private String branchAddress;
        private String branchName;
        private String mailbox;
        private String propertyAddress;
        private String fax;
        private String useCompanyNo;
        private String applyStatus;
        private String pushedLinkTel;
        private String reportSceneId;
        private String reportMonth;
        private String reportRepairNum;
        private String payMethodRemark;
        private String tenantName;
        private String unitPost;
        private String villageName;
        private String propertyCompanyAddr;
        private String safeManager;
        private String safeManagerTel;
        /**
         * Boxed Float, null until set: unboxing it into a float, e.g. float x = getOtherAmount(),
         * throws NullPointerException when unset. The same holds for otherAmount2 and
         * otherAmount3.
         */
        private Float otherAmount;
        private Float otherAmount2;
        private String jxDeptId;
        private String jxDeptName;
        private String paybackUnit;
        private String deviceSpecies;
        private String pushedLinkMan;
        private String complianceStatementSignDate;
        private String complianceStatementHeadName;
        private Float otherAmount3;
        private String actualPaymentUnitName;
        private String authInfoId;
        /**
         * Text here but copied into the client record as a long through
         * BL_StringUtil.getLongFromString.
         */
        private String custId;
        private String custNo;
        private String propertyLinkName;
        private String propertyLinkTel;
        private String propertyCompanyCreditCode;
        private String officeTel;
        private String useorgancode;
        private String propertyNature;
        private String provinceCode;
        /**
         * Stored and returned as plain text like every other field here; nothing in this class
         * transforms or clears it.
         */
        private String supPlatformPassword;
        private String supPlatformUsername;
        /**
         * Every getter from here down is a bare field read with no defaulting. An unset String or
         * Float field returns null, and an unset float returns 0.0f.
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
         * Only a getter/setter pair; none of the init helpers below copies this value into a
         * client record.
         */
        public String getActualPaymentUnitName() {
            return actualPaymentUnitName;
        }

        public String getActualPaymentUnitType() {
            return actualPaymentUnitType;
        }

        public String getAmount() {
            return amount;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public String getAuditDate() {
            return auditDate;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public String getAuthInfoId() {
            return authInfoId;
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

        public String getBranchAddress() {
            return branchAddress;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public String getChargeDate() {
            return chargeDate;
        }

        public String getCheckDocId() {
            return checkDocId;
        }

        /**
         * The mapping helpers read neither the check number nor the acceptance number, so they
         * stay only in this bean.
         */
        public String getCheckNo() {
            return checkNo;
        }

        public String getCheckType() {
            return checkType;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getComplianceStatementHeadName() {
            return complianceStatementHeadName;
        }

        public String getComplianceStatementNo() {
            return complianceStatementNo;
        }

        public String getComplianceStatementSignDate() {
            return complianceStatementSignDate;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public String getContractRemark() {
            return contractRemark;
        }

        public String getContractSignDate() {
            return contractSignDate;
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

        /**
         * Returns the raw text; initClientBasePojo is where it becomes a long.
         */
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

        public String getFactRepairNum() {
            return factRepairNum;
        }

        public String getFax() {
            return fax;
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

        public String getIsAutoCalculate() {
            return isAutoCalculate;
        }

        /**
         * Raw text; initClientBasePojo converts it to an int for the client record.
         */
        public String getIsDeleted() {
            return isDeleted;
        }

        public String getIsSyncFromSupervisoryPlatform() {
            return isSyncFromSupervisoryPlatform;
        }

        public String getIsUnifiedPayment() {
            return isUnifiedPayment;
        }

        public String getIsUseCompanyNoSure() {
            return isUseCompanyNoSure;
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

        public String getMailbox() {
            return mailbox;
        }

        public String getMaintainCompanyLinkMan() {
            return maintainCompanyLinkMan;
        }

        public String getMaintainCompanyLinkTel() {
            return maintainCompanyLinkTel;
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

        /**
         * May return null. Callers doing arithmetic must check for null before unboxing, unlike
         * the primitive getSplitAmount family.
         */
        public Float getOtherAmount() {
            return otherAmount;
        }

        /**
         * Same null rule as getOtherAmount.
         */
        public Float getOtherAmount2() {
            return otherAmount2;
        }

        /**
         * Same null rule as getOtherAmount.
         */
        public Float getOtherAmount3() {
            return otherAmount3;
        }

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

        /**
         * Read only by initClientLgdPojo among the mapping helpers.
         */
        public String getProjectName() {
            return projectName;
        }

        public String getPropertyAddress() {
            return propertyAddress;
        }

        public String getPropertyCompanyAddr() {
            return propertyCompanyAddr;
        }

        public String getPropertyCompanyCreditCode() {
            return propertyCompanyCreditCode;
        }

        /**
         * The most widely read field in the mappings. It feeds propertyCompanyName for the client
         * and FC types and becomes useCompany for the Gyogd, Gyegd and Ylrq types.
         */
        public String getPropertyCompanyName() {
            return propertyCompanyName;
        }

        public String getPropertyLinkName() {
            return propertyLinkName;
        }

        public String getPropertyLinkTel() {
            return propertyLinkTel;
        }

        public String getPropertyNature() {
            return propertyNature;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getPushedLinkMan() {
            return pushedLinkMan;
        }

        public String getPushedLinkTel() {
            return pushedLinkTel;
        }

        public String getPutIntoUseDate() {
            return putIntoUseDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getReportMonth() {
            return reportMonth;
        }

        public String getReportRepairNum() {
            return reportRepairNum;
        }

        public String getReportSceneId() {
            return reportSceneId;
        }

        public String getReportTemplateId() {
            return reportTemplateId;
        }

        public String getReportTemplateName() {
            return reportTemplateName;
        }

        public String getReportWay() {
            return reportWay;
        }

        /**
         * Copied only into the Ylrq record, along with putIntoUseDate.
         */
        public String getRunningStatus() {
            return runningStatus;
        }

        public String getSafeManager() {
            return safeManager;
        }

        public String getSafeManagerTel() {
            return safeManagerTel;
        }

        /**
         * Primitive return: 0.0f both when the value was zero and when it was never set.
         */
        public float getSplitAmount() {
            return splitAmount;
        }

        public float getSplitBili() {
            return splitBili;
        }

        public String getSplitMode() {
            return splitMode;
        }

        public float getSplitUnitPrice() {
            return splitUnitPrice;
        }

        public String getStatus() {
            return status;
        }

        public String getSupPlatformPassword() {
            return supPlatformPassword;
        }

        public String getSupPlatformUsername() {
            return supPlatformUsername;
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

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getUnitPost() {
            return unitPost;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        /**
         * Feeds useCompany only for the Lgd and FC records; the Gyogd, Gyegd and Ylrq records take
         * useCompany from propertyCompanyName instead.
         */
        public String getUseCompany() {
            return useCompany;
        }

        public String getUseCompanyNo() {
            return useCompanyNo;
        }

        public String getUseorgancode() {
            return useorgancode;
        }

        public String getVillageName() {
            return villageName;
        }

        /**
         * The broad suppression applies only to this method.
         */
        @SuppressWarnings("all")
        public boolean isSyncFromSupervisoryPlatform() {
            // The boolean is recomputed from the string field on every call. Whatever
            // LbStrUtil.toValidStr returns is lower-cased before being compared with "true", so
            // the match ignores letter case, and any other text gives false.
            return LbStrUtil.toValidStr(getIsSyncFromSupervisoryPlatform()).toLowerCase().equals("true");
        }

        /**
         * Setters from here down assign the argument directly, with no trimming, parsing or null
         * replacement. Each overwrites only its own field.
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

        public void setActualPaymentUnitName(String actualPaymentUnitName) {
            this.actualPaymentUnitName = actualPaymentUnitName;
        }

        public void setActualPaymentUnitType(String actualPaymentUnitType) {
            this.actualPaymentUnitType = actualPaymentUnitType;
        }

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

        public void setAuthInfoId(String authInfoId) {
            this.authInfoId = authInfoId;
        }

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

        public void setBranchAddress(String branchAddress) {
            this.branchAddress = branchAddress;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public void setChargeDate(String chargeDate) {
            this.chargeDate = chargeDate;
        }

        public void setCheckDocId(String checkDocId) {
            this.checkDocId = checkDocId;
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

        public void setComplianceStatementHeadName(String complianceStatementHeadName) {
            this.complianceStatementHeadName = complianceStatementHeadName;
        }

        public void setComplianceStatementNo(String complianceStatementNo) {
            this.complianceStatementNo = complianceStatementNo;
        }

        public void setComplianceStatementSignDate(String complianceStatementSignDate) {
            this.complianceStatementSignDate = complianceStatementSignDate;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public void setContractRemark(String contractRemark) {
            this.contractRemark = contractRemark;
        }

        public void setContractSignDate(String contractSignDate) {
            this.contractSignDate = contractSignDate;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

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

        public void setFactRepairNum(String factRepairNum) {
            this.factRepairNum = factRepairNum;
        }

        public void setFax(String fax) {
            this.fax = fax;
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

        public void setIsAutoCalculate(String isAutoCalculate) {
            this.isAutoCalculate = isAutoCalculate;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Because the boolean accessor keeps no cached copy, the next call to
         * isSyncFromSupervisoryPlatform sees the value stored here.
         */
        public void setIsSyncFromSupervisoryPlatform(String isSyncFromSupervisoryPlatform) {
            this.isSyncFromSupervisoryPlatform = isSyncFromSupervisoryPlatform;
        }

        public void setIsUnifiedPayment(String isUnifiedPayment) {
            this.isUnifiedPayment = isUnifiedPayment;
        }

        public void setIsUseCompanyNoSure(String isUseCompanyNoSure) {
            this.isUseCompanyNoSure = isUseCompanyNoSure;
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

        public void setMailProvinceCode(String mailProvinceCode) {
            this.mailProvinceCode = mailProvinceCode;
        }

        public void setMailTel(String mailTel) {
            this.mailTel = mailTel;
        }

        public void setMailbox(String mailbox) {
            this.mailbox = mailbox;
        }

        public void setMaintainCompanyLinkMan(String maintainCompanyLinkMan) {
            this.maintainCompanyLinkMan = maintainCompanyLinkMan;
        }

        public void setMaintainCompanyLinkTel(String maintainCompanyLinkTel) {
            this.maintainCompanyLinkTel = maintainCompanyLinkTel;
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

        /**
         * Accepts null, which sets the amount back to the unset state; the same holds for
         * setOtherAmount2 and setOtherAmount3.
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

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setPropertyAddress(String propertyAddress) {
            this.propertyAddress = propertyAddress;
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

        public void setPropertyNature(String propertyNature) {
            this.propertyNature = propertyNature;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setPushedLinkMan(String pushedLinkMan) {
            this.pushedLinkMan = pushedLinkMan;
        }

        public void setPushedLinkTel(String pushedLinkTel) {
            this.pushedLinkTel = pushedLinkTel;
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

        public void setReportSceneId(String reportSceneId) {
            this.reportSceneId = reportSceneId;
        }

        public void setReportTemplateId(String reportTemplateId) {
            this.reportTemplateId = reportTemplateId;
        }

        public void setReportTemplateName(String reportTemplateName) {
            this.reportTemplateName = reportTemplateName;
        }

        public void setReportWay(String reportWay) {
            this.reportWay = reportWay;
        }

        public void setRunningStatus(String runningStatus) {
            this.runningStatus = runningStatus;
        }

        public void setSafeManager(String safeManager) {
            this.safeManager = safeManager;
        }

        public void setSafeManagerTel(String safeManagerTel) {
            this.safeManagerTel = safeManagerTel;
        }

        /**
         * A primitive parameter, so these split values cannot be cleared to null; resetting means
         * passing 0.
         */
        public void setSplitAmount(float splitAmount) {
            this.splitAmount = splitAmount;
        }

        public void setSplitBili(float splitBili) {
            this.splitBili = splitBili;
        }

        public void setSplitMode(String splitMode) {
            this.splitMode = splitMode;
        }

        public void setSplitUnitPrice(float splitUnitPrice) {
            this.splitUnitPrice = splitUnitPrice;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupPlatformPassword(String supPlatformPassword) {
            this.supPlatformPassword = supPlatformPassword;
        }

        public void setSupPlatformUsername(String supPlatformUsername) {
            this.supPlatformUsername = supPlatformUsername;
        }

        public void setSupervisionUnit(String supervisionUnit) {
            this.supervisionUnit = supervisionUnit;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public void setUnitPost(String unitPost) {
            this.unitPost = unitPost;
        }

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
    }

    /**
     * The nested parts and lists start as null and are only filled by their setters.
     * transformToClientPojo takes its CheckDocInfoBean as an argument and does not read this
     * field.
     */
    private CheckDocInfoBean checkDocInfo;
    /**
     * The list holds AL_DeviceListPojo entries directly; nothing in this class reads or counts
     * them, so it is not kept in step with deviceCheckCount.
     */
    private ArrayList<AL_DeviceListPojo> deviceList;
    private DeviceCheckCountBean deviceCheckCount;
    private ArrayList<AttachmentsListBean> attachments;
    /**
     * The four identifying strings start as empty text rather than null, until a setter replaces
     * them.
     */
    private String inspectionNo = "";
    private String uuid = "";
    private String inspectionInfoType = "";
    private String inspectionInfoTypeName = "";

    /**
     * Copies the fields shared by every client type and is called for every converted record. It
     * does nothing when either argument is null. All values are copied as references except
     * isDeleted and custId, which are parsed into numbers. None of the type-specific initializers
     * writes any field set here, so running them afterwards overwrites nothing.
     */
    private static void initClientBasePojo(CheckDocInfoBean source, AL_ClientBasePojo target) {
        if (null != source && null != target) {
            target.setTenantId(source.getTenantId());
            target.setCreateUser(source.getCreateUser());
            target.setCreateDept(source.getCreateDept());
            target.setCreateTime(source.getCreateTime());
            target.setUpdateTime(source.getUpdateTime());
            target.setUpdateUser(source.getUpdateUser());
            // The String-to-int conversion rules live in BL_StringUtil.getIntFromString, including
            // what a null or non-numeric value becomes.
            target.setIsDeleted(BL_StringUtil.getIntFromString(source.getIsDeleted()));
            target.setStatus(source.getStatus());
            // Same pattern for the customer id, parsed through BL_StringUtil.getLongFromString.
            target.setCustId(BL_StringUtil.getLongFromString(source.getCustId()));
            target.setProvinceCode(source.getProvinceCode());
            target.setCityCode(source.getCityCode());
            target.setAreaCode(source.getAreaCode());
            target.setPropertyLinkName(source.getPropertyLinkName());
            target.setPropertyLinkTel(source.getPropertyLinkTel());
            target.setPropertyCompanyCreditCode(source.getPropertyCompanyCreditCode());
            target.setUnitPost(source.getUnitPost());
            target.setPropertyCompanyAddr(source.getPropertyCompanyAddr());
            target.setSafeManager(source.getSafeManager());
            target.setSafeManagerTel(source.getSafeManagerTel());
            target.setUseCompanyNo(source.getUseCompanyNo());
            target.setIsUseCompanyNoSure(source.getIsUseCompanyNoSure());
            // tenantName sits in the base copy, so every client type carries it, even though it
            // appears among the type-specific fields in CheckDocInfoBean.
            target.setTenantName(source.getTenantName());
        }
    }

    /**
     * Fills the FC record. It shares the customer number, company name and billing block with
     * initClientPojo. It also copies fax, mailbox, useCompany, property address, branch name and
     * address, and propertyNature, but not villageName.
     */
    private static void initClientFcPojo(CheckDocInfoBean source, AL_ClientFcPojo target) {
        if (null != source && null != target) {
            target.setCustNo(source.getCustNo());
            target.setPropertyCompanyName(source.getPropertyCompanyName());
            target.setOfficeTel(source.getOfficeTel());
            target.setBillCompanyName(source.getBillCompanyName());
            target.setTaxNo(source.getTaxNo());
            target.setBillTel(source.getBillTel());
            target.setBillBank(source.getBillBank());
            target.setBillAddr(source.getBillAddr());
            target.setBillAccount(source.getBillAccount());
            target.setBillType(source.getBillType());
            target.setHelpTel(source.getHelpTel());
            target.setBillRemark(source.getBillRemark());
            target.setUseorgancode(source.getUseorgancode());
            target.setFax(source.getFax());
            target.setMailbox(source.getMailbox());
            target.setPhone(source.getPhone());
            target.setUseCompany(source.getUseCompany());
            target.setPropertyAddress(source.getPropertyAddress());
            target.setBranchName(source.getBranchName());
            target.setBranchAddress(source.getBranchAddress());
            target.setPropertyNature(source.getPropertyNature());

        }
    }

    /**
     * The only field copied for this type: its useCompany is taken from propertyCompanyName, not
     * from the source's useCompany.
     */
    private static void initClientGyegdPojo(CheckDocInfoBean source, AL_ClientGyegdPojo target) {
        if (null != source && null != target) {
            target.setUseCompany(source.getPropertyCompanyName());
        }
    }

    /**
     * Same single copy as the Gyegd initializer: propertyCompanyName becomes useCompany.
     */
    private static void initClientGyogdPojo(CheckDocInfoBean source, AL_ClientGyogdPojo target) {
        if (null != source && null != target) {
            target.setUseCompany(source.getPropertyCompanyName());
        }
    }

    /**
     * Fills the project-oriented fields. This is one of two initializers (with FC) whose
     * useCompany comes from the source's own useCompany.
     */
    private static void initClientLgdPojo(CheckDocInfoBean source, AL_ClientLgdPojo target) {
        if (null != source && null != target) {
            target.setProjectName(source.getProjectName());
            target.setUseCompany(source.getUseCompany());
            target.setInstallCompany(source.getInstallCompany());
            target.setSupervisionUnit(source.getSupervisionUnit());
            target.setJobLocation(source.getJobLocation());
            target.setCustomerSign(source.getCustomerSign());
        }
    }

    /**
     * Fills the general client record with the customer number, company and village names, office
     * phone, the billing block, useorgancode and phone. Unlike the FC initializer it copies
     * villageName but not fax, mailbox, useCompany, addresses or propertyNature.
     */
    private static void initClientPojo(CheckDocInfoBean source, AL_ClientPojo target) {
        if (null != source && null != target) {
            target.setCustNo(source.getCustNo());
            target.setPropertyCompanyName(source.getPropertyCompanyName());
            target.setVillageName(source.getVillageName());
            target.setOfficeTel(source.getOfficeTel());
            target.setBillCompanyName(source.getBillCompanyName());
            target.setTaxNo(source.getTaxNo());
            target.setBillTel(source.getBillTel());
            target.setBillBank(source.getBillBank());
            target.setBillAddr(source.getBillAddr());
            target.setBillAccount(source.getBillAccount());
            target.setBillType(source.getBillType());
            target.setHelpTel(source.getHelpTel());
            target.setBillRemark(source.getBillRemark());
            target.setUseorgancode(source.getUseorgancode());
            target.setPhone(source.getPhone());
        }
    }

    /**
     * Maps propertyCompanyName to useCompany and adds the two running-state fields.
     */
    private static void initClientYlrqPojo(CheckDocInfoBean source, AL_ClientYlrqPojo target) {
        if (null != source && null != target) {
            target.setUseCompany(source.getPropertyCompanyName());
            target.setRunningStatus(source.getRunningStatus());
            target.setPutIntoUseDate(source.getPutIntoUseDate());
        }
    }

    /**
     * Builds a client record for clientType from a check document. The instance is created before
     * the null check, so a null source still yields a new, unfilled instance of the requested
     * type. Otherwise the base fields are copied, then one subtype initializer runs if the
     * instance matches one of the listed classes.
     */
    @SuppressWarnings("all")
    public static AL_ClientBasePojo transformToClientPojo(CheckDocInfoBean source, int clientType) {
        // The concrete class returned depends on AL_ClientBasePojo.getNewInstance and clientType.
        // If it returns null, the init helper skips, every instanceof test is false, and null is
        // returned.
        AL_ClientBasePojo resultPojo = AL_ClientBasePojo.getNewInstance(clientType);
        if (null == source) {
            return resultPojo;
        }

        // The base copy runs first for every type; the subtype initializers below only add fields.
        initClientBasePojo(source, resultPojo);
        // The if/else chain stops at the first instanceof match, so at most one subtype
        // initializer runs. If one of these classes extends another in the list, whichever is
        // tested first handles it, and the branch order decides the outcome.
        if (resultPojo instanceof AL_ClientPojo) {
            initClientPojo(source, (AL_ClientPojo) resultPojo);
        } else if (resultPojo instanceof AL_ClientLgdPojo) {
            initClientLgdPojo(source, (AL_ClientLgdPojo) resultPojo);
        } else if (resultPojo instanceof AL_ClientGyogdPojo) {
            initClientGyogdPojo(source, (AL_ClientGyogdPojo) resultPojo);
        } else if (resultPojo instanceof AL_ClientGyegdPojo) {
            initClientGyegdPojo(source, (AL_ClientGyegdPojo) resultPojo);
        } else if (resultPojo instanceof AL_ClientYlrqPojo) {
            initClientYlrqPojo(source, (AL_ClientYlrqPojo) resultPojo);
        } else if (resultPojo instanceof AL_ClientFcPojo) {
            initClientFcPojo(source, (AL_ClientFcPojo) resultPojo);
        }

        // When no branch matches, the result carries only the base fields.
        return resultPojo;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing items changes this bean's
     * contents; it is null until setAttachments runs.
     */
    public ArrayList<AttachmentsListBean> getAttachments() {
        return attachments;
    }

    /**
     * Null until set; pass it to transformToClientPojo to get a client record.
     */
    public CheckDocInfoBean getCheckDocInfo() {
        return checkDocInfo;
    }

    public DeviceCheckCountBean getDeviceCheckCount() {
        return deviceCheckCount;
    }

    /**
     * Same live-reference rule as getAttachments; may be null.
     */
    public ArrayList<AL_DeviceListPojo> getDeviceList() {
        return deviceList;
    }

    public String getInspectionInfoType() {
        return inspectionInfoType;
    }

    public String getInspectionInfoTypeName() {
        return inspectionInfoTypeName;
    }

    public String getInspectionNo() {
        return inspectionNo;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through this bean.
     */
    public void setAttachments(ArrayList<AttachmentsListBean> attachments) {
        this.attachments = attachments;
    }

    public void setCheckDocInfo(CheckDocInfoBean checkDocInfo) {
        this.checkDocInfo = checkDocInfo;
    }

    public void setDeviceCheckCount(DeviceCheckCountBean deviceCheckCount) {
        this.deviceCheckCount = deviceCheckCount;
    }

    /**
     * Stores the given list reference as is, with no copy and no refresh of deviceCheckCount.
     */
    public void setDeviceList(ArrayList<AL_DeviceListPojo> deviceList) {
        this.deviceList = deviceList;
    }

    public void setInspectionInfoType(String inspectionInfoType) {
        this.inspectionInfoType = inspectionInfoType;
    }

    public void setInspectionInfoTypeName(String inspectionInfoTypeName) {
        this.inspectionInfoTypeName = inspectionInfoTypeName;
    }

    /**
     * Replaces the empty-string default; passing null leaves the field null.
     */
    public void setInspectionNo(String inspectionNo) {
        this.inspectionNo = inspectionNo;
    }

    /**
     * This uuid belongs to the detail object and is separate from each AttachmentsListBean's own
     * uuid.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
