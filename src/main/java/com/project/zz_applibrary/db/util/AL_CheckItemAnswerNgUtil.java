/*
 * Keeps a singleton around the abnormal-answer DAO. Whole lists are stored with one putAll call,
 * and deleteAll clears the table. The DAO is created once, with the application context, when
 * getInstance first builds the instance.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerNgDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgPojo;
import com.project.zz_applibrary.db.impl.AL_CheckItemAnswerNgDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class AL_CheckItemAnswerNgUtil {

    private static AL_CheckItemAnswerNgUtil instance;

    private AL_CheckItemAnswerNgDao checkItemAnswerNgDao = new AL_CheckItemAnswerNgDaoImpl(BL_Application.getApplication().getApplicationContext());

    public static synchronized AL_CheckItemAnswerNgUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckItemAnswerNgUtil();
        }
        return instance;
    }

    /**
     * 保存A4_查检项目答案异常列表
     */
    public void addCheckItemAnswerNgList(List<AL_CheckItemAnswerNgPojo> checkItemAnswerNgPojos) {
        // A null or empty list never reaches putAll, so the DAO is only called with at least one
        // record.
        if (checkItemAnswerNgPojos != null && !checkItemAnswerNgPojos.isEmpty()) {
            checkItemAnswerNgDao.putAll(checkItemAnswerNgPojos);
        }
    }

    public void deleteAll() {
        checkItemAnswerNgDao.deleteAll();
    }
}
