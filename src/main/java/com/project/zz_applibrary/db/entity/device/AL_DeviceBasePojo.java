/*
 * Holds one inspected device as a database record, with column mapping from BL_Column annotations
 * and form display settings from LaFieldName and LaDict. getNewInstance asks AL_DeviceUtil for an
 * object for a species number and stamps that number on it; refreshDeviceSpecies does the reverse
 * and derives the number from the runtime subclass. Identity combines getUniqueKey (species plus
 * id) with deviceCode, and hashCode is built to agree with that. The two list fields are created
 * on first access and refilled by copying, so callers can keep a reference to them.
 * isCatalogCanChoose compares the ids in proofList with the ids already claimed in
 * deviceReceiveList.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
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

/**
 * Base class for the species-specific device subclasses; it also implements IChooseData so a
 * device can be selected in a choose list via the choose flag, getCode and getName.
 */
public class AL_DeviceBasePojo extends AL_BasePojo implements IChooseData {
    //字段
    @BL_Id
    @BL_Column(name = "ID")//主键
    private Long deviceId;
    @BL_Column(name = "VERSION")//版本号
    private Long version;
    @BL_Column(name = "DEVICE_CODE")//设备代码
    @LaFieldName(name = "\u8bbe\u5907\u4ee3\u7801",showId = "deviceCode,bmp_device_hide_01",edit = LaEdit.DEFINE)
    private String deviceCode;
    @BL_Column(name = "OWNER_TYPE")//权属单位类型
    private String ownerType;//权属单位类型
    @BL_Column(name = "CUST_ID")//物业单位编码
    private String custId;//物业单位编码
    @BL_Column(name = "DEVICE_TYPE")//设备类型
    @LaFieldName(name = "\u8bbe\u5907\u7c7b\u578b",showId = "deviceType,bmp_device_hide_03",edit = LaEdit.FALSE)
    @LaDict(dictCode = "device_type")
    private String deviceType;
    @BL_Column(name = "DEVICE_VARIETIES")//设备品种
    @LaFieldName(name = "\u8bbe\u5907\u54c1\u79cd",showId = "deviceVariety,bmp_device_hide_04")
    @LaDict(dictCode = "device_type", dictParentField = "deviceType",useName = true)
    private String deviceVariety;

    @BL_Column(name = "USE_COMPANY")//使用单位
    @LaFieldName(name = "\u4f7f\u7528\u5355\u4f4d",showId = "useCompany,bmp_device_hide_06",edit = LaEdit.FALSE)
    private String useCompany;
    @BL_Column(name = "USE_COMPANY_NO")
    @LaFieldName(name = "\u4f7f\u7528\u5355\u4f4d\u4ee3\u7801",showId = "useCompanyNo,bmp_device_hide_08",edit = LaEdit.FALSE)
    private String useCompanyNo;
    @BL_Column(name = "USE_REGISTER_NO")//使用登记编号
    @LaFieldName(name = "\u4f7f\u7528\u767b\u8bb0\u7f16\u53f7",showId = "useRegisterNo,bmp_device_hide_09")
    private String useRegisterNo;

    @BL_Column(name = "PROPERTY_COMPANY_ADDR")//物业单位地址
    private String propertyCompanyAddr;//物业单位地址

    @BL_Column(name = "PROPERTY_LINK_NAME")//受检单位联系人
    private String propertyLinkName;//受检单位联系人

    @BL_Column(name = "PROPERTY_LINK_TEL")//受检单位联系电话
    @LaFieldName(name = "\u53d7\u68c0\u5355\u4f4d\u8054\u7cfb\u7535\u8bdd",showId = "propertyLinkTel")
    private String propertyLinkTel;//受检单位联系电话

    @BL_Column(name = "UNIT_POST")//邮政编码
    @LaFieldName(name = "\u90ae\u653f\u7f16\u7801",showId = "unitPost")
    private String unitPost;//邮政编码

    @BL_Column(name = "SAFE_MANAGER")//安全管理人员
    @LaFieldName(name = "\u5b89\u5168\u7ba1\u7406\u4eba\u5458",showId = "safeManager,bmp_device_hide_14")
    private String safeManager;//安全管理人员

