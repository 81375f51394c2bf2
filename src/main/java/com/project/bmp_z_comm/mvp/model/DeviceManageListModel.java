/*
 * Device list model with seven parallel methods, one per device entity type. Each passes the
 * caller's query map straight to the matching getDeviceList endpoint on ApiServiceDataBase and
 * returns the Observable for the caller to subscribe. The map is handed to Retrofit as it is, not
 * encoded into a JSON body as the detail model does. Each response is typed as an
 * AL_NormalListResult of that entity inside AL_NormalPojoResult.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DeviceListModel2;
import com.project.bmp_z_comm.network.ApiServiceDataBase;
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

import javax.inject.Inject;

/**
 * 设备管理主列表的MVP里的Model
 */

@ActivityScope
public class DeviceManageListModel extends BaseModel implements DeviceListModel2 {

    /**
     * Injected by field after construction and nulled in onDestroy.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * BaseModel stores this argument as mRepositoryManager, which supplies the ApiServiceDataBase
     * service for each list call.
     */
    @Inject
    public DeviceManageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 获取设备列表信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceBoi>>> getDeviceListBoi(Map<String, String> map) {
        // The map goes through as it is, with no validation, so any paging or filter keys are
        // whatever the caller put in it. The six methods below repeat this for Fc, Lfn, Lfs, Ppi,
        // Ppp and Vps.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceListBoi(map);
    }

    /**
     * 获取设备列表信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceFc>>> getDeviceListFc(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceListFc(map);
    }

    /**
     * 获取设备列表信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceLfn>>> getDeviceListLfn(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceListLfn(map);
    }

    /**
     * 获取设备列表信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceLfs>>> getDeviceListLfs(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceListLfs(map);
    }

    /**
     * 获取设备列表信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaDevicePpi>>> getDeviceListPpi(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceListPpi(map);
    }

    /**
     * 获取设备列表信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaDevicePpp>>> getDeviceListPpp(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceListPpp(map);
    }

    /**
     * 获取设备列表信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceVps>>> getDeviceListVps(Map<String, String> map) {
        // Same pass-through for LaDeviceVps. A new device type needs another method of this shape
        // here, plus a matching declaration in DeviceListModel2 so that the @Override compiles.
        return mRepositoryManager.obtainRetrofitService(ApiServiceDataBase.class).getDeviceListVps(map);
    }
}
