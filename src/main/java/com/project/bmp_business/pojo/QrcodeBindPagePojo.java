/*
 * Holds the state of a QR-code binding page: a QR code id, a client object, a device object and a
 * species number. The client and device objects are built lazily on first get, each from the
 * species value current at that moment. setDeviceSpecies must therefore come before the first
 * getClientPojo or getDevicePojo call, because a cached object is not rebuilt when the species
 * changes later.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;

import java.io.Serializable;

public class QrcodeBindPagePojo implements Serializable
{
    private String qrcodeUuid = "";
    private AL_ClientBasePojo clientPojo;
    private AL_DeviceBasePojo devicePojo;
    private int deviceSpecies = 1;
    
    public AL_ClientBasePojo getClientPojo()
    {
        if (clientPojo == null)
        {
            clientPojo = AL_ClientBasePojo.getNewInstance(deviceSpecies);
        }
        return clientPojo;
    }
    
    public AL_DeviceBasePojo getDevicePojo()
    {
        if (devicePojo == null)
        {
            devicePojo = AL_DeviceBasePojo.getNewInstance(deviceSpecies);
        }
        return devicePojo;
    }
    
    public int getDeviceSpecies()
    {
        return deviceSpecies;
    }
    
    public String getQrcodeUuid()
    {
        return qrcodeUuid;
    }
    
    /**
     * Null is ignored, so a held client object can be replaced but not cleared; setDevicePojo
     * follows the same rule.
     */
    public void setClientPojo(AL_ClientBasePojo clientPojo)
    {
        if (clientPojo != null)
        {
            this.clientPojo = clientPojo;
        }
    }
    
    public void setDevicePojo(AL_DeviceBasePojo devicePojo)
    {
        if (devicePojo != null)
        {
            this.devicePojo = devicePojo;
        }
    }
    
    public void setDeviceSpecies(int deviceSpecies)
    {
        this.deviceSpecies = deviceSpecies;
    }
    
    public void setQrcodeUuid(String qrcodeUuid)
    {
        this.qrcodeUuid = qrcodeUuid;
    }
}
