/*
 * Network gateway for the check report detail screen. Each method obtains a Retrofit service from
 * the repository manager and returns that service's Observable. Together they load check plans, a
 * report and users by role, submit and delete reports, and pass or reject them at the approval and
 * ratification stages. No results are cached here. `DaggerReportDetailComponent` memoizes the
 * model, so one instance serves its presenter.
 */
package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_vesselpressure.mvp.view.CheckReportModel;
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

/**
 * 检查详情 Model
 */
@ActivityScope
public class ReportDetailModelVps extends BaseModel implements CheckReportModel {
    /**
     * Package-private so `ReportDetailModelVpsMembersInjector` can assign it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReportDetailModelVps(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> map) {
        // This is the only method using `AL_Service`; the rest go through `ApiServiceComm`. A
        // change to one service interface therefore touches only its own calls.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListData(map);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> map) {
        // Unlike the approval calls, submission takes plain string parameters rather than a
        // prepared request body.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitCheckReport(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCorrectReportById(id);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String groupName) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserListByRoleAlias(groupName);
    }

    /**
     * The approval and ratification methods take a RequestBody the caller has already built, so
     * serialization happens before this layer.
     */
    @Override
    public Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalAdoptCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyAdoptCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalRejectCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyRejectCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteCheckReport(String id) {
        // The id is forwarded unchanged, with no null or format check.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteCheckReport(id);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are cleared; later use sees null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
