/*
 * Holds one tool record: identifiers, QR numbers and codes for the tool and its box, calibration
 * and test dates, receipt and return times, location, ownership and usage state. It extends
 * AL_BasePojo and adds only one getter and one setter per field. Each of its 38 fields is a String
 * with no initial value, so anything unset reads as null. No accessor converts, validates or links
 * values, so dates, coordinates and status values go in and out as raw text, and any parsing is
 * left to callers.
 */
package com.project.bmp_z_comm.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;

public class ToolItemPojo extends AL_BasePojo {
    //ADDR,
    private String addr;
    //BOX_QR_NUMBER,
    private String boxQrNumber;
    //CALIBARTION_STATUS,
    private String calibartionStatus;
    //CALIBRATIONPERIOD
    private String calibrationPeriod;
    //DATE_OF_RECEIPT,
    private String dateOfReceipt;
    //DEVICE_CONTROL_NUMBER,
    private String deviceControlNumber;
    //ENTRY_TIME,
    private String entryTime;
    //GO_BACK_TIME,
    private String goBackTime;
    //IN_STOCK,
    private String inStock;
    //IS_RECEIVE,
    private String isReceive;
    //IS_USE_RETURN,
    private String isUseReturn;
    //LAST_SCAN_TIME,
    private String lastScanTime;
    //LATITUDE,
    private String latitude;
    //LONGITUDE,
    private String longitude;
    //MANUFACTURER_NAME,
    private String manufacturerName;
    //MODEL,
    private String model;
    //MODIFICATION_TIME,
    private String modificationTime;
    //NEXTCALIBARTIONTIME,
    private String nextCalibartionTime;
    //NEXT_TEST_TIME
    private String nextTestTime;
    //OWNER_TYPE
    private String ownerType;
    //QR_NUMBER,
    private String qrNumber;
    //QR_CODE_BOX_UUID,
    private String qrcodeBoxUuid;
    //QR_CODE_TOOL_UUID,
    private String qrcodeToolUuid;
    //RECEIVING_TIME,
    private String receivingTime;
    //REMARK,
    private String remark;
    /**
     * 是否选中
     */
    private String selected;
    //SERIAL_NUMBER,
    private String serialNumber;
    //TEST_MECHANISM,
    private String testMechanism;
    //TEST_TIME,
    private String testTime;
    //T_toolInventoryId,
    private String toolInventoryId;
    //TOOL_NAME,
    private String toolName;
    //TOOL_NO,
    private String toolNo;
    //TOOL_TOOL_BOX_ID
    private String toolboxId;
    //TOOL_TOOL_BOX_NO
    private String toolboxNo;
    //TYPE,
    private String type;
    //USAGE_STATUS,
    private String usageStatus;
    //USE_DEPT,
    private String useDept;
    //USER_ID
    private String userId;


    public String getAddr() {
        return addr;
    }

    /**
     * boxQrNumber and qrcodeBoxUuid are separate fields; setting one never updates the other.
     */
    public String getBoxQrNumber() {
        return boxQrNumber;
    }

    /**
     * The getter is spelled calibartion, as is getNextCalibartionTime. Bean-style property names
     * derived from getters follow this spelling, so renaming the method changes that property
     * name.
     */
    public String getCalibartionStatus() {
        return calibartionStatus;
    }

    /**
     * The period is text, so any calculation against nextCalibartionTime or testTime needs the
     * caller to parse both values first.
     */
    public String getCalibrationPeriod() {
        return calibrationPeriod;
    }

    public String getDateOfReceipt() {
        return dateOfReceipt;
    }

