/*
 * Configuration record identified by errorApplyConfigId, with audit fields, data-type settings and
 * an audit role, usable as a picker item. No field has an initializer, so every getter returns
 * null until its setter runs, including the Long id. getPickerViewText is the only method that
 * does more than read a field: it shows configType passed through BL_StringUtil.toValidString,
 * while getConfigType returns the raw value.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class AL_OpexConfigPojo implements Serializable, IPickerViewData {

    /**
     * A boxed Long, so an absent id reads as null rather than 0.
     */
    private Long errorApplyConfigId;
    private String configType;
    private String errorDescribe;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String tenantId;
    private String isDeleted;
    /**
     * isRefreshReport and isDeleted are string flags; this class gives their values no meaning.
     */
    private String isRefreshReport;
    /**
     * dataType, selectDataType and dataInputType are three separate strings; nothing here checks
     * that they agree.
     */
    private String dataType;
    private String selectDataType;
    private String dataInputType;
    /**
     * updateSql is stored and returned as text; this class neither runs nor inspects it.
     */
    private String updateSql;
    private String auditRole;

    public String getAuditRole() {
        return auditRole;
    }

    public String getConfigType() {
        return configType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDataInputType() {
        return dataInputType;
    }

    public String getDataType() {
        return dataType;
    }

    public Long getErrorApplyConfigId() {
        return errorApplyConfigId;
    }

    public String getErrorDescribe() {
        return errorDescribe;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsRefreshReport() {
        return isRefreshReport;
    }

    /**
     * The picker shows only configType; other fields such as errorDescribe never reach the picker
     * text.
     */
    @Override
    public String getPickerViewText() {
        return BL_StringUtil.toValidString(configType);
    }

    public String getSelectDataType() {
        return selectDataType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateSql() {
        return updateSql;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAuditRole(String auditRole) {
        this.auditRole = auditRole;
    }

    /**
     * Changing configType also changes what getPickerViewText returns on its next call.
     */
    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDataInputType(String dataInputType) {
        this.dataInputType = dataInputType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setErrorApplyConfigId(Long errorApplyConfigId) {
        this.errorApplyConfigId = errorApplyConfigId;
    }

    public void setErrorDescribe(String errorDescribe) {
        this.errorDescribe = errorDescribe;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsRefreshReport(String isRefreshReport) {
        this.isRefreshReport = isRefreshReport;
    }

    public void setSelectDataType(String selectDataType) {
        this.selectDataType = selectDataType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateSql(String updateSql) {
        this.updateSql = updateSql;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
