/*
 * A MovementMethod that hands URLSpan taps to a callback as the link's address, using
 * ClickMovementMethod.findSpan to locate the span. Touches that miss every span go to
 * LinkMovementMethod's default handling. Each instance holds its own callback.
 */
package com.project.zz_baselibrary.util.pojo;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.project.zz_baselibrary.common.callback.LbConsumer;

/**
 * 链接点击交给回调处理的 MovementMethod: 点中 {@link URLSpan} 时 回调其地址(未设回调时 按系统方式打开),
 * 其他 {@link ClickableSpan} 照常触发。每次 getInstance() 得到新对象,回调只属于设置它的 TextView。
 */
public class UrlMovementMethod extends LinkMovementMethod {

    private LbConsumer<String> urlCb;

    public static UrlMovementMethod getInstance() {
        // A new object on every call, so a callback set on one TextView never reaches another.
        return new UrlMovementMethod();
    }

    public UrlMovementMethod setUrlCb(LbConsumer<String> urlCb) {
        this.urlCb = urlCb;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        ClickableSpan span = ClickMovementMethod.findSpan(widget, buffer, event);
        // With no span under the touch, LinkMovementMethod's normal handling runs, unlike
        // ClickMovementMethod, which returns false.
        if (span == null) return super.onTouchEvent(widget, buffer, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Without a callback, a URLSpan falls back to its own onClick. Non-URL ClickableSpans
            // always use onClick.
            if (span instanceof URLSpan && urlCb != null) urlCb.onAccept(((URLSpan) span).getURL());
            else span.onClick(widget);
        }
        return true;
    }
}
