package com.project.bmp_maintain.display;

import android.support.v7.app.AppCompatActivity;

import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoHat;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * The type Video record helper.
 */
public class VideoRecordHelper {

    /**
     * Create video record pojo.
     *
     * @param videoId         the video id
     * @param devicePojo      视频设备
     * @param videoBusinessId 业务ID
     * @return the la video record pojo
     */
    public static final LaVideoRecordPojo createVideoRecord(String videoId,
                                                            VideoDevicePojoBase devicePojo,
                                                            String videoBusinessId) {

        // The type is set after the shared initialiser, so it overrides any type that initialiser
        // assigned.
        LaVideoRecordPojo videoRecord = CheckTaskUtil.initCheckVideoRecord(videoId, devicePojo, videoBusinessId);
        videoRecord.setVideoType("2");

        return videoRecord;
    }

    /**
     * Create hat binding video device pojo.
     *
     * @param videoBusinessId the video business id
     * @return the video device pojo hat
     */
    public static final VideoDevicePojoHat createHatBinding(String videoBusinessId) {
        // The hat carries only the binding id. All other fields keep their defaults.
        VideoDevicePojoHat hat = new VideoDevicePojoHat();
        hat.setCheckLogIdBind(videoBusinessId);
        return hat;
    }

    /**
     * Is local video not uploaded boolean.
     *
     * @param businessId the business id
     * @return the boolean
     */
    public static final boolean isLocalVideoNotUploaded(String businessId) {
        return CheckTaskHelpUtil.isVideoLocalNotUpload(businessId);
    }

    /**
     * Whether no video records exist for the business id.
     *
     * @param businessId the business id
     * @return the boolean
     */
    public static final boolean hasNoVideoRecords(String businessId) {
        // A blank id returns false without querying, so callers cannot read a blank id as having
        // no records.
        if (LbStrUtil.isBlank(businessId)) {
            return false;
        }
        List<LaVideoRecordPojo> list = LaVideoRecordUtil.getInstance().getVideoRecordListAll(businessId);
        // A null result and an empty list both count as having no records.
        return null == list || list.isEmpty();
    }

    /**
     * Is video record not uploaded boolean.
     *
     * @param businessId the business id
     * @return the boolean
     */
    public static final boolean isVideoRecordNotUploaded(String businessId) {
        return CheckTaskHelpUtil.isVideoRecordNotUpload(businessId);
    }

    /**
     * Save video upload.
     *
     * @param upload          the upload
     * @param sucAction       the suc action
     * @param failureConsumer the failure consumer
     */
    public static final void saveVideoUpload(AppCompatActivity act, LaVideoUploadPojo upload, LbConsumer sucAction, LbConsumer<Throwable> failureConsumer) {
        // The activity and both callbacks are passed through unchanged. Success and failure
        // reporting depend entirely on the delegate.
        CheckTaskHelpUtil.saveCheckVideoUpload(act, upload, sucAction, failureConsumer);
    }
}
