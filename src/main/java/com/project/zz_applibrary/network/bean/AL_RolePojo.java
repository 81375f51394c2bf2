/*
 * Holds one user role (its id and name) and lists it in a picker by name.
 */
package com.project.zz_applibrary.network.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 用户角色 (a role the user holds).
 */
public class AL_RolePojo implements Serializable, IPickerViewData {

    private String id = "";//角色id
    private String roleName = "";//角色名称

    public String getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    @Override
    public String getPickerViewText() {
        // A null name gives an empty label rather than null.
        return roleName == null ? "" : roleName;
    }
}
