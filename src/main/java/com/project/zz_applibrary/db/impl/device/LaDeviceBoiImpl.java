package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDeviceBoiDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for LaDeviceBoi rows stored through AL_DBHelper.
 */
public class LaDeviceBoiImpl extends BL_BaseDaoImpl<LaDeviceBoi> implements LaDeviceBoiDao
{
    public LaDeviceBoiImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDeviceBoi.class);
    }

    @Override
    public List<LaDeviceBoi> getDeviceList(String userId, String sysId)
    {
        StringBuilder tv_where = new StringBuilder("");
        List<String> tempList = new ArrayList<>();
        if (BL_StringUtil.isValidString(userId)) {
            // Placeholder and value are appended in step. Reordering one without the other binds
            // an id to the wrong column.
            tv_where.append(" CUST_ID = ? AND ");
            tempList.add(userId);
        }
        if (BL_StringUtil.isValidString(sysId)) {
            tv_where.append(" TENANT_ID = ? AND ");
            tempList.add(sysId);
        }
        String where = null;
        // Strips the trailing "AND ", so only userId set gives " CUST_ID = ? ". With neither id,
        // where and param stay null.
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
    public void putDevicePojoInSqlite(LaDeviceBoi boi) {
        if (boi == null) {
            return;
        }
        LaDeviceBoi old = null;
        // A null id means add; otherwise the id's string form decides between add and update.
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
