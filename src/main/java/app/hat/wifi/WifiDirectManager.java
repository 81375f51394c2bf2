/*
 * Singleton wrapper around Wi-Fi P2P that keeps this device ready to host a group. The first
 * getInstance builds it: it opens a P2P channel on the main looper and registers a receiver for
 * five P2P broadcasts on the application context. startDiscovery removes any current group and
 * creates a new one from the removal callback. It also starts WifiP2pReceiveService unless
 * serviceStarted is set, and begins peer discovery. The receiver records any device carried in a
 * broadcast into connectedDevice, cancels and removes the group when P2P is not enabled, and only
 * logs the other actions.
 */
package app.hat.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

import cloud.syrovan.iot.hat.service.WifiP2pReceiveService;

import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Application;

public class WifiDirectManager {
    private WifiP2pManager p2pManager;
    private WifiP2pManager.Channel channel;
    /**
     * Set from any broadcast that carries a "wifiP2pDevice" extra, whatever its action; this class
     * never clears it.
     */
    public WifiP2pDevice connectedDevice = null;
    /**
     * Checked by startDiscovery before it launches WifiP2pReceiveService; it is public, so it can
     * be set from outside this class.
     */
    public boolean serviceStarted = false;
    /**
     * The application context is used, so the long-lived singleton and its receiver do not hold an
     * Activity.
     */
    private Context context;

