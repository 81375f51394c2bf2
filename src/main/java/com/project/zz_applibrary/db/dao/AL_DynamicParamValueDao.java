/*
 * Reads dynamic parameter values of a tenant's report template, narrowed either to one parameter
 * item or to one parameter group. Both reads keep only state 1, and values are written through the
 * inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_DynamicParamValueDao extends BL_BaseDao<AL_DynamicParamValuePojo> {

    @Transaction
    @Query("SELECT * FROM AL_DynamicParamValuePojo where tenantId==:tenantId and la_report_template_id==:templateId and la_dynamic_param_item_id==:itemId and state == 1")
    List<AL_DynamicParamValuePojo> getDynamicParamValueList(String tenantId, String templateId, String itemId);

    /**
     * Same template and tenant filter as getDynamicParamValueList, but it matches
     * la_dynamic_param_group_id instead of the item id.
     */
    @Transaction
    @Query("SELECT * FROM AL_DynamicParamValuePojo where tenantId==:tenantId and la_report_template_id==:templateId and la_dynamic_param_group_id==:groupId and state == 1")
    List<AL_DynamicParamValuePojo> getDynamicParamValueListInGroup(String tenantId, String templateId, String groupId);

    @Transaction
    default void putDynamicParamValuePojoInSqlite(final AL_DynamicParamValuePojo pojo) {
        replace(pojo);
    }
}
