/*
 * Holds the inspection-plan, report and device-owner data for one device as a mutable bean on top
 * of AL_BasePojo, and copies it onto a LaDeviceBase entity. Callers fill the bean through its
 * setters, and subclasses then call initDeviceBase to push the inherited audit fields plus every
 * device field below into an entity. The receive list is the one piece of mutable state with extra
 * handling. The bean keeps a single list instance, refills it in place in the setter and hands
 * that same instance to the entity. No value is parsed, validated or converted on the way through.
 */
package com.project.bmp_z_comm.app.device.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pojo.AL_CatalogReceivePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AL_BasePojo so that the tenant, creator, update, delete-flag, status and sort values
 * read by initDeviceBase come from the base class rather than from fields declared here.
 */
public class DeviceBeanBase extends AL_BasePojo {

    /**
     * Every field from here to partNames is a plain String, including the dates and yes/no style
     * values such as preCheckDate, isReport and isComplex. The class never checks their format, so
     * whatever text a caller sets is what reaches the entity.
     */
    private String checkLogId;
    private String checkDeviceId;
    private String planStatus;
    private String isReport;
    private String reportStatus;
    private String preCheckDate;
    private String checkByName;
    private String checkResult;
    private String reportResult;
    private String isComplex;
    private String usedUserId;
    private String usedUserName;
    private String usedDate;
    private String reportId;
    private String reportIds;
    private String reportNo;
    private String proofList;
    private String proofListName;
    private String reportTemplateId;
    private String reportTemplateName;
    private String reportSceneId;
    /**
     * deviceId is one of only two Long fields, with version. It stays null until set, and
     * initDeviceBase passes that null through unchanged.
     */
    private Long deviceId;
    private String custId;
    private String deviceCode;
    private String useCompany;
    private String useCompanyNo;
    private String safeManager;
    private String safeManagerTel;
    private String propertyLinkName;
    private String propertyLinkTel;
    private String propertyCompanyAddr;
    private String unitPost;
    private String useRegisterNo;
    private String deviceType;
    private String deviceVariety;
    private String ownerType;
    private String likeValue;
    private String nextCheckDate;
    private String nextExamineDate;
    private String checkSchemaId;
    private String schemaName;
    private String schemaPartMethod;
    private String partNames;
    /**
     * version is copied by initDeviceBase into the entity's version next to the inherited audit
     * fields, not among the device fields.
     */
    private Long version;

    /**
     * Created eagerly, so the list exists before any setter runs. The setter refills this instance
     * rather than replacing it.
     */
    private List<AL_CatalogReceivePojo> deviceReceiveList = new ArrayList<>();
    /**
     * Defaults to 1 for a freshly built bean. initDeviceBase does not copy it, so it stays on this
     * object only.
     */
    private Integer deviceSpecies = 1;

    public String getCheckByName() {
        return checkByName;
    }

