/*
 * Keeps AL_ClientYlrqPojo records in the app database through the inherited base DAO, using a
 * helper made from the given Context. getClientList builds an optional tenant filter and asks for
 * rows ordered by SORT. putClientPojoInSqlite checks for an existing record by customer id to pick
 * update over add.
 */
package com.project.zz_applibrary.db.impl.client;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.client.AL_ClientYlrqDao;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_ClientYlrqImpl extends BL_BaseDaoImpl<AL_ClientYlrqPojo> implements AL_ClientYlrqDao {

    public AL_ClientYlrqImpl(Context context) {
        super(new AL_DBHelper(context), AL_ClientYlrqPojo.class);
    }

    /**
     * The clause text and the parameter list are appended together, so positions match. For
     * example, tenantId "t1" gives " TENANT_ID = ? AND ", trimmed at the last "AND " to "
     * TENANT_ID = ? ", with arguments ["t1"]. If the id is not valid, the builder stays empty, the
     * endsWith test fails, and null is sent for both the selection and its arguments.
     */
    @Override
    public List<AL_ClientYlrqPojo> getClientList(String tenantId) {
        StringBuilder selection = new StringBuilder("");
        List<String> listParam = new ArrayList<>();
        if (BL_StringUtil.isValidString(tenantId)) {
            selection.append(" TENANT_ID = ? AND ");
            listParam.add(tenantId);
        }

        // 去掉SQL查询语句的末尾多出的and
        String sql = BL_StringUtil.isValidString(selection.toString())
                && selection.toString().endsWith("AND ")
                ? selection.substring(0, selection.lastIndexOf("AND ")) : null;

        // 拼接List成参数数组
        String[] selectionArgs = null;
        if (listParam.size() > 0) {
            selectionArgs = new String[listParam.size()];
            for (int i = 0; i < listParam.size(); i++) {
                selectionArgs[i] = listParam.get(i);
            }
        }
        String orderBy = "SORT";

        return query(null, sql, selectionArgs, null, null, orderBy, null);
    }

    @Override
    public void putClientPojoInSqlite(AL_ClientYlrqPojo clientPojo) {
        if (clientPojo == null) {
            return;
        }

        AL_ClientYlrqPojo dbPojo = null;
        // A null customer id bypasses the query and leaves dbPojo null, so the record is added.
        if (clientPojo.getCustId() != null) {
            dbPojo = query(clientPojo.getCustId() + "");
        }

        if (dbPojo == null) {
            add(clientPojo, false);
        } else {
            update(clientPojo);
        }
    }

}
