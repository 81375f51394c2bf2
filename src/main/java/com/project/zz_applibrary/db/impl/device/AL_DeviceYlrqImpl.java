/*
 * Stores and reads AL_DeviceYlrqPojo records through the generic BL_BaseDaoImpl, which is given a
 * new AL_DBHelper built from the caller's Context. getDeviceList builds a filter from an optional
 * customer id and an optional tenant id, binds the values to ? marks and returns the rows ordered
 * by SORT. putDevicePojoInSqlite writes one record: it looks the device id up first, then calls
 * add when nothing is stored and update otherwise.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.AL_DeviceYlrqDao;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_DeviceYlrqImpl extends BL_BaseDaoImpl<AL_DeviceYlrqPojo> implements AL_DeviceYlrqDao
{
    public AL_DeviceYlrqImpl(Context context)
    {
        super(new AL_DBHelper(context), AL_DeviceYlrqPojo.class);
    }

    @Override
    public List<AL_DeviceYlrqPojo> getDeviceList(String custId, String tenantId)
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
        // Cuts off the trailing "AND " left by the appends, so custId "5" alone gives " CUST_ID =
        // ? ". When neither id is valid the builder is empty and where stays null, so no filter is
        // applied.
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

        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(AL_DeviceYlrqPojo devicePojo) {
        if (devicePojo == null) {
            return;
        }
        AL_DeviceYlrqPojo old = null;
        // If the device id is null no lookup is made, old stays null and the record is added
        // rather than updated.
        if (devicePojo.getDeviceId() != null) {
            old = query(devicePojo.getDeviceId() + "");
        }

        if (old == null) {
            add(devicePojo, false);
        } else {
            update(devicePojo);
        }
    }
}
