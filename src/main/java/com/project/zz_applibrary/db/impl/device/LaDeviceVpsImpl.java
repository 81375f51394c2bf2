/*
 * Gives LaDeviceVps records their SQLite storage through BL_BaseDaoImpl, with an AL_DBHelper built
 * from the Context each instance receives. getDeviceList turns a valid customer id, a valid tenant
 * id, or both into a bound WHERE clause and returns the matches sorted by SORT.
 * putDevicePojoInSqlite looks the record up by device id and chooses add when nothing is stored
 * and update when a row already exists.
 */
package com.project.zz_applibrary.db.impl.device;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.device.LaDeviceVpsDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaDeviceVpsImpl extends BL_BaseDaoImpl<LaDeviceVps> implements LaDeviceVpsDao
{
    public LaDeviceVpsImpl(Context context)
    {
        super(new AL_DBHelper(context), LaDeviceVps.class);
    }

    @Override
    public List<LaDeviceVps> getDeviceList(String custId, String tenantId)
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
        // Removes the last "AND ". Both ids give " CUST_ID = ? AND  TENANT_ID = ? " with {custId,
        // tenantId}, and neither leaves where and param null.
        if (BL_StringUtil.isValidString(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ")) {
            where = whereBuilder.substring(0, whereBuilder.lastIndexOf("AND "));
        }
        String[] param = null;
        // param is null when no id was valid, so a call with both ids missing or invalid runs
        // unfiltered and returns every stored row.
        if (argList.size() > 0) {
            param = new String[argList.size()];
            for (int k = 0; k < argList.size(); k++) {
                param[k] = argList.get(k);
            }
        }

        return query(null, where, param, null, null, "SORT", null);
    }

    @Override
    public void putDevicePojoInSqlite(LaDeviceVps vps) {
        if (vps == null) {
            return;
        }
        LaDeviceVps old = null;
        // With a null id the lookup is skipped, so such a record always goes to add.
        if (vps.getDeviceId() != null) {
            old = query(vps.getDeviceId() + "");
        }

        // Nothing stored under this id leads to add; an existing row leads to update.
        if (old == null) {
            add(vps, false);
        } else {
            update(vps);
        }
    }
}
