/*
 * Holds backup rows keyed by check log id. Reads see only rows with state 1, deleteByCheckLogId
 * soft-deletes them by setting state to -1, and writes go through the inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckBackUpDao extends BL_BaseDao<AL_CheckBackUpPojo> {

    /**
     * Room maps the first matching live row and gives null when none matches.
     */
    @Transaction
    @Query("SELECT * FROM AL_CheckBackUpPojo where checkLogId==:checkLogId and state == 1")
    AL_CheckBackUpPojo getPojoByCheckLogId(String checkLogId);

    @Transaction
    @Query("update AL_CheckBackUpPojo set state = -1 where checkLogId==:checkLogId")
    void deleteByCheckLogId(String checkLogId);

    @Transaction
    default void putPojoInSqlite(final AL_CheckBackUpPojo pojo) {
        replace(pojo);
    }

}
