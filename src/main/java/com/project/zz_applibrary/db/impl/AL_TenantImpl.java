/*
 * Reads and upserts tenant rows through the shared base DAO. getTenantList filters on TENANT_ID
 * when a usable id is passed and orders by ID. getTenantPojo reuses it and keeps the first row.
 * putTenantPojoInSqlite inserts or updates by the row id.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_TenantDao;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 租户表
 */
public class AL_TenantImpl extends BL_BaseDaoImpl<AL_TenantPojo> implements AL_TenantDao {

    public AL_TenantImpl(Context context) {
        super(new AL_DBHelper(context), AL_TenantPojo.class);
    }

    @Override
    public List<AL_TenantPojo> getTenantList(String tenantId) {
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        // A tenantId rejected by BL_StringUtil.isValidString adds no condition, so the table is
        // not narrowed.
        if (BL_StringUtil.isValidString(tenantId)) {
            selectionSb.append(" TENANT_ID = ? AND ");
            selectionArgsList.add(tenantId);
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
    public AL_TenantPojo getTenantPojo(String tenantId) {
        // With a blank tenantId this returns the first row of the unfiltered list, not null. Null
        // comes only from an empty or null list.
        List<AL_TenantPojo> tenantPojoList = getTenantList(tenantId);
        if (tenantPojoList != null && tenantPojoList.size() > 0) {
            return tenantPojoList.get(0);
        }
        return null;
    }

    @Override
    public void putTenantPojoInSqlite(AL_TenantPojo tenantPojo) {
        // Entries without an id are skipped. A null lookup result leads to an insert; any other
        // result leads to an update.
        if (tenantPojo != null && tenantPojo.getId() != null) {
            if (query("" + tenantPojo.getId()) == null) {
                add(tenantPojo, false);
            } else {
                update(tenantPojo);
            }
        }
    }

}
