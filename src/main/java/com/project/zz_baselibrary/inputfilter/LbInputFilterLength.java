/*
 * Adds no behaviour to the platform LengthFilter, which cuts input beyond max characters.
 */
package com.project.zz_baselibrary.inputfilter;

import android.text.InputFilter;

/**
 * 限制输入长度,与{@link InputFilter.LengthFilter}相同
 */
public class LbInputFilterLength extends InputFilter.LengthFilter {

    public LbInputFilterLength(int max) {
        super(max);
    }

}
