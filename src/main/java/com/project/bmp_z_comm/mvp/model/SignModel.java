/*
 * User and sign-in requests for one activity. Each request method fetches the ApiServiceComm
 * Retrofit service from the repository manager and returns its Observable. getUserInfo sends no
 * arguments, saveSignInfo and updateUserInfo forward a RequestBody built by the caller, and
 * refreshBwlAfterSign sends a plan id with a type string. onDestroy clears the injected Gson and
 * Application after the base cleanup.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.UserInfoModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * ================================================
 * Description:签到相关
 */
@ActivityScope
public class SignModel extends BaseModel implements UserInfoModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SignModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no arguments and returns the user record as an AL_UserPojo inside the result.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_UserPojo>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> refreshBwlAfterSign(String checkPlanId, String busType) {
        // checkPlanId and busType are forwarded unchanged, in that order.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).refreshBwlAfterSign(checkPlanId, busType);
    }

    /**
     * The caller-built body is forwarded unchanged to saveSignInfo, and the result has no typed
     * payload.
     */
    @Override
    public Observable<AL_NormalPojoResult> saveSignInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveSignInfo(body);
    }

    /**
     * Same pattern as saveSignInfo, but the body is sent to updateUserInfo.
     */
    @Override
    public Observable<AL_NormalPojoResult> updateUserInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateUserInfo(body);
    }
}
