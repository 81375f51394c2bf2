/*
 * Reads and writes the flex-table rows of a check log in tb_check_flex_table, with every read
 * limited to state 1. Rows point to one another through parent_instance_id, so the lookups either
 * take rows of a named tab whose parent is '-1' or the row under a given instance id.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_CheckFlexTableDao extends BL_BaseDao<AL_CheckFlexTablePojo> {

    @Transaction
    @Query("SELECT * FROM tb_check_flex_table where check_log_id==:checkLogId and state == 1")
    List<AL_CheckFlexTablePojo> getCheckFlexTableList(String checkLogId);

    /**
     * parent_instance_id is compared with the text '-1', so only rows stored with exactly that
     * value come back, never rows whose parent is another instance.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_flex_table where check_log_id==:checkLogId and tab_name==:flexTabName and parent_instance_id=='-1' and state == 1")
    List<AL_CheckFlexTablePojo> getCheckFlexTableList(String checkLogId, String flexTabName);

    /**
     * Finds the row whose parent_instance_id equals flexInstanceId. If several rows match, Room
     * returns the first, and it returns null when none does.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_flex_table where check_log_id==:checkLogId and parent_instance_id==:flexInstanceId and state == 1")
    AL_CheckFlexTablePojo getCheckFlexTablePojo(String checkLogId, String flexInstanceId);

    @Transaction
    default void putCheckFlexTablePojoInSqlite(final AL_CheckFlexTablePojo checkFlexTablePojo) {
        replace(checkFlexTablePojo);
    }

}
