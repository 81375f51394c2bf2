/*
 * Retrofit declarations for the elev-basic backend covering seven device categories: Lfn, Boi,
 * Ppp, Fc, Ppi, Vps and Lfs. Each category has a customer submit, a detail fetch, a list query, an
 * add call and an update call. Every method returns an RxJava Observable of AL_NormalPojoResult.
 * Detail calls type it with the device entity, list calls with AL_NormalListResult of that entity,
 * and write calls leave it raw. Under Retrofit's RxJava adapter, a request goes out only when the
 * returned Observable is subscribed.
 */
package com.project.bmp_z_comm.network;

import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServiceDataBase {

    /**
     * Customer submits post the caller-built RequestBody unchanged. The result is declared without
     * a type argument, so any payload arrives untyped.
     */
    @POST("/api/elev-basic/customer/submit")
    Observable<AL_NormalPojoResult> updateCustomerLfn(@Body RequestBody requestBody);


    @POST("/api/elev-basic/customerBoiler/submit")
    Observable<AL_NormalPojoResult> updateCustomerBoi(@Body RequestBody requestBody);


    @POST("/api/elev-basic/customerCityPipeline/submit")
    Observable<AL_NormalPojoResult> updateCustomerPpp(@Body RequestBody requestBody);


    @POST("/api/elev-basic/customerFactoryCar/submit")
    Observable<AL_NormalPojoResult> updateCustomerFc(@Body RequestBody requestBody);


    @POST("/api/elev-basic/customerIndustrialPipeline/submit")
    Observable<AL_NormalPojoResult> updateCustomerPpi(@Body RequestBody requestBody);


    @POST("/api/elev-basic/customerPressureVessel/submit")
    Observable<AL_NormalPojoResult> updateCustomerVps(@Body RequestBody requestBody);


    @POST("/api/elev-basic/customerSites/submit")
    Observable<AL_NormalPojoResult> updateCustomerLfs(@Body RequestBody requestBody);


    /**
     * Detail fetches send the id as the deviceId query parameter. For example, id "42" requests
     * /api/elev-basic/device/detail?deviceId=42.
     */
    @GET("/api/elev-basic/device/detail")
    Observable<AL_NormalPojoResult<LaDeviceLfn>> getDeviceInfoLfn(@Query("deviceId") String deviceId);

    @GET("/api/elev-basic/deviceBoiler/detail")
    Observable<AL_NormalPojoResult<LaDeviceBoi>>  getDeviceInfoBoi(@Query("deviceId") String deviceId);

    @GET("/api/elev-basic/deviceCityPipeline/detail")
    Observable<AL_NormalPojoResult<LaDevicePpp>>  getDeviceInfoPpp(@Query("deviceId") String deviceId);

    /**
     * Unlike the other detail calls, the factory-car id goes into the URL path, so "42" requests
     * /api/elev-basic/deviceFactoryCar/42. Retrofit URL-encodes the value and rejects a null path
     * value before sending.
     */
    @GET("/api/elev-basic/deviceFactoryCar/{deviceId}")
    Observable<AL_NormalPojoResult<LaDeviceFc>>   getDeviceInfoFc(@Path("deviceId") String deviceId);

    @GET("/api/elev-basic/deviceIndustrialPipeline/detail")
    Observable<AL_NormalPojoResult<LaDevicePpi>>   getDeviceInfoPpi(@Query("deviceId") String deviceId);

    @GET("/api/elev-basic/devicePressureVessel/detail")
    Observable<AL_NormalPojoResult<LaDeviceVps>>  getDeviceInfoVps(@Query("deviceId") String deviceId);

    /**
     * The sites detail sends the id under the query name deviceSitesId, even though the Java
     * parameter is called deviceId.
     */
    @GET("/api/elev-basic/deviceSites/detail")
    Observable<AL_NormalPojoResult<LaDeviceLfs>>  getDeviceInfoLfs(@Query("deviceSitesId") String deviceId);


    /**
     * List calls turn every map entry into a query parameter, so the caller's keys alone decide
     * the filters sent. Retrofit rejects a null key or null value in the map.
     */
    @GET("/api/elev-basic/device/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceLfn>>> getDeviceListLfn(@QueryMap Map<String, String> map);

    @GET("/api/elev-basic/deviceBoiler/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceBoi>>> getDeviceListBoi(@QueryMap Map<String, String> map);

    @GET("/api/elev-basic/deviceCityPipeline/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDevicePpp>>> getDeviceListPpp(@QueryMap Map<String, String> map);

    @GET("/api/elev-basic/deviceFactoryCar/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceFc>>> getDeviceListFc(@QueryMap Map<String, String> map);

    @GET("/api/elev-basic/deviceIndustrialPipeline/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDevicePpi>>> getDeviceListPpi(@QueryMap Map<String, String> map);

    @GET("/api/elev-basic/devicePressureVessel/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceVps>>> getDeviceListVps(@QueryMap Map<String, String> map);

    @GET("/api/elev-basic/deviceSites/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceLfs>>> getDeviceListLfs(@QueryMap Map<String, String> map);

//    新增设备分类接口
    @POST("/api/elev-basic/device/submit")
    Observable<AL_NormalPojoResult> addDeviceLfn(@Body RequestBody requestBody);

    /**
     * Boiler, factory-car, pressure-vessel and sites adds post to a save path. The general,
     * city-pipeline and industrial-pipeline adds post to submit instead.
     */
    @POST("/api/elev-basic/deviceBoiler/save")
    Observable<AL_NormalPojoResult> addDeviceBoi(@Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceCityPipeline/submit")
    Observable<AL_NormalPojoResult> addDevicePpp(@Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceFactoryCar/save")
    Observable<AL_NormalPojoResult> addDeviceFc(@Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceIndustrialPipeline/submit")
    Observable<AL_NormalPojoResult> addDevicePpi(@Body RequestBody requestBody);

    @POST("/api/elev-basic/devicePressureVessel/save")
    Observable<AL_NormalPojoResult> addDeviceVps(@Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceSites/save")
    Observable<AL_NormalPojoResult> addDeviceLfs(@Body RequestBody requestBody);



    /**
     * Updates put the id in the path and the changed fields in the body. For example, id "42"
     * posts to /api/elev-basic/device/42/update-by-id. A null id fails before any request is sent.
     */
    @POST("/api/elev-basic/device/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult> updateDeviceLfn(@Path("deviceId") String deviceId, @Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceBoiler/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult> updateDeviceBoi(@Path("deviceId") String deviceId, @Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceCityPipeline/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult> updateDevicePpp(@Path("deviceId") String deviceId, @Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceFactoryCar/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult> updateDeviceFc(@Path("deviceId") String deviceId, @Body RequestBody requestBody);

    @POST("/api/elev-basic/deviceIndustrialPipeline/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult> updateDevicePpi(@Path("deviceId") String deviceId, @Body RequestBody requestBody);

    @POST("/api/elev-basic/devicePressureVessel/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult> updateDeviceVps(@Path("deviceId") String deviceId, @Body RequestBody requestBody);

    /**
     * The sites update uses a deviceId path placeholder, while the sites detail call names its
     * query deviceSitesId.
     */
    @POST("/api/elev-basic/deviceSites/{deviceId}/update-by-id")
    Observable<AL_NormalPojoResult> updateDeviceLfs(@Path("deviceId") String deviceId, @Body RequestBody requestBody);

}
