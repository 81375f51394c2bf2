/*
 * Submits a new maintenance record by passing a ready-built request body to
 * ApiServiceMt.maintainAddSubmit and returning the Observable untouched. Dagger constructs it with
 * the repository manager and then sets gson and application, which onDestroy clears.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_maintain.contract.MaintainAddModel;
import com.project.bmp_maintain.network.ApiServiceMt;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class MtTaskAddModel extends BaseModel implements MaintainAddModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MtTaskAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * json must already be a complete RequestBody, since no encoding happens here; the raw
     * AL_NormalPojoResult type carries no payload type.
     */
    @Override
    public Observable<AL_NormalPojoResult> maintainAddSubmit(RequestBody json) {
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);
        return apiService.maintainAddSubmit(json);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
