/*
 * Describes a file or image page item with a business type, a maximum count that defaults to one,
 * and a list of file pojos. getValue returns the content string, while getDataValue builds a
 * comma-joined string of file locations from the list.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查阅Item
 */
public class AL_PIFilePojo<T> extends AL_PageItemPojo<T> {
    //图片类型(业务标识)
    private int busType = 0;
    //最大限制
    private int maxLimit = 1;
    //此处保存的是选择转换后的值
    private ArrayList<LaFilePojo> mDataList = new ArrayList<>();

    public int getBusType() {
        return busType;
    }

    public ArrayList<LaFilePojo> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

    /**
     * Skips null files and files tagged FILE_TAG_ADD. For each remaining file, the link URL wins
     * over the local path when both are valid, and files with neither are skipped. For example, a
     * file with only a local path followed by a file with both a path and a URL gives
     * "path1,url2".
     */
    public String getDataValue() {
        StringBuilder dataStr = new StringBuilder();
        if (mDataList != null && mDataList.size() > 0) {
            for (LaFilePojo temp : mDataList) {
                //编辑标记为1001的文件不参与取值
                if (temp == null || temp.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                    continue;
                }
                String value = "";
                if (BL_StringUtil.isValidString(temp.getFileLocalPath())) {
                    value = temp.getFileLocalPath();
                }
                if (BL_StringUtil.isValidString(temp.getFileLinkUrl())) {
                    value = temp.getFileLinkUrl();
                }
                if (BL_StringUtil.isValidString(value)) {
                    // A comma is added only after something has been written, so the result has no
                    // leading or trailing comma.
                    if (BL_StringUtil.isValidString(dataStr.toString())) {
                        dataStr.append(",");
                    }
                    dataStr.append(value);
                }
            }
        }
        return dataStr.toString();
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    @Override
    public String getValue() {
        return getContentStr();
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    public void setDataList(List<LaFilePojo> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }
}
