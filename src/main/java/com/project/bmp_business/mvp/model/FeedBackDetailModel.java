/*
 * Loads one feedback record by id and saves feedback, both through the AL_Service Retrofit
 * interface obtained from the repository manager. Each method forwards its argument and returns
 * the Observable from the service call.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.FeedBackModel;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FeedBackDetailModel
        extends BaseModel
        implements FeedBackModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public FeedBackDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_FeedBackPojo>> getFeedBackData(String id) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getFeedBackData(id);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> saveFeedBackData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveFeedBackData(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
