/*
 * Drives the inspection home page. initView caches every widget, and initData wires the listeners,
 * builds the legend list and both charts, collapses the lower sections and asks the presenter for
 * menu buttons and target data. The injected pojo is the state shared by this fragment, the
 * presenter and the legend adapter. refreshStatistics reads it to redraw the personal statistics,
 * the inspection block and the commission trend, and hands the chart views to the presenter to
 * draw. Each refresh icon asks for confirmation and then forces a reload. The pie chart and the
 * legend list keep one selection between them through the adapter's selected position.
 */
package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.MainHomeComponentImpl;
import com.project.bmp_business.adapter.PieLegendAdapter;
import com.project.bmp_business.contract.TodoView;
import com.project.bmp_business.mvp.presenter.MainHomePresenter;
import com.project.bmp_business.mvp.ui.activity.KpiActivity;
import com.project.bmp_business.pojo.MainHomePagePojo;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_MpChartUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbIndicatorDesPojo;
import com.project.zz_baselibrary.widget.IndicatorDesDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * 检验: 首页
 */
public class MainHomeCheckFragment extends BL_Fragment<MainHomePresenter> implements TodoView {

    /**
     * Every view update reads this object, and setupLegendList dereferences it in initData, so it
     * must be injected through setupFragmentComponent before initData runs.
     */
    @Inject
    MainHomePagePojo pojo;

    /**
     * Built lazily on the first help tap and then reused for every help popup, so only one dialog
     * instance ever exists.
     */
    private IndicatorDesDialog indicatorDialog;

    private LinearLayout statisticLayout;
    private LinearLayout statisticMoreLayout;
    private TextView statisticMore;

    private LinearLayout myStatisticLayout;
    private ImageView myStatisticHelp;
    private TextView myStatisticUpdateTime;
    private ImageView myStatisticRefresh;
    private LinearLayout statisticRankLayout;
    private ImageView statisticRank;
    private LinearLayout royaltyAmountLayout;
    private TextView royaltyAmount;

    private LinearLayout checkInfoLayout;
    private ImageView checkHelp;
    private TextView checkUpdateTime;
    private ImageView checkRefresh;
    private LinearLayout checkTargetLayout;
    private LinearLayout inspectNumLayout;
    private TextView inspectNum;
    private LinearLayout defectNumLayout;
    private TextView defectNum;
    private LinearLayout intimeRateLayout;
    private TextView intimeRate;
    private PieChart checkPieChart;
    private PieLegendAdapter adapter;
    private RecyclerView checkRecyclerView;

    private LinearLayout royaltyTrendLayout;
    private ImageView royaltyTrendHelp;
    private TextView royaltyTrendUpdateTime;
    private ImageView royaltyTrendRefresh;
    private LineChart lineChart;

    private LinearLayout foldOpenLayout;
    private LinearLayout foldStuffLayout;

