/*
 * Keeps backup rows in the local SQLite database, each identified by its check log id rather than
 * by its primary key. The public methods first look for an existing row with getPojoByCheckLogId.
 * They then delete, or choose between update and insert, and the private helpers act on every row
 * carrying that check log id. The lookup returns null for a blank id, so on these paths the
 * helpers are reached only with a non-blank id and their where clause is always set. Where clauses
 * follow the shared pattern of "AND "-terminated conditions, trimmed at the last connector, with
 * arguments bound in order.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckBackUpDao;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_CheckBackUpImpl extends BL_BaseDaoImpl<AL_CheckBackUpPojo> implements AL_CheckBackUpDao {
    /**
     * 构造方法
     *
     * @param context
     */
    public AL_CheckBackUpImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckBackUpPojo.class);
    }

    /**
     * Deletes every row with the given check log id. With a blank id the clause and arguments stay
     * null; deleteByCheckLogId avoids that case by checking first.
     */
    private void removeByCheckLogId(String checkLogId) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        if (BL_StringUtil.isValidString(checkLogId)) {//检查Id
            whereClause.append(" CHECK_LOG_ID = ? AND ");
            valuesList.add(checkLogId);
        }

        String whereClauseRet = null;
        if (BL_StringUtil.isValidString(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                whereClauseRet = whereClause.substring(0, whereClause.lastIndexOf("AND "));
            }
        }

        String[] selectionArgs = null;
        if (valuesList.size() > 0) {
            selectionArgs = new String[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                selectionArgs[i] = valuesList.get(i);
            }
        }

        delete(whereClauseRet, selectionArgs);
    }

    /**
     * Matches rows by the pojo's own check log id instead of by primary key, so every row sharing
     * that id receives the pojo's fields.
     */
    private void updateByCheckLogId(AL_CheckBackUpPojo checkBackUpPojo) {
        if (checkBackUpPojo == null) {
            return;
        }
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        if (BL_StringUtil.isValidString(checkBackUpPojo.getCheckLogId())) {//检查Id
            whereClause.append(" CHECK_LOG_ID = ? AND ");
            valuesList.add(checkBackUpPojo.getCheckLogId());
        }

        String whereClauseRet = null;
        if (BL_StringUtil.isValidString(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                whereClauseRet = whereClause.substring(0, whereClause.lastIndexOf("AND "));
            }
        }

        String[] selectionArgs = null;
        if (valuesList.size() > 0) {
            selectionArgs = new String[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                selectionArgs[i] = valuesList.get(i);
            }
        }

        update(checkBackUpPojo, whereClauseRet, selectionArgs);
    }

    @Override
    public void deleteByCheckLogId(String checkLogId) {
        // The existence check also screens out blank ids, because the lookup returns null for
        // them, so removal never runs without a condition.
        AL_CheckBackUpPojo checkBackUpPojo = getPojoByCheckLogId(checkLogId);
        if (checkBackUpPojo != null) {
            removeByCheckLogId(checkLogId);
        }
    }

    @Override
    public AL_CheckBackUpPojo getPojoByCheckLogId(String checkLogId) {
        // Blank ids return null at once, which makes the isValidString check below always pass.
        if (!BL_StringUtil.isValidString(checkLogId)) {//检查LogId
            return null;
        }
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        if (BL_StringUtil.isValidString(checkLogId)) {//检查LogId
            whereClause.append(" CHECK_LOG_ID = ? AND ");
            valuesList.add(checkLogId);
        }

        String whereClauseRet = null;
        if (BL_StringUtil.isValidString(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                whereClauseRet = whereClause.substring(0, whereClause.lastIndexOf("AND "));
            }
        }

        String[] selectionArgs = null;
        if (valuesList.size() > 0) {
            selectionArgs = new String[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                selectionArgs[i] = valuesList.get(i);
            }
        }

        String[] columns = null;
        String groupBy = null;
        String having = null;
        // Rows sort ascending by CREATE_TIME, so when one check log has several rows the earliest
        // created one is returned.
        String orderBy = "CREATE_TIME";
        String limit = null;

        List<AL_CheckBackUpPojo> checkBackUpPojoList = this.query(columns, whereClauseRet, selectionArgs, groupBy, having, orderBy, limit);
        if (null != checkBackUpPojoList && checkBackUpPojoList.size() > 0) {
            return checkBackUpPojoList.get(0);
        }
        return null;
    }

    @Override
    public void putPojoInSqlite(AL_CheckBackUpPojo checkBackUpPojo) {
        if (checkBackUpPojo == null) {
            return;
        }
        String checkLogId = checkBackUpPojo.getCheckLogId();
        // A blank check log id makes the lookup return null, so such a pojo is always inserted
        // rather than updated.
        AL_CheckBackUpPojo tempPojo = getPojoByCheckLogId(checkLogId);
        if (tempPojo != null) {
            updateByCheckLogId(checkBackUpPojo);
        } else {
            this.add(checkBackUpPojo, false);
        }
    }
}
