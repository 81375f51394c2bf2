/*
 * Holds a singleton over the check log DAO that reads a log by id string and saves logs. The
 * one-argument save delegates with a null flag, so the pojo's current submit flag is written
 * unchanged.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckLogDao;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.impl.AL_CheckLogDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

public class AL_CheckLogUtil {

    private static AL_CheckLogUtil instance;

    private AL_CheckLogDao checkLogDao = new AL_CheckLogDaoImpl(BL_Application.getApplication().getBaseContext());

    public static synchronized AL_CheckLogUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckLogUtil();
        }
        return instance;
    }

    /**
     * 通过ID查询查检日志
     */
    public AL_CheckLogPojo getCheckLogPojoById(String checkLogId) {
        return checkLogDao.query(checkLogId);
    }

    /**
     * 保存A2_检查日志
     */
    public void saveCheckLogPojo(AL_CheckLogPojo checkLogPojo) {
        saveCheckLogPojo(checkLogPojo, null);
    }

    /**
     * 保存A2_检查日志(带是否提交标志位)
     */
    public void saveCheckLogPojo(AL_CheckLogPojo checkLogPojo, Boolean isSubmit) {
        // A null pojo is ignored. A non-null isSubmit overwrites the flag on the caller's own
        // object (true as 1, false as 0) before the write.
        if (checkLogPojo == null) {
            return;
        }

        if (isSubmit != null) {
            checkLogPojo.setIsSubmit(isSubmit ? 1 : 0);
        }
        checkLogDao.putCheckLogPojoInSqlite(checkLogPojo);
    }
}
