/*
 * Reads and writes LaDevicePpi records through BL_BaseDaoImpl, which is opened on an AL_DBHelper
 * made from the caller's Context. getDeviceList filters on an optional customer id and an optional
 * tenant id, binds them to ? marks and returns the rows ordered by SORT. putDevicePojoInSqlite
 * queries by device id and then either inserts the record or updates it.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDevicePpiDao;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaDevicePpiImpl extends BL_BaseDaoImpl<LaDevicePpi> implements LaDevicePpiDao
{
    public LaDevicePpiImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDevicePpi.class);
    }

    @Override
    public List<LaDevicePpi> getDeviceList(String custId, String tenantId)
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
        // Removes the trailing "AND ", so tenantId "9" alone gives " TENANT_ID = ? ". With no
        // valid id the builder is empty and where stays null.
        if (BL_StringUtil.isValidString(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ")) {
            where = whereBuilder.substring(0, whereBuilder.lastIndexOf("AND "));
        }
        String[] param = null;
        // The values follow the order of their ? marks; the array stays null when no filter was
        // added.
        if (argList.size() > 0) {
            param = new String[argList.size()];
            for (int k = 0; k < argList.size(); k++) {
                param[k] = argList.get(k);
            }
        }

        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(LaDevicePpi ppi) {
        if (ppi == null) {
            return;
        }
        LaDevicePpi old = null;
        // A null id skips the lookup, so such a record is always added.
        if (ppi.getDeviceId() != null) {
            old = query(ppi.getDeviceId() + "");
        }

        if (old == null) {
            add(ppi, false);
        } else {
            update(ppi);
        }
    }
}
