/*
 * Turns system Bluetooth broadcasts into calls on the shared callback manager. onReceive drops a
 * null context, intent or action and logs the action. It then tests the action against four
 * actions in turn, and each branch returns, so at most one branch runs per broadcast. Adapter
 * ON/OFF states become open/close callbacks, found devices become discovery callbacks, and
 * bond-state changes become bound-end or unbound-end callbacks chosen by the bond operation tag
 * held in LbBlueManager. Connection-state changes are only logged.
 */
package com.project.zz_baselibrary.blue.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

@SuppressLint("MissingPermission")
public class LbBlueBroadcastReceiver extends BroadcastReceiver {

    /**
     * LbBlueManager creates this with the no-arg constructor and registers it for exactly the four
     * actions handled below.
     */
    public LbBlueBroadcastReceiver() {

    }

    /**
     * Because LbBlueManager registers it through Context.registerReceiver without a handler,
     * Android calls this on the main thread.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if(context == null) {
            return;
        }

        if(intent == null) {
            return;
        }

        if(intent.getAction() == null) {
            return;
        }

        AppRoot.log(String.format("Blue：蓝牙广播接收器：监听触发...(intent.getAction()=%s)", intent.getAction()));

        if(intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // region 蓝牙状态变更(开启、关闭)回调
            int oldState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1);
            // Both extras fall back to -1 when absent; -1 matches none of the adapter states, so
            // such a broadcast is only logged.
            int curState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

            AppRoot.log(String.format("Blue：蓝牙广播接收器：蓝牙状态变更...(old:%s -> new:%s)", oldState, curState));

            // The transitional TURNING_ON and TURNING_OFF states have empty branches, so listeners
            // hear only about the final ON or OFF state.
            if(curState == BluetoothAdapter.STATE_TURNING_ON) {
            } else if(curState == BluetoothAdapter.STATE_ON) {
                LbBlueCbManager.getInstance().callCbBlueOpen();
            } else if(curState == BluetoothAdapter.STATE_TURNING_OFF) {
            } else if(curState == BluetoothAdapter.STATE_OFF) {
                LbBlueCbManager.getInstance().callCbBlueClose();
            }

            return;
            // endregion
        }

        if(intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
            // region 检测到蓝牙设备回调
            BluetoothDevice newDevice = null;
            // The instanceof test keeps a parcelable of another type out of the assignment; if any
            // check fails, newDevice stays null and no discovery callback fires.
            if((intent.hasExtra(BluetoothDevice.EXTRA_DEVICE))
            && (intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) != null)
            && (intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) instanceof BluetoothDevice)) {
                newDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            }

            if(newDevice != null) {
                AppRoot.log(String.format("Blue：蓝牙广播接收器：发现新设备...Device(macName = %s , macAddress = %s)"
                        ,LbStrUtil.toValidStr(newDevice.getName())
                        ,LbStrUtil.toValidStr(newDevice.getAddress())));

                LbBlueCbManager.getInstance().callCbBlueDiscovery(newDevice);
            }

            return;
            // endregion
        }

        if(intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            // region 蓝牙绑定状态变更回调
            int oldState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
            int curState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

            AppRoot.log(String.format("Blue：蓝牙广播接收器：蓝牙绑定状态变更...(old:%s -> new:%s)", oldState, curState));

            // BOND_NONE covers both a finished unbind and a failed bond, so the tag below decides
            // how it is reported. The device may still be null at the dispatch and is passed on as
            // is.
            if(curState == BluetoothDevice.BOND_NONE) {
                // 蓝牙解绑成功或者绑定失败回调

                BluetoothDevice newDevice = null;
                if((intent.hasExtra(BluetoothDevice.EXTRA_DEVICE))
                    && (intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) != null)
                    && (intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) instanceof BluetoothDevice)) {
                    newDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                }

                if(newDevice != null) {
                    AppRoot.log(String.format("Blue：蓝牙广播接收器：蓝牙解绑成功/绑定失败...Device(macName = %s , macAddress = %s)"
                            ,LbStrUtil.toValidStr(newDevice.getName())
                            ,LbStrUtil.toValidStr(newDevice.getAddress())));
                }

                // Example: after createBoundRequest sets the tag to BOND_OPERATE_TAG_BOND (1), a
                // drop to BOND_NONE means the bond failed and is reported as bound end. With
                // UN_BOND (2) or the default -1, it is reported as unbound end.
                if(LbBlueManager.getInstance().getBondOperateTag() == LbBlueManager.BOND_OPERATE_TAG_BOND) {
                    LbBlueCbManager.getInstance().callCbBlueBoundEnd(newDevice);
                } else {
                    LbBlueCbManager.getInstance().callCbBlueUnBoundEnd(newDevice);
                }

                return;
            } else if(curState == BluetoothDevice.BOND_BONDING) {
            } else if(curState == BluetoothDevice.BOND_BONDED) {
                BluetoothDevice newDevice = null;
                if((intent.hasExtra(BluetoothDevice.EXTRA_DEVICE))
                        && (intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) != null)
                        && (intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) instanceof BluetoothDevice)) {
                    newDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                }

                if(newDevice != null) {
                    AppRoot.log(String.format("Blue：蓝牙广播接收器：蓝牙绑定成功/解绑失败...Device(macName = %s , macAddress = %s)"
                            ,LbStrUtil.toValidStr(newDevice.getName())
                            ,LbStrUtil.toValidStr(newDevice.getAddress())));
                }

                // Mirror of the BOND_NONE case: only the UN_BOND tag turns BONDED into unbound end
                // (the unbind failed). With BOND or the default -1 it is reported as bound end.
                if(LbBlueManager.getInstance().getBondOperateTag() == LbBlueManager.BOND_OPERATE_TAG_UN_BOND) {
                    LbBlueCbManager.getInstance().callCbBlueUnBoundEnd(newDevice);
                } else {
                    LbBlueCbManager.getInstance().callCbBlueBoundEnd(newDevice);
                }

                return;
            }

            // Reached for BONDING and for the -1 fallback; neither produces a callback.
            return;
            // endregion
        }

        if(intent.getAction().equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
            // region 蓝牙连接状态变更回调
            int oldState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE, -1);
            int curState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);

            AppRoot.log(String.format("Blue：蓝牙广播接收器：蓝牙连接状态变更...(old:%s -> new:%s)", oldState, curState));

            // No listener callback exists for connection-state changes; the log line above is the
            // only effect.
            return;
            // endregion
        }
    }
}
