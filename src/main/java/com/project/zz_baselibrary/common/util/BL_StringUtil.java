/*
 * String checks, conversions and joins for the app. Most of them build on isValidString, which
 * rejects null, blank strings and the literal "null", trimmed or not. The join helpers,
 * toValidString, the array lookups and versionCompare all rely on that rule. The numeric parsers
 * swallow every exception and return a fallback instead (0, null or a given default). The resource
 * getters without a Context go through the application context. The password checks combine the
 * pattern constants with the hasX helpers.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.graphics.Color;

import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述： 字符串相关工具类
 */
public class BL_StringUtil {

	/**
	 * 正则：邮箱
	 */
	public static final String REG_EMAIL=LbStrUtil.REG_EMAIL;
	/**
	 * 正则：密码(至少8个字符，含数字，以及字母或符号)
	 */
	public static final String REG_PASSWORD="^(?=.*[0-9])(?=.*[a-zA-Z!@#$%^&*])[a-zA-Z0-9!@#$%^&*]{8,}$";
	/**
	 * 正则：数字
	 */
	public static final String REG_NUMBER=".*\\d+.*";
	/** 小写字母 */
	public static final String REG_LOWERCASE=".*[a-z]+.*";
	/** 大写字母 */
	public static final String REG_UPPERCASE=".*[A-Z]+.*";
	/** 符号 */
	public static final String REG_SYMBOL=".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";

	/** 获取资源Integer（context.getResource().getInteger()） */
	public static int getResInt(int idInt) {
		// The lookup goes through the application-wide context, so it works without an Activity
		// but uses application-level resources.
		return BL_Application.getApplication().getApplicationContext().getResources().getInteger(idInt);
	}

	/** 获取资源String(baseAc.getResources().getString()) */
	public static String getResString (int idString) {
		return BL_Application.getApplication().getApplicationContext().getResources().getString(idString);
	}

    /** 获取资源String(xxx.getResources().getString()) */
    public static String getResString (Context context, int idString) {
        // Unlike the overload above, this one uses the caller's context, whose resources can
        // differ from the application's.
        return context.getResources().getString(idString);
    }

	/**
	 * 生成纯数字的随机串（bit位）
	 */
	public static String randomNumStr(int bit) {
		// Zero or negative lengths give an empty string. Each position is one digit from 0 to 9,
		// so leading zeros are possible; with bit 4 the result could be "0371".
		if (bit<=0) {
			return "";
		}
		StringBuilder buffer=new StringBuilder();
		Random rand=new Random();
		for (int i=0; i < bit; i++) {
			buffer.append(String.valueOf(rand.nextInt(10)));
		}
		return buffer.toString();
	}

