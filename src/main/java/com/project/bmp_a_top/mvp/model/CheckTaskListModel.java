/*
 * Implements CheckTaskModel for inspection tasks by forwarding each call to one of two Retrofit
 * services, ApiServiceComm or AL_Service, both taken from the repository manager. Unlike the plain
 * pass-throughs, several methods reshape their input first. Some ids and status strings go through
 * LbStrUtil.toValidStr, maps are turned into bodies with BL_NetUtil, and getCheckPersonList
 * supplies today's date itself. Several interface methods reach endpoints with different names, so
 * the service call, not the method name, shows which request is made. Each Observable is returned
 * without caching, and nothing is sent until the caller subscribes.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.CheckTaskModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.LaToolItemPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 任务
 */
@ActivityScope
public class CheckTaskListModel extends BaseModel implements CheckTaskModel {
    /**
     * Filled by field injection and set to null in onDestroy.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckTaskListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 检查前准备
     */
    @Override
    public Observable<AL_NormalPojoResult<PreCheckInfoBean>> saveCheckRecord(String id, Map<String, String> map, Map<String, String> params) {
        // id passes through LbStrUtil.toValidStr and map goes unchanged. params is encoded with
        // BL_NetUtil.mapToFormBody. The request reaches prepareCheck, and its reply is typed as
        // PreCheckInfoBean.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).prepareCheck(LbStrUtil.toValidStr(id),map, BL_NetUtil.mapToFormBody(params));
    }

    /**
     * 开始检查任务
     */
    @Override
    public Observable<AL_NormalPojoResult> updateCheckStatus(String id, Map<String, String> map, Map<String, String> params) {
        // Handles its arguments the same way as saveCheckRecord, but the request goes to
        // startCheckTask and its result has no typed payload.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).startCheckTask(LbStrUtil.toValidStr(id),map, BL_NetUtil.mapToFormBody(params));
    }

    /**
     * 保存二维码UUID绑定
     */
    @Override
    public Observable<AL_NormalPojoResult> submitCheckTask(Map<String, String> map) {
        // Uses AL_Service rather than ApiServiceComm and sends map as a body built by
        // mapToJsonBody, not as query parameters. The endpoint reached is saveQrcodeUuidBind.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveQrcodeUuidBind(BL_NetUtil.mapToJsonBody(map));
    }

    /**
     * 不良稽核-已稽核
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckHas(Map<String, String> map) {
        // The eight audit list queries up to getCheckTaskListDataFirstVerifyIng all use AL_Service
        // and return an AL_CheckPlanPojo page. Complex or First picks the family, and the suffix
        // (CheckHas, CheckIng, CheckWait, VerifyIng) picks the status. Each takes its map
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataComplexCheckHas(map);
    }

    /**
     * 不良稽核-稽核中
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckIng(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataComplexCheckIng(map);
    }

    /**
     * 不良稽核-待稽核
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckWait(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataComplexCheckWait(map);
    }

    /**
     * 不良稽核-审核中
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexVerifyIng(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataComplexVerifyIng(map);
    }

    /**
     * 常规稽核-已稽核
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckHas(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataFirstCheckHas(map);
    }

    /**
     * 常规稽核-稽核中
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckIng(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataFirstCheckIng(map);
    }

    /**
     * 常规稽核-待稽核
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckWait(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataFirstCheckWait(map);
    }

    /**
     * 常规稽核-审核中
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstVerifyIng(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListDataFirstVerifyIng(map);
    }

    /**
     * 已整改
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataReformed(Map<String, String> map) {
        // The two reform lists use ApiServiceComm instead of AL_Service, yet return the same
        // AL_CheckPlanPojo page wrapper as the audit lists above.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckTaskListDataReformed(map);
    }

    /**
     * 整改中
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataReforming(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckTaskListDataReforming(map);
    }

    /**
     * 稽核分配
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckerListAssigned(String id,Map<String, String> map) {
        // Returns AL_CheckPersonListPojo items, while getCheckerListConfirmed returns
        // AL_CheckPersonPojo, so callers cannot treat the two lists as the same type. Both apply
        // toValidStr to id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckerListAssigned(LbStrUtil.toValidStr(id),map);
    }

    /**
     * 已确认的稽核人员
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>> getCheckerListConfirmed(String id,Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckerListConfirmed(LbStrUtil.toValidStr(id),map);
    }

    /**
     * 领用工具
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getReceiveTool() {
        // Takes no input, so the list depends only on the service and the request context.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getReceiveTool();
    }

    /**
     * Base cleanup first, then both injected references are cleared. Later reads of them return
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 根据任务Id和当天日期查询稽核人员列表
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonList(String taskId) {
        // The date is computed when this method is called, not when the Observable is subscribed.
        // It is the current time formatted by BL_DateUtil with the pattern yyyy-MM-dd, so an
        // Observable held past midnight still sends the earlier day. Here taskId is passed without
        // toValidStr.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckPersonListData(taskId, BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    /**
     * 回退到执行中的任务
     */
    @Override
    public Observable<AL_NormalPojoResult> rollbackToRunningTask(String taskId) {
        // Only the task id is sent, after toValidStr, and the raw result wrapper comes back.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).rollbackToRunningTask(LbStrUtil.toValidStr(taskId));
    }

    /**
     * 提交附件
     */
    @Override
    public Observable<AL_NormalPojoResult> submitAppendixes(String taskId, RequestBody body) {
        // The caller builds the attachment body. Only the task id is adjusted with toValidStr
        // here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitAppendixes(LbStrUtil.toValidStr(taskId), body);
    }

    /**
     * 提交选择协助人
     */
    @Override
    public Observable<AL_NormalPojoResult> saveCheckPlan(Map<String, Object> map) {
        // The map is typed Map<String, Object>, unlike the string maps elsewhere, so its values
        // need not be strings. It is sent as a JSON body to submitViceCheckPerson.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).submitViceCheckPerson(BL_NetUtil.mapToJsonBody(map));
    }

    /**
     * 更新锁定状态
     */
    @Override
    public Observable<AL_NormalPojoResult> updateLockStatus(String taskId, String lockStatus) {
        // Both the task id and the lock status pass through toValidStr and are sent as two
        // separate arguments.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateLockStatus(LbStrUtil.toValidStr(taskId), LbStrUtil.toValidStr(lockStatus));
    }

    /**
     * 上传GPS位置
     */
    @Override
    public Observable<AL_NormalPojoResult> saveCheckPlanDraft(Map<String, String> map) {
        // The request made is AL_Service.updateGPS, with map sent as a JSON body built by
        // mapToJsonBody.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).updateGPS(BL_NetUtil.mapToJsonBody(map));
    }

    /**
     * 驳回
     */
    @Override
    public Observable<AL_NormalPojoResult> verifyReject(String taskId, String remark) {
        // taskId and remark are forwarded unchanged, with no toValidStr step.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyReject(taskId, remark);
    }

    /**
     * 获取附件地址
     */
    @Override
    public Observable<AL_NormalPojoResult<LinkedHashMap<String, List<String>>>> getCheckResultMap(String taskId) {
        // Calls getFileUrls. The LinkedHashMap keeps its entries in the order they were parsed,
        // and each key maps to a list of address strings.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getFileUrls(taskId);
    }


}
