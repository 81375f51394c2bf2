/*
 * Holds the shared data of a device record: fields annotated with BL_Column column names, display
 * and edit metadata from LaFieldName, LaSort and LaDict, and unannotated inspection, report and
 * catalog-selection state. Instances come from getNewInstance, which asks LaDeviceUtil for a pojo
 * matching a species code and then stamps that code on it; refreshDeviceSpecies instead derives
 * the code from the concrete subclass. Equality combines getUniqueKey (species plus id) with
 * deviceCode. IChooseData support exposes the id as the code and keeps a mutable choose flag.
 * isCatalogCanChoose compares the proof list against catalogs already received by a user in
 * deviceReceiveList.
 */
package com.project.zz_applibrary.db.entity.device.base;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.db.util.LaDeviceUtil;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaEdit;
import com.project.zz_applibrary.pojo.AL_CatalogReceivePojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.Objects;

public class LaDeviceBase extends AL_BasePojo implements IChooseData {

    /**
     * DEFINE edit mode sets this apart from the FALSE-edit fields below. equals also requires this
     * code to be non-blank and equal on both objects.
     */
    @LaFieldName(edit = LaEdit.DEFINE, name = "设备代码", showId = "deviceCode,bmp_device_hide_01")
    @LaSort(sort = 60)
    @BL_Column(name = "DEVICE_CODE")
    private String deviceCode;

    /**
     * Starts at 1, the same value refreshDeviceSpecies falls back to for unlisted subclasses.
     * Forms the first half of getUniqueKey.
     */
    @BL_Column(name = "DEVICE_SPECIES")
    private Integer deviceSpecies = 1;

    @LaDict(dictCode = "device_type")
    @LaFieldName(edit = LaEdit.FALSE, name = "设备类型", showId = "deviceType,bmp_device_hide_03")
    @LaSort(sort = 70)
    @BL_Column(name = "DEVICE_TYPE")
    private String deviceType;

    /**
     * Resolved against the same device_type dictionary as deviceType, with deviceType named as the
     * parent field and useName set.
     */
    @LaDict(dictCode = "device_type", dictParentField = "deviceType", useName = true)
    @LaFieldName(name = "设备品种", showId = "deviceVariety,bmp_device_hide_04")
    @LaSort(sort = 80)
    @BL_Column(name = "DEVICE_VARIETIES")
    private String deviceVariety;

    @BL_Column(name = "NEXT_CHECK_DATE")
    private String nextCheckDate;

    @BL_Column(name = "NEXT_EXAMINE_DATE")
    private String nextExamineDate;

    /**
     * In this class the LaSort values run from 0 here to 90 at useRegisterNo in steps of ten, and
     * LaDeviceBp continues at 100, 110 and 120, so a new sorted field needs a value that fits this
     * sequence.
     */
    @LaFieldName(edit = LaEdit.FALSE, name = "使用单位", showId = "useCompany,bmp_device_hide_06")
    @LaSort(sort = 0)
    @BL_Column(name = "USE_COMPANY")
    private String useCompany;

    @LaFieldName(edit = LaEdit.FALSE, name = "使用单位代码", showId = "useCompanyNo,bmp_device_hide_08")
    @LaSort(sort = 10)
    @BL_Column(name = "USE_COMPANY_NO")
    private String useCompanyNo;

    @LaFieldName(name = "使用登记编号", showId = "useRegisterNo,bmp_device_hide_09")
    @LaSort(sort = 90)
    @BL_Column(name = "USE_REGISTER_NO")
    private String useRegisterNo;

    @LaFieldName(name = "受检单位联系电话", showId = "propertyLinkTel")
    @LaSort(sort = 20)
    @BL_Column(name = "PROPERTY_LINK_TEL")
    private String propertyLinkTel;

    @LaFieldName(name = "安全管理人员", showId = "safeManager,bmp_device_hide_14")
    @LaSort(sort = 30)
    @BL_Column(name = "SAFE_MANAGER")
    private String safeManager;

    @LaFieldName(name = "安全管理员电话", showId = "safeManagerTel,bmp_adui_safety_manage_tel_area")
    @LaSort(sort = 40)
    @BL_Column(name = "SAFE_MANAGER_TEL")
    private String safeManagerTel;

    @LaFieldName(name = "邮政编码", showId = "unitPost")
    @LaSort(sort = 50)
    @BL_Column(name = "UNIT_POST")
    private String unitPost;

    @BL_Column(name = "OWNER_TYPE")
    private String ownerType;

