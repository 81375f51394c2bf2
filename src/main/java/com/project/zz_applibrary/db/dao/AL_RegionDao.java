/*
 * Lists the child regions of one parent for a tenant, keeping only state 1 and ordering by sn.
 * Regions are written through the inherited replace call inside a transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_RegionDao extends BL_BaseDao<AL_RegionPojo> {
    @Transaction
    @Query("SELECT * FROM AL_RegionPojo where fdTenantId==:tenantId and fdParentId==:parentId and state == 1 order by sn")
    List<AL_RegionPojo> getRegionList(String tenantId, String parentId);

    @Transaction
    default void putRegionPojoInSqlite(final AL_RegionPojo regionPojo) {
        replace(regionPojo);
    }
}
