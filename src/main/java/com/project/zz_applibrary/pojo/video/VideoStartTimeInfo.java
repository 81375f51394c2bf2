/*
 * Holds a list of start-time strings for one check log id. The list follows the same ownership
 * rule as VideoRecordFileInfo: the getter never returns null, and setStartTimeList copies entries
 * into the held list. Both setters return this so calls can be chained.
 */
package com.project.zz_applibrary.pojo.video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频开始时间信息
 */

public class VideoStartTimeInfo implements Serializable {

    private String checkLogId = "";//检查计划id

    private List<String> startTimeList = new ArrayList<>();//开始时间集合

    public String getCheckLogId() {
        return checkLogId;
    }

    public List<String> getStartTimeList() {
        if (startTimeList == null) {
            startTimeList = new ArrayList<>();
        }
        return startTimeList;
    }

    public VideoStartTimeInfo setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
        return this;
    }

    public VideoStartTimeInfo setStartTimeList(List<String> startTimeList) {
        if (this.startTimeList == null) {
            this.startTimeList = new ArrayList<>();
        }
        // Returns early when the held list itself is passed in, because clear() would otherwise
        // empty it before the copy.
        if (startTimeList == this.startTimeList) {
            return this;
        }
        this.startTimeList.clear();
        if (startTimeList != null) {
            this.startTimeList.addAll(startTimeList);
        }
        return this;
    }

    @Override
    public String toString() {
        return "VideoStartTimeInfo{" +
                "checkLogId='" + checkLogId + '\'' +
                ", startTimeList=" + startTimeList +
                '}';
    }

    /**
     * Construct
     *
     * @param checkLogId
     */
    public VideoStartTimeInfo(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    /**
     * Construct
     *
     * @param checkLogId
     * @param startTimeList
     */
    public VideoStartTimeInfo(String checkLogId, List<String> startTimeList) {
        this.checkLogId = checkLogId;
        // Goes through the setter, so the given list is copied rather than kept, and null yields
        // an empty list.
        setStartTimeList(startTimeList);
    }
}
