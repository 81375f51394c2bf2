/*
 * Listener contract for Bluetooth events fanned out by LbBlueCbManager on the main thread. T is
 * the client type the listener expects in onConnectSuccess.
 */
package com.project.zz_baselibrary.blue.util;

import android.bluetooth.BluetoothDevice;

import com.project.zz_baselibrary.blue.client.LbBlueClientBase;

public interface LbBlueCb<T extends LbBlueClientBase> {
    void onBluetoothOpen();
    void onBluetoothClose();
    void onBluetoothNotSupport();

    void onBluetoothDiscoveryStart();
    void onBluetoothDiscovery(BluetoothDevice newDevice);
    void onBluetoothDiscoveryEnd();

    void onBluetoothBoundStart(BluetoothDevice device);
    void onBluetoothBoundEnd(BluetoothDevice device);

    void onBluetoothUnBoundStart(BluetoothDevice device);
    void onBluetoothUnBoundEnd(BluetoothDevice device);

    void onCreateServerSocketFail();
    /**
     * Dispatch goes through raw LbBlueCb references, so the client passed here is not checked
     * against T.
     */
    void onConnectSuccess(T client);
    void onConnectFail(Throwable e);
}
