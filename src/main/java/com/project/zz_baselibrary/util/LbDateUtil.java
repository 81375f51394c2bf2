/*
 * Date helpers built on Calendar and SimpleDateFormat, using the default time zone and locale.
 * Strings are read by trying a fixed list of patterns. Parse failures and null inputs become the
 * epoch, Date(0), and dates in 1970 are treated as invalid. formatDate(Date, String) filters its
 * output through isValid. The isSame family compares two dates by formatting both with the same
 * pattern.
 */
package com.project.zz_baselibrary.util;

import android.support.annotation.NonNull;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LbDateUtil {
    public static final String FORMAT_YEAR = "yyyy";
    public static final String FORMAT_YEAR_CN = "yyyy年";
    public static final String FORMAT_MON = "yyyy-MM";
    public static final String FORMAT_MON_CN = "yyyy年MM月";
    public static final String FORMAT_DAY = "yyyy-MM-dd";
    public static final String FORMAT_DAY_CN = "yyyy年MM月dd日";
    public static final String FORMAT_HOUR = "yyyy-MM-dd HH";
    public static final String FORMAT_HOUR_CN = "yyyy年MM月dd日 HH时";
    public static final String FORMAT_MIN = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MIN_CN = "yyyy年MM月dd日 HH时mm分";
    public static final String FORMAT_SEC = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_SEC_CN = "yyyy年MM月dd日 HH时mm分ss秒";
    public static final String FORMAT_ALL = "yyyy-MM-dd HH:mm:ss SSS";
    public static final String FORMAT_ALL_STR = "yyyyMMddHHmmssSSS";
    public static final String DATE_NULL = "1970-01-01 00:00:00";

    /**
     * 增加N天
     */
    public static final Date addDays(@NonNull Date date, int days) {
        // Despite @NonNull, a null date returns null, and the same holds for addMonths and
        // addYears.
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        // Overflow carries into larger fields, so Jan 31 plus 1 day is Feb 1, and a negative count
        // goes backwards.
        cal.add(Calendar.DATE, days);

        return cal.getTime();
    }

    /**
     * 增加N月
     */
    public static final Date addMonths(@NonNull Date date, int months) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        // Calendar clamps the day to the target month's length, so Jan 31 plus 1 month gives Feb
        // 28, or Feb 29 in a leap year.
        cal.add(Calendar.MONTH, months);

        return cal.getTime();
    }

    /**
     * 增加N年
     */
    public static final Date addYears(@NonNull Date date, int years) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        cal.add(Calendar.YEAR, years);

        return cal.getTime();
    }

    public static final String formatDate(String date, String parseFormat) {
        // An unparseable string becomes Date(0). In a time zone where the epoch still falls in
        // 1970, the formatted result is then "".
        return formatDate(parseDate(date), parseFormat);
    }

    /**
     * 一天的起始的时间
     */
    public static final Date getBeginOfDay(@NonNull Date date) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        // getMonth returns Calendar's 0-based month, which Calendar.set expects here.
        cal.set(getYear(date), getMonth(date), getDayOfMonth(date), 0, 0, 0);
        // set(y, m, d, h, m, s) leaves the milliseconds from the current time in place, so they
        // are zeroed separately.
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * 一月的起始的时间
     */
    public static final Date getBeginOfMonth(@NonNull Date date) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.set(getYear(date), getMonth(date), 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * 一年的起始的时间
     */
    public static final Date getBeginOfYear(@NonNull Date date) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.set(getYear(date), 0, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * 指定日期的日
     */
    public static final int getDayOfMonth(@NonNull Date date) {
        if (date == null) {
            // Returns 0 for null, and getMonth and getYear do the same.
            return 0;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取两个日期相隔的天数
     */
    public static final int getDistanceDays(@NonNull Date startDate, @NonNull Date endDate) {
        startDate = getBeginOfDay(startDate);
        endDate = getBeginOfDay(endDate);

        // A null, or a null from getBeginOfDay, counts as the epoch.
        if (startDate == null) {
            startDate = new Date(0);
        }

        if (endDate == null) {
            endDate = new Date(0);
        }

        long distance = endDate.getTime() - startDate.getTime();

        // Both ends are moved to midnight first, so 23:00 to 01:00 on the next day counts as 1.
        // The division is rounded, so a day made shorter or longer by a clock change still counts
        // as one, and an end date before the start gives a negative count.
        return (int) Math.round(distance / (double) (24 * 60 * 60 * 1000));
    }

    /**
     * 直接获取两个日期相隔的天数
     */
    public static final int getDistanceDaysDirect(@NonNull Date startDate, @NonNull Date endDate) {
        if (startDate == null) {
            startDate = new Date(0);
        }

        if (endDate == null) {
            endDate = new Date(0);
        }

        long distance = endDate.getTime() - startDate.getTime();

        // The times are not moved to midnight, and integer division truncates toward zero. So 23
        // hours gives 0 and minus 25 hours gives -1.
        return (int) (distance / (24 * 60 * 60 * 1000));
    }

    /**
     * 获取两个日期相隔的月数
     */
    public static final int getDistanceMonths(@NonNull Date startDate, @NonNull Date endDate) {
        if (startDate == null) {
            startDate = new Date(0);
        }

        if (endDate == null) {
            endDate = new Date(0);
        }

        Calendar startCal = Calendar.getInstance();

        startCal.setTime(startDate);

        int startYear = startCal.get(Calendar.YEAR);
        int startMon = startCal.get(Calendar.MONTH);

        Calendar endCal = Calendar.getInstance();

        endCal.setTime(endDate);

        int endYear = endCal.get(Calendar.YEAR);
        int endMon = endCal.get(Calendar.MONTH);

        // Day and time are ignored, so Jan 31 to Feb 1 gives 1, while Feb 1 to Feb 28 gives 0.
        return ((endYear - startYear) * 12 + (endMon - startMon));
    }

    /**
     * 获取两个日期相隔的年数
     */
    public static final int getDistanceYears(@NonNull Date startDate, @NonNull Date endDate) {
        if (startDate == null) {
            startDate = new Date(0);
        }

        if (endDate == null) {
            endDate = new Date(0);
        }

        Calendar startCal = Calendar.getInstance();

        startCal.setTime(startDate);

        int startYear = startCal.get(Calendar.YEAR);

        Calendar endCal = Calendar.getInstance();

        endCal.setTime(endDate);

        int endYear = endCal.get(Calendar.YEAR);

        // Only the year fields are compared, so Dec 31 to Jan 1 of the next year gives 1.
        return endYear - startYear;
    }

    /**
     * 一天的结束的时间
     */
    public static final Date getEndOfDay(@NonNull Date date) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        // The last millisecond of the day, 23:59:59.999.
        cal.set(getYear(date), getMonth(date), getDayOfMonth(date), 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTime();
    }

    /**
     * 一月的结束的时间
     */
    public static final Date getEndOfMonth(@NonNull Date date) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        // Month 12 rolls over into January of the next year. Example: for February 2024 this sets
        // Mar 1 00:00:00, and minus one second gives Feb 29 23:59:59.
        cal.set(getYear(date), getMonth(date) + 1, 1, 0, 0, 0);
        cal.add(Calendar.SECOND, -1);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTime();
    }

    /**
     * 一年的结束的时间
     */
    public static final Date getEndOfYear(@NonNull Date date) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        // Jan 1 of the next year minus one second gives Dec 31 23:59:59, and the milliseconds are
        // then set to 999.
        cal.set(getYear(date) + 1, 0, 1, 0, 0, 0);
        cal.add(Calendar.SECOND, -1);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTime();
    }

    /**
     * 指定日期的月
     */
    public static final int getMonth(@NonNull Date date) {
        if (date == null) {
            return 0;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);

        // The month is 0-based, so January returns 0.
        return cal.get(Calendar.MONTH);
    }

    /**
     * 指定日期的年
     */
    public static final int getYear(@NonNull Date date) {
        if (date == null) {
            return 0;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);

        return cal.get(Calendar.YEAR);
    }

    /**
     * 验证日期
     */
    public static final boolean isDate(String date) {
        // DateFormat.parse(String) need not consume the whole text. A string therefore passes if
        // its start matches any of these patterns; for example, "2024-05-06" already passes
        // FORMAT_YEAR.
        return isDate(date, FORMAT_YEAR_CN)
                || isDate(date, FORMAT_YEAR)
                || isDate(date, FORMAT_MON_CN)
                || isDate(date, FORMAT_MON)
                || isDate(date, FORMAT_DAY_CN)
                || isDate(date, FORMAT_DAY)
                || isDate(date, FORMAT_HOUR_CN)
                || isDate(date, FORMAT_HOUR)
                || isDate(date, FORMAT_MIN_CN)
                || isDate(date, FORMAT_MIN)
                || isDate(date, FORMAT_SEC_CN)
                || isDate(date, FORMAT_SEC)
                || isDate(date, FORMAT_ALL);
    }

    /**
     * 日期是否相同
     */
    public static final boolean isSame(@NonNull String date1, @NonNull String date2, @NonNull String format) {
        // Unparseable strings both become Date(0), so two bad inputs compare as the same.
        return isSame(parseDate(date1, format), parseDate(date2, format), format);
    }

    /**
     * 是否天相同
     */
    public static final boolean isSameDay(@NonNull Date date1, @NonNull Date date2) {
        // Two dates count as the same day when they format to the same "yyyy-MM-dd" text in the
        // default zone.
        return isSame(date1, date2, FORMAT_DAY);
    }

    /**
     * 是否小时相同
     */
    public static final boolean isSameHour(@NonNull Date date1, @NonNull Date date2) {
        return isSame(date1, date2, FORMAT_HOUR);
    }

    /**
     * 是否分相同
     */
    public static final boolean isSameMin(@NonNull Date date1, @NonNull Date date2) {
        return isSame(date1, date2, FORMAT_MIN);
    }

    /**
     * 是否月相同
     */
    public static final boolean isSameMon(@NonNull Date date1, @NonNull Date date2) {
        return isSame(date1, date2, FORMAT_MON);
    }

    /**
     * 是否秒相同
     */
    public static final boolean isSameSec(@NonNull Date date1, @NonNull Date date2) {
        return isSame(date1, date2, FORMAT_SEC);
    }

    /**
     * 是否年相同
     */
    public static final boolean isSameYear(@NonNull Date date1, @NonNull Date date2) {
        return isSame(date1, date2, FORMAT_YEAR);
    }

    /**
     * 验证是否有效日期，即不为空、不是以1970年开头且符合日期格式
     */
    public static final boolean isValid(String date) {
        // The 1970 prefix is rejected because failed parses produce the epoch.
        return LbStrUtil.isNotBlank(date) && !date.startsWith("1970") && isDate(date);
    }

    public static final Date parseDate(String date) {
        // Patterns are tried from most detailed to least, because a shorter pattern also matches
        // the start of a longer string. "2024-05-06 10:20:30" would otherwise be read with
        // FORMAT_YEAR.
        if (isDate(date, FORMAT_ALL)) {
            return parseDate(date, FORMAT_ALL);
        } else if (isDate(date, FORMAT_SEC_CN)) {
            return parseDate(date, FORMAT_SEC_CN);
        } else if (isDate(date, FORMAT_SEC)) {
            return parseDate(date, FORMAT_SEC);
        } else if (isDate(date, FORMAT_MIN_CN)) {
            return parseDate(date, FORMAT_MIN_CN);
        } else if (isDate(date, FORMAT_MIN)) {
            return parseDate(date, FORMAT_MIN);
        } else if (isDate(date, FORMAT_HOUR_CN)) {
            return parseDate(date, FORMAT_HOUR_CN);
        } else if (isDate(date, FORMAT_HOUR)) {
            return parseDate(date, FORMAT_HOUR);
        } else if (isDate(date, FORMAT_DAY_CN)) {
            return parseDate(date, FORMAT_DAY_CN);
        } else if (isDate(date, FORMAT_DAY)) {
            return parseDate(date, FORMAT_DAY);
        } else if (isDate(date, FORMAT_MON_CN)) {
            return parseDate(date, FORMAT_MON_CN);
        } else if (isDate(date, FORMAT_MON)) {
            return parseDate(date, FORMAT_MON);
        } else if (isDate(date, FORMAT_YEAR_CN)) {
            return parseDate(date, FORMAT_YEAR_CN);
        } else if (isDate(date, FORMAT_YEAR)) {
            return parseDate(date, FORMAT_YEAR);
        } else {
            // Returns the epoch, never null, when nothing matches.
            return new Date(0);
        }
    }

    public static final String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }

        if (LbStrUtil.isBlank(format)) {
            format = FORMAT_DAY;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        // Other patterns use the default locale.
        if (format.contains("EEE")) {//EEE是星期，按中文区域格式化
            sdf = new SimpleDateFormat(format, Locale.CHINA);
        }

        String re = sdf.format(date);

        // The text is kept if it is itself a valid date string, or if the date's year is after
        // 1970 and the text does not start with "1970". Otherwise the result is "". Example:
        // Date(0) formatted with FORMAT_DAY in a zone east of UTC gives "1970-01-01", so the
        // result is "".
        return isValid(re) || (isValid(date) && !re.startsWith("1970")) ? re : "";
    }

    /**
     * 日期是否相同
     */
    public static final boolean isSame(@NonNull Date date1, @NonNull Date date2, @NonNull String format) {
        // Nulls are treated as the epoch, so two nulls compare as the same.
        if (date1 == null) {
            date1 = new Date(0);
        }

        if (date2 == null) {
            date2 = new Date(0);
        }

        // Without this, formatDate would fall back to FORMAT_DAY instead.
        if (LbStrUtil.isBlank(format)) {
            format = FORMAT_SEC;
        }

        return formatDate(date1, format).equals(formatDate(date2, format));
    }

    public static final boolean isValid(Date date) {
        // The year is taken in the default zone, and the comparison is strict, so every date in
        // 1970 is invalid.
        return date != null && getYear(date) > 1970;
    }

    /**
     * 验证日期
     */
    public static final boolean isDate(String date, String format) {
        if (LbStrUtil.isBlank(date)) {
            return false;
        }

        if (LbStrUtil.isBlank(format)) {
            format = FORMAT_SEC;
        }

        // The parser is lenient by default, so "2024-13-01" still parses and rolls over into the
        // next year.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        try {
            // A failed parse throws, and the exception is swallowed so that false is returned.
            sdf.parse(date);

            return true;
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * 按指定格式解析日期
     */
    public static final Date parseDate(String date, String format) {
        if (LbStrUtil.isBlank(date)) {
            return new Date(0);
        }

        if (LbStrUtil.isBlank(format)) {
            // A blank format defaults to FORMAT_DAY here, whereas isDate defaults to FORMAT_SEC.
            format = FORMAT_DAY;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);

            return sdf.parse(date);
        } catch (Exception e) {

        }

        // A failure yields the epoch rather than null, so this method never returns null.
        return new Date(0);
    }
}
