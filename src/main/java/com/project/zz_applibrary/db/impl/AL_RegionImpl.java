/*
 * Stores region rows through the shared base DAO. It offers a list filtered by parent id and key
 * and ordered by ID, and an upsert that depends on whether a row with the pojo's id is found.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_RegionDao;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域
 */
public class AL_RegionImpl extends BL_BaseDaoImpl<AL_RegionPojo> implements AL_RegionDao {

    public AL_RegionImpl(Context context) {
        super(new AL_DBHelper(context), AL_RegionPojo.class);
    }

    @Override
    public List<AL_RegionPojo> getRegionList(String parentId, String key) {
        // Only arguments accepted by BL_StringUtil.isValidString become conditions. If neither is
        // accepted, no condition is passed and the list is not narrowed.
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        if (BL_StringUtil.isValidString(parentId)) {
            selectionSb.append(" PARENT_ID = ? AND ");
            selectionArgsList.add(parentId);
        }
        if (BL_StringUtil.isValidString(key)) {
            selectionSb.append(" KEY = ? AND ");
            selectionArgsList.add(key);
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
    public void putRegionPojoInSqlite(AL_RegionPojo regionPojo) {
        if (regionPojo == null) {
            return;
        }
        // The id is turned into text by concatenation, so a null id is looked up as "null". A null
        // lookup result leads to an insert; any other result updates the row.
        if (query("" + regionPojo.getId()) == null) {
            add(regionPojo, false);
        } else {
            update(regionPojo);
        }
    }

}
