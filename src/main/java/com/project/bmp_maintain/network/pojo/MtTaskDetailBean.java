/*
 * Detail response for one maintenance plan: it inherits every list-row field from MtTaskListPojo
 * and adds a customer, a device and two video lists, so MaintainDetailHolder.applyDetail can hand
 * it straight to MtTaskListPojo.init. Both lists start empty, but their setters store whatever is
 * passed, null included.
 */
package com.project.bmp_maintain.network.pojo;

import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;

import java.util.ArrayList;

public class MtTaskDetailBean extends MtTaskListPojo {
    private ArrayList<LaVideoRecordPojo> checkLogVideoRecordList = new ArrayList<>();
    private AL_ClientPojo customer;
    private AL_DevicePojo device;

    public ArrayList<LaVideoRecordPojo> getCheckLogVideoRecordList() {
        return checkLogVideoRecordList;
    }

    public AL_ClientPojo getCustomer() {
        return customer;
    }

    public AL_DevicePojo getDevice() {
        return device;
    }

    public void setCheckLogVideoRecordList(ArrayList<LaVideoRecordPojo> checkLogVideoRecordList) {
        this.checkLogVideoRecordList = checkLogVideoRecordList;
    }

    public void setCustomer(AL_ClientPojo customer) {
        this.customer = customer;
    }

    public void setDevice(AL_DevicePojo device) {
        this.device = device;
    }
    /**
     * Holds upload entries, unlike checkLogVideoRecordList, which holds record entries;
     * applyDetail reads neither list.
     */
    private ArrayList<LaVideoUploadPojo> checkLogVideoList = new ArrayList<>();
    public ArrayList<LaVideoUploadPojo> getCheckLogVideoList() {
        return checkLogVideoList;
    }
    public void setCheckLogVideoList(ArrayList<LaVideoUploadPojo> checkLogVideoList) {
        this.checkLogVideoList = checkLogVideoList;
    }

}
