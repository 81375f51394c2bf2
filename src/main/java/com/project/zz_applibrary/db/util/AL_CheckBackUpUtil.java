/*
 * Backs up check records locally in two tables, one main record per check log plus its detail
 * rows, each through its own DAO built from the application's base context. Records are looked up
 * and cleared by check log id. clearCheckBackUpInfo removes the main record first and then the
 * details. It goes through getInstance(), so it acts on the shared instance's DAOs even when
 * called on another instance. Saves can also set the submit flag to 1 or 0, and detail reads can
 * filter on a submit value of "0".
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckBackUpDao;
import com.project.zz_applibrary.db.dao.AL_CheckLogDetailBackUpDao;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.impl.AL_CheckBackUpImpl;
import com.project.zz_applibrary.db.impl.AL_CheckLogDetailBackUpImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

/**
 * 巡点检备份组件工具类(单例封装)
 */

public class AL_CheckBackUpUtil {
    private static AL_CheckBackUpUtil instance;

    private AL_CheckBackUpDao checkBackUpDao;
    /**
     * Holds the detail rows; every operation on it here keys on checkLogId.
     */
    private AL_CheckLogDetailBackUpDao checkLogDetailBackUpDao;

    /**
     * 单例的静态方法
     */
    public static synchronized AL_CheckBackUpUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckBackUpUtil();
        }
        return instance;
    }

    /**
     * 初始化Dao对象
     */
    public AL_CheckBackUpUtil() {
        // Both DAOs use getBaseContext, unlike the other utilities here that use the application
        // context.
        checkBackUpDao = new AL_CheckBackUpImpl(BL_Application.getApplication().getBaseContext());
        checkLogDetailBackUpDao = new AL_CheckLogDetailBackUpImpl(BL_Application.getApplication().getBaseContext());
    }

    /**
     * 清空指定"检查人员-检查任务"的数据
     *
     * @param checkLogId
     */
    public void clearCheckBackUpInfo(String checkLogId) {
        //清空本地备份的检查记录主表
        AL_CheckBackUpUtil.getInstance().deleteCbuPojo(checkLogId);
        //清空本地备份的检查记录从表
        AL_CheckBackUpUtil.getInstance().deleteCldbuList(checkLogId);
    }

    /**
     * 清空备份的检查记录主表
     *
     * @param checkLogId
     */
    public void deleteCbuPojo(String checkLogId) {
        checkBackUpDao.deleteByCheckLogId(checkLogId);
    }

    /**
     * 清空备份的检查记录从表
     *
     * @param checkLogId
     */
    public void deleteCldbuList(String checkLogId) {
        checkLogDetailBackUpDao.deleteByCheckLogId(checkLogId);
    }

    /**
     * 返回备份的检查记录主表
     *
     * @param checkLogId
     * @return
     */
    public AL_CheckBackUpPojo getCbuPojo(String checkLogId) {
        return checkBackUpDao.getPojoByCheckLogId(checkLogId);
    }

    /**
     * 返回备份的检查记录从表
     *
     * @param checkLogId
     * @return
     */
    public List<AL_CheckLogDetailBackUpPojo> getCldbuList(String checkLogId) {
        // A null submit filter is passed, where getCldbuListWaitSubmit passes "0".
        return checkLogDetailBackUpDao.getByCheckLogId(checkLogId, null);
    }

    /**
     * 返回未上交的备份检查记录从表
     *
     * @param checkLogId
     * @return
     */
    public List<AL_CheckLogDetailBackUpPojo> getCldbuListWaitSubmit(String checkLogId) {
        return checkLogDetailBackUpDao.getByCheckLogId(checkLogId, "0");
    }

    /**
     * 返回备份的检查记录从表
     *
     * @param checkLogId
     * @return
     */
    public AL_CheckLogDetailBackUpPojo getCldbuPojo(String checkLogId, String planDetailId) {
        // Selects one detail row by check log id and plan detail id.
        return checkLogDetailBackUpDao.getByPlanDetailId(checkLogId, planDetailId);
    }

    /**
     * 保存主表的备份工具
     *
     * @param checkBackUpPojo 需要保存的备份对象
     */
    public void saveCbuPojo(AL_CheckBackUpPojo checkBackUpPojo) {
        // Passing null keeps whatever submit value the pojo already carries.
        saveCbuPojo(checkBackUpPojo, null);
    }

    /**
     * 保存从表的备份工具
     *
     * @param checkLogDetailBackUpPojoList 需要保存的备份对象
     */
    public void saveCldbuList(List<AL_CheckLogDetailBackUpPojo> checkLogDetailBackUpPojoList, boolean isSubmit) {
        // Null or empty lists return before any write.
        if (checkLogDetailBackUpPojoList == null || checkLogDetailBackUpPojoList.size() <= 0) {
            return;
        }
        for (AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo : checkLogDetailBackUpPojoList) {
            if (checkLogDetailBackUpPojo == null) {
                continue;
            }
            // Unlike the Boolean overloads, this always overwrites the flag for every non-null
            // element: true stores 1, false stores 0.
            checkLogDetailBackUpPojo.setIsSubmit(isSubmit ? 1 : 0);
            checkLogDetailBackUpDao.putPojoInSqlite(checkLogDetailBackUpPojo);
        }
    }

    /**
     * 保存从表的备份工具
     *
     * @param checkLogDetailBackUpPojo 需要保存的备份对象
     */
    public void saveCldbuPojo(AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo) {
        // Null keeps the existing submit value.
        saveCldbuPojo(checkLogDetailBackUpPojo, null);
    }

    /**
     * 保存主表的备份工具
     *
     * @param checkBackUpPojo 需要保存的备份对象
     * @param isSubmit        是否修改submit字段，null=不修改
     */
    public void saveCbuPojo(AL_CheckBackUpPojo checkBackUpPojo, Boolean isSubmit) {
        if (checkBackUpPojo == null) {//入参为空
            return;
        }
        // Example: TRUE sets 1, FALSE sets 0, and null leaves the field as the caller set it.
        if (isSubmit != null) {
            checkBackUpPojo.setIsSubmit(isSubmit ? 1 : 0);
        }
        checkBackUpDao.putPojoInSqlite(checkBackUpPojo);
    }

    /**
     * 保存从表的备份工具
     *
     * @param checkLogDetailBackUpPojo 需要保存的备份对象
     * @param isSubmit                 是否修改submit字段，null=不修改
     */
    public void saveCldbuPojo(AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo, Boolean isSubmit) {
        if (checkLogDetailBackUpPojo == null) {//入参为空
            return;
        }
        // Same rule as saveCbuPojo: null leaves the flag untouched.
        if (isSubmit != null) {
            checkLogDetailBackUpPojo.setIsSubmit(isSubmit ? 1 : 0);
        }
        checkLogDetailBackUpDao.putPojoInSqlite(checkLogDetailBackUpPojo);
    }
}
