/*
 * Activity-scoped DetailCheckRepository whose single call updates a check plan detail's checkBy
 * value through ApiServiceComm; apart from the interface it implements, it has the same fields,
 * teardown and call as CheckItemMulModel.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DetailCheckRepository;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CheckSceneDetailModel extends BaseModel implements DetailCheckRepository {

    /**
     * Held only for the model's life; Dagger fills them after construction.
     */
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public CheckSceneDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown comes first, then both injected fields are set to null, so later use
        // of them would throw NullPointerException.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<AL_NormalPojoResult> updateDetailCheckBy(String checkPlanDetailId, String checkBy) {
        // checkPlanDetailId and checkBy go unchanged to the same endpoint that CheckItemMulModel uses.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDetailCheckBy(checkPlanDetailId, checkBy);
    }
}
