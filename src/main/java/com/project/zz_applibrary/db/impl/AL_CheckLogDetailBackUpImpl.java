/*
 * Manages backup rows of check log details: a list by log id with an optional submit flag, one row
 * by log and plan detail id, deleting every backup of a log, and insert-or-update of a pojo. Each
 * query builds its WHERE text the same way. Each present condition is appended as "COL = ? AND ",
 * its value goes into an argument list in the same order, the trailing "AND " is cut off, and the
 * list is copied into the bind array. When no condition is added the builder stays empty, so where
 * and bindArgs both stay null. putPojoInSqlite chains getByPlanDetailId and updateByPlanDetailId,
 * so those two must keep matching on the same columns.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckLogDetailBackUpDao;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 点检日志Dao备份表的接口实现类
 *
 */
public class AL_CheckLogDetailBackUpImpl extends BL_BaseDaoImpl<AL_CheckLogDetailBackUpPojo> implements AL_CheckLogDetailBackUpDao {

    public AL_CheckLogDetailBackUpImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckLogDetailBackUpPojo.class);
    }

    @Override
    public void deleteByCheckLogId(String checkLogId) {
        /**
         * 先查询是否有该点检记录备份，如果有，删除该点检记录下的所有备份
         */
        if (!BL_StringUtil.isValidString(checkLogId)) return;
        // Reuses getByCheckLogId with no submit filter only as an existence check, so no delete
        // runs when the log has no backups.
        List<AL_CheckLogDetailBackUpPojo> queryPojos = getByCheckLogId(checkLogId,null);
        if (queryPojos != null && queryPojos.size() > 0) {
            removeByCheckLogId(checkLogId);
        }
    }

    /**
     * Only deleteByCheckLogId calls this, after its id check, so the CHECK_LOG_ID condition is
     * always added here; without it where would stay null.
     */
    private void removeByCheckLogId(String checkLogId) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> argList = new ArrayList<>();
        if (BL_StringUtil.isValidString(checkLogId)) {
            whereClause.append(" CHECK_LOG_ID = ? AND ");
            argList.add(checkLogId);
        }
        String where = null;
        // Example: " CHECK_LOG_ID = ? AND " is cut to " CHECK_LOG_ID = ? ", bound to {checkLogId}.
        if (BL_StringUtil.isValidString(whereClause.toString()) && whereClause.toString().endsWith("AND ")) {
            where = whereClause.substring(0, whereClause.lastIndexOf("AND "));
        }
        String[] bindArgs = null;
        if (argList.size() > 0) {
            bindArgs = new String[argList.size()];
            for (int i = 0; i < argList.size(); i++) {
                bindArgs[i] = argList.get(i);
            }
        }
        delete(where, bindArgs);
    }

    @Override
    public List<AL_CheckLogDetailBackUpPojo> getByCheckLogId(String checkLogId, String isSubmit) {
        // An invalid log id yields an empty list, not null, so callers can iterate the result
        // directly.
        if (!BL_StringUtil.isValidString(checkLogId)) return new ArrayList<>();
        StringBuilder whereClause = new StringBuilder("");
        List<String> argList = new ArrayList<>();
        if (BL_StringUtil.isValidString(checkLogId)) {
            whereClause.append(" CHECK_LOG_ID = ? AND ");
            argList.add(checkLogId);
        }
        // The submit filter is optional; a null or invalid isSubmit returns backups in every
        // submit state.
        if (BL_StringUtil.isValidString(isSubmit)) {
            whereClause.append(" IS_SUBMIT = ? AND ");
            argList.add(isSubmit);
        }
        String where = null;
        if (BL_StringUtil.isValidString(whereClause.toString()) && whereClause.toString().endsWith("AND ")) {
            where = whereClause.substring(0, whereClause.lastIndexOf("AND "));
        }
        String[] bindArgs = null;
        if (argList.size() > 0) {
            bindArgs = new String[argList.size()];
            for (int i = 0; i < argList.size(); i++) {
                bindArgs[i] = argList.get(i);
            }
        }
        // Rows come back in CREATE_DATE order; the other query options are left null.
        return query(null, where, bindArgs, null, null, "CREATE_DATE", null);
    }

    /**
     * Updates every row with the pojo's log id and plan detail id. Callers must pass a plan detail
     * id above 0, otherwise every row of the log is updated.
     */
    private void updateByPlanDetailId(AL_CheckLogDetailBackUpPojo pojo) {
        if (pojo == null) return;
        StringBuilder whereClause = new StringBuilder("");
        List<String> argList = new ArrayList<>();
        whereClause.append(" CHECK_LOG_ID = ? AND ");
        // The log id is bound as its string form with no validity check, so this condition is
        // always present.
        argList.add(pojo.getCheckLogId() + "");
        // Example: log 5 and detail 12 give both conditions joined by AND with args {"5","12"};
        // detail 0 leaves only the log condition.
        if (pojo.getCheckPlanDetailId() > 0) {
            whereClause.append(" CHECK_PLAN_DETAIL_ID = ? AND ");
            argList.add(""+pojo.getCheckPlanDetailId());
        }
        String where = null;
        if (BL_StringUtil.isValidString(whereClause.toString()) && whereClause.toString().endsWith("AND ")) {
            where = whereClause.substring(0, whereClause.lastIndexOf("AND "));
        }
        String[] bindArgs = null;
        if (argList.size() > 0) {
            bindArgs = new String[argList.size()];
            for (int i = 0; i < argList.size(); i++) {
                bindArgs[i] = argList.get(i);
            }
        }
        // Passes the built where and args to the base update overload, so every row that matches
        // gets the pojo's values.
        update(pojo, where, bindArgs);
    }

    @Override
    public AL_CheckLogDetailBackUpPojo getByPlanDetailId(String checkLogId, String checkPlanDetailId) {
        // The plan detail id is required, while the log id is optional; without a log id the match
        // may come from any log.
        if (!BL_StringUtil.isValidString(checkPlanDetailId)) return null;
        StringBuilder whereClause = new StringBuilder("");
        List<String> argList = new ArrayList<>();
        if (BL_StringUtil.isValidString(checkLogId)) {
            whereClause.append(" CHECK_LOG_ID = ? AND ");
            argList.add(checkLogId);
        }
        if (BL_StringUtil.isValidString(checkPlanDetailId)) {
            whereClause.append(" CHECK_PLAN_DETAIL_ID = ? AND ");
            argList.add(checkPlanDetailId);
        }
        String where = null;
        if (BL_StringUtil.isValidString(whereClause.toString()) && whereClause.toString().endsWith("AND ")) {
            where = whereClause.substring(0, whereClause.lastIndexOf("AND "));
        }
        String[] bindArgs = null;
        if (argList.size() > 0) {
            bindArgs = new String[argList.size()];
            for (int i = 0; i < argList.size(); i++) {
                bindArgs[i] = argList.get(i);
            }
        }
        // When several rows match, the first in CREATE_DATE order is returned.
        List<AL_CheckLogDetailBackUpPojo> query = query(null, where, bindArgs, null, null, "CREATE_DATE", null);
        if(query!=null&&query.size()>0){
            return query.get(0);
        }
        return null;
    }

    @Override
    public void putPojoInSqlite(AL_CheckLogDetailBackUpPojo pojo) {
        // Pojos without a positive plan detail id are skipped, which also keeps
        // updateByPlanDetailId from updating every row of the log.
        if (pojo == null || !(pojo.getCheckPlanDetailId()>0)) return;
        // The lookup and the update below both match on both ids.
        AL_CheckLogDetailBackUpPojo localPojo = getByPlanDetailId(pojo.getCheckLogId()+"",pojo.getCheckPlanDetailId() +"");
        // No row with both ids means insert; otherwise the match-by-both-ids update runs rather
        // than the base single-argument update.
        if (localPojo == null) {
            add(pojo, false);
        } else {
            updateByPlanDetailId(pojo);
        }
    }
}
