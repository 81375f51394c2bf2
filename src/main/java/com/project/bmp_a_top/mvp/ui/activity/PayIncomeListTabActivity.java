/*
 * Runs the incoming-payment list screen in one of two modes chosen by the "bl_page_tag" extra: tag
 * 0 shows a single "to claim" list, and any other tag shows "to enter" and "entered" tabs plus a
 * claim button with a count badge. initData reads the Intent extras and wires the search bar and
 * filter drawer. It then builds PayIncomeListFragment tabs that all receive the same filterArgs
 * Bundle, and asks the presenter to refresh the claim count. Search submit, search clear, filter
 * confirm and the EventBus refresh message all end in reloadFragments, which sends a refresh-all
 * event to every tab fragment.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.PayIncomeView;
import com.project.bmp_a_top.di.DaggerPayIncomeListComponent;
import com.project.bmp_a_top.applyform.PayIncomeListFragment;
import com.project.bmp_a_top.mvp.presenter.PayIncomeListPresenter;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 来款领入/录入列表页面
 */
public class PayIncomeListTabActivity extends BL_Activity<PayIncomeListPresenter>
        implements PayIncomeView, TabLayout.OnTabSelectedListener {
    /**
     * View references below are assigned by id in initView and stay null until then, so every
     * method that touches them depends on initView having run first.
     */
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private DrawerLayout drawerLayout;
    private RelativeLayout receiveLayout;
    private TextView receiveText;
    private TextView receiveDot;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon;
    private ImageView searchClear;
    private ImageView filterButton;
    private RecyclerView filterRecycler;
    private TextView filterReset;
    private TextView filterSure;
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Kept index-aligned with tabTitles: setupTabs adds a fragment and its title together, and the
     * tab label loop reads tabTitles by the same index.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * One Bundle instance is passed to every fragment's setArguments, and the search text is
     * written into it under "likeValue".
     */
    private Bundle filterArgs = new Bundle();
    /**
     * Left empty when the Intent has no "bl_page_title", in which case the header falls back to
     * "来款录入".
     */
    private String pageTitle = "";
    //页面标识 0：领入页面 1：录入页面
    private int pageTag = 0;
    /**
     * Injected by the Dagger component built in setupActivityComponent, then cleared and refilled
     * through bindFilterData each time setupFilterDrawer runs.
     */
    @Inject
    List<BL_FilterBasePojo> filterList;
    private FilterAdapter filterAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_pay_income_list_tab;
    }

    /**
     * Order matters: pageTag is read before setupSearchBar and setupTabs branch on it, filterArgs
     * is filled before the fragments are handed it, and selectInitialTab runs only after the tabs
     * exist.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //注册消息
        EventBus.getDefault().register(this);
        //获取页面标题以及页面标识
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            // An extra that is present but holds a null title still overwrites the empty default,
            // and the null then fails isValidString so the fallback title is used.
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
        //领入按钮添加点击事件
        bindReceiveClick();
        //初始化Fragment列表参数以及筛选按钮点击事件
        initFilterArgs();
        //设置Fragment列表
        setupTabs();
        //初始化头部内容
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Example: no title extra leaves pageTitle "", so the header shows "来款录入".
        centerTitle.setText(BL_StringUtil.isValidString(pageTitle) ? pageTitle : "来款录入");
        //TabLayout跳转到当前标签
        selectInitialTab();
        //刷新领入按钮状态
        mPresenter.loadClaimCount();
    }

    @Override
    protected void initView() {
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_top_apilt_drawer_layout);
        receiveLayout = (RelativeLayout) findViewById(R.id.bmp_top_apilt_operate_receive_layout);
        receiveText = (TextView) findViewById(R.id.bmp_top_apilt_operate_receive);
        receiveDot = (TextView) findViewById(R.id.bmp_top_apilt_operate_receive_dot);
        searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        searchIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        filterRecycler = (RecyclerView) findViewById(R.id.bmp_comm_ifc_recyclerview);
        filterReset = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        filterSure = (TextView) findViewById(R.id.bmp_comm_ifc_sure);
        tabLayout = (TabLayout) findViewById(R.id.bmp_top_apilt_tablayout);
        viewPager = (BL_ViewPager) findViewById(R.id.bmp_top_apilt_viewpager);
    }

    private void loadPageData() {
    }

    @Override
    public void setButtonsEnabled(boolean isReceiveEnabled, boolean isTakeInEnabled) {

    }

    @Override
    public void showRecords(ArrayList<PayIncomeRecordPojo> records) {

    }

    @Override
    public Intent createDetailIntent(PayIncomeListPojo payIncomeListPojo) {
        return null;
    }

    /**
     * 初始化Fragment列表参数以及筛选按钮点击事件
     */
    private void initFilterArgs() {
        //初始化或者清理Fragment列表的筛选参数
        if (filterArgs == null) {
            filterArgs = new Bundle();
        }
        filterArgs.clear();
        // The extra is checked for null before putAll, so a present-but-null extra leaves
        // filterArgs empty.
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent()
                .getBundleExtra("bl_page_filter") != null) {
            filterArgs.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        //设置搜索框的点击事件
        setupSearchBar();
        //设置筛选抽屉
        setupFilterDrawer();
        loadPageData();
    }

    /**
     * 设置搜索框的点击事件
     */
    private void setupSearchBar() {
        // For any tag other than 0, likeValue is seeded from the current input text. For tag 0 it
        // keeps only what the "bl_page_filter" extra supplied.
        if (pageTag != 0) {
            filterArgs.putString("likeValue", searchInput.getText().toString());
        }
        //清理按钮显示隐藏
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""),
                searchInput, searchClear);
        //聚焦和输入监听
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, s -> onSearchTextChanged(s));
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchClear.setOnClickListener(v -> onClearSearchClick(v));
        //筛选按钮的点击事件
        filterButton.setOnClickListener(v -> onFilterButtonClick(v));
        //根据页面标识设置搜索框显示 筛选按钮隐藏
        if (pageTag == 0 || pageTag == 1) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_comm_headsearch_hint_pay_income_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
        // The filter button is hidden in every mode, and the drawer is locked closed, so
        // onFilterButtonClick is the only code path shown that opens it.
        filterButton.setVisibility(View.GONE);
    }

    /**
     * 设置筛选抽屉
     */
    private void setupFilterDrawer() {
        //禁止滑动打开 只能按钮点击打开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Clearing the list before binding keeps a repeated setup from duplicating filter rows.
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.clear();
        bindFilterData(filterList, filterArgs);
        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        filterAdapter.setValueListener((node, position, data) -> {
            //无需处理
        });
        filterRecycler.setNestedScrollingEnabled(false);
        filterRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecycler.setAdapter(filterAdapter);
        filterReset.setOnClickListener(v -> onFilterResetClick(v));
        filterSure.setOnClickListener(v -> onFilterSureClick(v));
    }

    /**
     * 绑定筛选的具体参数
     */
    private void bindFilterData(List<BL_FilterBasePojo> filterList, Bundle filterArgs) {

    }

    /**
     * 设置列表tablayout 标题
     */
    private void setupTabs() {
        // Both lists are cleared first so a repeated call does not append a second set of tabs.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();
        //页面标识 0：来款领入页面 1：来款录入 显示标题有所不同
        if (pageTag == 0) {
            //显示领入标题以及对应的Fragment
            PayIncomeListFragment fragment1 = new PayIncomeListFragment();
            fragment1.setArguments(filterArgs);
            fragment1.setListType(0);
            fragments.add(fragment1);
            tabTitles.add("来款待领入");
        } else {
            //显示来款录入的标题页面
            PayIncomeListFragment fragment1 = new PayIncomeListFragment();
            fragment1.setArguments(filterArgs);
            fragment1.setListType(1);
            fragments.add(fragment1);
            tabTitles.add("待录入");
            PayIncomeListFragment fragment2 = new PayIncomeListFragment();
            fragment2.setArguments(filterArgs);
            fragment2.setListType(2);
            fragments.add(fragment2);
            tabTitles.add("已录入");
        }
        //加载列表到TabLayout
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Only more than four tabs switch to scrollable mode; with the one or two tabs built here
        // the mode is always fixed.
        if (fragments.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        //修改TabLayout的标签样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView textView = (TextView) view.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                textView.setText(tabTitles.get(i));
            } else {
                textView.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(view);
        }
        //设置选中标签后的响应事件
        tabLayout.addOnTabSelectedListener(this);
        // With a single fragment (tag 0) the tab strip is hidden and only the one list is visible.
        if (fragments == null || fragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置领入按钮点击事件
     */
    private void bindReceiveClick() {
        // The click is routed to this activity's onClick, which matches the view id.
        receiveLayout.setOnClickListener(this);
    }

    /**
     * 搜索框被改变事件
     */
    private void onSearchTextChanged(Editable s) {
        //赋值搜索内容
        filterArgs.putString("likeValue", searchInput.getText().toString());
        //改变清除按钮显示状态
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""),
                null, searchClear);
    }

    /**
     * 搜索框操作标识监听事件
     *
     * @return True：消耗点击事件， False：往下传递
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action hides the keyboard and reloads, returning true to consume it.
        // Any other action returns false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            //加载Fragment列表页面
            reloadFragments();
            return true;
        }
        return false;
    }

    /**
     * 清空搜索内容
     */
    private void onClearSearchClick(View v) {
        //清空搜索内容
        filterArgs.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""),
                searchInput, searchClear);
        //加载Fragment列表页面
        reloadFragments();
    }

    /**
     * 打开筛选抽屉页面
     */
    private void onFilterButtonClick(View v) {
        // Returns early if the end drawer is already open, so a repeated tap does nothing.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            return;
        }
        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * 重置筛选条件
     */
    private void onFilterResetClick(View v) {
        // Resets each filter item from its bundle state and redraws the drawer list. The tab lists
        // are not reloaded until the confirm button is pressed.
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).resetWithBundle();
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * 确定筛选项目
     */
    private void onFilterSureClick(View v) {
        // Closes the drawer first, then tells every tab to reload with the current filterArgs.
        drawerLayout.closeDrawers();
        reloadFragments();
    }

    /**
     * 重新加载Fragment 以及对应的列表内容
     */
    private void reloadFragments() {
        // Sends a BL_FRAGMENT_REFRESH_ALL message through setData to each non-null tab fragment. A
        // null list or null entry is skipped rather than failing.
        if (fragments == null) {
            return;
        }
        for (BL_Fragment fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    /**
     * The argument is used as a count, not as a tab position. Example: tag 1 with 3 shows the dot
     * with "3"; tag 1 with 0 makes the dot invisible and sets it to "0"; tag 0 hides the whole
     * claim button whatever the value.
     */
    @Override
    public void setCurrentTab(int tabIndex) {
        //仅录入页面显示领入按钮 tabIndex为待领入的数量
        if (pageTag != 1) {
            receiveLayout.setVisibility(View.GONE);
            return;
        } else {
            receiveLayout.setVisibility(View.VISIBLE);
        }
        if (tabIndex > 0) {
            receiveDot.setVisibility(View.VISIBLE);
            receiveDot.setText(tabIndex + "");
        } else {
            receiveDot.setVisibility(View.INVISIBLE);
            receiveDot.setText("0");
        }
    }

    @Override
    public void onClick(View v) {
        //左键返回
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            return;
        } else if (v.getId() == R.id.bmp_top_apilt_operate_receive_layout) {
            //打开来款领入页面
            Intent intent = new Intent(getBindActivity(), PayIncomeListTabActivity.class);
            intent.putExtra("bl_page_title", "来款领入");
            intent.putExtra("bl_page_tag", 0);
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
    }

    /**
     * 当Activity销毁时，取消Event注册
     */
    @Override
    public void onDestroy() {
        // Matches the EventBus registration in initData, so refresh messages stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tab选中事件
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom view set in setupTabs holds an image, a title and an underline. All three are
        // marked selected so their state-based styling switches together.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * 选中初始标签页
     */
    private void selectInitialTab() {
        // The start tab comes from the optional "bl_page_index" extra and defaults to 0.
        int tabIndex = 0;
        //选择默认是第几个页面
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            tabIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        if (fragments.size() > tabIndex) {
            // Changing the ViewPager page makes the linked TabLayout select that tab and fire
            // onTabSelected. When the page is already current (for example index 0 at start), no
            // event fires, so the selected styling is applied directly.
            if (viewPager.getCurrentItem() != tabIndex) {
                viewPager.setCurrentItem(tabIndex);
            } else {
                onTabSelected(tabLayout.getTabAt(tabIndex));
            }
        } else {
            onTabSelected(tabLayout.getTabAt(tabIndex));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects its @Inject
        // members, including filterList.
        DaggerPayIncomeListComponent
                .builder()
                .appComponent(appComponent)
                .payIncomeListView(this)
                .build()
                .injectPayIncomeListTabActivity(this);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
    }

    /**
     * Handles EventBus messages; a null event or an invalid message id is ignored.
     */
    @Subscriber //事件订阅处理回调
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent != null && BL_StringUtil.isValidString(messageEvent.getMessageId())) {
            // Only the pay-income refresh id reloads both the claim count and every tab list.
            if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_PAY_INCOME_REFRESH)) {
                //刷新领入按钮状态
                mPresenter.loadClaimCount();
                //重新加载Fragment列表页面
                reloadFragments();
            }
        }
    }
}
