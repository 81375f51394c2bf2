/*
 * Lists the live dynamic parameter groups (state 1) of one report template for a tenant, giving an
 * empty list when the template has none. Groups are written through the inherited replace call
 * inside a transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_DynamicParamGroupDao extends BL_BaseDao<AL_DynamicParamGroupPojo> {

    @Transaction
    @Query("SELECT * FROM AL_DynamicParamGroupPojo where tenantId==:tenantId and la_report_template_id==:templateId and state == 1")
    List<AL_DynamicParamGroupPojo> getDynamicParamGroupList(String tenantId, String templateId);

    @Transaction
    default void putDynamicParamGroupPojoInSqlite(final AL_DynamicParamGroupPojo pojo) {
        replace(pojo);
    }

}
