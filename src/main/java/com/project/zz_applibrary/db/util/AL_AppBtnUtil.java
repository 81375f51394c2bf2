/*
 * Reads, filters, deletes and stores app button records through a single DAO built on the
 * application context. Queries and deletes by report template are limited to the current tenant,
 * whose id is read from AL_TenantUtil on every call, so a tenant must be loaded before those
 * methods run. getAppBtnListByReportTemplateId filters each button by its isFirstCheck code, using
 * the caller's edit and audit flags.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_AppBtnDao;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.impl.AL_AppBtnDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮数据工具类
 */

public class AL_AppBtnUtil {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * object.
     */
    private static AL_AppBtnUtil instance;

    private AL_AppBtnDao appBtnDao;

    public static synchronized AL_AppBtnUtil getInstance() {
        if (instance == null) {
            instance = new AL_AppBtnUtil();
        }
        return instance;
    }

    public AL_AppBtnUtil() {
        // Needs the application object to exist already; each instance gets its own DAO.
        appBtnDao = new AL_AppBtnDaoImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * 删除所有数据
     */
    public void deleteAll() {
        appBtnDao.deleteAll();
    }

    /**
     * 删除指定reportTemplateId的所有相关按钮
     *
     * @param reportTemplateId
     */
    public void deleteAppBtnList(String reportTemplateId) {
        // Only the current tenant's buttons for this template are deleted.
        appBtnDao.deleteAppBtnList(reportTemplateId, AL_TenantUtil.getInstance().getTenantPojo().getTenantId());
    }

    /**
     * 获取指定reportTemplateId的所有相关按钮
     *
     * @param reportTemplateId
     * @param isEdit
     * @param isAudit
     * @return
     */
    public List<AL_AppBtnPojo> getAppBtnListByReportTemplateId(String reportTemplateId, boolean isEdit, boolean isAudit) {
        List<AL_AppBtnPojo> resultList = new ArrayList<>();
        // A blank template id yields a new empty list without touching the database.
        if (LbStrUtil.isBlank(reportTemplateId)) {
            return resultList;
        }
        // Passes an empty fileType, where getAppBtnPojo passes a real one; a null DAO result is
        // replaced by an empty list on the next line.
        List<AL_AppBtnPojo> appBtnList = appBtnDao.getAppBtnList(reportTemplateId, "", AL_TenantUtil.getInstance().getTenantPojo().getTenantId());
        appBtnList = appBtnList == null ? new ArrayList<AL_AppBtnPojo>() : appBtnList;
        for (AL_AppBtnPojo appBtnPojo : appBtnList) {
            // Null entries and buttons without a file type are dropped from the result.
            if (appBtnPojo == null || LbStrUtil.isBlank(appBtnPojo.getFileType())) {
                continue;
            }
            String skipCheck = LbStrUtil.mergeStr("0", "1");
            // A blank code, or one in the 0/1 set, skips the mode check, and the else branch keeps
            // the button; any other code must match the set for the current mode. Example: a code
            // in the 3/5 set is kept when isEdit is false and isAudit is true, but dropped when
            // isEdit is true.
            if (!LbStrUtil.isBlank(appBtnPojo.getIsFirstCheck()) && !LbChooseUtil.isStrIn(skipCheck, appBtnPojo.getIsFirstCheck())) {
                if (isEdit && !isAudit) {
                    if (LbChooseUtil.isStrIn(LbStrUtil.mergeStr("2", "4"), appBtnPojo.getIsFirstCheck())) {
                        resultList.add(appBtnPojo);
                    }
                } else if (isEdit && isAudit) {
                    if (LbChooseUtil.isStrIn(LbStrUtil.mergeStr("2", "5"), appBtnPojo.getIsFirstCheck())) {
                        resultList.add(appBtnPojo);
                    }
                } else if (!isEdit && !isAudit) {
                    if (LbChooseUtil.isStrIn(LbStrUtil.mergeStr("3", "4"), appBtnPojo.getIsFirstCheck())) {
                        resultList.add(appBtnPojo);
                    }
                } else if (!isEdit && isAudit) {
                    if (LbChooseUtil.isStrIn(LbStrUtil.mergeStr("3", "5"), appBtnPojo.getIsFirstCheck())) {
                        resultList.add(appBtnPojo);
                    }
                }
            } else {
                resultList.add(appBtnPojo);
            }
        }
        return resultList;
    }

    /**
     * 获取指定reportTemplateId和指定fileType的按钮
     *
     * @param reportTemplateId
     * @param fileType
     * @return
     */
    public AL_AppBtnPojo getAppBtnPojo(String reportTemplateId, String fileType) {
        List<AL_AppBtnPojo> appBtnDaoList = appBtnDao.getAppBtnList(reportTemplateId, fileType, AL_TenantUtil.getInstance().getTenantPojo().getTenantId());
        // With several matches only the first in DAO order is returned; an empty or null list
        // gives null.
        return appBtnDaoList == null || appBtnDaoList.isEmpty() ? null : appBtnDaoList.get(0);
    }

    /**
     * 保存按钮
     *
     * @param appBtnPojoList
     */
    public void saveAppBtnList(List<AL_AppBtnPojo> appBtnPojoList) {
        if (appBtnPojoList == null || appBtnPojoList.size() <= 0) {
            return;
        }
        for (int i = 0; i < appBtnPojoList.size(); i++) {
            // Each element, null ones included, is handed to the DAO in list order.
            appBtnDao.putAppBtnPojoInSqlite(appBtnPojoList.get(i));
        }
    }
}
