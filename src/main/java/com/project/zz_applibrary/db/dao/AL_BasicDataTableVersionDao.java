/*
 * Keeps a version number for each tenant and table name, written through the inherited replace
 * call and read back per table. deleteBasicDataTableVersion marks rows with state -1 instead of
 * removing them.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.support.annotation.NonNull;

import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_BasicDataTableVersionDao extends BL_BaseDao<AL_BasicDataTableVersionPojo> {

    /**
     * A version marked -1 by deleteBasicDataTableVersion is not returned.
     * When no row matches, Room returns 0 for the int.
     */
    @Query("SELECT version FROM AL_BasicDataTableVersionPojo where tenantId==:tenantId and tableName==:tableName and state != -1")
    int getBasicDataTableVersion(String tenantId, @NonNull String tableName);

    /**
     * Writes a single version row by passing it to the inherited replace method inside a Room
     * transaction.
     */
    @Transaction
    default void putBasicDataTableVersionPojoInSqlite(final AL_BasicDataTableVersionPojo basicDataTableVersionPojo) {
        replace(basicDataTableVersionPojo);
    }

    /**
     * Marks every version row of the tenant, whatever its table name, so after this call
     * getBasicDataTableVersion gives 0 for each of that tenant's tables.
     */
    @Transaction
    @Query("update AL_BasicDataTableVersionPojo set state = -1 where tenantId==:tenantId")
    void deleteBasicDataTableVersion(String tenantId);
}
