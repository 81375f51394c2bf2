/*
 * Hosts the device-management list as a set of tabs, one list fragment per business scope returned
 * by AL_UserUtil, while the activity itself keeps the search and filter state in a single Bundle.
 * initView binds the views, then initData reads intent extras, fills filterArgs, builds the tabs
 * with that Bundle as every fragment's arguments, and selects the starting tab. Search, filter
 * confirmation and the device-refresh EventBus message all end the same way: each fragment gets a
 * BL_FRAGMENT_REFRESH_ALL message through setData. The add button opens the detail page in add
 * mode, picking the device species directly or from a menu.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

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
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.SubmitStateView;
import com.project.bmp_z_comm.di.component.DeviceManageListComponent;
import com.project.bmp_z_comm.fileview.video.DeviceManageListFragment;
import com.project.bmp_z_comm.mvp.presenter.DeviceManageListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * bmp设备管理-设备管理 页面框架
 * 仅提供tab页面框架，具体设备列表功能，交由 DeviceManageListFragment{@link DeviceManageListFragment} 实现
 * 但是 筛选、搜索等信息，由该页面保存状态并下发
 * 收到搜索/筛选确认 或 MessageEvent 刷新消息时，调BL_Fragment的 setData 提示需要更新数据；
 */
public class DeviceManageListTabActivity extends BL_Activity<DeviceManageListPresenter> implements SubmitStateView, TabLayout.OnTabSelectedListener {

    private LinearLayout headLayout, leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private DrawerLayout drawerLayout;
    private RelativeLayout operateAddLayout;
    private TextView operateAdd;

    //筛选搜索部分
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg, searchClear;
    private ImageView filterImg;
    //侧滑筛选部分
    private RecyclerView recyclerView;
    private TextView resetBtn, sureBtn;

    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    /**
     * Parallel to tabTitles: entry i of each describes tab i, and initTabs refills both together.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Injected by DeviceManageListComponent in setupActivityComponent, then cleared and refilled
     * in initFilterDrawer.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojos;
    private FilterAdapter filterAdapter;
    /**
     * Shared search/filter state; the same instance is set as arguments on every tab fragment, and
     * likeValue holds the current search text.
     */
    private Bundle filterArgs = new Bundle();

    private String pageTitle = "";//页面标题

