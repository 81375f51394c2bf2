/*
 * Drives the phone's Wi-Fi for the app: switching from client Wi-Fi to a hotspot, stopping that
 * hotspot, joining a network by SSID, and binding the process to an internet-capable network. A
 * lazily built singleton wraps the system WifiManager, while static fields hold the hotspot
 * keep-alive thread and the current network callback. switchToHotspot turns Wi-Fi off, waits up to
 * about three seconds, and then starts a hotspot. On API 26+ it uses a local-only hotspot whose
 * reservation is parked in HotspotThread and whose SSID and key go to the Bluetooth client; older
 * versions go through reflection. clearHotspot resets the open-AP flag in WifiClientManager and
 * calls stopHotspot, which wakes the thread and closes the reservation.
 */
package app.hat.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.zz_baselibrary.common.extend.BL_Application;

import lib.log.core.AppRoot;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wifi帮助类
 */
@SuppressLint("MissingPermission")
public class WifiApManager {
    private static WifiApManager instance;
    /**
     * Created on the first successful hotspot start and kept; later starts only swap in the new
     * reservation.
     */
    private static HotspotThread hotspotThread;
    /**
     * Kept so the previous request can be unregistered before a new one is made.
     */
    private static ConnectivityManager.NetworkCallback internetCallback;
    private final WifiManager wifiManager;

    public WifiApManager(Context context) {
        wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
    }

    /**
     * Builds an unsaved config for SSID. As a side effect it removes any saved network with the
     * same SSID, so the later addNetwork does not leave two entries. With isLocal it is a hidden
     * WPA-PSK network allowing TKIP and CCMP; otherwise it is an open network with no key
     * management.
     */
    private WifiConfiguration createConfig(String SSID, String Password, boolean isLocal) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();

        // The framework stores ASCII SSIDs and keys wrapped in double quotes, so both are quoted
        // here.
        wifiConfig.SSID = "\"" + SSID + "\"";
        WifiConfiguration tempConfig = findConfiguredNetwork(SSID);
        if (tempConfig != null) {
            wifiManager.removeNetwork(tempConfig.networkId);
        }
        if (isLocal)
        {
            wifiConfig.preSharedKey = "\"" + Password + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        } else {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return wifiConfig;
    }

