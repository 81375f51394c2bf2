/*
 * Describes an input item whose content is a list of table input entries. getValue keeps entry
 * positions, while getValueShow drops empty entries. The item owns the list, and its getter
 * recreates the list when null.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入列表
 */
public class AL_PIInputListPojo<T> extends AL_PIInputPojo<T> {
    private ArrayList<AL_TableInputPojo> mDataList = new ArrayList<>();

    public ArrayList<AL_TableInputPojo> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

    /**
     * A comma is written before every entry after the first, even when that entry is null or
     * blank, so empty entries stay as empty slots: values a, blank, c give "a,,c". Because this
     * overrides getValue, the inherited limitQualify checks this joined string.
     */
    @Override
    public String getValue() {
        StringBuilder dataStr = new StringBuilder();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (i != 0) {
                    dataStr.append(",");
                }
                if (mDataList.get(i) == null || !LbStrUtil.isNotBlank(mDataList.get(i).getValueStr())) {
                    continue;
                }
                dataStr.append(mDataList.get(i).getValueStr());
            }
        }
        return dataStr.toString();
    }

    @Override
    public String getValueShow() {
        // Unlike getValue, this drops blank and null entries entirely, so a, blank, c shows as
        // "a,c".
        StringBuilder dataStr = new StringBuilder();
        if (mDataList != null && mDataList.size() > 0) {
            for (AL_TableInputPojo temp : mDataList) {
                if (temp == null || !LbStrUtil.isNotBlank(temp.getValueStr())) {
                    continue;
                }
                if (LbStrUtil.isNotBlank(dataStr.toString())) {
                    dataStr.append(",");
                }
                dataStr.append(temp.getValueStr());
            }
        }
        return dataStr.toString();
    }

    public void setDataList(List<AL_TableInputPojo> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }
}
