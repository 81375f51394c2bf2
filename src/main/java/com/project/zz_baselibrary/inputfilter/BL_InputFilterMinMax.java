/*
 * EditText filter that drops any edit whose resulting text falls outside a numeric range, and can
 * report the rejected text through a callback. filter builds the text the edit would produce and
 * parses it as a double. It then accepts the edit (null) or drops the inserted characters ("").
 * Reports go through throwErrorCallBack, which ignores repeats within 500 ms.
 */
package com.project.zz_baselibrary.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * Filter for EditText
 * <p>
 * 指定Edittext输入的数字范围
 */
public class BL_InputFilterMinMax implements InputFilter {

    /**
     * A null bound keeps its default, Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public BL_InputFilterMinMax(Integer min, Integer max) {
        if (min != null) {
            this.min = min;
        }
        if (max != null) {
            this.max = max;
        }
    }

    public BL_InputFilterMinMax(String minStr, String maxStr) {
        if (BL_StringUtil.isValidString(minStr)) {
            this.min = BL_StringUtil.getDoubleFromString(minStr);
        }
        if (BL_StringUtil.isValidString(maxStr)) {
            this.max = BL_StringUtil.getDoubleFromString(maxStr);
        }

    }

    /**
     * Field initializers run before the constructor bodies even though they are declared below
     * them, so the constructors' assignments override these defaults.
     */
    private double min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;
    private BL_Consumer<String> mErrorCallBack;//错误回调
    /**
     * -1 marks that nothing has been reported yet, so the first error is always delivered.
     */
    private long mLastErrorTime = -1;

    public BL_InputFilterMinMax(String minStr, String maxStr, BL_Consumer<String> errorCallBack) {
        this(minStr, maxStr);
        this.mErrorCallBack = errorCallBack;
    }

    private void throwErrorCallBack(String errTxt) {
        if (mErrorCallBack == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Debounce: errors at 1000 ms and 1300 ms produce one report, and a third at 1600 ms is
        // reported again.
        if (mLastErrorTime > 0 && (now - mLastErrorTime < 500)) {//防抖动
            return;
        }
        mLastErrorTime = now;
        mErrorCallBack.onAccept(errTxt);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {

        // The candidate value is the current text with the new input in place of the replaced range.
        String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        try {
            double input = BL_StringUtil.getDoubleFromString(newVal);
            // A value between zero and the range may still reach it as more digits are typed: for 10
            // to 100 the first digit 1 is kept.
            if (isInRange(this.min, this.max, input) || isInRange(0, this.min, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // Reached when the text is out of range or cannot be parsed. Returning "" only removes the
        // inserted characters, so a deletion still goes through and is reported.
        throwErrorCallBack(newVal);
        return "";
    }


    /**
     * The bounds may be given in either order. For example, isInRange(0, -5, -3) swaps the check
     * and returns true.
     */
    private boolean isInRange(double a, double b, double c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
