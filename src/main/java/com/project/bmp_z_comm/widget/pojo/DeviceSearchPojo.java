/*
 * Holds the state of a device search: owner type, device type, a like value, the current page
 * starting at 1, and the devices found. resetInfo returns every field to these defaults.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class DeviceSearchPojo implements Serializable {
    @Setter
    @Getter
    private String ownerType = "";
    @Setter
    @Getter
    private String deviceType = "";
    @Setter
    @Getter
    private String likeValue = "";
    @Setter
    @Getter
    private int currentPage = 1;

    private List<AL_DevicePojo> deviceList = new ArrayList<>();

    public List<AL_DevicePojo> getDeviceList() {
        if (null == deviceList) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    /**
     * Copies the given devices into the pojo's own list; null or empty input just clears it.
     */
    public void setDeviceList(List<AL_DevicePojo> list) {
        if (null == deviceList) {
            deviceList = new ArrayList<>();
        }
        deviceList.clear();
        if (null == list || 0 >= list.size()) {
            return;
        }
        deviceList.addAll(list);
    }

    public void resetInfo() {
        setOwnerType("");
        setDeviceType("");
        setLikeValue("");
        setCurrentPage(1);
        // Clears the list in place rather than replacing it.
        getDeviceList().clear();
    }
}
