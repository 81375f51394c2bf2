/*
 * Keeps one object-stream TCP connection between the phone and a Bluetooth-paired device, and uses
 * it to send commands and receive video, log and APK files. The Bluetooth client is looked up
 * again by MAC address on each use and drives setup, for example asking the device for its IP, to
 * open a hotspot, to reopen its WiFi server or to connect over WiFi Direct. init() first runs a
 * heartbeat and reuses the socket if it survives. Otherwise it picks one of three setups from the
 * manager's sync way: device hotspot, WiFi Direct, or phone hotspot. writeObject and readObject
 * create their streams lazily, and on a "closed" error they re-run init() and retry once; clear()
 * sets cancelOnInit so the setup polling loops stop.
 */
package com.project.bmp_z_comm.clientWifi.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.hat.device.HatDeviceUtil;
import app.hat.callback.ResultCallback;
import app.hat.wifi.WifiApManager;
import app.hat.wifi.WifiDirectManager;

import cloud.syrovan.iot.hat.blue.dto.BlueConfig;
import cloud.syrovan.iot.hat.blue.dto.ExecConstants;
import cloud.syrovan.iot.hat.blue.dto.ExecDTO;
import cloud.syrovan.iot.hat.blue.dto.FileDTO;
import cloud.syrovan.iot.hat.blue.dto.WifiIpDTO;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.clientWifi.extend.NetworkCallback;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbBreakCallBack;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

@SuppressLint("MissingPermission")
public class WifiClient {


    /**
     * Handoff slot for one heartbeat result: the Rx subscriber adds a value and heartWifiP2p
     * blocks on take() until it arrives.
     */
    private ArrayBlockingQueue<Boolean> heartResultQueue = new ArrayBlockingQueue<>(1, true);
    /**
     * Volatile because the WiFi network callback sets it from another thread while
     * initWifiClientByHotSpot polls it.
     */
    private volatile Socket socket;
    /**
     * Built lazily on the current socket and nulled by release(), so a new socket gets new
     * streams.
     */
    private ObjectOutputStream outputStream;
    private ObjectInputStream inputStream;
    /**
     * Set by clear() to make the setup loops and checkpoints stop with a CODE_CANCEL
     * BlueException; reset to false only in the constructor.
     */
    public boolean cancelOnInit = false;
    /**
     * Re-entry guard for initWifiClientByWifiP2p: a second call returns at once while a setup is
     * running.
     */
    public boolean isInitHatWifi = false;
    protected String blueMacAddress;

    /**
     * The MAC address picks the Bluetooth client in getBlueClient(), so a blank address is
     * rejected here.
     */
    public WifiClient(String blueMacAddress) throws Exception {
        if (LbStrUtil.isBlank(blueMacAddress)) throw new Exception("WifiClient初始化失败,对应的蓝牙Mac地址为空");
        this.blueMacAddress = blueMacAddress;
        cancelOnInit = false;
    }

    private WifiIpDTO getCorrectWifiIp() throws Exception {
        WifiIpDTO wifiIpDTO = getLocalGatewayIp();
        for (int index = 0;
             index < 30
                     && (wifiIpDTO.getIp().contains("0.0.0.0")
                     || wifiIpDTO.getIp().contains("127.0.0.1"));
             index++) {
            TimeUnit.SECONDS.sleep(1);
            wifiIpDTO = getLocalGatewayIp();
        }
        return wifiIpDTO;
    }

    /**
     * Creating an ObjectInputStream reads the peer's stream header, so it is made only on first
     * read and then reused until release().
     */
    private ObjectInputStream getInputStream() throws Exception {
        if (!isSocketValid()) return null;
        if (this.inputStream != null) return this.inputStream;
        this.inputStream = new ObjectInputStream(this.socket.getInputStream());
        return this.inputStream;
    }


