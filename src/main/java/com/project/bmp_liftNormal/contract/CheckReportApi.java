/*
 * Declares check-report model operations, each returning an RxJava Observable of
 * AL_NormalPojoResult: a filtered plan list, submission, lookups by id or role alias, fetching and
 * deleting by id, and four approval-stage calls.
 */
package com.project.bmp_liftNormal.contract;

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

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> filterMap);

    Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> body);

    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String id);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias);

    /**
     * The approval and ratify calls, each in an adopt and a reject form, take a prebuilt OkHttp
     * RequestBody instead of a string map, so the caller builds the request content itself.
     */
    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody body);

    Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody body);

    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody body);

    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody body);

    Observable<AL_NormalPojoResult> fetchScReport(String id);

    Observable<AL_NormalPojoResult> deleteCheckReport(String id);
}
