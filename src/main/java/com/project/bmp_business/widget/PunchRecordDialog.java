/*
 * Shows a fixed-size, non-cancelable calendar dialog that marks the days holding punch records for
 * one year-month and reports month changes and taps on past days back to the caller. The
 * constructor builds the window, binds the views, wires the listeners and then draws the month
 * held in currentYearMonthStr. The month changes through the year-month picker on the title, by
 * swiping the calendar, or through changeYearMonthStr. The first two also ask the callback for
 * that month's records through getPunchListData. The caller hands the results to
 * changePunchListData, which adds marked days to schemeCalMap, and every redraw pushes the whole
 * map into the calendar view.
 */
package com.project.bmp_business.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.project.bmp_business.R;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 说明：弹出窗体 》》 展示打卡记录
 */
@SuppressWarnings("ALL")
public class PunchRecordDialog {

    private Context mContext;
    private Dialog mDialog;
    /**
     * May be null; every call through it is guarded, so the dialog still works as a plain viewer
     * without one.
     */
    private OnPunchRecordCallBack callBack;
    /**
     * The month on screen, kept as "yyyy-MM" and starting at the current month;
     * changeDialogPageShow and onMonthChange parse it back with that same pattern, so any value
     * put here must keep that format.
     */
    private String currentYearMonthStr = BL_DateUtil.formatDateTime(new Date(),"yyyy-MM");

    private LinearLayout title_layout;
    private TextView current_yearmonth;
    private CalendarLayout calendarlayout;
    private CalendarView calendarview;
    private LinearLayout operate_layout;
    private TextView operate_sure;

    // 打卡记录
    private Map<String , Calendar> schemeCalMap = new HashMap<>();

    /**
     * viewWidth and viewHeight go straight into the window's layout params. A null context returns
     * before anything is built, so mDialog stays null and show, close and isShowing fall back to
     * doing nothing or returning false.
     */
    public PunchRecordDialog(Context context, int viewWidth, int viewHeight, OnPunchRecordCallBack callBack) {
        if (context == null) {
            return;
        }

        this.mContext = context;
        this.callBack = callBack;

        mDialog = new Dialog(mContext);
        Window window = mDialog.getWindow();
        // Android requires requestFeature to run before setContentView and throws otherwise, so
        // this order must stay.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_punch_record);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = viewWidth;
        params.height = viewHeight;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // Back and outside touches do not dismiss the dialog, so the sure button's close() is the
        // way out.
        mDialog.setCancelable(false);

        // initView has to run first, because initListener and changeDialogPageShow both use the
        // views it binds.
        initView();
        initListener();
        changeDialogPageShow();
    }

    /**
     * Redraws from currentYearMonthStr: it updates the title text, parses the string into a time
     * and scrolls the calendar to that year, month and day. Then it hands the calendar view the
     * full marker map, so marks gathered for earlier months are passed in again on every redraw.
     */
    private void changeDialogPageShow() {
        current_yearmonth.setText("(" + currentYearMonthStr + ")");

        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.setTimeInMillis(BL_DateUtil.dateStringToLong(currentYearMonthStr,"yyyy-MM"));

        int nYear = instance.get(java.util.Calendar.YEAR);
        // java.util.Calendar months run from 0 to 11 and the calendar view takes 1 to 12, so a
        // parsed MONTH of 0 becomes 1.
        int nMonth = (instance.get(java.util.Calendar.MONTH)) + 1;
        int nDay = instance.get(java.util.Calendar.DAY_OF_MONTH);
        calendarview.scrollToCalendar(nYear, nMonth, nDay);
        calendarview.setSchemeDate(schemeCalMap);
    }

