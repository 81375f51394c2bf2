/*
 * The model contract behind the correction report screens. The paged list queries come in tab
 * groups. The submit group has wait and has lists. The approval and ratify groups each have wait,
 * reject and has lists. A further list holds check reports that can get a correction. Each list
 * query takes a parameter map and returns an AL_NormalListResult of AL_CheckReportListPojo. The
 * write calls match CorrectReportApprovalModel. isReportEditable and getReportMap return plain
 * values with no stream.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CorrectReportModel extends IModel {

    /**
     * A plain boolean check with no Observable. The rule for editability belongs to the
     * implementation.
     */
    boolean isReportEditable(AL_CheckReportListPojo checkReport);

    //  -----------------------------------------  *我上报的-列表模块
    // 获取纠正问题列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataSubmitWait(Map<String, String> params);

    /**
     * Takes the same map and returns the same type as the SubmitWait query. Only the list named by
     * the method differs.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataSubmitHas(Map<String, String> params);

    //  -----------------------------------------  *待我审批-列表模块
    // 获取纠正问题列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataApprovalWait(Map<String, String> params);


    /**
     * The reject list sits between the wait and has lists of the approval tab.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataApprovalReject(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataApprovalHas(Map<String, String> params);

    //  -----------------------------------------  *待我批准-列表模块
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataRatifyWait(Map<String, String> params);

    /**
     * The ratify tab repeats the approval tab's three lists: wait, reject and has.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataRatifyReject(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCorrectReportListDataRatifyHas(Map<String, String> params);


    //  -----------------------------------------  *可整改问题-列表模块
    // 获取纠正问题列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCheckReportListDataCanAdd(Map<String, String> params);

    //  -----------------------------------------  *增删改查-接口模块
    // 根据角色别名，获取用户信息列表
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>>
    getUserListByRoleAlias(String positionAlias);

    // 暂存-纠正问题上报
    Observable<AL_NormalPojoResult>
    saveCorrectReport(boolean isSave, RequestBody robj);

    // 删除-纠正问题上报
    Observable<AL_NormalPojoResult>
    deleteCorrectReport(String reportId);

    // 审批-纠正问题上报
    Observable<AL_NormalPojoResult>
    approvalCorrectReport(RequestBody robj);

    // 批准-纠正问题上报
    Observable<AL_NormalPojoResult>
    ratifyCorrectReport(RequestBody robj);

    //  -----------------------------------------  *审批重派-接口模块
    // 获取指定纠正上报的-审批记录
    Observable<AL_NormalPojoResult<List<AL_ApprovalRecordListPojo>>>
    getApprovalRecordListCorrectReport(String reportId);

    /**
     * Returns reports keyed by String, read with no request. What fills the map belongs to the
     * implementation.
     */
    Map<String, AL_CheckReportListPojo> getReportMap();


}
