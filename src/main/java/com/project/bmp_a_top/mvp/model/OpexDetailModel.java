/*
 * Activity-scoped model for a single opex record and the lookups its screen needs, spread over
 * three Retrofit services. ApiServiceTop handles fetch, save, delete, audit and approver lists;
 * ApiServiceComm handles tool box numbers and apply forms; AL_Service handles check tasks and
 * reports. Each method takes its service from the repository manager and returns the Observable
 * without changing it, so threading and errors are left to the subscriber. Gson and Application
 * are injected into fields and cleared in onDestroy.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.OpexModel;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class OpexDetailModel extends BaseModel implements OpexModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public OpexDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_OpexPojo>> getOpexData(String opexId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getOpexData(opexId);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveOpexData(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .saveOpexData(map);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteOpexData(String opexId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .deleteOpexData(opexId);
    }

    @Override
    public Observable<AL_NormalPojoResult> auditOpexData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .auditOpexData(body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_UserPojo>>> getAuditSetPersonData(String remark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getAuditSetPersonData(remark);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<String>>> getToolBoxNumList(String toolBoxType) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getToolBoxNumList(toolBoxType);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getApplyFormListData(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListData(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckReportListData(map);
    }
}
