/*
 * Flattens several InputFilter arrays, optionally led by one extra filter, into a single array for
 * setFilters. Order is kept, and null arrays and null entries are skipped.
 */
package com.project.zz_baselibrary.inputfilter;

import android.text.InputFilter;

import java.util.ArrayList;
import java.util.List;

public class LbFilterUtil {

    /**
     * 合并过滤器_返回一个合并好的Filter
     *
     * @param filts 过滤器数组
     * @return 新的过滤器
     */
    public static final InputFilter[] filterMerge(InputFilter[]... filts) {
        // Returns an empty array rather than null, so the result can be passed straight to
        // setFilters.
        if (filts == null || filts.length <= 0) return new InputFilter[0];

        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter[] filterItem : filts) {
            if (filterItem != null && filterItem.length > 0) {
                for (InputFilter filter : filterItem) {
                    if (filter != null) {
                        filters.add(filter);
                    }
                }
            }
        }
        return filters.toArray(new InputFilter[filters.size()]);
    }

    /**
     * 合并过滤器_返回一个合并好的Filter
     *
     * @param filter 要合并的过滤器
     * @param filts  过滤器数组
     * @return 新的过滤器
     */
    public static final InputFilter[] filterMerge(InputFilter filter, InputFilter[]... filts) {
        // Only when both the lead filter and the array list are absent does this return early with
        // an empty array.
        if (filter == null && (filts == null || filts.length <= 0)) {
            return new InputFilter[0];
        }

        List<InputFilter> filters = new ArrayList<>();

        // Put first because Android applies filters in array order, so this filter sees each edit
        // before the array filters do.
        if (filter != null) {
            filters.add(filter);
        }


        for (InputFilter[] filterItem : filts) {
            if (filterItem != null && filterItem.length > 0) {

                for (InputFilter mfilter : filterItem) {
                    if (mfilter != null) {
                        filters.add(mfilter);
                    }
                }
            }
        }
        return filters.toArray(new InputFilter[filters.size()]);
    }
}