    /**
     * The gateway is the device's address when the phone is on the device hotspot; the port is the
     * fixed 40001.
     */
    private WifiIpDTO getLocalGatewayIp() {
        WifiIpDTO wifiIpDTO = new WifiIpDTO();
        wifiIpDTO.setIp(int2ip(WifiApManager.getInstance().getWifiManager().getDhcpInfo().gateway).replace(" ", ""));
        wifiIpDTO.setPort(40001);
        AppRoot.info("Wifi：WifiClient：获取到的IP信息：" + wifiIpDTO);
        return wifiIpDTO;
    }


    /**
     * Creating an ObjectOutputStream writes a stream header, so one instance is kept per socket; a
     * second one would send a second header.
     */
    private ObjectOutputStream getOutputStream() throws Exception {
        if (!isSocketValid()) return null;

        if (this.outputStream != null) return this.outputStream;
        this.outputStream = new ObjectOutputStream(this.socket.getOutputStream());
        return this.outputStream;

    }


    /**
     * Heartbeat for WiFi Direct devices: writes a HEART command and races it against a 3-second
     * timeout request, and any failure releases the connection.
     */
    private boolean heartWifiP2p() {
        AppRoot.info("Wifi：WifiClient：心跳验证(WiFi直连),准备...");
        try {
            if (!isSocketValid()) throw new Exception("无效Socket连接");
            //发送空指令,与超时请求取先到的结果
            heartResultQueue.clear();
            // firstOrError keeps the first emission of the two sources; an error is turned into
            // false so take() does not block for ever.
            Observable.merge(getHeartCheckRequest(), LbDelayUtil.getTimeOutRequest(3))
                    .firstOrError()
                    .subscribe(result -> heartResultQueue.add(result),
                            throwable -> heartResultQueue.add(false));
            if (!heartResultQueue.take()) throw new Exception("心跳验证失败");
            AppRoot.info("Wifi：WifiClient：心跳验证(WiFi直连),成功...");
            return true;
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：心跳验证(WiFi直连),异常...", e);
            release();
            return false;
        }
    }

    /**
     * Phone-hotspot mode: turn on the phone hotspot, wait until the device reports a real IP over
     * Bluetooth, then open the socket to that IP and port.
     */
    private void initWifiClientByHatAp() throws Exception {
        AppRoot.info("Wifi：WifiClient：初始化建立连接(手机开启热点,设备连接手机热点)...");
        WifiIpDTO tempWifiIp = null;
        boolean isConnected = false;
        if (!WifiClientManager.getInstance().isOpenAp()) {
            // The hotspot is switched on an io thread; the loop below then checks isOpenAp every
            // 500 ms, at most 10 times (about 5 s).
            Observable.just(true)
                    .observeOn(Schedulers.io()).subscribe(it -> WifiApManager.getInstance().switchToHotspot(), error -> {
                showToast("热点开启失败," + error.getMessage());
            });
            int count = 0;
            while (!cancelOnInit && !WifiClientManager.getInstance().isOpenAp() && count < 10) {
                count++;
                LbDelayUtil.doThreadSleep(500);
            }
        }
        if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");

        try {
            if (getBlueClient() == null) throw new Exception("蓝牙连接为空");
            tempWifiIp = getBlueClient().getWifiIp();
            if (tempWifiIp.getIp().contains("0.0.0.0") || tempWifiIp.getIp().contains("127.0.0.1")) {
                int count = 0;
                while (!cancelOnInit && count < 60 && WifiClientManager.getInstance().isOpenAp() && (tempWifiIp.getIp().contains("0.0.0.0")
                        || tempWifiIp.getIp().contains("127.0.0.1")
                        || tempWifiIp.getIp().contains("localhost"))) {
                    // With count below 60, count % 60 == 10 holds only at count 10, so this toast
                    // shows at most once per wait.
                    if (count % 60 == 10) showToast("热点连接中," + count + "/60次");
                    Thread.sleep(1000);
                    count++;
                    tempWifiIp = getBlueClient().getWifiIp();

                }
            }
            if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
            // Set before the socket is opened, so the catch below retries only when the IP step
            // succeeded and the socket open failed.
            isConnected = true;
            socket = new Socket(tempWifiIp.getIp(), tempWifiIp.getPort());
            AppRoot.info("Wifi：WifiClient：建立连接成功(手机开启热点,设备连接手机热点)...");
            showToast("热点连接成功");
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：建立连接异常..", e);
            if (isConnected) {
                AppRoot.info("Wifi：WifiClient：重新建立连接(手机开启热点,设备连接手机热点)...");
                try {
                    if (getBlueClient() == null) throw new Exception("蓝牙连接为空");
                    // Asks the device to restart its WiFi server, then tries the same address once
                    // more; a failure here is only logged and ends in the null-socket check below.
                    getBlueClient().reopenWifiServer();
                    socket = new Socket(tempWifiIp.getIp(), tempWifiIp.getPort());
                    AppRoot.info("Wifi：WifiClient：建立连接成功(手机开启热点,设备连接手机热点)...");
                } catch (Exception ex) {
                    AppRoot.error("Wifi：WifiClient：重新建立连接异常(手机开启热点,设备连接手机热点)...", ex);
                }
            }
        }

        if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
        if (socket == null) throw new Exception("连接建立失败");
    }


