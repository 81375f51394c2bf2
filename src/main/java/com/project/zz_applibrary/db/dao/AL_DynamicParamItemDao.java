/*
 * Lists the live dynamic parameter items (state 1) of one report template for a tenant, giving an
 * empty list when there are none. Items are written through the inherited replace call inside a
 * transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_DynamicParamItemDao extends BL_BaseDao<AL_DynamicParamItemPojo> {

    @Transaction
    @Query("SELECT * FROM AL_DynamicParamItemPojo where tenantId==:tenantId and la_report_template_id==:templateId and state == 1")
    List<AL_DynamicParamItemPojo> getDynamicParamItemList(String tenantId, String templateId);

    @Transaction
    default void putDynamicParamItemPojoInSqlite(final AL_DynamicParamItemPojo pojo) {
        replace(pojo);
    }
}
