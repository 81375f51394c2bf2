/*
 * A TextView measured as a square whose side is the width the parent allows; the height spec is
 * ignored.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 正方形 TextView: 边长取父布局给出的宽度(与 {@link LbSquareTextViewH} 相对)
 */
public class BL_SquareTextView extends AppCompatTextView {
    public BL_SquareTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BL_SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize gives the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED.
        int w = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(w, w);
        // Measuring again with the side as an exact spec in both directions lays the text out
        // inside the square.
        int spec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }
}