    @BL_Column(name = "SAFE_MANAGER_TEL")//安全管理员电话
    @LaFieldName(name = "\u5b89\u5168\u7ba1\u7406\u5458\u7535\u8bdd",showId = "safeManagerTel,bmp_adui_safety_manage_tel_area")
    private String safeManagerTel;//安全管理员电话

    @BL_Column(name = "LIKE_VALUE")
    private String likeValue;
    @BL_Column(name = "NEED_CLEAR_FIELDS")//清空字段
    private String needClearFields;

    @BL_Column(name = "NEXT_CHECK_DATE")//下次检验日期
    private String nextCheckDate;//下次检验日期
    @BL_Column(name = "NEXT_EXAMINE_DATE")
    private String nextExamineDate;//下次检测日期

    @BL_Column(name = "DEVICE_SPECIES")//设备种类
    private Integer deviceSpecies = 1;

    @BL_Column(name = "IS_SUBMIT")//是否提交 1 已提交,0 未提交
    private Integer isSubmit = 1;

    /**
     * From here on the fields carry no BL_Column annotation, so they are not among the mapped
     * columns; isReport and isComplex are flags stored as text and read as true only when equal to
     * "1".
     */
    private String isReport;//1需要生成报告
    private String reportResult;//综合评定结果
    private String isComplex;//1复杂设备

    private String usedUserId;//使用人id

    private String usedUserName;//使用人名称

    private String usedDate;//使用时间

    private String checkLogId;

    private String checkByName;//执行人名字

    private String checkDeviceId;//日常检查设备id

    private String checkDocId;//日常检查文档id

    private String checkResult;

    private String inspectionDetectionType;//检测类别

    private String reportSceneId;//报告模板场景
    private String reportTemplateId;//模板ID
    private String reportTemplateName;//模板名称

    private String reportStatus;

    private String reportNo;//设备终端检验报告编号
    private String reportId;//设备终端检验报告ID

    private String reportIds;//设备终端检验报告IDs

    /**
     * Delimited string of catalog ids, split with LbStrUtil.splitToList by isCatalogCanChoose and
     * checked against the ids claimed in deviceReceiveList.
     */
    private String proofList;//设备终端证据清单
    private String proofListName;//设备终端证据清单名称
    private String planStatus;//任务状态

    private String preCheckDate;//任务开始日期
    private List<AL_CatalogReceivePojo> deviceReceiveList;//设备检验项目及领取相关信息
    private List<AL_TemplateCatalogPojo> catalogChooseData;//项目列表数据

    protected AL_DeviceBasePojo() {

    }

    /**
     * 根据设备种类创建不同子类实例并设置deviceSpecies值
     *
     * @param deviceSpecies 设备种类参数
     * @return 创建的实例对象
     */
    public static AL_DeviceBasePojo getNewInstance(int deviceSpecies) {
        // The utility picks the object for the species; the next line then writes the same number
        // into deviceSpecies, so getUniqueKey reflects the requested species.
        AL_DeviceBasePojo pojo = AL_DeviceUtil.getInstance().getNewDevicePojo(deviceSpecies);
        pojo.setDeviceSpecies(deviceSpecies);
        return pojo;
    }

