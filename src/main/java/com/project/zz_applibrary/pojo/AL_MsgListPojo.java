/*
 * Message list entry carrying notice content and category, sender and receiver details, the send
 * result and audit fields. All eighteen fields are strings that start as "", including id, msgId
 * and noticeId, so none of them is null unless a setter is given null. No getter derives anything.
 * isRead, status and isDeleted are stored flags whose values this class does not interpret.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 信息列表
 */
public class AL_MsgListPojo implements Serializable {
    private String createTime = "";
    private String createUser = "";
    /**
     * Three identifiers are kept here: id, msgId and noticeId. All are strings, unlike the Long
     * ids in other records of this package, so comparing them needs equals, not ==.
     */
    private String id = "";
    private String isDeleted = "";
    /**
     * isRead is a string, so a read check must compare its text; the default is an empty string,
     * not a false value.
     */
    private String isRead = "";
    private String msgId = "";
    private String noticeCategory = "";
    private String noticeContent = "";
    private String noticeId = "";
    /**
     * The receiving and sending fields record who received the notice and when, and the send
     * outcome with its returned message, all as raw text.
     */
    private String receiverBy = "";
    private String receiverTime = "";
    private String returnMsg = "";
    private String sendResult = "";
    private String sendTime = "";
    private String status = "";
    private String tenantId = "";
    private String updateTime = "";
    private String updateUser = "";

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Returns "" for a new entry, and null only if setId(null) was called.
     */
    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNoticeCategory() {
        return noticeCategory;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getReceiverBy() {
        return receiverBy;
    }

    public String getReceiverTime() {
        return receiverTime;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getSendResult() {
        return sendResult;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Setters store values as given, with no trimming or validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNoticeCategory(String noticeCategory) {
        this.noticeCategory = noticeCategory;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setReceiverBy(String receiverBy) {
        this.receiverBy = receiverBy;
    }

    public void setReceiverTime(String receiverTime) {
        this.receiverTime = receiverTime;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setSendResult(String sendResult) {
        this.sendResult = sendResult;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
