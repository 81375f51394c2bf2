/*
 * Manages tool box numbers: listing tool items and box numbers for an item, updating a box number,
 * and fetching a system QR code object. Listing goes through ApiServiceComm, while updating and
 * the QR code go through AL_Service, both Retrofit interfaces from the repository manager. Each
 * method forwards its arguments and returns the service's Observable.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.ToolBoxModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.ToolItemPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_ToolNumQrcodePojo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyToolnumModel
        extends BaseModel
        implements ToolBoxModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyToolnumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<ToolItemPojo>>> getToolItemList(String itemId, String itemTypeId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getToolItemNumList(itemId, itemTypeId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<String>>> getToolBoxNumList(String itemId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getToolBoxNumList(itemId);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> updateToolBoxNum(String itemId, String itemTypeId) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).updateToolBoxNum(itemId, itemTypeId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_ToolNumQrcodePojo>> getToolNumSystemQrcode() {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getToolNumSystemQrcode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