    /**
     * Builds one calendar-view marker for the day parsed from punchDate with BL_DateUtil's default
     * pattern. It uses text as the main scheme text with the blue scheme color, and adds a second
     * scheme entry with a fixed color and the label "签".
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(String punchDate, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        java.util.Calendar tempCal = java.util.Calendar.getInstance();
        tempCal.setTimeInMillis(BL_DateUtil.dateStringToLong(punchDate));
        calendar.setYear(tempCal.get(java.util.Calendar.YEAR));
        calendar.setMonth((tempCal.get(java.util.Calendar.MONTH)) + 1);
        calendar.setDay(tempCal.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setSchemeColor(BL_ColorUtil.getResColor(mContext, R.color.bl_bg_blue_little));
        calendar.setScheme(text);
        calendar.addScheme(0xFF008800, "签");
        return calendar;
    }

    private void initListener() {
        title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the picked date is cut down to "yyyy-MM", the calendar is redrawn,
                // and only after that is the caller asked for that month's data.
                TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        currentYearMonthStr = BL_DateUtil.formatDateTime(date,"yyyy-MM");
                        changeDialogPageShow();

                        if (callBack != null) {
                            callBack.getPunchListData(currentYearMonthStr);
                        }
                    }
                });
                // Only the year and month wheels are shown; day, hour, minute and second are
                // hidden.
                pickerBuilder = pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                pickerBuilder = pickerBuilder.setCancelText(BL_StringUtil.getResString(mContext, R.string.bl_cancle))
                        .setSubmitText(BL_StringUtil.getResString(mContext, R.string.bl_sure))
                        .setTitleText("请选择年月")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setDate(null);

                // The picker opens on the current date, and setRangDate ends the range at now, so
                // months after the current one cannot be chosen.
                pickerBuilder.setSubmitColor(BL_ColorUtil.getResColor(mContext, R.color.bl_tc_blue))
                        .setCancelColor(BL_ColorUtil.getResColor(mContext, R.color.bl_tc_blue))
                        .setDate(java.util.Calendar.getInstance())
                        .setRangDate(null, java.util.Calendar.getInstance())
                        .isDialog(true)
                        .setLabel(BL_StringUtil.getResString(mContext, R.string.bl_year), BL_StringUtil.getResString(mContext, R.string.bl_month), BL_StringUtil.getResString(mContext, R.string.bl_day), BL_StringUtil.getResString(mContext, R.string.bl_hour), BL_StringUtil.getResString(mContext, R.string.bl_minute), BL_StringUtil.getResString(mContext, R.string.bl_second))
                        .build()
                        .show();
            }
        });

        operate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        // Swiping to another month starts from the stored value and replaces only its year and
        // month, with month - 1 because the view reports 1 to 12. The result is formatted back to
        // "yyyy-MM", the calendar is redrawn and the callback is asked for data.
        calendarview.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

                java.util.Calendar instance = java.util.Calendar.getInstance();
                instance.setTimeInMillis(BL_DateUtil.dateStringToLong(currentYearMonthStr, "yyyy-MM"));
                instance.set(java.util.Calendar.YEAR,year);
                instance.set(java.util.Calendar.MONTH, month - 1);

                currentYearMonthStr = BL_DateUtil.formatDateTime(instance.getTime(),"yyyy-MM");
                changeDialogPageShow();

                if (callBack != null) {
                    callBack.getPunchListData(currentYearMonthStr);
                }
            }
        });

        calendarview.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only taps count; selections reported with isClick false are ignored, as is any
                // tap when no callback is set.
                if (!isClick || callBack == null) {
                    return ;
                }

                int calendarYear = calendar.getYear();
                int calendarMonth = calendar.getMonth();
                int calendarDay = calendar.getDay();

                // instance starts from the current moment, so it carries today's time of day.
                // Formatting both dates to "yyyy-MM-dd" and parsing them back drops the time,
                // which is why tapping today at any hour gives equal values and passes the check
                // below.
                java.util.Calendar instance = java.util.Calendar.getInstance();
                instance.set(java.util.Calendar.YEAR,calendarYear);
                instance.set(java.util.Calendar.MONTH, calendarMonth - 1);
                instance.set(java.util.Calendar.DAY_OF_MONTH, calendarDay);

                long selectDateLong = BL_DateUtil.dateStringToLong(BL_DateUtil.formatDateTime(instance.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
                long nowDateLong = BL_DateUtil.dateStringToLong(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");

                // 只响应今天及以前的日期
                if (selectDateLong <= nowDateLong) {
                    callBack.onPunchDataClick(BL_DateUtil.formatDateTime(instance.getTime(), "yyyy-MM-dd"));
                }
            }
        });
    }

    private void initView() {
        title_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_dpr_title_layout);
        current_yearmonth = (TextView) mDialog.findViewById(R.id.bmp_dpr_yearmonth);
        calendarlayout = (CalendarLayout) mDialog.findViewById(R.id.bmp_dpr_calendarlayout);
        calendarview = (CalendarView) mDialog.findViewById(R.id.bmp_dpr_calendarview);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_dpr_operate_layout);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_dpr_operate_sure);
    }

    /**
     * getPunchListData receives a "yyyy-MM" month; onPunchDataClick receives a "yyyy-MM-dd" day
     * that is today or earlier.
     */
    public interface OnPunchRecordCallBack {
        void getPunchListData(String date);
        void onPunchDataClick(String date);
    }

    /**
     * Each key whose list is non-empty becomes a marker with the text "起止". Null or empty input
     * adds nothing, but the calendar is still redrawn. Entries are only added and never removed,
     * so marks from earlier calls stay. The method returns this so calls can be chained.
     */
    public PunchRecordDialog changePunchListData(HashMap<String, List<AL_PunchPojo>> punchListData) {
        if (punchListData != null && punchListData.size() > 0) {
            Iterator<String> punchDateList = punchListData.keySet().iterator();
            while (punchDateList.hasNext()) {
                String punchDate = punchDateList.next();
                List<AL_PunchPojo> punchList = punchListData.get(punchDate);
                // 存在数据就添加记录
                if (punchListData.get(punchDate) != null && punchList != null && punchList.size() > 0) {
                    // The key is reformatted to "yyyy-MM-dd" before getSchemeCalendar parses it
                    // into a day.
                    String removeTimeString = BL_DateUtil.formatDateTime(punchDate, "yyyy-MM-dd");
                    Calendar schemeCalendar = getSchemeCalendar(removeTimeString, "起止");
                    // Keys use the marker's toString(), so a later marker with the same string
                    // form replaces the earlier one instead of adding a second entry.
                    schemeCalMap.put(schemeCalendar.toString(), schemeCalendar);
                }
            }
        }
        changeDialogPageShow();
        return this;
    }

    /**
     * Expects "yyyy-MM". Unlike the picker and the swipe, it does not call getPunchListData, so
     * the caller has to load that month's records itself.
     */
    public PunchRecordDialog changeYearMonthStr(String currentYearMonthStr) {
        this.currentYearMonthStr = currentYearMonthStr;
        changeDialogPageShow();
        return this;
    }

    /**
     * Cancels only when the dialog is showing, and returns true in either case.
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * Any exception from Dialog.show() is caught and dropped, so a failed show leaves the dialog
     * hidden with no report.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {

            }
        }
    }

}
