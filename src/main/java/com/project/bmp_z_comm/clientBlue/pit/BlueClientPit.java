/*
 * Specializes the shared Bluetooth client for one device kind. It supplies a fixed RFCOMM UUID and
 * a display name given at construction. It keeps the device's file sync way and name in a local
 * record that LaBluePitUtil looks up by MAC address. getSyncWay reads that record and falls back
 * to Wi-Fi P2P whenever the address, the record or the stored value is missing or unsupported.
 * saveSyncWay writes the sync way back, and refreshAfterGetConfig copies the device name from the
 * last valid config into the record.
 */
package com.project.bmp_z_comm.clientBlue.pit;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_applibrary.db.util.LaBluePitUtil;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.UUID;

/**
 * 良犬[蓝牙客户端类]
 */
@SuppressLint("MissingPermission")
public class BlueClientPit extends BlueClientComm {

    /**
     * Name passed in at construction and returned unchanged by getDeviceName.
     */
    private String deviceName;

    public BlueClientPit(BluetoothDevice blue, String deviceName) {
        super(blue);
        this.deviceName = deviceName;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    protected UUID getRfCommUuid() {
        // A new UUID object is parsed on each call, but the value is always the same.
        return UUID.fromString("00010001-1000-1000-8000-00805F9B34FB");
    }

    @Override
    public int getSyncWay() {
        //判断有效性
        if (LbStrUtil.isBlank(getMacAddress())) {
            return SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P;
        }
        //查询数据
        LaBluePitPojo blue = LaBluePitUtil.getInstance().getBluePitPojo(getMacAddress());
        if (blue == null) {
            return SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P;
        }
        //查询数据
        if (blue.getSyncWay() == null) {
            return SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P;
        }
        //校验数据
        if (blue.getSyncWay() == SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT
                || blue.getSyncWay() == SyncWayUtil.FILE_SYNC_WAY_WIFI_PHONE) {
            return blue.getSyncWay();
        }
        return SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P;
    }

    @Override
    public AL_VersionInfoPojo getVersionForcePojo() {
        return BlueClientManager.getInstance().getVersionForcePojoPit();
    }

    @Override
    protected BlueStrConfig refreshAfterGetConfig() {
        //空值校验
        if (lastValidBlueConfig == null) {
            return null;
        }
        //有效性验证
        if (LbStrUtil.isBlank(lastValidBlueConfig.getDeviceName())
                || LbStrUtil.isBlank(getMacAddress())) {
            return lastValidBlueConfig;
        }
        //查询数据
        LaBluePitPojo blue = LaBluePitUtil.getInstance().getBluePitPojo(getMacAddress());
        //更新蓝牙名称
        if (blue != null) {
            // The record's name is overwritten only when it differs from the config's name, so the
            // stored name follows the latest valid config.
            if (!lastValidBlueConfig.getDeviceName().equals(blue.getDeviceName())) {
                blue.setDeviceName(lastValidBlueConfig.getDeviceName());
            }
        }
        //跟新数据
        LaBluePitUtil.getInstance().saveBluePitPojo(blue);
        //返回结果
        return lastValidBlueConfig;
    }

    @Override
    public void saveSyncWay(int syncWay) {
        //有效性验证
        if (LbStrUtil.isBlank(getMacAddress())) {
            return;
        }
        //查询数据
        LaBluePitPojo blue = LaBluePitUtil.getInstance().getBluePitPojo(getMacAddress());
        if (blue == null) {
            return;
        }
        //保存数据
        blue.setSyncWay(syncWay);
        LaBluePitUtil.getInstance().saveBluePitPojo(blue);
    }
}
