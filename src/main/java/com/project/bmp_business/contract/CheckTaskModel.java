/*
 * Data-access contract for running a check task, where each call returns an RxJava Observable of
 * AL_NormalPojoResult for the caller to subscribe to. Reads cover task details, people, reports,
 * templates, Lua templates, annex lists and geo info. Saves cover several device kinds, check logs
 * with their details and backups, dynamic parameters and video records. The remaining calls change
 * task state through finish, suspend or restore, rollback, lock, push, report number and verify
 * steps. Many calls use the raw AL_NormalPojoResult, so no payload type is declared for them.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_z_comm.pojo.GeoInfoPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CheckTaskModel extends IModel {
    Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>> getCheckPersonList(String taskId);

    Observable<AL_NormalPojoResult<AL_DeviceFcPojo>> saveDeviceFc(AL_DeviceFcPojo deviceFcPojo);

    /**
     * The only call here keyed by a Long id; the rest of the request goes in a RequestBody the
     * caller builds and serializes.
     */
    Observable<AL_NormalPojoResult> cancelPlan(Long longId, RequestBody body);

    Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String checkTaskId);

    Observable<AL_NormalPojoResult> finishCheckTask(String checkTaskId);

    Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo deviceList);

    /**
     * Takes a plan id plus a String map of extra parameters and yields a Long, whereas the verify
     * model's version takes only the plan id.
     */
    Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String planId, Map<String, String> params);

    /**
     * Keyed by a business id rather than a task id, as is getByBusIdList below.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckFlexTablePojo>>> getAnnexTwoList(String busId);

    Observable<AL_NormalPojoResult<List<AL_ReportAnnotationPojo>>> getByBusIdList(String busId);

    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> getCheckLogById(String checkLogId);

    Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>> getCheckReportTemplateData(String reportTemplateRuleId);

    /**
     * The parameter is a raw Map, so neither key nor value types are checked at compile time.
     */
    Observable<AL_NormalPojoResult<String>> getCheckReportTemplateVersion(Map params);

    /**
     * Needs both the task id and a String map of further parameters; the verify model's detail
     * call takes the id alone.
     */
    Observable<AL_NormalPojoResult<AL_CheckTaskDetailBean>> getCheckTaskDetailData(String checkTaskId, Map<String, String> params);

    Observable<AL_NormalPojoResult<GeoInfoPojo>> getGeoInfo(String id);

    /**
     * The list wrapper sits inside the result wrapper, so callers unwrap twice to reach the
     * AL_LuaPojo entries.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTemplateData(Map<String, String> params);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getViceCheckByList(String checkTaskId, Map<String, String> params);

    Observable<AL_NormalPojoResult<String>> getZJDeviceQrCode(String noOrder);

    /**
     * Sends a list of AL_DynamicParamValuePojo and gets back a list of the same type.
     */
    Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParamValues(List<AL_DynamicParamValuePojo> dynamicParamList);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportList(String checkTaskId);

    /**
     * All three arguments are Strings, so an argument passed in the wrong position still compiles.
     */
    Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String checkTaskId, String deviceId, String status);

    Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String id);

    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDeviceGyogd(AL_DeviceGyogdPojo deviceGyogdPojo);

    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDeviceYlrq(AL_DeviceYlrqPojo deviceYlrqPojo);

    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo deviceLgdPojo);

    /**
     * Source id comes first and target id second; both are Strings, so a swap still compiles.
     */
    Observable<AL_NormalPojoResult> updateCheckStatus(String sourceCheckLogId, String targetCheckLogId);

    /**
     * Raw Map parameter, unchecked like the template version query.
     */
    Observable<AL_NormalPojoResult> saveCheckData(Map params);

    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDeviceGyegd(AL_DeviceGyegdPojo deviceGyegdPojo);

    Observable<AL_NormalPojoResult> pushBwlByApp(String checkTaskId);

    /**
     * Takes the same task id as pushBwlByApp plus an extra RequestBody.
     */
    Observable<AL_NormalPojoResult> pushBwlByAppJx(String checkTaskId, okhttp3.RequestBody requestBody);

    Observable<AL_NormalPojoResult> remakeReportNo(String checkTaskId);

    Observable<AL_NormalPojoResult> rollbackToRunningTask(String taskId);

    Observable<AL_NormalPojoResult> saveAnnexTwo(okhttp3.RequestBody requestBody);

    Observable<AL_NormalPojoResult> saveBalanceFactor(okhttp3.RequestBody requestBody);

    /**
     * ngIds travels beside the body rather than inside it, so both must be supplied.
     */
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(okhttp3.RequestBody requestBody, String ngIds);

    Observable<AL_NormalPojoResult<List<AL_CheckLogDetailBackUpPojo>>> saveCheckLogDetailBackUpList(okhttp3.RequestBody requestBody);

    /**
     * Body in, a list of AL_CheckLogSaveResult out.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckLogSaveResult>>> saveCheckLogDetailData(okhttp3.RequestBody requestBody);

    Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> saveVideoRecordRecordList(okhttp3.RequestBody requestBody);

    Observable<AL_NormalPojoResult<TaskSuspendPojo>> suspensionDetail(String taskId);

    /**
     * One call serves both suspend and restore; the only argument is the RequestBody, so that body
     * alone decides which happens.
     */
    Observable<AL_NormalPojoResult> suspensionOrRestoreCheckTask(okhttp3.RequestBody requestBody);

    Observable<AL_NormalPojoResult> updateDetailCheckBy(String checkTaskId, String detailCheckBy);

    /**
     * The lock state is passed as a String, not a boolean.
     */
    Observable<AL_NormalPojoResult> updateLockStatus(String id, String updateLock);

    /**
     * Needs a plan id and a geo info type string alongside the body.
     */
    Observable<AL_NormalPojoResult> uploadGeoInfo(String checkPlanId, String geoInfoType, okhttp3.RequestBody requestBody);

    /**
     * verifyPass, verifyReject and verifyStart share one shape: a task id and a remark, both
     * Strings.
     */
    Observable<AL_NormalPojoResult> verifyPass(String checkTaskId, String verifyRemark);

    Observable<AL_NormalPojoResult> verifyReject(String checkTaskId, String verifyRemark);

    Observable<AL_NormalPojoResult> verifyStart(String checkTaskId, String verifyRemark);
}
