/*
 * Declares the model calls behind a plan detail page: plan persons, paged apply forms, check tasks
 * and a detail list, each filtered by a parameter map, plus identities per department.
 * getPlanDetailApplyForm and getPlanDetailList share one result type, so the caller's choice of
 * method decides which list it gets.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PlanDetailModel extends IModel {
    Observable<AL_NormalPojoResult<List<LaPlanPersonPojo>>> loadPlanPersons(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getPlanDetailApplyForm(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getPlanDetailCheckTask(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getPlanDetailList(Map<String, String> params);

    /**
     * Has the same signature and result type as CheckPlanModel.getIdentityList.
     */
    Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>> getIdentityList(String deptId);
}
