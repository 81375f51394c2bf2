/*
 * Shows a three-tab list screen for person plans, with a title bar, a search bar and a right-hand
 * filter drawer. initData reads the title, page tag, filter bundle and start index from the
 * launching Intent. It then builds the filter state and the pager fragments, and finally picks the
 * starting tab. Every fragment receives the same filterBundle as its arguments; the search box and
 * the filter drawer write into that bundle. A search action, a confirmed filter, or an
 * AL_EB_PERSON_MANAGE_REFRESH event on the EventBus sends a refresh-all message to each fragment.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerPersonManageListComponent;
import com.project.bmp_business.contract.RefreshStateView;
import com.project.bmp_business.check.fragment.PersonManageListFragment;
import com.project.bmp_business.mvp.presenter.PersonManageListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * @description: 人员计划
 */
public class PersonManageListTabActivity extends BL_Activity<PersonManageListPresenter> implements RefreshStateView, TabLayout.OnTabSelectedListener {

    /*--------------------------------------------------*/
    private LinearLayout headerLayout;                                                      // 头部导航
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;

    /*--------------------------------------------------*/
    private DrawerLayout drawerLayout;

    private LinearLayout searchLayout;                                                      // 搜索框
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterButton;

    private RecyclerView recyclerView;                                                      // 筛选条件列表
    private TextView resetButton;                                                           // 重置
    private TextView sureButton;                                                            // 确定

    private TabLayout tabLayout;                                                            // 跟随tab切换的布局
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Pager pages in tab order; index i here matches index i in tabTitles and tab i in tabLayout.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    /**
     * Tab captions parallel to fragments; initViewPager falls back to a generic caption when this
     * list is shorter than the tab count.
     */
    private List<String> tabTitles = new ArrayList<>();

    /*--------------------------------------------------*/
    private Bundle filterBundle = new Bundle();
    private String title = "";                                                              // 启动此页面的标题
    /**
     * Launch tag from "bl_page_tag". It picks the search hint in initSearchBar, and only the value
     * 0 makes initViewPager build any tabs.
     */
    private int pageTag = 0;
    /**
     * Filled by the Dagger component in setupActivityComponent; initFilterDrawer still replaces it
     * with a new list if it is null, so the drawer works either way.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojos;                                                    // 筛选条件
    private FilterAdapter filterAdapter;

    /*--------------------------------------------------*/
    @Override
    public void showRefreshState(boolean isRefresh, boolean isSuccess) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_person_manage_list_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 注册事件
        EventBus.getDefault().register(this);

