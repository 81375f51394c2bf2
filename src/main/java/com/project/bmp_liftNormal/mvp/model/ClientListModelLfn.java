/*
 * Model for the client list screen that fetches client pages through getClientListLfn and keeps a
 * String-keyed map of clients for the lifetime of this object. The map lives only here; callers
 * fill and read it through getClientMap.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftNormal.contract.ClientListModel2;
import com.project.bmp_z_comm.mvp.model.ClientListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ClientListModelLfn extends ClientListModelComm implements ClientListModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;
    /**
     * Never cleared by onDestroy, so its entries survive until the model itself is released.
     */
    private Map<String, AL_ClientPojo> clientCache = new HashMap<>();
    @Inject
    public ClientListModelLfn(IRepositoryManager repositoryManager) {
        super(repositoryManager); 
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> getClientList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListLfn(params);
    }

    @Override
    public Map<String, AL_ClientPojo> getClientMap() {
        // Recreates an empty map if the field was ever nulled, so callers never receive null and
        // always get the live instance rather than a copy.
        if (clientCache == null) {
            clientCache = new HashMap<>();
        }
        return clientCache;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