	/**
	 * 用分隔符拼接字符串，空项会被跳过
	 */
	public static String mergeStr(String separator, String... ts) {
		// Empty items are skipped by default.
		return mergeStr(separator, true, ts);
	}
	/**
	 * 用分隔符拼接字符串（分隔符无效时使用两个空格）
	 *
	 * @return String返回字符串（已移除末尾的separator）
	 */
	public static String mergeStr(final String separator, final boolean isRemoveEmptyItem, String... ts) {
		StringBuilder sb = new StringBuilder();
		//
		if (ts == null || ts.length <= 0) {
			return sb.toString();
		}
		//
		String separatorTmp = separator;
		// Validity is judged by isValidString, so even a single space " " counts as invalid and is
		// replaced by two spaces.
		if (isValidString(separatorTmp) == false) {
			separatorTmp = "  ";
		}
		//
		for(String item:ts) {
			if (isValidString(item) == false) {
				 if (isRemoveEmptyItem) {
					 continue;
				 }
			}
			// Kept invalid items become "" through toValidString, so ("-", false, "a", null, "b")
			// gives "a--b". Valid items are appended untrimmed.
			sb.append(toValidString(item) + separatorTmp);
		}
		//
		String str = sb.toString();
		// Every item adds a separator after itself, so one trailing separator is cut here. ("/",
		// "a", "b") builds "a/b/" and returns "a/b". If all items were skipped, the empty builder
		// gives "".
		if (str.endsWith(separatorTmp)) {
			str = str.substring(0, str.lastIndexOf(separatorTmp));
		}
		//
		return str;
	}
	/**
	 * 用分隔符拼接集合中的有效字符串（分隔符无效时使用“,”）
	 *
	 * @return String返回字符串（已移除末尾的separator）
	 */
	public static String mergeStr(final String separator, Collection<String> arrays) {
		// Unlike the varargs form, invalid items are always dropped and the default separator is
		// "," rather than two spaces.
		if (arrays == null || arrays.isEmpty()) {
			return "";
		}
		//
		String separatorTmp = separator;
		if (isValidString(separatorTmp) == false) {
			separatorTmp = ",";
		}
		//
		StringBuilder sb = new StringBuilder();
		Iterator<String> iterator = arrays.iterator();
		for (; iterator.hasNext(); ) {
			String item = iterator.next();
			if (isValidString(item) == false) {
				continue;
			}
			sb.append(item + separatorTmp);
		}
		//
		String str = sb.toString();
		if (str.endsWith(separatorTmp)) {
			str = str.substring(0, str.lastIndexOf(separatorTmp));
		}
		//
		return str;
	}
///////////////////正则表达式相关start///////////////////////////////////////////////////////////////////////////////
    /**
     * 判断手机号是否符合规范（以1开头的11位）
     *
     * @param mobiles 输入手机号
     */
    public static boolean isMobilePhone(String mobiles) {
        // The number is checked only after trimming. Only the leading "1" and a length of 11 are
        // tested, so " 13800000000 " passes.
        return (mobiles != null && isValidString(mobiles.trim()) && mobiles.trim().startsWith("1") == true
			&& mobiles.trim().length() == 11);
    }

	/**
	 * 判断邮箱是否符合规范
	 */
	public static boolean isEmail(String email) {
		// matches requires the whole string to fit the pattern.
		if (null==email) return false;
		return email.matches(REG_EMAIL);
	}

	/**
	 * 密码必须同时含有数字和字母（或符号），密码长度不得少于8位
	 */
	public static boolean isPassword(String password) {
		if (null==password) return false;
		// The pattern needs at least 8 characters, all of them letters, digits or !@#$%^&*. It
		// also needs one digit and one letter or symbol from that set. "abc12345" passes;
		// "12345678" fails, and so does any string containing a space.
		return password.matches(REG_PASSWORD);
	}

	/**
	 * 密码长度不少于8位，且至少含有三种类型字符 -- 数字、小写字母、大写字母、符号
	 */
	public static boolean isValidPassWord(String psd){
		//【0】.验证密码最低长度
		final int validMinPsdLength = 8;
		//【1】.
		if (psd == null) {
			return false;
		}
		int iLength = psd.length();
		// Length counts UTF-16 chars.
		if (iLength < validMinPsdLength) {
			return false;
		}
		//【2】.统计字符类型数量
		int validType = 0;
		// Each of the four classes counts at most once. "Abcdefg1" scores 3 and passes, and
		// "abcdefg1" scores 2 and fails. The symbol class here is wider than the one in
		// REG_PASSWORD.
		if (hasNumber(psd))
			validType++;
		if (hasLowerLetter(psd))
			validType++;
		if (hasUperLetter(psd))
			validType++;
		if (hasSymbol(psd))
			validType++;
		//【3】.
		return validType >= 3;
	}

