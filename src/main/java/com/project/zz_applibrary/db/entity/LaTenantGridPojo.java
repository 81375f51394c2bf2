/*
 * Holds one row of TC_TENANT_GRID: a grid code and a string id with two flags, enable and real,
 * and no field marked BL_Id. Accessors pass values straight through.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 网格信息
 */
@BL_Table(name = "TC_TENANT_GRID")
public class LaTenantGridPojo extends AL_BasePojo {

    @BL_Column(name = "CODE")
    private String code;

    /**
     * Boxed Boolean flags: an unset flag reads as null, so unboxing it in a condition throws
     * NullPointerException.
     */
    @BL_Column(name = "ENABLE")
    private Boolean enable;

    /**
     * id is a String here, unlike the Long ids of several sibling entities.
     */
    @BL_Column(name = "ID")
    private String id;

    @BL_Column(name = "REAL")
    private Boolean real;

    public LaTenantGridPojo() {
    }

    public String getCode() {
        return code;
    }

    public Boolean getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public Boolean getReal() {
        return real;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReal(Boolean real) {
        this.real = real;
    }
}