    /**
     * Marked as the BL_Id key. It may be null; getUniqueKey and getCode then render it as empty
     * text.
     */
    @BL_Id
    @BL_Column(name = "ID")
    private Long deviceId;

    @BL_Column(name = "PROPERTY_LINK_NAME")
    private String propertyLinkName;

    @BL_Column(name = "PROPERTY_COMPANY_ADDR")
    private String propertyCompanyAddr;

    @BL_Column(name = "LIKE_VALUE")
    private String likeValue;

    @BL_Column(name = "CUST_ID")
    private String custId;

    @BL_Column(name = "VERSION")
    private Long version;

    /**
     * Defaults to 1, so a new object reports isSubmit() as true until setIsSubmit(0) is called.
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    /**
     * Protected, so instances come from subclasses, usually through getNewInstance.
     */
    protected LaDeviceBase() {
    }

    /**
     * setDeviceSpecies returns this, which lets the call chain. For example, getNewInstance(3)
     * returns whatever LaDeviceUtil builds for 3, with deviceSpecies set to 3 even if
     * refreshDeviceSpecies would map its class to a different code.
     */
    public static LaDeviceBase getNewInstance(int device_species) {
        return LaDeviceUtil.getInstance().getNewDevicePojo(device_species).setDeviceSpecies(device_species);
    }

    /**
     * Two devices are equal only when they share a runtime class, the same unique key and the same
     * non-blank device code. Version and check/report fields play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LaDeviceBase other = (LaDeviceBase) obj;
        // The unique key is species, an underscore, then the id. Species 1 with id 42 gives
        // "1_42", and with a null id it gives "1_". Two unsaved devices of the same species can
        // therefore match on this step.
        if (LbStrUtil.isNotBlank(this.getUniqueKey()) && this.getUniqueKey().equals(other.getUniqueKey())) {
            // A blank device code never passes here. Such an object equals only itself, through
            // the identity check above.
            if (LbStrUtil.isNotBlank(this.getDeviceCode()) && this.getDeviceCode().equals(other.getDeviceCode())) {
                return true;
            }
        }
        return false;
    }

    // 设备选择的目录数据，暂不处理持久化
    private List<AL_TemplateCatalogPojo> catalogChooseData;

    /**
     * Creates the list on first access and returns the live list, so callers add chosen catalogs
     * to it directly and never get null.
     */
    public List<AL_TemplateCatalogPojo> getCatalogChooseData() {
        if (catalogChooseData == null) {
            catalogChooseData = new ArrayList<>();
        }
        return catalogChooseData;
    }

    /**
     * Joins the codes of the chosen catalog entries through LbStrUtil. Calling it creates the
     * empty list if none exists yet.
     */
    public String getCatalogChooseIds() {
        return LbStrUtil.mergeChooseCodeAll(getCatalogChooseData());
    }

    public String getCatalogChooseNames() {
        return LbStrUtil.mergeChooseNameAll(getCatalogChooseData());
    }

    /**
     * Unlike the fields above, these carry no BL_Column annotation. They hold check, schema and
     * report state kept alongside the device.
     */
    private String checkDeviceId;
    private String checkLogId;
    private String checkSchemaId;
    private String checkResult;
    private String checkByName;
    private String preCheckDate;
    private String schemaName;
    private String usedUserId;
    private String usedUserName;
    private String schemaPartMethod;
    private String planStatus;
    private String inspectionDetectionType;
    private String usedDate;
    private String isComplex;
    private String isReport;
    private String checkDocId;
    private String needClearFields;
    private String partNames;
    private String reportTemplateId;
    private String reportTemplateName;
    private String reportId;
    private String reportNo;
    private String reportResult;
    private String reportIds;
    private String reportSceneId;
    private String reportStatus;
    private String proofList;
    private String proofListName;

    /**
     * getIsReport goes through LbStrUtil.toValidStr before the comparison, so only a value equal
     * to "1" gives true.
     */
    public boolean isReport() {
        return LbStrUtil.toValidStr(getIsReport()).equals("1");
    }

    /**
     * Example: species 6 and id 7 give "6_7". A null id gives "6_" rather than "6_null".
     */
    public String getUniqueKey() {
        return deviceSpecies + "_" + (deviceId != null ? deviceId + "" : "");
    }

    public String getCheckDeviceId() {
        return checkDeviceId;
    }

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public String getCheckSchemaId() {
        return checkSchemaId;
    }

