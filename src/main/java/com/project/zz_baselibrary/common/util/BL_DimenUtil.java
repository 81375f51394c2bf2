/*
 * Reads dimension resources as pixel floats. It returns 0 for a null context and uses the
 * application context from BL_Application when no context is passed.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;

import com.project.zz_baselibrary.common.extend.BL_Application;

public class BL_DimenUtil {

    public static float getResDimen(Context context, int dimenId) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getDimension(dimenId);
    }

    public static float getResDimen(int dimenId) {
        return getResDimen(BL_Application.getApplication().getApplicationContext(), dimenId);
    }
}
