/*
 * Shows one week of per-person work-plan counts plus a paged list of plan details for a chosen
 * day, and opens dialogs or a detail screen when a count or row is tapped. Requests go to the
 * presenter as string maps built from pageIndex and the date held in the injected pagePojo.
 * Results come back through the PlanDetailView callbacks: refreshWorkPlan, refreshPlanLoadState,
 * onPlanLoadComplete, setRefreshAndLoadMore and the show*List methods. pagePojo is the shared
 * state for the shown date, the lists given to both adapters, the department filter and the
 * loading flag, and most taps are refused with a toast while that flag is set. initData expects
 * initView to have found every view and pagePojo to be injected before it builds the adapters and
 * sends the first search.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerPlanQueryComponent;
import com.project.bmp_business.adapter.ApplyFormAdapter;
import com.project.bmp_business.contract.PlanDetailView;
import com.project.bmp_business.mvp.presenter.PlanQueryPresenter;
import com.project.bmp_business.pojo.PlanQueryPagePojo;
import com.project.bmp_business.widget.ScheduleDetailApplyFormDialog;
import com.project.bmp_business.widget.ScheduleDetailCheckTaskDialog;
import com.project.bmp_z_comm.adapter.PlanListAdapter;
import com.project.bmp_z_comm.widget.PersonBackUpDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanDeptPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;
import com.project.zz_applibrary.pojo.plan.base.LaPlanBasePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * plan query
 */
public class PlanQueryActivity extends BL_Activity<PlanQueryPresenter> implements PlanDetailView {

    /**
     * page title
     */
    private String pageTitle = "";

    /**
     * 查询页码
     */
    private int pageIndex = 1;

    /**
     * Filled by the Dagger component built in setupActivityComponent. Nearly every method reads
     * it: the shown date drives each query, its lists feed both adapters, and isLoadingPlanData
     * gates refresh, clicks and the load indicator.
     */
    @Inject
    PlanQueryPagePojo pagePojo;

    /**
     * in-head-action-layout: 最外布局
     */
    private LinearLayout titleBarLayout;
    /**
     * 左侧图片布局
     */
    private LinearLayout leftImgLayout;
    /**
     * 左侧图片
     */
    private ImageView leftImage;
    /**
     * 标题栏中间布局
     */
    private LinearLayout centerTitleLayout;
    /**
     * 中间Title
     */
    private TextView centerTitle;

    /**
     * refresh-layout
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * 个人工作计划布局
     */
    private LinearLayout personScheduleLayout;
    /**
     * 帮助图片
     */
    private ImageView helpImage;
    /**
     * 刷新图片
     */
    private ImageView refreshImage;
    /**
     * update time text
     */
    private TextView updateTimeText;
    /**
     * 部门筛选布局
     */
    private LinearLayout deptFilterLayout;
    /**
     * 筛选提示图-部门筛选
     */
    private ImageView deptFilterTipsImage;
    /**
     * 筛选点
     */
    private TextView deptFilterDot;
    /**
     * 筛选或已筛选
     */
    private TextView deptFilterText;
    /**
     * 部门筛选清空
     */
    private ImageView deptFilterClearImage;
    /**
     * 提示-请点击对应数字查看明细
     */
    private LinearLayout tipsLayout;
    /**
     * 日期布局
     */
    private FrameLayout dateLayout;
    /**
     * 月份显示
     */
    private TextView monthText;
    /**
     * 第几周
     */
    private TextView weekText;

    /**
     * 周日
     */
    private LinearLayout zeroLayout;
    /**
     * 周天的日期
     */
    private TextView zeroTitle;
    /**
     * 周天的数值
     */
    private TextView zeroText;
    /**
     * 周一
     */
    private LinearLayout oneLayout;
    /**
     * 周一的日期
     */
    private TextView oneTitle;
    /**
     * 周一的数值
     */
    private TextView oneText;
    /** 周二 */
    private LinearLayout twoLayout;
    /** 周二的日期 */
    private TextView twoTitle;
    /** 周二的数值*/
    private TextView twoText;
    /** 周三 */
    private LinearLayout threeLayout;
    /** 周三的日期 */
    private TextView threeTitle;
    /** 周三的数值 */
    private TextView threeText;
    /** 周四 */
    private LinearLayout fourLayout;
    /** 周四的日期 */
    private TextView fourTitle;
    /** 周四的数值 */
    private TextView fourText;
    /** 周五 */
    private LinearLayout fiveLayout;
    /** 周五的日期 */
    private TextView fiveTitle;
    /** 周五的数值 */
    private TextView fiveText;
    /** 周六 */
    private LinearLayout sixLayout;
    /** 周六的日期 */
    private TextView sixTitle;
    /** 周六的数值 */
    private TextView sixText;
    /** 工作计划 RecyclerView */
    private RecyclerView personScheduleRecycler;
    /** 个人计划 Adapter */
    private PlanListAdapter personScheduleAdapter;
    /** 展开与收起布局 */
    private LinearLayout foldLayout;
    /** 展开与收起标题 */
    private TextView foldTitle;
    /** 展开与收起图片 */
    private ImageView foldImage;

    /**
     * 计划详情布局
     */
    private LinearLayout planDetailLayout;
    /**
     * 计划详情日期布局
     */
    private LinearLayout planDetailDateLayout;
    /**
     * 计划详情上的日期显示
     */
    private TextView planDetailDateText;
    /**
     * 计划详情RecyclerView
     */
    private RecyclerView planDetailRecycler;
    /**
     * 计划详情adapter
     */
    private ApplyFormAdapter planDetailAdapter;

