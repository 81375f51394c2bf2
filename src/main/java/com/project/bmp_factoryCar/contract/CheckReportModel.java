/*
 * Declares the asynchronous data calls for check reports: querying plans and reports, submitting,
 * deleting, finding checkers by role, and both approval stages.
 */
package com.project.bmp_factoryCar.contract;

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

/**
 * The approve and reject calls for both stages take a ready-built request body, while submit takes
 * a plain string map; each returns a result to subscribe to.
 */
public interface CheckReportModel extends IModel {

    /**
     * 查询检查计划
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> params);

    /**
     * 根据检查报告Id查询检查报告
     */
    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String id);

    /**
     * 提交数据
     */
    Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> params);

    /**
     * 查询检查人员
     */
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias);

    /**
     * 删除检查报告
     */
    Observable<AL_NormalPojoResult> deleteCheckReport(String itemId);

    /**
     * 审批通过
     */
    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody requestBody);

    /**
     * 审批否决
     */
    Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody requestBody);

    /**
     * 批准通过
     */
    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody requestBody);

    /**
     * 批准否决
     */
    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody requestBody);
}
