/*
 * Model for the check detail screen. It saves dynamic parameter values and check-log data, loads a
 * check log by id, confirms a device or reverts that confirmation, and reads and updates several
 * AL_Device pojo types. Dynamic parameter values go to AL_Service, and every other call goes to
 * ApiServiceComm. Each method only builds the request and returns the Observable for the caller to
 * subscribe. Update methods send the whole pojo as a JSON body, and all but saveDeviceLgd also
 * pass its deviceId as decimal text, or "" when the id is null.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DeviceInfoModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 用于保存点检数据
 */

@ActivityScope
public class DynamicParamDetailModel extends BaseModel implements DeviceInfoModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * The constructor argument becomes BaseModel's mRepositoryManager, which every method uses to
     * obtain AL_Service or ApiServiceComm.
     */
    @Inject
    public DynamicParamDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 保存动态参数值
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> checkDynamicParams(List<AL_DynamicParamValuePojo> params) {
        // BL_NetUtil.objToJsonBody encodes the whole list into one request body, and the response
        // is typed as a list of the same pojo.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveDynamicParamValue(BL_NetUtil.objToJsonBody(params));
    }

    /**
     * 保存点检数据
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(RequestBody file, String id) {
        // The caller builds the RequestBody, and this method forwards it with the id untouched.
        // This model does no encoding for check-log saves.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckLogData(file, id);
    }





    /**
     * 根据id加载点检数据
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>> getCheckLogDetail(String id) {
        // Loads by id through getCheckLogById. The result is typed to the same AL_CheckLogPojo
        // that saveCheckLogData returns.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckLogById(id);
    }






    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDeviceLgdInfo(String deviceId) {
        // Backed by the getDeviceInfoLfs endpoint, with the response read as AL_DeviceLgdPojo.
        // saveDeviceLgd writes the same type through updateDeviceLfs.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoLfs(deviceId);
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DevicePojo>> getDevicePojo(String deviceId) {
        // Reads through getDeviceInfoLfn as AL_DevicePojo, the type that saveDevice sends to
        // updateDeviceLfn.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoLfn(deviceId);
    }


    @Override
    public Observable<AL_NormalPojoResult> doConfirmDevice(String params) {
        // params is one string, forwarded as it is. doConfirmDeviceBack below sends the same shape
        // to its own endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doConfirmDevice(params);
    }

    @Override
    public Observable<AL_NormalPojoResult> doConfirmDeviceBack(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doConfirmDeviceBack(params);
    }

    /**
     * 提交更新表单
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo aL_devicePojo) {
        // The id text is the deviceId's long value in decimal, so 305 becomes "305", or "" when
        // the id is null. The pojo itself must be non-null, because getDeviceId is called on it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfn(aL_devicePojo.getDeviceId()!=null?aL_devicePojo.getDeviceId().longValue()+"":"", BL_NetUtil.objToJsonBody(aL_devicePojo));
    }

    /**
     * 提交更新表单
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDeviceGyogd(AL_DeviceGyogdPojo aL_deviceGyogdPojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDevicePpp(aL_deviceGyogdPojo.getDeviceId()!=null?aL_deviceGyogdPojo.getDeviceId().longValue()+"":"", BL_NetUtil.objToJsonBody(aL_deviceGyogdPojo));
    }

    /**
     * 提交更新表单
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDeviceYlrq(AL_DeviceYlrqPojo aL_deviceYlrqPojo) {
        // Ylrq updates go to updateDeviceVps with the same id conversion, and getDeviceYlrqInfo
        // reads from getDeviceInfoVps.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceVps(aL_deviceYlrqPojo.getDeviceId()!=null?aL_deviceYlrqPojo.getDeviceId().longValue()+"":"", BL_NetUtil.objToJsonBody(aL_deviceYlrqPojo));
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> getDeviceGyegdInfo(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoPpi(deviceId);
    }

    /**
     * 提交更新表单
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo params) {
        // This is the only update here with no id argument: the whole AL_DeviceLgdPojo is the sole
        // content of the request to updateDeviceLfs.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfs(BL_NetUtil.objToJsonBody(params));
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> getDeviceYlrqInfo(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoVps(deviceId);
    }

    /**
     * 提交更新表单
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDeviceGyegd(AL_DeviceGyegdPojo params) {
        // Same id rule as saveDevice: the decimal text of the long value, or "" when deviceId is
        // null. It goes to updateDevicePpi, and getDeviceGyegdInfo reads from getDeviceInfoPpi.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDevicePpi(params.getDeviceId()!=null?params.getDeviceId().longValue()+"":"", BL_NetUtil.objToJsonBody(params));
    }

    /**
     * 查询单个设备信息
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> getDeviceGyogdInfo(String deviceId) {
        // deviceId is forwarded without checks to getDeviceInfoPpp, and the result is typed to
        // AL_DeviceGyogdPojo.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoPpp(deviceId);
    }



}
