/*
 * Dashboard page for market figures with three sections: personal commission statistics, market
 * information (inspection count, contract amount, pie chart with a legend list) and a commission
 * trend line chart. initView finds every view, then initData wires listeners, builds the empty
 * legend, styles both charts, collapses the market and trend sections, asks the presenter for menu
 * buttons and starts a normal load. refreshStatistics redraws all three sections from the injected
 * homePagePojo, which is the state every update method reads. Refresh icons, after a confirmation
 * dialog, and a refresh-all message both call loadData again; the icons force a refresh and the
 * message does not.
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
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.PieLegendAdapter;
import com.project.bmp_business.contract.TodoView;
import com.project.bmp_business.di.MainHomeComponentImpl;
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

import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * <pre>
 *     desc  : 首页
 * </pre>
 */
public class MarketHomeFragment extends BL_Fragment<MainHomePresenter> implements TodoView {

    /**
     * Filled by the component in setupFragmentComponent. It must be set before initData, because
     * initMarketList dereferences it without a null check.
     */
    @Inject
    MainHomePagePojo homePagePojo;

    //我的统计
    private LinearLayout statisticLayout;
    private LinearLayout statisticMoreLayout;
    private TextView statisticMore;

    private LinearLayout myStatisticLayout;
    private ImageView myStatisticHelp;
    private TextView myStatisticUpdateTime;
    private ImageView myStatisticRefresh;
    private LinearLayout rankLayout;
    private ImageView rankImage;     //排名
    private LinearLayout royaltyAmountLayout;
    private TextView royaltyAmount;  //提成金额

    //市场信息
    private LinearLayout marketInfoLayout;
    private ImageView marketHelp;
    private TextView marketUpdateTime;
    private ImageView marketRefresh;
    private LinearLayout marketTargetLayout;
    private LinearLayout inspectNumLayout;
    private TextView inspectNum;
    private LinearLayout contractAmountLayout;
    private TextView contractAmount;

    private PieChart marketPieChart;
    private RecyclerView marketRecyclerView;
    private PieLegendAdapter marketLegendAdapter;

    //提成趋势
    private LinearLayout royaltyTrendLayout;
    private ImageView royaltyTrendHelp;
    private TextView royaltyTrendUpdateTime;
    private ImageView royaltyTrendRefresh;
    private LineChart royaltyTrendChart;

    private LinearLayout foldOpenLayout;
    private LinearLayout foldStuffLayout;
    /**
     * False means the market and trend sections are hidden. Only updateFoldState turns this flag
     * into view visibility.
     */
    private boolean expanded = false;

    /**
     * Created lazily by getPopup on the first help tap and reused for every later help popup.
     */
    private IndicatorDesDialog indicatorPopup;

