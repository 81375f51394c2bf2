/*
 * Session state for starting maintenance: the selected client, the devices picked for it, and a
 * start time. The readiness checks need a first client with a positive customer id and, for
 * hasClientAndDevices, at least one device.
 */
package com.project.bmp_maintain.pojo.state;

import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaintainSession {
    private List<AL_ClientPojo> clients = new ArrayList<>();
    private List<AL_DevicePojo> devices = new ArrayList<>();
    private Date startTime = null;

    public void reset() {
        setStartTime(null);
        setClient(null);
        getDevices().clear();
    }

    public List<AL_ClientPojo> getClients() {
        if (clients == null) {
            clients = new ArrayList<>();
        }
        return clients;
    }

    public AL_ClientPojo getFirstClient() {
        return getClients().size() > 0 ? getClients().get(0) : null;
    }

    public List<AL_DevicePojo> getDevices() {
        if (devices == null) {
            devices = new ArrayList<>();
        }
        return devices;
    }

    public int getDeviceCount() {
        return getDevices().size();
    }

    /**
     * Stamps the current time on the first read, so after reset the start time is when this is
     * next called, not when reset ran.
     */
    public Date getStartTime() {
        if (startTime == null) {
            startTime = new Date();
        }
        return startTime;
    }

    public boolean hasValidClient() {
        // The customer id is checked for null before the numeric comparison; for example, a custId
        // of 0 or null makes this false.
        return getFirstClient() != null && getFirstClient().getCustId() != null && getFirstClient().getCustId() > 0L;
    }

    public boolean hasClientAndDevices() {
        return hasValidClient() && !getDevices().isEmpty();
    }

    public void setClient(AL_ClientPojo client) {
        getClients().clear();
        if (client != null) {
            getClients().add(client);
        }
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
