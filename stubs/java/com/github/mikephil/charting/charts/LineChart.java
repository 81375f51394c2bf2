// Stand-in for MPAndroidChart (chart library, not served by a registry): a line chart drawn simply: axes, labels from the
// axis formatters, one solid-coloured line per data set with its circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private RectF mFrame = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Value ranges and the plot frame, leaving room for the axis labels. */
    private void computeFrame() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXAxis.isAxisMinCustom()) {
            mXMin = mXAxis.getAxisMinimum();
        }
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        // The range fits the data tightly, while the library by default pads the y range by 10% at
        // the top and bottom.
        mYMax = Math.max(mData.getYMax(), mYMin);
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        mFrame = contentRect();
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            // room for the widest of the labels drawn, so that none is cut at the left edge
            float widest = 0f;
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                widest = Math.max(widest, mTextPaint.measureText(mAxisLeft.getFormattedLabel(yLabelValue(i))));
            }
            mFrame.left += widest + dp(6);
        }
        mFrame.top += dp(8);
        mFrame.right -= dp(8);
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mFrame.bottom -= mTextPaint.getTextSize() + dp(6);
        }
    }

    /**
     * Labels split the range into equal parts. The library does that only when the label count is
     * forced; otherwise it picks rounded steps.
     */
    private float yLabelValue(int i) {
        return mYMin + (mYMax - mYMin) * i / (mAxisLeft.getLabelCount() - 1);
    }

    private float px(float x) {
        return mFrame.left + (x - mXMin) / (mXMax - mXMin) * mFrame.width();
    }

    private float py(float y) {
        return mFrame.bottom - (y * mPhaseY - mYMin) / (mYMax - mYMin) * mFrame.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeFrame();
        drawAxes(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        // Only a fixed grey vertical line marks the highlight here. By default the library draws
        // both a vertical and a horizontal line in the data set's highlight colour.
        if (mHighlight != null) {
            float[] pos = getMarkerPosition(mHighlight);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setStrokeWidth(dp(1));
            mRenderPaint.setColor(0xFFBBBBBB);
            canvas.drawLine(pos[0], mFrame.top, pos[0], mFrame.bottom, mRenderPaint);
        }
    }

    /**
     * No grid lines are drawn here, although the library draws them for both axes unless they are
     * turned off.
     */
    private void drawAxes(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setPathEffect(null);
        int count = mAxisLeft.getLabelCount();
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mTextPaint.setColor(mAxisLeft.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count && mAxisLeft.isEnabled(); i++) {
            float value = yLabelValue(i);
            float y = mFrame.bottom - (value - mYMin) / (mYMax - mYMin) * mFrame.height();
            canvas.drawText(mAxisLeft.getFormattedLabel(value), mFrame.left - dp(4), y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled() && mYMin <= 0f && mYMax >= 0f) {
            mRenderPaint.setColor(mAxisLeft.getZeroLineColor());
            mRenderPaint.setStrokeWidth(dp(1));
            canvas.drawLine(mFrame.left, py(0f), mFrame.right, py(0f), mRenderPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mAxisLeft.getAxisLineColor());
            mRenderPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(mFrame.left, mFrame.top, mFrame.left, mFrame.bottom, mRenderPaint);
        }
        if (!mXAxis.isEnabled()) {
            return;
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mXAxis.getAxisLineColor());
            mRenderPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mFrame.top : mFrame.bottom;
            canvas.drawLine(mFrame.left, y, mFrame.right, y, mRenderPaint);
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        count = mXAxis.getLabelCount();
        // labels that don't fit side by side are spaced out: every n-th one, as far apart as the widest needs
        float widest = 0f;
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, mTextPaint.measureText(mXAxis.getFormattedLabel(mXMin + (mXMax - mXMin) * i / (count - 1))));
        }
        float step = Math.max((mXMax - mXMin) / (count - 1), (widest + dp(4)) / mFrame.width() * (mXMax - mXMin));
        if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f) {
            step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        }
        float last = Float.NaN;
        for (int i = 0; mXMin + step * i <= mXMax + step / 100f; i++) {
            float value = mXMin + step * i;
            if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f) {
                value = Math.round(value / mXAxis.getGranularity()) * mXAxis.getGranularity();
            }
            if (value == last || value < mXMin || value > mXMax) {
                continue;
            }
            last = value;
            String label = mXAxis.getFormattedLabel(value);
            // each label lies inside the chart, the first and the last too
            float half = mTextPaint.measureText(label) / 2f;
            float x = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, px(value)));
            // Labels always go under the plot, even when the axis position is TOP, the default. In
            // that case the library puts them above the plot.
            canvas.drawText(label, x, mFrame.bottom + mTextPaint.getTextSize() + dp(3), mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        Path path = new Path();
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (cubic) {
                float dx = (x - prevX) * set.getCubicIntensity() * 2f;
                path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, mFrame.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), mFrame.bottom);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setPathEffect(null);
            // The fill alpha is fixed at 0x55 (85), which is the library's default fill alpha.
            mRenderPaint.setColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        float[] dash = set.getDashedLine();
        mRenderPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
        canvas.drawPath(path, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        int index = mData.getDataSets().indexOf(set);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mRenderPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : mAxisLeft.getFormattedLabel(e.getY());
                canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(2), mTextPaint);
            }
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        computeFrame();
        Entry e = mData.getEntryForHighlight(high);
        return new float[]{px(e.getX()), py(e.getY())};
    }
}
