/*
 * Submits, loads, cancels and saves check-receive apply forms through the ApiServiceComm Retrofit
 * interface from the repository manager. Object payloads are converted with
 * BL_NetUtil.objToJsonBody. Map payloads are converted with mapToJsonBody, except in
 * queryApplyRecords, which uses mapToFormBody. Each method returns the service Observable
 * unchanged, so the caller subscribes and handles errors.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.ApplyFormModel2;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CheckReceiveDetailModel extends BaseModel implements ApplyFormModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckReceiveDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitApplyForm(Object data) {
        // Any object is accepted and converted by objToJsonBody, so its shape is not checked at
        // compile time.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSubmitNew(BL_NetUtil.objToJsonBody(data));
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String formId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormDetail(formId);
    }

    @Override
    public Observable<AL_NormalPojoResult> cancelApply(Object data) {
        // cancelApply converts its object the same way but sends it to checkReceiveSubmit, a
        // different service method from the one submitApplyForm uses.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSubmit(BL_NetUtil.objToJsonBody(data));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyForm(Map<String, String> idMap, Map<String, String> map) {
        // The form is saved through terminateApplyDevice; idMap is passed as given, and only the
        // second map becomes the body.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).terminateApplyDevice(idMap, BL_NetUtil.mapToJsonBody(map));
    }

    @Override
    public Observable<AL_NormalPojoResult> queryApplyRecords(Map<String, String> map) {
        // Unlike the other map calls here, this map is sent as a form body, and the service method
        // it calls is named for setting a company name rather than for a record query.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSetScDeviceUseCompanyName(BL_NetUtil.mapToFormBody(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
