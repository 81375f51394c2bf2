/*
 * Represents one inspection report row in a list, with many string fields, a selection flag and an
 * optional nested AL_CheckReportCorrectPojo. It implements IChooseData so list code can treat a
 * row as choosable. getCode returns reportId, getName always returns "", isEnabled always returns
 * true, and the choose flag is read by isChoose and written by setChoose. A few helpers derive
 * values from stored fields: hasViewFile compares a string flag with "1", isCorrectValid requires
 * a non-null nested record with a non-blank id, getCorrectId returns "" unless isCorrectValid
 * passes, and isSyncFromSupervisoryPlatform maps a null Boolean to false. Every other member reads
 * or writes one field directly.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 报告列表
 */
public class AL_CheckReportListPojo implements Serializable, IChooseData {
    /**
     * This selection state is exposed through the IChooseData overrides and starts false on each
     * new instance. It is not transient, so Java serialisation writes it out along with the data
     * fields.
     */
    private boolean choose = false;//是否选择

    private String approvalBy = "";
    private String approvalDate = "";//审批日期
    private String approvalRemark = "";//审批意见
    private String archiveBy = "";
    private String archiveDate = "";//归档日期
    private String auditBy = "";
    private String auditDate = "";
    private String auditRemark = "";
    private String confirmBy = "";
    private String confirmDate = "";
    private String confirmRemark = "";
    /**
     * The flag is a string code. No boolean helper exists for it, and nothing here ties it to
     * specifyAuditBy or specifyAuditByName, which are set independently.
     */
    private String isSpecifyAuditBy = "";//是否指定审核人：1，是；-1,否
    private String specifyAuditBy = "";
    private String specifyAuditByName = "";
    private String checkDeviceId = "";//设备检查ID
    private String checkLogId = "";//检验记录ID
    private String checkPlanId = "";//检验计划ID
    private String courierCompany = "";
    private String createDept = "";
    private String createTime = "";
    private String createUser = "";
    private String createUserName = "";
    private String custId = "";
    private String deviceCode = "";//设备代码(产品监测编号)
    private String deviceId = "";
    private String deviceType = "";//设备分类
    private String deviceVariety = "";//设备品种
    private String fileNo = "";
    private String fileNumber = "";
    private String helpTel = "";
    private String inCompanyNo = "";
    private String isArchive = "";
    private String isDeleted = "";
    private String isIssue = "";
    private String isPrint = "";
    /**
     * The codes include "-1", so a flag left at its "" default matches neither the yes value nor
     * the no value.
     */
    private String isSendToCust = "";//是否送达客户：1，是；-1,否
    private String isSignature = "";
    private String isSigned = "";
    private String issueBy = "";//签发人
    private String issueDate = "";//签发日期
    private String issueType = "";//签发方式
    private String maintainCompanyName = "";//维保单位名称
    private String nextCheckDate = "";//下次检验日期(定期检验日)
    private String planNo = "";
    private String printBy = "";//批量打印人
    private String printDate = "";//打印时间
    private String clientName = "";//客户名称
    private String propertyCompanyName = "";//物业公司名称
    private String recieveBy = "";//领取人
    private String registerOrg = "";//维保单位登记编号
    private String rejectBy = "";
    private String rejectDate = "";//驳回时间
    private String rejectRemark = "";
    private String reportDate = "";
    private String reportId = "";//检验报告ID
    private String reportNo = "";//报告编号
    /**
     * Both fields store signed codes as strings, so a check must compare the text, for example
     * equals("-1"), rather than parse a number.
     */
    private String reportResult = "";//检验结论：1==>合格，-1==>不合格，2==>限期整改
    private String reportStatus = "";//检验报告状态：-1==>作废，0==>草稿，1==>完成
    private String sendDate = "";//送达客户日期
    /**
     * The signature JSON is stored as raw text and never parsed by this class.
     */
    private String signedInfo = "";//签名信息：json格式
    private String singleNumber = "";
    private String status = "";
    private String tenantId = "";
    private String undoBy = "";
    private String undoDate = "";
    private String updateTime = "";
    private String updateUser = "";
    private String useRegisterNo = "";//使用登记证号
    private String villageName = "";
    private String reportTemplateId = "";//模板ID
    /**
     * Like the other is-prefixed fields, this is a string code with a getter that returns the raw
     * text, not a boolean.
     */
    private String isAllowCopy = "";//是否允许复制:1-可复制,-1-不允许
    private String deviceSpecies = "";//设备品种
    private String useCompany = "";//设备的使用单位
    private String installCompany = "";//设备的安装单位
    private String projectName = "";//项目工程名称
    private String deviceSign = "";//工地标志：0.否、1.是
    private String checkType = "";

    /**
     * This is the only boxed Boolean field, and it has no initializer, so it starts null. It is
     * read only through isSyncFromSupervisoryPlatform, which turns null into false; no getter
     * returns the Boolean itself.
     */
    private Boolean isSyncFromSupervisoryPlatform;//是否从监管平台同步 true是 false否

