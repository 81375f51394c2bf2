// Stand-in for MPAndroidChart (chart library, not served by a registry): a pie chart drawn simply: one solid-coloured slice per
// entry (a ring when the hole is on), the highlighted slice moved out, values and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mRotateEnabled = true;
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /**
     * This setting is only stored, because this stub offers no touch rotation; the library enables
     * touch rotation by default.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /** Angle in degrees where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    private float total(IPieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return sum;
    }

    private float radius() {
        RectF r = contentRect();
        IPieDataSet set = mData.getDataSet();
        float shift = set == null ? 0f : dp(set.getSelectionShift());
        return Math.max(0f, Math.min(r.width(), r.height()) / 2f - shift);
    }

    /** Start angle and sweep of each slice, in degrees. */
    private float[][] angles(IPieDataSet set) {
        float sum = total(set);
        float[][] out = new float[set.getEntryCount()][2];
        float start = mRotationAngle;
        for (int i = 0; i < out.length; i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f * mPhaseY;
            out[i][0] = start;
            out[i][1] = sweep;
            start += sweep;
        }
        return out;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        RectF content = contentRect();
        float cx = content.centerX(), cy = content.centerY(), r = radius();
        float inner = mDrawHole ? r * mHoleRadiusPercent / 100f : 0f;
        float[][] angles = angles(set);
        float sum = total(set);
        int highlighted = mHighlight == null ? -1 : (int) mHighlight.getX();
        for (int i = 0; i < angles.length; i++) {
            float mid = (float) Math.toRadians(angles[i][0] + angles[i][1] / 2f);
            // The highlighted slice is moved outward by the selection shift. The library instead
            // draws it in place with its radius grown by that shift.
            float shift = i == highlighted ? dp(set.getSelectionShift()) : 0f;
            float sx = cx + (float) Math.cos(mid) * shift, sy = cy + (float) Math.sin(mid) * shift;
            // Slice space is subtracted from the sweep as degrees here, whereas the library treats
            // it as a gap in dp between slices.
            float sweep = Math.max(0f, angles[i][1] - (angles.length > 1 ? set.getSliceSpace() : 0f));
            mRenderPaint.setColor(set.getColor(i));
            if (inner > 0f) {
                float ring = r - inner;
                float mr = inner + ring / 2f;
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(ring);
                canvas.drawArc(new RectF(sx - mr, sy - mr, sx + mr, sy + mr), angles[i][0], sweep, false, mRenderPaint);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                canvas.drawArc(new RectF(sx - r, sy - r, sx + r, sy + r), angles[i][0], sweep, true, mRenderPaint);
            }
            PieEntry e = set.getEntryForIndex(i);
            float tr = inner + (r - inner) / 2f;
            float tx = sx + (float) Math.cos(mid) * tr, ty = sy + (float) Math.sin(mid) * tr;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && sum != 0f ? Math.abs(e.getValue()) / sum * 100f : e.getValue();
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler)
                        : String.format("%.1f", value) + (mUsePercentValues ? " %" : "");
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, tx, ty, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                canvas.drawText(e.getLabel(), tx, ty + mTextPaint.getTextSize(), mTextPaint);
            }
        }
        if (inner > 0f) {
            float tr = r * mTransparentCircleRadiusPercent / 100f;
            if (tr > inner) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(tr - inner);
                mRenderPaint.setColor((mTransparentCircleColor & 0x00FFFFFF) | (mTransparentCircleAlpha << 24));
                canvas.drawCircle(cx, cy, inner + (tr - inner) / 2f, mRenderPaint);
            }
            if (Color.alpha(mHoleColor) > 0) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, inner, mRenderPaint);
            }
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // The centre text is drawn as one line through toString, so spans and line breaks are
            // lost; the library lays it out within the hole.
            canvas.drawText(mCenterText.toString(), cx, cy + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    /** The middle of the slice, on its outer edge. */
    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IPieDataSet set = mData.getDataSet();
        RectF content = contentRect();
        int index = (int) high.getX();
        float[][] angles = angles(set);
        float mid = (float) Math.toRadians(angles[index][0] + angles[index][1] / 2f);
        float r = radius();
        return new float[]{content.centerX() + (float) Math.cos(mid) * r, content.centerY() + (float) Math.sin(mid) * r};
    }
}
