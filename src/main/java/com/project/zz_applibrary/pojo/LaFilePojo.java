/*
 * Describes one attachment as the app sees it: a local file, an uploaded file, or both. Callers
 * fill it from another LaFilePojo, from a stored LaAttachmentPojo, or through chained setters.
 * They read back a download URL and validity checks, or convert it to LaAttachmentPojo. The
 * resetNetInfo and resetLocalInfo methods derive the type, name, busId and busType from the link
 * URL or the local path. Both init(LaAttachmentPojo) and toAttachment run the network pass first
 * and the local pass second, so values from an existing local file win over values parsed from the
 * URL.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import java.io.File;
import java.io.Serializable;

public class LaFilePojo implements Serializable {
    //文件编辑标记: 新增, 编辑, 显示
    public static final int FILE_TAG_ADD = 1001;
    public static final int FILE_TAG_EDIT = 1002;
    public static final int FILE_TAG_VIEW = 1003;
    /**
     * Starts as FILE_TAG_VIEW unless the int constructor supplies another tag; init(null) also
     * restores FILE_TAG_VIEW.
     */
    private int fileEditTag = FILE_TAG_VIEW;
    //文件类型
    private String fileType = "UNKNOWN";
    //文件名
    private String fileName = "";
    //在app的唯一id
    private String fileUuid = "";
    //本地文件路径
    private String fileLocalPath = "";
    //附件上传后文件在附件服务器的id
    private String fileId = "";
    //文件网络路径 下载地址
    private String fileLinkUrl = "";
    //文件的业务id
    private String fileBusId = "";
    //文件的业务type
    private String fileBusType = "";
    /**
     * Defaults to -1, and init(null) restores -1; the class only stores and copies it.
     */
    private int indexInList = -1;
    private String tenantId = "";
    //文件对应的外键
    private String busHelpId = "";
    //附件业务标签
    private String busFileTag = "";
    /**
     * Copied by init(LaFilePojo) but not written into LaAttachmentPojo by toAttachment, so it is
     * lost on a round trip through the attachment entity.
     */
    private boolean forbidGotoGyb = false;
    public LaFilePojo setFileEditTag(int fileEditTag) {
        this.fileEditTag = fileEditTag;
        return this;
    }
    public LaFilePojo setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }
    public LaFilePojo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
    public LaFilePojo setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
        return this;
    }
    public LaFilePojo setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
        return this;
    }
    //文件id, 无效时置空
    public LaFilePojo setFileId(String fileId) {
        // Every write to fileId goes through this setter, so the field is always either empty or a
        // string that getLongFromStr reads as positive: "123" is kept, while "0" or "-5" becomes
        // "".
        this.fileId = LbStrUtil.getLongFromStr(fileId) <= 0 ? "" : fileId;
        return this;
    }
    public LaFilePojo setFileLinkUrl(String fileLinkUrl) {
        this.fileLinkUrl = fileLinkUrl;
        return this;
    }
    public LaFilePojo setFileBusId(String fileBusId) {
        this.fileBusId = fileBusId;
        return this;
    }
    public LaFilePojo setFileBusType(String fileBusType) {
        this.fileBusType = fileBusType;
        return this;
    }
    public LaFilePojo setIndexInList(int indexInList) {
        this.indexInList = indexInList;
        return this;
    }
    public LaFilePojo setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }
    public LaFilePojo setBusHelpId(String busHelpId) {
        this.busHelpId = busHelpId;
        return this;
    }
    public LaFilePojo setBusFileTag(String busFileTag) {
        this.busFileTag = busFileTag;
        return this;
    }
    /**
     * Unlike the other setters this returns void, so it cannot sit inside a setter chain.
     */
    public void setForbidGotoGyb(boolean forbidGotoGyb) {
        this.forbidGotoGyb = forbidGotoGyb;
    }
    public int getFileEditTag() {
        return fileEditTag;
    }
    public String getFileType() {
        return fileType;
    }
    public String getFileName() {
        return fileName;
    }
    public String getFileUuid() {
        return fileUuid;
    }
    public String getFileLocalPath() {
        return fileLocalPath;
    }
    //文件id获取
    public String getFileId() {
        return fileId;
    }
    //文件网络路径
    public String getFileLinkUrl() {
        return fileLinkUrl;
    }
    public String getFileBusId() {
        return fileBusId;
    }
    public String getFileBusType() {
        return fileBusType;
    }
    public int getIndexInList() {
        return indexInList;
    }
    public String getTenantId() {
        return tenantId;
    }
    public String getBusHelpId() {
        return busHelpId;
    }
    public String getBusFileTag() {
        return busFileTag;
    }
    public boolean isForbidGotoGyb() {
        return forbidGotoGyb;
    }
    /**
     * True only when the path is non-blank and a file exists there at the moment of the call; the
     * result can change as files are created or deleted.
     */
    public boolean isFileLocalValid() {
        if (LbStrUtil.isNotBlank(getFileLocalPath())) {
            File file = new File(getFileLocalPath());
            if (new File(getFileLocalPath()).exists()) {
                return true;
            }
        }
        return false;
    }
    public boolean isFileTypeValid() {
        return LbStrUtil.isNotBlank(getFileType()) && !getFileType().equals("UNKNOWN");
    }

    //是否是网络已有的文件
    public boolean isFileNetEdit() {
        // Because setFileId already blanks non-positive ids, this is true exactly when a server
        // file id has been stored.
        return LbStrUtil.getLongFromStr(getFileNetEditId()) > 0;
    }
    //是否是本地可上传文件
    public boolean isFileNetUpload() {
        // Needs both business keys and an existing local file; a file that is only remote does not
        // qualify.
        return LbStrUtil.isNotBlank(getFileBusId()) && LbStrUtil.isNotBlank(getFileBusType()) && isFileLocalValid();
    }
    //是否是网络有效文件
    public boolean isFileNetValid() {
        // True when getFileDownUrl can produce anything, either from fileLinkUrl or from the busId
        // and busType pair.
        return LbStrUtil.isNotBlank(getFileDownUrl());
    }
    public LaFilePojo reInitOtherInfo(String tenantId, String busHelpId) {
        return reInitOtherInfo(tenantId, busHelpId, "");
    }
    /**
     * Overwrites tenant, foreign key and tag together, each passed through toValidStr; the
     * two-argument form clears busFileTag to "".
     */
    public LaFilePojo reInitOtherInfo(String tenantId, String busHelpId, String busFileTag) {
        setTenantId(LbStrUtil.toValidStr(tenantId));
        setBusHelpId(LbStrUtil.toValidStr(busHelpId));
        setBusFileTag(LbStrUtil.toValidStr(busFileTag));
        return this;
    }
    /**
     * Copies every field from the model. With a null model it resets each field to the value the
     * field initialisers use. fileId goes through setFileId again, so an invalid id is still
     * blanked.
     */
    public LaFilePojo init(LaFilePojo modelFile) {
        setFileEditTag(modelFile == null ? FILE_TAG_VIEW : modelFile.getFileEditTag());
        setFileType(modelFile == null ? "UNKNOWN" : LbStrUtil.toValidStr(modelFile.getFileType()));
        setFileName(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getFileName()));
        setFileUuid(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getFileUuid()));
        setFileLocalPath(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getFileLocalPath()));
        setFileId(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getFileId()));
        setFileLinkUrl(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getFileLinkUrl()));
        setFileBusId(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getFileBusId()));
        setFileBusType(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getFileBusType()));
        setIndexInList(modelFile == null ? -1 : modelFile.getIndexInList());
        setTenantId(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getTenantId()));
        setBusHelpId(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getBusHelpId()));
        setBusFileTag(modelFile == null ? "" : LbStrUtil.toValidStr(modelFile.getBusFileTag()));
        setForbidGotoGyb(modelFile == null ? false : modelFile.isForbidGotoGyb());
        return this;
    }
    public LaFilePojo resetLocalInfo(String localPath) {
        return resetLocalInfo(localPath, false);
    }
    //重新初始化本地
    public LaFilePojo resetLocalInfo(String localPath, boolean needRegenUuid) {
        // A blank path leaves the object untouched. Otherwise the type and name are overwritten
        // from the path, not only filled in when empty as resetNetInfo does.
        if (!LbStrUtil.isNotBlank(localPath)) return this;
        //文件路径
        setFileLocalPath(localPath);
        //文件类型
        setFileType(AL_FileUtil.getFileType(localPath));
        //文件名
        setFileName(AL_FileUtil.getFileName(localPath));
        if (needRegenUuid) {
            setFileUuid(LbStrUtil.uuid());
        }
        return this;
    }
    //设置网络路径后重新初始化网络信息
    public LaFilePojo resetNetInfo(String netLink) {
        // The link is stored before resetNetInfo runs, so getFileDownUrl returns this link rather
        // than one built from busId and type.
        setFileLinkUrl(netLink);
        return resetNetInfo();
    }
    public LaFilePojo resetNetInfo(String busId, String busTag) {
        // The busId and busType are stored before the refresh, so resetNetInfo sees them as
        // already set and does not replace them with URL parameters.
        setFileBusId(busId);
        setFileBusType(busTag);
        return resetNetInfo();
    }
    //从下载地址补全缺失的网络信息
    public LaFilePojo resetNetInfo() {
        // With no download URL there is nothing to parse, so the method returns without touching
        // any field.
        String linkDown = getFileDownUrl();
        if (LbStrUtil.isBlank(linkDown)) return this;
        //从下载地址获取busId和type
        String busId = BL_NetUtil.getParam(linkDown, "busId", false);
        String type = BL_NetUtil.getParam(linkDown, "type", false);
        //busId
        if (LbStrUtil.isBlank(getFileBusId()) && LbStrUtil.isNotBlank(busId)) {
            setFileBusId(busId);
        }
        //type
        if (LbStrUtil.isBlank(getFileBusType()) && LbStrUtil.isNotBlank(type)) {
            setFileBusType(type);
        }
        //类型
        if (!isFileTypeValid()) {
            // Only a blank or "UNKNOWN" type is replaced with the type AL_FileUtil derives from
            // the download URL.
            setFileType(AL_FileUtil.getFileType(linkDown));
        }
        //文件名
        if (LbStrUtil.isBlank(getFileName())) {
            setFileName(AL_FileUtil.getFileName(linkDown));
        }
        return this;
    }
    /**
     * Sets only the edit tag; every other field keeps its initialiser value. The no-argument
     * constructor keeps FILE_TAG_VIEW.
     */
    public LaFilePojo(int fileTag) {
        this.fileEditTag = fileTag;
    }
    public String getFileDownUrl() {
        return getFileDownUrl(false);
    }
    //文件下载地址获取
    public String getFileDownUrl(boolean isReGen) {
        // fileLinkUrl takes precedence. If it is blank, a URL is built from the file base URL plus
        // busId and type, but only when both are non-blank; otherwise the result is "". For
        // example, busId 12 and type a give the base URL followed by
        // "/api/elev-file/download/file?busId=12&type=a".
        StringBuilder downUrl=new StringBuilder();
        if (LbStrUtil.isNotBlank(getFileLinkUrl())) {
            downUrl.append(getFileLinkUrl());
        } else if (LbStrUtil.isNotBlank(getFileBusId()) && LbStrUtil.isNotBlank(getFileBusType())) {
            String dlUrl = String.format(LaConfig.getBaseUrlFile() + "/api/elev-file/download/file?busId=%s&type=%s", getFileBusId(), getFileBusType());
            downUrl.append(dlUrl);
        }
        //需要重新生成时追加isReGen参数
        if (isReGen && LbStrUtil.isNotBlank(downUrl.toString())
                && !BL_NetUtil.urlSplit(downUrl.toString()).containsKey("isReGen")) {
            if (downUrl.toString().contains("?")) {
                downUrl.append(String.format("&isReGen=%s", "1"));
            } else {
                downUrl.append(String.format("?isReGen=%s", "1"));
            }
        }
        return downUrl.toString();
    }
    public String getFileNetEditId() {
        // Returns fileId through toValidStr; isFileNetEdit parses this value.
        return LbStrUtil.toValidStr(getFileId());
    }
    public LaFilePojo() {
    }
    @Override
    public String toString() {
        // Lists every field except forbidGotoGyb.
        return "LaFilePojo{" +
                "fileEditTag=" + fileEditTag +
                ", fileType='" + fileType + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileUuid='" + fileUuid + '\'' +
                ", fileLocalPath='" + fileLocalPath + '\'' +
                ", fileId='" + fileId + '\'' +
                ", fileLinkUrl='" + fileLinkUrl + '\'' +
                ", fileBusId='" + fileBusId + '\'' +
                ", fileBusType='" + fileBusType + '\'' +
                ", indexInList=" + indexInList +
                ", tenantId='" + tenantId + '\'' +
                ", busHelpId='" + busHelpId + '\'' +
                ", busFileTag='" + busFileTag + '\'' +
                '}';
    }

    //从附件实体初始化
    public LaFilePojo init(LaAttachmentPojo entityFile) {
        //文件名
        setFileName(entityFile == null ? "" : LbStrUtil.toValidStr(entityFile.getFileName()));
        //文件uuid, 本地id无效时新生成
        setFileUuid(entityFile == null || !entityFile.isAppLocalIdValid() ? LbStrUtil.uuid() : entityFile.getAppUuid());
        //本地文件路径
        setFileLocalPath(entityFile == null ? "" : LbStrUtil.toValidStr(entityFile.getLocalPath()));
        //文件id
        setFileId(entityFile == null || !entityFile.isAppNetIdValid() ? "" : LbStrUtil.toValidStr(entityFile.getFileUploadIdStr()));
        //文件路径
        if (entityFile != null && LbStrUtil.isNotBlank(entityFile.getFileUrl()) && entityFile.getFileUrl().contains("http")) {
            setFileLinkUrl(entityFile.getFileUrl());
        } else if (entityFile != null && LbStrUtil.isNotBlank(entityFile.getFileUrl()) && LbStrUtil.isNotBlank(entityFile.getDomain())) {
            setFileLinkUrl(LbStrUtil.toValidStr(entityFile.getDomain()) + LbStrUtil.toValidStr(entityFile.getFileUrl()));
        } else {
            setFileLinkUrl("");
        }
        setFileBusId(entityFile == null ? "" : LbStrUtil.toValidStr(entityFile.getBusId()));
        // The business type comes from the entity's getFileType, and busFileTag is stored as the
        // string form of the entity's tag.
        setFileBusType(entityFile == null ? "" : LbStrUtil.toValidStr(entityFile.getFileType()));
        setBusHelpId(entityFile == null ? "" : LbStrUtil.toValidStr(entityFile.getBusHelpId()));
        setBusFileTag(entityFile == null || entityFile.getFileBusTag() == null ? "" : entityFile.getFileBusTag() + "");
        //补全网络和本地信息
        if (isFileNetValid()) {
            resetNetInfo();
        }
        if (isFileLocalValid()) {
            resetLocalInfo(getFileLocalPath());
        }
        return this;
    }
    //转换为附件实体
    public LaAttachmentPojo toAttachment() {
        // Refreshes derived fields first, with the same order and reasons as
        // init(LaAttachmentPojo), so the entity gets the completed values.
        if (isFileNetValid()) {
            resetNetInfo();
        }
        if (isFileLocalValid()) {
            resetLocalInfo(getFileLocalPath());
        }
        LaAttachmentPojo resAt = new LaAttachmentPojo();
        //文件上传id
        resAt.setFileUploadId(LbStrUtil.getLongFromStr(getFileId()) <= 0 ? null : LbStrUtil.getLongFromStr(getFileId()));
        //uuid
        if (LbStrUtil.isBlank(getFileUuid())) {
            setFileUuid(LbStrUtil.uuid());
        }
        resAt.setAppUuid(getFileUuid());
        //文件名
        resAt.setFileName(getFileName());
        //busId
        resAt.setBusId(getFileBusId());
        //busType
        resAt.setFileType(getFileBusType());
        //网络下载地址
        resAt.setFileUrl(getFileLinkUrl());
        //本地路径
        resAt.setLocalPath(getFileLocalPath());
        //外键
        resAt.setBusHelpId(getBusHelpId());
        //附件类型
        resAt.setFileBusTag(LbStrUtil.getIntFromStr(getBusFileTag(), 0));
        //是否提交后台
        resAt.setIsSubmit(LbStrUtil.isBlank(getFileId()) ? 0 : 1);
        return resAt;
    }
}
