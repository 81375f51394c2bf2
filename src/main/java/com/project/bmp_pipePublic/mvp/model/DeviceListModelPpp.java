/*
 * Device list data layer. It loads paged AL_DeviceGyogdPojo results through ApiServiceComm, keeps
 * a live map of devices, and stores a search text in the keyword field inherited from
 * DeviceListModelComm. Gson and Application are field-injected after construction and set to null
 * in onDestroy.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_pipePublic.mvp.contract.DeviceListModel2;
import com.project.bmp_z_comm.mvp.model.DeviceListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DeviceListModelPpp extends DeviceListModelComm implements DeviceListModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Kept across calls and not cleared by onDestroy.
     */
    private Map<String, AL_DeviceGyogdPojo> deviceCache = new HashMap<>();

    @Inject
    public DeviceListModelPpp(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getStoredText() {
        // Returns whatever saveStoredText last stored; before any such call it is keyword's
        // inherited initial value.
        return keyword;
    }

    /**
     * 保存文本
     */
    @Override
    public void saveStoredText(String text) {
        // keyword is inherited from DeviceListModelComm and only kept in memory; nothing is
        // sent to the server.
        this.keyword = text;
    }

    @Override
    public Map<String, AL_DeviceGyogdPojo> getDeviceMap() {
        if (deviceCache == null) {
            deviceCache = new HashMap<>();
        }
        return deviceCache;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>>> getDeviceList(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListPpp(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
