/*
 * Extends the device settings holder with more status: camera validity, a prompt sound switch,
 * volume bounds and current value, device and binding identity, storage directory, an error-exit
 * marker and an LED brightness level. Several added fields start at defaults that mark an unset
 * state, such as ledLevel -1. The copy constructor lifts a plain BlueConfig into this type by
 * copying its base fields through setters, and toString nests the base class's text before the
 * added fields.
 */
package cloud.syrovan.iot.hat.blue.dto;

public class BlueStrConfig extends BlueConfig {
    /**
     * Defaults to true, so both a new and a copied instance report the camera valid until
     * setCameraVaild(false) is called.
     */
    private boolean isCameraVaild = true;//camera 是否有效
    /**
     * Uses the same ON/OFF codes as the base switches; the default ON makes isVoiceTipsOn true on
     * a new instance.
     */
    private int voiceTips = ON;//提示音开关 默认 ON
    private boolean isZzx = false;//是否定制设备
    private boolean isJiGuangOn = false;//极光打开状态：true 打开  false关闭
    /**
     * Volume bounds and current value all start at 0, and the setters do not check that min <=
     * current <= max.
     */
    private int voiceMin = 0;//声音最小值
    private int voiceMax = 0;//声音最大值
    private int voiceCurrent = 0;//声音当前值
    private String deviceName;//设备名EasyDarwin-xxx
    private boolean isUploadIng = false;//是否在上传视频中
    private String bindTenantId;//绑定的背夹租户ID
    private String bindUserId;//绑定的背夹使用者ID
    private String appType;//app类型
    private String videoDeviceType;//视频src 设备类型
    private String manufacture;//厂商信息
    private String model;//系统型号信息
    private String baseDirPath;//视频基本目录
    private String baseDirName;//历史目录名
    private int errQuit;//是否异常退出
    /**
     * -1 lies outside the 0-3 levels listed, so an unset level can be told apart from 0, which
     * means off.
     */
    private int ledLevel = -1;//led 亮度级别：0：关闭 1：低亮度 2：中亮度 3 ：亮

    /**
     * Leaves every field at its declared default, base fields included: switches 0, version empty,
     * ledLevel -1.
     */
    public BlueStrConfig() {
    }

    public String getAppType() {
        return appType;
    }

    public String getBaseDirName() {
        return baseDirName;
    }

    public String getBaseDirPath() {
        return baseDirPath;
    }

    public String getBindTenantId() {
        return bindTenantId;
    }

    public String getBindUserId() {
        return bindUserId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getErrQuit() {
        return errQuit;
    }

    public int getLedLevel() {
        return ledLevel;
    }

    public boolean isCameraVaild() {
        return isCameraVaild;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getModel() {
        return model;
    }

    public String getVideoDeviceType() {
        return videoDeviceType;
    }

    public int getVoiceCurrent() {
        return voiceCurrent;
    }

    public int getVoiceMax() {
        return voiceMax;
    }

    public int getVoiceMin() {
        return voiceMin;
    }

    public int getVoiceTips() {
        return voiceTips;
    }

    public boolean isJiGuangOn() {
        return isJiGuangOn;
    }

    public boolean isUploadIng() {
        return isUploadIng;
    }

    /**
     * True only when voiceTips equals ON; OFF or any other number counts as off.
     */
    public boolean isVoiceTipsOn(){
        return voiceTips == ON;
    }

    public boolean isZzx() {
        return isZzx;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBaseDirName(String baseDirName) {
        this.baseDirName = baseDirName;
    }

    public void setBaseDirPath(String baseDirPath) {
        this.baseDirPath = baseDirPath;
    }

    public void setBindTenantId(String bindTenantId) {
        this.bindTenantId = bindTenantId;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setCameraVaild(boolean cameraVaild) {
        isCameraVaild = cameraVaild;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setErrQuit(int errQuit) {
        this.errQuit = errQuit;
    }

    public void setJiGuangOn(boolean jiGuangOn) {
        isJiGuangOn = jiGuangOn;
    }

    public void setLedLevel(int ledLevel) {
        this.ledLevel = ledLevel;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setUploadIng(boolean uploadIng) {
        isUploadIng = uploadIng;
    }

    public void setVideoDeviceType(String videoDeviceType) {
        this.videoDeviceType = videoDeviceType;
    }

    public void setVoiceCurrent(int voiceCurrent) {
        this.voiceCurrent = voiceCurrent;
    }

    public void setVoiceMax(int voiceMax) {
        this.voiceMax = voiceMax;
    }

    public void setVoiceMin(int voiceMin) {
        this.voiceMin = voiceMin;
    }

    public void setVoiceTips(int voiceTips) {
        this.voiceTips = voiceTips;
    }

    public void setZzx(boolean zzx) {
        isZzx = zzx;
    }

    @Override
    public String toString() {
        // Embeds the full base string followed by a comma; unlike the base, String fields here
        // print without quotes, so a null field and the text null look alike.
        return "BlueStrConfig{" +
                super.toString() + ","+
                "isCameraVaild=" + isCameraVaild +
                ", voiceTips=" + voiceTips +
                ", isZzx=" + isZzx +
                ", isJiGuangOn=" + isJiGuangOn +
                ", voiceMin=" + voiceMin +
                ", voiceMax=" + voiceMax +
                ", voiceCurrent=" + voiceCurrent +
                ", deviceName=" + deviceName +
                ", isUploadIng=" + isUploadIng +
                ", bindTenantId=" + bindTenantId +
                ", bindUserId=" + bindUserId +
                ", appType=" + appType +
                ", videoDeviceType=" + videoDeviceType +
                ", manufacture=" + manufacture +
                ", model=" + model +
                ", baseDirPath=" + baseDirPath +
                ", baseDirName=" + baseDirName +
                ", errQuit=" + errQuit +
                ", ledLevel=" + ledLevel +
                '}';
    }
    /**
     * Copies all twelve instance fields of BlueConfig from the source; the added fields keep their
     * defaults, e.g. isCameraVaild true, voiceTips ON, ledLevel -1.
     */
    public BlueStrConfig(BlueConfig blueConfig) {
        // A null source returns early, leaving the same state as the no-arg constructor.
        if (blueConfig == null) {
            return;
        }
        this.setLed(blueConfig.getLed());
        this.setWifiUpload(blueConfig.getWifiUpload());
        this.setHd(blueConfig.getHd());
        this.setVoice(blueConfig.getVoice());
        // Copied as is, so a source whose version was set to null replaces the empty default with
        // null.
        this.setVersion(blueConfig.getVersion());
        this.setCheckLogId(blueConfig.getCheckLogId());
        this.setUuid(blueConfig.getUuid());
        this.setIsRecording(blueConfig.getIsRecording());
        this.setStartTime(blueConfig.getStartTime());
        this.setRemainBattery(blueConfig.getRemainBattery());
        this.setTotalSpace(blueConfig.getTotalSpace());
        this.setRemainSpace(blueConfig.getRemainSpace());
    }
}
