/*
 * Device detail data layer that loads one AL_DeviceGyogdPojo by id and saves one back, both
 * through ApiServiceComm, with the framework's BaseModel supplying the repository manager.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_pipePublic.mvp.contract.DeviceDetailModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DeviceDetailModelPpp extends BaseModel implements DeviceDetailModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeviceDetailModelPpp(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> getDeviceDetail(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoPpp(deviceId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDevice(AL_DeviceGyogdPojo deviceBean) {

        // Falls back to an empty id when the bean has none; otherwise concatenation converts the
        // id to its string form, so an id of 42 becomes "42".
        String deviceId = "";
        if (deviceBean.getDeviceId() != null) {
            deviceId = deviceBean.getDeviceId() + "";
        }

        // The whole bean is turned into the request body by BL_NetUtil.objToJsonBody and sent
        // together with the id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDevicePpp(deviceId, BL_NetUtil.objToJsonBody(deviceBean));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
