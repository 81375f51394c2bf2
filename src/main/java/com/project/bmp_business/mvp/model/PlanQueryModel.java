/*
 * Gives a fragment-scoped presenter Observables for plan queries. Each one forwards the caller's
 * arguments unchanged to ApiServiceComm. The calls cover the persons on a plan, a plan's apply
 * forms, check tasks and detail list, and identities looked up by an id. onDestroy lets the base
 * class tear down first and then drops the injected references.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.PlanDetailModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PlanQueryModel extends BaseModel implements PlanDetailModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PlanQueryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaPlanPersonPojo>>> loadPlanPersons(Map<String, String> paramsMap) {
        // Keys in paramsMap are neither checked nor added here. Whatever map the caller builds is
        // sent as it is.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getPlanList(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getPlanDetailApplyForm(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getPlanDetailApplyForm(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getPlanDetailCheckTask(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getPlanDetailCheckTask(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getPlanDetailList(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getPlanDetailList(paramsMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The single id goes to getUserIdentityByDeptId unchanged. Unlike the other calls in this
     * class, it takes no parameter map.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>> getIdentityList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getUserIdentityByDeptId(id);
    }
}
