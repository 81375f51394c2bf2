/*
 * Draws a filled right triangle with its corner at the view's top-left, and a short text label
 * inside it. Both paints are built from the color and size fields at construction and are rebuilt
 * only by setText. This means setFillColor and setTextStyle show up only after the next setText
 * call. Each onDraw rebuilds the shared path from the current width and height.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbSizeUtil;

public class LbTriangleTextView extends View {
    private Paint fillPaint;
    private Path path;
    private String text = "";
    /**
     * Size in sp; initTextPaint passes it through LbSizeUtil.spToPx before setting it on the
     * paint.
     */
    private float textSize = 9;
    private Paint textPaint;
    private int fillColor = BL_ColorUtil.getResColor(R.color.bl_bg_blue);
    private int textColor = BL_ColorUtil.getResColor(R.color.bl_tc_white);

    public LbTriangleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        initFillPaint();
        initTextPaint();
    }

    private void initFillPaint() {
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        path = new Path();
    }

    private void initTextPaint() {
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(LbSizeUtil.spToPx(getContext(), textSize));
        textPaint.setAntiAlias(true);
    }

    public LbTriangleTextView setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public LbTriangleTextView setTextStyle(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        return this;
    }

    public LbTriangleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Resetting first keeps outlines from earlier frames out of the path, so the triangle
        // follows size changes.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(0, getHeight());
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, fillPaint);

        // The label is centred at a quarter of the width and a third of the height, which lies
        // inside the triangle; an 80x60 view centres it at (20, 20).
        float textX = getWidth() / 4f;
        float textY = getHeight() / 3f;

        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        float textW = rect.width();
        float testH = rect.height();

        // Subtracting half the measured width centres the text horizontally; because drawText's y
        // is the baseline, adding half the bounds height centres it only approximately vertically.
        canvas.drawText(text, textX - textW / 2, textY + testH / 2, textPaint);
    }

    public void setText(String text) {
        this.text = text;
        initViews();
        invalidate();
    }
}
