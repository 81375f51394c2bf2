/*
 * Table page item whose cells are text items, stored as a list of rows that are each a list of
 * cells. Min and max row counts may be given in either order because the valid bounds take the
 * smaller and larger of the two. A bound of 0 is skipped when the default row count is clamped.
 * The value is every row serialised by Gson as a JSON array of string arrays.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.google.gson.Gson;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
public class AL_PITableItemPojo<T> extends AL_PageItemPojo<T> {
    private int defaultRowLines = 0; // 默认显示多少行
    private int minRowLines = 0; // 最少行数
    private int maxRowLines = 0;
    private String defaultRowValues = ""; // 默认行数据
    // 表格控件数据
    private ArrayList<ArrayList<AL_PITxtPojo>> mDataList = new ArrayList<>();
    public ArrayList<ArrayList<AL_PITxtPojo>> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        return mDataList;
    }
    public int getDefaultRowLines() {
        return defaultRowLines;
    }
    public String getDefaultRowValues() {
        return defaultRowValues;
    }
    public int getMaxRowLines() {
        return maxRowLines;
    }
    public int getMinRowLines() {
        return minRowLines;
    }
    // Clamps the default into the normalised bounds, ignoring a bound of 0; e.g. min 5 and max 2
    // give bounds 2..5, so a default of 8 returns 5 and a default of 1 returns 2.
    public int getValidDefaultRowLines() {
        int minRowLines = getValidMinRowLines(), maxRowLines = getValidMaxRowLines();
        if (minRowLines != 0 && defaultRowLines < minRowLines) {
            return minRowLines;
        }
        else if (maxRowLines != 0 && defaultRowLines > maxRowLines) {
            return maxRowLines;
        }
        else {
            return defaultRowLines;
        }
    }
    // Larger of the two configured bounds, so a swapped min and max still form a range.
    public int getValidMaxRowLines() {
        return Math.max(getMinRowLines(), getMaxRowLines());
    }
    public int getValidMinRowLines() {
        return Math.min(getMinRowLines(), getMaxRowLines());
    }
    // 重写接口, 获取 Value
    @Override
    public String getValue() {
        // Every row is emitted, a null row becoming an empty array, and a null or empty data list
        // gives "[]".
        List<List<String>> datas = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                datas.add(getRowValueList(mDataList.get(i)));
            }
        }
        Gson gson = new Gson();
        return gson.toJson(datas);
    }
    private List<String> getRowValueList(List<AL_PITxtPojo> list) {
        List<String> rowValues = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Null cells become empty strings, so each cell keeps its position in the row
                // array.
                rowValues.add(list.get(i) == null ? "" : BL_StringUtil.toValidString(list.get(i).getValue()));
            }
        }
        return rowValues;
    }
    public void setDataList(ArrayList<ArrayList<AL_PITxtPojo>> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The outer list stays this object's own, but the row lists are shared with the caller;
        // passing null just empties the table.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }
    public void setDefaultRowLines(int defaultRowLines) {
        this.defaultRowLines = defaultRowLines;
    }
    public void setDefaultRowValues(String defaultRowValues) {
        this.defaultRowValues = defaultRowValues;
    }
    public void setMaxRowLines(int maxRowLines) {
        this.maxRowLines = maxRowLines;
    }
    public void setMinRowLines(int minRowLines) {
        this.minRowLines = minRowLines;
    }

}
