/*
 * Holds one maintenance company, with its id, name, contact, licence number, licence expiry and
 * organisation code. Because it implements IPickerViewData, a list of these can feed a picker that
 * shows each company by name. The constructor sets every field to "", and getPickerViewText
 * returns the name through LbStrUtil.toValidStr.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

public class LaMaintainCompanyPojo extends AL_BasePojo implements IPickerViewData {
    private String id;
    private String name;
    //维保单位联系人
    private String maintainCompanyLinkMan;
    //维保主体联系人电话
    private String maintainCompanyLinkTel;
    //维保单位许可证号
    private String cerNo;
    //维保单位许可证有效期
    private String effectiveDate;
    //使用单位机构代码
    private String useorgancode;
    /**
     * Every field starts as "" so the getters return "" until a setter stores another value.
     */
    public LaMaintainCompanyPojo(){
        id = "";
        name = "";
        maintainCompanyLinkMan = "";
        maintainCompanyLinkTel = "";
        cerNo = "";
        effectiveDate = "";
        useorgancode = "";
    }
    public String getCerNo() {
        return cerNo;
    }
    public String getEffectiveDate() {
        return effectiveDate;
    }
    public String getId() {
        return id;
    }
    public String getMaintainCompanyLinkMan() {
        return maintainCompanyLinkMan;
    }
    public String getMaintainCompanyLinkTel() {
        return maintainCompanyLinkTel;
    }
    public String getName() {
        return name;
    }
    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(getName());
    }
    public String getUseorgancode() {
        return useorgancode;
    }
    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setMaintainCompanyLinkMan(String maintainCompanyLinkMan) {
        this.maintainCompanyLinkMan = maintainCompanyLinkMan;
    }
    public void setMaintainCompanyLinkTel(String maintainCompanyLinkTel) {
        this.maintainCompanyLinkTel = maintainCompanyLinkTel;
    }
    /**
     * Whatever is stored here, including null, is what getPickerViewText passes through toValidStr
     * for display.
     */
    public void setName(String name) {
        this.name = name;
    }
    public void setUseorgancode(String useorgancode) {
        this.useorgancode = useorgancode;
    }
}
