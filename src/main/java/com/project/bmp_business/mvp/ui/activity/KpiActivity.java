/*
 * Drives a statistics screen with a trend line chart and a day/month rank list, in one of two
 * modes picked by the "bl_page_tag" extra: mode 0 uses the presenter's market loads, any other
 * value uses its check loads. The injected kpiPage is the shared state: tenant id, current rank
 * page, chosen target type, rank date, chart points and the day and month rank lists the adapter
 * shows. initData reads the extras, wires listeners, builds the target-type picker and the rank
 * adapter, sets the rank date to today, then asks the presenter for trend and first-page rank
 * data. refreshTrendChart, refreshRankHeader and setRefreshState redraw the chart, the rank header
 * and the refresh state from kpiPage and the widgets.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineDataSet;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.RankDayMonthAdapter;
import com.project.bmp_business.contract.ListRefreshView;
import com.project.bmp_business.di.KpiComponent2;
import com.project.bmp_business.mvp.presenter.KpiPresenter;
import com.project.bmp_business.pojo.KpiPagePojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_MpChartUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.LbIndicatorDesPojo;
import com.project.zz_baselibrary.widget.ChartMarkerView;
import com.project.zz_baselibrary.widget.IndicatorDesDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The generic argument makes KpiPresenter the type of mPresenter, which every request method below
 * calls. ListRefreshView supplies the refreshTrendChart, refreshRankHeader and setRefreshState
 * overrides at the end of the class.
 */
public class KpiActivity extends BL_Activity<KpiPresenter> implements ListRefreshView {
    //基础控件
    private LinearLayout titleBarLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImage;
    private TextView centerTitle;
    private SmartRefreshLayout refreshLayout;

    //图表部分
    private FrameLayout chartHeadLayout;
    private ImageView chartHelpIcon;
    private TextView chartTitle;
    private RadioGroup chartChangeGroup;
    private LineChart lineChart;

    //排名部分
    private LinearLayout rankHeadLayout;
    private ImageView rankHelpIcon;
    private LinearLayout targetTypeLayout;
    private TextView targetTypeText;
    private RadioGroup objectTypeGroup;
    private ImageView rankFilterIcon;
    private TextView dayText;
    private TextView dayTitleText;
    private TextView monthText;
    private TextView monthTitleText;
    private LinearLayout rankListTitleLayout;
    private TextView dayRankTitle;
    private TextView dayTargetTitle;
    private TextView dayValueTitle;
    private TextView monthRankTitle;
    private TextView monthTargetTitle;
    private TextView monthValueTitle;
    private RecyclerView rankRecyclerView;
    private LinearLayout foldLayout;
    private TextView foldTitle;
    private ImageView foldIcon;
    private LinearLayout loadMoreLayout;

    //辅助参数
    @Inject
    KpiPagePojo kpiPage;
    /**
     * Read from the "bl_page_tag" extra. It chooses which presenter loads run, the target-type
     * options, the help texts, the rank titles and the chart colours.
     */
    private int pageType=0;//0为报检统计，其他为检梯统计
    /**
     * Built in initRankList over kpiPage's own day and month lists, so a later
     * notifyDataSetChanged shows whatever those lists hold.
     */
    private RankDayMonthAdapter rankAdapter;
    /**
     * Built in initTargetTypePicker; onClick rebuilds it if it is still null.
     */
    private OptionsPickerView<AL_DictDataPojo> targetTypePicker;
    /**
     * Created lazily by getHelpDialog and reused by both help icons.
     */
    private IndicatorDesDialog helpDialog;

