/*
 * Holds one row of the SYS_TENANT table, with each annotated field tied to a column and @BL_Id on
 * id. The same object is also a selectable list item through IChooseData and IPickerViewData. The
 * mapping side uses the plain getters and setters. The list side reads getCode, getName and
 * getPickerViewText, which pass tenantId, tenantAbbreviation and tenantName through
 * BL_StringUtil.toValidString, and it keeps selection in the unmapped choose field. Settings are
 * split between boxed Integer fields with no initializer, which stay null until set, and primitive
 * int fields, which start at 0.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 描述： 租户信息表
 */
@BL_Table(name = "SYS_TENANT")
public class AL_TenantPojo implements Serializable, IChooseData, IPickerViewData {
    /** 主键 */
    @BL_Id
    @BL_Column(name = "ID")
    private Long id;
    /** 租户ID */
    @BL_Column(name = "TENANT_ID")
    private String tenantId;
    /** 租户名称 */
    @BL_Column(name = "TENANT_NAME")
    private String tenantName;
    /** 租户简称 */
    @BL_Column(name = "TENANT_ABBREVIATION")
    private String tenantAbbreviation;
    /** 联系人 */
    @BL_Column(name = "LINK_MAN")
    private String linkman;
    /** 联系电话 */
    @BL_Column(name = "CONTACT_NUMBER")
    private String contactNumber;
    /** 地址 */
    @BL_Column(name = "ADDRESS")
    private String address;
    /** 表示排序优先级 */
    @BL_Column(name = "SORT")
    private Integer sort;
    /** 租户状态 */
    @BL_Column(name = "STATUS")
    private Integer status;
    /** 启用检测流程改造 */
    @BL_Column(name = "ENABLED_CHECK_REFORM")
    private Integer enabledCheckReform;
    /** 租户开放服务结束时间 */
    @BL_Column(name = "END_TIME")
    private String endTime;
    /** 可编辑场检费 */
    @BL_Column(name = "EDIT_FIELD_FEE")
    private Integer editFieldFee;
    /** 可编辑仪器编号(设备编号) */
    @BL_Column(name = "EDIT_DEVICE_CODE")
    private Integer editDeviceCode;
    /** 可编辑报告编号 */
    @BL_Column(name = "ENABLED_CUSTOM_SPOT_REPORT_NO")
    private Integer enabledCustomSpotReportNo;
    /** 启用检测项目组合收费 */
    @BL_Column(name = "ENABLED_CHECK_ITEM_COMBINE")
    private Integer enabledCheckItemCombine;
    /** 启用市场审核 */
    @BL_Column(name = "ENABLED_MARKET_AUDIT")
    private Integer enabledMarketAudit;
    /** 启用市场审核(承压) */
    @BL_Column(name = "ENABLED_MARKET_AUDIT_BEAR_PRESS")
    private Integer enabledMarketAuditBearPress;
    /** 启用市场审核(场所) */
    @BL_Column(name = "ENABLED_MARKET_AUDIT_SITES")
    private Integer enabledMarketAuditSites;
    /** 创建时间 */
    @BL_Column(name = "CREATE_TIME")
    private String createTime;
    /** 创建用户 */
    @BL_Column(name = "CREATE_USER")
    private String createUser;
    /** 创建机构 */
    @BL_Column(name = "CREATE_DEPT")
    private String createDept;
    /** 更新时间 */
    @BL_Column(name = "UPDATE_TIME")
    private String updateTime;
    /** 更新用户 */
    @BL_Column(name = "UPDATE_USER")
    private String updateUser;
    /** 是否删除 */
    @BL_Column(name = "IS_DELETED")
    private Integer isDeleted;
    /** 安全评价场景分类 */
    @BL_Column(name = "SAFE_EVALUATE_SCENE_TYPE")
    private Integer safeEvaluateSceneType;
    /** 提交校验人 */
    @BL_Column(name = "VERIFY_SUBMIT_BY")
    private String verifySubmitBy = "";
    /** 启用报告补充流程 */
    @BL_Column(name = "ENABLED_REPORT_ADDITION_FLOW")
    private int enabledReportAdditionFlow = 0;
    /** 需要盖章 */
    @BL_Column(name = "NEED_SEAL")
    private int needSeal = 0;
    /** 是否指定报告审核人 */
    @BL_Column(name = "IS_SPECIFY_REPORT_AUDIT_BY")
    private int isSpecifyReportAuditBy = 0;
    /** 是否指定报告批准人 */
    @BL_Column(name = "IS_SPECIFY_REPORT_APPROVAL_BY")
    private int isSpecifyReportApprovalBy = 0;
    /** 启用计划校验 */
    @BL_Column(name = "ENABLED_PLAN_VERIFY")
    private int enabledPlanVerify = 0;
    /** 跳过市场跟进流程 */
    @BL_Column(name = "SKIP_MARKET_FOLLOW")
    private int skipMarketFollow = 0;
    /** 市场佣金单价 */
    @BL_Column(name = "MARKET_COMMISSION_UNIVALENT")
    private int marketCommissionUnivalent = 0;
    /** 检测佣金单价 */
    @BL_Column(name = "CHECK_COMMISSION_UNIVALENT")
    private int checkCommissionUnivalent = 0;
    /** 工作计划状态 */
    @BL_Column(name = "WORK_PLAN_STATUS")
    private int workPlanStatus = 0;
    /** 开启打勾无计数*/
    @BL_Column(name = "CHECKBOX_NO_COUNT")
    private int checkboxNoCount = 0;
    /** 是否开启勾选*/
    @BL_Column(name = "IS_CHECKBOX")
    private int isCheckbox = 0;

