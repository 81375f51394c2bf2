/*
 * Serializable banner item holding a drawable id, a title, an image address and a link address.
 * The strings start empty.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.R;

import java.io.Serializable;

/**
 * 主页的轮播框
 */
public class AL_BannerPojo implements Serializable {
    /**
     * Starts at a library default drawable, so a banner built without setImgResId still has a
     * valid resource id.
     */
    private int imgResId = R.mipmap.al_banner_default;//默认是通用模块的图标
    private String title = "";
    /**
     * 图片地址
     */
    private String imgUrl = "";
    /**
     * 链接地址
     */
    private String linkUrl = "";

    public int getImgResId() {
        return imgResId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
