/*
 * Persists LaDeviceFc records through the shared BL_BaseDaoImpl base, opened on an AL_DBHelper
 * built from the given Context. getDeviceList joins whichever of customer id and tenant id are
 * valid into a WHERE clause with bound values and sorts by SORT. putDevicePojoInSqlite accepts
 * only records with a positive device id and uses a lookup by that id to decide between inserting
 * and updating.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDeviceFcDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaDeviceFcImpl extends BL_BaseDaoImpl<LaDeviceFc> implements LaDeviceFcDao
{
    public LaDeviceFcImpl(Context context) {
        super(new AL_DBHelper(context), LaDeviceFc.class);
    }

    @Override
    public List<LaDeviceFc> getDeviceList(String custId, String tenantId) {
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
        // Removes the final "AND ". tenantId "7" alone gives " TENANT_ID = ? " with param {"7"}, and
        // no valid filter leaves both null.
        if (BL_StringUtil.isValidString(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ")) {
            where = whereBuilder.substring(0, whereBuilder.lastIndexOf("AND "));
        }
        String[] param = null;
        if (argList.size() > 0) {
            param = new String[argList.size()];
            for (int k = 0; k < argList.size(); k++) {
                param[k] = argList.get(k);
            }
        }

        // Only where and param vary between calls. The remaining arguments are fixed, and "SORT"
        // is the only one among them that is not null.
        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(LaDeviceFc devicePojo) {
        // Zero or negative ids are rejected as well as null, so a record with id 0 is silently
        // skipped and never written.
        if (devicePojo == null || devicePojo.getDeviceId() == null || devicePojo.getDeviceId() <= 0) {
            return;
        }

        // The numeric id is turned into a string for the single-argument lookup. A null result
        // leads to add, and any stored match leads to update.
        LaDeviceFc old = query(devicePojo.getDeviceId() + "");
        if (old == null) {
            add(devicePojo, false);
        } else {
            update(devicePojo);
        }
    }
}
