/*
 * Lenient helpers for the dynamic-default code: a parse failure, null included, gives false or 0.0
 * instead of an exception. Blank text and the literal "null" count as no value.
 */
package com.project.zz_applibrary.dynamic;

public class AL_Helper {
    public static double getDoubleFromString(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception unused) {
            return 0.0d;
        }
    }

    public static boolean isDoubleStr(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isValidString(String str) {
        return str != null && !str.equals("null") && !str.trim().equals("") && !str.trim().equals("null");
    }
}
