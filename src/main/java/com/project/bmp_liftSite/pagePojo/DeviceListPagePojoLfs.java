/*
 * Holds the state of a device list page: whether one or several devices may be chosen, three
 * search strings that start empty, and the loaded device records. The device list keeps a single
 * ArrayList instance. Its getter recreates it only if it is null, and its setter empties it and
 * copies in the given elements, so a null argument yields an empty list.
 */
package com.project.bmp_liftSite.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceListPagePojoLfs implements Serializable {

    /**
     * Single selection is the default until setSingleChoose changes it.
     */
    private boolean isSingleChoose = true;
    private String searchDeviceCode = "";
    private String searchProductNo = "";
    private String searchProducerNo = "";

    private ArrayList<AL_DeviceLgdPojo> deviceList = new ArrayList<AL_DeviceLgdPojo>();


    public ArrayList<AL_DeviceLgdPojo> getDeviceList() {
        if (null == deviceList) {
            deviceList = new ArrayList<>();
        }
        return this.deviceList;
    }

    /**
     * Replaces the contents rather than the list object, so a list returned earlier by
     * getDeviceList shows the new devices.
     */
    public void setDeviceList(ArrayList<AL_DeviceLgdPojo> deviceList) {
        if (null == this.deviceList) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        if (null != deviceList) {
            this.deviceList.addAll(deviceList);
        }
    }

    public String getSearchDeviceCode() {
        return searchDeviceCode;
    }

    public void setSearchDeviceCode(String searchDeviceCode) {
        this.searchDeviceCode = searchDeviceCode;
    }

    public String getSearchProducerNo() {
        return searchProducerNo;
    }

    public void setSearchProducerNo(String searchProducerNo) {
        this.searchProducerNo = searchProducerNo;
    }

    public String getSearchProductNo() {
        return searchProductNo;
    }

    public void setSearchProductNo(String searchProductNo) {
        this.searchProductNo = searchProductNo;
    }

    public boolean isSingleChoose() {
        return isSingleChoose;
    }

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }
}
