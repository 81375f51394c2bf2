/*
 * Keeps a single lazily built LaCheckConsequenceDetailDao and offers clear-all, name lookup by
 * reason id, and validated single or list saves on top of it. saveList sends each element through
 * save, so the same id checks apply to every row.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaCheckConsequenceDetailDao;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.impl.LaCheckConsequenceDetailImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class LaCheckConsequenceDetailUtil {

    private static volatile LaCheckConsequenceDetailUtil instance;
    private LaCheckConsequenceDetailDao dao = new LaCheckConsequenceDetailImpl(BL_Application.getApplication().getApplicationContext());

    private LaCheckConsequenceDetailUtil() {

    }

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads once assigned.
     */
    public static LaCheckConsequenceDetailUtil getInstance() {
        if (instance == null) {
            synchronized (LaCheckConsequenceDetailUtil.class) {
                if (instance == null) {
                    instance = new LaCheckConsequenceDetailUtil();
                }
            }
        }
        return instance;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public String getConsequenceName(String consequenceReasonId) {
        // A blank id or no matching row yields an empty string instead of a lookup or null.
        if (LbStrUtil.isBlank(consequenceReasonId)) return "";
        LaCheckConsequenceDetail detail = dao.query(consequenceReasonId);
        if (detail == null) return "";
        return LbStrUtil.toValidStr(detail.getConsequenceReason());
    }

    public void save(LaCheckConsequenceDetail pojo) {
        if (pojo == null || pojo.getConsequenceDetailId() == null) return;
        // Ids of zero or below are skipped, so for example a detail with id 0 is never written.
        if (pojo.getConsequenceDetailId() <= 0) return;
        dao.putPojoInSqlite(pojo);
    }

    public void saveList(List<LaCheckConsequenceDetail> list) {
        if (list == null || list.isEmpty()) return;
        for (LaCheckConsequenceDetail i : list) {
            save(i);
        }
    }
}
