/*
 * Reads and writes balance factor rows in tb_balance_factor. The lookup takes a numeric check log
 * id and returns the live row (state 1), or null when none matches. Writes go through the
 * inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckBalanceFactorDao extends BL_BaseDao<AL_CheckBalanceFactorPojo> {

    @Transaction
    @Query("SELECT * FROM tb_balance_factor where check_log_id==:checkLogId and state == 1")
    AL_CheckBalanceFactorPojo getByTbCheckBalanceFactor(long checkLogId);

    @Transaction
    default void putCheckBalanceFactorPojoInSqlite(final AL_CheckBalanceFactorPojo factorPojo){
        replace(factorPojo);
    }
}
