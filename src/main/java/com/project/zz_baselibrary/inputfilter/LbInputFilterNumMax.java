/*
 * EditText filter that caps the numeric value of the resulting text at a maximum, comparing both
 * as float. A rejected edit loses its inserted characters, and a message goes to an optional
 * callback; repeats within 500 ms are suppressed. The maximum is reparsed on each call, so a blank
 * or unparsable maximum turns the filter off.
 */
package com.project.zz_baselibrary.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * EditText控件的数字输入限制
 */
public class LbInputFilterNumMax implements InputFilter {
    private BL_Consumer<String> mErrCb;
    private long mLastErrTime = -1;
    private String maxStr;


    public LbInputFilterNumMax(String maxStr) {
        this(maxStr, null);
    }

    public LbInputFilterNumMax(Float maxNum, BL_Consumer<String> errCb) {
        // Turns the number into text, for example 99.5f becomes "99.5". A null maximum disables
        // the cap.
        this(maxNum != null ? maxNum + "" : null, errCb);
    }

    public LbInputFilterNumMax(String maxStr, BL_Consumer<String> errCb) {
        this.maxStr = maxStr;
        this.mErrCb = errCb;
    }

    /**
     * Returns null instead of throwing for blank or unparsable text.
     */
    private Float getFloat(String txt) {
        if (!BL_StringUtil.isValidString(txt)) return null;
        try {
            return Float.parseFloat(txt);
        } catch (Exception ex) {
            return null;
        }
    }

    private void throwErrCb(String errTxt) {
        if (mErrCb == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (mLastErrTime > 0 && (now - mLastErrTime < 500)) {//防抖动
            return;
        }
        mLastErrTime = now;
        mErrCb.onAccept(errTxt);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        Float maxNum = getFloat(this.maxStr);
        if (maxNum == null) {
            return null;
        }


        String addon = source.subSequence(start, end).toString();
        String newVal = dest.subSequence(0, dstart).toString() + addon + dest.subSequence(dend, dest.length()).toString();

        // Text that fails isValidString passes without being parsed.
        if (!BL_StringUtil.isValidString(newVal)) {
            return null;
        }
        float input;
        try {
            // Partial entries such as "-" or "." do not parse, so typing a minus sign or a leading
            // dot alone is rejected.
            input = Float.parseFloat(newVal);
        } catch (Exception ex) {
            try {
                // The exception is caught at once; it serves only to carry the formatted message
                // to throwErrCb.
                throw new RuntimeException(String.format("录入内容(%s)不是有效的数值类型", newVal));
            } catch (Exception e2) {
                throwErrCb(e2.getMessage());
                return "";
            }

        }
        try {
            // The negated form also rejects NaN, since every comparison with NaN is false. For
            // example, with a maximum of 100, the text "150" is rejected.
            if (!(input <= maxNum)) {

                throw new RuntimeException(String.format("录入值(%s)不能大于%s", newVal, maxStr));
            }
        } catch (Exception ex) {
            throwErrCb(ex.getMessage());
            // Returning "" drops the inserted characters, so the field keeps its previous text,
            // though a deletion still applies.
            return "";
        }

        return null;
    }
}
