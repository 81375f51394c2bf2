/*
 * Activity-scoped model for apply reform and follow data. It fetches the follow list, attachment
 * files and reform info, and posts deliver and follow-save requests, each through one direct call
 * on ApiServiceComm whose Observable is returned unchanged. Gson and Application are injected into
 * fields after construction and cleared in onDestroy.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.ApplyReformModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.network.pojo.ApplyReformDetailBean;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyReformDetailModel extends BaseModel implements ApplyReformModel {

    /**
     * Dagger fills these after the constructor returns, so they are still null inside it;
     * onDestroy sets them back to null.
     */
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public ApplyReformDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the injected references are dropped so the model no
        // longer holds the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }



    @Override
    public Observable<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>> getApplyFollowListData(String applyId, Map<String, String> headerMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFollowListData(applyId, headerMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String objectId, String reformOrFollow) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getFileList(reformOrFollow, objectId);
    }



    @Override
    public Observable<AL_NormalPojoResult<ApplyReformDetailBean>> getApplyReformInfo(String applyId, Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyReformInfo(applyId, queryMap);
    }


    @Override
    public Observable<AL_NormalPojoResult> deliverApplyReform(Map<String, String> headerMap, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deliverApplyReform(headerMap, requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyFollow(String applyId, Map<String, String> headerMap, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyFollow(applyId, headerMap, requestBody);
    }

}
