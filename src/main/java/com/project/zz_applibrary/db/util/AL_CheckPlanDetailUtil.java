/*
 * Keeps a singleton over the plan detail DAO. It offers per-row upserts through
 * putCheckPlanDetailPojoInSqlite and lookup by id string. A bulk path turns network plan detail
 * beans into pojos, stamps their submit flag, and writes them all with a single putAll.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckPlanDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_applibrary.db.impl.AL_CheckPlanDetailDaoImpl;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class AL_CheckPlanDetailUtil {

    private static AL_CheckPlanDetailUtil instance;

    private AL_CheckPlanDetailDao checkPlanDetailDao = new AL_CheckPlanDetailDaoImpl(BL_Application.getApplication().getApplicationContext());

    public static synchronized AL_CheckPlanDetailUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckPlanDetailUtil();
        }
        return instance;
    }

    /**
     * 保存A1_查检表项目
     */
    public void addCheckPlanDetailList(List<AL_CheckPlanDetailPojo> checkPlanDetailPojos) {
        // A null or empty list writes nothing. Each row gets its own upsert call, in list order.
        if (checkPlanDetailPojos != null && !checkPlanDetailPojos.isEmpty()) {
            for (int i = 0; i < checkPlanDetailPojos.size(); i++) {
                checkPlanDetailDao.putCheckPlanDetailPojoInSqlite(checkPlanDetailPojos.get(i));
            }
        }
    }

    /**
     * 查询A1_查检表项目
     */
    public AL_CheckPlanDetailPojo getCheckPlanDetailPojoById(String id) {
        return checkPlanDetailDao.query(id);
    }

    /**
     * 初始化并保存查检方案明细列表
     */
    public boolean initAndPutCheckPlanDetailList(List<AL_CheckPlanDetailPojo> checkPlanDetailPojoList, List<AL_CheckTaskDetailBean.AL_CheckPlanDetailBean> checkPlanDetailList, boolean isSubmit) {
        // If either list is null, the method returns false and nothing is written. Null beans are
        // skipped. New pojos are appended to the caller's list, and putAll receives the whole
        // list, including earlier entries. The return value is putAll's result.
        if (checkPlanDetailList != null && checkPlanDetailPojoList != null) {
            for (int i = 0; i < checkPlanDetailList.size(); i++) {
                if (checkPlanDetailList.get(i) != null) {
                    AL_CheckPlanDetailPojo checkPlanDetail = new AL_CheckPlanDetailPojo();
                    checkPlanDetail.init(checkPlanDetailList.get(i));
                    // true is stored as 1 and false as 0.
                    checkPlanDetail.setIsSubmit(isSubmit ? 1 : 0);
                    checkPlanDetailPojoList.add(checkPlanDetail);
                }
            }
            return checkPlanDetailDao.putAll(checkPlanDetailPojoList);
        } else {
            return false;
        }
    }

    /**
     * 保存A1_查检表项目
     */
    public void saveCheckPlanDetailPojo(AL_CheckPlanDetailPojo checkPlanDetailPojo) {
        // A null pojo is ignored. This save never changes the submit flag.
        if (checkPlanDetailPojo == null) {
            return;
        }
        checkPlanDetailDao.putCheckPlanDetailPojoInSqlite(checkPlanDetailPojo);
    }

}
