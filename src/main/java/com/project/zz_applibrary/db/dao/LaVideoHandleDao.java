/*
 * Saves la_video_handle rows one at a time through the add inherited from BL_BaseDao, and lists
 * them back by user_id and tenant_id together.
 */
package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaVideoHandleDao extends BL_BaseDao<LaVideoHandlePojo> {

    /**
     * Both ids must match, so a null id matches no row and the list comes back empty.
     */
    @Query("SELECT * FROM la_video_handle where user_id = :user_id and tenant_id = :tenant_id")
    List<LaVideoHandlePojo> getVideoHandleList(String user_id, String tenant_id);

    //插入videoHandle
    @Transaction
    default void putVideoHandlePojoInSqlite(LaVideoHandlePojo laVideoHandlePojo){
        add(laVideoHandlePojo);
    }
}
