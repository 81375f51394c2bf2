/*
 * Describes one device under a reform application: codes, type, inspector, inspection date,
 * waiting days and a list of pending reform items. The item list is created lazily and is never
 * handed out as null, and setReformItems copies the given items into the object's own list rather
 * than keeping the caller's list. getReformItemsStr builds a short comma-joined summary from the
 * start of that list.
 */
package com.project.bmp_z_comm.pojo.applyReform;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 改造申请对应的设备信息
 */
public class ApplyReformListDevicePojo extends AL_BasePojo {
    /**
     * 设备编码
     */
    private String deviceCode;
    /**
     * 设备类型
     */
    private String deviceType;
    /**
     * 产品编号
     */
    private String productNo;

    /**
     * 待改造事项
     */
    private List<String> reformItems;

    /**
     * 巡检人
     */
    private String checkBy;
    /**
     * 巡检时间
     */
    private String checkDate;
    /**
     * 已等待天数
     */
    private String waitDayNum;

    public String getCheckBy() {
        return this.checkBy;
    }

    public String getCheckDate() {
        return this.checkDate;
    }

    public String getDeviceCode() {
        return this.deviceCode;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getProductNo() {
        return this.productNo;
    }

    public List<String> getReformItems() {
        // Creates the list on first access so callers never get null; the returned list is the
        // object's own, so adding to it changes this device's items.
        if(reformItems == null) {
            reformItems = new ArrayList<>();
        }
        return this.reformItems;
    }

    /**
     * 取前3项非空的待改造事项，以逗号拼接
     */
    public String getReformItemsStr() {
        StringBuilder result = new StringBuilder();
        // Only indexes 0 to 2 are examined, so blank entries use up slots: for ["A", "", "B", "C"]
        // the result is "A,B" and "C" is never reached.
        for(int i = 0; i < getReformItems().size() && i < 3; i ++) {
            String sData = getReformItems().get(i);
            if(!LbStrUtil.isBlank(sData)) {
                // A comma is prefixed only once result already holds text, so the first kept item
                // has no leading separator.
                result.append(String.format("%s%s", LbStrUtil.isNotBlank(result.toString()) ? "," : "", sData));
            }
        }
        return result.toString();
    }

    public String getWaitDayNum() {
        return this.waitDayNum;
    }

    public void setCheckBy(String checkBy) {
        this.checkBy = checkBy;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceType(String str) {
        this.deviceType = str;
    }

    public void setProductNo(String str) {
        this.productNo = str;
    }

    public void setReformItems(List<String> list) {
        if(reformItems == null) {
            reformItems = new ArrayList<>();
        }
        // Clearing and refilling keeps the same list instance, so a list obtained earlier from
        // getReformItems sees the new contents; a null argument leaves the list empty.
        reformItems.clear();
        if(list != null) {
            reformItems.addAll(list);
        }
    }

    public void setWaitDayNum(String str) {
        this.waitDayNum = str;
    }
}
