/*
 * Describes a camera device for display by reading the last valid configuration from a Bluetooth
 * client that each subclass supplies through getBlueClient. Status checks first call
 * isLastValidBlueConfigValid, so a missing client or configuration reads as off or idle instead of
 * failing. Recording is matched to the current task by comparing the recording check-log id with
 * the id bound through setCheckLogIdBind. Syncing is judged through the Wi-Fi client manager and
 * the two video sync managers.
 */
package com.project.bmp_z_comm.pojo.videoDevice;

import app.hat.device.HatDeviceUtil;

import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

public abstract class VideoDevicePojoBase implements Serializable {

    private boolean mChoose = false;
    private String mCheckLogId = "";

    /**
     * Gives the running recording's check-log id as a decimal string, e.g. a Long 1024 becomes
     * "1024"; it is empty when not recording or when the configuration carries no id. isRecordIng
     * has already confirmed that the client and configuration exist.
     */
    private String getCheckLogIdRecordIng() {
        if(!isRecordIng()){
            return "";
        }
        String result = "";
        if(getBlueClient().lastValidBlueConfig.getCheckLogId() != null){
            result = "" + getBlueClient().lastValidBlueConfig.getCheckLogId().longValue();
        }
        return result;
    }

    public abstract BlueClientComm getBlueClient();

    public String getCheckLogIdBind() {
        return mCheckLogId;
    }

    public String getDeviceName() {
        if (getBlueClient() != null && LbStrUtil.isNotBlank(getBlueClient().getDeviceName())) {
            return getBlueClient().getDeviceName();
        }
        return "摄像头(未知)";
    }

    public String getMacAddress() {
        if (getBlueClient() != null && LbStrUtil.isNotBlank(getBlueClient().getMacAddress())) {
            return getBlueClient().getMacAddress();
        }
        return "";
    }

    /**
     * Checks run in order: not recording gives empty; recording without a known id gives the
     * unknown-video tip; an id differing from the bound one gives the other-video tip; otherwise
     * the tip shows the configuration's start time as HH:mm:ss.
     */
    public String getRecordTip() {
        if(!isRecordIng()){
            return "";
        }
        if(LbStrUtil.isBlank(getCheckLogIdRecordIng())){
            return "正在录制其他视频(未知)...";
        }
        if(isRecordCheckLogIdConflict()){
            return "正在录制其他视频...";
        }
        return String.format("%s 开始",
                BL_DateUtil.formatDateTime(getBlueClient().lastValidBlueConfig.getStartTime(),"HH:mm:ss"));
    }

    public abstract String getVideoDeviceType();

    /**
     * True for devices VideoDeviceUtil.isPit accepts, or for any device that isZfy recognizes from
     * its configuration.
     */
    public boolean canUploadRemote(){
        return VideoDeviceUtil.isPit(this) || isZfy();
    }

    public boolean isChoose() {
        return mChoose;
    }

    public boolean isLaserOn() {
        return isLastValidBlueConfigValid() && getBlueClient().lastValidBlueConfig.isJiGuangOn();
    }

    protected boolean isLastValidBlueConfigValid() {
        return getBlueClient() != null && getBlueClient().lastValidBlueConfig != null;
    }

    public boolean isLedOn() {
        return isLastValidBlueConfigValid() && getBlueClient().lastValidBlueConfig.isLedOn();
    }

    /**
     * A conflict needs both ids non-blank and different, e.g. recording "12" while "34" is bound;
     * a blank id on either side never conflicts, so isRecordIngCurTask counts such a recording as
     * the current task.
     */
    public boolean isRecordCheckLogIdConflict(){
        return LbStrUtil.isNotBlank(getCheckLogIdRecordIng()) && LbStrUtil.isNotBlank(getCheckLogIdBind()) &&
                !getCheckLogIdRecordIng().equals(getCheckLogIdBind());
    }

    public boolean isRecordIng() {
        return isLastValidBlueConfigValid() && getBlueClient().lastValidBlueConfig.getIsRecording();
    }

    public boolean isRecordIngCurTask(){
        return isRecordIng() && !isRecordCheckLogIdConflict();
    }



    /**
     * Only the device whose MAC matches the Wi-Fi client manager's Bluetooth MAC can be syncing;
     * for that device, either VideoSyncManager or VideoSyncUploadManager being busy counts.
     */
    public boolean isSyncIng(){
        if(LbStrUtil.isBlank(getMacAddress())){
            return false;
        }
        if(!getMacAddress().equals(WifiClientManager.getInstance().getBlueMacAddress())){
            return false;
        }
        if(VideoSyncManager.getInstance().isWorkIng()){
            return true;
        }
        if(VideoSyncUploadManager.getInstance().isWorkIng()){
            return true;
        }
        return false;
    }


    /**
     * Narrows isSyncIng to work for the bound check-log id by asking the same two managers per
     * task.
     */
    public boolean isSyncIngCurTask(){
        if(!isSyncIng()){
            return false;
        }
        if(VideoSyncManager.getInstance().isTaskWorkIng(getCheckLogIdBind())){
            return true;
        }
        if(VideoSyncUploadManager.getInstance().isTaskWorkIng(getCheckLogIdBind())){
            return true;
        }
        return false;
    }

    public boolean isUploadingRemote() {
        return isLastValidBlueConfigValid() && getBlueClient().lastValidBlueConfig.isUploadIng();
    }

    public boolean isZfy(){
        return isLastValidBlueConfigValid() && HatDeviceUtil.isZ2(getBlueClient().lastValidBlueConfig);
    }


    public boolean isZw(){
        return isLastValidBlueConfigValid() && HatDeviceUtil.isAlpsK61(getBlueClient().lastValidBlueConfig);
    }

    public boolean isZzx(){
        return isLastValidBlueConfigValid() && HatDeviceUtil.isSpecialDevice(getBlueClient().lastValidBlueConfig);
    }

    public abstract void releaseBlueClient();

    public void setCheckLogIdBind(String mCheckLogId) {
        this.mCheckLogId = mCheckLogId;
    }

    public void setChoose(boolean mChoose) {
        this.mChoose = mChoose;
    }

    public boolean showLaser(){
        return isZzx();
    }



}
