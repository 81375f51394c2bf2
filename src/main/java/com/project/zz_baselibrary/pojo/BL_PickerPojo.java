/*
 * Item for a wheel picker: pickerCode identifies the choice, pickerName is its text, and
 * pickerPojo can carry any business object. The picker library reads the label through
 * IPickerViewData.getPickerViewText, which returns pickerName. Changing the name with
 * setPickerName therefore changes what the wheel shows.
 */
package com.project.zz_baselibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 基础库 - 选择器 设置的对象
 */
public class BL_PickerPojo implements IPickerViewData {

    //选择标识
    private String pickerCode = "";

    //实际内容
    private String pickerName = "";

    //业务数据
    private Object pickerPojo = new Object();

    //方法
    public BL_PickerPojo() {
    }

    /**
     * pickerPojo keeps its placeholder new Object() here, so getPickerPojo stays non-null until
     * setPickerPojo stores null.
     */
    public BL_PickerPojo(String pickerCode, String pickerName) {
        this.pickerCode = pickerCode;
        this.pickerName = pickerName;
    }

    public String getPickerCode() {
        return pickerCode;
    }

    public String getPickerName() {
        return pickerName;
    }

    public void setPickerCode(String pickerCode) {
        this.pickerCode = pickerCode;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }

    public Object getPickerPojo() {
        return pickerPojo;
    }

    public void setPickerPojo(Object pickerPojo) {
        this.pickerPojo = pickerPojo;
    }
    /*************************************************************
     *                      get   set  结束
     *************************************************************/


    /*****************************************************************
     *               IPickerViewData  接口实现  开始
     *******************************************************************/
    @Override
    public String getPickerViewText() {
        // Returns the name as stored, including null if one was set.
        return pickerName;
    }
    /*****************************************************************
     *               IPickerViewData  接口实现  结束
     *******************************************************************/

}
