/*
 * Reads and maintains Lua rows tied to a tenant's report template. Reads keep state 1 and match
 * item numbers by pattern, deletion sets state to -1, and writes use the inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_LuaDao extends BL_BaseDao<AL_LuaPojo> {

    /**
     * itemNo is a LIKE pattern, so '%' returns every live row of the template.
     */
    @Transaction
    @Query("SELECT * FROM AL_LuaPojo where tenantId==:tenantId and la_report_template_id==:templateId and item_no like :itemNo and state == 1")
    List<AL_LuaPojo> getLuaList(String tenantId, String templateId, String itemNo);

    /**
     * Marks every row of the template for the tenant, whatever its item number.
     */
    @Transaction
    @Query("update AL_LuaPojo set state = -1 where tenantId==:tenantId and la_report_template_id==:templateId")
    void deleteLuaList(String tenantId, String templateId);

    @Transaction
    default void putCheckItemPojoInSqlite(final AL_LuaPojo luaPojo) {
        replace(luaPojo);
    }

}
