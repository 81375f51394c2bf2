/*
 * Handles work-plan data for the schedule screen. It loads regions and roles, lists a user's
 * plans, and saves, deletes or ends a plan. The calls are split across two Retrofit interfaces
 * from the repository manager: regions use ApiServiceComm, and every other call uses AL_Service.
 * Objects and maps bound for a request body are turned into one by BL_NetUtil before the call, and
 * every method returns the service's Observable.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.UserWorkPlanModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_RolePojo;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyScheduleModel
        extends BaseModel
        implements UserWorkPlanModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyScheduleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_RegionPojo>>> getRegionList(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeptCheckList(userId);
    }


    @Override
    public Observable<AL_NormalPojoResult<List<AL_RolePojo>>> getRoleList(String deptId) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getRoleList(deptId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_UserWorkPlanPojo>>> getUserWorkPlanList(String userId) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getUserWorkPlanList(userId);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveUserWorkPlan2(AL_UserWorkPlanPojo pojo) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveUserWorkPlan(BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteUserWorkPlan(String id) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).deleteUserWorkPlan(id);
    }

    @Override
    public Observable<AL_NormalPojoResult> searchUserWorkPlan(Map<String, String> maps) {
        // Starts from an empty map so that a null argument still yields a body. For example, null
        // leaves map0 empty, while a map with two entries replaces it and is sent as those two
        // entries.
        Map<String, String> map0 = new HashMap<>();
        if(maps!=null){
            // The caller's map instance is used directly, not copied.
            map0 = maps;
        }
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).endedEarlyUserWorkPlan(BL_NetUtil.mapToJsonBody(map0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
