/*
 * Adds la_client2 rows through the add inherited from BL_BaseDao, and lists them back filtered by
 * user_id alone.
 */
package com.project.zz_applibrary.db.dao.client;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_ClientDao extends BL_BaseDao<AL_ClientPojo> {

    @Query("SELECT * FROM la_client2 where user_id = :user_id")
    List<AL_ClientPojo> getClientList(String user_id);

    //插入client
    @Transaction
    default void putClientPojoInSqlite(AL_ClientPojo pojo){
        // Runs inside a Room transaction and deletes nothing before the add.
        add(pojo);
    }
}
