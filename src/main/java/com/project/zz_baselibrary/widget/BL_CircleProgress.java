/*
 * Draws a circular progress indicator sized to the smaller side of the view and centred in it.
 * From the inside out it draws a filled disc, a full-circle track ring, a progress arc over that
 * track, and an optional outer border. Every setter stores its value and calls invalidate so the
 * next onDraw uses it, and each setter returns this so calls can be chained.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度: 内圆 填充(无进度时 ring 色, 有进度时 progress 色, 其上的字可读), 轨道(track) 整圈, 进度(progress) 从顶部顺时针按百分比, 最外一圈边框(border)
 */
public class BL_CircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int ringColor = Color.WHITE;
    private int progressColor = Color.BLUE;
    private int trackColor = Color.WHITE;
    private int borderColor = Color.LTGRAY;
    private float borderWidth = 1;
    private int progress = 0;

    public BL_CircleProgress(Context context) {
        this(context, null);
    }

    public BL_CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BL_CircleProgress setRingColor(int color) {
        this.ringColor = color;
        invalidate();
        return this;
    }

    public BL_CircleProgress setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
        return this;
    }

    public BL_CircleProgress setTrackColor(int color) {
        this.trackColor = color;
        invalidate();
        return this;
    }

    public BL_CircleProgress setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
        return this;
    }

    public BL_CircleProgress setBorderWidth(float width) {
        this.borderWidth = width;
        invalidate();
        return this;
    }

    /**
     * 进度百分比,超过 100 时按整圈画
     */
    public BL_CircleProgress setProgress(int progress) {
        // Negative values become 0. Values above 100 are stored as is and only capped when the arc
        // is drawn.
        this.progress = Math.max(0, progress);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float ring = size / 10f;
        // For example, in a 200×200 view with borderWidth 1, ring = 20 and r = 100 − 1 − 10 = 89.
        // The ring stroke is centred on r and spans 79 to 99, which meets the border band at 99 to
        // 100.
        float r = size / 2f - borderWidth - ring / 2f;

        paint.setStyle(Paint.Style.FILL);
        // The disc switches to progressColor as soon as progress is above 0.
        paint.setColor(progress > 0 ? progressColor : ringColor);
        canvas.drawCircle(cx, cy, r, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(trackColor);
        // The track ring is drawn over the edge of the disc, so its inner half covers the disc's
        // rim.
        canvas.drawCircle(cx, cy, r, paint);

        rect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(progressColor);
        // Starts at −90°, the top, and sweeps clockwise: 25 gives 90°, and 150 is capped to 100,
        // giving 360°.
        canvas.drawArc(rect, -90, 360f * Math.min(progress, 100) / 100f, false, paint);

        // A border width of 0 or less draws no border. The stroke is centred half its width inside
        // the edge so it stays within the view.
        if (borderWidth > 0) {
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawCircle(cx, cy, size / 2f - borderWidth / 2f, paint);
        }
    }
}
