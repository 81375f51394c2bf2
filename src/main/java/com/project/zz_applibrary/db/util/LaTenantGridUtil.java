/*
 * Stores a tenant's grid entries through a DAO and reads them back as a list or as one entry. The
 * DAO takes a tenant ID and a grid ID, and "" is passed as the second argument for tenant-wide
 * calls. Saving hands each non-null entry to the DAO unchanged.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaTenantGridDao;
import com.project.zz_applibrary.db.entity.LaTenantGridPojo;
import com.project.zz_applibrary.db.impl.LaTenantGridImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class LaTenantGridUtil {
    private static LaTenantGridUtil instance;
    /**
     * Set once in the constructor and used by every call.
     */
    private LaTenantGridDao tenantGridDao = null;

    public LaTenantGridUtil() {
        tenantGridDao = new LaTenantGridImpl(BL_Application.getApplication().getApplicationContext());
    }

    public static synchronized LaTenantGridUtil getInstance() {
        if (instance == null) {
            instance = new LaTenantGridUtil();
        }
        return instance;
    }

    /**
     * 清理账号所有网格信息
     *
     * @param tenantId 租户ID
     */
    public void clearTenantGrid(String tenantId) {
        if (LbStrUtil.isBlank(tenantId)) {
            return;
        }

        // A blank tenantId returns early above, so a delete is never issued with an empty tenant.
        tenantGridDao.deleteTenantGrid(tenantId, "");
    }

    /**
     * 获取账号所属的网格信息集合
     *
     * @param tenantId 租户ID
     */
    public List<LaTenantGridPojo> getTenantGridList(String tenantId) {
        // No blank check, so a blank tenantId reaches the DAO unchanged.
        return tenantGridDao.getTenantGridList(tenantId, "");
    }

    /**
     * 获取账号所属的网格信息
     *
     * @param tenantId 租户ID
     * @param menuId 网格标识ID
     */
    public LaTenantGridPojo getTenantGridPojo(String tenantId, String menuId) {
        if (LbStrUtil.isBlank(tenantId) || LbStrUtil.isBlank(menuId)) {
            return null;
        }

        // menuId goes in as the second DAO argument, and the first row returned is used.
        List<LaTenantGridPojo> menuList = tenantGridDao.getTenantGridList(tenantId, menuId);
        if (menuList == null || menuList.isEmpty()) {
            return null;
        }
        return menuList.get(0);
    }

    /**
     * 保存网格信息集合
     *
     * @param tenantGridList 网格信息集合
     */
    public void saveTenantGridList(List<LaTenantGridPojo> tenantGridList) {
        if (tenantGridList == null || tenantGridList.isEmpty()) {
            return;
        }

        for (LaTenantGridPojo tenantGridPojo : tenantGridList) {
            if (tenantGridPojo == null) {
                continue;
            }

            // Null entries are skipped, and each other entry is stored with a separate DAO call.
            saveTenantGridPojo(tenantGridPojo);
        }
    }

    /**
     * 保存网格信息
     *
     * @param tenantGridPojo 账号下网格信息
     */
    public void saveTenantGridPojo(LaTenantGridPojo tenantGridPojo) {
        if (tenantGridPojo == null) {
            return;
        }
        // The entry's fields are not checked here, unlike the menu save, which requires a userId.
        tenantGridDao.putTenantGridPojoInSqlite(tenantGridPojo);
    }

}
