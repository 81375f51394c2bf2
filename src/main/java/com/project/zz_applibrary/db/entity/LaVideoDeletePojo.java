/*
 * Holds one row of TC_VIDEO_DELETE that names a start file and an end file for a check log and a
 * blueMacAddress. Setters return this so calls can be chained, and changeFileInfo sets both file
 * names in one step. The two-argument constructor fills checkLogId and blueMacAddress, leaving the
 * file names null until one of those calls.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 需要自动清除的视频（以及涉及到的设备信息）
 */
@BL_Table(name = "TC_VIDEO_DELETE")
public class LaVideoDeletePojo extends AL_BasePojo {

    @BL_Column(name = "END_FILE_NAME")
    private String endFileName;

    @BL_Column(name = "START_FILE_NAME")
    private String startFileName;

    /**
     * checkLogId is a String here, while LaVideoDevicePojo stores the same CHECK_LOG_ID column
     * name as a Long.
     */
    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId;

    @BL_Column(name = "BLUE_MAC_ADDRESS")
    private String blueMacAddress;

    public LaVideoDeletePojo() {
    }

    /**
     * Overwrites both names together, null included, and returns this so it can follow the
     * constructor in one expression.
     */
    public LaVideoDeletePojo changeFileInfo(String startFileName, String endFileName) {
        this.startFileName = startFileName;
        this.endFileName = endFileName;
        return this;
    }

    public String getBlueMacAddress() {
        return blueMacAddress;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public String getStartFileName() {
        return startFileName;
    }

    public LaVideoDeletePojo setBlueMacAddress(String blueMacAddress) {
        this.blueMacAddress = blueMacAddress;
        return this;
    }

    public LaVideoDeletePojo setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
        return this;
    }

    public LaVideoDeletePojo setEndFileName(String endFileName) {
        this.endFileName = endFileName;
        return this;
    }

    public LaVideoDeletePojo setStartFileName(String startFileName) {
        this.startFileName = startFileName;
        return this;
    }

    public LaVideoDeletePojo(String checkLogId, String blueMacAddress) {
        this.checkLogId = checkLogId;
        this.blueMacAddress = blueMacAddress;
    }
}
