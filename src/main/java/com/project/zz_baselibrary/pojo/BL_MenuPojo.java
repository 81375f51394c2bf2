/*
 * Describes one menu entry: a title, whether an icon shows, icon and background colour resource
 * ids, and the click listener to run. The constructor chooses the mode. The text-only form forces
 * the icon off and sets it to bl_image_none. The icon form switches the icon on and takes both
 * resource ids.
 */
package com.project.zz_baselibrary.pojo;

import android.view.View;

import com.project.zz_baselibrary.R;

/**
 * 基础数据-菜单对象
 */
public class BL_MenuPojo {

    //菜单标题
    private String menuTitle = "";

    //是否显示菜单图标
    private boolean menuIconShow = false;

    //菜单图标标题
    private int menuIconResId = R.drawable.bl_image_none;

    //颜色背景
    private int bgColorResId = R.color.bl_bg_blue;

    //点击事件对象
    private View.OnClickListener clickListener = null;

    //方法
    public BL_MenuPojo() {
    }

    //仅文字菜单
    public BL_MenuPojo(String menuTitle, View.OnClickListener clickListener) {
        this.menuTitle = menuTitle;
        // In text-only mode the icon flag and icon id are set again even though they match the
        // field defaults, while bgColorResId keeps bl_bg_blue.
        this.menuIconShow = false;
        this.menuIconResId = R.drawable.bl_image_none;
        this.clickListener = clickListener;
    }

    //文字和图片菜单
    public BL_MenuPojo(String menuTitle, int menuIconResId, int bgColorResId, View.OnClickListener clickListener) {
        this.menuTitle = menuTitle;
        // Here the icon flag is always on, so an icon id passed without showing it needs
        // setMenuIconShow(false) afterwards.
        this.menuIconShow = true;
        this.menuIconResId = menuIconResId;
        this.bgColorResId = bgColorResId;
        // The listener may be null, as with the no-argument constructor, and getClickListener then
        // returns null.
        this.clickListener = clickListener;
    }

    public int getBgColorResId() {
        return bgColorResId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getMenuIconResId() {
        return menuIconResId;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public boolean isMenuIconShow() {
        return menuIconShow;
    }

    public void setBgColorResId(int bgColorResId) {
        this.bgColorResId = bgColorResId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMenuIconResId(int menuIconResId) {
        this.menuIconResId = menuIconResId;
    }

    public void setMenuIconShow(boolean menuIconShow) {
        this.menuIconShow = menuIconShow;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }
    /*************************************************************
     *                      get   set  结束
     *************************************************************/

}
