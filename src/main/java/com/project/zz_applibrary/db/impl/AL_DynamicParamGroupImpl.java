/*
 * Reads and stores dynamic parameter groups. getDynamicParamGroupList filters by an optional
 * report template id and an optional group place, and returns rows ordered by GROUP_SORT.
 * putDynamicParamGroupPojoInSqlite stores a pojo only if it has a param id, a report template id
 * and a group name. It then inserts or updates by param id.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_DynamicParamGroupDao;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_DynamicParamGroupImpl extends BL_BaseDaoImpl<AL_DynamicParamGroupPojo> implements AL_DynamicParamGroupDao {

    public AL_DynamicParamGroupImpl(Context context) {
        super(new AL_DBHelper(context), AL_DynamicParamGroupPojo.class);
    }

    @Override
    public List<AL_DynamicParamGroupPojo> getDynamicParamGroupList(String reportTemplateId, String groupPlace) {
        StringBuilder whereClause = new StringBuilder();
        List<String> argList = new ArrayList<>();
        // Blank arguments add no condition; with both blank, where and bindArgs stay null and the
        // query has no filter.
        if (LbStrUtil.isNotBlank(reportTemplateId)) {
            whereClause.append(" REPORT_TEMPLATE_ID = ? AND ");
            argList.add(reportTemplateId);
        }
        if (LbStrUtil.isNotBlank(groupPlace)) {
            whereClause.append(" GROUP_PLACE = ? AND ");
            argList.add(groupPlace);
        }
        String where = null;
        if (LbStrUtil.isNotBlank(whereClause.toString()) && whereClause.toString().endsWith("AND ")) {
            where = whereClause.substring(0, whereClause.lastIndexOf("AND "));
        }
        String[] bindArgs = null;
        if (argList.size() > 0) {
            bindArgs = new String[argList.size()];
            for (int i = 0; i < argList.size(); i++) {
                bindArgs[i] = argList.get(i);
            }
        }
        return query(null, where, bindArgs, null, null, "GROUP_SORT", null);
    }

    @Override
    public void putDynamicParamGroupPojoInSqlite(AL_DynamicParamGroupPojo pojo) {
        if (pojo == null) return;
        // Each guard returns silently, so an incomplete pojo is neither added nor updated.
        if(pojo.getParamId() == null) return;
        if(LbStrUtil.isBlank(pojo.getReportTemplateId())) return;
        if(LbStrUtil.isBlank(pojo.getGroupName())) return;
        // The param id is the lookup key; a null result means add, any row means update.
        AL_DynamicParamGroupPojo localPojo = query("" + pojo.getParamId());
        if (localPojo == null) {
            add(pojo, false);
        } else {
            update(pojo);
        }
    }

}
