/*
 * Activity-scoped model that looks up and saves factory-car devices through ApiServiceComm,
 * returning each request's Observable untouched. gson and application come from field injection
 * and are cleared in onDestroy.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_factoryCar.contract.DeviceReceiveModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DeviceDetailModelFc extends BaseModel implements DeviceReceiveModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeviceDetailModelFc(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceFcPojo>> getDeviceByCode(String code) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoFc(code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The path id is the device id as a string, or an empty string when the id is null; for
     * example, an id of 42 gives "42". The whole pojo becomes the body via
     * BL_NetUtil.objToJsonBody. A null deviceFc throws NullPointerException here.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceFcPojo>> saveDeviceReceive(AL_DeviceFcPojo deviceFc) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceFc(
                deviceFc.getDeviceId() != null ? (deviceFc.getDeviceId() + "") : ""
                , BL_NetUtil.objToJsonBody(deviceFc));
    }
}
