/*
 * Holds one published notice as plain strings: an identifier, title, content, status, target
 * platform, and a start and end time. Every field starts as an empty string rather than null, but
 * the setters store whatever they are given, so a null can still be set explicitly.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;

public class LaPublishInformPojo extends AL_BasePojo {
    private String id = "";
    /**
     * The start and end times are kept as unparsed text; nothing here checks their format or that
     * the start comes before the end.
     */
    private String informStartTime = "";
    private String informEndTime = "";
    private String informContent = "";
    private String informTitle = "";
    private String informStatus = "";
    /**
     * Platform and status are free strings; no allowed set of values is enforced here.
     */
    private String informPlatform = "";

    public LaPublishInformPojo() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInformContent() {
        return informContent;
    }

    public void setInformContent(String informContent) {
        this.informContent = informContent;
    }

    public String getInformEndTime() {
        return informEndTime;
    }

    public void setInformEndTime(String informEndTime) {
        this.informEndTime = informEndTime;
    }

    public String getInformPlatform() {
        return informPlatform;
    }

    public void setInformPlatform(String informPlatform) {
        this.informPlatform = informPlatform;
    }

    public String getInformStartTime() {
        return informStartTime;
    }

    public void setInformStartTime(String informStartTime) {
        this.informStartTime = informStartTime;
    }

    public String getInformStatus() {
        return informStatus;
    }

    public void setInformStatus(String informStatus) {
        this.informStatus = informStatus;
    }

    public String getInformTitle() {
        return informTitle;
    }

    public void setInformTitle(String informTitle) {
        this.informTitle = informTitle;
    }
}
