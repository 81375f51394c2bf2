/*
 * Describes a selection page item: dictionary lookup keys, layout and behaviour flags, a choose
 * type from the four CHOOSE_TYPE constants, a data list, and the chosen entries in a map keyed by
 * string. The chosen map drives the item's value: getValue joins the codes of the chosen entries
 * with commas, while getChooseNames joins their display values. The item owns both the list and
 * the map; their getters recreate them when null, and their setters copy entries in rather than
 * swapping the reference.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择Item
 */
public class AL_PIChoosePojo<T> extends AL_PageItemPojo<T> {
    /**
     * 字典类型
     */
    private String bindDictDataType;
    /**
     * 字典等级
     */
    private String bindDictDataLevel;
    /**
     * 字典父级id
     */
    private String bindDictDataParentId;
    /**
     * 设备种类
     */
    private String bindDictDataDeviceSpecies;
    /**
     * 非空选项change事件
     */
    private boolean notNullChange = false;
    /**
     * 是否多选
     */
    private boolean isMultipleChoose = false;
    /**
     * 使用值的名称
     */
    private boolean useValueName = false;
    /**
     * 是否垂直布局,gridLayout
     */
    private boolean isVertical = true;
    /**
     * 是否可以选择标识
     */
    private boolean isFilter = false;
    /**
     * 字段显示选择方式布局(根据字段的数据量展示不同的数据)
     */
    public static final int CHOOSE_TYPE_LAYOUT = 1;
    /**
     * 字段显示选择方式列表对话框(根据字段的数据量展示不同的数据)
     */
    public static final int CHOOSE_TYPE_LIST = 2;
    /**
     * 字段显示选择方式列表单(多选/单选)选框对话框(根据字段的数据量展示不同的数据)
     */
    public static final int CHOOSE_TYPE_CHECK = 3;
    /**
     * 字段显示选择方式列表按钮对话框(根据字段的数据量展示不同的数据)
     */
    public static final int CHOOSE_TYPE_BUTTON = 4;
    /**
     * 选择的方式
     */
    private int chooseType = CHOOSE_TYPE_LAYOUT;
    /**
     * 数据均按照Choose进行管理
     */
    private HashMap<String, AL_ChooseListPojo> mChooseMap = new HashMap<>();
    /**
     * 数据列表
     */
    private ArrayList<AL_ChooseListPojo> mDataList = new ArrayList<>();
    /**
     * 布局行数(仅对GridLayout有用)
     */
    private int spanCount = 3;

    public String getBindDictDataDeviceSpecies() {
        return bindDictDataDeviceSpecies;
    }

    public String getBindDictDataLevel() {
        return bindDictDataLevel;
    }

    public String getBindDictDataParentId() {
        return bindDictDataParentId;
    }

    public String getBindDictDataType() {
        return bindDictDataType;
    }

    /**
     * 获取选择的字段的编号
     */
    public String getChooseCodes(String separator) {
        // Returns "" when nothing is chosen. Otherwise each entry with a valid key, a non-null
        // pojo and a valid code adds its code plus the separator, and the single trailing
        // separator is then cut off. For codes A and B with separator ";", the builder holds
        // "A;B;" and the result is "A;B". The order follows HashMap iteration, not the order in
        // which entries were chosen.
        if (mChooseMap != null && mChooseMap.size() > 0) {
            // A separator rejected by BL_StringUtil.isValidString falls back to a comma.
            if (!BL_StringUtil.isValidString(separator)) {
                separator = ",";
            }
            StringBuilder resultStr = new StringBuilder();
            for (String key : mChooseMap.keySet()) {
                if (BL_StringUtil.isValidString(key) && mChooseMap.get(key) != null && BL_StringUtil.isValidString(mChooseMap.get(key).getCode())) {
                    resultStr.append(mChooseMap.get(key).getCode()).append(separator);
                }
            }
            // If no entry qualified, the builder is empty, so the else branch returns the empty
            // string.
            if (resultStr.toString().endsWith(separator)) {
                return resultStr.substring(0, resultStr.lastIndexOf(separator));
            } else {
                return resultStr.toString();
            }
        } else {
            return "";
        }
    }

