/*
 * Hosts a set of report-revision list tabs, chosen by the integer page tag from the launching
 * intent, under a header bar, a search bar and a right-side filter drawer. initData reads the
 * intent extras and fills filterBundle from the optional filter extra and the search text. It then
 * builds CheckReportReviseFragment tabs around that same bundle, sets up the header and picks the
 * starting tab. The keyboard search action, the drawer's confirm button and an EventBus refresh
 * message each send a refresh-all message to every fragment in the fragments list. The activity
 * registers with EventBus in initData and unregisters in onDestroy.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerCheckReportReviseInjector;
import com.project.bmp_business.mvp.presenter.CheckReportRevisePresenter;
import com.project.bmp_business.contract.ApprovalRecordView;
import com.project.bmp_business.check.fragment.CheckReportReviseFragment;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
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
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * Serves as the TabLayout selection listener for its own tabs and as the click listener given to
 * the back and right header layouts, so onClick tells the two apart by the clicked view id.
 */
public class CheckReportReviseTabActivity extends BL_Activity<CheckReportRevisePresenter> implements ApprovalRecordView, TabLayout.OnTabSelectedListener {
    // 标题栏
    private LinearLayout headLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;
    // 搜索栏布局
    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterImg;
    // 筛选栏布局
    private RecyclerView recyclerView;
    private TextView resetButton;
    private TextView sureButton;
    // Tab栏 ViewPager页
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    // 页面适配器
    private TabPagerAdapter pagerAdapter;
    /**
     * Tab pages; index i here pairs with the title at index i in tabTitles and with tab i of the
     * TabLayout once setupWithViewPager has run over the adapter built from this list.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    // 筛选数据
    @Inject
    List<BL_FilterBasePojo> filterList;
    private FilterAdapter filterAdapter;
    /**
     * Query arguments for the tabs: setupTabs hands this one instance to every fragment through
     * setArguments, and the search bar writes the typed text into it under likeValue.
     */
    private Bundle filterBundle = new Bundle();
    // 页面头部标题
    private String pageTitle = "";
    // 页面标签
    private int pageTag = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_check_report_revise_tab;
    }

    /**
     * Needs initView to have bound the widget fields first, since every setup step dereferences
     * them. Missing extras leave pageTitle empty and pageTag at 0, which gives the single
     * report-selection tab. initFilterArgs runs before setupTabs, so filterBundle is already
     * filled when it is passed to the fragments.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // 获取页面信息
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }

        setupPlaceholder();

        // 初始化筛选参数
        initFilterArgs();
        // 设置标签
        setupTabs();

        // 设置头部内容
        leftImgLayout.setVisibility(View.VISIBLE);
        // The activity itself is the listener; onClick recognises this layout by its id and closes
        // the page with the back animation.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // A missing or invalid title extra falls back to the bmp_report_revise string resource.
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_report_revise);
        }

        // 右侧按钮跳转选择报告
        setupRightButton();

        // Runs last because it reads the tabs and their custom views that setupTabs has just
        // created.
        selectInitialTab();
    }

    /**
     * Binds every widget field used by initData and its helpers, which use them without null
     * checks.
     */
    @Override
    protected void initView() {
        headLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);

        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);

        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_acrrt_drawer_layout);

        searchLayout = (LinearLayout) findViewById(R.id.bmp_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_ihs_search_input);
        searchImg = (ImageView) findViewById(R.id.bmp_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_ihs_search_clear);
        filterImg = (ImageView) findViewById(R.id.bmp_ihs_filter);

        recyclerView = (RecyclerView) findViewById(R.id.bmp_ifc_recyclerview);
        resetButton = (TextView) findViewById(R.id.bmp_ifc_reset);
        sureButton = (TextView) findViewById(R.id.bmp_ifc_sure);

        tabLayout = (TabLayout) findViewById(R.id.bmp_acrrt_tablayout);
        viewPager = (BL_ViewPager) findViewById(R.id.bmp_acrrt_viewpager);
    }

    // 右侧按钮跳转选择报告
    private void setupRightButton() {
        // Only tag 1, the three-tab revise view, shows the right button labelled with bl_add;
        // tapping it reaches onClick, which opens this activity again in tag 0. Every other tag
        // hides the button.
        if (pageTag == 1) {
            rightTitleLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setOnClickListener(this);
            rightTitle.setText(R.string.bl_add);
        } else {
            rightTitleLayout.setVisibility(View.GONE);
        }
    }

    private void setupPlaceholder() {

    }

    //读取页面信息
    private void readPageTag() {
        switch (pageTag) {
            default:
                break;
        }
    }

    // 初始化筛选参数
    private void initFilterArgs() {
        // Rebuilds filterBundle from scratch: clear drops old keys, then the bl_page_filter bundle
        // extra is copied in when present and non-null. A missing or null extra leaves the bundle
        // empty until setupSearchBar adds likeValue.
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        setupSearchBar();
        setupFilterDrawer();
        readPageTag();
    }

    /**
     * 模糊搜索
     */
    private TextWatcher textWatcher;

    // 设置搜索栏
    private void setupSearchBar() {
        // Seeds likeValue from the text the field already holds, replacing any likeValue copied
        // from the intent extra; for example an extra carrying likeValue abc with an empty field
        // ends with likeValue as the empty string.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
        // Kept in a field so the focus listener below can add and later remove the very same
        // watcher instance.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors each edit into filterBundle at once but sends no refresh; the tabs
                // reload only on the keyboard search action, the drawer confirm button or the
                // EventBus message.
                filterBundle.putString("likeValue", searchInput.getText().toString());
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
            }
        };

        // The watcher is attached only while the field has focus, so likeValue is updated through
        // it only for edits made while focused.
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

        // 绑定键盘按键监听器
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME search action is consumed: it hides the keyboard, sends
                // BL_FRAGMENT_REFRESH_ALL to each tab and returns true. Any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
                    if (fragments != null) {
                        for (BL_Fragment fragment : fragments) {
                            fragment.setData(new BL_MessageEvent<String>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets likeValue to the empty string and updates the input and clear icon
                // through changeInputClearShow. No refresh is sent here, so the lists keep their
                // results until the next search or confirm.
                filterBundle.putString("likeValue", "");
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
            }
        });

        //点击筛选框打开筛选抽屉面板
        filterImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is locked closed in setupFilterDrawer, so swipe gestures cannot open
                // it and this explicit call is how the panel is shown; the check skips reopening a
                // drawer that is already open.
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        });

        // 设置搜索栏的样式和功能布局
        switch (pageTag) {
            // Tags 0 to 3, the ones that build tabs in setupTabs, show the search bar with the
            // revise hint and hide the filter icon; any other tag hides the whole bar and sets the
            // generic input hint.
            case 0:
            case 1:
            case 2:
            case 3:
                searchLayout.setVisibility(View.VISIBLE);
                searchInput.setHint(R.string.bmp_headsearch_hint_check_report_revise);
                filterImg.setVisibility(View.GONE);
                break;
            default:
                //顶部搜索栏隐藏
                searchLayout.setVisibility(View.GONE);
                searchInput.setHint(R.string.bl_input_hint);
                break;
        }
    }

    // 设置筛选栏
    private void setupFilterDrawer() {
        // 禁用抽屉手势
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 数据源
        if (filterList == null) {
            // filterList is injected through setupActivityComponent; the null check covers a list
            // that was not injected, and clear drops earlier entries before prepareFilterData
            // receives the list.
            filterList = new ArrayList<>();
        }
        filterList.clear();
        prepareFilterData(filterList, filterBundle);

        // 适配器
        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        filterAdapter.setValueListener(new TwoStringsClickListener() {
            @Override
            public void onTwoStringsClick(View view, String date_start, String date_end) {

            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(filterAdapter);

        // 重置事件
        resetButton.setOnClickListener(new View.OnClickListener() {
            // Calls resetWithBundle on every filter item, then notifyDataSetChanged so the drawer
            // list redraws; the drawer stays open and nothing is refreshed until confirm is
            // pressed.
            @Override
            public void onClick(View v) {
                if (filterList != null) {
                    for (int i = 0; i < filterList.size(); i++) {
                        filterList.get(i).resetWithBundle();
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });
        // 应用事件
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer first, then sends BL_FRAGMENT_REFRESH_ALL to every tab.
                drawerLayout.closeDrawers();
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<String>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
    }

    // 准备筛选的数据
    private void prepareFilterData(List<BL_FilterBasePojo> filterList, Bundle bundle) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        switch (pageTag) {
            default:
                break;
        }
    }

    // 设置Tab标签
    private void setupTabs() {
        // Both lists are cleared so the method builds its tabs from empty lists rather than adding
        // to earlier ones.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        // pageTag picks the tab set and each fragment's page type: tag 0 gives one tab (type 0),
        // tag 1 three tabs (types 1 to 3), tag 2 three tabs (types 4 to 6) and tag 3 two tabs
        // (types 7 and 8). Any other tag builds no tabs.
        switch (pageTag) {
            case 0:
                CheckReportReviseFragment fragment0 = new CheckReportReviseFragment();
                // Every fragment in every case below receives this same filterBundle instance as
                // its arguments.
                fragment0.setArguments(filterBundle);
                fragment0.setPageType(0);
                fragments.add(fragment0);
                tabTitles.add("报告选择");
                break;
            // 修改报告
            case 1:
                CheckReportReviseFragment fragment2 = new CheckReportReviseFragment();
                fragment2.setArguments(filterBundle);
                fragment2.setPageType(1);
                fragments.add(fragment2);
                tabTitles.add("待提交");

                CheckReportReviseFragment fragment3 = new CheckReportReviseFragment();
                fragment3.setArguments(filterBundle);
                fragment3.setPageType(2);
                fragments.add(fragment3);
                tabTitles.add("审核驳回");

                CheckReportReviseFragment fragment4 = new CheckReportReviseFragment();
                fragment4.setArguments(filterBundle);
                fragment4.setPageType(3);
                fragments.add(fragment4);
                tabTitles.add("已提交");
                break;

            case 2:
                CheckReportReviseFragment fragment12 = new CheckReportReviseFragment();
                fragment12.setArguments(filterBundle);
                fragment12.setPageType(4);
                fragments.add(fragment12);
                tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_approval_wait));

                CheckReportReviseFragment fragment13 = new CheckReportReviseFragment();
                fragment13.setArguments(filterBundle);
                fragment13.setPageType(5);
                fragments.add(fragment13);
                tabTitles.add("批准驳回");

                CheckReportReviseFragment fragment14 = new CheckReportReviseFragment();
                fragment14.setArguments(filterBundle);
                fragment14.setPageType(6);
                fragments.add(fragment14);
                tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_approval_has));
                break;

            case 3:
                CheckReportReviseFragment fragment18 = new CheckReportReviseFragment();
                fragment18.setArguments(filterBundle);
                fragment18.setPageType(7);
                fragments.add(fragment18);
                tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_ratify_wait));

                CheckReportReviseFragment fragment19 = new CheckReportReviseFragment();
                fragment19.setArguments(filterBundle);
                fragment19.setPageType(8);
                fragments.add(fragment19);
                tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_ratify_has));
                break;
            default:
                break;
        }

        // 设置适配器
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // The pager adapter is built over the fragments list, and setupWithViewPager then creates
        // one tab per adapter page, so the tab count follows fragments.size().
        viewPager.setAdapter(pagerAdapter);

        // 链接Tab和viewPager
        tabLayout.setupWithViewPager(viewPager);

        // 只有一个Tab隐藏Tab栏
        if (fragments.size() <= 1) {
            // With one tab (tag 0) or none the tab bar is hidden. Otherwise more than four tabs
            // would switch to scrollable mode; the tag cases above give at most three, so a
            // visible bar is always in fixed mode.
            tabLayout.setVisibility(View.GONE);
        } else {
            // 设置显示
            tabLayout.setVisibility(View.VISIBLE);
            // 根据Tab数量更改模式
            if (fragments.size() > 4) {
                // 滚动模式
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                // 固定模式
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }

        // 设置Tab的自定义格式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets an inflated bl_item_head_tab view titled from tabTitles at the same
            // index, with the bl_unknown string used if the title list is shorter than the tab
            // count.
            View customTabView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView customTabTitle = (TextView) customTabView.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                customTabTitle.setText(tabTitles.get(i));
            } else {
                customTabTitle.setText(R.string.bl_unknown);
            }
            // Custom views are set before the selection listener is added below, so tabs selected
            // through that listener already carry the views that onTabSelected and onTabUnselected
            // look up.
            tabLayout.getTabAt(i).setCustomView(customTabView);
        }

        // 设置监听器
        tabLayout.addOnTabSelectedListener(this);
    }

    // 选择初始标签
    private void selectInitialTab() {
        // bl_page_index defaults to 0. If the pager already shows that index, setCurrentItem would
        // change nothing and fire no callback, so onTabSelected is called directly to mark the
        // tab. Otherwise setCurrentItem moves the pager and the TabLayout reports the new tab
        // through the listener. For example, with no index extra tab 0 is marked by the direct
        // call; with tag 1 and index 2 the third tab is selected through the listener.
        int initialIndex = 0;
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            initialIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        if (fragments.size() > initialIndex) {
            if (viewPager.getCurrentItem() != initialIndex) {
                viewPager.setCurrentItem(initialIndex);
            } else {
                onTabSelected(tabLayout.getTabAt(initialIndex));
            }
        } else {
            onTabSelected(tabLayout.getTabAt(initialIndex));
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        //回到上一页
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // killMyself is followed by the back transition animation for leaving the page.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
        //进入报告选择的页面
        else if (v.getId() == R.id.bl_iha_right_title_layout) {
            // Opens a new instance of this same activity in tag 0, the single report-selection
            // tab, with a fixed title. No filter or index extras are passed, so that page starts
            // on tab 0 with filterBundle holding only likeValue.
            Intent intent = new Intent(getBindActivity(), CheckReportReviseTabActivity.class);
            intent.putExtra("bl_page_title", "报告选择");
            intent.putExtra("bl_page_tag", 0);
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(this);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initData, so this instance stops receiving MessageEvent
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger injector with the app component and this activity as the view, then
        // injects the @Inject field filterList that setupFilterDrawer uses, or replaces when it is
        // null.
        DaggerCheckReportReviseInjector.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    // -- Tab选择事件 ---------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the bl_iht_tab_img, bl_iht_tab_title and bl_iht_tab_line views inside the custom
        // view set in setupTabs as selected, so their state-dependent appearance switches.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clears the same three selected flags that onTabSelected sets.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    // -- EventBus ------------------------------------------------------------------------------------------------------------------------------

    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        // Null events and events without a valid message id are ignored. Only
        // AL_EB_CORRECT_REPORT_REFRESH sends BL_FRAGMENT_REFRESH_ALL to every tab; any other id is
        // dropped.
        if (messageEvent == null) {
            return;
        }

        if (BL_StringUtil.isValidString(messageEvent.getMessageId())) {
            if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH)) {
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<String>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        }
    }

    @Override
    public void setListRefreshState(boolean isEnable, boolean isRefreshing) {

    }

    @Override
    public void showApprovalRecords(List<AL_ApprovalRecordListPojo> list) {

    }
}
