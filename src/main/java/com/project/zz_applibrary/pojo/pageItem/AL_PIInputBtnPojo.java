/*
 * Extends the text input item with a button beside the field: its title, whether it is shown,
 * whether it can be clicked, and a consumer to call on click. Value and display value are
 * inherited unchanged, so limit checks and formatting behave as they do for a plain input item.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_baselibrary.common.callback.BL_Consumer;

/**
 * 软键盘输入,右侧有按钮Item
 */
public class AL_PIInputBtnPojo<T> extends AL_PIInputPojo<T> {
    /**
     * 按钮标题
     */
    private String btnTitle = "";
    /**
     * 是否显示按钮
     */
    private boolean btnShow = true;
    /**
     * 是否显示按钮可点击状态
     */
    private boolean btnClickEnable = true;
    /**
     * 按钮的点击回调
     */
    private BL_Consumer<T> btnClickCallBack = null;

    public BL_Consumer<T> getBtnClickCallBack() {
        return btnClickCallBack;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    @Override
    public String getValue() {
        return super.getValue();
    }

    @Override
    public String getValueShow() {
        return super.getValueShow();
    }

    public boolean isBtnClickEnable() {
        return btnClickEnable;
    }

    public boolean isBtnShow() {
        return btnShow;
    }

    /**
     * Null by default. The consumer receives a value of the item's type parameter.
     */
    public void setBtnClickCallBack(BL_Consumer<T> btnClickCallBack) {
        this.btnClickCallBack = btnClickCallBack;
    }

    public void setBtnClickEnable(boolean btnClickEnable) {
        this.btnClickEnable = btnClickEnable;
    }

    public void setBtnShow(boolean btnShow) {
        this.btnShow = btnShow;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }
}
