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
    /**
     * Lazily builds the one shared instance; synchronized so two threads cannot each construct
     * one.
     */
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

    public void deleteVideoUploadList(String declaredCheckLogId){
        videoUploadDao.deleteVideoUploadList(declaredCheckLogId);
    }
    public void deleteVideoUploadPojo(LaVideoUploadPojo declaredVideoUploadPojo){
        videoUploadDao.deleteVideoUploadPojo(declaredVideoUploadPojo);
    }
    /**
     * Takes the last element of the full list for this check log; null when that list is empty.
     */
    public LaVideoUploadPojo getLastVideoUploadPojo(String declaredCheckLogId){
        List<LaVideoUploadPojo> pojoList = getVideoUploadList(declaredCheckLogId);
        if(pojoList==null||pojoList.isEmpty()){
            return null;
        }
        return pojoList.get(pojoList.size()-1);
    }
    public List<LaVideoUploadPojo> getVideoUploadList(String declaredCheckLogId) {
        List<LaVideoUploadPojo> pojoList = videoUploadDao.getVideoUploadList(declaredCheckLogId,"","","","");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    };
    public List<LaVideoUploadPojo> getVideoUploadListUpload(String declaredCheckLogId) {
        // The last filter is "1", the value saveVideoUploadPojo stores when declaredIsUpload is
        // true.
        List<LaVideoUploadPojo> pojoList = videoUploadDao.getVideoUploadList(declaredCheckLogId,"","","","1");
        if(pojoList==null){
            pojoList = new ArrayList<>();
        }
        return pojoList;
    };
    /**
     * Matches on check log and local path; returns the first match, or null when there is none.
     */
    public LaVideoUploadPojo getVideoUploadPojoByLocalPath(String declaredCheckLogId,String declaredVideoLocalPath){
        List<LaVideoUploadPojo> pojoList = videoUploadDao.getVideoUploadList(declaredCheckLogId,"","",declaredVideoLocalPath,"");
        if(pojoList==null||pojoList.isEmpty()){
            return null;
        }
        return pojoList.get(0);
    };
    /**
     * A null or empty list saves nothing; null elements are passed on and then skipped by
     * saveVideoUploadPojo.
     */
    public void saveVideoUploadList(List<LaVideoUploadPojo> declaredVideoUploadList, Boolean declaredIsUpload){
        if(declaredVideoUploadList==null||declaredVideoUploadList.isEmpty()){
            return;
        }
        for(LaVideoUploadPojo pojo:declaredVideoUploadList){
            saveVideoUploadPojo(pojo,declaredIsUpload);
        }
    };
    /**
     * A null flag keeps the pojo's current upload value; true stores 1, false stores 0.
     */
    public void saveVideoUploadPojo(LaVideoUploadPojo declaredVideoUploadPojo, Boolean declaredIsUpload){
        if(declaredVideoUploadPojo==null){
            return;
        }
        if(declaredIsUpload!=null){
            declaredVideoUploadPojo.setIsUpload(declaredIsUpload?1:0);
        }
        videoUploadDao.putVideoUploadPojoInSqlite(declaredVideoUploadPojo);
    };
}
