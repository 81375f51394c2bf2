/*
 * A MovementMethod that reacts only to touches landing on a ClickableSpan. findSpan maps the touch
 * point to a character offset through the TextView's Layout, and UrlMovementMethod reuses it.
 * Returning false for every other touch lets the event reach the view's own click handling and its
 * parents.
 */
package com.project.zz_baselibrary.util.pojo;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只处理 {@link ClickableSpan} 点击的 MovementMethod: 点在可点击文字上时 触发该 span,
 * 点在其他文字上时 不消费事件(父布局/列表项 照常收到点击)。
 */
public class ClickMovementMethod extends LinkMovementMethod {

    private static ClickMovementMethod sInstance;

    public static ClickMovementMethod getInstance() {
        // Created on first call and then shared by every TextView that uses it, which works
        // because it holds no per-view state.
        if (sInstance == null) sInstance = new ClickMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        ClickableSpan span = findSpan(widget, buffer, event);
        // Returning false leaves the touch unconsumed, so taps on plain text reach the normal
        // click handlers.
        if (span == null) return false;
        // DOWN is also consumed so the following UP comes back here. The span fires only on UP.
        if (event.getAction() == MotionEvent.ACTION_UP) span.onClick(widget);
        return true;
    }

    /**
     * 触点所在字符上的 ClickableSpan, 没有时为 null
     */
    static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // MOVE, CANCEL and other actions yield no span, so onTouchEvent returns false for them.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return null;
        Layout layout = widget.getLayout();
        if (layout == null) return null;
        // Converts view coordinates to layout coordinates by removing the total padding and adding
        // the scroll offset. Without this, taps on padded or scrolled text would map to the wrong
        // character.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // When several spans cover the character, the first one returned by getSpans is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
