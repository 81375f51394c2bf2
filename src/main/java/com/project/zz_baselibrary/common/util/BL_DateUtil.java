/*
 * Converts between date strings, Date objects and millisecond timestamps. It also answers calendar
 * questions such as day or month distances, week, month and year bounds, and relative display
 * labels. Strings are parsed by trying a fixed list of patterns from most to least detailed. 0
 * doubles as the "could not parse" value, which later methods turn into an empty string or a
 * fallback. Calendars and formats are created per call in the default time zone, so calls share no
 * state.
 */
package com.project.zz_baselibrary.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期工具类
 */
public class BL_DateUtil {

    public static final String DATE_FORMAT_HM = "HH:mm";

    public static final String DATE_FORMAT_HMS = "HH:mm:ss";

    public static final String DATE_FORMAT_HOUR = "yyyy-MM-dd HH时";

    public static final String DATE_FORMAT_MINUTE = "yyyy-MM-dd HH:mm";

    public static final String DATE_FORMAT_DAY = "yyyy-MM-dd";

    public static final String DATE_FORMAT_MONTH = "yyyy-MM";

    public static final String DATE_FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_FORMAT_YEAR = "yyyy";
    public static final String DATE_FORMAT_MONTH_CN = "yyyy年MM月";
    public static final String DATE_FORMAT_MD = "MM-dd";

    public static final String DATE_FORMAT_DAY_CN = "yyyy年MM月dd日";

    public static final String DATE_FORMAT_HOUR_CN = DATE_FORMAT_DAY_CN + "HH时";
    public static final String DATE_FORMAT_MINUTE_CN = DATE_FORMAT_HOUR_CN + "mm分";

    public static final String DATE_FORMAT_ALL_STR = "yyyyMMddHHmmss";

    public static final String DATE_FORMAT_DAY_STR = "yyyyMMdd";

    public static final String DATE_FORMAT_DHMS_STR = "ddHHmmss";
    /**
     * Epoch-year text counts as no date: isValidDateString and formatDateTime(String, String)
     * reject strings that start with this value's year.
     */
    public static final String NOT_EXISTS_DATE = "1970-01-01";

    public static boolean isValidDateString(String text) {
        // Text in the epoch year is rejected outright, matching the convention that 0, the epoch,
        // means a string could not be parsed.
        if (text == null || text.startsWith("1970")) {
            return false;
        }
        // Accepts the text if any of the five patterns parses it, so a day-only or month-only
        // string passes as well as a full timestamp.
        return isValidDateString(text, BL_DateUtil.DATE_FORMAT_ALL)
                || isValidDateString(text, BL_DateUtil.DATE_FORMAT_MINUTE)
                || isValidDateString(text, BL_DateUtil.DATE_FORMAT_HOUR)
                || isValidDateString(text, BL_DateUtil.DATE_FORMAT_DAY)
                || isValidDateString(text, BL_DateUtil.DATE_FORMAT_MONTH);
    }

    public static boolean isValidDateString(String text, String format) {
        if (!BL_StringUtil.isValidString(text)) {
            return false;
        }
        // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls
        // over instead of failing the test.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            simpleDateFormat.parse(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both strings go through the multi-pattern parser, and an unparsable one counts as 0. The
     * absolute difference is divided by one day in milliseconds with truncation, so two times 47
     * hours apart give 1.
     */
    public static long getDistanceDays(String date1, String date2) {
        long t1 = dateStringToLong(date1);
        long t2 = dateStringToLong(date2);
        long distance = t1 < t2 ? (t2 - t1) : (t1 - t2);
        long days = distance / (24 * 3600 * 1000);
        return days;
    }

    /**
     * Uses the same absolute, truncating day count, taken directly from the Date timestamps.
     */
    public static long getDistanceDays(Date date1, Date date2) {
        long t1 = date1.getTime();
        long t2 = date2.getTime();
        long distance = t1 < t2 ? (t2 - t1) : (t1 - t2);
        return distance / (24 * 3600 * 1000);
    }

    /**
     * type is a Calendar field constant such as Calendar.MONTH, and number may be negative.
     * Calendar.add carries into larger fields and pins the day to the month's end, so adding one
     * month to the 31st lands on the last day of a shorter month.
     */
    public static Date dateAdd(Date date, int type, int number) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(type, number);
        return calendar.getTime();
    }

