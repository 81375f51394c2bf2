package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDevicePpiDao;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for LaDevicePpi rows, filtered by CUST_ID and TENANT_ID.
 */
public class LaDevicePpiImpl extends BL_BaseDaoImpl<LaDevicePpi> implements LaDevicePpiDao
{
    public LaDevicePpiImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDevicePpi.class);
    }

    @Override
    public List<LaDevicePpi> getDeviceList(String userId, String sysId)
    {
        StringBuilder tv_where = new StringBuilder("");
        List<String> tempList = new ArrayList<>();
        if (BL_StringUtil.isValidString(userId)) {
            // Placeholder and value are added together, because param must follow the same order
            // as the "?" marks.
            tv_where.append(" CUST_ID = ? AND ");
            tempList.add(userId);
        }
        if (BL_StringUtil.isValidString(sysId)) {
            tv_where.append(" TENANT_ID = ? AND ");
            tempList.add(sysId);
        }
        String where = null;
        // Strips the trailing "AND ". Both ids give " CUST_ID = ? AND  TENANT_ID = ? ", while
        // neither leaves where and param null.
        if (BL_StringUtil.isValidString(tv_where.toString()) && tv_where.toString().endsWith("AND ")) {
            where = tv_where.substring(0, tv_where.lastIndexOf("AND "));
        }
        String[] param = null;
        if (tempList.size() > 0) {
            param = new String[tempList.size()];
            for (int k = 0; k < tempList.size(); k++) {
                param[k] = tempList.get(k);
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
        // A null id skips the lookup and always adds, but zero or negative ids are still looked
        // up.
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
