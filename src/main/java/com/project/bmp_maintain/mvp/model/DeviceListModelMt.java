/*
 * Supplies the device list by forwarding a parameter map to the shared ApiServiceComm endpoint and
 * returning its Observable as is. The constructor passes the repository manager to the
 * DeviceListModelComm base, after which Dagger sets the gson and application fields. onDestroy
 * clears them, so they are non-null only between injection and teardown.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.contract.DeviceListModel2;
import com.project.bmp_z_comm.mvp.model.DeviceListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DeviceListModelMt extends DeviceListModelComm implements DeviceListModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeviceListModelMt(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * map reaches getDeviceListLfn unchanged, and the Observable is returned without being
     * subscribed to here.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>> getDeviceList(Map<String, String> map) {
        // obtainRetrofitService is called on every request; no service instance is kept in a field.
        ApiServiceComm apiService = mRepositoryManager.obtainRetrofitService(ApiServiceComm.class);
        return apiService.getDeviceListLfn(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
