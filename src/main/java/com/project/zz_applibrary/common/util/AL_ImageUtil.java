/*
 * Builds the image-loader config for avatar images: it loads url into imageView with the default
 * head placeholder, passing 6 and false to LbImgUtil.
 */
package com.project.zz_applibrary.common.util;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;
import com.project.zz_applibrary.R;
import com.project.zz_baselibrary.common.util.LbImgUtil;

public class AL_ImageUtil {

    public static ImageConfig getHeadImageConfig(ImageView imageView, String url){
        return LbImgUtil.getGlideImageConfig(imageView, url, R.mipmap.al_icon_default_headimg, 6, false);
    }
}