    //选中对应的tab
    private void selectInitialPage() {
        // The "bl_page_index" extra picks the start tab, defaulting to 0.
        int index = 0;
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            index = getIntent().getIntExtra("bl_page_index", 0);
        }
        // setCurrentItem fires the tab listener, which marks the tab's custom view selected. If
        // the pager already shows that index, no selection event fires, so onTabSelected is called
        // directly. With 3 tabs, current item 0 and extra 2, the pager moves; with extra 0 the
        // direct call runs.
        if (fragments.size() > index && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        } else {
            onTabSelected(tabLayout.getTabAt(index));
        }
    }

    //读取页面标题
    private void readPageTitle() {
        // With no intent pageTitle stays "", and initData then shows the default title.
        if (getIntent() == null) return;
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
    }

    //初始化搜索等内容
    private void initFilterState() {
        if (filterArgs == null) {
            filterArgs = new Bundle();
        }
        // Cleared before refilling so the state rebuilds from the intent each time this runs.
        filterArgs.clear();

        //接收其他界面传递过来的filterArgs
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            // putAll copies the caller's keys into the existing filterArgs instance rather than
            // replacing it, so references to filterArgs stay valid.
            filterArgs.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        // Search bar first so likeValue is in filterArgs before the drawer and onFilterReady see
        // it.
        initSearchBar();//初始化搜索栏
        initFilterDrawer();//初始化筛选部分

        //初始化完成后回调
        onFilterReady();
    }

    //初始化搜索部分
    private void initSearchBar() {
        // Seeds likeValue from whatever text the field holds at setup, overwriting any likeValue
        // passed in through "bl_page_filter".
        filterArgs.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput, searchClear);
        //监听输入框内容变化 以及是否显示可清除的X
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, editable -> onSearchTextChanged(editable));
        //搜索键
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        //点击清除按钮 输入框
        searchClear.setOnClickListener(this::onClearSearch);

        //筛选按钮等
        filterImg.setOnClickListener(this::openFilterDrawer);

        //显示模式相关内容
        searchLayout.setVisibility(View.VISIBLE);
        searchInput.setHint(R.string.bmp_comm_device_list_search_hint);
        // The filter icon is hidden, so this page shows only the search field.
        filterImg.setVisibility(View.GONE);
    }

    //初始化侧滑部分
    private void initFilterDrawer() {
        //侧滑筛选
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //初始化筛选相关
        if (filterPojos == null) {
            filterPojos = new ArrayList<>();
        }
        // fillFilterList adds nothing, so the adapter starts with an empty list.
        filterPojos.clear();
        fillFilterList(filterPojos, filterArgs);

        //初始化 搜索/筛选相关部分
        filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);
        // Value changes in the filter rows are ignored here; state is read only on reset or
        // confirm.
        filterAdapter.setValueListener((view, name, value) -> Functions.emptyConsumer());//值变化回调 不做处理
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(filterAdapter);

        //点击重置
        resetBtn.setOnClickListener(this::resetFilters);
        //点击查询
        sureBtn.setOnClickListener(this::confirmFilters);
    }

    //初始化TabLayout-inActivity
    private void initTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Cleared first so calling this again doesn't duplicate tabs.
        fragments.clear();
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();
        List<AL_DictDataPojo> businessList = AL_UserUtil.getInstance().getBusinessScopeListLimit();
        // With no business scope there is one default tab with device species 1, the same species
        // showAddMenu uses in that case.
        if (businessList == null || businessList.isEmpty()) {
            DeviceManageListFragment fragment = new DeviceManageListFragment();
            fragment.setArguments(filterArgs);
            fragment.setDeviceSpecies(1);
            fragments.add(fragment);
            tabTitles.add("电梯");
        } else {
            for (AL_DictDataPojo pojo : businessList) {
                // Null scope entries are skipped, so the tab count equals the non-null entries.
                if (pojo == null) continue;
                DeviceManageListFragment fragment = new DeviceManageListFragment();
                // Every fragment receives the same filterArgs object as its arguments.
                fragment.setArguments(filterArgs);
                fragment.setDeviceSpecies(pojo.getDictKey());
                fragments.add(fragment);
                tabTitles.add(LbStrUtil.toValidStr(pojo.getDictValue()));
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, and the loop below then replaces
        // each tab's view.
        tabLayout.setupWithViewPager(viewPager);
        //设置TabLayout显示不下时 是否滚动布局
        tabLayout.setTabMode((fragments != null && fragments.size() > 4) ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        //为每一个tab设置自定义View
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //xml中自定义Tab中的内容
            View view = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView tabTitle = (TextView) view.findViewById(R.id.bl_iht_tab_title);
            // Falls back to the bl_unknown string if the pager produced more tabs than titles.
            tabTitle.setText(i < tabTitles.size() ? LbStrUtil.toValidStr(tabTitles.get(i)) : LbStrUtil.getResStr(R.string.bl_unknown));
            tabLayout.getTabAt(i).setCustomView(view);
        }
        // Registered after the custom views exist, because onTabSelected and onTabUnselected look
        // inside tab.getCustomView().
        tabLayout.addOnTabSelectedListener(this);//监听Tab切换

        // A single tab needs no tab bar, so it is hidden and only the list shows.
        tabLayout.setVisibility(fragments == null || fragments.size() <= 1 ? View.GONE : View.VISIBLE);
    }

    //新增操作
    private void bindAddButton() {
        // The activity's own onClick routes this view's clicks to showAddMenu.
        operateAddLayout.setOnClickListener(this);
    }

    //进入设备详情/新增页面
    private void startDeviceAdd(Integer deviceSpecial) {
        // A null species (no choice made) opens nothing.
        if (deviceSpecial == null) {
            return;
        }
        Intent intent = new Intent(getBindActivity(), DeviceManageDetailActivity.class);
        intent.putExtra("bl_page_title", "设备新增");
        intent.putExtra("deviceSpecies", deviceSpecial.intValue());
        // "bl_page_can_edit" true plus the "设备新增" title opens the detail page as an editable new
        // device of the given species.
        intent.putExtra("bl_page_can_edit", true);//可编辑
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    //搜索框内容变化
    private void onSearchTextChanged(Editable s) {
        // Keeps likeValue in step with each edit, so a later search action sends the latest text.
        filterArgs.putString("likeValue", searchInput.getText().toString());
        //显示/隐藏清除按钮
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), null, searchClear);
    }

    //对应搜索键
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning true consumes it, and other
        // actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);//隐藏软键盘

            //通知所有tab对应的fragment 刷新列表
            List<BL_Fragment> fragments = this.fragments != null ? this.fragments : new ArrayList<>();
            for (BL_Fragment fragment : fragments) {
                if (fragment == null) continue;
                // Every tab is refreshed, not only the visible one, since all share the same
                // search text.
                fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }

            return true;
        }
        return false;
    }

    //清空搜索
    private void onClearSearch(View view) {
        // Only the stored value and clear icon change here; no refresh message is sent, so the
        // lists update on the next search, confirm or refresh event.
        filterArgs.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput, searchClear);
    }

    //弹出侧滑菜单
    private void openFilterDrawer(View view) {
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    //重置搜索内容
    private void resetFilters(View view) {
        List<BL_FilterBasePojo> filterPojos = this.filterPojos != null ? this.filterPojos : new ArrayList<>();
        for (BL_FilterBasePojo pojo : filterPojos) {
            if (pojo == null) continue;
            // Each filter row resets itself, and the adapter is then told to redraw. The lists are
            // not refreshed until the user confirms.
            pojo.resetWithBundle();
        }
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    //确认查询/刷新列表
    private void confirmFilters(View view) {
        if (drawerLayout != null) {
            // Closed before the refresh so the lists are visible while they reload.
            drawerLayout.closeDrawers();
        }

        //通知所有tab对应的fragment 刷新列表
        List<BL_Fragment> fragments = this.fragments != null ? this.fragments : new ArrayList<>();
        for (BL_Fragment fragment : fragments) {
            if (fragment == null) continue;
            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    //填充筛选条件List（当前无筛选项）
    private void fillFilterList(List<BL_FilterBasePojo> filterPojos, Bundle filterArgs) {
    }

    //筛选初始化完成后调用（当前无操作）
    private void onFilterReady() {
    }

    public void showAddMenu() {
        // Shared by the three branches below so each ends in startDeviceAdd.
        LbConsumer<Integer> saveConsumer = (Integer deviceSpecial) ->
                startDeviceAdd(deviceSpecial);
        //根据当前设备种类 判断新增类型
        //只有一种设备 直接新增, 否则弹出菜单选择
        List<AL_DictDataPojo> businessList = AL_UserUtil.getInstance().getBusinessScopeListLimit();
        // An empty scope list matches the single default species-1 tab built in initTabs.
        if (businessList == null || businessList.isEmpty()) {
            saveConsumer.onAccept(1);
        } else if (businessList.size() == 1 && businessList.get(0) != null) {
            saveConsumer.onAccept(businessList.get(0).getDictKey());
        } else {
            List<AL_DictDataPojo> menuDatas = businessList;
            AL_DialogUtil.showPojoMenu(getBindActivity(), menuDatas, pojo -> {
                // A null menu pick is ignored and nothing opens.
                if (pojo == null) {
                    return;
                }
                saveConsumer.onAccept(pojo.getDictKey());
            });
        }
    }

    //EventBus消息处理
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        // Only messages whose id equals AL_EB_DEVICE_INFO_REFRESH trigger a refresh; null or blank
        // ids are ignored.
        if (messageEvent == null) return;
        //刷新所有tab中的fragment
        if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals(AL_Constant.AL_EB_DEVICE_INFO_REFRESH)) {

            //通知所有tab对应的fragment 刷新列表
            List<BL_Fragment> fragments = this.fragments != null ? this.fragments : new ArrayList<>();
            for (BL_Fragment fragment : fragments) {
                if (fragment == null) continue;
                fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_device_manage_list_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        readPageTitle();//页面标题
        bindAddButton();//新增把按钮

        // Must run before initTabs so filterArgs already holds the intent and search values when
        // the fragments receive it.
        this.initFilterState();//初始化搜索、筛选等
        initTabs();//初始化页面

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : "设备管理");

        // Runs last, after tabs and custom views exist, so the selection state can be applied.
        selectInitialPage();
    }


    @Override
    protected void initView() {
        // These lookups must finish before initData, which uses these views without null checks.
        headLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        filterImg = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetBtn = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        sureBtn = (TextView) findViewById(R.id.bmp_comm_ifc_sure);
        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_comm_admlt_drawer_layout);
        operateAddLayout = (RelativeLayout) findViewById(R.id.bmp_comm_admlt_operate_add_layout);
        operateAdd = (TextView) findViewById(R.id.bmp_comm_admlt_operate_add);
        tabLayout = (TabLayout) findViewById(R.id.bmp_comm_admlt_tablayout);
        viewPager = (BL_ViewPager) findViewById(R.id.bmp_comm_admlt_viewpager);
    }

    @Override
    public void onClick(View v) {
        // The activity is the click listener for both the back area and the add area and tells
        // them apart by view id.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();//关闭当前层
            // The back transition animation runs right after the activity is finished.
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_comm_admlt_operate_add_layout) {
            showAddMenu();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no EventBus message reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The image, title and underline take their selected look from the selected state on the
     * inflated bl_item_head_tab view.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        (tab.getCustomView().findViewById(R.id.bl_iht_tab_img)).setSelected(true);
        (tab.getCustomView().findViewById(R.id.bl_iht_tab_title)).setSelected(true);
        (tab.getCustomView().findViewById(R.id.bl_iht_tab_line)).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        (tab.getCustomView().findViewById(R.id.bl_iht_tab_img)).setSelected(false);
        (tab.getCustomView().findViewById(R.id.bl_iht_tab_title)).setSelected(false);
        (tab.getCustomView().findViewById(R.id.bl_iht_tab_line)).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void setSubmitEnabled(boolean isEnable, boolean justRefreshText) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection fills the @Inject fields, including filterPojos and the presenter, with
        // this activity as the view.
        DeviceManageListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }
}
