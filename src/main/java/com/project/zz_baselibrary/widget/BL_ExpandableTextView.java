/*
 * A TextView that shows at most three lines with a trailing ellipsis, and on each click toggles
 * between unlimited lines and three lines. The expanded flag tracks the current state.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 可展开的 TextView: 默认最多显示 3 行,点击在 展开全部 与 收起 之间切换
 */
public class BL_ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded = false;

    public BL_ExpandableTextView(Context context) {
        this(context, null);
    }

    public BL_ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults are set in the constructor, so XML maxLines or ellipsize values applied
        // by the superclass are overridden.
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // This is the view's only click listener, so a later setOnClickListener call replaces the
        // toggle. Integer.MAX_VALUE lifts the line limit.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
