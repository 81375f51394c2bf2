/*
 * Location holder with latitude, longitude and an address string. Both coordinates start at -1 and
 * the address at "", so a new object reports not valid. isValidAddress builds on isValid and adds
 * an address check through LbStrUtil.isNotBlank.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 定位信息
 */
public class AL_LocationPojo implements Serializable {
    private double latitude = -1;
    private double longitude = -1;
    private String addressStr = "";

    public String getAddressStr() {
        return addressStr;
    }

    /**
     * 经纬度有效且地址不为空
     */
    public boolean isValidAddress() {
        return isValid() && LbStrUtil.isNotBlank(getAddressStr());
    }

    /**
     * 经纬度是否有效
     */
    public boolean isValid() {
        // With the defaults (-1, -1) this is false; setting either coordinate to 0 or above makes
        // it true, so (30.5, -1) passes.
        return getLatitude() >= 0 || getLongitude() >= 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "AL_LocationPojo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", addressStr='" + addressStr + '\'' +
                '}';
    }
}
