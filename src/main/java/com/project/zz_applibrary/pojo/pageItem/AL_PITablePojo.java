/*
 * Input-table page item holding a grid of table input cells, row-count limits, ems and lines
 * sizes, a uniqueness flag and a table type that can be toggled between row and column input. Row
 * 0 of the grid is kept apart from the data: the value, the value list and the group count with
 * its flag set all skip it. getValue serialises the remaining rows with Gson as arrays of each
 * cell's value string.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.google.gson.Gson;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.util.LaPIUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
public class AL_PITablePojo<T> extends AL_PIInputPojo<T> {
    private int tableType = LaPIUtil.TABLE_TYPE_INPUT_ROW;
    private int defaultRowLines = 0; // 默认显示多少行
    private int minRowLines = 0; // 最少行数
    private int maxRowLines = 0;
    private String defaultRowValues = ""; // 默认行数据
    private int ems = 1;
    private int lines = 1;
    private boolean isTableUnique = false;
    // 表格控件数据
    private ArrayList<ArrayList<AL_TableInputPojo>> mDataList = new ArrayList<>();
    public ArrayList<ArrayList<AL_TableInputPojo>> getDataList() {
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
    public int getEms() {
        return ems;
    }
    // 参数为 true 时不计第一行
    public int getGroupCount(boolean isExcludeFirst) {
        // The empty check means a table with one row and isExcludeFirst true returns 0, and an
        // empty table never returns -1.
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        }
        return isExcludeFirst ? mDataList.size() - 1 : mDataList.size();
    }
    public int getItemCount() {
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        }
        // Cell count is read from row 0 only, so rows of other lengths are not reflected.
        return mDataList.get(0).size();
    }
    public int getLines() {
        return lines;
    }
    public int getMaxRowLines() {
        return maxRowLines;
    }
    public int getMinRowLines() {
        return minRowLines;
    }
    public int getTableType() {
        return tableType;
    }
    // Same clamping as the text table; e.g. min 3 and max 0 give bounds 0..3, so a default of 7
    // returns 3, while no minimum is enforced because the lower bound is 0.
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
    // Larger of the two configured bounds, so the order of min and max does not matter.
    public int getValidMaxRowLines() {
        return Math.max(getMinRowLines(), getMaxRowLines());
    }
    public int getValidMinRowLines() {
        return Math.min(getMinRowLines(), getMaxRowLines());
    }
    // 重写接口, 获取 Value, 跳过第一行
    @Override
    public String getValue() {
        List<List<String>> datas = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i=0; i<mDataList.size(); i++) {
                // Null cells are dropped rather than padded, so a row's array can be shorter than
                // the column count, unlike the text table which writes empty strings.
                if (i != 0) {
                    List<String> itemList = new ArrayList<>();
                    List<AL_TableInputPojo> list = mDataList.get(i);
                    if (list != null && list.size() > 0) {
                        for (int j=0; j<list.size(); j++) {
                            AL_TableInputPojo pojo = list.get(j);
                            if (pojo != null) {
                                itemList.add(pojo.getValueStr());
                            }
                        }
                    }
                    // A null or empty row still adds an empty array, so the output keeps one entry
                    // per data row.
                    datas.add(itemList);
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(datas);
    }
    // 获取除第一行外的非空行
    public ArrayList<ArrayList<AL_TableInputPojo>> getValueList() {
        ArrayList<ArrayList<AL_TableInputPojo>> result = new ArrayList<>();
        if (mDataList != null && !mDataList.isEmpty()) {
            for (int i=0; i<mDataList.size(); i++) {
                // Unlike getValue, null rows are left out here, so positions in this list may not
                // match getValue's arrays.
                if (i != 0 && mDataList.get(i) != null) {
                    // Rows are added as the same list objects, so editing them changes this item's
                    // data.
                    result.add(mDataList.get(i));
                }
            }
        }
        return result;
    }
    public boolean isTableUnique() {
        return isTableUnique;
    }
    // 在 2500 与 2501 两种表格类型之间切换
    public AL_PITablePojo<T> ranksChange() {
        if (tableType == LaPIUtil.TABLE_TYPE_INPUT_ROW) {
            this.tableType = LaPIUtil.TABLE_TYPE_INPUT_COLUMN;
        }
        else if (tableType == LaPIUtil.TABLE_TYPE_INPUT_COLUMN) {
            this.tableType = LaPIUtil.TABLE_TYPE_INPUT_ROW;
        }
        return this;
    }
    public void setDataList(ArrayList<ArrayList<AL_TableInputPojo>> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The outer list stays this object's own while the row lists are shared with the caller;
        // null empties the grid.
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
    public void setEms(int ems) {
        this.ems = ems;
    }
    public void setLines(int lines) {
        this.lines = lines;
    }
    public void setMaxRowLines(int maxRowLines) {
        this.maxRowLines = maxRowLines;
    }
    public void setMinRowLines(int minRowLines) {
        this.minRowLines = minRowLines;
    }
    public void setTableType(int tableType) {
        this.tableType = tableType;
    }
    public void setTableUnique(boolean tableUnique) {
        isTableUnique = tableUnique;
    }
}
