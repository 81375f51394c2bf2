/*
 * Adds la_client_gyegd rows through the add inherited from BL_BaseDao, and reads them back by
 * user_id only.
 */
package com.project.zz_applibrary.db.dao.client;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_ClientGyegdDao extends BL_BaseDao<AL_ClientGyegdPojo> {

    /**
     * A null user_id matches nothing, since equality with NULL is never true in SQL.
     */
    @Query("SELECT * FROM la_client_gyegd where user_id = :user_id")
    List<AL_ClientGyegdPojo> getClientList(String user_id);

    //插入client
    @Transaction
    default void putClientPojoInSqlite(AL_ClientGyegdPojo pojo){
        add(pojo);
    }
}
