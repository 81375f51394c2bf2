/*
 * Maps one row of BASIC_DATA_TABLE_VERSION: an id, a tenant, a table name, that table's integer
 * version, and who last updated the row and when. Plain getters and setters store and return the
 * values without checks.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

/**
 * 各数据字典的版本表
 */

@BL_Table(name = "BASIC_DATA_TABLE_VERSION")
public class AL_BasicDataTableVersionPojo implements Serializable {

    //ID
    @BL_Id
    @BL_Column(name = "ID")
    private long id = -1L;

    //租户ID
    @BL_Column(name = "TENANT_ID")
    private String tenantId = "";

    //表名
    @BL_Column(name = "TABLE_NAME")
    private String tableName = "";

    //各数据字典的版本号
    @BL_Column(name = "TABLE_VERSION")
    private int version = -1;

    //修改时间
    @BL_Column(name = "UPDATE_TIME")
    private String updateTime = "";

    //最后一次更新者
    @BL_Column(name = "UPDATE_USER")
    private String updateUser = "";

    /**
     * id and version start at -1 and the strings start at "", so a new instance reports -1 and
     * non-null empty strings until setters store other values.
     */
    public long getId() {
        return id;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getVersion() {
        return version;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Writes the value kept in column TABLE_VERSION; the Java field name differs from the column
     * name.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
