/*
 * Lists the live rows (state 1) of tb_check_condition_ng for one numeric check log id. An unknown
 * id yields an empty list, and any writing uses only the inherited base DAO methods.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckConditionNgPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_CheckConditionNgDao extends BL_BaseDao<AL_CheckConditionNgPojo> {

    @Transaction
    @Query("SELECT * FROM tb_check_condition_ng where check_log_id==:checkLogId and state == 1")
    List<AL_CheckConditionNgPojo> getCheckLogNgList(long checkLogId);


}
