/*
 * Reads the people attached to a check log from tb_check_person, and only live rows (state 1) are
 * returned.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_CheckPersonDao extends BL_BaseDao<AL_CheckPersonPojo> {

    @Transaction
    @Query("SELECT * FROM tb_check_person where check_log_id==:checkLogId and state == 1")
    List<AL_CheckPersonPojo> getByTbCheckPerson(String checkLogId);

    /**
     * personNo is compared with both person_no and person_name, so either value finds the person.
     * Room returns the first match, or null when there is none.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_person where check_log_id==:checkLogId and state == 1 and (person_no == :personNo or person_name == :personNo)")
    AL_CheckPersonPojo getTbCheckPerson(String checkLogId, String personNo, boolean is);

}
