/*
 * Holds a list of UUID strings for one check log id. The getter recreates a null list, and the
 * setter copies the given entries into the held list rather than keeping the caller's list.
 */
package com.project.zz_applibrary.pojo.video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频UUID信息
 */

public class VideoUuidInfo implements Serializable {

    private String checkLogId = "";//检查计划id

    private List<String> uuidList = new ArrayList<>();//UUID集合

    public String getCheckLogId() {
        return checkLogId;
    }

    public List<String> getUuidList() {
        if (uuidList == null) {
            uuidList = new ArrayList<>();
        }
        return uuidList;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setUuidList(List<String> uuidList) {
        if (this.uuidList == null) {
            this.uuidList = new ArrayList<>();
        }
        this.uuidList.clear();
        // A null argument leaves the held list empty.
        if (uuidList != null) {
            this.uuidList.addAll(uuidList);
        }
    }

    @Override
    public String toString() {
        return "VideoUuidInfo{" +
                "checkLogId='" + checkLogId + '\'' +
                ", uuidList=" + uuidList +
                '}';
    }

    /**
     * Construct
     */
    public VideoUuidInfo() {
    }

    /**
     * Construct
     *
     * @param checkLogId
     */
    public VideoUuidInfo(String checkLogId) {
        // The list keeps its empty default.
        this.checkLogId = checkLogId;
    }

    /**
     * Construct
     *
     * @param checkLogId
     * @param uuidList
     */
    public VideoUuidInfo(String checkLogId, List<String> uuidList) {
        this.checkLogId = checkLogId;
        // Goes through setUuidList, so the caller's list is copied and null gives an empty list.
        setUuidList(uuidList);
    }
}
