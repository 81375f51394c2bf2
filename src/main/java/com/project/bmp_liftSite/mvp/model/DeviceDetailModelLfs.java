/*
 * Serves as the activity-scoped model for the device detail screen, forwarding device reads, saves
 * and plan binding to Retrofit services. It gets those services from the repository manager
 * inherited from BaseModel. Saving and reading a device use ApiServiceComm, while plan binding and
 * the fields to show use ApiServiceLfs. Nothing is sent until the returned Observable is
 * subscribed.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_liftSite.data.DeviceApi;
import com.project.bmp_liftSite.network.ApiServiceLfs;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>
 * 描述：设备详情 model
 */
@ActivityScope
public class DeviceDetailModelLfs extends BaseModel
        implements DeviceApi {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public DeviceDetailModelLfs(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>>
    saveDevice(AL_DeviceLgdPojo deviceLgdPojo) {
        // The device is serialized to a JSON body by BL_NetUtil and posted to updateDeviceLfs,
        // which CheckTaskDetailModelLfs.saveDeviceLgd also uses. The saved device is returned.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfs(BL_NetUtil.objToJsonBody(deviceLgdPojo));
    }

    @Override
    public Observable<AL_NormalPojoResult>
    bindDeviceToCheckPlan(Map<String, String> params) {
        // The params map is sent as is, so the caller must supply every key the binding needs.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).bindDeviceToCheckPlan(params);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected Gson and Application are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDevice(String deviceId) {
        // Fetches one device by id through getDeviceInfoLfs on the shared service.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoLfs(deviceId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>>
    getDeviceNeedShowFields(Map<String, String> params) {
        // Uses the same ApiServiceLfs call as CheckTaskDetailModelLfs, with params forwarded
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).getDeviceNeedShowFields(params);
    }

}
