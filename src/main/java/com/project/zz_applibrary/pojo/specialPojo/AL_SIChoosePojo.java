/*
 * Binds a single- or multi-choice field to one property of an object and keeps the selection in
 * step with that property. The bound property holds comma-separated codes. `setDataList` loads the
 * options, and `initDataChoose` matches the stored codes against them to fill a map of chosen
 * entries, keyed by code. `getChooseCodes` and `getChooseNames` join that map back into strings
 * for saving or display. Options must be loaded before `setValue` or `initDataChoose` runs, or
 * nothing is matched.
 */
package com.project.zz_applibrary.pojo.specialPojo;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AL_SIChoosePojo<T> extends AL_SpecialItemPojo<T> {

    /**
     * 是否允许多选
     */
    private boolean isMulChoose = false;

    /**
     * 选中数据集合
     */
    private HashMap<String, AL_ChooseListPojo> mChooseMap = new HashMap<>();

    //所有的数据
    private ArrayList<AL_ChooseListPojo> mDataList = new ArrayList<>();

    public AL_SIChoosePojo(String originalStr) {
        super(originalStr);
        setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
    }

    /**
     * Joins the codes of the chosen entries with `splitStr`, or with "," when `splitStr` is not
     * valid. Entries with a blank key, a null value or a blank code are skipped. The order follows
     * HashMap iteration, not the order of the data list. An empty or null map gives "".
     */
    public String getChooseCodes(String splitStr) {
        if (mChooseMap == null || mChooseMap.size() <= 0) {
            return "";
        }
        if (!BL_StringUtil.isValidString(splitStr)) {
            splitStr = ",";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : mChooseMap.keySet()) {
            if (BL_StringUtil.isValidString(key)
                    && mChooseMap.get(key) != null && BL_StringUtil.isValidString(mChooseMap.get(key).getCode())) {
                sb.append(mChooseMap.get(key).getCode() + splitStr);
            }
        }
        // Removes the trailing separator. For codes A and B the builder holds "A,B," and the
        // result is "A,B".
        if (sb.toString().endsWith(splitStr)) {
            return sb.substring(0, sb.lastIndexOf(splitStr));
        }
        return sb.toString();
    }

    public HashMap<String, AL_ChooseListPojo> getChooseMap() {
        if (mChooseMap == null) {
            mChooseMap = new HashMap<>();
        }
        return mChooseMap;
    }

    /**
     * Works the same way as `getChooseCodes`, but joins each entry's value, which serves as the
     * display name, instead of its code.
     */
    public String getChooseNames(String splitStr) {
        if (mChooseMap == null || mChooseMap.size() <= 0) {
            return "";
        }
        if (!BL_StringUtil.isValidString(splitStr)) {
            splitStr = ",";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : mChooseMap.keySet()) {
            if (BL_StringUtil.isValidString(key)
                    && mChooseMap.get(key) != null && BL_StringUtil.isValidString(mChooseMap.get(key).getValue())) {
                sb.append(mChooseMap.get(key).getValue() + splitStr);
            }
        }
        if (sb.toString().endsWith(splitStr)) {
            return sb.substring(0, sb.lastIndexOf(splitStr));
        }
        return sb.toString();
    }

    public ArrayList<AL_ChooseListPojo> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

    public boolean isMulChoose() {
        return isMulChoose;
    }

    /**
     * Returns the raw comma-separated codes read from the bound property. It gives "" when no
     * object is bound or the property name is blank.
     */
    @Override
    public String getValue() {
        if (getBindPojo() == null) {
            return "";
        }
        if (LbStrUtil.isBlank(getBindProperty())) {
            return "";
        }
        return LaReflexUtil.getPropertyStr(getBindPojo(), getBindProperty());
    }

    @Override
    public String getValueShow() {
        // Shows the chosen names. If none resolve to a valid string, the hint is shown instead.
        String nameStr = getChooseNames(",");
        if (BL_StringUtil.isValidString(nameStr)) {
            return nameStr;
        }
        return getHintStr();
    }

    /**
     * 初始化选中数据，依据getValue()初始化
     * 如果之前选有数据，则清空选中数据
     */
    public AL_SIChoosePojo<T> initDataChoose() {
        // The old selection is dropped first, so codes that are no longer in the value do not stay
        // chosen.
        getChooseMap().clear();
        List<String> valueList = new ArrayList<>();
        if (BL_StringUtil.isValidString(getValue())) {
            // Splits the stored value on commas. For example, "01,03" gives the candidates "01"
            // and "03".
            String[] codes = getValue().split(",");
            for (String code : codes) {
                valueList.add(BL_StringUtil.toValidString(code));
            }
        }
        if (valueList.size() > 0) {
            // Only options whose code appears among the candidates are chosen. Because the map is
            // keyed by code, a later option with the same code replaces an earlier one.
            // `isMulChoose` is not checked here, so several matches are all kept.
            for (AL_ChooseListPojo pojo : mDataList
            ) {
                if (pojo != null
                        && BL_StringUtil.isValidString(pojo.getCode())
                        && valueList.contains(pojo.getCode())) {
                    getChooseMap().put(pojo.getCode(), pojo);
                }
            }
        }
        return this;
    }

    /**
     * Copies the given entries into this pojo's own map. Passing null just clears the current
     * selection.
     */
    public void setChooseMap(Map<String, AL_ChooseListPojo> chooseMap) {
        if (mChooseMap == null) {
            mChooseMap = new HashMap<>();
        }
        mChooseMap.clear();
        if (chooseMap != null) {
            mChooseMap.putAll(chooseMap);
        }
    }

    /**
     * Replaces the option list with a copy of the given entries. Passing null leaves the list
     * empty.
     */
    public void setDataList(List<AL_ChooseListPojo> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<AL_ChooseListPojo>();
        }
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    public void setMulChoose(boolean mulChoose) {
        isMulChoose = mulChoose;
    }

    @Override
    public void setValue(String value) {
        if (getBindPojo() != null && BL_StringUtil.isValidString(getBindProperty())) {
            LaReflexUtil.setProperty(getBindPojo(), getBindProperty(), value);
        }
        // After the new codes are written to the bound object, the selection is rebuilt from them
        // against the current data list.
        initDataChoose();
    }
}
