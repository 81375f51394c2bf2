/*
 * Retrofit service declaring the maintenance-plan HTTP calls; each returns an RxJava Observable
 * that emits the parsed result wrapper once subscribed. The three list calls hit the same paged
 * endpoint and differ only in the fixed planStatusStr value 1, 2 or 3, the same codes
 * MtTaskListPojo's isHandleNot, isHandleIng and isHandleHas test. The other calls take a plan id
 * placed in the URL path.
 */
package com.project.bmp_maintain.network;

import com.project.bmp_maintain.network.pojo.MtTaskDetailBean;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiServiceMt {
    /** 维保计划相关接口 */
    @GET("/api/elev-check/maintainPlan/pageVO?planStatusStr=1")
    Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataWait(@QueryMap Map<String, String> params);
    @GET("/api/elev-check/maintainPlan/pageVO?planStatusStr=2")
    Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataIng(@QueryMap Map<String, String> params);
    @GET("/api/elev-check/maintainPlan/pageVO?planStatusStr=3")
    Observable<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> getMtTaskListDataHas(@QueryMap Map<String, String> params);
    @GET("/api/elev-check/maintainPlan/{maintainPlanId}/detail")
    Observable<AL_NormalPojoResult<MtTaskDetailBean>> getMtTaskDetailData(@Path("maintainPlanId") String planId, @QueryMap Map<String, String> params);
    @POST("/api/elev-check/maintainPlan/submit")
    Observable<AL_NormalPojoResult> maintainAddSubmit(@Body RequestBody body);
    /**
     * startMaintain and finishMaintain send the path id, extra query parameters and a caller-built
     * request body in one call.
     */
    @POST("/api/elev-check/maintainPlan/{maintainPlanId}/startMaintain")
    Observable<AL_NormalPojoResult> startMaintain(@Path("maintainPlanId") String planId, @QueryMap Map<String, String> params, @Body RequestBody body);
    @POST("/api/elev-check/maintainPlan/{maintainPlanId}/finishMaintain")
    Observable<AL_NormalPojoResult> finishMaintain(@Path("maintainPlanId") String planId, @QueryMap Map<String, String> params, @Body RequestBody body);
    @GET("/api/elev-check/maintainPlan/{maintainPlanId}/remove")
    Observable<AL_NormalPojoResult> removeMaintain(@Path("maintainPlanId") String planId);

}