    /**
     * Uses the same parse test as isValidDateString(text, format), but applies the
     * LbStrUtil.isBlank check to both the date and the pattern.
     */
    public static boolean dateIsFormat(String date, String format) {
        if (LbStrUtil.isBlank(date) || LbStrUtil.isBlank(format)) {
            return false;
        }
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            df.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Mutates the given calendar to the first millisecond of its day and returns that same object.
     */
    private static Calendar floorDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Mutates the given calendar to the last millisecond of its day, 23:59:59.999.
     */
    private static Calendar ceilDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    private static boolean isSameDay(long time) {
        long zeroStamp = floorDay(Calendar.getInstance()).getTimeInMillis();
        long zeroNight = ceilDay(Calendar.getInstance()).getTimeInMillis();
        // The strict comparisons leave out the exact first and last milliseconds of today.
        return time > zeroStamp && time < zeroNight;
    }

    private static boolean inOneMinute(long date1, long date2) {
        return Math.abs(date1 - date2) < 60 * 1000;
    }

    private static boolean inOneHour(long date1, long date2) {
        return Math.abs(date1 - date2) < 60 * 60 * 1000;
    }

    private static boolean isYesterday(long time) {
        Calendar zeroCalendar = floorDay(Calendar.getInstance());
        // Shifts both bounds back one day to get yesterday's window, using the same strict
        // comparisons as isSameDay.
        zeroCalendar.add(Calendar.DATE, -1);
        long zeroStamp = zeroCalendar.getTimeInMillis();
        Calendar nightCalendar = ceilDay(Calendar.getInstance());
        nightCalendar.add(Calendar.DATE, -1);
        long zeroNight = nightCalendar.getTimeInMillis();
        return time > zeroStamp && time < zeroNight;
    }

    private static boolean isSameYear(long time) {
        Calendar calendar = floorDay(Calendar.getInstance());
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Only the lower bound, midnight on January 1 of this year, is checked, so any later time
        // counts, including a future one.
        return time >= calendar.getTimeInMillis();
    }

    /**
     * Picks a pattern by how far the date is from now, checking in this order: today, yesterday,
     * earlier this year, older. For today, a time within an hour of now gets a bare HH:mm;
     * otherwise the hour selects a prefixed pattern. Yesterday gets its own prefix, this year
     * drops the year, and older dates show the full year.
     */
    public static String formatDateTime(Date date) {
        long timeStamp = date.getTime();
        String format;
        if (isSameDay(timeStamp)) {
            Calendar gregorianCalendar = GregorianCalendar.getInstance();
            if (inOneMinute(timeStamp, gregorianCalendar.getTimeInMillis())) {
                format = DATE_FORMAT_HM;
            } else if (inOneHour(timeStamp, gregorianCalendar.getTimeInMillis())) {
                format = DATE_FORMAT_HM;
            } else {
                gregorianCalendar.setTime(date);
                int hh = gregorianCalendar.get(Calendar.HOUR_OF_DAY);
                // The hour buckets are 18-23, then 0-6, then 12-17, with 7-11 falling to the last
                // branch. For example, hour 14 fails the first two tests and matches the third.
                if (hh > 17) {
                    format = "晚上 HH:mm";
                } else if (hh >= 0 && hh <= 6) {
                    format = "凌晨 HH:mm";
                } else if (hh > 11 && hh <= 17) {
                    format = "下午 HH:mm";
                } else {
                    format = "上午 HH:mm";
                }
            }
        } else if (isYesterday(timeStamp)) {
            format = "昨天 HH:mm";
        } else if (isSameYear(timeStamp)) {
            format = "M月d日 HH:mm";
        } else {
            format = "yyyy-M-d HH:mm";
        }
        SimpleDateFormat dataFormat = new SimpleDateFormat(format, Locale.CHINA);
        return dataFormat.format(date);
    }

    public static String getAgeFromIDcard(String idcard) {
        String age = "";
        // Only 18-character numbers are read, with characters 6-13 taken as yyyyMMdd. The age is
        // the current year minus the birth year, so month and day do not affect it. Any other
        // length, or an unparsable date, gives an empty string.
        if (idcard.length() == 18) {
            String year = idcard.substring(6, 10);
            String month = idcard.substring(10, 12);
            String day = idcard.substring(12, 14);
            String date = year + "-" + month + "-" + day;
            if (isValidDateString(date, BL_DateUtil.DATE_FORMAT_DAY)) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                age = (currentYear - BL_StringUtil.getIntFromString(year)) + "";
            }
        }
        return age;
    }

