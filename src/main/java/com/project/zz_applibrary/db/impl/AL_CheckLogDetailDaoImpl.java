/*
 * Reads and writes check log detail rows in TB_CHECK_LOG_DETAIL through the base DAO. The two
 * count methods join each detail to its plan detail and item. They count the details of one log
 * with RESULT 2, split by the item's CHECK_TYPE 1 or 2. Other methods fetch a detail by plan
 * detail id, insert or update a pojo, and set the CHECK_LAYER or NO_CHECK_LAYER column of one
 * detail matched by log and plan detail id.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckLogDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.List;

public class AL_CheckLogDetailDaoImpl extends BL_BaseDaoImpl<AL_CheckLogDetailPojo> implements AL_CheckLogDetailDao {

    public AL_CheckLogDetailDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckLogDetailPojo.class);
    }

    /**
     * 统计该点检记录中结果为2、检查类型为1的明细数量
     */
    @Override
    public int countBNgList(long checkLogId) {
        // The count is the size of the fetched row list. checkLogId is a long, so it is appended
        // to the SQL as digits instead of being bound. A detail with no matching plan detail or
        // item has a null CHECK_TYPE, so the WHERE test drops it.
        String sql = "select t.* from TB_CHECK_LOG_DETAIL t " +
                " LEFT JOIN TB_CHECK_PLAN_DETAIL tcpd ON t.CHECK_PLAN_DETAIL_ID = tcpd.CHECK_PLAN_DETAIL_ID " +
                " LEFT JOIN TC_ITEM ti ON ti.ITEM_ID = tcpd.ITEM_ID " +
                " where t.RESULT = 2 and ti.CHECK_TYPE = 1 and t.CHECK_LOG_ID = " + checkLogId;
        List<AL_CheckLogDetailPojo> list = query(sql, null);
        // A null result counts as 0.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * 统计该点检记录中结果为2、检查类型为2的明细数量
     */
    @Override
    public int countCNgList(long checkLogId) {
        // Same query as countBNgList, except that it selects items with CHECK_TYPE 2.
        String sql = "select t.* from TB_CHECK_LOG_DETAIL t " +
                " LEFT JOIN TB_CHECK_PLAN_DETAIL tcpd ON t.CHECK_PLAN_DETAIL_ID = tcpd.CHECK_PLAN_DETAIL_ID " +
                " LEFT JOIN TC_ITEM ti ON ti.ITEM_ID = tcpd.ITEM_ID " +
                " where t.RESULT = 2 and ti.CHECK_TYPE = 2 and t.CHECK_LOG_ID = " + checkLogId;
        List<AL_CheckLogDetailPojo> list = query(sql, null);
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void putCheckLogDetailPojoInSqlite(AL_CheckLogDetailPojo pojo) {
        if (pojo == null) return;
        // The lookup key is the plan detail id, not a log detail id; a null result means add, any
        // row means update.
        AL_CheckLogDetailPojo localPojo = query("" + pojo.getCheckPlanDetailId());
        if (localPojo == null) {
            add(pojo, false);
        } else {
            update(pojo);
        }
    }

    @Override
    public AL_CheckLogDetailPojo queryByPlanDetailId(String checkPlanDetailId) {
        String sql = "SELECT * FROM TB_CHECK_LOG_DETAIL T WHERE T.CHECK_PLAN_DETAIL_ID = ? ";
        String[] params = {String.valueOf(checkPlanDetailId)};
        List<AL_CheckLogDetailPojo> query = query(sql, params);
        // Null or empty results give null; otherwise only the first matching detail is returned.
        if (query == null || query.isEmpty()) {
            return null;
        }
        return query.get(0);
    }

    @Override
    public void updateCheckLayer(String checkLayer, long checkLogId, long checkPlanDetailId) {
        String sql = "UPDATE TB_CHECK_LOG_DETAIL SET CHECK_LAYER =? WHERE CHECK_LOG_ID=? AND CHECK_PLAN_DETAIL_ID=?";
        // Both ids must match, so only that detail of that log changes; the arguments follow the
        // placeholder order.
        executeJPQL(sql, new Object[]{checkLayer, checkLogId, checkPlanDetailId});

    }

    @Override
    public void updateCheckLayerNo(String checkLayer, long checkLogId, long checkPlanDetailId) {
        String sql = "UPDATE TB_CHECK_LOG_DETAIL SET NO_CHECK_LAYER =? WHERE CHECK_LOG_ID=? AND CHECK_PLAN_DETAIL_ID=?";
        // Same as updateCheckLayer, but the value is written to NO_CHECK_LAYER.
        executeJPQL(sql, new Object[]{checkLayer, checkLogId, checkPlanDetailId});
    }

}
