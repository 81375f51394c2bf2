/*
 * One equipment row of an inspection document, kept as a plain Serializable bean. Its quantities
 * are stored as strings and parsed where they are used. count is summed into the form total,
 * currentUsedNum is checked on the receive page, and choose marks the rows picked there.
 */
package com.project.bmp_liftSite.pagePojo;

import java.io.Serializable;

/**
 * 报检的装备
 */
public class ApplyFormDeviceInfoPojo implements Serializable {
    /**
     * 报检ID
     */
    private Long checkDocId;
    /**
     * 装备id
     */
    private Long checkAcceptId;
    /**
     * 装备品种
     */
    private String deviceVariety;
    /**
     * 装备型号
     */
    private String deviceType;
    /**
     * 装备品牌
     */
    private String ownerType;
    /**
     * 报检数量
     */
    private String count;
    /**
     * 已用装备数量
     */
    private String usedNum;
    /**
     * 本次使用装备数量
     */
    private String currentUsedNum;
    /**
     * 未用装备数量
     */
    private String unusedNum;
    /**
     * 是否选中
     */
    private boolean choose = false;

    public Long getCheckAcceptId() {
        return checkAcceptId;
    }

    public Long getCheckDocId() {
        return checkDocId;
    }

    /**
     * The string is parsed with BL_StringUtil.getIntFromString when
     * ApplyFormDetailPagePojoLfs.getDeviceCheckNum sums the rows.
     */
    public String getCount() {
        return count;
    }

    /**
     * CheckReceiveDetailPagePojoLfs.isChooseDeviceHasReceiveCount rejects a chosen row whose
     * parsed value is zero or below.
     */
    public String getCurrentUsedNum() {
        return currentUsedNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getUnusedNum() {
        return unusedNum;
    }

    public String getUsedNum() {
        return usedNum;
    }

    /**
     * Only rows with this flag set come back from
     * CheckReceiveDetailPagePojoLfs.getChooseDeviceList; the flag starts false.
     */
    public boolean isChoose() {
        return choose;
    }

    public void setCheckAcceptId(Long checkAcceptId) {
        this.checkAcceptId = checkAcceptId;
    }

    public void setCheckDocId(Long checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentUsedNum(String currentUsedNum) {
        this.currentUsedNum = currentUsedNum;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setUnusedNum(String unusedNum) {
        this.unusedNum = unusedNum;
    }

    public void setUsedNum(String usedNum) {
        this.usedNum = usedNum;
    }
}
