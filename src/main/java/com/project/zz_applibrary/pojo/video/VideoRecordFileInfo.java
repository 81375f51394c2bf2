/*
 * Groups the video record files of one check log id and derives totals from them. Each
 * VideoRecordFilePojo pairs a recording's metadata with its file summary, and getTotalDuration and
 * getVideoRecordList walk the list, skipping null entries and null parts. The list is never handed
 * out as null: the getter recreates it, and the setter copies entries into the list this object
 * owns instead of adopting the caller's list.
 */
package com.project.zz_applibrary.pojo.video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频录制文件信息
 */

public class VideoRecordFileInfo implements Serializable {

    private String checkLogId = "";//检查计划id

    private List<VideoRecordFilePojo> videoRecordFileList = new ArrayList<>();//视频信息录制文件集合

    public String getCheckLogId() {
        return checkLogId;
    }

    public long getTotalDuration() {
        // Example: entries with durations 30 and 45, plus one entry with no VideoFileInfo, give
        // 75. An empty list gives 0.
        long totalDuration = 0L;
        for (VideoRecordFilePojo pojo : getVideoRecordFileList()) {
            if (pojo != null && pojo.getVideoFileInfo() != null) {
                totalDuration += pojo.getVideoFileInfo().getDuration();
            }
        }
        return totalDuration;
    }

    public List<VideoRecordFilePojo> getVideoRecordFileList() {
        // Replaces a null field so that callers and the methods below can iterate without null
        // checks.
        if (videoRecordFileList == null) {
            videoRecordFileList = new ArrayList<>();
        }
        return videoRecordFileList;
    }

    public List<VideoRecordPojo> getVideoRecordList() {
        // Builds a fresh list on each call, so changing the result does not change the stored
        // entries.
        List<VideoRecordPojo> videoRecordList = new ArrayList<>();
        for (VideoRecordFilePojo pojo : getVideoRecordFileList()) {
            if (pojo != null && pojo.getVideoRecordPojo() != null) {
                videoRecordList.add(pojo.getVideoRecordPojo());
            }
        }
        return videoRecordList;
    }

    public boolean isVideoRecordFileListValid() {
        return !getVideoRecordFileList().isEmpty();
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setVideoRecordFileList(List<VideoRecordFilePojo> videoRecordFileList) {
        if (this.videoRecordFileList == null) {
            this.videoRecordFileList = new ArrayList<>();
        }
        // Returns early when the list already held is passed in. Without this, clear() would empty
        // the argument itself before addAll copied it, and every entry would be lost.
        if (this.videoRecordFileList == videoRecordFileList) {
            return;
        }
        this.videoRecordFileList.clear();
        // A null argument leaves the held list empty.
        if (videoRecordFileList != null) {
            this.videoRecordFileList.addAll(videoRecordFileList);
        }
    }

    /**
     * Construct
     *
     * @param checkLogId
     */
    public VideoRecordFileInfo(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    @Override
    public String toString() {
        return "VideoRecordInfo{" +
                "checkLogId='" + checkLogId + '\'' +
                ", videoRecordFileList=" + videoRecordFileList +
                '}';
    }
}
