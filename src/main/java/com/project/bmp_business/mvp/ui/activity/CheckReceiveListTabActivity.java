/*
 * Shows a reception list for inspection checks as a tabbed pager with a search bar and a filter
 * drawer that opens from the right. initData reads the title, page tag and initial tab index from
 * the Intent. It copies any filter extras into filterBundle, wires the search and filter controls,
 * fills the drawer items, builds the fragments and selects the starting tab. filterBundle is the
 * shared state: the search text and the filter items are built around it, and every fragment gets
 * the same instance as its arguments. Confirming the filter, pressing search on the keyboard or
 * receiving the refresh event on EventBus sends each fragment a refresh-all message.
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

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.SwipeView;
import com.project.bmp_business.check.fragment.CheckReceiveListFragment;
import com.project.bmp_business.di.DaggerCheckReceiveListInjector;
import com.project.bmp_business.mvp.presenter.CheckReceiveListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * <pre>
 *     desc   : mvp - 报检管理 - 接待列表 - 页面
 * </pre>
 */

public class CheckReceiveListTabActivity extends BL_Activity<CheckReceiveListPresenter> implements SwipeView, TabLayout.OnTabSelectedListener {

    //region 声明变量

    private LinearLayout headLayout;//头部布局
    /**
     * Made visible in initData with this activity as its click listener; onClick matches its id
     * and closes the page.
     */
    private LinearLayout leftImgLayout;//左边返回控件布局
    private LinearLayout centerTitleLayout;//中间标题控件布局
    private ImageView leftImage;//左边返回控件
    private TextView centerTitle;//中间标题控件

    /**
     * Hosts the filter panel at the END edge. setupFilterDrawer locks it closed, so the user
     * cannot swipe it open, but filterButton can still open it from code.
     */
    private DrawerLayout drawerLayout;//全局布局
    private LinearLayout searchLayout;//搜索布局
    private EditText searchInput;//搜索输入框
    private ImageView searchIcon;//搜索标识
    private ImageView searchClear;//搜索清除输入
    private ImageView filterButton;//筛选按钮
    private RecyclerView filterRecyclerView;//筛选展示项
    private TextView resetButton;//重置按钮
    private TextView sureButton;//确定按钮

    private TabLayout tabLayout;//Tab标签
    private BL_ViewPager viewPager;//多界面容器
    private TabPagerAdapter pagerAdapter;//多界面适配器

    /**
     * Filled by Dagger in setupActivityComponent, then cleared and refilled by setupFilterDrawer.
     * The same list object is handed to FilterAdapter, so resets applied to its items show after
     * notifyDataSetChanged.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojos;//筛选列表
    private FilterAdapter filterAdapter;//筛选适配器

    /**
     * Index i here lines up with tabTitles index i and with tab position i in tabLayout.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();//多界面集合
    private List<String> tabTitles = new ArrayList<>();//Tab标题集合
    /**
     * Search and filter conditions shared with the fragments. It holds "likeValue" for the search
     * text plus whatever keys the filter items are built around, such as "villageName".
     */
    private Bundle filterBundle = new Bundle();//筛选条件
    private String pageTitle = "";//页面标题
    /**
     * Only value 0 builds tabs and filter items and shows the search bar; any other value leaves
     * the pager empty and hides the search layout.
     */
    private int pageTag = 0;//页面标识（默认-0）

    //endregion

    //region 位置方法

    /**
     * 位置 - 选中初始页签
     */
    private void selectInitialTab() {

        //声明变量-页签位置
        int pageTagIndex = 0;

        //获取页签位置
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            // Missing extra falls back to tab 0.
            pageTagIndex = getIntent().getIntExtra("bl_page_index", 0);
        }

