/*
 * Carries the client and project details shown on an inspection form, including the property
 * contact and a province/city/area code triple. Besides plain accessors, it derives two things
 * from the codes. The first is a readable region label, built by looking each code up in the
 * shared AL_RegionUtil table. The second is a flag for whether all three codes are present. Every
 * string starts as "", and the setters store whatever they are given, null included.
 */
package com.project.bmp_liftSite.pagePojo;

import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;

/**
 * 报检客户信息界面要素集
 */
public class ApplyFormClientInfoPojo implements Serializable {
    private String clientName = "";
    private String projectName = "";
    private String projectAddr = "";
    /**
     * 所属物业公司
     */
    private String propertyCompanyName = "";
    /**
     * 物业联系人姓名
     */
    private String propertyLinkName = "";
    /**
     * 物业联系人电话
     */
    private String propertyLinkTel = "";
    /**
     * 省级编码
     */
    private String provinceCode = "";
    /**
     * 市级编码
     */
    private String cityCode = "";
    /**
     * 区级编码
     */
    private String areaCode = "";

    private String tenantId = "";

    /**
     * 省市区展示text
     */
    public String getAddrPcdStr() {
        // Looks up the province, city and area codes in that order and appends each found name
        // followed by a space. A code with no match, or a match whose key fails isValidString, is
        // skipped. For example, if only the province and area codes resolve, the label holds those
        // two names with nothing for the city, and the last name still carries its trailing space
        // into the final toValidString call.
        StringBuilder addrPcdStr = new StringBuilder();
        AL_RegionPojo regionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(BL_StringUtil.toValidString(provinceCode));
        if (regionPojo != null && BL_StringUtil.isValidString(regionPojo.getKey())) addrPcdStr.append(regionPojo.getPickerViewText() + " ");
        regionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(BL_StringUtil.toValidString(cityCode));
        if (regionPojo != null && BL_StringUtil.isValidString(regionPojo.getKey())) addrPcdStr.append(regionPojo.getPickerViewText() + " ");
        regionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(BL_StringUtil.toValidString(areaCode));
        if (regionPojo != null && BL_StringUtil.isValidString(regionPojo.getKey())) addrPcdStr.append(regionPojo.getPickerViewText() + " ");
        return BL_StringUtil.toValidString(addrPcdStr.toString());
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getClientName() {
        return clientName;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * 省市区code是否完整
     */
    public boolean isAddrPcdValid() {
        // Checks only that all three codes pass isValidString. It does not confirm they exist in
        // the region table, so this can be true while getAddrPcdStr leaves parts out.
        return BL_StringUtil.isValidString(provinceCode)
                && BL_StringUtil.isValidString(cityCode)
                && BL_StringUtil.isValidString(areaCode);
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setProjectAddr(String projectAddr) {
        this.projectAddr = projectAddr;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

}
