/*
 * Client list model. queryClients passes its parameters to the client list endpoint of
 * ApiServiceComm, which it obtains from the repository manager passed to its constructor. It also
 * keeps an in-memory map of clients keyed by string, which callers fill and read directly.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipeIndustry.app.contract.ClientListModel2;
import com.project.bmp_z_comm.mvp.model.ClientListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ClientListModelPpi extends ClientListModelComm implements ClientListModel2 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ClientListModelPpi(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Starts empty and is the same object on every getClientMap() call, so entries put in by one
     * caller are visible to all others.
     */
    private Map<String, AL_ClientGyegdPojo> clientCache = new HashMap<>();

    @Override
    public Map<String, AL_ClientGyegdPojo> getClientMap() {
        // If the field is ever null, an empty map is built and stored, so callers never receive
        // null.
        if (clientCache == null) {
            clientCache = new HashMap<>();
        }
        return clientCache;
    }

    /**
     * Returns the request Observable as is; nothing is sent until it is subscribed, and its
     * results are not copied into clientCache here.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>>> queryClients(Map<String, String> params) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getClientListPpi(params);
    }


    /**
     * Clears the injected Gson and Application after the parent's cleanup; clientCache and its
     * entries are left untouched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
