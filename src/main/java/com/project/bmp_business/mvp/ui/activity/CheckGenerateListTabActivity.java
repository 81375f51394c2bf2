/*
 * Hosts two CheckGenerateListFragment tabs, mode 0 labelled "not generated" and mode 1 labelled
 * "generated", in a view pager, and sends search and refresh requests to them instead of loading
 * data itself. initData reads the title, mode and starting tab index from the intent, binds search
 * listeners that fill searchArgs, creates the fragments with that same Bundle as their arguments,
 * and then selects the starting tab. The search icon, the drawer's reset and confirm buttons, and
 * the event-bus refresh message each send a BL_FRAGMENT_REFRESH_ALL event to every fragment. The
 * selected tab is shown by setting the selected state on its custom icon, title and underline.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.LoadingView2;
import com.project.bmp_business.check.fragment.CheckGenerateListFragment;
import com.project.bmp_business.di.DaggerCheckGenerateListComponent;
import com.project.bmp_business.mvp.presenter.CheckGenerateListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * 功能描述:待生成复测列表界面
 */
public class CheckGenerateListTabActivity extends BL_Activity<CheckGenerateListPresenter>
        implements LoadingView2, TabLayout.OnTabSelectedListener {
    private LinearLayout headLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImage;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImage;
    private ImageView filterImage;
    private LinearLayout filterSearchLayout;
    private EditText filterSearchInput;
    private TextView resetButton;
    private TextView confirmButton;

    private TabLayout tabLayout;
    private BL_ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;
    /**
     * Parallel lists: tabTitles.get(i) labels the tab for fragments.get(i).
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Both fragments get this same Bundle instance as their arguments, so later puts into
     * searchArgs change the object they were given.
     */
    private Bundle searchArgs = new Bundle();

    private String pageTitle = "";
    //页面使用模式
    //0-显示全部Tab
    private int pageMode = 0;

    /**
     * 选中跳转到的界面
     */
    private void selectInitialTab() {
        // When the index is in range and not already showing, setCurrentItem changes the page and
        // the linked TabLayout raises onTabSelected. Otherwise onTabSelected is called directly.
        // Index 0 is already the current item when the pager starts, so the default case styles
        // tab 0 by hand.
        int pageIndex = 0;
        //获取界面index跳转参数
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            pageIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        //选中对应的Tab
        if (fragments.size() > pageIndex && viewPager.getCurrentItem() != pageIndex) {
            viewPager.setCurrentItem(pageIndex);
        } else {
            onTabSelected(tabLayout.getTabAt(pageIndex));
        }
    }

    /**
     * 绑定搜索事件
     */
    private void initSearchListeners() {
        if (searchArgs == null) {
            searchArgs = new Bundle();
        }
        // Starts from a blank Bundle and stores the current text of the inputs before any fragment
        // reads it.
        searchArgs.clear();
        searchArgs.putString("headSearchInput", searchInput.getText().toString());
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchArgs.putString("headSearchInput", searchInput.getText().toString());
                //通知所有的Fragment触发数据搜索
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        // Every fragment is told to refresh, including the tab that isn't showing,
                        // so both lists use the new term.
                        fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
        filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开抽屉
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        searchArgs.putString("filterSearchInput", filterSearchInput.getText().toString());
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterSearchInput.setText("");
                // Clears the stored term together with the field, so the refreshed fragments don't
                // pick up the old filter.
                searchArgs.putString("filterSearchInput", "");
                drawerLayout.closeDrawers();
                //通知所有的Fragment触发数据搜索
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchArgs != null) {
                    searchArgs.putString("filterSearchInput", filterSearchInput.getText().toString());
                }
                drawerLayout.closeDrawers();
                //通知所有的Fragment触发数据搜索
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
    }

    /**
     * 初始化抽屉搜索条件选项
     */
    private void setupSearchViews() {
        initSearchListeners();
        showSearchViews();
    }

    /**
     * 初始化Tab视图
     */
    private void initTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();
        // Only mode 0 builds tabs; any other mode leaves both lists empty and the pager without
        // pages.
        if (pageMode == 0) {
            //未生成页面
            CheckGenerateListFragment generateListFragment = new CheckGenerateListFragment();
            generateListFragment.setArguments(searchArgs);
            generateListFragment.setMode(0);
            fragments.add(generateListFragment);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_generate_not));
            //已生成页面
            CheckGenerateListFragment queryListFragment = new CheckGenerateListFragment();
            queryListFragment.setArguments(searchArgs);
            queryListFragment.setMode(1);
            fragments.add(queryListFragment);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_generate_has));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // setupWithViewPager creates one tab per pager page, and the loop below decorates those
        // tabs.
        viewPager.setAdapter(pagerAdapter);
        //插入要显示的Tab--设置核心视图
        tabLayout.setupWithViewPager(viewPager);
        //设置Tab展示样式
        for(int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets an inflated custom view whose content height matches the tab bar's
            // height and whose title comes from tabTitles. The tab select and unselect callbacks
            // look up their views inside this custom view.
            View tabView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            LinearLayout contentLayout = tabView.findViewById(R.id.bl_iht_tab_content_layout);
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            layoutParams.height = tabLayout.getLayoutParams().height;
            contentLayout.setLayoutParams(layoutParams);
            TextView tabTitle = tabView.findViewById(R.id.bl_iht_tab_title);
            tabTitle.setText(tabTitles.get(i));
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        // Added after the custom views are set, so selection callbacks can find them.
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 显示搜索视图
     */
    private void showSearchViews() {
        searchLayout.setVisibility(View.VISIBLE);
        filterSearchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Registered in initData and unregistered in onDestroy. A list-refresh message is passed to
     * every fragment as a refresh-all event.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        String messageId = messageEvent.getMessageId();
        if (BL_StringUtil.isValidString(messageId)) {
            if (messageId.equals(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH)) {
                //通知所有的Fragment刷新列表
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_check_generate_list_tab;
    }

    @Override
    protected void initView() {
        headLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        drawerLayout = findViewById(R.id.bmp_acglt_drawer_layout);
        searchLayout = findViewById(R.id.bmp_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_ihs_search_input);
        searchImage = findViewById(R.id.bmp_ihs_search_img);
        filterImage = findViewById(R.id.bmp_ihs_filter);
        filterSearchLayout = findViewById(R.id.bmp_ifcg_search_layout);
        filterSearchInput = findViewById(R.id.bmp_ifcg_search_input);
        resetButton = findViewById(R.id.bmp_ifcg_reset);
        confirmButton = findViewById(R.id.bmp_ifcg_sure);
        tabLayout = findViewById(R.id.bmp_acglt_tablayout);
        viewPager = findViewById(R.id.bmp_acglt_viewpager);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        //获取界面标题
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        //获取界面模式
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            // Read before initTabs, which builds tabs only for mode 0.
            pageMode = getIntent().getIntExtra("bl_page_tag", 0);
        }
        preInit();
        setupSearchViews();
        initTabs();
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_generate_recheck);
        }
        // The drawer can't be opened by swiping. selectInitialTab runs next, after initTabs,
        // because it needs the fragments and tabs.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //选中跳转的界面
        selectInitialTab();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckGenerateListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectListTab(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Relies on the custom view set in initTabs; icon, title and underline change appearance
        // through their selected state.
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

    private void preInit() {

    }

    /**
     * This screen has no refresh layout of its own, so the callback does nothing.
     */
    @Override
    public void setRefreshState(boolean autoFinish, boolean enableLoadmore) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
