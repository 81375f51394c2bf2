/*
 * Activity-scoped model for punch records. It fetches the records between two dates and saves a
 * new record, both through AL_Service. Each method returns the service Observable without adding
 * threading or error handling.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.PunchModel2;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PunchModel extends BaseModel implements PunchModel2 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PunchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_PunchPojo>>> getPunchListData(String startDate, String endDate) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getPunchListData(startDate, endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The caller builds the body. The result wraps a String payload rather than a typed object.
     */
    @Override
    public Observable<AL_NormalPojoResult<String>> savePunchData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .savePunchData(params);
    }
}
