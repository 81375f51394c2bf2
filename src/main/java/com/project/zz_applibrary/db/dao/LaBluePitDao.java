/*
 * Lists a tenant's live blue pit rows in sort order, soft-deletes a single row by id with state
 * -1, and writes rows through the inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaBluePitDao extends BL_BaseDao<LaBluePitPojo> {

    @Transaction
    @Query("SELECT * FROM LaBluePitPojo where state == 1 and tenantId==:tenantId order by sort")
    List<LaBluePitPojo> getBluePitList(String tenantId);

    /**
     * Only the row with this id is marked; other rows of the tenant keep their state.
     */
    @Transaction
    @Query("update LaBluePitPojo set state = -1 where id==:id")
    void deleteBluePitPojo(String id);

    @Transaction
    default void saveBluePitPojo(final LaBluePitPojo bluePitPojo) {
        replace(bluePitPojo);
    }
}
