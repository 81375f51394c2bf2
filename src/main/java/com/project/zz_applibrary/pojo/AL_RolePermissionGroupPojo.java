/*
 * Groups role permissions under a code and name, with two lists of permission entries: the current
 * permissions and the ones to add. Both lists exist from construction, and the getters recreate an
 * empty list if a field is ever null. The setters copy the given elements into the existing list
 * instead of keeping the caller's list.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 角色权限组实体类
 */

public class AL_RolePermissionGroupPojo implements Serializable {

    /**
     * 权限组编码
     */
    private String permissionGroupCode = "";
    /**
     * 权限组名称
     */
    private String permissionGroupName = "";

    /**
     * 权限列表
     */
    private ArrayList<AL_RolePermissionPojo> permissionPojoList = new ArrayList<>();

    /**
     * 增加权限列表
     */
    private ArrayList<AL_RolePermissionPojo> addPermissionPojoList = new ArrayList<>();

    /**
     * Returns the live list, so adding or removing through the result changes this object.
     */
    public ArrayList<AL_RolePermissionPojo> getAddPermissionPojoList() {
        if (addPermissionPojoList == null) {
            addPermissionPojoList = new ArrayList<>();
        }
        return addPermissionPojoList;
    }

    public String getPermissionGroupCode() {
        return permissionGroupCode;
    }

    public String getPermissionGroupName() {
        return permissionGroupName;
    }

    public ArrayList<AL_RolePermissionPojo> getPermissionPojoList() {
        if (permissionPojoList == null) {
            permissionPojoList = new ArrayList<>();
        }
        return permissionPojoList;
    }

    /**
     * Clears the list first, then copies the argument's elements. Passing null leaves the list
     * empty. Passing the list returned by getAddPermissionPojoList() also leaves it empty, because
     * that list is cleared before it is copied.
     */
    public void setAddPermissionPojoList(ArrayList<AL_RolePermissionPojo> addPermissionPojoList) {
        if (this.addPermissionPojoList == null) {
            this.addPermissionPojoList = new ArrayList<>();
        }
        this.addPermissionPojoList.clear();
        if (addPermissionPojoList != null) {
            this.addPermissionPojoList.addAll(addPermissionPojoList);
        }
    }

    public void setPermissionGroupCode(String permissionGroupCode) {
        this.permissionGroupCode = permissionGroupCode;
    }

    public void setPermissionGroupName(String permissionGroupName) {
        this.permissionGroupName = permissionGroupName;
    }

    public void setPermissionPojoList(ArrayList<AL_RolePermissionPojo> permissionPojoList) {
        if (this.permissionPojoList == null) {
            this.permissionPojoList = new ArrayList<>();
        }
        this.permissionPojoList.clear();
        if (permissionPojoList != null) {
            this.permissionPojoList.addAll(permissionPojoList);
        }
    }
}
