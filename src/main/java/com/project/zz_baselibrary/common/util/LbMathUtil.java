/*
 * Performs decimal arithmetic on doubles by passing each operand through a BigDecimal built from
 * its String form, so sums and differences match the values as they print. It also offers
 * inclusive range checks for int, long, float and double. The double range check relies on
 * compareTo, whose sign is the reverse of BigDecimal's usual order: it is positive when the first
 * argument is smaller.
 */
package com.project.zz_baselibrary.common.util;

import java.math.BigDecimal;
import java.util.List;

/**
 * 数学计算
 */
public class LbMathUtil {
	
	/**
	 * 加法计算
	 */
	public static final double add(double ... param) {
		if (param != null && param.length > 0) {
			// The running total starts at zero. Each operand goes in as String.valueOf(value), so
			// the decimal text is summed and not the binary approximation: add(0.1, 0.2) gives 0.3
			// rather than 0.30000000000000004.
			BigDecimal data = new BigDecimal(String.valueOf(0D));
			for (double double1 : param) {
				data = data.add(new BigDecimal(String.valueOf(double1)));
			}
			return data.doubleValue();
		}
		// A null or empty argument list yields 0 rather than an error.
		return 0D;
	}

	/**
	 * 加法计算
	 */
	public static final double add(List<Double> param) {
		if (param != null && param.size() > 0) {
			BigDecimal data = new BigDecimal(String.valueOf(0D));
			for (Double double1 : param) {
				data = data.add(new BigDecimal(String.valueOf(double1)));
			}
			return data.doubleValue();
		}
		return 0D;
	}

	
	/**
	 * 加法计算 （解析浮点类型字符串）
	 */
	public static final double addAsDouble(String ... args) {
		if (args != null && args.length > 0) {
			BigDecimal data = new BigDecimal(String.valueOf(0D));
			for (String param : args) {
				// Each string is first converted by BL_StringUtil.getDoubleFromString, then summed
				// the same way as the double overloads.
				data = data.add(new BigDecimal(String.valueOf(BL_StringUtil.getDoubleFromString(param))));
			}
			return data.doubleValue();
		}
		return 0D;
	}
	
	/**
	 * 减法计算
	 */
	public static final double sub(double data, List<Double> param) {
		if (param != null && param.size() > 0) {
			BigDecimal res = new BigDecimal(String.valueOf(data));
			for (Double double1 : param) {
				res = res.subtract(new BigDecimal(String.valueOf(double1)));
			}
			return res.doubleValue();
		}
		// With no subtrahends the minuend comes back as is, so sub(5.0) is 5.0.
		return data;
	}
	
	/**
	 * 减法计算
	 */
	public static final double sub(double data, double ... param) {
		if (param != null && param.length > 0) {
			// sub(1.0, 0.9) traces as 1.0 minus 0.9 on the decimal strings, giving exactly 0.1.
			BigDecimal res = new BigDecimal(String.valueOf(data));
			for (double double1 : param) {
				res = res.subtract(new BigDecimal(String.valueOf(double1)));
			}
			return res.doubleValue();
		}
		return data;
	}
	
	
	/**
	 * 减法计算（结果为浮点）
	 */
	public static final double subAsDouble(String mainParam, String ... args) {
		if (args != null && args.length > 0) {
			BigDecimal res = new BigDecimal(String.valueOf(BL_StringUtil.getDoubleFromString(mainParam)));
			for (String param : args) {
				res = res.subtract(new BigDecimal(String.valueOf(BL_StringUtil.getDoubleFromString(param))));
			}
			return res.doubleValue();
		}
		// With nothing to subtract, only the parsed minuend is returned.
		return BL_StringUtil.getDoubleFromString(mainParam);
	}
	
	
	/**
	 * 是否在范围内 (long)
	 */
	public static final boolean inRange(long l1, long l2, long param) {
		// The bounds may be passed in either order, so inRange(10, 1, 5) is true, and both ends
		// are inclusive.
		long min = Math.min(l1, l2);
		long max = Math.max(l1, l2);
		
		return param >= min && param <= max;
	}
	
	
	/**
	 * 是否在范围内 (int)
	 */
	public static final boolean inRange(int i1, int i2, int param) {
		int min = Math.min(i1, i2);
		int max = Math.max(i1, i2);
		
		return param >= min && param <= max;
	}
	
	/**
	 * 是否在范围内 (float)
	 */
	public static final boolean inRange(float f1, float f2, float param) {
		float min = Math.min(f1, f2);
		float max = Math.max(f1, f2);
		
		return param >= min && param <= max;
	}
	
	/**
	 * 是否在范围内 (double)
	 */
	public static final boolean inRange(double d1, double d2, double param) {
		double min = Math.min(d1, d2);
		double max = Math.max(d1, d2);
		// compareTo(min, param) >= 0 means param >= min, and compareTo(param, max) >= 0 means max
		// >= param, because compareTo returns b compared with a.
		return compareTo(min, param) >= 0 && compareTo(param, max) >= 0;   // 边界值包含在内
	}
	
	
	/**
	 * 比较浮点大小<br>
	 * a < b 返回正数，相等返回0，a > b 返回负数
	 */
	public static final int compareTo(double a, double b) {
		// Unlike add and sub, these BigDecimals are built from the raw double, so they hold its
		// exact binary value rather than its printed decimal form.
		BigDecimal bdSum1 = new BigDecimal(b);
		BigDecimal bdSum2 = new BigDecimal(a);
		return bdSum1.compareTo(bdSum2);
	}

}
