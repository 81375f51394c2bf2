/*
 * Sends work-plan approval requests to AL_Service and keeps an in-memory map of work plans keyed
 * by plan id. The three list calls fetch plans in the has, reject and wait approval states, and
 * auditUserWorkPlan posts a body the caller has already built. Only callers fill the map, through
 * getPlanMap. canEditPlan answers from whatever they stored, so it returns meaningful results only
 * after they have filled it.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.PersonManageModel;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PersonManageListModel extends BaseModel implements PersonManageModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Keyed by plan id. No method in this class adds entries, and onDestroy does not clear it.
     */
    private Map<String,AL_UserWorkPlanPojo> workPlanCache = new HashMap<>();

    @Inject
    public PersonManageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult> auditUserWorkPlan(RequestBody params) {
        // Each call asks the repository manager for the service and returns its Observable without
        // subscribing, so no request is sent until the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .auditUserWorkPlan(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalHas(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getPersonManageListApprovalHas(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalReject(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getPersonManageListApprovalReject(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalWait(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getPersonManageListApprovalWait(paramsMap);
    }

    @Override
    public boolean canEditPlan(AL_UserWorkPlanPojo workPlanPojo) {
        // A null plan, a null id or an id that BL_StringUtil rejects returns false before the map
        // is read.
        if (workPlanPojo == null || workPlanPojo.getId() == null || !BL_StringUtil.isValidString(workPlanPojo.getId())) return false;
        // An empty map also returns false, so no plan is editable until entries exist. For
        // example, a plan with id "7" returns true only after some caller has put key "7" into the
        // map from getPlanMap.
        if (workPlanCache != null && workPlanCache.size() > 0) {
            return workPlanCache.containsKey(workPlanPojo.getId());
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Map<String, AL_UserWorkPlanPojo> getPlanMap() {
        // The map is recreated if it is null and is handed out live rather than copied, so a
        // caller's puts are exactly what canEditPlan sees later.
        if (workPlanCache == null)workPlanCache = new HashMap<>();
        return workPlanCache;
    }
}
