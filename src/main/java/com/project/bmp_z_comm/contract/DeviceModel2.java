/*
 * Model contract for device records of seven entity types, covering map-driven queries, per-type
 * saves and updates, and per-type detail fetches by deviceId. Only the getDeviceInfo methods
 * declare a typed payload. Every query, save, update and delete returns a raw AL_NormalPojoResult,
 * so callers must cast its data themselves. Queries and deletes take a String-to-String map, while
 * saves and updates take the typed entity.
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
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceModel2 extends IModel {

    /**
     * Every query method shares this map signature, so only the method chosen, not the argument
     * type, tells the calls apart.
     */
    Observable<AL_NormalPojoResult> queryDeviceList(Map<String, String> map);

    Observable<AL_NormalPojoResult> saveDeviceLfs(LaDeviceLfs laDeviceLfs);

    Observable<AL_NormalPojoResult> saveDeviceFc(LaDeviceFc laDeviceFc);

    Observable<AL_NormalPojoResult> saveDeviceBoi(LaDeviceBoi laDeviceBoi);

    Observable<AL_NormalPojoResult> queryDevicePage(Map<String, String> map);

    /**
     * Takes a map, unlike updateDeviceVps2, which takes the LaDeviceVps entity.
     */
    Observable<AL_NormalPojoResult> updateCustomerVps(Map<String, String> map);

    Observable<AL_NormalPojoResult> queryDeviceStatus(Map<String, String> map);

    /**
     * Each of the seven types has both a save method and a separate update method ending in 2, and
     * both take the same entity.
     */
    Observable<AL_NormalPojoResult> updateDeviceBoi2(LaDeviceBoi laDeviceBoi);

    Observable<AL_NormalPojoResult> saveDevicePpp(LaDevicePpp laDevicePpp);

    Observable<AL_NormalPojoResult> saveDevicePpi(LaDevicePpi laDevicePpi);

    Observable<AL_NormalPojoResult> saveDeviceLfn(LaDeviceLfn laDeviceLfn);

    Observable<AL_NormalPojoResult> updateDeviceLfn2(LaDeviceLfn laDeviceLfn);

    /**
     * Typed counterpart to the raw query methods: the payload is the entity itself.
     */
    Observable<AL_NormalPojoResult<LaDeviceBoi>> getDeviceInfoBoi(String deviceId);

    Observable<AL_NormalPojoResult<LaDeviceFc>> getDeviceInfoFc(String deviceId);

    Observable<AL_NormalPojoResult<LaDeviceLfn>> getDeviceInfoLfn(String deviceId);

    Observable<AL_NormalPojoResult<LaDeviceLfs>> getDeviceInfoLfs(String deviceId);

    Observable<AL_NormalPojoResult<LaDevicePpi>> getDeviceInfoPpi(String deviceId);

    Observable<AL_NormalPojoResult<LaDevicePpp>> getDeviceInfoPpp(String deviceId);

    Observable<AL_NormalPojoResult<LaDeviceVps>> getDeviceInfoVps(String deviceId);

    Observable<AL_NormalPojoResult> updateDevicePpi2(LaDevicePpi laDevicePpi);

    Observable<AL_NormalPojoResult> queryDeviceCount(Map<String, String> map);

    Observable<AL_NormalPojoResult> updateDevicePpp2(LaDevicePpp laDevicePpp);

    Observable<AL_NormalPojoResult> saveDeviceVps(LaDeviceVps laDeviceVps);

    /**
     * Deletion is driven by a map rather than by an entity or a single id.
     */
    Observable<AL_NormalPojoResult> deleteDevices(Map<String, String> map);

    Observable<AL_NormalPojoResult> queryDeviceSummary(Map<String, String> map);

    Observable<AL_NormalPojoResult> updateDeviceFc2(LaDeviceFc laDeviceFc);

    Observable<AL_NormalPojoResult> updateDeviceLfs2(LaDeviceLfs laDeviceLfs);

    Observable<AL_NormalPojoResult> updateDeviceVps2(LaDeviceVps laDeviceVps);
}
