/*
 * Holds three ids: check doc, check spot and device.
 */
package com.project.bmp_z_comm.widget.pojo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class DeviceSearchSurePojo implements Serializable {

    @Setter
    @Getter
    private String checkDocId;
    @Setter
    @Getter
    private String checkSpotId;
    @Setter
    @Getter
    private String deviceId;

    /**
     * Leaves all three ids null; resetInfo later sets them to empty strings instead.
     */
    public DeviceSearchSurePojo() {
    }

    public void resetInfo() {
        setCheckDocId("");
        setCheckSpotId("");
        setDeviceId("");
    }

    /**
     * deviceId stays null here.
     */
    public DeviceSearchSurePojo(String checkDocId, String checkSpotId) {
        this.checkDocId = checkDocId;
        this.checkSpotId = checkSpotId;
    }
}
