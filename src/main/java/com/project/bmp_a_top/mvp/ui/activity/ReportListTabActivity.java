/*
 * An Android screen that shows report lists in three tabs, one ReportListFragment per tab, with a
 * search bar and a filter drawer that share one Bundle. initData reads the intent extras (title,
 * pageTag, preset filter), rebuilds the filter state and drawer, builds the tabs for pageTag 1, 2
 * or 3, and selects the starting tab from bl_page_index. Every fragment gets the same filterBundle
 * as its arguments. A search action, a confirmed filter or an AL_EB_CHECK_REPORT_REFRESH event
 * sends each fragment a refresh-all message. Tabs use custom views that refreshTab creates, and
 * fragments can call refreshTab back through LbTabRefreshCb.
 */
package com.project.bmp_a_top.mvp.ui.activity;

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
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.bmp_a_top.di.ReportListComponentImpl;
import com.project.bmp_a_top.applyform.ReportListFragment;
import com.project.bmp_a_top.mvp.presenter.ReportListPresenter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.callback.LbTabRefreshCb;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbTabItemPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements CheckReportView for the presenter, TabLayout selection for tab styling, and
 * LbTabRefreshCb so that fragments can request refreshTab.
 */
public class ReportListTabActivity extends BL_Activity<ReportListPresenter> implements CheckReportView, TabLayout.OnTabSelectedListener, LbTabRefreshCb {

    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;

    private DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter tabPagerAdapter;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg, searchClear;
    private ImageView filterImg;

    private RecyclerView filterRecyclerView;
    private TextView resetView;
    private TextView sureView;

    /**
     * Injected by the component, but setupFilterDrawer clears any existing entries and rebuilds
     * the list. Only items added by buildFilterItems reach the adapter.
     */
    @Inject
    List<BL_FilterBasePojo> filterList;
    private FilterAdapter filterAdapter;

    /**
     * fragments and tabItems run in parallel: entry i of tabItems styles tab i, whose page is
     * fragment i. setupTabs rebuilds both lists.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<LbTabItemPojo> tabItems = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Holds the shared search and filter state. It is reset from the bl_page_filter extra, given
     * to every filter item and fragment, and updated under the key likeValue by the search bar.
     */
    private Bundle filterBundle = new Bundle();

    private String pageTitle = "";
    /**
     * Chooses the tab set and whether search and filters exist. The values 1, 2 and 3 each build
     * three tabs and show the search bar; any other value leaves the pager empty and hides search.
     * It stays 1 when the intent has no bl_page_tag extra.
     */
    private int pageTag = 1;


    private void initEmptyHook() {
    }

    @Override
    public void finishLoad(boolean success, boolean hasMore) {

    }

    @Override
    public void removeReport(int position) {
    }

    /**
     * Builds the report-list component with this activity as its view, then injects into this
     * activity, which sets filterList.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ReportListComponentImpl
                .builder()
                .appComponent(appComponent)
                .reportListView(this)
                .build()
                .injectReportListTabActivity(this);
    }

    /**
     * Returns a new empty map on every call, so this screen keeps no record of chosen reports.
     */
    @Override
    public Map<String, AL_CheckReportListPojo> getChooseMap() {
        return new HashMap<>();
    }

    @Override
    public void showApprovalRecords(List<AL_ApprovalRecordListPojo> itemList) {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_report_list_tab;
    }

