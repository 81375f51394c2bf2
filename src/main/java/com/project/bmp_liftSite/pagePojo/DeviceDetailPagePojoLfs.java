/*
 * Holds the state of a device detail page as one Serializable object: identifying strings for the
 * device, check document and plan, owner, type, variety, company, project and template, plus an
 * edit flag, a device record and a list of page items typed over that record. The string fields
 * start empty rather than null. The record getter creates a record on first read when none is set,
 * and the list getter recreates the list if it is missing. Neither setter for these two objects
 * stores null: a null record is ignored, and a null list leaves the list empty.
 */
package com.project.bmp_liftSite.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceDetailPagePojoLfs implements Serializable {

    private boolean isEdit = false;     //是否可编辑
    /**
     * Starts at 2 until a caller sets it; nothing in this class reads it.
     */
    private int deviceSpecies = 2; //设备类别

    private String deviceId = "";           //设备ID
    private String checkDocId = "";
    private String checkPlanId = "";           //到检PlanId
    private String ownerType = "";         //所属报告
    private String deviceType = "";         //设备类型
    private String deviceVariety = "";      //设备品种
    private String propertyCompanyName = "";           //物业公司名称
    private String projectName = "";           //项目名称
    private String templateId = "";           //模板ID

    /**
     * Left null until getDevicePojo or setDevicePojo fills it, so read it through the getter
     * rather than the field.
     */
    private AL_DeviceLgdPojo devicePojo;
    /**
     * The list object is kept and refilled by setPageItemList, so a reference obtained from
     * getPageItemList sees the contents of later sets.
     */
    private ArrayList<AL_PageItemPojo<AL_DeviceLgdPojo>> pageItemList = new ArrayList<>();  //基础信息


    public String getCheckDocId() {
        return checkDocId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Creates a new record on first access, so callers can fill fields without checking for null;
     * later calls return that same instance.
     */
    public AL_DeviceLgdPojo getDevicePojo() {
        if (null == devicePojo) {
            devicePojo = AL_DeviceLgdPojo.getNewInstance();
        }
        return this.devicePojo;
    }

    /**
     * A null argument is ignored, so the current record, or the one created lazily, stays in
     * place.
     */
    public void setDevicePojo(AL_DeviceLgdPojo devicePojo) {
        if (devicePojo != null) {
            this.devicePojo = devicePojo;
        }
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public ArrayList<AL_PageItemPojo<AL_DeviceLgdPojo>> getPageItemList() {
        if (null == pageItemList) {
            pageItemList = new ArrayList<AL_PageItemPojo<AL_DeviceLgdPojo>>();
        }
        return this.pageItemList;
    }

    /**
     * Copies the elements into the held list instead of adopting the argument, so later changes to
     * the caller's list do not reach this one; a null argument leaves the list empty.
     */
    public void setPageItemList(ArrayList<AL_PageItemPojo<AL_DeviceLgdPojo>> pageItemList) {
        if (null == this.pageItemList) {
            this.pageItemList = new ArrayList<AL_PageItemPojo<AL_DeviceLgdPojo>>();
        }
        this.pageItemList.clear();
        if (null != pageItemList) {
            this.pageItemList.addAll(pageItemList);
        }
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
