/*
 * A model contract for home menu data. It covers button permissions under a parent id, the to-do
 * target, KPI targets, and the tenants under the current one. Each call returns an Observable of
 * AL_NormalPojoResult with a typed payload.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_AchieveTargetPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * getAchieveTarget takes a kpiCode and two separate maps, so KPI and index parameters stay apart.
 */
public interface MenuTargetModel extends IModel {
    // 获取功能按钮权限
    Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String parentId);

    // 获取待办工作
    Observable<AL_NormalPojoResult<AL_ToDoTargetPojo>> getToDoTarget(Map<String, String> param);

    // 获取Kpi统计指标
    Observable<AL_NormalPojoResult<AL_AchieveTargetPojo>> getAchieveTarget(
            String kpiCode, Map<String, String> kpiParams, Map<String, String> indexParams
    );

    // 获取下辖所有的供销社
    Observable<AL_NormalPojoResult<List<AL_TenantPojo>>> getGroupTenantList(Map<String, String> params);


}
