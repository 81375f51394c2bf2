/*
 * Binds the base device view to a pit client chosen by MAC address, so each instance follows the
 * client for its own MAC, which is looked up in BlueClientManager on each call.
 */
package com.project.bmp_z_comm.pojo.videoDevice;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class VideoDevicePojoPit extends VideoDevicePojoBase{

    private String mMacAddress;

    public VideoDevicePojoPit(String macAddress) {
        this.mMacAddress = macAddress;
    }

    @Override
    public BlueClientComm getBlueClient() {
        // A blank MAC yields no client, so the configuration-based checks in the base class read
        // as false and the device name falls back to its placeholder.
        if(LbStrUtil.isBlank(mMacAddress)){
            return null;
        }
        return BlueClientManager.getInstance().getPitClientByMacAddress(mMacAddress);
    }

    @Override
    public String getVideoDeviceType() {
        String result = isLastValidBlueConfigValid() ? LbStrUtil.toValidStr(getBlueClient().lastValidBlueConfig.getVideoDeviceType()) : "";
        if(!LbStrUtil.isNotBlank(result)){
            // default type of a pit device
            result = "20";
        }
        return result;
    }

    @Override
    public void releaseBlueClient() {
        // With a blank MAC no client was ever looked up, so there is nothing to release.
        if(LbStrUtil.isBlank(mMacAddress)){
            return;
        }
        BlueClientManager.getInstance().releasePitClientByMacAddress(mMacAddress);
    }
}
