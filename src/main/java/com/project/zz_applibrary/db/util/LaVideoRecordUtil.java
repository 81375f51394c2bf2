/*
 * Saves and reads video records per check log through a lazily created shared DAO wrapper, with an
 * isSubmit flag stored as 1 or 0. List reads return an empty list instead of null. The single
 * lookup needs both checkLogId and MAC address.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaVideoRecordDao;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.impl.LaVideoRecordImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**写对应业务相关的更新
 *
 */
public class LaVideoRecordUtil {
    public static synchronized LaVideoRecordUtil getInstance() {
        if (instance == null) {
            instance = new LaVideoRecordUtil();
        }
        return instance;
    }

    private static LaVideoRecordUtil instance;
    private LaVideoRecordDao videoRecordDao;

    public LaVideoRecordUtil() {
        videoRecordDao = new LaVideoRecordImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Passes empty strings for the MAC and submit filters; a null DAO result becomes an empty
     * list.
     */
    public List<LaVideoRecordPojo> getVideoRecordListAll(String checkLogId) {
        List<LaVideoRecordPojo> pojoList = videoRecordDao.getVideoRecordList(checkLogId,"","");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }

    /**
     * The third filter is "0", the value saveVideoRecordPojo stores when isSubmit is
     * false.
     */
    public List<LaVideoRecordPojo> getVideoRecordListUnSubmit(String checkLogId) {
        List<LaVideoRecordPojo> pojoList = videoRecordDao.getVideoRecordList(checkLogId,"","0");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }

    /**
     * Unlike the other single lookups in this package, this returns the last matching row rather
     * than the first; it returns null when a key is blank or nothing matches.
     */
    public LaVideoRecordPojo getVideoRecordPojo(String checkLogId,String macAddress) {
        if(LbStrUtil.isBlank(checkLogId)||LbStrUtil.isBlank(macAddress)){
            return null;
        }
        List<LaVideoRecordPojo> pojoList = videoRecordDao.getVideoRecordList(checkLogId,macAddress,"");
        if(pojoList==null||pojoList.size()<=0){
            return null;
        }
        return pojoList.get(pojoList.size()-1);
    }

    /**
     * Null entries are skipped, and the same isSubmit value is applied to every pojo that is
     * saved.
     */
    public void saveVideoRecordList(List<LaVideoRecordPojo> pojoList,Boolean isSubmit) {
        if(pojoList==null||pojoList.size()<=0){
            return;
        }
        for(LaVideoRecordPojo pojo:pojoList){
            if(pojo==null){
                continue;
            }
            saveVideoRecordPojo(pojo,isSubmit);
        }
    }

    /**
     * A null isSubmit keeps whatever flag the pojo already carries, so the row is written with its
     * current value; otherwise true is stored as 1.
     */
    public void saveVideoRecordPojo(LaVideoRecordPojo videoRecordPojo,Boolean isSubmit) {
        if(videoRecordPojo==null){
            return;
        }
        if(isSubmit!=null){
            videoRecordPojo.setIsSubmit(isSubmit?1:0);
        }
        videoRecordDao.putVideoRecordPojoInSqlite(videoRecordPojo);
    }
}
