/*
 * Describes an item made of several input items, each with its own content. getValue joins the
 * contents of non-null children that have a valid content string, using commas and skipping the
 * rest, so children "1", blank and "3" yield "1,3".
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多段输入
 */
public class AL_PIInputMulPojo<T> extends AL_PageItemPojo<T> {
    private ArrayList<AL_PIInputPojo<T>> mDataList = new ArrayList<>();

    /**
     * Never returns null, and edits to the returned list change the item's children.
     */
    public ArrayList<AL_PIInputPojo<T>> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

    @Override
    public String getValue() {
        StringBuilder contentStr = new StringBuilder();
        if (mDataList != null && mDataList.size() > 0) {
            for (AL_PIInputPojo<T> temp : mDataList) {
                if (temp == null || !BL_StringUtil.isValidString(temp.getContentStr())) {
                    continue;
                }
                if (BL_StringUtil.isValidString(contentStr.toString())) {
                    contentStr.append(",");
                }
                contentStr.append(temp.getContentStr());
            }
        }
        return contentStr.toString();
    }

    /**
     * Copies the given children into the owned list; passing null leaves the list empty.
     */
    public void setDataList(List<AL_PIInputPojo<T>> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }
}
