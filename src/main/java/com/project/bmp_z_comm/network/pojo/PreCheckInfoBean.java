/*
 * Holds what is fetched before a check begins: the plan id, the chosen report template and the
 * keys of appendices that may be chosen. Appendix choice is offered only when the template's
 * optional-appendix flag is 1 and the key list is non-empty; only then does getAppendixList query
 * the dictionary store. Check-group questions go straight to CheckUtil with the current template.
 */
package com.project.bmp_z_comm.network.pojo;

import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 检测开始前下载的各种接口信息
 */
public class PreCheckInfoBean implements Serializable {
    //检测项目信息
    private String checkPlanId;
    //检测可选择模板的信息
    private AL_ReportTemplatePojo checkReportTemplate;
    //可选类型附录信息的keys
    private List<String> optionalAppendixes = new ArrayList<>();

    //获取可选择的附录列表
    public List<AL_DictDataPojo> getAppendixList(String blindText) {
        List<AL_DictDataPojo> resultList = new ArrayList<>();
        // Returns the empty list built just above when appendix choice is closed.
        if (!isAppendixChooseOpen()) {
            return resultList;
        }
        // Looks up appendix_type dictionary entries limited to the stored keys, passing blindText
        // through unchanged.
        resultList = AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("appendix_type", getOptionalAppendixes(), blindText);
        return resultList;
    }

    //获取检测项目分组列表及信息
    public List<AL_DictDataPojo> getCheckGroupList() {
        return CheckUtil.getCheckGroupList(getCheckReportTemplate());
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public AL_ReportTemplatePojo getCheckReportTemplate() {
        return checkReportTemplate;
    }

    public List<String> getOptionalAppendixes() {
        if (optionalAppendixes == null) {
            optionalAppendixes = new ArrayList<>();
        }
        return optionalAppendixes;
    }

    //判断是否可选择附录列表
    public boolean isAppendixChooseOpen() {
        //可选择附录开关未开启
        if (getCheckReportTemplate() == null || getCheckReportTemplate().getIsOptionalAppendix() == null || getCheckReportTemplate().getIsOptionalAppendix() != 1) {
            return false;
        }
        //可选择附录的keys为空
        if (getOptionalAppendixes().isEmpty()) {
            return false;
        }
        // Reached only when the flag equals 1 and at least one key is stored; flag 1 with no keys
        // returns false above, so getAppendixList yields an empty list.
        return true;
    }

    public boolean isCheckGroupOpen() {
        return CheckUtil.isCheckGroupOpen(getCheckReportTemplate());
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCheckReportTemplate(AL_ReportTemplatePojo checkReportTemplate) {
        this.checkReportTemplate = checkReportTemplate;
    }
    //补充可选类型附录信息的keys
    public void setOptionalAppendixes(List<String> optionalAppendixes) {
        getOptionalAppendixes().clear();
        getOptionalAppendixes().addAll(optionalAppendixes == null ? new ArrayList<>() : optionalAppendixes);
    }
}