    /**
     * 任务清单dialog
     */
    private ScheduleDetailApplyFormDialog applyFormDialog;
    /**
     * 工作计划-点击检测任务dialog
     */
    private ScheduleDetailCheckTaskDialog checkTaskDialog;
    /**
     * 备案人员判定 dialog
     */
    private PersonBackUpDialog personBackUpDialog;

    /**
     * @return void
     * @apiNote 读取页面标题
     */
    private void readPageTitle() {
        // Without an intent pageTitle stays an empty string, and initData then shows the fallback
        // title.
        if (getIntent() == null) return;
        // The extra is read only when present, so a missing key leaves the default empty title
        // untouched.
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
    }

    /**
     * query parameter
     *
     * @return map
     * @apiNote query parameter create
     */
    private Map<String, String> buildQueryParams() {
        // Parameters for one page of plan details. For example, after two earlier pages onLoadMore
        // has raised pageIndex to 3, so this sends current=3, size=10 and the shown date formatted
        // as yyyy-MM-dd.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("current", pageIndex + "");
        /** 单页显示10，显示个人工作计划 */
        queryParams.put("size", "10");
        // getScheduleShowDate must be non-null here. initData sets it to the current time before
        // the first call, and onDateChosen stores only non-null dates.
        queryParams.put("planDate", BL_DateUtil.longToDateString(pagePojo.getScheduleShowDate().getTime(), "yyyy-MM-dd"));
        return queryParams;
    }

