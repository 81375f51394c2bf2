/*
 * Decides whether the personal-information confirmation prompt should be shown to a user, allowing
 * at most once per calendar day. Each showing is recorded in SQLite as the user ID plus the date
 * formatted as yyyy-MM-dd. needAsk returns true only when no record exists for that user and
 * today's date. updateAskDate writes today's record, so callers need to call it after showing the
 * prompt to suppress it for the rest of the day.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaUserCredentialAskDao;
import com.project.zz_applibrary.db.entity.LaUserCredentialAskPojo;
import com.project.zz_applibrary.db.impl.LaUserCredentialAskImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.Date;
import java.util.List;

/**
 * 个人信息确认弹窗工具类
 */

public class LaUserCredentialAskUtil {
    private static LaUserCredentialAskUtil instance;
    private LaUserCredentialAskDao dao = null;

    public LaUserCredentialAskUtil() {
        dao = new LaUserCredentialAskImpl(BL_Application.getApplication().getApplicationContext());
    }

    public static synchronized LaUserCredentialAskUtil getInstance() {
        if (instance == null) {
            instance = new LaUserCredentialAskUtil();
        }
        return instance;
    }

    /**
     * 判断是否需要显示确认信息界面(每天只会显示一次)
     *
     */
    public boolean needAsk() {
        // Uses the current user from AL_UserUtil's singleton.
        String userId = AL_UserUtil.getInstance().getUserId();
        return needAsk(userId);
    }

    /**
     * 判断是否需要显示确认信息界面(每天只会显示一次)
     *
     * @param userId 用户ID
     */
    public boolean needAsk(String userId) {
        // An invalid userId means the prompt is not shown.
        if (!BL_StringUtil.isValidString(userId)) {
            return false;
        }

        //当前日期:到天没有多余的时分秒信息用于Equls比较
        Date date = new Date();
        // Only the day is kept, so calls at 08:00 and 23:59 on the same day produce the same key,
        // while the first call after midnight finds no record and asks again.
        String today = BL_DateUtil.formatDateTime(date, "yyyy-MM-dd");

        boolean bNeedAsk = true;
        List<LaUserCredentialAskPojo> list = dao.getList(userId, today);
        // Any record for today, however many exist, suppresses the prompt.
        if (list != null && list.size() > 0) {
            bNeedAsk = false;
        }

        return bNeedAsk;
    }

    /**
     * 更新弹窗消息显示的日期（当天不再弹窗）
     *
     * @param userId 用户ID
     */
    public void updateAskDate(long userId) {

        // Non-positive IDs are ignored. Note that this takes a long userId while needAsk takes a
        // String.
        if (userId <= 0) {
            return;
        }

        //当前日期:到天没有多余的时分秒信息用于Equls比较
        Date date = new Date();
        String today = BL_DateUtil.formatDateTime(date, "yyyy-MM-dd");

        LaUserCredentialAskPojo pojo = new LaUserCredentialAskPojo(userId, today);
        // Writes the record that needAsk looks for on the same day.
        dao.putInSqlite(pojo);
    }

    /**
     * 保存个人信息确认弹窗消息集合
     *
     */
    public void saveList(List<LaUserCredentialAskPojo> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        for (LaUserCredentialAskPojo pojo : list) {
            if (pojo == null) {
                continue;
            }

            // Null entries are skipped, and each other entry is written with a separate DAO call.
            dao.putInSqlite(pojo);
        }

    }

    /**
     * 保存个人信息确认弹窗消息
     */
    public void savePojo(LaUserCredentialAskPojo pojo) {
        if (pojo == null) {
            return;
        }

        dao.putInSqlite(pojo);
    }

}
