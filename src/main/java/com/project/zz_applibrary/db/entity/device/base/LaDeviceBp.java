/*
 * Adds registration fields (registration code, in-company number, registering organisation) and a
 * needShowFields column to the device base, with a factory typed to this class. getNewInstance
 * builds through LaDeviceUtil and stamps the species code. If the result is not an LaDeviceBp, it
 * returns a fresh LaDevicePpp instead, which keeps its own species value rather than the requested
 * code.
 */
package com.project.zz_applibrary.db.entity.device.base;

import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.util.LaDeviceUtil;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_baselibrary.db.annotation.BL_Column;

public class LaDeviceBp extends LaDeviceBase {

    public static LaDeviceBp getNewInstance(int deviceSpeciesCode) {
        LaDeviceBase deviceBase = LaDeviceUtil.getInstance().getNewDevicePojo(deviceSpeciesCode).setDeviceSpecies(deviceSpeciesCode);
        // LaDevicePpp must be an LaDeviceBp subclass for the return below to compile. The fallback
        // therefore always satisfies the declared return type.
        if (deviceBase instanceof LaDeviceBp) {
            return ((LaDeviceBp) deviceBase);
        } else {
            return new LaDevicePpp();
        }
    }


    /**
     * These sort values continue the base class sequence in reverse of declaration order:
     * registerOrg at 100, inCompanyNo at 110, deviceRegCode at 120.
     */
    @LaFieldName(name = "注册代码", showId = "deviceRegCode")
    @LaSort(sort = 120)
    @BL_Column(name = "DEVICE_REG_CODE")
    private String deviceRegCode;

    @LaFieldName(name = "单位内编号", showId = "inCompanyNo", showStr = "编号")
    @LaSort(sort = 110)
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;

    @LaFieldName(name = "登记机关", showId = "registerOrg")
    @LaSort(sort = 100)
    @BL_Column(name = "REGISTER_ORG")
    private String registerOrg;

    /**
     * 需要控制显示的字段
     */
    @BL_Column(name = "NEED_SHOW_FIELDS")
    private String needShowFields;

    public String getDeviceRegCode() {
        return deviceRegCode;
    }

    public void setDeviceRegCode(String deviceRegCode) {
        this.deviceRegCode = deviceRegCode;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public String getRegisterOrg() {
        return registerOrg;
    }

    public void setRegisterOrg(String registerOrg) {
        this.registerOrg = registerOrg;
    }


    public String getNeedShowFields() {
        return needShowFields;
    }

    public void setNeedShowFields(String needShowFields) {
        this.needShowFields = needShowFields;
    }
}
