package com.project.zz_applibrary.common.config;

import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.zhihu.matisse.MimeType;

import java.io.Serializable;

/**
 * 描述：相册相关配置
 */
public class LaPhotoAlbumConfig implements Serializable {

    /**
     * 权威数据图片尺寸
     */
    public static final int PICTURE_SIZE_WITNESS_DATA = 100;


    /**
     * May be null. choosePicture then uses a fresh LaMatisseConfig, and canChooseVideo returns
     * false.
     */
    private LaMatisseConfig config;

    public LaPhotoAlbumConfig() {
        this.config = new LaMatisseConfig();
    }


    public LaPhotoAlbumConfig(LaMatisseConfig config) {
        this.config = config;
    }

    public LaMatisseConfig getConfig() {
        return config;
    }

    public void setConfig(LaMatisseConfig config) {
        this.config = config;
    }


    /**
     * False for a null config or a null or empty MIME list. Null entries are skipped, and the
     * first type contained in MimeType.ofVideo() returns true.
     */
    public boolean canChooseVideo(){
        if (getConfig() == null) {
            return false;
        }
        if (getConfig().getMimeTypes() == null) {
            return false;
        }

        if (getConfig().getMimeTypes().isEmpty()) {
            return false;
        }

        for (MimeType type : getConfig().getMimeTypes()) {
            if (type == null) {
                continue;
            }

            if (MimeType.ofVideo().contains(type)) {
                return true;
            }
        }

        return false;
    }
}
