/*
 * Model contract for check and calibration reports. Every operation returns an RxJava Observable
 * wrapping AL_NormalPojoResult, and together they cover submission, deletion, plan and detail
 * lookups, role-based user lists, and two review stages, approval and ratification, each of which
 * can be adopted or rejected. Lookups and submission take plain strings or string maps, while the
 * review calls take a prebuilt okhttp RequestBody.
 */
package com.project.bmp_pipeIndustry.app.contract;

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

public interface CheckReportModel extends IModel {

    // 提交送审接口
    Observable<AL_NormalPojoResult> submitCheckReport(Map<String, String> body);

    //删除数据
    Observable<AL_NormalPojoResult> deleteCheckReport(String id);

    // 分页获取校核计划列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanList(Map<String, String> params);

    // 根据检验校准计划报告id获取详情
    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCorrectReportById(String id);

    // 获取校准人集合/审批人集合/批准人集合
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias);

    /**
     * Like submit and delete, the four review calls return the raw AL_NormalPojoResult, with no
     * typed payload.
     */
    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(RequestBody body); // 同意审批 - 通过

    Observable<AL_NormalPojoResult> approvalRejectCheckReport(RequestBody body); // 不同意审批 - 驳回


    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(RequestBody body); // 同意批准 - 通过

    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(RequestBody body); // 不同意批准 - 驳回

}
