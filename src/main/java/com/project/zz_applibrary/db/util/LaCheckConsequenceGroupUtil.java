/*
 * Holds one lazily built LaCheckConsequenceGroupDao and offers clearing the table and saving
 * groups, one at a time or as a list whose elements each go through the same checks.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaCheckConsequenceGroupDao;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceGroup;
import com.project.zz_applibrary.db.impl.LaCheckConsequenceGroupImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class LaCheckConsequenceGroupUtil {

    private static volatile LaCheckConsequenceGroupUtil instance;
    private LaCheckConsequenceGroupDao dao = new LaCheckConsequenceGroupImpl(BL_Application.getApplication().getApplicationContext());

    private LaCheckConsequenceGroupUtil() {

    }

    /**
     * Double-checked locking on the class; volatile makes the finished instance visible across
     * threads.
     */
    public static LaCheckConsequenceGroupUtil getInstance() {
        if (instance == null) {
            synchronized (LaCheckConsequenceGroupUtil.class) {
                if (instance == null) {
                    instance = new LaCheckConsequenceGroupUtil();
                }
            }
        }
        return instance;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void save(LaCheckConsequenceGroup pojo) {
        if (pojo == null || pojo.getConsequenceId() == null) return;
        // Rows with a consequence id of zero or less are dropped silently; a null id is caught
        // just above, before this comparison unboxes it.
        if (pojo.getConsequenceId() <= 0) return;
        dao.putPojoInSqlite(pojo);
    }

    public void saveList(List<LaCheckConsequenceGroup> list) {
        if (list == null || list.isEmpty()) return;
        for (LaCheckConsequenceGroup i : list) {
            save(i);
        }
    }
}
