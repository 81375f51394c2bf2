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
     * Lazily builds the one shared instance; synchronized so two threads cannot each construct
     * one.
     */
    public static synchronized LaVideoDeleteUtil getInstance() {
        if (instance == null) {
            instance = new LaVideoDeleteUtil();
        }
        return instance;
    }

    private static LaVideoDeleteUtil instance;
    private LaVideoDeleteDao videoDeleteDao;

    /**
     * The application object must already exist, because the DAO is built from its application
     * context.
     */
    public LaVideoDeleteUtil() {
        videoDeleteDao = new LaVideoDeleteImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * A blank MAC address returns at once, so a blank value never reaches the delete.
     */
    public void clearVideoDeletePojo(String declaredMacAddress){
        if(LbStrUtil.isBlank(declaredMacAddress)){
            return;
        }
        videoDeleteDao.deleteVideoDelete("",declaredMacAddress);
    }
    /**
     * Both keys must be non-blank, otherwise nothing is deleted.
     */
    public void deleteVideoDeletePojo(String declaredCheckLogId,String declaredMacAddress){
        if(LbStrUtil.isBlank(declaredMacAddress)){
            return;
        }
        if(LbStrUtil.isBlank(declaredCheckLogId)){
            return;
        }
        videoDeleteDao.deleteVideoDelete(declaredCheckLogId,declaredMacAddress);
    }
    public List<LaVideoDeletePojo> getVideoDeleteListByCheckLogId(String declaredCheckLogId){
        List<LaVideoDeletePojo> pojoList = videoDeleteDao.getVideoDeleteList(declaredCheckLogId,"");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }
    public List<LaVideoDeletePojo> getVideoDeleteListByMacAddress(String declaredMacAddress){
        List<LaVideoDeletePojo> pojoList = videoDeleteDao.getVideoDeleteList("",declaredMacAddress);
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }
    /**
     * Returns null when either key is blank or nothing matches; with several matches only the
     * first is used.
     */
    public LaVideoDeletePojo getVideoDeletePojo(String declaredCheckLogId,String declaredMacAddress){
        if(LbStrUtil.isBlank(declaredCheckLogId)||LbStrUtil.isBlank(declaredMacAddress)){
            return null;
        }
        List<LaVideoDeletePojo> pojoList = videoDeleteDao.getVideoDeleteList(declaredCheckLogId,declaredMacAddress);
        if(pojoList==null||pojoList.isEmpty()){
            return null;
        }
        return pojoList.get(0);
    }
    public void saveVideoDeletePojo(String declaredCheckLogId,String declaredMacAddress,String declaredFileName,String declaredNewFileName){
        if(LbStrUtil.isBlank(declaredCheckLogId)||LbStrUtil.isBlank(declaredMacAddress)){
            return;
        }
        // Reuses the stored record for this pair when there is one, so its names take part in the
        // checks below.
        LaVideoDeletePojo pojo = getVideoDeletePojo(declaredCheckLogId,declaredMacAddress);
        if(pojo==null){
            pojo = new LaVideoDeletePojo(declaredCheckLogId,declaredMacAddress);
        }
        // A blank stored name is always replaced; otherwise the comparison decides, so a save may
        // leave the start or end name as it was. Start is checked against declaredFileName, end
        // against declaredNewFileName.
        if(LbStrUtil.isBlank(pojo.getStartFileName())||LbStrUtil.lessThanIgnoreCase(pojo.getStartFileName(),declaredFileName)){
            pojo.setStartFileName(declaredFileName);
        }
        if(LbStrUtil.isBlank(pojo.getEndFileName())||LbStrUtil.moreThanIgnoreCase(pojo.getEndFileName(),declaredNewFileName)){
            pojo.setEndFileName(declaredNewFileName);
        }
        videoDeleteDao.saveVideoDeletePojo(pojo);
    }
}
