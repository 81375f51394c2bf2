/*
 * Binds the base device view to the single hat client held by BlueClientManager, which is looked
 * up again on each call and not cached.
 */
package com.project.bmp_z_comm.pojo.videoDevice;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class VideoDevicePojoHat extends VideoDevicePojoBase {

    @Override
    public BlueClientComm getBlueClient() {
        return BlueClientManager.getInstance().getHatClient();
    }

    @Override
    public String getVideoDeviceType() {
        // The type comes from the last valid configuration; a missing configuration or a blank
        // value falls back to the default below.
        String result = isLastValidBlueConfigValid() ? LbStrUtil.toValidStr(getBlueClient().lastValidBlueConfig.getVideoDeviceType()) : "";
        if(!LbStrUtil.isNotBlank(result)){
            // default type of a hat device
            result = "10";
        }
        return result;
    }

    @Override
    public void releaseBlueClient() {
        BlueClientManager.getInstance().releaseHatClient();
    }
}
