/*
 * Holds the data behind a device ledger detail page: device id, the linked AL_DeviceGyegdPojo,
 * fill-in template id, device species, a hidden-columns string and the page item list used to
 * render the form. getDevicePojo and getPageItemList never return null, because each creates an
 * empty value when its field is null. setDevicePojo ignores null, and setPageItemList copies
 * elements instead of keeping the caller's list. The class implements Serializable, so every
 * object its fields hold must be serializable too, or writing it fails.
 */
package com.project.bmp_pipeIndustry.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 台账信息页 使用的数据POJO    管道工业
 */

public class DeviceDetailPagePojoPpi
        implements Serializable {

    //当前的设备id
    private String deviceId = "";

    //关联到的台账详情数据信息
    private AL_DeviceGyegdPojo devicePojo;

    //填报的模板id
    private String templateId = "";

    //设备种类
    private int deviceSpecies = 5;

    //隐藏的设备字段
    private String hideDeviceColumns = "";

    //具体表单数据展示使用的列表信息
    private ArrayList<AL_PageItemPojo<AL_DeviceGyegdPojo>> pageItemList = new ArrayList<>();

    /**
     * 获取设备台账详情数据类
     * @return  详情对象
     */
    public AL_DeviceGyegdPojo getDevicePojo() {
        // Builds a default pojo on the first read, so callers get an object even if setDevicePojo
        // was never called. Later reads return that same instance.
        if (devicePojo == null) {
            devicePojo = AL_DeviceGyegdPojo.getNewInstance();
        }
        return devicePojo;
    }

    /**
     * 设置设备台账详情数据类
     * @param devicePojo  设置台账详情
     */
    public void setDevicePojo(AL_DeviceGyegdPojo devicePojo) {
        // A null argument is ignored and the current pojo is kept, so this setter cannot reset the
        // field to null.
        if (devicePojo != null) {
            this.devicePojo = devicePojo;
        }
    }

    /**
     * 详情页端：获取详情页详细数据列表信息
     * @return  数据列表信息
     */
    public ArrayList<AL_PageItemPojo<AL_DeviceGyegdPojo>> getPageItemList() {
        // Recreates the list if it is null. The returned list is this object's own list, so adding
        // to it changes the page data directly.
        if (pageItemList == null) {
            pageItemList = new ArrayList<>();
        }
        return pageItemList;
    }

    /**
     * 详情页端：设置详情页详细数据列表信息
     * @param dataList  设置对应的数据列表信息
     */
    public void setPageItemList(ArrayList<AL_PageItemPojo<AL_DeviceGyegdPojo>> dataList) {
        if (pageItemList == null) {
            pageItemList = new ArrayList<>();
        }
        // Copies contents instead of keeping dataList's reference. The stored list object stays
        // the same, later edits to dataList do not reach it, and a null argument leaves the list
        // empty.
        pageItemList.clear();
        if (dataList != null) {
            pageItemList.addAll(dataList);
        }
    }

    /**
     * 获取填报模板ID
     */
    public String getTemplateId() {
        return templateId;
    }

    /**
     * 设置填报模板ID
     */
    public void setTemplateId(String templateId) {
        // Unlike setDevicePojo, there is no null check here, so the "" default can be replaced by
        // null.
        this.templateId = templateId;
    }

    /**
     * 获取设备种类
     */
    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    /**
     * 设置设备种类
     */
    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    /**
     * 获取当前的设备id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 设置当前的设备id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取 隐藏的关键字段
     */
    public String getHideDeviceColumns() {
        return hideDeviceColumns;
    }

    /**
     * 设置 隐藏的关键字段
     */
    public void setHideDeviceColumns(String hideDeviceColumns) {
        this.hideDeviceColumns = hideDeviceColumns;
    }
}
