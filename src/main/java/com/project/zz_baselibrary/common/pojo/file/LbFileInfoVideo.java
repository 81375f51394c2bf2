/*
 * Carries the properties of one video file as a plain serializable bean, filled through setters
 * and read through getters: frame size, rotation, frame rate, bitrate, duration and file size.
 */
package com.project.zz_baselibrary.common.pojo.file;

import java.io.Serializable;

public class LbFileInfoVideo implements Serializable {

    /**
     * Fields use boxed types, so each starts as null and stays null until its setter runs, which
     * lets a reader tell an unset value from zero. Unboxing an unset getter result into a
     * primitive throws NullPointerException.
     */
    private Integer width;
    private Integer height;
    private Integer rotation;
    private Integer frameRate;

    private Long videoBitrate;
    private Long duration;
    private Long fileSize;

    public Long getDuration() {
        return duration;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public Integer getFrameRate() {
        return frameRate;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getRotation() {
        return rotation;
    }

    public Long getVideoBitrate() {
        return videoBitrate;
    }

    public Integer getWidth() {
        return width;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFrameRate(Integer frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setRotation(Integer rotation) {
        this.rotation = rotation;
    }

    public void setVideoBitrate(Long videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints every field, showing unset ones as null.
        return "LbFileInfoVideo{" +
                "width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                ", frameRate=" + frameRate +
                ", videoBitrate=" + videoBitrate +
                ", duration=" + duration +
                ", fileSize=" + fileSize +
                '}';
    }
}
