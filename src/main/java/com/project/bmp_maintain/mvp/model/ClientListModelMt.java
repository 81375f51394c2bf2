/*
 * Supplies the client list for the maintenance screens by forwarding a request map to the shared
 * ApiServiceComm endpoint and returning the resulting Observable unchanged. Dagger builds it
 * through the constructor, which hands the repository manager to the ClientListModelComm base, and
 * then fills the gson and application fields. onDestroy clears those fields again, so they hold
 * values only between injection and teardown.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.contract.ClientListModel2;
import com.project.bmp_z_comm.mvp.model.ClientListModelComm;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ClientListModelMt extends ClientListModelComm implements ClientListModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ClientListModelMt(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * requestMap goes to getClientListLfn as given, and the Observable is returned without being
     * subscribed to here.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> getClientList(Map<String, String> requestMap) {
        // obtainRetrofitService is called on every request; no service instance is kept in a field.
        ApiServiceComm apiService = mRepositoryManager.obtainRetrofitService(ApiServiceComm.class);
        return apiService.getClientListLfn(requestMap);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first and the injected references are dropped after it, so reading
        // gson or application after this yields null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
