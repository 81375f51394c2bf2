/*
 * Carries per-shot camera options: whether the photo goes through image editing, where the edited
 * file is saved, and whether and which watermark is added. LaBaseFileActivity reads these flags
 * after capture, and it writes the edit save path itself just before launching the editor.
 */
package com.project.zz_applibrary.common.config;

import java.io.Serializable;

/**
 * 描述：拍照相关配置
 */
public class LaPhotoCameraConfig implements Serializable {

    /**
     * 水印方式 - 默认(带定位)
     */
    public static final int WATER_MASK_TYPE_DEFAULT = 20300;

    /**
     * 水印方式 - 时间戳
     */
    public static final int WATER_MASK_TYPE_TIME = 20301;

    /**
     * 是否需要编辑图片
     */
    private boolean isImgEdit;

    /**
     * 经过编辑后的图片文件存放路径
     */
    private String imgEditSavePath = "";

    /**
     * 是否添加水印
     */
    private boolean addWaterMask;

    /**
     * 水印方式
     */
    private int waterMaskTypeCode;

    public LaPhotoCameraConfig() {
        this.isImgEdit = false;
        this.imgEditSavePath = "";
        this.addWaterMask = false;
        this.waterMaskTypeCode = WATER_MASK_TYPE_DEFAULT;
    }

    /**
     * Leaves imgEditSavePath at its field initializer and sets the watermark type to
     * WATER_MASK_TYPE_DEFAULT.
     */
    public LaPhotoCameraConfig(boolean isImgEdit, boolean addWaterMask) {
        this.addWaterMask = addWaterMask;
        this.isImgEdit = isImgEdit;
        this.waterMaskTypeCode = WATER_MASK_TYPE_DEFAULT;
    }

    /**
     * LaBaseFileActivity only tests for WATER_MASK_TYPE_TIME, so any other code here gets the
     * default watermark.
     */
    public LaPhotoCameraConfig(boolean isImgEdit, boolean addWaterMask, int waterMaskTypeCode) {
        this.addWaterMask = addWaterMask;
        this.isImgEdit = isImgEdit;
        this.waterMaskTypeCode = waterMaskTypeCode;
    }

    public String getImgEditSavePath() {
        return imgEditSavePath;
    }

    public int getWaterMaskTypeCode() {
        return waterMaskTypeCode;
    }

    public boolean isAddWaterMask() {
        return addWaterMask;
    }

    public boolean isImgEdit() {
        return isImgEdit;
    }

    public void setAddWaterMask(boolean addWaterMask) {
        this.addWaterMask = addWaterMask;
    }

    public void setImgEdit(boolean imgEdit) {
        isImgEdit = imgEdit;
    }

    /**
     * Set by LaBaseFileActivity when editing starts; the camera branch of onActivityResult later
     * treats a blank value as having no edited image.
     */
    public void setImgEditSavePath(String imgEditSavePath) {
        this.imgEditSavePath = imgEditSavePath;
    }

    public void setWaterMaskTypeCode(int waterMaskTypeCode) {
        this.waterMaskTypeCode = waterMaskTypeCode;
    }
}
