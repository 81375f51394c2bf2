/*
 * Fetches the maintenance task list in three variants, Wait, Ing and Has, each sending the same
 * auth map to its own ApiServiceMt endpoint, and changes a task's status through startMaintain.
 * Every call gets a new service from the repository manager and returns the Observable without
 * subscribing. Dagger sets gson and application after construction, and onDestroy clears them.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_maintain.contract.MaintainTaskListModel;
import com.project.bmp_maintain.network.ApiServiceMt;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MtTaskListModel extends BaseModel implements MaintainTaskListModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MtTaskListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * This always calls startMaintain, whatever status is wanted. bodyMap goes through mapToFormBody,
     * while MtTaskDetailModel.submitMaintainTask uses a JSON body.
     */
    @Override
    public Observable<AL_NormalPojoResult> updateTaskStatus(String planId, Map<String, String> requestMap, Map<String, String> bodyMap) {
        // A service is obtained for each call, as in the other methods, rather than being held in
        // a field.
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);
        return apiService.startMaintain(planId, requestMap, BL_NetUtil.mapToFormBody(bodyMap));
    }

    /**
     * The three list methods differ only in which endpoint they call; authMap is passed unchanged,
     * so any extra parameters must already be in it.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataWait(Map<String, String> authMap) {
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);

        return apiService.getMtTaskListDataWait(authMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataIng(Map<String, String> authMap) {
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);

        return apiService.getMtTaskListDataIng(authMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataHas(Map<String, String> authMap) {
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);

        return apiService.getMtTaskListDataHas(authMap);
    }

    /**
     * Base teardown runs before the fields are dropped, and after this gson and application are
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
