/*
 * Loads images for GalleryFinal through Glide, from a path or from a Bitmap, into a GFImageView.
 * Both overloads build the same options: centre crop, the given drawable for placeholder and
 * error, a size override, no memory cache, full disk caching and high priority. Each load goes
 * into an ImageViewTarget that keeps its Glide Request in the view tag under
 * R.id.al_gallery_final_loader_id, not in the plain tag. Glide uses getRequest to find and clear
 * the earlier request when the same view is loaded again. clearMemoryCache is a no-op.
 */
package com.project.zz_applibrary.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.project.zz_applibrary.R;

/**
 * description：用于 GalleryFinal的图片加载
 */

public class AL_GlideImageLoader implements ImageLoader {

    /**
     * 显示设备的图片
     *
     * @param activity  activity
     * @param path      path
     * @param imageView imageview
     */
    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView,
                             final Drawable defaultDrawable, int width, int height) {


        // override takes width and height, so the target matches the cell: width 200 and height 300
        // load at 200x300. Memory cache is skipped but disk caching is kept.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .override(width, height)
                .skipMemoryCache(true)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        Glide.with(activity).applyDefaultRequestOptions(options).load(path.toLowerCase().startsWith("http") ? path : "file://" + path).into(new ImageViewTarget<Drawable>(imageView) {
            @Nullable
            @Override
            public Request getRequest() {
                // This returns whatever was stored under the keyed tag, or null for a view that
                // was never loaded.
                return (Request) imageView.getTag(R.id.al_gallery_final_loader_id);
            }

            @Override
            public void setRequest(@Nullable Request request) {
                // Writing under a resource id leaves the view's plain setTag value free for other
                // uses.
                imageView.setTag(R.id.al_gallery_final_loader_id, request);
            }

            @Override
            protected void setResource(@Nullable Drawable resource) {
                // A null resource, as when Glide clears the target, empties the view.
                imageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * 显示设备的图片
     *
     * @param activity         activity
     * @param bitmap           bitmap
     * @param imageView        imageview
     */
    @Override
    public void displayImage(Activity activity, Bitmap bitmap, final GFImageView imageView,
                             final Drawable defaultDrawable, int width, int height) {

        // These options are identical to the path overload, so both kinds of source are cached and
        // sized alike.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .override(width, height)
                .skipMemoryCache(true)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Same options as the path overload, so the bitmap is also drawn at the requested width
        // and height.
        Glide.with(activity).applyDefaultRequestOptions(options).load(bitmap).into(new ImageViewTarget<Drawable>(imageView) {
            @Nullable
            @Override
            public Request getRequest() {
                // This is the same keyed tag as the path overload, so a bitmap load and a path
                // load on the same view find and replace each other's request.
                return (Request) imageView.getTag(R.id.al_gallery_final_loader_id);
            }

            @Override
            public void setRequest(@Nullable Request request) {
                imageView.setTag(R.id.al_gallery_final_loader_id, request);
            }

            @Override
            protected void setResource(@Nullable Drawable resource) {
                imageView.setImageDrawable(resource);
            }
        });
    }


    /**
     * Calling this does nothing. Loads made here already skip the memory cache.
     */
    @Override
    public void clearMemoryCache() {
    }
}
