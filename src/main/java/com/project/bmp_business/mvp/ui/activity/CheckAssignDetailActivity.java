/*
 * Shows one or more inspection application forms and lets the user assign inspectors to them.
 * Before submitting, the user picks a department, a plan date (or a start and an end date when the
 * tenant uses plan intervals), time periods, and the chosen and responsible inspectors. Intent
 * extras supply the forms, the title and a page tag, and the tag decides whether the page is in
 * add, edit-again or read-only behaviour. initData asks the presenter to load departments, and the
 * callback it hands over loads the weekly work plan and the inspector list. All screen state lives
 * in the injected page object: click handlers change it, and the refresh methods, also exposed
 * through CheckAssignView, redraw the views from it. A weekly schedule grid opens per-person,
 * per-day task or form lists, and the title bar's terminate action ends a single form after two
 * confirmation steps.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerCheckAssignDetailComponent;
import com.project.bmp_business.adapter.AssignPersonAdapter;
import com.project.bmp_business.contract.CheckAssignView;
import com.project.bmp_business.mvp.presenter.CheckAssignDetailPresenter;
import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;
import com.project.bmp_business.widget.ScheduleDetailApplyFormDialog;
import com.project.bmp_business.widget.ScheduleDetailCheckTaskDialog;
import com.project.bmp_z_comm.adapter.PlanListAdapter;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApplyTerminateDialog;
import com.project.bmp_z_comm.widget.PersonBackUpDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanDeptPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;
import com.project.zz_applibrary.pojo.plan.base.LaPlanBasePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * The presenter (mPresenter) and the page object are both supplied by setupActivityComponent, so
 * every method here that touches them relies on that injection having run first. Most presenter
 * calls are guarded against a null presenter, but the department picker, clear and terminate paths
 * call it directly.
 */
public class CheckAssignDetailActivity extends BL_Activity<CheckAssignDetailPresenter> implements CheckAssignView {

    /**
     * The single holder of page state: the apply list and current apply, the schedule date, the
     * plan dates and periods, the department lists and the inspector lists. Adapters are built
     * over lists taken from it, so they see in-place changes to those lists once notified.
     */
    @Inject
    CheckAssignDetailPagePojo pagePojo;

    /**
     * Stays empty unless the intent carries a title; an empty or blank title makes the header fall
     * back to the check-assign string resource.
     */
    private String pageTitle = "";
    /**
     * Default tag used when the intent carries none; it matches neither mode test in initModeFlag,
     * so both mode flags stay false and the page is read-only.
     */
    private String pageTag = "bl_page_view";

    /**
     * True for the add and edit tags. It controls whether the schedule date can be changed,
     * whether the initial person query is filtered by department, and whether periods are
     * selectable before the first full refresh.
     */
    private boolean isAddMode = false;
    /**
     * True only for the edit-again tag. Together with isAddMode it makes the department, dates,
     * periods and inspector choices editable, and it relabels the submit button.
     */
    private boolean isEditAgainMode = false;

    private LinearLayout titleLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImage;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    private LinearLayout personScheduleLayout;
    private ImageView helpImage;
    private ImageView refreshImage;
    private TextView updateTimeText;
    private LinearLayout deptFilterLayout;
    private ImageView deptFilterTipsImage;
    private TextView deptFilterDot;
    private TextView deptFilterText;
    private ImageView deptFilterClearImage;
    private LinearLayout scheduleTipsLayout;
    private FrameLayout scheduleDateLayout;
    private TextView monthText;
    private TextView weekText;
    private LinearLayout scheduleZeroLayout;
    private TextView scheduleZeroTitle;
    private TextView scheduleZero;
    private LinearLayout scheduleOneLayout;
    private TextView scheduleOneTitle;
    private TextView scheduleOne;
    private LinearLayout scheduleTwoLayout;
    private TextView scheduleTwoTitle;
    private TextView scheduleTwo;
    private LinearLayout scheduleThreeLayout;
    private TextView scheduleThreeTitle;
    private TextView scheduleThree;
    private LinearLayout scheduleFourLayout;
    private TextView scheduleFourTitle;
    private TextView scheduleFour;
    private LinearLayout scheduleFiveLayout;
    private TextView scheduleFiveTitle;
    private TextView scheduleFive;
    private LinearLayout scheduleSixLayout;
    private TextView scheduleSixTitle;
    private TextView scheduleSix;
    private RecyclerView scheduleRecyclerView;
    private LinearLayout scheduleFoldLayout;
    private TextView scheduleFoldTitle;
    private ImageView scheduleFoldImage;

    private LinearLayout applyInfoArea;
    private LinearLayout applyTitleLayout;
    private TextView applyTitle;
    private TextView applyCount;
    private LinearLayout applyChangeLayout;
    private TextView applyChangeValue;
    private ImageView applyChangeChooseImage;
    private LinearLayout applyInfoLayout;
    private LinearLayout applyOneLayout;
    private LinearLayout applyUseCompanyLayout;
    private TextView applyUseCompany;
    private LinearLayout applyTwoLayout;
    private LinearLayout applyContactPersonLayout;
    private TextView applyContactPerson;
    private LinearLayout applyContactPhoneLayout;
    private TextView applyContactPhone;
    private LinearLayout applyThreeLayout;
    private LinearLayout applyCheckNatureLayout;
    private TextView applyCheckNature;
    private LinearLayout applyCheckNumLayout;
    private TextView applyCheckNum;
    private LinearLayout applyFourLayout;
    private LinearLayout applyMarketPersonLayout;
    private TextView applyMarketPerson;

    private LinearLayout checkAssignInfoArea;
    private LinearLayout checkAssignTitleLayout;
    private TextView checkAssignTitle;
    private LinearLayout checkAssignDeptLayout;
    private TextView checkAssignDept;
    private ImageView checkAssignDeptChooseImage;
    private LinearLayout planDateStartArea;
    private LinearLayout planDateStartLayout;
    private TextView planDateStartTitle;
    private TextView planDateStart;
    private ImageView planDateStartChooseImage;
    private RecyclerView planStartPeriodRecycler;
    private LinearLayout planDateEndArea;
    private LinearLayout planDateEndLayout;
    private TextView planDateEndTitle;
    private TextView planDateEnd;
    private ImageView planDateEndChooseImage;
    private RecyclerView planEndPeriodRecycler;
    private LinearLayout personChooseLayout;
    private RecyclerView personChooseRecycler;

    private LinearLayout operateLayout;
    private TextView submitText;

    /**
     * Renders the person and department rows of the work plan from the page object's show list;
     * refreshWorkPlan re-aligns it to the shown date and fold state.
     */
    private PlanListAdapter planAdapter;
    private FilterListAdapter planStartPeriodAdapter;
    private FilterListAdapter planEndPeriodAdapter;
    private AssignPersonAdapter checkPersonAdapter;

    /**
     * Built lazily on the first department click. setPicker is called on every open so the options
     * track the latest department list.
     */
    private OptionsPickerView<AL_RegionPojo> deptPicker;

