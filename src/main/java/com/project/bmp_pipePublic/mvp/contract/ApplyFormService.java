/*
 * Declares the Rx calls for the apply-form screen, on top of ApplyFormRepository: loading the
 * template catalog for a classes id, listing report templates by query parameters, fetching one
 * application's detail, and saving form data as a request body. Each call returns an Observable
 * that emits a normal result wrapper.
 */
package com.project.bmp_pipePublic.mvp.contract;

import com.project.bmp_pipePublic.network.pojo.ApplyFormDetailBeanPpp;
import com.project.bmp_z_comm.contract.ApplyFormRepository;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyFormService extends ApplyFormRepository {

    /**
     * 获取报告模板目录
     */
    Observable<AL_NormalPojoResult<List<AL_TemplateCatalogPojo>>> getTemplateCatalogList(String classesId);

    /**
     * @description: 获取报告模板列表
     */
    Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> params);

    /**
     * @description: 获取申请单详情
     */
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanPpp>> getApplyFormDetail(String applicationId);

    /**
     * @description: 保存申请单数据
     */
    Observable<AL_NormalPojoResult> saveApplyFormData(Map<String, String> params, RequestBody jsonString, boolean isfinishApp);
}
