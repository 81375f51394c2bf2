/*
 * Data-access contract for user work plan approval. It has three list queries split by approval
 * state, each with a String parameter map, and an audit call that takes a RequestBody. Two helpers
 * return directly: an edit permission check for one plan and a map of plans keyed by String.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonManageModel extends IModel {
    Observable<AL_NormalPojoResult> auditUserWorkPlan(okhttp3.RequestBody requestBody);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalHas(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalReject(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalWait(Map<String, String> params);

    boolean canEditPlan(AL_UserWorkPlanPojo userWorkPlanPojo);

    Map<String, AL_UserWorkPlanPojo> getPlanMap();
}
