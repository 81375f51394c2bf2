/*
 * Serializable holder for an application form's client: the project name, its contact name and
 * phone, a tenant id, and province, city and area codes. Besides plain accessors, it turns the
 * three codes into a readable address through the region lookup. It also reports whether all three
 * codes are filled in. Every string starts empty.
 */
package com.project.bmp_z_comm.pojo;

import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 申请单的委托客户信息
 */
public class ApplyFormClientInfoPojoSsc implements Serializable {
    private String areaCode = "";//项目信息code区
    private String cityCode = "";//项目信息code市
    private String projectName = "";//项目信息名称
    private String propertyLinkName = "";//项目信息联系人
    private String propertyLinkTel = "";//项目信息联系人电话
    private String provinceCode = "";//项目信息code省
    private String tenantId = "";//租户

    public String getAddrPcdStr() {
        final StringBuilder addrStr = new StringBuilder();
        // Each level is looked up separately and skipped when the lookup returns null or a region
        // with a blank key, so a found province and area with a missing city give "<province>
        // <area> ".
        final AL_RegionPojo province = AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(provinceCode));
        if (province != null && LbStrUtil.isNotBlank(province.getKey())) {
            addrStr.append(province.getPickerViewText() + " ");
        }
        final AL_RegionPojo city = AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(cityCode));
        if (city != null && LbStrUtil.isNotBlank(city.getKey())) {
            addrStr.append(city.getPickerViewText() + " ");
        }
        final AL_RegionPojo area = AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(areaCode));
        if (area != null && LbStrUtil.isNotBlank(area.getKey())) {
            addrStr.append(area.getPickerViewText() + " ");
        }

        // The result ends with a space whenever any level was found; with none found the builder
        // is empty.
        return LbStrUtil.toValidStr(addrStr.toString());
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProjectName() {
        return projectName;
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

    public boolean isAddrPcdValid() {
        // Only checks that the codes are non-blank, not that they resolve, so this can be true
        // while getAddrPcdStr leaves out levels.
        return LbStrUtil.isNotBlank(provinceCode) && LbStrUtil.isNotBlank(cityCode) && LbStrUtil.isNotBlank(areaCode);
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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
