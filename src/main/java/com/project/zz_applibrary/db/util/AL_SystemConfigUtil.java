/*
 * Reads per-user settings for video handling from local storage, keyed by the current user's id
 * from AL_UserUtil. Each getter queries the DAO afresh. Each one falls back to a fixed default
 * when no row exists or the stored value is missing or unusable.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_SystemConfigDao;
import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_applibrary.db.impl.AL_SystemConfigImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class AL_SystemConfigUtil {

    private final AL_SystemConfigDao systemConfigDao = new AL_SystemConfigImpl(BL_Application.getApplication().getApplicationContext());

    private static AL_SystemConfigUtil instance;

    public synchronized static AL_SystemConfigUtil getInstance() {
        if (instance == null) {
            instance = new AL_SystemConfigUtil();
        }
        return instance;
    }

    
    public AL_SystemConfigPojo getSystemConfigPojo(String userId) {
        return systemConfigDao.query(BL_StringUtil.toValidString(userId));
    }

    /**
     * Defaults to true. Only a stored value of exactly "0" turns merging off, so a missing row or
     * any other text means true.
     */
    public boolean isVideoMergeInOneFile() {
        AL_SystemConfigPojo pojo = getSystemConfigPojo(AL_UserUtil.getInstance().getUserId());
        if (pojo == null) {
            return true;
        } else {
            return !BL_StringUtil.toValidString(pojo.getVideoMergeInOneFile()).equals("0");
        }
    }

    
    public void updateSystemConfigPojo(AL_SystemConfigPojo pojo) {
        if (pojo == null) {
            return;
        }
        systemConfigDao.putSystemConfigPojoInSqlite(pojo);
    }

    
    /**
     * The stored value is in megabytes and is converted to bytes: "50" gives 50 * 1024 * 1024 =
     * 52,428,800. A missing row, or a value of zero or less, gives the 300 MB default of
     * 314,572,800 bytes.
     */
    public long getVideoMergeMaxSize() {
        AL_SystemConfigPojo pojo = getSystemConfigPojo(AL_UserUtil.getInstance().getUserId());
        if (pojo == null) {
            return 300 * 1024 * 1024L;
        }
        if (BL_StringUtil.getLongFromString(pojo.getVideoMergeMaxSize()) <= 0) {
            return 300 * 1024 * 1024L;
        }
        return BL_StringUtil.getLongFromString(pojo.getVideoMergeMaxSize()) * 1024 * 1024L;
    }

    public String getVideoTimeFormat() {
        AL_SystemConfigPojo pojo = getSystemConfigPojo(AL_UserUtil.getInstance().getUserId());
        if (pojo == null) {
            return "yyyy年MM月dd日HH时mm分";
        }
        if (BL_StringUtil.isValidString(pojo.getVideoTimeFormat())) {
            return pojo.getVideoTimeFormat();
        }
        return "yyyy年MM月dd日HH时mm分";
    }
}
