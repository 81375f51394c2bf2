/*
 * Data layer for the check report detail screen. Each method obtains a Retrofit service interface
 * from the inherited repository manager and returns its Observable without transforming it. Task
 * lists come from AL_Service, while report loading, submission, deletion, user lookup and the four
 * approval and ratification steps use ApiServiceComm. Gson and Application are field-injected
 * after construction and dropped in onDestroy.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_pipePublic.mvp.contract.CheckReportModel;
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
public class ReportDetailModelPpp extends BaseModel implements CheckReportModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReportDetailModelPpp(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 获取关联的任务数据信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> map) {
        // Uses AL_Service rather than ApiServiceComm, so this call follows that interface's
        // endpoint definition.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListData(map);
    }

    /**
     * 保存或者修改巡检报告
     */
    @Override
    public Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> requestBody) {
        // Returns the raw AL_NormalPojoResult type, so any payload is untyped and callers must
        // cast it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitCheckReport(requestBody);
    }

    /**
     * 获取巡检报告信息
     * @param reportId  报告id
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String reportId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCorrectReportById(reportId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String fashiStatus) {
        // The status string is passed to the service unchanged; no validation or default is
        // applied here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserListByRoleAlias(fashiStatus);
    }

    /**
     * 审批通意
     */
    @Override
    public Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody bodyBuilder) {
        // The caller builds the complete request body and this method adds nothing to it; the same
        // holds for the reject and ratify methods below.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalAdoptCheckReport(bodyBuilder);
    }

    /**
     * 审批回退
     */
    @Override
    public Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody bodyBuilder) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).approvalRejectCheckReport(bodyBuilder);
    }

    /**
     * 批准完成
     */
    @Override
    public Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody bodyBuilder) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyAdoptCheckReport(bodyBuilder);
    }

    /**
     * 批准回退
     */
    @Override
    public Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody bodyBuilder) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).ratifyRejectCheckReport(bodyBuilder);
    }

    /**
     * 删除巡检报告
     */
    @Override
    public Observable<AL_NormalPojoResult> deleteCheckReport(String reportId) {
        // reportId goes to the service as given; an empty or null id is not rejected here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteCheckReport(reportId);
    }



    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected references are cleared, so after this call gson
        // and application are null.
        super.onDestroy();
        this.gson = null;
        this.application = null;

    }



}
