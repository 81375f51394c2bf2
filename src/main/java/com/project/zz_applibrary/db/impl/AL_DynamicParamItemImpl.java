/*
 * Reads and stores dynamic parameter items. getDynamicParamItemList filters by an optional param
 * id and an optional show tag and returns rows ordered by SORT. The show tag is matched against
 * SHOW_TAG as an element of a comma-separated list. putDynamicParamItemPojoInSqlite inserts or
 * updates a pojo by its param detail id and skips pojos that lack one.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_DynamicParamItemDao;
import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_DynamicParamItemImpl extends BL_BaseDaoImpl<AL_DynamicParamItemPojo> implements AL_DynamicParamItemDao {

    public AL_DynamicParamItemImpl(Context context) {
        super(new AL_DBHelper(context), AL_DynamicParamItemPojo.class);
    }

    @Override
    public List<AL_DynamicParamItemPojo> getDynamicParamItemList(String paramId, String showTag) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> argList = new ArrayList<>();
        if (LbStrUtil.isNotBlank(paramId)) {
            whereClause.append(" PARAM_ID = ? AND ");
            argList.add(paramId);
        }
        if (LbStrUtil.isNotBlank(showTag)) {
            // SHOW_TAG 为逗号分隔的列表，匹配其中任意一项
            String showTagSql = "SHOW_TAG = ? OR SHOW_TAG LIKE ? OR SHOW_TAG LIKE ? OR SHOW_TAG LIKE ?";
            // Only tags "1" and "3" also match rows whose SHOW_TAG is null or empty; any other tag
            // needs an explicit listing.
            if (!showTag.equals("1") && !showTag.equals("3")) {
                whereClause.append(" ( " + showTagSql + " ) AND ");
            } else {
                whereClause.append(" (SHOW_TAG IS NULL OR SHOW_TAG = '' OR " + showTagSql + " ) AND ");
            }
            // The four values follow the order of the four placeholders. For tag "2" they are "2",
            // "2,%", "%,2,%" and "%,2", matching the tag alone, first, in the middle or last.
            argList.add(showTag);
            argList.add(showTag + ",%");
            argList.add("%," + showTag + ",%");
            argList.add("%," + showTag);
        }
        String where = null;
        // The trailing "AND " is cut off; with no conditions, where and bindArgs stay null and
        // every item is returned.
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
        return query(null, where, bindArgs, null, null, "SORT", null);
    }

    @Override
    public void putDynamicParamItemPojoInSqlite(AL_DynamicParamItemPojo pojo) {
        // A pojo with no param detail id is skipped; otherwise that id, as a string, decides add
        // or update.
        if (pojo == null || pojo.getParamDetailId() == null) return;
        AL_DynamicParamItemPojo localPojo = query("" + pojo.getParamDetailId());
        if (localPojo == null) {
            add(pojo, false);
        } else {
            update(pojo);
        }
    }

}
