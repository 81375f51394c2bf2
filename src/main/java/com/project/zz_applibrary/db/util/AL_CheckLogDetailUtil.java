/*
 * Provides a singleton over the check log detail DAO. It counts B and C class NG rows and their
 * sum, looks up rows by plan detail id, and turns network beans into pojos that are bulk saved. It
 * also upserts single rows with an optional submit flag. updateCheckLogDetailId links server save
 * results back to local rows. It finds each row by plan detail id, sets the returned detail id,
 * and saves through the null-flag overload so the stored submit flag stays as it is.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckLogDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.impl.AL_CheckLogDetailDaoImpl;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class AL_CheckLogDetailUtil {

    private static AL_CheckLogDetailUtil instance;

    private AL_CheckLogDetailDao checkLogDetailDao = new AL_CheckLogDetailDaoImpl(BL_Application.getApplication().getBaseContext());

    public static synchronized AL_CheckLogDetailUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckLogDetailUtil();
        }
        return instance;
    }

    /**
     * 获取查检B类NG列表的个数
     */
    public int countBNgList(long checkLogId) {
        return checkLogDetailDao.countBNgList(checkLogId);
    }

    /**
     * 获取查检C类NG列表的个数
     */
    public int countCNgList(long checkLogId) {
        return checkLogDetailDao.countCNgList(checkLogId);
    }

    /**
     * 获取查检NG分析列表的个数
     */
    public int countNgList(long checkLogId) {
        // The result is two separate DAO counts added together. For example, 3 B rows and 2 C rows
        // give 5.
        return countBNgList(checkLogId) + countCNgList(checkLogId);
    }

    /**
     * 通过方案明细ID查询查检明细
     */
    public AL_CheckLogDetailPojo getCheckLogDetailPojoByPlanDetailId(String checkPlanDetailId) {
        return checkLogDetailDao.queryByPlanDetailId(checkPlanDetailId);
    }

    /**
     * 初始化并保存检查日志列表
     */
    public boolean initAndPutCheckLogDetailList(List<AL_CheckLogDetailPojo> checkLogDetailPojoList, List<AL_CheckTaskDetailBean.AL_CheckLogDetailBean> checkLogDetailList, boolean isSubmit) {
        // If either list is null, the method returns false without writing. New pojos are appended
        // to the caller's list, and the whole list then goes to putAll, including any entries the
        // caller had already placed there. The return value is putAll's result.
        if (checkLogDetailList != null && checkLogDetailPojoList != null) {
            for (AL_CheckTaskDetailBean.AL_CheckLogDetailBean checkLogDetail : checkLogDetailList) {
                // Null beans are skipped, so the number of pojos added can be smaller than the
                // number of beans.
                if (checkLogDetail != null) {
                    AL_CheckLogDetailPojo checkLogDetailPojo = new AL_CheckLogDetailPojo();
                    checkLogDetailPojo.init(checkLogDetail);
                    // true is stored as 1 and false as 0.
                    checkLogDetailPojo.setIsSubmit(isSubmit ? 1 : 0);
                    checkLogDetailPojoList.add(checkLogDetailPojo);
                }
            }

            return checkLogDetailDao.putAll(checkLogDetailPojoList);
        } else {
            return false;
        }
    }

    /**
     * 保存A3_检查日志明细
     */
    public void saveCheckLogDetailPojo(AL_CheckLogDetailPojo checkLogDetailPojo) {
        // Passing null keeps whatever submit flag the pojo already carries.
        saveCheckLogDetailPojo(checkLogDetailPojo, null);
    }

    /**
     * 保存查检日志明细返回列表数据
     */
    public void updateCheckLogDetailId(List<AL_CheckLogSaveResult> checkLogDetailResultList) {
        if (checkLogDetailResultList != null && !checkLogDetailResultList.isEmpty()) {
            for (AL_CheckLogSaveResult checkLogDetailResult : checkLogDetailResultList) {
                // Results with a null plan detail id are skipped. The id's toString is the lookup
                // key, so 88 becomes "88".
                if (checkLogDetailResult != null && checkLogDetailResult.getCheckPlanDetailId() != null) {
                    AL_CheckLogDetailPojo checkLogDetailPojo = getCheckLogDetailPojoByPlanDetailId(checkLogDetailResult.getCheckPlanDetailId().toString());
                    checkLogDetailPojo.setCheckLogDetailId(checkLogDetailResult.getChecklogDetailId());
                    saveCheckLogDetailPojo(checkLogDetailPojo);
                }
            }
        }
    }

    /**
     * 保存A3_检查日志明细(带是否提交标志位)
     */
    public void saveCheckLogDetailPojo(AL_CheckLogDetailPojo checkLogDetailPojo, Boolean isSubmit) {
        if (checkLogDetailPojo == null) {
            return;
        }

        // A null flag leaves the pojo's flag alone. Otherwise the passed object itself is changed
        // before the write.
        if (isSubmit != null) {
            checkLogDetailPojo.setIsSubmit(isSubmit ? 1 : 0);
        }
        checkLogDetailDao.putCheckLogDetailPojoInSqlite(checkLogDetailPojo);
    }
}
