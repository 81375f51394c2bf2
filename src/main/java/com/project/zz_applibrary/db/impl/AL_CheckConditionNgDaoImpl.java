/*
 * Lists the NG condition rows for one check log by running a raw SELECT on TB_CHECK_CONDITION_NG.
 * The check log id is bound as text, and the base DAO's mapped result is returned unchanged.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckConditionNgDao;
import com.project.zz_applibrary.db.entity.AL_CheckConditionNgPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.List;

public class AL_CheckConditionNgDaoImpl extends BL_BaseDaoImpl<AL_CheckConditionNgPojo> implements AL_CheckConditionNgDao {
    /**
     * 构造方法
     *
     * @param context
     */
    public AL_CheckConditionNgDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckConditionNgPojo.class);
    }

    @Override
    public List<AL_CheckConditionNgPojo> getCheckLogNgList(long checkLogId) {
        String sql = "SELECT * FROM TB_CHECK_CONDITION_NG T WHERE T.CHECK_LOG_ID = ? ";
        // The long id becomes its decimal text, so 7 is bound as "7".
        String[] selectionArgs = {String.valueOf(checkLogId)};

        return this.query(sql, selectionArgs);
    }
}
