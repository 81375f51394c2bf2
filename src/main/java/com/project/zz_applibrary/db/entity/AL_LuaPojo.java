/*
 * Holds one row of TB_LUA: a script body in luaContent, its name, and string and number columns
 * for scene binding, execute point, ordering, status and audit. Every field is a String or a boxed
 * number with no initializer, so each one starts null until a setter runs. The class only carries
 * the values: it does not run, check or sort anything.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

@BL_Table(name = "TB_LUA")
public class AL_LuaPojo implements Serializable {

    /**
     * The id is a Long marked as the id but left null on construction, so a new instance has no id
     * until setId is called.
     */
    @BL_Column(name = "ID")
    @BL_Id
    private Long id;

    /**
     * The script text is kept as a plain string; nothing here checks or runs it, and it is null
     * until set.
     */
    @BL_Column(name = "LUA_CONTENT")
    private String luaContent;

    @BL_Column(name = "LUA_NAME")
    private String luaName;

    /**
     * isAsy and isMust are Integer, so comparing a getter's result to an int unboxes it and throws
     * NullPointerException when the column was never set.
     */
    @BL_Column(name = "IS_ASY")
    private Integer isAsy;

    /**
     * bindScene and scene are separate columns, and this class keeps no link between their values.
     */
    @BL_Column(name = "BIND_SCENE")
    private String bindScene;

    @BL_Column(name = "EXECUTE_POINT")
    private String executePoint;

    @BL_Column(name = "SCENE")
    private String scene;

    @BL_Column(name = "IS_MUST")
    private Integer isMust;

    /**
     * sort is only stored here; any ordering by it happens elsewhere, and a null sort must be
     * handled by whoever compares the values.
     */
    @BL_Column(name = "SORT")
    private Integer sort;

    @BL_Column(name = "STATUS")
    private String status;

    /**
     * IS_DELETED is an Integer here, while the dynamic parameter entities store the same column
     * name as a String.
     */
    @BL_Column(name = "IS_DELETED")
    private Integer isDeleted;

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

    public String getBindScene() {
        return bindScene;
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

    public String getExecutePoint() {
        return executePoint;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsAsy() {
        return isAsy;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public Integer getIsMust() {
        return isMust;
    }

    /**
     * Returns null for an instance whose content was never set.
     */
    public String getLuaContent() {
        return luaContent;
    }

    public String getLuaName() {
        return luaName;
    }

    public String getScene() {
        return scene;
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

    public void setBindScene(String bindScene) {
        this.bindScene = bindScene;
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

    public void setExecutePoint(String executePoint) {
        this.executePoint = executePoint;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAsy(Integer isAsy) {
        this.isAsy = isAsy;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

    public void setLuaContent(String luaContent) {
        this.luaContent = luaContent;
    }

    public void setLuaName(String luaName) {
        this.luaName = luaName;
    }

    public void setScene(String scene) {
        this.scene = scene;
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
