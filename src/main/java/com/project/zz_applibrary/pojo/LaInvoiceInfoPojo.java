/*
 * Holds a customer's invoicing details, namely billing company, tax number, bank, address and how
 * the invoice is received. The tenant is set through AL_BasePojo. Every field starts as "", so
 * getters return "" rather than null until a setter stores something else. initPojo fills the
 * billing fields from an invoice search result. LaInvoiceApplyInfoPojo.initPojo reads the company
 * name, tax number and bill type from this class.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class LaInvoiceInfoPojo extends AL_BasePojo {
    private String marketCheckDocBillId = "";
    private String checkDocId = "";
    private String custId = "";
    //开票类型
    private String billType = "";
    private String billCompanyName = "";
    private String taxNo = "";
    private String billTel = "";
    private String billBank = "";
    private String billAccount = "";
    private String billAddr = "";
    private String billRemark = "";
    private String paybackUnit = "";
    //是否默认
    private String isDefault = "";
    private String recieveWay = "";
    private String recieveEmail = "";
    private String recieveMan = "";
    private String recieveManTel = "";
    private String recieveManAddr = "";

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
    public String getCheckDocId() {
        return checkDocId;
    }
    public String getCustId() {
        return custId;
    }
    public String getIsDefault() {
        return isDefault;
    }
    public String getMarketCheckDocBillId() {
        return marketCheckDocBillId;
    }
    public String getPaybackUnit() {
        return paybackUnit;
    }
    public String getRecieveEmail() {
        return recieveEmail;
    }
    public String getRecieveMan() {
        return recieveMan;
    }
    public String getRecieveManAddr() {
        return recieveManAddr;
    }
    public String getRecieveManTel() {
        return recieveManTel;
    }
    public String getRecieveWay() {
        return recieveWay;
    }
    public String getTaxNo() {
        return taxNo;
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
    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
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
    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }
    public void setCustId(String custId) {
        this.custId = custId;
    }
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
    public void setMarketCheckDocBillId(String marketCheckDocBillId) {
        this.marketCheckDocBillId = marketCheckDocBillId;
    }
    public void setPaybackUnit(String paybackUnit) {
        this.paybackUnit = paybackUnit;
    }
    public void setRecieveEmail(String recieveEmail) {
        this.recieveEmail = recieveEmail;
    }
    public void setRecieveMan(String recieveMan) {
        this.recieveMan = recieveMan;
    }
    public void setRecieveManAddr(String recieveManAddr) {
        this.recieveManAddr = recieveManAddr;
    }
    public void setRecieveManTel(String recieveManTel) {
        this.recieveManTel = recieveManTel;
    }
    public void setRecieveWay(String recieveWay) {
        this.recieveWay = recieveWay;
    }
    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }
    public LaInvoiceInfoPojo() {

    }
    /**
     * Sets only the tenant; every other field keeps its "" default.
     */
    public LaInvoiceInfoPojo(String tenantId) {
        setTenantId(tenantId);
    }
    //从发票查询详情初始化
    public void initPojo(AL_InvoiceSearchDetailPojo invoiceSearchDetailPojo) {
        // A null source leaves every field unchanged. Otherwise six billing fields are
        // overwritten, namely name, tax number, phone, bank, account and address, each passed
        // through BL_StringUtil.toValidString. The receiving fields, the default flag and the ids
        // keep their values.
        if (invoiceSearchDetailPojo == null) return;
        //单位名称
        setBillCompanyName(BL_StringUtil.toValidString(invoiceSearchDetailPojo.getEnterpriseName()));
        //单位税号
        setTaxNo(BL_StringUtil.toValidString(invoiceSearchDetailPojo.getTax()));
        //电话
        setBillTel(BL_StringUtil.toValidString(invoiceSearchDetailPojo.getTel()));
        //开户行
        setBillBank(BL_StringUtil.toValidString(invoiceSearchDetailPojo.getBank()));
        //银行账号
        setBillAccount(BL_StringUtil.toValidString(invoiceSearchDetailPojo.getBankAccount()));
        //地址
        setBillAddr(BL_StringUtil.toValidString(invoiceSearchDetailPojo.getEnterpriseAddr()));
    }
}
