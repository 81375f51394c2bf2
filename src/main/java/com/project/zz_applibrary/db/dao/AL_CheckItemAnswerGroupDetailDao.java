/*
 * Writes answer group detail rows through the inherited replace call and reports whether the table
 * holds any rows at all.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupDetailPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckItemAnswerGroupDetailDao extends BL_BaseDao<AL_CheckItemAnswerGroupDetailPojo> {

    /**
     * Counts every row with no state filter, so a result above 0 only shows the table is not
     * empty, not that any row is live.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM tb_check_item_answer_group_detail")
    int whetherData();

    @Transaction
    default void putCheckItemAnswerGroupDetailPojoInSqlite(final AL_CheckItemAnswerGroupDetailPojo groupDetailPojo) {
        replace(groupDetailPojo);
    }
}
