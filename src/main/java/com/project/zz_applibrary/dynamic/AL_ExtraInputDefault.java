package com.project.zz_applibrary.dynamic;

import java.text.DecimalFormat;

public class AL_ExtraInputDefault {
    public static String valueChoose(String[] strArr) {
        if (strArr == null || strArr.length <= 0) {
            return null;
        }
        // Rounding gives the two end entries half the weight of the middle ones. With 3 entries
        // the odds are 25%, 50% and 25%.
        return strArr[(int) Math.round(Math.random() * (strArr.length - 1))];
    }

    public static String valueInScope(String str, String str2, String str3) {
        if (!AL_Helper.isDoubleStr(str) || !AL_Helper.isDoubleStr(str2)) {
            return null;
        }
        double doubleFromString = AL_Helper.getDoubleFromString(str);
        double doubleFromString2 = AL_Helper.getDoubleFromString(str2);
        if (doubleFromString > doubleFromString2) {
            return null;
        }
        // str3 is a DecimalFormat pattern such as "0.00". The value falls in [min, max).
        return new DecimalFormat(str3).format(doubleFromString + (Math.random() * (doubleFromString2 - doubleFromString)));
    }

    public static String valueInScopeWithStep(String str, String str2, String str3, String str4) {
        if (!AL_Helper.isDoubleStr(str) || !AL_Helper.isDoubleStr(str2) || !AL_Helper.isDoubleStr(str3)) {
            return null;
        }
        double doubleFromString = AL_Helper.getDoubleFromString(str);
        double doubleFromString2 = AL_Helper.getDoubleFromString(str2);
        double doubleFromString3 = AL_Helper.getDoubleFromString(str3);
        if (doubleFromString > doubleFromString2) {
            return null;
        }
        // The value is min plus a whole number of steps, and an overshoot is clamped to max. With
        // min 0, max 10 and step 3: ceil(10/3)=4, so the results are 0, 3, 6, 9 or 12→10.
        double random = doubleFromString + (((int) Math.round(Math.random() * ((int) Math.ceil((doubleFromString2 - doubleFromString) / doubleFromString3)))) * doubleFromString3);
        if (random > doubleFromString2) {
            random = doubleFromString2;
        }
        return new DecimalFormat(str4).format(random);
    }
}
