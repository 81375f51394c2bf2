/*
 * Persists a user's menu tree through a DAO and reads it back by user, by parent menu or by single
 * menu. Each DAO query takes userId, menuId and parentMenuId, and "" is passed for any criterion
 * that is not in use. Saving walks the tree recursively and stamps each node with the given userId
 * before it is stored.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaMenuRoleDao;
import com.project.zz_applibrary.db.entity.LaMenuRolePojo;
import com.project.zz_applibrary.db.impl.LaMenuRoleImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class LaMenuRoleUtil {
    private static LaMenuRoleUtil instance;
    /**
     * Set once in the constructor and used by every query, save and delete.
     */
    private LaMenuRoleDao menuRoleDao = null;

    public LaMenuRoleUtil() {
        menuRoleDao = new LaMenuRoleImpl(BL_Application.getApplication().getApplicationContext());
    }

    public static synchronized LaMenuRoleUtil getInstance() {
        if (instance == null) {
            instance = new LaMenuRoleUtil();
        }
        return instance;
    }

    /**
     * 清理用户所有菜单信息
     *
     * @param userId 用户ID
     */
    public void clearMenu(String userId) {
        if (LbStrUtil.isBlank(userId)) {
            return;
        }

        // A blank userId returns early above, so the DAO is never asked to delete with an empty
        // user.
        menuRoleDao.deleteMenu(userId, "", "");
    }

    /**
     * 获取用户所属的菜单信息集合
     *
     * @param userId 用户ID
     */
    public List<LaMenuRolePojo> getMenuList(String userId) {
        // Passes "" as the parent ID, the same empty value used for an unused criterion.
        return getMenuList(userId, "");
    }

    /**
     * 获取用户所属的子菜单信息集合
     *
     * @param userId      用户ID
     * @param parentMenuId 父级菜单标识
     */
    public List<LaMenuRolePojo> getMenuList(String userId, String parentMenuId) {
        // Unlike getMenuPojo, nothing is checked here; blank arguments reach the DAO as they are.
        return menuRoleDao.getMenuList(userId, "", parentMenuId);
    }

    /**
     * 获取用户所属的子菜单信息
     *
     * @param userId 用户ID
     * @param menuId 菜单标识ID
     */
    public LaMenuRolePojo getMenuPojo(String userId, String menuId) {
        if (LbStrUtil.isBlank(userId) || LbStrUtil.isBlank(menuId)) {
            return null;
        }

        List<LaMenuRolePojo> menuList = menuRoleDao.getMenuList(userId, menuId, "");
        if (menuList == null || menuList.isEmpty()) {
            return null;
        }
        // The first entry in the DAO's order is returned if several rows match.
        return menuList.get(0);
    }

    /**
     * 保存子菜单信息集合
     *
     * @param userId       用户ID
     * @param menuPojoList 菜单信息集合
     */
    public void saveMenuList(String userId, List<LaMenuRolePojo> menuPojoList) {
        if (menuPojoList == null || menuPojoList.isEmpty()) {
            return;
        }

        for (LaMenuRolePojo menuPojo : menuPojoList) {
            if (menuPojo == null) {
                continue;
            }

            // A node can still be skipped inside saveMenuPojo if both this userId and its own are
            // blank.
            saveMenuPojo(userId, menuPojo);
        }
    }

    /**
     * 保存菜单信息
     *
     * @param userId   用户ID
     * @param menuPojo 菜单信息
     */
    public void saveMenuPojo(String userId, LaMenuRolePojo menuPojo) {
        if (menuPojo == null) {
            return;
        }
        // A non-blank argument overrides the node's own userId; otherwise the existing value is
        // kept.
        if (LbStrUtil.isNotBlank(userId)) {
            menuPojo.setUserId(userId);
        }
        if (LbStrUtil.isBlank(menuPojo.getUserId())) {
            // When both are blank, the node and its whole subtree are left unsaved, because the
            // loop over the children comes after this return.
            return;
        }
        // Each parent is stored before its children.
        menuRoleDao.putMenuPojoInSqlite(menuPojo);

        // getChildren must return a list rather than null, since it is used without a check.
        if (menuPojo.getChildren().isEmpty()) {
            return;
        }
        /**
         * 有子菜单时:保存子菜单
         */
        for (LaMenuRolePojo temp : menuPojo.getChildren()) {
            if (temp == null) {
                continue;
            }

            // Recursion passes the same userId, so every descendant gets it; the depth of the
            // recursion equals the depth of the tree.
            saveMenuPojo(userId, temp);
        }
    }

}
