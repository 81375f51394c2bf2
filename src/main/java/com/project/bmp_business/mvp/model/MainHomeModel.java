/*
 * Supplies the home fragment with its data: the menu buttons for a menu id, achievement and to-do
 * target figures, and the group tenant list. Each method calls the matching ApiServiceComm request
 * on the Retrofit interface from the repository manager, passing arguments through unchanged. It
 * returns the Observable for the presenter to subscribe to. Fragment scope means one instance per
 * fragment component.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.MenuTargetModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_AchieveTargetPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MainHomeModel
        extends BaseModel
        implements MenuTargetModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MainHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String menuId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getMenuButtons(menuId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_AchieveTargetPojo>> getAchieveTarget(String userId, Map<String, String> params, Map<String, String> params2) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAchieveTarget(userId, params, params2);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_ToDoTargetPojo>> getToDoTarget(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getToDoTarget(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_TenantPojo>>> getGroupTenantList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getGroupTenantList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
