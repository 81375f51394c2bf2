/*
 * Activity-scoped model for QR codes. It looks up the binding for a uuid through AL_Service and
 * sends an authorisation request through ApiServiceComm. Both calls forward their arguments
 * unchanged.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.QrcodeModel2;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_QrcodeUuidBindPojo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class QrcodeModel extends BaseModel implements QrcodeModel2 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public QrcodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_QrcodeUuidBindPojo>> getQrcodeUuidBind(String uuid) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getQrcodeUuidBind(uuid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> qrcodeAuthorize(String digest, RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .qrcodeAuthorize(digest, params);
    }
}
