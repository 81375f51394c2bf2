/*
 * Holds one row of TB_SUGGEST_GROUP, keyed by suggestId through BL_Id. It pairs a reason code with
 * its display name and carries the device species, IS_MUL and owner type columns also found on
 * LaCheckConsequenceGroup. It has no behavior beyond a no-argument constructor and pass-through
 * accessors, so unset fields stay null.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 检查报告-检查些许以及详细信息
 */
@BL_Table(name = "TB_SUGGEST_GROUP")
public class LaCheckSuggestGroup extends AL_BasePojo {

    @BL_Column(name = "DEVICE_SPECIES")
    private String deviceSpecies;

    /**
     * isMul is kept as a String, not a Boolean, so its value is whatever text the stored row
     * holds.
     */
    @BL_Column(name = "IS_MUL")
    private String isMul;

    @BL_Column(name = "OWNER_TYPE")
    private String ownerType;

    /**
     * The column name SUGGEST_ID also appears, as a plain column, on LaCheckSuggestDetail, so
     * renaming it here leaves the two tables with different column names.
     */
    @BL_Column(name = "SUGGEST_ID")
    @BL_Id
    private Long suggestId;

    @BL_Column(name = "SUGGEST_REASON_CODE")
    private String suggestReasonCode;

    @BL_Column(name = "SUGGEST_REASON_NAME")
    private String suggestReasonName;

    public LaCheckSuggestGroup() {
    }

    public String getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getIsMul() {
        return isMul;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSuggestId() {
        return suggestId;
    }

    public String getSuggestReasonCode() {
        return suggestReasonCode;
    }

    public String getSuggestReasonName() {
        return suggestReasonName;
    }

    public void setDeviceSpecies(String deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setIsMul(String isMul) {
        this.isMul = isMul;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSuggestId(Long suggestId) {
        this.suggestId = suggestId;
    }

    public void setSuggestReasonCode(String suggestReasonCode) {
        this.suggestReasonCode = suggestReasonCode;
    }

    public void setSuggestReasonName(String suggestReasonName) {
        this.suggestReasonName = suggestReasonName;
    }
}
