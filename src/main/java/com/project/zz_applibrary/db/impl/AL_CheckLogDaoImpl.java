/*
 * Reads and writes check log rows in TB_CHECK_LOG through the base DAO, which is opened on a new
 * AL_DBHelper built from the given context. One method returns the first log of a check plan. The
 * other inserts or updates a pojo, depending on whether a lookup by its log id finds a row.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckLogDao;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.List;

public class AL_CheckLogDaoImpl extends BL_BaseDaoImpl<AL_CheckLogPojo> implements AL_CheckLogDao {

    public AL_CheckLogDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckLogPojo.class);
    }

    @Override
    public AL_CheckLogPojo getByTbCheckLog(int checkPlanId) {
        String sql = "SELECT * FROM TB_CHECK_LOG T WHERE T.CHECK_PLAN_ID = ? ";
        String[] params = {String.valueOf(checkPlanId)};
        List<AL_CheckLogPojo> query = query(sql, params);
        // Returns only the first matching log; a null or empty result gives null.
        if (query != null && query.size() > 0) {
            return query.get(0);
        }
        return null;
    }

    @Override
    public void putCheckLogPojoInSqlite(AL_CheckLogPojo pojo) {
        if (pojo == null) return;
        // The log id, turned into a string, is the lookup key; a null result means add, any row
        // means update.
        AL_CheckLogPojo localCheckLogPojo = query("" + pojo.getCheckLogId());
        if (localCheckLogPojo == null) {
            add(pojo, false);
        } else {
            update(pojo);
        }
    }
}
