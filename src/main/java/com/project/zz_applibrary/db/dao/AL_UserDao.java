/*
 * Writes user rows by passing each one to the inherited replace method inside a Room transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_UserDao extends BL_BaseDao<AL_UserPojo> {

    @Transaction
    default void putUserPojoInSqlite(final AL_UserPojo userPojo) {
        replace(userPojo);
    }
}
