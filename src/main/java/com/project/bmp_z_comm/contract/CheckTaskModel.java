/*
 * Model contract for check tasks, where each method returns an RxJava Observable of
 * AL_NormalPojoResult. The result is generic over its payload where the method declares one and
 * raw where it does not. Inputs come in four shapes: string ids, query maps, prebuilt okhttp
 * RequestBody payloads, and, for saveDynamicParams, a typed list of pojos. The interface enforces
 * no call order, so any sequencing between saving, submitting, finishing or rolling back a task is
 * up to the caller.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 检查任务模型接口
 * </pre>
 */
public interface CheckTaskModel extends IModel {

    /**
     * taskId selects the task, and queryMap carries any further String query arguments.
     */
    Observable<AL_NormalPojoResult<AL_CheckTaskDetailBean>> getCheckTaskDetailData(String taskId, Map<String, String> queryMap);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getViceCheckByList(String taskId, Map<String, String> queryMap);

    /**
     * The body comes first and the task id second, the reverse of getCheckTaskDetailData's
     * argument order.
     */
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(RequestBody requestBody, String taskId);

    //根据检查记录id查询检查记录
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> getCheckLogById(String checkLogId);

    /**
     * The report list arrives as an AL_NormalListResult nested inside the standard result, so
     * callers unwrap it twice.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportList(String taskId);

    /**
     * All three arguments are Strings, so swapped values still compile. The order must stay
     * checkLogId, userId, tenantId.
     */
    Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String checkLogId, String userId, String tenantId);

    Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String videoSm3Sign);

    /**
     * Raw result type: callers get no typed payload and must cast any data they read from it.
     */
    Observable<AL_NormalPojoResult> submitCheckRecord(RequestBody checkLogData);

    Observable<AL_NormalPojoResult> pushBwlByApp(String taskId);

    /**
     * Same task id as pushBwlByApp, plus a RequestBody carrying the extra payload.
     */
    Observable<AL_NormalPojoResult> pushBwlByAppJx(String taskId, RequestBody requestBody);

    Observable<AL_NormalPojoResult> finishCheckTask(String taskId);

    Observable<AL_NormalPojoResult> removeCheckBackUpInfoAndExitReform(String subTaskId);

    Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> getVideoRecordList(RequestBody requestBody);

    Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String recordId);

    Observable<AL_NormalPojoResult> rollbackToRunningTask(String taskId);

    Observable<AL_NormalPojoResult<List<AL_CheckLogDetailBackUpPojo>>> saveCheckLogDetailBackUpList(RequestBody requestBody);

    /**
     * Unlike the RequestBody methods here, this one takes typed pojos, and the result payload is a
     * list of the same type.
     */
    Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParams(List<AL_DynamicParamValuePojo> pojoList);

    //验证检查任务是否可开始
    Observable<AL_NormalPojoResult> verifyStart(String taskId, String verifyRemark);

    Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>> getCheckReportTemplateData(String licheckplancode);

    /**
     * The raw Map leaves key and value types unchecked, unlike the Map<String, String> taken
     * elsewhere in this interface.
     */
    Observable<AL_NormalPojoResult<String>> getCheckReportTemplateVersion(Map queryMap);

    /**
     * The payload is a Long rather than a pojo, built from the same taskId and queryMap shape as
     * getCheckTaskDetailData.
     */
    Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String taskId, Map<String, String> queryMap);

    Observable<AL_NormalPojoResult> remakeReportNo(String taskId);
}
