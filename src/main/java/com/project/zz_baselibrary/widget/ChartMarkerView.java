/*
 * Shows a marker bubble over a highlighted chart point: two text views from the inflated layout
 * sit on a rounded box with a small pointer triangle. refreshContent chooses the text, using only
 * the high value for candle entries and both x and y otherwise, then hands over to the base class.
 * draw paints the box above the point, or flips it below when there is too little room above, then
 * renders the view's own content inside the box. The background color and both formatters can be
 * swapped through chained setters at any time and take effect on the next refresh or draw.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbSizeUtil;

/**
 * 图表标记视图
 * ClassName ChartMarkerView
 */
public class ChartMarkerView extends MarkerView {

    private TextView xValueView;
    private TextView yValueView;

    /**
     * Sizes are converted from dp once, at construction. arrowGap is how far the arrow tip reaches
     * past the box, arrowWidth is the width of the arrow base, bottomGap is the space kept between
     * the tip and the point, and cornerRadius rounds the box.
     */
    private float arrowGap = LbSizeUtil.dpToPx(getContext(), 6f);
    private float arrowWidth = LbSizeUtil.dpToPx(getContext(), 12f);
    private float bottomGap = LbSizeUtil.dpToPx(getContext(), 2f);
    private float cornerRadius = LbSizeUtil.dpToPx(getContext(), 4f);

    /**
     * The alpha byte is zero, so the box and arrow stay fully transparent until
     * setMarkerBackgroundColor sets a visible color.
     */
    private int backgroundColor = 0x00ffffff;
    /**
     * Both default formatters delegate to BL_FormatUtil.getPointTwoString. They are replaced only
     * through the setters, which ignore null.
     */
    private ValueFormatter xValueFormatter = new ValueFormatter() {
        @Override
        public String formatValue(float value) {
            return BL_FormatUtil.getPointTwoString(value);
        }
    };

    private ValueFormatter yValueFormatter = new ValueFormatter() {
        @Override
        public String formatValue(float value) {
            return BL_FormatUtil.getPointTwoString(value);
        }
    };

    /**
     * The layout must contain both ids, because refreshContent dereferences these views without
     * null checks.
     */
    public ChartMarkerView(Context context) {
        super(context, R.layout.bl_mark_view);
        xValueView = findViewById(R.id.bl_mv_x);
        yValueView = findViewById(R.id.bl_mv_y);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Candle entries show a single value, the high. The x view is GONE so that it takes no
        // space in the bubble.
        if (entry instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) entry;
            xValueView.setVisibility(GONE);
            yValueView.setVisibility(VISIBLE);
            yValueView.setText(yValueFormatter.formatValue(ce.getHigh()));
        } else {
            xValueView.setVisibility(VISIBLE);
            xValueView.setText(xValueFormatter.formatValue(entry.getX()));
            yValueView.setVisibility(VISIBLE);
            yValueView.setText(yValueFormatter.formatValue(entry.getY()));
        }
        // Called after the texts are set, so the base class works with the new content.
        super.refreshContent(entry, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without an attached chart view, drawing falls back to the library default with no custom
        // background or arrow.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        // The box and the arrow use the same fill color, so they read as one shape.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);

        Paint paintArrow = new Paint();
        paintArrow.setStyle(Paint.Style.FILL);
        paintArrow.setAntiAlias(true);
        paintArrow.setColor(backgroundColor);

        float width = getWidth();
        float height = getHeight();

        // save and restoreToCount bracket every translate below, which leaves the caller's canvas
        // state unchanged after this method.
        int saveId = canvas.save();
        canvas.translate(posX, posY);
        Path path = new Path();
        // There is not enough room above the point for box, arrow and gap, so the marker flips
        // below the point. Example: with height 40, arrowGap 6 and bottomGap 2 px, any posY under
        // 48 draws below.
        if (posY < height + arrowGap + bottomGap) {
            // The origin moves to the box's bottom-center, arrowGap+height+bottomGap under the
            // point. The box spans -height..0, and the tip at -(height+arrowGap) lands bottomGap
            // below the point.
            canvas.translate(0, arrowGap + height + bottomGap);
            path.moveTo(0, -(height + arrowGap));
            // The arrow base sits cornerRadius inside the box edge, so the triangle joins the box
            // without a seam.
            path.lineTo(arrowWidth / 2, -(height - cornerRadius));
            path.lineTo(-arrowWidth / 2, -(height - cornerRadius));
            path.lineTo(0, -(height + arrowGap));
            RectF rect = new RectF(-width / 2, -height, width / 2, 0);
            // The arrow is drawn first and the box over it, which covers the part of the triangle
            // that lies inside the box.
            canvas.drawPath(path, paintArrow);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Shifting the origin to the box's top-left makes draw(canvas) paint the layout's
            // children inside the rectangle.
            canvas.translate(-(width / 2), -height);
        } else {
            // The origin moves to the box's top-center, height+arrowGap+bottomGap above the point.
            // The tip at height+arrowGap then lies bottomGap above the point.
            canvas.translate(0, -height - arrowGap - bottomGap);
            path.moveTo(0, height + arrowGap);
            path.lineTo(arrowWidth / 2, height - cornerRadius);
            path.lineTo(-arrowWidth / 2, height - cornerRadius);
            path.lineTo(0, height + arrowGap);
            RectF rect = new RectF(-width / 2, 0, width / 2, height);
            canvas.drawPath(path, paintArrow);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            canvas.translate(-(width / 2), 0);
        }
        // This renders the inflated layout at the current translated origin. The translations are
        // undone by the restore that follows.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * Only the field is stored. Both paints read it on the next draw.
     */
    public ChartMarkerView setMarkerBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ChartMarkerView setTextColor(int color) {
        if (xValueView != null) {
            xValueView.setTextColor(color);
        }
        if (yValueView != null) {
            yValueView.setTextColor(color);
        }
        return this;
    }

    public ChartMarkerView setXValueFormatter(ValueFormatter formatter) {
        if (formatter != null) {
            xValueFormatter = formatter;
        }
        return this;
    }

    public ChartMarkerView setYValueFormatter(ValueFormatter formatter) {
        if (formatter != null) {
            yValueFormatter = formatter;
        }
        return this;
    }

    /**
     * Turns a raw axis value into the text shown in the bubble.
     */
    public interface ValueFormatter {
        String formatValue(float value);
    }
}
