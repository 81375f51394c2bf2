/*
 * Holds the settings for one Matisse media-picker launch, with every default set where its field
 * is declared. The constructors change only the maximum count and/or the MIME types. Each setter
 * returns this, so calls chain. LaMatisseUtil hands a finished config to
 * LaMatisseApi.gotoChoosePicture, which reads it back through the getters.
 */
package com.project.zz_applibrary.thirdapi.matisse.base;

import com.project.zz_applibrary.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * description：图片选择器配置
 */

public class LaMatisseConfig {


    /**
     * 媒体类型
     */
    private Set<MimeType> mimeTypes = MimeType.ofImage();

    /**
     * 主题id
     */
    private int themeId = R.style.Matisse_Zhihu;


    /**
     * 是否只显示选择的媒体类型
     */
    private boolean showSingleMediaType = true;

    /**
     * 是否显示已选择媒体数量统计
     */
    private boolean countable = true;


    /**
     * 显示拍照入口
     */
    private boolean showCameraEntrance = true;

    /**
     * 列表占用行数
     */
    private int spanCount = 3;

    /**
     * 最大可选择图片数量
     */
    private int maxSelectable = 9;


    /**
     * Each config builds its own LaImageEngineGlide unless setImageEngine replaces it.
     */
    private ImageEngine imageEngine = new LaImageEngineGlide();


    /**
     * Keeps every default: MimeType.ofImage() types, the Matisse_Zhihu theme, 3 columns, up to 9 items,
     * counting and the camera entry on.
     */
    public LaMatisseConfig() {

    }


    /**
     * @param maxSelectable 设置媒体选择的最大数目
     */
    public LaMatisseConfig(int maxSelectable) {
        // Only the limit changes; mimeTypes stays MimeType.ofImage(). There is no range check, so
        // 0 or a negative value is stored as given.
        this.maxSelectable = maxSelectable;
    }

    /**
     * @param mimeTypes 设置此次要显示的媒体类型
     */
    public LaMatisseConfig(Set<MimeType> mimeTypes) {
        // The caller's set is stored by reference, so later changes to that set show through here.
        // Passing null replaces the image-only default with null.
        this.mimeTypes = mimeTypes;
    }


    /**
     * @param maxSelectable 设置媒体选择的最大数目
     * @param mimeTypes     设置此次要显示的媒体类型
     */
    public LaMatisseConfig(int maxSelectable, Set<MimeType> mimeTypes) {
        // Sets both values at once; the other fields keep their defaults.
        this.maxSelectable = maxSelectable;
        this.mimeTypes = mimeTypes;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public boolean isShowSingleMediaType() {
        return showSingleMediaType;
    }

    public int getThemeId() {
        return themeId;
    }

    public boolean isCountable() {
        return countable;
    }

    public boolean isShowCameraEntrance() {
        return showCameraEntrance;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getMaxSelectable() {
        return maxSelectable;
    }

    public ImageEngine getImageEngine() {
        return imageEngine;
    }


    /**
     * @param mimeTypes 设置此次要显示的媒体类型
     */
    public LaMatisseConfig setMimeTypes(Set<MimeType> mimeTypes) {
        // An example chain: new LaMatisseConfig().setMaxSelectable(1).setShowCameraEntrance(false)
        // gives a single-pick picker with no camera entry.
        this.mimeTypes = mimeTypes;
        return this;
    }


    /**
     * @param showSingleMediaType 是否只展示所选择的媒体类型
     */
    public LaMatisseConfig setShowSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /**
     * @param themeId 设置主题
     */
    public LaMatisseConfig setThemeId(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /**
     * @param countable 是否要显示已选择媒体统计
     */
    public LaMatisseConfig setCountable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /**
     * @param showCameraEntrance 是否展示拍照入口
     */
    public LaMatisseConfig setShowCameraEntrance(boolean showCameraEntrance) {
        this.showCameraEntrance = showCameraEntrance;
        return this;
    }

    /**
     * @param spanCount 列表占用行数
     */
    public LaMatisseConfig setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /**
     * @param maxSelectable 设置最大可选数量
     */
    public LaMatisseConfig setMaxSelectable(int maxSelectable) {
        // Stored as given, with no bound against the current MIME types or the span count.
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * @param imageEngine 图片加载引擎
     */
    public LaMatisseConfig setImageEngine(ImageEngine imageEngine) {
        // A null engine is stored as is; getImageEngine then returns null.
        this.imageEngine = imageEngine;
        return this;
    }
}
