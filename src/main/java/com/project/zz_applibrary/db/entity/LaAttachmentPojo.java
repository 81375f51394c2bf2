/*
 * Describes one file attached to a business record, mapped to the DT_ATTACHMENT table. It tracks
 * both a locally generated id (appUuid) and a server upload id (fileUploadId). The five-argument
 * constructor builds a new, unsubmitted attachment from a local path and takes its name and size
 * from the file. The shorter constructors forward to it with an empty help code and a tag of 0.
 * The validity checks turn each id into a string and test it for blankness, so a null or
 * non-positive upload id counts as missing. The domain field has no BL_Column annotation, unlike
 * the other fields.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;
import com.project.zz_baselibrary.util.LbFileUtil;

import java.io.Serializable;

/**
 * 功能： 上传任务附件的实体类
 * function： attachment entity for App to upload
 */
@BL_Table(name = "DT_ATTACHMENT")
public class LaAttachmentPojo implements Serializable {
    /**
     * 应用内附件索引
     */
    @BL_Column(name = "APP_UUID")
    private String appUuid;
    /**
     * 业务帮助编码
     */
    @BL_Column(name = "BUS_HELP_ID")
    private String busHelpId;
    /**
     * 业务id
     */
    @BL_Column(name = "BUS_ID")
    private String busId;
    /**
     * 附件所属域名
     */
    private String domain;
    /**
     * 文件名称
     */
    @BL_Column(name = "FILE_NAME")
    private String fileName;
    /**
     * 文件大小
     */
    @BL_Column(name = "FILE_SIZE")
    private String fileSize;
    /**
     * 文件类型
     */
    @BL_Column(name = "FILE_TYPE")
    private String fileType;
    /**
     * 影象资料编号
     */
    @BL_Column(name = "FILE_UPLOAD_ID")
    private Long fileUploadId;
    /**
     * 文件地址
     */
    @BL_Column(name = "FILE_URL")
    private String fileUrl;
    /**
     * 文件本地路径
     */
    @BL_Column(name = "LOCAL_PATH")
    private String localPath;
    /**
     * 影像资料标识
     */
    @BL_Column(name = "FILE_BUS_TAG")
    private Integer fileBusTag = 0;
    /**
     *  是否提交 1是
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    public String getAppUuid( ) {
        return appUuid;
    }

    public String getBusHelpId( ) {
        return busHelpId;
    }

    public String getBusId( ) {
        return busId;
    }

    public String getDomain( ) {
        return domain;
    }

    /**
     * Reads 0 on a no-argument instance. The argument constructors set it from their int tag.
     */
    public Integer getFileBusTag() {
        return fileBusTag;
    }

    /**
     * 获取附件APP的ID
     *
     * @return appid
     */
    public String getFileLocalIdStr( ) {
        // Passes appUuid through LbStrUtil.toValidStr, so callers get a normalized string rather
        // than the raw field. The raw field is null on an instance built with the no-argument
        // constructor.
        return LbStrUtil.toValidStr(getAppUuid());
    }

    public String getFileName( ) {
        return fileName;
    }

    public String getFileSize( ) {
        return fileSize;
    }

    public String getFileType( ) {
        return fileType;
    }

    public Long getFileUploadId( ) {
        return fileUploadId;
    }

    /**
     * 获取返回的附件ID
     *
     * @return 附件ID，无效时为空串
     */
    public String getFileUploadIdStr( ) {
        // Only a positive id counts. Null, 0 or -5 give "", while 1024 gives "1024".
        return fileUploadId != null && fileUploadId > 0 ? fileUploadId + "" : "";
    }

    public String getFileUrl( ) {
        return fileUrl;
    }

    public Integer getIsSubmit( ) {
        return isSubmit;
    }

    public String getLocalPath( ) {
        return localPath;
    }

    /**
     * 判断是否含有APPID
     *
     * @return true为有其他为无
     */
    public boolean isAppLocalIdValid( ) {
        // The argument constructors assign appUuid from LbStrUtil.uuid(), whereas a no-argument
        // instance depends on setAppUuid.
        return LbStrUtil.isNotBlank(getFileLocalIdStr());
    }


