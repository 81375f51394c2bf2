/*
 * Writes check suggestion detail rows by passing each one to the inherited replace method inside a
 * Room transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface LaCheckSuggestDetailDao extends BL_BaseDao<LaCheckSuggestDetail> {

    @Transaction
    default void putPojoInSqlite(final LaCheckSuggestDetail detail) {
        replace(detail);
    }
}
