/*
 * Client list data layer that fetches paged client results through ApiServiceComm and keeps an
 * in-memory map of AL_ClientGyogdPojo entries for the model's lifetime. Gson and Application
 * arrive by field injection after construction and are cleared in onDestroy.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_pipePublic.mvp.contract.ClientListModel2;
import com.project.bmp_z_comm.mvp.model.ClientListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ClientListModelPpp extends ClientListModelComm implements ClientListModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Not cleared by onDestroy; entries stay until the model itself is released.
     */
    private Map<String, AL_ClientGyogdPojo> clientCache = new HashMap<>();

    @Inject
    public ClientListModelPpp(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Map<String, AL_ClientGyogdPojo> getClientMap() {

        if (clientCache == null) {
            clientCache = new HashMap<>();
        }

        return clientCache;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>>> getClientList(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListPpp(param);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
