/*
 * Holds the detail of one acceptance form: the form's own record as an AL_AcceptFormListBean, the
 * type name, the form id and the attached files. The nested attachment type carries each file's
 * identifiers and download address. Both classes offer only getters and setters with no checks,
 * and both are Serializable so an instance can be passed whole.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 验收单详情
 */

public class AL_AcceptFormDetailBean implements Serializable {
    /**
     * Null until set; unlike the string fields it has no default, so callers must check it before
     * reading its fields.
     */
    private AL_AcceptFormListBean detail;//验收单对象
    private String inspectionInfoTypeName = "";//验收类型
    private String checkDocId = "";//验收单ID
    /**
     * Starts empty rather than null, so a form with no attachments still gives a list that can be
     * iterated; the setter stores the list it is given.
     */
    private ArrayList<AL_Attachment> attachments =new ArrayList<>();

    /**
     * Must be Serializable too, since the outer class holds an ArrayList of these and serializing
     * that list serializes each element.
     */
    public static class AL_Attachment implements Serializable {

        private String uuid = "";//附件uuid
        private String fileId = "";//附件ID
        private String fileType = "";//文件类型
        private String downloadUrl ="";//下载路径

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    public ArrayList<AL_Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<AL_Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public AL_AcceptFormListBean getDetail() {
        return detail;
    }

    public void setDetail(AL_AcceptFormListBean detail) {
        this.detail = detail;
    }

    public String getInspectionInfoTypeName() {
        return inspectionInfoTypeName;
    }

    public void setInspectionInfoTypeName(String inspectionInfoTypeName) {
        this.inspectionInfoTypeName = inspectionInfoTypeName;
    }
}
