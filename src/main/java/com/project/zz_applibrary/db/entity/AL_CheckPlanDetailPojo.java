/*
 * Stores one inspection item of a check plan as a TB_CHECK_PLAN_DETAIL record keyed by
 * checkPlanDetailId. Objects are filled by the setters or by init, which converts the network bean
 * AL_CheckTaskDetailBean.AL_CheckPlanDetailBean. During that conversion, string ids become longs
 * through BL_StringUtil.getLongFromString and time strings become Date objects through
 * BL_DateUtil.dateStringToLong. The class is Serializable, so whole objects can be handed to APIs
 * that accept Serializable values.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.Date;

/**
 * 业务模块：检查计划的检测项的pojo
 */
@BL_Table(name = "TB_CHECK_PLAN_DETAIL")
public class AL_CheckPlanDetailPojo implements Serializable {
    /**
     * Starts at 1 for every new object, and init never touches it, so a detail converted from a
     * bean keeps 1 until setIsSubmit changes it. The getter and setter use int, so the boxed field
     * is unboxed or boxed on each call.
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    /**
     * Boxed, unlike the other id fields, so it can hold null. init copies it from the bean without
     * conversion.
     */
    @BL_Column(name = "CHECK_BY")
    private Long checkBy;
    /**
     * Primary key marked by BL_Id. As a primitive long it is 0 until it is set.
     */
    @BL_Id
    @BL_Column(name = "CHECK_PLAN_DETAIL_ID")
    private long checkPlanDetailId;
    @BL_Column(name = "CHECK_PLAN_ID")
    private long checkPlanId;
    /**
     * Stored as a primitive long, while getCreateBy and setCreateBy use Long, so values are boxed
     * and unboxed at the accessors.
     */
    @BL_Column(name = "CREATE_BY")
    private long createBy;
    @BL_Column(name = "CREATE_DATE")
    private Date createDate;
    @BL_Column(name = "CREATE_DEPT")
    private String createDept = "";
    @BL_Column(name = "DEFAULT_ANSWER")
    private String defaultAnswer;
    /**
     * Numeric here, whereas the bean supplies a string that init parses.
     */
    @BL_Column(name = "IS_DELETED")
    private long isDeleted;
    @BL_Column(name = "ITEM_ID")
    private long itemId;
    @BL_Column(name = "REPORT_TEMPLATE_DETAIL_ID")
    private String reportTemplateDetailId;
    @BL_Column(name = "STATUS")
    private String status;
    @BL_Column(name = "TENANTID")
    private String tenantId;
    @BL_Column(name = "UPDATE_BY")
    private long updateBy;
    @BL_Column(name = "UPDATE_DATE")
    private Date updateDate;

    public Long getCheckBy() {
        return checkBy;
    }

    public long getCheckPlanDetailId() {
        return checkPlanDetailId;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getDefaultAnswer() {
        return defaultAnswer;
    }

    public long getIsDeleted() {
        return isDeleted;
    }

    public long getItemId() {
        return itemId;
    }

    public String getReportTemplateDetailId() {
        return reportTemplateDetailId;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Copies every mapped field except isSubmit from the bean. A null bean returns at once and
     * leaves all fields as they were, so init(null) on a new object keeps the defaults.
     */
    public void init(AL_CheckTaskDetailBean.AL_CheckPlanDetailBean bean) {
        if (bean == null) {
            return;
        }

        // Ids arrive as strings and are parsed with BL_StringUtil.getLongFromString, so whatever
        // that helper yields for text it cannot parse becomes the stored id.
        this.checkPlanDetailId = BL_StringUtil.getLongFromString(bean.getCheckPlanDetailId());
        this.checkPlanId = BL_StringUtil.getLongFromString(bean.getCheckPlanId());
        this.itemId = BL_StringUtil.getLongFromString(bean.getItemId());
        this.checkBy = bean.getCheckBy();
        this.createDept = bean.getCreateDept();
        // The bean's user fields feed the By fields: createUser becomes createBy and updateUser
        // becomes updateBy.
        this.createBy = BL_StringUtil.getLongFromString(bean.getCreateUser());
        // The time string is turned into epoch milliseconds by BL_DateUtil.dateStringToLong and
        // wrapped in a new Date. A Date object is created for any string the bean holds, so the
        // resulting moment depends only on what the helper returns.
        this.createDate = new Date(BL_DateUtil.dateStringToLong(bean.getCreateTime()));
        this.updateBy = BL_StringUtil.getLongFromString(bean.getUpdateUser());
        this.updateDate = new Date(BL_DateUtil.dateStringToLong(bean.getUpdateTime()));
        this.defaultAnswer = bean.getDefaultAnswer();
        this.isDeleted = BL_StringUtil.getLongFromString(bean.getIsDeleted());
        this.reportTemplateDetailId = bean.getReportTemplateDetailId();
        // Status and tenant are copied as plain strings. The tenant column for this table is named
        // TENANTID.
        this.status = bean.getStatus();
        this.tenantId = bean.getTenantId();
    }

    public void setCheckBy(Long checkBy) {
        this.checkBy = checkBy;
    }

    public void setCheckPlanDetailId(long checkPlanDetailId) {
        this.checkPlanDetailId = checkPlanDetailId;
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setDefaultAnswer(String defaultAnswer) {
        this.defaultAnswer = defaultAnswer;
    }

    public void setIsDeleted(long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setReportTemplateDetailId(String reportTemplateDetailId) {
        this.reportTemplateDetailId = reportTemplateDetailId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
