/*
 * Looks up check person rows in TB_CHECK_PERSON by check plan. It returns either every person of a
 * plan or the first row for one user in a plan. The single-user lookup can be narrowed to people
 * who are flagged only as vice check persons.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckPersonDao;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.List;

public class AL_CheckPersonDaoImpl extends BL_BaseDaoImpl<AL_CheckPersonPojo> implements AL_CheckPersonDao {

    public AL_CheckPersonDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckPersonPojo.class);
    }

    @Override
    public List<AL_CheckPersonPojo> getByTbCheckPerson(String checkPlanId) {
        String sql = "SELECT * FROM TB_CHECK_PERSON WHERE CHECK_PLAN_ID = ? ";
        String[] params = {checkPlanId};
        return query(sql, params);
    }

    @Override
    public AL_CheckPersonPojo getTbCheckPerson(String checkPlanId, String checkUserId, boolean isStandbyCheckPerson) {
        // A blank plan or user id returns null without running a query.
        if (LbStrUtil.isBlank(checkPlanId) || LbStrUtil.isBlank(checkUserId)){
            return null;
        }
        // The "1 = 1" base lets each later condition begin with AND.
        String sql = " SELECT * FROM TB_CHECK_PERSON WHERE 1 = 1 ";
        //点检计划id
        sql += " AND CHECK_PLAN_ID = ? ";
        //用户id
        sql += " AND CHECK_USER_ID = ? ";
        if(isStandbyCheckPerson){
            // Standby here means IS_VICE_CHECK_BY is 1 while neither IS_CHECK_BY nor IS_VERIFY_BY
            // is 1.
            sql += " AND IS_VICE_CHECK_BY = 1 AND IS_CHECK_BY != 1 AND IS_VERIFY_BY != 1 ";
        }
        List<AL_CheckPersonPojo> query = query(sql, new String[]{checkPlanId, checkUserId});
        if (query.size() > 0) {
            return query.get(0);
        }
        return null;
    }

}