    public String getCheckDeviceId() {
        return checkDeviceId;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getCheckSchemaId() {
        return checkSchemaId;
    }

    public String getCustId() {
        return custId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Recreates the list if the field is null, so this getter never returns null.
     * setDeviceReceiveList and initDeviceBase both rely on that to call clear, addAll or hand the
     * list on without their own null checks.
     */
    public List<AL_CatalogReceivePojo> getDeviceReceiveList() {
        if (this.deviceReceiveList == null) {
            this.deviceReceiveList = new ArrayList<>();
        }
        return deviceReceiveList;
    }

    public Integer getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getIsComplex() {
        return isComplex;
    }

    public String getIsReport() {
        return isReport;
    }

    public String getLikeValue() {
        return likeValue;
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public String getNextExamineDate() {
        return nextExamineDate;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPartNames() {
        return partNames;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getPreCheckDate() {
        return preCheckDate;
    }

    public String getProofList() {
        return proofList;
    }

    public String getProofListName() {
        return proofListName;
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportIds() {
        return reportIds;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getReportResult() {
        return reportResult;
    }

    public String getReportSceneId() {
        return reportSceneId;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getReportTemplateName() {
        return reportTemplateName;
    }

    public String getSafeManager() {
        return safeManager;
    }

    public String getSafeManagerTel() {
        return safeManagerTel;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String getSchemaPartMethod() {
        return schemaPartMethod;
    }

    public String getUnitPost() {
        return unitPost;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getUseCompanyNo() {
        return useCompanyNo;
    }

    public String getUseRegisterNo() {
        return useRegisterNo;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public String getUsedUserId() {
        return usedUserId;
    }

    public String getUsedUserName() {
        return usedUserName;
    }

    public Long getVersion() {
        return version;
    }

    /**
     * Copies this bean onto an entity that the caller has already built. Because the method is
     * protected, subclasses are expected to call it while building their own entity type. It
     * assigns values only and returns nothing. The caller keeps the entity and decides what to do
     * with it next.
     */
    protected void initDeviceBase(LaDeviceBase deviceEntity) {
        // A null entity is a no-op rather than an error, so a subclass can pass an optional entity
        // without checking it first.
        if (deviceEntity == null) return;
        // These first values come from the inherited AL_BasePojo getters. Nulls on this bean
        // overwrite whatever the entity held, because every setter call is unconditional.
        deviceEntity.setTenantId(this.getTenantId());
        deviceEntity.setCreateUser(this.getCreateUser());
        deviceEntity.setCreateDept(this.getCreateDept());
        deviceEntity.setCreateTime(this.getCreateTime());
        deviceEntity.setUpdateTime(this.getUpdateTime());
        deviceEntity.setUpdateUser(this.getUpdateUser());
        deviceEntity.setIsDeleted(this.getIsDeleted());
        deviceEntity.setStatus(this.getStatus());
        deviceEntity.setSort(this.getSort());
        // The version travels with the audit fields. Whatever this bean carries, including null,
        // replaces the entity's value.
        deviceEntity.setVersion(this.getVersion());
        // From here the device-specific fields are copied one to one under matching names. A field
        // added to this class is not carried over until a matching line is added here.
        deviceEntity.setCheckLogId(this.getCheckLogId());
        deviceEntity.setCheckDeviceId(this.getCheckDeviceId());
        deviceEntity.setPlanStatus(this.getPlanStatus());
        deviceEntity.setIsReport(this.getIsReport());
        deviceEntity.setReportStatus(this.getReportStatus());
        deviceEntity.setPreCheckDate(this.getPreCheckDate());
        deviceEntity.setCheckByName(this.getCheckByName());
        deviceEntity.setCheckResult(this.getCheckResult());
        deviceEntity.setReportResult(this.getReportResult());
        deviceEntity.setIsComplex(this.getIsComplex());
        deviceEntity.setUsedUserId(this.getUsedUserId());
        deviceEntity.setUsedUserName(this.getUsedUserName());
        deviceEntity.setUsedDate(this.getUsedDate());
        deviceEntity.setReportId(this.getReportId());
        deviceEntity.setReportIds(this.getReportIds());
        deviceEntity.setReportNo(this.getReportNo());
        deviceEntity.setProofList(this.getProofList());
        deviceEntity.setProofListName(this.getProofListName());
        deviceEntity.setReportTemplateId(this.getReportTemplateId());
        deviceEntity.setReportTemplateName(this.getReportTemplateName());
        deviceEntity.setReportSceneId(this.getReportSceneId());
        deviceEntity.setDeviceId(this.getDeviceId());
        deviceEntity.setCustId(this.getCustId());
        deviceEntity.setDeviceCode(this.getDeviceCode());
        deviceEntity.setUseCompany(this.getUseCompany());
        deviceEntity.setUseCompanyNo(this.getUseCompanyNo());
        deviceEntity.setSafeManager(this.getSafeManager());
        deviceEntity.setSafeManagerTel(this.getSafeManagerTel());
        deviceEntity.setPropertyLinkName(this.getPropertyLinkName());
        deviceEntity.setPropertyLinkTel(this.getPropertyLinkTel());
        deviceEntity.setPropertyCompanyAddr(this.getPropertyCompanyAddr());
        deviceEntity.setUnitPost(this.getUnitPost());
        deviceEntity.setUseRegisterNo(this.getUseRegisterNo());
        deviceEntity.setDeviceType(this.getDeviceType());
        deviceEntity.setDeviceVariety(this.getDeviceVariety());
        deviceEntity.setOwnerType(this.getOwnerType());
        deviceEntity.setLikeValue(this.getLikeValue());
        deviceEntity.setNextCheckDate(this.getNextCheckDate());
        deviceEntity.setNextExamineDate(this.getNextExamineDate());
        deviceEntity.setCheckSchemaId(this.getCheckSchemaId());
        deviceEntity.setSchemaName(this.getSchemaName());
        deviceEntity.setSchemaPartMethod(this.getSchemaPartMethod());
        deviceEntity.setPartNames(this.getPartNames());
        // Passes this bean's own list instance, which the getter guarantees is non-null. Later
        // in-place changes through setDeviceReceiveList alter this same list object.
        deviceEntity.setDeviceReceiveList(this.getDeviceReceiveList());
    }

    public void setCheckByName(String checkByName) {
        this.checkByName = checkByName;
    }

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckSchemaId(String checkSchemaId) {
        this.checkSchemaId = checkSchemaId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Replaces the contents but keeps the same list object. Code that fetched the list earlier
     * sees the new elements. Example: after setting a list of two items and then calling this with
     * null, the earlier reference now reads as empty.
     */
    public void setDeviceReceiveList(List<AL_CatalogReceivePojo> deviceReceiveList) {
        // Goes through the getter instead of the field, so a null field is recreated before clear
        // runs.
        this.getDeviceReceiveList().clear();
        // A null argument is treated as an empty list. The elements are copied in with addAll, so
        // later changes to the caller's list itself do not show up here.
        this.getDeviceReceiveList().addAll(deviceReceiveList == null ? new ArrayList<>() : deviceReceiveList);
    }

    /**
     * Accepts null and replaces the default of 1. There is no range or null check, and
     * initDeviceBase never reads this value.
     */
    public void setDeviceSpecies(Integer deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public void setLikeValue(String likeValue) {
        this.likeValue = likeValue;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public void setNextExamineDate(String nextExamineDate) {
        this.nextExamineDate = nextExamineDate;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPartNames(String partNames) {
        this.partNames = partNames;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setPreCheckDate(String preCheckDate) {
        this.preCheckDate = preCheckDate;
    }

    public void setProofList(String proofList) {
        this.proofList = proofList;
    }

    public void setProofListName(String proofListName) {
        this.proofListName = proofListName;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
    }

    public void setReportSceneId(String reportSceneId) {
        this.reportSceneId = reportSceneId;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setReportTemplateName(String reportTemplateName) {
        this.reportTemplateName = reportTemplateName;
    }

    public void setSafeManager(String safeManager) {
        this.safeManager = safeManager;
    }

    public void setSafeManagerTel(String safeManagerTel) {
        this.safeManagerTel = safeManagerTel;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public void setSchemaPartMethod(String schemaPartMethod) {
        this.schemaPartMethod = schemaPartMethod;
    }

    public void setUnitPost(String unitPost) {
        this.unitPost = unitPost;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public void setUseCompanyNo(String useCompanyNo) {
        this.useCompanyNo = useCompanyNo;
    }

    public void setUseRegisterNo(String useRegisterNo) {
        this.useRegisterNo = useRegisterNo;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public void setUsedUserId(String usedUserId) {
        this.usedUserId = usedUserId;
    }

    public void setUsedUserName(String usedUserName) {
        this.usedUserName = usedUserName;
    }

    /**
     * Plain assignment with no check. initDeviceBase copies whatever value is here onto the
     * entity's version.
     */
    public void setVersion(Long version) {
        this.version = version;
    }
}
