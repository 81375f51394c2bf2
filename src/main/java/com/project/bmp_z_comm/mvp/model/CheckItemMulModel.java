/*
 * Activity-scoped DetailCheckModel with a single network call, updateDetailCheckBy, forwarded
 * straight to ApiServiceComm; the injected Gson and Application are only held and then set to null
 * in onDestroy.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DetailCheckModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CheckItemMulModel extends BaseModel implements DetailCheckModel {

    /**
     * Set by Dagger after construction, not through the constructor.
     */
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public CheckItemMulModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first; after it, gson and application are null, so any later
        // dereference throws NullPointerException.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }



    @Override
    public Observable<AL_NormalPojoResult> updateDetailCheckBy(String checkPlanDetailId, String checkBy) {
        // Uses the same endpoint as CheckSceneDetailModel, with checkPlanDetailId as the first
        // argument. checkBy is passed as a ready string.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDetailCheckBy(checkPlanDetailId, checkBy);
    }
}
