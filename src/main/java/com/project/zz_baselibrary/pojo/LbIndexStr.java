/*
 * A read-only pair of an index and a text. When used as picker data, only the text is shown.
 */
package com.project.zz_baselibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 索引 + 文本 对象(选择器显示文本)
 */
public class LbIndexStr implements IPickerViewData {

    //索引
    private int index = -1;

    //文本
    private String value = "";

    /**
     * The -1 and "" field defaults are always replaced here, and a null value is stored as is.
     */
    public LbIndexStr(int index, String value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(value);
    }
}
