/*
 * Shows a paged list of acceptance forms with a search box, a filter drawer on the right, and
 * pull-to-refresh with load-more. initData reads the intent extras and sets up the list and
 * refresh listeners. It then calls loadFilterArgs, which copies the intent's filter Bundle into
 * filterBundle and wires up the search view and the drawer. Finally it requests page 1.
 * filterBundle is the shared state: the search box writes likeValue into it, each filter item is
 * built against it, and buildQueryParams reads it for every request. Every full reload sets
 * pageIndex to 1 and passes true to the presenter; load-more increments pageIndex and passes
 * false. The LoadingView callback setLoadingState then ends the refresh animations and redraws the
 * list.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.di.AcceptFormListComponentImpl;
import com.project.bmp_business.adapter.AcceptFormListAdapter;
import com.project.bmp_business.contract.LoadingView;
import com.project.bmp_business.mvp.presenter.AcceptFormListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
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

/**
 * 申报受理列表页面
 */
public class AcceptFormListActivity extends BL_Activity<AcceptFormListPresenter> implements LoadingView {

    //  标题栏部分
    private LinearLayout headerLayout;                      //  标题栏背景布局

    private LinearLayout leftImgLayout;                     //  左边图片布局
    private ImageView leftImg;                              //  左边图片

    private LinearLayout centerTitleLayout;                 //  标题区域布局
    private TextView centerTitle;                           //  标题

    //  搜索部分
    private DrawerLayout drawerLayout;                      //  筛选滑动布局
    private LinearLayout searchLayout;                      //  搜索布局
    private EditText searchInput;                           //  搜索输入
    private ImageView searchIcon;                           //  搜索图标
    private ImageView searchClear;                          //  清除搜索
    private ImageView filterButton;                         //  打开筛选条件按钮

    //  筛选滑动布局部分
    private RecyclerView filterRecyclerView;                //  筛选项列表
    private TextView resetButton;                           //  重置筛选项
    private TextView sureButton;                            //  点击确定筛选项

    //  列表部分
    private SmartRefreshLayout refreshLayout;               //  可上拉刷新列表布局容器
    private RecyclerView recyclerView;                      //  主要的列表
    /**
     * The adapter is built on this same list instance, so items put into it appear once
     * setLoadingState calls notifyDataSetChanged; it is emptied, not replaced, when the list is
     * set up.
     */
    @Inject
    List<AL_AcceptFormListBean> acceptFormList;             //  申报受理列表数据
    private AcceptFormListAdapter acceptFormAdapter;        //  申报受理列表适配器
    //  列表数据加载相关参数
    private int pageIndex = 1;                              //  当前页面index，默认

    //  筛选相关参数
    @Inject
    List<BL_FilterBasePojo> filterList;                     //  筛选条件列表
    private FilterAdapter filterAdapter;                    //  筛选项适配器
    /**
     * Holds filter values by key (likeValue, useCompany, villageName, linkName, linkTel, userNo,
     * createTime0, createTime1); these keys must match the ones used in buildFilterItems and
     * buildQueryParams.
     */
    private Bundle filterBundle = new Bundle();             //  筛选条件Bundle

    //  页面相关参数
    private String pageTitle = "";                          //  页面标题，无默认
    /**
     * Stays at this default unless the intent carries a bl_page_tag extra.
     */
    private String pageTag = "bl_page_view";                //  页面标记，默认

