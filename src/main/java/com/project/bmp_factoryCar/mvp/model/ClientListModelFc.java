/*
 * Activity-scoped client-list model that fetches clients through ApiServiceComm.getClientListFc
 * and keeps a map of AL_ClientFcPojo by string key for callers to fill and read. gson and
 * application arrive by field injection and are cleared on destroy.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.contract.ClientModel;
import com.project.bmp_z_comm.mvp.model.ClientListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ClientListModelFc extends ClientListModelComm implements ClientModel {
    @Inject
    Gson gson;
    @Inject
    Application application;
    /**
     * Starts empty. Because the field is private and this class never adds entries, only callers
     * fill it, through getClientMap.
     */
    private Map<String, AL_ClientFcPojo> clientMap=new HashMap<>();

    @Inject
    public ClientListModelFc(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Recreates the map if it is null, so callers always get a non-null, live map whose changes
     * persist between calls.
     */
    @Override
    public Map<String, AL_ClientFcPojo> getClientMap() {
        if (clientMap==null){
            clientMap=new HashMap<>();
        }
        return clientMap;
    }

    /**
     * The filter map goes to the service unchanged, and the Observable is returned without being
     * subscribed.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>> getClientList(Map<String,String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListFc(map);
    }
}
