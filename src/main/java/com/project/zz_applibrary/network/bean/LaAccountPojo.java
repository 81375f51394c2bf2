/*
 * Holds one sub-account entry as read-only strings: its id, login account, person name, tenant,
 * department and role.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

/**
 * 子账号 (an account the user can switch to).
 */
public class LaAccountPojo implements Serializable {

    /**
     * Every field starts as an empty string and has no setter, so values arrive only through
     * deserialization or reflection and otherwise read as empty.
     */
    private String subAccountId = "";//子账号id
    private String account = "";//账号
    private String name = "";//姓名
    private String tenantName = "";//租户名称
    private String deptName = "";//部门名称
    private String roleName = "";//角色名称

    public String getSubAccountId() {
        return subAccountId;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getRoleName() {
        return roleName;
    }
}
