/*
 * Data layer for the apply-form detail screen. Each method asks the inherited repository manager
 * for a Retrofit service interface and returns that service's Observable unchanged. The form
 * detail comes from ApiServicePpp, while template catalogs, report templates and saving use
 * ApiServiceComm. Gson and Application are field-injected after construction and cleared in
 * onDestroy.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_pipePublic.mvp.contract.ApplyFormService;
import com.project.bmp_pipePublic.network.ApiServicePpp;
import com.project.bmp_pipePublic.network.pojo.ApplyFormDetailBeanPpp;
import com.project.bmp_z_comm.mvp.model.ApplyFormDetailModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyFormDetailModelPpp extends ApplyFormDetailModelComm implements ApplyFormService {
    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ApplyFormDetailModelPpp(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBeanPpp>> getApplyFormDetail(String bizId) {
        // bizId is passed through unchanged; threading, errors and subscription are left to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ApiServicePpp.class).getApplyFormDetail(bizId);
    }

    /**
     * 获取委托单相关的巡检配置信息
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_TemplateCatalogPojo>>> getTemplateCatalogList(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getTemplateCatalogList(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateList(params);
    }

    /**
     * 保存委托单数据
     */
    @Override
    public Observable<AL_NormalPojoResult> saveApplyFormData(Map<String, String> params, RequestBody file, boolean type) {
        // The params map, file body and type flag go to the service as given, with no checks here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyFormData(params,file,type);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are dropped, so both
        // fields are null after this call.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
