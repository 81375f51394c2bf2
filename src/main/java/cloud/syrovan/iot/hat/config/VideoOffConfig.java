package cloud.syrovan.iot.hat.config;

import java.io.Serializable;

/**
 * What a recording is stopped with: the task (check log id) and an extra value sent with it (the
 * uuid of the running recording, as the device last reported it).
 */
public class VideoOffConfig implements Serializable {
    private String checkLogId;
    private String extra;

    public VideoOffConfig(String checkLogId, String extra) {
        this.checkLogId = checkLogId;
        this.extra = extra;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "VideoOffConfig{" +
                "checkLogId='" + checkLogId + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
