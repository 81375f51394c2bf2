/*
 * Stores two name strings, blueName and deviceName, saved for a manhole-cover binding; both start
 * as empty strings and are read and written through plain getters and setters.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/**
 * 井盖绑定保存信息
 */
public class PitConfigPojo implements Serializable {
    private String blueName = "";
    private String deviceName = "";

    public String getBlueName() {
        return blueName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setBlueName(String blueName) {
        this.blueName = blueName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public PitConfigPojo() {
    }

}
