/*
 * Two-string notification payload naming a business id and a notice type; both start as "", so the
 * getters return "" until set.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

public class AL_NotificationMessagePojo implements Serializable {

    private String businessId = "";
    private String noticeType = "";

    public String getBusinessId() {
        return businessId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