    /** 是否开启勾选校验*/
    @BL_Column(name = "IS_CHECKBOX_VERIFY")
    private int isCheckboxVerify = 0;
    /** 是否启用定制化合同*/
    @BL_Column(name = "IS_CUSTOM_CONTRACT")
    private int isCustomContract = 0;
    /** 是否启用财务与税务环节*/
    @BL_Column(name = "IS_FINANCE_AND_TAX")
    private int isFinanceAndTax = 0;
    /** 是否启用备用检测通知*/
    @BL_Column(name = "IS_BACK_UP_CHECK_INFORM")
    private int isBackUpCheckInform = 0;
    /** 市场录入邮寄信息*/
    @BL_Column(name = "MARKET_ENTER_MAIL_INFO")
    private int marketEnterMailInfo = 0;
    /** 是否启用计划间隔*/
    @BL_Column(name = "IS_USE_PLAN_INTERVAL")
    private int isUsePlanInterval = 0;
    /** 复审人修改报告*/
    @BL_Column(name = "VICE_CHECK_BY_ALTER_REPORT")
    private int viceCheckByAlterReport = 0;
    /** 是否为集团租户*/
    @BL_Column(name = "IS_GROUP_TENANT")
    private int isGroupTenant = 0;
    /** 租户所属集团*/
    @BL_Column(name = "TENANT_GROUP")
    private String tenantGroup = "";
    /** 检测文档是否必须填写委托单位*/
    @BL_Column(name = "CHECK_DOC_MUST_CLIENT_NAME")
    private Integer checkDocMustClientName = 0;
    /** 允许取消任务*/
    @BL_Column(name = "VICE_CHECK_CANCEL_TASK")
    private Integer viceCheckCancelTask = 0;
    /**
     * 视频长度
     */
    @BL_Column(name = "VIDEO_MAX_TIME")
    private String videoMaxTime;
    /**
     * 视频最大尺寸
     */
    @BL_Column(name = "VIDEO_MAX_SIZE")
    private String videoMaxSize;
    /** 是否选中 */
    private boolean choose = false;

    /**
     * This returns the raw column value; like the other String fields without an initializer,
     * address is null until set.
     */
    public String getAddress() {
        return address;
    }

    public int getCheckCommissionUnivalent() {
        return checkCommissionUnivalent;
    }

    /**
     * This field is boxed but initialized to 0, so it is non-null on a fresh instance. Its setter
     * accepts null, though, so unboxing the result into an int can still throw
     * NullPointerException.
     */
    public Integer getCheckDocMustClientName() {
        return checkDocMustClientName;
    }

    public int getCheckboxNoCount() {
        return checkboxNoCount;
    }

    /**
     * The selection interface identifies the tenant by tenantId, passed through
     * BL_StringUtil.toValidString. Code that needs the field exactly as stored should call
     * getTenantId, which returns it unchanged.
     */
    @Override
    public String getCode() {
        return BL_StringUtil.toValidString(tenantId);
    }

