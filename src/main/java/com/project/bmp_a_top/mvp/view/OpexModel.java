package com.project.bmp_a_top.mvp.view;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
* Modle抽象接口
 * 1. 该接口的规范，由Model去遵守
 * 2. Presenter从Model层拿数据时，不依赖具体的Model实现，而是面向接口（Java特性之一）
 * 3. 为了UI调用方便： 一般继承IModel
*/

public interface OpexModel extends IModel {
    // （待提交接口）--------------------------------------------------------------------------------------
    // 获取评审报告列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListData(Map<String, String> conditionMap);
    // （待提交接口）--------------------------------------------------------------------------------------

    // 保存Opex活动
    Observable<AL_NormalPojoResult> saveOpexData(RequestBody body);

    // 审核Opex活动
    Observable<AL_NormalPojoResult> auditOpexData(RequestBody body);

    // 删除Opex活动
    Observable<AL_NormalPojoResult> deleteOpexData(String opexId);

    // 获取评审任务单列表（Opex活动）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListData(Map<String, String> conditionMap);
    // 获取Opex活动详情
    Observable<AL_NormalPojoResult<AL_OpexPojo>> getOpexData(String opexId);
    // 获取整改申请表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListData(Map<String, String> conditionMap);
    // 获取工具箱编号信息
    Observable<AL_NormalPojoResult<List<String>>> getToolBoxNumList(String projectId);
    // 获取审核人列表
    Observable<AL_NormalPojoResult<List<AL_UserPojo>>> getAuditSetPersonData(String id);

}
