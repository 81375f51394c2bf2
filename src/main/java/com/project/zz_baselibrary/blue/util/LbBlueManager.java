/*
 * Process-wide entry point for Bluetooth work: switching the adapter on, discovery, bonding and
 * client connections. The first getInstance call builds the instance, and its constructor
 * registers LbBlueBroadcastReceiver on the application context. Each operation calls openBlue
 * first, does its step through LbBlueUtil or a client, then reports through LbBlueCbManager;
 * connect also calls its per-call consumers. Connected clients are cached in blueMap by MAC
 * address. bondOperateTag records whether the last request was a bond or an unbind, so the
 * receiver can label bond-state broadcasts.
 */
package com.project.zz_baselibrary.blue.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.project.zz_baselibrary.blue.client.LbBlueClient;
import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbInitCb;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class LbBlueManager {
    /**
     * Read by the receiver. DEFAULT (-1) matches neither other tag, so with it BOND_NONE is
     * reported as unbound end and BONDED as bound end.
     */
    protected static final int BOND_OPERATE_TAG_DEFAULT = -1;
    protected static final int BOND_OPERATE_TAG_BOND = 1;
    protected static final int BOND_OPERATE_TAG_UN_BOND = 2;

    /**
     * Set before each bond or unbind request and reset to DEFAULT only when the request fails to
     * start. After a successful start the value stays until the next request.
     */
    private int bondOperateTag = -1;

    private static volatile LbBlueManager instance;

    private BroadcastReceiver mReceiver;
    private Context mContext;

    // 连接上的蓝牙
    private Map<String, LbBlueClientBase> blueMap;

    /**
     * Runs once per process through getInstance and needs BL_Application.getApplication() to be
     * ready. Using the application context ties the receiver registration to the process rather
     * than to any screen.
     */
    private LbBlueManager() {
        blueMap = new HashMap<>();
        if(blueMap == null) {
            blueMap = new HashMap<>();
        }
        blueMap.clear();

        mContext = BL_Application.getApplication().getApplicationContext();

        // 注册蓝牙回调广播filter
        if(mReceiver == null) {
            mReceiver = new LbBlueBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        
        // 蓝牙开启状态变化回调
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 搜索一个蓝牙设备回调
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // 蓝牙绑定状态变化回调
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // 蓝牙连接状态变化回调
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        // Broadcasts only reach listeners after this runs, i.e. after the first getInstance call;
        // earlier adapter or bond changes are not seen.
        mContext.registerReceiver(mReceiver, filter);
    }

    public static final LbBlueManager getInstance() {
        if(instance == null) {
            synchronized (LbBlueManager.class) {
                if(instance == null) {
                    instance = new LbBlueManager();
                }
            }
        }

        return instance;
    }

    public void changeBondOperateTag(int tag) {
        bondOperateTag = tag;
    }

    /**
     * Each cached client goes through remove, which also calls the client's own clear(); an empty
     * map does nothing.
     */
    public void clear() {
        if(blueMap == null || blueMap.isEmpty()) {

        } else {
            // 遍历副本,remove会修改blueMap
            for(String address : new ArrayList<>(blueMap.keySet())) {
                remove(address);
            }
        }
    }

    /**
     * Every outcome is reported twice, once to the matching consumer (if not null) and once to all
     * registered listeners, and each path returns after reporting.
     */
    public void connect(BluetoothDevice value, LbInitCb<BluetoothDevice, ? extends LbBlueClientBase> initCb, LbConsumer cb, LbConsumer<Throwable> cbError) {
        if(value == null || LbStrUtil.isBlank(value.getAddress())) {
            Throwable e = new Throwable("设备无效");

            if(cbError != null) {
                cbError.onAccept(e);
            }

            LbBlueCbManager.getInstance().callCbBlueConnectFail(e);
            return;
        }

        openBlue();

        // A connection attempt is refused while discovery is running and reported as a failure
        // rather than queued.
        if(LbBlueUtil.isDiscovering()) {
            Throwable e = new Throwable("当前正在扫描中,请稍后再试");

            if(cbError != null) {
                cbError.onAccept(e);
            }

            LbBlueCbManager.getInstance().callCbBlueConnectFail(e);
            return;
        }

        LbBlueClientBase client = null;

        // Lookup order for the client: the cached one for this address, then initCb, then a plain
        // LbBlueClient if initCb is null or returns null.
        if(blueMap.containsKey(value.getAddress())) {
            client = blueMap.get(value.getAddress());
        }

        if(client == null) {
            if(initCb != null) {
                client = initCb.init(value);
            }
        }

        if(client == null) {
            client = new LbBlueClient(value);
        }

        // A client that is already connected is reported as success without reconnecting, and the
        // map is left unchanged.
        if(client.isConnected()) {
            if(cb != null) {
                cb.onAccept(null);
            }

            LbBlueCbManager.getInstance().callCbBlueConnectSuccess(client);
            return;
        }

        // Retargeting before connect makes a cached or factory-made client use the device passed
        // in this call.
        client.changeTargetDevice(value);
        try {
            client.connect();
        } catch (Exception e) {
            AppRoot.logError("Blue：LbBlueManager：创建连接Socket异常...", e);

            if(cbError != null) {
                cbError.onAccept(e);
            }

            LbBlueCbManager.getInstance().callCbBlueConnectFail(e);
            return;
        }

        // Success is judged by isConnected() right after connect() returns. Only a connected
        // client is cached; a failed new client is dropped, while a previously cached one stays in
        // the map.
        if(client.isConnected()) {
            blueMap.put(value.getAddress(), client);

            if(cb != null) {
                cb.onAccept(null);
            }

            LbBlueCbManager.getInstance().callCbBlueConnectSuccess(client);
        } else {
            Throwable e = new Throwable("连接失败");

            if(cbError != null) {
                cbError.onAccept(e);
            }

            LbBlueCbManager.getInstance().callCbBlueConnectFail(e);
        }
    }

    /**
     * The tag is set before the request so that the resulting bond broadcast is labelled as a
     * bond. If the request fails to start, listeners get bound end with a null device; otherwise
     * they get bound start now and the receiver raises bound end later.
     */
    public void createBoundRequest(BluetoothDevice device) {
        openBlue();

        try {
            changeBondOperateTag(BOND_OPERATE_TAG_BOND);
            if(!LbBlueUtil.createBoundRequest(device)) {
                changeBondOperateTag(BOND_OPERATE_TAG_DEFAULT);
                LbBlueCbManager.getInstance().callCbBlueBoundEnd(null);
                return;
            }

            LbBlueCbManager.getInstance().callCbBlueBoundStart(device);
        } catch (Exception e) {
            AppRoot.logError("Blue：LbBlueManager：请求匹配绑定异常...", e);

            changeBondOperateTag(BOND_OPERATE_TAG_DEFAULT);
            LbBlueCbManager.getInstance().callCbBlueBoundEnd(null);
        }
    }

    public int getBondOperateTag() {
        return bondOperateTag;
    }

    /**
     * Returns null for a blank address or one with no cached client.
     */
    public LbBlueClientBase getClient(String macAddress) {
        if(LbStrUtil.isBlank(macAddress)) {
            return null;
        }

        if(!blueMap.containsKey(macAddress)) {
            return null;
        }

        return blueMap.get(macAddress);
    }

    /**
     * Callers never learn the outcome: an unsupported adapter only raises NotSupport and the
     * caller continues.
     */
    public void openBlue() {
        if(!LbBlueUtil.isBlueSupport()) {
            LbBlueCbManager.getInstance().callCbBlueNotSupport();
            return;
        }

        if(LbBlueUtil.isBlueEnabled()) {
            return;
        }

        // Enabling is not awaited here; once the adapter reaches ON, the receiver raises
        // onBluetoothOpen.
        LbBlueUtil.openBlue();
    }

    public void registerCallBack(LbBlueCb<? extends LbBlueClientBase> cb) {
        LbBlueCbManager.getInstance().registerCallBack(cb);
    }

    /**
     * The client is taken out of the map before its clear() runs, so getClient no longer returns
     * it.
     */
    public void remove(String macAddress) {
        if(LbStrUtil.isBlank(macAddress)) {
            return;
        }

        if(!blueMap.containsKey(macAddress)) {
            return;
        }

        LbBlueClientBase mClient = null;
        mClient = blueMap.remove(macAddress);
        if(mClient == null) {
            return;
        }

        mClient.clear();
    }

    /**
     * Same pattern as createBoundRequest, using the UN_BOND tag and the unbound start/end
     * callbacks.
     */
    public void removeBoundRequest(BluetoothDevice device) {
        openBlue();

        try {
            changeBondOperateTag(BOND_OPERATE_TAG_UN_BOND);
            if (!LbBlueUtil.removeBoundRequest(device)) {
                changeBondOperateTag(BOND_OPERATE_TAG_DEFAULT);
                LbBlueCbManager.getInstance().callCbBlueUnBoundEnd(null);
                return;
            }

            LbBlueCbManager.getInstance().callCbBlueUnBoundStart(device);
        } catch (Exception e) {
            AppRoot.logError("Blue：LbBlueManager：请求匹配解绑异常...", e);

            changeBondOperateTag(BOND_OPERATE_TAG_DEFAULT);
            LbBlueCbManager.getInstance().callCbBlueUnBoundEnd(null);
        }
    }

    public void startDiscovery() {
        openBlue();

        // 当前已经开始扫描过,回调结束扫描
        if(LbBlueUtil.isDiscovering()) {
            // If a scan is already running, no new one is started and no start callback is sent;
            // listeners get only the end callback.
            LbBlueCbManager.getInstance().callCbBlueDiscoveryEnd();
            return;
        }

        if(!LbBlueUtil.startDiscovery()) {
            LbBlueCbManager.getInstance().callCbBlueDiscoveryEnd();
            return;
        }

        LbBlueCbManager.getInstance().callCbBlueDiscoveryStart();

        // 定时取消蓝牙扫描
        LbDelayUtil.doDelaySec(15, (cb) -> {
            LbBlueUtil.cancelDiscovery();
            LbBlueCbManager.getInstance().callCbBlueDiscoveryEnd();
        });
    }

    public void startService(Intent intent) {
        if(mContext == null || intent == null) {
            return;
        }

        // From API 26 on, startForegroundService is used; Android then requires the started
        // service to call startForeground within a short time.
        if(Build.VERSION.SDK_INT >= 26) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    public void unRegisterCallBack(LbBlueCb<? extends LbBlueClientBase> cb) {
        LbBlueCbManager.getInstance().unRegisterCallBack(cb);
    }
}
