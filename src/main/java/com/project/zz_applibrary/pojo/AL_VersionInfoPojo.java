/*
 * Carries one published app build's details: the package download address, a download page link, a
 * version id and name, the publish time and an update log. All six fields are Strings defaulting
 * to "" with plain accessors.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * apk版本信息
 */
public class AL_VersionInfoPojo implements Serializable {
    private String apkDownloadUrl="";//	apk下载地址
    private String appVersionId="";//	app版本ID
    private String downloadPageLink="";//	下载页面链接
    /**
     * Kept as text and never parsed here, so ordering releases by time needs the caller to convert
     * it.
     */
    private String publishTime="";//	apk版本发布时间
    private String updateLog="";//	版本更新日志
    /**
     * Version names are Strings, so plain string comparison is not numeric:
     * "1.10".compareTo("1.9") is negative.
     */
    private String version="";//	版本名称

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public String getAppVersionId() {
        return appVersionId;
    }

    public String getDownloadPageLink() {
        return downloadPageLink;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getVersion() {
        return version;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
    }

    public void setAppVersionId(String appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setDownloadPageLink(String downloadPageLink) {
        this.downloadPageLink = downloadPageLink;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
