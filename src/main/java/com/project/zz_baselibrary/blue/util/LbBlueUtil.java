/*
 * Static helpers over the platform's default Bluetooth adapter: checking whether it exists and is
 * on, turning it on, reading bonded devices, bonding and unbonding, controlling discovery, and
 * creating RFCOMM sockets. No state is kept; each call fetches the adapter again. Most methods go
 * through isBlueEnabled, which calls isBlueSupport, and return early when Bluetooth is off, while
 * the two socket helpers only require an adapter to exist.
 */
package com.project.zz_baselibrary.blue.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Build;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Lint's permission check is off for the whole class and no method checks permissions itself, so
 * callers must already hold the Bluetooth permissions.
 */
@SuppressLint("MissingPermission")//lint关闭权限检测
public class LbBlueUtil {

    /**
     * 是否支持蓝牙
     *
     * @return
     */
    public static final boolean isBlueSupport() {
        // getDefaultAdapter gives null on a device without Bluetooth, and that is the only thing
        // tested here.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return null != bluetoothAdapter;
    }

    /**
     * 是否开启了蓝牙
     *
     * @return
     */
    public static final boolean isBlueEnabled() {
        if (!isBlueSupport()) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isEnabled();
    }

    /**
     * 请求用户打开系统蓝牙
     *
     * @param fragment
     * @param requestCode
     */
    public static final void askSystemSettingOpenBlue(Fragment fragment, int requestCode) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The system shows its own prompt, and the answer comes back through onActivityResult with
        // this requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 请求用户打开系统蓝牙
     *
     * @param activity
     * @param requestCode
     */
    public static final void askSystemSettingOpenBlue(Activity activity, int requestCode) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 直接强制打开蓝牙
     * 注意需要获取权限:  android.permission.BLUETOOTH_ADMIN    android.permission.BLUETOOTH
     */
    public static final void openBlue() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // isBlueEnabled is false both when Bluetooth is off and when there is no adapter, so the
        // null test keeps enable() off a null adapter. The result of enable() is dropped, so
        // callers must check isBlueEnabled again later.
        if ((!isBlueEnabled()) && bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * 获取系统已经配对(绑定)的设备
     *
     * @return
     */
    public static final Set<BluetoothDevice> getBoundedDevices() {
        // When Bluetooth is off this returns a new empty set, so callers can iterate without a
        // null check.
        if (!isBlueEnabled()) {
            return new HashSet<>();
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.getBondedDevices();
    }

    /**
     * 获取系统已经配对(绑定)的设备
     *
     * @return
     */
    public static final Map<String, BluetoothDevice> getBoundedDevicesMap() {
        Set<BluetoothDevice> set = getBoundedDevices();
        if (null == set) {
            return new HashMap<>();
        }
        // The map is keyed by address and skips null devices and blank addresses. A repeated
        // address keeps the device seen last, e.g. {A:"11:22", B:""} gives {"11:22"→A}.
        Map<String, BluetoothDevice> map = new HashMap<>();
        for (BluetoothDevice device : set) {
            if (null != device && !LbStrUtil.isBlank(device.getAddress())) {
                map.put(device.getAddress(), device);
            }
        }
        return map;
    }

    /**
     * 获取系统已经配对(绑定)的设备
     *
     * @return
     */
    public static final BluetoothDevice getBoundedDevice(String address) {
        Set<BluetoothDevice> set = getBoundedDevices();
        if (null == set) {
            return null;
        }
        // This is a linear scan with exact, case-sensitive equals. A null address never matches,
        // so it returns null, as it does when Bluetooth is off.
        for (BluetoothDevice device : set) {
            if (null != device && !LbStrUtil.isBlank(device.getAddress())) {
                if (device.getAddress().equals(address)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * 开始配对
     *
     * @param device
     * @return
     * @throws Exception
     */
    public static final boolean createBoundRequest(BluetoothDevice device) throws Exception {
        if (null == device) {
            return false;
        }
        if (!isBlueEnabled()) {
            return false;
        }

        // createBond is public from API 19 on. Older systems reach it through reflection, and any
        // lookup or invoke failure comes to the caller as the declared Exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 当安卓发布为4.4时，更新createBond方法
            return device.createBond();
        } else {
            Method clsMethod = device.getClass().getMethod("createBond");
            return (Boolean) clsMethod.invoke(device);
        }
    }

    /**
     * 取消配对
     *
     * @param device
     * @return
     * @throws Exception
     */
    public static final boolean removeBoundRequest(BluetoothDevice device) throws Exception {
        if (null == device) {
            return false;
        }
        if (!isBlueEnabled()) {
            return false;
        }
        // removeBond is always looked up by name at run time. If the method is missing or the call
        // fails, the caller gets an exception rather than false.
        Method clsMethod = device.getClass().getMethod("removeBond");
        return (Boolean) clsMethod.invoke(device);
    }

    /**
     * 判断蓝牙当前是否正在搜索蓝牙设备
     *
     * @return
     */
    public static final boolean isDiscovering() {
        if (!isBlueEnabled()) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isDiscovering();
    }

    /**
     * 开始搜索蓝牙设备
     *
     * @return
     */
    public static final boolean startDiscovery() {
        if (!isBlueEnabled()) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The result only says whether discovery started. Found devices come in through system
        // broadcasts, which this class does not handle.
        return bluetoothAdapter.startDiscovery();
    }

    /**
     * 取消搜索蓝牙设备
     *
     * @return
     */
    public static final boolean cancelDiscovery() {
        // With Bluetooth off there is no discovery to stop, so this reports success.
        if (!isBlueEnabled()) {
            return true;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.cancelDiscovery();
    }

    /**
     * 获取服务端的监听socket
     *
     * @param serverName
     * @param uuid
     * @return
     * @throws Exception
     */
    public static final BluetoothServerSocket getBluetoothServerSocket(String serverName, UUID uuid) throws Exception {
        // Only the adapter's presence is checked, not whether it is on, and its exceptions reach
        // the caller. The caller owns the returned socket and must close it.
        if (!isBlueSupport()) {
            return null;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.listenUsingRfcommWithServiceRecord(serverName, uuid);
    }

    /**
     * 获取客户端的socket
     *
     * @param device
     * @param uuid
     * @return
     * @throws Exception
     */
    public static final BluetoothSocket getBluetoothClientSocket(BluetoothDevice device, UUID uuid) throws Exception {
        if (!isBlueSupport() || device == null) {
            return null;
        }
        // The socket comes back unconnected; callers connect() it and close it when done.
        return device.createRfcommSocketToServiceRecord(uuid);
    }

}
