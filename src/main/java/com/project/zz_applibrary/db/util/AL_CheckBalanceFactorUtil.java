/*
 * Reads and stores single check balance factor records through one DAO built from the application
 * context. Lookup is by id with no checks. Saving can set the submit flag to 1 or 0, and a null
 * isSubmit leaves the flag as the caller set it.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckBalanceFactorDao;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.impl.AL_CheckBalanceFactorImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

public class AL_CheckBalanceFactorUtil {
    private static AL_CheckBalanceFactorUtil instance;

    private AL_CheckBalanceFactorDao checkBalanceFactorDao;

    public static synchronized AL_CheckBalanceFactorUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckBalanceFactorUtil();
        }
        return instance;
    }

    public AL_CheckBalanceFactorUtil() {
        checkBalanceFactorDao = new AL_CheckBalanceFactorImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * 通过id获取本地CheckBalanceFactor对象
     *
     * @param id
     * @return
     */
    public AL_CheckBalanceFactorPojo getCheckBalanceFactorPojoById(String id) {
        // Passes the id to the DAO without any check.
        return checkBalanceFactorDao.query(id);
    }
    /**
     * 保存本地CheckBalanceFactor对象
     *
     * @param checkBalanceFactorPojo
     */
    public void saveCheckBalanceFactorPojo(AL_CheckBalanceFactorPojo checkBalanceFactorPojo) {
        // Delegates with null so the existing submit value is kept.
        saveCheckBalanceFactorPojo(checkBalanceFactorPojo, null);
    }


    /**
     * 保存本地CheckBalanceFactor对象
     *
     * @param checkBalanceFactorPojo
     * @param isSubmit               是否修改submit字段，null=不修改
     */
    public void saveCheckBalanceFactorPojo(AL_CheckBalanceFactorPojo checkBalanceFactorPojo, Boolean isSubmit) {
        // A null record is ignored silently.
        if (checkBalanceFactorPojo == null) {
            return;
        }
        if (isSubmit != null) {
            // Example: TRUE stores 1, FALSE stores 0.
            checkBalanceFactorPojo.setIsSubmit(isSubmit ? 1 : 0);
        }
        checkBalanceFactorDao.putCheckBalanceFactorPojoInSqlite(checkBalanceFactorPojo);
    }


}
