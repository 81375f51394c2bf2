/*
 * Keeps geographic info rows keyed by business id and type. The read returns the live row (state
 * 1) or null, the delete sets state to -1 on every row with that key, and writes use the inherited
 * replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface LaGeoInfoDao extends BL_BaseDao<LaGeoInfoPojo> {

    /**
     * If more than one live row shares the business id and type, Room maps only the first.
     */
    @Transaction
    @Query("SELECT * FROM LaGeoInfoPojo where fdBusinessId==:fdBusinessId and fdBusinessType=:fdBusinessType and state == 1")
    LaGeoInfoPojo getGeoInfoPojo(String fdBusinessId, String fdBusinessType);

    @Transaction
    @Query("update LaGeoInfoPojo set state = -1 where fdBusinessId==:fdBusinessId and fdBusinessType=:fdBusinessType")
    void deleteGeoInfo(String fdBusinessId, String fdBusinessType);

    @Transaction
    default void saveGeoInfoPojo(final LaGeoInfoPojo laGeoInfoPojo) {
        replace(laGeoInfoPojo);
    }
}
