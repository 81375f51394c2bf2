/*
 * Serves as the activity-scoped data source for the apply-form detail screen. Each method asks the
 * repository manager inherited from ApplyFormDetailModelComm for a Retrofit service interface and
 * forwards its arguments unchanged. Form reads and saves go through ApiServiceLfs, while saving
 * and removing a device go through ApiServiceComm. With Retrofit's RxJava adapter, no request is
 * sent until the returned Observable is subscribed.
 */
package com.project.bmp_liftSite.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftSite.data.ApplyFormApi;
import com.project.bmp_liftSite.network.ApiServiceLfs;
import com.project.bmp_liftSite.network.pojo.ApplyFormDetailBeanLfs;
import com.project.bmp_z_comm.mvp.model.ApplyFormDetailModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyFormDetailModelLfs extends ApplyFormDetailModelComm
        implements ApplyFormApi {

    @Inject
    public ApplyFormDetailModelLfs(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBeanLfs>>
        getApplyFormDetail(String applyFormId) {
        // The result is typed with the project-specific ApplyFormDetailBeanLfs payload.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).getApplyFormDetail(applyFormId);
    }

    @Override
    public Observable<AL_NormalPojoResult> removeDeviceInfo(Map<String, String> params, String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).removeDeviceInfo(params, deviceId);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyFormData(Map<String, String> params, RequestBody body, boolean isUpdate) {
        // The isUpdate flag is passed to the service as given; this class does not branch on it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).saveApplyFormData(params, body, isUpdate);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> saveDeviceInfo(Map<String, String> params, RequestBody body) {
        // Unlike removeDeviceInfo, this result carries a String payload.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveDeviceInfo(params, body);
    }

}
