/*
 * Keeps per-table version numbers for basic data in local storage through one DAO created from the
 * application context. Reads go straight to the DAO with a table name and tenant id. Deletes and
 * saves first screen out null or invalid input and then return silently.
 */
package com.project.zz_applibrary.db.util;

import android.content.Context;

import com.project.zz_applibrary.db.dao.AL_BasicDataTableVersionDao;
import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_applibrary.db.impl.AL_BasicDataTableVersionImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 基础数据表版本号工具类
 */

public class AL_BasicDataTableVersionUtil {
    private static AL_BasicDataTableVersionUtil instance;
    private AL_BasicDataTableVersionDao basicDataTableVersionDao;

    /**
     * 单例获取
     */
    public static synchronized AL_BasicDataTableVersionUtil getInstance() {
        if (instance == null) {
            instance = new AL_BasicDataTableVersionUtil();
        }
        return instance;
    }

    public AL_BasicDataTableVersionUtil() {
        basicDataTableVersionDao = new AL_BasicDataTableVersionImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * 删除所有数据
     */
    public void deleteAll(Context context) {
        // The context is only a null guard; the DAO already holds the application context.
        if (context == null) {
            return;
        }
        basicDataTableVersionDao.deleteAll();
    }

    /**
     * 删除指定表名的基础数据版本号表中的数据
     *
     * @param tableName
     */
    public void deleteByTableName(String tableName) {
        // Invalid names return without deleting anything.
        if (!BL_StringUtil.isValidString(tableName)) {
            return;
        }
        basicDataTableVersionDao.deleteBasicDataTableVersion(tableName);
    }

    /**
     * 获取基础数据表的版本号
     *
     * @param tableName
     * @param tenantId
     * @return
     */
    public int getBasicDataTableVersion(String tableName, String tenantId) {
        // No input checks; the int comes straight from the DAO.
        return basicDataTableVersionDao.getBasicDataTableVersion(tableName, tenantId);
    }

    /**
     * 保存基础数据版本
     *
     * @param basicDataTableVersionPojo
     */
    public void saveBasicDataTableVersionPojo(AL_BasicDataTableVersionPojo basicDataTableVersionPojo) {
        if (basicDataTableVersionPojo == null) {
            return;
        }
        basicDataTableVersionDao.putBasicDataTableVersionPojoInSqlite(basicDataTableVersionPojo);
    }

    /**
     * 保存基础数据版本
     *
     * @param basicDataTableVersionPojoList
     */
    public void saveBasicDataTableVersionPojoList(Context context, List<AL_BasicDataTableVersionPojo> basicDataTableVersionPojoList) {
        // As in deleteAll, a null context stops the whole save.
        if (context == null) {
            return;
        }
        // Null or empty lists do nothing; null elements are skipped and the rest are stored one by
        // one in list order.
        if (basicDataTableVersionPojoList != null && basicDataTableVersionPojoList.size() > 0) {
            for (int i = 0; i < basicDataTableVersionPojoList.size(); i++) {
                if (basicDataTableVersionPojoList.get(i) != null) {
                    basicDataTableVersionDao.putBasicDataTableVersionPojoInSqlite(basicDataTableVersionPojoList.get(i));
                }
            }
        }
    }
}
