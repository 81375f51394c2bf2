/*
 * Activity-scoped DeviceRepository whose five calls all go to ApiServiceComm. The existence check
 * and the authorize call turn a String map into a JSON body with BL_NetUtil.mapToJsonBody; the
 * others pass their arguments directly. Interface and service names differ: getDeviceAuthorize
 * posts to checkReceiveSubmitSsc and getDeviceList calls getDeviceListLfn, so trace a request by
 * the service name.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DeviceRepository;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.network.pojo.ApplyFormDetailBeanSsc;
import com.project.bmp_z_comm.network.pojo.DeviceInfoSsc;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CheckReceiveDetailModelSsc extends BaseModel implements DeviceRepository {

    /**
     * Injected into fields after construction and set to null in onDestroy.
     */
    @Inject Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckReceiveDetailModelSsc(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> getDeviceExistCheck(Map<String, String> bodyMap) {
        // bodyMap is turned into a body by BL_NetUtil.mapToJsonBody, while getDeviceList passes
        // the map itself.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveHasDeviceSsc(BL_NetUtil.mapToJsonBody(bodyMap));
    }


    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>> getDeviceList(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceListLfn(queryMap);
    }



    @Override
    public Observable<AL_NormalPojoResult> getDeviceAuthorize(Map<String, String> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).checkReceiveSubmitSsc(BL_NetUtil.mapToJsonBody(bodyMap));
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBeanSsc>> getApplyFormDetailSsc2(String applyFormId, String taskNum) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormDetailSsc(applyFormId);
    }



    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<DeviceInfoSsc>>> getDeviceInfoListSsc(String checkSpotId, Map<String, String> headerMap) {
        // checkSpotId and the map are forwarded as separate arguments.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoListSsc(checkSpotId, headerMap);
    }
}
