/*
 * Keeps per-user backup copies of check log details in tb_check_log_detail_back_up. They are
 * looked up by check log id or plan detail id together with the user id, and soft-deleted by
 * setting state to -1.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_CheckLogDetailBackUpDao extends BL_BaseDao<AL_CheckLogDetailBackUpPojo> {

    /**
     * Besides soft-deleted rows, this skips rows whose check_status is -1 or -2.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_log_detail_back_up where check_log_id==:checkLogId and user_id==:userId and check_status NOT IN(-1,-2) and state == 1")
    List<AL_CheckLogDetailBackUpPojo> getByCheckLogId(String checkLogId, String userId);

    /**
     * Room returns the first live row for the plan detail and user, or null when the user has
     * none.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_log_detail_back_up where check_plan_detail_id==:checkPlanDetailId and user_id==:userId and state == 1")
    AL_CheckLogDetailBackUpPojo getByPlanDetailId(String checkPlanDetailId, String userId);

    /**
     * No user filter applies here, so the rows of every user for this check log are marked
     * deleted.
     */
    @Transaction
    @Query("update tb_check_log_detail_back_up set state = -1 where check_log_id=:checkLogId ")
    void deleteByCheckLogId(String checkLogId);

    @Transaction
    default void putPojoInSqlite(final AL_CheckLogDetailBackUpPojo pojo) {
        replace(pojo);
    }
}