    /**
     * Returns the same characters as yyyy-MM-dd. An invalid date, or a length other than 18, gives
     * an empty string.
     */
    public static String getBornDateFromIDcard(String idcard) {
        String date = "";
        if (idcard.length() == 18) {
            String year = idcard.substring(6, 10);
            String month = idcard.substring(10, 12);
            String day = idcard.substring(12, 14);
            date = year + "-" + month + "-" + day;
            if (!isValidDateString(date, BL_DateUtil.DATE_FORMAT_DAY)) {
                return "";
            }
        }
        return date;
    }

    /**
     * The result is signed: positive when eDate is later, and 0 if either date is null. Integer
     * division truncates toward zero, so +36 hours gives 1 and -36 hours gives -1. The next three
     * methods differ only in the divisor.
     */
    public static long compareTwoDays(Date sDate, Date eDate) {
        if (sDate == null || eDate == null) {
            return 0;
        }
        return (eDate.getTime() - sDate.getTime()) / (1000 * 60 * 60 * 24);
    }

    public static long compareTwoHour(Date sDate, Date eDate) {
        if (sDate == null || eDate == null) {
            return 0;
        }
        return (eDate.getTime() - sDate.getTime()) / (1000 * 60 * 60);
    }

    public static long compareTwoMinute(Date sDate, Date eDate) {
        if (sDate == null || eDate == null) {
            return 0;
        }
        return (eDate.getTime() - sDate.getTime()) / (1000 * 60);
    }

    public static long compareTwoSecond(Date sDate, Date eDate) {
        if (sDate == null || eDate == null) {
            return 0;
        }
        return (eDate.getTime() - sDate.getTime()) / (1000);
    }

