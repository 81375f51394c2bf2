/*
 * Glide bitmap transformation that center-crops an image to the requested size and then draws it
 * with rounded corners, with the radius given in dp. The radius is converted to pixels once, at
 * construction. The cropped bitmap is painted through a clamped bitmap shader into a bitmap taken
 * from Glide's pool when one is available.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class BL_GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    /**
     * 默认的圆角大小为5dp
     * @param context
     */
    public BL_GlideRoundTransform(Context context) {
        this(context, 5);
    }

    /**
     * @param context
     * @param roundCorner 圆角大小，dp
     */
    public BL_GlideRoundTransform(Context context, int roundCorner) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The conversion uses the system display density, so 5 dp on a density-3 screen gives a 15
        // px radius.
        radius = roundCorner * displayMetrics.density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final output dimensions rather than
        // on the source's.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
    /**
     * 取出bitmap并圆角化处理
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The result matches the cropped bitmap's size, and the shader fills only the rounded
        // rectangle, so pixels beyond the corners are not drawn.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        //创建一个bitmap着色器，控制渲染的范围
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //设置抗锯齿
        paint.setAntiAlias(true);
        //在画布上绘制圆角矩形
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // The radius is rounded, so 15.0 px yields the class name followed by "15".
        return getClass().getName() + Math.round(radius);
    }
}
