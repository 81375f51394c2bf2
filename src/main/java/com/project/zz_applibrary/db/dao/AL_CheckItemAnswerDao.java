/*
 * Writes check item answer rows by passing each pojo to the inherited replace method inside a Room
 * transaction. All other access comes from the base DAO.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckItemAnswerDao extends BL_BaseDao<AL_CheckItemAnswerPojo> {

    @Transaction
    default void putCheckItemAnswerPojoInSqlite(final AL_CheckItemAnswerPojo answerPojo) {
        replace(answerPojo);
    }
}
