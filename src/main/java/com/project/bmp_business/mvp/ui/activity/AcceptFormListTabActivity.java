/*
 * Shows a tabbed list of accept forms with a search bar and a right-side filter drawer, and all of
 * them share one filter Bundle. initData reads the page title, tag and filter extras from the
 * Intent and fills filterBundle. It then wires the search bar and filter panel, builds the tab
 * fragments with that bundle as their arguments, and styles and selects the starting tab. The
 * search text is kept under "likeValue", and the drawer's filter items are built on the same
 * bundle. The keyboard search action, the drawer's confirm button and an AL_EB_APPLY_FORM_REFRESH
 * event each send a refresh-all message to every fragment.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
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
import com.project.bmp_business.di.AcceptFormListComponentImpl;
import com.project.bmp_business.contract.LoadingView;
import com.project.bmp_business.check.fragment.AcceptFormListFragment;
import com.project.bmp_business.mvp.presenter.AcceptFormListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * <p>Description: 接案单管理-列表选项卡Activity
 */
public class AcceptFormListTabActivity extends BL_Activity<AcceptFormListPresenter> implements LoadingView, TabLayout.OnTabSelectedListener {
    /**
     * These views are bound in initView and used without null checks from initData onward, so they
     * stay null until initView has run.
     */
    private LinearLayout headerLayout, leftBackLayout, centerTitleLayout;
    private ImageView leftBackImage;
    private TextView centerTitle;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon, searchClearIcon, filterIcon;
    private DrawerLayout drawerLayout;
    private RecyclerView filterRecyclerView;
    private TextView filterReset, filterConfirm;
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Injected by setupActivityComponent; setupFilterPanel still guards against null, then clears
     * and refills the list, so whatever the injected list held is replaced.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojos; //筛选菜单数据集合
    private FilterAdapter filterAdapter; //筛选菜单适配器
    private List<BL_Fragment> fragments = new ArrayList<>(); //选项卡Fragment集合
    private List<String> tabTitles = new ArrayList<>(); //tab标题集合
    /**
     * Shared state for the page: seeded from the "bl_page_filter" extra, holds the search text
     * under "likeValue", is passed to each filter item and is given to each tab fragment as its
     * arguments.
     */
    private Bundle filterBundle = new Bundle(); //筛选菜单bundle
    private String pageTitle = ""; //页面Title
    /**
     * Read from "bl_page_tag"; 0 is also the default when the extra is absent, and it is the only
     * value that builds tabs and filter items and shows the search bar.
     */
    private int pageTag = 0; //页面tag

    /**
     * 绑定布局文件
     *
     * @return 布局文件id
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_accept_form_list_tab;
    }

    /**
     * 依赖注入的入口
     *
     * @param appComponent AppComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the view and injects this
        // activity's fields, which is how filterPojos gets its value.
        AcceptFormListComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);
        //获取标题
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        //获取入参
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            // pageTag must be set before initFilterBundle and setupTabs below, because both branch
            // on it.
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
        initExtras();
        //初始化筛选菜单参数bundle
        initFilterBundle();
        //初始化选项卡
        setupTabs();
        //设置头部
        leftBackLayout.setVisibility(View.VISIBLE);
        // The back layout's clicks go to this activity's onClick, which matches the layout's id
        // and closes the page.
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // When the title extra is missing or not a valid string, the accept-form string resource
        // is shown instead.
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_accept_form);
        }
        //选中指定的页面
        selectInitialTab();
    }

    /**
     * 初始化布局控件
     */
    @Override
    protected void initView() {
        // Each view used by initData and the listeners is looked up here, so every lookup must
        // succeed before initData runs.
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftBackLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftBackImage = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        drawerLayout = findViewById(R.id.bmp_aatflt_drawer_layout);
        searchLayout = findViewById(R.id.bmp_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_ihs_search_input);
        searchIcon = findViewById(R.id.bmp_ihs_search_img);
        searchClearIcon = findViewById(R.id.bmp_ihs_search_clear);
        filterIcon = findViewById(R.id.bmp_ihs_filter);
        filterRecyclerView = findViewById(R.id.bmp_ifc_recyclerview);
        filterReset = findViewById(R.id.bmp_ifc_reset);
        filterConfirm = findViewById(R.id.bmp_ifc_sure);
        tabLayout = findViewById(R.id.bmp_aatflt_tablayout);
        viewPager = findViewById(R.id.bmp_aatflt_viewpager);
    }

    @Override
    public void setLoadingState(boolean isLoading, boolean isEmpty) {

    }

    /**
     * 初始化入参
     */
    private void initExtras() {

    }

