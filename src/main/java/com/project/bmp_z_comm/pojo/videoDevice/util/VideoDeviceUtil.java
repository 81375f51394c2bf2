/*
 * Builds the start and stop recording configurations sent to a video device and answers type and
 * state questions about video devices. A recording is keyed either by a check plan id or by a
 * caller-supplied mtId string, and an empty-id config is returned instead of null when that key is
 * missing. The start config gathers a value from LbStrUtil.uuid(), the device code, the current
 * user id, a quality derived from the plan, and a registration-code overlay that only hat devices
 * get. The stop config pairs the key with the UUID from the device's last valid blue config. The
 * collection checks return true at the first device that reports the state.
 */
package com.project.bmp_z_comm.pojo.videoDevice.util;

import cloud.syrovan.iot.hat.config.VideoOffConfig;
import cloud.syrovan.iot.hat.config.VideoOnConfig;

import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoHat;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoPit;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.Collection;

public class VideoDeviceUtil {

    /**
     * The 1080P flag is tested first, so it wins when both limits are set; a null plan or a plan
     * with neither flag falls through to VQ_480P.
     */
    public static final int getVideoRecordQuality(AL_CheckPlanPojo checkPlanPojo){
        if(checkPlanPojo == null){
            return VhUtil.VQ_480P;
        }

        if(checkPlanPojo.isVideoLimit1080P()){
            return VhUtil.VQ_1080P;
        }else if(checkPlanPojo.isVideoLimit720P()){
            return VhUtil.VQ_720P;
        }

        return VhUtil.VQ_480P;
    }

    /**
     * A null plan or a plan id of zero or below yields VideoOffConfig("", ""). For plan id 42 with
     * a blue UUID, the result is VideoOffConfig("42", that UUID).
     */
    public static final VideoOffConfig initVideoOffConfig(VideoDevicePojoBase devicePojoBase, AL_CheckPlanPojo checkPlanPojo){
        if(checkPlanPojo == null || checkPlanPojo.getCheckPlanId() <= 0L){
            return new VideoOffConfig("", "");
        }
        String blueUUID = "";
        // Each link of the chain is checked, so a device with no blue client or no valid config
        // still gets a config with an empty UUID.
        if(devicePojoBase != null && devicePojoBase.getBlueClient() != null && devicePojoBase.getBlueClient().lastValidBlueConfig != null){
            blueUUID = LbStrUtil.toValidStr(devicePojoBase.getBlueClient().lastValidBlueConfig.getUuid());
        }

        return new VideoOffConfig("" + checkPlanPojo.getCheckPlanId(), blueUUID);
    }

    /**
     * Same as initVideoOffConfig, but the key is the mtId string as given; a blank mtId gives the
     * empty config.
     */
    public static final VideoOffConfig initVideoOffConfigMt(VideoDevicePojoBase devicePojoBase, String mtId){
        if(LbStrUtil.isBlank(mtId)){
            return new VideoOffConfig("", "");
        }
        String blueUUID = "";
        if(devicePojoBase != null && devicePojoBase.getBlueClient() != null && devicePojoBase.getBlueClient().lastValidBlueConfig != null){
            blueUUID = LbStrUtil.toValidStr(devicePojoBase.getBlueClient().lastValidBlueConfig.getUuid());
        }

        return new VideoOffConfig(mtId, blueUUID);
    }

    public static final VideoOnConfig initVideoOnConfig(VideoDevicePojoBase devicePojoBase, AL_CheckPlanPojo checkPlanPojo, AL_DeviceBasePojo deviceBasePojo){
        if(checkPlanPojo == null || checkPlanPojo.getCheckPlanId() <= 0L){
            return new VideoOnConfig("", "");
        }
        // The second constructor argument comes from LbStrUtil.uuid() on each call, so two starts
        // for the same plan get separate values.
        VideoOnConfig ret = new VideoOnConfig("" + checkPlanPojo.getCheckPlanId(), LbStrUtil.uuid());
        ret.setDeviceCode(deviceBasePojo != null ? LbStrUtil.toValidStr(deviceBasePojo.getDeviceCode()) : "");
        ret.setUserId(AL_UserUtil.getInstance().getUserId());
        ret.setRecordQuality(getVideoRecordQuality(checkPlanPojo));
        // The plan's show flag and the registration code are passed only when the video device is
        // a hat and the entity is an AL_DevicePojo, which is the type that holds
        // getDeviceRegCode(); every other case hides the overlay.
        if(isHat(devicePojoBase) && deviceBasePojo != null && deviceBasePojo instanceof AL_DevicePojo){
            ret.setShowDeviceRegCode(checkPlanPojo.isVideoShowDeviceRegCode(), LbStrUtil.toValidStr(((AL_DevicePojo)deviceBasePojo).getDeviceRegCode()));
        }else{
            ret.setShowDeviceRegCode(false, "");
        }

        return ret;
    }

    public static final VideoOnConfig initVideoOnConfigMt(VideoDevicePojoBase devicePojoBase, String mtId){
        if(LbStrUtil.isBlank(mtId)){
            return new VideoOnConfig("", "");
        }
        // Without a plan, the device code is blank, the quality is whatever
        // getVideoRecordQuality(null) gives (VQ_480P), and the overlay is hidden.
        VideoOnConfig ret = new VideoOnConfig(mtId, LbStrUtil.uuid());
        ret.setDeviceCode("");
        ret.setUserId(AL_UserUtil.getInstance().getUserId());
        ret.setRecordQuality(getVideoRecordQuality(null));
        ret.setShowDeviceRegCode(false, "");

        return ret;
    }

    /**
     * A null device is not a hat.
     */
    public static final boolean isHat(VideoDevicePojoBase pojoBase){
        if(pojoBase == null){
            return false;
        }
        return pojoBase instanceof VideoDevicePojoHat;
    }

    /**
     * A null device is not a pit.
     */
    public static final boolean isPit(VideoDevicePojoBase pojoBase){
        if(pojoBase == null){
            return false;
        }else{
            return pojoBase instanceof VideoDevicePojoPit;
        }
    }

    /**
     * Null elements are skipped, but the collection itself must be non-null, since the for-each
     * throws NullPointerException on null. A device counts as recording if either its own flag or
     * HatSpUtil's stored state for its bound check log id says so.
     */
    public static final boolean isRecordIngCurTask(Collection<VideoDevicePojoBase> collection){
        for(VideoDevicePojoBase cur: collection){
            if(cur == null){
                continue;
            }
            if(isRecordIngCurTask(cur)) {
                return true;
            }
            // 同时检查HatSpUtil中记录的录像状态
            if(HatSpUtil.isCurTaskRecording(cur.getCheckLogIdBind())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike the recording check, only the device's own sync flag is consulted.
     */
    public static final boolean isSyncIngCurTask(Collection<VideoDevicePojoBase> collection){
        for(VideoDevicePojoBase cur: collection){
            if(cur == null){
                continue;
            }
            if(isSyncIngCurTask(cur)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null device reports not syncing.
     */
    public static final boolean isSyncIngCurTask(VideoDevicePojoBase pojoBase){
        if(pojoBase == null){
            return false;
        }else{
            return pojoBase.isSyncIngCurTask();
        }
    }

    /**
     * A null device reports not recording.
     */
    public static final boolean isRecordIngCurTask(VideoDevicePojoBase pojoBase){
        if(pojoBase == null){
            return false;
        }else{
            return pojoBase.isRecordIngCurTask();
        }
    }

}
