/*
 * Serializable holder for a rectification work order's detail: the order id, the acceptor and
 * group leader, the company and community, the property contact, the number of devices to rectify,
 * the waiting days, and the list of those devices. Every string starts empty and the device list
 * starts empty. The list accessors keep that list non-null.
 */
package com.project.bmp_z_comm.network.pojo;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListDevicePojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyReformDetailBean implements Serializable {
    private String checkDocId = "";//详情页id
    private String acceptBy = "";//受理人
    private String groupLeader = "";//组长
    private String useCompany = "";//所属单位
    private String villageName = "";//小区名称
    private String propertyLinkName = "";//物业联系人
    private String propertyLinkTel = "";//物业联系人电话
    /**
     * Both counts are plain strings, so no numeric check happens here; each is an empty string
     * until its setter runs.
     */
    private String reformNum = "";//整改设备数
    private String waitDayNum = "";//等待天数
    private List<ApplyReformListDevicePojo> deviceList = new ArrayList<>();

    public String getAcceptBy() {
        return acceptBy;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public List<ApplyReformListDevicePojo> getDeviceList() {
        // If the field is null, a fresh empty list is stored and returned, so callers always
        // receive a non-null list.
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    public String getGroupLeader() {
        return groupLeader;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public String getReformNum() {
        return reformNum;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getWaitDayNum() {
        return waitDayNum;
    }

    public void setAcceptBy(String acceptBy) {
        this.acceptBy = acceptBy;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setDeviceList(List<ApplyReformListDevicePojo> deviceList) {
        // Copies the elements into the held list instead of keeping the caller's list, so later
        // changes to the argument do not show here; a null argument just leaves the list empty.
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        if (deviceList != null) {
            this.deviceList.addAll(deviceList);
        }
    }

    public void setGroupLeader(String groupLeader) {
        this.groupLeader = groupLeader;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public void setReformNum(String reformNum) {
        this.reformNum = reformNum;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setWaitDayNum(String waitDayNum) {
        this.waitDayNum = waitDayNum;
    }
}