    /**
     * 构建请求参数
     * @return
     */
    private Map<String, String> buildQueryParams() {
        //  请求参数
        Map<String, String> queryParams = new HashMap<>();

        //  页数相关
        queryParams.put("current", pageIndex + "");
        // Page size is fixed, so with pageIndex 3 the request carries current=3 and size=10, plus
        // only those filter keys whose values pass validation.
        queryParams.put("size", "10");

        //  筛选条件
        if (filterBundle != null && filterBundle.containsKey("likeValue")
                && BL_StringUtil.isValidString(filterBundle.getString("likeValue"))) {
            // Each text filter is sent only when the key is present and
            // BL_StringUtil.isValidString accepts its value, so keys that fail the check are left
            // out of the request entirely rather than sent with a blank value.
            queryParams.put("likeValue", filterBundle.getString("likeValue"));
        }
        if (filterBundle != null && filterBundle.containsKey("useCompany")
                && BL_StringUtil.isValidString(filterBundle.getString("useCompany"))) {
            queryParams.put("useCompany", filterBundle.getString("useCompany"));
        }
        if (filterBundle != null && filterBundle.containsKey("villageName")
                && BL_StringUtil.isValidString(filterBundle.getString("villageName"))) {
            queryParams.put("villageName", filterBundle.getString("villageName"));
        }
        if (filterBundle != null && filterBundle.containsKey("linkName")
                && BL_StringUtil.isValidString(filterBundle.getString("linkName"))) {
            queryParams.put("linkName", filterBundle.getString("linkName"));
        }
        if (filterBundle != null && filterBundle.containsKey("linkTel")
                && BL_StringUtil.isValidString(filterBundle.getString("linkTel"))) {
            queryParams.put("linkTel", filterBundle.getString("linkTel"));
        }
        if (filterBundle != null && filterBundle.containsKey("userNo")
                && BL_StringUtil.isValidString(filterBundle.getString("userNo"))) {
            queryParams.put("userNo", filterBundle.getString("userNo"));
        }
        // Date bounds are checked with isValidDateString and then reformatted to yyyy-MM-dd before
        // sending; createTime0 and createTime1 are handled independently, so a range may have only
        // one end.
        if (filterBundle != null && filterBundle.containsKey("createTime0")
                && BL_DateUtil.isValidDateString(filterBundle.getString("createTime0"))) {
            queryParams.put("createTime0", BL_DateUtil.formatDateTime(filterBundle.getString("createTime0"),
                    "yyyy-MM-dd"));
        }
        if (filterBundle != null && filterBundle.containsKey("createTime1")
                && BL_DateUtil.isValidDateString(filterBundle.getString("createTime1"))) {
            queryParams.put("createTime1", BL_DateUtil.formatDateTime(filterBundle.getString("createTime1"),
                    "yyyy-MM-dd"));
        }

        // Returns a fresh map on each call, so the current pageIndex and bundle contents are read
        // at the moment each request is made.
        return queryParams;
    }

    /**
     * 加载筛选参数
     */
    private void loadFilterArgs() {
        //  加载筛选项Bundle
        if (filterBundle == null) {
            // Guards against a null bundle before clear() and putAll() are called on it.
            filterBundle = new Bundle();
        }

        // Clearing first means any earlier search or filter values are dropped and only the
        // intent's bl_page_filter extras are kept.
        filterBundle.clear();
        // The Bundle extra is checked for non-null because putAll would fail on null.
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        //  初始化搜索View
        initSearchView();

        //  初始化筛选Drawer
        initFilterDrawer();
    }

