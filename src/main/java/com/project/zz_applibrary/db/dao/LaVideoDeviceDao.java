/*
 * Reads, deletes and saves la_video_device rows scoped to a user and a tenant, and the read and
 * the delete share one user_id and tenant_id filter.
 */
package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaVideoDevicePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaVideoDeviceDao extends BL_BaseDao<LaVideoDevicePojo>{

    /**
     * When no row has both ids the result is an empty list, not null.
     */
    @Query("SELECT * FROM la_video_device WHERE user_id = :user_id and tenant_id = :tenant_id")
    List<LaVideoDevicePojo> getVideoDeviceList(String user_id, String tenant_id);

    @Transaction
    @Query("DELETE FROM la_video_device WHERE user_id = :user_id and tenant_id = :tenant_id")
    void deleteVideoDevice(String user_id, String tenant_id);

    /**
     * Adds a single row inside a Room transaction and clears nothing before it.
     */
    @Transaction
    default void saveVideoDevicePojo(LaVideoDevicePojo laVideoDevicePojo) {

        add(laVideoDevicePojo);

    }
}
