/*
 * Saves la_video_record rows through the inherited add, and looks them up by user, device and
 * picture name, keeping only rows whose video_flag is 1.
 */
package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaVideoRecordDao extends BL_BaseDao<LaVideoRecordPojo> {

    /**
     * A row stored with any other video_flag value is never returned, even if all three other
     * columns match.
     */
    @Query("SELECT * FROM la_video_record where user_id = :user_id and device_id = :device_id and picture_name=:picture_name and video_flag=1")
    List<LaVideoRecordPojo> getVideoRecordList(String user_id, String device_id, String picture_name);

    //插入videoRecord
    @Transaction
    default void putVideoRecordPojoInSqlite(LaVideoRecordPojo laVideoRecordPojo){
        add(laVideoRecordPojo);
    }
}
