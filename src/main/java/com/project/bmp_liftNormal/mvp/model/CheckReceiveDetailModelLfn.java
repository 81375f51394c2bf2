/*
 * Thin network model for the check-receive detail screen. Each ApplyFormApi method fetches the
 * ApiServiceComm Retrofit service from the inherited repository manager and returns its Observable
 * unchanged, so no request runs until a caller subscribes. The only work done here is encoding
 * arguments: a Map becomes a form body or a JSON body, an arbitrary object becomes a JSON body,
 * and string ids and plain maps pass straight through. Errors and threading are left to the
 * caller.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_liftNormal.contract.ApplyFormApi;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CheckReceiveDetailModelLfn extends BaseModel implements ApplyFormApi {
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * The repository manager arrives by constructor injection; the Gson and Application fields are
     * filled after construction.
     */
    @Inject
    public CheckReceiveDetailModelLfn(IRepositoryManager repositoryManager) {
        super(repositoryManager); 
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateList(params);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitApplyForm(Map<String, String> params) {
        // Sent as a form-encoded body to checkReceiveSetScDeviceUseCompanyName, not as JSON.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSetScDeviceUseCompanyName(BL_NetUtil.mapToFormBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateApplyForm(Object applyForm) {
        // Uses the same JSON encoding as saveApplyForm; the two differ only in the service method
        // they call, which is checkReceiveSubmitAp here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSubmitAp(BL_NetUtil.objToJsonBody(applyForm));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyForm(Object applyForm) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSubmit(BL_NetUtil.objToJsonBody(applyForm));
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String applyFormId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormDetail(applyFormId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getTemplateSceneList(String sceneModule) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getTemplateSceneList(sceneModule);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateApplyFormStatus(Map<String, String> headers, Map<String, String> bodyMap) {
        // headers is passed unchanged as the first argument. Only bodyMap is turned into a JSON
        // body.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).terminateApplyDevice(headers, BL_NetUtil.mapToJsonBody(bodyMap));
    }

    @Override
    public void onDestroy() {
        // Nulls the injected references after the base cleanup so this model no longer holds the
        // Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
