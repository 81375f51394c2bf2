/*
 * Holds the state of a pressure-vessel device detail page: the device and template ids, the device
 * entity, a species number that defaults to 6, a string of device columns to hide, and the list of
 * header items. The getters for the device entity and the item list never return null, because
 * each creates an empty value on first access. setDevicePojo ignores null. setPageItemList copies
 * the entries into the list it already holds instead of replacing it.
 */
package com.project.bmp_vesselpressure.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备详情页面实体
 */

public class DeviceDetailPagePojoVps implements Serializable {

    private String deviceId = "";
    private String templateId = "";


    private AL_DeviceYlrqPojo devicePojo;
    private int deviceSpecies = 6;
    private String hideDeviceColumns = "";//控制隐藏设备哪些模块
    private ArrayList<AL_PageItemPojo<AL_DeviceYlrqPojo>> pageItemList = new ArrayList<>();//设备详情上方的item列表





    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Creates an instance through AL_DeviceYlrqPojo.getNewInstance the first time it is called
     * when no device was set, so callers can read fields without a null check; later calls return
     * that same instance.
     */
    public AL_DeviceYlrqPojo getDevicePojo() {
        if(devicePojo == null){
            devicePojo = AL_DeviceYlrqPojo.getNewInstance();
        }
        return devicePojo;
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getHideDeviceColumns() {
        return hideDeviceColumns;
    }

    public ArrayList<AL_PageItemPojo<AL_DeviceYlrqPojo>> getPageItemList() {
        if(pageItemList == null){
            pageItemList = new ArrayList<>();
        }
        return pageItemList;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 设置devicePojo,为null时保留原值
     */
    public void setDevicePojo(AL_DeviceYlrqPojo devicePojo) {
        // Since null is ignored, passing null cannot clear the device, and getDevicePojo keeps
        // returning the earlier or lazily created instance.
        if (devicePojo != null) {
            this.devicePojo = devicePojo;
        }
    }

    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setHideDeviceColumns(String hideDeviceColumns) {
        this.hideDeviceColumns = hideDeviceColumns;
    }

    /**
     * 修改设备详情页头部 item列表
     */
    public void setPageItemList(ArrayList<AL_PageItemPojo<AL_DeviceYlrqPojo>> pageItemList) {
        if(this.pageItemList == null){
            this.pageItemList = new ArrayList<>();
        }
        // Clearing and then adding keeps the same list object, so a reference taken earlier from
        // getPageItemList sees the new items; for example, a list of 3 items followed by
        // setPageItemList(null) ends with size 0.
        this.pageItemList.clear();
        if(pageItemList != null){
            this.pageItemList.addAll(pageItemList);
        }
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
