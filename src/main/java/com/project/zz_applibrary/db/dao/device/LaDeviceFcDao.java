/*
 * Adds rows through the inherited add, and lists them by user_id and tenant_id from the
 * la_device_fc table, the same table name AL_DeviceFcDao queries.
 */
package com.project.zz_applibrary.db.dao.device;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaDeviceFcDao extends BL_BaseDao<LaDeviceFc> {

    /**
     * Gives an empty list when no row has both ids.
     */
    @Query("SELECT * FROM la_device_fc WHERE user_id = :user_id and tenant_id=:tenant_id")
    List<LaDeviceFc> getDeviceList(String user_id, String tenant_id);

    @Transaction
    default void putDevicePojoInSqlite(LaDeviceFc laDevicePojo) {
        add(laDevicePojo);
    }
}
