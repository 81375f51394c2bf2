/*
 * A foreground service whose own thread binds a server socket on PORT and hands each accepted
 * connection to the Wi-Fi client manager. onDestroy closes the server socket, which ends the
 * blocking accept and so the thread; the volatile fields are shared between the main thread and
 * that thread.
 */
package cloud.syrovan.iot.hat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.hat.wifi.WifiDirectManager;

import com.project.bmp_z_comm.clientWifi.WifiClientManager;

import lib.log.core.AppRoot;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Wi-Fi Direct receiving side of the phone (the group owner): a foreground service that listens
 * on PORT; the device, told the phone's P2P name and address over Bluetooth, connects to it and
 * the accepted socket becomes the Wi-Fi client's socket. WifiDirectManager.serviceStarted is true
 * while it listens.
 */
public class WifiP2pReceiveService extends Service {
    /**
     * 设备连接手机(Wifi直连)的端口
     */
    public static final int PORT = 40001;
    /**
     * Id of the foreground notification and the channel it is posted on from Android 8.0 up.
     */
    private static final int notificationId = 222;
    private static final String channelId = "wifiP2pReceive";
    /**
     * Set by the accept thread once bound and read by onDestroy to close it; destroyed covers
     * onDestroy running before the socket is set.
     */
    private volatile ServerSocket serverSocket;
    private volatile boolean destroyed;

    @Override
    public void onCreate() {
        super.onCreate();
        Notification.Builder builder;
        // Notification channels exist from API 26 on, and a notification posted there must name
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(channelId, "Wifi直连", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }
        //开启前台服务
        startForeground(notificationId, builder.setContentTitle("Wifi直连").setContentText("Wifi直连")
                .setSmallIcon(android.R.drawable.stat_sys_download).build());
        Thread acceptThread = new Thread(this::acceptConnections, "WifiP2pReceive");
        // Daemon, so a thread blocked in accept does not hold up JVM shutdown.
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    private void acceptConnections() {
        ServerSocket server = null;
        try {
            server = new ServerSocket();
            // Set before bind so a restarted service can bind the port while an earlier connection
            // on it is still in TIME_WAIT.
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
            serverSocket = server;
            // If onDestroy ran before the socket was published, close it here; the loop then does
            // not run and the finally block clears the started flag.
            if (destroyed) {
                server.close();
            }
            WifiDirectManager.getInstance().serviceStarted = true;
            AppRoot.logInfo("Wifi：WifiP2pReceiveService：等待设备连接...端口" + PORT);
            while (!server.isClosed()) {
                // Blocks until a device connects; closing the socket from onDestroy makes this
                // throw, ending the loop through the catch.
                Socket socket = server.accept();
                AppRoot.logInfo("Wifi：WifiP2pReceiveService：设备已连接..." + socket.getInetAddress());
                WifiClientManager.getInstance().changeWifiSocket(socket);
            }
        } catch (Exception e) {
            AppRoot.logError("Wifi：WifiP2pReceiveService：监听结束...", e);
        } finally {
            WifiDirectManager.getInstance().serviceStarted = false;
            if (server != null) {
                try {
                    server.close();
                } catch (Exception e) {
                    AppRoot.logError("Wifi：WifiP2pReceiveService：ServerSocket释放异常...", e);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before closing so an accept thread that has not yet published its socket closes it
        // itself.
        destroyed = true;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (Exception e) {
            AppRoot.logError("Wifi：WifiP2pReceiveService：ServerSocket释放异常...", e);
        }
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