    /**
     * month is the zero-based Calendar month, so 1 means February. Setting day 1 and then rolling
     * DATE back by one wraps within the same month to its last day, because roll never changes
     * larger fields. February of a leap year therefore gives 29.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 1); // 把日期设置为1号
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天,也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Parses a yyyy-MM string and returns the same month one year earlier, also in yyyy-MM form.
     */
    public static String getTbDate(String dateStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1);
        int month = calendar.get(Calendar.MONTH) + 1;
        String text;
        // Calendar months are zero-based, hence the +1 above. A single-digit month gets a leading
        // zero, so 3 becomes 03.
        if (month <= 9) {
            text = "0" + month;
        } else {
            text = "" + month;
        }
        return calendar.get(Calendar.YEAR) + "-" + text;
    }

    /**
     * Works like getTbDate but steps back one month, so January wraps to December of the previous
     * year.
     */
    public static String getHbDate(String dateStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        int month = calendar.get(Calendar.MONTH) + 1;
        String text;
        if (month <= 9) {
            text = "0" + month;
        } else {
            text = "" + month;
        }
        return calendar.get(Calendar.YEAR) + "-" + text;
    }

    /**
     * DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 1 and mapping Sunday to 7 gives
     * Monday=1. Moving back dayofweek-1 days then reaches Monday: Wednesday is 4, becomes 3, and
     * shifts by -2. The time of day is kept.
     */
    public static Date getBeginDayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofweek == 0) {
            dayofweek = 7;
        }
        cal.add(Calendar.DATE, -dayofweek + 1);
        return cal.getTime();
    }

    public static final Date getEndDayOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        // Sets day 1 of the next month at 00:00:00; month 12 rolls into January of the next year
        // by leniency. Subtracting one second then gives the month's last day at 23:59:59.
        cal.set(y, m + 1, 1, 0, 0, 0);
        cal.add(Calendar.SECOND, -1);
        return cal.getTime();
    }

    /**
     * Tries the patterns from most to least detailed. parse needs only a matching prefix, so
     * testing the day pattern first would drop the time part of a full timestamp. Returns 0 when
     * no pattern matches.
     */
    public static long dateStringToLong(String dateAndTime) {
        if (isValidDateString(dateAndTime, DATE_FORMAT_ALL)) {
            return dateStringToLong(dateAndTime, DATE_FORMAT_ALL);
        } else if (isValidDateString(dateAndTime, DATE_FORMAT_MINUTE)) {
            return dateStringToLong(dateAndTime, DATE_FORMAT_MINUTE);
        } else if (isValidDateString(dateAndTime, DATE_FORMAT_HOUR)) {
            return dateStringToLong(dateAndTime, DATE_FORMAT_HOUR);
        } else if (isValidDateString(dateAndTime, DATE_FORMAT_DAY)) {
            return dateStringToLong(dateAndTime, DATE_FORMAT_DAY);
        } else if (isValidDateString(dateAndTime, DATE_FORMAT_MONTH)) {
            return dateStringToLong(dateAndTime, DATE_FORMAT_MONTH);
        } else {
            return 0;
        }
    }

    /**
     * Any failure, including a null string or a bad pattern, is swallowed and 0 is returned.
     */
    public static long dateStringToLong(String dateAndTime, String format) {
        long date = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);

            date = dateFormat.parse(dateAndTime).getTime();

        } catch (Exception e) {

        }

        return date;
    }

    /**
     * Never returns null: a failed parse gives new Date(0), the epoch.
     */
    public static Date dateStringToDate(String dateAndTime, String format) {
        long date = dateStringToLong(dateAndTime, format);
        return new Date(date);
    }

    public static Date dateStringToDate(String dateAndTime) {
        long date = dateStringToLong(dateAndTime);
        return new Date(date);
    }

    /**
     * Blank text and epoch-year text give an empty string. Text that no pattern can parse is
     * returned unchanged; anything else is reformatted into newFormat.
     */
    public static String formatDateTime(String dateAndTime, String newFormat) {
        if (!BL_StringUtil.isValidString(dateAndTime)) {
            return "";
        }
        if (dateAndTime.startsWith("1970")) {
            return "";
        }
        // 当时间为空或者小于0时，返回本地原值
        long date = dateStringToLong(dateAndTime);
        if (date <= 0) {
            return dateAndTime;
        } else {
            return longToDateString(date, newFormat);
        }
    }

    /**
     * A non-positive timestamp gives an empty string.
     */
    public static String formatDateTime(long dateAndTime, String newFormat) {
        if (dateAndTime <= 0) {
            return "";
        } else {
            return longToDateString(dateAndTime, newFormat);
        }
    }

    public static int getYear(String dateAndTime) {
        return getYear(dateStringToLong(dateAndTime));
    }

    public static int getYear(long dateAndTime) {
        Calendar c = Calendar.getInstance();
        //设置时间
        c.setTimeInMillis(dateAndTime <= 0 ? 0 : dateAndTime);
        return c.get(Calendar.YEAR);
    }

    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            datet = f.parse(datetime);
            cal.setTime(datet);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK minus 1 gives 0 for Sunday through 6 for Saturday, which indexes weekDays
        // directly. If parsing fails, cal still holds the current time, so today's weekday is
        // returned.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }


    public static String longToDateString(long dateAndTime, String format) {
        return longToDateString(dateAndTime, format, false);
    }

    /**
     * A timestamp of 0 gives an empty string. withWeek appends the EEE weekday field and formats
     * with Locale.CHINA, so the weekday name comes out in Chinese; otherwise the default locale is
     * used.
     */
    public static String longToDateString(long dateAndTime, String format, boolean withWeek) {
        if (dateAndTime == 0) {
            return "";
        }
        SimpleDateFormat dataFormat;
        if (withWeek) {
            StringBuilder stringBuilder = new StringBuilder(format);
            stringBuilder.append(" EEE");
            dataFormat = new SimpleDateFormat(stringBuilder.toString(), Locale.CHINA);
        } else {
            dataFormat = new SimpleDateFormat(format);
        }
        return dataFormat.format(new Date(dateAndTime));
    }

    /**
     * A null or non-positive date gives an empty string.
     */
    public static String formatDateTime(Date date, String format) {
        if (date == null || date.getTime() <= 0) {
            return "";
        }
        return longToDateString(date.getTime(), format);
    }

    public static int getDayOfMonth() {
        // Returns the number of days in the current month, for example 30 in a 30-day month.
        return Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDistanceMonths(Calendar beginDate, Calendar endDate) {
        // Swapping the local references makes the result non-negative whatever the argument order;
        // the caller's calendars are not modified. Only the year and month fields count, so going
        // from the last day of one month to the first day of the next gives 1.
        if (beginDate.after(endDate)) {
            Calendar tAc = beginDate;
            beginDate = endDate;
            endDate = tAc;
        }
        int dValueYear = endDate.get(Calendar.YEAR) - beginDate.get(Calendar.YEAR);
        int dValueMonth = endDate.get(Calendar.MONTH) - beginDate.get(Calendar.MONTH);
        return dValueYear * 12 + dValueMonth;

    }

    /**
     * Compares only the WEEK_OF_YEAR numbers of now and time, using the default locale's week
     * rules.
     */
    public static boolean isThisWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(time));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        return currentWeek == paramWeek;
    }

    public static boolean isToday(long time) {
        // Compares the yyyy-MM-dd strings of time and now in the default zone. A time of 0 formats
        // to an empty string and never matches.
        String date = longToDateString(time, DATE_FORMAT_DAY);
        String today = longToDateString(System.currentTimeMillis(), DATE_FORMAT_DAY);
        if (date.equals(today)) {
            return true;
        } else return false;
    }

    public static boolean isInThisWeek(long time) {
        // Formatting Monday to a day and parsing it back gives Monday at 00:00. The window then
        // covers seven days of milliseconds, including that Monday midnight and excluding the next
        // one.
        String date = getBeginDayOfWeek(System.currentTimeMillis(), DATE_FORMAT_DAY);
        long now = dateStringToLong(date, DATE_FORMAT_DAY);
        return time >= now && time < now + 86400000 * 7;
    }

    /**
     * String form of getBeginDayOfWeek(Date): the Monday of time's week, formatted with format. An
     * invalid pattern is caught and gives an empty string.
     */
    public static String getBeginDayOfWeek(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));

            int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayofweek == 0) {
                dayofweek = 7;
            }
            cal.add(Calendar.DATE, -dayofweek + 1);
            return dataFormat.format(cal.getTime());
        } catch (Exception e) {

        }
        return "";
    }

    public static String getEndDayOfWeek(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));

            int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayofweek == 0) {
                dayofweek = 7;
            }
            // Adds six days to the Monday offset, reaching the Sunday that ends a Monday-based
            // week. For example, Wednesday (3) shifts by +4.
            cal.add(Calendar.DATE, -dayofweek + 7);
            return dataFormat.format(cal.getTime());
        } catch (Exception e) {

        }
        return "";
    }

    public static String getBeginSundayOfWeek(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));

            // Uses a Sunday-based week: subtracting DAY_OF_WEEK-1 days reaches Sunday, so Saturday
            // (7) moves back 6 days.
            int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
            cal.add(Calendar.DATE, -dayofweek + 1);

            return dataFormat.format(cal.getTime());
        } catch (Exception e) {

        }
        return "";
    }

    public static Date getBeginSundayOfWeek(Date time) {
        if (time == null) return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);

        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, -dayofweek + 1);

        return cal.getTime();
    }

    public static Date getEndSaturdayOfWeek(Date time) {
        if (time == null) return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);

        // Adds 7 minus DAY_OF_WEEK days to reach Saturday, so Sunday (1) moves forward 6 days.
        cal.add(Calendar.DATE, -dayofweek + 7);
        return cal.getTime();
    }

    public static String getEndSaturdayOfWeek(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));
            int dayofweek = cal.get(Calendar.DAY_OF_WEEK);

            cal.add(Calendar.DATE, -dayofweek + 7);
            return dataFormat.format(cal.getTime());
        } catch (Exception e) {

        }
        return "";
    }


    public static String getBeginDayOfMonth(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);

            // set(year, month, 1) changes only the date fields, so the result keeps the time of
            // day from time.
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));
            //设置为1号,当前日期既为本月第一天
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);

            return dataFormat.format(cal.getTime());
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 获得本月末日期
     *
     * @param time   时间
     * @param format 日期格式
     * @return 本月末日期
     */
    public static final String getEndDayOfMonth(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);
            // Delegates to getEndDayOfMonth(Date), so the formatted instant is 23:59:59 on the
            // month's last day.
            return dataFormat.format(getEndDayOfMonth(new Date(time)));
        } catch (Exception e) {

        }
        return "";
    }

    public static String getBeginDayOfYear(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));

            //设置为1月1号,当前日期即为本年第一天
            cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);

            return dataFormat.format(cal.getTime());
        } catch (Exception e) {

        }
        return "";
    }

    public static String getEndDayOfYear(long time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));
            //设置为下一年1月1号, 再减一天即为本年最后一天
            cal.set(cal.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
            cal.add(Calendar.DATE, -1);
            return dataFormat.format(cal.getTime());
        } catch (Exception e) {
        }
        return "";
    }

    public static boolean isLatestWeek(Date time, Date now) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.DATE, -7);
        Date latestWeek = cal.getTime();
        // Returns true when time is strictly after the point seven days before now; times after
        // now also return true.
        return latestWeek.getTime() < time.getTime() ? true : false;
    }
}
