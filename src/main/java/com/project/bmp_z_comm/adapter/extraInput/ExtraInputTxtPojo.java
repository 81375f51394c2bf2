/*
 * Text-choice settings for an extra-input row: single or multiple selection, and whether values
 * come from dictionary data of a bound type.
 */
package com.project.bmp_z_comm.adapter.extraInput;

public class ExtraInputTxtPojo extends ExtraInputPojo {

    private boolean isSingle = true; // 是否单选
    private boolean isDictData = false; // 是否是字典数据，需要跳转字典页面
    private String bindDictType = ""; // 绑定的字典类型

    public ExtraInputTxtPojo() {
    }


    public String getBindDictType() {
        return bindDictType;
    }

    public boolean isDictData() {
        return isDictData;
    }

    public boolean isSingle() {
        return isSingle;
    }

    /**
     * Sets the flag and the type together; there is no other setter for bindDictType.
     */
    public void setDictData(boolean dictData, String bindDictType) {
        isDictData = dictData;
        this.bindDictType = bindDictType;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }
}
