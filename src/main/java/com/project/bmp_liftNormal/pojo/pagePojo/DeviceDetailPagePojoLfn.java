/*
 * Carries the state of the device detail page: the device id and species, whether technical data
 * is shown, the chosen template and its hidden columns, the device being edited, and the page
 * items built for it. The getters create the device object and item list on demand. Their setters
 * ignore null or copy contents, while the plain string setters store whatever they receive.
 */
package com.project.bmp_liftNormal.pojo.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @feature 设备详情页面对应实体类
 */
public class DeviceDetailPagePojoLfn implements Serializable {

    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 设备类别（默认1）
     */
    private int deviceSpecies;
    /**
     * 当前设备是否展示技术资料
     */
    private boolean isShowTechnology;
    /**
     * 所选模板的id
     */
    private String templateId;
    /**
     * 当前模板隐藏的字段
     */
    private String hideDeviceColumns;
    /**
     * 在本页面处理的设备详情对象
     */
    private AL_DevicePojo devicePojo;
    /**
     * 页面元素集合
     */
    private ArrayList<AL_PageItemPojo<AL_DevicePojo>> pageItemList;

    /**
     * devicePojo is left null here, and getDevicePojo creates it on first access. The species
     * defaults to 1.
     */
    public DeviceDetailPagePojoLfn() {
        this.deviceId = "";
        this.deviceSpecies = 1;
        this.isShowTechnology = false;
        this.templateId = "";
        this.hideDeviceColumns = "";
        this.pageItemList = new ArrayList<>();
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 返回时判断对象是否为空，为空则新建一个
     */
    public AL_DevicePojo getDevicePojo() {
        if (devicePojo == null) {
            // Made once through AL_DevicePojo's factory method, so every later call returns this
            // same instance until setDevicePojo replaces it.
            devicePojo = AL_DevicePojo.getNewInstance();
        }
        return devicePojo;
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getHideDeviceColumns() {
        return hideDeviceColumns;
    }

    /**
     * 返回时判断集合是否为空，为空则新建一个
     */
    public ArrayList<AL_PageItemPojo<AL_DevicePojo>> getPageItemList() {
        if (pageItemList == null) {
            pageItemList = new ArrayList<>();
        }
        return pageItemList;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isShowTechnology() {
        return isShowTechnology;
    }

    public void setDeviceId(String deviceId) {
        // Unlike the constructor's empty-string default, null is stored as given. The template id
        // and hidden-columns setters behave the same way.
        this.deviceId = deviceId;
    }

    public void setDevicePojo(AL_DevicePojo devicePojo) {
        // Null is ignored, so the current device, or the lazily made one, is kept.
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
     * 设置页面元素集合
     */
    public void setPageItemList(ArrayList<AL_PageItemPojo<AL_DevicePojo>> pageItemList) {
        if (this.pageItemList == null) {
            this.pageItemList = new ArrayList<>();
        }
        // The held list is cleared and refilled, so earlier references to it see the new contents;
        // the caller's list itself is not kept. A null argument leaves the list empty.
        this.pageItemList.clear();
        if (pageItemList != null) {
            this.pageItemList.addAll(pageItemList);
        }
    }

    public void setShowTechnology(boolean showTechnology) {
        isShowTechnology = showTechnology;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

}
