/*
 * Reads risk kind configuration rows of a tenant's check template for one risk kind id, keeping
 * only state 1 and ordering by sort. Rows are soft-deleted one at a time and written through the
 * inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaCheckRiskKindConfigDao extends BL_BaseDao<LaCheckRiskKindConfig> {
    @Transaction
    @Query("SELECT * FROM LaCheckRiskKindConfig where state == 1 and tenantId==:tenantId and la_check_template_id==:templateId and la_fd_risk_kind_id==:riskKindConfigId order by sort")
    List<LaCheckRiskKindConfig> getCheckRiskKindConfigList(String tenantId, String templateId, String riskKindConfigId);

    /**
     * Despite the method name, the match is on the row's id column, so exactly that one row is
     * marked with state -1.
     */
    @Transaction
    @Query("update LaCheckRiskKindConfig set state = -1 where id==:id")
    void deleteByTemplateId(String id);

    @Transaction
    default void saveCheckRiskKindConfig(final LaCheckRiskKindConfig riskKindConfig) {
        replace(riskKindConfig);
    }
}
