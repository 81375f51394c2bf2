/*
 * Receiver record for a device's catalogs that keeps catalog ids and names as comma-separated
 * strings. Extra getters split them into lists on demand, and isReceiveCatalogContainId tests
 * membership in the parsed ids. Every field starts as null.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测目录-- 建的目录接收方（动态接收 目录 或为批次号的项目）
 */
public class AL_CatalogReceivePojo extends AL_BasePojo {
    /**
     * 设备id
     */
    private String checkDeviceId;
    /**
     * 设备编号
     */
    private String deviceCode;
    /**
     * 目录id，逗号隔开
     */
    private String receiveCatalog;
    /**
     * 目录，逗号隔开
     */
    private String receiveCatalogName;
    /**
     * 接收方名称（可能合同单位，不只是检测单位）
     */
    private String receiveName;
    /**
     * 接收时间
     */
    private String receiveTime;
    /**
     * 接收人
     */
    private String receiveUser;

    /**
     * Plain getters like this return null until set, since no field has an initial value.
     */
    public String getCheckDeviceId() {
        return checkDeviceId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    /**
     * Returns a new list on each call. The list is empty when receiveCatalog fails
     * BL_StringUtil.isValidString; otherwise it holds, in order, each comma piece that passes the
     * same check.
     */
    public List<String> getReceiveCatalogIdArray() {
        List<String> tmpList = new ArrayList<>();
        if (!BL_StringUtil.isValidString(receiveCatalog)) {
            return tmpList;
        }
        // split drops trailing empty pieces and trims nothing; "a, b," yields "a" and " b" for the
        // check.
        String[] tmpCatalogIds = receiveCatalog.split(",");
        if (tmpCatalogIds != null && tmpCatalogIds.length > 0) {
            for (String tmpItem : tmpCatalogIds) {
                if (BL_StringUtil.isValidString(tmpItem)) {
                    tmpList.add(tmpItem);
                }
            }
        }
        return tmpList;
    }

    /**
     * Splits names independently of ids, so the two lists line up by index only if both strings
     * have matching pieces.
     */
    public List<String> getReceiveCatalogNameArray() {
        List<String> tmpList = new ArrayList<>();
        if (!BL_StringUtil.isValidString(receiveCatalogName)) {
            return tmpList;
        }
        String[] tmpCatalogNames = receiveCatalogName.split(",");
        if (tmpCatalogNames != null && tmpCatalogNames.length > 0) {
            for (String tmpItem : tmpCatalogNames) {
                if (BL_StringUtil.isValidString(tmpItem)) {
                    tmpList.add(tmpItem);
                }
            }
        }
        return tmpList;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    /**
     * 判断当前目录是否包含id的目录
     */
    public boolean isReceiveCatalogContainId(String tmpCatalogId) {
        // Uses an exact equals match against the parsed ids with no trimming. A null id gives
        // false, since split never yields null pieces.
        return (getReceiveCatalogIdArray() != null && getReceiveCatalogIdArray().contains(tmpCatalogId));
    }

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setReceiveCatalog(String receiveCatalog) {
        this.receiveCatalog = receiveCatalog;
    }

    public void setReceiveCatalogName(String receiveCatalogName) {
        this.receiveCatalogName = receiveCatalogName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }
}
