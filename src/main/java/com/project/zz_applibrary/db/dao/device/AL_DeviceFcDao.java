/*
 * Adds la_device_fc rows through the inherited add, and reads back the rows stored for a user_id
 * and tenant_id pair.
 */
package com.project.zz_applibrary.db.dao.device;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_DeviceFcDao extends BL_BaseDao<AL_DeviceFcPojo> {

    /**
     * Gives an empty list when no row has both ids.
     */
    @Query("SELECT * FROM la_device_fc WHERE user_id = :user_id and tenant_id=:tenant_id")
    List<AL_DeviceFcPojo> getDeviceList(String user_id, String tenant_id);

    @Transaction
    default void putDevicePojoInSqlite(AL_DeviceFcPojo pojo) {
        add(pojo);
    }
}
