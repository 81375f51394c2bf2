/*
 * Carries one acceptance-form row as returned in list data, and also serves as the embedded record
 * inside AL_AcceptFormDetailBean. Every text field starts as an empty string and every count as
 * zero, so a fresh or partly filled instance gives no null from a getter unless a setter was
 * handed null. Coded values such as the info type and status are kept as strings, so they must be
 * compared as text. The class holds no logic beyond field access and is Serializable so the detail
 * bean can carry it.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

/**
 * 验收单列表data对象
 */

public class AL_AcceptFormListBean implements Serializable {
    /**
     * Kept as a string id; the detail bean has its own checkDocId field, and nothing in these
     * classes keeps the two in step.
     */
    private String inspectionId = "";//验收单ID
    private String areaCode = "";//区
    private String billCompanyName = "";//运维合同单位名称
    private String cityCode = "";//市
    private String createDept = "";//创建部门
    private String createTime = "";//创建时间
    private String createUser = "";//创建者
    /**
     * Stored as text, so "1" and "2" must be compared with equals; treating it as a number would
     * need parsing first, and the empty default would fail to parse.
     */
    private String inspectionInfoType = "";//1维保到期2欠费
    private String inspectionNo = "";//验收单编号
    /**
     * The total is stored on its own; no code here keeps it equal to the sum of the four per-type
     * counts below. For example, counts of 2, 1, 0 and 0 do not set this field to 3.
     */
    private int inspectionNum = 0;//挂梯数量
    /**
     * Each per-type count is a primitive int, so an unset value reads as 0 rather than null, and 0
     * cannot be told apart from a real zero.
     */
    private int inspectionType1Num = 0;//年检挂梯数
    private int inspectionType2Num = 0;//季检挂梯数
    private int inspectionType3Num = 0;//半月检挂梯数
    private int inspectionType4Num = 0;//其他挂梯数
    private String isAccept = "";
    private String isDeleted = "";//是否已删除
    private String linkName = "";//联系人
    private String linkTel = "";//联系电话
    private String maintainCompanyName = "";//维保单位名称
    private String maintainLinkName = "";//维保联系人
    private String maintainLinkTel = "";//维保联系电话
    private String provinceCode = "";//省
    /**
     * Same text-code handling as the info type: the empty default matches neither "1" nor "2", so
     * callers need a third branch for it.
     */
    private String status = "";//结果 1未处理 2已处理
    private String taxNo = "";
    private String tenantId = "";
    private String tenantName = "";//登录名
    private String updateTime = "";//更新时间
    private String updateUser = "";//更新者
    private String useAddr = "";//使用地址
    private String useCompany = "";//使用单位
    private String userNo = "";
    private String uuid = "";//附件uuid
    private String villageName = "";//小区名称
    private String weChatOpenId = "";//微信openId

    /**
     * Getters return the stored value unchanged, with no defaulting or trimming, so they show
     * whatever the last setter wrote.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getBillCompanyName() {
        return billCompanyName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public String getInspectionInfoType() {
        return inspectionInfoType;
    }

    public String getInspectionNo() {
        return inspectionNo;
    }

    /**
     * Returns the stored total as is, not a sum of the per-type counts, so the two can disagree if
     * only one side is set.
     */
    public int getInspectionNum() {
        return inspectionNum;
    }

    public int getInspectionType1Num() {
        return inspectionType1Num;
    }

    public int getInspectionType2Num() {
        return inspectionType2Num;
    }

    public int getInspectionType3Num() {
        return inspectionType3Num;
    }

    public int getInspectionType4Num() {
        return inspectionType4Num;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    public String getMaintainLinkName() {
        return maintainLinkName;
    }

    public String getMaintainLinkTel() {
        return maintainLinkTel;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getWeChatOpenId() {
        return weChatOpenId;
    }

    /**
     * Setters store their argument as given; passing null replaces the empty-string default, and
     * from then on the matching getter returns null.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setInspectionInfoType(String inspectionInfoType) {
        this.inspectionInfoType = inspectionInfoType;
    }

    public void setInspectionNo(String inspectionNo) {
        this.inspectionNo = inspectionNo;
    }

    /**
     * No range check is made: a negative or inconsistent count is stored unchanged, and the
     * per-type counts are not updated to match.
     */
    public void setInspectionNum(int inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInspectionType1Num(int inspectionType1Num) {
        this.inspectionType1Num = inspectionType1Num;
    }

    public void setInspectionType2Num(int inspectionType2Num) {
        this.inspectionType2Num = inspectionType2Num;
    }

    public void setInspectionType3Num(int inspectionType3Num) {
        this.inspectionType3Num = inspectionType3Num;
    }

    public void setInspectionType4Num(int inspectionType4Num) {
        this.inspectionType4Num = inspectionType4Num;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public void setMaintainCompanyName(String maintainCompanyName) {
        this.maintainCompanyName = maintainCompanyName;
    }

    public void setMaintainLinkName(String maintainLinkName) {
        this.maintainLinkName = maintainLinkName;
    }

    public void setMaintainLinkTel(String maintainLinkTel) {
        this.maintainLinkTel = maintainLinkTel;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Like every setter here, this has no side effects on other fields, so setters can be called
     * in any order.
     */
    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setWeChatOpenId(String weChatOpenId) {
        this.weChatOpenId = weChatOpenId;
    }
}
