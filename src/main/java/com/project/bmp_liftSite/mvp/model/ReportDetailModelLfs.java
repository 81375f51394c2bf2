/*
 * Acts as the data layer for check reports. It implements CheckReportApi by forwarding each call
 * to a Retrofit service obtained from the repository manager and returning that service's
 * Observable unchanged. Plan lists come from AL_Service, while report lookup, delete, submit, the
 * two approval steps, the two ratify steps and the user lookup by role all go through
 * ApiServiceComm. Gson and Application are injected into fields and set to null on destroy.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_liftSite.data.CheckReportApi;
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
 * 类说明   检查报告
 */
@ActivityScope
public class ReportDetailModelLfs extends BaseModel implements CheckReportApi {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReportDetailModelLfs(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> datas) {
        // Plan lists are fetched with the service's check task list call, passing the datas map
        // through unchanged.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListData(datas);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String businesKey) {
        // Looks the report up by its business key; the result wraps a single
        // AL_CheckReportListPojo rather than a list.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCorrectReportById(businesKey);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteCheckReport(String businessId) {
        // Delete and submit return an untyped AL_NormalPojoResult, so no typed payload comes back
        // to the caller.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteCheckReport(businessId);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> datas) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitCheckReport(datas);
    }

    @Override
    public Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody body) {
        // The approval and ratify calls take a prebuilt RequestBody; the caller chooses its
        // content and media type, and this class does not inspect it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalAdoptCheckReport(body);
    }
    @Override
    public Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalRejectCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyAdoptCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyRejectCheckReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String role) {
        // Returns the people for the given role string as a list inside the usual result wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserListByRoleAlias(role);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the parent cleanup, so any later use of gson or application sees null.
        gson = null;
        application = null;
    }

}
