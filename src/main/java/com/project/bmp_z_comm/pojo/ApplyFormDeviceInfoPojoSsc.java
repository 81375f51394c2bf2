/*
 * Holds one device row of an application form: a document id, a spot id, text fields and a
 * selection flag. getUnusedNum derives the remaining count from the total and used counts whenever
 * it is called; it is never stored.
 */
package com.project.bmp_z_comm.pojo;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

public class ApplyFormDeviceInfoPojoSsc implements Serializable {
    private Long checkDocId;

    private Long checkSpotId;

    private String deviceNum;

    private String deviceType;

    private String deviceVariety;

    private String ownerType;

    private String usedNum;

    /**
     * Selection state, false until setChoose is called.
     */
    private boolean choose = false;

    public Long getCheckDocId() {
        return checkDocId;
    }

    public Long getCheckSpotId() {
        return checkSpotId;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Both counts are kept as strings and parsed with LbStrUtil.getIntFromStr before subtracting,
     * e.g. deviceNum "10" and usedNum "3" give "7". If the used count is larger the result is
     * negative, e.g. "2" and "5" give "-3".
     */
    public String getUnusedNum() {
        int unused = LbStrUtil.getIntFromStr(getDeviceNum()) - LbStrUtil.getIntFromStr(getUsedNum());

        return String.format("%s", unused);
    }

    public String getUsedNum() {
        return usedNum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setCheckDocId(Long checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckSpotId(Long checkSpotId) {
        this.checkSpotId = checkSpotId;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setUsedNum(String usedNum) {
        this.usedNum = usedNum;
    }
}
