/*
 * Stores video handle records through a lazily created shared DAO wrapper. Records can be saved
 * singly or as a list, read back all at once, or wiped entirely.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaVideoHandleDao;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.db.impl.LaVideoHandleImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**写对应业务相关的更新
 * 视频记录操作状态Util
 */
public class LaVideoHandleUtil {
    public static synchronized LaVideoHandleUtil getInstance() {
        if (instance == null) {
            instance = new LaVideoHandleUtil();
        }
        return instance;
    }

    private static LaVideoHandleUtil instance;
    private LaVideoHandleDao videoHandleDao;

    public LaVideoHandleUtil() {
        videoHandleDao = new LaVideoHandleImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Removes every handle row through the DAO, with no filter applied.
     */
    public void clearAll(){
        videoHandleDao.deleteAll();
    }

    /**
     * Passes null for both filters and turns a null DAO result into an empty list, so callers can
     * iterate without a null check.
     */
    public Collection<LaVideoHandlePojo> getVideoHandleListAll() {
        List<LaVideoHandlePojo> pojoList = videoHandleDao.getVideoHandleList(null,null);
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }

    /**
     * Null or empty input is a no-op and null entries are skipped, so this loop never hands a null
     * pojo to the DAO.
     */
    public void saveVideoHandleList(List<LaVideoHandlePojo> pojoList) {
        if(pojoList==null||pojoList.size()<=0){
            return;
        }
        for(LaVideoHandlePojo pojo:pojoList){
            if(pojo==null){
                continue;
            }
            saveVideoHandlePojo(pojo);
        }
    }

    public void saveVideoHandlePojo(LaVideoHandlePojo pojo) {
        videoHandleDao.putVideoHandlePojoInSqlite(pojo);
    }
}
