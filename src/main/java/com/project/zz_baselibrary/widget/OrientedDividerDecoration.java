/*
 * RecyclerView decoration that separates the items of a linear list with a drawable, placed either
 * to the right of each item or below it. getItemOffsets reserves the drawable's intrinsic width or
 * height as space. onDraw then paints the drawable into that gap for every visible child except
 * the last, branching on the orientation stored by setOrientation. In the vertical case, a
 * positive insetStart narrows the drawable on both sides and fills the uncovered strip with white.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OrientedDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private Paint fillPaint;
    /**
     * Holds LinearLayoutManager.HORIZONTAL or VERTICAL; setOrientation rejects any other value.
     */
    private int orientation;
    private int insetStart;

    public OrientedDividerDecoration(Context context, int orientation, int dvider, int insetStart) {
        this.divider = context.getResources().getDrawable(dvider);
        this.insetStart = insetStart;
        fillPaint = new Paint();
        fillPaint.setColor(context.getResources().getColor(android.R.color.white));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        // Validation runs last, so an invalid orientation throws only after the drawable and paint
        // are created, and construction fails.
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.HORIZONTAL)
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        else
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.HORIZONTAL)
            drawHorizontal(c, parent);
        else
            drawVertical(c, parent);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves no divider drawn after the last visible child.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // Horizontal dividers span the padded height and do not use insetStart.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            // Example: a 400px wide parent with no padding and insetStart 16 gets a white rect
            // from 0 to 400 and the divider from 16 to 384, so the ends of the gap show white.
            if (insetStart > 0) {
                c.drawRect(left, top, right, bottom, fillPaint);
                divider.setBounds(left + insetStart, top, right - insetStart, bottom);
            } else
                divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
