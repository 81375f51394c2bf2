/*
 * Network request callback that, when a requested network becomes available, opens a TCP socket
 * over that network. The socket goes to the IP and port held in a WifiIpDTO and is handed to a
 * consumer. Every other callback only forwards to the superclass.
 */
package com.project.bmp_z_comm.clientWifi.extend;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.support.annotation.RequiresApi;

import cloud.syrovan.iot.hat.blue.dto.WifiIpDTO;

import com.project.zz_baselibrary.common.callback.LbConsumer;

import lib.log.core.AppRoot;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 从Android 5.0（API级别21）开始，Android提供了查找和请求可能满足应用需求的网络的方法。<br>
 * 它允许应用指定所需的网络功能，并使值较低的网络更易用。<br>
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkCallback extends ConnectivityManager.NetworkCallback {

    private ConnectivityManager mManager;
    private LbConsumer<Socket> mCb;
    private WifiIpDTO mWifiIp;

    /**
     * A null manager only skips process binding; wifiIp is read in onAvailable for the target IP
     * and port.
     */
    public NetworkCallback(ConnectivityManager manager, WifiIpDTO wifiIp, LbConsumer<Socket> cb) {
        mManager = manager;
        mWifiIp = wifiIp;
        mCb = cb;
    }

    /**
     * onAvailable()<br>
     * 当设备与给定类型的网络建立连接时调用
     */
    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Socket socket = null;
        try {
            //绑定网络
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && mManager != null) {
                // On Android M and later the whole process is bound to this network, so the app's
                // later sockets and lookups use it by default.
                mManager.bindProcessToNetwork(network);
            }
            //建立连接（socket须在连接前绑定网络）
            socket = new Socket();
            network.bindSocket(socket);
            // connect is called without a timeout argument, so it waits until the connection
            // succeeds or the platform's own attempt fails.
            socket.connect(new InetSocketAddress(mWifiIp.getIp(), mWifiIp.getPort()));
            //执行回调
            if (mCb != null) {
                // The consumer takes over the connected socket; this class keeps no reference to
                // it.
                mCb.onAccept(socket);
            }
        } catch (Exception e) {
            // A failure while binding, connecting or in the consumer closes the socket and is only
            // logged; the consumer is not told.
            AppRoot.logError("Wifi：NetworkCallback：建立socket连接异常...", e);
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
    }

    /**
     * onLosing()<br>
     * 系统会在网络断开连接前短暂间隔的时间调用onLosing()<br>
     * maxMsToLive参数表示网络在断开连接前能够保持的时间。<br>
     */
    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
    }

    /**
     * onLost()<br>
     * 当无法建立连接或一直处于已建立的连接断开时，则会调用onLost()回调<br>
     */
    @Override
    public void onLost(Network network) {
        super.onLost(network);
    }

    /**
     * onUnavailable()<br>
     * 当网络请求无法建立时（在超时值指定的时间以内）调用onUnavailable()<br>
     */
    @Override
    public void onUnavailable() {
        super.onUnavailable();
    }
}
