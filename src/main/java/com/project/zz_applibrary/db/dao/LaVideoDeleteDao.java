/*
 * Reads, deletes and saves la_video_delete rows for one user in one tenant, and the read and the
 * bulk delete use the same user_id and tenant_id filter.
 */
package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaVideoDeletePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaVideoDeleteDao extends BL_BaseDao<LaVideoDeletePojo>{

    /**
     * Both ids must match, so a null id returns an empty list because comparing with NULL is never
     * true in SQL.
     */
    @Query("SELECT * FROM la_video_delete WHERE user_id = :user_id and tenant_id = :tenant_id")
    List<LaVideoDeletePojo> getVideoDeleteList(String user_id, String tenant_id);

    @Transaction
    @Query("DELETE FROM la_video_delete WHERE user_id = :user_id and tenant_id = :tenant_id")
    void deleteVideoDelete(String user_id, String tenant_id);

    /**
     * Runs no delete before the add, so removing earlier rows for the pair is left to
     * deleteVideoDelete.
     */
    @Transaction
    default void saveVideoDeletePojo(LaVideoDeletePojo laVideoDeletePojo) {

        add(laVideoDeletePojo);

    }
}
