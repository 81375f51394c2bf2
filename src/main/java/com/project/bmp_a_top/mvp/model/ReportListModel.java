/*
 * Activity-scoped model for check report screens. It covers report lists filtered by status,
 * report actions such as delete, upload, undo and file generation, approval and ratify decisions,
 * menu buttons and person lookups. Each method takes one of three Retrofit services from the
 * repository manager: ApiServiceTop, ApiServiceComm or AL_Service. It returns that service's
 * Observable unchanged. getCheckPersonList is the only method that adds a value of its own, which
 * is today's date. The request runs when something subscribes, so callers handle threading and
 * errors. Gson and Application are injected into fields and cleared in onDestroy.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.CheckReportApi;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ReportListModel extends BaseModel implements CheckReportApi {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReportListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditHas(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataAuditHas(params);
    }

    @Override
    public Observable<AL_NormalPojoResult> undoReport(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .undoReport(param);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditWait(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataAuditWait(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataPrinted(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataPrinted(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifid(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataRatifid(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyHas(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataRatifyHas(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyWait(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataRatifyWait(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitHas(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataSubmitHas(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitWait(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckReportListDataSubmitWait(params);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteCheckReport(String remark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .deleteCheckReport(remark);
    }

    @Override
    public Observable<AL_NormalPojoResult> detectUpload(String remark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .detectUpload(remark);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonList(String coId) {
        // The current device time is formatted as yyyy-MM-dd, so the person list is requested for
        // the device's current calendar day. A wrong device clock changes which day is sent.
        String time = BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd");
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getCheckPersonListData(coId, time);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String menuPath) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getMenuButtons(menuPath);
    }

    @Override
    public Observable<AL_NormalPojoResult> doFileGenerate(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .doFileGenerate(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<LinkedHashMap<String, List<String>>>> getReportItemMap(String remark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getFileUrls(remark);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getCheckTaskListData(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String remark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getCorrectReportById(remark);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApprovalRecordListPojo>>> getApprovalRecordListData(String formId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getApprovalRecordListData(formId, params);
    }

    @Override//通过审核
    public Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).ratifyAdoptCheckReport(body);
    }

    @Override//否决审核
    public Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).ratifyRejectCheckReport(body);
    }

    @Override//通过审批
    public Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody be) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).approvalAdoptCheckReport(be);
    }

    @Override//否决审批
    public Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody rb) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).approvalRejectCheckReport(rb);
    }
}