	/**
	 * 是否是可解析的颜色字符串（如#fa12bc）
	 */
	public static boolean isValidateColor(String color) {
		try {
			// Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names. Any exception it
			// throws, including one caused by null, yields false.
			Color.parseColor(color);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

///////////////////正则表达式相关END///////////////////////////////////////////////////////////////////////////////

	 /////////////////////////////////普通方法类START//////////////////////////////////////////////
	/**
	 * 比较两个“x.y.z”格式的版本号
	 * @return 若versionInitial高于versionCompare则返回true，否则返回false
	 */
	public static boolean versionCompare(String versionInitial, String versionCompare) {
		// Invalid input becomes "", which splits into a single empty part and fails the three-part
		// check below, giving false.
		String[] aVersionInitial=toValidString(versionInitial).split("\\.");
		String[] aVersionCompare=toValidString(versionCompare).split("\\.");
		if (aVersionInitial.length!=3) {return false;}
		boolean result = false;
		for (int i = 0; i < aVersionInitial.length; i++) {
			if (aVersionInitial.length!=3) {break;}
			//若两者的该段版本号不相等，以该段为依据
			if (Integer.valueOf(aVersionInitial[i]).intValue()!=Integer.valueOf(aVersionCompare[i]).intValue()) {
				// Parts are compared numerically from left to right, and the first unequal pair
				// decides. "1.10.0" against "1.9.5" is true because 10 > 9, and equal versions
				// give false.
				if (Integer.valueOf(aVersionInitial[i])>Integer.valueOf(aVersionCompare[i])) {
					result = true;//第一个版本较高
				} else {
					result = false;//第一个版本不高于第二个
				}
				break;
			}//若该段版本号相等，继续循环比较
		}
		return result;
	}

	/**
	 * 是否为整数
	 * @param str 输入字符串
	 */
	public static boolean isNumeric(String str) {
		// Null, blank and "null" are rejected first, so the pattern below always sees at least one
		// character.
		if (isValidString(str)==false) {return false;}
		// With matches, the whole string must be digits. "123" passes, but "-5", "1.0" and "+7"
		// fail.
		String regEx="[0-9]*";
		Pattern pattern=Pattern.compile(regEx);
		Matcher matcher=pattern.matcher(str);
		return matcher.matches();
	}

	/** 是否可解析为Double */
	public static boolean isDoubleStr(String str) {
		// parseDouble also accepts surrounding whitespace, signs, exponents, "NaN" and "Infinity".
		// Null throws and gives false.
		boolean result = true;
		try {
			Double.parseDouble(str);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 输入的字符串是否为空
	 */
	public static boolean isBlank(String str) {
		// Only null or whitespace counts as blank; unlike isValidString, the text "null" is not
		// blank.
		return str==null||str.trim().length()==0;
	}

	 /**
	  * 检查字符串是否有效（内部将字符串Trim，并过滤了“null”字符串，注意：若参数全为空格，则返回false）
	  *
	  * @param str 输入字符串
	  */
	 public static boolean isValidString(String str) {
		 // "null" is rejected whether or not it has spaces around it, so " null " is invalid too.
		 return (str != null && !str.equals("null") && !str.trim().equals("") && !str.trim().equals("null"));
	 }

	/**
	 * 检查字符串是否有效（不做Trim，过滤了“null”字符串与空字符串）
	 *
	 * @param str 输入字符串
	 */
	public static boolean isValidStringNoTrim(String str) {
		// No trimming here: "  " is valid for this method but invalid for isValidString.
		return (str != null && !str.equals("null") && !str.equals(""));
	}

	 /**
	  * 转换为符合条件书写要求的字符串（无效时显示“暂无”）
	  *
	  * @param strParam 输入字符串
	  */
	 public static String toShowText(String strParam) {
		 // A valid string is returned as it is, with its surrounding spaces.
		 return isValidString(strParam) == false ? "暂无" : strParam;
	 }

	 /**
	  * 转换为有效的字符串（内部将字符串Trim，并过滤了“null”字符串，注意：若参数全为空格，则返回空字符串）
	  *
	  * @param strParam 输入字符串
	  */
	 public static String toValidString(String strParam) {
		 // Valid input is returned untrimmed; "  a " stays "  a ".
		 if (isValidString(strParam) == true) {
			 return strParam;
		 } else {
			 return "";
		 }
	 }

	/**
	 * 转换为有效的字符串（不做Trim，过滤了“null”字符串，无效时返回空字符串）
	 *
	 * @param str 输入字符串
	 */
	public static String toValidStringNoTrim(String str) {
		if (isValidStringNoTrim(str) == true) {
			return str;
		} else {
			return "";
		}
	}

	 /**
	  * 获取字符串到Float类型的转换
	  */
	 public static Float getFloatFromStr(String s) {
		 // Invalid or unparsable input gives null, not 0, so callers can tell a missing value from
		 // zero.
		 if (isValidString(s) == false) {
			 return null;
		 }
		 try {
			 return Float.parseFloat(s);
		 } catch (Exception e) {
			 return null;
		 }
	 }

	/**
	 * 获取字符串到Integer类型的转换（处理带小数的情况）
	 */
	public static int getIntFromString(String str, int defaultValue) {
		try {
			// The string is cut at the first dot, so "12.9" gives 12 and "-3.5" gives -3. ".5"
			// leaves "" and falls back to defaultValue, and so does null.
			if(str.contains(".")==true){
				return Integer.parseInt(str.substring(0,str.indexOf(".")));
			}else{
				return Integer.parseInt(str);
			}
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 获取字符串到Integer类型的转换
	 */
	public static int getIntFromString(String str) {
		// 0 is returned both for "0" and for any failure.
		return getIntFromString(str,0);
	}

	/**
	 * 获取字符串到Long类型的转换
	 */
	public static long getLongFromString(String str) {
		// Null, decimals such as "1.5" and values out of range all give 0.
		try {
			return Long.parseLong(str);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 获取字符串到Float类型的转换
	 */
	public static float getFloatFromString(String str) {
		try {
			return Float.parseFloat(str);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 获取字符串到Double类型的转换
	 */
	public static double getDoubleFromString(String str) {
		try {
			return Double.parseDouble(str);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 创建一个字符串的UUID代表
	 */
	public static String getNewUuid() {
		// A random UUID in its 36-character text form with hyphens.
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}

	/**
	 * 判断数组是否不为空且包含某个字符串
	 */
	public static boolean isArrayContainStr(String[] strs, String strOne) {
		boolean result = false;
		// An empty array or an invalid search string gives false. Items pass through
		// toValidString, so null entries become "" and never match. Matching is exact and
		// case-sensitive.
		if (strs == null || strs.length <= 0) { return result; }
		if (isValidString(strOne) == false) { return result; }
		for (String item :
				strs) {
			if (toValidString(item).equals(strOne) == true) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 判断某个字符串是否存在于数组中---与 isArrayContainStr() 参数顺序相反
	 */
	public static boolean inArray(String str, String[] arrays) {
		boolean result = false;
		// Same check as isArrayContainStr with the arguments swapped.
		if (isValidString(str) == false) { return result; }
		if (arrays == null || arrays.length <= 0) { return result; }
		for (String item :
				arrays) {
			if (toValidString(item).equals(str) == true) {
				result = true;
				break;
			}
		}
		return result;
	}

	/** 是否含有符号 */
    public static boolean  hasSymbol(String password) {
        if (password==null) return false;
        // The pattern is wrapped in .*, so matches succeeds when the string contains at least one
        // character from the class.
        return password.matches(REG_SYMBOL);
    }
    /** 是否含有小写字母 true代表含有 */
    public static boolean hasLowerLetter(String password) {
        if (password==null) return false;
        return password.matches(REG_LOWERCASE);
    }
    /** 是否含有大写字母 true代表含有 */
    public static boolean hasUperLetter(String password) {
        if (password==null) return false;
        return password.matches(REG_UPPERCASE);
    }
    /** 是否含有数字 true代表含有 */
    public static boolean hasNumber(String password) {
        if (password==null) return false;
        return password.matches(REG_NUMBER);
    }
    /**
     * 小写字母
     */
    public static boolean isLowerLetter(char c){
    	// ASCII letters only; accented or full-width letters give false.
    	if (c>='a'&&c<='z') return true;
    	return false;
    }
    /** 大写字母 */
    public static boolean isUperLetter(char c) {
    	if (c>='A'&&c<='Z') return true;
    	return false;
    }
    /** 数字 */
    public static boolean isNumber(char c){
    	if (c>='0'&&c<='9') return true;
    	return false;
    }
	 /////////////////////////////////普通方法类END//////////////////////////////////////////////


}
