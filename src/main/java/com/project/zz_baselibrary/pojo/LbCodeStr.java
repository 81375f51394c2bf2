/*
 * A serializable pair of a code and its display text. When used as picker data, only the text is
 * shown.
 */
package com.project.zz_baselibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 编码 + 文本 对象(选择器可直接使用)
 */
public class LbCodeStr implements Serializable, IPickerViewData {

    //编码
    private String code = "";

    //文本
    private String value = "";

    public LbCodeStr() {
    }

    /**
     * Arguments are stored as given, so null here replaces the "" defaults.
     */
    public LbCodeStr(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getPickerViewText() {
        // Shows only the value text, never the code, after passing it through
        // LbStrUtil.toValidStr.
        return LbStrUtil.toValidStr(value);
    }
}