    /**
     * The x value is cast to int, which truncates, so 15.0 and 15.7 both read "15日".
     */
    private IAxisValueFormatter dayAxisFormatter=new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return (int)value+"日";
        }
    };
    /**
     * Marker text for the chosen point's x value in day mode, e.g. 7.0 gives "7日".
     */
    private ChartMarkerView.ValueFormatter dayMarkerFormatter=new ChartMarkerView.ValueFormatter() {
        @Override
        public String formatValue(float value) {
            return (int)value+"日";
        }
    };

    /**
     * Same truncation as the day formatter, so 3.0 reads "3月".
     */
    private IAxisValueFormatter monthAxisFormatter=new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return (int)value+"月";
        }
    };
    private ChartMarkerView.ValueFormatter monthMarkerFormatter=new ChartMarkerView.ValueFormatter() {
        @Override
        public String formatValue(float value) {
            return (int)value+"月";
        }
    };

    /**
     * The y value is truncated too, so 12.9 shows as "值:12".
     */
    private ChartMarkerView.ValueFormatter valueMarkerFormatter=new ChartMarkerView.ValueFormatter() {
        @Override
        public String formatValue(float value) {
            return "值:"+(int)value;
        }
    };

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent activityComponent) {
        // Injects kpiPage. Every method below reads kpiPage, so none of them may run before this.
        KpiComponent2.builder().appComponent(activityComponent).view(this).build().inject(this);
    }

    /**
     * Without "bl_page_tag", pageType stays 0. Without "bl_page_id", the tenant falls back to
     * AL_UserUtil's tenant id.
     */
    private void initIntentArgs(){
        if (getIntent()!=null&&getIntent().hasExtra("bl_page_tag")){
            pageType=getIntent().getIntExtra("bl_page_tag",0);
        }
        if (getIntent()!=null&&getIntent().hasExtra("bl_page_id")){
            kpiPage.setChooseTenantId(getIntent().getStringExtra("bl_page_id"));
        }else {
            kpiPage.setChooseTenantId(AL_UserUtil.getInstance().getTenantId());
        }
    }

    /**
     * Day maps to "1" and month to "2". If neither radio is checked the type is sent as an empty
     * string.
     */
    private void requestTrendData(){
        String selectType="";
        if (chartChangeGroup.getCheckedRadioButtonId()== R.id.bmp_ak_line_chart_change_day_rb){
            selectType="1";
        }else if (chartChangeGroup.getCheckedRadioButtonId()== R.id.bmp_ak_line_chart_change_month_rb){
            selectType="2";
        }
        if (pageType==0){
            mPresenter.loadMarketTrend(selectType);
        }else {
            mPresenter.loadCheckTrend(selectType);
        }
    }

    /**
     * Reloads the chart and then the rank list; isRefresh only affects rank paging, since the
     * trend request has no paging.
     */
    private void reloadAll(boolean isRefresh){
        requestTrendData();
        requestRankData(isRefresh);
    }

    /**
     * 请求排名列表
     */
    private void requestRankData(boolean isRefresh){
        // The page number changes before the request is sent. A refresh resets it to 1, and a
        // load-more after page 2 asks for page 3.
        if (isRefresh){
            kpiPage.setCurrentPage(1);
        }else {
            kpiPage.setCurrentPage(kpiPage.getCurrentPage()+1);
        }

        Map<String,String> queryParams=new HashMap<>();
        queryParams.put("current",""+kpiPage.getCurrentPage());
        // The page size is fixed at 10 rows per request.
        queryParams.put("size","10");
        // getChooseTargetTypePojo is dereferenced without a null check, so initTargetTypePicker
        // must have set a choice first. A key of 1 is sent as "1".
        queryParams.put("indicatorsType", BL_StringUtil.toValidString(""+kpiPage.getChooseTargetTypePojo().getDictKey()));
        // Person sends "1" and organization sends "2". With neither checked, an empty
        // dimensionType is still sent.
        if (objectTypeGroup.getCheckedRadioButtonId()==R.id.bmp_ak_rank_person_rb){
            queryParams.put("dimensionType","1");
        }else if (objectTypeGroup.getCheckedRadioButtonId()==R.id.bmp_ak_rank_organization_rb){
            queryParams.put("dimensionType","2");
        }else {
            queryParams.put("dimensionType","");
        }
        if (pageType==0){
            mPresenter.loadMarketRank(queryParams,isRefresh);
        }else {
            mPresenter.loadCheckRank(queryParams,isRefresh);
        }
    }

    /**
     * 设置点击、刷新与切换监听
     */
    private void setupListeners(){
        // The activity is the click listener for these views; onClick tells them apart by view id.
        chartHelpIcon.setOnClickListener(this);
        rankHelpIcon.setOnClickListener(this);
        monthText.setOnClickListener(this);
        dayText.setOnClickListener(this);
        foldLayout.setOnClickListener(this);
        targetTypeLayout.setOnClickListener(this);
        // Load-more opens the fold so appended rows are visible, and refresh closes it and reloads
        // both sections from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                rankAdapter.setFoldOpen(true);
                requestRankData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                rankAdapter.setFoldOpen(false);
                reloadAll(true);
            }
        });

        // Both buttons lead to the same call, because requestTrendData reads the checked id
        // itself. Only the chart reloads here, not the rank list.
        chartChangeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId== R.id.bmp_ak_line_chart_change_day_rb){
                    requestTrendData();
                }else if (checkedId== R.id.bmp_ak_line_chart_change_month_rb){
                    requestTrendData();
                }
            }
        });

        // Switching between person and organization restarts paging at page 1. The person or
        // organization column titles change only when refreshRankHeader runs.
        objectTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId== R.id.bmp_ak_rank_person_rb){
                    requestRankData(true);
                }else if (checkedId== R.id.bmp_ak_rank_organization_rb){
                    requestRankData(true);
                }
            }
        });
    }

    /**
     * Clears the option list first, so a rebuild does not duplicate entries. It also resets the
     * selection to the first option.
     */
    private void initTargetTypePicker(){
        kpiPage.getTargetTypeData().clear();
        if (pageType==0){
            kpiPage.getTargetTypeData().add(new AL_DictDataPojo(1,"按台量统计"));
            kpiPage.getTargetTypeData().add(new AL_DictDataPojo(2,"按合同金额统计"));
            kpiPage.getTargetTypeData().add(new AL_DictDataPojo(3,"按回款金额统计"));
        }else {
            kpiPage.getTargetTypeData().add(new AL_DictDataPojo(1,"按台量统计"));
            kpiPage.getTargetTypeData().add(new AL_DictDataPojo(2,"按一次通过率统计"));
            kpiPage.getTargetTypeData().add(new AL_DictDataPojo(3,"按不合格率统计"));
        }
        kpiPage.setChooseTargetTypePojo(kpiPage.getTargetTypeData().get(0));//默认选中第一个数据
        // A selected index is accepted only if the guard below finds it inside the option list and
        // non-null.
        targetTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getBindActivity(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (kpiPage.getTargetTypeData()==null||options1<0||options1>kpiPage.getTargetTypeData().size()-1||kpiPage.getTargetTypeData().get(options1)==null){//空值检查
                    return ;
                }
                // When pageType is not 0, keys 2 and 3 only show a notice and return, so the
                // previous choice and list stay as they were.
                if (pageType!=0){
                    if (kpiPage.getTargetTypeData().get(options1).getDictKey() == 2 || kpiPage.getTargetTypeData().get(options1).getDictKey() == 3){
                        showMessage("功能开发中");
                        return;
                    }
                }
                kpiPage.setChooseTargetTypePojo(kpiPage.getTargetTypeData().get(options1));
                targetTypeText.setText(BL_StringUtil.toValidString(kpiPage.getChooseTargetTypePojo().getDictValue()));
                // A new target type reloads the rank list from page 1.
                requestRankData(true);
            }
        })
                .setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint))
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .build();
        // The options are attached after build; the picker shows them when targetTypePicker.show()
        // is called.
        targetTypePicker.setPicker(kpiPage.getTargetTypeData());
    }

    /**
     * 初始化排名列表
     */
    private void initRankList(){
        // Both lists are cleared before the adapter is made, so the list starts empty until the
        // first rank response fills them.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rankRecyclerView, new LinearLayoutManager(getBindActivity()));
        kpiPage.getDayRankData().clear();
        kpiPage.getMonthRankData().clear();
        rankAdapter=new RankDayMonthAdapter(getBindActivity(),kpiPage.getDayRankData(),kpiPage.getMonthRankData());
        rankRecyclerView.setAdapter(rankAdapter);
    }

    /**
     * Created once at 80% of screen width by 50% of screen height, e.g. 864 by 960 pixels on a
     * 1080 by 1920 screen.
     */
    public IndicatorDesDialog getHelpDialog(){
        if (helpDialog==null){
            helpDialog=new IndicatorDesDialog(getBindActivity(),(int)(BL_AppUtil.getScreenWidthPx(getBindActivity())*0.8),(int)(BL_AppUtil.getScreenHeightPx(getBindActivity())*0.5));
        }
        return helpDialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_kpi;
    }

    @Override
    protected void initView() {
        // Binds every widget field. The listener, picker and header code in initData use these
        // fields, so binding must come first.
        titleBarLayout=findViewById(R.id.bl_iha_layout);
        leftImgLayout=findViewById(R.id.bl_iha_left_img_layout);
        leftImage=findViewById(R.id.bl_iha_left_img);
        centerTitleLayout=findViewById(R.id.bl_iha_center_title_layout);
        centerTitle=findViewById(R.id.bl_iha_center_title);
        refreshLayout=findViewById(R.id.bmp_ak_refreshlayout);
        chartHeadLayout=findViewById(R.id.bmp_ak_line_chart_head_layout);
        chartHelpIcon=findViewById(R.id.bmp_ak_line_chart_help);
        chartTitle=findViewById(R.id.bmp_ak_line_chart_title);
        chartChangeGroup=findViewById(R.id.bmp_ak_line_chart_change_rg);
        lineChart=findViewById(R.id.bmp_ak_line_chart);
        rankHeadLayout=findViewById(R.id.bmp_ak_rank_head_layout);
        rankHelpIcon=findViewById(R.id.bmp_ak_rank_help);
        targetTypeLayout=findViewById(R.id.bmp_ak_rank_target_type_layout);
        targetTypeText=findViewById(R.id.bmp_ak_rank_target_type);
        objectTypeGroup=findViewById(R.id.bmp_ak_rank_object_type_rg);
        rankFilterIcon=findViewById(R.id.bmp_ak_rank_filter);
        dayText=findViewById(R.id.bmp_ak_rank_day);
        dayTitleText=findViewById(R.id.bmp_ak_rank_day_title);
        monthText=findViewById(R.id.bmp_ak_rank_month);
        monthTitleText=findViewById(R.id.bmp_ak_rank_month_title);
        rankListTitleLayout=findViewById(R.id.bmp_ak_rank_list_title_layout);
        dayRankTitle=findViewById(R.id.bmp_ak_rank_list_day_rank_title);
        dayTargetTitle=findViewById(R.id.bmp_ak_rank_list_day_target_title);
        dayValueTitle=findViewById(R.id.bmp_ak_rank_list_day_value_title);
        monthRankTitle=findViewById(R.id.bmp_ak_rank_list_month_rank_title);
        monthTargetTitle=findViewById(R.id.bmp_ak_rank_list_month_target_title);
        monthValueTitle=findViewById(R.id.bmp_ak_rank_list_month_value_title);
        rankRecyclerView=findViewById(R.id.bmp_ak_rank_day_month_recyclerview);
        foldLayout=findViewById(R.id.bmp_ak_rank_fold_layout);
        foldTitle=findViewById(R.id.bmp_ak_rank_fold_title);
        foldIcon=findViewById(R.id.bmp_ak_rank_fold_img);
        loadMoreLayout=findViewById(R.id.bmp_ak_rank_loadmore_layout);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs first because pageType decides the picker options built a few lines below.
        initIntentArgs();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_statistic);

        // The listeners only touch rankAdapter inside callbacks, so they can be wired before
        // initRankList creates it.
        setupListeners();
        // Must come before reloadAll, because requestRankData reads the chosen target type that
        // this sets.
        initTargetTypePicker();
        // Must come before refreshRankHeader, which calls rankAdapter's size and fold methods.
        initRankList();
        BL_MpChartUtil.initLineChart(lineChart);

        // Today is formatted with a date-only pattern and parsed back, so the starting rank date
        // carries no time of day. This must run before refreshRankHeader, which reads the rank date.
        kpiPage.setRankDate(new Date(BL_DateUtil.dateStringToLong(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"))));
        refreshRankHeader();
        // The first load always starts the rank list at page 1.
        reloadAll(true);
    }

    @Override
    public void onClick(View v) {
        // Closes the activity first, then plays the transition back to the previous screen.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_ak_rank_target_type_layout) {//点击指标类型
            // Rebuilding here would reset the choice to the first option, because
            // initTargetTypePicker always does.
            if (targetTypePicker == null) {
                initTargetTypePicker();
            }
            targetTypePicker.show();
        } else if (v.getId() == R.id.bmp_ak_rank_fold_layout) {//点击展开/收起
            // Flips the fold, then refreshRankHeader updates the toggle and the list.
            rankAdapter.setFoldOpen(!rankAdapter.isFoldOpen());
            refreshRankHeader();
        } else if (v.getId() == R.id.bmp_ak_rank_month) {
            // Offers months up to Calendar's actual maximum for the rank year, giving 12 entries
            // in a Gregorian calendar. If the rank date is in the current year the list stops at
            // the current month, so in May it holds "1月" to "5月".
            Calendar chooseCalendar = Calendar.getInstance();
            chooseCalendar.setTime(kpiPage.getRankDate());

            Calendar nowCalender = Calendar.getInstance();
            int maxMonth=chooseCalendar.getActualMaximum(Calendar.MONTH);
            if (chooseCalendar.get(Calendar.YEAR)==nowCalender.get(Calendar.YEAR)){//所选年份为今年时,最大月份截取为当前月份
                maxMonth=nowCalender.get(Calendar.MONTH);
            }
            ArrayList<String> chooseMonthList=new ArrayList<>();
            for (int i = 0; i <= maxMonth; i++) {
                chooseMonthList.add((i + 1) + "月");
            }

            // The list starts at January, so options1 equals the Calendar.MONTH value. The new
            // date keeps the rank date's year and starts from time 0 rather than from now.
            OptionsPickerView<String> chooseMonthPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getBindActivity(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    Calendar finalCalendar = Calendar.getInstance();
                    Calendar rankCalendar = Calendar.getInstance();
                    rankCalendar.setTime(kpiPage.getRankDate());
                    Calendar chooseCalendar = Calendar.getInstance();
                    chooseCalendar.setTimeInMillis(0);
                    chooseCalendar.set(Calendar.YEAR, rankCalendar.get(Calendar.YEAR));
                    chooseCalendar.set(Calendar.MONTH, options1);

                    //所选月份为当月时,最大日期截取为今日
                    int dayMax = chooseCalendar.getActualMaximum(Calendar.DATE);
                    if (chooseCalendar.get(Calendar.YEAR)==finalCalendar.get(Calendar.YEAR)&&
                            chooseCalendar.get(Calendar.MONTH)==finalCalendar.get(Calendar.MONTH)){
                        dayMax=finalCalendar.get(Calendar.DATE);
                    }
                    if (rankCalendar.get(Calendar.DATE)>dayMax){//日超过最大日期,降为最大日期
                        chooseCalendar.set(Calendar.DATE, dayMax);
                    }else {
                        chooseCalendar.set(Calendar.DATE, rankCalendar.get(Calendar.DATE));
                    }
                    // requestRankData does not redraw the header, so the day and month texts are
                    // set here directly.
                    monthText.setText((chooseCalendar.get(Calendar.MONTH) + 1) + "月");
                    dayText.setText(chooseCalendar.get(Calendar.DATE) + "日");
                    kpiPage.setRankDate(chooseCalendar.getTime());
                    requestRankData(true);
                }
            }).setTitleText("请选择")
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(true)
                    .setSelectOptions(chooseCalendar.get(Calendar.MONTH))
                    .build();
            chooseMonthPicker.setPicker(chooseMonthList);
            chooseMonthPicker.show();
        } else if (v.getId() == R.id.bmp_ak_rank_day) {
            // Offers each day of the rank date's month. In the current month the list stops at
            // today, so on the 10th it holds "1日" to "10日".
            Calendar chooseCalendar = Calendar.getInstance();
            chooseCalendar.setTime(kpiPage.getRankDate());

            Calendar nowCalender = Calendar.getInstance();
            int maxDay=chooseCalendar.getActualMaximum(Calendar.DATE);
            if (chooseCalendar.get(Calendar.YEAR)==nowCalender.get(Calendar.YEAR)&&
                    chooseCalendar.get(Calendar.MONTH)==nowCalender.get(Calendar.MONTH)){//所选年月为当月时,最大日期截取为今日
                maxDay=nowCalender.get(Calendar.DATE);
            }

            ArrayList<String> chooseDayList=new ArrayList<>();
            for (int i = 1; i <= maxDay; i++) {
                chooseDayList.add(i + "日");
            }
            OptionsPickerView<String> chooseDayPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getBindActivity(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    Calendar rankCalendar = Calendar.getInstance();
                    rankCalendar.setTime(kpiPage.getRankDate());
                    Calendar chooseCalendar = Calendar.getInstance();
                    chooseCalendar.setTimeInMillis(0);
                    chooseCalendar.set(Calendar.YEAR, rankCalendar.get(Calendar.YEAR));
                    chooseCalendar.set(Calendar.MONTH, rankCalendar.get(Calendar.MONTH));
                    // Index 0 is the 1st, so options1 plus 1 is the chosen day of month.
                    chooseCalendar.set(Calendar.DATE, options1+1);
                    monthText.setText((chooseCalendar.get(Calendar.MONTH) + 1) + "月");
                    dayText.setText(chooseCalendar.get(Calendar.DATE) + "日");
                    kpiPage.setRankDate(chooseCalendar.getTime());
                    requestRankData(true);
                }
            }).setTitleText("请选择")
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(true)
                    .setSelectOptions(chooseCalendar.get(Calendar.DATE)-1)
                    .build();
            chooseDayPicker.setPicker(chooseDayList);
            chooseDayPicker.show();
        }else if (v.getId() == R.id.bmp_ak_line_chart_help) {
            // The chart help has a single entry, whose text depends on pageType.
            List<LbIndicatorDesPojo> indicatorDataList = new ArrayList<>();
            if (pageType==0){
                indicatorDataList.add(new LbIndicatorDesPojo("报检走势:", "近一年(或近一个月)的 申请单报检台数 的走势"));
            }else {
                indicatorDataList.add(new LbIndicatorDesPojo("检梯走势:", "近一年(或近一个月)的 报检数量 的走势"));
            }
            getHelpDialog().setItems(indicatorDataList).show();
        }else if (v.getId() == R.id.bmp_ak_rank_help) {
            // The leading full-width spaces give every label in a mode the same character count as
            // the longest: 8 in mode 0 and 9 otherwise.
            List<LbIndicatorDesPojo> indicatorDataList = new ArrayList<>();
            if (pageType==0){
                indicatorDataList.add(new LbIndicatorDesPojo("　　按台量统计:", "在当前维度(日/月、个人/组织)下按 申请单报检台数合计 来统计排名"));
                indicatorDataList.add(new LbIndicatorDesPojo("按合同金额统计:", "在当前维度(日/月、个人/组织)下按 申请单合同金额合计 来统计排名"));
                indicatorDataList.add(new LbIndicatorDesPojo("按回款金额统计:", "在当前维度(日/月、个人/组织)下按 申请单收费金额合计 来统计排名"));
            }else {
                indicatorDataList.add(new LbIndicatorDesPojo("　　　按台量统计:", "在当前维度(日/月、个人/组织)下按 报检数量 来统计排名"));
                indicatorDataList.add(new LbIndicatorDesPojo("按一次通过率统计:", "功能开发中"));
                indicatorDataList.add(new LbIndicatorDesPojo("　按不合格率统计:", "功能开发中"));
            }
            getHelpDialog().setItems(indicatorDataList).show();
        }
    }

    /**
     * 保存状态前关闭刷新与加载更多
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // With isEnableRefresh false, any running refresh and load-more are finished as not
        // successful and loadMoreLayout is hidden; the load-more enable flag is left as it was.
        setRefreshState(false, false);
        super.onSaveInstanceState(outState);
    }

    /**
     * 刷新排名区域的标题与展开状态
     */
    @Override
    public void refreshRankHeader() {
        // Falls back to the bl_more text when no target type is chosen or its value is empty.
        if (kpiPage.getChooseTargetTypePojo()!=null&&BL_StringUtil.isValidString(kpiPage.getChooseTargetTypePojo().getDictValue())){
            targetTypeText.setText(kpiPage.getChooseTargetTypePojo().getDictValue());
        }else {
            targetTypeText.setText(R.string.bl_more);
        }

        // The day and month texts always come from kpiPage's rank date, so this method must not
        // run before initData sets that date.
        Calendar rankDate=Calendar.getInstance();
        rankDate.setTime(kpiPage.getRankDate());
        monthText.setText((rankDate.get(Calendar.MONTH)+1)+"月");
        dayText.setText(rankDate.get(Calendar.DATE)+"日");
        // Any dimension other than organization, including none checked, gets the person-style
        // column title.
        if (pageType==0){
            dayTitleText.setText("当日报检排名");
            monthTitleText.setText("当月报检排名");
            if (objectTypeGroup.getCheckedRadioButtonId()==R.id.bmp_ak_rank_organization_rb){
                dayTargetTitle.setText("市场部");
                monthTargetTitle.setText("市场部");
            }else {
                dayTargetTitle.setText("市场员");
                monthTargetTitle.setText("市场员");
            }
        }else {
            dayTitleText.setText("当日检梯排名");
            monthTitleText.setText("当月检梯排名");
            if (objectTypeGroup.getCheckedRadioButtonId()==R.id.bmp_ak_rank_organization_rb){
                dayTargetTitle.setText("检验部");
                monthTargetTitle.setText("检验部");
            }else {
                dayTargetTitle.setText("检验员");
                monthTargetTitle.setText("检验员");
            }
        }
        // The fold row appears only when the longer of the two lists holds more rows than the
        // collapsed count. With, say, 8 rows and a collapsed count of 5 it is shown; with 5 it is
        // hidden.
        if (rankAdapter.getMaxDataSize()>rankAdapter.getCollapsedCount()){
            foldLayout.setVisibility(View.VISIBLE);
            // The open state shows the bl_stuff text and an up arrow; the closed state shows
            // bl_open and a down arrow.
            if (rankAdapter.isFoldOpen()){
                foldTitle.setText(R.string.bl_stuff);
                foldIcon.setImageResource(R.mipmap.bl_icon_arrow_up_blue);
            }else {
                foldTitle.setText(R.string.bl_open);
                foldIcon.setImageResource(R.mipmap.bl_icon_arrow_down_blue);
            }
        }else {
            foldLayout.setVisibility(View.GONE);
        }

        // Makes the adapter redraw from the kpiPage lists and its current fold state.
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * 排名列表刷新相关
     */
    @Override
    public void setRefreshState(boolean isEnableRefresh, boolean isEnableLoadMore) {
        // Load-more is turned on or off only when isEnableRefresh is true. That flag is also
        // passed as the success flag for both finish calls. So (true, false) turns off load-more,
        // finishes both as successful and hides loadMoreLayout.
        if (refreshLayout!=null){
            if (isEnableRefresh){
                refreshLayout.setEnableLoadMore(isEnableLoadMore);
            }
            refreshLayout.finishRefresh(isEnableRefresh);
            refreshLayout.finishLoadMore(isEnableRefresh);
        }
        if (loadMoreLayout!=null){
            loadMoreLayout.setVisibility(isEnableLoadMore?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void refreshTrendChart() {
        BL_ColorUtil.getResColor(getBindActivity(),R.color.bl_tc_white);
        BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_bg_blue);
        BL_ColorUtil.getResColor(getBindActivity(),R.color.bl_bg_blue);

        int lineColor;
        int titleColor;
        int buttonColor;
        // Both modes use white marker text, but the line and marker colours differ by mode.
        if (pageType==0){
            chartTitle.setText("报检走势");
            titleColor=BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_white);
            buttonColor=BL_ColorUtil.getResColor(getBindActivity(),R.color.bl_bg_blue_dark);
            lineColor=BL_ColorUtil.getResColor(getBindActivity(),R.color.bl_bg_blue_dark);
        }else {
            chartTitle.setText("检梯走势");
            titleColor=BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_white);
            buttonColor=BL_ColorUtil.getResColor(getBindActivity(),R.color.bl_bg_blue);
            lineColor=BL_ColorUtil.getResColor(getBindActivity(),R.color.bl_line_blue);
        }
        // The current chart title is the data set's label and kpiPage's chart points are its data.
        // A null data set skips the styling below.
        LineDataSet dataSet=BL_MpChartUtil.initLineChartData(lineChart,0,chartTitle.getText().toString(),
                lineColor,
                kpiPage.getLineChartData(),
                null);
        if (dataSet!=null){
            dataSet.setLineWidth(2.0F);
            dataSet.setDrawCircleHole(true);
            dataSet.setCircleHoleColor(BL_ColorUtil.getResColor(getBindActivity(),R.color.bl_tc_white));
            dataSet.setCircleRadius(3);
            dataSet.setCircleColor(lineColor);
            dataSet.setCircleHoleRadius(2);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }

        // Day mode uses the BL_DateUtil.getDayOfMonth value as its label count, and fitScreen
        // resets any zoom before the highlight.
        if (chartChangeGroup.getCheckedRadioButtonId()== R.id.bmp_ak_line_chart_change_day_rb){
            lineChart.getXAxis().setValueFormatter(dayAxisFormatter);
            lineChart.getXAxis().setLabelCount(BL_DateUtil.getDayOfMonth());
            lineChart.fitScreen();
            Calendar calendar=Calendar.getInstance();
            int highPosition=calendar.get(Calendar.DATE);//默认高亮今日数据
            // On the 15th this highlights x = 15 in data set 0, matching the "15日" label.
            lineChart.highlightValue(highPosition,0);
            BL_MpChartUtil.initLineMarkerView(lineChart,buttonColor,titleColor,dayMarkerFormatter,valueMarkerFormatter);
        }else if (chartChangeGroup.getCheckedRadioButtonId()== R.id.bmp_ak_line_chart_change_month_rb){
            lineChart.getXAxis().setValueFormatter(monthAxisFormatter);
            lineChart.getXAxis().setLabelCount(12);
            lineChart.fitScreen();
            Calendar calendar=Calendar.getInstance();
            // Calendar.MONTH counts from 0, so May (4) becomes x = 5, matching the "5月" label.
            int highPosition=calendar.get(Calendar.MONTH)+1;//默认高亮当月数据
            lineChart.highlightValue(highPosition,0);
            BL_MpChartUtil.initLineMarkerView(lineChart,buttonColor,titleColor,monthMarkerFormatter,valueMarkerFormatter);
        }
        // postInvalidate queues a redraw of the chart with the new data, formatter, highlight and
        // marker.
        lineChart.postInvalidate();
    }
}
