/*
 * Uses a singleton to combine plan rows with their checker rows. A read loads the plan and, when
 * the checker table has rows for that id, replaces the plan's in-memory checker list with them. A
 * save writes the plan row first, then hands its checker list to AL_CheckPersonUtil, which removes
 * duplicates and upserts.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckPlanDao;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.impl.AL_CheckPlanImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class AL_CheckPlanUtil {

    private static AL_CheckPlanUtil instance;

    private AL_CheckPlanDao checkPlanDao = new AL_CheckPlanImpl(BL_Application.getApplication().getApplicationContext());

    public static synchronized AL_CheckPlanUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckPlanUtil();
        }
        return instance;
    }

    /**
     * 通过Id查询查检方案
     */
    public AL_CheckPlanPojo getCheckPlanPojoByPlanId(String planId) {
        AL_CheckPlanPojo checkPlanPojo = checkPlanDao.query(planId);
        // A missing plan yields a new empty AL_CheckPlanPojo instead of null, so callers always
        // get an object. Stored checkers are still attached to it.
        if (checkPlanPojo == null) {
            checkPlanPojo = new AL_CheckPlanPojo();
        }
        List<AL_CheckPersonPojo> checkPersonPojoList = AL_CheckPersonUtil.getInstance().getCheckPersonListByPlanId(planId);
        // When no checker rows are found, the plan keeps the list it was loaded with.
        if (checkPersonPojoList != null && checkPersonPojoList.size() > 0) {
            // Clearing first means the list is replaced rather than appended, so repeated reads do
            // not duplicate checkers.
            checkPlanPojo.getPlanOtherByList().clear();
            checkPlanPojo.getPlanOtherByList().addAll(checkPersonPojoList);
        }
        return checkPlanPojo;
    }

    /**
     * 保存A0_检查方案
     */
    public void saveCheckPlanPojo(AL_CheckPlanPojo checkPlanPojo) {
        if (checkPlanPojo == null) {
            return;
        }
        checkPlanDao.putCheckPlanPojoInSqlite(checkPlanPojo);

        // The plan row is written before its checkers. Checkers are saved only when the list is
        // non-null and non-empty.
        if (checkPlanPojo.getPlanOtherByList() != null && checkPlanPojo.getPlanOtherByList().size() > 0) {
            AL_CheckPersonUtil.getInstance().saveCheckPersonPojoList(checkPlanPojo.getPlanOtherByList());
        }
    }

    /**
     * 保存A0_检查方案列表
     */
    public void saveCheckPlanPojoList(List<AL_CheckPlanPojo> checkPlanPojoList) {
        if (checkPlanPojoList != null && !checkPlanPojoList.isEmpty()) {
            for (AL_CheckPlanPojo checkPlanPojo : checkPlanPojoList) {
                // Null entries are skipped, and the others are saved one at a time in list order.
                if (checkPlanPojo == null) continue;
                saveCheckPlanPojo(checkPlanPojo);
            }
        }
    }

}
