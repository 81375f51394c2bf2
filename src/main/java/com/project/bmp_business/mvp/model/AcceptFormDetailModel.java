/*
 * Reaches accept-form endpoints of ApiServiceComm for a detail screen. One call removes an accept
 * form by the id it is given. The other fetches the detail of the form whose id sits in the
 * injected AcceptFormDetailPagePojo. That pojo must hold the id before getAcceptFormDetail is
 * called, since the id is read at call time.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.AcceptFormModel;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_AcceptFormDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AcceptFormDetailModel extends BaseModel implements AcceptFormModel {
    @Inject
    com.google.gson.Gson gson;
    @Inject
    Application mApplication;
    @Inject
    AcceptFormDetailPagePojo pagePojo;

    @Inject
    public AcceptFormDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Gson and Application references after the base cleanup; pagePojo is left set.
        this.gson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> removeAcceptForm(Map<String, String> map, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).removeAcceptForm(map, id);
    }

    @Override
    public Observable<AL_AcceptFormDetailBean> getAcceptFormDetail(Map<String, String> map) {
        // The form id is joined with an empty string so it is passed as text, whatever its type.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAcceptFormDetailData(pagePojo.getAcceptFormId() + "", map);
    }
}
