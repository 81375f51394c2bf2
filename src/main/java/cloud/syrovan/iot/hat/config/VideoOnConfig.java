package cloud.syrovan.iot.hat.config;

import java.io.Serializable;

/**
 * What a recording is started with: the task (check log id) and a new uuid that tags this
 * recording, the device code and user the files belong to, the record quality (6020 normal,
 * 6021 720P, 6022 1080P) and whether the device's register code is shown in the picture.
 */
public class VideoOnConfig implements Serializable {
    private String checkLogId;
    private String uuid;
    private String deviceCode = "";
    private String userId = "";
    private int recordQuality = 6020;
    private boolean showDeviceRegCode = false;
    private String deviceRegCode = "";

    public VideoOnConfig(String checkLogId, String uuid) {
        this.checkLogId = checkLogId;
        this.uuid = uuid;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceRegCode() {
        return deviceRegCode;
    }

    public int getRecordQuality() {
        return recordQuality;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isShowDeviceRegCode() {
        return showDeviceRegCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setRecordQuality(int recordQuality) {
        this.recordQuality = recordQuality;
    }

    public void setShowDeviceRegCode(boolean showDeviceRegCode, String deviceRegCode) {
        this.showDeviceRegCode = showDeviceRegCode;
        this.deviceRegCode = deviceRegCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "VideoOnConfig{" +
                "checkLogId='" + checkLogId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", userId='" + userId + '\'' +
                ", recordQuality=" + recordQuality +
                ", showDeviceRegCode=" + showDeviceRegCode +
                ", deviceRegCode='" + deviceRegCode + '\'' +
                '}';
    }
}
