/*
 * Activity-scoped UserHatModel that reads and writes hat records through ApiServiceComm: it lists
 * them, looks one up by hat code, saves from a body the caller built and binds a hat code to a
 * user. None of the calls takes a header map, and each returns the service Observable without
 * changing it.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.UserHatModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.LaUserHatPojo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BlueDeviceModelHat extends BaseModel implements UserHatModel {

    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public BlueDeviceModelHat(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaUserHatPojo>>> getUserHatList( ) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserHatList();
    }

    @Override
    public Observable<AL_NormalPojoResult<LaUserHatPojo>> getUserHatInfo(String hatCode) {
        // The interface name and the service name differ: getUserHatInfo calls getHatByHatCode
        // with hatCode unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getHatByHatCode(hatCode);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveHatInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveHatInfo(requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateUserHatCode(String userId, String hatCode) {
        // Arguments keep the order userId, hatCode; both are Strings, so a swap would still
        // compile.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateUserHatCode(userId, hatCode);
    }
}
