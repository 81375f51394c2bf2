/*
 * Loads the two check-receive lists, received and waiting, through ApiServiceComm from the
 * repository manager. Each method passes the caller's parameter map through unchanged and returns
 * the service Observable without adding operators. The model keeps no data between calls.
 * onDestroy clears the two injected fields after the base teardown.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.ReceiveListModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CheckReceiveListModel extends BaseModel implements ReceiveListModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckReceiveListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckReceiveListDataReceiveHas(Map<String, String> mapParams) {
        // Paging and filter keys come entirely from the caller's map, and none are added or
        // checked here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReceiveListDataReceiveHas(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckReceiveListDataReceiveWait(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReceiveListDataReceiveWait(mapParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared only after super.onDestroy runs, so the base class still sees
        // them during its own teardown.
        this.gson = null;
        this.application = null;
    }
}
