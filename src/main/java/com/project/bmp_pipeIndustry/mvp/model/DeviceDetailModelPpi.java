/*
 * Device detail model. saveDevice sends a device to the update endpoint of ApiServiceComm, and
 * getDeviceById fetches one device by id. Both obtain the service from the repository manager on
 * each call and return the Observable without subscribing to it. onDestroy drops the injected Gson
 * and Application.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DeviceDetailModelPpi extends BaseModel implements DeviceDetailModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeviceDetailModelPpi(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDevice(AL_DeviceGyegdPojo device) {
        // A null device id becomes an empty string; any other id is converted with string
        // concatenation, so an id of 42 becomes "42". A null device throws NullPointerException
        // here.
        String id = device.getDeviceId() == null ? "" : device.getDeviceId() + "";
        // The whole device object is also converted by BL_NetUtil.objToJsonBody and sent as the
        // request body alongside the id.
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .updateDevicePpi(id,BL_NetUtil.objToJsonBody(device));
    }

    /**
     * The id is forwarded unchanged, with no check for null or empty values.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> getDeviceById(String device_id) {
        return this.mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getDeviceInfoPpi(device_id);
    }

    /**
     * Runs the parent's cleanup first, then clears the two injected fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
