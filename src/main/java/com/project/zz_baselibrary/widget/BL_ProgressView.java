/*
 * Draws a horizontal progress bar. It first draws a rounded outline in the background colour, then
 * a rounded fill from the left edge sized by a percentage. Each setter stores its value and calls
 * invalidate, so onDraw repaints with it.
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
 * 横向进度条: 背景色画圆角边框, 进度色 按百分比(0~100) 填充
 */
public class BL_ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float progress = 0;
    private int progressColor = Color.BLUE;
    private int backgroundColor = Color.LTGRAY;

    public BL_ProgressView(Context context) {
        this(context, null);
    }

    public BL_ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 进度百分比,超出 0~100 时取边界值
     */
    public void setProgress(float progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0, which keeps the fill inside the
        // view's width.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressBankgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline is one dp wide but never under one pixel; on a density of 0.75 it is 1px.
        float stroke = Math.max(1f, getResources().getDisplayMetrics().density);
        float radius = getHeight() / 2f;
        // The rect is inset by half the stroke because the outline is centred on the rect's edge
        // and would otherwise be cut off at the view bounds.
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // At zero progress only the outline is drawn.
        if (progress <= 0) return;
        // The fill width is that percentage of the full width, so 40 on a 200px view gives 80px.
        // The fill is not inset and is drawn after the outline, so it covers the outline where
        // they overlap.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
