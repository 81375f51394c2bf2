/*
 * Stores and reads button rows in the local SQLite database through the base DAO, with each
 * instance opening its own AL_DBHelper. Deleting and listing build a where clause from the
 * non-blank filters. Each filter is appended with a trailing "AND " and a bound ? argument, and
 * the last connector is cut off at the end. Both always add a tenant condition that accepts rows
 * whose tenant is null, one of the quoted constants, or the caller's tenant when one is given.
 * Saving is an upsert keyed on the pojo id.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_AppBtnDao;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_AppBtnDaoImpl extends BL_BaseDaoImpl<AL_AppBtnPojo> implements
        AL_AppBtnDao {
    public AL_AppBtnDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_AppBtnPojo.class);
    }

    @Override
    public void deleteAppBtnList(String reportTemplateId, String tenantId) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(reportTemplateId)) {//报告模板ID
            whereClause.append(" REPORT_TEMPLATE_ID = ? AND ");
            valuesList.add(reportTemplateId);
        }
        if (LbStrUtil.isNotBlank(tenantId)) {//租户ID
            // Arguments are bound in the order they are appended. With template "R1" and tenant
            // "T1" the trimmed clause is " REPORT_TEMPLATE_ID = ? AND  (TENANT_ID IS NULL OR
            // TENANT_ID IN ("",?,"000000")) " and the arguments are [R1, T1].
            whereClause.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",?,\"000000\")) AND ");
            valuesList.add(tenantId);
        } else {
            // Without a tenant the rows are still limited to the constant tenant values, so the
            // clause is never empty and delete always gets a condition.
            whereClause.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",\"000000\")) AND ");
        }

        String whereClauseRet = null;
        // One tenant branch always runs and leaves a trailing "AND ", so this trim always applies.
        // Cutting at lastIndexOf removes only the final connector.
        if (LbStrUtil.isNotBlank(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                whereClauseRet = whereClause.substring(0, whereClause.lastIndexOf("AND "));
            }
        }

        String[] selectionArgs = null;
        if (valuesList.size() > 0) {
            selectionArgs = new String[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                selectionArgs[i] = valuesList.get(i);
            }
        }

        this.delete(whereClauseRet, selectionArgs);
    }

    @Override
    public List<AL_AppBtnPojo> getAppBtnList(String reportTemplateId, String fillType, String tenantId) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(reportTemplateId)) {//报告模板ID
            whereClause.append(" REPORT_TEMPLATE_ID = ? AND ");
            valuesList.add(reportTemplateId);
        }
        if (LbStrUtil.isNotBlank(fillType)) {//填写类型
            whereClause.append(" FILL_TYPE = ? AND ");
            valuesList.add(fillType);
        }
        if (LbStrUtil.isNotBlank(tenantId)) {//租户ID
            whereClause.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",?,\"000000\")) AND ");
            valuesList.add(tenantId);
        } else {
            whereClause.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",\"000000\")) AND ");
        }

        String whereClauseRet = null;
        if (LbStrUtil.isNotBlank(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                whereClauseRet = whereClause.substring(0, whereClause.lastIndexOf("AND "));
            }
        }

        String[] selectionArgs = null;
        if (valuesList.size() > 0) {
            selectionArgs = new String[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                selectionArgs[i] = valuesList.get(i);
            }
        }

        String[] columns = null;
        String groupBy = null;
        String having = null;
        // Rows come back ascending by the SORT column, which is SQL's default direction when none
        // is named.
        String orderBy = "SORT";
        String limit = null;

        return this.query(columns, whereClauseRet, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public void putAppBtnPojoInSqlite(AL_AppBtnPojo appBtnPojo) {
        if (appBtnPojo == null) {
            return;
        }
        // A missing id ends the save, because the lookup below is keyed on it.
        if (appBtnPojo.getId() == null) {
            return;
        }
        // The id goes to the base single-row lookup as text. A null result means insert; otherwise
        // the stored row is updated from the pojo.
        AL_AppBtnPojo tempPojo = this.query(appBtnPojo.getId() + "");
        if (tempPojo == null) {
            this.add(appBtnPojo, false);
        } else {
            this.update(appBtnPojo);
        }
    }
}
