/*
 * Saves item answer NG rows into the local SQLite database through the base DAO as an upsert, and
 * skips a null pojo. The NG id is turned into text for the base single-row lookup. A miss adds the
 * pojo, while a hit updates the stored row from it.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerNgDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class AL_CheckItemAnswerNgDaoImpl extends BL_BaseDaoImpl<AL_CheckItemAnswerNgPojo> implements AL_CheckItemAnswerNgDao {
    /**
     * 构造方法
     *
     * @param context
     */
    public AL_CheckItemAnswerNgDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckItemAnswerNgPojo.class);
    }

    @Override
    public void putCheckItemAnswerNgPojoInSqlite(AL_CheckItemAnswerNgPojo checkItemAnswerNgPojo) {
        if (checkItemAnswerNgPojo == null) {
            return;
        }
        AL_CheckItemAnswerNgPojo tempPojo = this.query("" + checkItemAnswerNgPojo.getItemAnswerNgId());
        if (tempPojo == null) {
            this.add(checkItemAnswerNgPojo, false);
        } else {
            this.update(checkItemAnswerNgPojo);
        }
    }
}
