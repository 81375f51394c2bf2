/*
 * Feedback record holding a title and content, plus handling status, reply text, date and audit
 * fields. Every string field starts as an empty string, so a new object returns "" rather than
 * null from those getters. The id is a boxed Long that stays null until set. Setters store what
 * they are given without checks, so passing null replaces the empty default.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class AL_FeedBackPojo implements Serializable {

    /**
     * A boxed Long: null until setId is called, never defaulted to zero.
     */
    private Long id;
    private String title = "";
    private String content = "";
    /**
     * The handling fields describe the reply to the feedback: its state, text and date, each held
     * as a plain string, with no parsing of the date.
     */
    private String handleStatus = "";
    private String handleContent = "";
    private String handleDate = "";
    /**
     * isDeleted and status are string flags; this class reads neither of them.
     */
    private String isDeleted = "";
    private String status = "";
    private String tenantId = "";
    private String createDept = "";
    private String createUser = "";
    /**
     * Timestamps are strings, so ordering or comparing them is left to the code that reads them.
     */
    private String createTime = "";
    private String updateUser = "";
    private String updateTime = "";

    public String getContent() {
        return content;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public Long getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setHandleContent(String handleContent) {
        this.handleContent = handleContent;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
