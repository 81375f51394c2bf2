/*
 * Pairs a video handling record with its check plan and exposes the handling record's check log id
 * as the IValueData value. getCheckLogId returns "" when no handling record is set, and getValue
 * passes that result through toValidStr again.
 */
package com.project.zz_applibrary.pojo.video;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_baselibrary.common.itfc.IValueData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 视频处理任务的处理者
 */

public class VideoTaskHandlerPojo implements IValueData {

    private AL_CheckPlanPojo checkPlan = null;

    private LaVideoHandlePojo videoHandlePojo = null;

    public String getCheckLogId() {
        return getVideoHandlePojo() != null ? LbStrUtil.toValidStr(getVideoHandlePojo().getCheckLogId()) : "";
    }

    public AL_CheckPlanPojo getCheckPlan() {
        return checkPlan;
    }

    @Override
    public String getValue() {
        return LbStrUtil.toValidStr(getCheckLogId());
    }

    public LaVideoHandlePojo getVideoHandlePojo() {
        return videoHandlePojo;
    }

    public void setCheckPlan(AL_CheckPlanPojo checkPlan) {
        this.checkPlan = checkPlan;
    }

    public void setVideoHandlePojo(LaVideoHandlePojo videoHandlePojo) {
        this.videoHandlePojo = videoHandlePojo;
    }

    /**
     * Construct
     */
    public VideoTaskHandlerPojo() {
    }

    /**
     * Construct
     *
     * @param handlePojo
     * @param checkPlan
     */
    public VideoTaskHandlerPojo(LaVideoHandlePojo handlePojo, AL_CheckPlanPojo checkPlan) {
        // Both arguments are stored as given, and either may be null.
        this.checkPlan = checkPlan;
        this.videoHandlePojo = handlePojo;
    }
}
