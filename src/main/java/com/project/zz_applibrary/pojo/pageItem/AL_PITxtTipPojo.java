/*
 * Text page item extended with a tip string and a check value plus a flag for showing the check;
 * its value stays the inherited content string.
 */
package com.project.zz_applibrary.pojo.pageItem;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AL_PITxtTipPojo<T> extends AL_PITxtPojo<T> {
    private boolean checkShow = false;
    private String checkValue = "";
    private String tip = "";

    public String getCheckValue() {
        return checkValue;
    }
    public String getTip() {
        return tip;
    }
    // 重写接口, 获取 Value
    @Override
    public String getValue( ) {
        // Gives the same result as the parent text item's getValue.
        return getContentStr();
    }
    public boolean isCheckShow() {
        return checkShow;
    }

    public void setCheckShow(boolean checkShow) {
        this.checkShow = checkShow;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
