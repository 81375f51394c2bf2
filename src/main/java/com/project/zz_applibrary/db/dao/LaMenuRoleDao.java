/*
 * Reads the menu entries of a tenant's role for an admin flag in sort order, soft-deletes that
 * same set with state -1, and writes entries through the inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaMenuRolePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaMenuRoleDao extends BL_BaseDao<LaMenuRolePojo> {

    @Transaction
    @Query("SELECT * FROM LaMenuRolePojo where state == 1 and tenantId==:tenantId and la_role_id==:roleId and isAdmin==:isAdmin order by sort")
    List<LaMenuRolePojo> getMenuList(String tenantId, String roleId, String isAdmin);

    /**
     * Uses the same tenant, role and admin values as getMenuList, so after this call that read
     * returns an empty list until new rows are written.
     */
    @Transaction
    @Query("update LaMenuRolePojo set state = -1 where tenantId==:tenantId and la_role_id==:roleId and isAdmin=:isAdmin")
    void deleteMenu(String tenantId, String roleId, String isAdmin);

    @Transaction
    default void putMenuPojoInSqlite(final LaMenuRolePojo pojo) {
        replace(pojo);
    }
}
