/*
 * Forwards accept-form list queries to three ApiServiceComm endpoints. Each takes the caller's map
 * unchanged and returns a paged result wrapper of AL_AcceptFormListBean. Apart from the injected
 * fields, which onDestroy clears, it keeps no state, so each call is independent of the others.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.AcceptFormListModel2;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AcceptFormListModel extends BaseModel implements AcceptFormListModel2 {
    @Inject
    com.google.gson.Gson gson;
    @Inject
    Application mApplication;

    /**
     * The repository manager arrives through the constructor; gson and mApplication are injected
     * into the fields afterwards.
     */
    @Inject
    public AcceptFormListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>> getAcceptFormListData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAcceptFormListData(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>> getAcceptFormListDataAcceptHas(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAcceptFormListDataAcceptHas(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>> getAcceptFormListDataAcceptWait(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAcceptFormListDataAcceptWait(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected Gson and Application references once the base cleanup has run.
        this.gson = null;
        this.mApplication = null;
    }
}
