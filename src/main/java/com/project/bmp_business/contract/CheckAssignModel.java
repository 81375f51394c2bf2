/*
 * Declares the model calls for assigning checks. Two paged queries over AL_ApplyFormListBean split
 * the forms into assigned and waiting lists. Two lookups return the related departments and the
 * check persons of a plan.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CheckAssignModel extends IModel {
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckAssignListDataAssignHas(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckAssignListDataAssignWait(Map<String, String> map);

    Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String deptId);

    /**
     * This lookup is keyed by planId, not by a department or an apply form.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonList(String planId);
}
