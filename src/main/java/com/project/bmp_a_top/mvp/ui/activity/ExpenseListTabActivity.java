/*
 * Shows expense claims as tabbed ExpenseListFragment pages, with a search box and a right-side
 * filter drawer above them; the integer "bl_page_tag" extra decides which tabs appear. initData
 * reads the intent, seeds filterBundle from the "bl_page_filter" extra, wires the search and
 * filter controls, builds the tabs and header, then selects the starting tab. Every page gets the
 * same filterBundle instance as its arguments, and the search input writes "likeValue" into it.
 * Search submit, filter confirm and the expense-refresh bus event each send a refresh-all message
 * to every page. The activity stays registered on EventBus from initData until onDestroy.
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
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.di.DaggerExpenseListComponent;
import com.project.bmp_a_top.applyform.ExpenseListFragment;
import com.project.bmp_a_top.mvp.view.ExpenseAuditSelectView;
import com.project.bmp_a_top.mvp.presenter.ExpenseListPresenter;
import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 报销列表
 */
public class ExpenseListTabActivity extends BL_Activity<ExpenseListPresenter> implements ExpenseAuditSelectView,
        TabLayout.OnTabSelectedListener {
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private TextView rightTitle;

    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClearImg;
    private ImageView filterImg;

    private RecyclerView recyclerView;
    private TextView filterResetView;
    private TextView filterSureView;

    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    /**
     * Pages and their titles are parallel lists that setupTabs rebuilds together, so fragments
     * index i pairs with tabTitles index i.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Shared filter state: the same instance is passed to every page as its arguments, and it
     * holds the "likeValue" search text.
     */
    private Bundle filterBundle = new Bundle();

    private String pageTitle = "";
    /**
     * Chooses the tab set in setupTabs: 0 gives four pages, 1 and 2 give two each, and any other
     * value gives none. Only 0 shows the add button.
     */
    private int pageTag = 0;

    /**
     * Filled by Dagger in setupActivityComponent, then cleared and refilled through bindFilterData
     * before the filter adapter wraps it.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojos;
    private FilterAdapter filterAdapter;

    /**
     * Picks the start tab from the "bl_page_index" extra, default 0. setCurrentItem fires
     * onTabSelected only when the page actually changes, so when the pager already shows that
     * index the highlight is applied directly. For example, index 0 on a fresh pager takes the
     * else branch and styles tab 0.
     */
    private void applyTabIndex() {
        int index = 0;
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            index = getIntent().getIntExtra("bl_page_index", 0);
        }

        if (fragments.size() > index && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        } else {
            onTabSelected(tabLayout.getTabAt(index));
        }
    }

    /**
     * Missing extras keep the field defaults: an empty title and tag 0.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
    }

    /**
     * Must run before setupTabs, because the pages receive filterBundle as their arguments.
     * Clearing first drops earlier values before the intent's filter bundle is copied in.
     */
    private void initFilterState() {
        if (this.filterBundle == null) {
            this.filterBundle = new Bundle();
        }
        this.filterBundle.clear();

        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            this.filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        setupSearchListeners();
        setupFilterDrawer();
        prepareFilterData();
    }

    private void setupSearchListeners() {
        // Seeds "likeValue" from whatever the input already holds, and shows or hides the clear
        // icon to match.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""),
                searchInput, searchClearImg);
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, (editable) -> {
            onSearchTextChanged(editable);
        });
        // Returns onSearchEditorAction's result, so only the search key is consumed.
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchClearImg.setOnClickListener(v -> onSearchClear(v));

        filterImg.setOnClickListener(v -> onFilterOpen(v));
        // The filter entry icon is hidden, so onFilterOpen cannot be reached from it while it
        // stays GONE.
        filterImg.setVisibility(View.GONE);
    }

    private void setupFilterDrawer() {
        // Locked closed blocks swipe gestures, but the drawer still opens through openDrawer in
        // onFilterOpen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (this.filterPojos == null) {
            this.filterPojos = new ArrayList<>();
        }
        // Cleared so the list holds only what bindFilterData derives from filterBundle.
        filterPojos.clear();
        bindFilterData(filterPojos, filterBundle);
        filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);
        filterAdapter.setValueListener((view, isClick, data) -> {
            //noop
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(filterAdapter);
        filterResetView.setOnClickListener(view -> onFilterReset(view));
        filterSureView.setOnClickListener(view -> onFilterConfirm(view));
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean canAudit) {

    }

    @Override
    public Map<String, ExpenseListPojo> getChooseMap() {
        // No selection is tracked here, so each call returns a new empty map.
        return new HashMap<>();
    }

    /**
     * <h3> 初始化页签 </h3>
     */
    private void setupTabs() {
        // Both lists are rebuilt from scratch on each call, so pages and titles never accumulate.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        // Tab types 0 to 3 belong to tag 0, types 4 and 5 to tag 1, and types 6 and 7 to tag 2, so
        // no page type repeats across tags.
        if (this.pageTag == 0) {
            ExpenseListFragment fragment0 = new ExpenseListFragment();
            fragment0.setArguments(this.filterBundle);
            fragment0.setTabType(0);
            this.fragments.add(fragment0);
            tabTitles.add("待提交");

            ExpenseListFragment fragment1 = new ExpenseListFragment();
            fragment1.setArguments(this.filterBundle);
            fragment1.setTabType(1);
            this.fragments.add(fragment1);
            tabTitles.add("审核中");

            ExpenseListFragment fragment2 = new ExpenseListFragment();
            fragment2.setArguments(this.filterBundle);
            fragment2.setTabType(2);
            this.fragments.add(fragment2);
            tabTitles.add("财务已确认");

            ExpenseListFragment fragment3 = new ExpenseListFragment();
            fragment3.setArguments(this.filterBundle);
            fragment3.setTabType(3);
            this.fragments.add(fragment3);
            tabTitles.add("已打款");
        } else if (this.pageTag == 1) {
            ExpenseListFragment fragment0 = new ExpenseListFragment();
            fragment0.setArguments(this.filterBundle);
            fragment0.setTabType(4);
            this.fragments.add(fragment0);
            tabTitles.add("待审核");

            ExpenseListFragment fragment1 = new ExpenseListFragment();
            fragment1.setArguments(this.filterBundle);
            fragment1.setTabType(5);
            this.fragments.add(fragment1);
            tabTitles.add("已审核");
        } else if (this.pageTag == 2) {
            ExpenseListFragment fragment0 = new ExpenseListFragment();
            fragment0.setArguments(this.filterBundle);
            fragment0.setTabType(6);
            this.fragments.add(fragment0);
            tabTitles.add("待确认");

            ExpenseListFragment fragment1 = new ExpenseListFragment();
            fragment1.setArguments(this.filterBundle);
            fragment1.setTabType(7);
            this.fragments.add(fragment1);
            tabTitles.add("已确认");
        }

        // The adapter is attached only after the lists are filled, and setupWithViewPager then
        // creates one tab per page.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // No branch above adds more than four pages, so the fixed mode is the one taken.
        if (this.fragments.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView titleText = tab.findViewById(R.id.bl_iht_tab_title);
            // Falls back to the unknown label if the pager has more tabs than titles.
            if (i < tabTitles.size()) {
                titleText.setText(tabTitles.get(i));
            } else {
                titleText.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(tab);
        }
        // Added only after every tab has its custom view, since onTabSelected and onTabUnselected
        // dereference getCustomView().
        tabLayout.addOnTabSelectedListener(this);
        // A single page or none hides the tab strip; tags 0, 1 and 2 give four or two pages, so
        // the strip shows for them.
        if (this.fragments != null && this.fragments.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索文本变动
     */
    private void onSearchTextChanged(Editable editable) {
        // Reads the input directly instead of the editable argument. Nothing is reloaded until the
        // search key is pressed.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null,
                searchClearImg);
    }

    /**
     * 键盘搜索动作
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action triggers a reload: the keyboard is hidden and every page gets a
        // refresh-all message.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            if (this.fragments != null) {
                for (BL_Fragment fragment : this.fragments) {
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }

            return true;
        }
        return false;
    }

    /**
     * 清空搜索
     */
    private void onSearchClear(View v) {
        // Sets the stored text to empty and lets the helper update the input and the clear icon.
        // No refresh is sent, so the pages keep the last search until the next search or filter
        // confirm.
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput,
                searchClearImg);
    }

    /**
     * 筛选打开
     */
    private void onFilterOpen(View view) {
        // The drawer sits at the end edge, and opening is skipped when it is already open.
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            //打开筛选列表
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * 筛选重置
     */
    private void onFilterReset(View view) {
        // Each filter item restores its own values through resetWithBundle, then the adapter
        // redraws every row. The drawer stays open, and nothing reloads until confirm.
        if (filterPojos != null) {
            for (int i = 0; i < filterPojos.size(); i++) {
                filterPojos.get(i).resetWithBundle();
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * 筛选确定
     */
    private void onFilterConfirm(View view) {
        // Closes the drawer before sending a refresh-all message to every page.
        drawerLayout.closeDrawers();

        if (this.fragments != null) {
            for (BL_Fragment fragment : this.fragments) {
                fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }

    /**
     * <h3>构建新增报销Intent</h3>
     */
    public Intent buildDetailIntent(ExpenseListPojo item) {
        // The tag extra here is the string "bl_page_add", unlike the integer tag this activity
        // reads; the item goes under "bl_page_pojo".
        Intent intent = new Intent(getBindActivity(), ExpenseDetailActivity.class);
        intent.putExtra("bl_page_tag", "bl_page_add");
        intent.putExtra("bl_page_pojo", item);
        return intent;
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        // Events that are null or carry any other message id are ignored; only the expense-refresh
        // id reloads every page.
        if (messageEvent == null) {
            return;
        }

        if (BL_StringUtil.isValidString(messageEvent.getMessageId()) &&
                messageEvent.getMessageId().equals(AL_Constant.AL_EB_EXPENSE_REFRESH)) {
            if (this.fragments != null) {
                for (BL_Fragment fragment : this.fragments) {
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
        }
    }

    /**
     * <h3>绑定筛选数据</h3>
     */
    private void bindFilterData(List<BL_FilterBasePojo> items, Bundle bundle) {

    }

    //准备筛选数据
    private void prepareFilterData() {

    }

    //准备数据
    private void prepareData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_expense_list_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        readIntentExtras();
        // Extras are read first because setupTabs depends on pageTag and initFilterState depends
        // on the intent's filter bundle. Tabs must exist before applyTabIndex selects one.
        prepareData();
        initFilterState();
        setupTabs();

        //HEADER初始化
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText("报销列表");
        }
        // The add action is offered only for tag 0, the four-tab list.
        rightTitleLayout.setVisibility(pageTag != 0 ? View.GONE : View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_add);

        // Runs last, after the tabs and their custom views exist, since it may call onTabSelected
        // directly.
        applyTabIndex();
    }

    @Override
    protected void initView() {
        // initData dereferences these views, so they must be bound before it runs.
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        drawerLayout = findViewById(R.id.bmp_top_aelt_drawer_layout);
        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClearImg = findViewById(R.id.bmp_comm_ihs_search_clear);
        filterImg = findViewById(R.id.bmp_comm_ihs_filter);
        recyclerView = findViewById(R.id.bmp_comm_ifc_recyclerview);
        filterResetView = findViewById(R.id.bmp_comm_ifc_reset);
        filterSureView = findViewById(R.id.bmp_comm_ifc_sure);

        tabLayout = findViewById(R.id.bmp_top_aelt_tablayout);
        viewPager = findViewById(R.id.bmp_top_aelt_viewpager);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen with the return animation. The add button opens
        // ExpenseDetailActivity with a new item built from "2".
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            //新增
            ExpenseListPojo pojo = new ExpenseListPojo("2");
            startActivity(buildDetailIntent(pojo));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so bus events stop reaching this activity once it
        // is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, and
        // injects the @Inject fields, including filterPojos.
        DaggerExpenseListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showAuditHistory(List<ExpenseAuditPojo> docs) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the tab's image, title and underline as selected so that their state-based
        // drawables show the active style.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Must mirror onTabSelected, otherwise a previously active tab keeps its highlight.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
