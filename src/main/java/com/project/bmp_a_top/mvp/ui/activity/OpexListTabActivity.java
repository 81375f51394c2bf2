/*
 * Hosts one or two expense-application list pages as tabs in a ViewPager, with a search bar and an
 * end-side filter drawer. After Dagger injection, initData registers for EventBus, reads the
 * title, tag, filter bundle and start index from the Intent, builds the shared filterArgs bundle,
 * creates the fragments and tabs, then selects the starting page. The same filterArgs instance is
 * given to every fragment, and "likeValue" search text is written into it. The search key, the
 * drawer's confirm button and an AL_EB_ERROR_APPLY_REFRESH EventBus message each send
 * BL_FRAGMENT_REFRESH_ALL to every fragment through setData.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.project.bmp_a_top.mvp.view.SelectableView;
import com.project.bmp_a_top.di.DaggerOpexListComponent;
import com.project.bmp_a_top.applyform.OpexListFragment;
import com.project.bmp_a_top.mvp.presenter.OpexListPresenter;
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
 * Also receives clicks from the back-button layout through onClick, because initData passes this
 * activity as its click listener.
 */
public class OpexListTabActivity extends BL_Activity<OpexListPresenter>
        implements SelectableView, OnTabSelectedListener {

    // 头部相关
    private LinearLayout titleBarLayout;
    private LinearLayout leftBackLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftBackImage;
    private TextView centerTitle;

    // 布局相关
    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon;
    private ImageView searchClearIcon;
    private ImageView filterButton;
    private RecyclerView filterRecyclerView;
    private TextView resetButton;
    private TextView sureButton;
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;

    // 业务相关
    private TabPagerAdapter fragmentAdapter;
    /**
     * Parallel to tabTitles: the title at index i labels the fragment at index i. setupTabs clears
     * and rebuilds both lists.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    @Inject
    List<BL_FilterBasePojo> filterPojos;
    private FilterAdapter filterAdapter;
    /**
     * Holds the Intent's "bl_page_filter" extras plus the "likeValue" search text. This one
     * instance is passed to setArguments on each fragment.
     */
    private Bundle filterArgs = new Bundle();
    // Intent携带数据
    private String pageTitle = "";
    /**
     * 0 builds a single "my applications" tab, and 1 builds pending and approved tabs. Any other
     * value builds no fragments.
     */
    private int pageTag = 0;

    @Override
    protected void initView() {
        titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftBackLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftBackImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_top_aolt_drawer_layout);
        searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        searchIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        searchClearIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        filterRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetButton = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        sureButton = (TextView) findViewById(R.id.bmp_comm_ifc_sure);
        tabLayout = (TabLayout) findViewById(R.id.bmp_top_aolt_tablayout);
        viewPager = (BL_ViewPager) findViewById(R.id.bmp_top_aolt_viewpager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_opex_list_tab;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the view into the component, then injects the @Inject fields,
        // including filterPojos.
        DaggerOpexListComponent.builder()
                .appComponent(appComponent)
                .opexListView(this)
                .build()
                .injectOpexListTabActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy, so the MessageEvent subscriber is active
        // only while the activity lives.
        EventBus.getDefault().register(this);

        // Must run before setupTabs and before the title is set, because pageTag chooses which
        // tabs are built and pageTitle sets the header.
        readIntentExtras(); // Intent 携带数据
        prepareData(); // 页面初始化数据操作

        // Runs before setupTabs because the fragments receive filterArgs as their arguments when
        // they are created.
        initFilters();
        setupTabs();

        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the fixed title when "bl_page_title" is absent or not a valid string.
        centerTitle.setText(BL_StringUtil.isValidString(pageTitle) ? pageTitle : "异常申请");

        // Runs last because it needs the fragments, the tabs and their custom views to exist.
        selectPageFromIntent();
    }

    private void prepareData() {

    }

    /**
     * 读取Intent的值
     */
    private void readIntentExtras() {
        // The hasExtra checks leave the defaults ("" and 0) in place when an extra is missing.
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
    }

    private void initFilters() {
        if (filterArgs == null) {
            filterArgs = new Bundle();
        }
        // Clears the bundle first so a repeated call does not keep stale keys before copying the
        // Intent's filter extras.
        filterArgs.clear();

        // getBundleExtra is checked for null so putAll never receives null.
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterArgs.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        bindSearchViews();
        initFilterList();
        initFilterOptions();
    }

    private void initFilterOptions() {

    }

    private void bindSearchViews() {
        // Seeds "likeValue" from the current input text, which is an empty string on first launch,
        // so the key is present before any fragment reads the bundle.
        filterArgs.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput, searchClearIcon);

        BL_AppUtil.setTextChangedOnFocusListener(searchInput, editable -> {
            onSearchTextChanged(editable);
        });

        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            return onSearchEditorAction(view, actionId, event);
        });

        searchClearIcon.setOnClickListener(view -> {
            onSearchClearClicked(view);
        });

        filterButton.setOnClickListener(view -> {
            // 侧滑筛选
            onFilterClicked(view);
        });

        searchLayout.setVisibility(View.GONE);
    }

    private void initFilterList() {
        // Locked closed, the drawer cannot be opened by swiping. onFilterClicked opens it
        // programmatically instead.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (filterPojos == null) {
            filterPojos = new ArrayList<>();
        }
        // Discards the injected contents so the drawer shows only what populateFilters builds from
        // filterArgs.
        filterPojos.clear();
        populateFilters(filterPojos, filterArgs);

        filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);
        filterAdapter.setValueListener((view, key, value) -> {
        });

        // Disabled nested scrolling lets the drawer's own container handle scrolling instead of
        // this list.
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);

        resetButton.setOnClickListener(view -> {
            onResetClicked(view);
        });

        sureButton.setOnClickListener(view -> {
            onSureClicked(view);
        });
    }

    private void populateFilters(List<BL_FilterBasePojo> filters, Bundle bundle) {

    }

    private void setupTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        // The tab type passed to setTabType is 0 for my applications, 1 for pending and 2 for
        // approved.
        if (pageTag == 0) {
            // 我的申请
            OpexListFragment opexListFragment = new OpexListFragment();
            opexListFragment.setArguments(filterArgs);
            opexListFragment.setTabType(0);
            fragments.add(opexListFragment);
            tabTitles.add("我的申请");
        } else if (pageTag == 1) {
            // 待审批
            OpexListFragment opexListFragment1 = new OpexListFragment();
            opexListFragment1.setArguments(filterArgs);
            opexListFragment1.setTabType(1);
            fragments.add(opexListFragment1);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_approval_wait));

            // 已审批
            OpexListFragment opexListFragment2 = new OpexListFragment();
            opexListFragment2.setArguments(filterArgs);
            opexListFragment2.setTabType(2);
            fragments.add(opexListFragment2);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_approval_has));
        }

        // The support fragment manager hosts the fragment pages.
        fragmentAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // Creates TabLayout tabs from the adapter's pages and links swipes with tab selection.
        tabLayout.setupWithViewPager(viewPager);

        // The tab bar scrolls only with more than four tabs. At most two are built here, so it
        // stays fixed.
        if (fragments.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // Gives each tab a custom view. If there are more tabs than titles, the extra ones show
        // bl_unknown.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView tabText = (TextView) tab.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                tabText.setText(tabTitles.get(i));
            } else {
                tabText.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(tab);
        }

        // Added after the custom views are set, because onTabSelected and onTabUnselected read
        // views from the custom view.
        tabLayout.addOnTabSelectedListener(this);

        // 多于一个页面时才显示标签栏
        if (fragments != null && fragments.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Finishes the activity first, then applies the back-navigation transition animation.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    private void selectPageFromIntent() {
        int position = 0;

        // "bl_page_index" chooses the starting tab, and it defaults to 0.
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            position = getIntent().getIntExtra("bl_page_index", 0);
        }
        // Example: an index of 1 with two fragments while page 0 shows calls setCurrentItem(1),
        // and the tab listener then applies the selected state. An index of 0 while page 0 already
        // shows fires no change event, so the else branch calls onTabSelected directly to style
        // that tab.
        if (fragments.size() > position
                && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        } else {
            onTabSelected(tabLayout.getTabAt(position));
        }
    }

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    @Override
    public void onTabSelected(Tab tab) {
        // Marking the image, title and underline as selected lets their state-list drawables and
        // colours switch to the selected look.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab The tab that was unselected
     */
    @Override
    public void onTabUnselected(Tab tab) {
        // Reverses onTabSelected so that only the current tab looks selected.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    /**
     * Called when a tab that is already selected is chosen again by the user.
     * Some applications may use this action to return to the top level of a category.
     *
     * @param tab The tab that was reselected.
     */
    @Override
    public void onTabReselected(Tab tab) {

    }

    @Override
    public void setButtonsEnabled(boolean isEnabled, boolean isSubmit) {

    }

    /**
     * 搜索框文本改变
     */
    private void onSearchTextChanged(Editable editable) {
        // Reads the text from searchInput rather than from editable, keeping "likeValue" in sync
        // for the next refresh. Unlike the other calls, it passes null instead of the input view.
        filterArgs.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), null, searchClearIcon);
    }

    /**
     * 搜索框操作
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // 搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏键盘
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);

            if (fragments != null) {
                // 消息发送
                for (BL_Fragment item : fragments) {
                    // Each fragment gets its own new refresh event and rereads its arguments,
                    // which now hold the latest "likeValue".
                    item.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }

            // 消耗事件
            return true;
        }
        // 不消耗事件
        return false;
    }

    /**
     * 搜索框清除操作
     */
    private void onSearchClearClicked(View view) {
        // Resets "likeValue" to an empty string and lets changeInputClearShow update both the
        // input and the clear icon.
        filterArgs.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput, searchClearIcon);
    }

    /**
     * 侧滑栏监听
     */
    private void onFilterClicked(View view) {
        // The filter drawer sits on the END edge. The check avoids reopening it when it is already
        // open.
        if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * 侧滑栏重置
     */
    private void onResetClicked(View view) {
        if (filterPojos != null) {
            for (int i = 0; i < filterPojos.size(); i++) {
                // Each filter item restores its own values, then notifyDataSetChanged redraws
                // every row at once.
                filterPojos.get(i).resetWithBundle();
            }
        }

        filterAdapter.notifyDataSetChanged();
    }

    /**
     * 侧滑栏确认
     */
    private void onSureClicked(View view) {
        // Closes the drawer before telling every fragment to refresh with the current filters.
        drawerLayout.closeDrawers();
        // 消息发送
        if (fragments != null) {
            for (BL_Fragment item : fragments) {
                item.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }

    /**
     * EventBus消息接收
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }

        // Checks that the id is a valid string before comparing it. Only AL_EB_ERROR_APPLY_REFRESH
        // triggers a refresh of all fragments.
        if (BL_StringUtil.isValidString(event.getMessageId()) && event.getMessageId().equals(AL_Constant.AL_EB_ERROR_APPLY_REFRESH)) {
            if (fragments != null) {
                // 消息发送
                for (BL_Fragment item : fragments) {
                    item.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no EventBus event reaches this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
