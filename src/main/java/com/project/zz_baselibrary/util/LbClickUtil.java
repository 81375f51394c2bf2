/*
 * Suppresses repeated clicks by remembering, for each view id, when the last click was let
 * through. A click with the same id that comes less than 1000 ms after that moment is reported as
 * a double click. The map is static, so every caller in the process shares it.
 */
package com.project.zz_baselibrary.util;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class LbClickUtil
{
    private static final long MIN_CLICK_INTERVAL = 1000L;
    /**
     * Keyed by view id and never pruned, so views that share an id, including View.NO_ID, share
     * one timer.
     */
    private static final Map<Integer, Long> clickTimeMap = new HashMap<>();

    public LbClickUtil() {
        super();
    }

    public static boolean isFastDoubleClick(View v) {
        // A null view is never treated as a double click.
        if (v == null) {
            return false;
        }

        return LbClickUtil.isFastDoubleClick(v.getId());
    }
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        Long lastClickTime = clickTimeMap.get(viewId);

        // Example: clicks at 0, 600 and 1100 ms give false, true and false. The click at 600 is
        // not recorded, so 1100 is compared against 0.
        if (lastClickTime != null && time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        clickTimeMap.put(viewId, time);
        return false;
    }
}
