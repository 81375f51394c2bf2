/*
 * Stores the NG detail rows of check item answers. The read matches check log id and item number
 * exactly, keeps only state 1 and gives an empty list when nothing matches. Writes go through the
 * inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_CheckItemAnswerNgDetailDao extends BL_BaseDao<AL_CheckItemAnswerNgDetailPojo> {

    //参数1、checkLogId 当前检查记录id
    //参数2、itemNo 项序号
    @Transaction
    @Query("SELECT * FROM AL_CheckItemAnswerNgDetailPojo where checkLogId==:checkLogId and itemNo==:itemNo and state == 1")
    List<AL_CheckItemAnswerNgDetailPojo> getCheckItemAnswerNgDetailList(String checkLogId, String itemNo);

    @Transaction
    default void putCheckItemAnswerNgDetailPojoInSqlite(final AL_CheckItemAnswerNgDetailPojo ngDetailPojo) {
        replace(ngDetailPojo);
    }

}
