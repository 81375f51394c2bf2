/*
 * Saves and reads video recording rows in the local database, keyed by check log ID and recording
 * start time. getVideoRecordList needs a check log ID and may narrow by START_TIME and IS_SUBMIT.
 * It passes START_TIME to query as the order column. putVideoRecordPojoInSqlite runs that lookup
 * with the pojo's two keys. It then either adds the pojo or calls updateByStartTime, which updates
 * the rows matching both keys.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaVideoRecordDao;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 视频录制记录
 */

public class LaVideoRecordImpl extends BL_BaseDaoImpl<LaVideoRecordPojo> implements LaVideoRecordDao {

    /**
     * Each instance builds its own AL_DBHelper from the given context and ties the base DAO to
     * LaVideoRecordPojo.
     */
    public LaVideoRecordImpl(Context context) {
        super(new AL_DBHelper(context), LaVideoRecordPojo.class);
    }

    @Override
    public List<LaVideoRecordPojo> getVideoRecordList(String checkLogId, String startTime, String isSubmit) {
        // Returning early on a blank check log ID means the condition built below always starts
        // with CHECK_LOG_ID and is never null.
        if (LbStrUtil.isBlank(checkLogId)) {
            return new ArrayList<LaVideoRecordPojo>();
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(checkLogId)) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(checkLogId);
        }
        if (LbStrUtil.isNotBlank(startTime)) {
            whereBuilder.append(" START_TIME = ? AND ");
            whereArgs.add(startTime);
        }
        if (LbStrUtil.isNotBlank(isSubmit)) {
            whereBuilder.append(" IS_SUBMIT = ? AND ");
            whereArgs.add(isSubmit);
        }

        // Example: with check log ID and isSubmit set but startTime blank, " CHECK_LOG_ID = ? AND
        // IS_SUBMIT = ? AND " is cut at its last "AND " and the arguments are the two values in
        // that order.
        String where = LbStrUtil.isNotBlank(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0, whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // The result is returned as query gives it, so it may be null; putVideoRecordPojoInSqlite
        // checks for that.
        return query(null, where, whereArgArray, null, null, "START_TIME", null);
    }

    @Override
    public void putVideoRecordPojoInSqlite(LaVideoRecordPojo videoRecordPojo) {
        if (videoRecordPojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(videoRecordPojo.getCheckLogId())) {
            return;
        }

        // Passing "" for isSubmit keeps submission state out of the match, so a row counts as
        // existing whether or not it was submitted.
        List<LaVideoRecordPojo> videoRecordList = getVideoRecordList(LbStrUtil.toValidStr(videoRecordPojo.getCheckLogId()),
                LbStrUtil.toValidStr(videoRecordPojo.getStartTime()), "");
        // A null result and an empty list are treated alike and both lead to an insert.
        if (videoRecordList == null || videoRecordList.size() <= 0) {
            add(videoRecordPojo, false);
        } else {
            updateByStartTime(videoRecordPojo);
        }
    }

    /**
     * 根据（核查登记ID，视频开始时间）更新录像
     *
     * @param videoRecordPojo 实体对象
     */
    public void updateByStartTime(LaVideoRecordPojo videoRecordPojo) {
        if (videoRecordPojo == null) {
            return;
        }
        // Both keys are required here, so the update condition always has exactly two clauses and
        // two arguments.
        if (LbStrUtil.isBlank(videoRecordPojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(videoRecordPojo.getStartTime())) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(videoRecordPojo.getCheckLogId())) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(videoRecordPojo.getCheckLogId());
        }
        if (LbStrUtil.isNotBlank(videoRecordPojo.getStartTime())) {
            whereBuilder.append(" START_TIME = ? AND ");
            whereArgs.add(videoRecordPojo.getStartTime());
        }

        // Same trimming as in the lookup: " CHECK_LOG_ID = ? AND  START_TIME = ? AND " becomes "
        // CHECK_LOG_ID = ? AND  START_TIME = ? ".
        String where = LbStrUtil.isNotBlank(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0, whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        update(videoRecordPojo, where, whereArgArray);
    }
}
