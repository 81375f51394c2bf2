// Stand-in for GalleryFinal's ImageLoader: how the app loads pictures into GalleryFinal's views.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void displayImage(Activity activity, Bitmap bitmap, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
