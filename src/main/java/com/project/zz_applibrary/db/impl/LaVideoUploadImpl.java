/*
 * Saves, reads and deletes video upload task rows in the local database. A task row is identified
 * by one of three keys, tried in the fixed order task ID (CHECK_LOG_VIDEO_ID), returned cloud
 * address (ADDRESS) and local path (VIDEO_LOCAL_PATH). putVideoUploadPojoInSqlite checks each
 * present key in that order with getVideoUploadList and updates through the first that finds rows,
 * adding the pojo only when none does. deleteVideoUploadPojo deletes by the first present key
 * without looking rows up, and deleteVideoUploadList clears a whole check log; every write and
 * delete path requires a check log ID.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaVideoUploadDao;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 视频上传任务实现
 */
public class LaVideoUploadImpl extends BL_BaseDaoImpl<LaVideoUploadPojo>
        implements LaVideoUploadDao {

    /**
     * Each instance builds its own AL_DBHelper from the given context and ties the base DAO to
     * LaVideoUploadPojo.
     */
    public LaVideoUploadImpl(Context context) {
        super(new AL_DBHelper(context), LaVideoUploadPojo.class);
    }

    /**
     * 删除，依次按以下条件之一 <br>
     * 1.视频任务ID<br>
     * 2.腾讯云返回地址<br>
     * 3.视频本地路径<br>
     *
     * @param videoUploadPojo 实体对象
     */
    @Override
    public void deleteVideoUploadPojo(LaVideoUploadPojo videoUploadPojo) {
        if (videoUploadPojo == null) {
            return;
        }
        // Without a check log ID nothing is deleted, so every delete from here is limited to one
        // check log.
        if (LbStrUtil.isBlank(videoUploadPojo.getCheckLogId())) {
            return;
        }

        // Only the first non-blank key in the order task ID, address, local path is used: a pojo
        // holding both a task ID and a path deletes by task ID alone, leaving rows that match only
        // the path. With all three blank nothing happens.
        if (LbStrUtil.isNotBlank(videoUploadPojo.getCheckLogVideoId())) {
            deleteByCheckLogVideoId(videoUploadPojo.getCheckLogId(),
                    videoUploadPojo.getCheckLogVideoId());
        } else if (LbStrUtil.isNotBlank(videoUploadPojo.getAddress())) {
            deleteByQCloudAddress(videoUploadPojo.getCheckLogId(),
                    videoUploadPojo.getAddress());
        } else if (LbStrUtil.isNotBlank(videoUploadPojo.getVideoLocalPath())) {
            deleteByVideoLocalPath(videoUploadPojo.getCheckLogId(),
                    videoUploadPojo.getVideoLocalPath());
        }
    }

    /**
     * 根据视频任务ID删除本地数据库视频任务数据
     *
     * @param checkLogId      核查登记ID
     * @param checkLogVideoId 视频任务ID
     */
    private void deleteByCheckLogVideoId(String checkLogId, String checkLogVideoId) {
        // The guards repeat the caller's checks, so this helper never runs with only one of its
        // two values.
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        if (LbStrUtil.isBlank(checkLogVideoId)) {
            return;
        }

        // Both clauses are appended unconditionally, giving " CHECK_LOG_ID = ? AND
        // CHECK_LOG_VIDEO_ID = ? " after trimming, with the two values in that order.
        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        whereBuilder.append(" CHECK_LOG_ID = ? AND ");
        whereArgs.add(checkLogId);
        whereBuilder.append(" CHECK_LOG_VIDEO_ID = ? AND ");
        whereArgs.add(checkLogVideoId);

        // The builder is never empty here and always ends in "AND ", so the ternary always takes
        // the trimming branch.
        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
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
     * 根据腾讯云返回地址删除本地数据库视频任务数据
     *
     * @param checkLogId 核查登记ID
     * @param address    腾讯云返回地址
     */
    private void deleteByQCloudAddress(String checkLogId, String address) {
        // A blank check log ID or address ends the call, so delete always receives a two-clause
        // condition.
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        if (LbStrUtil.isBlank(address)) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        // Clause order and argument order match: check log ID first, then the address.
        whereBuilder.append(" CHECK_LOG_ID = ? AND ");
        whereArgs.add(checkLogId);
        whereBuilder.append(" ADDRESS = ? AND ");
        whereArgs.add(address);

        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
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
     * 根据视频本地路径删除本地数据库视频任务数据
     *
     * @param checkLogId     核查登记ID
     * @param videoLocalPath 视频本地路径
     */
    private void deleteByVideoLocalPath(String checkLogId, String videoLocalPath) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        if (LbStrUtil.isBlank(videoLocalPath)) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        // Same pattern with VIDEO_LOCAL_PATH as the second clause; the path is compared with "="
        // through a placeholder, so only equal strings match.
        whereBuilder.append(" CHECK_LOG_ID = ? AND ");
        whereArgs.add(checkLogId);
        whereBuilder.append(" VIDEO_LOCAL_PATH = ? AND ");
        whereArgs.add(videoLocalPath);

        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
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
     * 删除视频上传记录
     *
     * @param checkLogId 核查登记ID
     */
    @Override
    public void deleteVideoUploadList(String checkLogId) {
        // With a blank check log ID no condition could be built, so this method returns early for
        // that case and delete never receives a null where.
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        // The single clause trims to " CHECK_LOG_ID = ? ", so every upload row of that check log
        // is removed, whatever its IS_UPLOAD value.
        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        whereBuilder.append(" CHECK_LOG_ID = ? AND ");
        whereArgs.add(checkLogId);

        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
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
     * 查询列表 <br>
     * 1.检查登记ID<br>
     * 2.视频任务ID<br>
     * 3.腾讯云返回地址<br>
     * 4.视频本地路径<br>
     * 5.是否上传
     *
     * @param checkLogId      核查登记ID
     * @param checkLogVideoId 视频任务ID
     * @param address         腾讯云返回地址
     * @param videoLocalPath  视频本地路径
     * @param isUpload        是否上传
     * @return 按创建时间排序的视频上传记录
     */
    @Override
    public List<LaVideoUploadPojo> getVideoUploadList(String checkLogId, String checkLogVideoId,
                                                      String address, String videoLocalPath,
                                                      String isUpload) {
        // Each non-blank filter adds one clause and one argument; callers pass "" to leave a
        // filter out, as putVideoUploadPojoInSqlite does.
        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(checkLogId)) {
            whereBuilder.append(" CHECK_LOG_ID = ? AND ");
            whereArgs.add(checkLogId);
        }
        if (LbStrUtil.isNotBlank(checkLogVideoId)) {
            whereBuilder.append(" CHECK_LOG_VIDEO_ID = ? AND ");
            whereArgs.add(checkLogVideoId);
        }
        if (LbStrUtil.isNotBlank(address)) {
            whereBuilder.append(" ADDRESS = ? AND ");
            whereArgs.add(address);
        }
        if (LbStrUtil.isNotBlank(videoLocalPath)) {
            whereBuilder.append(" VIDEO_LOCAL_PATH = ? AND ");
            whereArgs.add(videoLocalPath);
        }

        if (LbStrUtil.isNotBlank(isUpload)) {
            whereBuilder.append(" IS_UPLOAD = ? AND ");
            whereArgs.add(isUpload);
        }

        // Example: check log ID "L1" and address "A" give " CHECK_LOG_ID = ? AND  ADDRESS = ? "
        // with arguments ["L1", "A"]; with all five blank, where and the argument array are null.
        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // CREATE_TIME is passed as the order column, and the list goes back as query returns it,
        // so callers check for null.
        return query(null, where, whereArgArray, null, null,
                "CREATE_TIME", null);
    }

    /**
     * 将上传视频任务写入本地数据库
     *
     * @param videoUploadPojo 实体对象
     */
    @Override
    public void putVideoUploadPojoInSqlite(LaVideoUploadPojo videoUploadPojo) {
        if (videoUploadPojo == null) {
            return;
        }
        // A check log ID is required because each lookup and update below is scoped by it.
        if (LbStrUtil.isBlank(videoUploadPojo.getCheckLogId())) {
            return;
        }

        // The task ID is tried first: if any row has it, that row is updated and the address and
        // path are not consulted.
        if (LbStrUtil.isNotBlank(videoUploadPojo.getCheckLogVideoId())) {// 视频任务ID
            // 根据视频任务ID获取视频上传记录
            List<LaVideoUploadPojo> videoUploadList = getVideoUploadList(
                    videoUploadPojo.getCheckLogId(), videoUploadPojo.getCheckLogVideoId(), "", "",
                    "");
            // A non-null, non-empty result counts as a match; returning right after the update
            // stops later keys and the insert from running.
            if (videoUploadList != null && !videoUploadList.isEmpty()) {
                // 根据视频任务ID更新记录
                updateByCheckLogVideoId(videoUploadPojo);
                return;
            }
        }

        // Reached when the pojo has no task ID or no row carries it; a row found by address is
        // then updated through the address condition.
        if (LbStrUtil.isNotBlank(videoUploadPojo.getAddress())) {// 腾讯云返回地址
            // 根据腾讯云返回地址获取视频上传记录
            List<LaVideoUploadPojo> videoUploadList = getVideoUploadList(
                    videoUploadPojo.getCheckLogId(), "", videoUploadPojo.getAddress(), "", "");
            if (videoUploadList != null && !videoUploadList.isEmpty()) {
                // 根据腾讯云返回地址更新记录
                updateByQCloudAddress(videoUploadPojo);
                return;
            }
        }

        // The local path is the last key tried; when it too is blank or unmatched, control falls
        // through to add, so a pojo with only a check log ID is always inserted.
        if (LbStrUtil.isNotBlank(videoUploadPojo.getVideoLocalPath())) {// 视频本地路径
            // 根据视频本地路径获取视频上传记录
            List<LaVideoUploadPojo> videoUploadList = getVideoUploadList(
                    videoUploadPojo.getCheckLogId(), "", "", videoUploadPojo.getVideoLocalPath(),
                    "");
            if (videoUploadList != null && !videoUploadList.isEmpty()) {
                // 根据视频本地路径更新记录
                updateByVideoLocalPath(videoUploadPojo);
                return;
            }
        }

        // 新增待上传的视频任务记录
        add(videoUploadPojo, false);
    }

    /**
     * 根据视频任务ID更新视频上传任务记录
     *
     * @param videoUploadPojo 实体对象
     */
    private void updateByCheckLogVideoId(LaVideoUploadPojo videoUploadPojo) {
        if (videoUploadPojo == null) {
            return;
        }
        // The guards mirror the caller's, so the update condition always has both clauses.
        if (LbStrUtil.isBlank(videoUploadPojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(videoUploadPojo.getCheckLogVideoId())) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        whereBuilder.append(" CHECK_LOG_ID = ? AND ");
        whereArgs.add(videoUploadPojo.getCheckLogId());
        whereBuilder.append(" CHECK_LOG_VIDEO_ID = ? AND ");
        whereArgs.add(videoUploadPojo.getCheckLogVideoId());

        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // The condition passed to update matches rows of this check log with the same task ID.
        update(videoUploadPojo, where, whereArgArray);
    }

    /**
     * 根据腾讯云返回地址更新视频上传任务记录
     *
     * @param videoUploadPojo 实体对象
     */
    private void updateByQCloudAddress(LaVideoUploadPojo videoUploadPojo) {
        if (videoUploadPojo == null) {
            return;
        }
        // Called from putVideoUploadPojoInSqlite only after a lookup with the same check log ID
        // and address returned rows.
        if (LbStrUtil.isBlank(videoUploadPojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(videoUploadPojo.getAddress())) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        whereBuilder.append(" CHECK_LOG_ID = ? AND ");
        whereArgs.add(videoUploadPojo.getCheckLogId());
        whereBuilder.append(" ADDRESS = ? AND ");
        whereArgs.add(videoUploadPojo.getAddress());

        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // The condition is " CHECK_LOG_ID = ? AND  ADDRESS = ? " with the pojo's two values.
        update(videoUploadPojo, where, whereArgArray);
    }

    /**
     * 根据视频本地路径更新视频上传任务记录
     *
     * @param videoUploadPojo 实体对象
     */
    private void updateByVideoLocalPath(LaVideoUploadPojo videoUploadPojo) {
        if (videoUploadPojo == null) {
            return;
        }
        // Called only after the path lookup found rows; the guards repeat that lookup's
        // preconditions.
        if (LbStrUtil.isBlank(videoUploadPojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(videoUploadPojo.getVideoLocalPath())) {
            return;
        }

        StringBuilder whereBuilder = new StringBuilder("");
        List<String> whereArgs = new ArrayList<String>();
        whereBuilder.append(" CHECK_LOG_ID = ? AND ");
        whereArgs.add(videoUploadPojo.getCheckLogId());
        whereBuilder.append(" VIDEO_LOCAL_PATH = ? AND ");
        whereArgs.add(videoUploadPojo.getVideoLocalPath());

        String where = LbStrUtil.isNotBlank(whereBuilder.toString())
                && whereBuilder.toString().endsWith("AND ") ? whereBuilder.substring(0,
                whereBuilder.lastIndexOf("AND ")) : null;
        String[] whereArgArray = null;
        if (whereArgs.size() > 0) {
            whereArgArray = new String[whereArgs.size()];
            for (int i = 0; i < whereArgs.size(); i++) {
                whereArgArray[i] = whereArgs.get(i);
            }
        }

        // The condition is " CHECK_LOG_ID = ? AND  VIDEO_LOCAL_PATH = ? " with the pojo's check
        // log ID and path.
        update(videoUploadPojo, where, whereArgArray);
    }

}
