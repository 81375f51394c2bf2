/*
 * Keeps per-device record update entries for a check log, each keyed by checkLogId and MAC
 * address, through a lazily created shared instance bound to the application context. Clearing
 * needs only the MAC address. Deleting, the single lookup and saving need both keys, and they do
 * nothing or return null when either key is blank. Saving loads the existing entry through
 * getVideoRecordUpdatePojo, or creates one with both keys if none exists. It then lets the pojo
 * apply the new record uuid and start time and writes it back.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaVideoRecordUpdateDao;
import com.project.zz_applibrary.db.entity.LaVideoRecordUpdatePojo;
import com.project.zz_applibrary.db.impl.LaVideoRecordUpdateImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**写对应业务相关的更新
 * 视频记录修改Util
 */
public class LaVideoRecordUpdateUtil {
    public static synchronized LaVideoRecordUpdateUtil getInstance() {
        if (instance == null) {
            instance = new LaVideoRecordUpdateUtil();
        }
        return instance;
    }

    private static LaVideoRecordUpdateUtil instance;
    private LaVideoRecordUpdateDao videoRecordUpdateDao;

    public LaVideoRecordUpdateUtil() {
        videoRecordUpdateDao = new LaVideoRecordUpdateImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Only the MAC address is required here; an empty string goes to the DAO as the checkLogId.
     */
    public void clearVideoRecordUpdatePojo(String macAddress){
        if(LbStrUtil.isBlank(macAddress)){
            return;
        }
        videoRecordUpdateDao.deleteVideoRecordUpdate("",macAddress);
    }
    public void deleteVideoRecordUpdatePojo(String checkLogId,String macAddress){
        if(LbStrUtil.isBlank(macAddress)){
            return;
        }
        if(LbStrUtil.isBlank(checkLogId)){
            return;
        }
        videoRecordUpdateDao.deleteVideoRecordUpdate(checkLogId,macAddress);
    }
    /**
     * No blank check is made on checkLogId; an empty string is passed as the MAC filter, and a
     * null result becomes an empty list.
     */
    public List<LaVideoRecordUpdatePojo> getVideoRecordUpdateListByCheckLogId(String checkLogId){
        List<LaVideoRecordUpdatePojo> pojoList = videoRecordUpdateDao.getVideoRecordUpdateList(checkLogId,"");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }
    public List<LaVideoRecordUpdatePojo> getVideoRecordUpdateListByMacAddress(String macAddress){
        List<LaVideoRecordUpdatePojo> pojoList = videoRecordUpdateDao.getVideoRecordUpdateList("",macAddress);
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }
    /**
     * When the DAO returns several rows for the pair, the first one is taken.
     */
    public LaVideoRecordUpdatePojo getVideoRecordUpdatePojo(String checkLogId,String macAddress){
        if(LbStrUtil.isBlank(checkLogId)||LbStrUtil.isBlank(macAddress)){
            return null;
        }
        List<LaVideoRecordUpdatePojo> pojoList = videoRecordUpdateDao.getVideoRecordUpdateList(checkLogId,macAddress);
        if(pojoList==null||pojoList.isEmpty()){
            return null;
        }
        return pojoList.get(0);
    }
    public void saveVideoRecordUpdatePojo(String checkLogId,String macAddress,String recordUuid,String startTime){
        if(LbStrUtil.isBlank(checkLogId)||LbStrUtil.isBlank(macAddress)){
            return;
        }
        LaVideoRecordUpdatePojo pojo = getVideoRecordUpdatePojo(checkLogId,macAddress);
        if(pojo==null){
            pojo = new LaVideoRecordUpdatePojo(checkLogId,macAddress);
        }
        // The record uuid and start time go to changeRecordInfo unchanged,
        // without the comparisons the delete record uses.
        pojo.changeRecordInfo(recordUuid,startTime);
        videoRecordUpdateDao.saveVideoRecordUpdatePojo(pojo);
    }
}
