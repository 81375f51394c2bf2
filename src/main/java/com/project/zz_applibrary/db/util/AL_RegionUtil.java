/*
 * Stores and reads a region tree through a singleton over a region DAO. Writes flatten each region
 * and all of its nested children into one list, run on a new RxJava thread, and hand that list to
 * the DAO in one batch. Reads query by parent id or by code, then flatten any children the
 * returned rows carry. Results are therefore flat lists that may include descendants, and lookups
 * return empty lists or an empty pojo instead of null.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_RegionDao;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.impl.AL_RegionImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AL_RegionUtil {
    private static AL_RegionUtil instance;
    private AL_RegionDao regionDao = new AL_RegionImpl(BL_Application.getApplication().getApplicationContext());

    
    public synchronized static AL_RegionUtil getInstance() {
        if (instance == null) {
            instance = new AL_RegionUtil();
        }
        return instance;
    }

    /**
     * Returns true at once, before the background work runs. The DAO write happens later on a new
     * thread, and both its result and any error go to empty subscriber callbacks, so the return
     * value says nothing about whether the write succeeded.
     */
    public boolean addRegionList(List<AL_RegionPojo> data) {
        Observable.just(data)
                .subscribeOn(Schedulers.newThread())
                .map(
                        pojos -> {
                            if (pojos == null || pojos.isEmpty()) {
                                return true;
                            }
                            ArrayList<AL_RegionPojo> list = new ArrayList<>();
                            for (AL_RegionPojo pojo : pojos) {
                                if (pojo == null) {
                                    continue;
                                }
                                addRegionIntoList(list, pojo);
                            }
                            if (regionDao != null) {
                                regionDao.addAll(list);
                            }
                            return true;
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                        },
                        throwable -> {
                        }
                );
        return true;
    }

    // Adds the item and, recursively, all of its children to the flat list
    private void addRegionIntoList(List<AL_RegionPojo> origin, AL_RegionPojo item) {
        if (item == null) {
            return;
        }
        if (origin == null) {
            origin = new ArrayList<>();
        }
        // The parent is added before its children, in depth-first pre-order: a province with two
        // cities yields the province, then city one followed by its own children, then city two.
        origin.add(item);
        if (item.getChildren() == null) {
            return;
        }
        if (item.getChildren().isEmpty()) {
            return;
        }
        for (AL_RegionPojo model : item.getChildren()) {
            addRegionIntoList(origin, model);
        }
    }

    
    public void deleteAll() {
        if (regionDao != null) {
            regionDao.deleteAll();
        }
    }

    
    public List<AL_RegionPojo> getProvinceData() {
        // Top-level regions are those stored under parent id "0".
        List<AL_RegionPojo> regionList = getRegionListByParentId("0");
        if (regionList == null || regionList.isEmpty()) {
            return new ArrayList<>();
        }

        // Drop null entries and entries without a positive id
        List<AL_RegionPojo> removeList = new ArrayList<>();
        for (AL_RegionPojo item : regionList) {
            if (item != null && (item.getId() > 0)) {
                continue;
            }
            removeList.add(item);
        }
        regionList.removeAll(removeList);
        return regionList;
    }

    
    public List<AL_RegionPojo> getRegionListByParentId(String parentId) {
        if (LbStrUtil.isBlank(parentId)) {
            return new ArrayList<>();
        }
        return getRegionList(parentId, "");
    }

    
    /**
     * Passes an empty parent id so only the code filters the query. Returns a new empty
     * AL_RegionPojo rather than null when the key is blank or nothing matches. Only the first row
     * of the flattened result is used.
     */
    public AL_RegionPojo getRegionPojoByKey(String regionKey) {
        if (LbStrUtil.isBlank(regionKey)) {
            return new AL_RegionPojo();
        }
        List<AL_RegionPojo> regionList = getRegionList("", regionKey);
        if (regionList == null || regionList.isEmpty()) {
            return new AL_RegionPojo();
        }
        if (regionList.get(0) == null) {
            return new AL_RegionPojo();
        }
        return regionList.get(0);
    }

    
    public List<AL_RegionPojo> getRegionList(String parentId, String code) {
        // At least one of parent id or code must be non-blank; when both are blank no query is
        // made.
        if (LbStrUtil.isBlank(parentId) && LbStrUtil.isBlank(code)) {
            return new ArrayList<>();
        }
        List<AL_RegionPojo> regionList = regionDao.getRegionList(parentId, code);
        if (regionList == null || regionList.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<AL_RegionPojo> list = new ArrayList<>();
        for (AL_RegionPojo pojo : regionList) {
            if (pojo == null) {
                continue;
            }
            addRegionIntoList(list, pojo);
        }
        return list;
    }
}
