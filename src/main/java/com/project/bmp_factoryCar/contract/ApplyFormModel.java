/*
 * Declares the asynchronous data calls behind the apply-form screens: saving, reading, updating
 * and submitting a form, plus looking up report templates and check scenes.
 */
package com.project.bmp_factoryCar.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Every call returns an Observable, so nothing runs until it is subscribed.
 */
public interface ApplyFormModel extends IModel {

    // 保存申请单
    Observable<AL_NormalPojoResult> saveApplyForm(Object itemData);

    /**
     * 获取申请单详情
     */
    Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String itemId);

    /**
     * 更新申请单
     */
    Observable<AL_NormalPojoResult> updateApplyForm(Object params);

    /**
     * 提交申请单
     */
    Observable<AL_NormalPojoResult> submitApplyForm(Map<String, String> paramMap, Map<String, String> deviceTypeNumMap);

    /**
     * 查询检查报告模板
     */
    Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> params);

    /**
     * 查询检查场景
     */
    Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getTemplateSceneList(String tenantId);
}