    /**
     * 初始化搜索View
     */
    private void initSearchView() {
        //  初始化输入参数
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // Runs after the intent extras are copied, so any likeValue from the intent is replaced by
        // the search box's current text.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);

        //  输入框内容变化监听
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the text back into the bundle on every edit, so a later search, refresh
                // or load-more uses whatever is typed, even if search was never pressed.
                filterBundle.putString("likeValue", searchInput.getText().toString());
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
            }
        };
        // The watcher is attached only while the box has focus and removed when focus is lost, so
        // text changes made while unfocused do not update likeValue.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchInput.addTextChangedListener(textWatcher);
                } else {
                    searchInput.removeTextChangedListener(textWatcher);
                }
            }
        });

        //  输入框输入完成
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning true consumes it,
                // while any other action returns false and keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //  收回键盘
                    BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);

                    //  完成查询
                    pageIndex = 1;
                    // Starts again from page 1 with the full current filter set, not just the
                    // search text.
                    mPresenter.getAcceptFormList(buildQueryParams(), true);
                    return true;
                }
                return false;
            }
        });

        //  清除搜索
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties likeValue in the bundle; the helper receives searchInput here, unlike in
                // the watcher, and also updates the clear icon.
                filterBundle.putString("likeValue", "");
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""),
                        searchInput, searchClear);
            }
        });

        //  打开筛选Drawer
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the drawer is locked closed against swipe gestures, this button is the
                // only way shown here to open it.
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });

        //  显示View
        searchLayout.setVisibility(View.VISIBLE);
        searchInput.setHint(R.string.bmp_headsearch_hint_accept_form_list);
    }

    //  Item相关
    /**
     * 构建过滤条件列表
     * @param itemList      过滤条件Item列表
     * @param filterBundle  筛选条件Bundle
     */
    private void buildFilterItems(List<BL_FilterBasePojo> itemList, Bundle filterBundle) {
        // Both null arguments are replaced only inside this method; the caller in this file always
        // passes non-null values.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }

        //  输入项
        //  使用单位
        BL_FilterInputPojo filterInput0 = new BL_FilterInputPojo("useCompany", filterBundle);
        // Each input item is bound to filterBundle under the same key that buildQueryParams reads,
        // giving five text inputs followed by one date range, in that display order.
        filterInput0.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_use_company));
        filterInput0.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_use_company_input_hint));
        itemList.add(filterInput0);

        //  小区
        BL_FilterInputPojo filterInput1 = new BL_FilterInputPojo("villageName", filterBundle);
        filterInput1.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_village));
        filterInput1.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_village_input_hint));
        itemList.add(filterInput1);

        //  联系人
        BL_FilterInputPojo filterInput2 = new BL_FilterInputPojo("linkName", filterBundle);
        filterInput2.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_person));
        filterInput2.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_person_hint));
        itemList.add(filterInput2);

        //  联系电话
        BL_FilterInputPojo filterInput3 = new BL_FilterInputPojo("linkTel", filterBundle);
        filterInput3.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_phone));
        filterInput3.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_phone_hint));
        itemList.add(filterInput3);

        //  人员编号
        BL_FilterInputPojo filterInput4 = new BL_FilterInputPojo("userNo", filterBundle);
        filterInput4.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_person_no));
        filterInput4.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_person_no_hint));
        itemList.add(filterInput4);

        //  创建时间
        BL_FilterDateChoosePojo filterDateChoose = new BL_FilterDateChoosePojo("createTime0",
                "createTime1", filterBundle);
        // A single item covers both range ends, writing its values under createTime0 and
        // createTime1.
        filterDateChoose.setDateChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_create_time));
        itemList.add(filterDateChoose);
    }

    /**
     * 初始化筛选Drawer
     */
    private void initFilterDrawer() {
        //  锁住Drawer，禁用滑动手势
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //  构建FilterItem数据
        if (filterList == null) {
            // The list is cleared before rebuilding, so calling this method again replaces the
            // filter items instead of adding duplicates.
            filterList = new ArrayList<>();
        }
        filterList.clear();
        buildFilterItems(filterList, filterBundle);

        //  构建适配器
        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        filterAdapter.setValueListener(new TwoStringsClickListener() {
            @Override
            public void onTwoStringsClick(View view, String oldValue, String newValue) {

            }
        });

        //  配置筛选RecyclerView
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);

        //  重置筛选项
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item resets through its own resetWithBundle, and then the whole adapter is
                // redrawn; no request is made until the confirm button is pressed.
                if (AcceptFormListActivity.this.filterList != null) {
                    for (int i = 0; i < AcceptFormListActivity.this.filterList.size(); i++) {
                        BL_FilterBasePojo item = AcceptFormListActivity.this.filterList.get(i);
                        item.resetWithBundle();
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });

        //  点击完成筛选项
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer and then reloads from page 1, so buildQueryParams picks up
                // whatever the filter items have written to filterBundle.
                drawerLayout.closeDrawers();

                //  重新加载数据
                pageIndex = 1;
                mPresenter.getAcceptFormList(buildQueryParams(), true);
            }
        });
    }

    /**
     * 初始化刷新配置
     */
    private void initRefresh() {
        //  下拉刷新控件，并且设置刷新事件
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //  加载更多
                pageIndex++;
                // pageIndex is advanced before the request is built, so going from page 2 sends
                // current=3; false marks the call as a load-more.
                mPresenter.getAcceptFormList(buildQueryParams(), false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //  刷新
                pageIndex = 1;
                // A pull-down reset goes back to page 1 and passes true, the same path used by
                // search, filter confirm and the refresh event.
                mPresenter.getAcceptFormList(buildQueryParams(), true);
            }
        });
    }

    /**
     * 初始化申报验收列表
     */
    private void initAcceptFormList() {
        //  初始化列表布局管理器，默认为ListView
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getBindActivity()));

        //  列表数据
        if (acceptFormList == null) {
            // Falls back to a new list if injection left this field null, so the adapter is never
            // given null.
            acceptFormList = new ArrayList<>();
        }
        acceptFormList.clear();

        //  列表适配器
        acceptFormAdapter = new AcceptFormListAdapter(getBindActivity(), acceptFormList);
        acceptFormAdapter.setOnItemViewClickListener(new ItemClickListener<AL_AcceptFormListBean>() {
            @Override
            public void onClick(View view, AL_AcceptFormListBean item) {
                //  点击Item跳转到其详情
                if (item != null && acceptFormList != null
                        && view.getId() == R.id.bmp_iatfl_item_layout) {
                    // Opens the detail page only when the tap hits the whole-item layout, not one
                    // of its child views, and only for a non-null item.
                    Intent intent = new Intent(getBindActivity(), AcceptFormDetailActivity.class);
                    // The inspection id is passed as bl_page_id after toValidString normalises it.
                    intent.putExtra("bl_page_id", BL_StringUtil.toValidString(item.getInspectionId()));
                    AcceptFormListActivity.this.startActivity(intent);

                    //  页面跳转动画
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }
        });
        recyclerView.setAdapter(acceptFormAdapter);
    }

    //  =================================     LoadingView  ================================
    @Override
    public void setLoadingState(boolean isScrollOn, boolean hasMoreData) {
        //  刷新和加载更多
        if (refreshLayout != null) {
            // Load-more availability changes only when isScrollOn is true; a false call leaves the
            // current setting unchanged.
            if (isScrollOn) {
                refreshLayout.setEnableLoadMore(hasMoreData);
            }

            // isScrollOn is passed as the success flag to both finish calls, so either animation
            // that is running stops; for example, (true, false) ends the refresh successfully and
            // turns off load-more.
            refreshLayout.finishRefresh(isScrollOn);
            refreshLayout.finishLoadMore(isScrollOn);
        }

        //  适配器
        if (acceptFormAdapter != null) {
            acceptFormAdapter.notifyDataSetChanged();
        }
    }

    //  =================================     EventBus  ====================================
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        // A null event is ignored.
        if (messageEvent == null) {
            return;
        }

        // Only the apply-form refresh message id triggers a reload from page 1 with the current
        // filters; every other message is ignored.
        if (BL_StringUtil.isValidString(messageEvent.getMessageId())
                && messageEvent.getMessageId().equals(AL_Constant.AL_EB_APPLY_FORM_REFRESH)) {
            //  重新加载数据
            pageIndex = 1;
            mPresenter.getAcceptFormList(buildQueryParams(), true);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_accept_form_list;
    }

    @Override
    protected void initView() {
        //  ============================        标题栏部分          ========================
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);

        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        //  ============================        搜索筛选部分          ========================
        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_aatfl_drawer_layout);

        searchLayout = (LinearLayout) findViewById(R.id.bmp_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_ihs_search_input);
        searchIcon = (ImageView) findViewById(R.id.bmp_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_ihs_search_clear);
        filterButton = (ImageView) findViewById(R.id.bmp_ihs_filter);

        resetButton = (TextView) findViewById(R.id.bmp_ifc_reset);
        sureButton = (TextView) findViewById(R.id.bmp_ifc_sure);
        filterRecyclerView = (RecyclerView) findViewById(R.id.bmp_ifc_recyclerview);

        //  ============================        列表部分          ========================
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_aatfl_refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_aatfl_recyclerview);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers this activity for @Subscriber events; the matching unregister happens in
        // onDestroy.
        EventBus.getDefault().register(this);

        //  页面标题
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        //  页面标记
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }

        //  初始化列表
        initAcceptFormList();
        // The list and refresh listeners are set up before loadFilterArgs fills filterBundle; both
        // must be in place before the first request below.
        initRefresh();

        //  加载筛选条件
        loadFilterArgs();

        //  左边退出按钮
        leftImgLayout.setVisibility(View.VISIBLE);
        // Routes back-button taps to this activity's onClick.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        //  中间标题
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Uses the bl_page_title extra when it passes validation; otherwise it falls back to the
        // default title string.
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_accept_form);
        }

        //  加载列表数据
        pageIndex = 1;
        // The first load comes after loadFilterArgs, so it already carries the intent's filters
        // and the current search text.
        mPresenter.getAcceptFormList(buildQueryParams(), true);
    }

    @Override
    public void onClick(View view) {
        // Closes the page and plays the back animation only for the header's left image layout;
        // other views that reach this handler do nothing here.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops refresh events from reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Ends any running refresh or load-more animation before state is saved; passing false leaves
     * the load-more setting unchanged.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //  取消Loading状态
        setLoadingState(false, false);
        super.onSaveInstanceState(outState);
    }

    //  =================================     MVPArm相关   =================================
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this view, then fills this activity's
        // @Inject fields, including both injected lists.
        AcceptFormListComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
