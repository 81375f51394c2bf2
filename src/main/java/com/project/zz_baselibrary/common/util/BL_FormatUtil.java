/*
 * Formats numbers and durations as display strings, and also encodes and decodes Base64 text.
 * Number output covers fixed decimal places, trimmed trailing zeros, byte sizes with B to T units,
 * amounts shortened with K, M or B, and thousands-grouped amounts. The trimming methods build on
 * the one-decimal float and two-decimal double formatters, which use Locale.US so their suffix
 * checks always see a dot. The other fixed-decimal overloads follow the device's default locale.
 */
package com.project.zz_baselibrary.common.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 数字工具类，可以处理各种类型数字的格式化
 */

public class BL_FormatUtil {

    private static final String[] spaceUnits = {"B", "K", "M", "G", "T"};


    public static  String  base64Decode(String str) {
        try {
            if (LbStrUtil.isNotBlank(str)) {
                // Blank or undecodable input returns an empty string, and the decoded bytes become
                // text with the platform default charset.
                return  new String(Base64.decode(str, Base64.NO_WRAP));
            }
        } catch (Exception e) {
            return  "";
        }
        return  "";
    }


    public static  String base64Encode(String str) {
        return str == null ? "" : Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

   public  static  String  getIntString(float num) {
        // The cast truncates toward zero, so 2.9f gives "2" and -2.9f gives "-2".
        int n =   (int) num;
       return  n  + "";
    }


    public  static  String  getIntString(String numStr)
    {
        return  numStr;
    }


    public  static String getPointOneString(float num) {

        return  String.format(Locale.US, "%.1f", num);
    }

    public  static   String getPointOneString(int num) {
        return   num + ".0";
    }



    public  static   String  getPointTwoString(float num) {
        // No locale is given, so the decimal separator follows the device default.
        return   String.format("%.2f", num);
    }


    public  static  String getPointTwoString(int num) {
        return  num + ".00";
    }

    public  static  String getPointTwoString(String numStr) {
        return  numStr;
    }


    public  static  String getIntString(long num) {
        return  num  + "";
    }



    public  static String getPointOneString(long num) {
        return   num + ".0";
    }


    public  static  String getPointTwoString(long num) {
        return num + ".00";
    }


    public  static String getIntString(int num) {
        return   num + "";
    }




    public  static  String  getIntString(double num)
    {
        int n = (int) num;
        return  n + "";
    }

    public  static String getPointOneString(double num)
    {
        return  String.format("%.1f", num);
    }

    public  static   String getPointTwoString(double num) {
        return   String.format(Locale.US, "%.2f", num);
    }

    public  static String getPointThreeString(double num)
    {
        return  String.format("%.3f", num);
    }


    public  static  String  getNumStrLimitOne(float num, String defaultStr) {
        // Only an exact zero takes the default; a small value such as 0.04 formats as "0.0" and is
        // trimmed to "0".
        if (num == 0) {
            return LbStrUtil.toValidStr(defaultStr);
        }
        String numStr = LbStrUtil.toValidStr(getPointOneString(num));
        if (numStr.endsWith(".0")) {
            // A zero decimal is dropped, so 12.0 shows as "12" while 12.3 stays "12.3".
            numStr = numStr.substring(0, numStr.lastIndexOf(".0"));
        }
        return  numStr;
    }


    /**
     * 将字节数转成B K M G T显示
     */
    public static String getSpaceAbString(double size) {
        int unitIndex = 0;
        // The value is divided only while it is strictly above 1024, so 1024 stays "1024B" and
        // 2048 becomes "2K"; the unit stops at T.
        while (size > 1024 && unitIndex < 4) {
            size /= 1024;
            unitIndex++;
        }
        String sizeStr = getPointTwoString(size);
        // Only an all-zero fraction is removed, so 1536 gives "1.50" and ends as "1.50K".
        if (sizeStr.endsWith(".00")) {
            sizeStr = sizeStr.substring(0, sizeStr.lastIndexOf(".00"));
        } else if (sizeStr.endsWith(".0")) {
            sizeStr = sizeStr.substring(0, sizeStr.lastIndexOf(".0"));
        }
        return sizeStr + spaceUnits[unitIndex];
    }


    /**
     * 将总时长毫秒数转成天小时分钟秒
     */

    public static final String getTimeStr(long millSeconds) {

        // Anything under one second gets a fixed message instead of units.
        if (millSeconds < 1000) {

            return "不足1秒";
        }

        // 1秒=1000毫秒
        long seconds = millSeconds / 1000;

        // 1分钟=60秒
        long second = seconds % 60;

        // 1分钟=60秒
        long minutes = seconds / 60;


        // 1小时=3600秒
        long minute = minutes % 60;

        // 1小时=3600秒
        long hour = minutes / 60;

        // 1天=24小时
        long hourOfdays = hour % 24;

        // 1天=24小时
        long days = hour / 24;


        StringBuilder sb = new StringBuilder();


        if (days > 0) {
            sb.append(days + "天");
        }

        if (hourOfdays > 0) {
            sb.append(hourOfdays + "小时");
        } else {
            // Leading zero units are dropped, but once a larger unit has been written, smaller
            // zero units are still shown. For example, 3,600,000 ms gives hour, minute and second
            // parts, and 60,000 ms gives only a minute part and a zero-second part.
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append(0 + "小时");
            }
        }


        if (minute > 0) {
            sb.append(minute + "分钟");
        } else {
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append(0 + "分钟");
            }
        }


