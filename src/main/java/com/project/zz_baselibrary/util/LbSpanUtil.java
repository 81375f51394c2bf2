/*
 * Applies Android text spans to a caller-owned SpannableString over the half-open range [start,
 * end) and returns the same object, so several spans can be layered on one string. Each helper
 * wraps a single framework span with SPAN_INCLUSIVE_EXCLUSIVE. toClickSpan adds a click handler
 * throttled through a static timestamp shared by every click span. DefineTypefaceSpan sets any
 * Typeface and simulates bold or italic the new face lacks; as an inner class, it and
 * toCustomTypeFaceSpan need an LbSpanUtil instance.
 */
package com.project.zz_baselibrary.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.project.zz_baselibrary.common.extend.BL_Application;

/**
 * 文本高亮显示工具类
*/
public class LbSpanUtil {
    /**
     * Shared by every click span in the process: a click on any span within TIME_INTERVAL ms of
     * the last delivered click is ignored, and only delivered clicks update it.
     */
    private static long mLastClickTime = 0;
    private static final int TIME_INTERVAL = 1000;

    /**
     * Receives the clicked view and the exact text covered by the span.
     */
    public interface OnSpanClickListener {
        void onClick(View widget, String spanText);
    }

    /**
     * 设置适应点击处理，并且重绘焦点框 以及实现了点击事件
     * @param spannableString    要变化的整体文本
     * @param start  变化的开始位置
     * @param end    变化的结束位置（以致位置的后一位 如（0,5）：A B C D E ） 则截取出来的字符串为ABCD
     **                     注意超过字符串长度的整体长度会造成 数组越界异常
     * @param selectTextColor 変化颜色
     * @param hasUnderLine 是否需要下划线
     * @param listener 回调监听，即点击事件
     */
    public static SpannableString toClickSpan(final SpannableString spannableString,
                                              int start,
                                              int end,
                                              final int selectTextColor,
                                              final boolean hasUnderLine,
                                              final OnSpanClickListener listener) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Runs even when the click is throttled, so the view redraws on every tap.
                if (widget instanceof TextView) {
                    ((TextView) widget).clearFocus();
                    ((TextView) widget).invalidate();
                }

                // Example: with the last click at t=5000 ms, a tap at t=5600 ms gives 600 < 1000,
                // so the listener is skipped. A tap at t=6000 ms passes and resets the stamp. A
                // null listener never updates it.
                if (listener != null && System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                    // subSequence uses the range captured when the span was made; for example,
                    // "Hello World" with (6, 11) passes "World".
                    listener.onClick(widget, spannableString.subSequence(start, end).toString());
                    mLastClickTime = System.currentTimeMillis();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 默认'ds'的属性:=》蓝色,并且有下划线
                ds.setColor(selectTextColor);
                // Both link defaults are overridden: colour always, and underline only when
                // hasUnderLine is true.
                ds.setUnderlineText(hasUnderLine);
            }
        };
        // Clicks reach the span only if the TextView uses a movement method such as
        // LinkMovementMethod.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 改变字体颜色 ,参数参照toClickSpan
     */
    public static SpannableString toColorSpan(SpannableString spannableString, int start, int end, int textColor) {

        ForegroundColorSpan span = new ForegroundColorSpan(textColor);

        spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 改变字体背景颜色
     */
    public static SpannableString toBackgroundColorSpan(SpannableString ss,
                                                        int start,
                                                        int end,
                                                        int textColor) {

        BackgroundColorSpan span = new BackgroundColorSpan(textColor);

        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 改变字体大小,参照toClickSpan
     * @param proportion  0.5f表示默认大小的一半;2.0f表示默认大小的两倍
     */
    public static SpannableString toSizeSpan(SpannableString ss,
                                             int start,
                                             int end,
                                             float proportion) {

        // Scales relative to the surrounding text; for example, 16sp text with 1.5f renders at
        // 24sp.
        RelativeSizeSpan span = new RelativeSizeSpan(proportion);

        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * 设置图片Span,参照toClickSpan
     * **/

    public static SpannableString toImageSpan(SpannableString ss,
                                              int start,
                                              int end,
                                              int drawableId) {
        // The drawable, loaded through the application context, is drawn in place of the
        // characters in [start, end).
        ImageSpan imgSpan = new ImageSpan(BL_Application.getApplication(), drawableId);

        ss.setSpan(imgSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 上标,参照toClickSpan
     */
    public static SpannableString toSuperscriptSpan(SpannableString ss, int start, int end) {

        SuperscriptSpan span = new SuperscriptSpan();
        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 下标,参照toClickSpan
     */
    public static SpannableString toSubscriptSpan(SpannableString ss, int start, int end) {

        SubscriptSpan span = new SubscriptSpan();
        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 删除线
     */
    public static SpannableString toStrikethroughSpan(SpannableString ss, int start, int end) {

        StrikethroughSpan span = new StrikethroughSpan();

        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 下划线
     */
    public static SpannableString toUnderlineSpan(SpannableString ss, int start, int end) {

        UnderlineSpan span = new UnderlineSpan();
        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 字体风格设置(加粗，斜体等)
     */
    public static SpannableString toStyleSpan(SpannableString ss,
                                              int start,
                                              int end,
                                              int fontStyle) {

        // 加粗,斜体等
        StyleSpan span = new StyleSpan(fontStyle);
        // fontStyle takes Typeface style constants such as Typeface.BOLD or Typeface.BOLD_ITALIC.
        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * As a non-static inner class, constructing it requires an enclosing LbSpanUtil instance.
     */
    public class DefineTypefaceSpan extends MetricAffectingSpan {

        /**
         * Must be non-null, since apply calls getStyle on it.
         */
        private final Typeface typeface;

        public DefineTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        private void apply(Paint paint) {

            Typeface old = paint.getTypeface();
            int oldStyle = old != null ? old.getStyle() : 0;
            // fake holds the style bits the current paint had but the new face lacks. Example: an
            // old BOLD_ITALIC (3) with a NORMAL face (0) gives 3, so both fake bold and skew
            // apply; with a BOLD face (1) it gives 2, so skew only.
            int fake = oldStyle & ~typeface.getStyle();

            if ((fake & Typeface.BOLD) != 0)
                paint.setFakeBoldText(true);

            // A -0.25f horizontal skew imitates italic on a face without one.
            if ((fake & Typeface.ITALIC) != 0)
                paint.setTextSkewX(-0.25f);

            paint.setTypeface(typeface);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            apply(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            // Applying the face when measuring too keeps measured widths consistent with the drawn
            // text.
            apply(paint);
        }
    }

    /**
     * 自定义TypeFaceSpan 如衬线体等
     * TypefaceSpan不支持衬线，无衬线等加粗，斜体等
     */
    public CharSequence toCustomTypeFaceSpan(SpannableString spannableString,
                                             int start,
                                             int end,
                                             Typeface typeface) {
        // Unlike the other helpers this is an instance method, because DefineTypefaceSpan needs an
        // enclosing instance.
        spannableString.setSpan(new DefineTypefaceSpan(typeface),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
