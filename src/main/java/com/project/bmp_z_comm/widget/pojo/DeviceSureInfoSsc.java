/*
 * Holds device details for one check doc and check spot, and can tell whether an
 * ApplyFormDeviceInfoPojoSsc refers to the same pair of ids. resetInfo clears the device details,
 * and also the two ids when asked.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class DeviceSureInfoSsc implements Serializable {
    @Getter
    private String checkDocId;// 检测单ID;
    @Getter
    private String checkSpotId;// 编号ID;
    private boolean deviceCodeCustom = false;// 编号是否自定义;
    @Setter
    @Getter
    private String deviceCode;// 设备编号;

    @Getter
    @Setter
    private String villageName;// 小区名称;
    @Getter
    @Setter
    private String propertyCompanyName;// 物业名称;
    @Getter
    @Setter
    private String productNo;// 产品ID;
    @Getter
    @Setter
    private String useRegisterNo;// 注册证;

    public boolean getDeviceCodeCustom() {
        return deviceCodeCustom;
    }

    /**
     * Matches only when both ids of the pojo are non-null and, turned into strings with + "",
     * equal this object's ids; a null id on either side gives false.
     */
    public boolean isApplyFormDeviceInfoSame(ApplyFormDeviceInfoPojoSsc pojo) {
        if (null == pojo) {
            return false;
        }
        if (null == pojo.getCheckDocId()) {
            return false;
        }
        if (!(pojo.getCheckDocId() + "").equals(getCheckDocId())) {
            return false;
        }
        if (null == pojo.getCheckSpotId()) {
            return false;
        }
        if (!(pojo.getCheckSpotId() + "").equals(getCheckSpotId())) {
            return false;
        }
        return true;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckSpotId(String checkSpotId) {
        this.checkSpotId = checkSpotId;
    }

    public void setDeviceCodeCustom(boolean deviceCodeCustom) {
        this.deviceCodeCustom = deviceCodeCustom;
    }

    /**
     * With all false the two ids are kept and only the device details are cleared, to empty
     * strings and false.
     */
    public void resetInfo(boolean all) {
        if (all) {
            setCheckDocId("");
        }
        if (all) {
            setCheckSpotId("");
        }
        setPropertyCompanyName("");
        setVillageName("");
        setDeviceCode("");
        setDeviceCodeCustom(false);
        setProductNo("");
        setUseRegisterNo("");
    }

}
