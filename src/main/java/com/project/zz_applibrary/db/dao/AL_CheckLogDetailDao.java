/*
 * Reads and updates check log details in tb_check_log_detail. It offers a lookup by plan detail
 * id, counts of existing details split by sync_flag, and in-place updates of the two check layer
 * columns.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

@Dao
public interface AL_CheckLogDetailDao extends BL_BaseDao<AL_CheckLogDetailPojo> {

    //参数1、planDetailId 检查计划检查位置id
    @Transaction
    @Query("SELECT * FROM tb_check_log_detail where check_plan_detail_id==:planDetailId and state == 1")
    AL_CheckLogDetailPojo queryByPlanDetailId(String planDetailId);

    /**
     * Counts live details with is_exists above 0 and sync_flag 1. countCNgList gives the same
     * count for sync_flag 2, so rows with any other flag appear in neither count.
     */
    @Transaction
    @Query("SELECT count(*) FROM tb_check_log_detail where check_log_id==:tbCheckLogId and is_exists>0 and sync_flag == 1 and state == 1")
    int countBNgList(long tbCheckLogId);

    @Transaction
    @Query("SELECT count(*) FROM tb_check_log_detail where check_log_id==:tbCheckLogId and is_exists>0 and sync_flag == 2 and state == 1")
    int countCNgList(long tbCheckLogId);

    /**
     * The update matches plan detail id and check log id with no state filter, so soft-deleted
     * rows are updated too.
     */
    @Transaction
    @Query("UPDATE tb_check_log_detail SET check_layer = :checkLayer WHERE check_plan_detail_id = :planDetailId and check_log_id = :checkLogId")
    void updateCheckLayer(String planDetailId, long checkLogId, long checkLayer);

    /**
     * Same matching rule as updateCheckLayer, but this one writes check_layer_no.
     */
    @Transaction
    @Query("UPDATE tb_check_log_detail SET check_layer_no = :layerNo WHERE check_plan_detail_id = :planDetailId and check_log_id = :checkLogId")
    void updateCheckLayerNo(String planDetailId, long checkLogId, long layerNo);

    @Transaction
    default void putCheckLogDetailPojoInSqlite(final AL_CheckLogDetailPojo checkLogDetailPojo){
        replace(checkLogDetailPojo);
    }

}
