/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with one request per method. Each
 * response is parsed into an AL_NormalPojoResult wrapper and handed back through an RxJava
 * Observable, and no request is sent until that Observable is subscribed. The calls fall into four
 * groups by path prefix: inspection documents under elev-market, site equipment under elev-basic,
 * check plans, logs, parameter values and reports under elev-check, and attachments under
 * elev-file. Write calls take a RequestBody or query parameters built by the caller, and several
 * return the raw AL_NormalPojoResult with no typed payload. The interface keeps no state.
 */
package com.project.bmp_liftSite.network;

import com.project.bmp_liftSite.network.pojo.ApplyFormDetailBeanLfs;
import com.project.bmp_liftSite.network.pojo.CheckTaskDetailBeanLfs;
import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServiceLfs {
    /**
     * 【获取】报检单详情
     */
    @GET("/api/elev-market/checkDocMng/{checkDocId}/appDetail")
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanLfs>> getApplyFormDetail(
        @Path("checkDocId") String checkDocId);

    /**
     *  【保存】报检单
     */
    @POST("/api/elev-market/checkDocMng/saveSites")
    Observable<AL_NormalPojoResult> saveApplyFormData(@HeaderMap Map<String, String> header,
        @Body RequestBody body, @Query("isSubmit") boolean isSubmit);

    /**
     * 【获取】报检单出入库列表
     */
    @GET("/api/elev-market/checkDocMng/{checkDocId}/acceptList")
    Observable<AL_NormalPojoResult<List<ApplyFormDeviceInfoPojo>>> getDeviceInfoList(
        @Path("checkDocId") String checkDocId);

    /**
     * 【领取】装备列表
     */
    @POST("/api/elev-market/app/checkDocAssign/claimSitesDevice")
    Observable<AL_NormalPojoResult> checkReceiveSubmit(@Body RequestBody body);

    /**
     * 【获取】匹配的装备列表
     */
    @GET("/api/elev-basic/deviceSites/matchingDevice")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>> getDeviceList(
        @QueryMap Map<String, String> params);

    /**
     * 【获取】装备字段配置
     */
    @GET("/api/elev-basic/deviceSites/getNeedShowFields")
    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDeviceNeedShowFields(@QueryMap Map<String, String> params);

    /**
     * 【获取】装备详情
     */
    @GET("/api/elev-basic/deviceSites/detail")
    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDevice(@Query("deviceSitesId") String id);

    /**
     * 【获取】自检任务详情
     */
    @GET("/api/elev-check/checkPlan/{checkPlanId}/detail")
    Observable<AL_NormalPojoResult<CheckTaskDetailBeanLfs>> getCheckTaskDetailData(
        @Path("checkPlanId") String checkPlanId, @QueryMap Map<String, String> params);

    /**
     * 【获取】自检通过id
     */
    @GET("/api/elev-check/checkPlan/{checkPlanId}/get-by-id")
    Observable<AL_NormalPojoResult<AL_CheckPlanPojo>> getCheckTaskDetailById(
        @Path("checkPlanId") String checkPlanId);

    /**
     * 【保存】自检日志详情
     */
    @POST("/api/elev-check/checkLog/saveDetail")
    Observable<AL_NormalPojoResult<List<AL_CheckLogSaveResult>>> saveCheckLogDetailData(
        @Body RequestBody body);

    /**
     * 【复制】自检日志详情
     */
    @POST("/api/elev-check/checkLog/copy")
    Observable<AL_NormalPojoResult> copyCheckTaskDetail(@QueryMap Map<String, String> params);

    /**
     * 【保存】自检参数数值
     */
    @POST("/api/elev-check/checkLogParamResult/saveOrUpdateBatch")
    Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParamValue(@Body RequestBody body);

    /**
     * 【生成】自检任务报告
     */
    @POST("/api/elev-check/checkReport/create")
    Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(@Query("checkLogId") String checkLogId);

    /**
     * 【生成】复检任务
     */
    @POST("/api/elev-check/checkPlan/generateRecheck")
    Observable<AL_NormalPojoResult> generateRecheckTask(@Body RequestBody body);

    /**
     * 【提交】自检任务报告
     */
    @POST("/api/elev-check/checkReport/submit")
    Observable<AL_NormalPojoResult> submitCheckReport(@QueryMap Map<String, String> params);

    /**
     * 【删除】自检任务报告
     */
    @POST("/api/elev-check/checkReport/{reportId}/remove")
    Observable<AL_NormalPojoResult> deleteCheckReport(@Path("reportId") String reportId);

    /**
     * 【绑定】已有装备到巡查方案
     */
    @POST("/api/elev-check/checkPlan/updatePlan")
    Observable<AL_NormalPojoResult> bindDeviceToCheckPlan(@QueryMap Map<String, String> params);

    /**
     * 【获取】文件列表
     */
    @GET("/api/elev-file/file/list")
    Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(
            @Query("type") String businessType,
            @Query("busId") String businessId
    );

    /**
     * 【删除】文件
     */
    @POST("/api/elev-file/file/deleteFile")
    Observable<AL_NormalPojoResult> deleteFile( @Query("fileId") String id);
}
