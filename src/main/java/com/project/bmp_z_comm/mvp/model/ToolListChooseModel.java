package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.ToolBoxModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaToolItemPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ToolListChooseModel extends BaseModel implements ToolBoxModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ToolListChooseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<String>>> getToolItemNames(String tenantId) {
        // getToolItemNames reaches getToolBoxNumList. tenantId is forwarded as given, and a plain
        // list of strings comes back.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getToolBoxNumList(tenantId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getToolItemList(String checkLogId, String toolboxNo, Map<String, String> queryMap) {
        // checkLogId and toolboxNo are forwarded unchanged, and queryMap is passed separately.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getToolItemList(checkLogId, toolboxNo, queryMap);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> submitToolItemChoose(String checkLogId, RequestBody body) {
        // checkLogId and the caller-built body are sent together. Nothing is sent until subscription.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .submitToolItemChoose(checkLogId, body);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateToolBoxNumId(String checkLogId, String toolNumId) {
        // checkLogId and toolNumId are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateToolBoxNumId(checkLogId, toolNumId);
    }
}