        // 启动此页面的title参数
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            // Kept only when the extra exists; otherwise the field keeps its empty default, and
            // the header falls back to the fixed caption below.
            title = getIntent().getStringExtra("bl_page_title");
        }

        // 启动此页面的tag参数
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            // A missing extra leaves 0, which is also the only tag that builds tabs, so a plain
            // launch shows the three review tabs.
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }

        // 加载初始数据
        loadInitialData();

        // 初始化筛选条件
        initFilterState();

        // 隐藏搜索框
        searchLayout.setVisibility(View.GONE);

        // 初始化
        initViewPager();

        // The left header slot acts as a back button; its clicks reach onClick through this
        // activity.
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(title)) {
            centerTitle.setText(title);
        } else {
            centerTitle.setText("人员计划");
        }

        // Must run after initViewPager, since it reads fragments and tabLayout, which are filled
        // there.
        initPageIndex();
    }

    /**
     * 加载初始数据
     */
    private void loadInitialData() {
    }

    @Override
    protected void initView() {
        // Binds every view field; initData and all the init helpers dereference these fields
        // directly, so they must be set before initData runs.
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        drawerLayout = findViewById(R.id.bmp_apmlt_drawer_layout);

        searchLayout = findViewById(R.id.bmp_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_ihs_search_input);
        searchImg = findViewById(R.id.bmp_ihs_search_img);
        searchClear = findViewById(R.id.bmp_ihs_search_clear);
        filterButton = findViewById(R.id.bmp_ihs_filter);

        recyclerView = findViewById(R.id.bmp_ifc_recyclerview);
        resetButton = findViewById(R.id.bmp_ifc_reset);
        sureButton = findViewById(R.id.bmp_ifc_sure);

        tabLayout = findViewById(R.id.bmp_apmlt_tablayout);
        viewPager = findViewById(R.id.bmp_apmlt_viewpager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the back slot is handled: the activity is finished first, then the return animation
        // is applied to it.
        if (id == R.id.bl_iha_left_img_layout) {
            // 关闭当前activity
            killMyself();
            // 从上个activity进入动画
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onDestroy() {
        // 解除事件注册
        EventBus.getDefault().unregister(this);
        // Balances the register call at the start of initData, so this activity stops receiving
        // events once it is destroyed.
        super.onDestroy();
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent event) {
        if (event == null) {
            return;
        }

        // Null events and all other message ids are ignored. The id is checked for validity first,
        // so equals is never called on a null id.
        if (BL_StringUtil.isValidString(event.getMessageId())
                && event.getMessageId().equals(AL_Constant.AL_EB_PERSON_MANAGE_REFRESH)) {
            if (fragments != null) {
                for (BL_Fragment fragment : fragments) {
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Assumes a custom view on every tab; initViewPager sets one for each tab before this
        // listener is added.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the icon, caption and underline of the tab as selected, so their selector
        // drawables switch state; it is also called directly from initPageIndex.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the global AppComponent and this view, then injects the
        // presenter and the filterPojos list.
        DaggerPersonManageListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)             //设置一个全局组件类
                .view(this)                             //设置一个view给当前module,以供dagger注入
                .build()
                .inject(this);                          //将presenter注入到View中
    }

    /****************************************筛选******************************************************/
    /**
     * 初始化筛选条件
     */
    private void initFilterState() {
        // Rebuilds filterBundle from scratch, so earlier values do not carry over into the new
        // Intent filters.
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();

        // 接收启动此activity的传值
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            // Copies every key from the launcher's "bl_page_filter" bundle; fragments later
            // receive these keys through setArguments.
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        // The order matters: the search bar writes "likeValue" into the bundle before the drawer
        // reads that bundle in fillFilterItems.
        initSearchBar();

        initFilterDrawer();

        resetFilterItems();
    }

    /**
     * 初始化搜索功能
     */
    private void initSearchBar() {
        // 编辑
        filterBundle.putString("likeValue", searchInput.getText().toString());

        // Seeds "likeValue" with the current input text and passes it to
        // BL_AppUtil.changeInputClearShow along with the input and clear views.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);

        // 输入变化监听
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterBundle.putString("likeValue", searchInput.getText().toString());

                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
            }
        };

        // The watcher is attached only while the input has focus, so "likeValue" follows the
        // typing. Changes made while the field is unfocused skip the watcher, which is why the
        // clear button writes the bundle itself.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 为EditText绑定监听
                if (hasFocus) {
                    searchInput.addTextChangedListener(textWatcher);
                } else {
                    searchInput.removeTextChangedListener(textWatcher);
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a refresh. Fragments then reload with
                // the "likeValue" already stored by the watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);

                    // 页面执行刷新操作
                    if (fragments != null) {
                        for (BL_Fragment fragment : fragments) {
                            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                        }
                    }

                    // Returning true consumes the search action; any other action returns false
                    // and gets the default editor handling.
                    return true;
                }

                return false;
            }
        });

        // 清空
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the stored keyword, then gives the same value to changeInputClearShow
                // for the input and clear views, without refreshing the fragments.
                filterBundle.putString("likeValue", "");

                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
            }
        });

        // 打开侧滚框
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the end-side drawer only if it is closed. The drawer is locked closed
                // against swipes, so this button is its only way in.
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });

        // Tags 0 to 3 get the visible bar with the report-list hint; others get the generic hint.
        // initData hides searchLayout again after this, so the bar ends up hidden in both cases.
        if (pageTag == 0 || pageTag == 1 || pageTag == 2 || pageTag == 3) {
            searchLayout.setVisibility(View.VISIBLE);

            searchInput.setHint(R.string.bmp_headsearch_hint_check_report_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
    }

    /**
     * 初始化右侧侧滚框
     */
    private void initFilterDrawer() {
        // 关闭手势
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 填充筛选条件的pojo数据
        if (filterPojos == null) {
            // Keeps the same list instance when one was injected, and clears it so repeated setup
            // does not duplicate items.
            filterPojos = new ArrayList<>();
        }
        filterPojos.clear();

        fillFilterItems(filterPojos, filterBundle);

        // The adapter holds this same list, so resetting items in place below only needs
        // notifyDataSetChanged.
        filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);

        // 点击事件
        filterAdapter.setValueListener(new TwoStringsClickListener() {
            @Override
            public void onTwoStringsClick(View view, String str1, String str2) {
            }
        });

        // 设置值
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(filterAdapter);

        // 重置事件
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item restores its own values through resetWithBundle. The drawer stays open
                // and no refresh is sent until the confirm button is pressed.
                if (filterPojos != null) {
                    for (int i = 0; i < filterPojos.size(); i++) {
                        filterPojos.get(i).resetWithBundle();
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });

        // 确定事件
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer before telling every fragment to reload with the current
                // filter values.
                drawerLayout.closeDrawers();

                // 页面执行刷新操作
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
    }

    /**
     * 填充筛选条件的数据
     *
     * @param filterPojos  需要填充数据的pojos
     * @param filterBundle 提供填充数据的bundle值
     */
    private void fillFilterItems(List<BL_FilterBasePojo> filterPojos, Bundle filterBundle) {
    }

    /**
     * 重置筛选条件的显示
     */
    private void resetFilterItems() {
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Clears both parallel lists before filling them, so fragment i and caption i always line
        // up.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        // 对象固定，类型不固定
        if (pageTag == 0) {
            // First tab uses type 0 with the "waiting for approval" string resource.
            PersonManageListFragment listFragment1 = new PersonManageListFragment();

            listFragment1.setArguments(filterBundle);
            listFragment1.setType(0);

            fragments.add(listFragment1);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_approval_wait));


            // Second tab uses type 2, captioned as rejected. The types run 0, 2, 1 because the tab
            // order differs from the type numbering.
            PersonManageListFragment listFragment4 = new PersonManageListFragment();

            listFragment4.setArguments(filterBundle);
            listFragment4.setType(2);

            fragments.add(listFragment4);
            tabTitles.add("审核驳回");

            PersonManageListFragment listFragment2 = new PersonManageListFragment();

            listFragment2.setArguments(filterBundle);
            listFragment2.setType(1);

            fragments.add(listFragment2);
            tabTitles.add("审核通过");

        }

        /*==============================================================================*/
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);

        // setupWithViewPager recreates the tabs from the adapter, so the tab count equals
        // fragments.size(): three for tag 0, none otherwise.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // 是否可滑动
        if (fragments.size() > 4) {
            // Only more than four tabs scroll; the three tabs of tag 0 stay fixed and share the
            // width.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // Gives every tab a custom view with its caption, and adds the selection listener only
        // afterwards. The tab that is already selected therefore gets no callback, which
        // initPageIndex covers.
        for (int x = 0; x < tabLayout.getTabCount(); x++) {
            View view = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);

            TextView tabTitle = view.findViewById(R.id.bl_iht_tab_title);

            // 文字
            if (x < tabTitles.size()) {
                tabTitle.setText(tabTitles.get(x));
            } else {
                // Fallback caption for a tab that has no entry in tabTitles.
                tabTitle.setText(R.string.bl_unknown);
            }

            // 设置
            tabLayout.getTabAt(x).setCustomView(view);
        }

        // 监听
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 根据启动参数选中对应页面
     */
    private void initPageIndex() {
        // 根据bl_page_index启动页面
        int page = 0;

        // The start tab comes from "bl_page_index"; a missing extra means 0.
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            page = getIntent().getIntExtra("bl_page_index", 0);
        }

        // A valid index that differs from the current page is switched to, which fires
        // onTabSelected through the listener. Example: index 2 with three fragments moves from
        // page 0 to page 2.
        if (fragments.size() > page && viewPager.getCurrentItem() != page) {
            viewPager.setCurrentItem(page);
        } else {
            // Reached when the index is already current or out of range. With index 0 the pager is
            // already on page 0, so no listener fires; with index 5 and three tabs, getTabAt
            // returns null.
            TabLayout.Tab tab = tabLayout.getTabAt(page);
            // 没有对应的tab时不处理
            if (tab != null) {
                // Styles the initial tab by hand, because no selection callback reaches it during
                // setup.
                onTabSelected(tab);
            }
        }
    }

    /*-------------------------------------------------------------*/
}
