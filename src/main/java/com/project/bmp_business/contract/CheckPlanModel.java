/*
 * Declares the model calls for check plans. The reads cover plan persons, check persons by
 * department and date, regions, paged apply forms and check tasks within a plan, and identities.
 * All reads emit typed AL_NormalPojoResult payloads. The three result writes (save, submit,
 * update) emit the raw wrapper.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CheckPlanModel extends IModel {
    Observable<AL_NormalPojoResult<List<LaPlanPersonPojo>>> loadPlanPersons(Map<String, String> map);

    /**
     * bodyParams is a raw Map, so any keys and values compile and unchecked use goes unflagged.
     */
    Observable<AL_NormalPojoResult> saveCheckResult(Map<String, String> map, Map bodyParams);

    /**
     * Same raw bodyParams as saveCheckResult.
     */
    Observable<AL_NormalPojoResult> submitCheckResult(Map<String, String> map, Map bodyParams);

    /**
     * deptName and date are both Strings; keep them in declared order.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonListData(String deptName, String date);

    Observable<AL_NormalPojoResult<List<AL_RegionPojo>>> getDeptCheckList(String tenantId);

    /**
     * PlanDetailModel declares this same method with the same result type.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getPlanDetailApplyForm(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getPlanDetailCheckTask(Map<String, String> map);

    /**
     * Unlike save and submit, this write takes a typed Map<String, String> body.
     */
    Observable<AL_NormalPojoResult> updateCheckResult(Map<String, String> queryParams, Map<String, String> bodyParams);

    Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>> getIdentityList(String deptId);
}
