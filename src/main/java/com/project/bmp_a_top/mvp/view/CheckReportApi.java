/*
 * Declares the model-side contract for check reports: every method returns an RxJava Observable
 * wrapping an AL_NormalPojoResult, so callers subscribe to receive the outcome. Lookups take an id
 * string, list queries take a map of string parameters, and approval actions take an OkHttp
 * RequestBody. Typed results carry a payload such as a paged AL_NormalListResult; methods
 * returning the raw AL_NormalPojoResult give callers no typed payload.
 */
package com.project.bmp_a_top.mvp.view;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CheckReportApi extends com.jess.arms.mvp.IModel {

    /**
     * 获取此角色具有的所有按扭
     */
    Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String key);

    /**
     * 获取指定id的校正报告
     */
    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String id);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonList(String id);

    /**
     * Raw result type: callers can read the wrapper but get no typed payload.
     */
    Observable<AL_NormalPojoResult> detectUpload(String id);

    /**
     * Parameters go in as a string map rather than a request body.
     */
    Observable<AL_NormalPojoResult> doFileGenerate(Map<String, String> data);

    /**
     * 待提交列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitWait(Map<String, String> data);
    /**
     * 已提交表列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitHas(Map<String, String> data);
    /**
     * 待审核列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditWait(Map<String, String> data);
    /**
     * 已审核列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditHas(Map<String, String> data);
    /**
     * 待批准列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyWait(Map<String, String> data);
    /**
     * 已批准列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyHas(Map<String, String> data);
    /**
     * 待出具列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifid(Map<String, String> data);
    /**
     * 已经出具列表查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataPrinted(Map<String, String> data);

    /**
     * 删除校正报告
     */
    Observable<AL_NormalPojoResult> deleteCheckReport(String id);

    /**
     * The four approval and ratification actions share one shape, a caller-built RequestBody in
     * and an untyped result out; adopt and reject are separate calls.
     */
    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody data);

    Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody data);

    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody data);

    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody data);


    /**
     * 获取现在的审批记录
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApprovalRecordListPojo>>> getApprovalRecordListData(String page,
                                                                                                                     Map<String, String> data);

    /**
     * LinkedHashMap keeps keys in insertion order, so iterating the map yields them in the order
     * they were added; each key maps to a list of strings.
     */
    Observable<AL_NormalPojoResult<LinkedHashMap<String, List<String>>>> getReportItemMap(String id);

    /**
     * Returns check-plan entries in the same paged list wrapper that the report list queries use.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> data);
    /**
     * Takes its input as a string map and returns an untyped result.
     */
    Observable<AL_NormalPojoResult> undoReport(Map<String, String> data);
}
