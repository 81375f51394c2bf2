/*
 * Reads and saves balance factor rows tied to a check log in the local SQLite database through the
 * base DAO. Reading runs a raw SELECT bound to the check log id and returns the first row or null.
 * Saving is an upsert that passes the check log id to the base single-row lookup.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckBalanceFactorDao;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.List;

public class AL_CheckBalanceFactorImpl extends BL_BaseDaoImpl<AL_CheckBalanceFactorPojo> implements AL_CheckBalanceFactorDao {

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public AL_CheckBalanceFactorImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckBalanceFactorPojo.class);
    }

    @Override
    public AL_CheckBalanceFactorPojo getByTbCheckBalanceFactor(long checkLogId) {
        AL_CheckBalanceFactorPojo pojo = null;


        String sql = "SELECT * FROM TB_CHECK_BALANCE_FACTOR T WHERE T.CHECK_LOG_ID = ? ";
        // The long id is bound as its decimal text, so 42 reaches the ? placeholder as "42".
        String[] selectionArgs = {String.valueOf(checkLogId)};

        List<AL_CheckBalanceFactorPojo> checkBalanceFactorPojoList = this.query(sql, selectionArgs);
        // Gives null when the list is null or empty. Otherwise it gives the first row in SQLite's
        // return order, since no ORDER BY is given.
        if (null != checkBalanceFactorPojoList && checkBalanceFactorPojoList.size() > 0) {
            if (checkBalanceFactorPojoList.size() > 0) {
                pojo = checkBalanceFactorPojoList.get(0);
            }
        }
        return pojo;
    }

    @Override
    public void putCheckBalanceFactorPojoInSqlite(AL_CheckBalanceFactorPojo alCheckBalanceFactorPojo) {
        if (alCheckBalanceFactorPojo == null) {
            return;
        }
        // The check log id, not a separate row id, is the key handed to the base lookup. A null
        // result means insert; otherwise update.
        AL_CheckBalanceFactorPojo tempPojo = this.query(alCheckBalanceFactorPojo.getCheckLogId() + "");
        if (tempPojo == null) {
            this.add(alCheckBalanceFactorPojo, false);
        } else {
            this.update(alCheckBalanceFactorPojo);
        }
    }
}
