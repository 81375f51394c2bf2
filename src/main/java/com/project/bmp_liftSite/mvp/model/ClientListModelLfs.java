/*
 * Serves as the activity-scoped model for the client list. It extends ClientListModelComm with a
 * client lookup map and a paged client query served by getClientListLfs. The map lives as long as
 * this model instance, and callers fill and read it directly.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftSite.data.ClientListApi;
import com.project.bmp_z_comm.mvp.model.ClientListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ClientListModelLfs extends ClientListModelComm implements ClientListApi {

    @Inject
    Application application;
    @Inject
    Gson gson;

    /**
     * Keyed by String. This class never puts entries into it, so callers populate it.
     */
    private Map<String, AL_ClientLgdPojo> clientMap = new HashMap<>();// 客户单位map

    @Override
    public Map<String, AL_ClientLgdPojo> getClientMap(){
        // Recreates the map if the field is null, so callers always get a non-null map. The
        // returned map is the live field, so changes persist.
        if(clientMap == null) clientMap = new HashMap<>();
        return clientMap;
    }

    @Inject
    public ClientListModelLfs(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>>>
    getClientList(Map<String, String> data) {
        // The query map is forwarded as is, and the result wraps an AL_NormalListResult of
        // clients.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListLfs(data);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are dropped. clientMap is left as it
        // is.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
