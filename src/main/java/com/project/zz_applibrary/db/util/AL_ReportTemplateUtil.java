/*
 * Caches report templates in local storage behind a singleton DAO wrapper. Reads are scoped to the
 * tenant id taken from AL_UserUtil at call time, so the same template id can resolve differently
 * after the current user changes. The list query feeds the single-pojo lookup, which in turn feeds
 * the version lookup.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_ReportTemplateDao;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.impl.AL_ReportTemplateImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

public class AL_ReportTemplateUtil {

    private static   AL_ReportTemplateUtil instance;
    private          AL_ReportTemplateDao  reportTemplateDao = new AL_ReportTemplateImpl(BL_Application.getApplication().getApplicationContext());

    
    public synchronized static AL_ReportTemplateUtil getInstance() {
        if (instance == null) {
            instance = new AL_ReportTemplateUtil();
        }
        return instance;
    }

    
    public void deleteAll() {
        reportTemplateDao.deleteAll();
    }
    
    /**
     * Matches on both the template id and the current tenant id. Never returns null.
     */
    public List<AL_ReportTemplatePojo> getReportTemplateList(String reportTemplateId) {
        if (LbStrUtil.isBlank(reportTemplateId)) {
            return new ArrayList<>();
        }
        List<AL_ReportTemplatePojo> pojoList = reportTemplateDao.getReportTemplateList(
                reportTemplateId,
                AL_UserUtil.getInstance().getTenantId()
        );
        if (pojoList == null) {
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }
    
    /**
     * Returns null for a blank id or when no row matches. When several rows match, the first one
     * in DAO order wins.
     */
    public AL_ReportTemplatePojo getReportTemplatePojo(String reportTemplateId) {
        if (LbStrUtil.isBlank(reportTemplateId)) {
            return null;
        }
        List<AL_ReportTemplatePojo> reportTemplateList = getReportTemplateList(reportTemplateId);
        if (reportTemplateList != null && reportTemplateList.size() > 0) {
            return reportTemplateList.get(0);
        }
        return null;
    }

    
    /**
     * Returns an empty string for a blank id or a missing template; otherwise it returns the
     * stored version as is.
     */
    public String getReportTemplateVersion(String reportTemplateId) {
        if (LbStrUtil.isBlank(reportTemplateId)) {
            return "";
        }
        AL_ReportTemplatePojo pojo = getReportTemplatePojo(reportTemplateId);
        if (pojo != null) {
            return pojo.getVersion();
        }
        return "";
    }

    
    /**
     * A null pojo is ignored; any other pojo goes straight to the DAO's save call.
     */
    public void saveReportTemplatePojo(AL_ReportTemplatePojo pojo) {
        if (pojo == null) {
            return;
        }
        reportTemplateDao.putReportTemplatePojoInSqlite(pojo);
    }
}