    /**
     * True only when the upload id is a positive number. A freshly constructed attachment, whose
     * id is null, reports false.
     */
    public boolean isAppNetIdValid( ) {
        return LbStrUtil.isNotBlank(getFileUploadIdStr());
    }

    public boolean isSubmit( ) {
        // The null check comes first because isSubmit is a boxed Integer and comparing null with 1
        // would throw. Null and 0 both read as not submitted.
        return getIsSubmit() != null && getIsSubmit() == 1;
    }

    /**
     * 重新赋值 busHelpId 并返回当前实例
     *
     * @param busHelpId 业务帮助编码
     */
    public LaAttachmentPojo reInitBusHelpId(String busHelpId) {
        // Unlike setBusHelpId, this passes the value through LbStrUtil.toValidStr first. Returning
        // this allows chaining.
        this.setBusHelpId(LbStrUtil.toValidStr(busHelpId));
        return this;
    }

    public void setAppUuid(String appUuid ) {
        this.appUuid = appUuid;
    }

    public void setBusHelpId(String busHelpId ) {
        this.busHelpId = busHelpId;
    }

    public void setBusId(String busId ) {
        this.busId = busId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFileBusTag(Integer fileBusTag ) {
        this.fileBusTag = fileBusTag;
    }

    public void setFileName(String fileName ) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize ) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType ) {
        this.fileType = fileType;
    }

    public void setFileUploadId(Long fileUploadId ) {
        this.fileUploadId = fileUploadId;
    }

    public void setFileUrl(String fileUrl ) {
        this.fileUrl = fileUrl;
    }

    public void setIsSubmit(Integer isSubmit ) {
        this.isSubmit = isSubmit;
    }

    public void setLocalPath(String localPath ) {
        this.localPath = localPath;
    }

    /**
     * Leaves isSubmit at 1, fileBusTag at 0 and every other field null.
     */
    public LaAttachmentPojo() {
    }

    /**
     * @param busIdStr   业务ID
     * @param busType    业务类型
     * @param localPath  本地路径
     */
    public LaAttachmentPojo(String busIdStr, String busType, String localPath) {
        // Forwards with an empty help code and tag 0.
        this(busIdStr, busType, localPath, "", 0);
    }


    /**
     * @param busIdStr   业务ID
     * @param busType    业务类型
     * @param localPath  本地路径
     * @param busHelpId  业务帮助编码
     */
    public LaAttachmentPojo(String busIdStr, String busType, String localPath, String busHelpId) {
        // Forwards with tag 0.
        this(busIdStr, busType, localPath, busHelpId, 0);
    }

    /**
     * 新建的附件为未提交状态
     *
     * @param busIdStr 业务ID
     * @param busType  业务类型
     * @param localPath     本地路径
     * @param busHelpId     业务帮助编码
     * @param fileBusTag    影像资料标识
     */
    public LaAttachmentPojo(String busIdStr, String busType, String localPath, String busHelpId, int fileBusTag) {
        // fileUploadId starts null, so isAppNetIdValid reports false until a server id is set.
        this.setFileUploadId(null);
        // Each construction generates a fresh local id, even when the same path is used again.
        setAppUuid(LbStrUtil.uuid());
        setFileName(AL_FileUtil.getFileName(localPath));
        setBusId(LbStrUtil.toValidStr(busIdStr));
        setFileType(LbStrUtil.toValidStr(busType));
        setFileUrl("");
        setLocalPath(LbStrUtil.toValidStr(localPath));
        // Size is recorded as KB text only when LbFileUtil.isValidFile accepts the path, and as an
        // empty string otherwise.
        setFileSize(LbFileUtil.isValidFile(localPath) ? LbFileUtil.getFileSizeKb(localPath) + "" : "");
        setFileBusTag(fileBusTag);
        // busHelpId is stored as given, without the toValidStr step applied to the other
        // arguments. reInitBusHelpId is the path that applies it.
        setBusHelpId(busHelpId);
        // Marks the new attachment as not submitted, overriding the field default of 1.
        setIsSubmit(0);
    }
}
