/*
 * Plain data holder for one device maintenance record, tied to a check document and an acceptance
 * entry by two Long ids. No field has an initializer, so every field, including the ids, is null
 * until its setter runs. Quantity and money fields such as count, amount and price are kept as
 * strings, so any arithmetic needs parsing by the caller. Getters and setters only read and write
 * fields, with no checks.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

public class AL_DeviceMaintainPojo implements Serializable {

    /**
     * A boxed Long, so a missing id stays null rather than becoming zero.
     */
    private Long checkDocId;
    private Long checkAcceptId;
    private String deviceVariety;
    private String liftType;
    private String controlMode;
    private String door;
    private String station;
    private String layer;
    /**
     * Count, amount and price are stored as received strings; no format or range is enforced here.
     */
    private String count;
    private String amount;
    private String price;

    public String getAmount() {
        return amount;
    }

    public Long getCheckAcceptId() {
        return checkAcceptId;
    }

    public Long getCheckDocId() {
        return checkDocId;
    }

    public String getControlMode() {
        return controlMode;
    }

    public String getCount() {
        return count;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getDoor() {
        return door;
    }

    public String getLayer() {
        return layer;
    }

    public String getLiftType() {
        return liftType;
    }

    public String getPrice() {
        return price;
    }

    public String getStation() {
        return station;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheckAcceptId(Long checkAcceptId) {
        this.checkAcceptId = checkAcceptId;
    }

    public void setCheckDocId(Long checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setControlMode(String controlMode) {
        this.controlMode = controlMode;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStation(String station) {
        this.station = station;
    }
}
