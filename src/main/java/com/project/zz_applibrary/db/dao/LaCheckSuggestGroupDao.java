/*
 * Writes check suggestion group rows by passing each one to the inherited replace method inside a
 * Room transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaCheckSuggestGroup;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface LaCheckSuggestGroupDao extends BL_BaseDao<LaCheckSuggestGroup> {

    @Transaction
    default void putPojoInSqlite(final LaCheckSuggestGroup group) {
        replace(group);
    }

}
