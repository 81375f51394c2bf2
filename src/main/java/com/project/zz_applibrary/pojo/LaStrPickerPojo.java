/*
 * A picker item wrapping one string fixed at construction, with the string passed through
 * LbStrUtil.toValidStr as its label.
 */
package com.project.zz_applibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 选择器中的单个字符串项
 */
public class LaStrPickerPojo implements Serializable, IPickerViewData {
    private String str;

    public LaStrPickerPojo(String str) {
        this.str = str;
    }

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(str);
    }
}
