/*
 * Writes check consequence detail rows by passing each one to the inherited replace method inside
 * a Room transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface LaCheckConsequenceDetailDao extends BL_BaseDao<LaCheckConsequenceDetail> {

    @Transaction
    default void putPojoInSqlite(final LaCheckConsequenceDetail detail) {
        replace(detail);
    }
}
