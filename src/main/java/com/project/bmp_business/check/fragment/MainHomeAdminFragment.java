package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.ChooseAdapter;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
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

public class MainHomeAdminFragment extends BL_Fragment<MainHomePresenter> implements TodoView {

    private LinearLayout checkLayout;                  //检测信息布局
    private LinearLayout checkTargetLayout;            //检测指标布局
    private LinearLayout inspectNumLayout;             //检测指标布局-报检数量
    private LinearLayout qualifyRateLayout;            //检测指标布局-报告合格率
    private LinearLayout intimeRateLayout;             //检测指标布局-报检及时率
    private TextView checkUpdateTime;                  //检测更新时间
    private TextView inspectNumText;                   //检测指标-报检数量
    private TextView qualifyRateText;                  //检测指标-报告合格率
    private TextView intimeRateText;                   //检测指标-报检及时率
    private PieChart checkPieChart;                    //检测饼状图
    private RecyclerView checkRecycler;                //检测饼状图RecyclerView
    private ImageView checkHelp;                       //检测帮助
    private ImageView checkRefresh;                    //检测刷新

    private LinearLayout royaltyLayout;                //提成趋势布局
    private TextView royaltyUpdateTime;                //提成更新时间
    private LineChart royaltyLineChart;                //提成折线图
    private ImageView royaltyHelp;                      //提成帮助
    private ImageView royaltyRefresh;                   //提成刷新

    private LinearLayout foldOpenLayout;        //折叠展开布局
    private LinearLayout foldStuffLayout;       //折叠收缩布局

    /**
     * Holds the chosen tenant id, the figures and the tenant and legend lists that every update
     * method reads. It is assigned by the injection in setupFragmentComponent, so initData and
     * every refresh callback depend on that injection having run first.
     */
    @Inject
    MainHomePagePojo homePojo;
    /**
     * The tenant, check and market adapters are created only in setupRecyclers and are refreshed
     * only through notifyDataSetChanged, never rebuilt.
     */
    private ChooseAdapter<AL_TenantPojo> tenantAdapter;           //租户Adapter
    private PieLegendAdapter marketAdapter;                //饼状图标识Adapter
    private PieLegendAdapter checkAdapter;                 //饼状图标识Adapter

    /**
     * Created lazily by getPopup on the first help tap and reused for every later one; each help
     * tap replaces its items.
     */
    private IndicatorDesDialog popup;               //提示Popup

    private LinearLayout tenantLayout;              //集团租户布局
    private TextView tenantText;                    //集团租户
    private RecyclerView tenantRecycler;            //集团租户recycler
    //统计

    private LinearLayout statisticLayout;           //统计布局
    private LinearLayout moreLayout;                //分析布局
    private TextView moreText;                      //分析text
    private RadioGroup layerGroup;                  //分层Group
    //我的
    private LinearLayout myStatisticLayout;            //我的统计布局
    private LinearLayout rankLayout;            //排名布局
    private LinearLayout contractLayout;        //合同金额布局
    private TextView myUpdateTime;                     //我的统计更新时间
    private TextView contractText;                     //合同金额
    private ImageView myHelp;                           //我的帮助
    private ImageView myRefresh;                    //我的刷新
    private ImageView rankImage;                    //排名图片

    //营销信息
    private LinearLayout marketLayout;                 //营销信息布局
    private LinearLayout marketTargetLayout;           //营销指标布局
    private LinearLayout invoiceLayout;                //开票金额布局
    private LinearLayout chargeLayout;                 //回款金额布局
    private TextView marketUpdateTime;                 //营销更新时间
    private TextView invoiceText;                      //开票金额
    private TextView chargeText;                       //回款金额
    private PieChart marketPieChart;                //营销饼状图
    private RecyclerView marketRecycler;            //营销饼状图RecyclerView
    private ImageView marketHelp;                   //营销帮助
    private ImageView marketRefresh;                    //营销刷新

