/*
 * Formats numbers as text with DecimalFormat patterns and strips trailing unit suffixes from
 * measurement strings. Every numeric overload, whether int, long, float, double or String, ends in
 * toNumStr(double, String): int, long and float widen to double, and strings are first reduced to
 * a number by LbStrUtil.extractNumFromStr. getStrUnitLength reports how many characters a
 * recognised unit takes at the end of a string, and toStrWithoutUnit removes that many characters
 * repeatedly until none is reported.
 */
package com.project.zz_baselibrary.util;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.text.DecimalFormat;

/**
 * 格式化util
 */
public class LbFormatUtil {


    /* --------------------------------------------------------- 变量 --------------------------------------------------------- */

    //保留1位小数点
    public static final String DF_POINT_ONE = "#.#";
    //保留2位小数点
    public static final String DF_POINT_TWO = "#.##";
    //保留3位小数点
    public static final String DF_POINT_THREE = "#.###";
    //保留0位小数点(int)
    public static final String DF_POINT_ZERO = "#";


    /* --------------------------------------------------------- 公共方法 --------------------------------------------------------- */

    /**
     * 获得数字字符串单位长度
     *
     * @param str 字符串
     */
    public static final int getStrUnitLength(String str) {
        // Both the input and each suffix are lowercased, so "MPA" and "mpa" match too; the value
        // returned is the character length of the matched unit.
        if (LbStrUtil.isBlank(str)) {
            return 0;
        }
        str = str.trim().toLowerCase();
        // Order matters: longer units are tested before units they end with, so "mm", "cm" and
        // "dm" precede "m" and "MPa" precedes "Pa"; "5mm" gives 2, not 1.
        if (str.endsWith(("m³").toLowerCase())) {
            return 2;
        }
        if (str.endsWith(("㎡").toLowerCase())) {
            return 1;
        }
        if (str.endsWith(("mm").toLowerCase())) {
            return 2;
        }
        if (str.endsWith(("cm").toLowerCase())) {
            return 2;
        }
        if (str.endsWith(("dm").toLowerCase())) {
            return 2;
        }
        if (str.endsWith(("m").toLowerCase())) {
            return 1;
        }
        // "°C" is two characters while "℃" is a single symbol, hence lengths 2 and 1.
        if (str.endsWith(("°C").toLowerCase())) {
            return 2;
        }
        if (str.endsWith(("℃").toLowerCase())) {
            return 1;
        }
        if (str.endsWith(("MPa").toLowerCase())) {
            return 3;
        }
        if (str.endsWith(("Pa").toLowerCase())) {
            return 2;
        }
        if (str.endsWith(("kg").toLowerCase())) {
            return 2;
        }
        // Because of lowercasing, any string ending in "t" or "T" returns 1.
        if (str.endsWith(("T").toLowerCase())) {
            return 1;
        }
        return 0;
    }


    /**
     * 整形格式化
     *
     * @param str 字符串
     */
    public static final String toIntStr(String str) {
        return toNumStr(str, DF_POINT_ZERO);
    }


    /**
     * 数字格式化
     *
     * @param str               数字
     * @param strFormatRegulate 格式化规则
     */
    public static final String toNumStr(double str, String strFormatRegulate) {
        // A blank pattern falls back to two decimals. DecimalFormat rounds half-even and '#' drops
        // trailing zeros: 3.14159 gives "3.14", 2.0 gives "2", and 2.5 with "#" gives "2". The
        // decimal separator follows the default locale.
        String strRegulate = LbStrUtil.isBlank(strFormatRegulate) ? DF_POINT_TWO : strFormatRegulate;
        DecimalFormat decimalFormat = new DecimalFormat(strRegulate);
        return decimalFormat.format(str);
    }


    /**
     * 数字格式化保留1位小数
     *
     * @param str 字符串
     */
    public static final String toNumStrPointOne(String str) {
        return toNumStr(str, DF_POINT_ONE);
    }


    /**
     * 数字格式化保留3位小数
     *
     * @param str 字符串
     */
    public static final String toNumStrPointThree(String str) {
        return toNumStr(str, DF_POINT_THREE);
    }