    /**
     * Recreates the map if it is null, so callers always get a non-null map that they can edit in
     * place to change the selection.
     */
    public HashMap<String, AL_ChooseListPojo> getChooseMap() {
        if (mChooseMap == null) {
            mChooseMap = new HashMap<>();
        }
        return mChooseMap;
    }

    /**
     * 获取选择的字段的值
     */
    public String getChooseNames(String separator) {
        // Uses the same filtering, separator fallback and trailing-separator trim as
        // getChooseCodes, but joins each chosen entry's getValue instead of its code. The order
        // again follows HashMap iteration.
        if (mChooseMap != null && mChooseMap.size() > 0) {
            if (!BL_StringUtil.isValidString(separator)) {
                separator = ",";
            }
            StringBuilder resultStr = new StringBuilder();
            for (String key : mChooseMap.keySet()) {
                if (BL_StringUtil.isValidString(key) && mChooseMap.get(key) != null && BL_StringUtil.isValidString(mChooseMap.get(key).getValue())) {
                    resultStr.append(mChooseMap.get(key).getValue()).append(separator);
                }
            }
            if (resultStr.toString().endsWith(separator)) {
                return resultStr.substring(0, resultStr.lastIndexOf(separator));
            } else {
                return resultStr.toString();
            }
        } else {
            return "";
        }
    }

    public int getChooseType() {
        return chooseType;
    }

    /**
     * Like getChooseMap, this never returns null and hands out the live list.
     */
    public ArrayList<AL_ChooseListPojo> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * The item's value is the comma-joined codes of the chosen entries. It changes whenever the
     * chosen map changes and is "" when nothing is chosen.
     */
    @Override
    public String getValue() {
        return getChooseCodes(",");
    }

    public boolean isFilter() {
        return isFilter;
    }

    public boolean isMultipleChoose() {
        return isMultipleChoose;
    }

    public boolean isNotNullChange() {
        return notNullChange;
    }

    public boolean isUseValueName() {
        return useValueName;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setBindDictDataDeviceSpecies(String bindDictDataDeviceSpecies) {
        this.bindDictDataDeviceSpecies = bindDictDataDeviceSpecies;
    }

    public void setBindDictDataLevel(String bindDictDataLevel) {
        this.bindDictDataLevel = bindDictDataLevel;
    }

    public void setBindDictDataParentId(String bindDictDataParentId) {
        this.bindDictDataParentId = bindDictDataParentId;
    }

    public void setBindDictDataType(String bindDictDataType) {
        this.bindDictDataType = bindDictDataType;
    }

    /**
     * Copies the given entries into the existing map, and a null argument just clears the
     * selection. Any Map is accepted, but the stored map is always a HashMap.
     */
    public void setChooseMap(Map<String, AL_ChooseListPojo> chooseMap) {
        if (mChooseMap == null) {
            mChooseMap = new HashMap<>();
        }
        // Without this guard, the map's own entries would be cleared before putAll could copy
        // them.
        if (chooseMap == mChooseMap) {
            return;
        }
        mChooseMap.clear();
        if (chooseMap != null) {
            mChooseMap.putAll(chooseMap);
        }
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    /**
     * Copies into the existing list, with the same self-reference guard and the same null-clears
     * behaviour as setChooseMap.
     */
    public void setDataList(List<AL_ChooseListPojo> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        if (dataList == mDataList) {
            return;
        }
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public void setMultipleChoose(boolean multipleChoose) {
        isMultipleChoose = multipleChoose;
    }

    public void setNotNullChange(boolean notNullChange) {
        this.notNullChange = notNullChange;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setUseValueName(boolean useValueName) {
        this.useValueName = useValueName;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }
}
