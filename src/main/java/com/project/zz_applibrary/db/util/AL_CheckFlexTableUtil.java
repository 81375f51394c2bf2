/*
 * Loads and saves check table records tied to a check plan through one DAO built from the
 * application context. Both list reads replace a null DAO result with an empty list, while the
 * single-record read passes the DAO result through. Saves go through saveCheckFlexTablePojo(pojo,
 * isSubmit), which can set the submit flag to 1 or 0 before storing; the one-argument overloads
 * pass null so the flag is kept.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckFlexTableDao;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.impl.AL_CheckFlexTableImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡点检表格工具类(单例封装)
 */

public class AL_CheckFlexTableUtil {
    private static AL_CheckFlexTableUtil instance;

    private AL_CheckFlexTableDao checkFlexTableDao;

    /**
     * 单例的静态方法
     */
    public static synchronized AL_CheckFlexTableUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckFlexTableUtil();
        }
        return instance;
    }

    /**
     * 初始化Dao对象
     */
    public AL_CheckFlexTableUtil() {
        checkFlexTableDao = new AL_CheckFlexTableImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * 获取所有相关表
     *
     * @param checkPlanId
     * @return
     */
    public List<AL_CheckFlexTablePojo> getCheckFlexTableList(String checkPlanId) {
        // Uses the DAO's one-argument query rather than the two-argument one with a null filter.
        List<AL_CheckFlexTablePojo> result = checkFlexTableDao.getCheckFlexTableList(checkPlanId);
        return result == null ? new ArrayList<AL_CheckFlexTablePojo>() : result;
    }

    /**
     * 获取指定检查明细的表对象
     *
     * @param checkPlanId
     * @param itemName
     * @return
     */
    public AL_CheckFlexTablePojo getCheckFlexTablePojo(String checkPlanId, String itemName) {
        // No null handling; the DAO result is returned as is.
        return checkFlexTableDao.getCheckFlexTablePojo(checkPlanId, itemName);
    }

    /**
     * 保存表对象列表
     *
     * @param checkFlexTablePojoList
     */
    public void saveCheckFlexTableList(List<AL_CheckFlexTablePojo> checkFlexTablePojoList) {
        saveCheckFlexTableList(checkFlexTablePojoList, null);
    }

    /**
     * 保存表对象
     *
     * @param checkFlexTablePojo
     */
    public void saveCheckFlexTablePojo(AL_CheckFlexTablePojo checkFlexTablePojo) {
        saveCheckFlexTablePojo(checkFlexTablePojo, null);
    }

    /**
     * 保存表对象列表
     *
     * @param checkFlexTablePojoList
     * @param isSubmit               是否修改submit字段，null=不修改
     */
    public void saveCheckFlexTableList(List<AL_CheckFlexTablePojo> checkFlexTablePojoList, Boolean isSubmit) {
        // Null or empty lists return before any write.
        if (checkFlexTablePojoList == null || checkFlexTablePojoList.isEmpty()) {
            return;
        }
        for (AL_CheckFlexTablePojo pojo : checkFlexTablePojoList) {
            // Null elements are skipped; the rest go through the single save in list order with
            // the same isSubmit.
            if (pojo == null) {
                continue;
            }
            saveCheckFlexTablePojo(pojo, isSubmit);
        }
    }

    /**
     * 保存表对象
     *
     * @param checkFlexTablePojo
     * @param isSubmit           是否修改submit字段，null=不修改
     */
    public void saveCheckFlexTablePojo(AL_CheckFlexTablePojo checkFlexTablePojo, Boolean isSubmit) {
        if (checkFlexTablePojo == null) {
            return;
        }
        // Null keeps the current submit value; TRUE stores 1 and FALSE stores 0.
        if (isSubmit != null) {
            checkFlexTablePojo.setIsSubmit(isSubmit ? 1 : 0);
        }
        checkFlexTableDao.putCheckFlexTablePojoInSqlite(checkFlexTablePojo);
    }

    /**
     * 获取指定类型的表
     * @param checkPlanId
     * @param isSubmit
     * @return
     */
    public  List<AL_CheckFlexTablePojo> getCheckFlexTableList(String checkPlanId,String isSubmit) {
        // The submit filter is a string passed unchanged to the DAO; a null result becomes an
        // empty list.
        List<AL_CheckFlexTablePojo> result = checkFlexTableDao.getCheckFlexTableList(checkPlanId,isSubmit);
        return result == null ? new ArrayList<>() : result;
    }
}
