/*
 * Carries one reform application row for a choosable list: identifiers, tenant and company names,
 * device counts, dates and a follow remark, all held as strings. Through IChooseData it exposes a
 * code, a name and chosen and enabled flags. The code is the application number and the name is
 * always empty, so anything that identifies or labels an entry through that interface sees only
 * the application number. The chosen and enabled flags are plain state with no link to any other
 * field.
 */
package com.project.bmp_z_comm.pojo.applyReform;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 改造商户提报的申请实体数据
 */
public class ApplyReformListApplyPojo extends AL_BasePojo implements IChooseData {

    /**
     * 申请编号
     */
    private String checkDocId;
    /**
     * 巡检编号
     */
    private String checkNo;
    /**
     * 提报机终
     */
    private String acceptBy;
    /**
     * 品牌终端
     */
    private String tenantName;
    /**
     * 使用单位
     */
    private String useCompany;
    /**
     * 申请类型
     */
    private String checkType;
    /**
     * 巡检报修台数
     */
    private String reportRepairNum;
    /**
     * 待改造台数
     */
    private String reformNum;
    /**
     * 区域编码
     */
    private String area;
    /**
     * 申请日期
     */
    private String orderCheckDate;
    /**
     * 已等待天数
     */
    private String waitDayNum;

    /**
     * Starts true, so a new row is enabled until setEnabled turns it off; no other field or method
     * changes it.
     */
    private boolean enabled = true;
    /**
     * Selection state for IChooseData; starts unselected and changes only through setChoose.
     */
    private boolean choose = false;
    /**
     * 跟进说明
     */
    private String followRemark;

    /**
     * Always returns an empty string, whatever the field values are.
     */
    @Override
    public String getName() {
        return "";
    }

    public String getAcceptBy() {
        return this.acceptBy;
    }

    public String getArea() {
        return this.area;
    }

    public String getCheckDocId() {
        return this.checkDocId;
    }

    public String getCheckNo() {
        return this.checkNo;
    }

    public String getCheckType() {
        return this.checkType;
    }

    /**
     * Builds the code from checkDocId passed through LbStrUtil.toValidStr, so two rows with the
     * same application number report the same code.
     */
    @Override
    public String getCode() {
        return LbStrUtil.toValidStr(getCheckDocId());
    }

    public String getFollowRemark() {
        return this.followRemark;
    }

    public String getOrderCheckDate() {
        return this.orderCheckDate;
    }

    /**
     * Counts such as this one, reportRepairNum and waitDayNum are kept as strings; nothing here
     * parses or validates them, so a non-numeric value passes through unchanged.
     */
    public String getReformNum() {
        return this.reformNum;
    }

    public String getReportRepairNum() {
        return this.reportRepairNum;
    }

    public String getTenantName() {
        return this.tenantName;
    }

    public String getUseCompany() {
        return this.useCompany;
    }

    public String getWaitDayNum() {
        return this.waitDayNum;
    }

    @Override
    public boolean isChoose() {
        return this.choose;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setAcceptBy(String str) {
        this.acceptBy = str;
    }

    public void setArea(String str) {
        this.area = str;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckNo(String str) {
        this.checkNo = str;
    }

    public void setCheckType(String str) {
        this.checkType = str;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFollowRemark(String str) {
        this.followRemark = str;
    }

    public void setOrderCheckDate(String str) {
        this.orderCheckDate = str;
    }

    public void setReformNum(String str) {
        this.reformNum = str;
    }

    public void setReportRepairNum(String reportRepairNum) {
        this.reportRepairNum = reportRepairNum;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUseCompany(String str) {
        this.useCompany = str;
    }

    public void setWaitDayNum(String str) {
        this.waitDayNum = str;
    }
}
