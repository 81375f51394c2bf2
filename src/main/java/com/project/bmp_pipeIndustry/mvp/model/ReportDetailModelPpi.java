/*
 * Check report model for the report detail screen. Each method forwards its argument unchanged to
 * one endpoint and returns the resulting Observable, leaving threading and error handling to the
 * subscriber. All calls use ApiServiceComm except the check plan list, which uses AL_Service. The
 * service is fetched from the repository manager on every call, and onDestroy clears the injected
 * Gson and Application.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_pipeIndustry.app.contract.CheckReportModel;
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
public class ReportDetailModelPpi extends BaseModel implements CheckReportModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReportDetailModelPpi(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The approval adopt and reject calls take a prebuilt RequestBody, so callers must encode the
     * payload themselves. Their results are an untyped AL_NormalPojoResult.
     */
    @Override
    public Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody map) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .approvalAdoptCheckReport(map);
    }

    /**
     * Same RequestBody contract as the adopt call, sent to the reject endpoint.
     */
    @Override
    public Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody map) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .approvalRejectCheckReport(map);
    }

    /**
     * This is the only call routed through AL_Service. It returns a list wrapper of
     * AL_CheckPlanPojo and takes query parameters as a string map.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> params) {
        return this.mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getCheckTaskListData(params);
    }

    /**
     * The id is passed through unchanged, with no check for null or empty values.
     */
    @Override
    public Observable<AL_NormalPojoResult> deleteCheckReport(String id) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .deleteCheckReport(id);
    }

    /**
     * Returns a single AL_CheckReportListPojo for the given id, wrapped in AL_NormalPojoResult.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String id) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getCorrectReportById(id);
    }

    /**
     * Returns a plain List of AL_CheckPersonListPojo for the role alias, not the
     * AL_NormalListResult wrapper that getCheckPlanList uses.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String alias) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getUserListByRoleAlias(alias);
    }

    /**
     * Runs the parent's cleanup, then drops the injected Gson and Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The ratify pair mirrors the approval pair: it takes the same RequestBody argument and
     * returns the same untyped result, but calls separate endpoints.
     */
    @Override
    public Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody map) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .ratifyAdoptCheckReport(map);
    }

    /**
     * Same RequestBody contract as the ratify adopt call, sent to the reject endpoint.
     */
    @Override
    public Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody map) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .ratifyRejectCheckReport(map);
    }

    /**
     * Unlike the approve and ratify calls, this one takes a string map rather than a RequestBody,
     * and the ApiServiceComm declaration decides how it is encoded.
     */
    @Override
    public Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> map) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .submitCheckReport(map);
    }
}
