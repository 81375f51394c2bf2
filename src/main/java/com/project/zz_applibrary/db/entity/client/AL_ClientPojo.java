/*
 * Maps a TB_CLIENT row, the client type the base class treats as its default: species 1 is both
 * the base field's initial value and the fallback in refreshDeviceSpecies. It adds customer
 * number, property-owner name, residential-area name, invoicing fields and contact numbers to the
 * shared columns. getCompanyName returns the property-owner name, which the base getName and
 * getPickerViewText then pass through LbStrUtil.toValidStr.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 客户 实体类
 */
@BL_Table(name = "TB_CLIENT")
public class AL_ClientPojo extends AL_ClientBasePojo {

    @BL_Column(name = "CUST_NO")
    private String custNo;//客户编号
    /**
     * Supplies the display name through getCompanyName. This type has no use-company field, unlike
     * AL_ClientFcPojo and the client types whose names come from useCompany.
     */
    @BL_Column(name = "PROPERTY_COMPANY_NAME")
    private String propertyCompanyName; //产权单位名称

    /**
     * The invoicing columns from here to billAccount share their names with AL_ClientFcPojo. This
     * class lacks that class's bank-branch fields, branchName and branchAddress.
     */
    @BL_Column(name = "BILL_COMPANY_NAME")
    private String billCompanyName;//开票单位名称
    @BL_Column(name = "BILL_TYPE")
    private String billType;//开票类型
    @BL_Column(name = "BILL_REMARK")
    private String billRemark;//开票备注

    @BL_Column(name = "VILLAGE_NAME")
    private String villageName; //小区名称

    @BL_Column(name = "TAX_NO")
    private String taxNo;//税号
    @BL_Column(name = "OFFICE_TEL")
    private String officeTel;//单位电话
    @BL_Column(name = "BILL_TEL")
    private String billTel;//开票电话
    @BL_Column(name = "BILL_ADDR")
    private String billAddr;//开票地址
    @BL_Column(name = "BILL_BANK")
    private String billBank;//开票银行
    @BL_Column(name = "BILL_ACCOUNT")
    private String billAccount;//开票账号

    @BL_Column(name = "USE_ORGAN_CODE")
    private String useorgancode;


    @BL_Column(name = "PHONE")
    private String phone;//电话

    @BL_Column(name = "HELP_TEL")
    private String helpTel;

    public AL_ClientPojo() {
        // Repeats the base field's initial value of 1, so getUniqueKey yields keys like "1_42" for
        // these rows even if the base default changes.
        setDeviceSpecies(1);
    }

    public String getBillAccount() {
        return billAccount;
    }

    public String getBillAddr() {
        return billAddr;
    }

    public String getBillBank() {
        return billBank;
    }

    public String getBillCompanyName() {
        return billCompanyName;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getBillTel() {
        return billTel;
    }

    public String getBillType() {
        return billType;
    }

    @Override
    public String getCompanyName() {
        // Returned as stored, null included. Only the base display methods apply
        // LbStrUtil.toValidStr here, whereas AL_ClientFcPojo also applies it inside its own
        // getCompanyName.
        return propertyCompanyName;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public String getPhone() {
        return phone;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getUseorgancode() {
        return useorgancode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setBillAccount(String billAccount) {
        this.billAccount = billAccount;
    }

    public void setBillAddr(String billAddr) {
        this.billAddr = billAddr;
    }

    public void setBillBank(String billBank) {
        this.billBank = billBank;
    }

    public void setBillCompanyName(String billCompamyName) {
        this.billCompanyName = billCompamyName;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillTel(String billTel) {
        this.billTel = billTel;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setUseorgancode(String useorgancode) {
        this.useorgancode = useorgancode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
