/*
 * Activity-scoped model for the user card. It uploads a file, loads the current user and submits
 * profile edits. Uploads go to ApiServiceComm and the two user calls go to AL_Service, each
 * forwarding its argument and returning the service Observable.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.UserInfoModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

@ActivityScope
public class UserCardModel extends BaseModel implements UserInfoModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public UserCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<LaAttachmentPojo>> doFileUploadWithResult(@PartMap Map<String, RequestBody> partMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .doFileUploadWithResult(partMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_UserPojo>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getUserInfo();
    }

    @Override
    public Observable<AL_NormalPojoResult> submitUserInfoEdit(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .submitUserInfoEdit(params);
    }
}
