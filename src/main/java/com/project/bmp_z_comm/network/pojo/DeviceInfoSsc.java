/*
 * Serializable holder for one device's record as text: the community and its property company, the
 * device and factory numbers, the register number, the user's id and name, and the check date.
 * Each field starts as an empty string, so getters return "" until a setter runs. The setters
 * store their argument unchanged, null included, and nothing is parsed or validated here.
 */
package com.project.bmp_z_comm.network.pojo;

import java.io.Serializable;

public class DeviceInfoSsc implements Serializable {
    private String propertyCompanyName = "";//小区物业

    private String villageName = "";//小区名称

    private String deviceCode = "";//IC卡编号

    private String productNo = "";//出厂编号

    private String useRegisterNo = "";//所属端头户号

    private String usedUserId = "";//用户编号

    private String usedUserName = "";//用户名称

    /**
     * Kept as a plain string; no date format is parsed or enforced.
     */
    private String usedDate = "";//受检日期

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getUseRegisterNo() {
        return useRegisterNo;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public String getUsedUserId() {
        return usedUserId;
    }

    public String getUsedUserName() {
        return usedUserName;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * Stores the argument as given; passing null replaces the empty default.
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setUseRegisterNo(String useRegisterNo) {
        this.useRegisterNo = useRegisterNo;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public void setUsedUserId(String usedUserId) {
        this.usedUserId = usedUserId;
    }

    public void setUsedUserName(String usedUserName) {
        this.usedUserName = usedUserName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
