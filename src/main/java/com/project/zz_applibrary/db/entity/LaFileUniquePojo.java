/*
 * Holds one row of TC_FILE_UNIQUE, tying a business id and business type to upload id info and a
 * local file path, all as strings. Unlike most sibling entities, it implements Serializable
 * directly instead of extending AL_BasePojo, and no field carries BL_Id.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

/**
 * desc   : 唯一附件信息
 */
@BL_Table(name = "TC_FILE_UNIQUE")
public class LaFileUniquePojo implements Serializable {

    @BL_Column(name = "BUS_ID")
    private String busId;

    @BL_Column(name = "BUS_TYPE")
    private String busType;

    @BL_Column(name = "FILE_UPLOAD_ID_INFO")
    private String fileUploadIdInfo;

    /**
     * Only the path string is kept; nothing here checks that the file exists.
     */
    @BL_Column(name = "LOCAL_PATH")
    private String localPath;

    public LaFileUniquePojo() {
    }

    public String getBusId() {
        return busId;
    }

    public String getBusType() {
        return busType;
    }

    public String getFileUploadIdInfo() {
        return fileUploadIdInfo;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setFileUploadIdInfo(String fileUploadIdInfo) {
        this.fileUploadIdInfo = fileUploadIdInfo;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