    /**
     * All four dialogs are created on first use by their init methods and then reused, with new
     * content pushed in before each show.
     */
    private ScheduleDetailApplyFormDialog applyFormDialog;
    private ScheduleDetailCheckTaskDialog checkTaskDialog;
    private PersonBackUpDialog personBackUpDialog; // 人员备案弹窗
    private ApplyTerminateDialog terminateDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_check_assign_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false).init();

        loadIntentExtras();
        pagePojo.initPageData();
        // Runs after loadIntentExtras, so pageTag already holds the intent's tag or the read-only
        // default.
        initModeFlag();
        initRecyclerAdapters();

        bindClickListeners();

        // The back button and the terminate title are wired here, not in bindClickListeners; both
        // route into onClick.
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_check_assign));

        // Terminate is hidden when more than one form was passed in. onClick checks the same size
        // again, because the layout can still be clicked if visibility changes elsewhere.
        rightTitleLayout.setVisibility(pagePojo.getApplyList().size() > 1 ? View.GONE : View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText("终止");

        // 加载分派配置数据
        mPresenter.loadCheckDept(CommTenantUtil.initTenantId(pagePojo.getApplySameTenantId()),
                pagePojo.getJxDeptName(), o -> loadCheckAssignConfigData(o));
    }

    @Override
    protected void initView() {
        // Binds every view field by id. Each cast must match the element type in the layout
        // resource, or the lookup will throw a ClassCastException at startup.
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);

        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);

        personScheduleLayout = (LinearLayout) findViewById(R.id.bmp_acad_person_schedule_layout);
        helpImage = (ImageView) findViewById(R.id.bmp_acad_ps_help);
        refreshImage = (ImageView) findViewById(R.id.bmp_acad_ps_refresh);
        updateTimeText = (TextView) findViewById(R.id.bmp_acad_ps_update_time);
        deptFilterLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_dept_filter_layout);
        deptFilterTipsImage = (ImageView) findViewById(R.id.bmp_acad_ps_dept_filter_tips);
        deptFilterDot = (TextView) findViewById(R.id.bmp_acad_ps_dept_filter_dot);
        deptFilterText = (TextView) findViewById(R.id.bmp_acad_ps_dept_filter);
        deptFilterClearImage = (ImageView) findViewById(R.id.bmp_acad_ps_dept_filter_clear);

        scheduleTipsLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_tips_layout);
        scheduleDateLayout = (FrameLayout) findViewById(R.id.bmp_acad_ps_date_layout);
        monthText = (TextView) findViewById(R.id.bmp_acad_ps_month);
        weekText = (TextView) findViewById(R.id.bmp_acad_ps_week);
        scheduleZeroLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_zero_layout);
        scheduleZeroTitle = (TextView) findViewById(R.id.bmp_acad_ps_zero_title);
        scheduleZero = (TextView) findViewById(R.id.bmp_acad_ps_zero);
        scheduleOneLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_one_layout);
        scheduleOneTitle = (TextView) findViewById(R.id.bmp_acad_ps_one_title);
        scheduleOne = (TextView) findViewById(R.id.bmp_acad_ps_one);
        scheduleTwoLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_two_layout);
        scheduleTwoTitle = (TextView) findViewById(R.id.bmp_acad_ps_two_title);
        scheduleTwo = (TextView) findViewById(R.id.bmp_acad_ps_two);
        scheduleThreeLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_three_layout);
        scheduleThreeTitle = (TextView) findViewById(R.id.bmp_acad_ps_three_title);
        scheduleThree = (TextView) findViewById(R.id.bmp_acad_ps_three);
        scheduleFourLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_four_layout);
        scheduleFourTitle = (TextView) findViewById(R.id.bmp_acad_ps_four_title);
        scheduleFour = (TextView) findViewById(R.id.bmp_acad_ps_four);
        scheduleFiveLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_five_layout);
        scheduleFiveTitle = (TextView) findViewById(R.id.bmp_acad_ps_five_title);
        scheduleFive = (TextView) findViewById(R.id.bmp_acad_ps_five);
        scheduleSixLayout = (LinearLayout) findViewById(R.id.bmp_acad_ps_six_layout);
        scheduleSixTitle = (TextView) findViewById(R.id.bmp_acad_ps_six_title);
        scheduleSix = (TextView) findViewById(R.id.bmp_acad_ps_six);
        scheduleRecyclerView = (RecyclerView) findViewById(R.id.bmp_acad_person_schedule_recyclerview);
        scheduleFoldLayout = (LinearLayout) findViewById(R.id.bmp_acad_person_schedule_fold_layout);
        scheduleFoldTitle = (TextView) findViewById(R.id.bmp_acad_person_schedule_fold_title);
        scheduleFoldImage = (ImageView) findViewById(R.id.bmp_acad_person_schedule_fold_img);

        applyInfoArea = (LinearLayout) findViewById(R.id.bmp_acad_apply_info_area);
        applyTitleLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_title_layout);
        applyTitle = (TextView) findViewById(R.id.bmp_acad_ai_title);
        applyCount = (TextView) findViewById(R.id.bmp_acad_ai_count);
        applyChangeLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_change_layout);
        applyChangeValue = (TextView) findViewById(R.id.bmp_acad_ai_change_value);
        applyChangeChooseImage = (ImageView) findViewById(R.id.bmp_acad_ai_change_choose);
        applyInfoLayout = (LinearLayout) findViewById(R.id.bmp_acad_apply_info_layout);
        applyOneLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_one_layout);
        applyUseCompanyLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_use_company_layout);
        applyUseCompany = (TextView) findViewById(R.id.bmp_acad_ai_use_company);
        applyTwoLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_two_layout);
        applyContactPersonLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_contact_person_layout);
        applyContactPerson = (TextView) findViewById(R.id.bmp_acad_ai_contact_person);
        applyContactPhoneLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_contact_phone_layout);
        applyContactPhone = (TextView) findViewById(R.id.bmp_acad_ai_contact_phone);
        applyThreeLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_three_layout);
        applyCheckNatureLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_check_nature_layout);
        applyCheckNature = (TextView) findViewById(R.id.bmp_acad_ai_check_nature);
        applyCheckNumLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_check_num_layout);
        applyCheckNum = (TextView) findViewById(R.id.bmp_acad_ai_check_num);
        applyFourLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_four_layout);
        applyMarketPersonLayout = (LinearLayout) findViewById(R.id.bmp_acad_ai_market_person_layout);
        applyMarketPerson = (TextView) findViewById(R.id.bmp_acad_ai_market_person);

        checkAssignInfoArea = (LinearLayout) findViewById(R.id.bmp_acad_check_assign_info_area);
        checkAssignTitleLayout = (LinearLayout) findViewById(R.id.bmp_acad_cai_title_layout);
        checkAssignTitle = (TextView) findViewById(R.id.bmp_acad_cai_title);
        checkAssignDeptLayout = (LinearLayout) findViewById(R.id.bmp_acad_cai_dept_layout);
        checkAssignDept = (TextView) findViewById(R.id.bmp_acad_cai_dept);
        checkAssignDeptChooseImage = (ImageView) findViewById(R.id.bmp_acad_cai_dept_choose);
        planDateStartArea = (LinearLayout) findViewById(R.id.bmp_acad_cai_plan_date_start_area);
        planDateStartLayout = (LinearLayout) findViewById(R.id.bmp_acad_cai_plan_date_start_layout);
        planDateStartTitle = (TextView) findViewById(R.id.bmp_acad_cai_plan_date_start_title);
        planDateStart = (TextView) findViewById(R.id.bmp_acad_cai_plan_date_start);
        planDateStartChooseImage = (ImageView) findViewById(R.id.bmp_acad_cai_plan_date_start_choose);
        planStartPeriodRecycler = (RecyclerView) findViewById(R.id.bmp_acad_cai_plan_date_start_period_recyclerview);
        planDateEndArea = (LinearLayout) findViewById(R.id.bmp_acad_cai_plan_time_end_area);
        planDateEndLayout = (LinearLayout) findViewById(R.id.bmp_acad_cai_plan_date_end_layout);
        planDateEndTitle = (TextView) findViewById(R.id.bmp_acad_cai_plan_date_end_title);
        planDateEnd = (TextView) findViewById(R.id.bmp_acad_cai_plan_date_end);
        planDateEndChooseImage = (ImageView) findViewById(R.id.bmp_acad_cai_plan_date_end_choose);
        planEndPeriodRecycler = (RecyclerView) findViewById(R.id.bmp_acad_cai_plan_date_end_period_recyclerview);
        personChooseLayout = (LinearLayout) findViewById(R.id.bmp_acad_cai_person_choose_layout);
        personChooseRecycler = (RecyclerView) findViewById(R.id.bmp_acad_cai_person_choose_recyclerview);

        operateLayout = (LinearLayout) findViewById(R.id.bmp_acad_operate_layout);
        submitText = (TextView) findViewById(R.id.bmp_acad_operate_submit);
    }

    @Override
    public void onClick(View v){
        // Back closes the page and plays the return transition animation.
        if(v.getId() == R.id.bl_iha_left_img_layout){
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }else if(v.getId() == R.id.bl_iha_right_title_layout){
            // Termination works on one form only. With two or more forms the user gets a message
            // and no dialog is shown.
            if(pagePojo.getApplyList().size() > 1){
                showMessage("操作失败,暂不支持批量终止");
                return;
            }

            // The first confirmation asks whether to terminate the whole form. Confirming builds
            // the termination data in onTerminateApplyClick, which then opens the terminate dialog
            // as the second step.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认整单终止?",
                    o -> onTerminateApplyClick(o));
        }else if(v.getId() == R.id.bmp_acad_ps_dept_filter_clear){
            // Every schedule-related action is refused while plan data is loading, so a second
            // load or a filter change cannot overlap one already in progress.
            if(pagePojo.isLoadingPlanData()){
                showToast("正在加载数据,请稍后再试");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认清除部门筛选?",
                    o -> onClearDeptFilterConfirmed(o));
        }else if(v.getId() == R.id.bmp_acad_ps_dept_filter_layout){
            if(pagePojo.isLoadingPlanData()){
                showToast("正在加载数据,请稍后再试");
                return;
            }
            // The multi-select picker receives all plan departments plus the ids already chosen,
            // so earlier picks appear preselected; the result goes to the presenter's chooseDepts.
            AL_DialogUtil.showPojoPickerMulFilter(getBindActivity(), "请选择部门",
                    pagePojo.getPlanPagePojo().getPlanDeptList(), pagePojo.getDeptIdChooseList(),
                    list -> onDeptFilterPicked(list));
        }else if(v.getId() == R.id.bmp_acad_ps_help){
            // The help dialog explains the grid numbers: days before the current date show used
            // quantities, later days show calculated quantities, and the current day shows both,
            // split by a vertical bar.
            AL_DialogUtil.showStrShower(getBindActivity(), "工作计划数量说明",
                    Arrays.asList("当前日期前：已领用数量", "当前日期后：计算数量(通过工作计划计算所得)",
                            "当前日期：‘|’前：已领用数量；‘|’后：计算数量"));
        }else if(v.getId() == R.id.bmp_acad_ps_refresh){
            if(pagePojo.isLoadingPlanData()){
                showToast("正在加载数据,请稍后再试");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?",
                    o -> onRefreshConfirmed(o));
        }else if(v.getId() == R.id.bmp_acad_ps_date_layout){
            if(pagePojo.isLoadingPlanData()){
                showToast("正在加载数据,请稍后再试");
                return;
            }

            // The date picker opens on the schedule's current date, or on today when none has been
            // set yet.
            Date defaultDate = pagePojo.getScheduleShowDate() != null ? pagePojo.getScheduleShowDate() : new Date();
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_hint), "yyyy-MM-dd",
                    null, defaultDate, null, false, date -> onScheduleDateChosen(date));
        }else if(v.getId() == R.id.bmp_acad_person_schedule_fold_layout){
            if(pagePojo.isLoadingPlanData()){
                showToast("正在加载数据,请稍后再试");
                return;
            }

            // Flipping the fold flag alone does not redraw anything; refreshWorkPlan updates the
            // list, the label and the arrow icon.
            planAdapter.setFoldOpen(!planAdapter.isFoldOpen());
            refreshWorkPlan();
        }else if(v.getId() == R.id.bmp_acad_ai_change_layout){
            // Switching forms only changes which form is current and redraws the form card; the
            // assignment fields are left untouched.
            AL_DialogUtil.showPojoPickerFilter(getBindActivity(), pagePojo.getApplyList(), bean -> onApplyBeanChanged(bean));
        }else if(v.getId() == R.id.bmp_acad_apply_info_layout){
            showApplyFormDetail(pagePojo.getCurApplyPojo());
        }else if(v.getId() == R.id.bmp_acad_cai_plan_date_start_layout){
            // 选择检验日期
            Date beginDate = pagePojo.getPlanTimeStartDate();
            // The start and end pickers read the same two stored dates but hand them to the dialog
            // in different argument positions, so each picker's window is shaped by the other
            // date.
            Date endDate = pagePojo.getPlanTimeEndDate();
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_hint), "yyyy-MM-dd",
                    null, beginDate, endDate, false, date -> onPlanStartDateChosen(date));
        }else if(v.getId() == R.id.bmp_acad_cai_plan_date_end_layout){
            // 选择检验日期
            Date beginDate = pagePojo.getPlanTimeStartDate();
            Date endDate = pagePojo.getPlanTimeEndDate();
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_hint), "yyyy-MM-dd",
                    beginDate, endDate, null, false, date -> onPlanEndDateChosen(date));
        }else if(v.getId() == R.id.bmp_acad_cai_dept_layout){
            // 选择部门
            if(deptPicker == null){
                initDeptPicker();
            }
            deptPicker.setPicker(pagePojo.getCheckDeptList());
            deptPicker.show();
        }else if(v.getId() == R.id.bmp_acad_operate_submit){
            // 分派提交
            boolean usePlanInterval = isPlanIntervalEnabled();

            // Validation stops at the first missing field: start date, start period, then (in
            // interval mode only) end date and end period, and finally at least one chosen
            // inspector. The wording of the first two messages depends on whether a single date or
            // a date range is in use.
            if(pagePojo.getPlanTimeStartDate() == null){
                showMessage(usePlanInterval ? "请先选择计划起始日期" : "请先选择计划日期");
                return;
            }

            if(LbStrUtil.isBlank(pagePojo.getChoosePlanTimeStartPeriod())){
                showMessage(usePlanInterval ? "请先选择计划起始日期时间段" : "请先选择计划日期时间段");
                return;
            }

            if(usePlanInterval && pagePojo.getPlanTimeEndDate() == null){
                showMessage("请先选择计划终止日期");
                return;
            }

            if(usePlanInterval && LbStrUtil.isBlank(pagePojo.getChoosePlanTimeEndPeriod())){
                showMessage("请先选择计划终止日期时间段");
                return;
            }

            if(pagePojo.getChooseCheckPersonList().isEmpty()){
                showMessage("请先选择待分配检验员");
                return;
            }

            // 提交分派
            if(mPresenter != null){
                // The request body comes from buildCheckAssignParams; nothing is sent if the
                // presenter is missing.
                mPresenter.submitCheck(buildCheckAssignParams());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the base teardown; the lazily created dialogs are not released here.
        super.onDestroy();
    }

    /**
     * Builds the submit body. The start date is formatted with its full time and the start period
     * is passed through toValidStr; the end date and end period are added only in interval mode.
     * For chosen inspectors [A (responsible), B, null], assignCheckByList becomes [A, B] and
     * leaderPerson becomes A.
     */
    private Map<String, Object> buildCheckAssignParams(){
        Map<String, Object> params = new HashMap<>();
        params.put("preCheckStartDate", BL_DateUtil.formatDateTime(pagePojo.getPlanTimeStartDate(), "yyyy-MM-dd HH:mm:ss"));
        params.put("startPeriod", LbStrUtil.toValidStr(pagePojo.getChoosePlanTimeStartPeriod()));

        if(isPlanIntervalEnabled()){
            params.put("preCheckEndDate", BL_DateUtil.formatDateTime(pagePojo.getPlanTimeEndDate(), "yyyy-MM-dd HH:mm:ss"));
            params.put("endPeriod", LbStrUtil.toValidStr(pagePojo.getChoosePlanTimeEndPeriod()));
        }

        List<String> uidList = new ArrayList<>();
        // Stays empty when nobody is marked responsible, and in that case the leaderPerson key is
        // left out. If several chosen entries were responsible, the last one wins, although
        // onCheckPersonClick normally allows only one.
        String pid = "";
        for(AL_CheckPersonListPojo pojo : pagePojo.getChooseCheckPersonList()){
            // Null entries and entries with a blank id are skipped entirely, so they can neither
            // be assigned nor become the leader.
            if(pojo == null || LbStrUtil.isBlank(pojo.getId())){
                continue;
            }
            if(pojo.isResponsible()){
                pid = pojo.getId();
            }
            uidList.add(pojo.getId());
        }

        params.put("assignCheckByList", uidList);
        if(LbStrUtil.isNotBlank(pid)){
            params.put("leaderPerson", pid);
        }

        return params;
    }

    private void initTerminateDialog(){
        // The dialog takes 95% of the screen width, for example 1026 px on a 1080 px screen, and
        // sizes its height to its content.
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95);
        terminateDialog = new ApplyTerminateDialog(getBindActivity(), width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (LbConsumer<ApplyTerminatePojo>) pojo -> onTerminateConfirmed(pojo));
    }

    private void initDeptPicker(){
        // Confirming a wheel row goes to onDeptPickerSelected. The cancel button reads "cancel"
        // when plan work is on and "clear" otherwise, and onDeptPickerCleared checks the same
        // flag, so only the "clear" variant actually empties the department. The wheel starts at
        // the first row and does not wrap around.
        deptPicker = new OptionsPickerBuilder(getBindActivity(), (options1, options2, options3, v) ->
                    onDeptPickerSelected(options1, options2, options3, v))
                .setTitleText(LbStrUtil.getResStr(R.string.bl_choose_hint)).setCyclic(false, false, false)
                .setCancelText(AL_TenantUtil.getInstance().isPlanWorkOn() ? "取消" : "清空").addOnCancelClickListener(v -> onDeptPickerCleared(v))
                .setOutSideCancelable(true).setSelectOptions(0).build();
    }

    private void initModeFlag(){
        // The add and edit tags both mean add mode, and the edit-again tag has its own flag. Any
        // other tag, including the default view tag, leaves both flags false.
        isAddMode = pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit");
        isEditAgainMode = pageTag.equals("bl_page_edit_again");
    }

    private void loadIntentExtras(){
        // With no intent the method returns before clearing, so the apply list keeps whatever it
        // already held.
        if(getIntent() == null){
            return;
        }

        // Cleared first so the list contains only the forms from this intent.
        pagePojo.getApplyList().clear();

        // Copies only AL_ApplyFormListBean elements from a list extra and silently drops nulls and
        // other types.
        if(getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List){
            final List list = (List) getIntent().getSerializableExtra("bl_page_pojo_list");
            for(Object obj : list){
                if(obj != null && obj instanceof AL_ApplyFormListBean){
                    pagePojo.getApplyList().add((AL_ApplyFormListBean) obj);
                }
            }
        }

        // A single-form extra is appended after any list extra, so an intent carrying both yields
        // more than one form, which disables termination.
        if(getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_ApplyFormListBean){
            pagePojo.getApplyList().add((AL_ApplyFormListBean) getIntent().getSerializableExtra("bl_page_pojo"));
        }

        if(getIntent().hasExtra("bl_page_title")){
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if(getIntent().hasExtra("bl_page_tag")){
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }
    }

    private void bindClickListeners(){
        // Registers the activity as the listener, so every one of these views routes through the
        // id checks in onClick.
        helpImage.setOnClickListener(CheckAssignDetailActivity.this);
        refreshImage.setOnClickListener(CheckAssignDetailActivity.this);
        deptFilterClearImage.setOnClickListener(CheckAssignDetailActivity.this);
        deptFilterLayout.setOnClickListener(CheckAssignDetailActivity.this);
        scheduleDateLayout.setOnClickListener(CheckAssignDetailActivity.this);
        scheduleFoldLayout.setOnClickListener(CheckAssignDetailActivity.this);
        applyChangeLayout.setOnClickListener(CheckAssignDetailActivity.this);
        applyInfoLayout.setOnClickListener(CheckAssignDetailActivity.this);
        planDateStartLayout.setOnClickListener(CheckAssignDetailActivity.this);
        planDateEndLayout.setOnClickListener(CheckAssignDetailActivity.this);
        submitText.setOnClickListener(CheckAssignDetailActivity.this);
        checkAssignDeptLayout.setOnClickListener(CheckAssignDetailActivity.this);
    }

    private void initRecyclerAdapters(){
        // 初始化 工作计划
        pagePojo.getPlanPagePojo().getPlanShowList().clear();
        planAdapter = new PlanListAdapter(getBindActivity(), pagePojo.getPlanPagePojo().getPlanShowList());
        // The department count and the person-backup flag are also reapplied on every
        // refreshWorkPlan, so later changes to either take effect there.
        planAdapter.setCurDeptSize(pagePojo.getCurDeptSize()).setShowPersonBackUp(AL_TenantUtil.isCanManagePerson());
        planAdapter.setOnItemViewClickListener((v, position, pojo) -> onPlanItemClick(v, position, pojo));
        scheduleRecyclerView.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        scheduleRecyclerView.setNestedScrollingEnabled(false);
        scheduleRecyclerView.setAdapter(planAdapter);

        // 初始化 检测开始时间段
        planStartPeriodAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getPlanTimeStartPeriodList())
                .setEnabled(isAddMode);
        // At creation only add mode enables period clicks; refreshCheckAssignView later enables
        // them for edit-again mode as well.
        planStartPeriodAdapter.setOnItemClickListener((view, pojo) -> onPlanStartPeriodClick(view, pojo));
        // Periods are laid out in a grid of three columns; nested scrolling is off so the list
        // scrolls with the page.
        planStartPeriodRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 3));
        planStartPeriodRecycler.setNestedScrollingEnabled(false);
        planStartPeriodRecycler.setAdapter(planStartPeriodAdapter);

        // 初始化 检测结束时间段
        planEndPeriodAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getPlanTimeEndPeriodList())
                .setEnabled(isAddMode);
        planEndPeriodAdapter.setOnItemClickListener((view, pojo) -> onPlanEndPeriodClick(view, pojo));
        planEndPeriodRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 3));
        planEndPeriodRecycler.setNestedScrollingEnabled(false);
        planEndPeriodRecycler.setAdapter(planEndPeriodAdapter);

        // 初始化 检验分派人
        pagePojo.getCheckPersonList().clear();
        // The inspector list is emptied just before this, and rows are assignable in add mode and
        // in edit-again mode.
        checkPersonAdapter = new AssignPersonAdapter(getBindActivity(), pagePojo.getCheckPersonList())
                .setAssignable(isAddMode || isEditAgainMode);
        checkPersonAdapter.setItemClickListener((v, pojo) -> onCheckPersonClick(v, pojo));
        personChooseRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        personChooseRecycler.setNestedScrollingEnabled(false);
        personChooseRecycler.setAdapter(checkPersonAdapter);
    }

    private void initPersonBackUpDialog(){
        // The backup dialog is 95% of the screen width and 70% of the screen height.
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        personBackUpDialog = new PersonBackUpDialog(getBindActivity(), width, height);
    }

    private void initApplyFormDialog(){
        // The form list and task list dialogs both take 95% of the screen in each direction.
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.95);
        applyFormDialog = new ScheduleDetailApplyFormDialog(getBindActivity(), width, height);
    }

    private void initCheckTaskDialog(){
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.95);
        checkTaskDialog = new ScheduleDetailCheckTaskDialog(getBindActivity(), width, height);
    }

    private boolean isPlanIntervalEnabled(){
        // Reads the tenant setting on every call, so the screen follows the current value rather
        // than the one in effect when the page opened.
        return AL_TenantUtil.getInstance().isIsUsePlanInterval();
    }

    /**
     * Runs as the callback passed to loadCheckDept in initData. It loads the plan data without the
     * forced flag, and then the inspector list for the schedule date. The department name is
     * passed only in add mode, and the third argument is true outside add mode.
     */
    private void loadCheckAssignConfigData(Object obj){
        if(mPresenter == null){
            return;
        }
        mPresenter.loadPlanData(false);
        mPresenter.loadCheckPersonList(isAddMode ? pagePojo.getJxDeptName() : null,
                BL_DateUtil.formatDateTime(pagePojo.getScheduleShowDate(), "yyyy-MM-dd"),
                !isAddMode);
    }

    private void onDeptPickerSelected(int options1, int options2, int options3, View v){
        // An empty department list makes any selection meaningless, so it is ignored.
        if(pagePojo.getCheckDeptList().isEmpty()){
            return;
        }

        // The index must fall inside the list; with 3 departments only option indexes 0 to 2 are
        // accepted.
        if(options1 >= 0 && options1 <= pagePojo.getCheckDeptList().size() - 1){
            AL_RegionPojo pojo = pagePojo.getCheckDeptList().get(options1);
            // Departments with a blank title are ignored, because the title is what gets stored
            // and sent as the department name.
            if(pojo != null && !LbStrUtil.isBlank(pojo.getTitle())){
                pagePojo.setJxDeptName(pojo.getTitle());
                checkAssignDept.setText(pagePojo.getJxDeptName());
                // A new department reloads the inspector list for the current schedule date with
                // the third flag false.
                mPresenter.loadCheckPersonList(pagePojo.getJxDeptName(),
                        BL_DateUtil.formatDateTime(pagePojo.getScheduleShowDate(), "yyyy-MM-dd"), false);
            }
        }
    }

    private void onDeptPickerCleared(View v){
        // When plan work is on, this button reads "cancel" and must leave the department alone.
        if(AL_TenantUtil.getInstance().isPlanWorkOn()){
            return;
        }

        // Clears the name to an empty string, shows it, and reloads the inspector list with that
        // empty name.
        pagePojo.setJxDeptName("");
        checkAssignDept.setText(pagePojo.getJxDeptName());
        mPresenter.loadCheckPersonList(pagePojo.getJxDeptName(),
                BL_DateUtil.formatDateTime(pagePojo.getScheduleShowDate(), "yyyy-MM-dd"), false);
    }

    private void onScheduleDateChosen(Date date){
        // A dismissed picker or a missing presenter changes nothing.
        if(date == null || mPresenter == null){
            return;
        }

        // Only the plan grid is reloaded; the inspector list keeps the date it was loaded with.
        pagePojo.setScheduleShowDate(date);
        mPresenter.loadPlanData(false);
    }

    private void onRefreshConfirmed(Object obj){
        if(mPresenter != null){
            // The only load in this class that passes true; every other plan load passes false.
            mPresenter.loadPlanData(true);
        }
    }

    private void onDeptFilterPicked(List list){
        if(mPresenter != null){
            // A picked list replaces the filter, and the clear action passes null to the same
            // method.
            mPresenter.chooseDepts(list);
        }
    }

    private void onClearDeptFilterConfirmed(Object obj){
        if(mPresenter != null){
            mPresenter.chooseDepts(null);
        }
    }

    private void onPlanItemClick(View v, int position, LaPlanBasePojo pojo){
        // Grid clicks are ignored while a load is running, because the rows may be replaced
        // underneath the click.
        if(pagePojo.isLoadingPlanData()){
            showToast("正在加载数据,请稍后再试");
            return;
        }

        // The backup query button belongs to department rows. It needs a LaPlanDeptPojo with a
        // non-blank dept id, and it always returns without falling through to the cell logic.
        if(v.getId() == R.id.bmp_comm_ipd_query_back_up){
            // 人员备案查询
            if(pojo == null || !(pojo instanceof LaPlanDeptPojo)){
                return;
            }
            final LaPlanDeptPojo deptPojo = (LaPlanDeptPojo) pojo;
            if(LbStrUtil.isBlank(deptPojo.getDeptId())){
                return;
            }

            if(mPresenter != null){
                mPresenter.loadDeptInfo(deptPojo.getDeptId());
            }
            return;
        }else if(pojo == null || !(pojo instanceof LaPlanPersonPojo)){
            return;
        }

        final LaPlanPersonPojo personPojo = (LaPlanPersonPojo) pojo;
        if(LbStrUtil.isBlank(personPojo.getUserId())){
            return;
        }

        // 当前时间段的工作计划数量
        final Calendar beginWeekCalendar = Calendar.getInstance();
        // Starts from the first day of the shown date's week; each branch below advances it to the
        // clicked column's day, and the lambdas below capture that adjusted calendar.
        beginWeekCalendar.setTime(BL_DateUtil.getBeginDayOfWeek(pagePojo.getScheduleShowDate()));
        // Stays at -1 when the clicked view matches none of the cell ids, which then falls through
        // to the calculated-quantity query for the week's first day.
        int range = -1; // 点击日期与列表当前日期相隔天数
        int usedNum = 0; // 已领用数量
        // Calculated counts arrive as strings and are parsed to float, so fractional values such
        // as 1.5 are kept.
        float planNum = 0; // 计算数量

        // Cells one to six map to day offsets 0 to 5 from the week's first day, and cell zero maps
        // to offset 6, so "zero" is the last column. refreshWorkPlan fills the headers in the
        // same order, so both places must change together.
        if(v.getId() == R.id.bmp_comm_ipp_one){
            // Offset 0 keeps the calendar on the week's first day; range measures the gap between
            // that day and the adapter's current date.
            beginWeekCalendar.add(Calendar.DATE, 0);
            range = LbDateUtil.getDistanceDays(beginWeekCalendar.getTime(), planAdapter.getCurDate());
            if(personPojo.getWeek1Number() != null){
                usedNum = personPojo.getWeek1Number();
            }
            if(personPojo.getNewWeek1Number() != null){
                planNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek1Number());
            }
        }else if(v.getId() == R.id.bmp_comm_ipp_two){
            beginWeekCalendar.add(Calendar.DATE, 1);
            range = LbDateUtil.getDistanceDays(beginWeekCalendar.getTime(), planAdapter.getCurDate());
            if(personPojo.getWeek2Number() != null){
                usedNum = personPojo.getWeek2Number();
            }
            if(personPojo.getNewWeek2Number() != null){
                planNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek2Number());
            }
        }else if(v.getId() == R.id.bmp_comm_ipp_three){
            beginWeekCalendar.add(Calendar.DATE, 2);
            range = LbDateUtil.getDistanceDays(beginWeekCalendar.getTime(), planAdapter.getCurDate());
            if(personPojo.getWeek3Number() != null){
                usedNum = personPojo.getWeek3Number();
            }
            if(personPojo.getNewWeek3Number() != null){
                planNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek3Number());
            }
        }else if(v.getId() == R.id.bmp_comm_ipp_four){
            beginWeekCalendar.add(Calendar.DATE, 3);
            range = LbDateUtil.getDistanceDays(beginWeekCalendar.getTime(), planAdapter.getCurDate());
            if(personPojo.getWeek4Number() != null){
                usedNum = personPojo.getWeek4Number();
            }
            if(personPojo.getNewWeek4Number() != null){
                planNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek4Number());
            }
        }else if(v.getId() == R.id.bmp_comm_ipp_five){
            beginWeekCalendar.add(Calendar.DATE, 4);
            range = LbDateUtil.getDistanceDays(beginWeekCalendar.getTime(), planAdapter.getCurDate());
            if(personPojo.getWeek5Number() != null){
                usedNum = personPojo.getWeek5Number();
            }
            if(personPojo.getNewWeek5Number() != null){
                planNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek5Number());
            }
        }else if(v.getId() == R.id.bmp_comm_ipp_six){
            beginWeekCalendar.add(Calendar.DATE, 5);
            range = LbDateUtil.getDistanceDays(beginWeekCalendar.getTime(), planAdapter.getCurDate());
            if(personPojo.getWeek6Number() != null){
                usedNum = personPojo.getWeek6Number();
            }
            if(personPojo.getNewWeek6Number() != null){
                planNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek6Number());
            }
        }else if(v.getId() == R.id.bmp_comm_ipp_zero){
            beginWeekCalendar.add(Calendar.DATE, 6);
            range = LbDateUtil.getDistanceDays(beginWeekCalendar.getTime(), planAdapter.getCurDate());
            if(personPojo.getWeek0Number() != null){
                usedNum = personPojo.getWeek0Number();
            }
            if(personPojo.getNewWeek0Number() != null){
                planNum = LbStrUtil.getFloatFromStr(personPojo.getNewWeek0Number());
            }
        }

        // Both consumers ignore their argument. One queries tasks by inspector id and date; the
        // other queries forms by assignee and date.
        LbConsumer planUsed = o -> requestPersonCheckPlans(personPojo, beginWeekCalendar, o);
        LbConsumer planCalc = o -> requestPersonCheckPlansByAssign(personPojo, beginWeekCalendar, o);

        // Range 0 is the adapter's current day. If both counts are zero nothing opens. If only one
        // count is positive, that query runs. If both are positive, a menu offers "in testing"
        // (the used query) and "awaiting pickup" (the calculated query); for example, used 2 and
        // calculated 1.5 shows the menu. A positive range always runs the used query, and a
        // negative range the calculated one.
        if(range == 0){
            if(usedNum > 0 || planNum > 0){
                if(usedNum <= 0){
                    planCalc.onAccept(null);
                }else if(planNum <= 0){
                    planUsed.onAccept(null);
                }else{
                    AL_DialogUtil.showStrMenu(getBindActivity(), "请选择要查看的数据", Arrays.asList("检测中", "待领用"),
                            obj -> {
                                if(obj.equals("检测中")){
                                    planUsed.onAccept(null);
                                }else{
                                    planCalc.onAccept(null);
                                }
                            });
                }
            }
        }else if(range > 0){
            planUsed.onAccept(null);
        }else{
            planCalc.onAccept(null);
        }
    }

    /**
     * Asks for the first page of up to 100 check tasks, filtered by the person's id under
     * checkByIds and by the clicked day.
     */
    private void requestPersonCheckPlans(LaPlanPersonPojo pojo, Calendar calendar, Object o){
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("current", "1");
        requestMap.put("size", "100");
        requestMap.put("checkByIds", pojo.getUserId());
        requestMap.put("planDate", BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"));

        if(mPresenter != null){
            mPresenter.loadPlanDetailCheckTask(requestMap);
        }
    }

    /**
     * Same paging and day as requestPersonCheckPlans, but it filters forms by assignCheckBy and
     * goes to the presenter's form-list load.
     */
    private void requestPersonCheckPlansByAssign(LaPlanPersonPojo pojo, Calendar calendar, Object o){
        Map<String, String> requestMap2 = new HashMap<>();
        requestMap2.put("current", "1");
        requestMap2.put("size", "100");
        requestMap2.put("assignCheckBy", pojo.getUserId());
        requestMap2.put("planDate", BL_DateUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd"));
        if(mPresenter != null){
            mPresenter.loadPlanDetailApplyForm(requestMap2);
        }
    }

    /**
     * Clicking a row toggles whether the person is chosen; un-choosing also drops the responsible
     * mark. Clicking the responsible area clears every mark first and then sets the toggled value,
     * so at most one person is responsible and clicking the current leader leaves nobody
     * responsible.
     */
    private void onCheckPersonClick(View v, AL_CheckPersonListPojo pojo){
        if(pojo == null){
            return;
        }

        if(v.getId() == R.id.bmp_iapc_item_layout){
            pojo.setChoose(!pojo.isChoose());
            if(!pojo.isChoose()){
                pojo.setResponsible(false);
            }
            refreshCheckAssignView();
        }else if(v.getId() == R.id.bmp_iapc_responsible_layout){
            final boolean resp = !pojo.isResponsible();
            StreamSupport.stream(pagePojo.getCheckPersonList()).forEach(p -> p.setResponsible(false));
            pojo.setResponsible(resp);
            refreshCheckAssignView();
        }
    }

    /**
     * Single selection with deselect: the new state is computed before all items are cleared.
     * Clicking the selected period therefore leaves none selected, and clicking another selects
     * only that one.
     */
    private void onPlanStartPeriodClick(View v, BL_FilterListPojo pojo){
        if(pojo == null){
            return;
        }

        final boolean chk = !pojo.isChoose();
        StreamSupport.stream(pagePojo.getPlanTimeStartPeriodList()).forEach(p -> p.setChoose(false));
        pojo.setChoose(chk);

        // Only a newly chosen start period asks the page object to rebuild the end periods from
        // it; deselecting leaves the end list as it is.
        if(chk){
            pagePojo.refreshPlanTimeEndPeriodByStart();
        }

        refreshCheckAssignView();
    }

    /**
     * Same single selection as the start periods, but without any cascade to other lists.
     */
    private void onPlanEndPeriodClick(View v, BL_FilterListPojo pojo){
        if(pojo == null){
            return;
        }

        final boolean chk = !pojo.isChoose();
        StreamSupport.stream(pagePojo.getPlanTimeEndPeriodList()).forEach(p -> p.setChoose(false));
        pojo.setChoose(chk);

        refreshCheckAssignView();
    }

    /**
     * A null pick from the form picker keeps the current form.
     */
    private void onApplyBeanChanged(AL_ApplyFormListBean bean){
        if(bean == null){
            return;
        }

        pagePojo.setCurApplyPojo(bean);
        refreshApplyInfoView();
    }

    /**
     * Setting the start date also fills an empty end date with the same day, so a range always has
     * an end. The schedule then jumps to the start date's week, and the plan and the inspector
     * list are reloaded for it. The assignment view is redrawn before the presenter check, so it
     * updates even without a presenter.
     */
    private void onPlanStartDateChosen(Date date){
        if(date == null){
            return;
        }

        pagePojo.setPlanTimeStartDate(date);

        if(pagePojo.getPlanTimeEndDate() == null){
            pagePojo.setPlanTimeEndDate(date);
        }

        refreshCheckAssignView();

        // 日程展示日期跟随计划起始日期
        pagePojo.setScheduleShowDate(pagePojo.getPlanTimeStartDate());

        // 刷新日程数据
        if(mPresenter == null){
            return;
        }
        mPresenter.loadPlanData(false);
        mPresenter.loadCheckPersonList(pagePojo.getJxDeptName(),
                BL_DateUtil.formatDateTime(pagePojo.getScheduleShowDate(), "yyyy-MM-dd"), false);
    }

    /**
     * Changing the end date only redraws the assignment view; no data is reloaded.
     */
    private void onPlanEndDateChosen(Date date){
        if(date == null){
            return;
        }

        pagePojo.setPlanTimeEndDate(date);
        refreshCheckAssignView();
    }

    /**
     * Fills the detail intent supplied by GoToUtil, always in view mode, with ownership,
     * device-edit permission and check-started flags, then starts it with the forward transition
     * animation.
     */
    private void loadCheckAssignFormDetail(AL_ApplyFormListBean pojo, Intent intent){
        intent.putExtra("bl_page_id", LbStrUtil.toValidStr(pojo.getCheckDocId()));
        intent.putExtra("bl_page_tag", "bl_page_view");
        intent.putExtra("isOwnerMyself", ApplyUtil.isApplyOwnerMyself(pojo));
        intent.putExtra("viewCanEditDeviceList", AL_UserUtil.getInstance().isMarketApplyDeviceMaintain());
        intent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(pojo.getApplyStatus()));
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * The dialog's confirm goes to the presenter, and on success onTerminateSuccess runs.
     */
    private void onTerminateConfirmed(ApplyTerminatePojo pojo){
        mPresenter.terminateApply(pojo, o -> onTerminateSuccess(o));
    }

    /**
     * Closes the dialog, reports success, posts the check-assign refresh event so other pages can
     * update, and finishes this page.
     */
    private void onTerminateSuccess(Object obj){
        terminateDialog.close();
        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_ASSIGN_REFRESH));
        killMyself();
    }

    /**
     * Uses the form at index 0 of the apply list and stamps it with the current user and the
     * current time before opening the dialog.
     */
    private void onTerminateApplyClick(Object obj){
        final ApplyTerminatePojo pojo = new ApplyTerminatePojo();
        pojo.setCheckDocId(pagePojo.getApplyList().get(0).getCheckDocId());
        pojo.setTerminateUser(AL_UserUtil.getInstance().getUserId());
        pojo.setTerminateUserName(AL_UserUtil.getInstance().getName());
        pojo.setTerminateTime(BL_DateUtil.formatDateTime(new Date(),"yyyy-MM-dd HH:mm:ss"));
        showTerminateDialog(pojo);
    }

    /**
     * The count and the form switcher appear only when more than one form is present; with 3 forms
     * the count reads "(共3条)". Every field is read from the current form, so one must be set
     * before this runs.
     */
    public void refreshApplyInfoView(){
        applyInfoArea.setVisibility(View.VISIBLE);
        applyInfoLayout.setVisibility(View.VISIBLE);
        applyTitleLayout.setVisibility(View.VISIBLE);
        applyCount.setVisibility(pagePojo.getApplyList().size() > 1 ? View.VISIBLE : View.GONE);
        applyCount.setText(String.format("(共%s条)", pagePojo.getApplyList().size()));
        applyChangeLayout.setVisibility(pagePojo.getApplyList().size() > 1 ? View.VISIBLE : View.GONE);
        ApplyUtilAdapter.changeUseUnitShow(applyChangeValue, null, pagePojo.getCurApplyPojo());
        applyOneLayout.setVisibility(View.VISIBLE);
        ApplyUtilAdapter.changeUseUnitShow(applyUseCompany, null, pagePojo.getCurApplyPojo());
        applyTwoLayout.setVisibility(View.VISIBLE);
        applyContactPerson.setText(LbStrUtil.toValidStr(pagePojo.getCurApplyPojo().getPropertyLinkName()));
        applyContactPhone.setText(LbStrUtil.toValidStr(pagePojo.getCurApplyPojo().getPropertyLinkTel()));
        applyThreeLayout.setVisibility(View.VISIBLE);
        applyCheckNature.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                pagePojo.getCurApplyPojo().getCheckType(), pagePojo.getCurApplyPojo().getTenantId()));
        ApplyUtilAdapter.changeCheckNumShow(applyCheckNum, pagePojo.getCurApplyPojo());
        applyFourLayout.setVisibility(View.VISIBLE);
        applyMarketPerson.setText(LbStrUtil.toValidStr(pagePojo.getCurApplyPojo().getAcceptByName()));
    }

    /**
     * The department row shows only in the editable modes, and the end-date area shows only in
     * interval mode. The period adapters and the inspector adapter are re-enabled and redrawn so
     * their clickability follows the mode flags.
     */
    public void refreshCheckAssignView(){
        checkAssignDeptLayout.setVisibility(isAddMode || isEditAgainMode ? View.VISIBLE : View.GONE);
        checkAssignDept.setText(LbStrUtil.toValidStr(pagePojo.getJxDeptName()));

        planDateStartArea.setVisibility(View.VISIBLE);
        // A single title is used when there is no interval, and a start title when there is one.
        planDateStartTitle.setText(isPlanIntervalEnabled() ? R.string.bmp_plan_time_start_tips : R.string.bmp_plan_time_tips);
        planDateStart.setText(BL_DateUtil.formatDateTime(pagePojo.getPlanTimeStartDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isAddMode || isEditAgainMode,
                pagePojo.getPlanTimeStartDate() != null, planDateStartTitle, planDateStartLayout, planDateStart, planDateStartChooseImage);
        planStartPeriodAdapter.setEnabled(isAddMode || isEditAgainMode).notifyDataSetChanged();

        planDateEndArea.setVisibility(isPlanIntervalEnabled() ? View.VISIBLE : View.GONE);
        planDateEndTitle.setText(R.string.bmp_plan_time_end_tips);
        planDateEnd.setText(BL_DateUtil.formatDateTime(pagePojo.getPlanTimeEndDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), (isAddMode || isEditAgainMode),
                pagePojo.getPlanTimeEndDate() != null, planDateEndTitle, planDateEndLayout, planDateEnd, planDateEndChooseImage);
        planEndPeriodAdapter.setEnabled(isAddMode || isEditAgainMode).notifyDataSetChanged();

        // 待分派检验人员列表
        checkPersonAdapter.setAssignable(isAddMode || isEditAgainMode).notifyDataSetChanged();
    }

    /**
     * Read-only pages hide the submit area. Edit-again relabels the button to "adjust inspectors",
     * while add mode keeps the layout's own text.
     */
    public void refreshOperateLayout(){
        if(!isAddMode && !isEditAgainMode){
            operateLayout.setVisibility(View.GONE);
            submitText.setVisibility(View.GONE);
        }else{
            operateLayout.setVisibility(View.VISIBLE);
            submitText.setVisibility(View.VISIBLE);
            if(isEditAgainMode){
                submitText.setText("调整检验人员");
            }
        }
    }

    /**
     * Builds the dialog on first use, then pushes the title, the warning text and the termination
     * data before showing it.
     */
    public void showTerminateDialog(ApplyTerminatePojo pojo){
        if(pojo == null){
            return;
        }

        if(terminateDialog == null){
            initTerminateDialog();
        }

        terminateDialog.changeDialogTitle("申请单整单终止")
                .changeDialogTips("该申请单终止后无法恢复,请谨慎操作！如需中止设备,请初检执行中中止")
                .changePagePojo(pojo).changePageShow().show();
    }

    @Override
    public void showApplyFormDetail(AL_ApplyFormListBean pojo) {
        if(pojo == null || LbStrUtil.isBlank(pojo.getCheckDocId())){
            showMessage("未发现相关联的申请单信息");
            return;
        }

        // 跳转申请单详情页面
        GoToUtil.getInstance().gotoApplyDetail(getBindActivity(), pojo.getDeviceSpecies(),
                pojo.getCheckType(), intent -> loadCheckAssignFormDetail(pojo, intent));
    }

    @Override
    public void showApplyFormList(List<AL_ApplyFormListBean> list) {
        if(list == null || list.isEmpty()){
            return;
        }

        if(applyFormDialog == null){
            initApplyFormDialog();
        }

        applyFormDialog.changePageInfo(list).show();
    }

    @Override
    public void showCheckTaskList(List<AL_CheckPlanPojo> list) {
        if(list == null || list.isEmpty()){
            return;
        }

        if(checkTaskDialog == null){
            initCheckTaskDialog();
        }

        checkTaskDialog.changePageInfo(list).show();
    }

    @Override
    public void refreshPlanLoadState() {
        boolean planOpt = pagePojo.isLoadingPlanData() || pagePojo.getPlanPagePojo().getCacheInfo() != null;
        if(!planOpt){
            refreshImage.setVisibility(View.GONE);
            updateTimeText.setVisibility(View.GONE);
        }else{
            refreshImage.setVisibility(View.VISIBLE);
            updateTimeText.setVisibility(View.VISIBLE);

            if(pagePojo.isLoadingPlanData()){
                Glide.with(getBindActivity()).asGif().load(R.drawable.bl_loading).into(refreshImage);
                updateTimeText.setText("正在加载数据...");
            }else{
                Glide.with(getBindActivity()).asBitmap().load(R.drawable.bl_vector_refresh_blue).into(refreshImage);
                updateTimeText.setText(String.format("(数据截止至：%s)",
                        LbStrUtil.toValidStr(pagePojo.getPlanPagePojo().getCacheCreateTime())));
            }
        }
    }

    @Override
    public void showIdentityList(List<AL_IdentityPojo> list) {
        if(list == null || list.isEmpty()){
            showMessage("未获取到备案人员信息");
            return;
        }

        if(personBackUpDialog == null){
            initPersonBackUpDialog();
        }

        personBackUpDialog.changePageInfo(list).show();
    }

    @Override
    public void refreshWorkPlan() {
        boolean hasFilter = !pagePojo.getDeptChooseList().isEmpty();

        deptFilterLayout.setVisibility(View.VISIBLE);
        deptFilterTipsImage.setVisibility(View.VISIBLE);
        deptFilterDot.setVisibility(hasFilter ? View.VISIBLE : View.GONE);
        deptFilterText.setVisibility(View.VISIBLE);
        deptFilterText.setText(hasFilter ? "已筛选" : "部门筛选");
        deptFilterClearImage.setVisibility(hasFilter ? View.VISIBLE : View.GONE);

        final Calendar cur = Calendar.getInstance();
        cur.setTime(pagePojo.getScheduleShowDate());

        personScheduleLayout.setVisibility(View.VISIBLE);
        scheduleTipsLayout.setVisibility(AL_TenantUtil.isCanManagePerson() ? View.VISIBLE : View.GONE);
        // The schedule date can be changed only in add mode.
        scheduleDateLayout.setEnabled(isAddMode);
        // Calendar months start at zero, so January (0) is shown as "1月".
        monthText.setText(String.format("%s月", (cur.get(Calendar.MONTH) + 1) + ""));
        // The week number is Calendar.WEEK_OF_MONTH, which depends on the default locale's first
        // day of week.
        weekText.setText(String.format("第%s周", cur.get(Calendar.WEEK_OF_MONTH) + ""));

        final Date nowDate = new Date();
        final Calendar weekBegCalendar = Calendar.getInstance();
        weekBegCalendar.setTime(BL_DateUtil.getBeginDayOfWeek(pagePojo.getScheduleShowDate()));
        // Headers one to six get days 0 to 5 of the week and header zero gets day 6, in the same
        // order onPlanItemClick uses to map a tapped cell to a date.
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), weekBegCalendar.getTime(),
                nowDate, pagePojo.getScheduleShowDate(), scheduleOneTitle, scheduleOne);
        weekBegCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), weekBegCalendar.getTime(),
                nowDate, pagePojo.getScheduleShowDate(), scheduleTwoTitle, scheduleTwo);
        weekBegCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), weekBegCalendar.getTime(),
                nowDate, pagePojo.getScheduleShowDate(), scheduleThreeTitle, scheduleThree);
        weekBegCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), weekBegCalendar.getTime(),
                nowDate, pagePojo.getScheduleShowDate(), scheduleFourTitle, scheduleFour);
        weekBegCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), weekBegCalendar.getTime(),
                nowDate, pagePojo.getScheduleShowDate(), scheduleFiveTitle, scheduleFive);
        weekBegCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), weekBegCalendar.getTime(),
                nowDate, pagePojo.getScheduleShowDate(), scheduleSixTitle, scheduleSix);
        weekBegCalendar.add(Calendar.DATE, 1);
        AL_AppUtil.changePersonScheduleTitleShow(getBindActivity(), weekBegCalendar.getTime(),
                nowDate, pagePojo.getScheduleShowDate(), scheduleZeroTitle, scheduleZero);

        // 按展示日期刷新计划列表
        planAdapter.reInitCurDateIndexByScheduleShowDate(pagePojo.getScheduleShowDate())
                .setCurDeptSize(pagePojo.getCurDeptSize())
                .setShowPersonBackUp(AL_TenantUtil.isCanManagePerson())
                .notifyDataSetChanged();

        // 展开按钮
        if(pagePojo.getPlanPagePojo().getPlanShowList() == null || pagePojo.getPlanPagePojo()
                .getPlanShowList().size() <= planAdapter.getItemFoldLimit()){
            // The fold button is hidden when the list is null or no longer than the adapter's fold
            // limit; with a limit of 5, five rows hide it and six rows show it.
            scheduleFoldLayout.setVisibility(View.GONE);
        }else{
            scheduleFoldLayout.setVisibility(View.VISIBLE);
            // When open, the label and arrow point to collapsing; when closed, they point to
            // expanding.
            if(planAdapter.isFoldOpen()){
                scheduleFoldTitle.setText(R.string.bl_stuff);
                scheduleFoldImage.setImageResource(R.mipmap.bl_icon_arrow_up_blue);
            }else{
                scheduleFoldTitle.setText(R.string.bl_open);
                scheduleFoldImage.setImageResource(R.mipmap.bl_icon_arrow_down_blue);
            }
        }
    }

    @Override
    public void onAssignRefresh() {
        refreshPlanLoadState();
        refreshWorkPlan();
        refreshApplyInfoView();
        refreshCheckAssignView();
        refreshOperateLayout();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter and the page object; everything in initData depends on this having
        // run.
        DaggerCheckAssignDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
