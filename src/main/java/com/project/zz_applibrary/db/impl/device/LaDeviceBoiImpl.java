/*
 * Keeps LaDeviceBoi records in SQLite through BL_BaseDaoImpl, using an AL_DBHelper made from the
 * Context given to each new instance. getDeviceList turns a customer id and a tenant id, each
 * optional, into a parameterised filter and returns the matching rows ordered by SORT.
 * putDevicePojoInSqlite chooses between add and update by first querying the record's device id.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDeviceBoiDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaDeviceBoiImpl extends BL_BaseDaoImpl<LaDeviceBoi> implements LaDeviceBoiDao
{
    public LaDeviceBoiImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDeviceBoi.class);
    }

    @Override
    public List<LaDeviceBoi> getDeviceList(String custId, String tenantId)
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
        // Strips the trailing "AND ", so only custId set gives " CUST_ID = ? ". With neither id,
        // where and param stay null.
        if (BL_StringUtil.isValidString(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ")) {
            where = whereBuilder.substring(0, whereBuilder.lastIndexOf("AND "));
        }
        String[] param = null;
        // Values go into the array in the same order as their ? marks, custId before tenantId. The
        // array stays null exactly when where does, so the number of marks and the number of
        // values always match.
        if (argList.size() > 0) {
            param = new String[argList.size()];
            for (int k = 0; k < argList.size(); k++) {
                param[k] = argList.get(k);
            }
        }

        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(LaDeviceBoi boi) {
        if (boi == null) {
            return;
        }
        LaDeviceBoi old = null;
        // A null device id skips the lookup, so a record without an id is always passed to add.
        if (boi.getDeviceId() != null) {
            old = query(boi.getDeviceId() + "");
        }

        if (old == null) {
            add(boi, false);
        } else {
            update(boi);
        }
    }
}