    public String getContactNumber() {
        return contactNumber;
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
     * This field is boxed with no initializer, so it is null until set. Comparing it with == 1 or
     * assigning it to an int unboxes it and throws NullPointerException on a fresh instance; the
     * same holds for the other uninitialized Integer getters.
     */
    public Integer getEditDeviceCode() {
        return editDeviceCode;
    }

    public Integer getEditFieldFee() {
        return editFieldFee;
    }

    public Integer getEnabledCheckItemCombine() {
        return enabledCheckItemCombine;
    }

    public Integer getEnabledCheckReform() {
        return enabledCheckReform;
    }

    public Integer getEnabledCustomSpotReportNo() {
        return enabledCustomSpotReportNo;
    }

    public Integer getEnabledMarketAudit() {
        return enabledMarketAudit;
    }

    public Integer getEnabledMarketAuditBearPress() {
        return enabledMarketAuditBearPress;
    }

    public Integer getEnabledMarketAuditSites() {
        return enabledMarketAuditSites;
    }

    /**
     * This is a primitive int defaulting to 0, so unlike the uninitialized Integer getters it
     * never returns null. An unset value cannot be told apart from an explicit 0.
     */
    public int getEnabledPlanVerify() {
        return enabledPlanVerify;
    }

    public int getEnabledReportAdditionFlow() {
        return enabledReportAdditionFlow;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The key is a boxed Long here, so an instance whose id was never set returns null, not 0.
     */
    public Long getId() {
        return id;
    }

    public int getIsBackUpCheckInform() {
        return isBackUpCheckInform;
    }

    public int getIsCheckbox() {
        return isCheckbox;
    }

    public int getIsCheckboxVerify() {
        return isCheckboxVerify;
    }

    public int getIsCustomContract() {
        return isCustomContract;
    }

    /**
     * This returns the deletion marker as stored. Nothing in this class acts on it, and isEnabled
     * ignores it.
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public int getIsFinanceAndTax() {
        return isFinanceAndTax;
    }

    public int getIsGroupTenant() {
        return isGroupTenant;
    }

    public int getIsSpecifyReportApprovalBy() {
        return isSpecifyReportApprovalBy;
    }

    public int getIsSpecifyReportAuditBy() {
        return isSpecifyReportAuditBy;
    }

    public int getIsUsePlanInterval() {
        return isUsePlanInterval;
    }

    public String getLinkman() {
        return linkman;
    }

    /**
     * The value is stored as a whole-number int defaulting to 0, so a fractional price cannot be
     * held in this field; checkCommissionUnivalent works the same way.
     */
    public int getMarketCommissionUnivalent() {
        return marketCommissionUnivalent;
    }

    public int getMarketEnterMailInfo() {
        return marketEnterMailInfo;
    }

    /**
     * The selection interface gets the abbreviation as the display name, not tenantName.
     * getPickerViewText uses the full name, so the same tenant can show different text in a choose
     * list and in a picker.
     */
    @Override
    public String getName() {
        return BL_StringUtil.toValidString(tenantAbbreviation);
    }

    public int getNeedSeal() {
        return needSeal;
    }

    /**
     * This supplies the text the picker library shows for this item, taken from tenantName through
     * BL_StringUtil.toValidString.
     */
    @Override
    public String getPickerViewText() {
        return BL_StringUtil.toValidString(tenantName);
    }

    public Integer getSafeEvaluateSceneType() {
        return safeEvaluateSceneType;
    }

    public int getSkipMarketFollow() {
        return skipMarketFollow;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTenantAbbreviation() {
        return tenantAbbreviation;
    }

    /**
     * tenantGroup starts as an empty string rather than null, as verifySubmitBy does, so a fresh
     * instance returns "" here instead of null.
     */
    public String getTenantGroup() {
        return tenantGroup;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getVerifySubmitBy() {
        return verifySubmitBy;
    }

    public int getViceCheckByAlterReport() {
        return viceCheckByAlterReport;
    }

    public Integer getViceCheckCancelTask() {
        return viceCheckCancelTask;
    }

    /**
     * The limit is kept as text with no default, so this returns null until set, and callers must
     * parse any numeric limit themselves; getVideoMaxTime behaves the same.
     */
    public String getVideoMaxSize() {
        return videoMaxSize;
    }

    public String getVideoMaxTime() {
        return videoMaxTime;
    }

    public int getWorkPlanStatus() {
        return workPlanStatus;
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * This always returns true, so every tenant is offered as selectable whatever its status or
     * isDeleted value.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckCommissionUnivalent(int checkCommissionUnivalent) {
        this.checkCommissionUnivalent = checkCommissionUnivalent;
    }

    public void setCheckDocMustClientName(Integer checkDocMustClientName) {
        this.checkDocMustClientName = checkDocMustClientName;
    }

    public void setCheckboxNoCount(int checkboxNoCount) {
        this.checkboxNoCount = checkboxNoCount;
    }

    /**
     * Only the in-memory flag changes here; no other field and no other tenant instance is
     * touched, so clearing the other items in a single-choice list is left to the caller.
     */
    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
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

    public void setEditDeviceCode(Integer editDeviceCode) {
        this.editDeviceCode = editDeviceCode;
    }

    public void setEditFieldFee(Integer editFieldFee) {
        this.editFieldFee = editFieldFee;
    }

    public void setEnabledCheckItemCombine(Integer enabledCheckItemCombine) {
        this.enabledCheckItemCombine = enabledCheckItemCombine;
    }

    public void setEnabledCheckReform(Integer enabledCheckReform) {
        this.enabledCheckReform = enabledCheckReform;
    }

    public void setEnabledCustomSpotReportNo(Integer enabledCustomSpotReportNo) {
        this.enabledCustomSpotReportNo = enabledCustomSpotReportNo;
    }

    public void setEnabledMarketAudit(Integer enabledMarketAudit) {
        this.enabledMarketAudit = enabledMarketAudit;
    }

    public void setEnabledMarketAuditBearPress(Integer enabledMarketAuditBearPress) {
        this.enabledMarketAuditBearPress = enabledMarketAuditBearPress;
    }

    public void setEnabledMarketAuditSites(Integer enabledMarketAuditSites) {
        this.enabledMarketAuditSites = enabledMarketAuditSites;
    }

    public void setEnabledPlanVerify(int enabledPlanVerify) {
        this.enabledPlanVerify = enabledPlanVerify;
    }

    public void setEnabledReportAdditionFlow(int enabledReportAdditionFlow) {
        this.enabledReportAdditionFlow = enabledReportAdditionFlow;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * This accepts null, which puts the key back in the unset state that getId then reports as
     * null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBackUpCheckInform(int isBackUpCheckInform) {
        this.isBackUpCheckInform = isBackUpCheckInform;
    }

    public void setIsCheckbox(int isCheckbox) {
        this.isCheckbox = isCheckbox;
    }

    public void setIsCheckboxVerify(int isCheckboxVerify) {
        this.isCheckboxVerify = isCheckboxVerify;
    }

    public void setIsCustomContract(int isCustomContract) {
        this.isCustomContract = isCustomContract;
    }

    /**
     * This stores the value as given, null included, with no check against status or any other
     * field.
     */
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFinanceAndTax(int isFinanceAndTax) {
        this.isFinanceAndTax = isFinanceAndTax;
    }

    public void setIsGroupTenant(int isGroupTenant) {
        this.isGroupTenant = isGroupTenant;
    }

    public void setIsSpecifyReportApprovalBy(int isSpecifyReportApprovalBy) {
        this.isSpecifyReportApprovalBy = isSpecifyReportApprovalBy;
    }

    public void setIsSpecifyReportAuditBy(int isSpecifyReportAuditBy) {
        this.isSpecifyReportAuditBy = isSpecifyReportAuditBy;
    }

    public void setIsUsePlanInterval(int isUsePlanInterval) {
        this.isUsePlanInterval = isUsePlanInterval;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMarketCommissionUnivalent(int marketCommissionUnivalent) {
        this.marketCommissionUnivalent = marketCommissionUnivalent;
    }

    public void setMarketEnterMailInfo(int marketEnterMailInfo) {
        this.marketEnterMailInfo = marketEnterMailInfo;
    }

    /**
     * The parameter is a primitive int, so passing a null Integer unboxes it and throws
     * NullPointerException before the assignment; the other int setters behave the same.
     */
    public void setNeedSeal(int needSeal) {
        this.needSeal = needSeal;
    }

    public void setSafeEvaluateSceneType(Integer safeEvaluateSceneType) {
        this.safeEvaluateSceneType = safeEvaluateSceneType;
    }

    public void setSkipMarketFollow(int skipMarketFollow) {
        this.skipMarketFollow = skipMarketFollow;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Changing the abbreviation also changes what getName reports to the selection interface.
     */
    public void setTenantAbbreviation(String tenantAbbreviation) {
        this.tenantAbbreviation = tenantAbbreviation;
    }

    public void setTenantGroup(String tenantGroup) {
        this.tenantGroup = tenantGroup;
    }

    /**
     * This changes the value behind getCode as well as getTenantId, so a tenant already shown in a
     * list is identified differently after the call.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * This also changes the picker text returned by getPickerViewText.
     */
    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setVerifySubmitBy(String verifySubmitBy) {
        this.verifySubmitBy = verifySubmitBy;
    }

    public void setViceCheckByAlterReport(int viceCheckByAlterReport) {
        this.viceCheckByAlterReport = viceCheckByAlterReport;
    }

    /**
     * A null argument replaces the 0 default, after which getViceCheckCancelTask returns null and
     * unboxing it throws.
     */
    public void setViceCheckCancelTask(Integer viceCheckCancelTask) {
        this.viceCheckCancelTask = viceCheckCancelTask;
    }

    public void setVideoMaxSize(String videoMaxSize) {
        this.videoMaxSize = videoMaxSize;
    }

    public void setVideoMaxTime(String videoMaxTime) {
        this.videoMaxTime = videoMaxTime;
    }

    /**
     * Any int is stored as given; no range check is made here or in the other int setters.
     */
    public void setWorkPlanStatus(int workPlanStatus) {
        this.workPlanStatus = workPlanStatus;
    }
}
