/*
 * Stores and clears check item answer group records in bulk through one DAO built from the
 * application context.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerGroupDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupPojo;
import com.project.zz_applibrary.db.impl.AL_CheckItemAnswerGroupDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

/**
 * 检查情况
 */

public class AL_CheckItemAnswerGroupUtil {
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static AL_CheckItemAnswerGroupUtil instance;

    private AL_CheckItemAnswerGroupDao checkItemAnswerGroupDao;

    /**
     * 单例的静态方法
     */
    public static synchronized AL_CheckItemAnswerGroupUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckItemAnswerGroupUtil();
        }
        return instance;
    }

    /**
     * 初始化Dao对象
     */
    public AL_CheckItemAnswerGroupUtil() {
        checkItemAnswerGroupDao = new AL_CheckItemAnswerGroupDaoImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * 增
     *
     * @param beanList
     */
    public void addCheckItemAnswerGroupList(List<AL_CheckItemAnswerGroupPojo> beanList) {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        // Although the method is named add, it hands the whole list to the DAO's putAll rather
        // than an addAll; null or empty lists return before that call.
        checkItemAnswerGroupDao.putAll(beanList);
    }
    /**
     * 删
     */
    public void deleteAll() {
        // Delegates to the DAO's deleteAll with no filter.
        checkItemAnswerGroupDao.deleteAll();
    }
}