    /**
     * Device-hotspot mode: ask the device over Bluetooth to create a hotspot, join it, then wait
     * up to 30 s for the network callback to deliver a socket.
     */
    private void initWifiClientByHotSpot() throws Exception {
        AppRoot.info("Wifi：WifiClient：初始化建立连接(设备开启热点,手机连接设备热点)...");

        // The SSID is built from the logged-in account, so the device creates and the phone joins
        // the same network name.
        final String tempWifiName = "HAT_" + AL_UserUtil.getInstance().getAccount(); // wifi 名称
        final String tempWifiPswd = "HOTSPOT_PASSWORD_PLACEHOLDER";// wifi 密码
        //打开wifi
        WifiApManager.getInstance().enableWifi();
        if (getBlueClient() == null) throw new Exception("蓝牙连接为空");
        //让硬件开启热点
        try {
            getBlueClient().createHatWifi(tempWifiName, tempWifiPswd);
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：手机开启热点异常...", e);
            throw e;
        }
        if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");

        try {
            //通过WIFI的name和password 连接某个WIFI
            WifiApManager.getInstance().connectHotspot(tempWifiName, tempWifiPswd);
            WifiManager wifiManager = WifiApManager.getInstance().getWifiManager();
            int retyTimes = 1;
            // The join request is repeated every second until the SSID matches, at most 15 checks
            // in all; reaching the limit breaks out without an error.
            while (!wifiManager.getConnectionInfo().getSSID().contains(tempWifiName)) {
                if (retyTimes >= 15) break;
                retyTimes++;
                WifiApManager.getInstance().connectHotspot(tempWifiName, tempWifiPswd);
                TimeUnit.SECONDS.sleep(1);
            }
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：热点连接异常...", e);
            throw e;
        }
        if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");

        //获取WIFI的IP地址,有效时让设备重新打开Wifi服务
        WifiIpDTO wifiIpDTO = getCorrectWifiIp();
        // Only with a real gateway address is the device told to reopen its WiFi server, so it
        // listens on the new network.
        if (wifiIpDTO != null && !wifiIpDTO.getIp().contains("0.0.0.0") && !wifiIpDTO.getIp().contains("127.0.0.1")) {
            try {
                if (getBlueClient() == null) throw new Exception("蓝牙连接为空");
                getBlueClient().reopenWifiServer();
            } catch (Exception e) {
                AppRoot.error("Wifi：WifiClient：获取WiFiIp地址异常...", e);
                throw e;
            }
        }
        if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
        //等待WIFI 的 socket 回调
        release();

        ConnectivityManager connectivityManager = (ConnectivityManager) BL_Application.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            NetworkRequest request = builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
            // The callback gets the gateway IP and port and stores the socket it opens into
            // this.socket; below API 21 nothing is registered and the wait simply times out.
            connectivityManager.registerNetworkCallback(request, new NetworkCallback(connectivityManager, wifiIpDTO, wifiSocket -> WifiClient.this.socket = wifiSocket));
        }
        int timeOut = 0;
        while (socket == null && timeOut < 30) {
            timeOut++;
            TimeUnit.SECONDS.sleep(1);
            AppRoot.info(String.format("Wifi：WifiClient：等待Socket连接建立(%s秒)...", timeOut + ""));
        }
        if (socket == null) {
            AppRoot.warn("Wifi：WifiClient：Socket连接建立失败(已超过30秒)...");
            throw new Exception("连接建立失败");
        }
        if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
        AppRoot.info("Wifi：WifiClient：Socket连接建立成功...");
        showToast("热点连接成功");
    }


    /**
     * WiFi Direct mode: turn on WiFi, discover the device until a peer is connected and the
     * service is started, then have the device connect back until the socket passes a heartbeat.
     */
    private void initWifiClientByWifiP2p() throws Exception {
        AppRoot.info("Wifi：WifiClient：初始化建立连接(Wifi直连)...");
        // Returns without error while another setup is running; each failure branch below resets
        // the flag before throwing.
        if (isInitHatWifi) return;
        isInitHatWifi = true;

        //open 手机Wifi
        tryOpenWifi();
        if (cancelOnInit) {
            isInitHatWifi = false;
            throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
        }
        if (!WifiApManager.getInstance().isWifiOn()) {
            showToast("Wifi连接建立失败,手机Wifi未开启,请开启Wifi后重试");
            isInitHatWifi = false;
            throw new BlueException("Wifi连接建立失败,手机Wifi未开启");
        }
        //init WifiP2p
        tryInitWifi();

        if (cancelOnInit) {
            isInitHatWifi = false;
            throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
        }
        if (WifiDirectManager.getInstance().connectedDevice == null
                || !WifiDirectManager.getInstance().serviceStarted) {
            showToast("Wifi连接建立失败,配置初始化异常,请进入\"我的安全帽\"页面换一种连接方式!");
            isInitHatWifi = false;
            throw new BlueException("Wifi连接建立失败,配置初始化异常");
        }
        //try connect
        boolean connectResult = tryConnectWifi();
        if (cancelOnInit) {
            isInitHatWifi = false;
            throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
        }
        if (!connectResult) {
            showToast("Wifi连接建立失败,连接已超时,请进入\"我的安全帽\"页面换一种连接方式!");
            isInitHatWifi = false;
            throw new BlueException("Wifi连接建立失败,连接超时");
        }

        AppRoot.info("Wifi：WifiClient：建立连接成功(Wifi直连)...");
        showToast("Wifi连接建立成功!");
        isInitHatWifi = false;
    }

    private String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * Keeps the separator-led last path part of the name; when it lacks "time" the device type
     * adds a suffix, so "/v/123.mp4" on a Z2 becomes "/123_z2.mp4".
     */
    private String saveVideoFile(String syncPath, FileDTO fileDTO) {
        String fileName = fileDTO.getFileName().substring(fileDTO.getFileName().lastIndexOf(File.separator));
        if (!fileName.contains("time") && HatDeviceUtil.isZ2(getBlueClient().lastValidBlueConfig))
            fileName = fileName.replace(".mp4", "_z2.mp4");
        else if (!fileName.contains("time") &&
                HatDeviceUtil.isSpecialDevice(getBlueClient().lastValidBlueConfig))
            fileName = fileName.replace(".mp4", "_zzx.mp4");
        String filePath = syncPath + File.separator + fileName;
        AL_FileUtil.toFile(fileDTO.getDatas(), filePath);
        // Drops the byte array after writing so the file data is not kept in memory with the DTO.
        fileDTO.setDatas(null);
        return filePath;
    }

    private void setExeCMD(ExecDTO cmd) throws Exception {
        if (cmd == null) throw new Exception("指令对象为空");
        this.writeObject(cmd);
    }

    /**
     * Posts to the Android main thread, because the callers run on worker threads that block.
     */
    private void showToast(String msg) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> AL_DialogUtil.showToast(LbStrUtil.toValidStr(msg)));
    }

    /**
     * Each round sends a WiFi Direct connect request over Bluetooth with the peer's name and
     * address, waits 3 s, and checks whether a live socket has appeared that passes heart().
     */
    private boolean tryConnectWifi() throws Exception {
        if (isConnected()) return true;
        int connectCount = 0;
        boolean linked;
        do {
            if (connectCount % 2 == 0) showToast("正在建立Wifi连接,请等待...");
            if (getBlueClient() == null) throw new Exception("蓝牙连接为空");
            // The boolean is true on rounds 0, 5 and 10, so every fifth request differs from the
            // rest.
            getBlueClient().sendWifiP2pConnect(WifiDirectManager.getInstance().connectedDevice.deviceName, (connectCount % 5 == 0),
                    WifiDirectManager.getInstance().connectedDevice.deviceAddress);
            connectCount++;
            LbDelayUtil.doThreadSleep(3000);
            linked = socket != null && !socket.isClosed() && heart();
        } while (!linked
                && connectCount <= 10
                && !cancelOnInit);

        // Eleven rounds (about 33 s) run before giving up, giving false; a loop stopped by
        // cancelOnInit returns true, and the caller checks the cancel flag before this result.
        return linked || !(connectCount > 10);
    }


    /**
     * Starts discovery, then checks every 1.5 s, up to 21 times (about 31 s), until a peer device
     * is connected and its service has started, or until cancel.
     */
    private void tryInitWifi() {
        WifiDirectManager.getInstance().startDiscovery();

        int count = 0;
        do {
            LbDelayUtil.doThreadSleep(1500);
            count++;
            if (count % 5 == 0) showToast("正在初始化Wifi配置,请等待...");
        } while ((WifiDirectManager.getInstance().connectedDevice == null
                || !WifiDirectManager.getInstance().serviceStarted) && count <= 20 && !cancelOnInit);
    }


    /**
     * Tries to enable WiFi up to 4 times, about 1 s apart, and returns as soon as WiFi reports on.
     */
    private void tryOpenWifi() {
        if (WifiApManager.getInstance().isWifiOn()) return;
        int retryCount = 1;
        do {
            AppRoot.info("Wifi：WifiClient：手机Wifi未开启,正在尝试重新开启Wifi..." + "第" + retryCount + "次");
            WifiApManager.getInstance().enableWifi(); // 手机服务开启WIFI
            LbDelayUtil.doThreadSleep(1000);
            if (WifiApManager.getInstance().isWifiOn()) return;
            retryCount++;
        } while (retryCount < 5 && !cancelOnInit);
    }

    /**
     * Sets the cancel flag first so a running init() stops at its next check; hotspot mode also
     * clears the hotspot state.
     */
    public void clear() {
        this.cancelOnInit = true;
        if (WifiClientManager.getInstance().getSyncWay() == SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT) {
            releaseAndCloseHotspot();
        } else release();
    }

    /**
     * The hat client is used when its MAC matches; any other MAC is looked up as a pit client and
     * may be null.
     */
    public BlueClientComm getBlueClient() {
        BlueClientComm blueClient;
        if (LbStrUtil.toValidStr(BlueClientManager.getInstance().getHatMacAddress()).equals(blueMacAddress)) {
            blueClient = BlueClientManager.getInstance().getHatClient();
        } else {
            blueClient = BlueClientManager.getInstance().getPitClientByMacAddress(blueMacAddress);
        }
        return blueClient;
    }

    /**
     * map runs on subscribe, so the HEART command is written when heartWifiP2p subscribes, and a
     * write failure becomes the error path.
     */
    protected Observable<Boolean> getHeartCheckRequest() {
        return Observable.just(true)
                .map(it -> {
                    ExecDTO cmd = ExecConstants.to(ExecConstants.HEART);
                    writeObject(cmd);
                    return true;
                });
    }

    /**
     * The firmware version from the Bluetooth config chooses the heartbeat: "2.0.4" loses its dots
     * to 204, which with WiFi Direct mode selects heartWifiP2p; "2.0.3" (203) or a failed config
     * (-1) uses heartOld.
     */
    public boolean heart() {
        int version = -1;
        try {
            if (getBlueClient() == null) throw new Exception("蓝牙连接为空");
            BlueConfig blueConfig = getBlueClient().getConfig();
            if (blueConfig != null)
                version = LbStrUtil.getIntFromStr(LbStrUtil.toValidStr(blueConfig.getVersion()).replaceAll("\\.", ""));
            else {
                throw new Exception("蓝牙连接性验证失败...");
            }
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：心跳验证,蓝牙连接性验证失败...", e);
        }
        if (WifiClientManager.getInstance().getSyncWay() == SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P && version >= 204) {
            return heartWifiP2p();
        } else {
            return heartOld();
        }
    }

    /**
     * Probes the TCP link with one urgent byte; on failure it reconnects to the same address and
     * port with a 5 s timeout, and if that also fails it releases everything and clears the
     * hotspot.
     */
    public boolean heartOld() {
        AppRoot.info("Wifi：WifiClient：心跳验证(旧版),准备...");
        try {
            if (!isSocketValid()) throw new Exception("无效Socket连接");
            socket.sendUrgentData(0xFF);
            AppRoot.info("Wifi：WifiClient：心跳验证(旧版),成功...");
            return true;
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：心跳验证(旧版),异常...", e);
            try {
                AppRoot.info("Wifi：WifiClient：心跳验证(旧版),重新建立连接,准备...");
                if (socket == null) throw new Exception("Socket为空");
                // Address and port are read before release(), because release() nulls the socket.
                String address = socket.getInetAddress().getHostAddress();
                int port = socket.getPort();
                release();

                socket = new Socket();
                socket.connect(new InetSocketAddress(address, port), 5000);
                AppRoot.info("Wifi：WifiClient：心跳验证(旧版),重新建立连接,成功...");
                return true;
            } catch (Exception ex) {
                AppRoot.error("Wifi：WifiClient：心跳验证(旧版),重新建立连接,异常...", ex);
                releaseAndCloseHotspot();
            }
        }
        return false;
    }

    /**
     * The heartbeat runs first: it keeps a working socket, reconnects or releases a broken one, so
     * the null check decides whether a full setup is needed.
     */
    public void init() throws Exception {
        heart();
        if (cancelOnInit) throw new BlueException(BlueException.CODE_CANCEL, "连接取消");
        if (socket != null) return;
        if (WifiClientManager.getInstance().getSyncWay() == SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT) {
            // Hotspot state is cleared before the device-hotspot setup so it starts from no
            // hotspot.
            releaseAndCloseHotspot();
            //硬件开启热点,手机连接硬件热点
            initWifiClientByHotSpot();
        } else if (WifiClientManager.getInstance().getSyncWay() == SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P) {
            initWifiClientByWifiP2p();
        } else {
            //手机开启热点,硬件连接手机热点
            initWifiClientByHatAp();
        }
    }

    /**
     * socket.isConnected() stays true after the peer closes, so a heartbeat is also needed to
     * prove the link is live.
     */
    public boolean isConnected() {
        return isSocketValid() && heart();
    }

    protected boolean isSocketValid() {
        return socket != null && socket.isConnected();
    }

    /**
     * "OK" strings are acknowledgements and are skipped by reading again; a value of another type
     * gives null rather than an error.
     */
    public <T> T readObject(Class<T> tClass) throws Exception {
        T res = null;
        try {
            if (getInputStream() == null) throw new Exception("输入流为空");
            Object tmp = getInputStream().readObject();
            if (tmp != null && tmp instanceof String && tmp.equals("OK")) {
                return readObject(tClass);
            }
            AppRoot.info("Wifi：WifiClient：读取信息：" + tmp);
            res = tClass.isInstance(tmp) ? tClass.cast(tmp) : null;
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：读取信息(首次)异常,清除连接后准备重试...", e);
            // Only an error message containing "closed" triggers init() and one more read; that
            // second read does not skip "OK", and other errors become a generic failure.
            if (LbStrUtil.toValidStr(e.getMessage()).contains("closed")) {
                init();
                if (getInputStream() == null) throw new Exception("输入流为空");
                Object tmp = getInputStream().readObject();
                AppRoot.info("Wifi：WifiClient：读取信息：" + tmp);
                res = tClass.isInstance(tmp) ? tClass.cast(tmp) : null;
            } else {
                throw new Exception("WiFi连接失败");
            }
        }
        return res;
    }

    /**
     * Each close has its own try so one failure does not keep the rest open, and the fields are
     * nulled in finally so the stream getters rebuild on the next socket.
     */
    public void release() {
        AppRoot.info("Wifi：WifiClient：资源释放...");
        try {
            if (inputStream != null) inputStream.close();
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：输入流释放异常...", e);
        } finally {
            inputStream = null;
        }
        try {
            if (outputStream != null) outputStream.close();
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：输出流释放异常...", e);
        } finally {
            outputStream = null;
        }
        try {
            if (socket != null) socket.close();
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：Socket释放异常...", e);
        } finally {
            socket = null;
        }

    }

    public void releaseAndCloseHotspot() {
        AppRoot.debug("Wifi：WifiClient：清理热点信息...");
        release();
        WifiClientManager.getInstance().setOpenAp(false);
        WifiApManager.getInstance().clearHotspot();
    }

    /**
     * Old streams are bound to the previous socket, so they are released before the new socket is
     * stored.
     */
    public void setSocket(Socket socket) {
        release();
        this.socket = socket;
    }


    /**
     * Sends the file bytes inside the command object and reads no reply.
     */
    public void syncApkFile(String fileType, String fileName) throws Exception {//同步文件内容
        ExecDTO cmd = ExecConstants.to(ExecConstants.SYNC_APK);
        cmd.setData(fileType);
        cmd.setFile(AL_FileUtil.toDataBytes(fileName));
        setExeCMD(cmd);
    }

    /**
     * Sends the log request, then reads one FileDTO and writes it to the public download path
     * built from logFilePath; a null reply writes nothing.
     */
    public void syncLogFileZip(String logFilePath) throws Exception {//日志
        ExecDTO cmd = ExecConstants.to(ExecConstants.SYNC_LOG_ZIP);
        setExeCMD(cmd);
        FileDTO fileDTO = readObject(FileDTO.class);
        if (fileDTO != null && fileDTO.getFileName() != null) {
            String targetFile = AL_FileUtil.getDownPublicFile(logFilePath, true);
            AL_FileUtil.toFile(fileDTO.getDatas(), targetFile);
            fileDTO.setDatas(null);
        }
    }

    /**
     * The patrol log id is both the log id and the command data, so the device returns every video
     * of that log.
     */
    public void syncVideoAllFile(String patrolLogId, String syncPath, LbBreakCallBack cancelCallBack, ResultCallback callBack) throws Exception {
        syncVideoFile(patrolLogId, patrolLogId, ExecConstants.SYNC_VIDEO_BY_CHECK_LOG_ID, syncPath, cancelCallBack, callBack);
    }

    public synchronized void syncVideoFile(String patrolLogId, String videoId, String syncPath, LbBreakCallBack cancelCallBack, ResultCallback callBack) throws Exception {
        syncVideoFile(patrolLogId, videoId, ExecConstants.SYNC_VIDEO_BY_UUID, syncPath, cancelCallBack, callBack);
    }

    /**
     * reset() after flush clears the stream's table of sent objects, so a later command object is
     * written in full and not as a back-reference.
     */
    public void writeObject(Object msg) throws Exception {
        if (msg == null) throw new Exception("待推送的内容为空");
        try {
            if (getOutputStream() == null) throw new Exception("输出流为空");
            getOutputStream().writeObject(msg);
            AppRoot.info("Wifi：WifiClient：推送信息：" + msg);
            getOutputStream().flush();
            getOutputStream().reset();
        } catch (Exception e) {
            AppRoot.error("Wifi：WifiClient：推送信息(首次)异常,清除连接后准备重试...", e);
            // As in readObject, only an error with "closed" in its message rebuilds the connection
            // and writes once more.
            if (LbStrUtil.toValidStr(e.getMessage()).contains("closed")) {
                init();
                if (getOutputStream() == null) throw new Exception("输出流为空");
                getOutputStream().writeObject(msg);
                getOutputStream().flush();
                getOutputStream().reset();
            } else {
                throw new Exception("WiFi连接失败");
            }
        }
    }

    /**
     * Protocol: one command, then a first FileDTO whose total gives the file count; the rest
     * arrive as further FileDTOs, and the callback gets (path, number, total).
     */
    public synchronized void syncVideoFile(String checkLogId, String videoId, int cmdCode, String syncPath, LbBreakCallBack cancelCallBack, ResultCallback callBack) throws Exception {
        if (LbStrUtil.isBlank(syncPath)) throw new Exception("视频同步保存路径无效");
        AppRoot.info(String.format("Wifi：WifiClient：录像同步...(checkLogId =%s,uuid=%s,syncDirPath=%s)", checkLogId, videoId, syncPath));
        // Checked before the command is sent, so a cancel at this point sends nothing.
        if (cancelCallBack != null && cancelCallBack.needBreak(null)) return;
        ExecDTO cmd = ExecConstants.to(cmdCode);
        cmd.setData(videoId);
        setExeCMD(cmd);
        FileDTO fileDTO = readObject(FileDTO.class);
        if (fileDTO == null) {
            if (callBack != null) callBack.onResult("", 0, 0);
            return;
        }
        int total = fileDTO.getTotal();
        //总数量不大于0时只保存当前文件,不执行后续读取
        if (total <= 0) {
            String filePath = "";
            if (fileDTO.getFileName() != null) {
                filePath = saveVideoFile(syncPath, fileDTO);
            }
            if (LbStrUtil.isNotBlank(filePath)) {
                if (callBack != null) callBack.onResult(filePath, 1, 1);
            } else {
                if (callBack != null) callBack.onResult("", 0, 0);
            }
            return;
        }
        if (fileDTO.getFileName() != null) {
            String filePath = saveVideoFile(syncPath, fileDTO);
            if (callBack != null) callBack.onResult(filePath, 1, total);
        }
        // If the first DTO's current equals its total nothing more is read; otherwise total 3
        // reads two more, reported as 2/3 and 3/3.
        if (fileDTO.getTotal() != fileDTO.getCurrent()) {
            for (int index = 1; index < total; index++) {
                if (cancelCallBack != null && cancelCallBack.needBreak(null)) return;
                FileDTO item = readObject(FileDTO.class);
                // An item with no name is skipped but still takes up its index, so the numbers
                // keep matching the device's order.
                if (item == null || LbStrUtil.isBlank(item.getFileName())) continue;
                String filePath = saveVideoFile(syncPath, item);
                if (callBack != null) callBack.onResult(filePath, index + 1, total);
            }
        }
    }
}
