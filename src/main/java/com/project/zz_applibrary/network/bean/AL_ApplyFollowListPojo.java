/*
 * Holds one follow-up record for a pre-check, with its result code, dates, remark, publisher name
 * and attached files. The instance owns its attachment list: the getter never returns null, and
 * the setter copies entries into the existing list instead of adopting the caller's list. A single
 * annex id and link are kept apart from that list and can be set together through changeAnnexInfo.
 * hasAttachment turns the text flag into a boolean.
 */
package com.project.zz_applibrary.network.bean;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

public class AL_ApplyFollowListPojo extends AL_BasePojo {

    private String checkFollowId = "";//预检文书id
    private String checkDocId = "";//预检接待表id
    private String createUserName = "";//发布人名称
    private String followDate = "";//跟进日期
    private String followRemark = "";//备注
    private String followResult = "";//结果 1-安全 2-有隐患 3-重大隐患
    private String preCheckDate = "";//检测日期
    private String hasAttachment = "";//是否有附件
    /**
     * Kept non-null by the getter and the setter, which both create a new list if this one is
     * null.
     */
    private List<LaFilePojo> annexList = new ArrayList<>();//附件列表

    private String annexUuid = "";//附件唯一id
    private String annexFileLinkUrl = "";//附件地址


    /**
     * Sets both annex fields in one call so the id and the link change together; neither value is
     * checked.
     */
    public void changeAnnexInfo(String annexUuid, String annexFileLinkUrl) {
        this.annexUuid = annexUuid;
        this.annexFileLinkUrl = annexFileLinkUrl;
    }

    public String getAnnexFileLinkUrl() {
        return annexFileLinkUrl;
    }

    public List<LaFilePojo> getAnnexList() {
        // Recreates the list if it is null so callers can use the result without a null check;
        // because the same object is returned, anything a caller adds or removes changes this
        // record.
        if (annexList == null) {
            annexList = new ArrayList<>();
        }
        return annexList;
    }

    public String getAnnexUuid() {
        return annexUuid;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public String getCheckFollowId() {
        return checkFollowId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getFollowDate() {
        return followDate;
    }

    public String getFollowRemark() {
        return followRemark;
    }

    public String getFollowResult() {
        return followResult;
    }

    public String getHasAttachment() {
        return hasAttachment;
    }

    public String getPreCheckDate() {
        return preCheckDate;
    }

    /**
     * Only the exact string "1" gives true; a blank value, "0" or any other text gives false.
     */
    public boolean hasAttachment() {
        if (LbStrUtil.isBlank(getHasAttachment())) return false;
        return getHasAttachment().equals("1");
    }

    public void setAnnexFileLinkUrl(String annexFileLinkUrl) {
        this.annexFileLinkUrl = annexFileLinkUrl;
    }

    public void setAnnexList(List<LaFilePojo> annexList) {
        if (this.annexList == null) {
            this.annexList = new ArrayList<>();
        }
        // Without this guard, passing in the list returned by getAnnexList would clear that same
        // list before copying from it, leaving the record with no attachments.
        if (annexList == this.annexList) return;
        this.annexList.clear();
        // A null argument leaves the list empty rather than null, so getAnnexList still returns a
        // usable list.
        if (annexList != null) {
            this.annexList.addAll(annexList);
        }
    }

    public void setAnnexUuid(String annexUuid) {
        this.annexUuid = annexUuid;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckFollowId(String checkFollowId) {
        this.checkFollowId = checkFollowId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    public void setFollowRemark(String followRemark) {
        this.followRemark = followRemark;
    }

    public void setFollowResult(String followResult) {
        this.followResult = followResult;
    }

    public void setHasAttachment(String hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public void setPreCheckDate(String preCheckDate) {
        this.preCheckDate = preCheckDate;
    }
}
