/*
 * Thin wrapper over the video device DAO, reached through a lazily created shared instance. Device
 * rows are read, saved and deleted by device key, optionally narrowed by device MAC address.
 * Unlike the other utilities, the list read here passes the DAO result through as is and does not
 * turn null into an empty list.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaVideoDeviceDao;
import com.project.zz_applibrary.db.entity.LaVideoDevicePojo;
import com.project.zz_applibrary.db.impl.LaVideoDeviceImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

/**写对应业务相关的更新
 *
 */
public class LaVideoDeviceUtil {
    public static synchronized LaVideoDeviceUtil getInstance() {
        if (instance == null) {
            instance = new LaVideoDeviceUtil();
        }
        return instance;
    }

    private static LaVideoDeviceUtil instance;
    private LaVideoDeviceDao videoDeviceDao;

    public LaVideoDeviceUtil() {
        videoDeviceDao = new LaVideoDeviceImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Overload that passes null as the MAC address; what rows the DAO matches on null is decided
     * there.
     */
    public void deleteVideoDevice(String deviceKey) {
        deleteVideoDevice(deviceKey, null);
    }

    public List<LaVideoDevicePojo> getVideoDeviceList(String deviceKey) {
        return videoDeviceDao.getVideoDeviceList(deviceKey, null);
    }

    /**
     * The first match wins; returns null when the DAO gives null or an empty list.
     */
    public LaVideoDevicePojo getVideoDevicePojo(String deviceKey, String deviceMacAddress) {
        List<LaVideoDevicePojo> list = videoDeviceDao.getVideoDeviceList(deviceKey, deviceMacAddress);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Each entry is saved one at a time through saveVideoDevicePojo; null entries are not skipped
     * here, unlike in the handle and record list saves.
     */
    public void saveVideoDeviceList(List<LaVideoDevicePojo> pojoList) {
        if (pojoList == null || pojoList.isEmpty()) {
            return;
        }
        for (LaVideoDevicePojo pojo : pojoList) {
            saveVideoDevicePojo(pojo);
        }
    }

    public void saveVideoDevicePojo(LaVideoDevicePojo videoDevicePojo) {
        videoDeviceDao.saveVideoDevicePojo(videoDevicePojo);
    }

    public void deleteVideoDevice(String deviceKey, String deviceMacAddress) {
        videoDeviceDao.deleteVideoDevice(deviceKey, deviceMacAddress);
    }
}