    /**
     * proofList and proofListName are stored independently, so a caller that changes one must also
     * set the other.
     */
    private String proofList = "";// 检查依据
    private String proofListName = "";
    private String templateName = "";
    private String propertyRightNo = "";//不动产权号
    private String productNo = ""; //产品名称编号
    private String producerNo = "";// 制造单位登记号

    /**
     * The only reader for this field is isNewLawsSzze, which returns the String as stored.
     */
    private String newLawsSzze = "";
    private String suggestionKey = "";
    private String rectifyEndDate = "";

    private String deviceNumber = "";//设备编号

    private String isSpeed = "";//是否加急 1是,-1否

    /**
     * This field has no initializer, so it is null until setReportCorrectVO is called.
     * isCorrectValid and getCorrectId guard every access to it in this class.
     */
    private AL_CheckReportCorrectPojo reportCorrectVO;

    /**
     * The boolean form is hasViewFile(), which reports true only for the code "1".
     */
    private String hasViewFile = "";//是否有检验档案 (1:是 ;0:否)

    public String getApprovalBy() {
        return approvalBy;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public String getArchiveBy() {
        return archiveBy;
    }

    public String getArchiveDate() {
        return archiveDate;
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

    public String getCheckDeviceId() {
        return checkDeviceId;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * A row is identified by reportId, so two rows that both still hold the "" default return the
     * same code.
     */
    @Override
    public String getCode() {
        return reportId;
    }

    public String getConfirmBy() {
        return confirmBy;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public String getConfirmRemark() {
        return confirmRemark;
    }

    /**
     * Callers get the nested id without checking reportCorrectVO themselves. If the record is null
     * or its id is blank, the result is "". For example, a nested record whose correctId is ""
     * fails isCorrectValid, so this returns "".
     */
    public  String getCorrectId(){
        if(!isCorrectValid()){
            return "";
        }
        // Because isCorrectValid has already passed, reportCorrectVO is not null here and its id
        // has passed LbStrUtil.isNotBlank.
        return getReportCorrectVO().getCorrectId();
    }

    public String getCourierCompany() {
        return courierCompany;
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

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCustId() {
        return custId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    public String getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getFileNo() {
        return fileNo;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public String getHasViewFile() {
        return hasViewFile;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public String getIsAllowCopy() {
        return isAllowCopy;
    }

    public String getIsArchive() {
        return isArchive;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsIssue() {
        return isIssue;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public String getIsSendToCust() {
        return isSendToCust;
    }

    public String getIsSignature() {
        return isSignature;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public String getIsSpecifyAuditBy() {
        return isSpecifyAuditBy;
    }

    public String getIsSpeed() {
        return isSpeed;
    }

    public String getIssueBy() {
        return issueBy;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    /**
     * Always returns "". No field backs the name of this choosable item, so changing any field
     * does not change it.
     */
    @Override
    public String getName() {
        return "";
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public String getPlanNo() {
        return planNo;
    }

    public String getPrintBy() {
        return printBy;
    }

    public String getPrintDate() {
        return printDate;
    }

    public String getProducerNo() {
        return producerNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProofList() {
        return proofList;
    }

    public String getProofListName() {
        return proofListName;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getPropertyRightNo() {
        return propertyRightNo;
    }

    public String getRecieveBy() {
        return recieveBy;
    }

    public String getRectifyEndDate() {
        return rectifyEndDate;
    }

    public String getRegisterOrg() {
        return registerOrg;
    }

    public String getRejectBy() {
        return rejectBy;
    }

    public String getRejectDate() {
        return rejectDate;
    }

    /**
     * Returns the report-level reject remark, not the rejectRemark stored in the nested
     * reportCorrectVO.
     */
    public String getRejectRemark() {

        return rejectRemark;
    }

    /**
     * Returns the nested record as stored, which may be null. Use isCorrectValid before
     * dereferencing it.
     */
    public AL_CheckReportCorrectPojo getReportCorrectVO() {
        return reportCorrectVO;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getReportResult() {
        return reportResult;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getSignedInfo() {
        return signedInfo;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public String getSpecifyAuditBy() {
        return specifyAuditBy;
    }

    public String getSpecifyAuditByName() {
        return specifyAuditByName;
    }

    public String getStatus() {
        return status;
    }

    public String getSuggestionKey() {
        return suggestionKey;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUndoBy() {
        return undoBy;
    }

    public String getUndoDate() {
        return undoDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getUseRegisterNo() {
        return useRegisterNo;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * The raw field is passed through LbStrUtil.toValidStr before the comparison, and equals is
     * called on that result. The answer is true only when that result is exactly "1"; a stored "0"
     * (the documented no value) gives false.
     */
    public boolean hasViewFile(){
        return LbStrUtil.toValidStr(getHasViewFile()).equals("1");
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * The null test comes first, and && short-circuits, so getCorrectId on the nested record runs
     * only when the record exists. Both a null record and a record with a blank id give false.
     */
    public boolean isCorrectValid() {
        return getReportCorrectVO() != null && LbStrUtil.isNotBlank(getReportCorrectVO().getCorrectId());
    }

    /**
     * Always true. No field of this class can mark a row as disabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Despite the is prefix, this returns the String field unchanged, not a boolean.
     */
    public String isNewLawsSzze() {
        return newLawsSzze;
    }

    /**
     * Maps the three Boolean states to two: null gives false, Boolean.FALSE gives false, and
     * Boolean.TRUE gives true.
     */
    public boolean isSyncFromSupervisoryPlatform() {
        return isSyncFromSupervisoryPlatform != null ? isSyncFromSupervisoryPlatform.booleanValue() : false;
    }

    /**
     * These setters assign their argument unchanged. Passing null replaces the "" default with
     * null, which the plain getters then return.
     */
    public void setApprovalBy(String approvalBy) {
        this.approvalBy = approvalBy;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public void setArchiveBy(String archiveBy) {
        this.archiveBy = archiveBy;
    }

    public void setArchiveDate(String archiveDate) {
        this.archiveDate = archiveDate;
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

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * Changes only the selection flag; no data field is affected.
     */
    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setConfirmBy(String confirmBy) {
        this.confirmBy = confirmBy;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmRemark(String confirmRemark) {
        this.confirmRemark = confirmRemark;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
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

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }

    public void setDeviceSpecies(String deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    /**
     * This value drives hasViewFile(): storing "1" makes it true, and any other code makes it
     * false.
     */
    public void setHasViewFile(String hasViewFile) {
        this.hasViewFile = hasViewFile;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public void setIsAllowCopy(String isAllowCopy) {
        this.isAllowCopy = isAllowCopy;
    }

    public void setIsArchive(String isArchive) {
        this.isArchive = isArchive;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsIssue(String isIssue) {
        this.isIssue = isIssue;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public void setIsSendToCust(String isSendToCust) {
        this.isSendToCust = isSendToCust;
    }

    public void setIsSignature(String isSignature) {
        this.isSignature = isSignature;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public void setIsSpecifyAuditBy(String isSpecifyAuditBy) {
        this.isSpecifyAuditBy = isSpecifyAuditBy;
    }

    public void setIsSpeed(String isSpeed) {
        this.isSpeed = isSpeed;
    }

    /**
     * Passing null is allowed, and isSyncFromSupervisoryPlatform then reads it as false.
     */
    public void setIsSyncFromSupervisoryPlatform(Boolean isSyncFromSupervisoryPlatform) {
        this.isSyncFromSupervisoryPlatform = isSyncFromSupervisoryPlatform;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public void setMaintainCompanyName(String maintainCompanyName) {
        this.maintainCompanyName = maintainCompanyName;
    }

    public void setNewLawsSzze(String newLawsSzze) {
        this.newLawsSzze = newLawsSzze;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    public void setPrintBy(String printBy) {
        this.printBy = printBy;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public void setProducerNo(String producerNo) {
        this.producerNo = producerNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProofList(String proofList) {
        this.proofList = proofList;
    }

    public void setProofListName(String proofListName) {
        this.proofListName = proofListName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyRightNo(String propertyRightNo) {
        this.propertyRightNo = propertyRightNo;
    }

    public void setRecieveBy(String recieveBy) {
        this.recieveBy = recieveBy;
    }

    public void setRectifyEndDate(String rectifyEndDate) {
        this.rectifyEndDate = rectifyEndDate;
    }

    public void setRegisterOrg(String registerOrg) {
        this.registerOrg = registerOrg;
    }

    public void setRejectBy(String rejectBy) {
        this.rejectBy = rejectBy;
    }

    public void setRejectDate(String rejectDate) {
        this.rejectDate = rejectDate;
    }

    /**
     * Sets only the report-level remark. The nested record's rejectRemark must be set on
     * reportCorrectVO itself.
     */
    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    /**
     * Storing null, or a record whose correctId is blank, makes isCorrectValid false and
     * getCorrectId return "". Storing a record with a non-blank id makes getCorrectId return that
     * id.
     */
    public void setReportCorrectVO(AL_CheckReportCorrectPojo reportCorrectVO) {
        this.reportCorrectVO = reportCorrectVO;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Because getCode returns reportId, changing it also changes how the row is identified as an
     * IChooseData item.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setSignedInfo(String signedInfo) {
        this.signedInfo = signedInfo;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }

    public void setSpecifyAuditBy(String specifyAuditBy) {
        this.specifyAuditBy = specifyAuditBy;
    }

    public void setSpecifyAuditByName(String specifyAuditByName) {
        this.specifyAuditByName = specifyAuditByName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuggestionKey(String suggestionKey) {
        this.suggestionKey = suggestionKey;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUndoBy(String undoBy) {
        this.undoBy = undoBy;
    }

    public void setUndoDate(String undoDate) {
        this.undoDate = undoDate;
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

    public void setUseRegisterNo(String useRegisterNo) {
        this.useRegisterNo = useRegisterNo;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }


}
