/*
 * Data-access contract for reviewing a check task, with heavy overlap with the task model: the
 * same device saves, template, report, Lua and video queries, check log save, rollback, cancel and
 * verify steps. Instead of updateLockStatus it has getLock and releaseLock, both taking only a
 * task id. Each call returns an RxJava Observable wrapping AL_NormalPojoResult.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CheckVerifyModel extends IModel {
    /**
     * Takes only a task id, with no extra parameter map.
     */
    Observable<AL_NormalPojoResult<AL_CheckTaskDetailBean>> getCheckTaskDetail(String checkTaskId);

    Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String checkTaskId);

    Observable<AL_NormalPojoResult> finishCheckTask(String checkTaskId);

    Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo deviceList);

    Observable<AL_NormalPojoResult<List<AL_ReportAnnotationPojo>>> getByBusIdList(String busId);

    Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>> getCheckReportTemplateData(String reportTemplateRuleId);

    /**
     * Raw Map parameter, so keys and values are unchecked.
     */
    Observable<AL_NormalPojoResult<String>> getCheckReportTemplateVersion(Map params);

    /**
     * Pairs with releaseLock; both take only the task id, and nothing in the interface forces a
     * release after a lock.
     */
    Observable<AL_NormalPojoResult> getLock(String checkTaskId);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTemplateData(Map<String, String> params);

    Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParamValues(List<AL_DynamicParamValuePojo> dynamicParamList);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportList(String checkTaskId);

    Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String checkTaskId, String deviceId, String status);

    Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String id);

    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDeviceGyogd(AL_DeviceGyogdPojo deviceGyogdPojo);

    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDeviceYlrq(AL_DeviceYlrqPojo deviceYlrqPojo);

    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo deviceLgdPojo);

    /**
     * Source id first, target id second; both are Strings, so swapping them compiles silently.
     */
    Observable<AL_NormalPojoResult> updateCheckStatus(String sourceCheckLogId, String targetCheckLogId);

    Observable<AL_NormalPojoResult> saveCheckData(Map params);

    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDeviceGyegd(AL_DeviceGyegdPojo deviceGyegdPojo);

    Observable<AL_NormalPojoResult> releaseLock(String checkTaskId);

    Observable<AL_NormalPojoResult> rollbackToRunningTask(String taskId);

    /**
     * Has the same shape as the task model's saveVideoRecordRecordList: a body in and a list of
     * LaVideoRecordPojo out.
     */
    Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> saveVideoRecords(okhttp3.RequestBody requestBody);

    /**
     * Same signature as the task model's saveCheckLogData, including the separate ngIds string.
     */
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(okhttp3.RequestBody requestBody, String ngIds);

    Observable<AL_NormalPojoResult> verifyPass(String checkTaskId, String verifyRemark);

    Observable<AL_NormalPojoResult> verifyReject(String checkTaskId, String verifyRemark);

    Observable<AL_NormalPojoResult> verifyStart(String checkTaskId, String verifyRemark);

    /**
     * Takes a Long id plus a RequestBody the caller builds.
     */
    Observable<AL_NormalPojoResult> cancelPlan(Long longId, RequestBody body);

    /**
     * Takes only the plan id; the result carries a Long.
     */
    Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String planId);

}
