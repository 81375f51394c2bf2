/*
 * Writes check item answer NG rows by handing each pojo to the inherited replace method inside a
 * Room transaction. No query of its own is defined.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckItemAnswerNgDao extends BL_BaseDao<AL_CheckItemAnswerNgPojo> {

    @Transaction
    default void putCheckItemAnswerNgPojoInSqlite(final AL_CheckItemAnswerNgPojo answerNgPojo) {
        replace(answerNgPojo);
    }

}