    private WifiDirectManager()
    {
        context = BL_Application.getApplication().getApplicationContext();
        p2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        // The channel must exist before the receiver is registered, because the receiver's disable
        // branch uses it. Channel callbacks run on the main looper, and a disconnect is only
        // logged; the channel is not re-created.
        channel = p2pManager.initialize(context, context.getMainLooper(), new WifiP2pManager.ChannelListener()
        {
            @Override
            public void onChannelDisconnected()
            {
                lib.log.core.AppRoot.log("WifiP2pManage:WifiP2pManager.initialize()：onChannelDisconnected()方法回调");
            }
        });
        //设置Intent监听的Action
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);//检测WifiP2p功能是否启用
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);//扫描状态改变
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);//设备列表发生改变
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);//检测设备是不是连接连通了
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);//本设备信息改变

        // Instance field initializers run before the constructor body, so stateReceiver is already
        // built when it is registered.
        lib.log.core.AppRoot.log("WifiP2pManage:调用registerReceiver()注册广播接收者监听!");
        //注册广播接收者监听
        context.registerReceiver(stateReceiver, intentFilter);
    }

    /**
     * volatile is what makes the double-checked locking below publish a fully built object to
     * other threads.
     */
    private static volatile WifiDirectManager instance;
    public static WifiDirectManager getInstance() // Double-Checked Locking
    {
        if (instance == null) synchronized (WifiDirectManager.class)
        {
            if (instance == null)
                instance = new WifiDirectManager();
        }
        return instance;
    }

    private BroadcastReceiver stateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Broadcasts with a missing context, intent or action are ignored.
            if (context == null || intent == null || intent.getAction() == null)
                return;

            // The device extra is read before the action switch, so every action type can update
            // connectedDevice.
            WifiP2pDevice device = intent.getParcelableExtra("wifiP2pDevice");
            if (device != null){
                connectedDevice = device;
                lib.log.core.AppRoot.log("WifiP2pManage:BroadcastReceiver：截获到设备信息：Name = " + connectedDevice.deviceName + "；Address = " + connectedDevice.deviceAddress);
            }

            if (intent.getAction().equals(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION))
            {
                //1. WIFI P2P状态改变广播
                final int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
                // A missing state extra defaults to -1, which is not ENABLED, so it also triggers
                // the cancel and remove below.
                if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED)
                {
                    //wifi P2P已开启
                    lib.log.core.AppRoot.log("WifiP2pManage:BroadcastReceiver：WifiP2p is enabled！");
                } else
                {
                    //wifi P2P未开启
                    lib.log.core.AppRoot.log("WifiP2pManage:BroadcastReceiver：WifiP2p is not enabled");
                    // With null listeners, the results of cancelConnect and removeGroup are not
                    // observed.
                    p2pManager.cancelConnect(channel, null);//取消连接
                    p2pManager.removeGroup(channel, null);//断开群组
                }
            } else if (intent.getAction().equals(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION))
            {
                //2. WIFI P2P扫描状态改变的广播
                lib.log.core.AppRoot.log("WifiP2pManage:BroadcastReceiver：WifiP2p discovery changed");
            } else if (intent.getAction().equals(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION))
            {
                //3. WIFI P2P设备列表改变的广播
                lib.log.core.AppRoot.log("WifiP2pManage:BroadcastReceiver：WifiP2p peers changed");
            } else if (intent.getAction().equals(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION))
            {
                //4.当WIFI P2P网络的连接状态改变
                lib.log.core.AppRoot.log("WifiP2pManage:BroadcastReceiver：WifiP2p connection changed");
                // The connection state is only logged; no state is changed here.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                if (null != networkInfo)
                {
                    lib.log.core.AppRoot.log("WifiP2pManage:NetworkInfo.isConnected() = " + networkInfo.isConnected());
                }
            } else if (intent.getAction().equals(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION))
            {
                //5. 当此设备的详细信息通过WIFI P2P改变
                lib.log.core.AppRoot.log("WifiP2pManage:BroadcastReceiver：WifiP2p this device changed");
            }
        }
    };

    /**
     * param is ignored. This asks the framework to form a group with this device as owner, and the
     * outcome is only logged.
     */
    private void createGroup(Object param)
    {
        p2pManager.createGroup(channel, new WifiP2pManager.ActionListener()
        {
            @Override
            public void onSuccess()
            {
                lib.log.core.AppRoot.log("WifiP2pManage:createGroup()：onSuccess()方法回调；");
            }

            @Override
            public void onFailure(int reason)
            {
                lib.log.core.AppRoot.log("WifiP2pManage:createGroup()：onFailure(" + reason + ")方法回调");
            }
        });
    }

    /**
     * cancelConnect and removeGroup are issued back to back without waiting. The callback fires on
     * either success or failure of removeGroup, so createGroup follows even when no group existed.
     * If p2pManager or channel is null, the callback is never run and no group is created.
     */
    private void removeGroup(BL_Consumer callback)
    {
        if (p2pManager != null && channel != null)
        {
            p2pManager.cancelConnect(channel, new WifiP2pManager.ActionListener()
            {
                @Override
                public void onSuccess()
                {
                    lib.log.core.AppRoot.log("WifiP2pManage:cancelConnect()：onSuccess()方法回调");
                }

                @Override
                public void onFailure(int reason)
                {
                    lib.log.core.AppRoot.log("WifiP2pManage:cancelConnect()：onFailure(" + reason + ")方法回调");
                }
            });

            p2pManager.removeGroup(channel, new WifiP2pManager.ActionListener()
            {

                @Override
                public void onFailure(int reason)
                {
                    lib.log.core.AppRoot.log("WifiP2pManage:removeGroup()：onFailure(" + reason + ")方法回调");
                    // Failure also continues to the callback, because a failure here can simply
                    // mean there was no group to remove.
                    if (callback != null) callback.onAccept(null);
                }

                @Override
                public void onSuccess()
                {
                    lib.log.core.AppRoot.log("WifiP2pManage:removeGroup()：onSuccess()方法回调");
                    if (callback != null) callback.onAccept(null);
                }
            });
        }
    }

    private void startP2pService()
    {
        // From API 26 a background start must use startForegroundService, and the service must
        // then promote itself to the foreground within the system time limit.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(new Intent(context, WifiP2pReceiveService.class));
        else context.startService(new Intent(context, WifiP2pReceiveService.class));
    }

    public void startDiscovery()
    {
        // createGroup runs only after the old group is removed. The service start and discovery
        // below do not wait for it.
        removeGroup((p) -> createGroup(p));
        // Guarded by serviceStarted so the service is not started again while that flag is true.
        if (!serviceStarted) startP2pService();
        discoverPeers();
    }

    /**
     * The outcome of the discovery request is only logged. Peer list changes arrive as
     * PEERS_CHANGED broadcasts, which the receiver also only logs.
     */
    public void discoverPeers()
    {
        p2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener()
        {
            @Override
            public void onSuccess()
            {
                lib.log.core.AppRoot.log("WifiP2pManage:discoverPeers()：onSuccess()方法回调；");
            }

            @Override
            public void onFailure(int reason)
            {
                lib.log.core.AppRoot.log("WifiP2pManage:discoverPeers()：onFailure(" + reason + ")方法回调");
            }
        });
    }

}
