/*
 * Configuration for one tab: title text, an optional custom title colour and size, a side icon, a
 * bottom line drawable and a count badge. Every setter returns this, so a tab can be built in one
 * chain such as new LbTabItemPojo("Tasks").setIconInfo(true, id).setTargetInfo(true, 3). The
 * combined setters set a flag and its value together. getTitleShow builds the shown label from the
 * title and the badge count, and descTargetCount lowers that count by one. The colour and size
 * fields keep their defaults, bl_tc_red and 14, until changed, whatever titleTxtDefine holds.
 */
package com.project.zz_baselibrary.pojo;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 基础库   tab item 填充的对象
 */
public class LbTabItemPojo implements Serializable {

    //tab 标题
    private String titleTxt = "";

    //tab 标题文本是否需要单独设置样式
    private boolean titleTxtDefine = false;

    //tab 标题文本单独设置的颜色
    private int titleTxtColorResIdDefine = R.color.bl_tc_red;

    //tab 标题文本单独设置的文本大小
    private float titleTxtSizeSpDefine = 14;


    //tab 标题旁边是否需要加 icon
    private boolean iconShow = false;

    //tab 标题旁边icon资源id
    private int iconResId = R.drawable.bl_image_none;

    //tab 底部的 线是否需要显示
    private boolean lineShow = true;

    //tab 底部的 线资源id
    private int lineResId = R.drawable.bl_checked_translate_blue;

    //tab 是否需要显示小圆点标记
    private boolean targetShow = false;

    //tab 数字 - 红色小点标记内容
    private int targetCount = -1;

    //方法
    public LbTabItemPojo(String titleTxt) {
        this.titleTxt = titleTxt;
    }

    public LbTabItemPojo(int titleResId) {
        // The resource string is read once here and stored as text, so a later change of locale
        // does not update this title.
        this.titleTxt = LbStrUtil.getResStr(titleResId);
    }


    /*****************************************************************
     *               get set  链式调用 开始
     *******************************************************************/
    public LbTabItemPojo setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
        return this;
    }

    public LbTabItemPojo setTitleTxtDefine(boolean titleTxtDefine) {
        this.titleTxtDefine = titleTxtDefine;
        return this;
    }

    /**
     * Leaves titleTxtSizeSpDefine at its current value.
     */
    public LbTabItemPojo setTitleTxtDefineInfo(boolean titleTxtDefine, int titleTxtColorResIdDefine) {
        this.titleTxtDefine = titleTxtDefine;
        this.titleTxtColorResIdDefine = titleTxtColorResIdDefine;
        return this;
    }

    public LbTabItemPojo setTitleTxtDefineInfo(boolean titleTxtDefine, int titleTxtColorResIdDefine, int titleTxtSizeSp) {
        this.titleTxtDefine = titleTxtDefine;
        this.titleTxtColorResIdDefine = titleTxtColorResIdDefine;
        // The int size widens to the float field, e.g. 16 becomes 16.0f.
        this.titleTxtSizeSpDefine = titleTxtSizeSp;
        return this;
    }

    public LbTabItemPojo setTitleTxtColorResIdDefine(int titleTxtColorResIdDefine) {
        this.titleTxtColorResIdDefine = titleTxtColorResIdDefine;
        return this;
    }

    public LbTabItemPojo setTitleTxtSizeSpDefine(float titleTxtSizeSpDefine) {
        this.titleTxtSizeSpDefine = titleTxtSizeSpDefine;
        return this;
    }

    public LbTabItemPojo setIconShow(boolean iconShow) {
        this.iconShow = iconShow;
        return this;
    }

    public LbTabItemPojo setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public LbTabItemPojo setIconInfo(boolean iconShow, int iconResId) {
        this.iconShow = iconShow;
        this.iconResId = iconResId;
        return this;
    }

    public LbTabItemPojo setLineShow(boolean lineShow) {
        this.lineShow = lineShow;
        return this;
    }

    public LbTabItemPojo setLineResId(int lineResId) {
        this.lineResId = lineResId;
        return this;
    }

    public LbTabItemPojo setLineInfo(boolean lineShow, int lineResId) {
        this.lineShow = lineShow;
        this.lineResId = lineResId;
        return this;
    }

    public LbTabItemPojo setTargetShow(boolean targetShow) {
        this.targetShow = targetShow;
        return this;
    }

    public LbTabItemPojo setTargetCount(int targetCount) {
        this.targetCount = targetCount;
        return this;
    }

    /**
     * Sets the badge flag and count together. Both are needed for getTitleShow to add a count,
     * since a positive count with the flag off shows nothing.
     */
    public LbTabItemPojo setTargetInfo(boolean targetShow, int targetCount) {
        this.targetShow = targetShow;
        this.targetCount = targetCount;
        return this;
    }


    /*****************************************************************
     *               get set  链式调用 结束
     *******************************************************************/

    public int getIconResId() {
        return iconResId;
    }

    public int getLineResId() {
        return lineResId;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public String getTitleTxt() {
        return titleTxt;
    }

    /**
     * 获取展示的文本
     */
    public String getTitleShow() {
        String target = "";
        // The badge is added only when the flag is on and the count is positive, so a count of 0
        // or the default -1 adds nothing. Example: title "Tasks", flag on, count 3 gives
        // "Tasks(3)".
        if (isTargetShow() && getTargetCount() > 0) {
            target = String.format("(%s)", getTargetCount() + "");
        }
        // A blank title falls back to the bl_unknown string resource, so the label never consists
        // of the badge alone.
        String txt = String.format("%s%s", LbStrUtil.isNotBlank(getTitleTxt()) ? getTitleTxt() : LbStrUtil.getResStr(R.string.bl_unknown), target);
        return txt;
    }

    /**
     * 角标 数量 -1
     */
    public LbTabItemPojo descTargetCount() {
        // There is no lower bound: from 0 it goes to -1, and from -1 to -2. getTitleShow hides any
        // count below 1.
        setTargetCount(getTargetCount() - 1);
        return this;
    }
    /*************************************************************
     *                      get   set  结束
     *************************************************************/

    /**
     * tab 标题文本是否需要单独设置样式
     */
    public boolean isTitleTxtDefine() {
        // Only stores the flag; the colour and size fields keep their values whether it is true or
        // false.
        return titleTxtDefine;
    }

    /**
     * tab 标题文本单独设置的颜色
     */
    public int getTitleTxtColorResIdDefine() {
        return titleTxtColorResIdDefine;
    }

    /**
     * tab 标题文本单独设置的文本大小
     */
    public float getTitleTxtSizeSpDefine() {
        return titleTxtSizeSpDefine;
    }

    /**
     * tab 标题旁边是否需要加 icon
     */
    public boolean isIconShow() {
        return iconShow;
    }

    /**
     * tab 底部的 线是否需要显示
     */
    public boolean isLineShow() {
        return lineShow;
    }

    /**
     * tab 是否需要显示小圆点标记
     */
    public boolean isTargetShow() {
        // Must be true together with a count above 0 for getTitleShow to append the count.
        return targetShow;
    }

}
