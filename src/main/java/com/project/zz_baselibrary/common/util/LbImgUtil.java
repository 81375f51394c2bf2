/*
 * Builds one jess arms `ImageConfig` for loading `url` into `imageView`. A single resource serves
 * as both placeholder and error image, and the config also sets a corner radius and whether to
 * crop to a circle.
 */
package com.project.zz_baselibrary.common.util;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * 图片加载 配置
 */
public class LbImgUtil {

    /**
     * 加载网络图片的配置: 加载中与失败 都显示 defaultResId
     *
     * @param radius   圆角(px)
     * @param isCircle 是否裁为圆形
     */
    public static ImageConfig getGlideImageConfig(ImageView imageView, String url, int defaultResId, int radius, boolean isCircle) {
        return ImageConfig.builder()
                .url(url)
                .imageView(imageView)
                .placeholder(defaultResId)
                .errorPic(defaultResId)
                .imageRadius(radius)
                .isCircle(isCircle)
                .build();
    }
}
