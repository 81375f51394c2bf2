package com.project.bmp_maintain.pojo.state;

import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device list plus a lookup map, which nothing here keeps consistent. Getters never return a null
 * collection. singleChoose starts false and custId starts empty; only their setters change them.
 */
public class DeviceState {
    private List<AL_DevicePojo> devices = new ArrayList<>();
    private Map<String, AL_DevicePojo> deviceMap = new HashMap<>();
    private String custId = "";
    private boolean singleChoose = false;

    public Map<String, AL_DevicePojo> getChooseMap() {
        if (deviceMap == null) {
            deviceMap = new HashMap<>();
        }
        return deviceMap;
    }

    public String getCustId() {
        return custId;
    }

    public List<AL_DevicePojo> getDeviceList() {
        if (devices == null) {
            devices = new ArrayList<>();
        }
        return devices;
    }

    public boolean isSingleChoose() {
        return singleChoose;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setSingleChoose(boolean singleChoose) {
        this.singleChoose = singleChoose;
    }
}
