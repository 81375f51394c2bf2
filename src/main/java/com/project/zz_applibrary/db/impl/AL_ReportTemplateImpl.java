/*
 * Reads and upserts report templates through the shared base DAO. Listing always limits rows to a
 * tenant set: rows with no tenant, an empty tenant or the 000000 tenant, plus the given tenant
 * when one is passed. An id narrows the list further.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_ReportTemplateDao;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告模板
 */
public class AL_ReportTemplateImpl extends BL_BaseDaoImpl<AL_ReportTemplatePojo> implements AL_ReportTemplateDao {

    public AL_ReportTemplateImpl(Context context) {
        super(new AL_DBHelper(context), AL_ReportTemplatePojo.class);
    }

    @Override
    public List<AL_ReportTemplatePojo> getReportTemplateList(String id, String tenantId) {
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        if (BL_StringUtil.isValidString(id)) {
            selectionSb.append(" ID = ? AND ");
            selectionArgsList.add(id);
        }
        // The tenant clause is appended on both branches, so selection is never null here. For id
        // "7" and tenant "T1", the result is " ID = ? AND  (TENANT_ID IS NULL OR TENANT_ID IN
        // ("",?,"000000")) " with args 7, T1, and the id value must come first to match the
        // placeholder order.
        if (BL_StringUtil.isValidString(tenantId)) {
            selectionSb.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",?,\"000000\")) AND ");
            selectionArgsList.add(tenantId);
        } else {
            selectionSb.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",\"000000\")) AND ");
        }
        String selection = null;
        if (BL_StringUtil.isValidString(selectionSb.toString())) {
            if (selectionSb.toString().endsWith("AND ")) {
                selection = selectionSb.substring(0, selectionSb.lastIndexOf("AND "));
            }
        }
        String selectionArgs[] = null;
        if (selectionArgsList.size() > 0) {
            selectionArgs = new String[selectionArgsList.size()];
            for (int index = 0; index < selectionArgsList.size(); index++) {
                selectionArgs[index] = selectionArgsList.get(index);
            }
        }
        return query(null, selection, selectionArgs, null, null, "ID", null);
    }

    @Override
    public void putReportTemplatePojoInSqlite(AL_ReportTemplatePojo reportTemplatePojo) {
        if (reportTemplatePojo == null) {
            return;
        }
        // A null lookup result for the id's text leads to an insert; otherwise the existing row is
        // updated.
        if (query("" + reportTemplatePojo.getId()) == null) {
            add(reportTemplatePojo, false);
        } else {
            update(reportTemplatePojo);
        }
    }

}
