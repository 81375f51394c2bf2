/*
 * Holds one row of TB_DYNAMIC_PARAM_VALUE: a paramValue string stored under a paramCode and a
 * checkLogId, plus status and audit columns. No field is marked as the id. Every field starts null
 * except isSubmit, which starts at 1. isSubmit() reads that Integer as a boolean and treats
 * anything other than 0 as submitted.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

@BL_Table(name = "TB_DYNAMIC_PARAM_VALUE")
public class AL_DynamicParamValuePojo implements Serializable {

    /**
     * id carries a column name but, unlike the id fields of the other entities here, no id
     * annotation.
     */
    @BL_Column(name = "ID")
    private Long id;

    /**
     * PARAM_CODE is also a column of TB_DYNAMIC_PARAM_ITEM, so the code string is the shared field
     * between a value and its item definition.
     */
    @BL_Column(name = "PARAM_CODE")
    private String paramCode;

    @BL_Column(name = "PARAM_VALUE")
    private String paramValue;

    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId;

    @BL_Column(name = "STATUS")
    private String status;

    @BL_Column(name = "IS_DELETED")
    private String isDeleted;

    @BL_Column(name = "TENANT_ID")
    private String tenantId;

    @BL_Column(name = "CREATE_DEPT")
    private String createDept;

    @BL_Column(name = "CREATE_USER")
    private String createUser;

    @BL_Column(name = "CREATE_TIME")
    private String createTime;

    @BL_Column(name = "UPDATE_USER")
    private String updateUser;

    @BL_Column(name = "UPDATE_TIME")
    private String updateTime;

    /**
     * Starts at 1, so a freshly built value counts as submitted unless setIsSubmit(0) is called.
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    public String getCheckLogId() {
        return checkLogId;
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

    public Long getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * May return null after setIsSubmit(null); isSubmit() below handles that case.
     */
    public Integer getIsSubmit() {
        return isSubmit;
    }

    /**
     * Checking for null first avoids unboxing a null Integer. The results are: null gives true, 0
     * gives false, and 1 or 7 give true.
     */
    public boolean isSubmit(){
        return getIsSubmit() == null || getIsSubmit() != 0;
    }

    public String getParamCode() {
        return paramCode;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
