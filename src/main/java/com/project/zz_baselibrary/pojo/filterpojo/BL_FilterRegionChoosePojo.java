/*
 * Holds the province, city and area choices for a region filter, together with three bundle keys,
 * and turns a chosen set of codes into display text. The three lists run in parallel: the city
 * list is indexed by a province's position in the province list, and the area list is indexed by
 * province position and then by city position. The public constructor reads each key's current
 * value from the bundle and hands it to putPojoTagValue. getRegionShow then walks the lists level
 * by level, and each lower level is searched only when the level above it matched.
 */
package com.project.zz_baselibrary.pojo.filterpojo;

import android.os.Bundle;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.util.ArrayList;
import java.util.List;

public class BL_FilterRegionChoosePojo extends BL_FilterBasePojo {
    /**
     * 地区筛选界面相关参数
     */
    private String regionChooseTitle = "";//地区筛选标题
    /**
     * 省信息
     */
    private String provincePojoTag = "";
    private List<BL_PickerPojo> provincePojoList = new ArrayList<>();
    /**
     * 市信息
     */
    private String cityPojoTag = "";
    /**
     * The outer index is the province's position in provincePojoList, and the inner list holds
     * that province's cities.
     */
    private List<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();
    /**
     * 区信息
     */
    private String areaPojoTag = "";
    /**
     * Indexed as [province position][city position], giving the areas of that city.
     */
    private List<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();

    /**
     * Only passes the bundle on, so all three tags stay empty strings.
     */
    protected BL_FilterRegionChoosePojo(Bundle bundle) {
        super(bundle);
    }

    /**
     * The bundle must be non-null because it is read right here. A key that is missing from it is
     * recorded with the value "".
     */
    public BL_FilterRegionChoosePojo(String provinceTag, String cityTag, String areaTag, Bundle bundle) {
        this(bundle);

        provincePojoTag = provinceTag;
        cityPojoTag = cityTag;
        areaPojoTag = areaTag;

        putPojoTagValue(provincePojoTag, bundle.getString(provincePojoTag, ""));
        putPojoTagValue(cityPojoTag, bundle.getString(cityPojoTag, ""));
        putPojoTagValue(areaPojoTag, bundle.getString(areaPojoTag, ""));
    }

    /**
     * Returns the live field rather than a copy, so changes the caller makes show up in
     * getRegionShow. The null check only recreates the list if the field was cleared.
     */
    public List<List<List<BL_PickerPojo>>> getAreaPojoList() {
        if (areaPojoList == null) {
            areaPojoList = new ArrayList<>();
        }

        return areaPojoList;
    }

    public String getAreaPojoTag() {
        return areaPojoTag;
    }

    public List<List<BL_PickerPojo>> getCityPojoList() {
        if (cityPojoList == null) {
            cityPojoList = new ArrayList<>();
        }

        return cityPojoList;
    }

    public String getCityPojoTag() {
        return cityPojoTag;
    }

    public List<BL_PickerPojo> getProvincePojoList() {
        if (provincePojoList == null) {
            provincePojoList = new ArrayList<>();
        }

        return provincePojoList;
    }

    public String getProvincePojoTag() {
        return provincePojoTag;
    }

    public String getRegionChooseChooseTitle() {
        return regionChooseTitle;
    }

