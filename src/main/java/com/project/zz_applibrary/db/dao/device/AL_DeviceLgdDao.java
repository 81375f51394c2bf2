/*
 * Adds la_device_lgd rows through the add inherited from BL_BaseDao, and lists them for one user
 * in one tenant.
 */
package com.project.zz_applibrary.db.dao.device;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_DeviceLgdDao extends BL_BaseDao<AL_DeviceLgdPojo> {

    /**
     * A null id on either side matches nothing, so the result is an empty list.
     */
    @Query("SELECT * FROM la_device_lgd WHERE user_id = :user_id and tenant_id=:tenant_id")
    List<AL_DeviceLgdPojo> getDeviceList(String user_id, String tenant_id);

    @Transaction
    default void putDevicePojoInSqlite(AL_DeviceLgdPojo pojo) {
        add(pojo);
    }
}
