/*
 * Serves as the data layer for the device list screen on top of DeviceListModelComm. It stores the
 * search keyword in an inherited field, keeps a string-keyed map of device objects for callers to
 * fill and read, and fetches device pages through ApiServiceLfs obtained from the repository
 * manager.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.data.DeviceListModel2;
import com.project.bmp_liftSite.network.ApiServiceLfs;
import com.project.bmp_z_comm.mvp.model.DeviceListModelComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 类说明   设备列表
 */
@ActivityScope
public class DeviceListModelLfs extends DeviceListModelComm implements DeviceListModel2 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    private  Map<String,AL_DeviceLgdPojo> deviceMap = new HashMap<>();

    @Inject
    public DeviceListModelLfs(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void saveStoredText(String carNumOrSearchKey) {
        // This only stores the text in the inherited keyword field; no request is sent here.
        this.keyword = carNumOrSearchKey;
    }

    @Override
    public Map<String,AL_DeviceLgdPojo> getDeviceMap() {
        // Guards against a null field so callers always get a usable map; the same map object is
        // returned on every call.
        if(deviceMap == null){
            deviceMap = new HashMap<>();
        }
        return deviceMap;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>> getDeviceList(Map<String, String> params) {
        // The params map is handed unchanged to ApiServiceLfs.getDeviceList, and its Observable is
        // returned as is.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).getDeviceList(params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the parent's cleanup, so any use of gson or application
        // after onDestroy sees null.
        gson = null;
        application = null;
    }

}
