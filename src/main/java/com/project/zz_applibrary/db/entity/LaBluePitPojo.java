/*
 * Stores one Bluetooth device binding in TC_BLUE_PIT: its MAC address, Bluetooth name, device name
 * and sync mode. It also serves as a picker entry whose label combines the device name and MAC
 * address, with fixed fallback texts when either is blank. setSyncWay returns the instance so it
 * can be chained after the three-argument constructor, which leaves syncWay null.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 功能： 蓝牙连接信息数据库entity
 * function： blue connection info management database entity
 */
@BL_Table(name = "TC_BLUE_PIT")
public class LaBluePitPojo implements Serializable, IPickerViewData {
    /**
     * 蓝牙mac地址
     */
    @BL_Column(name = "BLUE_MAC_ADDRESS")
    private String blueMacAddress;
    /**
     * 蓝牙名称
     */
    @BL_Column(name = "BLUE_MAC_NAME")
    private String blueMacName;
    /**
     * 设备名称
     */
    @BL_Column(name = "DEVICE_NAME")
    private String deviceName;
    /**
     * 同步方式
     */
    @BL_Column(name = "SYNC_WAY")
    private Integer syncWay;

    public String getBlueMacAddress( ) {
        return blueMacAddress;
    }

    public String getBlueMacName( ) {
        return blueMacName;
    }

    public String getDeviceName( ) {
        return deviceName;
    }

    @Override
    public String getPickerViewText( ) {
        // Builds two lines: the device name or an unknown-device fallback, then the MAC in
        // parentheses or a not-yet-paired note. For example, name "A" with MAC "00:11" gives "A",
        // a newline, then "(Mac地址:00:11)".
        return (LbStrUtil.isNotBlank(getDeviceName()) ? getDeviceName() : "未知设备")
                + (LbStrUtil.isNotBlank(getBlueMacAddress()) ? String.format("\n(Mac地址:%s)", getBlueMacAddress()) : "\n(蓝牙尚未配对绑定)");
    }

    public Integer getSyncWay( ) {
        return syncWay;
    }

    public void setBlueMacAddress(String blueMacAddress ) {
        this.blueMacAddress = blueMacAddress;
    }

    public void setBlueMacName(String blueMacName ) {
        this.blueMacName = blueMacName;
    }

    public void setDeviceName(String deviceName ) {
        this.deviceName = deviceName;
    }

    /**
     * Returns this so a sync mode can be attached in the same expression that creates the object.
     */
    public LaBluePitPojo setSyncWay(Integer syncWay ) {
        this.syncWay = syncWay;
        return this;
    }

    public LaBluePitPojo() {
    }

    /**
     * syncWay stays null here until setSyncWay is called.
     */
    public LaBluePitPojo(String blueMacAddress, String blueMacName, String deviceName) {
        this.blueMacAddress = blueMacAddress;
        this.blueMacName = blueMacName;
        this.deviceName = deviceName;
    }
}
