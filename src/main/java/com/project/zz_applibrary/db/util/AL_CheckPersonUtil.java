/*
 * Stores plan-to-checker link rows through a singleton. putCheckPersonPojoInSqlite drives every
 * write. It looks up the stored row by plan id and user id, then inserts with add or rewrites with
 * update. update builds its WHERE clause from those same two ids. saveCheckPersonPojoList removes
 * duplicate plan/user pairs on API 24 and above before running that upsert on each entry.
 * isUserOtherCheckByLocked reads the lock flag of the matching standby row.
 */
package com.project.zz_applibrary.db.util;

import android.os.Build;

import com.project.zz_applibrary.db.dao.AL_CheckPersonDao;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.impl.AL_CheckPersonDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AL_CheckPersonUtil {

    private static AL_CheckPersonUtil instance;

    /**
     * The DAO is built from the Application object when the singleton is first created.
     */
    private final AL_CheckPersonDao checkPersonDao = new AL_CheckPersonDaoImpl(BL_Application.getApplication());

    public static synchronized AL_CheckPersonUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckPersonUtil();
        }
        return instance;
    }

    /**
     * 保存A6_报表查检人关联表
     */
    public long add(AL_CheckPersonPojo checkPersonPojo) {
        // -1 signals null input. Otherwise the method returns the DAO's add result, always passing
        // true as the second argument.
        if (checkPersonPojo == null) return -1L;
        return checkPersonDao.add(checkPersonPojo, true);
    }


    /**
     * 通过查检方案ID查询查检方案所有检查人
     */
    public List<AL_CheckPersonPojo> getCheckPersonListByPlanId(String tbCheckPlanId) {
        return checkPersonDao.getByTbCheckPerson(tbCheckPlanId);
    }

    /**
     * 通过查检方案ID与查检人ID查询查检方案一个检查人
     */
    public AL_CheckPersonPojo getCheckPersonPojoByPlanIdAndUserId(String tbCheckPlanId, String checkUserId, boolean isStandbyCheckPerson) {
        return checkPersonDao.getTbCheckPerson(tbCheckPlanId, checkUserId, isStandbyCheckPerson);
    }

    /**
     * 判断检查人是否被选中锁定
     */
    public boolean isUserOtherCheckByLocked(String checkPlanId, String checkUserId) {
        AL_CheckPersonPojo checkPersonPojo = getCheckPersonPojoByPlanIdAndUserId(checkPlanId, checkUserId, true);
        // Only standby check person rows are looked up. Only an isLock of exactly 1 counts as
        // locked; null or any other value does not.
        return checkPersonPojo != null && checkPersonPojo.getIsLock() != null && checkPersonPojo.getIsLock() == 1;
    }

    /**
     * 增查更新
     */
    public void putCheckPersonPojoInSqlite(AL_CheckPersonPojo checkPersonPojo) {
        if (checkPersonPojo == null) return;

        // The existing row is looked up by plan id and user id alone, without the standby filter.
        AL_CheckPersonPojo pojo = getCheckPersonPojoByPlanIdAndUserId(checkPersonPojo.getCheckPlanId(), checkPersonPojo.getCheckUserId(), false);

        // A blank incoming name is filled from the stored row, so the written pojo carries the
        // name already known for that plan and user.
        if (pojo != null && LbStrUtil.isNotBlank(pojo.getCheckUserName()) && LbStrUtil.isBlank(checkPersonPojo.getCheckUserName())) {
            checkPersonPojo.setCheckUserName(pojo.getCheckUserName());
        }
        // An existing row is updated by plan and user id. Otherwise a new row is added.
        if (pojo == null) {
            add(checkPersonPojo);
        } else {
            update(checkPersonPojo);
        }
    }

    /**
     * 保存A6_报表查检人关联表列表
     */
    public void saveCheckPersonPojoList(List<AL_CheckPersonPojo> checkPersonPojos) {
        if (checkPersonPojos != null && !checkPersonPojos.isEmpty()) {
            List<AL_CheckPersonPojo> pojoList;
            // Duplicates are removed only on API 24 and above. A TreeSet keyed on plan id + ";" +
            // user id keeps the first pojo seen for each key and sorts by that key. For example,
            // two entries keyed "7;u1" collapse into one. The set is then copied into an
            // ArrayList. Below API 24 the list is used as given, duplicates included.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pojoList = StreamSupport.stream(checkPersonPojos).collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing((AL_CheckPersonPojo pojo) -> pojo.getCheckPlanId() + ";" + pojo.getCheckUserId()))), ArrayList::new));
            } else {
                pojoList = checkPersonPojos;
            }

            for (AL_CheckPersonPojo checkPersonPojo : pojoList) {
                if (checkPersonPojo == null) continue;
                putCheckPersonPojoInSqlite(checkPersonPojo);
            }
        }
    }

    /**
     * 更新A6_报表查检人关联表
     */
    public void update(AL_CheckPersonPojo checkPersonPojo) {
        if (checkPersonPojo == null) return;

        String whereClause = null;
        String[] whereArgs = null;

        StringBuilder conditions = new StringBuilder();
        List<String> conditionValues = new ArrayList<>();
        if (LbStrUtil.isNotBlank(checkPersonPojo.getCheckPlanId())) {
            conditions.append(" CHECK_PLAN_ID = ? AND ");
            conditionValues.add(checkPersonPojo.getCheckPlanId());
        }
        if (LbStrUtil.isNotBlank(checkPersonPojo.getCheckUserId())) {
            conditions.append(" CHECK_USER_ID = ? AND ");
            conditionValues.add(checkPersonPojo.getCheckUserId());
        }

        // Each condition ends in "AND ", and the text from the last "AND " onward is cut. With
        // plan "7" and user "u1", the clause becomes " CHECK_PLAN_ID = ? AND  CHECK_USER_ID = ? "
        // with args ["7","u1"]. If both ids are blank, whereClause and whereArgs stay null.
        if (LbStrUtil.isNotBlank(conditions.toString()) && conditions.toString().endsWith("AND ")) {
            whereClause = conditions.substring(0, conditions.lastIndexOf("AND "));
        }

        // Arguments are copied in the same order the placeholders were appended.
        if (conditionValues.size() > 0) {
            whereArgs = new String[conditionValues.size()];
            for (int i = 0; i < conditionValues.size(); i++) {
                whereArgs[i] = conditionValues.get(i);
            }
        }

        checkPersonDao.update(checkPersonPojo, whereClause, whereArgs);
    }
}
