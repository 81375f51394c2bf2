/*
 * Holds the state of a QR-code device information page: a QR code id, a device, an optional
 * check-document device, a check plan and a list of check reports. Device, plan and list are
 * created eagerly and recreated by their getters if found null, while their setters ignore null,
 * so those three getters never return null.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QrcodeDeviceInfoPagePojo implements Serializable
{
    private               String                 qrcodeUuid       = "";
    private               AL_DevicePojo          devicePojo       = new AL_DevicePojo();
    /**
     * Unlike the other objects this one starts null and its setter accepts null, so callers of
     * getCheckDocDevicePojo must check for null.
     */
    private               AL_DeviceBasePojo      checkDocDevicePojo = null;
    private               AL_CheckPlanPojo       checkPlanPojo    = new AL_CheckPlanPojo();
    private               List<AL_CheckReportListPojo> reportList       = new ArrayList<>();
    
    public AL_DeviceBasePojo getCheckDocDevicePojo()
    {
        return checkDocDevicePojo;
    }
    
    public AL_CheckPlanPojo getCheckPlanPojo()
    {
        if (checkPlanPojo == null)
        {
            checkPlanPojo = new AL_CheckPlanPojo();
        }
        return checkPlanPojo;
    }
    
    public AL_DevicePojo getDevicePojo()
    {
        if (devicePojo == null)
        {
            devicePojo = new AL_DevicePojo();
        }
        return devicePojo;
    }
    
    public String getQrcodeUuid()
    {
        return qrcodeUuid;
    }
    
    /**
     * Returns the held list itself, so callers adding to it change this object's state.
     */
    public List<AL_CheckReportListPojo> getReportList()
    {
        if (reportList == null)
        {
            reportList = new ArrayList<>();
        }
        return reportList;
    }
    
    public void setCheckDocDevicePojo(AL_DeviceBasePojo checkDocDevicePojo)
    {
        this.checkDocDevicePojo = checkDocDevicePojo;
    }
    
    public void setCheckPlanPojo(AL_CheckPlanPojo checkPlanPojo)
    {
        if (checkPlanPojo != null)
        {
            this.checkPlanPojo = checkPlanPojo;
        }
    }
    
    public void setDevicePojo(AL_DevicePojo devicePojo)
    {
        if (devicePojo != null)
        {
            this.devicePojo = devicePojo;
        }
    }
    
    public void setQrcodeUuid(String qrcodeUuid)
    {
        this.qrcodeUuid = qrcodeUuid;
    }
    
    /**
     * Clears the held list and then copies the argument's elements into it, so later changes to
     * the argument list do not reach this object; null leaves the list empty.
     */
    public void setReportList(List<AL_CheckReportListPojo> reportList)
    {
        if (this.reportList == null)
        {
            this.reportList = new ArrayList<>();
        }
        this.reportList.clear();
        if (reportList != null)
        {
            this.reportList.addAll(reportList);
        }
    }
}
