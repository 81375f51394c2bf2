/*
 * Network contract for check reports. It lists check plans from query parameters, submits a report
 * from a parameter map, loads and deletes reports by URL, and looks up users by role alias. Ratify
 * and approval decisions each have separate adopt and reject calls, and all four take a prebuilt
 * request body. Every call returns an RxJava Observable of the shared result wrapper, and the plan
 * list nests a list wrapper inside it.
 */
package com.project.bmp_liftSite.data;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CheckReportApi extends IModel {
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> queryParams);

    Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> param);

    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String url);

    Observable<AL_NormalPojoResult> deleteCheckReport(String url);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String param);

    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody requestBody);

    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody requestBody);

    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody requestBody);

    Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody requestBody);
}
