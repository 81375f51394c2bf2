/*
 * Writes check plan rows by passing each one to the inherited replace method inside a Room
 * transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckPlanDao extends BL_BaseDao<AL_CheckPlanPojo> {

    @Transaction
    default void putCheckPlanPojoInSqlite(final AL_CheckPlanPojo checkPlanPojo){
        replace(checkPlanPojo);
    }
}
