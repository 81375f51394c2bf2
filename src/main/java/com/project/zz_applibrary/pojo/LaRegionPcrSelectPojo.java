/*
 * Backs a cascading province, city and district picker with three index-aligned lists: cities are
 * grouped per province and districts per province and city, so one province index and one city
 * index address matching entries across all three. The Select methods turn picker indices into the
 * chosen region, returning null when any index is out of range. The SelectIndex methods do the
 * reverse, finding a region key's position by a linear scan and falling back to 0. Getters never
 * return null, and setters copy the given outer list into the owned one.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择
 */
public class LaRegionPcrSelectPojo implements Serializable {
    /**
     * Shapes: provinceList.get(p) is a province, cityList.get(p).get(c) is a city in it, and
     * areaList.get(p).get(c).get(a) is a district in that city.
     */
    private List<AL_RegionPojo> provinceList = new ArrayList<>();//省份
    private List<List<AL_RegionPojo>> cityList = new ArrayList<>();//市
    private List<List<List<AL_RegionPojo>>> areaList = new ArrayList<>();//区

    public LaRegionPcrSelectPojo() {

    }

    public List<List<List<AL_RegionPojo>>> getAreaList() {
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        return areaList;
    }

    /**
     * Each level is bounds-checked before descending; for an empty list size()-1 is -1, so every
     * index fails the check and null is returned. The nested list at each level is dereferenced
     * without a null check, so nested lists are expected to be non-null.
     */
    public AL_RegionPojo getAreaSelect(int wProvinceIndex, int wCityIndex, int wAreaIndex) {
        if (wProvinceIndex < 0 || wProvinceIndex > getAreaList().size() - 1) {
            return null;
        }

        List<List<AL_RegionPojo>> wCityList = getAreaList().get(wProvinceIndex);
        if (wCityIndex < 0 || wCityIndex > wCityList.size() - 1) {
            return null;
        }
        List<AL_RegionPojo> wAreaList = wCityList.get(wCityIndex);
        if (wAreaIndex < 0 || wAreaIndex > wAreaList.size() - 1) {
            return null;
        }
        return wAreaList.get(wAreaIndex);
    }

    /**
     * Returns 0 for a blank key, an empty or out-of-range level, and a key with no match, so 0
     * cannot tell "first entry" apart from "not found". Entries that are null or have a blank key
     * are skipped, and with duplicate keys the lowest index wins.
     */
    public int getAreaSelectIndex(int wProvinceIndex, int wCityIndex, String wAreaKey) {
        if (LbStrUtil.isBlank(wAreaKey)) {
            //为空，默认”0“，返回第一个
            return 0;
        }

        if (getAreaList().isEmpty()) {
            return 0;
        }

        if (wProvinceIndex < 0 || wProvinceIndex > getAreaList().size() - 1) {
            return 0;
        }

        List<List<AL_RegionPojo>> wCityList = getAreaList().get(wProvinceIndex);
        if (wCityIndex < 0 || wCityIndex > wCityList.size() - 1) {
            return 0;
        }
        List<AL_RegionPojo> wAreaList = wCityList.get(wCityIndex);
        for (int i = 0; i < wAreaList.size(); i++) {
            AL_RegionPojo tmpPojo = wAreaList.get(i);
            if (tmpPojo != null) {
                if (!LbStrUtil.isBlank(tmpPojo.getKey())) {
                    if (tmpPojo.getKey().equals(wAreaKey)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    public List<List<AL_RegionPojo>> getCityList() {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    public AL_RegionPojo getCitySelect(int wProvinceIndex, int wCityIndex) {
        if (wProvinceIndex < 0 || wProvinceIndex > getCityList().size() - 1) {
            return null;
        }

        List<AL_RegionPojo> wCityList = getCityList().get(wProvinceIndex);
        if (wCityIndex < 0 || wCityIndex > wCityList.size() - 1) {
            return null;
        }
        return wCityList.get(wCityIndex);
    }

    /**
     * Same lookup one level up: with city keys "a", "b", "c" under the given province, key "b"
     * returns 1 and key "z" returns 0.
     */
    public int getCitySelectIndex(int wProvinceIndex, String wCityKey) {
        if (LbStrUtil.isBlank(wCityKey)) {
            //为空，默认”0“，返回第一个
            return 0;
        }

        if (getCityList().isEmpty()) {
            return 0;
        }

        if (wProvinceIndex < 0 || wProvinceIndex > getCityList().size() - 1) {
            return 0;
        }

        List<AL_RegionPojo> wCityList = getCityList().get(wProvinceIndex);
        for (int i = 0; i < wCityList.size(); i++) {
            AL_RegionPojo tmpPojo = wCityList.get(i);
            if (tmpPojo != null) {
                if (!LbStrUtil.isBlank(tmpPojo.getKey())) {
                    if (tmpPojo.getKey().equals(wCityKey)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    public List<AL_RegionPojo> getProvinceList() {
        if (provinceList == null) {
            provinceList = new ArrayList<>();
        }
        return provinceList;
    }

    public AL_RegionPojo getProvinceSelect(int wProvinceIndex) {
        if (wProvinceIndex < 0 || wProvinceIndex > getProvinceList().size() - 1) {
            return null;
        }
        return getProvinceList().get(wProvinceIndex);
    }

    public int getProvinceSelectIndex(String wProvinceKey) {
        if (LbStrUtil.isBlank(wProvinceKey)) {
            //为空，默认”0“，返回第一个
            return 0;
        }

        if (getProvinceList().isEmpty()) {
            return 0;
        }

        for (int i = 0; i < getProvinceList().size(); i++) {
            AL_RegionPojo tmpPojo = getProvinceList().get(i);
            if (tmpPojo != null) {
                if (!LbStrUtil.isBlank(tmpPojo.getKey())) {
                    if (tmpPojo.getKey().equals(wProvinceKey)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Only checks that each of the three lists is non-empty; their sizes are not compared, so true
     * does not mean every province has cities or every city has districts.
     */
    public boolean isValid() {
        if (getProvinceList().isEmpty()) {
            return false;
        }
        if (getCityList().isEmpty()) {
            return false;
        }
        if (getAreaList().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Clears and refills the owned list instead of keeping the argument, so later changes to the
     * caller's outer list do not reach this object, while inner lists and region objects stay
     * shared. A null argument leaves the list empty.
     */
    public void setAreaList(List<List<List<AL_RegionPojo>>> areaPojo) {
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        areaList.clear();
        if (areaPojo != null) {
            areaList.addAll(areaPojo);
        }
    }

    public void setCityList(List<List<AL_RegionPojo>> wCitysList) {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        cityList.clear();
        if (wCitysList != null) {
            cityList.addAll(wCitysList);
        }
    }

    public void setProvinceList(List<AL_RegionPojo> wProvinceList) {
        if (provinceList == null) {
            provinceList = new ArrayList<>();
        }
        provinceList.clear();
        if (wProvinceList != null) {
            provinceList.addAll(wProvinceList);
        }
    }
}
