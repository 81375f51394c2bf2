/*
 * Settings for the main screen's title bar: whether the bar shows, the centre title, whether the
 * left image, right image and right title appear, and the right title text. A new object shows the
 * bar with an empty centre title and hides all three side items. The getters and setters only read
 * and write these values; this class does not apply them to any view.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * MainActivity主界面标题显示实体
 */
public class AL_MainTitleShowPojo implements Serializable {
    /**
     * 是否显示标题栏(默认显示)
     */
    private boolean showActionBar = true;

    /**
     * Title名称
     */
    private String centerTitle = "";

    /**
     * 是否展示左边图片
     */
    private boolean showLeftImg = false;

    /**
     * 是否展示右边图片
     */
    private boolean showRightImg = false;

    /**
     * 是否展示右边标题
     */
    private boolean showRightTitle = false;

    /**
     * 右边对应的标题
     */
    private String rightTitle = "";

    public String getCenterTitle() {
        return centerTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public boolean isShowActionBar() {
        return showActionBar;
    }

    public boolean isShowLeftImg() {
        return showLeftImg;
    }

    public boolean isShowRightImg() {
        return showRightImg;
    }

    /**
     * showRightTitle and rightTitle are separate, so setting the text alone does not turn the
     * right title on.
     */
    public boolean isShowRightTitle() {
        return showRightTitle;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setShowActionBar(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    public void setShowLeftImg(boolean showLeftImg) {
        this.showLeftImg = showLeftImg;
    }

    public void setShowRightImg(boolean showRightImg) {
        this.showRightImg = showRightImg;
    }

    public void setShowRightTitle(boolean showRightTitle) {
        this.showRightTitle = showRightTitle;
    }
}
