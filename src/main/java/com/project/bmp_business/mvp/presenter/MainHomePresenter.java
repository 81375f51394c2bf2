/*
 * Presenter for the home fragment: it requests achievement statistics, tenant list, menu
 * permissions and to-do targets through the model, and hands results to the view on the main
 * thread. Achievement results are copied into the shared homePage holder, and the chart loaders
 * (check pie, market pie, commission line chart) later read that same holder, so charts show
 * whatever result was handled last. The X-axis and marker formatters of the line chart also read
 * homePage.getAmountList() by index when the chart draws. Each request is bound to the view's
 * lifecycle, and every callback checks mRootView before touching the view.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.MenuTargetModel;
import com.project.bmp_business.contract.TodoView;
import com.project.bmp_business.pojo.MainHomePagePojo;
import com.project.bmp_business.pojo.PieLegendPojo;
import com.project.bmp_z_comm.util.CommMenuUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_AchieveTargetPojo;
import com.project.zz_applibrary.pojo.AL_BannerPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_MpChartUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_AmountPojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MainHomePresenter extends BasePresenter<MenuTargetModel, TodoView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    ArrayList<AL_BannerPojo> bannerList;//轮播图列表
    /**
     * Shared state: handleAchieveTargetResult and handleGroupTenantResult write into it, and the
     * chart loaders, label formatters and tenant headers read from it.
     */
    @Inject
    MainHomePagePojo homePage;

    @Inject
    public MainHomePresenter(MenuTargetModel model, TodoView rootView) {
        super(model, rootView);
    }


    /**
     * 查询菜单按钮-错误回调
     */
    private void handleMenuButtonsError(Throwable e) throws Exception {
        // On failure the "more" menu entry is hidden, matching the default of
        // handleMenuButtonsResult.
        if (null != mRootView) {
            mRootView.setMenuMoreVisible(false);
        }
    }

    /**
     * 查询待办目标-结果回调
     */
    private void handleToDoTargetResult(AL_NormalPojoResult<AL_ToDoTargetPojo> result) throws Exception {
        // The to-do target is shown only for a successful result with non-null data; every other
        // case leaves the view unchanged.
        if (null == result) return;
        if (!result.isSuccess()) return;
        if (null == result.getData()) return;
        if (null == mRootView) return;
        mRootView.showTodoTarget(result.getData());
    }

    //region 获取标记视图标签
    private String getLevelLabel(float xData) {
        // The marker passes a float x value; casting truncates it to the entry index, e.g. 2.7
        // becomes index 2, and any index outside the amount list gives an empty label.
        int index = (int) xData;
        if (null == homePage ||
                null == homePage.getAmountList() ||
                index < 0 ||
                index > homePage.getAmountList().size() - 1
        ) {
            return "";
        }
        return homePage.getAmountList().get(index).getLevelName();
    }
    //endregion

    //region X轴标签取值
    private String formatDateLabel(float value, AxisBase axis) {
        // Axis values between entries truncate to the lower index; values out of range, such as
        // the -0.5 axis minimum set in loadCommissionLineChart, give an empty label.
        int index = (int) value;
        if (null == homePage ||
                null == homePage.getAmountList() ||
                index < 0 ||
                index > homePage.getAmountList().size() - 1
        ) {
            return "";
        }
        // The label name holds the year-month string from the server; a date that cannot be parsed
        // into a positive timestamp gives no label.
        long timestamp = BL_DateUtil.dateStringToLong(LbStrUtil.toValidStr(homePage.getAmountList().get(index).getLevelName()));
        if (timestamp <= 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        //一月时带上年份
        return BL_DateUtil.longToDateString(timestamp, calendar.get(Calendar.MONTH) == 0 ? "yy/MM" : "MM");
    }
    //endregion

    //region 处理-查询佣金提成目标集合-结果回调
    private void handleAchieveTargetResult(boolean isFresh, AL_NormalPojoResult<AL_AchieveTargetPojo> result) throws Exception {
        if (null == mRootView) return;
        // A missing, failed or empty result goes to the error handler with a null throwable, so a
        // forced refresh still ends its loading state and shows the failure toast.
        if (null == result || !result.isSuccess() || null == result.getData()) {
            handleAchieveTargetError(isFresh, null);
            return;
        }

        homePage.setCacheInfo(result.getCacheInfo());

        homePage.setCommissionAmount(result.getData().getCommissionAmount());
        homePage.setReportRepairNum(result.getData().getReportRepairNum());
        homePage.setReportDefectNum(result.getData().getReportDefectNum());
        // The server sends these rates as percentages; dividing by 100 stores fractions, e.g. 95
        // becomes 0.95.
        homePage.setReportOnTimeRate(result.getData().getReportOnTimeRate() / 100f);
        homePage.setReportPassRate(result.getData().getReportPassRate() / 100f);


        homePage.setWaitCheck(result.getData().getWaitCheck());
        homePage.setChecking(result.getData().getChecking());
        homePage.setHasCheck(result.getData().getChecked());

        homePage.setContractAmount(result.getData().getContractAmount());
        homePage.setBillAmount(result.getData().getBillAmount());

        homePage.setNotChargeAmount(result.getData().getNotChargeAmount());
        homePage.setChargeAmount(result.getData().getChargeAmount());

        // The amount list is rebuilt on every successful result, so stale chart points never mix
        // with new ones.
        homePage.getAmountList().clear();
        if (null != result.getData().getCommissionAmountList() &&
                result.getData().getCommissionAmountList().size() > 0
        ) {
            for (int i = 0; i < result.getData().getCommissionAmountList().size(); i++) {
                AL_AchieveTargetPojo.CommissionAmountPojo amountPojo = result.getData().getCommissionAmountList().get(i);
                if (null == amountPojo) continue;
                // The year-month string is passed twice, once as the level name that getLevelLabel
                // and formatDateLabel read, together with the commission amount for that month.
                homePage.getAmountList().add(new BL_AmountPojo(
                        LbStrUtil.toValidStr(amountPojo.getYearMonth()),
                        LbStrUtil.toValidStr(amountPojo.getYearMonth()),
                        amountPojo.getCommissionAmount()
                ));
            }

        }

        // If a contract amount list is present and non-empty, it replaces the commission series
        // built above; the commission points are kept only when no contract data comes back.
        if (null != result.getData().getContractAmountList() &&
                result.getData().getContractAmountList().size() > 0
        ) {
            homePage.getAmountList().clear();
            for (int i = 0; i < result.getData().getContractAmountList().size(); i++) {
                AL_AchieveTargetPojo.CommissionAmountPojo amountPojo = result.getData().getContractAmountList().get(i);
                if (null == amountPojo) continue;
                homePage.getAmountList().add(new BL_AmountPojo(
                        LbStrUtil.toValidStr(amountPojo.getYearMonth()),
                        LbStrUtil.toValidStr(amountPojo.getYearMonth()),
                        amountPojo.getContractAmount()
                ));
            }

        }

        // The view redraws its figures from homePage only after every field and the amount list
        // are updated.
        mRootView.refreshStatistics();

        //强制刷新--结束加载
        if (isFresh) {
            mRootView.hideLoading();
        }
        //强制刷新--提示成功
        if (isFresh) {
            mRootView.showToast("刷新成功");
        }
    }
    //endregion

    //region 处理-查询佣金提成目标集合-错误回调
    private void handleAchieveTargetError(boolean isFresh, Throwable e) throws Exception {
        if (null == mRootView) return;

        //强制刷新--结束加载
        if (isFresh) {
            mRootView.hideLoading();
        }
        //强制刷新--提示失败
        if (isFresh) {
            mRootView.showToast("刷新失败");
        }
    }
    //endregion

    //region 处理-集团租户集合-结果集
    private void handleGroupTenantResult(AL_NormalPojoResult<List<AL_TenantPojo>> result) throws Exception {
        // On failure the previous tenant list is left as it was; on success it is rebuilt from
        // scratch.
        if (null != result && result.isSuccess()) {
            homePage.getTenantList().clear();
            if (null != result.getData()) {
                homePage.getTenantList().addAll(result.getData());
            }
            if (homePage.getTenantList().size() > 0) {
                // The current tenant from AL_TenantUtil is put first only when the server returned
                // at least one tenant, e.g. two group tenants give a list of three with the
                // current tenant at index 0.
                homePage.getTenantList().add(0, AL_TenantUtil.getInstance().getTenantPojo());
            }

            for (AL_TenantPojo tenantPojo : homePage.getTenantList()) {
                if (null == tenantPojo) continue;
                // A tenant is marked chosen only when its code is not blank and equals the chosen
                // tenant id, so at most the entries with that code are selected.
                tenantPojo.setChoose(LbStrUtil.isNotBlank(tenantPojo.getCode()) && tenantPojo.getCode().equals(homePage.getChooseTenantId()));
            }
        }

        // The tenant list is redrawn whether or not the result succeeded.
        if (null != mRootView) {
            mRootView.refreshTenantList();
        }
    }
    //endregion

    //region 处理-集团租户集合-错误回调
    private void handleGroupTenantError(Throwable e) throws Exception {
        // The tenant list is redrawn on error as well.
        if (null != mRootView) {
            mRootView.refreshTenantList();
        }
    }
    //endregion

    /*--------------------------------业务逻辑方法区------------------------------------------*/

    //region 处理查询到的菜单按钮
    private void handleMenuButtonsResult(AL_NormalPojoResult<List<AL_RoleMenuPojo>> result) throws Exception {
        //权限判断
        boolean isMenuMoreIn = false;
        if (null != result && result.isSuccess()) {
            // The "more" entry stays hidden unless the successful result's menu list contains the
            // "menuIndex_more" menu.
            isMenuMoreIn = CommMenuUtil.isMenuInMenuList(result.getData(), "menuIndex_more");
        }
        if (null != mRootView) {
            mRootView.setMenuMoreVisible(isMenuMoreIn);
        }
    }
    //endregion

    //region 初始化检测饼图
    public void loadCheckPie(PieChart pieChart) {
        // Pie entries, colors and legend rows are added in the same order, so index i in each list
        // refers to the same status.
        if (null == homePage || null == pieChart) return;

        List<PieEntry> pieEntryList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();

        homePage.getCheckLegendPojoList().clear();
        homePage.getCheckLegendColorList().clear();

        // Legend rows carry each share of the total, e.g. 2 waiting, 1 checking and 1 checked give
        // a total of 4 and shares 0.5, 0.25 and 0.25.
        float totalCheck = homePage.getWaitCheck() + homePage.getChecking() + homePage.getHasCheck();

        // With a total of zero no entries are added; the chart is still initialised with empty
        // lists, which also avoids dividing by zero in the shares.
        if (totalCheck > 0) {
            //待检测
            pieEntryList.add(new PieEntry(homePage.getWaitCheck()));
            colorList.add(BL_ColorUtil.getColorFromString("#2A3AB6"));
            homePage.getCheckLegendColorList().add(BL_ColorUtil.getColorFromString("#2A3AB6"));
            homePage.getCheckLegendPojoList().add(new PieLegendPojo(
                    "待检测",
                    homePage.getWaitCheck() + "",
                    homePage.getWaitCheck() / totalCheck
            ));
            //检测中
            pieEntryList.add(new PieEntry(homePage.getChecking()));
            colorList.add(BL_ColorUtil.getColorFromString("#4489F9"));
            homePage.getCheckLegendColorList().add(BL_ColorUtil.getColorFromString("#4489F9"));
            homePage.getCheckLegendPojoList().add(new PieLegendPojo(
                    "检测中",
                    homePage.getChecking() + "",
                    homePage.getChecking() / totalCheck
            ));
            //已检测
            pieEntryList.add(new PieEntry(homePage.getHasCheck()));
            colorList.add(BL_ColorUtil.getColorFromString("#EAA766"));
            homePage.getCheckLegendColorList().add(BL_ColorUtil.getColorFromString("#EAA766"));
            homePage.getCheckLegendPojoList().add(new PieLegendPojo(
                    "已检测",
                    homePage.getHasCheck() + "",
                    homePage.getHasCheck() / totalCheck
            ));
        }
        BL_MpChartUtil.initPieChartData(pieChart, "检测情况", pieEntryList, colorList, null);
        if (homePage.getCheckLegendPojoList().size() > 0) {
            // The first slice is highlighted only when slices exist, since highlighting index 0 on
            // an empty data set has nothing to select.
            pieChart.highlightValue(0f, 0);
        }
        // postInvalidate schedules a redraw that is safe to request from any thread.
        pieChart.postInvalidate();
    }
    //endregion

    //region 初始化-销量&回款
    public void loadMarketPie(PieChart pieChart) {
        // The pattern groups thousands and drops decimals, e.g. 12345.6 formats as "12,346".
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        if (null == homePage || null == pieChart) return;

        List<PieEntry> pieEntryList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();

        homePage.getMarketLegendPojoList().clear();
        homePage.getMarketLegendColorList().clear();

        // Despite its name, this total is collected plus uncollected amount; a zero total leaves
        // the pie empty and skips the shares.
        float totalCheck = homePage.getChargeAmount() + homePage.getNotChargeAmount();

        if (totalCheck > 0) {
            //未回款
            pieEntryList.add(new PieEntry(homePage.getNotChargeAmount()));
            colorList.add(BL_ColorUtil.getColorFromString("#2A3AB6"));
            homePage.getMarketLegendColorList().add(BL_ColorUtil.getColorFromString("#2A3AB6"));
            homePage.getMarketLegendPojoList().add(new PieLegendPojo(
                    "未回款",
                    homePage.getNotChargeAmount() <= 0 ? "0元" : decimalFormat.format(homePage.getNotChargeAmount()) + "元",
                    homePage.getNotChargeAmount() / totalCheck
            ));
            //已回款
            pieEntryList.add(new PieEntry(homePage.getChargeAmount()));
            colorList.add(BL_ColorUtil.getColorFromString("#4489F9"));
            homePage.getMarketLegendColorList().add(BL_ColorUtil.getColorFromString("#4489F9"));
            homePage.getMarketLegendPojoList().add(new PieLegendPojo(
                    "已回款",
                    homePage.getChargeAmount() <= 0 ? "0元" : decimalFormat.format(homePage.getChargeAmount()) + "元",
                    homePage.getChargeAmount() / totalCheck
            ));
        }
        BL_MpChartUtil.initPieChartData(pieChart, "销量&回款", pieEntryList, colorList, null);
        if (homePage.getMarketLegendPojoList().size() > 0) {
            pieChart.highlightValue(0f, 0);
        }
        pieChart.postInvalidate();
    }
    //endregion

    //region 初始化-提成折线图
    public void loadCommissionLineChart(LineChart chart) {
        // With no amount points the chart is left untouched, keeping whatever it drew before.
        if (null == homePage || null == homePage.getAmountList()) return;
        if (homePage.getAmountList().size() <= 0) return;

        if (null == chart) return;

        int axisColorId = BL_ColorUtil.getResColor(R.color.bl_tc_white);//纵横轴的颜色
        int markerBgColor = BL_ColorUtil.getColorFromString("#696FE4");//标记视图背景
        int lineBgColor = BL_ColorUtil.getColorFromString("#696FE4");//折线线条
        List<Entry> lineEntryList = new ArrayList<>();
        for (int i = 0; i < homePage.getAmountList().size(); i++) {
            // Each point's x value is its list index, which getLevelLabel and formatDateLabel turn
            // back into a month; a null entry is drawn as zero.
            lineEntryList.add(new Entry(i, null == homePage.getAmountList().get(i) ? 0 : homePage.getAmountList().get(i).getAmount()));
        }
        LineDataSet lineDataSet = BL_MpChartUtil.initLineChartData(chart, 0, "提成趋势", lineBgColor, lineEntryList, null);
        if (null != lineDataSet) {
            lineDataSet.setLineWidth(2.5f);//线条宽度
            lineDataSet.setDrawCircleHole(true);//原点变大
            lineDataSet.setCircleHoleColor(BL_ColorUtil.getResColor(R.color.bl_tc_white));//原点中心颜色
            lineDataSet.setCircleRadius(4.5f);//原点半径
            lineDataSet.setCircleColor(lineBgColor);//原点外侧颜色
            lineDataSet.setCircleHoleRadius(3f);//原点内侧半径
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }
        chart.getAxisLeft().setAxisLineColor(android.R.color.transparent);
        chart.getAxisLeft().setAxisLineWidth(0f);
        // Left-axis labels are abbreviated amount strings from BL_FormatUtil.
        chart.getAxisLeft().setValueFormatter((value, axis) -> BL_FormatUtil.getAmountAbString(value, ""));

        chart.getXAxis().setAxisLineColor(android.R.color.transparent);
        chart.getXAxis().setAxisLineWidth(0f);
        // Starting the axis at -0.5 leaves half a slot before the first point so it is not drawn
        // on the chart edge.
        chart.getXAxis().setAxisMinimum(-0.5f);
        chart.getXAxis().setLabelCount(homePage.getAmountList().size());
        // One label per month; passing false lets the chart place them instead of forcing exactly
        // that many evenly.
        chart.getXAxis().setLabelCount(homePage.getAmountList().size(), false);
        //底部标签显示
        chart.getXAxis().setGranularityEnabled(true);
        //x轴间隔大小
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setTextSize(9f);

        //对x轴显示做处理--将时间戳显示为字符串
        chart.fitScreen();
        // Labels are resolved when the chart draws, so they follow the current contents of the
        // amount list.
        chart.getXAxis().setValueFormatter((value, axis) -> formatDateLabel(value, axis));

        //region 选中某个点的标记
        chart.highlightValue(lineEntryList.size() - 1, 0);
        //endregion

        //region 点击线图数据时时候的标记
        BL_MpChartUtil.initLineMarkerView(chart, markerBgColor, axisColorId, //横纵轴向的颜色
                entryX -> getLevelLabel(entryX),
                entryY -> "￥" + new DecimalFormat("#,###").format(entryY));
        //endregion

        chart.postInvalidate();
    }
    //endregion

    //region 请求-查询佣金提成目标集合
    public void requestAchieveTarget(String menuIndex, Map<String, String> params, boolean isFresh) {
        if (null == params) {
            // A null map is replaced by a new one; a map passed in is modified in place when the
            // refresh flag is added.
            params = new HashMap<>();
        }
        if (isFresh) {
            // A forced refresh sends isForceRefresh=1 and shows loading; both handlers end that
            // loading state only when isFresh is true.
            params.put("isForceRefresh", "1");
        }
        if (isFresh) {
            mRootView.showLoading();
        }
        // The request carries tenant headers built from the currently chosen tenant id, so
        // changing the tenant before calling switches which data is returned.
        mModel.getAchieveTarget(menuIndex, CommTenantUtil.initTenantHeaders(homePage.getChooseTenantId()), params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleAchieveTargetResult(isFresh, result),
                        e -> handleAchieveTargetError(isFresh, e));
    }
    //endregion

    //region 清空轮播集合
    public void clearBanners() {
        // The injected banner list is emptied in place, so anything holding this same list sees it
        // empty.
        bannerList.clear();

        AL_BannerPojo bannerPojo = new AL_BannerPojo();

        if (null != mRootView) {
            // The banner area is redrawn from the emptied list.
            mRootView.refreshBanners();
        }
    }
    //endregion

    //region 请求-集团租户集合
    public void requestGroupTenants() {
        // The group tenant list is requested with no parameters; success and failure both end with
        // the view redrawing the tenant list.
        mModel.getGroupTenantList(new HashMap<>())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleGroupTenantResult(result),
                        e -> handleGroupTenantError(e)
                );

    }
    //endregion


    //region 按钮请求-获取菜单按钮
    public void requestMenuButtons(String status) {
        // The status string is passed through to the model unchanged.
        mModel.getMenuButtons(status)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> handleMenuButtonsResult(result),
                        e -> handleMenuButtonsError(e)
                );
    }
    //endregion

    //region 请求-待办目标
    public void requestToDoTarget(Map<String, String> params) {
        // Failures of the to-do request are dropped and leave the view as it was.
        mModel.getToDoTarget(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> handleToDoTargetResult(result)
                        , e -> Functions.emptyConsumer());
    }
    //endregion

    @Override
    public void onDestroy() {
        // After the base teardown the injected helpers are released so the presenter holds no
        // references to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
