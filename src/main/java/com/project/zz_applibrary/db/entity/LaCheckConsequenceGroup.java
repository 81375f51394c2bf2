/*
 * Holds one row of the TB_CONSEQUENCE_GROUP table as a plain bean: each field carries a BL_Column
 * annotation naming its column, and consequenceId is marked as the id with BL_Id. The class has no
 * logic beyond its no-argument constructor and plain getters and setters, so values pass through
 * unchanged and any field not set stays null. It shares the DEVICE_SPECIES, IS_MUL and OWNER_TYPE
 * column names with LaCheckSuggestGroup.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 检查报告-不安全行为后果信息
 */
@BL_Table(name = "TB_CONSEQUENCE_GROUP")
public class LaCheckConsequenceGroup extends AL_BasePojo {

    @BL_Column(name = "CONSEQUENCE_CODE")
    private String consequenceCode;

    /**
     * Boxed Long, so a record whose id was never assigned holds null rather than 0.
     */
    @BL_Column(name = "CONSEQUENCE_ID")
    @BL_Id
    private Long consequenceId;

    @BL_Column(name = "CONSEQUENCE_NAME")
    private String consequenceName;

    @BL_Column(name = "DEVICE_SPECIES")
    private String deviceSpecies;

    @BL_Column(name = "IS_MUL")
    private String isMul;

    @BL_Column(name = "OWNER_TYPE")
    private String ownerType;

    public LaCheckConsequenceGroup() {
    }

    public String getConsequenceCode() {
        return consequenceCode;
    }

    public Long getConsequenceId() {
        return consequenceId;
    }

    public String getConsequenceName() {
        return consequenceName;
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

    public void setConsequenceCode(String consequenceCode) {
        this.consequenceCode = consequenceCode;
    }

    public void setConsequenceId(Long consequenceId) {
        this.consequenceId = consequenceId;
    }

    public void setConsequenceName(String consequenceName) {
        this.consequenceName = consequenceName;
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
}
