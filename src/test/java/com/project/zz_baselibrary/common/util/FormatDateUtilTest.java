/*
 * Pins the behaviour of the date and number helpers in LbDateUtil, LbFormatUtil, BL_DateUtil and
 * BL_FormatUtil with fixed inputs and expected strings or numbers. The tests share no state,
 * except that the locale test swaps the JVM default locale and restores it in a finally block, so
 * later tests run under the locale they started with.
 */
package com.project.zz_baselibrary.common.util;

import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFormatUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Date and number formatting rules of BL_DateUtil/LbDateUtil and BL_FormatUtil/LbFormatUtil.
 */
public class FormatDateUtilTest {

    @Test
    public void dateStringsOf1970CountAsAbsent() {
        // A date in 1970 counts as no date: 1970-01-01 is invalid and formats to an empty string,
        // while the 2024 leap day is valid. Text that does not parse comes back unchanged.
        assertFalse(BL_DateUtil.isValidDateString("1970-01-01"));
        assertTrue(BL_DateUtil.isValidDateString("2024-02-29"));
        assertEquals("", BL_DateUtil.formatDateTime("1970-01-01 08:00:00", "yyyy-MM-dd"));
        assertEquals("2024-02-29", BL_DateUtil.formatDateTime("2024-02-29 13:45:00", "yyyy-MM-dd"));
        assertEquals("not a date", BL_DateUtil.formatDateTime("not a date", "yyyy-MM-dd"));
        assertFalse(LbDateUtil.isValid("1970-01-01 00:00:00"));
        assertEquals("", LbDateUtil.formatDate("", "yyyy-MM-dd"));
    }

    @Test
    public void dateArithmetic() {
        // getHbDate is expected to step back one month and getTbDate one year from a yyyy-MM
        // string; February is passed as Calendar.FEBRUARY, which is zero-based.
        assertEquals("2023-12", BL_DateUtil.getHbDate("2024-01"));
        assertEquals("2023-01", BL_DateUtil.getTbDate("2024-01"));
        assertEquals(29, BL_DateUtil.getDaysByYearMonth(2024, Calendar.FEBRUARY));
        // The two times are 47 hours apart and give 1, so a partial day is dropped.
        assertEquals(1, BL_DateUtil.getDistanceDays("2024-03-01 00:00:00", "2024-03-02 23:00:00"));
        Date jan31 = LbDateUtil.parseDate("2024-01-31");
        // Adding a month to January 31 lands on February 29, the last day of the shorter month.
        // January 31 to February 1 still counts as one month, so the distance follows calendar
        // months, not elapsed days.
        assertEquals("2024-02-29", LbDateUtil.formatDate(LbDateUtil.addMonths(jan31, 1), "yyyy-MM-dd"));
        assertEquals(1, LbDateUtil.getDistanceMonths(jan31, LbDateUtil.parseDate("2024-02-01")));
        // The end of the month is the last second of its last day.
        assertEquals("2024-02-29 23:59:59",
                LbDateUtil.formatDate(LbDateUtil.getEndOfMonth(LbDateUtil.parseDate("2024-02-10")), "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void numbersAndAmounts() {
        // One decimal is kept and a zero decimal is dropped; empty input gives the supplied
        // fallback.
        assertEquals("2.5", BL_FormatUtil.getNumStrLimitOne("2.5", "-"));
        assertEquals("3", BL_FormatUtil.getNumStrLimitOne("3.0", "-"));
        assertEquals("-", BL_FormatUtil.getNumStrLimitOne("", "-"));
        // Amounts scale by 1000 with K, M and B and lose a zero fraction. 10^12 stays at B, as
        // 1000B.
        assertEquals("1.5K", BL_FormatUtil.getAmountAbString(1500f, ""));
        assertEquals("2M", BL_FormatUtil.getAmountAbString("2000000", ""));
        assertEquals("3B", BL_FormatUtil.getAmountAbString("3000000000", ""));
        assertEquals("1000B", BL_FormatUtil.getAmountAbString("1000000000000", ""));
        // Space sizes scale by 1024: 2048 is exactly 2K, while 1536 / 1024 = 1.5 is shown with two
        // decimals.
        assertEquals("2K", BL_FormatUtil.getSpaceAbString(2048));
        assertEquals("1.50K", BL_FormatUtil.getSpaceAbString(1536));
        // 86401000 ms is 86401 s, which is one day plus one second; anything under a second gets
        // its own text.
        assertEquals("1天0小时0分钟1秒", BL_FormatUtil.getTimeStr(86401000L));
        assertEquals("不足1秒", BL_FormatUtil.getTimeStr(999L));
    }

    @Test
    public void decimalsUseAPointInAnyLocale() {
        Locale before = Locale.getDefault();
        // The German format writes a decimal comma, so this checks that the output still uses a
        // point.
        Locale.setDefault(Locale.GERMANY);
        try {
            // the helmet's record command carries this value in a comma-separated list
            assertEquals("1.5", BL_FormatUtil.getPointOneString(1.5f));
            assertEquals("1.5K", BL_FormatUtil.getAmountAbString("1500", ""));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void unitsAreStrippedFromNumberText() {
        assertEquals(3, LbFormatUtil.getStrUnitLength("1.2MPa"));
        assertEquals(2, LbFormatUtil.getStrUnitLength("10mm"));
        assertEquals("3", LbFormatUtil.toStrWithoutUnit("3m³"));
        assertEquals("2", LbFormatUtil.toIntStr("2.5"));
        assertEquals("1.23", LbFormatUtil.toNumStrPointTwo("1.234"));
    }
}
