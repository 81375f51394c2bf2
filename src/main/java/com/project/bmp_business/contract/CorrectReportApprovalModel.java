/*
 * A model contract for the approval side of correction reports. It picks users by role alias, and
 * it approves, ratifies, saves or deletes a report.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * All five methods repeat the signatures of the same-named methods in CorrectReportModel. Changing
 * one here should be matched there.
 */
public interface CorrectReportApprovalModel extends IModel {


    // -----------------------------------------  *审批重派-接口模块
    // 根据角色别名，获取用户信息列表
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>>
    getUserListByRoleAlias(String positionAlias);


    // 删除-纠正问题上报
    Observable<AL_NormalPojoResult>
    deleteCorrectReport(String reportId);

    // 审批-纠正问题上报
    Observable<AL_NormalPojoResult>
    approvalCorrectReport(RequestBody robj);

    // 批准-纠正问题上报
    Observable<AL_NormalPojoResult>
    ratifyCorrectReport(RequestBody robj);

    // 暂存-纠正问题上报
    Observable<AL_NormalPojoResult>
    saveCorrectReport(boolean isSave, RequestBody robj);
}