    /**
     * Controls whether the inspection info and commission trend sections are shown; initData
     * resets it to false and only the two fold controls in onClick change it.
     */
    private boolean expanded = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_main_home_check;
    }

    /**
     * Only caches view references; initData and the update methods use these fields without null
     * checks, so this has to run before them.
     */
    @Override
    protected void initView(View view) {
        statisticLayout = view.findViewById(R.id.bmp_fmhc_statistic_layout);
        statisticMoreLayout = view.findViewById(R.id.bmp_fmhc_statistic_more_layout);
        statisticMore = view.findViewById(R.id.bmp_fmhc_statistic_more);

        myStatisticLayout = view.findViewById(R.id.bmp_fmhc_my_statistic_layout);
        myStatisticHelp = view.findViewById(R.id.bmp_fmhc_my_statistic_help);
        myStatisticUpdateTime = view.findViewById(R.id.bmp_fmhc_my_statistic_update_time);
        myStatisticRefresh = view.findViewById(R.id.bmp_fmhc_my_statistic_refresh);
        statisticRankLayout = view.findViewById(R.id.bmp_fmhc_statistic_rank_layout);
        statisticRank = view.findViewById(R.id.bmp_fmhc_statistic_rank);
        royaltyAmountLayout = view.findViewById(R.id.bmp_fmhc_statistic_royalty_amount_layout);
        royaltyAmount = view.findViewById(R.id.bmp_fmhc_statistic_royalty_amount);

        checkInfoLayout = view.findViewById(R.id.bmp_fmhc_check_info_layout);
        checkHelp = view.findViewById(R.id.bmp_fmhc_check_help);
        checkUpdateTime = view.findViewById(R.id.bmp_fmhc_check_update_time);
        checkRefresh = view.findViewById(R.id.bmp_fmhc_check_refresh);
        checkTargetLayout = view.findViewById(R.id.bmp_fmhc_check_target_layout);
        inspectNumLayout = view.findViewById(R.id.bmp_fmhc_inspect_num_layout);
        inspectNum = view.findViewById(R.id.bmp_fmhc_inspect_num);
        defectNumLayout = view.findViewById(R.id.bmp_fmhc_defect_num_layout);
        defectNum = view.findViewById(R.id.bmp_fmhc_defect_num);
        intimeRateLayout = view.findViewById(R.id.bmp_fmhc_intime_rate_layout);
        intimeRate = view.findViewById(R.id.bmp_fmhc_intime_rate);
        checkPieChart = view.findViewById(R.id.bmp_fmhc_check_pie_chart);
        checkRecyclerView = view.findViewById(R.id.bmp_fmhc_check_recyclerview);

        royaltyTrendLayout = view.findViewById(R.id.bmp_fmhc_royalty_trend_layout);
        royaltyTrendHelp = view.findViewById(R.id.bmp_fmhc_royalty_trend_help);
        royaltyTrendUpdateTime = view.findViewById(R.id.bmp_fmhc_royalty_trend_update_time);
        royaltyTrendRefresh = view.findViewById(R.id.bmp_fmhc_royalty_trend_refresh);
        lineChart = view.findViewById(R.id.bmp_fmhc_royalty_trend_line_chart);

        foldOpenLayout = view.findViewById(R.id.bmp_fmhc_fold_open_layout);
        foldStuffLayout = view.findViewById(R.id.bmp_fmhc_fold_stuff_layout);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs the views found in initView; it also attaches the pie listener, which touches the
        // adapter only once a value is selected.
        bindClickListeners();

        // The adapter has to exist before any refresh or chart selection calls
        // notifyDataSetChanged on it.
        setupLegendList();

        BL_MpChartUtil.initPieChart(checkPieChart);

        BL_MpChartUtil.initLineChart(lineChart);

        expanded = false;

        // With expanded false, only the fold-open control is visible and both lower sections are
        // gone.
        updateFoldState();

        if (mPresenter != null) {
            mPresenter.requestMenuButtons("menu_index");
        }

        // The first load passes false, so the presenter may serve cached data; only the confirmed
        // refresh buttons pass true.
        requestData(false);
    }

    private void setupLegendList() {
        // Both lists are emptied before the adapter is built, so a reused pojo does not show stale
        // legend rows from an earlier load.
        pojo.getCheckLegendPojoList().clear();
        pojo.getCheckLegendColorList().clear();
        adapter = new PieLegendAdapter(getBindActivity(), pojo.getCheckLegendPojoList(), pojo.getCheckLegendColorList());
        adapter.setClickListener(this::onLegendItemClick);
        checkRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Turned off so the legend list does not run its own nested scrolling and moves with the
        // surrounding page instead.
        checkRecyclerView.setNestedScrollingEnabled(false);
        checkRecyclerView.setAdapter(adapter);
    }

    /**
     * Tapping the row that is already selected takes the first branch. Any other row reaches the
     * chart only when it holds data whose getDataSetCount() value is positive.
     */
    private void onLegendItemClick(View view, int position) {
        if (adapter.getSelectedPosition() == position) {
            // Clearing with callListener true makes the chart call onNothingSelected, which sets
            // the adapter back to -1, so a second tap deselects the row.
            checkPieChart.highlightValue(null, true);
        } else {
            if (checkPieChart != null && checkPieChart.getData() != null && checkPieChart.getData().getDataSetCount() > 0) {
                // The adapter is not updated here; with callListener true the chart reports the
                // pick to onValueSelected, which sets the selected row.
                checkPieChart.highlightValue(position, 0, true);
            }
        }
    }

    /**
     * The dialog's argument is ignored; all three refresh handlers trigger the same full forced
     * reload.
     */
    private void onMyStatisticRefreshConfirmed(Object obj) {
        requestData(true);
    }

    private void updateMyStatisticView() {
        //更新时间
        myStatisticUpdateTime.setVisibility(pojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);
        myStatisticUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(pojo.getCacheCreateTime())));
        myStatisticRefresh.setVisibility(pojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);

        //设置提成金额
        DecimalFormat format = new DecimalFormat("#,###");
        // Zero or negative amounts fall through to "0元". For example, 12345.6 formats with "#,###"
        // to "12,346元", with grouping added and the fraction rounded off.
        String commission = "0元";
        if (pojo != null && pojo.getCommissionAmount() > 0) {
            commission = format.format(pojo.getCommissionAmount()) + "元";
        }
        //设置非同字号字体大小
        setSpannableAmount(royaltyAmount, commission);

        //设置排名
        if (pojo != null && pojo.getCommissionRank() >= 1 && pojo.getCommissionRank() <= 3) {
            statisticRankLayout.setVisibility(View.VISIBLE);
            if (pojo.getCommissionRank() == 1) {
                statisticRank.setImageResource(R.mipmap.al_rank_one);
            } else if (pojo.getCommissionRank() == 2) {
                statisticRank.setImageResource(R.mipmap.al_rank_two);
            } else if (pojo.getCommissionRank() == 3) {
                statisticRank.setImageResource(R.mipmap.al_rank_three);
            }
        } else {
            // INVISIBLE rather than GONE keeps the slot's space, so the amount beside it does not
            // shift.
            statisticRankLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void onCheckRefreshConfirmed(Object obj) {
        requestData(true);
    }

    private void updateCheckView() {
        //更新时间
        checkUpdateTime.setVisibility(pojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);
        checkUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(pojo.getCacheCreateTime())));
        checkRefresh.setVisibility(pojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);

        DecimalFormat format = new DecimalFormat("#,###");
        // The percent pattern multiplies by 100 and keeps at most one decimal. For example, 0.856
        // shows "85.6%" and 0.5 shows "50%".
        DecimalFormat format1 = new DecimalFormat("#.#%");

        //检验数
        if (pojo != null && pojo.getReportRepairNum() > 0) {
            inspectNum.setText(format.format(pojo.getReportRepairNum()));
        } else {
            inspectNum.setText("0");
        }

        //缺陷数
        if (pojo != null && pojo.getReportDefectNum() > 0) {
            defectNum.setText(format.format(pojo.getReportDefectNum()));
        } else {
            defectNum.setText("0");
        }

        //及时率
        if (pojo != null && pojo.getReportOnTimeRate() > 0) {
            // Any rate at or above 1.0 is capped to "100%", so 1.2 never shows as "120%".
            if (pojo.getReportOnTimeRate() >= 1.0f) {
                intimeRate.setText("100%");
            } else {
                intimeRate.setText(format1.format(pojo.getReportOnTimeRate()));
            }
        } else {
            intimeRate.setText("0%");
        }

        //饼图
        if (mPresenter != null) {
            // The presenter draws the pie from the pojo; the legend below reads the pojo's legend
            // lists.
            mPresenter.loadCheckPie(checkPieChart);
        }

        // notifyDataSetChanged runs in both branches, so an emptied list also clears the rows the
        // adapter showed before.
        if (pojo.getCheckLegendPojoList() != null && pojo.getCheckLegendPojoList().size() > 0) {
            checkRecyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            checkRecyclerView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void onRoyaltyTrendRefreshConfirmed(Object obj) {
        requestData(true);
    }

    private void updateRoyaltyTrendView() {
        // Uses the same cache check and cut-off time as the other two sections, so all three
        // timestamps always match.
        royaltyTrendUpdateTime.setVisibility(pojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);
        royaltyTrendUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(pojo.getCacheCreateTime())));
        royaltyTrendRefresh.setVisibility(pojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);

        //折线图
        if (mPresenter != null) {
            mPresenter.loadCommissionLineChart(lineChart);
        }
    }

    /**
     * The parameter map is always sent empty. The achieve type comes from shared preferences under
     * "achieve_type" and defaults to "check" when that key is absent.
     */
    private void requestData(boolean isForceRefresh) {
        HashMap<String, String> map = new HashMap<>();
        String achieveType = AL_SpUtil.getString(getBindActivity(), "achieve_type", "check");
        if (mPresenter != null) {
            mPresenter.requestAchieveTarget(achieveType, map, isForceRefresh);
        }
    }

    /**
     * Exactly one of the two fold controls is visible at a time, and it is always the one that
     * reverses the current state.
     */
    public void updateFoldState() {
        if (expanded) {
            //展开下面模块
            checkInfoLayout.setVisibility(View.VISIBLE);
            royaltyTrendLayout.setVisibility(View.VISIBLE);
            foldOpenLayout.setVisibility(View.GONE);
            foldStuffLayout.setVisibility(View.VISIBLE);
        } else {
            //隐藏下面模块
            checkInfoLayout.setVisibility(View.GONE);
            royaltyTrendLayout.setVisibility(View.GONE);
            foldOpenLayout.setVisibility(View.VISIBLE);
            foldStuffLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each of ￥, $ and 元 that occurs gets its first occurrence shrunk to 0.6 size. For example,
     * "12,346元" has 元 at index 6, giving the span 6 to 7.
     */
    private void setSpannableAmount(TextView textView, String money) {
        Spannable spannable = new SpannableString(BL_StringUtil.toValidString(money));
        if (BL_StringUtil.toValidString(money).contains("￥")) {
            int startIndex = money.indexOf("￥");
            int endIndex = money.indexOf("￥") + "￥".length();
            spannable.setSpan(new RelativeSizeSpan(0.6f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (BL_StringUtil.toValidString(money).contains("$")) {
            int startIndex = money.indexOf("$");
            int endIndex = money.indexOf("$") + "$".length();
            spannable.setSpan(new RelativeSizeSpan(0.6f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (BL_StringUtil.toValidString(money).contains("元")) {
            int startIndex = money.indexOf("元");
            int endIndex = money.indexOf("元") + "元".length();
            spannable.setSpan(new RelativeSizeSpan(0.6f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * Sized to 80% of the screen width and 50% of the screen height; it returns at once if the
     * dialog already exists.
     */
    private void initIndicatorDialog() {
        if (indicatorDialog != null) {
            return;
        }
        indicatorDialog = new IndicatorDesDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.8),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.5));
    }

    public IndicatorDesDialog getIndicatorDialog() {
        if (indicatorDialog == null) {
            initIndicatorDialog();
        }
        return indicatorDialog;
    }

    /**
     * All nine controls route to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        myStatisticHelp.setOnClickListener(this);
        myStatisticRefresh.setOnClickListener(this);
        checkHelp.setOnClickListener(this);
        checkRefresh.setOnClickListener(this);
        royaltyTrendHelp.setOnClickListener(this);
        royaltyTrendRefresh.setOnClickListener(this);
        statisticMoreLayout.setOnClickListener(this);
        foldOpenLayout.setOnClickListener(this);
        foldStuffLayout.setOnClickListener(this);

        // The pie chart drives the legend highlight, whether the selection comes from touching the
        // chart or from onLegendItemClick.
        checkPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (h != null) {
                    // The value from h.getX(), truncated to int, is used directly as the legend row
                    // index. This keeps the legend highlight in step with the chart selection.
                    int position = (int) h.getX();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected() {
                // -1 means no legend row is highlighted.
                adapter.setSelectedPosition(-1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bmp_fmhc_statistic_more_layout) {
            Intent intent = new Intent(getBindActivity(), KpiActivity.class);
            // Page tag 1 and the chosen tenant id from the pojo are passed to KpiActivity.
            intent.putExtra("bl_page_tag", 1);
            intent.putExtra("bl_page_id", pojo.getChooseTenantId());
            startActivity(intent);
        } else if (v.getId() == R.id.bmp_fmhc_fold_open_layout) {
            expanded = true;
            updateFoldState();
        } else if (v.getId() == R.id.bmp_fmhc_fold_stuff_layout) {
            expanded = false;
            updateFoldState();
        } else if (v.getId() == R.id.bmp_fmhc_my_statistic_help) {
            List<LbIndicatorDesPojo> list = new ArrayList<>();
            // Each help icon sets its own label and description pairs on the shared dialog before
            // showing it.
            list.add(new LbIndicatorDesPojo("预计提成金额:", "已检测台数*检验提成单价(后台统一维护)"));
            getIndicatorDialog().setItems(list).show();
        } else if (v.getId() == R.id.bmp_fmhc_my_statistic_refresh) {
            // Reloading happens only after the user confirms; cancelling leaves the shown data
            // untouched.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", obj -> {
                onMyStatisticRefreshConfirmed(obj);
            });
        } else if (v.getId() == R.id.bmp_fmhc_check_help) {
            List<LbIndicatorDesPojo> list = new ArrayList<>();
            list.add(new LbIndicatorDesPojo("　报检数量:", "初检执行中的所有数量"));
            list.add(new LbIndicatorDesPojo("　缺陷数量:", "只要报告有过一次审核或批准驳回,就计算一次"));
            list.add(new LbIndicatorDesPojo("　　及时率:", "报告生成时间-任务生成时间<=24小时的报告数量/已检验台数*100(保留一位小数)"));
            list.add(new LbIndicatorDesPojo("待检测数量:", "初检执行中的未开始的数量"));
            list.add(new LbIndicatorDesPojo("检测中数量:", "初检执行中的执行中(包含校核)的数量"));
            list.add(new LbIndicatorDesPojo("已检验数量:", "初检执行中的已完成的数量"));
            getIndicatorDialog().setItems(list).show();
        } else if (v.getId() == R.id.bmp_fmhc_check_refresh) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", obj -> {
                onCheckRefreshConfirmed(obj);
            });
        } else if (v.getId() == R.id.bmp_fmhc_royalty_trend_help) {
            List<LbIndicatorDesPojo> list = new ArrayList<>();
            list.add(new LbIndicatorDesPojo("提成趋势:", "近一年的提成金额的趋势(按月展示)"));
            getIndicatorDialog().setItems(list).show();
        } else if (v.getId() == R.id.bmp_fmhc_royalty_trend_refresh) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", obj -> {
                onRoyaltyTrendRefreshConfirmed(obj);
            });
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // Calls that arrive before the view exists are dropped, since a reload would update
        // widgets that are not there yet.
        if (rootView == null) {
            return;
        }
        if (data != null && (data instanceof BL_MessageEvent)) {
            // Only the refresh-all message triggers a reload, and it uses cached data rather than
            // a forced refresh.
            if (LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                requestData(false);
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The built component injects this fragment's fields, including pojo, which every later
        // step reads.
        MainHomeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void setMenuMoreVisible(boolean visible) {
        // The statistics block and its "more" link share one flag, so they are always shown or
        // hidden together.
        statisticLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        statisticMoreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshStatistics() {
        // Redraws all three sections from the current pojo; the fold state only hides the views
        // and does not skip their updates.
        updateMyStatisticView();
        updateCheckView();
        updateRoyaltyTrendView();
    }

    @Override
    public void refreshBanners() {

    }

    @Override
    public void refreshTenantList() {

    }

    @Override
    public void showTodoTarget(AL_ToDoTargetPojo pojo) {

    }
}
