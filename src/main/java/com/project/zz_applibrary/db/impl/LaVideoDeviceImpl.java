/*
 * Holds video device rows looked up by Bluetooth MAC address and optionally by check log id. Each
 * method appends a "COLUMN = ? AND " clause per non-blank key and trims the last "AND ". It hands
 * the filter and its ordered arguments to the inherited update, delete or query.
 * saveVideoDevicePojo queries by both keys, then either adds the row or updates the matches via
 * updateVideoDevicePojo, which takes its keys as separate arguments rather than reading them from
 * the row.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaVideoDeviceDao;
import com.project.zz_applibrary.db.entity.LaVideoDevicePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:视频设备数据库操作实现类
 */
public class LaVideoDeviceImpl extends BL_BaseDaoImpl<LaVideoDevicePojo> implements LaVideoDeviceDao {

    public LaVideoDeviceImpl(Context context) {
        super(new AL_DBHelper(context), LaVideoDevicePojo.class);
    }

    /**
     * 按检查记录ID和蓝牙MAC地址更新视频设备数据
     */
    private void updateVideoDevicePojo(LaVideoDevicePojo pojo, String checkLogId, String blueMacAddress) {
        // MAC address is the only required key. With a blank check log id the filter is just "
        // BLUE_MAC_ADDRESS = ? ", and the update reaches every row with that MAC.
        if (pojo == null) {
            return;
        }

        if (LbStrUtil.isBlank(blueMacAddress)) {
            return;
        }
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
        update(pojo, where, arrValues);
    }

    /**
     * 删除视频设备数据
     */
    @Override
    public void deleteVideoDevice(String checkLogId, String blueMacAddress) {

        // Follows the same rule as the update: nothing is deleted without a MAC, and a blank check
        // log id widens the delete to all rows of that MAC.
        if (LbStrUtil.isBlank(blueMacAddress)) {
            return;
        }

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
     * Neither key is required here, and both blank leaves the filter and arguments null. With
     * ("c1", "mac1") the filter is " CHECK_LOG_ID = ? AND  BLUE_MAC_ADDRESS = ? " and the
     * arguments are {"c1", "mac1"}.
     */
    @Override
    public List<LaVideoDevicePojo> getVideoDeviceList(String checkLogId, String blueMacAddress) {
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
    public void saveVideoDevicePojo(LaVideoDevicePojo pojo) {
        if (pojo == null) {
            return;
        }

        // Only null is rejected for the check log id, and "" + turns it into text for both calls
        // below. A value whose text is blank drops CHECK_LOG_ID from both the lookup and the
        // update, which then match on MAC alone.
        if (pojo.getCheckLogId() == null) {
            return;
        }

        if (LbStrUtil.isBlank(pojo.getBlueMacAddress())) {
            return;
        }

        // The lookup and the update receive the same key pair, so a found row is updated under the
        // same filter that found it.
        List<LaVideoDevicePojo> list = getVideoDeviceList("" + pojo.getCheckLogId(),pojo.getBlueMacAddress());
        if (list == null || list.isEmpty()) {
            add(pojo);
        } else {
            updateVideoDevicePojo(pojo,"" + pojo.getCheckLogId(),pojo.getBlueMacAddress());
        }
    }
}
