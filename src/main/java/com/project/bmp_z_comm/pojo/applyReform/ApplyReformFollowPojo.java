/*
 * Holds one follow-up entry for a reform application: application number, tenant, follow mode,
 * result code, follow time and remark. Every constructor chains into the three-argument one, which
 * stamps the follow time with the current minute and sets the result code to "3", so a new object
 * is already filled for display. The three follow-type constants drive isEdit, isEditFollowTime
 * and isFollowDeliver, which report what the current mode permits; any other type value makes all
 * three return false.
 */
package com.project.bmp_z_comm.pojo.applyReform;

import com.project.zz_baselibrary.common.util.BL_DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 改造跟进的数据实体
 */
public class ApplyReformFollowPojo implements Serializable {

    /**
     * 关注跟进（只允许修改跟进时间）
     */
    public static final int FOLLOW_TYPE_FOLLOW = 50401;
    /**
     * 投递记录（可修改跟进时间、投递结果、跟进记录）
     */
    public static final int FOLLOW_TYPE_DELIVER = 50402;
    /**
     * 只读模式（不可修改任何内容）
     */
    public static final int FOLLOW_TYPE_VIEW = 50403;

    /**
     * 申请编号
     */
    private String checkDocId = "";
    /**
     * 品牌终端
     */
    private String tenantId = "";

    /**
     * 跟进类型
     */
    private int followType = FOLLOW_TYPE_VIEW;
    /**
     * 投递结果编码：构造时默认='3'
     */
    private String followResult = "";
    /**
     * 跟进时间
     */
    private String followDate = "";
    /**
     * 跟进记录
     */
    private String followRemark = "";

    /**
     * Defaults to empty ids and read-only mode; the follow time and result code are still set by
     * the chained constructor.
     */
    public ApplyReformFollowPojo() {
        this("", "", FOLLOW_TYPE_VIEW);
    }

    public ApplyReformFollowPojo(String checkDocId, String tenantId) {
        this(checkDocId, tenantId, FOLLOW_TYPE_VIEW);
    }

    /**
     * The field initializers run first and are overwritten here, so followDate becomes the
     * construction time as year-month-day hour:minute with no seconds, and followResult becomes
     * "3" instead of the empty initializer.
     */
    public ApplyReformFollowPojo(String checkDocId, String tenantId, int followType) {
        this.checkDocId = checkDocId;
        this.tenantId = tenantId;
        this.followType = followType;
        this.followDate = BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm");
        this.followResult = "3";
    }

    public String getCheckDocId() {
        return this.checkDocId;
    }

    public String getFollowDate() {
        return this.followDate;
    }

    public String getFollowRemark() {
        return this.followRemark;
    }

    public String getFollowResult() {
        return this.followResult;
    }

    public int getFollowType() {
        return this.followType;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    /**
     * True for the follow and deliver modes only; read-only mode and any unknown code give false.
     */
    public boolean isEdit() {
        return getFollowType() == FOLLOW_TYPE_FOLLOW || getFollowType() == FOLLOW_TYPE_DELIVER;
    }

    /**
     * Only the follow mode answers true; deliver mode returns false here even though isEdit
     * reports it as editable.
     */
    public boolean isEditFollowTime() {
        return getFollowType() == FOLLOW_TYPE_FOLLOW;
    }

    public boolean isFollowDeliver() {
        return getFollowType() == FOLLOW_TYPE_DELIVER;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setFollowDate(String str) {
        this.followDate = str;
    }

    public void setFollowRemark(String str) {
        this.followRemark = str;
    }

    public void setFollowResult(String str) {
        this.followResult = str;
    }

    /**
     * The value is not checked, so any int is accepted, and codes other than the three constants
     * act as read-only in the is* checks.
     */
    public void setFollowType(int type) {
        this.followType = type;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
