/*
 * Sends punch records for one activity to the ApiServiceComm Retrofit service, with one method for
 * the in record and one for the out record. Both forward a RequestBody the caller has already
 * built, so its content and media type are decided before these methods run.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.PunchYcModel2;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * ================================================
 * Description:打卡数据
 */
@ActivityScope
public class PunchYcModel extends BaseModel implements PunchYcModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PunchYcModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The body is forwarded unchanged to savePunchYcInData. The result carries no typed payload.
     */
    @Override
    public Observable<AL_NormalPojoResult> savePunchYcInData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).savePunchYcInData(body);
    }

    /**
     * Mirrors savePunchYcInData, but targets savePunchYcOutData.
     */
    @Override
    public Observable<AL_NormalPojoResult> savePunchYcOutData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).savePunchYcOutData(body);
    }
}
