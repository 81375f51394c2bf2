/*
 * Read-only holder for one attachment's fields, with no setters. uuid, fileType, fileName and
 * linkUrl start as empty strings, while fileId and downloadUrl start as null, so callers must
 * null-check those two.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/**
 * 报检单关联的附件(报检资质证明),报检单详情 "attachments" 数组的一项
 */
public class ApplyFormAttachmentPojo implements Serializable {
    private String uuid = "";
    private String fileId;
    private String fileType = "";
    private String fileName = "";
    private String linkUrl = "";
    private String downloadUrl;

    public String getUuid() {
        return uuid;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
