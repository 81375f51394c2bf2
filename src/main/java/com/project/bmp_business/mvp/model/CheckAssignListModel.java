/*
 * Loads the assigned and waiting assignment lists, the check-person list and the department
 * relations, using Retrofit services obtained from the repository manager. Each method returns the
 * service Observable as it is, so the presenter decides when to subscribe and on which thread. The
 * one value built here is the date for the person lookup, formatted from the device clock.
 * Injected fields are cleared in onDestroy.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CheckAssignModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CheckAssignListModel extends BaseModel implements CheckAssignModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckAssignListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckAssignListDataAssignHas(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckAssignListDataAssignHas(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckAssignListDataAssignWait(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckAssignListDataAssignWait(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonList(String userDeptId) {
        // The date is read from System.currentTimeMillis on each call and formatted as yyyy-MM-dd,
        // so it follows the device clock and time zone, and a call made after midnight sends the
        // new day.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckPersonListData(userDeptId, BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String userId) {
        // The user id is passed as given, and a null or empty id is not rejected here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeptRelation(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown, so this model should not be used
        // after it is destroyed.
        this.gson = null;
        this.application = null;
    }
}
