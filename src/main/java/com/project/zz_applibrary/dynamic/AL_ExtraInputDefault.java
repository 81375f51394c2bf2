/*
 * Static value generators whose String-only signatures match the calls AL_DynamicUtil builds from
 * a spec. Each returns its value as a String, or null when an input is missing, not numeric or has
 * min above max.
 */
package com.project.zz_applibrary.dynamic;

import java.text.DecimalFormat;

public class AL_ExtraInputDefault {
    public static String valueChoose(String[] choices) {
        if (choices == null || choices.length <= 0) {
            return null;
        }
        // The index is round(random × (n−1)), which always falls in 0..n−1. With a single choice
        // it is always 0.
        return choices[(int) Math.round(Math.random() * (choices.length - 1))];
    }

    public static String valueInScope(String min, String max, String pattern) {
        if (!AL_Helper.isDoubleStr(min) || !AL_Helper.isDoubleStr(max)) {
            return null;
        }
        double minValue = AL_Helper.getDoubleFromString(min);
        double maxValue = AL_Helper.getDoubleFromString(max);
        if (minValue > maxValue) {
            return null;
        }
        // pattern is a DecimalFormat pattern such as "0.00". The value falls in [min, max).
        return new DecimalFormat(pattern).format(minValue + (Math.random() * (maxValue - minValue)));
    }

    public static String valueInScopeWithStep(String min, String max, String step, String pattern) {
        if (!AL_Helper.isDoubleStr(min) || !AL_Helper.isDoubleStr(max) || !AL_Helper.isDoubleStr(step)) {
            return null;
        }
        double minValue = AL_Helper.getDoubleFromString(min);
        double maxValue = AL_Helper.getDoubleFromString(max);
        double stepValue = AL_Helper.getDoubleFromString(step);
        if (minValue > maxValue) {
            return null;
        }
        // Picks a whole number of steps from 0 to ceil((max−min)/step) and clamps the result to
        // max. Example: min 0, max 10 and step 3 give 0, 3, 6, 9 or 12, and 12 is cut back to 10.
        double random = minValue + (((int) Math.round(Math.random() * ((int) Math.ceil((maxValue - minValue) / stepValue)))) * stepValue);
        if (random > maxValue) {
            random = maxValue;
        }
        return new DecimalFormat(pattern).format(random);
    }
}
