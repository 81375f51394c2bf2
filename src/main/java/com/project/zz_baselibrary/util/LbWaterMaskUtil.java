/*
 * Renders an off-screen View into a Bitmap and scales bitmaps. It also copies a source image with
 * a watermark bitmap drawn at one of its four corners. The corner methods convert dp padding to
 * pixels, work out the watermark's top-left point from the image and watermark sizes, and all hand
 * off to createWaterBitmap, which leaves the source bitmap unchanged.
 */
package com.project.zz_baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.project.zz_baselibrary.common.util.LbSizeUtil;

/**
 * 图片水印 相关操作: 把水印 View 画成 Bitmap,缩放后 画到目标图片的某个角上
 * (边距单位 dp)
 */
public class LbWaterMaskUtil {

    /**
     * 未显示的 View 转为 Bitmap: 宽度取屏幕宽度,高度按内容测量
     */
    public static Bitmap convertViewToBitmap(View view) {
        // The width is fixed to the screen width with EXACTLY, while the height uses UNSPECIFIED
        // so the content decides how tall it is.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A View that was never shown has no bounds, so layout must run after measure and before
        // draw.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap rejects a zero width or height, so an empty View still yields a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap zoomBitmap(Bitmap src, int width, int height) {
        if (src == null) return null;
        // Sizes of 0 or less are raised to 1 for the same reason. The last argument turns on
        // filtering when scaling.
        return Bitmap.createScaledBitmap(src, Math.max(1, width), Math.max(1, height), true);
    }

    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        // No null check is needed here, since createWaterBitmap returns null itself.
        return createWaterBitmap(src, watermark, dp(context, paddingLeft), dp(context, paddingTop));
    }

    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingTop) {
        if (src == null || watermark == null) return null;
        // For example, a 1080 px wide image, a 300 px watermark and 10 dp padding at density 3 (30
        // px) give left = 1080 − 300 − 30 = 750. A watermark wider than the image gives a negative
        // left and is clipped.
        return createWaterBitmap(src, watermark, src.getWidth() - watermark.getWidth() - dp(context, paddingRight),
                dp(context, paddingTop));
    }

    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        if (src == null || watermark == null) return null;
        // The bottom edge uses the same arithmetic on heights, so the watermark's bottom sits
        // paddingBottom above the image's bottom.
        return createWaterBitmap(src, watermark, src.getWidth() - watermark.getWidth() - dp(context, paddingRight),
                src.getHeight() - watermark.getHeight() - dp(context, paddingBottom));
    }

    public static Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        if (src == null || watermark == null) return null;
        return createWaterBitmap(src, watermark, dp(context, paddingLeft),
                src.getHeight() - watermark.getHeight() - dp(context, paddingBottom));
    }

    private static int dp(Context context, int dp) {
        // The float from dpToPx is truncated toward zero by the cast.
        return (int) LbSizeUtil.dpToPx(context, dp);
    }

    /**
     * 复制原图,在 (left, top) 处画上水印
     */
    private static Bitmap createWaterBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        if (src == null || watermark == null) return null;
        // The result is a new ARGB_8888 bitmap of the source size. The source is drawn first and
        // the watermark second so the watermark lands on top.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, left, top, null);
        return result;
    }
}
