/*
 * Backs the main activity with four requests: fetching system publish notices, marking one as
 * read, checking invoice-apply permission, and listing user credentials. Each calls the matching
 * ApiServiceComm method on the Retrofit interface from the repository manager and returns its
 * Observable. No state is kept between calls.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.SystemInfoModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaPublishInformPojo;
import com.project.zz_applibrary.pojo.LaUserCredentialPojo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MainModel
        extends BaseModel
        implements SystemInfoModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaPublishInformPojo>>> getSystemPublishInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getSystemPublishInfo();
    }

    @Override
    public Observable<AL_NormalPojoResult> readSystemPublishInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).readSystemPublishInfo(id);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> getInvoiceApplyPermission() {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceApplyPermission();
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaUserCredentialPojo>>> getUserPositionExpire() {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserPositionExpire();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
