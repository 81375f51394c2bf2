/*
 * Records video deletion entries keyed by check log id and Bluetooth MAC address in the shared
 * base DAO. Each method appends "COLUMN = ? AND " for every non-blank key and trims the final "AND
 * ". It passes the filter with its matching arguments to the inherited update, delete or query.
 * saveVideoDeletePojo is the upsert path: it looks rows up by both keys, then adds the entry or
 * rewrites the matches through the private update method.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaVideoDeleteDao;
import com.project.zz_applibrary.db.entity.LaVideoDeletePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:视频删除数据库操作实现类
 */
public class LaVideoDeleteImpl extends BL_BaseDaoImpl<LaVideoDeletePojo> implements LaVideoDeleteDao {

    public LaVideoDeleteImpl(Context context) {
        super(new AL_DBHelper(context), LaVideoDeletePojo.class);
    }



    /**
     * 按检查记录ID和蓝牙MAC地址更新数据
     */
    private void updateVideoDeletePojoByTaskMacAddress(LaVideoDeletePojo pojo) {
        // All three guards must pass, so the update below always filters on both check log id and
        // MAC address.
        if (pojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getCheckLogId())) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getBlueMacAddress())) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        List<String> values = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(pojo.getCheckLogId())) {
            builder.append(" CHECK_LOG_ID = ? AND ");
            values.add(LbStrUtil.toValidStr(pojo.getCheckLogId()));
        }

        if (LbStrUtil.isNotBlank(pojo.getBlueMacAddress())) {
            builder.append(" BLUE_MAC_ADDRESS = ? AND ");
            values.add(LbStrUtil.toValidStr(pojo.getBlueMacAddress()));
        }

        String where = null;
        if (LbStrUtil.isNotBlank(builder.toString()) && builder.toString().endsWith("AND ")) {
            where = builder.substring(0, builder.lastIndexOf("AND "));
        }
        String[] arrValues = null;
        if (values.size() > 0) {
            arrValues = new String[values.size()];
            for (int i = 0; i < values.size(); i++) {
                arrValues[i] = values.get(i);
            }
        }
        update(pojo, where, arrValues);
    }



    /**
     * Returns only when both keys are blank. With one key present, the delete covers every row
     * matching that key alone, so ("", "mac1") removes that MAC's rows under all check logs.
     */
    @Override
    public void deleteVideoDelete(String checkLogId, String blueMacAddress) {

        /**校验不为空*/
        if (LbStrUtil.isBlank(checkLogId) && LbStrUtil.isBlank(blueMacAddress)) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        List<String> values = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(checkLogId)) {
            builder.append(" CHECK_LOG_ID = ? AND ");
            values.add(LbStrUtil.toValidStr(checkLogId));
        }

        if (LbStrUtil.isNotBlank(blueMacAddress)) {
            builder.append(" BLUE_MAC_ADDRESS = ? AND ");
            values.add(LbStrUtil.toValidStr(blueMacAddress));
        }

        /** 生成查询的Where语句 */
        String where = null;
        if (LbStrUtil.isNotBlank(builder.toString()) && builder.toString().endsWith("AND ")) {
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
        delete(where, arrValues);
    }



    /**
     * There is no guard here: blank keys are simply left out, and with both blank the filter and
     * arguments stay null.
     */
    @Override
    public List<LaVideoDeletePojo> getVideoDeleteList(String checkLogId, String blueMacAddress) {
        StringBuilder builder = new StringBuilder("");
        List<String> values = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(checkLogId)) {
            builder.append(" CHECK_LOG_ID = ? AND ");
            values.add(LbStrUtil.toValidStr(checkLogId));
        }

        if (LbStrUtil.isNotBlank(blueMacAddress)) {
            builder.append(" BLUE_MAC_ADDRESS = ? AND ");
            values.add(LbStrUtil.toValidStr(blueMacAddress));
        }

        /** 生成查询的Where语句 */
        String where = null;
        // For ("c1", "mac1") the trimmed filter is " CHECK_LOG_ID = ? AND  BLUE_MAC_ADDRESS = ? "
        // with arguments {"c1", "mac1"}.
        if (LbStrUtil.isNotBlank(builder.toString()) && builder.toString().endsWith("AND ")) {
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
    public void saveVideoDeletePojo(LaVideoDeletePojo pojo) {
        if (pojo == null) {
            return;
        }

        if (LbStrUtil.isBlank(pojo.getCheckLogId())) {
            return;
        }

        if (LbStrUtil.isBlank(pojo.getBlueMacAddress())) {
            return;
        }

        // The lookup uses the same two keys as the update, so an existing pair is rewritten rather
        // than added again; a null or empty list leads to add(pojo).
        List<LaVideoDeletePojo> list = getVideoDeleteList(pojo.getCheckLogId(),
                pojo.getBlueMacAddress());
        if (list == null || list.isEmpty()) {
            add(pojo);
        } else {
            updateVideoDeletePojoByTaskMacAddress(pojo);
        }
    }
}
