/*
 * Model for the device detail screen. It loads one device by id and saves a device through
 * `ApiServiceComm`, returning each call's Observable. The repository manager comes through the
 * constructor, and Gson and Application are set by `DeviceDetailModelVpsFactory`. `onDestroy`
 * clears those fields.
 */
package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_vesselpressure.mvp.view.DeviceRepository;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DeviceDetailModelVps extends BaseModel implements DeviceRepository {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeviceDetailModelVps(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDevice(AL_DeviceYlrqPojo deviceYlrq) {
        // A null device id is sent as an empty string. Otherwise `+ ""` gives its string form, so
        // an id of 42 is sent as "42". The whole device object is converted into the request body
        // by `BL_NetUtil.objToJsonBody`.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceVps(deviceYlrq.getDeviceId() != null ? deviceYlrq.getDeviceId() +
                "" : "", BL_NetUtil.objToJsonBody(deviceYlrq));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> getDeviceById(String deviceId) {
        // The id is passed through as given, with no null or format check.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoVps(deviceId);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are cleared; later use of them sees
        // null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