        if (second > 0) {
            sb.append(second + "秒");
        } else {
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append(0 + "秒");
            }
        }


        return sb.toString();

    }

    /**
     * 获取数字的位数
     */
    private final static int getAmountDigit(float f) {
        int digit = 0;
        // Each division by 1000 while the value is at least 1000 adds one, so 999 gives 0 and
        // 1,500,000 gives 2.
        while (f >= 1000) {
            f /= 1000;
            digit += 1;
        }
        return digit;
    }

    /**
     * 将金额转成K M B显示
     */
    public final static String getAmountAbString(String amount, String prefix) {
        // Amounts that parse to zero or less are returned unchanged as the original string.
        if (LbStrUtil.getFloatFromStr(amount) <= 0) {
            return amount;
        }
        return getAmountAbString(LbStrUtil.getFloatFromStr(amount), prefix);
    }

    /**
     * 将金额转成K M B显示
     */
    public final static String getAmountAbString(float amount, String prefix) {
        //取整
        long longAmount = Math.round((double) amount);
        int digit = getAmountDigit(longAmount);
        String digitStr = "";
        // Digit counts 1 and 2 map to K and M, and 3 or more map to B with the exponent capped at
        // 3, so larger amounts still end in B with a value of 1000 or more.
        switch (digit) {
            case 1:
                digitStr = "K";
                break;
            case 2:
                digitStr = "M";
                break;
            default:
                if (digit >= 3) {
                    digitStr = "B";
                    digit = 3;
                }
                break;
        }
        double divNum = Math.pow(1000, digit);
        // For example, 1,500,000 formats as "1.50", loses one trailing zero and becomes "1.5M".
        // 2,000,000 gives "2.00" and becomes "2M", and 1234 gives "1.23K".
        String amountStr = getPointTwoString(longAmount / divNum);
        //去0
        if (amountStr.endsWith(".00")) {
            amountStr = amountStr.substring(0, amountStr.lastIndexOf(".00"));
        } else if (amountStr.endsWith("0")) {
            amountStr = amountStr.substring(0, amountStr.lastIndexOf("0"));
        }
        amountStr = prefix + amountStr + digitStr;
        return amountStr;
    }

    /**
     * 初始化点2位数字
     */
    public final static String getAmountStr(Double amount) {
        // Null gives an empty string, and zero gives "0" rather than "0.00".
        if (amount == null) {
            return "";
        }
        if (amount == 0) {
            return "0";
        }
        return getPointTwoString(amount);
    }

    /**
     * 初始化点2位数字
     */
    public final static String getAmountStr(Float amount) {
        if (amount == null) {
            return "";
        }
        if (amount == 0) {
            return "0";
        }
        return getPointTwoString(amount.doubleValue());
    }

    /**
     * 初始化点2位数字
     */
    public final static String getAmountFormatString(String amount, String prefix) {
        // The pattern groups thousands and keeps at most two decimals without trailing zeros, with
        // separators from the default locale. For example, 1234567.891 gives "1,234,567.89" and
        // 1000.5 gives "1,000.5".
        DecimalFormat df = new DecimalFormat("#,###.##");
        double d = LbStrUtil.getDoubleFromStr(amount);
        return prefix + df.format(d);
    }

    /**
     * 初始化点2位数字
     */
    public final static String getAmountFormatString(double d, String prefix) {
        DecimalFormat df = new DecimalFormat("#,###.##");
        return prefix + df.format(d);
    }

    /**
     * 获取保留一位小数的数字字符串，去掉末尾的".0"，为0或为空时返回默认字符串
     */
    public final static String getNumStrLimitOne(String num, String defaultStr) {
        // Blank input is treated as zero, so it returns the default string.
        return  getNumStrLimitOne(LbStrUtil.isNotBlank(num) ?  LbStrUtil.getFloatFromStr(num) : 0, defaultStr);
    }


}
