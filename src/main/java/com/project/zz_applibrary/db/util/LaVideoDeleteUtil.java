/*
 * Keeps per-device delete records for a check log, each keyed by a checkLogId and a MAC address,
 * through a lazily created shared instance whose constructor builds the DAO from the application
 * context. List lookups return an empty list instead of null, and the single lookup returns null
 * when nothing is found. saveVideoDeletePojo calls getVideoDeletePojo to load any existing row, or
 * creates a new pojo with both keys. It then updates the start and end file names and writes the
 * whole row back.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaVideoDeleteDao;
import com.project.zz_applibrary.db.entity.LaVideoDeletePojo;
import com.project.zz_applibrary.db.impl.LaVideoDeleteImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**写对应业务相关的更新
 * 视频记录删除Util
 */
public class LaVideoDeleteUtil {
    /**
     * Synchronized so two threads calling at once cannot each build a DAO; the first call must
     * come after the application object is available, because the constructor reads its context.
     */
    public static synchronized LaVideoDeleteUtil getInstance() {
        if (instance == null) {
            instance = new LaVideoDeleteUtil();
        }
        return instance;
    }

    private static LaVideoDeleteUtil instance;
    private LaVideoDeleteDao videoDeleteDao;

    public LaVideoDeleteUtil() {
        videoDeleteDao = new LaVideoDeleteImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Only the MAC address is checked here; the DAO gets an empty string as the checkLogId,
     * whereas deleteVideoDeletePojo refuses to run without one.
     */
    public void clearVideoDeletePojo(String macAddress){
        if(LbStrUtil.isBlank(macAddress)){
            return;
        }
        videoDeleteDao.deleteVideoDelete("",macAddress);
    }
    public void deleteVideoDeletePojo(String checkLogId,String macAddress){
        if(LbStrUtil.isBlank(macAddress)){
            return;
        }
        if(LbStrUtil.isBlank(checkLogId)){
            return;
        }
        videoDeleteDao.deleteVideoDelete(checkLogId,macAddress);
    }
    public List<LaVideoDeletePojo> getVideoDeleteListByCheckLogId(String checkLogId){
        List<LaVideoDeletePojo> pojoList = videoDeleteDao.getVideoDeleteList(checkLogId,"");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }
    public List<LaVideoDeletePojo> getVideoDeleteListByMacAddress(String macAddress){
        List<LaVideoDeletePojo> pojoList = videoDeleteDao.getVideoDeleteList("",macAddress);
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }
    /**
     * Returns null when either key is blank or nothing matches; when several rows match, only the
     * first is used.
     */
    public LaVideoDeletePojo getVideoDeletePojo(String checkLogId,String macAddress){
        if(LbStrUtil.isBlank(checkLogId)||LbStrUtil.isBlank(macAddress)){
            return null;
        }
        List<LaVideoDeletePojo> pojoList = videoDeleteDao.getVideoDeleteList(checkLogId,macAddress);
        if(pojoList==null||pojoList.isEmpty()){
            return null;
        }
        return pojoList.get(0);
    }
    /**
     * A blank key makes the save a no-op, so this method never writes a row that is missing either
     * key.
     */
    public void saveVideoDeletePojo(String checkLogId,String macAddress,String startFileName,String endFileName){
        if(LbStrUtil.isBlank(checkLogId)||LbStrUtil.isBlank(macAddress)){
            return;
        }
        LaVideoDeletePojo pojo = getVideoDeletePojo(checkLogId,macAddress);
        if(pojo==null){
            pojo = new LaVideoDeletePojo(checkLogId,macAddress);
        }
        // A blank stored name is always replaced; otherwise the comparison decides, so a save may
        // leave the start or end name as it was. Start is checked against startFileName, end
        // against endFileName.
        if(LbStrUtil.isBlank(pojo.getStartFileName())||LbStrUtil.lessThanIgnoreCase(pojo.getStartFileName(),startFileName)){
            pojo.setStartFileName(startFileName);
        }
        if(LbStrUtil.isBlank(pojo.getEndFileName())||LbStrUtil.moreThanIgnoreCase(pojo.getEndFileName(),endFileName)){
            pojo.setEndFileName(endFileName);
        }
        videoDeleteDao.saveVideoDeletePojo(pojo);
    }
}
