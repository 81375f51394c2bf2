/*
 * Holds one TB_CLIENT_FC row: the shared client columns plus customer number, property-owner
 * details, invoicing and bank data, and contact channels. The constructor stamps species 9, the
 * same number refreshDeviceSpecies assigns to this type. getCompanyName supplies the
 * property-owner name to the base class's display methods. Apart from that override, the class is
 * getters and setters over mapped fields.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * Many columns here share their names with AL_ClientPojo, among them CUST_NO, the BILL_ columns,
 * TAX_NO, PHONE, HELP_TEL and USE_ORGAN_CODE, but this class is annotated with its own table.
 */
@BL_Table(name = "TB_CLIENT_FC")
public class AL_ClientFcPojo extends AL_ClientBasePojo {
    @BL_Column(name = "CUST_NO")
    private String custNo;//客户编号
    @BL_Column(name = "PROPERTY_NATURE")
    private String propertyNature;//产权单位性质
    /**
     * Stored and exposed by getUseCompany but not used as the display name, because getCompanyName
     * reads propertyCompanyName instead.
     */
    @BL_Column(name = "USE_COMPANY")
    private String useCompany; //使用单位名称

    @BL_Column(name = "PROPERTY_COMPANY_NAME")
    private String propertyCompanyName;//产权单位名称

    /**
     * Invoicing block: this field and the BILL_ fields below, together with branchName,
     * branchAddress and taxNo, hold invoice and bank details apart from the property-owner fields.
     */
    @BL_Column(name = "BILL_COMPANY_NAME")
    private String billCompanyName;//开票单位名称
    @BL_Column(name = "BILL_TYPE")
    private String billType;//开票类型
    @BL_Column(name = "BILL_REMARK")
    private String billRemark;//开票备注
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

    @BL_Column(name = "BRANCH_ADDRESS")
    private String branchAddress;//开户行地址

    @BL_Column(name = "BRANCH_NAME")
    private String branchName;//开户行名称

    @BL_Column(name = "TAX_NO")
    private String taxNo;//税号

    @BL_Column(name = "PROPERTY_ADDRESS")
    private String propertyAddress;//产权地址

    /**
     * Fax and help-line numbers are carried alongside officeTel, billTel and phone; AL_ClientPojo
     * has helpTel but no fax.
     */
    @BL_Column(name = "FAX")
    private String fax;
    @BL_Column(name = "HELP_TEL")
    private String helpTel;

    @BL_Column(name = "USE_ORGAN_CODE")
    private String useorgancode;

    @BL_Column(name = "PHONE")
    private String phone;//电话

    @BL_Column(name = "MAIL_BOX")
    private String mailbox;//邮箱

    public AL_ClientFcPojo() {
        // Stamps the species at construction, so a new object already yields keys such as "9_42"
        // from getUniqueKey without a call to refreshDeviceSpecies.
        setDeviceSpecies(9);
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

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchName() {
        return branchName;
    }

    @Override
    public String getCompanyName() {
        // AL_ClientPojo returns its property-owner name unchanged, but this class passes it
        // through LbStrUtil.toValidStr here. The base getName and getPickerViewText then apply the
        // same call again.
        return LbStrUtil.toValidStr(getPropertyCompanyName());
    }

    public String getCustNo() {
        return custNo;
    }

    public String getFax() {
        return fax;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public String getMailbox() {
        return mailbox;
    }

    public String getOfficeTel() {
        return officeTel;
    }


    public String getPhone() {
        return phone;
    }


    public String getPropertyAddress() {
        return propertyAddress;
    }


    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getPropertyNature() {
        return propertyNature;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getUseorgancode() {
        return useorgancode;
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

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyNature(String propertyNature) {
        this.propertyNature = propertyNature;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public void setUseorgancode(String useorgancode) {
        this.useorgancode = useorgancode;
    }
}
