/*
 * Handles storage of LaDeviceLfs records via BL_BaseDaoImpl, built on a fresh AL_DBHelper for the
 * given Context. getDeviceList filters by customer id and/or tenant id, including each one only
 * when it is valid, and returns the rows sorted by SORT. putDevicePojoInSqlite ignores records
 * whose device id is missing or not positive. For the rest it queries by id and either adds a new
 * row or updates the existing one.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDeviceLfsDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaDeviceLfsImpl extends BL_BaseDaoImpl<LaDeviceLfs> implements LaDeviceLfsDao
{
    public LaDeviceLfsImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDeviceLfs.class);
    }

    @Override
    public List<LaDeviceLfs> getDeviceList(String custId, String tenantId)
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
        // Cuts off the last "AND ". custId "a" alone gives " CUST_ID = ? " and param {"a"}, and
        // without valid ids both stay null.
        if (BL_StringUtil.isValidString(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ")) {
            where = whereBuilder.substring(0, whereBuilder.lastIndexOf("AND "));
        }
        String[] param = null;
        // Copies the collected values in order, so index 0 is custId whenever custId was valid. If
        // nothing was collected param stays null, which matches a null where.
        if (argList.size() > 0) {
            param = new String[argList.size()];
            for (int k = 0; k < argList.size(); k++) {
                param[k] = argList.get(k);
            }
        }

        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(LaDeviceLfs devicePojo) {
        // The guard also rejects ids of 0 or below, so only records with a positive device id are
        // stored.
        if (devicePojo == null || devicePojo.getDeviceId() == null || devicePojo.getDeviceId() <= 0) {
            return;
        }

        // The lookup key is the id as a string, for example 12 becomes "12". A null result means
        // insert and anything else means update.
        LaDeviceLfs old = query(devicePojo.getDeviceId() + "");
        if (old == null) {
            add(devicePojo, false);
        } else {
            update(devicePojo);
        }
    }
}
