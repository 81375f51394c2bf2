/*
 * Runs a screen where the signed-in user sees a month calendar marked with existing work plans,
 * edits or deletes plans from a list, and adds a new plan for the dates picked on the calendar.
 * Page state lives in the injected schedulePagePojo: the shown year and month, the map of calendar
 * marks, the list the adapter renders, and the draft for a new plan. Edits go to the presenter
 * through saveWorkPlan, deleteWorkPlan or createWorkPlan. refreshData redraws the header, marks,
 * draft fields and list from that shared object. A changed date range is refused when a mark key
 * built for one of its days is already in the map.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.MyScheduleComponentImpl;
import com.project.bmp_business.adapter.WorkPlanListAdapter;
import com.project.bmp_business.contract.CheckStatusView;
import com.project.bmp_business.mvp.presenter.MySchedulePresenter;
import com.project.bmp_business.pojo.MySchedulePagePojo;
import com.project.bmp_z_comm.widget.ScheduleEarlyEndDialog;
import com.project.bmp_z_comm.widget.pojo.ScheduleEarlyEndPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_RolePojo;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Besides the view contract, this activity is the click listener for the back button and the
 * new-plan form, so every setOnClickListener(this) call leads to onClick.
 */
public class MyScheduleActivity extends BL_Activity<MySchedulePresenter> implements CheckStatusView {

    private LinearLayout headerLayout;

    /**
     * Views from the shared title bar (bl_iha ids); this page shows only the back button and the
     * centre title.
     */
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    /**
     * Holds the year and month text that updateCalendarHeader writes.
     */
    private TextView currentYearMonth;
    private CalendarView calendarView;
    /**
     * New-plan form: the area, department and role texts mirror the draft in schedulePagePojo
     * through refreshWorkAreaInfo, and wcOperateAdd submits it.
     */
    private LinearLayout wcAreaLayout;
    private TextView wcArea;
    private LinearLayout wcDeptLayout;
    private TextView wcDept;
    private LinearLayout wcRoleLayout;
    private TextView wcRole;
    private TextView wcOperateAdd;

    private RecyclerView scheduleRecyclerView;

    /**
     * Created on the first early-end click and reused after that; changePageInfo refills it for
     * each plan before it is shown.
     */
    private ScheduleEarlyEndDialog earlyEndDialog;

    /**
     * Shared page state that initData and initRecyclerView read straight away, so injection in
     * setupActivityComponent has to happen before them.
     */
    @Inject
    MySchedulePagePojo schedulePagePojo;

    /**
     * Built over the work plan list taken from schedulePagePojo; refreshAdapter only calls
     * notifyDataSetChanged on it.
     */
    private WorkPlanListAdapter workPlanAdapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MyScheduleComponentImpl.builder().appComponent(appComponent).view(this).build().inject(MyScheduleActivity.this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_my_schedule;
    }

    /**
     * Looks up every view field from bmp_activity_my_schedule; later methods use most of these
     * fields without null checks.
     */
    @Override
    protected void initView() {

        headerLayout = findViewById(R.id.bl_iha_layout);

        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        currentYearMonth = findViewById(R.id.bmp_ams_current_year_month);
        calendarView = findViewById(R.id.bmp_ams_calendarview);
        wcAreaLayout = findViewById(R.id.bmp_ams_wc_area_layout);
        wcArea = findViewById(R.id.bmp_ams_wc_area);
        wcDeptLayout = findViewById(R.id.bmp_ams_wc_dept_layout);
        wcDept = findViewById(R.id.bmp_ams_wc_dept);
        wcRoleLayout = findViewById(R.id.bmp_ams_wc_role_layout);
        wcRole = findViewById(R.id.bmp_ams_wc_role);
        wcOperateAdd = findViewById(R.id.bmp_ams_wc_operate_add);

        scheduleRecyclerView = findViewById(R.id.bmp_ams_schedule_recyclerview);

    }

