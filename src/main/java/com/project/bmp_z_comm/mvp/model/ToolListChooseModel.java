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
    public Observable<AL_NormalPojoResult<List<String>>> getToolItemNames(String itemType) {
        // getToolItemNames reaches getToolBoxNumList. itemType is forwarded as given, and a plain
        // list of strings comes back.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getToolBoxNumList(itemType);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getToolItemList(String numId, String checkStatus, Map<String, String> headerMap) {
        // numId and checkStatus are forwarded unchanged, and headerMap is passed separately.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getToolItemList(numId, checkStatus, headerMap);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> submitToolItemChoose(String userId, RequestBody body) {
        // userId and the caller-built body are sent together. Nothing is sent until subscription.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .submitToolItemChoose(userId, body);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateToolBoxNumId(String userId, String numName) {
        // userId and numName are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateToolBoxNumId(userId, numName);
    }
}
