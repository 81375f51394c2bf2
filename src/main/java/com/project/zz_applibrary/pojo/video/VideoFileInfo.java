/*
 * Serializable holder that summarises a run of video files: the first and last file names, the
 * file count, the disk space and the total duration. It has no logic beyond getters, setters and
 * toString. VideoRecordFileInfo.getTotalDuration adds up the duration field across its entries, so
 * every writer must store duration in the same unit.
 */
package com.project.zz_applibrary.pojo.video;

import java.io.Serializable;

/**
 * 视频文件信息
 */

public class VideoFileInfo implements Serializable {

    /**
     * Defaults to an empty string rather than null. Only the full constructor or the setter can
     * store null here.
     */
    private String startFileName = "";//开始文件名

    private String endFileName = "";//最后文件名

    private int count = 0;//文件总个数

    private long space = 0L;//占据磁盘空间

    /**
     * No unit is fixed in this class; the value is summed as stored by
     * VideoRecordFileInfo.getTotalDuration.
     */
    private long duration = 0L;//总时长

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public long getSpace() {
        return space;
    }

    public String getStartFileName() {
        return startFileName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndFileName(String endFileName) {
        this.endFileName = endFileName;
    }

    public void setSpace(long space) {
        this.space = space;
    }

    public void setStartFileName(String startFileName) {
        this.startFileName = startFileName;
    }

    /**
     * Constructor
     */
    public VideoFileInfo() {
    }

    /**
     * Constructor
     *
     * @param startFileName
     * @param endFileName
     * @param count
     * @param space
     * @param duration
     */
    public VideoFileInfo(String startFileName, String endFileName, int count, long space, long duration) {
        // All values are stored as given, with no validation. A negative count, space or duration
        // is accepted.
        this.startFileName = startFileName;
        this.endFileName = endFileName;
        this.count = count;
        this.space = space;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "VideoFileInfo{" +
                "startFileName='" + startFileName + '\'' +
                ", endFileName='" + endFileName + '\'' +
                ", count=" + count +
                ", space=" + space +
                ", duration=" + duration +
                '}';
    }
}
