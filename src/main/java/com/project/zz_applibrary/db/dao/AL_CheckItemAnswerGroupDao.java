/*
 * Writes check item answer group rows by passing each pojo to the inherited replace method inside
 * a Room transaction. All other access comes from the base DAO.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckItemAnswerGroupDao extends BL_BaseDao<AL_CheckItemAnswerGroupPojo> {

    @Transaction
    default void putCheckItemAnswerGroupPojoInSqlite(final AL_CheckItemAnswerGroupPojo answerGroupPojo) {
        replace(answerGroupPojo);
    }
}
