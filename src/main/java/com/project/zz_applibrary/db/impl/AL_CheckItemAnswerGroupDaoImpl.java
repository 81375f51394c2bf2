/*
 * Saves check item answer groups into the local SQLite database through the base DAO, and ignores
 * a null pojo. The group id is passed as text to the base single-row lookup. When nothing is found
 * the pojo is added; otherwise the existing row is updated with the pojo's fields.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerGroupDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class AL_CheckItemAnswerGroupDaoImpl extends BL_BaseDaoImpl<AL_CheckItemAnswerGroupPojo> implements AL_CheckItemAnswerGroupDao {
    /**
     * 构造方法
     *
     * @param context
     */
    public AL_CheckItemAnswerGroupDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckItemAnswerGroupPojo.class);
    }

    @Override
    public void putCheckItemAnswerGroupPojoInSqlite(AL_CheckItemAnswerGroupPojo checkItemAnswerGroupPojo) {
        if (checkItemAnswerGroupPojo == null) {
            return;
        }
        AL_CheckItemAnswerGroupPojo tempPojo = this.query("" + checkItemAnswerGroupPojo.getItemAnswerGroupId());
        if (tempPojo == null) {
            this.add(checkItemAnswerGroupPojo, false);
        } else {
            this.update(checkItemAnswerGroupPojo);
        }
    }
}