    public void setCheckSchemaId(String checkSchemaId) {
        this.checkSchemaId = checkSchemaId;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckByName() {
        return checkByName;
    }

    public void setCheckByName(String checkByName) {
        this.checkByName = checkByName;
    }

    public String getPreCheckDate() {
        return preCheckDate;
    }

    public void setPreCheckDate(String preCheckDate) {
        this.preCheckDate = preCheckDate;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getUsedUserId() {
        return usedUserId;
    }

    public void setUsedUserId(String usedUserId) {
        this.usedUserId = usedUserId;
    }

    public String getUsedUserName() {
        return usedUserName;
    }

    public void setUsedUserName(String usedUserName) {
        this.usedUserName = usedUserName;
    }

    public String getSchemaPartMethod() {
        return schemaPartMethod;
    }

    public void setSchemaPartMethod(String schemaPartMethod) {
        this.schemaPartMethod = schemaPartMethod;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getInspectionDetectionType() {
        return inspectionDetectionType;
    }

    public void setInspectionDetectionType(String inspectionDetectionType) {
        this.inspectionDetectionType = inspectionDetectionType;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public String getIsComplex() {
        return isComplex;
    }

    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public String getNeedClearFields() {
        return needClearFields;
    }

    public void setNeedClearFields(String needClearFields) {
        this.needClearFields = needClearFields;
    }

    public String getPartNames() {
        return partNames;
    }

    public void setPartNames(String partNames) {
        this.partNames = partNames;
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public String getNextExamineDate() {
        return nextExamineDate;
    }

    public void setNextExamineDate(String nextExamineDate) {
        this.nextExamineDate = nextExamineDate;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getReportTemplateName() {
        return reportTemplateName;
    }

    public void setReportTemplateName(String reportTemplateName) {
        this.reportTemplateName = reportTemplateName;
    }

    public String getReportResult() {
        return reportResult;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getReportIds() {
        return reportIds;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public String getReportSceneId() {
        return reportSceneId;
    }

    public void setReportSceneId(String reportSceneId) {
        this.reportSceneId = reportSceneId;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getProofList() {
        return proofList;
    }

    public void setProofList(String proofList) {
        this.proofList = proofList;
    }

    public String getProofListName() {
        return proofListName;
    }

    public void setProofListName(String proofListName) {
        this.proofListName = proofListName;
    }

    /**
     * 该设备是否已开始检验
     */
    public boolean hasStartCheck() {
        // A device counts as started once any non-blank usedUserId is set. The check and report
        // fields are not consulted.
        return LbStrUtil.isNotBlank(getUsedUserId());
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public String getLikeValue() {
        return likeValue;
    }

    public void setLikeValue(String likeValue) {
        this.likeValue = likeValue;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public String getUseCompanyNo() {
        return useCompanyNo;
    }

    public void setUseCompanyNo(String useCompanyNo) {
        this.useCompanyNo = useCompanyNo;
    }

    public String getUseRegisterNo() {
        return useRegisterNo;
    }

    public void setUseRegisterNo(String useRegisterNo) {
        this.useRegisterNo = useRegisterNo;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public String getSafeManager() {
        return safeManager;
    }

    public void setSafeManager(String safeManager) {
        this.safeManager = safeManager;
    }

    public String getSafeManagerTel() {
        return safeManagerTel;
    }

    public void setSafeManagerTel(String safeManagerTel) {
        this.safeManagerTel = safeManagerTel;
    }

    public String getUnitPost() {
        return unitPost;
    }

    public void setUnitPost(String unitPost) {
        this.unitPost = unitPost;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Integer getDeviceSpecies() {
        return deviceSpecies;
    }

    /**
     * Returns this instead of void so getNewInstance and LaDeviceBp.getNewInstance can chain the
     * call.
     */
    public LaDeviceBase setDeviceSpecies(Integer device_species) {
        this.deviceSpecies = device_species;
        return this;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    /**
     * Created lazily, like catalogChooseData. isCatalogCanChoose reads it through this getter, so
     * it never meets a null list.
     */
    public List<AL_CatalogReceivePojo> getDeviceReceiveList() {
        if (deviceReceiveList == null) {
            deviceReceiveList = new ArrayList<>();
        }
        return deviceReceiveList;
    }

    /**
     * Copies the caller's elements into this object's own list instead of keeping the caller's
     * list. Later changes to the argument do not show here, and a null argument simply empties the
     * list.
     */
    public void setDeviceReceiveList(List<AL_CatalogReceivePojo> deviceReceiveList) {
        if (this.deviceReceiveList == null) {
            this.deviceReceiveList = new ArrayList<>();
        }
        this.deviceReceiveList.clear();
        if (deviceReceiveList != null) {
            this.deviceReceiveList.addAll(deviceReceiveList);
        }
    }

    private List<AL_CatalogReceivePojo> deviceReceiveList;


    /**
     * Maps the concrete subclass to a fixed species code. LaDeviceLfn gives 1, LaDeviceLfs 2,
     * LaDeviceBoi 3, LaDevicePpp 4, LaDevicePpi 5, LaDeviceVps 6 and LaDeviceFc 9. No branch here
     * produces 7 or 8.
     */
    public void refreshDeviceSpecies() {
        if (this instanceof LaDeviceLfn) {
            setDeviceSpecies(1);
        } else if (this instanceof LaDeviceLfs) {
            setDeviceSpecies(2);
        } else if (this instanceof LaDeviceBoi) {
            setDeviceSpecies(3);
        } else if (this instanceof LaDevicePpp) {
            setDeviceSpecies(4);
        } else if (this instanceof LaDevicePpi) {
            setDeviceSpecies(5);
        } else if (this instanceof LaDeviceVps) {
            setDeviceSpecies(6);
        } else if (this instanceof LaDeviceFc) {
            setDeviceSpecies(9);
        } else {
            // Any other subclass, including a direct LaDeviceBp, is reset to 1, matching the field
            // default.
            setDeviceSpecies(1);
        }
    }


    @Override
    public int hashCode() {
        // Uses id and code but not species. Objects that equals accepts share both values, so they
        // hash alike.
        return Objects.hash(deviceId, deviceCode);
    }

    /**
     * 是否已提交
     */
    public boolean isSubmit() {
        // Only an explicit 0 means not submitted. Null and any other value, such as the default 1,
        // count as submitted.
        return getIsSubmit() == null || getIsSubmit() != 0;
    }

    @Override
    public String getCode() {
        // Selection lists see the numeric id as text, and an unsaved device as an empty code.
        return deviceId != null
                ? deviceId + ""
                : "";
    }

    @Override
    public String getName() {
        // Always returns empty text, and isEnabled below always returns true, so the IChooseData
        // name and enablement never vary per device.
        return "";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Selection state for IChooseData lists. It has no BL_Column annotation and starts as false.
     */
    private boolean choose = false;


    /**
     * 返回是否可以选择目录
     */
    public boolean isCatalogCanChoose() {
        // With a blank proof list, or one that splits into nothing, there is nothing to choose, so
        // the result is false.
        if (LbStrUtil.isBlank(getProofList())) {
            return false;
        }
        List<String> prooList = LbStrUtil.splitToList(getProofList());
        if (prooList == null || prooList.isEmpty()) {
            return false;
        }
        // Used as a set of catalog ids already sent, with true as the value for every key.
        Map<String, Boolean> catalogHasSend = new HashMap<>();
        for (AL_CatalogReceivePojo one : getDeviceReceiveList()) {
            // Entries that are null or have no catalog ids add nothing.
            if (one == null || one.getReceiveCatalogIdArray() == null || one.getReceiveCatalogIdArray().isEmpty()) {
                continue;
            }
            // A receive entry without a receiving user does not mark its catalogs as sent.
            if (LbStrUtil.isBlank(one.getReceiveUser())) {
                continue;
            }
            for (String catalog : one.getReceiveCatalogIdArray()) {
                if (LbStrUtil.isNotBlank(catalog)) {
                    catalogHasSend.put(catalog, true);
                }
            }
        }
        // Returns true at the first non-blank proof entry that no received entry covers. Example:
        // the proof list splits into A and B, and one entry has a receive user and catalogs [A]. A
        // is skipped, B is missing from the map, so the result is true. If B were also received,
        // the loop ends and the result is false.
        for (String catalog : prooList) {
            if (LbStrUtil.isBlank(catalog)) {
                continue;
            }
            if (!catalogHasSend.containsKey(catalog)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Reflects only the in-memory catalogChooseData list, which the existing comment marks as not
     * persisted.
     */
    public boolean isCatalogHasChoose() {
        return !getCatalogChooseData().isEmpty();
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isComplex() {
        // Same rule as isReport(): only "1" counts as complex.
        return LbStrUtil.toValidStr(getIsComplex()).equals("1");
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public Integer getIsSubmit() {
        return isSubmit;
    }

}