    public String getDeviceControlNumber() {
        return deviceControlNumber;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getGoBackTime() {
        return goBackTime;
    }

    /**
     * inStock, isReceive and isUseReturn are Strings rather than booleans; their allowed values
     * are neither defined nor checked in this class.
     */
    public String getInStock() {
        return inStock;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public String getIsUseReturn() {
        return isUseReturn;
    }

    public String getLastScanTime() {
        return lastScanTime;
    }

    /**
     * Latitude and longitude are Strings here, while GeoUploadPojo holds them as doubles
     * defaulting to -1, so copying a position between the two needs an explicit conversion.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getModel() {
        return model;
    }

    public String getModificationTime() {
        return modificationTime;
    }

    public String getNextCalibartionTime() {
        return nextCalibartionTime;
    }

    public String getNextTestTime() {
        return nextTestTime;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * qrNumber and qrcodeToolUuid are independent; no method here keeps them consistent with each
     * other.
     */
    public String getQrNumber() {
        return qrNumber;
    }

    public String getQrcodeBoxUuid() {
        return qrcodeBoxUuid;
    }

    public String getQrcodeToolUuid() {
        return qrcodeToolUuid;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * selected is a String even though it marks a selection, so any code comparing it must agree
     * on the exact text used.
     */
    public String getSelected() {
        return selected;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTestMechanism() {
        return testMechanism;
    }

    public String getTestTime() {
        return testTime;
    }

    /**
     * Returns the inventory key as a String, matching the other key fields toolboxId and userId.
     */
    public String getToolInventoryId() {
        return toolInventoryId;
    }

    public String getToolName() {
        return toolName;
    }

    public String getToolNo() {
        return toolNo;
    }

    /**
     * toolboxId and toolboxNo are separate Strings; setting one leaves the other untouched, so
     * moving a tool to another box means setting both.
     */
    public String getToolboxId() {
        return toolboxId;
    }

    public String getToolboxNo() {
        return toolboxNo;
    }

    public String getType() {
        return type;
    }

    public String getUsageStatus() {
        return usageStatus;
    }

    public String getUseDept() {
        return useDept;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters assign the argument unchanged, with no trimming or null check, so a null argument
     * clears the field.
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBoxQrNumber(String boxQrNumber) {
        this.boxQrNumber = boxQrNumber;
    }

    public void setCalibartionStatus(String calibartionStatus) {
        this.calibartionStatus = calibartionStatus;
    }

    public void setCalibrationPeriod(String calibrationPeriod) {
        this.calibrationPeriod = calibrationPeriod;
    }

    public void setDateOfReceipt(String dateOfReceipt) {
        this.dateOfReceipt = dateOfReceipt;
    }

    public void setDeviceControlNumber(String deviceControlNumber) {
        this.deviceControlNumber = deviceControlNumber;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setGoBackTime(String goBackTime) {
        this.goBackTime = goBackTime;
    }

    public void setInStock(String inStock) {
        this.inStock = inStock;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public void setIsUseReturn(String isUseReturn) {
        this.isUseReturn = isUseReturn;
    }

    public void setLastScanTime(String lastScanTime) {
        this.lastScanTime = lastScanTime;
    }

    /**
     * Each coordinate setter writes only its own field, so calling just one of them leaves the
     * other coordinate at its earlier value.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModificationTime(String modificationTime) {
        this.modificationTime = modificationTime;
    }

    public void setNextCalibartionTime(String nextCalibartionTime) {
        this.nextCalibartionTime = nextCalibartionTime;
    }

    public void setNextTestTime(String nextTestTime) {
        this.nextTestTime = nextTestTime;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setQrNumber(String qrNumber) {
        this.qrNumber = qrNumber;
    }

    public void setQrcodeBoxUuid(String qrcodeBoxUuid) {
        this.qrcodeBoxUuid = qrcodeBoxUuid;
    }

    public void setQrcodeToolUuid(String qrcodeToolUuid) {
        this.qrcodeToolUuid = qrcodeToolUuid;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts any String; no fixed set of values is enforced.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTestMechanism(String testMechanism) {
        this.testMechanism = testMechanism;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public void setToolInventoryId(String toolInventoryId) {
        this.toolInventoryId = toolInventoryId;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setToolNo(String toolNo) {
        this.toolNo = toolNo;
    }

    public void setToolboxId(String toolboxId) {
        this.toolboxId = toolboxId;
    }

    public void setToolboxNo(String toolboxNo) {
        this.toolboxNo = toolboxNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsageStatus(String usageStatus) {
        this.usageStatus = usageStatus;
    }

    public void setUseDept(String useDept) {
        this.useDept = useDept;
    }

    /**
     * None of these setters return this, unlike the chained setters in TaskCancelPojo and
     * WxBindPojo, so each call is a separate statement.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
