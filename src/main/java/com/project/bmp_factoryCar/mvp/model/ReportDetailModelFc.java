/*
 * Activity-scoped model behind the check-report screens that maps each CheckReportModel call onto
 * one Retrofit service request and returns its Observable untouched. The check-plan list goes
 * through AL_Service, while every other call uses ApiServiceComm, and both are obtained from the
 * repository manager at call time. Ratify and approval bodies arrive already built as RequestBody,
 * so the caller handles their encoding. gson and application are filled by field injection after
 * construction and cleared in onDestroy.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_factoryCar.contract.CheckReportModel;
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
public class ReportDetailModelFc extends BaseModel implements CheckReportModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReportDetailModelFc(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * optionMap is forwarded unchanged to getCheckTaskListData, so any query keys are set by the
     * caller.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> optionMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListData(optionMap);
    }

    /**
     * The four ratify and approval methods pass the caller's body straight through; adopt and
     * reject differ only in the endpoint they call.
     */
    @Override
    public Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyAdoptCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyRejectCheckReport(body);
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
    public Observable<AL_NormalPojoResult> deleteCheckReport(String recordId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteCheckReport(recordId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String reportId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCorrectReportById(reportId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserListByRoleAlias(roleAlias);
    }

    /**
     * The parent's cleanup runs first, then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Unlike the object-based submits in the other models, this model passes the map straight to
     * the service without turning it into a JSON body.
     */
    @Override
    public Observable<AL_NormalPojoResult> submitCheckReport(Map<String,String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitCheckReport(map);
    }
}
