/*
 * Saves, reads and deletes recording-update rows in the local database, keyed by check log ID and
 * the BLUE_MAC_ADDRESS column. The list, delete and update methods each build an AND condition
 * from whichever of the two keys are non-blank. saveVideoRecordUpdatePojo needs both keys and
 * checks for an existing row with them. It then either adds the pojo or passes it to
 * updateVideoRecordUpdatePojoByTaskMacAddress, which updates the rows matching both keys.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaVideoRecordUpdateDao;
import com.project.zz_applibrary.db.entity.LaVideoRecordUpdatePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 录像更新记录实现
 */

public class LaVideoRecordUpdateImpl extends BL_BaseDaoImpl<LaVideoRecordUpdatePojo> implements LaVideoRecordUpdateDao {

    /**
     * Each instance builds its own AL_DBHelper from the given context and ties the base DAO to
     * LaVideoRecordUpdatePojo.
     */
    public LaVideoRecordUpdateImpl(Context context) {
        super(new AL_DBHelper(context), LaVideoRecordUpdatePojo.class);
    }

    @Override
    public List<LaVideoRecordUpdatePojo> getVideoRecordUpdateList(String checkLogId, String address) {
        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        // A key becomes a clause only when non-blank, and the value is then passed through
        // toValidStr before it is bound.
        if (LbStrUtil.isNotBlank(checkLogId)) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(LbStrUtil.toValidStr(checkLogId));
        }
        if (LbStrUtil.isNotBlank(address)) {
            whereBuilder.append(" BLUE_MAC_ADDRESS = ? AND ");
            whereArgs.add(LbStrUtil.toValidStr(address));
        }

        // Example: with only the address given, " BLUE_MAC_ADDRESS = ? AND " is cut at its last
        // "AND "; with neither given, where and the argument array both stay null.
        String where = LbStrUtil.isNotBlank(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0, whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // No order column is passed, and the list goes back as query returns it;
        // saveVideoRecordUpdatePojo treats null like empty.
        return query(null, where, whereArgArray, null, null, null, null);
    }

    @Override
    public void saveVideoRecordUpdatePojo(LaVideoRecordUpdatePojo videoRecordUpdatePojo) {
        if (videoRecordUpdatePojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(videoRecordUpdatePojo.getCheckLogId())) {
            return;
        }
        // Both keys must be non-blank so that the existence check and the update below each match
        // on the full pair.
        if (LbStrUtil.isBlank(videoRecordUpdatePojo.getBlueMacAddress())) {
            return;
        }

        List<LaVideoRecordUpdatePojo> videoRecordUpdateList = getVideoRecordUpdateList(videoRecordUpdatePojo.getCheckLogId()
                , videoRecordUpdatePojo.getBlueMacAddress());
        if (videoRecordUpdateList == null || videoRecordUpdateList.isEmpty()) {
            // This insert uses the one-argument add, unlike the two-argument calls in the other
            // video DAOs here.
            add(videoRecordUpdatePojo);
        } else {
            updateVideoRecordUpdatePojoByTaskMacAddress(videoRecordUpdatePojo);
        }
    }

    @Override
    public void deleteVideoRecordUpdate(String checkLogId, String address) {
        // Returning when both keys are blank keeps delete from ever getting a null where; with one
        // key given, every row matching that key alone is removed, e.g. a check log ID alone
        // clears all of that check log's rows.
        if (LbStrUtil.isBlank(checkLogId) && LbStrUtil.isBlank(address)) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder();
        List<String> whereArgs = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(checkLogId)) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(LbStrUtil.toValidStr(checkLogId));
        }
        if (LbStrUtil.isNotBlank(address)) {
            whereBuilder.append(" BLUE_MAC_ADDRESS = ? AND ");
            whereArgs.add(LbStrUtil.toValidStr(address));
        }

        // Same trimming as the lookup: one or two clauses, cut at the last "AND ".
        String where = LbStrUtil.isNotBlank(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0, whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        delete(where, whereArgArray);
    }

    /**
     * 根据（核查登记ID，蓝牙MAC地址）更新录像更新记录
     *
     * @param videoRecordUpdatePojo 实体对象
     */
    private void updateVideoRecordUpdatePojoByTaskMacAddress(LaVideoRecordUpdatePojo videoRecordUpdatePojo) {
        if (videoRecordUpdatePojo == null) {
            return;
        }
        // The guards make both keys present, so the isNotBlank tests below always pass and the
        // condition has two clauses.
        if (LbStrUtil.isBlank(videoRecordUpdatePojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(videoRecordUpdatePojo.getBlueMacAddress())) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder();
        List<String> whereArgs = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(videoRecordUpdatePojo.getCheckLogId())) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(LbStrUtil.toValidStr(videoRecordUpdatePojo.getCheckLogId()));
        }
        if (LbStrUtil.isNotBlank(videoRecordUpdatePojo.getBlueMacAddress())) {
            whereBuilder.append(" BLUE_MAC_ADDRESS = ? AND ");
            whereArgs.add(LbStrUtil.toValidStr(videoRecordUpdatePojo.getBlueMacAddress()));
        }

        String where = LbStrUtil.isNotBlank(whereBuilder.toString()) && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0, whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // Called only after saveVideoRecordUpdatePojo found rows with the same check log ID and
        // address.
        update(videoRecordUpdatePojo, where, whereArgArray);
    }
}
