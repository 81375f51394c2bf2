/*
 * Supplies Drawables from resources, returning fallbacks where a null might otherwise appear. With
 * no Context it returns an empty BitmapDrawable. When a given drawable is null it loads the
 * bl_image_none resource instead. It can also build a solid-color shape with two diagonally
 * opposite rounded corners.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.project.zz_baselibrary.R;

public class BL_DrawableUtil {

    public static Drawable getResDrawable(Context context, int resId) {
        if (context == null) {
            return new BitmapDrawable();
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    public static Drawable toValidDrawable(Context context, Drawable drawable) {
        if (drawable != null) {
            return drawable;
        } else {
            if (context != null) {
                return context.getResources().getDrawable(R.drawable.bl_image_none);
            } else {
                return new BitmapDrawable();
            }
        }
    }

    public static Drawable getDrawableRadius_LeftTop_RightBottom(Context context, int color) {

        if (context == null) {
            return new BitmapDrawable();
        }

        GradientDrawable drawable = new GradientDrawable();

        float dimenRadius = BL_DimenUtil.getResDimen(context, R.dimen.bl_corner_radius_normal);
        // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. Only
        // the top-left and bottom-right corners are rounded, using bl_corner_radius_normal in
        // pixels.
        drawable.setCornerRadii(new float[]{
                dimenRadius, dimenRadius,
                0f, 0,
                dimenRadius, dimenRadius,
                0, 0
        });
        drawable.setColor(color);
        return drawable;
    }
}
