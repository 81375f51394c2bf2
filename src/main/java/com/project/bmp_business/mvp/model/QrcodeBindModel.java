/*
 * Activity-scoped model with a single network call. deleteFeedBackData turns its string map into a
 * JSON request body and posts it to the saveQrcodeUuidBind endpoint of AL_Service.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.FeedBackDeleteModel;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class QrcodeBindModel extends BaseModel implements FeedBackDeleteModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public QrcodeBindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteFeedBackData(Map<String, String> params) {
        // The JSON body is built here, so callers pass plain key-value pairs instead of a
        // RequestBody.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .saveQrcodeUuidBind(BL_NetUtil.mapToJsonBody(params));
    }
}
