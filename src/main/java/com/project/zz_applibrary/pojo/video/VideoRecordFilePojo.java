/*
 * Pairs one recording's metadata (VideoRecordPojo) with the summary of its files (VideoFileInfo).
 * Either part may be null, and VideoRecordFileInfo skips such entries when it totals durations or
 * lists recordings.
 */
package com.project.zz_applibrary.pojo.video;

import java.io.Serializable;

/**
 * 视频录制文件
 */

public class VideoRecordFilePojo implements Serializable {

    private VideoRecordPojo videoRecordPojo;//一次录制信息

    private VideoFileInfo videoFileInfo;//录制文件信息

    public VideoFileInfo getVideoFileInfo() {
        return videoFileInfo;
    }

    public VideoRecordPojo getVideoRecordPojo() {
        return videoRecordPojo;
    }

    public void setVideoFileInfo(VideoFileInfo videoFileInfo) {
        this.videoFileInfo = videoFileInfo;
    }

    public void setVideoRecordPojo(VideoRecordPojo videoRecordPojo) {
        this.videoRecordPojo = videoRecordPojo;
    }

    /**
     * Construct
     *
     * @param videoRecordPojo
     */
    public VideoRecordFilePojo(VideoRecordPojo videoRecordPojo) {
        // Only the recording is set here. videoFileInfo stays null until setVideoFileInfo is
        // called, so until then this entry adds nothing to getTotalDuration.
        this.videoRecordPojo = videoRecordPojo;
    }

    @Override
    public String toString() {
        return "VideoRecordFilePojo{" +
                "videoRecordPojo=" + videoRecordPojo +
                ", videoFileInfo=" + videoFileInfo +
                '}';
    }
}
