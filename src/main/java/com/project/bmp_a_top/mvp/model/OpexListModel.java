/*
 * Activity-scoped model behind the opex list screens. Each of its three queries passes the
 * caller's map to the matching ApiServiceTop endpoint and returns that Observable of an
 * AL_NormalListResult of AL_OpexPojo unchanged, so the queries differ only in which endpoint they
 * call. Gson and Application are injected into fields and cleared in onDestroy.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.OpexListModel2;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class OpexListModel extends BaseModel implements OpexListModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public OpexListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListDataAuditHas(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getOpexListDataAuditHas(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListDataAuditWait(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getOpexListDataAuditWait(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListMyself(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getOpexListMyself(map);
    }
}
