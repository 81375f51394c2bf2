/*
 * Reads the tenants of a user and single tenants by id, and writes them through the inherited
 * replace call inside a transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_TenantDao extends BL_BaseDao<AL_TenantPojo> {
    @Transaction
    @Query("SELECT * FROM AL_TenantPojo where userId==:userId and state == 1")
    List<AL_TenantPojo> getTenantList(String userId);

    /**
     * Unlike getTenantList, this has no state filter, so a tenant row is found whatever its state.
     * Room gives null when the id is absent.
     */
    @Transaction
    @Query("SELECT * FROM AL_TenantPojo where tenantId==:tenantId")
    AL_TenantPojo getTenantPojo(String tenantId);


    @Transaction
    default void putTenantPojoInSqlite(final AL_TenantPojo tenantPojo) {
        replace(tenantPojo);
    }
}
