/*
 * Supplies the client screens with paged client lists of several kinds, each fetched by its own
 * call on the ApiServiceComm Retrofit interface. The interface comes from the repository manager
 * that the constructor hands to BaseModel. Each list method passes the caller's parameter map to
 * the service unchanged and returns the resulting Observable for the presenter to subscribe to.
 * The model also holds one shared map of AL_ClientBasePojo entries. It is never filled here;
 * callers fill it through getClientMap.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.ClientModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.db.entity.client.LaClientPojoBoi;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * With Dagger activity scope, one instance exists per activity component, so every presenter or
 * view in that component gets the same model and the same client map.
 */
@ActivityScope
public class ClientListModel
        extends BaseModel
        implements ClientModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    /**
     * Keyed by a String chosen by callers. Nothing in this class adds or removes entries.
     */
    private Map<String, AL_ClientBasePojo> clientCache = new HashMap<>();

    @Inject
    public ClientListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> getClientList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListLfn(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>>> getClientGyegdList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListPpi(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>> getClientFcList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListFc(params);
    }

    @Override
    public Map<String, AL_ClientBasePojo> getClientMap() {
        if(clientCache==null){
            clientCache = new HashMap<>();
        }
        return this.clientCache;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>>> getClientGyogdList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListPpp(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaClientPojoBoi>>> getClientBoiList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListBoi(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>>> getClientYlrqList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListVps(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>>> getClientLgdList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getClientListLfs(params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