    /**
     * Two devices are equal only when they have the same runtime class, the same unique key and
     * the same non-blank device code; two objects with null or blank codes are unequal unless they
     * are the same reference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }


        AL_DeviceBasePojo pojo = (AL_DeviceBasePojo) obj;

        // getUniqueKey always contains "_", so its blank check never fails; for example, species 1
        // with id 42 and code "A1" gives "1_42" on both sides and the result is true, but the same
        // key with codes "A1" and "A2" is false.
        if (LbStrUtil.isNotBlank(getUniqueKey()) && (getUniqueKey().equals(pojo.getUniqueKey()))
                && LbStrUtil.isNotBlank(getDeviceCode()) && (getDeviceCode().equals(pojo.getDeviceCode()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据项目字段proofList判定设备下是否存在未领取的项目
     */
    public boolean isCatalogCanChoose() {
        // Returns true when at least one non-blank id in proofList has not been claimed by a
        // receive entry that names a receiver; a blank or empty proofList means nothing can be
        // chosen.
        if (LbStrUtil.isBlank(this.getProofList())) {
            return false;
        }
        List<String> proofList = LbStrUtil.splitToList(this.getProofList());
        if ((proofList == null) || proofList.isEmpty()) {
            return false;
        }
        // Used only as a set of claimed catalog ids; the Boolean value is never read.
        Map<String, Boolean> logCatalogMap = new HashMap<>();
        // getDeviceReceiveList creates an empty list when needed, so this loop never sees null;
        // with no entries every proof id counts as unclaimed.
        for (AL_CatalogReceivePojo item : this.getDeviceReceiveList()) {
            // Entries with no ids or with a blank receiveUser are skipped, so their ids stay
            // unclaimed. For example, proofList ids a and b with one entry claiming a for a named
            // user leaves b, and the method returns true.
            if ((item == null) || (item.getReceiveCatalogIdArray() == null) || item.getReceiveCatalogIdArray().isEmpty() || LbStrUtil.isBlank(item.getReceiveUser())) {
                continue;
            }
            for (String id : item.getReceiveCatalogIdArray()) {
                if (LbStrUtil.isNotBlank(id)) {
                    logCatalogMap.put(id, true);
                }
            }
        }
        for (String catalogId : proofList) {
            if (LbStrUtil.isBlank(catalogId) || logCatalogMap.containsKey(catalogId)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Counts a check as started once a user id is recorded through setUsedUserId; a null or blank
     * id means not started.
     */
    public boolean hasStartCheck() {
        return LbStrUtil.isNotBlank(this.getUsedUserId());
    }

    @Override
    public int hashCode() {
        // Uses only deviceId and deviceCode. Objects that are equal share the unique key, and so
        // deviceId, as well as deviceCode, so they always hash the same.
        return Objects.hash(deviceId, deviceCode);
    }

    //***********************************************************************
    // 判断方法（方法名使用is）
    //***********************************************************************
    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * Selection state for IChooseData; it is not annotated as a column and starts as unselected.
     */
    private boolean choose = false;

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isCatalogHasChoose() {
        // Never throws on a fresh object because the getter creates the list on first use.
        return !getCatalogChooseData().isEmpty();
    }

    public boolean isReport() {
        return LbStrUtil.toValidStr(this.getIsReport()).equals("1");
    }

    public boolean isComplex() {
        return LbStrUtil.toValidStr(this.getIsComplex()).equals("1");
    }

    public boolean isSubmit() {
        // Negates the not-submitted case, so both null and 1 (or any other non-zero value) give
        // true.
        return !((getIsSubmit() != null) && (getIsSubmit() == 0));
    }

    //***********************************************************************
    // setter,getter方法
    //***********************************************************************
    public void setCatalogChooseData(List<AL_TemplateCatalogPojo> catalogChooseData) {
        // Copies the given items into this object's own list instead of storing the caller's list.
        // Later changes to the caller's list do not leak in, and references returned by
        // getCatalogChooseData stay valid. A null argument just clears the list.
        if (this.catalogChooseData == null) {
            this.catalogChooseData = new ArrayList<>();
        }
        this.catalogChooseData.clear();
        if (catalogChooseData != null) {
            this.catalogChooseData.addAll(catalogChooseData);
        }
    }

    public List<AL_TemplateCatalogPojo> getCatalogChooseData() {
        if (this.catalogChooseData == null) {
            this.catalogChooseData = new ArrayList<>();
        }
        return this.catalogChooseData;
    }

    /**
     * Merges the codes of the chosen catalog entries into one string through LbStrUtil; the next
     * method does the same with their names.
     */
    public String getCatalogChooseIds() {
        return LbStrUtil.mergeChooseCodeAll(this.getCatalogChooseData());
    }

    public String getCatalogChooseNames() {
        return LbStrUtil.mergeChooseNameAll(this.getCatalogChooseData());
    }

    public String getCheckByName() {
        return checkByName;
    }

    public String getCheckDeviceId() {
        return checkDeviceId;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckByName(String checkByName) {
        this.checkByName = checkByName;
    }

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckLogId(String checkLog) {
        this.checkLogId = checkLog;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    @Override
    public String getCode() {
        // The IChooseData code is the numeric device id as text, or an empty string before the id
        // is assigned.
        return deviceId != null ? deviceId + "" : "";
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public List<AL_CatalogReceivePojo> getDeviceReceiveList() {
        if (this.deviceReceiveList == null) {
            this.deviceReceiveList = new ArrayList<>();
        }
        return this.deviceReceiveList;
    }

    /**
     * Refills the existing list the same way setCatalogChooseData does: it copies instead of
     * aliasing, and null clears the list.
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

    public Integer getDeviceSpecies() {
        return deviceSpecies;
    }

    /**
     * Returns this so the call can be chained, which getNewInstance does not use.
     */
    public AL_DeviceBasePojo setDeviceSpecies(Integer deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
        return this;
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
    public String getInspectionDetectionType() {
        return inspectionDetectionType;
    }

    public void setInspectionDetectionType(String inspectionDetectionType) {
        this.inspectionDetectionType = inspectionDetectionType;
    }
    public String getIsComplex() {
        return isComplex;
    }

    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public Integer getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }
    public String getLikeValue() {
        return likeValue;
    }

    public void setLikeValue(String likeValue) {
        this.likeValue = likeValue;
    }
    public String getNeedClearFields() {
        return needClearFields;
    }

    public void setNeedClearFields(String needClearFields) {
        this.needClearFields = needClearFields;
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

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getPreCheckDate() {
        return preCheckDate;
    }

    public void setPreCheckDate(String preCheckDate) {
        this.preCheckDate = preCheckDate;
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

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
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
    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
    public String getReportIds() {
        return reportIds;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getReportResult() {
        return reportResult;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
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

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public String getReportTemplateName() {
        return reportTemplateName;
    }

    public void setReportTemplateName(String reportTemplateName) {
        this.reportTemplateName = reportTemplateName;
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

    @Override
    public String getName() {
        // Every device reports an empty display name to IChooseData.
        return "";
    }

    public String getUniqueKey() {
        // Builds "species_id", e.g. species 4 with id 17 gives "4_17", and with a null id gives
        // "4_"; equals relies on this key.
        return deviceSpecies + "_" + ((deviceId != null) ? (deviceId + "") : "");
    }

    public String getUnitPost() {
        return unitPost;
    }

    public void setUnitPost(String unitPost) {
        this.unitPost = unitPost;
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

    public String getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public String getUsedUserId() {
        return usedUserId;
    }

    public void setUsedUserId(String userId) {
        this.usedUserId = userId;
    }

    public String getUsedUserName() {
        return usedUserName;
    }

    public void setUsedUserName(String usedUserName) {
        this.usedUserName = usedUserName;
    }
    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    @Override
    public boolean isEnabled() {
        // Every device reports itself as enabled to IChooseData.
        return true;
    }

    /**
     * Derives the species number from the runtime class: 1, 2, 4, 5, 6 or 9 in branch order, with
     * the first matching instanceof winning. Any other class falls back to 1, the same as the
     * field default.
     */
    public void refreshDeviceSpecies() {
        if (this instanceof AL_DevicePojo) {
            this.setDeviceSpecies(1);
        } else if (this instanceof AL_DeviceLgdPojo) {
            this.setDeviceSpecies(2);
        } else if (this instanceof AL_DeviceGyogdPojo) {
            this.setDeviceSpecies(4);
        } else if (this instanceof AL_DeviceGyegdPojo) {
            this.setDeviceSpecies(5);
        } else if (this instanceof AL_DeviceYlrqPojo) {
            this.setDeviceSpecies(6);
        } else if (this instanceof AL_DeviceFcPojo) {
            this.setDeviceSpecies(9);
        } else {
            this.setDeviceSpecies(1);
        }
    }
}
