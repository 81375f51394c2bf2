package com.project.zz_image_edit.core.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片解码：按路径读取图片
 */
public abstract class IMGDecoder {

    private final String path;

    public IMGDecoder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * With options.inJustDecodeBounds set only the size is read into options and null is returned.
     */
    public abstract Bitmap decode(BitmapFactory.Options options);
}
