/*
 * Wraps a scanned BluetoothDevice and links it to the manager's single device client, but only
 * while the manager's stored MAC equals this device's address. The config and validity checks all
 * build on that match.
 */
package com.project.bmp_z_comm.clientBlue.hat;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

@SuppressLint("MissingPermission")
public class BlueDeviceHat implements Serializable {
    private BluetoothDevice mBlue;

    public BlueDeviceHat(BluetoothDevice blue) {
        this.mBlue = blue;
    }

    /**
     * 获取连接对象
     */
    public BlueClientHat getClient() {
        BlueClientManager blueClientManager = BlueClientManager.getInstance();

        // A blank stored MAC, or one that belongs to another device, means this device is not the
        // managed one, so the result is null.
        if (LbStrUtil.isBlank(blueClientManager.getHatMacAddress())) {
            return null;
        }
        if (!blueClientManager.getHatMacAddress().equals(getBlueAddress())) {
            return null;
        }
        BlueClientHat client = blueClientManager.getHatClient();

        return client;
    }

    /**
     * 获取配置
     */
    public BlueStrConfig getClientConfig() {
        // Non-null only when this device is the managed client and that client has received a
        // valid config; isClientValid relies on this.
        if (null == getClient()) {
            return null;
        }
        return getClient().lastValidBlueConfig;
    }


    public boolean isBlueValid() {
        return mBlue != null && LbStrUtil.isNotBlank(mBlue.getAddress());
    }
    public boolean isClientValid() {
        return getClientConfig() != null;
    }

    public String getBlueAddress() {
        // A null device or a blank address gives "", which then never equals the non-blank MAC
        // that getClient requires.
        if (!isBlueValid()) {
            return "";
        }
        return LbStrUtil.toValidStr(mBlue.getAddress());
    }
    public String getBlueName() {
        if (!isBlueValid()) {
            return "";
        }
        return LbStrUtil.toValidStr(mBlue.getName());
    }


    public BluetoothDevice getBlue() {
        return mBlue;
    }
    public void setBlue(BluetoothDevice blue) {
        this.mBlue = blue;
    }


}
