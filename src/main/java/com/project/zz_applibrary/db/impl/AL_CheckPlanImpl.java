/*
 * Stores check plan pojos in the local database through the base DAO. A pojo is inserted when a
 * lookup by its plan id finds no row, and updated when it finds one.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckPlanDao;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class AL_CheckPlanImpl extends BL_BaseDaoImpl<AL_CheckPlanPojo> implements AL_CheckPlanDao {

    public AL_CheckPlanImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckPlanPojo.class);
    }

    @Override
    public void putCheckPlanPojoInSqlite(AL_CheckPlanPojo pojo) {
        if (pojo == null) return;
        AL_CheckPlanPojo localPojo = query("" + pojo.getCheckPlanId());
        if (localPojo == null) {
            add(pojo, false);
        } else {
            update(pojo);
        }
    }
}
