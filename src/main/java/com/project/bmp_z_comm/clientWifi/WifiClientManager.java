/*
 * Process-wide holder for one WifiClient bound to one Bluetooth MAC address, plus the chosen sync
 * way and an AP-open flag. changeClient binds the first address it sees, then rejects any
 * different address unless force is set. With force, it releases the old client and stops video
 * sync tasks before rebinding. The client is created lazily, and init runs on every changeClient
 * call. Any failure drops the client and surfaces as a BlueException. clear undoes all of this,
 * including the binding.
 */
package com.project.bmp_z_comm.clientWifi;

import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.client.WifiClient;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.io.Serializable;
import java.net.Socket;

public class WifiClientManager implements Serializable {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile WifiClientManager instance = null;
    /**
     * 绑定的蓝牙设备地址
     */
    private String blueMacAddress;
    /**
     * 同步方式（默认同步方式）
     */
    private int syncWay = SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P;
    /**
     * 是否已开启Ap（true已开启，false未开启）
     */
    private boolean isOpenAp = false;
    /**
     * WifiClient对象
     */
    private WifiClient mWifiClient;

    /**
     * 构造方法
     */
    private WifiClientManager() {
    }

    /**
     * 获取当前类的单例
     */
    public static final WifiClientManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (WifiClientManager.class) {
                if (instance == null) {
                    instance = new WifiClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * 实例化客户端类
     */
    public WifiClient changeClient(final String macAddress, final Integer syncWay, final boolean force) throws BlueException {
        //有效性验证
        if (LbStrUtil.isBlank(macAddress)) {
            throw new BlueException("传入的蓝牙连接对象为空");
        }
        //----------------------------------//
        // 特殊请求   开始
        //----------------------------------//
        //首次启动赋值
        if (LbStrUtil.isBlank(blueMacAddress)) {
            blueMacAddress = macAddress;
        }
        //提示连接对象冲突
        if (isBlueConflict(macAddress)) {
            if (force) {
                //释放客户端
                releaseWifiClient();
                //停止数据同步
                clearSyncTask();
                //绑定新设备
                blueMacAddress = macAddress;
            } else {
                //设备冲突
                throw new BlueException(BlueException.CODE_BLUE_DIFF, "Wifi绑定的设备已更换");
            }
        }
        //----------------------------------//
        // 特殊请求   结束
        //----------------------------------//
        try {
            //实例化类
            if (mWifiClient == null) {
                mWifiClient = new WifiClient(macAddress);
            }
            //优先使用特殊指定
            if (syncWay != null) {
                this.syncWay = syncWay;
            } else {
                //尝试从蓝牙配置获取
                if (mWifiClient.getBlueClient() != null) {
                    this.syncWay = mWifiClient.getBlueClient().getSyncWay();
                }
            }
            //初始化
            mWifiClient.init();
            //返回数据
            return mWifiClient;
        } catch (Exception e) {
            // Dropping the client on any failure means the next call builds and initialises a
            // fresh one, while blueMacAddress keeps its binding.
            mWifiClient = null;
            //判断异常类型
            if (e instanceof BlueException) {
                throw (BlueException) e;
            }
            throw new BlueException(e);
        }
    }

    /**
     * 更改socket
     */
    public void changeWifiSocket(final Socket socket) {
        //有效性判断
        if (mWifiClient == null || socket == null) {
            return;
        }
        //更改数据
        mWifiClient.setSocket(socket);
    }

    public void clear() {
        //释放客户端
        releaseWifiClient();
        //停止数据同步
        clearSyncTask();
        //重置参数
        blueMacAddress = "";
    }

    /**
     * 停止数据同步
     */
    public void clearSyncTask() {
        //停止上传同步及关联任务
        VideoSyncUploadManager.getInstance().clearAllInfo();
        //停止其他类型同步及关联任务
        VideoSyncManager.getInstance().clearAllInfo();
    }

    /**
     * 获取蓝牙客户端
     */
    public BlueClientComm getBlueClient() {
        return mWifiClient == null ? null : mWifiClient.getBlueClient();
    }

    public String getBlueMacAddress() {
        return LbStrUtil.toValidStr(blueMacAddress);
    }

    public int getSyncWay() {
        return syncWay;
    }

    /**
     * 判断[蓝牙由于跟连接蓝牙设备冲突]
     */
    public boolean isBlueConflict(final String macAddress) {
        //空值验证
        if (LbStrUtil.isBlank(blueMacAddress)) {
            return false;
        }
        //判断冲突
        return !blueMacAddress.equals(macAddress);
    }

    public boolean isOpenAp() {
        return isOpenAp;
    }

    /**
     * 释放[Wifi客户端类]<br>
     */
    public void releaseWifiClient() {
        try {
            //结束数据同步(清除数据)
            if (mWifiClient != null) {
                mWifiClient.clear();
            }
        } catch (Exception e) {
            AppRoot.logError("Wifi：WifiClientManager：WifiClient释放异常...", e);
        } finally {
            // The reference is dropped in finally, so even if clear throws, the manager ends up
            // with no client and the error is only logged.
            mWifiClient = null;
        }
    }

    public void setOpenAp(boolean openAp) {
        isOpenAp = openAp;
    }

    /**
     * 更改同步方式
     */
    public void setSyncWay(int syncWay) {
        this.syncWay = syncWay;
    }
}