    /**
     * 初始化选择页面
     */
    private void selectInitialTab() {
        // Selects the tab given by "bl_page_index" (0 when absent) and makes sure that tab's
        // custom view shows the selected style.
        int index = 0;
        Intent intent = getIntent();
        if (intent != null && getIntent().hasExtra("bl_page_index")) {
            index = getIntent().getIntExtra("bl_page_index", 0);
        }
        // setCurrentItem only fires the tab listener when the page actually changes, so when the
        // index is already current, the styling is applied by calling onTabSelected directly.
        // Example with two tabs: index 1 on a pager at 0 takes the first branch, and index 0 takes
        // the else branch and styles tab 0 by hand.
        if (fragments.size() > index && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        } else {
            onTabSelected(tabLayout.getTabAt(index));
        }
    }

    //++++++++++++++++++++++++++++++++++++++++++筛选菜单-----开始+++++++++++++++++++++++++++++++++++++++++++++

    /**
     * 初始化筛选菜单参数bundle
     */
    private void initFilterBundle() {
        // Rebuilds filterBundle from scratch: clearing drops any earlier values, then the caller's
        // "bl_page_filter" bundle, if present and non-null, supplies the starting filter values.
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        //清空bundle
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        //绑定搜索栏的监听器
        bindSearchListeners();
        //初始化筛选菜单
        setupFilterPanel();
    }

