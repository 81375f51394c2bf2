/*
 * Holds the state of a device detail screen: the device id and species, the edit flag, a device
 * entity, column show and hide strings and a list of page items. getDevicePojo creates the device
 * from deviceSpecies on first access, so set the species before that first call.
 * reInitDeviceInfoByClientInfo copies the customer fields of a client record into that device.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备类界面参数Pojo
 */

public class DeviceManageDetailPagePojo implements Serializable {

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Creates the device only while the field is null, with LaDeviceBase.getNewInstance and the
     * current species. A later setDeviceSpecies does not replace an existing device.
     */
    public LaDeviceBase getDevicePojo() {
        if  (devicePojo == null) {
            devicePojo = LaDeviceBase.getNewInstance(getDeviceSpecies());
        }

        return devicePojo;
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getHideColumns() {
        return hideColumns;
    }

    public List<AL_PageItemPojo<LaDeviceBase>> getPageItemList() {
        if  (pageItemList == null) {
            pageItemList = new ArrayList<>();
        }

        return pageItemList;
    }

    public String getShowColumns() {
        return showColumns;
    }

    /**
     * Valid means the device has a non-blank customer id, which reInitDeviceInfoByClientInfo sets.
     */
    public boolean isClientValid() {
        if (getDevicePojo() == null)
            return false;

        if (LbStrUtil.isBlank(getDevicePojo().getCustId()))
            return false;

        return true;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Returns without changes when the client, its customer id, or an id of zero or less is given.
     * Otherwise it writes the id as a decimal string (42 becomes "42") and passes the client's
     * company, contact, manager, address and post values to the device as they are. Each
     * getDevicePojo call creates the device first if needed.
     */
    public void reInitDeviceInfoByClientInfo(AL_ClientBasePojo clientPojo) {
        if (clientPojo == null
                ||  clientPojo.getCustId() == null) {
            return;
        }

        if (clientPojo.getCustId() <= 0)
            return;

        getDevicePojo().setCustId("" + clientPojo.getCustId().longValue());
        getDevicePojo().setUseCompany(clientPojo.getCompanyName());
        getDevicePojo().setUseCompanyNo(clientPojo.getUseCompanyNo());
        getDevicePojo().setPropertyLinkName(clientPojo.getPropertyLinkName());
        getDevicePojo().setPropertyLinkTel(clientPojo.getPropertyLinkTel());
        getDevicePojo().setSafeManager(clientPojo.getSafeManager());
        getDevicePojo().setSafeManagerTel(clientPojo.getSafeManagerTel());
        getDevicePojo().setPropertyCompanyAddr(clientPojo.getPropertyCompanyAddr());
        getDevicePojo().setUnitPost(clientPojo.getUnitPost());
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevicePojo(LaDeviceBase devicePojo) {
        if  (devicePojo != null)
            this.devicePojo = devicePojo;
    }

    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setHideColumns(String hideColumns) {
        this.hideColumns = hideColumns;
    }

    /**
     * Clears the held list and copies the given items in. Null leaves the list empty, and the
     * caller's list is not kept.
     */
    public void setPageItemList(List<AL_PageItemPojo<LaDeviceBase>> pageItemList) {
        getPageItemList().clear();

        getPageItemList().addAll(pageItemList == null ? new ArrayList<>() : pageItemList);
    }

    public void setShowColumns(String showColumns) {
        this.showColumns = showColumns;
    }

    // region   ***** 设备详细界面参数 *****
    private String                              deviceId = "";
    /**
     * getDevicePojo uses this starting value when no species has been set.
     */
    private int                                 deviceSpecies = 1;
    private boolean                             isEdit = false;
    /**
     * Starts as null and is created on first access by getDevicePojo.
     */
    private LaDeviceBase                        devicePojo;
    private String                              showColumns = "";
    private String                              hideColumns = "";
    private List<AL_PageItemPojo<LaDeviceBase>> pageItemList = new ArrayList<>();
    // endregion   ***** 设备详细界面参数 *****
}
