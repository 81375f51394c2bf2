// Part of the Android-PickerView stand-in: one column of a picker (in place of the library's
// wheel): a scrolling list of item texts where a tap selects an item. A list has no wrap-around,
// so the pickers' cyclic flags change nothing here.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected index clamped to the item range, or 0 for an empty list. Once the rows have
 * their positions, it scrolls so the selected row sits mid-view. Unlike a wheel, scrolling alone
 * selects nothing.
 */
class PickerColumn {

    interface OnSelectListener {
        void onSelected(int index);
    }

    private final Context context;
    private final int textSizeSp;
    private final ScrollView scroll;
    private final LinearLayout list;
    private final List<String> items = new ArrayList<>();
    private int selected;
    private OnSelectListener listener;

    PickerColumn(Context context, int textSizeSp) {
        this.context = context;
        this.textSizeSp = textSizeSp;
        scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
    }

    View getView() {
        return scroll;
    }

    void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the items (kept when they are the same) and selects the given index. */
    void setItems(List<String> newItems, int select) {
        if (!items.equals(newItems)) {
            items.clear();
            items.addAll(newItems);
            list.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                TextView tv = new TextView(context);
                tv.setText(items.get(i));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                tv.setOnClickListener(v -> {
                    select(index);
                    if (listener != null) {
                        listener.onSelected(index);
                    }
                });
                list.addView(tv);
            }
        }
        select(select);
    }

    int getSelected() {
        return selected;
    }

    private void select(int index) {
        // An index of 5 on three items gives 2, and -1 gives 0.
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i);
            boolean on = i == selected;
            tv.setTextColor(on ? Color.BLACK : Color.GRAY);
            tv.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tv.setBackgroundColor(on ? Color.rgb(0xee, 0xee, 0xee) : Color.TRANSPARENT);
        }
        scroll.post(() -> {
            View child = list.getChildAt(selected);
            if (child != null) {
                scroll.scrollTo(0, Math.max(0, child.getTop() - (scroll.getHeight() - child.getHeight()) / 2));
            }
        });
    }
}
