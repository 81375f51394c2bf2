/*
 * Defines the four role codes a third-party account can hold and maps each to its display name,
 * also building the full code-name list in a fixed order.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;

import java.util.ArrayList;
import java.util.List;

/** 第三方账号通用相关*/
public class ThirdAccountUtil
{

    // region =======常量/变量==========

    public static final String  ROLE_AUDITOR            = "AUDITOR";
    public static final String  ROLE_APPROVAL          = "APPROVAL";
    public static final String  ROLE_PRO_PRINCIPAL      = "PRO_PRINCIPAL";
    public static final String  ROLE_PRINT              = "PRINT";

    // endregion

    /**  取得角色列表*/
    public static final List<LbCodeStr> getRoleList()
    {
        // Names come from getRoleName, so a label changed there changes this list too; a new role
        // must be added in both places.
        List<LbCodeStr>   list = new ArrayList<>();
        list.add(new LbCodeStr(ROLE_AUDITOR, getRoleName(ROLE_AUDITOR)));
        list.add(new LbCodeStr(ROLE_APPROVAL, getRoleName(ROLE_APPROVAL)));
        list.add(new LbCodeStr(ROLE_PRO_PRINCIPAL, getRoleName(ROLE_PRO_PRINCIPAL)));
        list.add(new LbCodeStr(ROLE_PRINT, getRoleName(ROLE_PRINT)));
        return list;
    }

    /**
     * 根据Type得到RoleName
     */
    public static final String getRoleName(final String type)
    {
        // Blank or unrecognised codes give an empty string, never null; matching is exact and
        // case-sensitive, so "auditor" returns empty.
        if (LbStrUtil.isBlank(type))
        {
            return "";
        }
        if (type.equals(ROLE_AUDITOR))
        {
            return "审核";
        }
        if (type.equals(ROLE_APPROVAL))
        {
            return "批准";
        }
        if (type.equals(ROLE_PRO_PRINCIPAL))
        {
            return "项目负责人";
        }
        if (type.equals(ROLE_PRINT))
        {
            return "报告打印人";
        }
        return "";
    }

}