    /**
     * Registered on the EventBus here and unregistered in onDestroy. MessageEvent only receives
     * refresh events between those two calls.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // The order matters. pageTag must be read before resetFilterState and setupTabs use it,
        // and filterBundle must be rebuilt before setupTabs hands it to the fragments.
        // selectInitialTab runs last because it needs the tabs and their custom views to exist.
        readPageExtras();
        initEmptyHook();
        resetFilterState();
        setupTabs();
        //设置头部样式
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the report-list string when no title extra was given or the given title is
        // blank.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle
                : LbStrUtil.getResStr(R.string.bmp_comm_report_list));
        selectInitialTab();
    }

    /**
     * Binds views from the header, the drawer, the search bar and the filter panel. initData uses
     * these fields without null checks, so they must be bound before it runs.
     */
    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        drawerLayout = findViewById(R.id.bmp_top_arlt_drawer_layout);
        tabLayout = findViewById(R.id.bmp_top_arlt_tablayout);
        viewPager = findViewById(R.id.bmp_top_arlt_viewpager);

        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);
        filterImg = findViewById(R.id.bmp_comm_ihs_filter);

        filterRecyclerView = findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetView = findViewById(R.id.bmp_comm_ifc_reset);
        sureView = findViewById(R.id.bmp_comm_ifc_sure);
    }

    /**
     * Redraws the filter drawer from the current entries in filterList.
     */
    @Override
    public void refreshData() {
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Only the back arrow is handled: it finishes the activity and then plays the return
     * transition. Any other id has no effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {        //左侧图片布局——返回
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            return;
        }
    }

    /**
     * Unregistering before super.onDestroy pairs with the register call in initData, so the bus
     * stops delivering events to this activity.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Takes the starting page from bl_page_index, defaulting to 1, which is the second tab.
     */
    private void selectInitialTab() {
        int tab = 1;
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            tab = getIntent().getIntExtra("bl_page_index", 1);
        }

        // If that page exists and is not already current, setCurrentItem switches to it and the
        // tab listener styles it. Otherwise no page change occurs, so onTabSelected is called
        // directly to apply the selected look, for example index 0 while the pager already shows
        // page 0.
        if (fragments.size() > tab && viewPager.getCurrentItem() != tab) {
            viewPager.setCurrentItem(tab);
        } else {
            onTabSelected(tabLayout.getTabAt(tab));
        }
    }

    /**
     * Keeps the defaults (empty title, pageTag 1) when the intent or a key is missing.
     */
    private void readPageExtras() {
        if (getIntent() == null) {
            return;
        }

        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getIntExtra("bl_page_tag", 1);
        }
    }

    /**
     * Asks the presenter for filter data only for the three known page tags, and only once a
     * presenter exists.
     */
    private void loadReportList() {
        if (pageTag == 1 || pageTag == 2 || pageTag == 3) {
            if (mPresenter != null) {
                mPresenter.loadFilterData();
            }
        }
    }

    /**
     * Rebuilds the filter state from scratch. It clears the bundle so no earlier values survive,
     * copies in the bl_page_filter extra when it is present and non-null, then sets up the search
     * bar and filter drawer from it and requests filter data.
     */
    private void resetFilterState() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();
        if (getIntent() != null
                && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        initSearchBar();
        setupFilterDrawer();
        loadReportList();
    }

    private void initSearchBar() {
        // Seeds likeValue from the input's current text, replacing any likeValue copied from the
        // intent extra. The clear icon then follows that value.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, this::onSearchTextChanged);
        // The setOn...Listener calls replace earlier handlers, so calling this method again does
        // not stack the editor or click handlers.
        searchInput.setOnEditorActionListener(this::onSearchEditorAction);
        searchClear.setOnClickListener(this::onClearSearchClick);
        filterImg.setOnClickListener(this::onFilterButtonClick);

        // Search is shown with the report-list hint only for pageTag 1 to 3. Otherwise it is
        // hidden and gets the generic hint.
        if (pageTag == 1 || pageTag == 2 || pageTag == 3) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_comm_headsearch_hint_check_report_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
    }

    /**
     * Appends filter items to the list, each built with its key and the given bundle, and adds
     * nothing unless pageTag is 1, 2 or 3. The drawer shows the items in the order added: optional
     * business scope, five text inputs, the check date, status, result and creator.
     */
    private void buildFilterItems(List<BL_FilterBasePojo> filterList, Bundle filterBundle) {
        filterList = filterList == null ? new ArrayList<>() : filterList;
        filterBundle = filterBundle == null ? new Bundle() : filterBundle;

        if (pageTag == 1 || pageTag == 2 || pageTag == 3) {

            List<AL_DictDataPojo> businessScopeList = AL_UserUtil.getInstance().getBusinessScopeList();
            // The business-scope choice is added only when the scope list from AL_UserUtil has
            // more than one entry. With zero or one entry there is nothing to choose.
            if (businessScopeList != null && businessScopeList.size() > 1) {
                BL_FilterItemChoosePojo filter_record_species = new BL_FilterItemChoosePojo("deviceSpecies", filterBundle);
                filter_record_species.setItemChooseTitle("业务范围");
                filter_record_species.setItemChooseMul(true);
                // Options are cleared before filling, so each build starts from an empty choice
                // list. Null dictionary entries are skipped, and keys become strings, for example
                // key 2 gives "2".
                filter_record_species.getItemChooseListData().clear();
                for (AL_DictDataPojo pojo : businessScopeList) {
                    if (pojo == null) {
                        continue;
                    }
                    filter_record_species.getItemChooseListData().add(new BL_FilterListPojo(pojo.getDictKey() + "",
                            pojo.getDictValue(), false));
                }
                filterList.add(filter_record_species);
            }

            BL_FilterInputPojo filter_oldcompany = new BL_FilterInputPojo("useCompany", filterBundle);
            filter_oldcompany.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_use_company));
            filter_oldcompany.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_use_company_input_hint));
            filterList.add(filter_oldcompany);

            BL_FilterInputPojo filter_villagename = new BL_FilterInputPojo("villageName", filterBundle);
            filter_villagename.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_village));
            filter_villagename.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_village_input_hint));
            filterList.add(filter_villagename);

            BL_FilterInputPojo filter_devicecode = new BL_FilterInputPojo("deviceCode", filterBundle);
            filter_devicecode.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_device_code));
            filter_devicecode.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_device_code_hint));
            filterList.add(filter_devicecode);

            BL_FilterInputPojo filter_productno = new BL_FilterInputPojo("productNo", filterBundle);
            filter_productno.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_product_no));
            filter_productno.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_product_no_hint));
            filterList.add(filter_productno);

            BL_FilterInputPojo filter_reportno = new BL_FilterInputPojo("reportNo", filterBundle);
            filter_reportno.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_no));
            filter_reportno.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_report_no_hint));
            filterList.add(filter_reportno);

            // One date item is given two keys, preCheckDate0 and preCheckDate1.
            BL_FilterDateChoosePojo filter_date = new BL_FilterDateChoosePojo("preCheckDate0",
                    "preCheckDate1", filterBundle);
            filter_date.setDateChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_check_time));
            filterList.add(filter_date);

            BL_FilterItemChoosePojo filter_status = new BL_FilterItemChoosePojo("reportStatus", filterBundle);
            filter_status.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_status));
            filter_status.setItemChooseMul(true);
            filter_status.getItemChooseListData().clear();
            // Status options come from the report_status dictionary at level "2". A null result is
            // treated as an empty list.
            List<AL_DictDataPojo> cityCodeList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(
                    getBindActivity(),
                    "report_status",
                    "2");
            cityCodeList = cityCodeList == null ? new ArrayList<>() : cityCodeList;
            for (AL_DictDataPojo pojo : cityCodeList) {
                if (pojo == null) {
                    continue;
                }
                filter_status.getItemChooseListData().add(new BL_FilterListPojo(pojo.getDictKey() + "",
                        pojo.getDictValue(), false));
            }
            filterList.add(filter_status);

            BL_FilterItemChoosePojo filter_result = new BL_FilterItemChoosePojo("reportResult", filterBundle);
            filter_result.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_result));
            filter_result.setItemChooseMul(true);
            filter_result.getItemChooseListData().clear();
            // Result options come from the check_result dictionary in the same way.
            List<AL_DictDataPojo> resultList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(
                    getBindActivity(),
                    "check_result",
                    "2");
            resultList = resultList == null ? new ArrayList<>() : resultList;
            for (AL_DictDataPojo pojo : resultList) {
                if (pojo == null || pojo.getDictKey() == 3) { // result key 3 is not offered as a filter option
                    continue;
                }
                filter_result.getItemChooseListData().add(new BL_FilterListPojo(pojo.getDictKey() + "",
                        pojo.getDictValue(), false));
            }
            filterList.add(filter_result);

            // No options are added to the creator choice here.
            BL_FilterItemChoosePojo filter_creator = new BL_FilterItemChoosePojo("createUser", filterBundle);
            filter_creator.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_format_person));
            filter_creator.setItemChooseMul(true);
            filterList.add(filter_creator);
        }
    }

    private void setupFilterDrawer() {
        // Locked closed so a swipe cannot open it. onFilterButtonClick still opens it in code,
        // which DrawerLayout allows in this lock mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        // Clearing before building keeps repeated calls from duplicating items. The adapter is
        // then recreated over the same list object.
        filterList.clear();
        buildFilterItems(filterList, filterBundle);
        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        filterAdapter.setValueListener((filterKey, value, key) -> {
        });
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);
        resetView.setOnClickListener(this::onResetFilterClick);
        sureView.setOnClickListener(this::onConfirmFilterClick);
    }

    /**
     * Rebuilds the pager from pageTag. Each known tag yields three fragments sharing filterBundle,
     * with list types 5/11/6, 7/12/8 or 9/13/10, and each fragment gets its tab item plus this
     * activity as callback. The second tab's title uses the red color.
     */
    private void setupTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (tabItems == null) {
            tabItems = new ArrayList<>();
        }
        tabItems.clear();

        if (pageTag == 1) {
            LbTabItemPojo firstItems = new LbTabItemPojo(R.string.bmp_comm_format_wait)
                    .setTargetInfo(true, 0);
            ReportListFragment firstFragment = new ReportListFragment();
            firstFragment.setArguments(filterBundle);
            firstFragment.setListType(5);
            firstFragment.setTabCallback(firstItems, this);
            fragments.add(firstFragment);
            tabItems.add(firstItems);

            LbTabItemPojo secondItems = new LbTabItemPojo(R.string.bmp_comm_report_reject)
                    .setTitleTxtDefineInfo(true, R.color.bl_tc_red)
                    .setTargetInfo(true, 0);
            ReportListFragment secondFrament = new ReportListFragment();
            secondFrament.setArguments(filterBundle);
            secondFrament.setListType(11);
            secondFrament.setTabCallback(secondItems, this);
            fragments.add(secondFrament);
            tabItems.add(secondItems);

            LbTabItemPojo thirdItems = new LbTabItemPojo(R.string.bmp_comm_format_has);
            ReportListFragment thirdFragment = new ReportListFragment();
            thirdFragment.setArguments(filterBundle);
            thirdFragment.setListType(6);
            thirdFragment.setTabCallback(thirdItems, this);
            fragments.add(thirdFragment);
            tabItems.add(thirdItems);
        } else if (pageTag == 2) {
            LbTabItemPojo firstItems = new LbTabItemPojo(R.string.bmp_comm_approval_wait)
                    .setTargetInfo(true, 0);
            ReportListFragment firstFragment = new ReportListFragment();
            firstFragment.setArguments(filterBundle);
            firstFragment.setListType(7);
            firstFragment.setTabCallback(firstItems, this);
            fragments.add(firstFragment);
            tabItems.add(firstItems);

            LbTabItemPojo secondItems = new LbTabItemPojo(R.string.bmp_comm_approval_ing_more)
                    .setTitleTxtDefineInfo(true, R.color.bl_tc_red)
                    .setTargetInfo(true, 0);
            ReportListFragment secondFrament = new ReportListFragment();
            secondFrament.setArguments(filterBundle);
            secondFrament.setListType(12);
            secondFrament.setTabCallback(secondItems, this);
            fragments.add(secondFrament);
            tabItems.add(secondItems);

            LbTabItemPojo thirdItems = new LbTabItemPojo(R.string.bmp_comm_approval_has);
            ReportListFragment thirdFragment = new ReportListFragment();
            thirdFragment.setArguments(filterBundle);
            thirdFragment.setListType(8);
            thirdFragment.setTabCallback(thirdItems, this);
            fragments.add(thirdFragment);
            tabItems.add(thirdItems);
        } else if (pageTag == 3) {
            LbTabItemPojo firstItems = new LbTabItemPojo(R.string.bmp_comm_ratify_wait)
                    .setTargetInfo(true, 0);
            ReportListFragment firstFragment = new ReportListFragment();
            firstFragment.setArguments(filterBundle);
            firstFragment.setListType(9);
            firstFragment.setTabCallback(firstItems, this);
            fragments.add(firstFragment);
            tabItems.add(firstItems);

            LbTabItemPojo secondItems = new LbTabItemPojo(R.string.bmp_comm_ratify_wait_more)
                    .setTitleTxtDefineInfo(true, R.color.bl_tc_red)
                    .setTargetInfo(true, 0);
            ReportListFragment secondFrament = new ReportListFragment();
            secondFrament.setArguments(filterBundle);
            secondFrament.setListType(13);
            secondFrament.setTabCallback(secondItems, this);
            fragments.add(secondFrament);
            tabItems.add(secondItems);

            LbTabItemPojo thirdItems = new LbTabItemPojo(R.string.bmp_comm_ratify_has);
            ReportListFragment thirdFragment = new ReportListFragment();
            thirdFragment.setArguments(filterBundle);
            thirdFragment.setListType(10);
            thirdFragment.setTabCallback(thirdItems, this);
            fragments.add(thirdFragment);
            tabItems.add(thirdItems);
        }

        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages fragments.size() is at most 4, so the tabs use MODE_FIXED. Five or more
        // pages would scroll.
        tabLayout.setTabMode(fragments.size() <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // refreshTab must run before the listener is added, because onTabSelected reads each tab's
        // custom view, which refreshTab creates.
        refreshTab();
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Runs on every text change. It mirrors the input into likeValue and refreshes the clear icon
     * from it; no reload happens until a search action.
     */
    private void onSearchTextChanged(Editable s) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }

    /**
     * On the keyboard search action it hides the keyboard and sends every non-null fragment a
     * refresh-all message. Returning true consumes that action, while other actions return false
     * and get default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent e) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            if (fragments != null && !fragments.isEmpty()) {
                for (BL_Fragment fragment : fragments) {
                    if (fragment == null) {
                        continue;
                    }
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sets likeValue to empty and passes both the input and clear views to the helper, unlike
     * onSearchTextChanged, which passes null. No refresh is sent.
     */
    private void onClearSearchClick(View view) {
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    private void onFilterButtonClick(View view) {
        // The check avoids reopening a drawer that is already showing at the end edge.
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Calls resetWithBundle on each non-null item and redraws the list. The drawer stays open, and
     * fragments are not refreshed until confirm.
     */
    private void onResetFilterClick(View view) {
        if (filterList != null && !filterList.isEmpty()) {
            for (BL_FilterBasePojo pojo : filterList) {
                if (pojo == null) {
                    continue;
                }
                pojo.resetWithBundle();
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the drawer, then asks every non-null fragment to reload through a refresh-all
     * message.
     */
    private void onConfirmFilterClick(View view) {
        drawerLayout.closeDrawers();
        if (fragments != null && !fragments.isEmpty()) {
            for (BL_Fragment fragment : fragments) {
                if (fragment == null) {
                    continue;
                }
                fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }

    /**
     * Ignores null events, blank ids and any id other than AL_EB_CHECK_REPORT_REFRESH. A matching
     * event refreshes all fragments, just as confirming the filter does.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent event) {
        if (event == null) {
            return;
        }
        if (LbStrUtil.isBlank(event.getMessageId())) {
            return;
        }
        if (event.getMessageId().equals(AL_Constant.AL_EB_CHECK_REPORT_REFRESH)) {
            if (fragments != null && !fragments.isEmpty()) {
                for (BL_Fragment fragment : fragments) {
                    if (fragment == null) {
                        continue;
                    }
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
            return;
        }
    }

    /**
     * Marks the icon, title and underline of the tab's custom view as selected. It relies on
     * refreshTab having set a custom view, which the order in setupTabs ensures.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    /**
     * Mirrors onTabSelected by clearing the selected state.
     */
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
     * Restyles every tab, inflating bl_item_head_tab the first time a tab has no custom view and
     * reusing it after that. Tab i takes tabItems[i] when that index exists. With no item, the
     * icon and line are hidden and the title shows the unknown string.
     */
    @Override
    public void refreshTab() {
        if (tabLayout == null || tabLayout.getTabCount() <= 0) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view == null) {
                    view = LayoutInflater.from(getBindActivity()).inflate(R.layout.bl_item_head_tab, null);
                    tab.setCustomView(view);
                }

                LbTabItemPojo tabItem = null;
                if (tabItems != null && i >= 0 && i <= tabItems.size() - 1) {
                    tabItem = tabItems.get(i);
                }

                ImageView tab_img = view.findViewById(R.id.bl_iht_tab_img);
                if (tab_img != null) {
                    tab_img.setVisibility(tabItem != null && tabItem.isIconShow() ? View.VISIBLE : View.GONE);
                    tab_img.setImageResource(tabItem != null && tabItem.isIconShow() ? tabItem.getIconResId()
                            : R.drawable.bl_image_none);
                }
                TextView tab_title = view.findViewById(R.id.bl_iht_tab_title);
                if (tab_title != null) {
                    tab_title.setVisibility(View.VISIBLE);
                    tab_title.setText(tabItem != null && LbStrUtil.isNotBlank(tabItem.getTitleShow()) ? tabItem.getTitleShow()
                            : LbStrUtil.getResStr(R.string.bl_unknown));
                    // Color and size change only for items flagged with a defined title style,
                    // such as the red second tab. Other titles keep whatever the view already had.
                    if (tabItem != null && tabItem.isTitleTxtDefine()) {
                        tab_title.setTextColor(BL_ColorUtil.getResColor(tabItem.getTitleTxtColorResIdDefine()));
                        tab_title.setTextSize(tabItem.getTitleTxtSizeSpDefine());
                    }
                }
                View tab_line = view.findViewById(R.id.bl_iht_tab_line);
                if (tab_line != null) {
                    tab_line.setVisibility(tabItem != null && tabItem.isLineShow() ? View.VISIBLE : View.GONE);
                    tab_line.setBackgroundResource(tabItem != null && tabItem.isLineShow() ? tabItem.getLineResId()
                            : R.drawable.bl_checked_translate_blue);
                }
            }
        }
    }

}
