package com.project.zz_applibrary.common.util;

import android.widget.ImageView;

import com.jess.arms.b.e.b_2;
import com.project.zz_applibrary.R;
import com.project.zz_baselibrary.common.util.LbImgUtil;

public class AL_ImageUtil {

    /**
     * Head image config using the default head-image placeholder.
     */
    public static b_2 getHeadImageConfig(ImageView imageView, String url){
        return LbImgUtil.getGlideImageConfig(imageView, url, R.mipmap.al_icon_default_headimg, 6, false);
    }
}
