package com.project.zz_baselibrary.widget.pictureview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Helper methods for API level 16 and later.
 */
@TargetApi(16)
class LbSDK16 {

    /**
     * Callers must run on API 16 or later; the runnable is queued for the next animation frame.
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
