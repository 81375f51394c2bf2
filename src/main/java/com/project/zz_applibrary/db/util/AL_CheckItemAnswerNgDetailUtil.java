/*
 * Wraps the DAO for abnormal-answer detail rows in a singleton that is created on first use.
 * Callers get it through getInstance and then either add a list of rows or clear all rows. Unlike
 * the bulk utils, each detail row is written with its own DAO call.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerNgDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.impl.AL_CheckItemAnswerNgDetailDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class AL_CheckItemAnswerNgDetailUtil {

    private static AL_CheckItemAnswerNgDetailUtil instance;

    /**
     * The DAO is built when getInstance first constructs the singleton, so BL_Application must
     * already be available at that point.
     */
    private AL_CheckItemAnswerNgDetailDao checkItemAnswerNgDetailDao = new AL_CheckItemAnswerNgDetailDaoImpl(BL_Application.getApplication().getApplicationContext());

    public static synchronized AL_CheckItemAnswerNgDetailUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckItemAnswerNgDetailUtil();
        }
        return instance;
    }

    /**
     * 保存A4_查检项目答案异常明细列表
     */
    public void addCheckItemAnswerNgDetailList(List<AL_CheckItemAnswerNgDetailPojo> checkItemAnswerNgDetailPojos) {
        // A null or empty list writes nothing. Entries are passed in list order, and a null
        // element goes to the DAO unchanged.
        if (checkItemAnswerNgDetailPojos != null && !checkItemAnswerNgDetailPojos.isEmpty()) {
            for (int i = 0; i < checkItemAnswerNgDetailPojos.size(); i++) {
                checkItemAnswerNgDetailDao.putCheckItemAnswerNgDetailPojoInSqlite(checkItemAnswerNgDetailPojos.get(i));
            }
        }
    }

    public void deleteAll() {
        checkItemAnswerNgDetailDao.deleteAll();
    }
}
