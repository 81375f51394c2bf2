/*
 * Reads, deletes and saves la_video_record_update rows for a user within a tenant, and the read
 * and the bulk delete take the same two ids.
 */
package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaVideoRecordUpdatePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaVideoRecordUpdateDao extends BL_BaseDao<LaVideoRecordUpdatePojo>{

    @Query("SELECT * FROM la_video_record_update WHERE user_id = :user_id and tenant_id = :tenant_id")
    List<LaVideoRecordUpdatePojo> getVideoRecordUpdateList(String user_id, String tenant_id);

    /**
     * Clears every row that getVideoRecordUpdateList would return for the same pair.
     */
    @Transaction
    @Query("DELETE FROM la_video_record_update WHERE user_id = :user_id and tenant_id = :tenant_id")
    void deleteVideoRecordUpdate(String user_id, String tenant_id);

    /**
     * Adds one row and deletes nothing first, so earlier rows for the pair stay unless
     * deleteVideoRecordUpdate is called.
     */
    @Transaction
    default void saveVideoRecordUpdatePojo(LaVideoRecordUpdatePojo laVideoRecordUpdatePojo) {

        add(laVideoRecordUpdatePojo);

    }
}
