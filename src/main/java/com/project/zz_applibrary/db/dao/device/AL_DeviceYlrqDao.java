/*
 * Adds la_device_ylrq rows through the inherited add, and reads back the rows whose user_id and
 * tenant_id both match.
 */
package com.project.zz_applibrary.db.dao.device;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_DeviceYlrqDao extends BL_BaseDao<AL_DeviceYlrqPojo> {

    /**
     * When the pair has no stored rows the list is empty, not null.
     */
    @Query("SELECT * FROM la_device_ylrq WHERE user_id = :user_id and tenant_id=:tenant_id")
    List<AL_DeviceYlrqPojo> getDeviceList(String user_id, String tenant_id);

    @Transaction
    default void putDevicePojoInSqlite(AL_DeviceYlrqPojo pojo) {
        add(pojo);
    }
}
