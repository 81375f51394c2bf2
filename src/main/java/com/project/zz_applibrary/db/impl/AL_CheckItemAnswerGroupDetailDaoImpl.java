/*
 * Saves answer group detail rows into the local SQLite database and counts how many are stored.
 * Saving is an upsert keyed on the group detail id, turned into text for the base single-row
 * lookup, and a null pojo is skipped. Counting reads every row of the detail table.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerGroupDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupDetailPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.List;

public class AL_CheckItemAnswerGroupDetailDaoImpl extends BL_BaseDaoImpl<AL_CheckItemAnswerGroupDetailPojo> implements AL_CheckItemAnswerGroupDetailDao {
    /**
     * 构造方法
     *
     * @param context
     */
    public AL_CheckItemAnswerGroupDetailDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckItemAnswerGroupDetailPojo.class);
    }

    @Override
    public void putCheckItemAnswerGroupDetailPojoInSqlite(AL_CheckItemAnswerGroupDetailPojo stdGroupDetailPojo) {
        if (stdGroupDetailPojo == null) {
            return;
        }
        AL_CheckItemAnswerGroupDetailPojo tempPojo = this.query("" + stdGroupDetailPojo.getGroupDetailId());
        if (tempPojo == null) {
            this.add(stdGroupDetailPojo, false);
        } else {
            this.update(stdGroupDetailPojo);
        }
    }

    @Override
    public int whetherData() {
        // Only GROUP_DETAIL_ID is selected, so the mapped pojos carry just that field, and only
        // their number is used. For example, 3 rows give 3, while a null or empty list gives 0.
        String sql = "SELECT T.GROUP_DETAIL_ID FROM TC_ITEM_ANSWER_GROUP_DETAIL T ";

        List<AL_CheckItemAnswerGroupDetailPojo> checkItemAnswerGroupDetailPojoList = this.query(sql, null);
        if (null != checkItemAnswerGroupDetailPojoList && checkItemAnswerGroupDetailPojoList.size() > 0) {
            return checkItemAnswerGroupDetailPojoList.size();
        }
        return 0;
    }
}
