/*
 * Adds la_client_lgd rows through the add inherited from BL_BaseDao, and lists them for one
 * user_id.
 */
package com.project.zz_applibrary.db.dao.client;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_ClientLgdDao extends BL_BaseDao<AL_ClientLgdPojo> {

    @Query("SELECT * FROM la_client_lgd where user_id = :user_id")
    List<AL_ClientLgdPojo> getClientList(String user_id);

    //插入client
    @Transaction
    default void putClientPojoInSqlite(AL_ClientLgdPojo pojo){
        // Wrapped in a Room transaction, and it clears no earlier rows before adding.
        add(pojo);
    }
}
