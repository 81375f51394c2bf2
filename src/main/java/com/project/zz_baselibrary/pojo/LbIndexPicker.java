/*
 * Wraps a picker item of type T together with an int index, so one object can carry both position
 * and data. It is itself an IPickerViewData and takes its label from the wrapped item, so wrappers
 * can be listed in the same picker as plain items.
 */
package com.project.zz_baselibrary.pojo;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 选择器 索引对应 业务数据对象
 */
public class LbIndexPicker<T extends IPickerViewData> implements IPickerViewData {

    //索引  默认 -1
    private int index = -1;

    //业务数据对象
    private T pojo;

    //方法
    public LbIndexPicker() {
    }

    public LbIndexPicker(int index, T pojo) {
        this.index = index;
        this.pojo = pojo;
    }

    /*****************************************************************
     *               get set 开始
     *******************************************************************/
    public int getIndex() {
        // Is -1 for an object built with the no-argument constructor until setIndex is called.
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public T getPojo() {
        return pojo;
    }

    public void setPojo(T pojo) {
        this.pojo = pojo;
    }
    /*****************************************************************
     *               get set 结束
     *******************************************************************/

    /*****************************************************************
     *               IPickerViewData 接口 开始
     *******************************************************************/
    @Override
    public String getPickerViewText() {
        // A missing pojo gives an empty label. Otherwise the wrapped item's text is passed through
        // BL_StringUtil.toValidString before it is returned.
        return pojo == null ? "" : BL_StringUtil.toValidString(pojo.getPickerViewText());
    }
    /*****************************************************************
     *               IPickerViewData 接口 结束
     *******************************************************************/
}
