/*
 * Tracks video upload entries per check log through a lazily created shared DAO wrapper whose
 * constructor needs the application context. Every read goes through the DAO's five-filter list
 * query, with empty strings in the slots that are not used, and list reads return an empty list
 * instead of null. Saves set each pojo's isUpload to 1 or 0 when a flag is given, then store the
 * pojo.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaVideoUploadDao;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.impl.LaVideoUploadImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.ArrayList;
import java.util.List;

/**写对应业务相关的更新
 * 视频记录上传Util
 */
public class LaVideoUploadUtil {
    public static synchronized LaVideoUploadUtil getInstance() {
        if (instance == null) {
            instance = new LaVideoUploadUtil();
        }
        return instance;
    }

    private static LaVideoUploadUtil instance;
    private LaVideoUploadDao videoUploadDao;

    public LaVideoUploadUtil() {
        videoUploadDao = new LaVideoUploadImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Removes the entries for the given checkLogId through the DAO; no blank check is made here.
     */
    public void deleteVideoUploadList(String checkLogId){
        videoUploadDao.deleteVideoUploadList(checkLogId);
    }
    public void deleteVideoUploadPojo(LaVideoUploadPojo videoUploadPojo){
        videoUploadDao.deleteVideoUploadPojo(videoUploadPojo);
    }
    /**
     * Builds on getVideoUploadList and returns its final element, or null when that list is empty.
     */
    public LaVideoUploadPojo getLastVideoUploadPojo(String checkLogId){
        List<LaVideoUploadPojo> pojoList = getVideoUploadList(checkLogId);
        if(pojoList==null||pojoList.isEmpty()){
            return null;
        }
        return pojoList.get(pojoList.size()-1);
    }
    public List<LaVideoUploadPojo> getVideoUploadList(String checkLogId) {
        List<LaVideoUploadPojo> pojoList = videoUploadDao.getVideoUploadList(checkLogId,"","","","");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    };
    public List<LaVideoUploadPojo> getVideoUploadListUpload(String checkLogId) {
        // The last filter is "1", the value saveVideoUploadPojo stores when isUpload is
        // true.
        List<LaVideoUploadPojo> pojoList = videoUploadDao.getVideoUploadList(checkLogId,"","","","1");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    };
    /**
     * Filters on checkLogId and on the local path in the fourth slot; the first match is returned,
     * or null if there is none.
     */
    public LaVideoUploadPojo getVideoUploadPojoByLocalPath(String checkLogId,String videoLocalPath){
        List<LaVideoUploadPojo> pojoList = videoUploadDao.getVideoUploadList(checkLogId,"","",videoLocalPath,"");
        if(pojoList==null||pojoList.isEmpty()){
            return null;
        }
        return pojoList.get(0);
    };
    /**
     * Unlike the record and handle list saves, null entries reach saveVideoUploadPojo here, which
     * returns early for them.
     */
    public void saveVideoUploadList(List<LaVideoUploadPojo> videoUploadList, Boolean isUpload){
        if(videoUploadList==null||videoUploadList.isEmpty()){
            return;
        }
        for(LaVideoUploadPojo pojo:videoUploadList){
            saveVideoUploadPojo(pojo,isUpload);
        }
    };
    /**
     * A null isUpload leaves the pojo's current flag as it is before the row is written.
     */
    public void saveVideoUploadPojo(LaVideoUploadPojo videoUploadPojo, Boolean isUpload){
        if(videoUploadPojo==null){
            return;
        }
        if(isUpload!=null){
            videoUploadPojo.setIsUpload(isUpload?1:0);
        }
        videoUploadDao.putVideoUploadPojoInSqlite(videoUploadPojo);
    };
}
