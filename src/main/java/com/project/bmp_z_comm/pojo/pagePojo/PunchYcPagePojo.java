/*
 * Holds data for a clock-in exception screen: whether a lift code is held, the inspection point
 * id, a location, and an attachment list with its business type. The screen is always editable and
 * allows one attachment at most, both fixed by methods rather than fields. The getters for the
 * location and the attachment list never return null.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;

import java.io.Serializable;
import java.util.ArrayList;

//打卡异常通用数据类
public class PunchYcPagePojo implements Serializable {
    private boolean hasLiftCode = false;        //是否拥有抬梯码
    private String checkPlanId = "";            //巡检点id
    private AL_LocationPojo locationPojo = new AL_LocationPojo();
    /**
     * Default business type kept with the attachments. It can be changed through setAnnexBusType.
     */
    private String annexBusType = "24";
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();

    //始终可编辑
    public boolean isEdit() {
        return true;
    }

    //图片最多上传数量
    public int getAnnexListMaxSize() {
        // Fixed at 1. setAnnexListData does not enforce this limit, so a list of two files is
        // stored whole.
        return 1;
    }

    //<editor-fold desc="get,set方法">
    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        return annexListData;
    }

    public String getAnnexBusType() {
        return annexBusType;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public AL_LocationPojo getLocationPojo() {
        if (locationPojo == null) {
            locationPojo = new AL_LocationPojo();
        }
        return locationPojo;
    }

    public boolean isHasLiftCode() {
        return hasLiftCode;
    }

    public void setAnnexBusType(String annexBusType) {
        this.annexBusType = annexBusType;
    }

    public void setAnnexListData(ArrayList<LaFilePojo> annexListData) {
        if (this.annexListData == null) {
            this.annexListData = new ArrayList<>();
        }
        // Clearing first makes this a replacement. A null argument empties the attachment list.
        this.annexListData.clear();
        if (annexListData != null) {
            this.annexListData.addAll(annexListData);
        }
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setHasLiftCode(boolean hasLiftCode) {
        this.hasLiftCode = hasLiftCode;
    }

    public void setLocationPojo(AL_LocationPojo locationPojo) {
        // A null location is ignored and the previous one kept, so this setter can never make the
        // field null.
        if (locationPojo == null) {
            return;
        }
        this.locationPojo = locationPojo;
    }
    //</editor-fold desc="get,set方法">
}
