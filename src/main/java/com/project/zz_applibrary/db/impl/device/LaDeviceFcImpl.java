package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDeviceFcDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for LaDeviceFc rows, filtered by CUST_ID and TENANT_ID.
 */
public class LaDeviceFcImpl extends BL_BaseDaoImpl<LaDeviceFc> implements LaDeviceFcDao
{
    public LaDeviceFcImpl(Context context) {
        super(new AL_DBHelper(context), LaDeviceFc.class);
    }

    @Override
    public List<LaDeviceFc> getDeviceList(String userId, String sysId) {
        StringBuilder tv_where = new StringBuilder("");
        List<String> tempList = new ArrayList<>();
        if (BL_StringUtil.isValidString(userId)) {
            // Each placeholder goes in with its value, so param matches the clause order.
            tv_where.append(" CUST_ID = ? AND ");
            tempList.add(userId);
        }
        if (BL_StringUtil.isValidString(sysId)) {
            tv_where.append(" TENANT_ID = ? AND ");
            tempList.add(sysId);
        }
        String where = null;
        // Removes the final "AND ". sysId "7" alone gives " TENANT_ID = ? " with param {"7"}, and
        // no valid filter leaves both null.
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
    public void putDevicePojoInSqlite(LaDeviceFc devicePojo) {
        // A null pojo, a null id and ids of 0 or below are dropped without writing anything.
        if (devicePojo == null || devicePojo.getDeviceId() == null || devicePojo.getDeviceId() <= 0) {
            return;
        }

        LaDeviceFc old = query(devicePojo.getDeviceId() + "");
        if (old == null) {
            add(devicePojo, false);
        } else {
            update(devicePojo);
        }
    }
}
