/*
 * Lists the live report templates (state 1) linked to one check template for a tenant, giving an
 * empty list when none are linked. Templates are written through the inherited replace call inside
 * a transaction.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_ReportTemplateDao extends BL_BaseDao<AL_ReportTemplatePojo> {

    @Transaction
    @Query("SELECT * FROM AL_ReportTemplatePojo where tenantId==:tenantId and la_check_template_id == :checkTemplateId and state == 1")
    List<AL_ReportTemplatePojo> getReportTemplateList(String tenantId, String checkTemplateId);

    @Transaction
    default void putReportTemplatePojoInSqlite(final AL_ReportTemplatePojo reportTemplatePojo) {
        replace(reportTemplatePojo);
    }
}
