/*
 * Model contract for check reports. It covers fetching one report by id, deleting and submitting
 * it, two pairs of pass-or-reject actions, and loading a user list by role alias and a page of
 * check plans.
 */
package com.project.bmp_pipePublic.mvp.contract;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CheckReportModel extends com.jess.arms.mvp.IModel {

    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String reportId);

    Observable<AL_NormalPojoResult> deleteCheckReport(String reportId);

    Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> params);

    /**
     * The pass and reject actions take a ready-made RequestBody, while submit takes a plain
     * parameter map.
     */
    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody requestBody);

    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody requestBody);

    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody requestBody);

    Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody requestBody);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String alias);

    /**
     * The plans arrive as a list result nested inside the normal result.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> params);
}
