/*
 * Data-access object for check-item NG detail rows. Lookups filter on an NG answer id and an NG
 * reason, and the save method calls that lookup first, so a row is inserted only when no stored
 * row matches those two values.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerNgDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName：AL_CheckItemAnswerNgDetailDaoImpl
 * Function：检查项NG详情库接口的实现类
 */
public class AL_CheckItemAnswerNgDetailDaoImpl extends BL_BaseDaoImpl<AL_CheckItemAnswerNgDetailPojo> implements AL_CheckItemAnswerNgDetailDao {

    public AL_CheckItemAnswerNgDetailDaoImpl(Context context) {
        // The base DAO gets a new AL_DBHelper and the entity class, and supplies query, add and
        // update.
        super(new AL_DBHelper(context), AL_CheckItemAnswerNgDetailPojo.class);
    }

    @Override
    public List<AL_CheckItemAnswerNgDetailPojo> getCheckItemAnswerNgDetailList(String itemAnswerNgId, String ngReason) {
        String where = null;
        String[] whereArgs = null;

        List<String> list = new ArrayList<>();

        StringBuilder builder = new StringBuilder("");

        // Each valid argument adds one "column = ? AND " clause and its value, keeping
        // placeholders and arguments in the same order.
        if (BL_StringUtil.isValidString(itemAnswerNgId)) {
            builder.append(" ITEM_ANSWER_NG_ID = ? " + "AND ");
            list.add(itemAnswerNgId);
        }

        if (BL_StringUtil.isValidString(ngReason)) {
            builder.append(" NG_REASION = ? " + "AND ");
            list.add(ngReason);
        }

        // Drop the trailing "AND " left by the last condition
        if (BL_StringUtil.isValidString(builder.toString()) && builder.toString().endsWith("AND ")) {
            where = builder.substring(0, builder.lastIndexOf("AND "));
        }

        if (list.size() > 0) {
            whereArgs = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                whereArgs[i] = list.get(i);
            }
        }

        // With both arguments, where is " ITEM_ANSWER_NG_ID = ? AND  NG_REASION = ? " with args
        // [id, reason]; with neither, both stay null, so no filter is applied.
        return query(null, where, whereArgs, null, null, null, null);
    }

    @Override
    public void putCheckItemAnswerNgDetailPojoInSqlite(AL_CheckItemAnswerNgDetailPojo pojo) {
        if (pojo == null) {
            return;
        }

        // An invalid id or reason drops its filter, so fewer fields must match for a row to count
        // as stored.
        List<AL_CheckItemAnswerNgDetailPojo> storedList = getCheckItemAnswerNgDetailList(pojo.getItemAnswerNgId(), pojo.getNgReason());
        if (storedList == null || storedList.size() <= 0) {
            // The id returned by add is set on the pojo before update is called with it.
            long id = add(pojo, true);
            pojo.setId(id);
            update(pojo);
        }
    }
}
