/*
 * Fetches salary records for one activity from the ApiServiceComm Retrofit service, which is
 * obtained from the repository manager at call time. onDestroy clears the field-injected Gson and
 * Application after the base cleanup.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.SalaryModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaSalaryPojo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SalaryDetailModel extends BaseModel implements SalaryModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SalaryDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map is forwarded unchanged to getSalaryInfo. The records come back in an
     * AL_NormalListResult page inside the result, so callers unwrap two levels to reach the list.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaSalaryPojo>>> getSalaryInfo(Map<String, String> headMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getSalaryInfo(headMap);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