    /**
     * Returns the first saved network whose quoted SSID equals the quoted argument, or null when
     * there is no match or the system returns no list.
     */
    private WifiConfiguration findConfiguredNetwork(String SSID) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) return null;
        for (WifiConfiguration config : configs)
        {
            if (config.SSID.equals("\"" + SSID  + "\""))
            {
                return config;
            }
        }
        return null;
    }

    /**
     * Built from the application's base context on first use, and the same object is returned
     * afterwards.
     */
    public static WifiApManager getInstance() {
        if (instance == null) instance = new WifiApManager(BL_Application.getApplication().getBaseContext());
        return instance;
    }

    public static void showToast(String msg) {
        Toast.makeText(BL_Application.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    //-------------------------------------------------hotspot方法-------------------------------------------------

    /**
     * 开启热点（Android 8.0新API）
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startLocalHotspot()
    {
        // The callbacks below report the outcome later; this call itself returns at once.
        wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback()
        {
            //当热点开启失败时触发
            @Override
            public void onFailed(int reason)
            {
                AppRoot.log("WifiApManage:热点开始失败,reason:" + reason);
                // Clearing the flag lets a later switchToHotspot try again.
                WifiClientManager.getInstance().setOpenAp(false);
                super.onFailed(reason);
                AndroidSchedulers.mainThread().scheduleDirect(() -> showToast("热点开启失败：" + reason + "请手工关闭热点后重试！"));
            }

            @Override
            public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation)
            {
                AppRoot.log("WifiApManage:热点开启成功...");
                super.onStarted(reservation);

                WifiConfiguration wifiConfiguration = reservation.getWifiConfiguration();//获取热点配置
                // The first start creates a daemon thread, so it does not keep the process alive,
                // and publishes it as BL_Application.handlerThread; repeat starts only update the
                // reservation.
                if (hotspotThread == null)
                {
                    hotspotThread = new HotspotThread(reservation);
                    hotspotThread.setDaemon(true);
                    hotspotThread.start();
                    BL_Application.handlerThread = hotspotThread;
                } else hotspotThread.updateReservation(reservation);
                // The flag is set before the credentials are sent. Any failure in sending is
                // swallowed, so the hotspot counts as open even if the credentials never reach the
                // Bluetooth client.
                WifiClientManager.getInstance().setOpenAp(true);
                try
                {
                    if (WifiClientManager.getInstance().getBlueClient() != null)
                        WifiClientManager.getInstance().getBlueClient().sendWifiConfig(wifiConfiguration.SSID, wifiConfiguration.preSharedKey);
                } catch (Exception ex)
                {
                }
            }

            //当热点停止时触发
            @Override
            public void onStopped()
            {
                AppRoot.log("WifiApManage:热点停止:");
                super.onStopped();
                // Going through clearHotspot resets the open-AP flag as well as closing the
                // reservation.
                clearHotspot();
            }
        }, null);
    }

    /**
     * Keeps the hotspot reservation referenced and blocks on lock until stopHotspot calls
     * notifyAll. The ReentrantLock is used only as a plain monitor through synchronized, wait and
     * notifyAll.
     */
    public class HotspotThread extends Thread
    {
        public HotspotThread(WifiManager.LocalOnlyHotspotReservation reservation)
        {
            // Each non-null reservation is appended to reservations, while reservation holds only
            // the latest one.
            if (reservation != null) reservations.add(reservation);
            this.reservation = reservation;
        }

        public WifiManager.LocalOnlyHotspotReservation getReservation()
        {
            return reservation;
        }

        public void updateReservation(WifiManager.LocalOnlyHotspotReservation reservation)
        {
            if (reservation != null) reservations.add(reservation);
            this.reservation = reservation;
        }

        private final List<WifiManager.LocalOnlyHotspotReservation> reservations = new ArrayList<>();
        private WifiManager.LocalOnlyHotspotReservation reservation;
        public Lock lock = new ReentrantLock();

        @Override
        public void run()
        {
            super.run();
            AppRoot.log("WifiApManage:热点开启中: " + Thread.currentThread().getName());
            try
            {
                synchronized (lock)
                {
                    // Blocks until stopHotspot notifies on the same lock; an interrupt also ends
                    // the wait, and run then logs and finishes.
                    lock.wait();
                }
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // Restores the thread's interrupt flag before the thread ends.
            Thread.currentThread().interrupt();
            AppRoot.log("WifiApManage:关闭热点: " + Thread.currentThread().getName());
        }
    }


    /**
     * 清理之前的热点
     */
    public void clearHotspot()
    {
        AppRoot.log("WifiApManage:清理之前的热点信息");
        // The flag is reset before stopping, so it reads false even if stopHotspot fails.
        WifiClientManager.getInstance().setOpenAp(false);
        stopHotspot();
    }

    public boolean disableWifi()
    {
        // Returns true when Wi-Fi is already off; otherwise returns the result of the disable
        // request.
        if (isWifiOn()) return wifiManager.setWifiEnabled(false);

        return true;
    }

    /**
     * 停止热点
     */
    @SuppressLint("ObsoleteSdkInt")
    public void stopHotspot()
    {
        try
        {
            // Does nothing unless both the thread and a reservation exist.
            if (hotspotThread != null && hotspotThread.getReservation() != null)
            {
                synchronized (hotspotThread.lock)
                {
                    // notifyAll must run while holding the monitor of hotspotThread.lock, or it
                    // throws IllegalMonitorStateException; this releases the waiting thread.
                    hotspotThread.lock.notifyAll();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        // Removes the hotspot's network id and then closes the reservation, which
                        // ends the local-only hotspot on API 26+.
                        wifiManager.removeNetwork(hotspotThread.getReservation().getWifiConfiguration().networkId);
                        hotspotThread.getReservation().close();
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
            // A toast needs the main looper, so it is posted there. It is shown only when the
            // reflective check says the AP is still on.
            if (isHotspotEnabled()) AndroidSchedulers.mainThread().scheduleDirect(() -> {
                showToast("请手工关闭热点");
            });
        }
    }

    /**
     * Reuses a saved network with this SSID if one exists; otherwise it adds a new hidden WPA-PSK
     * config. enableNetwork with true disables the other networks, and reconnect then asks the
     * system to associate.
     */
    public void connectHotspot(String SSID, String Password)
    {
        WifiConfiguration conf = findConfiguredNetwork(SSID);
        if (conf != null)
        {
            // This branch goes through the static instance rather than this object's wifiManager.
            instance.getWifiManager().enableNetwork(conf.networkId, true);
        } else
        {
            conf = createConfig(SSID, Password, true);
            wifiManager.enableNetwork(wifiManager.addNetwork(conf), true);
        }
        getWifiManager().reconnect();
    }

    public WifiManager getWifiManager()
    {
        return wifiManager;
    }

    /**
     * Calls the hidden isWifiApEnabled method by reflection; a missing method or a failed call
     * returns false.
     */
    public boolean isHotspotEnabled()
    {
        Method method = null;
        try
        {
            method = wifiManager.getClass().getMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isWifiOn()
    {
        return wifiManager.isWifiEnabled();
    }

    public boolean enableWifi()
    {
        // Returns true whatever the enable request returns.
        if (wifiManager.isWifiEnabled() == false) wifiManager.setWifiEnabled(true);
        return true;
    }

    /**
     * Asks for a network with internet capability and, once one is available, binds the whole
     * process to it so that its sockets use that network.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void requestInternetNetwork()
    {
        ConnectivityManager connectivityManager =  (ConnectivityManager)  BL_Application.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        ConnectivityManager.NetworkCallback networkCallback = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onAvailable(Network network) {
                    // Below API 23 the older setProcessDefaultNetwork call does the same binding.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        connectivityManager.setProcessDefaultNetwork(network);
                    } else {
                        connectivityManager.bindProcessToNetwork(network);
                    }
                }
            };
        }

        // Unregistering the old callback first leaves at most one active request, which the static
        // field tracks.
        if (internetCallback != null) connectivityManager.unregisterNetworkCallback(internetCallback);
        internetCallback = networkCallback;
        connectivityManager.requestNetwork(builder.build(), networkCallback);
    }

    /**
     * Blocks the calling thread. Example: if Wi-Fi is still on after the disable request, the loop
     * polls up to three times with a one-second sleep, about three seconds, and then shows a toast
     * and returns false if Wi-Fi is still on.
     */
    public boolean switchToHotspot()
    {
        if (isWifiOn()) disableWifi();
        int count = 0;
        while (count < 3 && isWifiOn())
        {
            count++;
            try
            {
                Thread.sleep(1000);
            } catch (InterruptedException e) { }
        }
        if (isWifiOn())
        {
            AndroidSchedulers.mainThread().scheduleDirect(() -> showToast("无法切换热点，请手工关闭WIFI后重试！"));
            return false;
        }
        // Starts a hotspot only when WifiClientManager reports none open; otherwise it returns
        // true without changes. Leftover hotspot state is cleared first.
        if (WifiClientManager.getInstance().isOpenAp() == false)
        {
            if (hotspotThread != null) clearHotspot();
            try
            {
                // On API 26+ the start is asynchronous, so true here does not mean the hotspot is
                // up yet. Older versions read the saved AP config by reflection and enable the AP
                // with it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startLocalHotspot();
                else
                {
                    Method method = wifiManager.getClass().getMethod("getWifiApConfiguration");
                    method.setAccessible(true);
                    WifiConfiguration config = (WifiConfiguration) method.invoke(wifiManager);
                    wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class).invoke(wifiManager, config, true);
                }
            } catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        // Reflection failures are only printed, and the method still returns true.
        return true;
    }
}
