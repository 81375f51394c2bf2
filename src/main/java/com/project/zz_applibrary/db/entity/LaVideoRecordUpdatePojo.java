/*
 * Holds one row for the record-update table, keyed by check log ID and Bluetooth MAC address. The
 * record UUID and start time are filled in afterwards through changeRecordInfo. The two-argument
 * constructor and the setters that return this let a caller build and fill an instance in one
 * chained expression.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TC_VIDEO_RECORD_UPDATE")
public class LaVideoRecordUpdatePojo extends AL_BasePojo {

    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId;

    @BL_Column(name = "BLUE_MAC_ADDRESS")
    private String blueMacAddress;

    /**
     * Despite the plural field names, this field and recordStartTimes each map to a single string
     * column.
     */
    @BL_Column(name = "RECORD_UUID")
    private String recordUuids;

    @BL_Column(name = "RECORD_START_TIME")
    private String recordStartTimes;

    public LaVideoRecordUpdatePojo() {
    }

    /**
     * Overwrites both record fields with the values given, null included, and returns this for
     * chaining.
     */
    public LaVideoRecordUpdatePojo changeRecordInfo(String recordUuid, String startTime) {
        setRecordUuids(recordUuid);
        setRecordStartTimes(startTime);
        return this;
    }

    public String getBlueMacAddress() {
        return blueMacAddress;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getRecordStartTimes() {
        return recordStartTimes;
    }

    public String getRecordUuids() {
        return recordUuids;
    }

    public LaVideoRecordUpdatePojo setBlueMacAddress(String blueMacAddress) {
        this.blueMacAddress = blueMacAddress;
        return this;
    }

    public LaVideoRecordUpdatePojo setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
        return this;
    }

    /**
     * Unlike setCheckLogId and setBlueMacAddress, this setter and setRecordUuids return void, so
     * they cannot be chained.
     */
    public void setRecordStartTimes(String recordStartTimes) {
        this.recordStartTimes = recordStartTimes;
    }

    public void setRecordUuids(String recordUuids) {
        this.recordUuids = recordUuids;
    }

    public LaVideoRecordUpdatePojo(String checkLogId, String blueMacAddress) {
        super();
        this.checkLogId = checkLogId;
        this.blueMacAddress = blueMacAddress;
    }

}
