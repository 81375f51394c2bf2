package cloud.syrovan.iot.hat.pojo.comm;

import java.io.Serializable;

/**
 * Parameters of an upload command (sent as JSON): who uploads (tenant, dept, user) and from which
 * device (Bluetooth MAC address and name).
 */
public class CmdUploadPojo implements Serializable {
    private String tenantId;
    private String deptId;
    private String userId;
    private String macAddress;
    private String deviceName;

    public String getDeptId() {
        return deptId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
