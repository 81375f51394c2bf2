/*
 * Keeps a version number for each table, scoped by tenant, in the local SQLite database through
 * the base DAO. Reads and deletes build the where clause from conditions that each end with "AND
 * ", drop the last connector, and bind the values in the order they were appended. A version
 * lookup returns -1 when no usable row matches, and saving is an upsert keyed on the pojo id.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_BasicDataTableVersionDao;
import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_BasicDataTableVersionImpl extends BL_BaseDaoImpl<AL_BasicDataTableVersionPojo> implements AL_BasicDataTableVersionDao {
    public AL_BasicDataTableVersionImpl(Context context) {
        super(new AL_DBHelper(context), AL_BasicDataTableVersionPojo.class);
    }

    @Override
    public void deleteBasicDataTableVersion(String tableName) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        // A blank table name adds no condition, so delete then receives a null clause and null
        // arguments.
        if (BL_StringUtil.isValidString(tableName)) {//表名
            whereClause.append(" TABLE_NAME = ? AND ");
            valuesList.add(tableName);
        }

        String whereClauseRet = null;
        if (BL_StringUtil.isValidString(whereClause.toString())) {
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
    public int getBasicDataTableVersion(String tableName, String tenantId) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        if (BL_StringUtil.isValidString(tableName)) {//表名
            whereClause.append(" TABLE_NAME = ? AND ");
            valuesList.add(tableName);
        }
        // The tenant condition is appended unconditionally, so every version lookup is scoped by
        // tenant. The bound value is whatever toValidString returns for the given tenant id,
        // including for null.
        whereClause.append(" TENANT_ID = ? AND ");//租户
        valuesList.add(BL_StringUtil.toValidString(tenantId));

        String whereClauseRet = null;
        if (BL_StringUtil.isValidString(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                // For table "T" the clause " TABLE_NAME = ? AND  TENANT_ID = ? AND " is cut to "
                // TABLE_NAME = ? AND  TENANT_ID = ? ", with the two arguments in that order.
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

        List<AL_BasicDataTableVersionPojo> basicDataTableVersionPojoList = this.query(null, whereClauseRet, selectionArgs, null, null, null, null);
        // Only the first matching row is read, and no ordering is given. An empty or null list and
        // a null first row all fall through to -1, so callers can treat -1 as no stored version.
        if (null != basicDataTableVersionPojoList && basicDataTableVersionPojoList.size() > 0) {
            if (basicDataTableVersionPojoList.get(0) != null) {
                return basicDataTableVersionPojoList.get(0).getVersion();
            }
        }

        return -1;
    }

    @Override
    public void putBasicDataTableVersionPojoInSqlite(AL_BasicDataTableVersionPojo basicDataTableVersionPojo) {
        if (basicDataTableVersionPojo == null) {
            return;
        }
        // The id is turned into text for the base single-row lookup. If no row is found the pojo
        // is inserted; otherwise the stored row is overwritten.
        AL_BasicDataTableVersionPojo tempPojo = this.query("" + basicDataTableVersionPojo.getId());
        if (tempPojo == null) {
            this.add(basicDataTableVersionPojo, false);
        } else {
            this.update(basicDataTableVersionPojo);
        }
    }
}
