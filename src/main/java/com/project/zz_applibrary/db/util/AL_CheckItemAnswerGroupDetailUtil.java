/*
 * Adds, updates and clears check item answer group detail records in bulk through one DAO built
 * from the application context. Both bulk writes ignore null or empty lists, and whetherData
 * returns the DAO's int result unchanged.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerGroupDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupDetailPojo;
import com.project.zz_applibrary.db.impl.AL_CheckItemAnswerGroupDetailDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

/**
 * 检查情况
 */

public class AL_CheckItemAnswerGroupDetailUtil {
    private static AL_CheckItemAnswerGroupDetailUtil instance;

    private AL_CheckItemAnswerGroupDetailDao checkItemAnswerGroupDetailDao;

    /**
     * 单例的静态方法
     */
    public static synchronized AL_CheckItemAnswerGroupDetailUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckItemAnswerGroupDetailUtil();
        }
        return instance;
    }

    /**
     * 初始化Dao对象
     */
    public AL_CheckItemAnswerGroupDetailUtil() {
        checkItemAnswerGroupDetailDao = new AL_CheckItemAnswerGroupDetailDaoImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * 增
     *
     * @param beanList
     */
    public void addCheckItemAnswerGroupDetailList(List<AL_CheckItemAnswerGroupDetailPojo> beanList) {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        // The whole list goes to the DAO's addAll in one call, unlike
        // putCheckItemAnswerGroupDetailList, which uses putAll.
        checkItemAnswerGroupDetailDao.addAll(beanList);
    }

    /**
     * 删
     */
    public void deleteAll() {
        // Delegates to the DAO's deleteAll with no filter or checks.
        checkItemAnswerGroupDetailDao.deleteAll();
    }

    /**
     * 查
     */
    public int whetherData() {
        // The int comes straight from the DAO; no check is made here.
        return checkItemAnswerGroupDetailDao.whetherData();
    }

    /**
     * 改
     *
     * @param beanList
     */
    public void putCheckItemAnswerGroupDetailList(List<AL_CheckItemAnswerGroupDetailPojo> beanList) {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        // Empty input returns early, so the DAO's putAll is never called with an empty list.
        checkItemAnswerGroupDetailDao.putAll(beanList);
    }
}
