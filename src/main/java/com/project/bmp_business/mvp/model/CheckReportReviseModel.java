/*
 * Lists correction reports by workflow stage and sends approve, ratify, save and delete requests
 * through AL_Service, with the role-based user lookup going through ApiServiceComm. Each list
 * method forwards the caller's map and returns the service Observable unchanged. Alongside these
 * calls it keeps a report map keyed by report id, which callers fill through getReportMap.
 * isReportEditable then tests reports against that map, so it returns false until entries exist.
 * The action methods match those in CheckReportReviseDetailModel call for call.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CorrectReportModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CheckReportReviseModel extends BaseModel implements CorrectReportModel {
    @Inject
    Gson gson;
    @Inject
    Application application;
    /**
     * Reports are keyed by their reportId string exactly as returned, and nothing in this class
     * adds entries.
     */
    private Map<String, AL_CheckReportListPojo> reportCache = new HashMap<>();

    @Inject
    public CheckReportReviseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataCanAdd(Map<String, String> mapParams) {
        // Each list method in this block forwards its map to the AL_Service method of the same
        // name. The stage, such as waiting, done or rejected for submit, approval and ratify,
        // comes from which method is called, not from the map.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckReportListDataCanAdd(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataApprovalHas(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataApprovalHas(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataApprovalReject(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataApprovalReject(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataApprovalWait(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataApprovalWait(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataRatifyHas(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataRatifyHas(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataRatifyReject(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataRatifyReject(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataRatifyWait(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataRatifyWait(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataSubmitHas(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataSubmitHas(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataSubmitWait(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCorrectReportListDataSubmitWait(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ApprovalRecordListPojo>>> getApprovalRecordListCorrectReport(String correctReportId) {
        // The id is passed as given with no validation, and the Observable emits a plain list
        // rather than a paged list result.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getApprovalRecordListCorrectReport(correctReportId);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyCorrectReport(RequestBody body) {
        // This call and the four action methods after it make the same service calls as
        // CheckReportReviseDetailModel.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).ratifyCorrectReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteCorrectReport(String reserveType) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).deleteCorrectReport(reserveType);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveCorrectReport(boolean init, RequestBody body) {
        // The init flag and the body are passed to the service without being read here.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveCorrectReport(init, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserListByRoleAlias(roleAlias);
    }

    @Override
    public Observable<AL_NormalPojoResult> approvalCorrectReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).approvalCorrectReport(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Map<String, AL_CheckReportListPojo> getReportMap() {
        // If the field is null, the assignment recreates it and returns the new map in one step,
        // so the caller always receives the live, non-null map.
        if (this.reportCache == null)
            return this.reportCache = new HashMap<>();
        return reportCache;
    }

    // True when the report's id is a key of the cached report map
    @Override
    public boolean isReportEditable(AL_CheckReportListPojo reportListPojo) {
        // A null report, a null id, or an id that fails BL_StringUtil.isValidString all give false
        // before the cache is consulted.
        if (null == reportListPojo || reportListPojo.getReportId() == null || BL_StringUtil.isValidString(reportListPojo.getReportId()) == false)
            return false;
        // An empty or null cache gives false, so the map must be filled before any report can
        // count as editable.
        if (null == reportCache || reportCache.size() <= 0)
            return false;
        // Matches on the exact id string, so an id that differs only in spacing or case finds no
        // entry.
        return reportCache.containsKey(reportListPojo.getReportId());
    }
}
