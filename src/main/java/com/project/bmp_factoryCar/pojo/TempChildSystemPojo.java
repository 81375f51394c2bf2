/*
 * Serializable holder for three strings on a sub-system report template (scene id, template id,
 * template name), all starting as null, with one plain getter and setter per field.
 */
package com.project.bmp_factoryCar.pojo;

import java.io.Serializable;

/**
 * 模版辅助-整机-子系统相关业务实体类
 */
public class TempChildSystemPojo implements Serializable {

    // 0.基础信息-子系统
    private String reportSceneId;
    private String reportTemplateId;
    private String reportTemplateName;

    public String getReportSceneId() {
        return reportSceneId;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getReportTemplateName() {
        return reportTemplateName;
    }

    public void setReportSceneId(String reportSceneId) {
        this.reportSceneId = reportSceneId;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setReportTemplateName(String reportTemplateName) {
        this.reportTemplateName = reportTemplateName;
    }
}
