/*
 * Declares the data calls behind the check-report screen, each returning an Observable that does
 * its work when the caller subscribes. Submit takes a map of query parameters. The audit and
 * ratify steps each have a pass call and a reject call that take a RequestBody. Reports are
 * fetched or deleted by id string. User lists are looked up by role alias, and plan lists by a
 * query map.
 */
package com.project.bmp_vesselpressure.mvp.view;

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
 * Callers choose a stage by picking the method pair for it: approval for audit and ratify for
 * final sign-off.
 */
public interface CheckReportModel extends IModel {

    /**
     * 提交-检验报告出具
     */
    Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> queryParams);

    /**
     * 审核通过
     */
    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody data);

    /**
     * 审核驳回
     */
    Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody data);

    /**
     * 批准通过
     */
    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody data);

    /**
     * 批准驳回
     */
    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody data);

    /**
     * 查询单个校正后检验报告
     */
    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String id);

    /**
     * 根据角色名称查询用户列表
     */
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias);

    /**
     * 查询检验计划列表
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> queryMap);

    /**
     * 删除检验报告
     */
    Observable<AL_NormalPojoResult> deleteCheckReport(String id);

}
