/*
 * Network model behind the report detail screen. ReportDetailLfnComponent's DoubleCheck provider
 * creates it once per component and hands it to ReportDetailPresenterLfn. Every CheckReportApi
 * method obtains a Retrofit service from the inherited repository manager and returns the
 * Observable without subscribing, so nothing is sent until the presenter subscribes. All calls use
 * ApiServiceComm except getCheckPlanList, which uses AL_Service. No response is cached or
 * transformed here.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_liftNormal.contract.CheckReportApi;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ReportDetailModelLfn extends BaseModel implements CheckReportApi {
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Only the repository manager is a constructor argument; the component's factory also receives
     * Gson and Application providers for the injected fields.
     */
    @Inject
    public ReportDetailModelLfn(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteCheckReport(String checkReportId) {
        // The id is passed straight through; an empty or null id is not checked here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteCheckReport(checkReportId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> params) {
        // The params map goes unchanged to the task list endpoint, whose result is wrapped in
        // AL_NormalListResult.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListData(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserListByRoleAlias(roleAlias);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody body) {
        // The caller builds the RequestBody; the ratify and approval adopt and reject methods all
        // forward it unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyAdoptCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyRejectCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> fetchScReport(String reportId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).fetchScReport(reportId);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> params) {
        // Unlike the check-receive model's submit, this passes the map as-is rather than encoding
        // it into a form body.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitCheckReport(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String checkReportId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCorrectReportById(checkReportId);
    }


    @Override
    public Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalAdoptCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalRejectCheckReport(body);
    }
    
    @Override
    public void onDestroy() {
        // Drops the injected Gson and Application after the base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
