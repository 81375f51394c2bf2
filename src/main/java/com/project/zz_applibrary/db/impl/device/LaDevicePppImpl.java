package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDevicePppDao;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for LaDevicePpp rows, filtered by CUST_ID and TENANT_ID.
 */
public class LaDevicePppImpl extends BL_BaseDaoImpl<LaDevicePpp> implements LaDevicePppDao
{
    public LaDevicePppImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDevicePpp.class);
    }

    @Override
    public List<LaDevicePpp> getDeviceList(String userId, String sysId)
    {
        StringBuilder tv_where = new StringBuilder("");
        List<String> tempList = new ArrayList<>();
        if (BL_StringUtil.isValidString(userId)) {
            // Each "?" is appended with its value so that param lines up with the clause.
            tv_where.append(" CUST_ID = ? AND ");
            tempList.add(userId);
        }
        if (BL_StringUtil.isValidString(sysId)) {
            tv_where.append(" TENANT_ID = ? AND ");
            tempList.add(sysId);
        }
        String where = null;
        // Drops the final "AND ". sysId "3" alone gives " TENANT_ID = ? " with {"3"}, and no valid
        // id leaves where and param null.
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
    public void putDevicePojoInSqlite(LaDevicePpp ppp) {
        if (ppp == null) {
            return;
        }
        LaDevicePpp old = null;
        // With a null id nothing is looked up and the pojo is always added as new.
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
