package com.project.zz_applibrary.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbSizeUtil;

/**
 * The type AL water mark.
 */
public class AL_WaterMark {

    /**
     * The constant sInstance.
     */
    private static AL_WaterMark sInstance;
    private String mText = "";
    /**
     * ARGB colour with alpha 0x44, about 27% opacity, so the content below stays readable.
     */
    private int mTextColor = 0x44a6a6a6;
    /**
     * Size in sp, converted to pixels with the application context at draw time.
     */
    private float mTextSize = 17;
    /**
     * Degrees for Canvas.rotate; a negative value tilts the text counter-clockwise.
     */
    private float mRotation = -25;

    private AL_WaterMark() {
    }

    /**
     * Get instance al water mark.
     *
     * @return the al water mark
     */
    public static AL_WaterMark getInstance() {
        // Lazily created shared instance. Setters return it and change the settings used by every
        // later show call.
        if (sInstance == null) {
            synchronized (AL_WaterMark.class) {
                sInstance = new AL_WaterMark();
            }
        }
        return sInstance;
    }

    /**
     * Sets rotation.
     *
     * @param rotate the rotate
     * @return the rotation
     */
    public AL_WaterMark setRotation(float rotate) {
        mRotation = rotate;
        return sInstance;
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return the text
     */
    public AL_WaterMark setText(String text) {
        mText = text;
        return sInstance;
    }

    /**
     * Sets text color.
     *
     * @param color the color
     * @return the text color
     */
    public AL_WaterMark setTextColor(int color) {
        mTextColor = color;
        return sInstance;
    }

    /**
     * Sets text size.
     *
     * @param size the size
     * @return the text size
     */
    public AL_WaterMark setTextSize(float size) {
        mTextSize = size;
        return sInstance;
    }

    /**
     * Show.
     *
     * @param activity the activity
     */
    public void show(Activity activity) {
        show(activity, mText);
    }

    /**
     * Show.
     *
     * @param activity the activity
     * @param text     the text
     */
    public void show(Activity activity, String text) {
        // Each show copies the current settings into its own drawable, so later setter calls do
        // not alter watermarks already shown.
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.mTextColor = mTextColor;
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;

        ViewGroup decorView = activity.findViewById(android.R.id.content);
        View watermarkView = new FrameLayout(activity);
        // -1 is MATCH_PARENT. The overlay covers the whole content view and sits above the
        // existing children. Each call adds another layer.
        watermarkView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        watermarkView.setBackground(drawable);
        decorView.addView(watermarkView);
    }

    private class WatermarkDrawable extends Drawable {

        private Paint mPaint;
        private String mText;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;

        public WatermarkDrawable() {
            mPaint = new Paint();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            int width = getBounds().right;
            int height = getBounds().bottom;
            // The diagonal is used as the extent so that the rotated rows still cover the corners.
            // For 1080x1920, sqrt(4852800) gives 2202, so step is 220.
            int divide = (int) Math.sqrt(width * width + height * height);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(LbSizeUtil.spToPx(BL_Application.getApplication(), mTextSize));
            mPaint.setAntiAlias(true);
            float textWidth = mPaint.measureText(mText);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.save();
            canvas.rotate(mRotation);
            // About ten rows are spread across the diagonal.
            int step = divide / 10;
            // with no step or no text width the rows and columns would never advance
            if (step <= 0 || textWidth <= 0) {
                canvas.restore();
                return;
            }
            int y = step;
            for (int index = 0; y <= divide; y += step) {
                // Odd rows start one text width further along, which staggers the columns. Columns
                // are 2 text widths apart and start at -width to fill the area rotated in from the
                // left.
                float x = -width + (index++) % 2 * textWidth;
                while (x < width) {
                    canvas.drawText(mText, x, y, mPaint);
                    x += 2 * textWidth;
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int i) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Translucent, so the content under the overlay shows through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
