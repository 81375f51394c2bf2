/*
 * Data-access contract for user work plans: region, role and plan lookups, a search, a save and a
 * delete, each returning an RxJava Observable of AL_NormalPojoResult.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_RolePojo;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserWorkPlanModel extends IModel {
    Observable<AL_NormalPojoResult<List<AL_RegionPojo>>> getRegionList(String busRegionId);

    Observable<AL_NormalPojoResult> deleteUserWorkPlan(String id);

    Observable<AL_NormalPojoResult<List<AL_RolePojo>>> getRoleList(String orgId);

    /**
     * The date is a String, so the caller sets its format.
     */
    Observable<AL_NormalPojoResult<List<AL_UserWorkPlanPojo>>> getUserWorkPlanList(String checkTaskDate);

    /**
     * The search returns the raw result wrapper, so no payload type is declared for it.
     */
    Observable<AL_NormalPojoResult> searchUserWorkPlan(Map<String, String> params);

    Observable<AL_NormalPojoResult> saveUserWorkPlan2(AL_UserWorkPlanPojo userWorkPlanPojo2);
}
