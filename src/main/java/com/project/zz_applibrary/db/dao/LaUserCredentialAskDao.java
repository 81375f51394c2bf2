package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaUserCredentialAskPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaUserCredentialAskDao extends BL_BaseDao<LaUserCredentialAskPojo> {

    @Query("SELECT * FROM la_user_credential_ask WHERE user_id = :user_id and tenant_id = :tenant_id")
    List<LaUserCredentialAskPojo> getList(String user_id, String tenant_id);

    /**
     * No delete runs first, so a second add for the same USER_ID (the key) fails and leaves the
     * stored row as it was.
     */
    @Transaction
    default void putInSqlite(LaUserCredentialAskPojo pojo) {
        add(pojo);
    }
}
