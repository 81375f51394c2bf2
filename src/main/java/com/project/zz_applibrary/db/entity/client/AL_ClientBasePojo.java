/*
 * Defines the shared client columns and the display and identity behaviour built on them, leaving
 * only the company name to each subclass. Each concrete subclass adds its own table and columns
 * and stamps deviceSpecies in its constructor. refreshDeviceSpecies can re-derive that number from
 * the runtime type, and getUniqueKey combines it with the ID. Picker and choose-list code reads
 * getName, getPickerViewText, getCode and the choose flag, so all of these lead back to
 * getCompanyName and custId.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.util.AL_ClientUtil;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;

import com.contrarywind.interfaces.IPickerViewData;

public abstract class AL_ClientBasePojo extends AL_BasePojo implements IPickerViewData, IChooseData {

    /**
     * Primary key of the row, mapped to the ID column; getCode and getUniqueKey both read it and
     * turn a null ID into an empty string.
     */
    @BL_Id
    @BL_Column(name = "ID")
    private Long custId;//ID
    @BL_Column(name = "UNIT_POST")
    private String unitPost;
    @BL_Column(name = "USE_COMPANY_NO")
    private String useCompanyNo;//使用单位编号
    @BL_Column(name = "AREA_CODE")
    private String areaCode;//区县编码
    @BL_Column(name = "CITY_CODE")
    private String cityCode;//市编码
    @BL_Column(name = "PROVINCE_CODE")
    private String provinceCode;//省编码
    @BL_Column(name = "PROPERTY_COMPANY_ADDR")
    private String propertyCompanyAddr;//产权单位地址
    @BL_Column(name = "PROPERTY_COMPANY_CREDIT_CODE")
    private String propertyCompanyCreditCode;//统一社会代码
    @BL_Column(name = "PROPERTY_LINK_NAME")
    private String propertyLinkName;//产权单位联系人
    @BL_Column(name = "PROPERTY_LINK_TEL")
    private String propertyLinkTel;//联系人电话
    @BL_Column(name = "TENANT_NAME")
    private String tenantName;//租户
    @BL_Column(name = "IS_USE_COMPANY_NO_SURE")
    private String isUseCompanyNoSure;//使用单位编码是否确定
    @BL_Column(name = "SAFE_MANAGER")
    private String safeManager;//安全员
    @BL_Column(name = "SAFE_MANAGER_TEL")
    private String safeManagerTel;//安全员电话

    /**
     * Selection flag for choose lists, read and written through the IChooseData methods. It has no
     * column annotation, unlike the fields above, and starts unselected.
     */
    private boolean choose = false;
    /**
     * 本地保存，表示来自哪一类客户
     *
     * @see #refreshDeviceSpecies() 刷新 - 赋值
     */
    private int deviceSpecies = 1;

    /**
     * Protected because the class is abstract. Subclass constructors run after it and set their
     * own deviceSpecies, so the field's initial 1 holds only until then.
     */
    protected AL_ClientBasePojo() {
    }

    /**
     * 获取新实例
     * <p>
     * 按 deviceSpecies 取得对应的子类
     */
    public static AL_ClientBasePojo getNewInstance(int deviceSpecies) {
        // Creation is handed to AL_ClientUtil, which picks the object for the given number, so the
        // runtime type of the result is decided there and not here.
        return AL_ClientUtil.getInstance().getNewClientPojo(deviceSpecies);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getCode() {
        // String form of the ID for choose lists: custId 42 gives "42", and a null ID gives an
        // empty string rather than "null".
        return getCustId() != null ? "" + getCustId() : "";
    }

    public Long getCustId() {
        return custId;
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getIsUseCompanyNoSure() {
        return isUseCompanyNoSure;
    }

    @Override
    public String getName() {
        // Same text as getPickerViewText; both go through getCompanyName, so the subclass decides
        // which column supplies the name.
        return LbStrUtil.toValidStr(getCompanyName());
    }

    /**
     * 名称
     *
     * @see AL_ClientGyegdPojo#getCompanyName()
     * @see AL_ClientLgdPojo#getCompanyName()
     * @see AL_ClientGyogdPojo#getCompanyName()
     * @see AL_ClientYlrqPojo#getCompanyName()
     */
    public abstract String getCompanyName();

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(getCompanyName());
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public String getPropertyCompanyCreditCode() {
        return propertyCompanyCreditCode;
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

    public String getSafeManager() {
        return safeManager;
    }

    public String getSafeManagerTel() {
        return safeManagerTel;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUniqueKey() {
        // Prefixes the ID with the species number so rows from different client tables that share
        // an ID stay apart: species 2 with ID 42 gives "2_42", and with a null ID it gives "2_".
        return deviceSpecies + "_" + (custId != null ? custId + "" : "");
    }

    public String getUnitPost() {
        return unitPost;
    }

    public String getUseCompanyNo() {
        return useCompanyNo;
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    @Override
    public boolean isEnabled() {
        // Every client entry is offered as selectable; there is no per-row condition.
        return true;
    }

    /**
     * 刷新 - deviceSpecies，按子类类型赋值
     *
     * @see #deviceSpecies
     */
    public void refreshDeviceSpecies() {
        // Checks run in order and the first matching type wins, so a class that derives from one
        // listed here gets that listed class's number. Any type that matches none falls to 1, the
        // same as the field's initial value.
        if (this instanceof AL_ClientPojo) {
            setDeviceSpecies(1);
        } else if (this instanceof AL_ClientLgdPojo) {
            setDeviceSpecies(2);
        } else if (this instanceof AL_ClientGyogdPojo) {
            setDeviceSpecies(4);
        } else if (this instanceof AL_ClientGyegdPojo) {
            setDeviceSpecies(5);
        } else if (this instanceof AL_ClientYlrqPojo) {
            setDeviceSpecies(6);
        } else if (this instanceof AL_ClientFcPojo) {
            setDeviceSpecies(9);
        } else {
            setDeviceSpecies(1);
        }
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setIsUseCompanyNoSure(String isUseCompanyNoSure) {
        this.isUseCompanyNoSure = isUseCompanyNoSure;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public void setPropertyCompanyCreditCode(String propertyCompanyCreditCode) {
        this.propertyCompanyCreditCode = propertyCompanyCreditCode;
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

    public void setSafeManager(String safeManager) {
        this.safeManager = safeManager;
    }

    public void setSafeManagerTel(String safeManagerTel) {
        this.safeManagerTel = safeManagerTel;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUnitPost(String unitPost) {
        this.unitPost = unitPost;
    }

    public void setUseCompanyNo(String useCompanyNo) {
        this.useCompanyNo = useCompanyNo;
    }
}
