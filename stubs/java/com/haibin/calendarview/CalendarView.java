// Stand-in for haibin CalendarView (calendar view library, not served by a registry): a month grid under a week bar. A tap
// on a day selects it: in range mode (once a range listener is set) the first tap starts a range
// and a later day ends it, and the tapped day is also the selected day; otherwise the day becomes
// the single selection. Days with a scheme show its text. The month changes through scrollToCalendar.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today = new Calendar();
    private int showYear;
    private int showMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        showYear = today.getYear();
        showMonth = today.getMonth();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** Setting a range listener puts the view in range mode. */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        // The real calendar library keeps this listener apart from the select mode and switches to
        // range mode through setSelectRangeMode or the select_mode layout attribute. Here the
        // listener alone decides the mode.
        rangeSelectListener = listener;
    }

    private boolean isRangeMode() {
        return rangeSelectListener != null;
    }

    /** Marks shown on the days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        invalidate();
    }

    /** In range mode the days from start to end (empty until the range has an end); else null. */
    public List<Calendar> getSelectCalendarRange() {
        if (!isRangeMode()) {
            return null;
        }
        List<Calendar> days = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) {
            return days;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(rangeStart.getTimeInMillis());
        while (c.getTimeInMillis() <= rangeEnd.getTimeInMillis()) {
            days.add(dayOf(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        invalidate();
    }

    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    /** This stand-in has no multi-select mode, so there is nothing to clear. */
    public void clearMultiSelect() {
        invalidate();
    }

    /** Starts a new range at the day, without telling the listener. */
    public void setSelectStartCalendar(Calendar startCalendar) {
        rangeStart = startCalendar;
        rangeEnd = null;
        invalidate();
    }

    /** Shows the month of the day; outside range mode the day becomes the selection (not a click). */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        if (!isRangeMode()) {
            selected = dayOf(year, month, day);
            if (selectListener != null) {
                selectListener.onCalendarSelect(selected, false);
            }
        }
        invalidate();
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != showYear;
        boolean monthChanged = yearChanged || month != showMonth;
        showYear = year;
        showMonth = month;
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private Calendar dayOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** What a tap on the day does. */
    private void onDayClick(Calendar day) {
        // This stub has no minimum or maximum dates or range lengths, so onCalendarOutOfRange,
        // onCalendarSelectOutOfRange and onSelectOutOfRange are never called. The library calls
        // them when a tapped day or a range falls outside its set limits.
        if (isRangeMode()) {
            selected = day;
            if (rangeStart == null || rangeEnd != null || day.getTimeInMillis() < rangeStart.getTimeInMillis()) {
                rangeStart = day;
                rangeEnd = null;
                invalidate();
                rangeSelectListener.onCalendarRangeSelect(day, false);
            } else {
                rangeEnd = day;
                invalidate();
                rangeSelectListener.onCalendarRangeSelect(day, true);
            }
        } else {
            selected = day;
            invalidate();
            if (selectListener != null) {
                selectListener.onCalendarSelect(day, true);
            }
        }
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (dp(36) + 6 * dp(48));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float cellHeight() {
        return (getHeight() - dp(36)) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Only taps are read. A horizontal swipe does not page to the next or previous month as
        // the library's month pager does, so the shown month changes only through
        // scrollToCalendar.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > dp(36)) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) ((event.getY() - dp(36)) / cellHeight());
            int day = row * 7 + col - firstWeekday() + 1;
            if (col >= 0 && col < 7 && day >= 1 && day <= daysInMonth()) {
                onDayClick(dayOf(showYear, showMonth, day));
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = cellHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(13));
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, dp(24), paint);
        }
        int first = firstWeekday();
        // Only days of the shown month are drawn, and the other cells stay blank. By default the
        // library also fills the leading and trailing cells with days of the neighbouring months.
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = first + day - 1;
            float cx = cw * (cell % 7) + cw / 2, top = dp(36) + ch * (cell / 7);
            Calendar c = dayOf(showYear, showMonth, day);
            long t = c.getTimeInMillis();
            boolean inRange = rangeStart != null && (rangeEnd == null ? t == rangeStart.getTimeInMillis()
                    : t >= rangeStart.getTimeInMillis() && t <= rangeEnd.getTimeInMillis());
            if (inRange || c.equals(selected)) {
                paint.setColor(0xFF4489F9);
                canvas.drawCircle(cx, top + ch / 2, Math.min(cw, ch) / 2 - dp(2), paint);
            }
            paint.setColor(inRange || c.equals(selected) ? Color.WHITE : c.equals(today) ? 0xFF4489F9 : Color.BLACK);
            paint.setTextSize(dp(15));
            canvas.drawText(String.valueOf(day), cx, top + ch / 2, paint);
            Calendar scheme = schemes.get(c.toString());
            if (scheme != null && scheme.getScheme() != null) {
                paint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : Color.RED);
                paint.setTextSize(dp(10));
                canvas.drawText(scheme.getScheme(), cx, top + ch / 2 + dp(14), paint);
            }
        }
    }
}
