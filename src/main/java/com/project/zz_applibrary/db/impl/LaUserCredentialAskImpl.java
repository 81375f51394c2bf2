/*
 * Saves and reads user credential ask rows through the shared base DAO. getList filters on
 * whichever of user id and ask date are valid strings, while putInSqlite chooses between add and
 * update from a single-key lookup on the user id.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaUserCredentialAskDao;
import com.project.zz_applibrary.db.entity.LaUserCredentialAskPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaUserCredentialAskImpl extends BL_BaseDaoImpl<LaUserCredentialAskPojo>
        implements LaUserCredentialAskDao {


    public LaUserCredentialAskImpl(Context context) {
        super(new AL_DBHelper(context), LaUserCredentialAskPojo.class);
    }

    /**
     * Neither key is required: with both invalid, query is called with a null filter and null
     * arguments. For ("u1", "") the filter is " USER_ID = ? " with {"u1"}.
     */
    @Override
    public List<LaUserCredentialAskPojo> getList(String userId, String askDate) {

        StringBuilder builder = new StringBuilder("");
        List<String> values = new ArrayList<String>();

        if (BL_StringUtil.isValidString(userId)) {
            builder.append(" USER_ID = ? AND ");
            values.add(userId);
        }

        if (BL_StringUtil.isValidString(askDate)) {
            builder.append(" ASK_DATE = ? AND ");
            values.add(askDate);
        }

        /** 生成查询的Where语句 */
        String where = null;
        if (BL_StringUtil.isValidString(builder.toString()) && builder.toString().endsWith("AND ")) {
            where = builder.substring(0, builder.lastIndexOf("AND "));
        }

        /** 生成where语句values参数的值 */
        String[] arrValues = null;
        if (values.size() > 0) {
            arrValues = new String[values.size()];
            for (int i = 0; i < values.size(); i++) {
                arrValues[i] = values.get(i);
            }
        }

        return query(null, where, arrValues, null, null, null, null);
    }

    @Override
    public void putInSqlite(LaUserCredentialAskPojo pojo) {
        if (pojo == null) {
            return;
        }
        // Only null is rejected here, not a blank value. The user id is turned into text with + ""
        // for the single-argument query, and on a hit the whole row goes to update(pojo).
        if (pojo.getUserId() == null) {
            return;
        }

        LaUserCredentialAskPojo entity = query(pojo.getUserId() + "");

        if (entity == null) {
            add(pojo, false);
        }
        else {
            update(pojo);
        }
    }

}
