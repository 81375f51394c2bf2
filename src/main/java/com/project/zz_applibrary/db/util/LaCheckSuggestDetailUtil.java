/*
 * Keeps a single lazily built LaCheckSuggestDetailDao for clearing the table, looking up a
 * suggestion reason by id, and saving details singly or as a list. Each list element passes the
 * same id checks as a single save.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaCheckSuggestDetailDao;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_applibrary.db.impl.LaCheckSuggestDetailImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class LaCheckSuggestDetailUtil {

    private static volatile LaCheckSuggestDetailUtil instance;
    private LaCheckSuggestDetailDao dao = new LaCheckSuggestDetailImpl(BL_Application.getApplication().getApplicationContext());

    private LaCheckSuggestDetailUtil() {

    }

    /**
     * Double-checked locking; volatile keeps other threads from seeing a half-built instance.
     */
    public static LaCheckSuggestDetailUtil getInstance() {
        if (instance == null) {
            synchronized (LaCheckSuggestDetailUtil.class) {
                if (instance == null) {
                    instance = new LaCheckSuggestDetailUtil();
                }
            }
        }
        return instance;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public String getSuggestName(String suggestReasonId) {
        // A blank id or a missing row returns an empty string rather than null.
        if (LbStrUtil.isBlank(suggestReasonId)) return "";
        LaCheckSuggestDetail detail = dao.query(suggestReasonId);
        if (detail == null) return "";
        return LbStrUtil.toValidStr(detail.getSuggestReason());
    }

    public void save(LaCheckSuggestDetail pojo) {
        if (pojo == null || pojo.getSuggestDetailId() == null) return;
        // Ids of zero or below are not stored; null ids were already rejected, so this comparison
        // cannot unbox null.
        if (pojo.getSuggestDetailId() <= 0) return;
        dao.putPojoInSqlite(pojo);
    }

    public void saveList(List<LaCheckSuggestDetail> list) {
        if (list == null || list.isEmpty()) return;
        for (LaCheckSuggestDetail i : list) {
            save(i);
        }
    }
}
