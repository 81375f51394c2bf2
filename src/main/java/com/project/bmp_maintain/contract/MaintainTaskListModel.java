/*
 * Model contract for the maintenance task list. It has three queries that differ only in which
 * status bucket they fetch: waiting, in progress and done. Each takes a parameter map and returns
 * the same list result of MtTaskListPojo. It also has a status update keyed by a plan id that
 * takes both query parameters and a body map.
 */
package com.project.bmp_maintain.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface MaintainTaskListModel extends IModel {

    /**
     * 待执行         
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataWait(Map<String, String> params);

    /**
     * 执行中
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataIng(Map<String, String> params);

    /**
     * 已执行
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataHas(Map<String, String> params);

    /**
     * 工单状态更新
     */
    Observable<AL_NormalPojoResult> updateTaskStatus(String planId, Map<String, String> params, Map<String, String> bodyMap);
}
