/*
 * Wraps one LaBluePitDao, built from the application context, behind a lazily created shared
 * instance. Delete, list, single-lookup and save calls are forwarded to it, keyed by blue MAC
 * address.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaBluePitDao;
import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_applibrary.db.impl.LaBluePitImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.List;

public class LaBluePitUtil {

    private static LaBluePitUtil instance;
    private LaBluePitDao bluePitDao;

    /**
     * Public, so code can also build extra instances, each with its own DAO alongside the shared
     * one.
     */
    public LaBluePitUtil() {
        bluePitDao = new LaBluePitImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Synchronized on the class, so every call takes the lock, even after the instance exists.
     */
    public static synchronized LaBluePitUtil getInstance(){
        if(instance == null){
            instance = new LaBluePitUtil();
        }
        return instance;
    }

    public void deleteBluePitPojo(String blueMacAddress){
        bluePitDao.deleteBluePitPojo(blueMacAddress);
    }


    public List<LaBluePitPojo> getBluePitList(){
        // Passes a null address to the same DAO query that getBluePitPojo narrows by address.
        return bluePitDao.getBluePitList(null);
    }


    public LaBluePitPojo getBluePitPojo(String blueMacAddress){
        List<LaBluePitPojo>list = bluePitDao.getBluePitList(blueMacAddress);
        // Returns the first row the DAO gives for the address, or null when the DAO returns null
        // or an empty list.
        return (list != null && !list.isEmpty()) ? list.get(0) : null;
    }


    public void saveBluePitPojo(LaBluePitPojo pojo){
        bluePitDao.saveBluePitPojo(pojo);
    }
}
