/*
 * Holds one user's work plan: its time range, province and city, identity, department and role,
 * plus its audit state and an early-end remark. Through IChooseData it can appear in selection
 * lists, where it uses its id as the code, has an empty name, is always enabled and carries a
 * local choose flag. Whether the plan ended early is read from a non-blank remark rather than from
 * a separate flag.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 人员工作计划（日程：时间、区域、部门、角色，及其审核状态）
 */
public class AL_UserWorkPlanPojo implements Serializable, IChooseData {
    /**
     * Selection state kept on the object itself, exposed to IChooseData through isChoose and
     * setChoose.
     */
    private boolean choose = false;//是否选择

    /**
     * id has a getter but no setter, so it arrives only through deserialization or reflection.
     * getCode also reports it.
     */
    private String id = "";
    private String userId = "";//人员ID
    private String createUserName = "";//申请人
    private String identityId = "";//身份ID
    private String identityName = "";//身份名称
    private String deptId = "";//部门ID
    private String deptName = "";//部门名称
    private String roleId = "";//角色ID
    private String roleName = "";//角色名称
    private String provinceCode = "";//省编码
    private String provinceName = "";//省名称
    private String cityCode = "";//市编码
    private String cityName = "";//市名称
    /**
     * Both dates are kept as strings and never parsed in this class.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间
    /**
     * No method here maps auditResult to a state, so code that reads it compares the raw string
     * value.
     */
    private String auditResult = "";//审核状态：0，待审核；1，审核通过；2，审核驳回
    private String endEarlyRemark = "";//提前结束说明

    public String getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public String getEndEarlyRemark() {
        return endEarlyRemark;
    }

    /**
     * A plan ended early carries the remark given when it was ended.
     */
    public boolean isEndEarly() {
        return LbStrUtil.isNotBlank(endEarlyRemark);
    }

    public String getEndEarlyRemarkTips() {
        // Builds the label only for a plan that ended early. For example, the remark "rain" gives
        // "提前结束说明：rain". Any other plan gets an empty string.
        return isEndEarly() ? String.format("提前结束说明：%s", endEarlyRemark) : "";
    }

    @Override
    public String getCode() {
        // The plan id, passed through toValidStr, serves as the choice code.
        return LbStrUtil.toValidStr(id);
    }

    @Override
    public String getName() {
        // The name is always empty, so a list that shows IChooseData names shows nothing for a
        // plan.
        return "";
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public boolean isEnabled() {
        // Every plan can be chosen; this class has no disabled state.
        return true;
    }
}
