/*
 * Maps LaDeviceLfn records onto SQLite through BL_BaseDaoImpl, with an AL_DBHelper created from
 * the supplied Context. getDeviceList filters on customer id and tenant id only when they are
 * valid, binds them as parameters and orders the rows by SORT. putDevicePojoInSqlite does an
 * upsert keyed on device id: it looks the id up, then calls add when nothing is found and update
 * otherwise.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDeviceLfnDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaDeviceLfnImpl extends BL_BaseDaoImpl<LaDeviceLfn> implements LaDeviceLfnDao
{
    public LaDeviceLfnImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDeviceLfn.class);
    }

    @Override
    public List<LaDeviceLfn> getDeviceList(String custId, String tenantId)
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
        // Trims the trailing "AND ". Both ids yield " CUST_ID = ? AND  TENANT_ID = ? " with
        // {custId, tenantId}, and no valid filter keeps where and param null.
        if (BL_StringUtil.isValidString(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ")) {
            where = whereBuilder.substring(0, whereBuilder.lastIndexOf("AND "));
        }
        String[] param = null;
        // An empty list leaves param null, matching the null where, so the query runs without a
        // filter and returns every row sorted by SORT.
        if (argList.size() > 0) {
            param = new String[argList.size()];
            for (int k = 0; k < argList.size(); k++) {
                param[k] = argList.get(k);
            }
        }

        // The call takes the clause and its values as a pair; the other arguments do not change
        // between calls.
        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(LaDeviceLfn lfn) {
        if (lfn == null) {
            return;
        }
        LaDeviceLfn old = null;
        // When the device id is null no lookup runs, so the record always goes to add.
        if (lfn.getDeviceId() != null) {
            old = query(lfn.getDeviceId() + "");
        }

        if (old == null) {
            add(lfn, false);
        } else {
            update(lfn);
        }
    }
}
