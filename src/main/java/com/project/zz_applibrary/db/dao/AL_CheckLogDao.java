/*
 * Reads a check log from la_check_log by an int id, returning the live row (state 1) or null.
 * Check logs are saved through the inherited replace call inside a transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckLogDao extends BL_BaseDao<AL_CheckLogPojo> {
    @Transaction
    @Query("SELECT * FROM la_check_log where check_log_id==:checkLogId and state == 1")
    AL_CheckLogPojo getByTbCheckLog(int checkLogId);

    @Transaction
    default void putCheckLogPojoInSqlite(final AL_CheckLogPojo checkLogPojo){
        replace(checkLogPojo);
    }
}
