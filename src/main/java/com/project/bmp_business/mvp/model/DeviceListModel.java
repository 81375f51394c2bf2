/*
 * Supplies the device screens with paged device lists of several kinds, each requested through its
 * own ApiServiceComm call on the Retrofit interface taken from the repository manager. Parameter
 * maps go to the service unchanged, and each call returns an Observable for the presenter. Beside
 * the requests, the model keeps two pieces of shared state for one activity scope: a map of
 * AL_DeviceBasePojo entries that callers fill, and a current device id string set through
 * setDeviceId and read back through getCurrentDeviceId.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.DeviceListModel2;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DeviceListModel
        extends BaseModel
        implements DeviceListModel2 {
    @Inject
    Application application;
    @Inject
    Gson gson;

    /**
     * Holds the value given to setDeviceId. It starts as an empty string, so getCurrentDeviceId
     * returns that until the first set.
     */
    private String searchKeyword = "";

    /**
     * Filled only by callers through getDeviceMap; no method here writes to it.
     */
    private Map<String, AL_DeviceBasePojo> deviceCache = new HashMap<>();

    @Inject
    public DeviceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>> getDeviceList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListLfn(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyegdPojo>>> getDeviceGyegdList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListPpi(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceFcPojo>>> getDeviceFcList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListFc(params);
    }

    @Override
    public Map<String, AL_DeviceBasePojo> getDeviceMap() {
        if(deviceCache==null){
            deviceCache = new HashMap<>();
        }
        return this.deviceCache;
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>>> getDeviceGyogdList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListPpp(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceYlrqPojo>>> getDeviceYlrqList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListVps(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>> getDeviceLgdList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListLfs(params);
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.searchKeyword = deviceId;
    }

    @Override
    public String getCurrentDeviceId() {
        return searchKeyword;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
