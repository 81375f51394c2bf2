/*
 * Saves and lists LaDevicePpp records through BL_BaseDaoImpl, backed by an AL_DBHelper created
 * from the given Context. getDeviceList builds an optional filter from a customer id and a tenant
 * id, using bound values, and returns the rows sorted by SORT. putDevicePojoInSqlite checks
 * whether the device id is already stored, then calls add for a new id and update for a known one.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDevicePppDao;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaDevicePppImpl extends BL_BaseDaoImpl<LaDevicePpp> implements LaDevicePppDao
{
    public LaDevicePppImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDevicePpp.class);
    }

    @Override
    public List<LaDevicePpp> getDeviceList(String custId, String tenantId)
    {
        StringBuilder whereBuilder = new StringBuilder("");
        List<String> argList = new ArrayList<>();
        if (BL_StringUtil.isValidString(custId)) {
            whereBuilder.append(" CUST_ID = ? AND ");
            argList.add(custId);
        }
        if (BL_StringUtil.isValidString(tenantId)) {
            whereBuilder.append(" TENANT_ID = ? AND ");
            argList.add(tenantId);
        }
        String where = null;
        // Drops the final "AND ". tenantId "3" alone gives " TENANT_ID = ? " with {"3"}, and no valid
        // id leaves where and param null.
        if (BL_StringUtil.isValidString(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ")) {
            where = whereBuilder.substring(0, whereBuilder.lastIndexOf("AND "));
        }
        String[] param = null;
        // The array is filled in the same order as the clause was built, custId first. Without any
        // filter it stays null, the same as where.
        if (argList.size() > 0) {
            param = new String[argList.size()];
            for (int k = 0; k < argList.size(); k++) {
                param[k] = argList.get(k);
            }
        }

        // where and param travel together, so each ? receives its value. The other arguments stay
        // fixed, with "SORT" the only one that is not null.
        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(LaDevicePpp ppp) {
        if (ppp == null) {
            return;
        }
        LaDevicePpp old = null;
        // If the device id is null, old stays null and the record is added.
        if (ppp.getDeviceId() != null) {
            old = query(ppp.getDeviceId() + "");
        }

        if (old == null) {
            add(ppp, false);
        } else {
            update(ppp);
        }
    }
}
