/*
 * Holds the state of a device detail page: the device record, its id, a check template id, a
 * string of columns to hide, a species number and whether technical parameters are shown. It also
 * holds the list of page items built over that device. The device and page-item getters create
 * empty values on demand, and their setters keep the current value when given null, so readers
 * always get a usable object.
 */
package com.project.bmp_factoryCar.pojo.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceDetailPagePojoFc implements Serializable {

    /**
     * Default species value, used until setDeviceSpecies is called.
     */
    private int deviceSpecies = 9; //设备种类

    private boolean isShowTechnology = false; //是否展示技术参数

    private String deviceId = ""; //设备编号
    private String templateId = ""; //检测模板

    private String hideDeviceColumns = ""; //不显示的属性

    private ArrayList<AL_PageItemPojo<AL_DeviceFcPojo>> pageItemList = new ArrayList<>();
    private AL_DeviceFcPojo devicePojo;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Creates a fresh instance through AL_DeviceFcPojo.getNewInstance on first read. Later reads
     * return that same object, so edits made to it persist in this page state.
     */
    public AL_DeviceFcPojo getDevicePojo() {
        if (this.devicePojo == null) {
            this.devicePojo = AL_DeviceFcPojo.getNewInstance();
        }
        return this.devicePojo;
    }

    public int getDeviceSpecies() {

        return this.deviceSpecies;
    }

    public String getHideDeviceColumns() {
        return hideDeviceColumns;
    }

    public ArrayList<AL_PageItemPojo<AL_DeviceFcPojo>> getPageItemList() {
        if (this.pageItemList == null) {
            this.pageItemList = new ArrayList<>();
        }
        return this.pageItemList;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isShowTechnology() {
        return this.isShowTechnology;
    }


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * A null argument is ignored, so the previous device, or the lazily created one, stays in
     * place.
     */
    public void setDevicePojo(AL_DeviceFcPojo devicePojo) {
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
     * Copies the given items into the held list rather than keeping the caller's list; a null
     * argument just leaves the list empty.
     */
    public void setPageItemList(ArrayList<AL_PageItemPojo<AL_DeviceFcPojo>> pageItemList) {
        if (this.pageItemList == null) {
            this.pageItemList = new ArrayList<>();
        }
        this.pageItemList.clear();
        if (pageItemList != null) {
            this.pageItemList.addAll(pageItemList);
        }
    }


    public void setShowTechnology(boolean showTechnology) {
        this.isShowTechnology = showTechnology;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
