/*
 * Model contract for paged device lists, with seven methods, one for each imported device entity
 * type. Each takes a String-to-String map of query arguments and returns an Observable of the
 * standard result wrapping an AL_NormalListResult of that type. List handling can therefore be
 * shared, and only the element type differs.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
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

public interface DeviceListModel2 extends IModel {

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceBoi>>> getDeviceListBoi(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceFc>>> getDeviceListFc(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceLfn>>> getDeviceListLfn(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceLfs>>> getDeviceListLfs(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDevicePpi>>> getDeviceListPpi(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDevicePpp>>> getDeviceListPpp(Map<String, String> map);

    /**
     * Same map shape as the other six methods; only the element type LaDeviceVps differs.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaDeviceVps>>> getDeviceListVps(Map<String, String> map);
}
