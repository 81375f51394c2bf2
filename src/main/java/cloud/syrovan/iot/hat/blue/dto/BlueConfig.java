/*
 * Serializable value object for a device's settings and status: four on/off switches kept as ints,
 * a version string, ids, recording state and start time, battery level and space figures. Getters
 * and setters pass values through unchecked, isLedOn and isVoiceOn turn two of the switches into
 * booleans, and BlueStrConfig copies every field through the getters.
 */
package cloud.syrovan.iot.hat.blue.dto;

import java.io.Serializable;

public class BlueConfig implements Serializable {
    /**
     * Codes stored in led, wifiUpload, hd and voice; the boolean helpers compare against ON, not a
     * literal 1.
     */
    public static int ON = 1;
    public static int OFF = 0;
    /**
     * Fixed id that Java serialization checks when reading a stream back into this class;
     * incompatible field changes need a new value.
     */
    private static final long serialVersionUID = 1L;

    private int led;//灯光   1开  0关
    private int wifiUpload;//wifi上传  1开  0关
    private int hd;//高清  1开  0关
    private int voice;//声音：1开 0关
    /**
     * Starts empty rather than null, so a fresh object prints version='' in toString while the
     * other String fields print null.
     */
    private String version = "";//版本
    private Long checkLogId;
    private String uuid;
    private boolean isRecording;//是否在录像中
    private String startTime;//录像启动时间
    /**
     * Stored as given; the setter does not clamp to 0-100.
     */
    private int remainBattery;//剩余电量 0 - 100
    private long totalSpace;//总空间
    private long remainSpace;//剩余空间

    public Long getCheckLogId() {
        return checkLogId;
    }

    public int getHd() {
        return hd;
    }

    public boolean getIsRecording() {
        return isRecording;
    }

    public int getLed() {
        return led;
    }

    public int getRemainBattery() {
        return remainBattery;
    }

    public long getRemainSpace() {
        return remainSpace;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public int getVoice() {
        return voice;
    }

    public int getWifiUpload() {
        return wifiUpload;
    }

    /**
     * True only when led equals ON; OFF, an unset field (0) or any other number such as 2 all
     * count as off.
     */
    public boolean isLedOn(){
        return this.led == ON;
    }
    public boolean isVoiceOn(){
        return this.voice == ON;
    }

    public void setCheckLogId(Long checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setHd(int hd) {
        this.hd = hd;
    }

    public void setIsRecording(boolean recording) {
        isRecording = recording;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public void setRemainBattery(int remainBattery) {
        this.remainBattery = remainBattery;
    }

    public void setRemainSpace(long remainSpace) {
        this.remainSpace = remainSpace;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public void setWifiUpload(int wifiUpload) {
        this.wifiUpload = wifiUpload;
    }

    @Override
    public String toString() {
        return "BlueConfig{" +
                "led=" + led +
                ", wifiUpload=" + wifiUpload +
                ", hd=" + hd +
                ", voice=" + voice +
                ", version='" + version + '\'' +
                ", checkLogId=" + checkLogId +
                ", uuid='" + uuid + '\'' +
                ", isRecording=" + isRecording +
                ", startTime='" + startTime + '\'' +
                ", remainBattery=" + remainBattery +
                ", totalSpace=" + totalSpace +
                ", remainSpace=" + remainSpace +
                '}';
    }
}
