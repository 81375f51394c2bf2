/*
 * Carries one device's detail-page state between screens: the device pojo, its species id, the
 * device and template ids, the hidden columns and the page item list shown for it. getDevicePojo
 * builds an instance through AL_DeviceGyogdPojo.getNewInstance when none is set. setDevicePojo
 * ignores null, so once the pojo has been read or set it stays non-null. The page item list is
 * refilled by copy on each set, so the same list object is reused.
 */
package com.project.bmp_pipePublic.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;

//电梯详情使用的pojo（用于多个界面数据传递）
public class DeviceDetailPagePojoPpp  implements Serializable {
    private AL_DeviceGyogdPojo devicePojo; //电梯Pojo
    private int deviceSpecies = 4; //电梯Pojo种类ID
    /**
     * The string fields default to empty, but their setters store null unchanged.
     */
    private String deviceId = ""; //电梯ID
    private String templateId = ""; //模板ID
    private String hideDeviceColumns = ""; //隐藏的设备字段
    
    private ArrayList<AL_PageItemPojo<AL_DeviceGyogdPojo>> pageItemList; //显示电梯列表的PageItemList
    
    public DeviceDetailPagePojoPpp() {
        pageItemList = new ArrayList<>();
    }
    public String getDeviceId() {
        return deviceId;
    }
    public AL_DeviceGyogdPojo getDevicePojo() {
        if (devicePojo == null) {
            devicePojo = AL_DeviceGyogdPojo.getNewInstance();
        }
        return devicePojo;
    }
    public int getDeviceSpecies() {
        return deviceSpecies;
    }
    public String getHideDeviceColumns () {
        return hideDeviceColumns;
    }
    public ArrayList<AL_PageItemPojo<AL_DeviceGyogdPojo>> getPageItemList() {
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
    public void setDevicePojo(AL_DeviceGyogdPojo devicePojo) {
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
     * Clears and then copies, so a null argument empties the list and the caller's list object is
     * not kept.
     */
    public void setPageItemList(ArrayList<AL_PageItemPojo<AL_DeviceGyogdPojo>> pageItemList) {
        if(this.pageItemList == null){
            this.pageItemList = new ArrayList<>();
        }
        this.pageItemList.clear();
        if (pageItemList != null) {
            this.pageItemList.addAll(pageItemList);
        }
    }
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
