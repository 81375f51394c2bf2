/*
 * A TextWatcher bound to one EditText that, after each edit, rewrites the whole text into a number
 * with at most integerDigits digits before the point and decimalDigits after it. afterTextChanged
 * detaches the watcher, replaces the Editable in place, tells the optional listener and then
 * reattaches itself. Limits are fixed in the constructor, while setPrefix and setListener return
 * this so they can be chained after it.
 */
package com.project.zz_baselibrary.widget.s;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * 控制EditText输入的内容
 * 控制输入类型为数字，整数部分不能超过最大整数位数
 * 小数部分不能大于最大小数位数（如5位小数）
 */
public class DecimalInputWatcher implements TextWatcher {

    /**
     * The field whose listener list afterTextChanged detaches this watcher from and reattaches it
     * to around every rewrite.
     */
    private EditText editText;

    /**
     * 自动前缀（写了前缀就过滤掉其他字符，且不能修改前缀）
     */
    private String prefix = "";

    /**
     * 整数位数（小于等于0时按0处理）
     */
    private int integerDigits;
    /**
     * 小数位数（小于等于0时按0处理）
     */
    private int decimalDigits;

    /**
     * Negative limits are clamped to 0, which the filter treats as "no digits allowed" for that
     * part; e.g. (et, -1, 2) keeps only values such as "0.12".
     */
    public DecimalInputWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;

        if (decimalDigits <= 0) decimalDigits = 0;
        if (integerDigits <= 0) integerDigits = 0;

        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String s1 = s.toString();
        // Detaching first stops each s.replace below from calling afterTextChanged again; every
        // exit path reattaches.
        editText.removeTextChangedListener(this);

        // Text rejected by BL_StringUtil.isValidString is left unchanged but still reported to the
        // listener.
        if (!BL_StringUtil.isValidString(s1)) {
            if (listener != null)
                listener.onFiltered(s);
            editText.addTextChangedListener(this);
            return;
        }

        // Once a prefix is set and the text contains it, the whole text is replaced by the trimmed
        // prefix and no digit limits apply.
        if (BL_StringUtil.isValidString(prefix) && s1.contains(prefix)) {
            s.replace(0, s.length(), prefix.trim());
        } else {

            if (decimalDigits <= 0) {
                //不保留小数
                if (integerDigits <= 0) {
                    //整数位数为0，只能为"0"
                    s.replace(0, s.length(), "0");
                } else {
                    //限制整数=====================================================
                    StringBuilder sb = null;
                    // All dots are dropped rather than cutting at the first one, so "12.5" becomes
                    // "125" before the length cap.
                    if (s1.contains(".")) {
                        //包含"."
                        sb = new StringBuilder(s1.replaceAll("\\.", ""));
                    } else sb = new StringBuilder(s1);

                    // Leading zeros are stripped but one character is kept, so "000" stays "0";
                    // with integerDigits 3, "0012345" becomes "12345" and then "123".
                    while (sb.length() > 1 && sb.toString().startsWith("0"))
                        sb.replace(0, 1, "");

                    if (sb.toString().length() > this.integerDigits) {
                        //超过限制
                        s.replace(0, s.length(), sb.substring(0, this.integerDigits));
                    } else {
                        //没有超过
                        s.replace(0, s.length(), sb.toString());
                    }

                }

            } else {
                //限制小数
                if (this.integerDigits <= 0) {
                    //整数部分固定为"0"===========================================================
                    StringBuilder sb = new StringBuilder(s1);
                    if (s1.contains(".")) {
                        //包含"."
                        //清除多余
                        while (sb.indexOf(".") != sb.lastIndexOf("."))
                            sb.deleteCharAt(sb.lastIndexOf("."));

                        // Extra dots are deleted from the end until one remains, then everything
                        // up to it becomes "0."; with decimalDigits 2, "5.1.23" becomes "5.123",
                        // then "0.123", then "0.12".
                        sb.replace(0, sb.lastIndexOf(".") + 1, "0.");

                        // The cap is decimalDigits plus 2 for the "0." in front.
                        if (sb.toString().length() > this.decimalDigits + 2) {
                            s.replace(0, s.length(), sb.substring(0, this.decimalDigits + 2));
                        } else {
                            s.replace(0, s.length(), sb.toString());
                        }
                    } else {
                        // Without a dot the integer part is fixed, so any digits typed collapse to
                        // "0".
                        s.replace(0, s.length(), "0");
                    }
                } else {
                    //限制整数===========================================================
                    StringBuilder sb = new StringBuilder(s1);
                    if (s1.contains(".")) {
                        //清除多余
                        while (sb.indexOf(".") != sb.lastIndexOf("."))
                            sb.deleteCharAt(sb.lastIndexOf("."));

                        // A leading dot gets a "0" in front, so ".5" becomes "0.5".
                        if (sb.toString().startsWith("."))
                            sb.replace(0, sb.lastIndexOf(".") + 1, "0.");

                        // split drops trailing empty strings, so "12." gives one element, s3 stays
                        // empty and the field keeps "12." while the user types.
                        String[] a_s1 = sb.toString().split("\\.");
                        String s2 = a_s1.length > 0 ? a_s1[0] : "";

                        StringBuilder sb_s2 = new StringBuilder(s2);
                        while (sb_s2.length() > 1 && sb_s2.toString().startsWith("0"))
                            sb_s2.replace(0, 1, "");

                        if (sb_s2.toString().length() > this.integerDigits) {
                            s2 = sb_s2.substring(0, this.integerDigits);
                        } else {
                            s2 = sb_s2.toString();
                        }

                        if (!BL_StringUtil.isValidString(s2))
                            s2 = "0";

                        //保留小数========================
                        String s3 = a_s1.length > 1 ? a_s1[1] : "";
                        StringBuilder sb_s3 = new StringBuilder(s3);
                        if (sb_s3.toString().length() > this.decimalDigits) {
                            s3 = sb_s3.substring(0, this.decimalDigits);
                        } else {
                            s3 = sb_s3.toString();
                        }

                        // With integerDigits 3 and decimalDigits 2, "01234.5678" yields "123" and
                        // "56", so the field becomes "123.56".
                        s.replace(0, s.length(), s2 + "." + s3);
                    } else {
                        // Without a dot the text is only cut to integerDigits; leading zeros are
                        // not stripped on this path.
                        if (sb.toString().length() > this.integerDigits) {
                            s.replace(0, s.length(), sb.substring(0, this.integerDigits));
                        } else {
                            s.replace(0, s.length(), sb.toString());
                        }
                    }
                }
            }
        }

        // The listener sees the final text after every rewrite, before the watcher is reattached.
        if (listener != null)
            listener.onFiltered(s);

        editText.addTextChangedListener(this);
    }

    /**
     * The prefix is stored through BL_StringUtil.toValidString and only takes effect on the next
     * edit.
     */
    public DecimalInputWatcher setPrefix(String prefix) {
        this.prefix = BL_StringUtil.toValidString(prefix);
        return this;
    }

    private OnFilteredListener listener;

    public DecimalInputWatcher setListener(OnFilteredListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnFilteredListener {
        void onFiltered(Editable s);
    }
}
