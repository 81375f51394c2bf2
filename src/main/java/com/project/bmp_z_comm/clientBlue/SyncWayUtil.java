/*
 * Maps four integer sync-way codes, compared by equality, to a user-facing loading message and a
 * way name.
 */
package com.project.bmp_z_comm.clientBlue;

/**
 * description: 同步方式util
 *
 */
public class SyncWayUtil {


    //同步方式-文件上传
    //蓝牙链路
    public static final int FILE_SYNC_WAY_BLUE = 701000;
    //Wifi Direct直连
    public static final int FILE_SYNC_WAY_WIFI_P2P = 701001;
    //使用帽子热点
    public static final int FILE_SYNC_WAY_WIFI_HAT = 701002;
    //使用手机热点
    public static final int FILE_SYNC_WAY_WIFI_PHONE = 701003;


    /**
     * 根据同步方式 来得到同步中的提示信息msg
     *
     */
    public static final String getSyncLoadingMsg(int sync){
        if(sync == FILE_SYNC_WAY_BLUE){
            return "正在同步帽子程序(蓝牙),大约需2~3min左右\n请等待(最长4min)";
        }
        if(sync == FILE_SYNC_WAY_WIFI_P2P){
            return "正在同步帽子程序(Wifi直连),大约需20s左右\n请等待(最长2min)";
        }
        if(sync == FILE_SYNC_WAY_WIFI_HAT){
            return "正在同步帽子程序(使用帽子热点),大约需40s左右\n请等待(最长2min)";
        }
        if(sync == FILE_SYNC_WAY_WIFI_PHONE){
            return "正在同步帽子程序(使用手机热点),大约需40s左右\n请等待(最长2min)";
        }
        // An unknown code gives an empty message.
        return "";
    }


    /**
     * 根据同步方式 来得到同步方式名称
     *
     */
    public static final String getSyncWayName(int sync){
        if(sync == FILE_SYNC_WAY_BLUE){
            return "蓝牙";
        }
        if(sync == FILE_SYNC_WAY_WIFI_P2P){
            return "Wifi直连";
        }
        if(sync == FILE_SYNC_WAY_WIFI_HAT){
            return "使用帽子热点";
        }
        if(sync == FILE_SYNC_WAY_WIFI_PHONE){
            return "使用手机热点";
        }

        // An unknown code falls back to the Wifi Direct name. So code 0 gives an empty message
        // from getSyncLoadingMsg but "Wifi直连" from this method.
        return "Wifi直连";
    }

}
