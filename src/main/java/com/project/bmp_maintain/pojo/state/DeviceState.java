package com.project.bmp_maintain.pojo.state;

import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device list plus a lookup map, which nothing here keeps consistent. Getters never return a null
 * collection. ready starts false and label starts empty; only their setters change them.
 */
public class DeviceState {
    private List<AL_DevicePojo> devices = new ArrayList<>();
    private Map<String, AL_DevicePojo> deviceMap = new HashMap<>();
    private String label = "";
    private boolean ready = false;

    public Map<String, AL_DevicePojo> getDeviceMap() {
        if (deviceMap == null) {
            deviceMap = new HashMap<>();
        }
        return deviceMap;
    }

    public String getLabel() {
        return label;
    }

    public List<AL_DevicePojo> getDevices() {
        if (devices == null) {
            devices = new ArrayList<>();
        }
        return devices;
    }

    public boolean isReady() {
        return ready;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
