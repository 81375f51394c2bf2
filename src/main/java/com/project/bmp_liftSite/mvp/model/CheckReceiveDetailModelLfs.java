/*
 * Acts as the activity-scoped model for the acceptance task detail screen. It turns calls into
 * ApiServiceLfs requests through the repository manager inherited from BaseModel. The injected
 * Gson and Application are dropped in onDestroy.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_liftSite.data.ApplyFormDetailModel2;
import com.project.bmp_liftSite.network.ApiServiceLfs;
import com.project.bmp_liftSite.network.pojo.ApplyFormDetailBeanLfs;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * <p>
 * 描述：验收任务详情 model
 */
@ActivityScope
public class CheckReceiveDetailModelLfs extends BaseModel
        implements ApplyFormDetailModel2 {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public CheckReceiveDetailModelLfs(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<AL_NormalPojoResult> removeApplyFormDevice(Object pojo) {
        // BL_NetUtil serializes the given object into a JSON request body, which goes to the
        // checkReceiveSubmit endpoint, so the caller's object decides which fields are submitted.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).checkReceiveSubmit(BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared so the model
        // holds neither after it is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBeanLfs>>
    queryApplyFormDetail(String id, String flag) {
        // Uses the same apply-form detail endpoint as ApplyFormDetailModelLfs, keyed by id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).getApplyFormDetail(id);
    }

}
