/*
 * Saves check item answers into the local SQLite database as an upsert, and ignores a null pojo.
 * The item answer id, turned into text, drives the base DAO's single-row lookup. A miss inserts
 * the pojo, while a hit updates the stored row from it.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class AL_CheckItemAnswerDaoImpl extends BL_BaseDaoImpl<AL_CheckItemAnswerPojo> implements AL_CheckItemAnswerDao {
    /**
     * 构造方法
     *
     * @param context
     */
    public AL_CheckItemAnswerDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckItemAnswerPojo.class);
    }

    @Override
    public void putCheckItemAnswerPojoInSqlite(AL_CheckItemAnswerPojo checkItemAnswerPojo) {
        if (checkItemAnswerPojo == null) {
            return;
        }
        AL_CheckItemAnswerPojo tempPojo = this.query("" + checkItemAnswerPojo.getItemAnswerId());
        if (tempPojo == null) {
            this.add(checkItemAnswerPojo, false);
        } else {
            this.update(checkItemAnswerPojo);
        }
    }
}
