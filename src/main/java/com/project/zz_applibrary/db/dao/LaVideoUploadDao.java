/*
 * Saves la_video_upload rows, finds them by user, tenant, device and exact start and end time
 * strings, and deletes either all of a user's rows or one given row.
 */
package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaVideoUploadDao extends BL_BaseDao<LaVideoUploadPojo> {

    /**
     * Times are compared as strings with =, so a time written in a different format does not
     * match.
     */
    @Query("SELECT * FROM la_video_upload where user_id = :user_id and tenant_id= :tenant_id and device_id= :device_id and start_time= :start_time and end_time= :end_time")
    List<LaVideoUploadPojo> getVideoUploadList(String user_id, String tenant_id, String device_id, String start_time, String end_time);

    //插入videoUpload
    @Transaction
    default void putVideoUploadPojoInSqlite(LaVideoUploadPojo pojo){
        add(pojo);
    }

    /**
     * Filters on user_id alone, so that user's rows are removed for every tenant.
     */
    @Query("DELETE FROM la_video_upload WHERE user_id = :user_id")
    void deleteVideoUploadList(String user_id);

    /**
     * Room finds the row to remove by the entity's primary key.
     */
    @Delete
    void deleteVideoUploadPojo(LaVideoUploadPojo pojo);
}
