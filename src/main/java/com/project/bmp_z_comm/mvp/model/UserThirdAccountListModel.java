/*
 * Lists and binds third-party accounts for one activity through the ApiServiceComm Retrofit
 * service. The list call forwards a search string as given. The bind call turns a form map into a
 * JSON body with BL_NetUtil.mapToJsonBody before sending it. onDestroy clears the injected Gson
 * and Application after the base cleanup.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.UserThirdAccountModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:第三方账号列表model
 */
@ActivityScope
public class UserThirdAccountListModel extends BaseModel implements UserThirdAccountModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public UserThirdAccountListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * search is forwarded unchanged. The accounts come back as a plain list, not inside a page
     * wrapper.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaUserThirdAccountPojo>>> getUserThirdAccountList(String search) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserThirdAccountList(search);
    }

    /**
     * Sends the form map, serialized to JSON by BL_NetUtil.mapToJsonBody, to
     * saveUserThirdAccountPojo. The result has no typed payload.
     */
    @Override
    public Observable<AL_NormalPojoResult> queryThirdAccountBind(Map<String, String> formDataMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveUserThirdAccountPojo(BL_NetUtil.mapToJsonBody(formDataMap));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
