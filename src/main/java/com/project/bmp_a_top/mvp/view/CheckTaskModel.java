package com.project.bmp_a_top.mvp.view;

import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.LaToolItemPojo;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
* Modle抽象接口
 * 1. 该接口的规范，由Model去遵守
 * 2. Presenter从Model层拿数据时，不依赖具体的Model实现，而是面向接口（Java特性之一）
 * 3. 为了UI调用方便： 一般继承IModel
*/

public interface CheckTaskModel extends IModel {
    // （整改评审任务列表接口）--------------------------------------------------------------------------------------
    // 获取评审任务 初评待评审列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckWait(Map<String, String> conditionMap);
    // 获取评审任务 初评评审列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckIng(Map<String, String> conditionMap);
    // 获取评审任务 初评审核列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckHas(Map<String, String> conditionMap);
    // 获取评审任务 初评整改列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataReforming(Map<String, String> conditionMap);

    // 获取评审任务 复评评审列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckWait(Map<String, String> conditionMap);
    // 获取评审任务 复评评审记录列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckIng(Map<String, String> conditionMap);
    // 获取评审任务 复评审核列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckHas(Map<String, String> conditionMap);

    // 获取评审任务 初评审核
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstVerifyIng(Map<String, String> conditionMap);
    // 获取评审任务 复评审核列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexVerifyIng(Map<String, String> conditionMap);

    // 获取评审任务 已整改
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataReformed(Map<String, String> conditionMap);


    // （整改评审任务列表接口）--------------------------------------------------------------------------------------


    // （拟初评、复评评审计划单）--------------------------------------------------------------------------------------
    // 获取领料信息
    Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getReceiveTool();

    // 获取整改评审任务单中已指定的评审人员列表
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckerListAssigned(String icon, Map<String, String> conditionMap);

    // 获取整改评审任务单中已确认的评审人员列表
    Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>> getCheckerListConfirmed(String icon, Map<String, String> conditionMap);

    // 获取评审人员列表
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonList(String icon);

    // 评审计划保存
    Observable<AL_NormalPojoResult> saveCheckPlan(Map<String, Object> map);

    // 提交评审计划
    Observable<AL_NormalPojoResult> submitCheckTask(Map<String, String> conditionMap);
    // （拟初评、复评评审计划单）--------------------------------------------------------------------------------------

    // （评审记录填报）--------------------------------------------------------------------------------------

    // 评审记录保存
    Observable<AL_NormalPojoResult<PreCheckInfoBean>> saveCheckRecord(String icon, Map<String, String> conditionMap, Map<String, String> postMap);

    // 获取评审记录关联整改单
    Observable<AL_NormalPojoResult<LinkedHashMap<String, List<String>>>> getCheckResultMap(String icon);

    // （评审记录填报）--------------------------------------------------------------------------------------



    // （待审核、待处理接口）--------------------------------------------------------------------------------------
    // 更新评审任务单状态(评审单)
    Observable<AL_NormalPojoResult> updateCheckStatus(String url, Map<String, String> conditionMap, Map<String, String> postMap);
    // 锁定评审计划
    Observable<AL_NormalPojoResult> updateLockStatus(String url, String isLock);
    // 解锁评审任务单驳回到运行中整改评审任务单
    Observable<AL_NormalPojoResult> rollbackToRunningTask(String url);
    // 提交评审记录上传的整改单附件
    Observable<AL_NormalPojoResult> submitAppendixes(String url, RequestBody body);
    // （待审核、待处理接口）--------------------------------------------------------------------------------------

    // （进行中评审计划评审打回）--------------------------------------------------------------------------------------

    // 暂存评审打回保存
    Observable<AL_NormalPojoResult> saveCheckPlanDraft(Map<String, String> postMap);
    // 评审打回提交
    Observable<AL_NormalPojoResult> verifyReject(String url, String introduction);

    // （进行中评审计划评审打回）--------------------------------------------------------------------------------------
}