    /**
     * open apply-form-detail
     * @param applyFormListBean: apply-form
     */
    private void openApplyFormDetail(AL_ApplyFormListBean applyFormListBean) {
        // A null bean opens nothing, so the detail screen is never started without its data.
        if (applyFormListBean == null) return;
        Intent intent = new Intent(getBindActivity(), CheckAssignDetailActivity.class);
        // The bean travels as an extra under "bl_page_pojo", so its type must satisfy one of the
        // Intent.putExtra object overloads, Parcelable or Serializable, for this call to compile.
        intent.putExtra("bl_page_pojo", applyFormListBean);
        intent.putExtra("bl_page_tag", "bl_page_view");
        // The transition animation is requested right after startActivity, so it applies to this
        // navigation.
        startActivity(intent);
        /** 开始去下一个页面启动动画 */
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * 事件监听
     */
    private void bindListeners() {
        {
            // All six views share this activity as their listener, and onClick below tells them
            // apart by view id. The back button is wired separately in initData.
            helpImage.setOnClickListener(this);
            refreshImage.setOnClickListener(this);
            deptFilterClearImage.setOnClickListener(this);
            deptFilterLayout.setOnClickListener(this);
            dateLayout.setOnClickListener(this);
            foldLayout.setOnClickListener(this);
        }

        {
            // One listener serves both gestures. Pull-down restarts at page 1 through searchPlans,
            // and pull-up asks loadPlanDetails for the next page.
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Without a presenter the gesture is closed at once through
                    // setRefreshAndLoadMore, so the footer never stays spinning.
                    if (mPresenter == null) {
                        setRefreshAndLoadMore(false, false);
                        return;
                    }
                    // The page number is raised before buildQueryParams runs, so the request
                    // carries the new page. onRefresh and onDateChosen put it back to 1.
                    pageIndex = pageIndex + 1;
                    mPresenter.loadPlanDetails(PlanQueryActivity.this.buildQueryParams(), false);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh is refused while plan data is still loading, and the header is
                    // closed so the pull does not hang.
                    if (mPresenter == null || (pagePojo != null && pagePojo.isLoadingPlanData())) {
                        setRefreshAndLoadMore(false, false);
                        return;
                    }
                    // Resetting to page 1 before building the parameters makes searchPlans fetch
                    // from the start for the shown date.
                    pageIndex = 1;
                    mPresenter.searchPlans(PlanQueryActivity.this.buildQueryParams());
                }
            });
        }
    }

    /**
     * 创建备案人员
     */
    private void createPersonBackUpDialog() {
        // The size is a fraction of the screen, truncated by the int cast. On a 1080 by 2340 pixel
        // screen, 0.95 and 0.7 give 1026 by 1638.
        personBackUpDialog = new PersonBackUpDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (0.7 * BL_AppUtil.getScreenHeightPx(getBindActivity())));
    }

    /**
     * RecyclerView 初始化设置
     */
    private void initRecyclerViews() {
        {
            // The pojo's plan list is emptied before the adapter is built, so the first layout
            // shows no rows until the presenter fills it and refreshWorkPlan redraws.
            pagePojo.getPlanPagePojo().getPlanShowList().clear();
            personScheduleAdapter = new PlanListAdapter(getBindActivity(), pagePojo.getPlanPagePojo().getPlanShowList());
            // Department count and the back-up flag are set here for the first draw and set again
            // in refreshWorkPlan after every load.
            personScheduleAdapter.setCurDeptSize(pagePojo.getCurDeptSize())
                    .setShowPersonBackUp(AL_TenantUtil.isCanManagePerson());
            /** 工作计划项 点击事件监听 */
            personScheduleAdapter.setOnItemViewClickListener((view, postion, pojo) -> {
                PlanQueryActivity.this.onPlanItemClick(view, postion, pojo);
            });
            // Nested scrolling is turned off on both lists so they move with the surrounding
            // refresh layout instead of scrolling on their own.
            personScheduleRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
            personScheduleRecycler.setNestedScrollingEnabled(false);
            personScheduleRecycler.setAdapter(personScheduleAdapter);
        }

        {
            // The detail list is cleared for the same reason as the plan list, and
            // onPlanLoadComplete and setRefreshAndLoadMore redraw it later.
            pagePojo.getPlanDetailList().clear();
            planDetailAdapter = new ApplyFormAdapter(getBindActivity(), pagePojo.getPlanDetailList());
            // Only the row's own layout id opens a detail, which onPlanDetailClick checks.
            planDetailAdapter.setOnItemViewClickListener((view, pojo) -> {
                PlanQueryActivity.this.onPlanDetailClick(view, pojo);
            });
            planDetailRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
            planDetailRecycler.setNestedScrollingEnabled(false);
            planDetailRecycler.setAdapter(planDetailAdapter);
        }
    }

    /**
     * 创建任务清单dialog
     */
    private void createApplyFormDialog() {
        // Built lazily by showApplyFormList on first use and reused afterwards. At 0.95 of both
        // dimensions, a 1080 by 2340 screen gives 1026 by 2223.
        applyFormDialog = new ScheduleDetailApplyFormDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (0.95 * BL_AppUtil.getScreenHeightPx(getBindActivity())));
    }

    /**
     * 创建检测任务dialog
     */
    private void createCheckTaskDialog() {
        // Same lazy, reuse-on-next-call pattern as the apply-form dialog, used by
        // showCheckTaskList.
        checkTaskDialog = new ScheduleDetailCheckTaskDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (0.95 * BL_AppUtil.getScreenHeightPx(getBindActivity())));
    }

    /** 根据个人点查询检测中任务信息 */
    private void queryCheckedByPerson(LaPlanPersonPojo personPojo, Calendar scheduleShowCalendar, Object obj) {
        // One request of up to 100 rows. The person is matched by checkByIds here, while
        // queryAssignedByPerson uses assignCheckBy.
        Map<String, String> queryParamsMap = new HashMap<>();
        queryParamsMap.put("current", "1");queryParamsMap.put("size", "100");
        queryParamsMap.put("checkByIds", personPojo.getUserId());
        // The calendar was moved to the tapped day in onPlanItemClick, so planDate is that day
        // rather than the shown date.
        queryParamsMap.put("planDate", BL_DateUtil.formatDateTime(scheduleShowCalendar.getTime(), "yyyy-MM-dd"));
        // With no presenter the tap does nothing at all, and no message is shown.
        if (mPresenter != null) {
            mPresenter.loadCheckTasks(queryParamsMap);
        }
    }

    /**
     * query assigned by person
     * @param personPojo: person
     */
    private void queryAssignedByPerson(LaPlanPersonPojo personPojo, Calendar scheduleShowCalendar, Object obj) {
        // Built like queryCheckedByPerson but sent to loadApplyForms, and its results surface
        // through showApplyFormList.
        Map<String, String> queryParamsMap = new HashMap<>();
        queryParamsMap.put("current", "1");
        queryParamsMap.put("size", "100");
        // assignCheckBy filters by the person's user id for the tapped day.
        queryParamsMap.put("assignCheckBy", personPojo.getUserId());
        queryParamsMap.put("planDate", BL_DateUtil.formatDateTime(scheduleShowCalendar.getTime(), "yyyy-MM-dd"));
        if (mPresenter != null) {
            mPresenter.loadApplyForms(queryParamsMap);
        }
    }

    /**
     * 工作计划项点击事件
     */
    private void onPlanItemClick(View view, int positionF, LaPlanBasePojo pojoF) {
        // Every tap on the plan list is refused while data loads, so a click cannot act on rows
        // about to be replaced.
        if (pagePojo.isLoadingPlanData()) {
            showToast("正在加载数据,请稍后再试");return;
        }
        // The back-up icon appears on department rows and loads that department's plan by id. Any
        // other view id is treated as a tap on one of a person's day cells.
        if (view.getId() == R.id.bmp_comm_ipd_query_back_up) {
            // The row type must match the view. A back-up tap on anything other than a department
            // row is ignored.
            if (pojoF == null || pojoF instanceof LaPlanDeptPojo == false) return;
            LaPlanDeptPojo planDeptPojo = (LaPlanDeptPojo)pojoF;
            // A department with a blank id sends no request.
            if (LbStrUtil.isBlank(planDeptPojo.getDeptId())) return;
            if (mPresenter != null) {
                mPresenter.loadPlanByDept(planDeptPojo.getDeptId());
            }
        } else {
            // Day-cell taps are handled only for person rows that carry a non-blank user id.
            if (pojoF == null || pojoF instanceof LaPlanPersonPojo == false) return;
            LaPlanPersonPojo personPojo = (LaPlanPersonPojo)pojoF;
            if (LbStrUtil.isBlank(personPojo.getUserId())) return;
            // -1 is kept when the view id matches no day cell, so such a tap falls through to the
            // assigned-forms query for the week's first day.
            int dayDifferNum = -1;
            // allApplyNum is parsed from a string field and calNum comes from an Integer field. A
            // null field leaves its count at zero.
            float allApplyNum = 0;
            int calNum = 0;

            // The calendar starts at the first day of the shown week and is then moved by the
            // tapped cell's offset.
            Calendar scheduleShowCalendar = Calendar.getInstance();
            scheduleShowCalendar.setTime(BL_DateUtil.getBeginDayOfWeek(pagePojo.getScheduleShowDate()));
            // The one cell is offset 0 and six is offset 5. Zero comes last at offset 6, matching
            // the title order built in refreshWorkPlan.
            if (view.getId() == R.id.bmp_comm_ipp_one) {
                scheduleShowCalendar.add(Calendar.DATE, 0);
                // The distance to the adapter's current date picks the query below, where zero
                // means the tapped day is that same day.
                dayDifferNum = LbDateUtil.getDistanceDays(scheduleShowCalendar.getTime(), personScheduleAdapter.getCurDate());
                // The null check avoids unboxing a null Integer. The same pattern repeats for each
                // of the seven cells.
                if (personPojo.getWeek1Number() != null) calNum = personPojo.getWeek1Number();
                if (personPojo.getNewWeek1Number() != null) {
                    allApplyNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek1Number());
                }
            } else if (view.getId() == R.id.bmp_comm_ipp_two) {
                scheduleShowCalendar.add(Calendar.DATE, 1);
                dayDifferNum = LbDateUtil.getDistanceDays(scheduleShowCalendar.getTime(), personScheduleAdapter.getCurDate());
                if (personPojo.getWeek2Number() != null) calNum = personPojo.getWeek2Number();
                if (personPojo.getNewWeek2Number() != null) {
                    allApplyNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek2Number());
                }
            } else if (view.getId() == R.id.bmp_comm_ipp_three) {
                scheduleShowCalendar.add(Calendar.DATE, 2);
                dayDifferNum = LbDateUtil.getDistanceDays(scheduleShowCalendar.getTime(), personScheduleAdapter.getCurDate());
                if (personPojo.getWeek3Number() != null) calNum = personPojo.getWeek3Number();
                if (personPojo.getNewWeek3Number() != null) {
                    allApplyNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek3Number());
                }
            } else if (view.getId() == R.id.bmp_comm_ipp_four) {
                scheduleShowCalendar.add(Calendar.DATE, 3);
                dayDifferNum = LbDateUtil.getDistanceDays(scheduleShowCalendar.getTime(), personScheduleAdapter.getCurDate());
                if (personPojo.getWeek4Number() != null) calNum = personPojo.getWeek4Number();
                if (personPojo.getNewWeek4Number() != null) {
                    allApplyNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek4Number());
                }
            } else if (view.getId() == R.id.bmp_comm_ipp_five) {
                scheduleShowCalendar.add(Calendar.DATE, 4);
                dayDifferNum = LbDateUtil.getDistanceDays(scheduleShowCalendar.getTime(), personScheduleAdapter.getCurDate());
                if (personPojo.getWeek5Number() != null) calNum = personPojo.getWeek5Number();
                if (personPojo.getNewWeek5Number() != null) {
                    allApplyNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek5Number());
                }
            } else if (view.getId() == R.id.bmp_comm_ipp_six) {
                scheduleShowCalendar.add(Calendar.DATE, 5);
                dayDifferNum = LbDateUtil.getDistanceDays(scheduleShowCalendar.getTime(), personScheduleAdapter.getCurDate());
                if (personPojo.getWeek6Number() != null) calNum = personPojo.getWeek6Number();
                if (personPojo.getNewWeek6Number() != null) {
                    allApplyNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek6Number());
                }
            } else if (view.getId() == R.id.bmp_comm_ipp_zero) {
                scheduleShowCalendar.add(Calendar.DATE, 6);
                dayDifferNum = LbDateUtil.getDistanceDays(scheduleShowCalendar.getTime(), personScheduleAdapter.getCurDate());
                if (personPojo.getWeek0Number() != null) calNum = personPojo.getWeek0Number();
                if (personPojo.getNewWeek0Number() != null) {
                    allApplyNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek0Number());
                }
            }
            // Both consumers capture the calendar already moved to the tapped day, so a later
            // choice from the menu still queries that day.
            LbConsumer checkedQueryConsumer = (o) -> queryCheckedByPerson(personPojo, scheduleShowCalendar, o);
            final LbConsumer assignedQueryConsumer = (o) -> queryAssignedByPerson(personPojo, scheduleShowCalendar, o);
            // On the same day the two counts decide the query. For example, calNum 3 with
            // allApplyNum 0 runs the checked query, calNum 0 with allApplyNum 2 runs the assigned
            // query, and both zero does nothing.
            if (dayDifferNum == 0) {
                if (calNum <= 0 && allApplyNum <= 0) return;
                if (calNum <= 0) {
                    assignedQueryConsumer.onAccept(null);
                } else if (allApplyNum <= 0) {
                    checkedQueryConsumer.onAccept(null);
                } else {
                    // When both counts are positive the user picks. Only the exact label "检测中"
                    // runs the checked query, and any other choice runs the assigned query.
                    AL_DialogUtil.showStrMenu(getBindActivity(), "请选择要查看的数据", Arrays.asList("检测中", "待领用"), (opt) -> {
                        if (opt.equals("检测中")) {
                            checkedQueryConsumer.onAccept(null);
                        } else {
                            assignedQueryConsumer.onAccept(null);
                        }
                    });
                }
            } else if (dayDifferNum > 0) {
                checkedQueryConsumer.onAccept(null);
            } else {
                assignedQueryConsumer.onAccept(null);
            }
        }
    }

    /**
     * plan-detail on-click
     * @param view: view
     * @param applyFormListBean: a-p-listBean
     */
    private void onPlanDetailClick(View view, AL_ApplyFormListBean applyFormListBean) {
        // A null list in pagePojo stops the tap as well, even when the bean itself is present.
        if (applyFormListBean == null) return;
        if (pagePojo.getPlanDetailList() == null) return;
        // Only the row's outer layout opens the detail, and other child views of the row are
        // ignored.
        if (view.getId() == R.id.bmp_ipdl_item_layout) {
            openApplyFormDetail(applyFormListBean);
        }
    }

    /**
     * 清空部门筛选
     * @param obj: o
     */
    private void clearDeptFilter(Object obj) {
        // Passing null to loadDeptChooseList is how a cleared filter is signalled.
        // onDeptFilterChosen passes the picked list instead.
        if (mPresenter != null) {
            mPresenter.loadDeptChooseList(null);
        }
    }

    /**
     * 部门筛选被选择
     * @param deptChosenList: chosen-list
     */
    private void onDeptFilterChosen(List deptChosenList) {
        // The picker's result is passed on unchanged as a raw List.
        if (mPresenter != null) {
            mPresenter.loadDeptChooseList(deptChosenList);
        }
    }

    /**
     * refresh plans
     * @param obj: o
     */
    private void refreshPlans(Object obj) {
        // Reached only after the confirmation dialog that onClick opens for the refresh icon.
        if (mPresenter != null) {
            // A confirmed refresh calls requestPlanPage with true, not searchPlans, so pageIndex
            // is left unchanged.
            mPresenter.requestPlanPage(true);
        }
    }

    /**
     * on date chosen
     * @param dateChosen: date
     */
    private void onDateChosen(Date dateChosen) {
        // A cancelled or empty pick changes nothing.
        if (dateChosen == null) return;
        // The date is stored even when the presenter is missing, so the next redraw and query use
        // it.
        pagePojo.setScheduleShowDate(dateChosen);
        if (mPresenter == null) return;
        // A new day restarts paging, and searchPlans then requests page 1 for that date.
        pageIndex = 1;
        mPresenter.searchPlans(buildQueryParams());
    }

    /**
     * 任务清单-展示列表
     *
     * @param dataList: 列表
     * @return void
     */
    @Override
    public void showApplyFormList(List<AL_ApplyFormListBean> dataList) {
        // An empty result opens no dialog and shows no message, unlike showIdentityList.
        if (dataList == null || dataList.isEmpty()) return;
        if (applyFormDialog == null) createApplyFormDialog();
        // The dialog receives the new rows and is shown through the same chained call.
        applyFormDialog.changePageInfo(dataList).show();
    }

    /**
     * 显示身份集合
     *
     * @param identityList 身份
     * @return void
     */
    @Override
    public void showIdentityList(List<AL_IdentityPojo> identityList) {
        // A null or empty identity list gives a message instead of an empty dialog.
        if (identityList == null || identityList.isEmpty()) {
            showMessage("未获取到备案人员信息");
        } else {
            // The dialog is created on first need and reused for later lists.
            if (personBackUpDialog == null) {
                createPersonBackUpDialog();
            }
            personBackUpDialog.changePageInfo(identityList).show();
        }
    }

    /**
     * 显示数据加载与刷新状态
     *
     * @return void
     */
    @Override
    public void refreshPlanLoadState() {
        // The refresh icon and time text show while loading, or once cached data exists. Otherwise
        // both are hidden.
        boolean showRefresh = false;
        if (pagePojo.isLoadingPlanData()) {
            showRefresh = true;
        } else if (pagePojo.getPlanPagePojo().getCacheInfo() != null) {
            showRefresh = true;
        }
        if (showRefresh == false) {
            refreshImage.setVisibility(View.GONE);
            updateTimeText.setVisibility(View.GONE);
        } else {
            refreshImage.setVisibility(View.VISIBLE);
            updateTimeText.setVisibility(View.VISIBLE);
            // While loading, the icon becomes an animated loading GIF. After loading it returns to
            // the static refresh icon with the cache time.
            if (pagePojo.isLoadingPlanData()) {
                Glide.with(getBindActivity()).asGif().load(R.drawable.bl_loading).into(refreshImage);
                updateTimeText.setText("正在加载数据...");
            } else {
                Glide.with(getBindActivity()).asBitmap().load(R.drawable.bl_vector_refresh_blue).into(refreshImage);
                // The cache creation time passes through toValidStr before it is inserted into the
                // text.
                updateTimeText.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(pagePojo.getPlanPagePojo().getCacheCreateTime())));
            }
        }
    }

    /**
     * 刷新个人工作计划显示
     *
     * @return void
     */
    @Override
    public void refreshWorkPlan() {
        // getDeptChooseList must not return null. Its emptiness alone drives the dot, the label
        // text and the clear icon below.
        boolean hasDeptFilter = !pagePojo.getDeptChooseList().isEmpty();
        deptFilterLayout.setVisibility(View.VISIBLE);
        deptFilterTipsImage.setVisibility(View.VISIBLE);
        deptFilterDot.setVisibility(hasDeptFilter ? View.VISIBLE : View.GONE);
        deptFilterText.setVisibility(View.VISIBLE);
        deptFilterText.setText(hasDeptFilter ? "已筛选" : "部门筛选");
        deptFilterClearImage.setVisibility(hasDeptFilter ? View.VISIBLE : View.GONE);

        Calendar scheduleShowCalendar = Calendar.getInstance();
        scheduleShowCalendar.setTime(pagePojo.getScheduleShowDate());
        tipsLayout.setVisibility(AL_TenantUtil.isCanManagePerson() ? View.VISIBLE : View.GONE);
        personScheduleLayout.setVisibility(View.VISIBLE);
        // Calendar.MONTH counts from zero, so January reads 0 and is shown as "1月".
        monthText.setText(String.format("%s月", (scheduleShowCalendar.get(Calendar.MONTH) + 1)));
        // WEEK_OF_MONTH depends on the calendar's locale settings for the first day of the week,
        // so the week number shown follows the device locale.
        weekText.setText(String.format("第%s周", scheduleShowCalendar.get(Calendar.WEEK_OF_MONTH)));
        // Today is read once so all seven cells compare against the same instant.
        Date todayDate = new Date();
        Calendar showDateCalendar = Calendar.getInstance();
        // Starting at the week's first day and adding one day per step gives the one cell offset
        // 0, two through six offsets 1 to 5, and the zero cell offset 6. onPlanItemClick uses the
        // same offsets.
        showDateCalendar.setTime(BL_DateUtil.getBeginDayOfWeek(pagePojo.getScheduleShowDate()));
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), showDateCalendar.getTime(), todayDate, pagePojo.getScheduleShowDate(), oneTitle, oneText);
        showDateCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), showDateCalendar.getTime(), todayDate, pagePojo.getScheduleShowDate(), twoTitle, twoText);
        showDateCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), showDateCalendar.getTime(), todayDate, pagePojo.getScheduleShowDate(), threeTitle, threeText);
        showDateCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), showDateCalendar.getTime(), todayDate, pagePojo.getScheduleShowDate(), fourTitle, fourText);
        showDateCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), showDateCalendar.getTime(), todayDate, pagePojo.getScheduleShowDate(), fiveTitle, fiveText);
        showDateCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), showDateCalendar.getTime(), todayDate, pagePojo.getScheduleShowDate(), sixTitle, sixText);
        showDateCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), showDateCalendar.getTime(), todayDate, pagePojo.getScheduleShowDate(), zeroTitle, zeroText);

        // The adapter is re-pointed at the shown date and given the department count and back-up
        // flag before notifyDataSetChanged redraws every row.
        personScheduleAdapter.reInitCurDateIndexByScheduleShowDate(pagePojo.getScheduleShowDate())
                .setCurDeptSize(pagePojo.getCurDeptSize())
                .setShowPersonBackUp(AL_TenantUtil.isCanManagePerson())
                .notifyDataSetChanged();

        // The fold toggle appears only when there are more rows than the adapter's fold limit.
        // With a limit of 5, five rows hide it and six show it, and a null list hides it too.
        if (pagePojo.getPlanPagePojo().getPlanShowList() == null || pagePojo.getPlanPagePojo().getPlanShowList().size() <= personScheduleAdapter.getItemFoldLimit()) {
            foldLayout.setVisibility(View.GONE);
        } else {
            foldLayout.setVisibility(View.VISIBLE);
            // The label and arrow follow the adapter's fold flag, which onClick flips before
            // calling this method again.
            if (personScheduleAdapter.isFoldOpen()) {
                foldTitle.setText(R.string.bl_stuff);
                foldImage.setImageResource(R.mipmap.bl_icon_arrow_up_blue);
            } else {
                foldTitle.setText(R.string.bl_open);
                foldImage.setImageResource(R.mipmap.bl_icon_arrow_down_blue);
            }
        }
    }

    /**
     * 显示检测任务列表
     *
     * @param dataList: 计划清单
     * @return void
     */
    @Override
    public void showCheckTaskList(List<AL_CheckPlanPojo> dataList) {
        // An empty result opens nothing, the same as showApplyFormList.
        if (dataList == null || dataList.isEmpty()) return;
        // Created lazily on the first non-empty list and reused afterwards.
        if (checkTaskDialog == null) createCheckTaskDialog();
        checkTaskDialog.changePageInfo(dataList).show();
    }

    /**
     * 计划加载完成
     *
     * @return void
     */
    @Override
    public void onPlanLoadComplete() {
        // The detail section stays visible from the first completed load onward.
        planDetailLayout.setVisibility(View.VISIBLE);

        // The date header appears only for a non-null date with a positive epoch time, and is
        // hidden otherwise.
        if (pagePojo.getScheduleShowDate() != null && pagePojo.getScheduleShowDate().getTime() > 0) {
            planDetailDateLayout.setVisibility(View.VISIBLE);
            planDetailDateText.setText(BL_DateUtil.longToDateString(pagePojo.getScheduleShowDate().getTime(), "yyyy-MM-dd", true));
        } else {
            planDetailDateLayout.setVisibility(View.GONE);
        }

        // The adapter redraws from pagePojo's detail list, which it was given in
        // initRecyclerViews.
        planDetailAdapter.notifyDataSetChanged();
    }

    /**
     * 设置刷新和加载更多功能
     *
     * @param refreshEnable  可以刷新
     * @param loadMoreEnable 可以加载更多
     * @return void
     */
    @Override
    public void setRefreshAndLoadMore(boolean refreshEnable, boolean loadMoreEnable) {
        // The load-more switch changes only when refreshEnable is true. A false call just closes
        // the indicators and leaves load-more as it was.
        if (refreshLayout != null) {
            if (refreshEnable) {
                refreshLayout.setEnableLoadMore(loadMoreEnable);
            }
            // SmartRefreshLayout's finishRefresh and finishLoadMore take a success flag, so both
            // indicators close and report the same outcome.
            refreshLayout.finishRefresh(refreshEnable);
            refreshLayout.finishLoadMore(refreshEnable);
        }
        // The detail list redraws on every call, because loaded pages may have changed its rows.
        if (planDetailAdapter != null) {
            planDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        // The views looked up in initView must exist in this layout.
        return R.layout.bmp_activity_plan_query;
    }

    /**
     * Sets up the status bar, title, adapters and listeners, then sends the first search for
     * today.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        /** 沉浸式状态栏 */
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        {
            /** 页面标题获取 */
            readPageTitle();
            /** RecyclerView 初始化设置 */
            initRecyclerViews();
            /** 事件绑定 */
            bindListeners();
        }
        {
            // The left image layout serves as the back button, and onClick handles its id by
            // finishing the page.
            leftImgLayout.setVisibility(View.VISIBLE);
            {
                leftImgLayout.setOnClickListener(this);
            }
            leftImage.setImageResource(R.mipmap.bl_icon_left_back);
            {
                centerTitleLayout.setVisibility(View.VISIBLE);
                // A blank or missing intent title falls back to "计划".
                centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : "计划");
            }
        }

        {
            // Today's date and page 1 are set before the first search, because buildQueryParams
            // reads both.
            pagePojo.setScheduleShowDate(new Date());
            pageIndex = 1;
        }

        // With no presenter injected, no first search is sent and the lists stay empty.
        if (mPresenter != null) {
            mPresenter.searchPlans(buildQueryParams());
        }

    }

    /**
     * Every view field used later is looked up here, so initData and the PlanDetailView callbacks
     * depend on this running first.
     */
    @Override
    protected void initView() {
        /** in-head-action-layout: 最外布局 */
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        /** in-head-action: left-img-layout */
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        // Back arrow image inside the left layout, which initData sets to the back icon.
        leftImage = findViewById(R.id.bl_iha_left_img);
        /** in-head-action: center-title-layout */
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        // Text view that initData fills with the page title.
        centerTitle = findViewById(R.id.bl_iha_center_title);
        {
            /** refresh-layout */
            refreshLayout = findViewById(R.id.bmp_comm_apq_refreshLayout);
            /** 个人计划布局 */
            personScheduleLayout = findViewById(R.id.bmp_comm_apq_person_schedule_layout);
            /** 帮助 */
            helpImage = findViewById(R.id.bmp_comm_apq_ps_help);
            /** refresh */
            refreshImage = findViewById(R.id.bmp_comm_apq_ps_refresh);
            /** update-time */
            updateTimeText = findViewById(R.id.bmp_comm_apq_ps_update_time);
            /** 部门筛选布局 */
            deptFilterLayout = findViewById(R.id.bmp_comm_apq_ps_dept_filter_layout);
            /** 部门筛选提示 */
            deptFilterTipsImage = findViewById(R.id.bmp_comm_apq_ps_dept_filter_tips);
            /** dept-filter-dot: 筛选点 */
            deptFilterDot = findViewById(R.id.bmp_comm_apq_ps_dept_filter_dot);
            /** dept-filter-text */
            deptFilterText = findViewById(R.id.bmp_comm_apq_ps_dept_filter);
            /** dept-filter-clear 清空部门筛选 */
            deptFilterClearImage = findViewById(R.id.bmp_comm_apq_ps_dept_filter_clear);
            /** 提示-请点击对应数字查看明细 */
            tipsLayout = findViewById(R.id.bmp_comm_apq_ps_tips_layout);
            /** 选择日期布局 */
            dateLayout = findViewById(R.id.bmp_comm_apq_ps_date_layout);
            /** 月份显示 */
            monthText = findViewById(R.id.bmp_comm_apq_ps_month);
            /** 第几周 */
            weekText = findViewById(R.id.bmp_comm_apq_ps_week);
            /** 周日 */
            zeroLayout = findViewById(R.id.bmp_comm_apq_ps_zero_layout);
            /** 周日的日期 */
            zeroTitle = findViewById(R.id.bmp_comm_apq_ps_zero_title);
            /** 周日的数值 */
            zeroText = findViewById(R.id.bmp_comm_apq_ps_zero);
            /** 周一 */
            oneLayout = findViewById(R.id.bmp_comm_apq_ps_one_layout);
            /** 周一的日期 */
            oneTitle = findViewById(R.id.bmp_comm_apq_ps_one_title);
            /** 周一的数值 */
            oneText = findViewById(R.id.bmp_comm_apq_ps_one);
            /** 周二 */
            twoLayout = findViewById(R.id.bmp_comm_apq_ps_two_layout);
            /** 周二的日期 */
            twoTitle = findViewById(R.id.bmp_comm_apq_ps_two_title);
            /** 周二的数值*/
            twoText = findViewById(R.id.bmp_comm_apq_ps_two);
            /** 周三 */
            threeLayout = findViewById(R.id.bmp_comm_apq_ps_three_layout);
            /** 周三的日期 */
            threeTitle = findViewById(R.id.bmp_comm_apq_ps_three_title);
            /** 周三的数值 */
            threeText = findViewById(R.id.bmp_comm_apq_ps_three);
            /** 周四 */
            fourLayout = findViewById(R.id.bmp_comm_apq_ps_four_layout);
            /** 周四的日期 */
            fourTitle = findViewById(R.id.bmp_comm_apq_ps_four_title);
            /** 周四的数值 */
            fourText = findViewById(R.id.bmp_comm_apq_ps_four);
            /** 周五 */
            fiveLayout = findViewById(R.id.bmp_comm_apq_ps_five_layout);
            /** 周五的日期 */
            fiveTitle = findViewById(R.id.bmp_comm_apq_ps_five_title);
            /** 周五的数值 */
            fiveText = findViewById(R.id.bmp_comm_apq_ps_five);
            /** 周六 */
            sixLayout = findViewById(R.id.bmp_comm_apq_ps_six_layout);
            /** 周六的日期 */
            sixTitle = findViewById(R.id.bmp_comm_apq_ps_six_title);
            /** 周六的数值 */
            sixText = findViewById(R.id.bmp_comm_apq_ps_six);
            /** 工作计划 RecyclerView */
            personScheduleRecycler = findViewById(R.id.bmp_comm_apq_person_schedule_recyclerview);

            /** 展开与收起布局 */
            foldLayout = findViewById(R.id.bmp_comm_apq_person_schedule_fold_layout);
            /** 展开与收起标题 */
            foldTitle = findViewById(R.id.bmp_comm_apq_person_schedule_fold_title);
            /** 展开与收起图片 */
            foldImage = findViewById(R.id.bmp_comm_apq_person_schedule_fold_img);
        }

        {
            /** 计划清单布局 */
            planDetailLayout = findViewById(R.id.bmp_comm_apq_plan_detail_layout);
            // Date header of the detail section, shown or hidden by onPlanLoadComplete.
            planDetailDateLayout = findViewById(R.id.bmp_comm_apq_pd_date_layout);
            planDetailDateText = findViewById(R.id.bmp_comm_apq_pd_date);
            /** 计划清单 */
            planDetailRecycler = findViewById(R.id.bmp_comm_apq_pd_recyclerview);
        }
    }

    /**
     * Dispatches by view id. Each branch that could start or change a load first checks the
     * loading flag and shows a toast instead.
     */
    @Override
    public void onClick(View view) {
        // Finishes the activity, then plays the back transition.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_comm_apq_ps_dept_filter_clear) {
            // Clearing is blocked while loading, so it cannot race with a load in progress.
            if (pagePojo.isLoadingPlanData()) {
                showToast("正在加载数据,请稍后再试");return;
            }
            // Clearing goes through a confirmation and passes null to loadDeptChooseList, while
            // choosing passes the picked list.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认清除部门筛选?", (o) -> clearDeptFilter(o));
        } else if (view.getId() == R.id.bmp_comm_apq_ps_dept_filter_layout) {
            if (pagePojo.isLoadingPlanData()) {
                showToast("正在加载数据,请稍后再试");return;
            }
            // The picker gets all departments from the plan page, with the currently chosen ids
            // preselected, and the result goes to onDeptFilterChosen.
            AL_DialogUtil.showPojoPickerMulFilter(getBindActivity(), "请选择部门", pagePojo.getPlanPagePojo().getPlanDeptList(), pagePojo.getDeptIdChooseList(), (deptChosenList) -> onDeptFilterChosen(deptChosenList));
        } else if (view.getId() == R.id.bmp_comm_apq_ps_help) {
            // Shows fixed text explaining what the numbers mean before, after and on the current
            // date, and makes no request.
            AL_DialogUtil.showStrShower(getBindActivity(),
                    "工作计划数量说明",
                    Arrays.asList(
                            "当前日期前：已领用数量",
                            "当前日期后：计算数量(通过工作计划计算所得)",
                            "当前日期：‘|’前：已领用数量；‘|’后：计算数量"
                    ));
        } else if (view.getId() == R.id.bmp_comm_apq_ps_refresh) {
            // A refresh needs confirmation, and refreshPlans runs only when the dialog reports a
            // choice.
            if (pagePojo.isLoadingPlanData()) {
                showToast("正在加载数据,请稍后再试");return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", (o) -> refreshPlans(o));
        } else if (view.getId() == R.id.bmp_comm_apq_ps_date_layout) {
            if (pagePojo.isLoadingPlanData()) {
                showToast("正在加载数据,请稍后再试");return;
            }
            // Only a non-null date with a positive time is offered as the picker's starting value,
            // and otherwise null is passed.
            Date curDate = pagePojo.getScheduleShowDate() != null && pagePojo.getScheduleShowDate().getTime() > 0 ? pagePojo.getScheduleShowDate() : null;
            // The picked date goes to onDateChosen, which stores it and restarts at page 1.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_hint), "yyyy-MM-dd", null, curDate, null, false, (obj) -> onDateChosen(obj));
        } else if (view.getId() == R.id.bmp_comm_apq_person_schedule_fold_layout) {
            if (pagePojo.isLoadingPlanData()) {
                showToast("正在加载数据,请稍后再试");return;
            }
            // Folding only flips the adapter flag; refreshWorkPlan then redraws the rows and
            // the toggle text and arrow.
            personScheduleAdapter.setFoldOpen(!personScheduleAdapter.isFoldOpen());
            // Redrawing is required here because changing the flag alone does not update the rows
            // or the toggle label.
            refreshWorkPlan();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Refresh and load-more indicators are closed before state is saved, so none is left
        // spinning.
        setRefreshAndLoadMore(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // view(this) gives the component this activity as its PlanDetailView, and inject fills the
        // @Inject fields, including pagePojo.
        DaggerPlanQueryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
