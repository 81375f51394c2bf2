/*
 * Shows application reform forms on two tabs, check group and market group, with a search box and
 * three waiting-day buttons that filter the lists and show per-range counts. The tabs exist only
 * when the page tag is 0. The search text and the chosen day range are written into one shared
 * filterBundle, which is given to every tab fragment; after a change, each fragment is sent a
 * refresh-all message. Counts live in the injected numPojo: reloadData resets it, reapplies the
 * search text, relabels the tab titles and day buttons, then asks the presenter for new counts.
 * initData needs this order: register for events, read extras, build the filter state, build the
 * tabs, set up the header, pick the start page, load counts.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.project.bmp_a_top.mvp.view.ApplyReformSelectView;
import com.project.bmp_a_top.di.DaggerApplyReformListComponent;
import com.project.bmp_a_top.applyform.ApplyReformListFragment;
import com.project.bmp_a_top.mvp.presenter.ApplyReformListPresenter;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.adapter.ChooseButtonAdapter;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.pojo.LbChoosePojo;
import com.project.zz_baselibrary.common.pojo.LbChoosePojoDefine;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.widget.BL_GridLayoutManager;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 申请单列表Activity(Tab布局)
 */
public class ApplyReformListTabActivity extends BL_Activity<ApplyReformListPresenter>
        implements ApplyReformSelectView, TabLayout.OnTabSelectedListener {

    private LinearLayout headLayout;
    /*左边控件Layout*/
    private LinearLayout leftImgLayout;
    /*中间控件Layout*/
    private LinearLayout centerTitleLayout;
    /*左边图片*/
    private ImageView leftImg;
    /*中间标题*/
    private TextView centerTitle;
    /*搜索Layout*/
    private LinearLayout searchLayout;
    /*搜索Input*/
    private EditText searchInput;
    private ImageView searchIcon;
    /**
     * Clear control beside the search box; its visibility follows the stored search text through
     * changeInputClearShow.
     */
    private ImageView searchClear;
    /**
     * Opens the right-hand drawer when clicked, but both page-tag branches in initSearchView set
     * it to GONE.
     */
    private ImageView filterButton;
    /*筛选内容Layout*/
    private RecyclerView filterRecyclerView;
    /*重置按钮*/
    private TextView resetButton;
    /*确定按钮*/
    private TextView sureButton;
    /*筛选框*/
    private DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    /**
     * Hosts the three day-range buttons in a 3-column grid, one column per range.
     */
    private RecyclerView recyclerView;
    private BL_ViewPager viewPager;
    /**
     * Parallel to tabTitles by index: fragment i is labelled by title i, and a tab with no
     * matching title gets the bl_unknown text.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    /*筛选过滤数据*/
    @Inject
    List<BL_FilterBasePojo> filterList;
    /*筛选适配器*/
    private FilterAdapter filterAdapter;
    /*各分组数量*/
    @Inject
    ApplyReformNumPojo numPojo;
    /*筛选适配器*/
    private ChooseButtonAdapter<Object> chooseAdapter;
    /*选择列表*/
    private List<LbChoosePojoDefine<Object>> chooseList = new ArrayList<>();
    /**
     * Shared query arguments: "likeValue" holds the search text and "waitDayNumType" holds the
     * chosen day-range id. The same instance is set as the arguments of every tab fragment, so
     * writes here are what those fragments are refreshed against.
     */
    private Bundle filterBundle = new Bundle();
    /*显示标题*/
    private String pageTitle = "";
    /*当前页面标记*/
    private int pageTag = 0;

    //region private method


    /*处理传参*/
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }

        // When this extra is missing or blank, initData falls back to the default header title.
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        // Only tag 0 builds tabs and shows the search box; any other value leaves the fragment
        // list empty.
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
    }

    /*选择输入初始页面*/
    private void selectInitialPage() {
        /*启动位置*/
        int startIndex = 0;
        if (getIntent() != null) {
            if (getIntent().hasExtra("bl_page_index")) {
                // Index of the tab to open first; it defaults to 0.
                startIndex = getIntent().getIntExtra("bl_page_index", 0);
            }
        }

        // If the tab exists and is not current, setCurrentItem selects it through the ViewPager
        // link. If it is already current, no selection event reaches this class, because the tab
        // listener was added after the tab was first selected. So onTabSelected is called directly
        // to mark the tab view as selected.
        if (fragments.size() > startIndex) {
            if (viewPager.getCurrentItem() != startIndex) {
                viewPager.setCurrentItem(startIndex);
            } else {
                onTabSelected(tabLayout.getTabAt(startIndex));
            }
        } else {
            onTabSelected(tabLayout.getTabAt(startIndex));
        }
    }

    /**
     * Lazily replaces a null injected value, so every count read below gets a non-null object.
     */
    private ApplyReformNumPojo getNumPojo() {
        if (numPojo == null) {
            numPojo = new ApplyReformNumPojo();
        }
        return numPojo;
    }

    private void initPresenterNoop() {
    }

    /*region 筛选框*/
    private void initFilterState() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        // Cleared and then refilled from the "bl_page_filter" extra, so only the launch extras
        // seed the filter. This must run before initTabs, which hands this bundle to the
        // fragments.
        filterBundle.clear();
        if ((getIntent() != null) && (getIntent().hasExtra("bl_page_filter"))) {
            Bundle temp = getIntent().getBundleExtra("bl_page_filter");
            if (temp != null) {
                filterBundle.putAll(temp);
            }
        }

        //region 处理SearchView
        initSearchView();
        //endregion

        //region 处理筛选
        /*初始化筛选*/
        initFilterList();

        initFilterNoop();
        //endregion
    }

    /*region 处理SearchView*/

    private void initSearchView() {
        // Overwrites any "likeValue" that came from the launch extras with the field's current
        // text.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
        // Keeps "likeValue" in step with every keystroke but does not reload; reloading waits for
        // the keyboard search action.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, s -> onSearchTextChanged(s));
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchClear.setOnClickListener(v -> onSearchClearClicked(v));
        filterButton.setOnClickListener(v -> onFilterClicked(v));

        if (pageTag == 0) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_comm_headsearch_hint_apply_reform_list);
            filterButton.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
            filterButton.setVisibility(View.GONE);
        }

        // The list must be filled before the adapter below is built on it.
        buildChooseItems();
        chooseAdapter = new ChooseButtonAdapter<>(getBindActivity(), chooseList);
        chooseAdapter.setClickListener((v, position, lbChoose) -> onChooseItemClicked(v, position, lbChoose));
        recyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(chooseAdapter);
    }

    /*构建*/
    private void buildChooseItems() {
        if (chooseList == null) {
            chooseList = new ArrayList<>();
        }

        String defValue = "";
        // defValue stays empty when the key is absent, so no button starts selected.
        if (filterBundle.containsKey("waitDayNumType")) {
            defValue = LbStrUtil.toValidStr(filterBundle.getString("waitDayNumType"));
        }

        // Ids "1", "2" and "3" are written back into "waitDayNumType" when chosen; the third
        // argument preselects a button. For example, an extra value of "2" preselects the middle
        // button. Each button shows coloured text on white when unselected, and white text on that
        // colour when selected.
        LbChoosePojoDefine<Object> temp = new LbChoosePojoDefine<>("1", "15天以内", defValue.equals("1"));
        temp.setEditYesSelectNotInfo(R.color.bl_tc_green, R.drawable.bl_radius_white);
        temp.setEditYesSelectYesInfo(R.color.bl_tc_white, R.drawable.bl_radius_green);
        // Positions 0, 1 and 2 are fixed by the order of these adds; updateChooseItemValues relies
        // on that order when it writes the count labels.
        chooseList.add(temp);

        temp = new LbChoosePojoDefine<>("2", "15天-30天", defValue.equals("2"));
        temp.setEditYesSelectNotInfo(R.color.bl_tc_orange, R.drawable.bl_radius_white);
        temp.setEditYesSelectYesInfo(R.color.bl_tc_white, R.drawable.bl_radius_orange);
        chooseList.add(temp);

        temp = new LbChoosePojoDefine<>("3", "超过30天", defValue.equals("3"));
        temp.setEditYesSelectNotInfo(R.color.bl_tc_red, R.drawable.bl_radius_white);
        temp.setEditYesSelectYesInfo(R.color.bl_tc_white, R.drawable.bl_radius_red);
        chooseList.add(temp);
    }

    private void onSearchTextChanged(Editable s) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // Passing null for the input means only the clear control's visibility is changed here.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        // Only the search action is handled and reported as consumed (true); every other editor
        // action returns false and is left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            result = true;
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            // Reinitialises and reloads the counts, then pushes a refresh to the fragments so the
            // lists use the new "likeValue".
            reloadData(true);
            refreshFragments();
        }

        return result;
    }

    private void onSearchClearClicked(View v) {
        // Only the stored value and the clear control are updated; no count reload or fragment
        // refresh is issued.
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    private void onFilterClicked(View v) {
        // Opens the drawer on the right (END) edge only when it is not already open.
        if (!(drawerLayout.isDrawerOpen(Gravity.END))) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void onChooseItemClicked(View v, int position, LbChoosePojoDefine lbChoosePojoDefine) {
        clearEtFocus();
        if (lbChoosePojoDefine == null) {
            return;
        }

        // Single-choice toggle: every button is cleared, then the clicked one takes the opposite
        // of its earlier state. For example, clicking the selected "2" leaves none selected;
        // clicking "3" while "2" is selected selects only "3".
        boolean isSelectedBeforeClick = lbChoosePojoDefine.isChoose();
        StreamSupport.stream(chooseList).forEach(temp -> {
            temp.setChoose(false);
        });
        lbChoosePojoDefine.setChoose(!isSelectedBeforeClick);
        chooseAdapter.notifyDataSetChanged();

        /*更新*/
        filterBundle.putString("waitDayNumType", LbChooseUtil.getChooseIdStr(chooseList));
        refreshFragments();
    }

    /*endregion*/

    /*region 筛选框*/

    private void prepareFilterArgs(List<BL_FilterBasePojo> rangeList, Bundle inputBundle) {
        if (rangeList == null) {
            rangeList = new ArrayList<>();
        }

        if (inputBundle == null) {
            inputBundle = new Bundle();
        }
    }

    private void initFilterNoop() {
    }

    private void initFilterList() {
        // Locked closed, so the drawer cannot be opened by swiping.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        // The injected list is emptied so the filter adapter starts with no entries.
        filterList.clear();
        prepareFilterArgs(filterList, filterBundle);

        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        filterAdapter.setValueListener((v, position, filter) -> Functions.emptyConsumer());

        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);

        resetButton.setOnClickListener(v -> onFilterResetClicked(v));
        sureButton.setOnClickListener(v -> onFilterSureClicked(v));
    }

    /*重置*/
    private void onFilterResetClicked(View v) {
        // Resets each entry through resetWithBundle and redraws; the drawer stays open and nothing
        // is reloaded.
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).resetWithBundle();
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /*确定*/
    private void onFilterSureClicked(View v) {
        // Closes the drawer first, then reloads the counts and refreshes the lists with the
        // current filter state.
        drawerLayout.closeDrawers();
        reloadData(true);
        refreshFragments();
    }

    /*endregion 筛选框*/

    /*region ViewPage TabLayout Fragment*/
    private void initTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Both lists are cleared so the tabs are rebuilt from scratch.
        fragments.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        /*初始化*/
        if (pageTag == 0) {
            // List type 0 is the check-group tab and type 1 is the market-group tab.
            ApplyReformListFragment signCheckFrag = new ApplyReformListFragment();
            // Both fragments get the same filterBundle instance.
            signCheckFrag.setArguments(filterBundle);
            signCheckFrag.setListType(0);
            fragments.add(signCheckFrag);
            tabTitles.add("检验组跟进中");

            ApplyReformListFragment signCareFrag = new ApplyReformListFragment();
            signCareFrag.setArguments(filterBundle);
            signCareFrag.setListType(1);
            fragments.add(signCareFrag);
            tabTitles.add("市场组跟进中");
        }

        // With an empty fragment list, the pager has no pages.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This listener is added before setupWithViewPager, so it runs before TabLayout
                // has updated its selected position. Posting defers updateChooseItemValues until
                // getSelectedTabPosition reports the new tab.
                tabLayout.post(() -> updateChooseItemValues());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable only with more than 4 tabs; the two tabs here use fixed mode.
        tabLayout.setTabMode(fragments.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The custom tab layout holds the title, image and line views that the tab listeners
            // toggle.
            View customView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView title = customView.findViewById(R.id.bl_iht_tab_title);
            title.setText((i < tabTitles.size()) ? tabTitles.get(i) : LbStrUtil.getResStr(R.string.bl_unknown));
            tabLayout.getTabAt(i).setCustomView(customView);
        }
        // Added after the first tab is already selected, so that first selection never reaches
        // onTabSelected; selectInitialPage covers it.
        tabLayout.addOnTabSelectedListener(this);
        // Hidden with zero or one fragment, so the strip only appears when pageTag is 0.
        tabLayout.setVisibility((fragments == null) ? View.GONE : (fragments.size() <= 1 ? View.GONE : View.VISIBLE));
    }

    /*endregion*/

    /**
     * 刷新Fragment
     */
    private void refreshFragments() {
        // Nothing to refresh when no tabs were built.
        if ((fragments == null) || (fragments.isEmpty())) {
            return;
        }

        for (BL_Fragment fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            // Each fragment gets its own new BL_FRAGMENT_REFRESH_ALL message through setData.
            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    /**
     * @param isNeedInitNum 是否需要初始化数量
     */
    private void reloadData(boolean isNeedInitNum) {
        // Every call in this class passes true.
        if (isNeedInitNum) {
            getNumPojo().reInitNumValue(null);
        }
        // Uses an empty string when no search text is stored.
        getNumPojo().resetNumValueByLikeValue(((filterBundle != null) && (filterBundle.containsKey("likeValue"))) ? filterBundle.getString("likeValue") : "");
        /*重置选择*/
        resetSelection();
        /*重新加载*/
        if (mPresenter == null) {
            // Without a presenter, the local labels are still updated but no count request is
            // made.
            return;
        }

        mPresenter.loadApplyReformNum(getNumPojo().getBindLikeValue());
    }


    private void updateTabTitles() {
        if (tabTitles == null) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        /*更新标题*/
        tabTitles.clear();
        if (pageTag == 0) {
            // The count string is appended with no separator: a show value X gives the title
            // "检验组跟进中X".
            tabTitles.add(String.format("检验组跟进中%s", LbStrUtil.toValidStr(getNumPojo().getCheckSumShow())));
            tabTitles.add(String.format("市场组跟进中%s", LbStrUtil.toValidStr(getNumPojo().getMarketSumShow())));
        }

        // Rewrites the existing custom views; any tab without a custom view or title view is
        // skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View customView = tab.getCustomView();
            if (customView == null) {
                continue;
            }
            TextView title = customView.findViewById(R.id.bl_iht_tab_title);
            if (title == null) {
                continue;
            }
            title.setText((i < tabTitles.size()) ? tabTitles.get(i) : LbStrUtil.getResStr(R.string.bl_unknown));
        }
    }

    //endregion

    //region LifeCycle&inner call

    /*初始化页面*/
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        /*EventBus*/
        EventBus.getDefault().register(this);
        // Must run first, because the filter state and tab setup read pageTag.
        readIntentExtras();
        initPresenterNoop();
        initFilterState();
        initTabs();

        leftImgLayout.setVisibility(View.VISIBLE);
        // The back area uses this activity as its click listener, so the click is handled in
        // onClick.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : "申请单整改确认");
        /*选择默认页面*/
        selectInitialPage();
        // Loads the first counts.
        reloadData(true);
    }

    @Override
    protected void initView() {
        // initData reads these fields, so they must be bound before it runs.
        headLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        drawerLayout = findViewById(R.id.bmp_top_aarlt_drawer_layout);
        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchIcon = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = findViewById(R.id.bmp_comm_ihs_filter);
        filterRecyclerView = findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetButton = findViewById(R.id.bmp_comm_ifc_reset);
        sureButton = findViewById(R.id.bmp_comm_ifc_sure);
        tabLayout = findViewById(R.id.bmp_top_aarlt_tablayout);
        recyclerView = findViewById(R.id.bmp_top_aarlt_recyclerView);
        viewPager = findViewById(R.id.bmp_top_aarlt_viewpager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_apply_reform_list_tab;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.bl_iha_left_img_layout) {
            // Closes the screen and plays the return animation.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    /*关闭*/
    @Override
    public void onDestroy() {
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }

        if (LbStrUtil.isBlank(messageEvent.getMessageId())) {
            return;
        }

        if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_APPLY_REFORM_REFRESH)) {
            reloadData(true);
            refreshFragments();
        }
    }

    /*endregion*/

    //region Implement Method

    @Override
    public void setButtonsEnabled(boolean aEnabled, boolean bEnabled) {

    }

    @Override
    public void setupActivityComponent(@android.support.annotation.NonNull AppComponent activityComponent) {
        // Builds the Dagger component with this activity as the view, which injects filterList and
        // numPojo.
        DaggerApplyReformListComponent
                .builder()
                .activityComponent(activityComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Set<String> getSelectedIds() {
        // No ids are tracked here, so callers always get a new empty set.
        return new HashSet<>();
    }

    @Override
    public Map<String, ApplyReformListApplyPojo> getChooseMap() {
        // Likewise, always a new empty map.
        return new HashMap<>();
    }

    @Override
    public void resetSelection() {
        // Despite the name, it refreshes the count labels from numPojo instead of clearing the
        // button choice.
        updateTabTitles();
        updateChooseItemValues();
    }

    /*按当前Tab刷新选择按钮上的数量*/
    private void updateChooseItemValues() {
        if (chooseAdapter == null || chooseList == null) {
            return;
        }

        if (tabLayout == null) {
            return;
        }
        String fifteenSumShow = "";
        String thirtySumShow = "";
        String overThirtySumShow = "";

        // Tab 0 uses the check-group counts and tab 1 the market-group counts. Any other position,
        // such as -1 when there are no tabs, leaves all three empty, so the buttons show only the
        // range text.
        int selectedPosition = tabLayout.getSelectedTabPosition();
        if (selectedPosition == 0) {
            fifteenSumShow = LbStrUtil.toValidStr(getNumPojo().getCheckFifteenSumShow());
            thirtySumShow = LbStrUtil.toValidStr(getNumPojo().getCheckThirtySumShow());
            overThirtySumShow = LbStrUtil.toValidStr(getNumPojo().getCheckOverThirtySumShow());
        } else if (selectedPosition == 1) {
            fifteenSumShow = LbStrUtil.toValidStr(getNumPojo().getMarketFifteenSumShow());
            thirtySumShow = LbStrUtil.toValidStr(getNumPojo().getMarketThirtySumShow());
            overThirtySumShow = LbStrUtil.toValidStr(getNumPojo().getMarketOverThirtySumShow());
        }

        for (int i = 0; i < chooseList.size(); i++) {
            LbChoosePojo temp = chooseList.get(i);
            if (temp == null) {
                continue;
            }

            // Index 0, 1 and 2 match the creation order in buildChooseItems.
            if (i == 0) {
                temp.setValue(String.format("15天以内%s", fifteenSumShow));
            } else if (i == 1) {
                temp.setValue(String.format("15天-30天%s", thirtySumShow));
            } else if (i == 2) {
                temp.setValue(String.format("超过30天%s", overThirtySumShow));
            }
        }

        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the tab's image, title and underline as selected so their selector drawables
        // change state; this assumes the tab has a custom view.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverses onTabSelected for the tab losing selection.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    //endregion
}
