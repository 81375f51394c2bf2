/*
 * Keeps AL_DeviceGyegdPojo records in the app database through the inherited base DAO, using a
 * helper made from the given Context. getDeviceList filters by customer and tenant, each only when
 * valid, and orders by SORT. putDevicePojoInSqlite looks for an existing row by device id and
 * updates it, or adds the record when none is found.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.AL_DeviceGyegdDao;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_DeviceGyegdImpl extends BL_BaseDaoImpl<AL_DeviceGyegdPojo> implements AL_DeviceGyegdDao {

    public AL_DeviceGyegdImpl(Context context) {
        super(new AL_DBHelper(context), AL_DeviceGyegdPojo.class);
    }

    /**
     * Placeholders and values are appended as pairs, so the argument array follows clause order:
     * customer first, then tenant. For example, custId "c1" with tenantId "t1" becomes " CUST_ID =
     * ? AND  TENANT_ID = ? " after the final "AND " is cut, with arguments ["c1","t1"]. If only
     * tenantId is valid, just the tenant clause remains. If neither is valid, both values are
     * null.
     */
    @Override
    public List<AL_DeviceGyegdPojo> getDeviceList(String custId, String tenantId) {
        StringBuilder selection = new StringBuilder("");
        List<String> listParam = new ArrayList<>();
        if (BL_StringUtil.isValidString(custId)) {
            selection.append(" CUST_ID = ? AND ");
            listParam.add(custId);
        }
        if (BL_StringUtil.isValidString(tenantId)) {
            selection.append(" TENANT_ID = ? AND ");
            listParam.add(tenantId);
        }

        // 去掉SQL查询语句的末尾多出的and
        String sql = BL_StringUtil.isValidString(selection.toString())
                && selection.toString().endsWith("AND ")
                ? selection.substring(0, selection.lastIndexOf("AND ")) : null;

        // 拼接List成参数数组
        String[] selectionArgs = null;
        if (listParam.size() > 0) {
            selectionArgs = new String[listParam.size()];
            for (int i = 0; i < listParam.size(); i++) {
                selectionArgs[i] = listParam.get(i);
            }
        }
        String orderBy = "SORT";

        return query(null, sql, selectionArgs, null, null, orderBy, null);
    }


    @Override
    public void putDevicePojoInSqlite(AL_DeviceGyegdPojo devicePojo) {
        if (devicePojo == null) {
            return;
        }


        AL_DeviceGyegdPojo dbPojo = null;
        // A null device id skips the lookup, leaving dbPojo null, so such a record always goes to
        // add.
        if (devicePojo.getDeviceId() != null) {
            dbPojo = query(devicePojo.getDeviceId() + "");
        }

        if (dbPojo == null) {
            add(devicePojo, false);
        } else {
            update(devicePojo);
        }
    }

}
