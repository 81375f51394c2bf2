/*
 * Network model for the device detail screen: each method obtains a Retrofit service from the
 * inherited repository manager and returns its Observable unsubscribed. Reads and saves go through
 * ApiServiceComm, while updateDeviceStatus uses AL_Service.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_liftNormal.contract.DeviceDetailModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DeviceDetailModelLfn extends BaseModel implements DeviceDetailModel {

    @Inject
    Gson gson;
    @Inject
    Application application;


    @Inject
    public DeviceDetailModelLfn(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DevicePojo>> getDevice(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoLfn(deviceId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo devicePojo) {
        // A null id becomes an empty string; otherwise the id is turned into text, so an id of 42
        // gives 42 as a string. The whole pojo, id included, is also sent as a JSON body.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfn(devicePojo.getDeviceId() != null ? devicePojo.getDeviceId() + "" : ""
                , BL_NetUtil.objToJsonBody(devicePojo));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDeviceStatus(String deviceId, String changeStatus) {
        // Builds a two-entry map with sourceId set to deviceId and targetId set to changeStatus,
        // then sends it to copyDeviceCommInfo.
        Map<String, String> param = new HashMap<>();
        param.put("sourceId", deviceId);
        param.put("targetId", changeStatus);
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).copyDeviceCommInfo(param);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
