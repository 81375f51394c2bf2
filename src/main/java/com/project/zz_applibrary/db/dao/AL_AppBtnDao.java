/*
 * Stores and reads app button rows per tenant, app and admin flag. Reads return only rows with
 * state 1, ordered by sort. deleteAppBtnList does not remove rows: it sets state to -1 on every
 * button of the tenant and app, so they drop out of getAppBtnList and stay in the table.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_AppBtnDao extends BL_BaseDao<AL_AppBtnPojo> {

    @Transaction
    @Query("SELECT * FROM AL_AppBtnPojo where tenantId==:tenantId and appId==:appId and isAdmin==:isAdmin and state == 1 order by sort")
    List<AL_AppBtnPojo> getAppBtnList(String tenantId, String appId, String isAdmin);

    @Transaction
    @Query("update AL_AppBtnPojo set state = -1 where tenantId==:tenantId and appId==:appId")
    void deleteAppBtnList(String tenantId, String appId);

    /**
     * Wraps the inherited replace call of BL_BaseDao in a Room transaction for a single button
     * row.
     */
    @Transaction
    default void putAppBtnPojoInSqlite(final AL_AppBtnPojo pojo) {
        replace(pojo);
    }
}
