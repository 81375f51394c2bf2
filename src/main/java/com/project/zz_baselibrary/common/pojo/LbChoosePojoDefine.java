/*
 * Adds a color and a background resource to the choice item for each of four display states,
 * formed by whether the item is editable and whether it is chosen. Callers set these pairs one at
 * a time or through the set…Info helpers. They then ask getShowColorResId and getShowBgResId for
 * the resource to apply. Both methods pick the state the same way, so a color and background
 * fetched together always describe the same state.
 */
package com.project.zz_baselibrary.common.pojo;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.project.zz_baselibrary.R;

/**
 * 类{@link LbChoosePojo}的扩展实现，来定义相关效果<br/>
 * 所以类实现{@link com.project.zz_baselibrary.common.itfc.IChooseData}时，向下继承{@link LbChoosePojoDefine}后，
 * 不必要去实现{@link com.project.zz_baselibrary.common.itfc.IChooseData}了
 */
public class LbChoosePojoDefine<T> extends LbChoosePojo<T> {

    /**
     * 默认每个都有的字段配置
     * (内部的boolean标识是否可用，相关颜色由`Define`实现类自行定义)
     */
    @ColorRes
    private int editYesSelectNotColor = R.color.bl_tc_gray_dark;
    @DrawableRes
    private int editYesSelectNotBg = R.drawable.bl_radius_white_graylight;
    @ColorRes
    private int editYesSelectYesColor = R.color.bl_tc_white;
    @DrawableRes
    private int editYesSelectYesBg = R.drawable.bl_radius_blue;
    /**
     * The not-editable defaults are copied from the editable fields above at construction, since
     * field initializers run in declaration order. Later setter calls on the editable fields do
     * not change them.
     */
    @ColorRes
    private int editNotSelectNotColor = editYesSelectNotColor;
    @DrawableRes
    private int editNotSelectNotBg = editYesSelectNotBg;
    @ColorRes
    private int editNotSelectYesColor = editYesSelectYesColor;
    /**
     * By default only this background differs from its editable counterpart. A chosen item that
     * cannot be edited therefore keeps the chosen text color but sits on a different background.
     */
    @DrawableRes
    private int editNotSelectYesBg = R.drawable.bl_radius_gray;

    public LbChoosePojoDefine() {
    }

    public LbChoosePojoDefine(String code, String value, boolean choose) {
        super(code, value, choose);
    }

    public LbChoosePojoDefine(String code, String value) {
        super(code, value);
    }

    public LbChoosePojoDefine(String code, String value, T pojo) {
        super(code, value, pojo);
    }

    public LbChoosePojoDefine(String code, String value, T pojo, boolean choose) {
        super(code, value, pojo, choose);
    }

    @ColorRes
    public int getEditYesSelectNotColor() {
        return editYesSelectNotColor;
    }

    /**
     * Setters only change the stored resource id, and the getShow… methods read it on every call,
     * so a new value applies from the next such call.
     */
    public void setEditYesSelectNotColor(@ColorRes int editYesSelectNotColor) {
        this.editYesSelectNotColor = editYesSelectNotColor;
    }

    @ColorRes
    public int getEditYesSelectYesColor() {
        return editYesSelectYesColor;
    }

    public void setEditYesSelectYesColor(@ColorRes int editYesSelectYesColor) {
        this.editYesSelectYesColor = editYesSelectYesColor;
    }

    @ColorRes
    public int getEditNotSelectNotColor() {
        return editNotSelectNotColor;
    }

    public void setEditNotSelectNotColor(@ColorRes int editNotSelectNotColor) {
        this.editNotSelectNotColor = editNotSelectNotColor;
    }

    @DrawableRes
    public int getEditYesSelectNotBg() {
        return editYesSelectNotBg;
    }

    public void setEditYesSelectNotBg(@DrawableRes int editYesSelectNotBg) {
        this.editYesSelectNotBg = editYesSelectNotBg;
    }

    @DrawableRes
    public int getEditYesSelectYesBg() {
        return editYesSelectYesBg;
    }

    public void setEditYesSelectYesBg(@DrawableRes int editYesSelectYesBg) {
        this.editYesSelectYesBg = editYesSelectYesBg;
    }

    @DrawableRes
    public int getEditNotSelectNotBg() {
        return editNotSelectNotBg;
    }

    public void setEditNotSelectNotBg(@DrawableRes int editNotSelectNotBg) {
        this.editNotSelectNotBg = editNotSelectNotBg;
    }

    @ColorRes
    public int getEditNotSelectYesColor() {
        return editNotSelectYesColor;
    }

    public void setEditNotSelectYesColor(@ColorRes int editNotSelectYesColor) {
        this.editNotSelectYesColor = editNotSelectYesColor;
    }

    @DrawableRes
    public int getEditNotSelectYesBg() {
        return editNotSelectYesBg;
    }

    public void setEditNotSelectYesBg(@DrawableRes int editNotSelectYesBg) {
        this.editNotSelectYesBg = editNotSelectYesBg;
    }

    /**
     * 批量设置以上关键数据
     */
    public void setEditYesSelectNotInfo(@ColorRes int editYesSelectNotColor, @DrawableRes int editYesSelectNotBg) {
        // Each helper just calls the two matching setters, so an override of those setters also
        // applies here.
        this.setEditYesSelectNotColor(editYesSelectNotColor);
        this.setEditYesSelectNotBg(editYesSelectNotBg);
    }

    public void setEditYesSelectYesInfo(@ColorRes int editYesSelectYesColor, @DrawableRes int editYesSelectYesBg) {
        this.setEditYesSelectYesColor(editYesSelectYesColor);
        this.setEditYesSelectYesBg(editYesSelectYesBg);
    }

    public void setEditNotSelectNotInfo(@ColorRes int editNotSelectNotColor, @DrawableRes int editNotSelectNotBg) {
        this.setEditNotSelectNotColor(editNotSelectNotColor);
        this.setEditNotSelectNotBg(editNotSelectNotBg);
    }

    public void setEditNotSelectYesInfo(@ColorRes int editNotSelectYesColor, @DrawableRes int editNotSelectYesBg) {
        this.setEditNotSelectYesColor(editNotSelectYesColor);
        this.setEditNotSelectYesBg(editNotSelectYesBg);
    }

    /**
     * 批量获取
     */
    @DrawableRes
    public int getShowBgResId(boolean yesEnable) {
        // An item counts as editable only when both the caller's flag and this item's own enabled
        // flag are true. For example, yesEnable true, enabled false and chosen true returns
        // editNotSelectYesBg.
        boolean isEdit = yesEnable && isEnabled();
        boolean yesSelect = isChoose();
        return isEdit ? (yesSelect ? editYesSelectYesBg : editYesSelectNotBg) :
                (yesSelect ? editNotSelectYesBg : editNotSelectNotBg);
    }

    @ColorRes
    public int getShowColorResId(boolean yesEnable) {
        // This uses the same selection as getShowBgResId. With the defaults, a chosen item that is
        // not editable gets editNotSelectYesColor, which starts equal to editYesSelectYesColor.
        boolean isEdit = yesEnable && isEnabled();
        boolean yesSelect = isChoose();
        return isEdit ? (yesSelect ? editYesSelectYesColor : editYesSelectNotColor) :
                (yesSelect ? editNotSelectYesColor : editNotSelectNotColor);
    }
}