    /**
     * 绑定搜索栏的监听器
     */
    private void bindSearchListeners() {
        // Sets "likeValue" from whatever text the input already holds, so the bundle matches the
        // field before any typing.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        //根据文本判断是否显示或隐藏清空按钮
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClearIcon);
        //软键盘搜索框输入监听
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit rewrites "likeValue" with the full current text, so the bundle tracks
                // what is typed while the field has focus.
                filterBundle.putString("likeValue", searchInput.getText().toString());
                //根据文本判断是否显示或隐藏清空按钮
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClearIcon);
            }
        };
        // The watcher is attached only while the input has focus and removed when focus leaves, so
        // text changes made while unfocused do not reach "likeValue".
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    searchInput.addTextChangedListener(textWatcher);
                } else {
                    searchInput.removeTextChangedListener(textWatcher);
                }
            }
        });
        //搜索框软键盘"搜索"按钮监听
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action hides the keyboard and sends
                // BL_FRAGMENT_REFRESH_ALL to each tab fragment. Returning true consumes the
                // action, and any other action falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
                    if (fragments != null) {
                        for (BL_Fragment item : fragments) {
                            item.setData(new BL_MessageEvent(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        //清空搜索框文本按钮
        searchClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing sets "likeValue" to an empty string; unlike the keyboard search, it
                // sends no refresh to the fragments.
                filterBundle.putString("likeValue", "");
                //根据文本判断是否显示或隐藏清空按钮
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClearIcon);
            }
        });
        //打开筛选框
        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is locked closed in setupFilterPanel, so a swipe cannot open it; this
                // icon opens it, and the check skips an already open drawer.
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        // pageTag 0 shows the search bar with the accept-form hint; other tags hide it and set the
        // generic input hint.
        if (pageTag == 0) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_headsearch_hint_accept_form_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
    }

    /**
     * 筛选菜单参数数据设置
     *
     * @param data   筛选菜单数据集合
     * @param bundle 筛选菜单参数bundle
     */
    private void addFilterItems(List<BL_FilterBasePojo> data, Bundle bundle) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        // For pageTag 0 the drawer gets five text inputs and one date range, each built on the
        // shared bundle with its own key: useCompany, villageName, linkName, linkTel and userNo,
        // plus createTime0 and createTime1 for the date range. Other tags add nothing.
        if (pageTag == 0) {
            //使用单位名称
            BL_FilterInputPojo useCompany = new BL_FilterInputPojo("useCompany", bundle);
            useCompany.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_use_company));
            useCompany.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_use_company_input_hint));
            data.add(useCompany);
            //所属村庄
            BL_FilterInputPojo village = new BL_FilterInputPojo("villageName", bundle);
            village.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_village));
            village.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_village_input_hint));
            data.add(village);
            //联系人
            BL_FilterInputPojo contactPerson = new BL_FilterInputPojo("linkName", bundle);
            contactPerson.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_person));
            contactPerson.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_person_hint));
            data.add(contactPerson);
            //联系电话
            BL_FilterInputPojo contactPhone = new BL_FilterInputPojo("linkTel", bundle);
            contactPhone.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_phone));
            contactPhone.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_phone_hint));
            data.add(contactPhone);
            //人员编号
            BL_FilterInputPojo assureNo = new BL_FilterInputPojo("userNo", bundle);
            assureNo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_person_no));
            assureNo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_person_no_hint));
            data.add(assureNo);
            //创建期间
            BL_FilterDateChoosePojo createTime = new BL_FilterDateChoosePojo("createTime0", "createTime1", bundle);
            createTime.setDateChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_create_time));
            data.add(createTime);
        }
    }

    /**
     * 初始化筛选菜单
     */
    private void setupFilterPanel() {
        //禁止拖动滑出菜单
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Locking the drawer closed stops swipe gestures; it opens from filterIcon and closes from
        // filterConfirm. The list is cleared before items are added, so calling this again does
        // not duplicate the filter entries.
        if (filterPojos == null) {
            filterPojos = new ArrayList<>();
        }
        filterPojos.clear();
        //筛选菜单参数数据设置
        addFilterItems(filterPojos, filterBundle);
        // The adapter is built over the same list instance, so the reset loop below can change
        // items in place and then only needs to notify.
        filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);
        filterAdapter.setValueListener(new TwoStringsClickListener() {
            @Override
            public void onTwoStringsClick(View view, String value1, String value2) {

            }
        });
        //recyclerview设置
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);
        filterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置筛选菜单参数状态
                if (filterPojos != null) {
                    // Each item resets itself against the shared bundle through resetWithBundle,
                    // then notifyDataSetChanged redraws every row because the items changed in
                    // place.
                    for (int i = 0; i < filterPojos.size(); i++) {
                        filterPojos.get(i).resetWithBundle();
                    }
                }
                //更新数据
                filterAdapter.notifyDataSetChanged();
            }
        });
        filterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭右侧布局
                drawerLayout.closeDrawers();
                // Confirm closes the drawer and sends each tab fragment BL_FRAGMENT_REFRESH_ALL,
                // the same message the keyboard search and the refresh event send.
                if (fragments != null) {
                    for (BL_Fragment item : fragments) {
                        item.setData(new BL_MessageEvent(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
    }

    //++++++++++++++++++++++++++++++++++++++++++筛选菜单-----结束+++++++++++++++++++++++++++++++++++++++++++++

    //++++++++++++++++++++++++++++++++++++++++++选项卡-----开始+++++++++++++++++++++++++++++++++++++++++++++

    /**
     * 初始化选项卡内容
     */
    private void setupTabs() {
        // Fragments and titles are cleared and rebuilt together, so tabTitles.get(i) names
        // fragments.get(i).
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();
        // For pageTag 0, two AcceptFormListFragment tabs are made: type 0 for the waiting tab and
        // type 1 for the accepted tab, both given filterBundle as arguments. Any other tag leaves
        // the pager with no pages.
        if (pageTag == 0) {
            //待接案
            AcceptFormListFragment waitFragment = new AcceptFormListFragment();
            waitFragment.setArguments(filterBundle);
            waitFragment.setType(0);
            fragments.add(waitFragment);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_accept_wait));
            //已接案
            AcceptFormListFragment hasFragment = new AcceptFormListFragment();
            hasFragment.setArguments(filterBundle);
            hasFragment.setType(1);
            fragments.add(hasFragment);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_accept_has));
        }
        // setupWithViewPager removes any existing tabs and creates one tab per adapter page, so
        // the custom views below must be set after it.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        //关联
        tabLayout.setupWithViewPager(viewPager);
        //判断选项卡个数
        if (fragments.size() > 4) {
            // Up to four tabs share the width in fixed mode, and five or more switch to scrolling;
            // for example, the two tabs built here stay fixed.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        //自定义选项卡样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets the bl_item_head_tab layout, whose image, title and line views are
            // what the select callbacks toggle. A tab without a matching title shows the unknown
            // string instead of indexing past tabTitles.
            View view = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView tabTitle = view.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                tabTitle.setText(tabTitles.get(i));
            } else {
                tabTitle.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(view);
        }
        // The listener is added after the custom views exist, because the callbacks reach those
        // views through getCustomView.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the tab's image, title and line views as selected so selected-state styling
        // applies; this relies on the custom view set in setupTabs.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Mirror of onTabSelected: clears the selected state on the same three views.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    //++++++++++++++++++++++++++++++++++++++++++选项卡-----结束+++++++++++++++++++++++++++++++++++++++++++++
    @Override
    public void onClick(View v) {
        // Of the views bound here, only the back layout is given this listener; it finishes the
        // activity and then plays the return animation through AL_AppUtil.
        if (v.getId() == R.id.bl_iha_left_img_layout) { //返回
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, pairing with the register call at the start
        // of initData, so the bus stops delivering events to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订阅者订阅处理事件
     *
     * @param event 需要传送的对象
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent event) {
        // Null events and events without a valid message id are ignored. Only
        // AL_EB_APPLY_FORM_REFRESH is handled, and it forwards a refresh-all message to each tab
        // fragment.
        if (event == null) {
            return;
        }
        if (BL_StringUtil.isValidString(event.getMessageId())) {
            switch (event.getMessageId()) {
                case AL_Constant.AL_EB_APPLY_FORM_REFRESH: //更新表单列表
                    if (fragments != null) {
                        for (BL_Fragment item : fragments) {
                            item.setData(new BL_MessageEvent(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                        }
                    }
                    break;
            }
        }
    }
}
