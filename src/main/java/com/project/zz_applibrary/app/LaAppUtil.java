/*
 * Tests whether a check-type code, given as an int or as text, equals one code from 1 to 9, or,
 * for isBp, any of 3, 4, 5 or 6. Each int overload turns away values of zero or below, then passes
 * the code's decimal text to its String overload, so both forms share one comparison. The String
 * overloads turn away blank text, pass it through LbStrUtil.toValidStr and compare the result with
 * a single-digit string. isBp has no comparison of its own and combines four of the other checks.
 */
package com.project.zz_applibrary.app;

import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
* 说明：检测类型编码判断工具
*/
public class LaAppUtil {
    
    public static final boolean isBoi(int checkTypeCode) {
        // Zero and negative codes return false before any text is built.
        if (checkTypeCode <= 0 ) return false;
        // The code becomes its decimal text, for example 3 becomes "3", which the String overload
        // then compares.
        return isBoi(checkTypeCode+"");
    }
    
    public static final boolean isBp(int checkTypeCode) {
        // Example: 4 becomes "4", which isPpp accepts, so the result is true; 7 becomes "7", which
        // none of the four grouped checks accept.
        if (checkTypeCode <= 0 ) return false;
        return isBp(checkTypeCode+"");
    }
    
    public static final boolean isFc(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isFc(checkTypeCode+"");
    }
    
    public static final boolean isLfn(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isLfn(checkTypeCode+"");
    }
    
    public static final boolean isLfs(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isLfs(checkTypeCode+"");
    }
    
    public static final boolean isNdt(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isNdt(checkTypeCode+"");
    }
    
    public static final boolean isPpi(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isPpi(checkTypeCode+"");
    }
    
    public static final boolean isPpp(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isPpp(checkTypeCode+"");
    }
    
    public static final boolean isSv(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isSv(checkTypeCode+"");
    }
    
    public static final boolean isVps(int checkTypeCode) {
        if (checkTypeCode <= 0 ) return false;
        return isVps(checkTypeCode+"");
    }
    
    public static final boolean isBoi(String checkTypeText) {
        // Blank text is turned away before toValidStr runs, so it never reaches the comparison.
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("3");
    }
    /**
     * 编码是否为 3、4、5、6 之一
     */
    public static final boolean isBp(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        // Each grouped check repeats the blank test and toValidStr step on its own. The result is
        // true when the text matches "3", "4", "5" or "6".
        return isBoi(checkTypeText) 
                || isPpp(checkTypeText)
                || isPpi(checkTypeText)
                || isVps(checkTypeText);
    }
    
    public static final boolean isFc(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("9");
    }
    
    public static final boolean isLfn(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("1");
    }
    
    public static final boolean isLfs(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("2");
    }
    
    public static final boolean isNdt(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("7");
    }
    
    public static final boolean isPpi(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("5");
    }
    
    public static final boolean isPpp(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("4");
    }
    
    public static final boolean isSv(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("8");
    }
    
    public static final boolean isVps(String checkTypeText) {
        if (LbStrUtil.isBlank(checkTypeText)) return false;
        return LbStrUtil.toValidStr(checkTypeText).equals("6");
    }
    
}
