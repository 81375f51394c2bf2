/*
 * Accepts every edit unchanged, because returning null from filter tells the framework to keep the
 * source text.
 */
package com.project.zz_baselibrary.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * description: 不做任何过滤,接受所有输入
 */
public class LbInputFilterNull implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
