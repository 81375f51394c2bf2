/*
 * Searches a tree of role menus, including each menu's children, either to collect every menu
 * whose code appears in a given code array or to test whether one code appears anywhere in the
 * tree. filterMenuList walks the tree depth-first and uses isMenuInArray to test each menu's code.
 * The two page getters run filterMenuList with a fixed code array and return a fresh list.
 * isMenuInMenuList does its own recursive search and stops at the first match.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommMenuUtil {

    //报告查询的操作按钮
    private static final String[] REPORT_QUERY_OPERATE = {"checkReportQuery_undo", "checkReportQuery_refreshRecord"
            , "checkReportQuery_refreshReport", "checkReportQuery_refreshCert"};


    //报告申领的操作按钮--分路模式
    private static final String[] APPLY_AUDIT_SPLIT_MODE_OPERATE = {"checkDocAudit_hierarchicalMode"};


    /**
     * 从菜单集(含子菜单)中过滤出编码在指定编码集中的菜单
     *
     * @param menus 菜单集
     * @param dst   过滤出符合要求的菜单结果
     * @param pCode 需要过滤出的菜单编码集
     */
    public static final void filterMenuList(Collection<AL_RoleMenuPojo> menus, List<AL_RoleMenuPojo> dst, String[] pCode) {
        // Null or empty inputs return at once and leave dst unchanged.
        if (menus == null || menus.size() <= 0) {
            return;
        }
        if (pCode == null || pCode.length <= 0) {
            return;
        }
        if (dst == null) {
            dst = new ArrayList<>();
        }
        for (AL_RoleMenuPojo menu : menus) {
            if (menu == null) {
                continue;
            }
            // A parent is added when its own code matches and its children are still searched, so
            // a parent and its matching children can both be added, in depth-first pre-order.
            // Example: a parent coded checkReportQuery_undo with a child coded
            // checkReportQuery_refreshCert yields [parent, child].
            if (isMenuInArray(pCode, BL_StringUtil.toValidString(menu.getCode()))) {
                dst.add(menu);
            }
            if (menu.getChildren() != null && menu.getChildren().size() > 0) {
                // The same dst is passed down, so matches from every level end up in one flat
                // list.
                filterMenuList(menu.getChildren(), dst, pCode);
            }
        }
    }

    /**
     * 获取申领装载管理的分路模式操作菜单
     */
    public static final List<AL_RoleMenuPojo> getApplyAuditSplitModeOperateMenu(Collection<AL_RoleMenuPojo> menus) {
        // The list is new on each call, so the caller owns it; it is empty when menus is null or
        // nothing matches.
        ArrayList<AL_RoleMenuPojo> operate = new ArrayList<>();
        filterMenuList(menus, operate, APPLY_AUDIT_SPLIT_MODE_OPERATE);
        return operate;
    }

    /**
     * 获取报告查询页面的操作菜单
     */
    public static final List<AL_RoleMenuPojo> getReportQueryOperateMenu(Collection<AL_RoleMenuPojo> menus) {
        ArrayList<AL_RoleMenuPojo> operate = new ArrayList<>();
        filterMenuList(menus, operate, REPORT_QUERY_OPERATE);
        return operate;
    }


    /**
     * @param pCode 菜单名集
     * @param code  判断菜单名集是否包含此菜单
     */
    private static boolean isMenuInArray(String[] pCode, String code) {
        if (pCode == null) {
            return false;
        }
        if (pCode.length <= 0) {
            return false;
        }
        // A blank code never matches, even if pCode holds a blank entry, because blank entries are
        // skipped below.
        if (!BL_StringUtil.isValidString(code)) {
            return false;
        }
        for (int i = 0; i < pCode.length; i++) {
            if (!BL_StringUtil.isValidString(pCode[i])) {
                continue;
            }
            // The comparison is exact and case-sensitive.
            if (pCode[i].equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param data 菜单集
     * @param code 判断菜单是否在菜单集(含子菜单)中
     */
    public static final boolean isMenuInMenuList(Collection<AL_RoleMenuPojo> data, String code) {
        if (data == null) {
            return false;
        }
        if (data.size() <= 0) {
            return false;
        }
        if (!BL_StringUtil.isValidString(code)) {
            return false;
        }
        for (AL_RoleMenuPojo menuPojo : data) {
            if (menuPojo == null) {
                continue;
            }
            if (BL_StringUtil.toValidString(menuPojo.getCode()).equals(code)) {
                return true;
            }
            // Children are searched right after their parent and before the next sibling; null
            // children hit the null check at the top and give false.
            if (isMenuInMenuList(menuPojo.getChildren(), code)) {
                return true;
            }
        }
        return false;
    }
}
