/*
 * Stores check plan detail pojos in the local database through the base DAO, opened on a new
 * AL_DBHelper for the given context.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckPlanDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

/***
 * @des 点检详情
 */
public class AL_CheckPlanDetailDaoImpl extends BL_BaseDaoImpl<AL_CheckPlanDetailPojo> implements AL_CheckPlanDetailDao {

    public AL_CheckPlanDetailDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckPlanDetailPojo.class);
    }

    @Override
    public void putCheckPlanDetailPojoInSqlite(AL_CheckPlanDetailPojo pojo) {
        if (pojo == null) return;
        // The plan detail id decides the branch: no row found for it means add, otherwise update
        // is called with the pojo.
        AL_CheckPlanDetailPojo localPojo = query("" + pojo.getCheckPlanDetailId());
        if (localPojo == null) {
            add(pojo, false);
        } else {
            update(pojo);
        }
    }

}