    /**
     * Order matters: listeners and the adapter are set up first, then the calendar's current year
     * and month and a reset draft are stored so refreshData has something to draw, and only after
     * that are plans reloaded.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes the bl_iha header act as the status-bar title area, with light (not dark)
        // status-bar text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        initListeners();
        initRecyclerView();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(MyScheduleActivity.this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("我的工作计划");


        // Seeds the stored page from the calendar's current page so the first header shows a real
        // year and month.
        schedulePagePojo.setCurPageYear(calendarView.getCurYear());
        schedulePagePojo.setCurPageMonth(calendarView.getCurMonth());
        schedulePagePojo.resetAddWorkPlanPojo();

        // Draws the header, form and list at once, before the presenter reloads the plans.
        refreshData();

        mPresenter.reloadWorkPlans();
    }

    /**
     * Plain clicks go to onClick. Page changes go to onYearChanged and onMonthChanged. Range taps
     * go through the listener below.
     */
    private void initListeners() {
        currentYearMonth.setOnClickListener(MyScheduleActivity.this);
        wcAreaLayout.setOnClickListener(MyScheduleActivity.this);
        wcDeptLayout.setOnClickListener(MyScheduleActivity.this);
        wcRoleLayout.setOnClickListener(MyScheduleActivity.this);
        wcOperateAdd.setOnClickListener(MyScheduleActivity.this);

        calendarView.setOnYearChangeListener(this::onYearChanged);
        calendarView.setOnMonthChangeListener(this::onMonthChanged);

        // Calendar range selection picks the dates for a new plan; this listener keeps a selected
        // range from covering a day that already has a mark.
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            // Out-of-range taps are ignored.
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutRange) {

            }

            // Called after each tap in range selection; isEnd tells whether the tap closed the
            // range. When neither the tapped day nor any day of the current range has a mark, the
            // selection stays as the calendar made it.
            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                if (calendar == null) {
                    return;
                }

                if (calendarView == null || calendarView.getSelectCalendarRange() == null) {
                    return;
                }

                if (schedulePagePojo.getSchemeCalMap() == null) {
                    return;
                }

                // Example: days 3 to 7 are selected and day 5 is marked, so this is true; the end
                // tap on day 7, which is free, clears the selection and restarts from day 7.
                boolean hasSchemeInSelectRange = hasSchemeInSelectedRange();
                // Keys are matched by Calendar.toString(); a key that is present but mapped to
                // null counts as unmarked.
                boolean hasScheme = schedulePagePojo.getSchemeCalMap().containsKey(calendar.toString()) && schedulePagePojo.getSchemeCalMap().get(calendar.toString()) != null;
                if (!hasSchemeInSelectRange && !hasScheme) {
                    return;
                }

                // Shown on any tap of a marked day, whether that tap starts or ends a range.
                if (hasScheme) {
                    showMessage("该日期已有工作计划!");
                }

                //点击的日期已有计划时保留原开始日期,否则以点击的日期作为新的开始日期
                Calendar tempStartDate = null;
                // A start tap (isEnd false) leaves tempStartDate null, so the whole selection is
                // dropped and nothing is kept as a start.
                if (isEnd) {
                    if (hasScheme) {
                        tempStartDate = calendarView.getSelectCalendarRange().get(0);
                    } else {
                        tempStartDate = calendar;
                    }
                }

                // All three selection modes are cleared so no leftover single or multi pick is
                // later read by fillSelectedDates.
                calendarView.clearSelectRange();
                calendarView.clearSingleSelect();
                calendarView.clearMultiSelect();

