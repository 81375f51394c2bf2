/*
 * Serializable bean that carries a report instance id, a template id and a report name for one
 * child system, set and read through plain accessors.
 */
package com.project.bmp_liftNormal.pojo;

import java.io.Serializable;

/**
 * 子系统实体类
 */

public class TempChildSystemPojo implements Serializable {
    /**
     * All three fields start as null, so their getters return null until they are set.
     */
    private String reportSceneId;  //报告实例id---根据后台接口接口返回name属性的值，给报告实例id赋值
    private String reportTemplateId;  //模板id---根据后台接口接口返回相关性modelId属性的值，给模板id赋值
    private String reportTemplateName;  //报告类型---报告名称

    public TempChildSystemPojo() {
    }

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
