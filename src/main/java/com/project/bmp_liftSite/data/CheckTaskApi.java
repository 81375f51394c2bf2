/*
 * Model contract for the on-site check task workflow. It covers task detail, plan updates,
 * unbinding, device locking and cancellation, check persons and device display fields. It also
 * handles check logs and their detail backups, report lists, templates and annotations,
 * verification steps, Lua templates and dynamic parameters. The remaining calls cover video upload
 * state, rollback, report numbering, annex lists and task completion. Each call returns an RxJava
 * Observable of the shared result wrapper, typed where a payload comes back.
 */
package com.project.bmp_liftSite.data;

import com.jess.arms.mvp.IModel;
import com.project.bmp_liftSite.network.pojo.CheckTaskDetailBeanLfs;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CheckTaskApi extends IModel {
    /**
     * Detail is addressed by a URL plus a separate query map.
     */
    Observable<AL_NormalPojoResult<CheckTaskDetailBeanLfs>> getCheckTaskDetailData(String url, Map<String, String> query);

    Observable<AL_NormalPojoResult> updateCheckPlanInfo(Map params);

    /**
     * Takes the plan id and the items to unbind as one string.
     */
    Observable<AL_NormalPojoResult> unbindCheckPlan(String checkPlanId, String list);

    /**
     * Lock state is set per device, with the status passed as a string.
     */
    Observable<AL_NormalPojoResult> updateLockStatus(String deviceId, String lockStatus);

    /**
     * Cancellation takes the numeric plan id together with a request body.
     */
    Observable<AL_NormalPojoResult> cancelPlan(Long id, RequestBody requestBody);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>> getCheckPersonList(String url);

    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDeviceNeedShowFields(Map<String, String> queryParams);

    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> getCheckLogById(String url);

    /**
     * Saving log detail data returns a list of save results.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckLogSaveResult>>> saveCheckLogDetailData(RequestBody requestBody);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportList(String checkPlanId);

    Observable<AL_NormalPojoResult> saveAnnexTwo(RequestBody requestBody);

    Observable<AL_NormalPojoResult<List<AL_ReportAnnotationPojo>>> getByBusIdList(String url);

    /**
     * Verify start, pass and reject share one shape: a URL and a single parameter string.
     */
    Observable<AL_NormalPojoResult> verifyStart(String url, String params);

    Observable<AL_NormalPojoResult> verifyPass(String url, String params);

    Observable<AL_NormalPojoResult> verifyReject(String url, String params);

    Observable<AL_NormalPojoResult> updateDetailCheckBy(String url, String params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTemplateData(Map<String, String> queryParams);

    /**
     * Saves a check log from a request body under the given report log id and returns the saved
     * log.
     */
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(RequestBody requestBody, String checkReportLogId);

    Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>> getCheckReportTemplateData(String url);

    /**
     * Returns only the template's version string, separate from the template data call.
     */
    Observable<AL_NormalPojoResult<String>> getCheckReportTemplateVersion(Map queryParams);

    /**
     * Sends a list of dynamic parameter values and receives a list of the same type.
     */
    Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> getDynamicParamValues(List<AL_DynamicParamValuePojo> dynamicParamValues);

    /**
     * Video calls report a Boolean upload state per plan, a multi-upload check per user and role,
     * and record and upload lists.
     */
    Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String checkPlanId);

    Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> getLaVideoRecordList(RequestBody requestBody);

    Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String checkPlanId, String userId, String userRole);

    Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getLaVideoUploadList(String checkPlanId);

    Observable<AL_NormalPojoResult> rollbackToRunningTask(String s);

    Observable<AL_NormalPojoResult> remakeReportNo(String param);

    Observable<AL_NormalPojoResult> finishCheckTask(String checkPlanId);

    Observable<AL_NormalPojoResult<List<AL_CheckFlexTablePojo>>> getAnnexTwoList(String checkPlanId);

    Observable<AL_NormalPojoResult<List<AL_CheckLogDetailBackUpPojo>>> saveCheckLogDetailBackUpList(RequestBody body);

    /**
     * Generates a report of the given type and returns a Long.
     */
    Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String reportType);

    /**
     * Saves a device record and returns the device object from the response.
     */
    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo deviceLgdPojo);
}