    /**
     * 获取地区筛选显示区域
     */
    public String getRegionShow(String provinceCode, String cityCode, String areaCode) {
        // Each matched name is added with a leading space, so a full match gives " Province City
        // Area". If the province code is blank or not found, the result is "". If a city or area
        // is not found, the text stops at the last level that matched.
        StringBuilder regionBuilder = new StringBuilder();//地址拼接

        if (!LbStrUtil.isBlank(provinceCode) && !getProvincePojoList().isEmpty()) {
            //省
            int provinceIndex = -1;

            for (int i = 0; i < getProvincePojoList().size(); i++) {
                BL_PickerPojo provincePojo = getProvincePojoList().get(i);

                // Entries that are null or have a blank code are skipped, and the first entry
                // whose code matches wins.
                if (provincePojo != null
                        && !LbStrUtil.isBlank(provincePojo.getPickerCode())
                        && provincePojo.getPickerCode().equals(provinceCode)) {
                    provinceIndex = i;

                    regionBuilder.append(" " + LbStrUtil.toValidStr(provincePojo.getPickerName()));

                    break;
                }
            }

            // The range check keeps a city list that is shorter than the province list from
            // throwing. A provinceIndex of -1, meaning no match, skips the city level entirely.
            if (!LbStrUtil.isBlank(cityCode) && !getCityPojoList().isEmpty()
                    && provinceIndex >= 0 && provinceIndex <= getCityPojoList().size() - 1
                    && !getCityPojoList().get(provinceIndex).isEmpty()) {
                //市
                int cityIndex = -1;

                for (int j = 0; j < getCityPojoList().get(provinceIndex).size(); j++) {
                    BL_PickerPojo cityPojo = getCityPojoList().get(provinceIndex).get(j);

                    if (cityPojo != null
                            && !LbStrUtil.isBlank(cityPojo.getPickerCode())
                            && cityPojo.getPickerCode().equals(cityCode)) {
                        cityIndex = j;

                        regionBuilder.append(" " + LbStrUtil.toValidStr(cityPojo.getPickerName()));

                        break;
                    }
                }

                // Example: the province matched at index 2 and the city at index 0, so the areas
                // are searched in getAreaPojoList().get(2).get(0). A cityIndex of -1 skips the
                // area level.
                if (!LbStrUtil.isBlank(areaCode) && !getAreaPojoList().isEmpty()
                        && provinceIndex >= 0 && provinceIndex <= getAreaPojoList().size() - 1
                        && !getAreaPojoList().get(provinceIndex).isEmpty()
                        && cityIndex >= 0 && cityIndex <= getAreaPojoList().get(provinceIndex).size() - 1
                        && !getAreaPojoList().get(provinceIndex).get(cityIndex).isEmpty()) {
                    //区
                    for (int k = 0; k < getAreaPojoList().get(provinceIndex).get(cityIndex).size(); k++) {
                        BL_PickerPojo areaPojo = getAreaPojoList().get(provinceIndex).get(cityIndex).get(k);

                        if (areaPojo != null
                                && !LbStrUtil.isBlank(areaPojo.getPickerCode())
                                && areaPojo.getPickerCode().equals(areaCode)) {
                            regionBuilder.append(" " + LbStrUtil.toValidStr(areaPojo.getPickerName()));

                            break;
                        }
                    }
                }
            }
        }

        return regionBuilder.toString();
    }

    /**
     * The existing list is cleared and refilled rather than replaced. A null argument leaves it
     * empty. Only the outer list is copied, and the nested lists remain the caller's objects.
     */
    public void setAreaPojoList(List<List<List<BL_PickerPojo>>> areaPojoList) {
        if (this.areaPojoList == null) {
            this.areaPojoList = new ArrayList<>();
        }

        this.areaPojoList.clear();

        if (areaPojoList != null) {
            this.areaPojoList.addAll(areaPojoList);
        }
    }

    public void setCityPojoList(List<List<BL_PickerPojo>> cityPojoList) {
        if (this.cityPojoList == null) {
            this.cityPojoList = new ArrayList<>();
        }

        this.cityPojoList.clear();

        if (cityPojoList != null) {
            this.cityPojoList.addAll(cityPojoList);
        }
    }

    public void setProvincePojoList(List<BL_PickerPojo> provincePojoList) {
        if (this.provincePojoList == null) {
            this.provincePojoList = new ArrayList<>();
        }

        this.provincePojoList.clear();

        if (provincePojoList != null) {
            this.provincePojoList.addAll(provincePojoList);
        }
    }

    /**
     * Accepts null, which getRegionChooseChooseTitle then returns as is.
     */
    public void setRegionChooseTitle(String regionChooseTitle) {
        this.regionChooseTitle = regionChooseTitle;
    }
}