    /**
     * The fragment itself is the click listener for these nine views, and onClick tells them apart
     * by view id.
     */
    private void setListeners() {
        myStatisticHelp.setOnClickListener(this);
        myStatisticRefresh.setOnClickListener(this);
        marketHelp.setOnClickListener(this);
        marketRefresh.setOnClickListener(this);
        royaltyTrendHelp.setOnClickListener(this);
        royaltyTrendRefresh.setOnClickListener(this);
        statisticMoreLayout.setOnClickListener(this);
        foldOpenLayout.setOnClickListener(this);
        foldStuffLayout.setOnClickListener(this);

        // Keeps the legend list in step with the pie. A highlight selects the legend row at index
        // (int) h.getX(), and clearing it selects none (-1).
        marketPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (h != null) {
                    int position = (int) h.getX();
                    marketLegendAdapter.setSelectedPosition(position);
                    marketLegendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected() {
                marketLegendAdapter.setSelectedPosition(-1);
                marketLegendAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Empties both legend lists on the page object and builds the adapter from them, so the legend
     * starts empty until statistics arrive. Must run before any pie highlight or
     * updateMarketStats, since both use marketLegendAdapter.
     */
    private void initMarketList() {
        homePagePojo.getMarketLegendPojoList().clear();
        homePagePojo.getMarketLegendColorList().clear();
        marketLegendAdapter = new PieLegendAdapter(getBindActivity(), homePagePojo.getMarketLegendPojoList(), homePagePojo.getMarketLegendColorList());
        marketLegendAdapter.setClickListener((view, position) -> onMarketItemClick(view, position));
        marketRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Nested scrolling is off so the legend scrolls with its enclosing page instead of on its
        // own.
        marketRecyclerView.setNestedScrollingEnabled(false);
        marketRecyclerView.setAdapter(marketLegendAdapter);
    }

    /**
     * Tapping the row that is already selected clears the highlight. The true flag fires
     * onNothingSelected, which resets the legend to -1. Any other row highlights the slice at the
     * same index in data set 0, and the listener then selects that row. Example: row 1 selected,
     * tap 1 clears it; tap 3 highlights slice 3 and selects row 3.
     */
    private void onMarketItemClick(View view, int position) {
        if (marketLegendAdapter.getSelectedPosition() == position) {
            marketPieChart.highlightValue(null, true);
        } else {
            // Without pie data there is no slice to highlight at that index, so the tap is
            // ignored.
            if (marketPieChart == null || marketPieChart.getData() == null || marketPieChart.getData().getDataSetCount() <= 0) {
                return;
            }
            marketPieChart.highlightValue(position, 0, true);
        }
    }

    /**
     * The event is ignored. The forced reload refreshes every section, not only this one, and the
     * other two refresh handlers behave the same way.
     */
    private void onMyStatisticRefreshConfirmed(Object event) {
        //强制刷新
        loadData(true);
    }

    private void onMarketRefreshConfirmed(Object event) {
        //强制刷新
        loadData(true);
    }

    /**
     * 更新市场信息
     */
    private void updateMarketStats() {
        // The data-time label and refresh icon appear only when the page object carries cache
        // info. Without it both are GONE, so a forced refresh is offered only then.
        marketUpdateTime.setVisibility(homePagePojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);
        marketUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(homePagePojo.getCacheCreateTime())));
        marketRefresh.setVisibility(homePagePojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);

        // Groups thousands and drops the fraction, e.g. 12345.6 formats as "12,346".
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        //报检数量
        if (homePagePojo == null || homePagePojo.getReportRepairNum() <= 0) {
            // Zero or negative counts are shown as a plain "0".
            inspectNum.setText("0");
        } else {
            inspectNum.setText(decimalFormat.format(homePagePojo.getReportRepairNum()));
        }
        //合同金额
        String contractAmountStr = "0元";
        if (homePagePojo == null || homePagePojo.getContractAmount() <= 0.0f) {
            contractAmountStr = "0元";
        } else {
            // Example: 1234567.8 becomes "1,234,568元", and setAmountText then shrinks the 元.
            contractAmountStr = decimalFormat.format(homePagePojo.getContractAmount()) + "元";
        }
        setAmountText(contractAmount, contractAmountStr);

        if (mPresenter != null) {
            // The presenter draws the pie into the chart view. The legend visibility below is
            // decided afterwards from the list size.
            mPresenter.loadMarketPie(marketPieChart);
        }

        // Both branches notify the adapter, so an empty list also clears any rows it showed
        // before.
        if (homePagePojo.getMarketLegendPojoList() != null && homePagePojo.getMarketLegendPojoList().size() > 0) {
            marketRecyclerView.setVisibility(View.VISIBLE);
            marketLegendAdapter.notifyDataSetChanged();
        } else {
            marketRecyclerView.setVisibility(View.GONE);
            marketLegendAdapter.notifyDataSetChanged();
        }
    }

    private void onRoyaltyTrendRefreshConfirmed(Object event) {
        //强制刷新
        loadData(true);
    }

    //金额字体处理
    private void setAmountText(TextView textView, String show) {
        // Shrinks to 60% size only the first occurrence of each of ￥, $ and 元, because indexOf
        // finds the earliest match. Example: "1,234元" puts 元 at index 5, so only the span 5..6 is
        // shrunk.
        SpannableString ss = new SpannableString(BL_StringUtil.toValidString(show));
        if (BL_StringUtil.toValidString(show).contains("￥")) {
            int start = show.indexOf("￥");
            int end = show.indexOf("￥") + 1;
            ss.setSpan(new RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (BL_StringUtil.toValidString(show).contains("$")) {
            int start = show.indexOf("$");
            int end = show.indexOf("$") + 1;
            ss.setSpan(new RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (BL_StringUtil.toValidString(show).contains("元")) {
            int start = show.indexOf("元");
            int end = show.indexOf("元") + 1;
            ss.setSpan(new RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    /**
     * 更新 我的统计 指标
     */
    private void updateStatistic() {
        // Same cache-dependent label and refresh icon rule as the market section.
        myStatisticUpdateTime.setVisibility(homePagePojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);
        myStatisticUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(homePagePojo.getCacheCreateTime())));
        myStatisticRefresh.setVisibility(homePagePojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);

        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        String royaltyAmountStr = "0元";
        if (homePagePojo == null || homePagePojo.getCommissionAmount() <= 0.0f) {
            royaltyAmountStr = "0元";
        } else {
            royaltyAmountStr = decimalFormat.format(homePagePojo.getCommissionAmount()) + "元";
        }
        setAmountText(royaltyAmount, royaltyAmountStr);
        //处理 排名
        if (homePagePojo != null && homePagePojo.getCommissionRank() >= 1 && homePagePojo.getCommissionRank() <= 3) {
            rankLayout.setVisibility(View.VISIBLE);
            if (homePagePojo.getCommissionRank() == 1) {
                rankImage.setImageResource(R.mipmap.al_rank_one);
            } else if (homePagePojo.getCommissionRank() == 2) {
                rankImage.setImageResource(R.mipmap.al_rank_two);
            } else if (homePagePojo.getCommissionRank() == 3) {
                rankImage.setImageResource(R.mipmap.al_rank_three);
            }
        } else {
            //保留占位,隐藏掉
            rankLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void updateRoyaltyTrend() {
        //处理更新时间
        royaltyTrendUpdateTime.setVisibility(homePagePojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);
        royaltyTrendUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(homePagePojo.getCacheCreateTime())));
        royaltyTrendRefresh.setVisibility(homePagePojo.getCacheInfo() != null ? View.VISIBLE : View.GONE);
        // The line chart is filled by the presenter. This method only sets the labels around it.
        if (mPresenter != null) {
            mPresenter.loadCommissionLineChart(royaltyTrendChart);
        }
    }

    /**
     * A forced refresh adds "isForceRefresh"="1" to the request parameters; otherwise the map
     * stays empty. The target type comes from stored preferences under "achieve_type", defaulting
     * to "market". Both the type and the flag go to the presenter.
     */
    private void loadData(boolean isForceRefresh) {
        HashMap<String, String> params = new HashMap<>();
        if (isForceRefresh) {
            params.put("isForceRefresh", "1");
        }
        String achieveType = AL_SpUtil.getString(getBindActivity(), "achieve_type", "market");

        if (mPresenter != null) {
            mPresenter.requestAchieveTarget(achieveType, params, isForceRefresh);
        }
    }

    private void initPopup() {
        // Guards against building a second dialog when one already exists.
        if (indicatorPopup != null) {
            return;
        }
        // Sized from the screen, e.g. 1080x1920 px gives an 864x960 dialog.
        indicatorPopup = new IndicatorDesDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.8),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.5));
    }

    /**
     * The two fold bars swap places. Collapsed shows only the open bar. Expanded shows both
     * sections plus the fold-up bar.
     */
    public void updateFoldState() {
        if (expanded) {
            marketInfoLayout.setVisibility(View.VISIBLE);
            royaltyTrendLayout.setVisibility(View.VISIBLE);
            foldOpenLayout.setVisibility(View.GONE);
            foldStuffLayout.setVisibility(View.VISIBLE);
        } else {
            marketInfoLayout.setVisibility(View.GONE);
            royaltyTrendLayout.setVisibility(View.GONE);
            foldOpenLayout.setVisibility(View.VISIBLE);
            foldStuffLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_main_home_market;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: listeners and the legend adapter use views found in initView, and the
        // adapter must exist before a pie highlight or statistics update can reach it.
        setListeners();
        initMarketList();
        BL_MpChartUtil.initPieChart(marketPieChart);
        BL_MpChartUtil.initLineChart(royaltyTrendChart);
        expanded = false;
        updateFoldState();

        if (mPresenter != null) {
            mPresenter.requestMenuButtons("menu_index");
        }
        // The first load is not forced. Only the refresh icons force one.
        loadData(false);
    }


    @Override
    protected void initView(View contentView) {
        // Every view of the layout is bound here, before initData, which relies on these fields
        // being set.
        statisticLayout = contentView.findViewById(R.id.bmp_fmhm_statistic_layout);
        statisticMoreLayout = contentView.findViewById(R.id.bmp_fmhm_statistic_more_layout);
        statisticMore = contentView.findViewById(R.id.bmp_fmhm_statistic_more);
        myStatisticLayout = contentView.findViewById(R.id.bmp_fmhm_my_statistic_layout);
        myStatisticHelp = contentView.findViewById(R.id.bmp_fmhm_my_statistic_help);
        myStatisticUpdateTime = contentView.findViewById(R.id.bmp_fmhm_my_statistic_update_time);
        myStatisticRefresh = contentView.findViewById(R.id.bmp_fmhm_my_statistic_refresh);
        rankLayout = contentView.findViewById(R.id.bmp_fmhm_statistic_rank_layout);
        rankImage = contentView.findViewById(R.id.bmp_fmhm_statistic_rank);
        royaltyAmountLayout = contentView.findViewById(R.id.bmp_fmhm_statistic_royalty_amount_layout);
        royaltyAmount = contentView.findViewById(R.id.bmp_fmhm_statistic_royalty_amount);
        marketInfoLayout = contentView.findViewById(R.id.bmp_fmhm_market_info_layout);
        marketHelp = contentView.findViewById(R.id.bmp_fmhm_market_help);
        marketUpdateTime = contentView.findViewById(R.id.bmp_fmhm_market_update_time);
        marketRefresh = contentView.findViewById(R.id.bmp_fmhm_market_refresh);
        marketTargetLayout = contentView.findViewById(R.id.bmp_fmhm_market_target_layout);
        inspectNumLayout = contentView.findViewById(R.id.bmp_fmhm_inspect_num_layout);
        inspectNum = contentView.findViewById(R.id.bmp_fmhm_inspect_num);
        contractAmountLayout = contentView.findViewById(R.id.bmp_fmhm_contract_amount_layout);
        contractAmount = contentView.findViewById(R.id.bmp_fmhm_contract_amount);
        marketPieChart = contentView.findViewById(R.id.bmp_fmhm_market_pie_chart);
        marketRecyclerView = contentView.findViewById(R.id.bmp_fmhm_market_recyclerview);
        royaltyTrendLayout = contentView.findViewById(R.id.bmp_fmhm_royalty_trend_layout);
        royaltyTrendHelp = contentView.findViewById(R.id.bmp_fmhm_royalty_trend_help);
        royaltyTrendUpdateTime = contentView.findViewById(R.id.bmp_fmhm_royalty_trend_update_time);
        royaltyTrendRefresh = contentView.findViewById(R.id.bmp_fmhm_royalty_trend_refresh);
        royaltyTrendChart = contentView.findViewById(R.id.bmp_fmhm_royalty_trend_line_chart);

        foldOpenLayout = contentView.findViewById(R.id.bmp_fmhm_fold_open_layout);
        foldStuffLayout = contentView.findViewById(R.id.bmp_fmhm_fold_stuff_layout);
    }

    /**
     * This page shows no to-do target, so the callback is a no-op. refreshBanners and
     * refreshTenantList are empty likewise.
     */
    @Override
    public void showTodoTarget(AL_ToDoTargetPojo targetPojo) {

    }

    @Override
    public void refreshStatistics() {
        // Called after the statistics request succeeds. All three sections are redrawn from
        // homePagePojo.
        updateStatistic();
        updateMarketStats();
        updateRoyaltyTrend();
    }


    @Override
    public void setMenuMoreVisible(boolean isVisible) {
        // The whole statistic block and its "more" link are shown or hidden together.
        statisticLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        statisticMoreLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshBanners() {

    }

    @Override
    public void refreshTenantList() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bmp_fmhm_statistic_more_layout) {
            // Opens the KPI page with page tag 0 and the tenant id currently chosen on the page
            // object.
            Intent intent = new Intent(getBindActivity(), KpiActivity.class);
            intent.putExtra("bl_page_tag", 0);
            intent.putExtra("bl_page_id", homePagePojo.getChooseTenantId());
            startActivity(intent);
        } else if (v.getId() == R.id.bmp_fmhm_fold_open_layout) {
            expanded = true;
            updateFoldState();
        } else if (v.getId() == R.id.bmp_fmhm_fold_stuff_layout) {
            expanded = false;
            updateFoldState();
        } else if (v.getId() == R.id.bmp_fmhm_my_statistic_help) {
            //我的统计说明
            List<LbIndicatorDesPojo> senseList = new ArrayList<>();
            senseList.add(new LbIndicatorDesPojo("预计提成金额:", "已检测台数*检验提成单价(后台统一维护)"));
            getPopup().setItems(senseList).show();
        } else if (v.getId() == R.id.bmp_fmhm_my_statistic_refresh) {
            //我的统计刷新
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", event -> onMyStatisticRefreshConfirmed(event));
        } else if (v.getId() == R.id.bmp_fmhm_market_help) {
            //市场信息说明
            List<LbIndicatorDesPojo> senseList = new ArrayList<>();
            senseList.add(new LbIndicatorDesPojo("　报检数量:", "初检执行中的所有数量"));
            senseList.add(new LbIndicatorDesPojo("　合同金额:", "申请单合同金额合计"));
            senseList.add(new LbIndicatorDesPojo("未回款金额:", "合同金额合计-收费金额合计"));
            senseList.add(new LbIndicatorDesPojo("已回款金额:", "收费金额合计"));
            getPopup().setItems(senseList).show();
        } else if (v.getId() == R.id.bmp_fmhm_market_refresh) {
            //市场信息刷新
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", event -> onMarketRefreshConfirmed(event));
        } else if (v.getId() == R.id.bmp_fmhm_royalty_trend_help) {
            List<LbIndicatorDesPojo> senseList = new ArrayList<>();
            senseList.add(new LbIndicatorDesPojo("提成趋势:", "近一年的提成金额的趋势(按月展示)"));
            getPopup().setItems(senseList).show();
        } else if (v.getId() == R.id.bmp_fmhm_royalty_trend_refresh) {
            //提成趋势刷新
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", event -> onRoyaltyTrendRefreshConfirmed(event));
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // Pushed data is ignored until the view exists. Only a BL_MessageEvent whose id equals
        // BL_FRAGMENT_REFRESH_ALL triggers a reload, and that reload is not forced.
        if (rootView == null) return;
        if (data == null || !(data instanceof BL_MessageEvent)) return;
        if (LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
            loadData(false);
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this fragment as the view and injects its @Inject fields,
        // including homePagePojo.
        MainHomeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Always returns a dialog, creating it on first use.
     */
    public IndicatorDesDialog getPopup() {
        if (indicatorPopup == null) {
            initPopup();
        }
        return indicatorPopup;
    }
}
