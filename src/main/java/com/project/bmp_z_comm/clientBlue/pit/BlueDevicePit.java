/*
 * Pairs a stored device record with an optional live BluetoothDevice for a foldable list, tracking
 * the expanded state through LbFold. Accessors return empty strings or null instead of throwing
 * when either side is missing or its address is blank. The live client is not held here. getClient
 * looks it up from BlueClientManager by the Bluetooth address on each call, and isClientValid
 * treats a client as valid only when it has a last valid config.
 */
package com.project.bmp_z_comm.clientBlue.pit;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_baselibrary.common.extend.LbFold;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 综合封装[蓝牙及关联的额蓝牙客户端]
 */
@SuppressLint("MissingPermission")
public class BlueDevicePit implements LbFold, Serializable {

    /**
     * 是否已展开状态（true已展开，false未展开）
     */
    private boolean mExpand = false;
    /**
     * 蓝牙设备关联类
     */
    private LaBluePitPojo mPit;
    /**
     * 蓝牙设备类
     */
    private BluetoothDevice mBlue;

    /**
     * Record-only form: mBlue stays null, so getBlueAddress and getBlueName return empty strings
     * until setBlue is called.
     */
    public BlueDevicePit(final LaBluePitPojo pit) {
        mPit = pit;
    }

    public BlueDevicePit(final LaBluePitPojo pit, final BluetoothDevice blue) {
        mPit = pit;
        mBlue = blue;
    }

    @Override
    public void changeExpand(final boolean isExpand) {
        mExpand = isExpand;
    }

    public BluetoothDevice getBlue() {
        return mBlue;
    }

    public String getBlueAddress() {
        //校验
        if (!isBlueValid()) {
            return "";
        }
        //获取结果
        return LbStrUtil.toValidStr(mBlue.getAddress());
    }

    public String getBlueName() {
        //校验
        if (!isBlueValid()) {
            return "";
        }
        //获取结果
        return LbStrUtil.toValidStr(mBlue.getName());
    }

    public BlueClientPit getClient() {
        //校验
        if (LbStrUtil.isBlank(getBlueAddress())) {
            return null;
        }
        //获取结果
        return BlueClientManager.getInstance().getPitClientByMacAddress(getBlueAddress());
    }

    public BlueStrConfig getClientConfig() {
        //获取客户端
        final BlueClientPit client = getClient();
        //验证
        if (client == null) {
            return null;
        }
        //返回结果
        return client.lastValidBlueConfig;
    }

    public LaBluePitPojo getPit() {
        return mPit;
    }

    public String getPitDeviceName() {
        //校验
        if (!isPitValid()) {
            return "";
        }
        //获取结果
        return LbStrUtil.toValidStr(mPit.getDeviceName());
    }

    public Integer getPitSyncWay() {
        //校验
        if (!isPitValid()) {
            return null;
        }
        //计算结果
        return mPit.getSyncWay() != null ? mPit.getSyncWay() : SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P;
    }

    public boolean isBlueValid() {
        return mBlue != null
                && LbStrUtil.isNotBlank(mBlue.getAddress());
    }

    public boolean isClientValid() {
        //返回结果
        return getClientConfig() != null;
    }

    @Override
    public boolean isExpand() {
        return mExpand;
    }

    /**
     * A record is valid only when both its MAC address and its name are non-blank; otherwise
     * getPitDeviceName returns an empty string.
     */
    public boolean isPitValid() {
        return mPit != null
                && LbStrUtil.isNotBlank(mPit.getBlueMacAddress())
                && LbStrUtil.isNotBlank(mPit.getDeviceName());
    }

    public void setBlue(BluetoothDevice mBlue) {
        this.mBlue = mBlue;
    }

    public void setPit(LaBluePitPojo pit) {
        mPit = pit;
    }
}
