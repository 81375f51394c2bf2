/*
 * Writes check plan detail rows by passing each one to the inherited replace method inside a Room
 * transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckPlanDetailDao extends BL_BaseDao<AL_CheckPlanDetailPojo> {
    @Transaction
    default void putCheckPlanDetailPojoInSqlite(final AL_CheckPlanDetailPojo planDetailPojo) {
        replace(planDetailPojo);
    }

}
