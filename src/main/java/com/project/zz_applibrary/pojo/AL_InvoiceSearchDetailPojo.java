/*
 * Enterprise details: registration numbers, name, address, legal person, tax, bank and phone data,
 * plus audit fields. Every field is a string initialised to "", so a new or partly filled object
 * returns "" from any getter unless a setter was passed null. No method reads another field or
 * validates input; getters and setters are plain reads and writes.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

public class AL_InvoiceSearchDetailPojo implements Serializable {

    /**
     * Registration number, organisation code and tax are identifiers kept as text, so leading
     * zeros or letters survive unchanged.
     */
    private String businessRegisterNo = "";
    private String createTime = "";
    private String createUser = "";
    private String enterpriseAddr = "";
    private String enterpriseName = "";
    private String enterpriseTicketId = "";
    /**
     * hasUnify, isDeleted and status are flags held as strings; nothing here interprets their
     * values.
     */
    private String hasUnify = "";
    private String isDeleted = "";
    private String legalName = "";
    private String orgCode = "";
    /**
     * registerTime, createTime and updateTime are strings with no parsing, so their format is
     * whatever the setter received.
     */
    private String registerTime = "";
    private String status = "";
    private String tax = "";
    private String updateTime = "";
    private String updateUser = "";
    /**
     * The bank and phone fields follow the same "" default; an account number kept as text keeps
     * its exact digits.
     */
    private String bank = "";
    private String bankAccount = "";
    private String tel = "";

    /**
     * Getters return the stored reference directly, with no trimming or fallback.
     */
    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBusinessRegisterNo() {
        return businessRegisterNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getEnterpriseAddr() {
        return enterpriseAddr;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseTicketId() {
        return enterpriseTicketId;
    }

    public String getHasUnify() {
        return hasUnify;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public String getTel() {
        return tel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Setters assign without checks; setBank(null) makes getBank return null instead of "".
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBusinessRegisterNo(String businessRegisterNo) {
        this.businessRegisterNo = businessRegisterNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEnterpriseAddr(String enterpriseAddr) {
        this.enterpriseAddr = enterpriseAddr;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseTicketId(String enterpriseTicketId) {
        this.enterpriseTicketId = enterpriseTicketId;
    }

    public void setHasUnify(String hasUnify) {
        this.hasUnify = hasUnify;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }


}
