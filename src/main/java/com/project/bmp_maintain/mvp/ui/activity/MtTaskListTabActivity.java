/*
 * Shows maintenance tasks in a three-tab pager (not started, in maintenance, completed) with a
 * search bar and a right-side filter drawer. initData reads intent extras and fills one shared
 * filterBundle from the bl_page_filter extra and the search text. It then builds the filter items
 * and tab fragments around that same Bundle object and selects the start tab. Search edits write
 * likeValue into the bundle. Pressing search, confirming the drawer or receiving certain EventBus
 * messages sends a refresh event to every fragment. pageTag is read before anything is built, and
 * only tag 0 builds search, filters, tabs and the presenter load.
 */
package com.project.bmp_maintain.mvp.ui.activity;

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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.contract.MaintainTaskListView;
import com.project.bmp_maintain.di.MtTaskListComponentImpl;
import com.project.bmp_maintain.ui.tasklist.MtTaskListFragment;
import com.project.bmp_maintain.mvp.presenter.MtTaskListPresenter;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * Besides its lifecycle work, it is the view the presenter's component is built with and the tab
 * listener that switches the selected look of each custom tab view.
 */
public class MtTaskListTabActivity extends BL_Activity<MtTaskListPresenter>
        implements MaintainTaskListView, TabLayout.OnTabSelectedListener {

    // 头部
    private LinearLayout headLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private TextView rightTitle;

    private DrawerLayout drawerLayout;

    // 搜索
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    // 高级筛选
    private ImageView filterButton;
    private RecyclerView filterRecyclerView;
    private TextView resetButton;
    private TextView sureButton;

    // TAB
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    // 适配器
    private TabPagerAdapter pagerAdapter;

    // 高级筛选数据集
    @Inject
    List<BL_FilterBasePojo> filterPojos;
    // 高级筛选适配器
    private FilterAdapter filterAdapter;


    // TAB对应碎片集合
    private List<BL_Fragment> fragments = new ArrayList<>();
    // TAB标题集合
    private List<String> tabTitles = new ArrayList<>();

    // 筛选项集合
    private Bundle filterBundle = new Bundle();

    /**
     * Header text from the bl_page_title extra; if it is blank, the header shows the default
     * maintenance-task title instead.
     */
    private String title = "";

    // bl_page_tag  0:维保任务
    private int pageTag = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_mt_activity_mt_task_list_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Registered first so MessageEvent can receive refresh messages; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Must run before the rest, because title and pageTag decide what the header, search bar,
        // filter list and tabs contain.
        readIntentExtras();

        initPlaceholder();

        // 搜索栏、高级筛选
        initFilterState();

        // 初始化TAB
        setupTabs();

        // 头部
        {
            leftImgLayout.setVisibility(View.VISIBLE);
            leftImgLayout.setOnClickListener(this);
            leftImg.setImageResource(R.mipmap.bl_icon_left_back);

            centerTitleLayout.setVisibility(View.VISIBLE);
            // Example: with no bl_page_title extra, title stays empty, so the header reads the
            // default maintenance-task title.
            centerTitle.setText(LbStrUtil.isNotBlank(title) ? title : "维保任务");

            rightTitleLayout.setVisibility(View.VISIBLE);
            // The right header button launches the add-task screen through onClick.
            rightTitleLayout.setOnClickListener(this);
            rightTitle.setText(R.string.bl_add);
        }

        // Runs last because it reads fragments and tab views that exist only after setupTabs.
        // setupTabs itself ran after initFilterState, so each fragment already received the filled
        // filterBundle.
        selectInitialTab();

    }



    /**
     * Assigns every view field used later; initData and its helpers dereference these without null
     * checks, so this lookup must have happened before them.
     */
    @Override
    protected void initView() {

        // 头部
        headLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        drawerLayout = findViewById(R.id.bmp_mt_amtlt_drawer_layout);

        // 搜索
        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = findViewById(R.id.bmp_comm_ihs_filter);
        // 高级筛选
        filterRecyclerView = findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetButton = findViewById(R.id.bmp_comm_ifc_reset);
        sureButton = findViewById(R.id.bmp_comm_ifc_sure);

        // TAB
        tabLayout = findViewById(R.id.bmp_mt_amtlt_tablayout);
        viewPager = findViewById(R.id.bmp_mt_amtlt_viewpager);
    }

    private void initPlaceholder() {

    }

    /**
     * 跳转传值读取
     */
    private void readIntentExtras(){
        // Without an intent the defaults stay: an empty title and pageTag 0.
        if (getIntent() == null){
            return;
        }
        if (getIntent().hasExtra("bl_page_title")){
            title = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_tag")){
            // An absent value falls back to 0, the maintenance-task page.
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
    }

    /**
     * 获取列表数据
     */
    private void loadMaintainList(){
        // Only the maintenance-task page asks the presenter to load; any other tag loads nothing
        // here.
        if (pageTag == 0){
            mPresenter.init();
        }
    }

    /**
     * 初始化高级筛选项
     */
    private void initFilterState(){

        // 初始化筛选数据集 参数
        {
            // The field is created at declaration, so this only matters if it was set to null
            // elsewhere.
            if (filterBundle == null){
                filterBundle = new Bundle();
            }
            // 重置
            filterBundle.clear();

            // 接收传递
            if (getIntent() != null && getIntent().hasExtra("bl_page_filter")){
                // A missing or null filter Bundle leaves filterBundle empty. Otherwise its keys
                // are copied into the existing object, which later goes to the filter items and
                // fragments.
                if (getIntent().getBundleExtra("bl_page_filter") != null){
                    filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
                }
            }

        }

        // Order matters: setupSearchBar stores likeValue in the bundle before setupFilterDrawer
        // builds filter items from it, and the presenter load comes last.
        setupSearchBar();
        setupFilterDrawer();
        loadMaintainList();
    }

    /**
     * 初始化搜索栏
     */
    private void setupSearchBar(){
        // 搜索参数
        {
            // Any likeValue that arrived in the bl_page_filter extra is replaced here by the
            // current search box text.
            filterBundle.putString("likeValue", searchInput.getText().toString());
            // Shows or hides the clear icon according to that value.
            BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
        }

        // 监听
        {
            // Each edit keeps likeValue in the bundle in step with the box, and the keyboard's
            // search key triggers a refresh of all tabs.
            BL_AppUtil.setTextChangedOnFocusListener(searchInput, editable -> onSearchTextChanged(editable));
            searchInput.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));

            searchClear.setOnClickListener(view -> onSearchClear(view));

            filterButton.setOnClickListener(view -> onOpenFilter(view));
        }

        // 根据页面显示
        {
            // The search bar is visible only on the maintenance-task page; other tags hide it and
            // use the generic hint.
            if (pageTag == 0){  // 维保任务
                searchLayout.setVisibility(View.VISIBLE);
                searchInput.setHint(R.string.bmp_comm_headsearch_hint_mt_list);
            }else{
                searchLayout.setVisibility(View.GONE);
                searchInput.setHint(R.string.bl_input_hint);
            }

        }
    }

    /**
     * 构建高级筛选数据集
     */
    private void buildFilterPojos(List<BL_FilterBasePojo> pojoList, Bundle bundle){
        // setupFilterDrawer always passes non-null arguments, so these fallbacks do not apply to
        // that call.
        if (pojoList == null){
            pojoList = new ArrayList<>();
        }
        if (bundle == null){
            bundle = new Bundle();
        }

        // For pageTag 0 the list gets five text inputs and two date ranges, in display order; any
        // other tag adds nothing, leaving the drawer empty.
        if (pageTag == 0) {

            // Each input is created with its bundle key and the shared bundle passed in.
            BL_FilterInputPojo company = new BL_FilterInputPojo("propertyCompanyName", bundle);
            {
                company.setInputTitle(LbStrUtil.getResStr( R.string.bmp_comm_use_company));
                company.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_use_company_input_hint));
            }
            pojoList.add(company);

            BL_FilterInputPojo village = new BL_FilterInputPojo("villageName", bundle);
            {
                village.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_village));
                village.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_village_input_hint));
            }
            pojoList.add(village);

            BL_FilterInputPojo deviceCode = new BL_FilterInputPojo("deviceCode", bundle);
            {
                deviceCode.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_device_code));
                deviceCode.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_device_code_hint));
            }
            pojoList.add(deviceCode);

            BL_FilterInputPojo order = new BL_FilterInputPojo("inCompanyNo", bundle);
            {
                order.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no));
                order.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no_hint));
            }
            pojoList.add(order);

            BL_FilterInputPojo productNo = new BL_FilterInputPojo("productNo", bundle);
            {
                productNo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_product_no));
                productNo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_product_no_hint));
            }
            pojoList.add(productNo);

            // A date range takes two keys, here maintainDate0 and maintainDate1, plus the same
            // bundle.
            BL_FilterDateChoosePojo maintain = new BL_FilterDateChoosePojo("maintainDate0", "maintainDate1", bundle);
            {
                maintain.setDateChooseTitle( "维保时间");
            }
            pojoList.add(maintain);

            BL_FilterDateChoosePojo nextMaintain = new BL_FilterDateChoosePojo("nextMaintainDate0", "nextMaintainDate1", bundle);
            {
                nextMaintain.setDateChooseTitle("下次维保时间");
            }
            pojoList.add(nextMaintain);
        }

    }

    /**
     * 初始化高级筛选
     */
    private void setupFilterDrawer(){

        // Locked closed so an edge swipe cannot open it; openDrawer in onOpenFilter still opens it
        // from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 构造器
        {
            // The injected list, or a new one, is cleared before rebuilding so a second call does
            // not duplicate items.
            if (filterPojos == null) {
                filterPojos = new ArrayList<>();
            }
            filterPojos.clear();
            buildFilterPojos(filterPojos, filterBundle);
        }

        // 适配器
        {
            filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);
            // The listener does nothing with value changes; the tabs are told to refresh only when
            // the sure button is pressed.
            filterAdapter.setValueListener((view, type, mode) -> Functions.emptyConsumer());
        }

        // 控件
        {
            filterRecyclerView.setNestedScrollingEnabled(false);
            filterRecyclerView.setLayoutManager(new LinearLayoutManager( getBindActivity()));
            filterRecyclerView.setAdapter(filterAdapter);
        }

        // 重置、确定
        {
            // Reset restores the items but keeps the drawer open; sure closes it and refreshes the
            // tabs.
            resetButton.setOnClickListener(view -> onFilterReset(view));
            sureButton.setOnClickListener(view -> onFilterSure(view));
        }

    }


    /**
     * 初始化TAB标签
     */
    private void setupTabs(){
        // TAB
        {
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            // Both lists are cleared so that a rebuild keeps fragments and titles aligned by
            // index.
            fragments.clear();
            if (tabTitles == null) {
                tabTitles = new ArrayList<>();
            }
            tabTitles.clear();

            // Three fragments with list types 0, 1 and 2 match the titles at the same index, and
            // all three get the same filterBundle object as arguments. Other tags build no tabs.
            if (pageTag == 0) {

                MtTaskListFragment unFragment = new MtTaskListFragment();
                unFragment.setArguments(filterBundle);
                unFragment.setListType(0);
                fragments.add(unFragment);
                tabTitles.add("未开始");

                MtTaskListFragment yetFragment = new MtTaskListFragment();
                yetFragment.setArguments(filterBundle);
                yetFragment.setListType(1);
                fragments.add(yetFragment);
                tabTitles.add("维保中");

                MtTaskListFragment finFragment = new MtTaskListFragment();
                finFragment.setArguments(filterBundle);
                finFragment.setListType(2);
                fragments.add(finFragment);
                tabTitles.add("已完成");

            }

        }

        // 适配器
        {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        }

        // TAB布局
        {
            // setupWithViewPager creates one tab per adapter page, so tab i lines up with
            // tabTitles entry i in the loop below.
            tabLayout.setupWithViewPager(viewPager);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                View tabView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);

                LinearLayout tialLayout = tabView.findViewById(R.id.bl_iht_tab_content_layout);
                ViewGroup.LayoutParams tialLayoutParams = tialLayout.getLayoutParams();
                // The view was inflated without a parent, so its content height is copied from the
                // TabLayout to fill the tab strip.
                tialLayoutParams.height = tabLayout.getLayoutParams().height;
                tialLayout.setLayoutParams(tialLayoutParams);

                TextView tabtext = tabView.findViewById(R.id.bl_iht_tab_title);
                tabtext.setText(tabTitles.get(i));

                tabLayout.getTabAt(i).setCustomView(tabView);
            }

            // Added only after every tab has its custom view, since the callbacks look up children
            // of getCustomView().
            tabLayout.addOnTabSelectedListener(this);

        }

    }


    /**
     * Runs on each text change and updates likeValue. It passes null in place of the input, unlike
     * setupSearchBar and onSearchClear.
     */
    private void onSearchTextChanged(Editable editable){
        // 1、判断小叉显示与否
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }

    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME search action is handled; returning false for other actions lets the editor
        // apply its default behaviour.
        if (i == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            if (fragments != null) {
                for (BL_Fragment bl_fragment : fragments) {
                    // Every tab gets a refresh-all event, not just the visible one.
                    bl_fragment.setData(new BL_MessageEvent(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
            return true;
        }
        return false;
    }

    private void onSearchClear(View view) {
        // Clearing sets likeValue to empty but does not refresh the tabs; that waits for the next
        // search or filter confirm.
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    private void onOpenFilter(View view) {
        // Opens the end-side drawer only if it is not already open.
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void onFilterReset(View view) {
        // A null list is treated as empty and null items are skipped. Each item resets through
        // resetWithBundle, then the adapter redraws all rows.
        List<BL_FilterBasePojo> filterBaseList = filterPojos == null ? new ArrayList<>() : filterPojos;
        for (BL_FilterBasePojo bl_filterBasePojo : filterBaseList) {
            if (bl_filterBasePojo == null) {
                continue;
            }
            bl_filterBasePojo.resetWithBundle();
        }
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    private void onFilterSure(View view) {
        // The drawer closes first, then every fragment gets a refresh-all event.
        drawerLayout.closeDrawers();

        List<BL_Fragment> fragmentList = fragments == null ? new ArrayList<>() : fragments;
        for (BL_Fragment bl_fragment : fragmentList) {
            bl_fragment.setData(new BL_MessageEvent(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    /**
     * EventBus handler: id 90800 makes every tab refresh all data, while
     * AL_EB_HAT_CHECKTASK_REFRESH is passed on unchanged to every tab.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent){

        if (messageEvent == null) {
            return;
        }
        // Null events and blank ids are ignored.
        if (LbStrUtil.isBlank(messageEvent.getMessageId())) {
            return;
        }

        if (messageEvent.getMessageId().equals("90800")){

            // 1、数据刷新
            List<BL_Fragment> fragmentList = fragments;
            // Returning here also skips the second id check below.
            if (fragmentList == null){
                return;
            }
            for (BL_Fragment bl_fragment : fragmentList) {
                if (bl_fragment == null){
                    continue;
                }
                bl_fragment.setData(new BL_MessageEvent(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }

        }

        if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_HAT_CHECKTASK_REFRESH)){
            // 1、数据刷新
            List<BL_Fragment> fragmentList = fragments;
            if (fragmentList == null){
                return;
            }
            for (BL_Fragment bl_fragment : fragmentList) {
                if (bl_fragment == null){
                    continue;
                }
                // The original event is forwarded instead of a new refresh-all one, so fragments
                // receive its own id.
                bl_fragment.setData(messageEvent);
            }

        }

    }

    @Override
    public void onClick(View view) {

        // Back: finish this screen, then play the return transition.
        if(view.getId() == R.id.bl_iha_left_img_layout){

            // 2、自己退出
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());

        } else if(view.getId() == R.id.bl_iha_right_title_layout){

            // The add button opens the add-task screen, passing its title as bl_page_title.
            Intent intent = new Intent(getBindActivity(), MtTaskAddActivity.class);
            intent.putExtra("bl_page_title", "维保新增");
            startActivity(intent);

        }

    }

    @Override
    public void onDestroy() {
        // Unregistering mirrors the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // TAB监听
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Needs the custom view installed in setupTabs; the image, title and underline all switch
        // to their selected state.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverses onTabSelected for the tab being left.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    /**
     * The list-view callbacks below have no work on this tab screen; getChooseMap returns a new
     * empty map on each call.
     */
    @Override
    public void updateSelectState(boolean flag, boolean hasTaskAll) {

    }

    @Override
    public void onTaskChosen(MtTaskListPojo chooseTask) {

    }

    @Override
    public Map<String, MtTaskListPojo> getChooseMap() {
        return new HashMap<>();
    }


    // 跳转到指定TAB
    private void selectInitialTab(){
        // Defaults to the first tab unless bl_page_index is given.
        int tabIndex = 0;

        Intent intent = getIntent();
        if (intent != null && getIntent().hasExtra("bl_page_index")){

            tabIndex = getIntent().getIntExtra("bl_page_index", 0);

        }

        // 当前页未变化时不会回调选中事件，需手动设置选中状态
        if (fragments.size() > tabIndex && viewPager.getCurrentItem() != tabIndex){
            // Example: index 2 with the pager on 0 calls setCurrentItem(2), and the tab listener
            // then styles tab 2.
            viewPager.setCurrentItem(tabIndex);
        } else {
            // Example: index 0 with the pager already on 0 fires no callback, so onTabSelected is
            // called directly to style the first tab.
            onTabSelected(tabLayout.getTabAt(tabIndex));
        }

    }



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's Dagger component from the app component and this view, then injects
        // this activity's @Inject members such as filterPojos.
        MtTaskListComponentImpl
                .builder()
                .activityComponent(appComponent)
                .maintainTaskListView(this)
                .build()
                .inject(this);
    }

}
