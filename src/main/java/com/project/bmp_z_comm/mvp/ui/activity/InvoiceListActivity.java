/*
 * Shows a paged list of invoice records for the document id and tenant passed in the launching
 * intent. Rows can be deleted, or opened in an edit dialog where an enterprise-name search fills
 * in the form. initData relies on the views bound in initView and on the objects injected by
 * setupActivityComponent. It reads the extras, builds the list, refresh and filter parts, then
 * loads page one when a checkDocId exists. Every list request goes through mPresenter with
 * parameters built from currentPage and filterBundle. The InvoiceSearchView callbacks redraw
 * adapters and dialogs from the lists held in the injected pagePojo.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.InvoiceSearchView;
import com.project.bmp_z_comm.di.component.InvoiceListComponentImpl;
import com.project.bmp_z_comm.adapter.InvoiceListAdapter;
import com.project.bmp_z_comm.mvp.presenter.InvoiceListPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;
import com.project.bmp_z_comm.widget.InvoiceInfoDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;

public class InvoiceListActivity extends BL_Activity<InvoiceListPresenter> implements InvoiceSearchView {

    //  权限 [inicio]
    private boolean canEdit = false;
    //  权限 [fin]

    //  标题部分控件 [inicio]
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    //  标题部分控件 [fin]

    //  筛选部分 控件 [inicio]
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterButton;
    private RecyclerView filterRecyclerView;
    private TextView resetButton;
    private TextView sureButton;
    //  筛选部分 控件 [fin]

    private DrawerLayout drawerLayout;
    //  内容列表 [inicio]
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Shared page state: tenant, checkDocId, invoice rows, default invoice and enterprise-search
     * paging and results. The adapters are built over its lists, so changes to those lists show
     * after a notify call.
     */
    @Inject InvoiceInfoPagePojo pagePojo;
    private InvoiceListAdapter invoiceAdapter;
    //  内容列表 [fin]

    private int currentPage = 1;
    /**
     * Holds the current filter values; buildRequestParams sends only the "likeValue" entry from
     * it.
     */
    private Bundle filterBundle = new Bundle();
    /**
     * Injected, but setupFilterDrawer clears it before the drawer adapter is built over it.
     */
    @Inject List<BL_FilterBasePojo> filterPojos;
    private FilterAdapter filterAdapter;

    //  对话框 [inicio]
    private InvoiceInfoDialog invoiceInfoDialog;
    /**
     * Built lazily by finishRefresh and rebuilt whenever it is null or not showing.
     */
    private FullScreenDialog searchResultDialog;
    private AL_ChooseListAdapter searchResultAdapter;
    //  对话框 [fin]

    /**
     * 解析外部传递过来的字段值
     */
    private void readIntentExtras() {
        // With no intent, tenant and checkDocId stay at their injected defaults and canEdit stays
        // false.
        if (getIntent() == null){
            return;
        }
        if (getIntent().hasExtra("checkDocId")){
            pagePojo.setCheckDocId(getIntent().getStringExtra("checkDocId"));
        }
        // An explicit tenant extra wins; otherwise the logged-in user's tenant id is used.
        if (getIntent().hasExtra("bl_tenant_id")){
            pagePojo.setTenantId(getIntent().getStringExtra("bl_tenant_id"));
        }else {
            pagePojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
        }
        // canEdit must be set here, before setupInvoiceList, because the list adapter takes its
        // delete and add flags once, at creation.
        if (getIntent().hasExtra("bl_page_can_edit")) {
            this.canEdit = getIntent().getBooleanExtra("bl_page_can_edit", false);
        }
    }

    /**
     * 组装请求参数
     */
    private Map<String, String> buildRequestParams() {
        // Example: page 3 with search text "abc" gives current=3, size=10, likeValue=abc. Page
        // size is fixed at 10 here, while the enterprise search uses 20.
        Map<String, String> params = new HashMap<>();
        params.put("current", "" + currentPage);
        params.put("size", "10");
        //  筛选条件
        if (filterBundle != null) {
            // A blank likeValue is left out entirely rather than sent as an empty value.
            if (filterBundle.containsKey("likeValue")) {
                if (LbStrUtil.isNotBlank(filterBundle.getString("likeValue"))) {
                    params.put("likeValue", filterBundle.getString("likeValue"));
                }
            }
        }
        return params;
    }

    /**
     * 初始化筛选字段
     */
    private void initFilterState() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        //  每次进来都重置一遍filterBundle
        filterBundle.clear();
        //  重新给filterBundle赋值
        if (getIntent() != null) {
            if (getIntent().hasExtra("bl_page_filter")){
                Bundle intentFilterBundle = getIntent().getBundleExtra("bl_page_filter");
                if (intentFilterBundle != null){
                    filterBundle.putAll(intentFilterBundle);
                }
            }
        }
        //  绑定查询控件
        bindSearchViews();
        //  绑定抽屉
        setupFilterDrawer();
        clearFilterData();
    }


    /**
     * 绑定查询控件
     */
    private void bindSearchViews() {
        //  给搜索框初始化默认值
        filterBundle.putString("likeValue", searchInput.getText().toString());
        //  根据内容显示清除图标
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue",""), searchInput, searchClear);
        //  监听事件
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, editable -> onSearchTextChanged(editable));
        // By this point likeValue holds the input's current text, so a likeValue copied from the
        // intent filter is replaced. Search runs only from the keyboard action, not while typing.
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchClear.setOnClickListener(v -> onClearSearchClick(v));
        //  筛选
        filterButton.setOnClickListener(v -> onFilterClick(v));
        // The whole search bar, including the filter button, starts hidden.
        searchLayout.setVisibility(View.GONE);
        //  默认提示文本
        searchInput.setHint(R.string.bl_input_hint);
    }

    /**
     * 设置表头筛选条件
     */
    private void setupFilterDrawer() {
        //  禁止滑动切换
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //  初始化筛选条件
        if (filterPojos == null){
            filterPojos = new ArrayList<>();
        }
        // Cleared before loading so repeated setup does not stack duplicate filter rows.
        filterPojos.clear();
        loadFilterPojos(filterPojos, filterBundle);
        //  创建适配器
        filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);
        filterAdapter.setValueListener((view, name, value) -> { });
        //  列表布局
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);
        //  重置
        resetButton.setOnClickListener(v -> { onResetFilterClick(v);});
        //  确定
        sureButton.setOnClickListener(v -> { onSureFilterClick(v);});
    }

    /**
     * 设置刷新Layout
     */
    private void setupRefresh(){
        // Load-more stays off until setLoadingState turns it on after a finished request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //上拉加载
                // The page is advanced before building parameters, so the request asks for the
                // next page (1 becomes 2). It passes false, while refresh resets to page 1 and
                // passes true.
                currentPage++;
                mPresenter.loadInvoiceList(buildRequestParams(), false);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                mPresenter.loadInvoiceList(buildRequestParams(), true);
            }
        });

    }

    /**
     * 设置发票Layout
     */
    private void setupInvoiceList(){
        // Emptied before the adapter is bound to the same list, so the screen starts blank until a
        // load fills it.
        pagePojo.getInvoiceInfoData().clear();
        invoiceAdapter = new InvoiceListAdapter(getBindActivity(), pagePojo.getInvoiceInfoData());
        // Delete and add buttons follow canEdit as read from the intent; clicks on rows and the
        // delete button both arrive in onInvoiceItemClick.
        invoiceAdapter.setShowDelete(canEdit).setShowAdd(canEdit)
                .setOnItemViewClickListener((view, position, pojo) -> {onInvoiceItemClick(view, position, pojo);});
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(invoiceAdapter);
    }

    //  查询内容发生变化
    private void onSearchTextChanged(Editable s){
        // The Editable argument is ignored; the text is read straight from searchInput.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // Passing null for the input only toggles the clear icon and leaves the text untouched.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue",""), null, searchClear);
    }

    //  键盘回车搜索
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is consumed; returning false for other actions lets the system
        // handle them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //  隐藏键盘
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            //  开始搜索
            this.currentPage = 1;
            mPresenter.loadInvoiceList(buildRequestParams(), true);
            return true;
        }
        return false;
    }

    //  清除输入框内容
    private void onClearSearchClick(View view){
        //  清空输入框
        filterBundle.putString("likeValue", "");
        //  刷新界面组件
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue",""), searchInput, searchClear);
    }

    //  打开抽屉
    private void onFilterClick(View view){
        // The drawer is locked closed against swipes, so this button is the only way it opens.
        if (drawerLayout.isDrawerOpen(Gravity.END) == false){
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void loadFilterPojos(List<BL_FilterBasePojo> filterPojos, Bundle filterBundle){
    }

    private void clearFilterData(){
    }

    //  重置
    private void onResetFilterClick(View view){
        //  重置选项
        if (filterPojos != null){
            // Each filter row restores its own value through resetWithBundle. The list is not
            // reloaded until the user confirms.
            for (int i = 0; i < filterPojos.size(); i++) {
                filterPojos.get(i).resetWithBundle();
            }
        }
        //  刷新
        filterAdapter.notifyDataSetChanged();
    }

    //  确定
    private void onSureFilterClick(View view){
        //  收起抽屉
        drawerLayout.closeDrawers();

        //  刷新列表 --> 请求后台数据
        currentPage = 1;
        // Confirming reloads from page 1 with the current filterBundle, as pull-to-refresh does.
        mPresenter.loadInvoiceList(buildRequestParams(), true);
    }

    //  绑定查询对话框
    private void bindSearchResultView(FullScreenDialog dialog, View view){
        // These views live in the dialog's custom layout, so they are looked up in the view it
        // passes in, not in the activity.
        SmartRefreshLayout bmp_comm_dsrl_refreshlayout = (SmartRefreshLayout) view.findViewById(R.id.bmp_comm_dsrl_refreshlayout);
        RecyclerView bmp_comm_dsrl_recyclerView = (RecyclerView) view.findViewById(R.id.bmp_comm_dsrl_recyclerView);
        //  绑定列表
        bmp_comm_dsrl_recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // searchResultAdapter is created in createSearchResultDialog before the dialog is built,
        // so it exists here.
        bmp_comm_dsrl_recyclerView.setAdapter(searchResultAdapter);
        //  不开启刷新功能
        bmp_comm_dsrl_refreshlayout.setEnableRefresh(false);
        //  上拉加载 数据
        bmp_comm_dsrl_refreshlayout.setOnLoadMoreListener(refreshLayout -> loadMoreSearchResult(refreshLayout));
    }

    //  查询结果：对话框 -- 确定
    private boolean onSearchResultSure(BaseDialog dialog, View view){
        // Joins the codes of chosen results with commas. Example: A1 and B2 chosen gives "A1,B2,",
        // trimmed to "A1,B2" for loadInvoiceDetail. With nothing chosen, no detail is requested
        // but the dialog still closes.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pagePojo.getNameSearchResultData().size(); i++) {
            if (pagePojo.getNameSearchResultData().get(i) == null){
                continue;
            }
            if (pagePojo.getNameSearchResultData().get(i).isChoose()){
                builder.append(pagePojo.getNameSearchResultData().get(i).getCode() + ",");
            }
        }
        //  移除字符串结尾的','
        if (LbStrUtil.isNotBlank(builder.toString()) && builder.toString().endsWith(",")){
            String codeStr = builder.substring(0, builder.toString().length()-1);
            mPresenter.loadInvoiceDetail(codeStr);
        }
        //  关闭对话框
        dialog.doDismiss();
        return false;
    }

    //  对话框 -- 列表点击事件
    private void onSearchResultItemClick(View view, AL_ChooseListPojo pojo){
        if (pojo == null){
            return;
        }
        // The new state is computed before the loop below clears single-choice items, including
        // the tapped one.
        boolean isChoose = !pojo.isChoose();
        // Multi-choice items toggle alone and leave every other selection as it is.
        if (pojo.isMultiple()){
            pojo.setChoose(isChoose);
        }else {
            //  遍历修改选择状态
            int itemIndex = -1;
            // Clears every single-choice item and finds the tapped item by code. If codes repeat,
            // the last match is the one set.
            for (int i = 0; i < pagePojo.getNameSearchResultData().size(); i++) {
                AL_ChooseListPojo item = pagePojo.getNameSearchResultData().get(i);
                if (item != null){
                    //  只能单选 --> 将之前的选择给去掉
                    if (item.isMultiple() == false){
                        item.setChoose(false);
                    }
                    // this position is selected item
                    if (LbStrUtil.isNotBlank(item.getCode()) && item.getCode().equals(LbStrUtil.toValidStr(pojo.getCode()))){
                        // An item with a blank code never matches, so tapping it only clears the
                        // other single-choice items.
                        itemIndex = i;
                    }
                }
            }
            // The tapped item gets the toggled state: a chosen item becomes unchosen, otherwise it
            // becomes the sole choice.
            if (itemIndex >= 0 && itemIndex <= pagePojo.getNameSearchResultData().size() - 1){
                pagePojo.getNameSearchResultData().get(itemIndex).setChoose(isChoose);
            }
        }
        //  刷新数据
        searchResultAdapter.notifyDataSetChanged();
    }

    //  查询结果：对话框 -- 上拉加载更多
    private void loadMoreSearchResult(RefreshLayout refreshLayout) {
        //  增加页码
        pagePojo.setNameSearchCurrentPage(pagePojo.getNameSearchCurrentPage() + 1);
        //  组装参数
        Map<String, String> nameSearchParams = new HashMap<>();
        // Reuses the name stored by onNameSearch, so extra pages belong to the same query; the
        // refresh layout is passed so its loading state can end.
        nameSearchParams.put("current", ""+pagePojo.getNameSearchCurrentPage());
        nameSearchParams.put("size", "20");
        nameSearchParams.put("enterpriseName", LbStrUtil.toValidStr(pagePojo.getNameSearchCurrentName()));
        //  请求数据
        mPresenter.searchEnterprises(nameSearchParams, false, refreshLayout);
    }

    /**
     * 列表项点击事件
     */
    private void onInvoiceItemClick(View view, int position, LaInvoiceInfoPojo pojo) {
        //  删除按钮
        if (view.getId() == R.id.bmp_comm_iii_delete_layout){
            // Deletion goes to the presenter; the list redraws only through later callbacks.
            mPresenter.removeInvoiceInfo(pojo);
        }else {
            //  初始化对话框
            if (invoiceInfoDialog == null){
                // One dialog is created on first use and then reused for every row.
                createInvoiceDialog();
            }
            //  初始化对象
            if (pojo == null){
                // A null row means a new record, created for the page's tenant. The third argument
                // is true when no default invoice is set.
                pojo = new LaInvoiceInfoPojo(pagePojo.getTenantId());
            }
            //  更新数据源
            invoiceInfoDialog
                    .changeEdit(canEdit)
                    .changePagePojo(position, pojo, pagePojo.getDefaultInvoicePojo() == null)
                    .show();
        }
    }

    @Override
    public void showInvoiceDetail(AL_InvoiceSearchDetailPojo pojo) {
        // Search details without an enterprise name are ignored, and no dialog opens.
        if (pojo == null){
            return;
        }
        if (LbStrUtil.isBlank(pojo.getEnterpriseName())){
            return;
        }

        //  初始化对话框
        if (invoiceInfoDialog == null){
            createInvoiceDialog();
        }
        //  更新数据源
        invoiceInfoDialog
                .changeEdit(canEdit)
                .changePageInfoBySearch(pojo, pagePojo.getTenantId())
                .show();
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent){
        if (messageEvent == null){
            return;
        }
        // Only the invoice-refresh message triggers a reload from page 1; other bus messages are
        // ignored.
        if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals(AL_Constant.AL_EB_INVOICE_REFRESH)){
            currentPage = 1;
            mPresenter.loadInvoiceList(buildRequestParams(), true);
        }
    }

    @Override
    public void showNoData() {
        //  关闭对话框
        if (invoiceInfoDialog != null){
            // Closes the edit dialog if one exists. It does nothing to the list itself.
            invoiceInfoDialog.close();
        }
    }

    /**
     * 创建对话框
     */
    public void createInvoiceDialog(){
        AppCompatActivity activity = getBindActivity();
        // Example: a 1080×1920 px screen gives a 1026×1632 px dialog (95% width, 85% height,
        // truncated).
        int dialogWidth = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95);
        int dialogHeight = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.85);
        InvoiceInfoDialog.InvoiceInfoDialogCallBack callBack = new InvoiceInfoDialog.InvoiceInfoDialogCallBack() {
            @Override
            public void onCancleButtonClick() {
                //  关闭对话框
                invoiceInfoDialog.close();
            }

            @Override
            public void onNameSearch(String enterpriseNameStr) {
                // A new name search restarts at page 1 and stores the name for later pages. It
                // passes true and no refresh layout, unlike load-more.
                pagePojo.setNameSearchCurrentPage(1);
                pagePojo.setNameSearchCurrentName(LbStrUtil.toValidStr(enterpriseNameStr));
                //  组装参数
                Map<String, String> nameSearchParams = new HashMap<>();
                nameSearchParams.put("current", ""+pagePojo.getNameSearchCurrentPage());
                nameSearchParams.put("size", "20");
                nameSearchParams.put("enterpriseName", LbStrUtil.toValidStr(pagePojo.getNameSearchCurrentName()));
                mPresenter.searchEnterprises(nameSearchParams, true, null);
            }

            @Override
            public void onSureButtonClick(int position, LaInvoiceInfoPojo pojo) {
                // Saving is refused until a payback unit is set; the dialog stays open.
                if (pojo == null || LbStrUtil.isBlank(pojo.getPaybackUnit())){
                    showMessage("请先选择回款单位");
                    return;
                }
                //  上传
                mPresenter.saveInvoiceInfo(pojo);
            }
        };
        invoiceInfoDialog = new InvoiceInfoDialog(activity, dialogWidth, dialogHeight, callBack);
    }

    public void createSearchResultDialog(){
        // A fresh adapter is made over pagePojo's result list each time the dialog is rebuilt,
        // using canEdit for its edit mode.
        searchResultAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getNameSearchResultData());
        searchResultAdapter.setEdit(canEdit);
        searchResultAdapter.setOnItemViewClickListener((view, pojo) -> onSearchResultItemClick(view, pojo));
        //  创建对话框
        searchResultDialog = FullScreenDialog
                .build(getBindActivity())
                .setCustomView(R.layout.bmp_comm_dialog_search_result_list, (dialog, view) -> bindSearchResultView(dialog, view))
                .setOkButton(R.string.bl_sure, (dialog, view) -> onSearchResultSure(dialog, view))
                .setCancelButton(R.string.bl_cancle)
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setTitle("查询结果");
    }

    @Override
    public void setLoadingState(boolean isFinishLoad, boolean enableLoadMore) {
        // Load-more is only switched when a request has finished. Both refresh and load-more
        // indicators are ended with that flag.
        if (refreshLayout != null){
            if (isFinishLoad){
                refreshLayout.setEnableLoadMore(enableLoadMore);
            }
            refreshLayout.finishRefresh(isFinishLoad);
            refreshLayout.finishLoadMore(isFinishLoad);
        }
        //  刷新数据
        invoiceAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_invoice_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered before any load so refresh events are received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Order matters: extras set canEdit and tenant before the list adapter reads them.
        // initFilterState's bindSearchViews needs views from initView.
        readIntentExtras();
        setupInvoiceList();
        setupRefresh();
        initFilterState();
        //  标题部分控件
        leftImgLayout.setVisibility(View.VISIBLE);
        // The activity is the click listener, so taps on the back area land in onClick.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("发票信息");
        //  加载数据
        if (LbStrUtil.isNotBlank(pagePojo.getCheckDocId())){
            currentPage = 1;
            // Without a checkDocId nothing is loaded, and the list stays empty until a refresh
            // event arrives.
            mPresenter.loadInvoiceList(buildRequestParams(), true);
        }
    }

    @Override
    protected void initView() {
        //  标题部分控件
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        //  抽屉布局
        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_comm_ail_drawer_layout);
        //  查询控件
        searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        //  筛选抽屉控件
        filterRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetButton = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        sureButton = (TextView) findViewById(R.id.bmp_comm_ifc_sure);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_comm_ail_refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_comm_ail_recyclerview);
    }

    //  页面图标点击事件
    @Override
    public void onClick(View v) {
        // Only the back area is handled: it closes the page and plays the return animation.
        if (v.getId() == R.id.bl_iha_left_img_layout){
            //  退出页面
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no bus event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     *  注入依赖关系
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        // Injects pagePojo and filterPojos. This has to happen before initData touches them.
        InvoiceListComponentImpl
                .builder()
                .appComponent(activityComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void finishRefresh() {
        //  对话框未显示时创建并显示
        if (searchResultDialog == null || searchResultDialog.isShow == false){
            createSearchResultDialog();
            searchResultDialog.show();
        }
        //  刷新数据
        searchResultAdapter.notifyDataSetChanged();
    }
}
