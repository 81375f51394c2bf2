/*
 * Model for the device detail screen. Each method turns its argument into a Retrofit request on
 * ApiServiceDataBase and returns the resulting Observable for the caller to subscribe. Map
 * arguments are encoded with BL_NetUtil.mapToJsonBody. Entity arguments are encoded with
 * BL_NetUtil.objToJsonBody. Calls that address one existing device also pass the entity's deviceId
 * as a separate string, built the same way in each such method. The injected Gson and Application
 * are only cleared in onDestroy.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DeviceModel2;
import com.project.bmp_z_comm.network.ApiServiceDataBase;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 设备管理详细信息的MVP里的Model
 */

@ActivityScope
public class DeviceManageDetailModel extends BaseModel implements DeviceModel2 {

    /**
     * Dagger fills this field after the constructor has run, and onDestroy sets it back to null.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Dagger builds the model here. BaseModel keeps the repository manager as mRepositoryManager,
     * and every method below obtains its Retrofit service from it.
     */
    @Inject
    public DeviceManageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the two injected references are dropped, so the model
        // holds neither the Application nor Gson once destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> queryDeviceList(Map<String, String> params) {
        // The params map becomes a JSON body via BL_NetUtil.mapToJsonBody and goes to
        // updateCustomerPpi. The six other map-taking methods here follow the same shape, each
        // with its own updateCustomer endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateCustomerPpi(BL_NetUtil.mapToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveDeviceLfs(LaDeviceLfs laDeviceLfs) {
        // The entire LaDeviceLfs is encoded as the body for addDeviceLfs, with no separate id.
        // updateDeviceLfs2 is the variant that also sends the id, to updateDeviceLfs.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).addDeviceLfs(BL_NetUtil.objToJsonBody(laDeviceLfs));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveDeviceFc(LaDeviceFc laDeviceFc) {
        // The path id is the deviceId's long value as decimal text, so an id of 1024 is sent as
        // "1024". A null id becomes "" instead of throwing, and the full entity still travels as
        // the body. The entity itself must be non-null, because getDeviceId() is called on it.
        // Every method that calls an update endpoint taking an id and a body repeats this
        // expression.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateDeviceFc(laDeviceFc.getDeviceId()!=null?laDeviceFc.getDeviceId().longValue()+"":"",BL_NetUtil.objToJsonBody(laDeviceFc));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveDeviceBoi(LaDeviceBoi laDeviceBoi) {
        // Sends to updateDeviceBoi with the id. The endpoint is fixed by the method, not by
        // whether deviceId is null, so an entity without an id still takes this path with an empty
        // id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateDeviceBoi(laDeviceBoi.getDeviceId()!=null?laDeviceBoi.getDeviceId().longValue()+"":"",BL_NetUtil.objToJsonBody(laDeviceBoi));
    }

    @Override
    public Observable<AL_NormalPojoResult> queryDevicePage(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateCustomerLfs(BL_NetUtil.mapToJsonBody(params));
    }


    @Override
    public Observable<AL_NormalPojoResult> updateCustomerVps(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateCustomerVps(BL_NetUtil.mapToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> queryDeviceStatus(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateCustomerBoi(BL_NetUtil.mapToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDeviceBoi2(LaDeviceBoi laDeviceBoi) {
        // This takes the same LaDeviceBoi as saveDeviceBoi, but posts it to addDeviceBoi and
        // passes no id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).addDeviceBoi(BL_NetUtil.objToJsonBody(laDeviceBoi));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveDevicePpp(LaDevicePpp laDevicePpp) {
        // Posts the whole entity to addDevicePpp without an id. updateDevicePpp2 is the
        // counterpart that carries the id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).addDevicePpp(BL_NetUtil.objToJsonBody(laDevicePpp));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveDevicePpi(LaDevicePpi laDevicePpi) {
        // Works like saveDeviceFc: the id text comes from deviceId, or is "" when it is null, and
        // the entity goes as the JSON body, here to updateDevicePpi.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateDevicePpi(laDevicePpi.getDeviceId()!=null?laDevicePpi.getDeviceId().longValue()+"":"",BL_NetUtil.objToJsonBody(laDevicePpi));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveDeviceLfn(LaDeviceLfn laDeviceLfn) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).addDeviceLfn(BL_NetUtil.objToJsonBody(laDeviceLfn));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDeviceLfn2(LaDeviceLfn laDeviceLfn) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateDeviceLfn(laDeviceLfn.getDeviceId()!=null?laDeviceLfn.getDeviceId().longValue()+"":"",BL_NetUtil.objToJsonBody(laDeviceLfn));
    }


    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<LaDeviceBoi>> getDeviceInfoBoi(String deviceId) {
        // deviceId is passed exactly as the caller gave it, with no null or format handling. The
        // response is typed to LaDeviceBoi, and the six other getDeviceInfo methods follow the
        // same pattern for their own entity.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceInfoBoi(deviceId);
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<LaDeviceFc>> getDeviceInfoFc(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceInfoFc(deviceId);
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<LaDeviceLfn>> getDeviceInfoLfn(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceInfoLfn(deviceId);
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<LaDeviceLfs>> getDeviceInfoLfs(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceInfoLfs(deviceId);
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<LaDevicePpi>> getDeviceInfoPpi(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceInfoPpi(deviceId);
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<LaDevicePpp>> getDeviceInfoPpp(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceInfoPpp(deviceId);
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<LaDeviceVps>> getDeviceInfoVps(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceInfoVps(deviceId);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDevicePpi2(LaDevicePpi laDevicePpi) {
        // This is the Ppi add path: the entity body only, sent to addDevicePpi. saveDevicePpi is
        // the one that includes the id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).addDevicePpi(BL_NetUtil.objToJsonBody(laDevicePpi));
    }

    @Override
    public Observable<AL_NormalPojoResult> queryDeviceCount(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateCustomerFc(BL_NetUtil.mapToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDevicePpp2(LaDevicePpp laDevicePpp) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateDevicePpp(laDevicePpp.getDeviceId()!=null?laDevicePpp.getDeviceId().longValue()+"":"",BL_NetUtil.objToJsonBody(laDevicePpp));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveDeviceVps(LaDeviceVps params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).addDeviceVps(BL_NetUtil.objToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteDevices(Map<String, String> delPojo) {
        // The delete request is carried entirely in the map, which is encoded as JSON and sent to
        // updateCustomerPpp. No device entity or id argument is involved.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateCustomerPpp(BL_NetUtil.mapToJsonBody(delPojo));
    }

    @Override
    public Observable<AL_NormalPojoResult> queryDeviceSummary(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateCustomerLfn(BL_NetUtil.mapToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDeviceFc2(LaDeviceFc laDeviceFc) {
        // Posts LaDeviceFc to addDeviceFc with no id, the reverse of saveDeviceFc.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).addDeviceFc(BL_NetUtil.objToJsonBody(laDeviceFc));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDeviceLfs2(LaDeviceLfs laDeviceLfs) {
        // This is the Lfs update that carries an id: the decimal id text (or "" when deviceId is
        // null) and the entity body go to updateDeviceLfs.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateDeviceLfs(laDeviceLfs.getDeviceId()!=null?laDeviceLfs.getDeviceId().longValue()+"":"",BL_NetUtil.objToJsonBody(laDeviceLfs));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDeviceVps2(LaDeviceVps laDeviceVps) {
        // Applies the same id handling to LaDeviceVps and sends it to updateDeviceVps.
        // saveDeviceVps is the add variant without an id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).updateDeviceVps(laDeviceVps.getDeviceId()!=null?laDeviceVps.getDeviceId().longValue()+"":"",BL_NetUtil.objToJsonBody(laDeviceVps));
    }
}
