/*
 * Activity-scoped model that Dagger can inject. It reuses every call of ApplyFormDetailModelComm
 * and adds device removal, form save and the Ssc form-detail fetch, each a direct pass-through to
 * ApiServiceComm.
 */
package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ApplyFormDetailModel2;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.network.pojo.ApplyFormDetailBeanSsc;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyFormDetailModelSsc extends ApplyFormDetailModelComm implements ApplyFormDetailModel2 {

    @Inject
    public ApplyFormDetailModelSsc(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    @Override
    public Observable<AL_NormalPojoResult> removeDeviceInfo(Map<String, String> headerMap, String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).removeDeviceInfo(headerMap, deviceId);
    }


    @Override
    public Observable<AL_NormalPojoResult> saveApplyFormData(Map<String, String> headerMap, RequestBody requestBody, boolean isSubmit) {
        // isSubmit is forwarded unchanged; this model does not read it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyFormData(headerMap, requestBody, isSubmit);
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBeanSsc>> getApplyFormDetail(String applyFormId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormDetailSsc(applyFormId);
    }
}
