/*
 * Writes system configuration rows by passing each one to the inherited replace method inside a
 * Room transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_SystemConfigDao extends BL_BaseDao<AL_SystemConfigPojo> {
    @Transaction
    default void putSystemConfigPojoInSqlite(final AL_SystemConfigPojo systemConfigPojo) {
        replace(systemConfigPojo);
    }
}
