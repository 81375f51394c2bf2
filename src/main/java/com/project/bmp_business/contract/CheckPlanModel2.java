/*
 * A model contract for check plans. The two list queries and the upload go through Observables.
 * getPlanMap and isPlanValid return plain values with no stream.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface CheckPlanModel2 extends IModel {
    /**
     * Both list queries take the same parameter map and return the same paged result type. Only
     * the method name tells them apart.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckGenerateListDataGenerateWait(
            Map<String, String> params
    );

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckGenerateListDataGenerateHas(
            Map<String, String> params
    );

    /**
     * Takes a raw Map, so the compiler does not check its key and value types.
     */
    Observable<AL_NormalPojoResult> uploadCheckPlan(Map params);

    Map<String, AL_CheckPlanPojo> getPlanMap();

    boolean isPlanValid(AL_CheckPlanPojo checkPlan);
}
