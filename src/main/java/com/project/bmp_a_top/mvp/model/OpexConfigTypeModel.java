/*
 * Activity-scoped model that fetches the opex configuration list. getOpexConfigList forwards the
 * caller's map to ApiServiceTop.getOpexConfigListData and returns its Observable unchanged. Gson
 * and Application are injected into fields after construction and released in onDestroy, after the
 * base teardown.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.OpexConfigModel;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class OpexConfigTypeModel extends BaseModel implements OpexConfigModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public OpexConfigTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_OpexConfigPojo>>> getOpexConfigList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getOpexConfigListData(map);
    }
}
