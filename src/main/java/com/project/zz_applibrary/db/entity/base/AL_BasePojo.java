/*
 * Supplies the tenant, department, creation, update, status, deletion and sort columns that each
 * entity in this package inherits, each as a plain field with a getter and setter. initBaseInfo
 * copies all nine fields from another instance. This lets a new entity take its audit data from an
 * existing one before checks such as LaVideoUploadPojo.isUploadValid read the tenant and creating
 * user.
 */
package com.project.zz_applibrary.db.entity.base;

import com.project.zz_baselibrary.db.annotation.BL_Column;

import java.io.Serializable;

/**
 * Serializable, so subclasses can be serialized as long as their own fields are serializable
 * types, which the String, Integer, int and long fields shown are.
 */
public class AL_BasePojo implements Serializable {

    @BL_Column(name = "TENANT_ID")
    private String tenantId;

    @BL_Column(name = "CREATE_DEPT")
    private String createDept;

    @BL_Column(name = "CREATE_USER")
    private String createUser;

    @BL_Column(name = "CREATE_TIME")
    private String createTime;

    @BL_Column(name = "UPDATE_USER")
    private String updateUser;

    @BL_Column(name = "UPDATE_TIME")
    private String updateTime;

    @BL_Column(name = "STATUS")
    private String status;

    /**
     * isDeleted and sort are Integers, so they start as null rather than 0 until set.
     */
    @BL_Column(name = "IS_DELETED")
    private Integer isDeleted;

    @BL_Column(name = "SORT")
    private Integer sort;

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public Integer getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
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

    /**
     * A null source returns without changing anything. Otherwise every base field is overwritten,
     * nulls included, so a value set earlier on this instance is lost where the source has none,
     * and fields declared by the subclass are left untouched. The copied Strings and Integers are
     * immutable and the setters replace references, so a later change to either instance does not
     * affect the other.
     */
    public void initBaseInfo(AL_BasePojo baseEntity) {
        if (baseEntity == null) {
            return;
        }
        setTenantId(baseEntity.getTenantId());
        setCreateDept(baseEntity.getCreateDept());
        setCreateUser(baseEntity.getCreateUser());
        setCreateTime(baseEntity.getCreateTime());
        setUpdateUser(baseEntity.getUpdateUser());
        setUpdateTime(baseEntity.getUpdateTime());
        setIsDeleted(baseEntity.getIsDeleted());
        setStatus(baseEntity.getStatus());
        setSort(baseEntity.getSort());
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

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
