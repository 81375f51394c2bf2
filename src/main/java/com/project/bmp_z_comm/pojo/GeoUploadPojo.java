/*
 * Holds the location details uploaded after a maintenance job is finished: a plan key, a longitude
 * and latitude pair, an address text and a picture URL. Numbers start at -1 and strings at an
 * empty string until a caller sets them. changeLocationInfo writes the three location fields in
 * one call, and the plan key can be given to the constructor instead of through its setter.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/**
 * 保养完成后上传 补充保养位置信息的实体
 */
public class GeoUploadPojo implements Serializable {

    //保养计划主键
    private long checkPlanId = -1;

    /**
     * 位置经纬度
     */
    private double longitude = -1;
    private double latitude = -1 ;
    /**
     * 位置地址
     */
    private String address = "";

    /**
     * 图片地址 URL
     */
    private String personPictureUrl = "";


    /**
     * Routes longitude, latitude and address through their setters in a single step; no range or
     * null check is made, so a null address replaces the empty-string default.
     */
    public void  changeLocationInfo(double longitude, double latitude, String address){
        setLongitude(longitude);
        setLatitude(latitude);
        setAddress(address);
    }

    public String getAddress() {
        return address;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPersonPictureUrl() {
        return personPictureUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPersonPictureUrl(String personPictureUrl) {
        this.personPictureUrl = personPictureUrl;
    }

    /**
     * Takes the plan key up front; the location and picture fields keep their defaults of -1 and
     * an empty string until they are set.
     */
    public GeoUploadPojo(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public GeoUploadPojo() {
    }


}