                if (tempStartDate != null) {
                    calendarView.setSelectStartCalendar(tempStartDate);
                }


            }
        });

    }

    /**
     * Empties the shared list before handing it to the adapter, so the list shows nothing until
     * plans are loaded. Nested scrolling is turned off for this RecyclerView.
     */
    private void initRecyclerView() {
        schedulePagePojo.getWorkPlanPojoList().clear();
        workPlanAdapter = new WorkPlanListAdapter(getBindActivity(), schedulePagePojo.getWorkPlanPojoList());
        // Clicks on child views inside a row reach onWorkPlanItemClick with the row's plan.
        workPlanAdapter.setOnItemViewClickListener(this::onWorkPlanItemClick);
        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        scheduleRecyclerView.setNestedScrollingEnabled(false);
        scheduleRecyclerView.setAdapter(workPlanAdapter);
    }

    /**
     * The width is 90% of the screen width in pixels, so a 1080 px wide screen gives 972 px; the
     * height wraps the content. Submitting the dialog calls submitEarlyEnd.
     */
    private void initEarlyEndDialog() {
        earlyEndDialog = new ScheduleEarlyEndDialog(getBindActivity(), (int) (0.9 * BL_AppUtil.getScreenWidthPx(getBindActivity())), ViewGroup.LayoutParams.WRAP_CONTENT);
        earlyEndDialog.setCallBack(this::submitEarlyEnd);
    }

    /**
     * Writes the calendar's chosen dates into the request as yyyy-MM-dd HH:mm:ss strings. A
     * non-empty range wins: its first and last entries become start and end, so days 3 to 5 give
     * start 3 and end 5. Otherwise a single selected day with a positive time gives the same start
     * and end. With neither, the dates are left unset.
     */
    private void fillSelectedDates(AL_UserWorkPlanPojo workPlanPojo) {
        if (workPlanPojo == null) {
            return;
        }

        if (calendarView == null) {
            return;
        }

        if (calendarView.getSelectCalendarRange() != null && calendarView.getSelectCalendarRange().size() > 0) {
            Calendar startCal = calendarView.getSelectCalendarRange().get(0);
            Calendar endCal = calendarView.getSelectCalendarRange().get(calendarView.getSelectCalendarRange().size() - 1);

            workPlanPojo.setStartDate(BL_DateUtil.longToDateString(startCal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            workPlanPojo.setEndDate(BL_DateUtil.longToDateString(endCal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        } else if (calendarView.getSelectedCalendar() != null && calendarView.getSelectedCalendar().getTimeInMillis() > 0) {
            Calendar selectCal = calendarView.getSelectedCalendar();

            workPlanPojo.setStartDate(BL_DateUtil.longToDateString(selectCal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            workPlanPojo.setEndDate(BL_DateUtil.longToDateString(selectCal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Returns true at the first day of the current range that has a non-null entry under its
     * toString() key. A null view, range or map, or an empty range, returns false.
     */
    private boolean hasSchemeInSelectedRange() {

        if (calendarView == null || calendarView.getSelectCalendarRange() == null) {
            return false;
        }

        if (schedulePagePojo.getSchemeCalMap() == null) {
            return false;
        }

        if (calendarView.getSelectCalendarRange() == null) {
            return false;
        }

        for (Calendar calendar : calendarView.getSelectCalendarRange()) {
            if (schedulePagePojo.getSchemeCalMap().containsKey(calendar.toString()) && schedulePagePojo.getSchemeCalMap().get(calendar.toString()) != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps the stored page in step with the calendar's paging and updates only the header text;
     * passing false keeps the marks and the selection as they are.
     */
    private void onYearChanged(int year) {
        schedulePagePojo.setCurPageYear(year);
        updateCalendarHeader(false);
    }

    private void onMonthChanged(int year, int month) {
        schedulePagePojo.setCurPageYear(year);
        schedulePagePojo.setCurPageMonth(month);
        updateCalendarHeader(false);
    }

    /**
     * Picks the action from the id of the clicked child view in a list row. Each branch opens a
     * picker or a dialog whose result goes to a change method; that method edits pojo and sends it
     * to the presenter.
     */
    private void onWorkPlanItemClick(View view, int position, AL_UserWorkPlanPojo pojo) {
        if (view == null || pojo == null) {
            return;
        }


        if (view.getId() == R.id.bmp_ims_start_time_layout) {//开始时间
            // The picker opens on the plan's start date, or on today when the stored string is not
            // a valid date. Whatever day is picked, changeStartDate checks it against the end date
            // and the marks before saving.
            Date nowDate = new Date();
            Date startDate = BL_DateUtil.isValidDateString(pojo.getStartDate()) ? BL_DateUtil.dateStringToDate(pojo.getStartDate()) : nowDate;
            Date endDate = BL_DateUtil.isValidDateString(pojo.getEndDate()) ? BL_DateUtil.dateStringToDate(pojo.getEndDate()) : null;
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择计划开始日期", "yyyy-MM-dd",
                    null, startDate, endDate, (pDate) -> changeStartDate(pojo, pDate));

        } else if (view.getId() == R.id.bmp_ims_end_time_layout) {
            // Same as the start branch with the roles swapped: it opens on the end date, or today,
            // and changeEndDate checks the pick.
            Date nowDate = new Date();
            Date startDate = BL_DateUtil.isValidDateString(pojo.getStartDate()) ? BL_DateUtil.dateStringToDate(pojo.getStartDate()) : null;
            Date endDate = BL_DateUtil.isValidDateString(pojo.getEndDate()) ? BL_DateUtil.dateStringToDate(pojo.getEndDate()) : nowDate;
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择计划结束日期", "yyyy-MM-dd",
                    startDate, endDate, null, (pDate) -> changeEndDate(pojo, pDate));

        } else if (view.getId() == R.id.bmp_ims_work_area_layout) {//工作区域
            // Province and city picker, opened on the plan's current codes.
            AL_DialogUtil.showPcPicker(getBindActivity(), "请选择省市", pojo.getProvinceCode(), pojo.getCityCode(), (pr, ci) -> changeWorkArea(pojo, pr, ci));

        } else if (view.getId() == R.id.bmp_ims_dept_layout) {//部门
            // The department picker opens only inside the loadRegions callback, once the list is
            // delivered.
            if (mPresenter == null) {
                return;
            }
            mPresenter.loadRegions((depts) -> showDeptPicker(pojo, depts));

        } else if (view.getId() == R.id.bmp_ims_role_layout) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.loadRoles((roles) -> showRolePicker(pojo, roles));

        } else if (view.getId() == R.id.bmp_ims_early_end_operate) {
            // The dialog is built on first use and reused for later plans.
            if (earlyEndDialog == null) {
                initEarlyEndDialog();
            }
            earlyEndDialog.changePageInfo(pojo).show();

        } else if (view.getId() == R.id.bmp_ims_delete) {
            // The delete goes out only from the confirm callback.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认删除该工作计划?", (object) -> deleteWorkPlan(pojo, object));

        }

    }

    /**
     * Checks a new start date for an existing plan, then saves it. The scheme map is copied and
     * this plan's own marks are removed from the copy so the plan does not block itself. Then
     * every day from pickDate to the stored end is looked up, and the pick is refused on the first
     * key found. A pick after the end is refused too.
     */
    private void changeStartDate(AL_UserWorkPlanPojo pojo, Date pickDate) {
        if (pickDate == null) {
            return;
        }

        if (pojo == null) {
            return;
        }

        if (mPresenter == null) {
            return;
        }

        // A copy, so removing this plan's marks for the check leaves the map the calendar draws
        // from unchanged.
        Map<String, Calendar> oriSchemes = new HashMap<>();
        oriSchemes.putAll(schedulePagePojo.getSchemeCalMap());

        // Removes this plan's current marks. The first day carries "起", the last day "止", the days
        // between "选", and a one-day plan a single "起止". For a plan over days 3 to 5, the keys for
        // 3/起, 4/选 and 5/止 are removed. The key is createSchemeCalendar(...).toString(), so the
        // date format and label here must match those used when the map was filled.
        if (BL_DateUtil.isValidDateString(pojo.getStartDate()) && BL_DateUtil.isValidDateString(pojo.getEndDate())) {
            Date startDate = new Date(BL_DateUtil.dateStringToLong(pojo.getStartDate()));
            Date endDate = new Date(BL_DateUtil.dateStringToLong(pojo.getEndDate()));

            // Used as the day count from the first date to the second; a negative count means the
            // stored dates are out of order, and then no mark is removed.
            long intervalDays = BL_DateUtil.compareTwoDays(startDate, endDate);
            if (intervalDays >= 0) {
                if (intervalDays != 0) {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    // i runs from 0 to intervalDays inclusive; calendar is reset to startDate on
                    // each pass and moved i days, so a plan from day 3 to day 5 visits 3, 4 and 5.
                    for (long i = 0; i <= intervalDays; i++) {
                        calendar.setTime(startDate);
                        calendar.add(java.util.Calendar.DAY_OF_MONTH, (int) i);

                        if (i == 0) {
                            oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "起").toString());
                        } else if (i == intervalDays) {
                            oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "止").toString());
                        } else {
                            oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "选").toString());
                        }
                    }
                } else {
                    //起止为同一天时删除起止标记
                    oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(startDate, "yyyy-MM-dd"), "起止").toString());
                }
            }
        }

        boolean hasSchemesInDate = false;

        // Without a valid end date nothing is checked, and the pick is saved as chosen.
        if (BL_DateUtil.isValidDateString(pojo.getEndDate())) {
            Date endDate = new Date(BL_DateUtil.dateStringToLong(pojo.getEndDate()));
            // Example: a pick on day 2 with the end on day 5 gives 3, so day 2 is looked up with
            // 起, days 3 and 4 with 选 and day 5 with 止, matching the labels a plan over that span
            // gets.
            long intervalDays = BL_DateUtil.compareTwoDays(pickDate, endDate);
            if (intervalDays >= 0) {
                // A one-day result checks only the single 起止 key for pickDate.
                if (intervalDays == 0) {
                    hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(pickDate, "yyyy-MM-dd"), "起止").toString());
                } else {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    for (long i = 0; i <= intervalDays; i++) {
                        calendar.setTime(pickDate);
                        calendar.add(java.util.Calendar.DAY_OF_MONTH, (int) i);
                        if (i == 0) {
                            hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "起").toString());
                        } else if (i == intervalDays) {
                            hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "止").toString());
                        } else {
                            hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "选").toString());
                        }

                        // Stops at the first hit; without the break, a later day with no key would
                        // set the flag back to false.
                        if (hasSchemesInDate) {
                            break;
                        }
                    }
                }
            } else {
                //日期先后顺序不合法时视为不可选
                hasSchemesInDate = true;
            }
        }

        if (hasSchemesInDate) {
            showMessage("存在已有计划的日期,请重新选择!");
            return;
        }



        // Only the start changes; the stored end stays, and the whole plan goes to saveWorkPlan.
        pojo.setStartDate(BL_DateUtil.longToDateString(pickDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        mPresenter.saveWorkPlan(pojo);
    }

    /**
     * Works like changeStartDate but for the end date: the plan's own marks are removed from a
     * copy in the same way, then the walk runs from the stored start to pickDate.
     */
    private void changeEndDate(AL_UserWorkPlanPojo pojo, Date pickDate) {
        if (pickDate == null) {
            return;
        }

        if (pojo == null) {
            return;
        }

        if (mPresenter == null) {
            return;
        }

        Map<String, Calendar> oriSchemes = new HashMap<>();
        oriSchemes.putAll(schedulePagePojo.getSchemeCalMap());

        if (BL_DateUtil.isValidDateString(pojo.getStartDate()) && BL_DateUtil.isValidDateString(pojo.getEndDate())) {
            Date startDate = new Date(BL_DateUtil.dateStringToLong(pojo.getStartDate()));
            Date endDate = new Date(BL_DateUtil.dateStringToLong(pojo.getEndDate()));

            long intervalDays = BL_DateUtil.compareTwoDays(startDate, endDate);
            if (intervalDays >= 0) {
                if (intervalDays != 0) {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    for (long i = 0; i <= intervalDays; i++) {
                        calendar.setTime(startDate);
                        calendar.add(java.util.Calendar.DAY_OF_MONTH, (int) i);

                        if (i == 0) {
                            oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "起").toString());
                        } else if (i == intervalDays) {
                            oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "止").toString());
                        } else {
                            oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "选").toString());
                        }
                    }
                } else {
                    //起止为同一天时删除起止标记
                    oriSchemes.remove(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(startDate, "yyyy-MM-dd"), "起止").toString());
                }
            }
        }

        boolean hasSchemesInDate = false;

        // Without a valid start date nothing is checked, and the pick is saved as chosen.
        if (BL_DateUtil.isValidDateString(pojo.getStartDate())) {
            Date startDate = new Date(BL_DateUtil.dateStringToLong(pojo.getStartDate()));
            // Example: start on day 3 and a pick on day 6 give 3, so day 3 is looked up with 起,
            // days 4 and 5 with 选 and day 6 with 止. A pick before the start gives a negative count
            // and is refused.
            long intervalDays = BL_DateUtil.compareTwoDays(startDate, pickDate);
            if (intervalDays >= 0) {
                if (intervalDays == 0) {
                    hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(startDate, "yyyy-MM-dd"), "起止").toString());
                } else {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    for (long i = 0; i <= intervalDays; i++) {
                        calendar.setTime(startDate);
                        calendar.add(java.util.Calendar.DAY_OF_MONTH, (int) i);
                        if (i == 0) {
                            hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "起").toString());
                        } else if (i == intervalDays) {
                            hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "止").toString());
                        } else {
                            hasSchemesInDate = oriSchemes.containsKey(mPresenter.createSchemeCalendar(BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"), "选").toString());
                        }

                        if (hasSchemesInDate) {
                            break;
                        }
                    }
                }
            } else {
                //日期先后顺序不合法时视为不可选
                hasSchemesInDate = true;
            }
        }


        if (hasSchemesInDate) {
            showMessage("存在已有计划的日期,请重新选择!");
            return;
        }

        // Only the end changes; the stored start stays.
        pojo.setEndDate(BL_DateUtil.longToDateString(pickDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        mPresenter.saveWorkPlan(pojo);
    }

    /**
     * Acts only on a plan that already has an id. A null province or city leaves that part of the
     * plan as it was, and the rest is still saved.
     */
    private void changeWorkArea(AL_UserWorkPlanPojo pojo, AL_RegionPojo province, AL_RegionPojo city) {
        if (pojo == null || LbStrUtil.isBlank(pojo.getId())) {
            return;
        }

        if (province != null) {
            pojo.setProvinceCode(LbStrUtil.toValidStr(province.getKey()));
            pojo.setProvinceName(LbStrUtil.toValidStr(province.getTitle()));
        }
        if (city != null) {
            pojo.setCityCode(LbStrUtil.toValidStr(city.getKey()));
            pojo.setCityName(LbStrUtil.toValidStr(city.getTitle()));
        }

        if (mPresenter == null) {
            return;
        }

        mPresenter.saveWorkPlan(pojo);
    }

    /**
     * Rejects a missing department or one with a numeric id of 0 or less. The id is stored on the
     * plan as its decimal string, so 12 becomes "12".
     */
    private void changeDept(AL_UserWorkPlanPojo pojo, AL_RegionPojo dept) {
        if (dept == null) {
            return;
        }

        if (dept.getId() <= 0) {
            return;
        }

        if (pojo == null || LbStrUtil.isBlank(pojo.getId())) {
            return;
        }

        pojo.setDeptId("" + dept.getId());
        pojo.setDeptName(LbStrUtil.toValidStr(dept.getTitle()));

        if (mPresenter == null) {
            return;
        }

        mPresenter.saveWorkPlan(pojo);
    }

    /**
     * An empty or missing list shows a message instead of the picker. The chosen item goes to
     * changeDept with the row's plan.
     */
    private void showDeptPicker(AL_UserWorkPlanPojo pojo, List<AL_RegionPojo> depts) {
        if (depts == null || depts.isEmpty()) {
            showMessage("未获取到部门数据");
            return;
        }

        AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择部门", depts, (dept) -> changeDept(pojo, dept));
    }

    /**
     * Role ids are strings, so a blank id is rejected rather than a non-positive one. The plan
     * must already have an id.
     */
    private void changeRole(AL_UserWorkPlanPojo pojo, AL_RolePojo role) {
        if (role == null || LbStrUtil.isBlank(role.getId())) {
            return;
        }

        if (pojo == null || LbStrUtil.isBlank(pojo.getId())) {
            return;
        }

        pojo.setRoleId(LbStrUtil.toValidStr(role.getId()));
        pojo.setRoleName(LbStrUtil.toValidStr(role.getRoleName()));

        if (mPresenter == null) {
            return;
        }

        mPresenter.saveWorkPlan(pojo);
    }

    /**
     * An empty or missing list shows a message instead of the picker.
     */
    private void showRolePicker(AL_UserWorkPlanPojo pojo, List<AL_RolePojo> roles) {
        if (roles == null || roles.isEmpty()) {
            showMessage("未获取到角色数据");
            return;
        }

        AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择角色", roles, (role) -> changeRole(pojo, role));
    }

    /**
     * Sends the whole plan to the presenter for deletion.
     */
    private void deleteWorkPlan(AL_UserWorkPlanPojo pojo, Object object) {
        if (mPresenter == null) {
            return;
        }

        mPresenter.deleteWorkPlan(pojo);
    }

    /**
     * Builds the early-end request as a string map with the id, the new end as yyyy-MM-dd HH:mm:ss
     * and the remark. A blank id returns here and leaves the dialog open. Otherwise the dialog
     * closes after the map is handed to createWorkPlan, and it closes even when there is no
     * presenter.
     */
    private void submitEarlyEnd(LbDialog dialog, ScheduleEarlyEndPojo pageInfo) {
        if (pageInfo == null || LbStrUtil.isBlank(pageInfo.getId())) {
            return;
        }

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("id", LbStrUtil.toValidStr(pageInfo.getId()));
        requestMap.put("endDateStr", BL_DateUtil.formatDateTime(pageInfo.getCurEndDate(), "yyyy-MM-dd HH:mm:ss"));
        requestMap.put("endEarlyRemark", LbStrUtil.toValidStr(pageInfo.getEndEarlyRemark()));

        if (mPresenter != null) {
            mPresenter.createWorkPlan(requestMap);
        }

        if (dialog != null) {
            dialog.close();
        }
    }


    /**
     * Changes only the new-plan draft, not any saved plan; the draft is sent when wcOperateAdd is
     * clicked.
     */
    private void onNewWorkAreaPicked(AL_RegionPojo province, AL_RegionPojo city) {

        if (province != null) {
            schedulePagePojo.getAddWorkPlanPojo().setProvinceCode(LbStrUtil.toValidStr(province.getKey()));
            schedulePagePojo.getAddWorkPlanPojo().setProvinceName(LbStrUtil.toValidStr(province.getTitle()));
        }

        if (city != null) {
            schedulePagePojo.getAddWorkPlanPojo().setCityCode(LbStrUtil.toValidStr(city.getKey()));
            schedulePagePojo.getAddWorkPlanPojo().setCityName(LbStrUtil.toValidStr(city.getTitle()));
        }

        refreshWorkAreaInfo();
    }

    /**
     * Like changeDept, but it fills the draft and refreshes the form instead of saving.
     */
    private void onNewDeptPicked(AL_RegionPojo dept) {

        if (dept == null) {
            return;
        }

        if (dept.getId() <= 0) {
            return;
        }

        schedulePagePojo.getAddWorkPlanPojo().setDeptId("" + dept.getId());
        schedulePagePojo.getAddWorkPlanPojo().setDeptName(LbStrUtil.toValidStr(dept.getTitle()));
        refreshWorkAreaInfo();
    }

    /**
     * Same empty-list guard as showDeptPicker, but the result goes to the draft.
     */
    private void showNewDeptPicker(List<AL_RegionPojo> depts) {
        if (depts == null || depts.isEmpty()) {
            showMessage("未获取到部门数据");
            return;
        }

        AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择部门", depts, (dept) -> onNewDeptPicked(dept));
    }

    /**
     * A blank role id leaves the draft unchanged.
     */
    private void onNewRolePicked(AL_RolePojo role) {

        if (role == null || LbStrUtil.isBlank(role.getId())) {
            return;
        }

        schedulePagePojo.getAddWorkPlanPojo().setRoleId(LbStrUtil.toValidStr(role.getId()));
        schedulePagePojo.getAddWorkPlanPojo().setRoleName(LbStrUtil.toValidStr(role.getRoleName()));
        refreshWorkAreaInfo();
    }

    private void showNewRolePicker(List<AL_RolePojo> roles) {
        if (roles == null || roles.isEmpty()) {
            showMessage("未获取到角色数据");
            return;
        }

        AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择角色", roles, (role) -> onNewRolePicked(role));
    }


    /**
     * The header shows the year and month, each followed by 年 or 月, with no zero padding, so month
     * 3 shows as 3. Passing true also clears every selection and redraws the marks from the scheme
     * map; paging passes false so the selection survives a month change.
     */
    public void updateCalendarHeader(boolean resetCalendar) {

        if (calendarView == null) {
            return;
        }

        currentYearMonth.setText(String.format("%s年%s月", schedulePagePojo.getCurPageYear(), schedulePagePojo.getCurPageMonth()));

        if (resetCalendar) {
            calendarView.clearSelectRange();
            calendarView.clearSingleSelect();
            calendarView.clearMultiSelect();

            calendarView.setSchemeDate(schedulePagePojo.getSchemeCalMap());
        }

    }

    /**
     * Skipped when the adapter has not been built yet.
     */
    public void refreshAdapter() {
        if (workPlanAdapter != null) {
            workPlanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the form from the draft. The province and city are joined by a space only when the
     * city is not blank, so a province alone has no trailing space.
     */
    public void refreshWorkAreaInfo() {
        String areaName = LbStrUtil.toValidStr(schedulePagePojo.getAddWorkPlanPojo().getProvinceName());
        String cityName = LbStrUtil.toValidStr(schedulePagePojo.getAddWorkPlanPojo().getCityName());
        wcArea.setText(String.format("%s%s%s", areaName, LbStrUtil.isNotBlank(cityName) ? " " : "", cityName));
        wcDept.setText(LbStrUtil.toValidStr(schedulePagePojo.getAddWorkPlanPojo().getDeptName()));
        wcRole.setText(LbStrUtil.toValidStr(schedulePagePojo.getAddWorkPlanPojo().getRoleName()));
    }

    /**
     * Full redraw for the view contract: the calendar is reset with its marks, then the draft
     * fields and the list.
     */
    @Override
    public void refreshData() {
        updateCalendarHeader(true);
        refreshWorkAreaInfo();
        refreshAdapter();
    }




    /**
     * Handles the back button and the new-plan form. Back finishes the activity and then runs the
     * return animation.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());

        } else if (v.getId() == R.id.bmp_ams_wc_area_layout) {
            AL_DialogUtil.showPcPicker(getBindActivity(), "请选择省市", schedulePagePojo.getAddWorkPlanPojo().getProvinceCode(), schedulePagePojo.getAddWorkPlanPojo().getCityCode(), (province, city) -> onNewWorkAreaPicked(province, city));

        } else if (v.getId() == R.id.bmp_ams_wc_dept_layout) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.loadRegions((depts) -> showNewDeptPicker(depts));

        } else if (v.getId() == R.id.bmp_ams_wc_role_layout) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.loadRoles((roles) -> showNewRolePicker(roles));

        } else if (v.getId() == R.id.bmp_ams_wc_operate_add) {

            // This check reads getSelectedCalendar, while fillSelectedDates below prefers a
            // selected range when one exists.
            if (calendarView == null || calendarView.getSelectedCalendar() == null || calendarView.getSelectedCalendar().getTimeInMillis() <= 0) {
                showMessage("请选择工作时间");
                return;
            }

            // Checks run in the order date, area, department, role; the first gap is reported and
            // nothing is sent.
            if (schedulePagePojo.getAddWorkPlanPojo() == null || LbStrUtil.isBlank(schedulePagePojo.getAddWorkPlanPojo().getProvinceCode()) || LbStrUtil.isBlank(schedulePagePojo.getAddWorkPlanPojo().getCityCode())) {
                showMessage("请选择工作省市");
                return;
            }

            if (schedulePagePojo.getAddWorkPlanPojo() == null || LbStrUtil.isBlank(schedulePagePojo.getAddWorkPlanPojo().getDeptId())) {
                showMessage("请选择部门");
                return;
            }

            if (schedulePagePojo.getAddWorkPlanPojo() == null || LbStrUtil.isBlank(schedulePagePojo.getAddWorkPlanPojo().getRoleId())) {
                showMessage("请选择角色!");
                return;
            }

            // A new request object is sent instead of the draft. It carries the user id from
            // AL_UserUtil plus the draft's identity, department, role, dates and codes; the
            // province, city, department and role names are not copied.
            AL_UserWorkPlanPojo addRequestPojo = new AL_UserWorkPlanPojo();
            addRequestPojo.setUserId(AL_UserUtil.getInstance().getUserId());
            addRequestPojo.setIdentityId(schedulePagePojo.getAddWorkPlanPojo().getIdentityId());
            addRequestPojo.setDeptId(schedulePagePojo.getAddWorkPlanPojo().getDeptId());
            addRequestPojo.setRoleId(schedulePagePojo.getAddWorkPlanPojo().getRoleId());

            fillSelectedDates(addRequestPojo);

            addRequestPojo.setProvinceCode(schedulePagePojo.getAddWorkPlanPojo().getProvinceCode());
            addRequestPojo.setCityCode(schedulePagePojo.getAddWorkPlanPojo().getCityCode());

            if (mPresenter == null) {
                return;
            }

            mPresenter.saveWorkPlan(addRequestPojo);
        }

    }


}
