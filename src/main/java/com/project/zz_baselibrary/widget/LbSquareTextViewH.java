/*
 * Text view that always lays itself out as a square sized by its height: it measures with platform
 * defaults, then re-measures with both specs forced exactly to that height.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class LbSquareTextViewH extends AppCompatTextView {
    public LbSquareTextViewH(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LbSquareTextViewH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(0, widthMeasureSpec);
        int h = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);

        // Example: an exact 120px height spec gives a 120x120 view, whatever width was offered; an
        // unspecified height spec yields size 0.
        int itemHeight = getMeasuredHeight();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
