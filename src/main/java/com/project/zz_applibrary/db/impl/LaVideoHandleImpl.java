/*
 * Saves and reads video handling rows in the local database through the inherited base DAO, keyed
 * by check log ID and handle UUID. getVideoHandleList turns whichever of the two keys are
 * non-blank into an AND condition. It always returns a list, empty rather than null.
 * putVideoHandlePojoInSqlite needs both keys and uses that lookup as an existence check. It then
 * either adds the pojo or hands it to updateByHandleUuid, which updates the rows matching both
 * keys.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaVideoHandleDao;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 视频处置记录
 */
public class LaVideoHandleImpl extends BL_BaseDaoImpl<LaVideoHandlePojo> implements LaVideoHandleDao {

    /**
     * Each instance builds its own AL_DBHelper from the given context and ties the base DAO to
     * LaVideoHandlePojo.
     */
    public LaVideoHandleImpl(Context context) {
        super(new AL_DBHelper(context), LaVideoHandlePojo.class);
    }

    @Override
    public List<LaVideoHandlePojo> getVideoHandleList(String checkLogId, String handleUuid) {
        // Each non-blank key appends one clause ending in "AND " and one argument, so clauses and
        // placeholder values stay in the same order.
        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(checkLogId)) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(checkLogId);
        }
        if (LbStrUtil.isNotBlank(handleUuid)) {
            whereBuilder.append(" HANDLE_UUID = ? AND ");
            whereArgs.add(handleUuid);
        }

        // Cutting at the last "AND " drops the trailing conjunction: with both keys the builder
        // holds " CHECK_LOG_ID = ? AND  HANDLE_UUID = ? AND " and the where becomes " CHECK_LOG_ID
        // = ? AND  HANDLE_UUID = ? "; with both blank the builder is empty and where is null.
        String where = LbStrUtil.isNotBlank(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0, whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        List<LaVideoHandlePojo> videoIncidentHandleList = query(null, where, whereArgArray, null, null, "ADD_TIME", null);
        // Replacing a null result with an empty list lets callers test isEmpty without a null
        // check.
        if (videoIncidentHandleList == null) {
            videoIncidentHandleList = new ArrayList<LaVideoHandlePojo>();
        }
        return videoIncidentHandleList;
    }

    @Override
    public void putVideoHandlePojoInSqlite(LaVideoHandlePojo videoHandlePojo) {
        if (videoHandlePojo == null) {
            return;
        }
        // A blank key makes the call a silent no-op, so the lookup and update below always filter
        // on both columns.
        if (LbStrUtil.isBlank(videoHandlePojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(videoHandlePojo.getHandleUuid())) {
            return;
        }

        List<LaVideoHandlePojo> videoIncidentHandleList = getVideoHandleList(videoHandlePojo.getCheckLogId(),
                videoHandlePojo.getHandleUuid());
        // No row with this key pair means insert; otherwise the existing rows are updated, so
        // saving the same pair again does not add a second row.
        if (videoIncidentHandleList == null || videoIncidentHandleList.isEmpty()) {
            add(videoHandlePojo, false);
        } else {
            updateByHandleUuid(videoHandlePojo);
        }
    }

    /**
     * 按照核查登记ID和处置UUID更新记录
     *
     * @param videoHandlePojo 实体对象
     */
    private void updateByHandleUuid(LaVideoHandlePojo videoHandlePojo) {
        if (videoHandlePojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(videoHandlePojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(videoHandlePojo.getHandleUuid())) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(videoHandlePojo.getCheckLogId())) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(videoHandlePojo.getCheckLogId());
        }
        if (LbStrUtil.isNotBlank(videoHandlePojo.getHandleUuid())) {
            whereBuilder.append(" HANDLE_UUID = ? AND ");
            whereArgs.add(videoHandlePojo.getHandleUuid());
        }

        String where = LbStrUtil.isNotBlank(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0, whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // The guards above make both clauses present, so update always gets a two-column condition
        // and two arguments.
        update(videoHandlePojo, where, whereArgArray);
    }

}
