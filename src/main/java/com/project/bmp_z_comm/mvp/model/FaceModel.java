/*
 * Model for submitting edited user information. Its one request method forwards a RequestBody
 * built by the caller to ApiServiceComm.submitUserInfoEdit and returns the Observable.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.UserInfoEditModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FaceModel extends BaseModel implements UserInfoEditModel {

    @Inject
    Gson gson;
    @Inject
    Application application;


    /**
     * This is injected alongside Gson and Application, but onDestroy clears only those two, so
     * this reference stays set.
     */
    @Inject
    FacePagePojo facePagePojo;

    @Inject
    public FaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }



    /**
     * 提交用户信息
     */
    @Override
    public Observable<AL_NormalPojoResult> submitUserInfoEdit(RequestBody faceInfoParams) {
        // The caller builds the body and it is sent unchanged, with no encoding here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitUserInfoEdit(faceInfoParams);
    }



}
