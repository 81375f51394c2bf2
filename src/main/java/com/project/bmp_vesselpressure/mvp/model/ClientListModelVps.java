/*
 * Model for the client list. It requests client lists through the shared `ApiServiceComm` service
 * and keeps a string-keyed map of client entries for callers. The repository manager arrives
 * through the constructor, and Gson and Application are set afterwards by
 * `ClientListModelVpsFactory`. `onDestroy` drops the field references.
 */
package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_vesselpressure.mvp.view.ClientListModel;
import com.project.bmp_z_comm.mvp.model.ClientListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 第三方列表 Model
 */
@ActivityScope
public class ClientListModelVps extends ClientListModelComm implements ClientListModel {
    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Starts empty. `getClientMap` returns this same object, so entries callers add persist across
     * calls.
     */
    private Map<String, AL_ClientYlrqPojo> clientMap = new HashMap<>();

    @Inject
    public ClientListModelVps(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Map<String, AL_ClientYlrqPojo> getClientMap() {
        // If the field has become null, a new empty map is created, so callers never receive null.
        // Earlier entries are then gone.
        if (clientMap == null) {
            clientMap = new HashMap<String, AL_ClientYlrqPojo>();
        }
        return clientMap;
    }

    /**
     * 获取第三方信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>>> queryClientList(Map<String, String> map) {
        // Returns the service's Observable unchanged; the map supplies the request parameters.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListVps(map);
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then clears the injected references. Any use of `gson` or
        // `application` afterwards sees null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
