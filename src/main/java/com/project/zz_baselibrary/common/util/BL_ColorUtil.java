/*
 * Static helpers that turn color strings and color resource ids into packed ARGB ints, and blend
 * two colors. Resource lookups without a Context use the application context from BL_Application.
 * Parsing a string falls back to black when Color.parseColor rejects it.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.graphics.Color;

import com.project.zz_baselibrary.common.extend.BL_Application;

public class BL_ColorUtil {

    public static boolean isValidateColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getResColor(Context context, int colorId) {
        if (context == null) {
            // A null context yields 0, which as an ARGB value is fully transparent black.
            return 0;
        }
        return context.getResources().getColor(colorId);
    }

    public static int getColorFromString(String title) {
        return isValidateColor(title) ? Color.parseColor(title) : Color.BLACK;
    }

    public static int getResColor(int colorId) {
        return getResColor(BL_Application.getApplication().getApplicationContext(), colorId);
    }

    public static int getGradientColor(float fraction, int startColor, int endColor) {
        // Clamping keeps fraction in [0,1], so a fraction outside that range gives exactly
        // startColor or endColor.
        fraction = fraction < 0 ? 0 : fraction;
        fraction = fraction > 1 ? 1 : fraction;
        int startA = Color.alpha(startColor);
        int startR = Color.red(startColor);
        int startB = Color.blue(startColor);
        int startG = Color.green(startColor);

        int endA = Color.alpha(endColor);
        int endR = Color.red(endColor);
        int endB = Color.blue(endColor);
        int endG = Color.green(endColor);

        // Each channel moves linearly and the cast truncates. For example, red going from 0 to 255
        // at fraction 0.5 gives 127.5, which is stored as 127. w holds the alpha channel.
        int w = (int) (startA + fraction * (endA - startA));
        int r = (int) (startR + fraction * (endR - startR));
        int g = (int) (startG + fraction * (endG - startG));
        int b = (int) (startB + fraction * (endB - startB));

        return Color.argb(w, r, g, b);
    }
}