        //切换页签，保证页面跟view一致（设置多界面当前界面位置，会触发TabItem点击方法）
        if (fragments.size() > pageTagIndex && viewPager.getCurrentItem() != pageTagIndex) {
            // Example: with two tabs and index 1 while the pager is on 0, the pager moves and the
            // TabLayout listener marks tab 1 as selected.
            viewPager.setCurrentItem(pageTagIndex);
        } else {

            //代码主动触发TabItem点击方法（无对应页签时不处理）
            TabLayout.Tab initialTab = tabLayout.getTabAt(pageTagIndex);
            // Reached when the index is already current (0 on first load) or has no fragment (5
            // with two tabs). getTabAt returns null for an index outside the tab count, so nothing
            // happens there. For tab 0 the call is needed because setupWithViewPager selected it
            // before the listener was added, so its custom view never got the selected state.
            if (initialTab != null) {
                onTabSelected(initialTab);
            }
        }
    }

    /**
     * 位置 - 获取筛选条件
     */
    private void loadFilterBundle() {

        //①初始化筛选条件
        if (filterBundle == null) {
            // The field starts non-null; this only guards against a later reassignment.
            filterBundle = new Bundle();
        }

        // Cleared first so repeated loading starts from the Intent's conditions alone rather than
        // piling onto older values.
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            // Values passed under "bl_page_filter" become the starting conditions before the
            // filter items are built from this bundle.
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        //②获取控件、添加监听
        bindSearchListeners();

        //③获取筛选项、初始化筛选基础数据
        setupFilterDrawer();

    }

    /**
     * 控件 - 监听
     */
    private void bindSearchListeners() {

        //搜索相关
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // The search text is stored in the bundle before the helper runs, so the input, the clear
        // icon and "likeValue" start out matching.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
        // Copies every edit into "likeValue"; here the helper gets null in place of the input, so
        // only the clear icon is passed.
        final TextWatcher searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterBundle.putString("likeValue", searchInput.getText().toString());
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
            }
        };
        // Adding on focus gain and removing on focus loss keeps at most one copy of the watcher
        // attached. Text set while the field is unfocused does not reach the bundle.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //获得焦点时添加监听，失去焦点时移除监听
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchInput.addTextChangedListener(searchWatcher);
                } else {
                    searchInput.removeTextChangedListener(searchWatcher);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and asks every fragment to reload, and
                // returning true consumes the action. Other editor actions return false so default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收键盘
                    BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);

                    //刷新列表数据
                    if (fragments != null) {
                        for (BL_Fragment searchFragment : fragments) {
                            searchFragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Empties "likeValue" and hands both views to the helper; no refresh is sent here, so the
        // list changes only on the next search or confirm.
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除输入信息
                filterBundle.putString("likeValue", "");

                //控件状态变更
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
            }
        });

        //筛选相关
        filterButton.setOnClickListener(new View.OnClickListener() {
            // The drawer is opened only when it is not already open at the END edge.
            @Override
            public void onClick(View v) {

                //判断是否已经显示，打开筛选侧拉
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });

        //特殊处理
        if (pageTag == 0) {
            // The search bar and its check-reception hint appear only for page tag 0.
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_headsearch_hint_check_receive_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
    }

    /**
     * 筛选 - 设置筛选基础数据
     *
     * @param filterPojos    筛选条目集合
     * @param filterBundle   筛选条件
     */
    private void buildFilterItems(List<BL_FilterBasePojo> filterPojos, Bundle filterBundle) {
        //初始化变量
        if (filterPojos == null) {
            // setupFilterDrawer passes a non-null list, so the additions below land in the
            // injected list. A list created here would stay local to this method.
            filterPojos = new ArrayList<>();
        }
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }

        // Items are added in drawer order: the optional business scope, six text inputs, two date
        // ranges and the check type, which gives 9 or 10 items.
        if (pageTag == 0) {
            //业务范围 业务范围数量大于1的时候，才需要展示
            List<AL_DictDataPojo> tempBusinessScopeList = AL_UserUtil.getInstance().getBusinessScopeList();
            // Example: a user with one business scope gets no scope item; with two scopes the
            // drawer shows a multi-select with two options.
            if (tempBusinessScopeList != null && tempBusinessScopeList.size() > 1) {
                //业务范围
                BL_FilterItemChoosePojo tempFilterPojo11 = new BL_FilterItemChoosePojo("deviceSpecies", filterBundle);
                tempFilterPojo11.setItemChooseTitle("业务范围");
                tempFilterPojo11.setItemChooseMul(true);
                if (tempFilterPojo11.getItemChooseListData() == null) {
                    tempFilterPojo11.setItemChooseListData(new ArrayList<>());
                }
                // Cleared so the options reflect only the current scope list, with each dict key
                // turned into a string and shown unchecked.
                tempFilterPojo11.getItemChooseListData().clear();
                for (int i = 0; i < tempBusinessScopeList.size(); i++) {
                    AL_DictDataPojo tempDictDataPojo = tempBusinessScopeList.get(i);
                    if (tempDictDataPojo != null) {
                        tempFilterPojo11.getItemChooseListData().add(new BL_FilterListPojo(tempDictDataPojo.getDictKey() + "", tempDictDataPojo.getDictValue(), false));
                    }
                }
                filterPojos.add(tempFilterPojo11);
            }

            //使用单位
            BL_FilterInputPojo tempFilterPojo0 = new BL_FilterInputPojo("propertyCompanyName", filterBundle);
            tempFilterPojo0.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_use_company));
            tempFilterPojo0.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_use_company_input_hint));
            filterPojos.add(tempFilterPojo0);

            //小区
            BL_FilterInputPojo tempFilterPojo1 = new BL_FilterInputPojo("villageName", filterBundle);
            tempFilterPojo1.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_village));
            tempFilterPojo1.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_village_input_hint));
            filterPojos.add(tempFilterPojo1);

            //设备代码
            BL_FilterInputPojo tempFilterPojo2 = new BL_FilterInputPojo("deviceCode", filterBundle);
            tempFilterPojo2.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_device_code));
            tempFilterPojo2.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_device_code_hint));
            filterPojos.add(tempFilterPojo2);

            //产品编号
            BL_FilterInputPojo tempFilterPojo3 = new BL_FilterInputPojo("inCompanyNo", filterBundle);
            tempFilterPojo3.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_in_company_no));
            tempFilterPojo3.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_in_company_no_hint));
            filterPojos.add(tempFilterPojo3);

            //联系人
            BL_FilterInputPojo tempFilterPojo4 = new BL_FilterInputPojo("propertyLinkName", filterBundle);
            tempFilterPojo4.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_person));
            tempFilterPojo4.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_person_hint));
            filterPojos.add(tempFilterPojo4);

            //联系电话
            BL_FilterInputPojo tempFilterPojo5 = new BL_FilterInputPojo("propertyLinkTel", filterBundle);
            tempFilterPojo5.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_phone));
            tempFilterPojo5.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_contact_phone_hint));
            filterPojos.add(tempFilterPojo5);

            //创建时间
            BL_FilterDateChoosePojo tempFilterPojo6 = new BL_FilterDateChoosePojo("createTime0", "createTime1", filterBundle);
            tempFilterPojo6.setDateChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bl_create_time));
            filterPojos.add(tempFilterPojo6);

            //计划时间
            BL_FilterDateChoosePojo tempFilterPojo7 = new BL_FilterDateChoosePojo("planDate0", "planDate1", filterBundle);
            tempFilterPojo7.setDateChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_plan_time));
            filterPojos.add(tempFilterPojo7);

            //检验性质
            BL_FilterItemChoosePojo tempFilterPojo8 = new BL_FilterItemChoosePojo("checkType", filterBundle);
            tempFilterPojo8.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_check_nature));
            tempFilterPojo8.setItemChooseMul(true);
            if (tempFilterPojo8.getItemChooseListData() == null) {
                tempFilterPojo8.setItemChooseListData(new ArrayList<>());
            }
            tempFilterPojo8.getItemChooseListData().clear();
            // Options come from the "check_type" dictionary at level "2". Null entries are
            // skipped, and an empty or null result leaves the item with no options.
            List<AL_DictDataPojo> dictDateList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "check_type", "2");
            if (dictDateList != null && dictDateList.size() > 0) {
                for (int i = 0; i < dictDateList.size(); i++) {
                    if (dictDateList.get(i) != null) {
                        tempFilterPojo8.getItemChooseListData().add(new BL_FilterListPojo(dictDateList.get(i).getDictKey() + "", dictDateList.get(i).getDictValue(), false));
                    }
                }
            }
            filterPojos.add(tempFilterPojo8);
        }
    }

    /**
     * 筛选 - 获取筛选项、生成适配器
     */
    private void setupFilterDrawer() {

        //初始化侧滑布局（锁定为关闭状态）
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //初始化变量
        if (filterPojos == null) {
            filterPojos = new ArrayList<>();
        }
        // Cleared before rebuilding so a second call does not duplicate items in the adapter.
        filterPojos.clear();

        //获取基础数据
        buildFilterItems(filterPojos, filterBundle);

        //初始化适配器
        filterAdapter = new FilterAdapter(getBindActivity(), filterPojos);
        filterAdapter.setValueListener(new TwoStringsClickListener() {
            @Override
            public void onTwoStringsClick(View view, String value0, String value1) {

            }
        });
        // The list is given a vertical LinearLayoutManager and the adapter over filterPojos.
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);

        //重置
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each item resets itself against the bundle, then the adapter redraws the same
                // list.
                if (filterPojos != null) {
                    for (int i = 0; i < filterPojos.size(); i++) {
                        filterPojos.get(i).resetWithBundle();
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });

        //确定
        sureButton.setOnClickListener(new View.OnClickListener() {
            // Confirming closes the drawer and sends each fragment the refresh-all message; the
            // conditions themselves live in the shared filterBundle.
            @Override
            public void onClick(View view) {

                //关闭侧滑布局
                drawerLayout.closeDrawers();

                //刷新列表数据
                if (fragments != null) {
                    for (BL_Fragment searchFragment : fragments) {
                        searchFragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
    }

    /**
     * Tab - 设置多界面
     */
    private void setupViewPager() {

        //初始化变量
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Both lists are cleared together so titles stay paired with fragments by index.
        fragments.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        // For page tag 0 there are two tabs: page mode 0 for waiting and page mode 1 for received.
        // Both take the same filterBundle instance as their arguments.
        if (pageTag == 0) {
            //待接待
            CheckReceiveListFragment receiveWaitFragment = new CheckReceiveListFragment();
            receiveWaitFragment.setArguments(filterBundle);
            receiveWaitFragment.setPageMode(0);
            fragments.add(receiveWaitFragment);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_receive_wait));

            //已接待
            CheckReceiveListFragment receiveHasFragment = new CheckReceiveListFragment();
            receiveHasFragment.setArguments(filterBundle);
            receiveHasFragment.setPageMode(1);
            fragments.add(receiveHasFragment);
            tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_receive_has));
        }

        //适配器
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // More than four tabs scroll; with the two built here the tabs are fixed.
        if (fragments.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        //Tab数据
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView textView = (TextView) inflate.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                textView.setText(tabTitles.get(i));
            } else {
                textView.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(inflate);
        }

        //点击监听
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 界面传递方法
     *
     * @param event 事件封装类
     */
    @Subscriber()
    public void MessageEvent(BL_MessageEvent event) {

        //常规判断
        if (event == null) {
            return;
        }

        //筛选项 - 更新
        if (BL_StringUtil.isValidString(event.getMessageId()) && event.getMessageId().equals(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH)) {

            if (fragments != null) {
                for (BL_Fragment updateFragment : fragments) {
                    updateFragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
        }
    }

    //endregion

    //region Activity动作

    @Override
    protected int getLayoutResource() {
        // This layout must contain every id that initView looks up.
        return R.layout.bmp_activity_check_receive_list_tab;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering to a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Order matters here: filterBundle must be loaded before setupViewPager hands it to the
     * fragments, and the tabs must exist before selectInitialTab. Every view used below comes from
     * initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);

        //初始化变量
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            // A missing or empty title falls back to the default check-reception string further
            // down.
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            // Defaults to 0, the only tag that builds tabs and filters.
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }

        //①初始化Presenter
        initPresenter();

        //②加载筛选条件
        loadFilterBundle();

        //③设置ViewPage
        setupViewPager();

        //④设置头部
        leftImgLayout.setVisibility(View.VISIBLE);
        // The activity itself is the listener; onClick tells views apart by id.
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_check_receive);
        }

        //⑤根据页签位置，选择初始页
        selectInitialTab();
    }

    @Override
    protected void initView() {
        // Looks up the header, search, drawer, filter and pager views by id and casts each to its
        // widget type.
        headLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_acrlt_drawer_layout);
        searchLayout = (LinearLayout) findViewById(R.id.bmp_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_ihs_search_input);
        searchIcon = (ImageView) findViewById(R.id.bmp_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_ihs_search_clear);
        filterButton = (ImageView) findViewById(R.id.bmp_ihs_filter);
        filterRecyclerView = (RecyclerView) findViewById(R.id.bmp_ifc_recyclerview);
        resetButton = (TextView) findViewById(R.id.bmp_ifc_reset);
        sureButton = (TextView) findViewById(R.id.bmp_ifc_sure);
        tabLayout = (TabLayout) findViewById(R.id.bmp_acrlt_tablayout);
        viewPager = (BL_ViewPager) findViewById(R.id.bmp_acrlt_viewpager);
    }

    @Override
    public void onClick(View v) {
        // Back closes this page and then runs the helper's return animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();

            //添加过渡动画
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Sets the selected state on the image, title and underline in the tab's custom view. It
        // is also called directly from selectInitialTab.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors onTabSelected so that only the current tab shows as selected.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    //endregion

    //region View的一些状态

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injector from the app component and this view, then fills the @Inject fields,
        // including filterPojos.
        DaggerCheckReceiveListInjector.builder().activityComponent(appComponent).view(this).build().inject(this);
    }

    private void initPresenter() {
    }

    /**
     * Required by SwipeView; this activity keeps no swipe state of its own.
     */
    @Override
    public void setSwipeState(boolean isEnable, boolean isLoading) {
    }

    //endregion
}
