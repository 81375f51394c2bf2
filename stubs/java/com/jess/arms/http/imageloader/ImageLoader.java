// Stand-in for MVPArms (com.jess.arms): loads the picture an ImageConfig names into its ImageView
// with Glide.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class ImageLoader {

    /**
     * Null arguments return silently here and Glide is called directly. MVPArms's ImageLoader
     * instead passes the config to its injected loading strategy.
     */
    public void loadImage(Context context, ImageConfig config) {
        if (context == null || config == null || config.getImageView() == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        if (config.isCircle()) {
            options = options.circleCrop();
        } else if (config.getImageRadius() > 0) {
            options = options.transform(new RoundedCorners(config.getImageRadius()));
        }
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    public void clear(Context context, ImageConfig config) {
        if (context != null && config != null && config.getImageView() != null) {
            Glide.with(context).clear(config.getImageView());
        }
    }
}
