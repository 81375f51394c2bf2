/*
 * Collects string helpers: parsing to numbers with fallback defaults, format checks by regular
 * expression, MD5 hex digests, random digit strings, and joining or splitting of
 * separator-delimited lists. Blankness is decided throughout by isBlank and isNotBlank, which
 * treat null, whitespace-only text and the literal word "null" as empty, so the parsers, mergers
 * and membership checks share that rule. The merge family builds "a,b,c" style strings from
 * collections of IChooseData, IValueData, IDictData or plain strings. mergeStrAppend,
 * mergeStrRemove, isInMergeStr and splitToList then read and edit those strings.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.itfc.IDictData;
import com.project.zz_baselibrary.common.itfc.IValueData;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用字符串操作类
 */
public class LbStrUtil {
    /**
     * 邮箱正则表达式
     */
    public final static String REG_EMAIL = "^[a-z0-9A-Z](?:[-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    /**
     * 密码 正则表达式
     */
    public final static String REG_PASSWORD = "^(?=.*[0-9])(?=.*[a-zA-Z!@#$%^&*])[a-zA-Z0-9!@#$%^&*]{8,}$";
    /**
     * 数字 正则表达式
     */
    public static final String REG_NUMBER = "[-+]?\\d+(\\.\\d+)?";

    /**
     * 获取数据字典值
     */
    public static final <T extends IDictData> Set<String> getIdSetDictAll(Collection<T> mlistData) {
        // Returns a new, possibly empty set, never null. Null items and blank codes are skipped,
        // and the set keeps each distinct code once.
        Set<String> set = new HashSet<String>();
        if (mlistData != null && !mlistData.isEmpty()) {
            for (T item : mlistData) {
                if (null != item && LbStrUtil.isNotBlank(item.getDictCode())) {
                    set.add(item.getDictCode());
                }
            }
        }

        return set;
    }

    /**
     * 取出字符串中的数字
     */
    public static double extractNumFromStr(String str, double defaultValue) {
        // REG_NUMBER allows an optional sign, digits and an optional fraction. find() takes the
        // first such run anywhere in the text, so "abc-12.5kg" yields -12.5 and "n/a" yields
        // defaultValue.
        Pattern p = Pattern.compile(REG_NUMBER);
        Matcher m = p.matcher(str);
        return m.find() ? Double.parseDouble(m.group()) : defaultValue;
    }

    /**
     * 取出字符串中的数字
     */
    public static double extractNumFromStr(String str) {
        return extractNumFromStr(str, 0D);
    }