    /**
     * 数字格式化保留2位小数
     *
     * @param str 字符串
     */
    public static final String toNumStrPointTwo(String str) {
        return toNumStr(str, DF_POINT_TWO);
    }


    /**
     * 去除单位
     */
    public static final String toStrWithoutUnit(String str) {
        if (LbStrUtil.isBlank(str)) {
            // Blank input is handed to LbStrUtil.toValidStr instead of being stripped.
            return LbStrUtil.toValidStr(str);
        }
        str = str.trim();
        int unitLength = getStrUnitLength(str);
        // Units are stripped until none is left: "3mmm" becomes "3m" and then "3". The result is
        // not trimmed again, so "10 kg" returns "10 " with a trailing space.
        while (unitLength > 0) {
            str = str.substring(0, str.length() - unitLength);
            unitLength = getStrUnitLength(str);
        }
        return str;
    }


    /**
     * 整型格式化
     */
    public static final String toIntStr(double num) {
        return toNumStr(num, DF_POINT_ZERO);
    }


    /**
     * 数字格式化保留1位小数
     */
    public static final String toNumStrPointOne(double num) {
        return toNumStr(num, DF_POINT_ONE);
    }


    /**
     * 数字格式化保留3位小数
     */
    public static final String toNumStrPointThree(double num) {
        return toNumStr(num, DF_POINT_THREE);
    }


    /**
     * 数字格式化保留2位小数
     */
    public static final String toNumStrPointTwo(double num) {
        return toNumStr(num, DF_POINT_TWO);
    }


    /**
     * 整型格式化
     */
    public static final String toIntStr(float num) {
        // A float widens to double exactly, so 0.1f is formatted from 0.100000001490116 and only
        // the rounding hides the difference.
        return toNumStr(num, DF_POINT_ZERO);
    }


    /**
     * 数字格式化
     *
     * @param strFormatRegulate 格式化规则
     */
    public static final String toNumStr(String str, String strFormatRegulate) {
        // Whatever number LbStrUtil.extractNumFromStr yields is formatted with the given pattern,
        // defaulting to two decimals when the pattern is blank.
        double num = LbStrUtil.extractNumFromStr(str);
        return toNumStr(num, strFormatRegulate);
    }


    /**
     * 数字格式化（保留1位小数）
     */
    public static final String toNumStrPointOne(float num) {
        return toNumStr(num, DF_POINT_ONE);
    }


    /**
     * 数字格式化（保留3位小数）
     */
    public static final String toNumStrPointThree(float num) {
        return toNumStr(num, DF_POINT_THREE);
    }


    /**
     * 数字格式化（保留2位小数）
     */
    public static final String toNumStrPointTwo(float num) {
        return toNumStr(num, DF_POINT_TWO);
    }


    /**
     * 数字格式化
     */
    public static final String toIntStr(int num) {
        return toNumStr(num, DF_POINT_ZERO);
    }


    /**
     * 数字格式化保留1位小数
     */
    public static final String toNumStrPointOne(int num) {
        return toNumStr(num, DF_POINT_ONE);
    }


    /**
     * 数字格式化保留3位小数
     */
    public static final String toNumStrPointThree(int num) {
        return toNumStr(num, DF_POINT_THREE);
    }


    /**
     * 数字格式化保留2位小数
     */
    public static final String toNumStrPointTwo(int num) {
        return toNumStr(num, DF_POINT_TWO);
    }


    /**
     * 整型格式化
     */
    public static final String toIntStr(long num) {
        // A long is widened to double, so values above 2^53 can lose precision before formatting.
        return toNumStr(num, DF_POINT_ZERO);
    }


    /**
     * 数字格式化保留1位小数
     */
    public static final String toNumStrPointOne(long num) {
        return toNumStr(num, DF_POINT_ONE);
    }


    /**
     * 数字格式化保留3位小数
     */
    public static final String toNumStrPointThree(long num) {
        return toNumStr(num, DF_POINT_THREE);
    }


    /**
     * 数字格式化
     */
    public static final String toNumStrPointTwo(long num) {
        return toNumStr(num, DF_POINT_TWO);
    }


}
