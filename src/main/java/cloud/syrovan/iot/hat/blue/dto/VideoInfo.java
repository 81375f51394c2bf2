/*
 * Serializable summary of the videos for one checkLogId: count, duration and size, all starting at
 * 0. The checkLogId is a String here, while BlueConfig holds it as a Long.
 */
package cloud.syrovan.iot.hat.blue.dto;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    /**
     * The empty default is always overwritten by the only constructor, so passing null leaves it
     * null.
     */
    private String checkLogId = "";
    private int videoNum;//视频个数
    private long videoDuration;//时长
    private long videoSize;//视频大小

    /**
     * Only constructor, so each instance is created with a checkLogId.
     */
    public VideoInfo(String checkLogId){
        this.checkLogId = checkLogId;
    }
    public String getCheckLogId() {
        return checkLogId;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "checkLogId='" + checkLogId + '\'' +
                ", videoNum=" + videoNum +
                ", videoDuration=" + videoDuration +
                ", videoSize=" + videoSize +
                '}';
    }
}
