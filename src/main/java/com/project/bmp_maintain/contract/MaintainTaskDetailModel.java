/*
 * Model contract for the maintenance task detail screen. Every method returns an Observable of
 * AL_NormalPojoResult, covering loading the detail, removing and submitting a task, and the checks
 * and record-keeping around video uploads.
 */
package com.project.bmp_maintain.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_maintain.network.pojo.MtTaskDetailBean;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface MaintainTaskDetailModel extends IModel {
   
    Observable<AL_NormalPojoResult> removeMaintain(String id);

    Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> saveVideoRecordRecordList(RequestBody postBody);

    Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String uploadId);

    Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String clId);

    Observable<AL_NormalPojoResult<MtTaskDetailBean>> getMtTaskDetailData(String taskId, Map<String, String> params);

    /**
     * Takes the tenant, device and user ids as separate strings rather than a parameter map.
     */
    Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String tenantId, String deviceId, String userId);

    /**
     * Unlike the other calls, this one also takes a separate map of headers.
     */
    Observable<AL_NormalPojoResult> submitMaintainTask(String taskId, Map<String, String> params, Map<String, String> header);
    
}
