/*
 * Shows one of three paged lists of pay-income records, chosen by listType, in a pull-to-refresh
 * RecyclerView and passes row actions to the presenter. A load starts from initData, from refresh
 * or load-more, or from a refresh-all message event. setLoadingState picks the page,
 * buildQueryParams adds paging and an optional likeValue filter, and the presenter method matching
 * listType is called. The presenter answers through setButtonsEnabled, which records the loaded
 * page, ends the refresh animations and redraws the adapter, and through showRecords for the
 * entry-history dialog. Row clicks open a confirm or input dialog, start the detail activity, or
 * ask for history.
 */
package com.project.bmp_a_top.applyform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.PayIncomeListAdapter;
import com.project.bmp_a_top.di.DaggerPayIncomeListComponent;
import com.project.bmp_a_top.mvp.view.PayIncomeView;
import com.project.bmp_a_top.mvp.presenter.PayIncomeListPresenter;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeDetailActivity;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.bmp_a_top.widget.RecordHistoryDialog;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PayIncomeListFragment extends BL_Fragment<PayIncomeListPresenter> implements PayIncomeView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Filled by PayIncomeListFragmentInjector during setupFragmentComponent; the adapter is built
     * on this same list object, so notifyDataSetChanged shows whatever it holds.
     */
    @Inject
    List<PayIncomeListPojo> payIncomeList;

    /**
     * Page to request. setLoadingState resets it to 1 on refresh and sets it to the page after the
     * last one loaded before the load on load-more, so buildQueryParams always sees the page about
     * to be fetched.
     */
    private int pageNo = 1;
    /** 最近一次加载成功的页码 */
    private int loadedPageNo = 1;
    /**
     * Read on every load, but read by updateAdapterMode only once, when the view is built, so
     * setListType must run before initView for the row actions to match; values outside 0–2 load
     * nothing.
     */
    private int listType = 0;// 当前列表显示的类型: 0=未领用明细;  1=待录入明细;  2=已录入明细
    private PayIncomeListAdapter adapter;
    /**
     * Created lazily by showRecords the first time a non-empty history arrives, then reused with
     * new contents.
     */
    private RecordHistoryDialog recordDialog;

    // 获取页面中的元素
    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.bmp_top_fpil_refreshlayout);
        recyclerView = view.findViewById(R.id.bmp_top_fpil_recyclerview);
    }

    @Override
    public Intent createDetailIntent(PayIncomeListPojo pojo){
        // Opens PayIncomeDetailActivity with the row under the "bl_page_pojo" extra;
        // onItemChildClick adds the page tag before starting it.
        Intent detailIntent = new Intent(getBindActivity(), PayIncomeDetailActivity.class);
        detailIntent.putExtra("bl_page_pojo", pojo);

        return detailIntent;
    }

    // 构建查询用的参数信息
    private Map<String,String> buildQueryParams()
    {
        Map<String,String> params = new HashMap<String, String>();
        // pageNo was just set by setLoadingState, so this is the page being requested; the page
        // size is fixed at 10 rows.
        params.put("current",""+pageNo);
        params.put("size","10");
        // 传入了模糊查询条件时加入该参数
        if(getArguments() != null && getArguments().containsKey("likeValue")
                && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))){
            // Missing arguments, an absent key or a blank value all leave the filter out, so the
            // same query works with or without a search term.
            params.put("likeValue", getArguments().getString("likeValue"));
        }

        return params;
    }

    private void setRefreshListener() {
        // One listener covers both gestures: load-more asks for the page after the last one
        // loaded, and refresh starts again at page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                setLoadingState(false);
            }

            // 重新加载第一页
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setLoadingState(true);
            }
        });
    }

    // 初始化录入明细弹窗
    private void initRecordDialog(){
        // The dialog is sized from the screen: 90% of the width and 80% of the height, truncated
        // to int, so a 1080×1920 screen gives 972×1536; it starts with an empty list and gets its
        // rows from changePageInfo in showRecords.
        int itemWidth = (int) (0.9d * BL_AppUtil.getScreenWidthPx(getBindActivity()));
        int itemHeight = (int) (0.8d * BL_AppUtil.getScreenHeightPx(getBindActivity()));
        ArrayList<PayIncomeRecordPojo> list = new ArrayList<>();

        recordDialog = new RecordHistoryDialog(getBindActivity(), itemWidth, itemHeight, list);
    }

    // 初始化记录列表
    private void initRecyclerView() {
        // Covers injection not having supplied a list, so the adapter always gets a non-null list.
        if(this.payIncomeList == null){
            payIncomeList = new ArrayList<PayIncomeListPojo>();
        }
        // Emptied before the adapter is attached, so nothing the list held before this view was
        // built is shown.
        payIncomeList.clear();
        adapter = new PayIncomeListAdapter(getBindActivity(), payIncomeList);
        // Must follow adapter creation; it only runs here, so a later setListType does not change
        // the adapter's mode.
        updateAdapterMode();
        // 关联条目点击事件
        adapter.setItemClickListener((v, position, item)-> onItemChildClick(v, position, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /****************************************************************************
     **************************** 重写相关父类的方法 ****************************
     ************************************* START ***********************************/

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_pay_income_list;
    }

    @Override
    protected void initView(View view) {
        // Views must be bound before the adapter and the refresh listener are attached to them.
        bindViews(view);
        initRecyclerView();
        setRefreshListener();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load is a refresh at page 1 for the current listType.
        setLoadingState(true);
    }

    @Override
    public void setData(@Nullable Object data) {
        // 注释判断:防止在Activity还没加载fragment的时候，调用Fragment的setData刷新
        if(rootView == null){
            return ;
        }

        // 收到对应的消息事件时,刷新列表
        if(data != null && data instanceof BL_MessageEvent
                && LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId())
                .equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)){

            // Only a BL_MessageEvent whose id equals the refresh-all constant reloads the list;
            // any other data or id is ignored.
            setLoadingState(true);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which fills
        // payIncomeList through the generated injector.
        DaggerPayIncomeListComponent.builder()
                .appComponent(appComponent)
                .payIncomeListView(this)
                .build()
                .injectPayIncomeListFragment(this);
    }

    /*-------------------------- 重写相关父类的方法 -------------------------*/

    /****************************************************************************
     **************************** 实现相关接口的方法 ****************************
     ************************************* START ***********************************/

    @Override
    public void onClick(View v) {

    }

    // 保存状态前结束刷新状态
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Called with false: ends any running refresh or load-more animation without recording a
        // loaded page or changing whether load-more is enabled.
        setButtonsEnabled(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setLoadingState(boolean isRefresh) {
        // Example: after pages 1–3 have loaded, load-more sets pageNo to 4 and refresh resets it
        // to 1; loadedPageNo is not touched here and only moves when setButtonsEnabled reports
        // success.
        if(isRefresh){
            pageNo = 1;
        }else{
            pageNo = loadedPageNo + 1;
        }

        // 初始化或刷新列表(列表类型:0=未领用明细;  1=待录入明细;  2=已录入明细)
        if(listType == 0){
            // The presenter call is chosen by listType and gets the query plus isRefresh; a
            // listType outside 0–2 sends no request.
            mPresenter.loadWaitCollect(buildQueryParams(), isRefresh);
        }else if(listType == 1){
            mPresenter.loadWaitRecord(buildQueryParams(), isRefresh);
        }else if(listType == 2){
            mPresenter.loadHasRecord(buildQueryParams(), isRefresh);
        }
    }

    @Override
    public void setCurrentTab(int position) {

    }

    @Override
    public void setButtonsEnabled(boolean isLoading, boolean isCanLoadMore) {
        // True marks the requested page as loaded, so the next load-more asks for pageNo + 1;
        // false leaves loadedPageNo alone, so a failed load-more retries the same page.
        if(isLoading) loadedPageNo = pageNo;
        if(refreshLayout != null){
            // Load-more is switched on or off only on a true result; a false result keeps the
            // previous setting.
            if(isLoading){
                refreshLayout.setEnableLoadMore(isCanLoadMore);
            }
            // Both finish calls run whichever gesture started the load, with isLoading passed as
            // the success flag.
            refreshLayout.finishRefresh(isLoading);
            refreshLayout.finishLoadMore(isLoading);
        }

        // Redraws from payIncomeList after every report, success or not.
        if(adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecords(ArrayList<PayIncomeRecordPojo> recordList) {
        // A null or empty history shows a message instead of an empty dialog.
        if(recordList != null && recordList.size() > 0){
            // 若对话框未初始化过
            if(recordDialog == null) initRecordDialog();

            // 显示录入明细弹窗
            recordDialog.changePageInfo(recordList).show();
        }else{
            showMessage("未获取到录入明细!");
        }
    }

    /*-------------------------- 实现相关接口的方法 -------------------------*/

    /****************************************************************************
     ****************************** 第三级必要方法 ******************************
     ************************************* START ***********************************/

    /**
     * 此方法默认更改适配器动态操作哪个状态,初始化时调用
     */
    private void updateAdapterMode(){
        // Exactly one of the three modes is switched on for types 0–2; any other type leaves the
        // modes untouched.
        if(listType == 0){
            adapter.setCollectMode(true);
            adapter.setRecordMode(false);
            adapter.setReturnMode(false);
        }else if(listType == 1){
            adapter.setCollectMode(false);
            adapter.setRecordMode(true);
            adapter.setReturnMode(false);
        }else if(listType == 2){
            adapter.setCollectMode(false);
            adapter.setRecordMode(false);
            adapter.setReturnMode(true);
        }
    }

    /**
     * 此方法用于设置列表类型，决定适配器动态操作哪个状态
     * @param type 0=未领用明细为 领用操作;  1=待录入明细为 录入操作; 2=已录入明细为 回池操作
     */
    public void setListType(int type) {
        // Only stored here; it takes effect on the next load, and for the adapter only if set
        // before initView.
        this.listType = type;
    }

    /*-------------------------- 第三级必要方法 -------------------------*/


    /****************************************************************************
     ****************************** 第四级各类方法 ******************************
     ************************************* START ***********************************/

    // 领用操作,以录入备注作为备注
    private void collectIncome(PayIncomeListPojo payIncome, Object workIdData){
        // Runs only after the user confirms in the dialog opened by onItemChildClick; the remark
        // sent is the row's own entering remark.
        mPresenter.receivePayIncome(payIncome, LbStrUtil.toValidStr(payIncome.getEnteringRemark()));
    }

    // 回池操作,以录入备注作为备注
    private void confirmReturn(PayIncomeListPojo payIncome, Object workIdData){
        // Also reached only through the confirm dialog, and it also sends the row's entering
        // remark.
        mPresenter.recallPayIncome(payIncome, LbStrUtil.toValidStr(payIncome.getEnteringRemark()));
    }

    // 撤回操作,附带撤回原因
    private void recallIncome(PayIncomeListPojo payIncome, String backReason){
        // The reason is the text typed into the input dialog opened by onItemChildClick.
        mPresenter.cancelPayIncome(payIncome, LbStrUtil.toValidStr(backReason));
    }

    /**
     * Dispatches on the clicked child view's id. History loads through the presenter and comes
     * back through showRecords, collect and return need a confirm dialog, record opens the detail
     * page in edit mode, and recall asks for a reason first; clicks on any other id do nothing.
     */
    private void onItemChildClick(View v, int position, PayIncomeListPojo payIncome){
        // 录入详情条目
        if(v.getId() == R.id.bmp_top_ipil_recorded_detail_layout){
            mPresenter.loadRecordHistory(payIncome);

        // 领用确认
        }else if(v.getId() == R.id.bmp_top_ipil_operate_collect){
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认领用?", data -> collectIncome(payIncome, data));

        // 确认回池
        }else if(v.getId() == R.id.bmp_top_ipil_operate_return){
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认回池?", data -> confirmReturn(payIncome, data));

        // 编辑录入
        }else if(v.getId() == R.id.bmp_top_ipil_operate_record){
            Intent intent = createDetailIntent(payIncome);
            // The "bl_page_edit" tag is added on top of createDetailIntent's pojo extra.
            intent.putExtra("bl_page_tag", "bl_page_edit");
            startActivity(intent);

        // 撤回操作
        }else if(v.getId() == R.id.bmp_top_ipil_operate_recall){
            AL_DialogUtil.showInputDialog(getBindActivity(), "撤回原因", pojo -> recallIncome(payIncome, pojo));
        }
    }

    /*-------------------------- 第四级各类方法 --------------------------*/

}
