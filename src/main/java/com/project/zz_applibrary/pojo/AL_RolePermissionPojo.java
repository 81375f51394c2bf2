/*
 * Describes one permission entry for display. It holds a row kind, a span, the permission code and
 * name, up to three lines of value text, a color code, an icon given either as a drawable resource
 * id or as a URL, and a link target. All fields have defaults, so a new entry is a first-row item
 * with span 1, empty strings and the bl_image_none drawable.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.R;

import java.io.Serializable;

/**
 * 角色权限实体类
 */

public class AL_RolePermissionPojo implements Serializable {

    /**-----数据类型---------------------------------*/
    /**
     * 数据类型 标题
     */
    public final static int AL_PERMISSION_TYPE_TITLE=10000;

    /**
     * 数据类型 第一行
     */
    public final static int AL_PERMISSION_TYPE_ONE=10001;

    /**
     * 数据类型 第二行
     */
    public final static int AL_PERMISSION_TYPE_TWO=10002;


    /**
     * 数据类型 第三行
     */
    public final static int AL_PERMISSION_TYPE_THREE=10003;


    /**
     * Defaults to AL_PERMISSION_TYPE_ONE. The setter accepts any int, so nothing here restricts
     * the value to the four constants 10000 to 10003.
     */
    private int pojoType=AL_PERMISSION_TYPE_ONE;

    /**
     * Defaults to 1 and is stored without a range check, so zero or negative values pass through.
     */
    private int spanSize=1;

    /**
     * 权限编码
     */
    private String permissionCode = "";
    /**
     * 权限名称
     */
    private String permissionName = "";
    /**
     * 权限值第一行
     */
    private String permissionValueOne = "";
    /**
     * 权限值第二行
     */
    private String permissionValueTwo = "";
    /**
     * 权限值第三行
     */
    private String permissionValueThree = "";
    /**
     * 颜色编码
     */
    private String colorCode = "";

    /**
     * 图标id
     */
    private int imgIconResId= R.drawable.bl_image_none;
    /**
     * 图标url
     */
    private String imgIconUrl="";
    /**
     * 要跳转的地址
     */
    private String goToLinkUrl = "";

    public String getColorCode() {
        return colorCode;
    }

    public String getGoToLinkUrl() {
        return goToLinkUrl;
    }

    /**
     * Returns R.drawable.bl_image_none until set. Both the resource id and imgIconUrl are kept,
     * and this class does not decide which one a view uses.
     */
    public int getImgIconResId() {
        return imgIconResId;
    }

    public String getImgIconUrl() {
        return imgIconUrl;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getPermissionValueOne() {
        return permissionValueOne;
    }

    public String getPermissionValueThree() {
        return permissionValueThree;
    }

    public String getPermissionValueTwo() {
        return permissionValueTwo;
    }

    public int getPojoType() {
        return pojoType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    /**
     * The color code is stored as given, with no format check.
     */
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setGoToLinkUrl(String goToLinkUrl) {
        this.goToLinkUrl = goToLinkUrl;
    }

    public void setImgIconResId(int imgIconResId) {
        this.imgIconResId = imgIconResId;
    }

    public void setImgIconUrl(String imgIconUrl) {
        this.imgIconUrl = imgIconUrl;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    /**
     * Each value line has its own setter; setting one never clears the others.
     */
    public void setPermissionValueOne(String permissionValueOne) {
        this.permissionValueOne = permissionValueOne;
    }

    public void setPermissionValueThree(String permissionValueThree) {
        this.permissionValueThree = permissionValueThree;
    }

    public void setPermissionValueTwo(String permissionValueTwo) {
        this.permissionValueTwo = permissionValueTwo;
    }

    public void setPojoType(int pojoType) {
        this.pojoType = pojoType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
