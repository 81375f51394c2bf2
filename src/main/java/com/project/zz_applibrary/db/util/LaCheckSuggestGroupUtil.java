/*
 * Holds one lazily built LaCheckSuggestGroupDao and offers clearing the table and saving
 * suggestion groups singly or in a list, each element checked the same way.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaCheckSuggestGroupDao;
import com.project.zz_applibrary.db.entity.LaCheckSuggestGroup;
import com.project.zz_applibrary.db.impl.LaCheckSuggestGroupImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class LaCheckSuggestGroupUtil {

    private static volatile LaCheckSuggestGroupUtil instance;
    private LaCheckSuggestGroupDao dao = new LaCheckSuggestGroupImpl(BL_Application.getApplication().getApplicationContext());

    private LaCheckSuggestGroupUtil() {

    }

    /**
     * Double-checked locking with a volatile field, so only the first caller builds the instance.
     */
    public static LaCheckSuggestGroupUtil getInstance() {
        if (instance == null) {
            synchronized (LaCheckSuggestGroupUtil.class) {
                if (instance == null) {
                    instance = new LaCheckSuggestGroupUtil();
                }
            }
        }
        return instance;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void save(LaCheckSuggestGroup pojo) {
        if (pojo == null || pojo.getSuggestId() == null) return;
        // A null or non-positive suggest id skips the write, e.g. id -1 is ignored.
        if (pojo.getSuggestId() <= 0) return;
        dao.putPojoInSqlite(pojo);
    }

    public void saveList(List<LaCheckSuggestGroup> list) {
        // Null or empty lists return at once; null elements are filtered out by save.
        if (list == null || list.isEmpty()) return;
        for (LaCheckSuggestGroup i : list) {
            save(i);
        }
    }
}
