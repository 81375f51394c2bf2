/*
 * Converts dp and sp to pixels with `TypedValue.applyDimension` and the context's display metrics.
 * dp scales only with density, while sp also follows the user's font-size setting.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸 单位换算
 */
public class LbSizeUtil {

    /**
     * dp 转 px
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * sp 转 px
     */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
