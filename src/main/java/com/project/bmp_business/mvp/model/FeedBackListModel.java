/*
 * Fetches a paged list of feedback records for the feedback list screen. It forwards the caller's
 * parameter map to AL_Service's getFeedBackList and returns the Observable.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.FeedBackListModel2;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Activity scope means one instance per activity component.
 */
@ActivityScope
public class FeedBackListModel
        extends BaseModel
        implements FeedBackListModel2 {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public FeedBackListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_FeedBackPojo>>> getFeedBackList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getFeedBackList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
