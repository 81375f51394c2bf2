/*
 * Holds one row of TB_CHECK_RISK_KIND_CONFIG, keyed by checkRiskKindConfigId through BL_Id, with
 * every other field annotated by its column name. It ties an item id, a report template id and a
 * template detail id to a severity, a probability level and a config value. Those three are kept
 * as strings, with no parsing or range check here. Getters and setters pass values straight
 * through.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 检查报告-风险等级配置
 */

@BL_Table(name = "TB_CHECK_RISK_KIND_CONFIG")
public class LaCheckRiskKindConfig extends AL_BasePojo {

    /**
     * The id and the three reference ids are boxed Longs, so unset ones read back as null; callers
     * that unbox them must expect that.
     */
    @BL_Column(name = "CHECK_RISK_KIND_CONFIG_ID")
    @BL_Id
    private Long checkRiskKindConfigId;

    @BL_Column(name = "CONFIG_VALUE")
    private String configValue;

    @BL_Column(name = "ITEM_ID")
    private Long itemId;

    @BL_Column(name = "PROBABILITY_LEVEL")
    private String probabilityLevel;

    @BL_Column(name = "REPORT_TEMPLATE_DETAIL_ID")
    private Long reportTemplateDetailId;

    @BL_Column(name = "REPORT_TEMPLATE_ID")
    private Long reportTemplateId;

    /**
     * Severity and probabilityLevel are stored as free strings; nothing in this class limits them
     * to a set of levels.
     */
    @BL_Column(name = "SEVERITY")
    private String severity;

    public LaCheckRiskKindConfig() {
    }

    public Long getCheckRiskKindConfigId() {
        return checkRiskKindConfigId;
    }

    public String getConfigValue() {
        return configValue;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getProbabilityLevel() {
        return probabilityLevel;
    }

    public Long getReportTemplateDetailId() {
        return reportTemplateDetailId;
    }

    public Long getReportTemplateId() {
        return reportTemplateId;
    }

    public String getSeverity() {
        return severity;
    }

    public void setCheckRiskKindConfigId(Long checkRiskKindConfigId) {
        this.checkRiskKindConfigId = checkRiskKindConfigId;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setProbabilityLevel(String probabilityLevel) {
        this.probabilityLevel = probabilityLevel;
    }

    public void setReportTemplateDetailId(Long reportTemplateDetailId) {
        this.reportTemplateDetailId = reportTemplateDetailId;
    }

    public void setReportTemplateId(Long reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }
}
