/*
 * Holds one switchable identity (id, user name, role and department), with empty-string defaults
 * and a picker label built from the role and department.
 */
package com.project.zz_applibrary.network.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 用户身份 (one of the identities the user can switch to).
 */
public class AL_IdentityPojo implements Serializable, IPickerViewData {

    /**
     * Empty defaults keep the getters non-null when a field is absent, unless null is assigned
     * explicitly.
     */
    private String userExpandIdentityId = "";//身份id
    private String userName = "";//姓名
    private String roleName = "";//角色
    private String realDeptName = "";//所属部门

    public String getUserExpandIdentityId() {
        return userExpandIdentityId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRealDeptName() {
        return realDeptName;
    }

    /**
     * 身份选择器里显示：角色 (所属部门)
     */
    @Override
    public String getPickerViewText() {
        // A null role gives an empty role part, and a null or empty department drops the brackets.
        // Role "Inspector" with department "QA" shows "Inspector (QA)", and with no department it
        // shows just "Inspector".
        return (roleName == null ? "" : roleName) + (realDeptName == null || realDeptName.isEmpty() ? "" : " (" + realDeptName + ")");
    }
}
