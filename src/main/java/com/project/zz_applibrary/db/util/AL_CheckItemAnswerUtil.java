/*
 * Fronts the check item answer DAO through a singleton. Whole answer lists go in through putAll,
 * single answers come back by id string, and deleteAll clears the table. The DAO is built once,
 * inside the instance that getInstance creates on first use.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.impl.AL_CheckItemAnswerDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class AL_CheckItemAnswerUtil {

    private static AL_CheckItemAnswerUtil instance;

    private AL_CheckItemAnswerDao checkItemAnswerDao = new AL_CheckItemAnswerDaoImpl(BL_Application.getApplication().getApplicationContext());

    public static synchronized AL_CheckItemAnswerUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckItemAnswerUtil();
        }
        return instance;
    }

    /**
     * 保存查检项目答案列表
     */
    public void addCheckItemAnswerList(List<AL_CheckItemAnswerPojo> checkItemAnswerPojos) {
        // Null or empty input skips the DAO entirely.
        if (checkItemAnswerPojos != null && !checkItemAnswerPojos.isEmpty()) {
            checkItemAnswerDao.putAll(checkItemAnswerPojos);
        }
    }

    public void deleteAll() {
        checkItemAnswerDao.deleteAll();
    }

    /**
     * The id string is handed to query unchanged, with no null or blank check here.
     */
    public AL_CheckItemAnswerPojo getAnswerPojoById(String answerId) {
        return checkItemAnswerDao.query(answerId);
    }


}
