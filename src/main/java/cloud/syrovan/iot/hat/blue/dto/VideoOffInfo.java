/*
 * Bundles a BlueStrConfig with a VideoInfo; each of the three constructors sets one or both, and
 * there is no no-arg constructor.
 */
package cloud.syrovan.iot.hat.blue.dto;

import java.io.Serializable;

public class VideoOffInfo implements Serializable {
    private BlueStrConfig config;
    private VideoInfo videoInfo;

    public BlueStrConfig getConfig() {
        return config;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setConfig(BlueStrConfig config) {
        this.config = config;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Leaves config null; readers must check whichever part was not supplied.
     */
    public VideoOffInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoOffInfo(BlueStrConfig config) {
        this.config = config;
    }

    public VideoOffInfo(BlueStrConfig config, VideoInfo videoInfo) {
        this.config = config;
        this.videoInfo = videoInfo;
    }
}
