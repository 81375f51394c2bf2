/*
 * Activity-scoped model for the check-receive detail screen that turns ApplyFormModel calls into
 * requests on the ApiServiceComm Retrofit service, obtained from the repository manager at each
 * call. Each method builds its request and returns the Observable untouched, leaving subscription
 * and threading to the caller. Object payloads pass through BL_NetUtil.objToJsonBody and map
 * payloads through BL_NetUtil.mapToJsonBody before sending. gson and application are injected
 * after construction and cleared in onDestroy.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_factoryCar.contract.ApplyFormModel;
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
public class CheckReceiveDetailModelFc extends BaseModel implements ApplyFormModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckReceiveDetailModelFc(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends the pojo to checkReceiveSubmit; updateApplyForm differs only in posting to
     * checkReceiveSubmitAp.
     */
    @Override
    public Observable<AL_NormalPojoResult> saveApplyForm(Object pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSubmit(BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String applyId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormDetail(applyId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> optionMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateList(optionMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getTemplateSceneList(String dictType) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getTemplateSceneList(dictType);
    }

    /**
     * The parent's cleanup runs first. Afterwards gson and application are null, so nothing should
     * use them once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Calls terminateApplyDevice: optionMap is passed through as it is, while map is turned into
     * the request body.
     */
    @Override
    public Observable<AL_NormalPojoResult> submitApplyForm(Map<String, String> optionMap,Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).terminateApplyDevice(optionMap,BL_NetUtil.mapToJsonBody(map));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateApplyForm(Object pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSubmitAp(BL_NetUtil.objToJsonBody(pojo));
    }
}
