/*
 * Fetches and submits check-assignment data through Retrofit services obtained from the repository
 * manager. Each method hands back the service's Observable without adding operators, so threading,
 * subscription and error handling stay with the caller. Read calls pass an id or a parameter map
 * straight through. The write calls pass their map arguments through BL_NetUtil.mapToJsonBody
 * before sending them. The class holds no state of its own apart from the two injected fields,
 * which onDestroy clears.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CheckPlanModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The activity scope gives each activity component a single shared instance of this model.
 */
@ActivityScope
public class CheckAssignDetailModel extends BaseModel implements CheckPlanModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Dagger runs this constructor first and fills the injected gson and application fields only
     * after it returns, so they are still null inside the constructor.
     */
    @Inject
    public CheckAssignDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>> getIdentityList(String deptId) {
        // A fresh service lookup happens on every call, so no service reference is held between
        // requests.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserIdentityByDeptId(deptId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaPlanPersonPojo>>> loadPlanPersons(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getPlanList(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitCheckResult(Map<String, String> mapParams, Map map) {
        // The first map goes to the service unchanged, while the untyped second map is converted
        // to a request body by BL_NetUtil.mapToJsonBody; that map's contents are not checked here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).assignApplyFormData(mapParams, BL_NetUtil.mapToJsonBody(map));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveCheckResult(Map<String, String> mapParams, Map map) {
        // Same argument handling as submitCheckResult, but the request goes to the service's batch
        // assign method instead.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).assignApplyFormDataBatch(mapParams, BL_NetUtil.mapToJsonBody(map));
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonListData(String deptName, String date) {
        // date is passed as given; CheckAssignListModel puts today's date in that same slot.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckPersonListData(deptName, date);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_RegionPojo>>> getDeptCheckList(String tenantId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeptCheckList(tenantId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getPlanDetailApplyForm(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getPlanDetailApplyForm(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getPlanDetailCheckTask(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getPlanDetailCheckTask(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateCheckResult(Map<String, String> idMap, Map<String, String> mapParams) {
        // This interface method sends its request through the service's terminateApplyForm; idMap
        // is passed unchanged and only mapParams becomes the body.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).terminateApplyForm(idMap, BL_NetUtil.mapToJsonBody(mapParams));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling super first and then dropping the injected references releases them when the
        // scope is torn down, so nothing should touch these fields after onDestroy.
        this.gson = null;
        this.application = null;
    }
}