    /**
     * Decides whether the market, check and royalty sections are shown. Only initData and the fold
     * controls in onClick change it, and refreshFoldState must be called after each change for the
     * screen to follow.
     */
    private boolean expanded = false;               //是否展开

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_main_home_admin;
    }

    /**
     * Only looks up views. Adapters, listeners and charts are set up later in initData, which
     * dereferences every field found here.
     */
    @Override
    protected void initView(View rootView) {

        tenantLayout = rootView.findViewById(R.id.bmp_fmha_tenant_layout);
        tenantText = rootView.findViewById(R.id.bmp_fmha_tenant);
        tenantRecycler = rootView.findViewById(R.id.bmp_fmha_tenant_recyclerview);

        statisticLayout = rootView.findViewById(R.id.bmp_fmha_statistic_layout);
        layerGroup = rootView.findViewById(R.id.bmp_fmha_statistic_layer_rg);
        moreLayout = rootView.findViewById(R.id.bmp_fmha_statistic_more_layout);
        moreText = rootView.findViewById(R.id.bmp_fmha_statistic_more);

        myStatisticLayout = rootView.findViewById(R.id.bmp_fmha_my_statistic_layout);
        myHelp = rootView.findViewById(R.id.bmp_fmha_my_statistic_help);
        myUpdateTime = rootView.findViewById(R.id.bmp_fmha_my_statistic_update_time);
        myRefresh = rootView.findViewById(R.id.bmp_fmha_my_statistic_refresh);

        rankLayout = rootView.findViewById(R.id.bmp_fmha_statistic_rank_layout);
        rankImage = rootView.findViewById(R.id.bmp_fmha_statistic_rank);
        contractLayout = rootView.findViewById(R.id.bmp_fmha_statistic_contract_amount_layout);
        contractText = rootView.findViewById(R.id.bmp_fmha_statistic_contract_amount);

        marketLayout = rootView.findViewById(R.id.bmp_fmha_market_info_layout);
        marketHelp = rootView.findViewById(R.id.bmp_fmha_market_help);
        marketUpdateTime = rootView.findViewById(R.id.bmp_fmha_market_update_time);
        marketRefresh = rootView.findViewById(R.id.bmp_fmha_market_refresh);
        marketTargetLayout = rootView.findViewById(R.id.bmp_fmha_market_target_layout);
        invoiceLayout = rootView.findViewById(R.id.bmp_fmha_invoice_amount_layout);
        invoiceText = rootView.findViewById(R.id.bmp_fmha_invoice_amount);
        chargeLayout = rootView.findViewById(R.id.bmp_fmha_charge_amount_layout);
        chargeText = rootView.findViewById(R.id.bmp_fmha_charge_amount);
        //营销统计饼状图
        marketPieChart = rootView.findViewById(R.id.bmp_fmha_market_pie_chart);
        marketRecycler = rootView.findViewById(R.id.bmp_fmha_market_recyclerview);

        checkLayout = rootView.findViewById(R.id.bmp_fmha_check_info_layout);
        checkHelp = rootView.findViewById(R.id.bmp_fmha_check_help);
        checkUpdateTime = rootView.findViewById(R.id.bmp_fmha_check_update_time);
        checkRefresh = rootView.findViewById(R.id.bmp_fmha_check_refresh);
        checkTargetLayout = rootView.findViewById(R.id.bmp_fmha_check_target_layout);
        inspectNumLayout = rootView.findViewById(R.id.bmp_fmha_inspect_num_layout);
        inspectNumText = rootView.findViewById(R.id.bmp_fmha_inspect_num);
        qualifyRateLayout = rootView.findViewById(R.id.bmp_fmha_qualify_rate_layout);
        qualifyRateText = rootView.findViewById(R.id.bmp_fmha_qualify_rate);
        intimeRateLayout = rootView.findViewById(R.id.bmp_fmha_intime_rate_layout);
        intimeRateText = rootView.findViewById(R.id.bmp_fmha_intime_rate);
        //检测统计饼状图
        checkPieChart = rootView.findViewById(R.id.bmp_fmha_check_pie_chart);
        checkRecycler = rootView.findViewById(R.id.bmp_fmha_check_recyclerview);

        royaltyLayout = rootView.findViewById(R.id.bmp_fmha_royalty_trend_layout);
        royaltyHelp = rootView.findViewById(R.id.bmp_fmha_royalty_trend_help);
        royaltyUpdateTime = rootView.findViewById(R.id.bmp_fmha_royalty_trend_update_time);
        royaltyRefresh = rootView.findViewById(R.id.bmp_fmha_royalty_trend_refresh);
        royaltyLineChart = rootView.findViewById(R.id.bmp_fmha_royalty_trend_line_chart);

        foldOpenLayout = rootView.findViewById(R.id.bmp_fmha_fold_open_layout);
        foldStuffLayout = rootView.findViewById(R.id.bmp_fmha_fold_stuff_layout);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The chosen tenant starts as the logged-in user's tenant. onClick passes it to
        // KpiActivity until a tenant row is tapped.
        this.homePojo.setChooseTenantId(AL_UserUtil.getInstance().getTenantId());
        //默认按月查询
        layerGroup.check(R.id.bmp_fmha_statistic_layer_month);

        // The default period was checked above, before bindListeners attaches the RadioGroup
        // listener, so setting it does not fire onLayerChanged. Only the loadData call at the end
        // of this method starts a load.
        setupRecyclers();

        bindListeners();

        //初始化饼状图
        BL_MpChartUtil.initPieChart(checkPieChart);
        BL_MpChartUtil.initPieChart(marketPieChart);
        //初始化折线图
        BL_MpChartUtil.initLineChart(royaltyLineChart);

        //初始化折叠布局状态
        expanded = false;
        // Starts collapsed: the market, check and royalty sections are hidden and only the expand
        // control shows.
        refreshFoldState();

        // Without a presenter none of the requests below are made, and the view keeps the empty
        // state set up above.
        if (mPresenter == null) {
            return;
        }
        this.mPresenter.requestMenuButtons("menu_index");
        //加载租户列表数据
        if (AL_TenantUtil.getInstance().isGroupTenant()) {
            this.mPresenter.requestGroupTenants();
        }
        //加载各项业务数据
        loadData(false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects into this
        // fragment, which assigns the @Inject field homePojo.
        MainHomeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Events that arrive before the root view exists are dropped, because loadData and the
        // update methods touch views found in initView.
        if (rootView == null) {
            return;
        }

        if (data == null || !(data instanceof BL_MessageEvent)) {
            return;
        }

        // Only the refresh-all message reloads, and it reloads with forceRefresh false, unlike the
        // confirmed refresh buttons.
        if (LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
            loadData(false);
        }
    }

    @Override
    public void refreshBanners() {

    }

    @Override
    public void showTodoTarget(AL_ToDoTargetPojo pojo) {

    }

    @Override
    public void refreshTenantList() {
        // This rebuilds the tenant row. onTenantClicked calls it
        // to update the chosen-tenant label, so it depends on tenantAdapter already being set.
        if ((!AL_TenantUtil.getInstance().isGroupTenant())) {
            tenantLayout.setVisibility(View.GONE);
            return;
        }
        //显示为集团租户布局
        if (homePojo.getTenantList() != null && homePojo.getTenantList().size() > 0) {
            tenantLayout.setVisibility(View.VISIBLE);
            tenantText.setText(String.format("(%s)", BL_StringUtil.toValidString(homePojo.getChooseTenantName())));
            // Only notifies: the adapter keeps the list it got in setupRecyclers, so new tenants
            // appear only if that list was changed in place.
            tenantAdapter.notifyDataSetChanged();
        } else {
            tenantLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Repaints all four sections from homePojo, including the collapsed ones, so expanding later
     * shows current figures without another request.
     */
    @Override
    public void refreshStatistics() {
        //设置统计数据
        updateContractStats();
        //设置营销数据
        updateMarketStats();
        //设置检测数据
        updateCheckStats();
        //设置提成数据
        updateRoyaltyStats();
    }

    private void setupRecyclers() {
        //设置租户Adapter
        homePojo.getTenantList().clear();
        tenantAdapter = new ChooseAdapter<>(getBindActivity(), homePojo.getTenantList());
        tenantAdapter.setOnItemViewClickListener((view, item) -> onTenantClicked(view, item));
        // Horizontal, with nested scrolling off so the row does not compete with the page's own
        // scrolling.
        tenantRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        tenantRecycler.setNestedScrollingEnabled(false);
        tenantRecycler.setAdapter(tenantAdapter);

        //设置检测统计饼状Adapter
        homePojo.getCheckLegendPojoList().clear();
        homePojo.getCheckLegendColorList().clear();
        checkAdapter = new PieLegendAdapter(getBindActivity(), homePojo.getCheckLegendPojoList(), homePojo.getCheckLegendColorList());
        // Tapping a legend row goes to onCheckLegendClicked, which highlights the matching slice.
        // The chart listener then moves the legend selection, so taps on the chart and taps on the
        // legend share one selection path.
        checkAdapter.setClickListener((view, position) -> onCheckLegendClicked(view, position));
        checkRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        checkRecycler.setNestedScrollingEnabled(false);
        checkRecycler.setAdapter(checkAdapter);

        //设置营销统计饼状Adapter
        homePojo.getMarketLegendPojoList().clear();
        homePojo.getMarketLegendColorList().clear();
        marketAdapter = new PieLegendAdapter(getBindActivity(), homePojo.getMarketLegendPojoList(), homePojo.getMarketLegendColorList());
        marketAdapter.setClickListener((view, position) -> onMarketLegendClicked(view, position));
        marketRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        marketRecycler.setNestedScrollingEnabled(false);
        marketRecycler.setAdapter(marketAdapter);
    }

    private void bindListeners() {
        // Every one of these controls is told apart by view id in onClick.
        moreLayout.setOnClickListener(this);

        myHelp.setOnClickListener(this);
        myRefresh.setOnClickListener(this);
        marketHelp.setOnClickListener(this);
        marketRefresh.setOnClickListener(this);
        checkHelp.setOnClickListener(this);
        checkRefresh.setOnClickListener(this);
        royaltyHelp.setOnClickListener(this);
        royaltyRefresh.setOnClickListener(this);

        foldOpenLayout.setOnClickListener(this);
        foldStuffLayout.setOnClickListener(this);
        //统计标签切换
        layerGroup.setOnCheckedChangeListener((group, checkedId) -> onLayerChanged(group, checkedId));
        //检测饼状图点击
        checkPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                if (highlight != null) {
                    //选中检测饼状图
                    int index = (int) highlight.getX();
                    checkAdapter.setSelectedPosition(index);
                    checkAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected() {
                //取消选中
                checkAdapter.setSelectedPosition(-1);
                checkAdapter.notifyDataSetChanged();
            }
        });
        //营销饼状图点击
        marketPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                if (highlight != null) {
                    //选中营销饼状图
                    int index = (int) highlight.getX();
                    // Same index mapping as the check chart: slice index equals legend row.
                    marketAdapter.setSelectedPosition(index);
                    marketAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected() {
                //取消选中
                marketAdapter.setSelectedPosition(-1);
                marketAdapter.notifyDataSetChanged();
            }
        });
    }

    //初始化弹窗
    private void initPopup() {
        // Keeps one dialog for the fragment's lifetime. getPopup checks too, so either entry point
        // creates it at most once.
        if (popup != null) {
            return;
        }
        //设置弹窗实例
        popup = new IndicatorDesDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.8), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.5));
    }

    private void onLayerChanged(RadioGroup group, int checkedId) {
        // All three periods call the same reload because loadData reads the checked button itself;
        // ids outside these three are ignored.
        if (checkedId == R.id.bmp_fmha_statistic_layer_day) {
            loadData(false);
        } else if (checkedId == R.id.bmp_fmha_statistic_layer_month) {
            loadData(false);
        } else if (checkedId == R.id.bmp_fmha_statistic_layer_year) {
            loadData(false);
        }
    }

    //租户点击事件
    private void onTenantClicked(View view, AL_TenantPojo item) {
        if (item == null) {
            return;
        }

        // Every flag is cleared first so that only the tapped item ends up marked chosen; null
        // entries are skipped.
        for(AL_TenantPojo tenantPojo: homePojo.getTenantList()){
            if(tenantPojo == null){
                continue;
            }
            tenantPojo.setChoose(false);
        }
        item.setChoose(true);
        //设置当前加载租户信息
        homePojo.setChooseTenantId(item.getCode());
        //刷新租户布局
        refreshTenantList();
        //重新加载统计数据
        loadData(false);
    }

    //图例点击事件
    private void onCheckLegendClicked(View view, int position) {

        // A tap on the row that is already selected clears the highlight. With the listener flag
        // true this runs onNothingSelected, which resets the selection to -1, so legend taps
        // toggle.
        if(checkAdapter.getSelectedPosition() == position){
            checkPieChart.highlightValue(null,true);
        }else{
            // Highlight is attempted only when the chart has data and getDataSetCount() returns more than zero.
            // Data set 0 is always used, because a pie holds a single data set. The chart listener
            // then updates the legend selection.
            if(checkPieChart != null && checkPieChart.getData() != null && checkPieChart.getData().getDataSetCount() > 0){
                int dataSetIndex = 0;
                checkPieChart.highlightValue(position,dataSetIndex,true);
            }
        }
    }

    private void onMarketLegendClicked(View view, int position) {
        // Same toggle as the check legend. A repeat tap clears the selection; any other tap
        // highlights that position in data set 0, but only when the chart has data.
        if(marketAdapter.getSelectedPosition() == position){
            marketPieChart.highlightValue(null,true);
        }else{
            if(marketPieChart != null && marketPieChart.getData() != null && marketPieChart.getData().getDataSetCount() > 0){
                int dataSetIndex = 0;
                marketPieChart.highlightValue(position,dataSetIndex,true);
            }
        }
    }

    /**
     * Every confirmed refresh, whichever section's button it came from, reloads all sections with
     * forceRefresh true, because one request covers all statistics.
     */
    private void onMyRefreshConfirmed(Object o) {
        //强制刷新统计数据
        loadData(true);
    }

    private void onMarketRefreshConfirmed(Object o) {
        //强制刷新统计数据
        loadData(true);
    }

    private void onCheckRefreshConfirmed(Object o) {
        //强制刷新统计数据
        loadData(true);
    }

    private void onRoyaltyRefreshConfirmed(Object o) {
        //强制刷新统计数据
        loadData(true);
    }

    /**
     * Shrinks the first ￥, $ and 元 in the text to 60% size so the number stands out. For "12,345元"
     * the span covers index 6 to 7, just the 元. Later repeats of a symbol keep full size because
     * indexOf finds only the first.
     */
    private void setAmountText(TextView textView, String text) {
        SpannableString spannableString = new SpannableString(LbStrUtil.toValidStr(text));
        if (LbStrUtil.toValidStr(text).contains("￥")) {
            int startIndex = text.indexOf("￥");
            int endIndex = text.indexOf("￥") + 1;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its
            // edges. Here the string is fixed, so it marks exactly one character.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (LbStrUtil.toValidStr(text).contains("$")) {
            int startIndex = text.indexOf("$");
            int endIndex = text.indexOf("$") + 1;
            spannableString.setSpan(new RelativeSizeSpan(0.6f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (LbStrUtil.toValidStr(text).contains("元")) {
            int startIndex = text.indexOf("元");
            int endIndex = text.indexOf("元") + 1;
            spannableString.setSpan(new RelativeSizeSpan(0.6f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }


    /**
     * 更新检测统计信息
     */
    private void updateCheckStats() {
        //更新时间
        checkUpdateTime.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);
        // The time label and the refresh icon show only when cache info exists, so a section
        // offers a forced refresh only when cached data is present.
        checkUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(homePojo.getCacheCreateTime())));
        checkRefresh.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);
        //报检数量
        DecimalFormat df = new DecimalFormat("#,###");
        //格式化百分比
        DecimalFormat pf = new DecimalFormat("#.#%");
        // Zero or negative counts show a plain "0".
        if (homePojo == null || homePojo.getReportRepairNum() <= 0) {
            inspectNumText.setText("0");
        } else {
            inspectNumText.setText(df.format(homePojo.getReportRepairNum()));
        }

        // Rates are treated as fractions. At or below 0 they show "0%" and at or above 1 they show
        // "100%". Between those bounds pf applies, so 0.9996 also rounds up to "100%".
        if (homePojo == null || homePojo.getReportPassRate() <= 0) {
            qualifyRateText.setText("0%");
        } else {
            if (homePojo.getReportPassRate() >= 1) {
                qualifyRateText.setText("100%");
            } else {
                qualifyRateText.setText(pf.format(homePojo.getReportPassRate()));
            }
        }

        if (homePojo == null || homePojo.getReportOnTimeRate() <= 0) {
            intimeRateText.setText("0%");
        } else {
            if (homePojo.getReportOnTimeRate() >= 1) {
                intimeRateText.setText("100%");
            } else {
                intimeRateText.setText(pf.format(homePojo.getReportOnTimeRate()));
            }
        }
        //设置检测饼状数据
        if (mPresenter != null) {
            // The presenter is handed the chart to fill. The legend list is checked after this
            // call returns, so whatever that call leaves in the list decides whether the legend
            // shows.
            mPresenter.loadCheckPie(checkPieChart);
        }
        if (homePojo.getCheckLegendPojoList() != null && homePojo.getCheckLegendPojoList().size() > 0) {
            checkRecycler.setVisibility(View.VISIBLE);
            // Both branches notify the adapter, so a legend emptied since the last refresh also
            // drops its stale rows instead of only being hidden.
            checkAdapter.notifyDataSetChanged();
        } else {
            checkRecycler.setVisibility(View.GONE);
            checkAdapter.notifyDataSetChanged();
        }


    }

    /**
     * 更新营销统计信息
     */
    private void updateMarketStats() {
        //更新时间
        marketUpdateTime.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);
        marketUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(homePojo.getCacheCreateTime())));
        marketRefresh.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);
        //金额格式
        DecimalFormat df = new DecimalFormat("#,###");
        //开票金额
        String invoiceAmount;
        if (homePojo == null || homePojo.getBillAmount() <= 0) {
            invoiceAmount = "0元";
        } else {
            // For example, 1234567.8 formats as "1,234,568元", and setAmountText then shrinks the
            // 元.
            invoiceAmount = df.format(homePojo.getBillAmount()) + "元";
        }
        setAmountText(invoiceText, invoiceAmount);
        String chargeAmount;
        if (homePojo == null || homePojo.getChargeAmount() <= 0) {
            chargeAmount = "0元";
        } else {
            chargeAmount = df.format(homePojo.getChargeAmount()) + "元";
        }
        setAmountText(chargeText, chargeAmount);


        //设置营销饼状数据
        if (mPresenter != null) {
            // Same order as the check section: the legend list is read only after the presenter
            // has filled the chart.
            mPresenter.loadMarketPie(marketPieChart);
        }
        if (homePojo.getMarketLegendPojoList() != null && homePojo.getMarketLegendPojoList().size() > 0) {
            marketRecycler.setVisibility(View.VISIBLE);
            marketAdapter.notifyDataSetChanged();
        } else {
            marketRecycler.setVisibility(View.GONE);
            marketAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 更新统计信息
     */
    private void updateContractStats() {
        //更新时间
        myUpdateTime.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);
        myUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(homePojo.getCacheCreateTime())));
        myRefresh.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);
        //合同数据更新
        DecimalFormat df = new DecimalFormat("#,###");

        String contractAmount;
        if (homePojo == null || homePojo.getContractAmount() <= 0) {
            contractAmount = "0元";
        } else {
            // Same "#,###" formatting as the market amounts, so the fraction is rounded away
            // before 元 is appended.
            contractAmount = df.format(homePojo.getContractAmount()) + "元";
        }
        setAmountText(contractText, contractAmount);

        // INVISIBLE keeps the rank area's space, unlike GONE, so the contract amount keeps its
        // position.
        rankLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * 更新提成统计数据
     */
    private void updateRoyaltyStats() {
        //更新时间
        royaltyUpdateTime.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);
        royaltyUpdateTime.setText(String.format("(数据截止至：%s)", LbStrUtil.toValidStr(homePojo.getCacheCreateTime())));
        royaltyRefresh.setVisibility(homePojo.getCacheInfo() == null ? View.GONE : View.VISIBLE);

        //设置提成折线图数据
        if (mPresenter != null) {
            // The line chart is handed to the presenter to fill; this section has no legend list
            // to refresh.
            mPresenter.loadCommissionLineChart(royaltyLineChart);
        }
    }

    /**
     * Builds the statistics request from the checked period. Year sends dateType "1" with the date
     * as "yyyy", month sends "2" with "yyyy-MM", and day or no checked button sends "3" with
     * "yyyy-MM-dd".
     */
    private void loadData(boolean forceRefresh) {
        HashMap<String, String> params = new HashMap<>();
        // The target type is read from shared preferences under "achieve_type", with "admin" as
        // the default argument.
        String achieveType = AL_SpUtil.getString("achieve_type", "admin");
        String dateType;
        String dateFormat;
        if (layerGroup.getCheckedRadioButtonId() == R.id.bmp_fmha_statistic_layer_year) {
            dateType = "1";
            dateFormat = "yyyy";
        } else if (layerGroup.getCheckedRadioButtonId() == R.id.bmp_fmha_statistic_layer_month) {
            dateType = "2";
            dateFormat = "yyyy-MM";
        } else {
            dateType = "3";
            dateFormat = "yyyy-MM-dd";
        }
        // The date is always the current moment formatted to the period's precision, so the
        // request only ever asks for the current day, month or year.
        params.put("date", BL_DateUtil.formatDateTime(System.currentTimeMillis(), dateFormat));
        params.put("dateType", dateType);

        //加载统计数据
        if (mPresenter != null) {
            // forceRefresh is passed through unchanged; only the confirmed refresh buttons send
            // true.
            mPresenter.requestAchieveTarget(achieveType, params, forceRefresh);
        }
    }

    /**
     * Exactly one of the two fold controls is visible in either state. The contract section is not
     * touched, so it shows whether expanded or not.
     */
    public void refreshFoldState() {
        if (expanded) {//当前展开状态
            marketLayout.setVisibility(View.VISIBLE);
            checkLayout.setVisibility(View.VISIBLE);
            royaltyLayout.setVisibility(View.VISIBLE);

            foldOpenLayout.setVisibility(View.GONE);
            foldStuffLayout.setVisibility(View.VISIBLE);
        } else {
            marketLayout.setVisibility(View.GONE);
            checkLayout.setVisibility(View.GONE);
            royaltyLayout.setVisibility(View.GONE);

            foldOpenLayout.setVisibility(View.VISIBLE);
            foldStuffLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMenuMoreVisible(boolean visible) {
        // Hiding this also removes the analysis entry that onClick uses to open KpiActivity.
        moreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bmp_fmha_statistic_more_layout) {
            // Page tag 1 and the chosen tenant id go to KpiActivity as extras. The id is whatever
            // initData or onTenantClicked last set.
            Intent intent = new Intent(getBindActivity(), KpiActivity.class);
            intent.putExtra("bl_page_tag", 1);
            intent.putExtra("bl_page_id", homePojo.getChooseTenantId());
            startActivity(intent);
        } else if (v.getId() == R.id.bmp_fmha_fold_open_layout) {
            // The fold controls only flip the flag and repaint. No data is loaded, because
            // refreshStatistics already fills the collapsed sections too.
            expanded = true;
            refreshFoldState();
        } else if (v.getId() == R.id.bmp_fmha_fold_stuff_layout) {
            expanded = false;
            refreshFoldState();
        } else if (v.getId() == R.id.bmp_fmha_my_statistic_help) {
            // Help lists are rebuilt on every tap and replace the dialog's items, so each
            // section's help shows only its own entries.
            List<LbIndicatorDesPojo> desPojos = new ArrayList<>();
            desPojos.add(new LbIndicatorDesPojo("合同金额:", "申请单合同金额合计"));
            getPopup().setItems(desPojos).show();
        } else if (v.getId() == R.id.bmp_fmha_my_statistic_refresh) {
            // The reload runs only if the user confirms in the dialog; the callback argument is
            // ignored.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", (o) -> onMyRefreshConfirmed(o));
        } else if (v.getId() == R.id.bmp_fmha_market_help) {
            List<LbIndicatorDesPojo> desPojos = new ArrayList<>();
            desPojos.add(new LbIndicatorDesPojo("　开票金额:", "申请单开票金额合计"));
            desPojos.add(new LbIndicatorDesPojo("　回款金额:", "收费金额合计"));
            desPojos.add(new LbIndicatorDesPojo("未回款金额:", "合同金额合计-收费金额合计"));
            desPojos.add(new LbIndicatorDesPojo("已回款金额:", "收费金额合计"));
            getPopup().setItems(desPojos).show();
        } else if (v.getId() == R.id.bmp_fmha_market_refresh) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", (o) -> onMarketRefreshConfirmed(o));
        } else if (v.getId() == R.id.bmp_fmha_check_help) {
            List<LbIndicatorDesPojo> desPojos = new ArrayList<>();
            desPojos.add(new LbIndicatorDesPojo("　报检数量:", "初检执行中的所有数量"));
            desPojos.add(new LbIndicatorDesPojo("报告合格率:", "(已检验台数-报告驳回数量)/已检验台数*100(保留一位小数)"));
            desPojos.add(new LbIndicatorDesPojo("报检及时率:", "报告生成时间-任务生成时间<=24小时的报告数量/已检验台数*100(保留一位小数)"));
            desPojos.add(new LbIndicatorDesPojo("待检测数量:", "初检执行中的未开始的数量"));
            desPojos.add(new LbIndicatorDesPojo("检测中数量:", "初检执行中的执行中(包含校核)的数量"));
            desPojos.add(new LbIndicatorDesPojo("已检验数量:", "初检执行中的已完成的数量"));
            getPopup().setItems(desPojos).show();
        } else if (v.getId() == R.id.bmp_fmha_check_refresh) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", (o) -> onCheckRefreshConfirmed(o));
        } else if (v.getId() == R.id.bmp_fmha_royalty_trend_help) {
            List<LbIndicatorDesPojo> desPojos = new ArrayList<>();
            desPojos.add(new LbIndicatorDesPojo("合同金额趋势:", "近一年的合同金额的趋势(按月展示)"));
            getPopup().setItems(desPojos).show();
        } else if (v.getId() == R.id.bmp_fmha_royalty_trend_refresh) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认刷新?", (o) -> onRoyaltyRefreshConfirmed(o));
        }
    }

    /**
     * Public lazy accessor; every call after the first returns the same dialog.
     */
    public IndicatorDesDialog getPopup() {
        if (popup == null) {
            initPopup();
        }
        return popup;
    }

}