    /**
     * 字符串解析整数
     */
    public static int getIntFromStr(String str, int defaultValue) {
        try {
            // Everything from the first dot onward is dropped before parsing, so "12.9" gives 12
            // and "-3.5" gives -3. ".5" becomes "" and falls back to the default, as do null and
            // non-numeric input.
            return Integer.parseInt(str.contains(".") ? str.substring(0, str.indexOf(".")) : str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 字符串解析整数
     */
    public static int getIntFromStr(String str) {
        return LbStrUtil.getIntFromStr(str, 0);
    }

    /**
     * 字符串解析长整数
     */
    public static long getLongFromStr(String str, long defaultValue) {
        try {
            // No decimal truncation here: "12.5" fails to parse and returns the default.
            return Long.parseLong(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 字符串解析长整数
     */
    public static long getLongFromStr(String str) {
        return LbStrUtil.getLongFromStr(str, 0L);
    }

    /***
     * 获取数据
     */
    public static double getDoubleFromStr(String value, double defaultValue) {
        try {
            // Any parse failure, including null input, returns the default.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /***
     * 获取数据
     */
    public static double getDoubleFromStr(String value) {
        return LbStrUtil.getDoubleFromStr(value, 0D);
    }

    /**
     * 字符串解析浮点数
     */
    public static float getFloatFromStr(String param, float defaultValue) {
        try {
            // The blank check comes first, so "null" or "   " return the default before parsing is
            // tried.
            if (isBlank(param)) return defaultValue;
            return Float.parseFloat(param);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 字符串解析浮点数
     */
    public static float getFloatFromStr(String param) {
        return LbStrUtil.getFloatFromStr(param, 0F);
    }

    /**
     * 字符串 转换为空字符串
     */
    public static final String toValidStr(String str) {
        // Returns "" for anything isNotBlank rejects, including the text "null". Other strings
        // come back untrimmed.
        return isNotBlank(str) ? str : "";
    }

    /**
     * 字符串 转换为空字符串
     */
    public static String toValidStrNoTrim(String str) {
        return isNotBlankNoTrim(str) ? str : "";
    }

    /**
     * 是否不为空
     */
    public static final boolean isNotBlank(String param) {
        // Whitespace-only text and "null" with or without surrounding spaces both count as blank
        // here.
        return param != null && !param.equals("null") && !param.trim().equals("") && !param.trim().equals("null");
    }

    public static boolean isNotBlankNoTrim(String param) {
        // Unlike isNotBlank, no trimming is done, so " " counts as not blank, while "" and the
        // exact text "null" still count as blank.
        return param != null && !param.equals("null") && !param.equals("");
    }

    /**
     * 是否为空
     */
    public static final boolean isBlank(String param) {
        return !isNotBlank(param);
    }

    /**
     * 是否在数组中
     */
    public static final boolean isInArray(String param, String[] datas) {
        // A blank param is never reported as present. Null array items become "" through
        // toValidStr, so they never match.
        if (isBlank(param)) return false;
        if (datas != null && datas.length > 0) { //数组
            for (String item : datas) {
                if (toValidStr(item).equals(param)) return true;
            }
        }
        return false;
    }

    /**
     * 是否在逗号分隔的字符串中
     */
    public static final boolean isInMergeStr(String mainStr, String child) {
        return isInMergeStr(mainStr, ",", child);
    }

    /**
     * 是否在逗号分隔的字符串中
     */
    public static final boolean isInMergeStr(String mainStr, String split, String child) {
        // An empty list contains nothing, but a blank child is reported as contained (true).
        if (isBlank(mainStr)) return false;
        if (isBlank(child)) return true;

        String s = isBlank(split) ? "," : split;
        // Here the separator goes to split unquoted, so it is read as a regular expression.
        // splitToList and mergeStrRemove wrap it with Pattern.quote instead.
        String[] datas = mainStr.split(s);
        if (datas != null && datas.length > 0) { //数组
            for (String item : datas) {
                // Blank pieces are ignored, so "a,,b" behaves like "a,b" for membership.
                if (!isBlank(item)) {
                    if (item.equals(child)) return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取随机字符串
     */
    public static final String randomNumStr(int length) {
        // A zero or negative length yields "". Each position is an independent digit 0-9, so
        // leading zeros are possible, for example "042" for length 3.
        if (length <= 0) return "";
        StringBuilder data = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            data.append(random.nextInt(10));
        }
        return data.toString();
    }

    /**
     * 获取唯一标识
     */
    public static final String uuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取字符串数字
     */
    public static final boolean isNumeric(String str) {
        if (isBlank(str)) return false;

        // matches() needs the whole string to be digits, so signs, spaces and decimal points fail.
        // Blank input never reaches the pattern.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /***
     * 获取邮箱格式是否正确
     */
    public static final boolean isEmail(String str) {
        if (isBlank(str)) return false;

        return str.matches(REG_EMAIL);
    }

    /***
     * 获取密码格式是否正确
     */
    public static final boolean isPwd(String str) {
        if (isBlank(str)) return false;

        // REG_PASSWORD requires at least 8 characters drawn from letters, digits and !@#$%^&*,
        // with at least one digit and at least one letter or one of those symbols.
        return str.matches(REG_PASSWORD);
    }

    /**
     * 是否是数字
     */
    public static final boolean isNumeric(char chr) {
        return chr >= '0' && chr <= '9';
    }

    /**
     * Md5加密
     */
    public static final String toMD5Str(String str) {
        // Blank input, including "null", gives "" instead of the digest of that text.
        if (isBlank(str)) return "";
        try {
            StringBuilder sb = new StringBuilder();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            byte[] bytes = digest.digest(str.getBytes());
            for (byte b : bytes) {
                // Each byte is masked to 0-255 and padded to two lowercase hex digits, so the
                // result is always 32 characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) sb.append('0');
                sb.append(temp);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取字符串 中文
     */
    public static final String getResStr(int resId) {
        // Resolves the string through the application-wide context held by BL_Application.
        return getResStr(BL_Application.getApplication().getApplicationContext(), resId);
    }

    /**
     * 获取字符串 中文
     */
    public static final String getResStr(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 字符串 小于参数比较
     */
    public static final boolean lessThanIgnoreCase(String param, String consult) {
        if (isBlank(consult)) return false;
        // True when consult sorts before param, ignoring case. A blank consult always gives false.
        return consult.compareToIgnoreCase(param) < 0;
    }

    /**
     * 字符串 大于参数比较
     */
    public static final boolean moreThanIgnoreCase(String param, String consult) {
        if (isBlank(consult)) return false;
        // True when consult sorts after param, ignoring case. A blank consult always gives false.
        return consult.compareToIgnoreCase(param) > 0;
    }

    /**
     * 字符串分割为list
     */
    public static final List<String> splitToList(String src) { // mergeStr 逆运算
        return splitToList(src, ",");
    }

    /**
     * 字符串分割为list
     */
    public static final List<String> splitToList(String src, String separator) { // mergeStr 逆运算
        List<String> retn = new ArrayList<String>();
        if (isBlank(src)) return retn;

        String s = isBlank(separator) ? "," : separator;
        // The separator is quoted, so "|" or "." split literally. Blank separators fall back to
        // ",".
        String[] datas = src.split(Pattern.quote(s));
        if (datas != null && datas.length > 0) { //数组
            for (String item : datas) {
                // Blank pieces are dropped, so "a,,b, " gives [a, b]. This is why joining and
                // splitting again does not keep empty slots.
                if (!isBlank(item)) retn.add(item);
            }
        }
        return retn;
    }

    //合并操作--------------------------------------------------------------------------------------

    /**
     * 合并 {@link IChooseData} 中的 code
     * @return 以"," 间隔
     */
    public static final String mergeChooseCodeAll(Collection<? extends IChooseData> chooseDatas) {
        return mergeChooseCodeAll(",", true, chooseDatas);
    }

    /**
     * 合并 {@link IChooseData} 中的 code
     * @return 以split 间隔
     */
    public static final String mergeChooseCodeAll(String split, Collection<? extends IChooseData> chooseDatas) {
        return mergeChooseCodeAll(split, true, chooseDatas);
    }

    /**
     * 合并 {@link IChooseData} 中的 code
     * @return 以split 间隔
     */
    public static final String mergeChooseCodeAll(String split, boolean ignoreEmpty, Collection<? extends IChooseData> chooseDatas) {
        // A null or empty collection gives "". A blank separator falls back to ",".
        if (chooseDatas == null || chooseDatas.isEmpty()) return "";
        if (isBlank(split)) split = ",";

        StringBuilder data = new StringBuilder();
        for (IChooseData chooseData : chooseDatas) {
            if (ignoreEmpty) {
                if (chooseData != null && !LbStrUtil.isBlank(chooseData.getCode())) {
                    data.append(toValidStr(chooseData.getCode()) + split);
                }
            } else {
                // Without ignoreEmpty, blank codes become "" but keep their slot, so [a, blank, b]
                // joins to "a,,b".
                data.append(toValidStr(chooseData.getCode()) + split);
            }
        }

        // Only the last separator is stripped: "a,b," becomes "a,b". If the last code was blank
        // and kept, "a,," becomes "a,".
        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }

    /**
     * 合并 {@link IChooseData} 中的 code
     * @return 以"," 间隔
     */
    public static final String mergeChooseCodeChoose(Collection<? extends IChooseData> chooseDatas) {
        return mergeChooseCodeChoose(",", true, chooseDatas);
    }

    /**
     * 合并 {@link IChooseData} 中的 code
     * @return 以split 间隔
     */
    public static final String mergeChooseCodeChoose(String split, Collection<? extends IChooseData> chooseDatas) {
        return mergeChooseCodeChoose(split, true, chooseDatas);
    }

    /**
     * 合并 {@link IChooseData} 中的 code
     * @return 以split 间隔
     */
    public static final String mergeChooseCodeChoose(String split, boolean ingoreEmpty, Collection<? extends IChooseData> chooseDatas) {
        if (chooseDatas == null || chooseDatas.isEmpty()) return "";
        if (isBlank(split)) split = ",";

        StringBuilder data = new StringBuilder();
        for (IChooseData dictData : chooseDatas) {
            if (ingoreEmpty) {
                // Only items whose isChoose() is true contribute. With ignoring on, those with
                // blank codes are skipped as well.
                if (dictData != null && !LbStrUtil.isBlank(dictData.getCode()) && dictData.isChoose()) {
                    data.append(toValidStr(dictData.getCode()) + split);
                }
            } else {
                // With ignoring off, a chosen item with a blank code still adds an empty slot.
                if (dictData.isChoose()) {
                    data.append(toValidStr(dictData.getCode()) + split);
                }
            }
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }


    /**
     * 合并 {@link IChooseData} 中的 name
     * @return 以"," 间隔
     */
    public static final String mergeChooseNameAll(Collection<? extends IChooseData> chooseDatas) {
        return mergeChooseNameAll(",", true, chooseDatas);
    }

    /**
     * 合并 {@link IChooseData} 中的 name
     * @return 以split 间隔
     */
    public static final String mergeChooseNameAll(String split, Collection<? extends IChooseData> chooseDatas) {
        return mergeChooseNameAll(split, true, chooseDatas);
    }

    /**
     * 合并 {@link IChooseData} 中的 name
     * @return 以split 间隔
     */
    public static final String mergeChooseNameAll(String split, boolean ingoreEmpty, Collection<? extends IChooseData> chooseDatas) {
        if (chooseDatas == null || chooseDatas.isEmpty()) return "";
        if (isBlank(split)) split = ",";

        StringBuilder data = new StringBuilder();
        for (IChooseData chooseData : chooseDatas) {
            if (ingoreEmpty) {
                // Same joining rules as mergeChooseCodeAll, applied to getName().
                if (chooseData != null && !LbStrUtil.isBlank(chooseData.getName())) {
                    data.append(toValidStr(chooseData.getName()) + split);
                }
            } else {
                data.append(toValidStr(chooseData.getName()) + split);
            }
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }


    /**
     * 合并 {@link IValueData} 中的value
     * @return 以","合并
     */
    public static final String mergeValue(Collection<? extends IValueData> mlistIValueData) {
        return mergeValue(",", true, mlistIValueData);
    }

    /**
     * 合并 {@link IValueData} 中的value
     * @return 以split合并
     */
    public static final String mergeValue(String split, Collection<? extends IValueData> mlistIValueData) {
        return mergeValue(split, true, mlistIValueData);
    }

    /**
     * 合并 {@link IValueData} 中的value
     *
     * @param ignoreEmpty       是否忽略值为空的情况
     * @return 以split合并
     */
    public static final String mergeValue(String split, final boolean ignoreEmpty, Collection<? extends IValueData> mlistIValueData) {
        if (mlistIValueData == null || mlistIValueData.isEmpty()) return "";
        if (isBlank(split)) split = ",";

        StringBuilder data = new StringBuilder();
        for (IValueData dictData : mlistIValueData) {
            if (ignoreEmpty) {
                if (dictData != null && !LbStrUtil.isBlank(dictData.getValue())) {
                    // Each kept value is followed by the separator, and the trailing one is
                    // removed after the loop.
                    data.append(toValidStr(dictData.getValue()) + split);
                }
            } else {
                data.append(toValidStr(dictData.getValue()) + split);
            }
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }

    /**
     * 合并 {@link IValueData} 中的value
     *
     * @param blankStr          为空时设置的值
     * @return 以split合并
     */
    public static final String mergeValue(String split, String blankStr, Collection<? extends IValueData> mlistIValueData) {
        if (mlistIValueData == null || mlistIValueData.isEmpty()) return "";
        if (isBlank(split)) split = ",";
        // Blank values are replaced by blankStr (a single space by default) instead of being
        // dropped, so positions are kept: [a, null, c] joins to "a, ,c".
        if (isBlank(blankStr)) blankStr = " ";

        StringBuilder data = new StringBuilder();
        for (IValueData dictData : mlistIValueData) {
            data.append((dictData != null && LbStrUtil.isNotBlank(dictData.getValue()) ? dictData.getValue() : blankStr) + split);
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }


    /**
     * 合并 {@link IDictData} 中字符的code
     * @return 以"," 间隔
     */
    public static final String mergeDictCode(Collection<? extends IDictData> mlistData) {
        return mergeDictCode(",", true, mlistData);
    }

    /**
     * 合并 {@link IDictData} 中字符的code
     * @return 以split 间隔
     */
    public static final String mergeDictCode(String split, Collection<? extends IDictData> mlistData) {
        return mergeDictCode(split, true, mlistData);
    }

    /**
     * 合并 {@link IDictData} 中字符的code
     * @return 以split 间隔
     */
    public static final String mergeDictCode(String split, boolean ingoreEmpty, Collection<? extends IDictData> mlistData) {
        if (mlistData == null || mlistData.isEmpty()) return "";
        if (isBlank(split)) split = ",";

        StringBuilder data = new StringBuilder();
        for (IDictData dictData : mlistData) {
            if (ingoreEmpty) {
                // Null items and blank dict codes are left out when ignoring is on.
                if (dictData != null && !isBlank(dictData.getDictCode())) {
                    data.append(toValidStr(dictData.getDictCode()) + split);
                }
            } else {
                data.append(toValidStr(dictData.getDictCode()) + split);
            }
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }


    /**
     * 合并 {@link IDictData} 中字符的 Name
     * @return 以"," 间隔
     */
    public static final String mergeDictName(Collection<? extends IDictData> mlistData) {
        return mergeDictName(",", true, mlistData);
    }

    /**
     * 合并 {@link IDictData} 中字符的 Name
     * @return 以split 间隔
     */
    public static final String mergeDictName(String split, Collection<? extends IDictData> mlistData) {
        return mergeDictName(split, true, mlistData);
    }

    /**
     * 合并 {@link IDictData} 中字符的 Name
     * @return 以split 间隔
     */
    public static final String mergeDictName(String split, boolean ignoreEmpty, Collection<? extends IDictData> mlistData) {
        if (mlistData == null || mlistData.isEmpty()) return "";
        if (isBlank(split)) split = ",";

        StringBuilder data = new StringBuilder();
        for (IDictData dictData : mlistData) {
            if (ignoreEmpty) {
                // Same rules as mergeDictCode, applied to getDictName().
                if (dictData != null && !isBlank(dictData.getDictName())) {
                    data.append(toValidStr(dictData.getDictName()) + split);
                }
            } else {
                data.append(toValidStr(dictData.getDictName()) + split);
            }
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }


    /**
     * 合并字符
     * @return 以"," 间隔
     */
    public static final String mergeStr(Collection<String> mList) {
        return mergeStr(",", true, mList);
    }

    /**
     * 合并字符
     *
     * @return 以split 间隔
     */
    public static final String mergeStr(String split, Collection<String> mList) {
        return mergeStr(split, true, mList);
    }

    /**
     * 合并字符
     * @return 以split 间隔
     */
    public static final String mergeStr(String split, boolean ignoreEmpty, Collection<String> mList) {
        if (mList == null || mList.isEmpty()) {
            return "";
        }
        if (isBlank(split)) split = ",";

        StringBuilder data = new StringBuilder();
        for (String str : mList) {
            if (ignoreEmpty) {
                // With ignoring on, blank strings including "null" are omitted, so ["a", "null",
                // "b"] joins to "a,b".
                if (!isBlank(str)) { //不为空
                    data.append(toValidStr(str) + split);
                }
            } else {
                data.append(toValidStr(str) + split);
            }
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }


    /**
     * 合并字符
     * @return 以"," 间隔
     */
    public static final String mergeStr(String ... strs) {
        return mergeStr(",", true, strs);
    }

    /**
     * 合并字符
     * @return 以split 间隔
     */
    public static final String mergeStr(String split, boolean ignoreEmpty, String ...strs) {
        StringBuilder data = new StringBuilder();
        // A null or empty varargs array gives "".
        if (strs == null || strs.length <= 0) {
            return data.toString();
        }

        // Same fallback as isBlank(split): a blank separator becomes ",".
        if (!isNotBlank(split)) split = ",";
        for (String str : strs) {
            if (ignoreEmpty) {
                if (!isBlank(str)) { //不为空
                    data.append(toValidStr(str) + split);
                }
            } else {
                data.append(toValidStr(str) + split);
            }
        }

        return data.toString().endsWith(split) ? data.substring(0, data.lastIndexOf(split)) : data.toString();
    }


    /**
     * 追加值到已经合并字符
     * @return 以"," 间隔
     */
    public static final String mergeStrAppend(String mainStr, String param) {
        return mergeStrAppend(mainStr, ",", param);
    }

    /**
     * 追加值到已经合并字符
     * @return 以split 间隔
     */
    public static final String mergeStrAppend(String mainStr, String split, String param) {
        // When either side is blank the other is returned normalized through toValidStr, so no
        // stray separator is added.
        if (isBlank(mainStr)) return toValidStr(param);
        if (isBlank(param)) return toValidStr(mainStr);

        String s = isBlank(split) ? "," : split;
        // Duplicates are not added: appending "b" to "a,b" returns "a,b", and appending "c" gives
        // "a,b,c".
        if (isInMergeStr(mainStr, s, param)) return toValidStr(mainStr);
        return String.format("%s%s%s", mainStr, isNotBlank(mainStr) ? s : "", param);
    }

    /**
     * 移除已合并字符中的某项值
     * @return 以"," 间隔
     */
    public static final String mergeStrRemove(String mainStr, String param) {
        return mergeStrRemove(mainStr, ",", param);
    }

    /**
     * 移除已合并字符中的某项值
     * @return 以split 间隔
     */
    public static final String mergeStrRemove(String mainStr, String split, String param) {
        if (isBlank(mainStr)) return "";
        if (isBlank(param)) return toValidStr(mainStr);
        // This is a substring test, so the string is returned untouched when param is absent. If
        // param is only part of an item, as "b" inside "a,ab", the split path runs but removes
        // nothing.
        if (!mainStr.contains(param)) return mainStr;

        String s = isBlank(split) ? "," : split;
        String[] datas = mainStr.split(Pattern.quote(s));
        List<String> result = new ArrayList<String>();
        if (datas != null && datas.length > 0) { //数组
            for (String item : datas) {
                if (!isBlank(item)) {
                    // Only exact item matches are removed, and blank items are dropped at the same
                    // time. "a,,b,ab" with "b" removed becomes "a,ab".
                    if (!item.equals(param)) result.add(item);
                }
            }
        }

        // The remaining items are joined again with the same separator through mergeStr, which
        // ignores blanks.
        return mergeStr(s, result);
    }
}
