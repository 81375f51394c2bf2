/*
 * Shows a screen with two tabs of inspection-assignment lists, a keyword search box and a
 * right-side filter drawer. All of these share one Bundle, filterBundle. It is filled from the
 * intent, updated by typing and by the filter items built around it, and given as arguments to
 * both CheckAssignListFragment tabs (modes 0 and 1). A search key press, the drawer's confirm
 * button and an AL_EB_CHECK_ASSIGN_REFRESH event-bus message all send BL_FRAGMENT_REFRESH_ALL to
 * every fragment. In initData the bundle must be filled before setupTabs hands it to the
 * fragments, and the tab listener must be attached before selectInitialTab marks the starting tab.
 * Tabs, filters and the search box are only built when pageTag is 0.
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
import com.project.bmp_business.di.DaggerCheckAssignListComponent;
import com.project.bmp_business.contract.ChooseView;
import com.project.bmp_business.check.fragment.CheckAssignListFragment;
import com.project.bmp_business.mvp.presenter.CheckAssignListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterRegionChoosePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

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
 * 描述:待检查分配
 */
public class CheckAssignListTabActivity extends BL_Activity<CheckAssignListPresenter> implements ChooseView, TabLayout.OnTabSelectedListener {
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClearImg;
    private ImageView filterIcon;
    private RecyclerView recyclerView;
    private TextView resetButton;
    private TextView sureButton;
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;

    /**
     * Rebuilt in setupTabs over the fragments list, so the pager always pages exactly the
     * fragments held here.
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * Same order as tabTitles: index 0 is the mode-0 (waiting) fragment and index 1 is the mode-1
     * (assigned) fragment.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Injected by the Dagger component in setupActivityComponent. setupFilterDrawer clears it and
     * refills it, so anything the injected list held beforehand is dropped.
     */
    @Inject
    List<BL_FilterBasePojo> filterList;//筛选集合
    private FilterAdapter filterAdapter;
    /**
     * Shared query state: intent filters, the "likeValue" search text and the keys given to every
     * filter item all live here, and the same object becomes both fragments' arguments.
     */
    private Bundle filterBundle = new Bundle();//筛选数据
    private String pageTitle = "";//标题
    /**
     * 0 selects the only configured layout (two tabs, search bar, full filter set). Any other
     * value leaves no tabs, no filter items and a hidden search bar.
     */
    private int pageTag = 0;//标识

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckAssignListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_check_assign_list_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered before anything else, so MessageEvent can receive refresh messages for the
        // whole life of the screen until onDestroy unregisters it.
        EventBus.getDefault().register(this);

        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");//标题
        }
        // The tag must be read before initFilterBundle and setupTabs, because both choose what to
        // build from pageTag.
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);//标识
        }

        onPrepare();

        // Runs before setupTabs so the bundle already holds the intent filters and the current
        // search text when it is passed to the fragments as arguments.
        initFilterBundle();//初始化筛选
        setupTabs();
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // A blank or missing "bl_page_title" extra falls back to the built-in check-assign title
        // string.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_check_assign));
        // Runs last, after setupTabs has attached the tab listener and the custom tab views that
        // onTabSelected styles.
        selectInitialTab();
    }

    private void onPrepare() {

    }

    /**
     * Chooses the starting tab from the "bl_page_index" extra, defaulting to 0, and makes sure its
     * custom view shows the selected style.
     */
    private void selectInitialTab() {
        int pageIndex = 0;
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            pageIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        // Example: index 1 with the pager on 0 calls setCurrentItem(1), and the listener restyles
        // both tabs. Index 0 with the pager already on 0 changes nothing, so the else branch calls
        // onTabSelected directly. Tab 0 was selected before the listener existed, so it would
        // otherwise stay unstyled.
        if (fragments.size() > pageIndex && viewPager.getCurrentItem() != pageIndex) {
            viewPager.setCurrentItem(pageIndex);
        } else {
            onTabSelected(tabLayout.getTabAt(pageIndex));
        }
    }

    /**
     * Asks the presenter for filter data only when pageTag is 0, matching the only case in which
     * buildFilterItems creates filter items.
     */
    private void loadListIfFirstTab() {
        if (pageTag == 0)
            mPresenter.loadFilterData();
    }

    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        drawerLayout = findViewById(R.id.bmp_acalt_drawer_layout);
        searchLayout = findViewById(R.id.bmp_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_ihs_search_input);
        searchImg = findViewById(R.id.bmp_ihs_search_img);
        searchClearImg = findViewById(R.id.bmp_ihs_search_clear);
        filterIcon = findViewById(R.id.bmp_ihs_filter);
        recyclerView = findViewById(R.id.bmp_ifc_recyclerview);
        resetButton = findViewById(R.id.bmp_ifc_reset);
        sureButton = findViewById(R.id.bmp_ifc_sure);
        tabLayout = findViewById(R.id.bmp_acalt_tablayout);
        viewPager = findViewById(R.id.bmp_acalt_viewpager);
    }

    /**
     * Seeds "likeValue" from whatever text the field already holds, then wires up the search
     * field, its clear icon and the filter icon.
     */
    private void bindSearchListeners() {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClearImg);
        // Only afterTextChanged does work. It copies the full field text into "likeValue" on every
        // edit and passes null instead of the input to the clear-icon helper.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterBundle.putString("likeValue", searchInput.getText().toString());
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClearImg);
            }
        };
        // The watcher is attached only while the field has focus and detached when focus leaves,
        // so "likeValue" follows what the user types in the field.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获取焦点
                    searchInput.addTextChangedListener(textWatcher);
                } else {
                    searchInput.removeTextChangedListener(textWatcher);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action hides the keyboard and refreshes every tab with the current
                // bundle, returning true to consume the event. Other editor actions return false
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
                    //搜索
                    if (fragments != null) {
                        for (BL_Fragment fragment : fragments) {
                            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Clearing writes an empty "likeValue" and passes the input to the helper as well. It does
        // not refresh the tabs, so the lists change only on the next search or confirm.
        searchClearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterBundle.putString("likeValue", "");
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClearImg);
            }
        });
        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is locked closed in setupFilterDrawer, so it cannot be swiped open.
                // This icon opens it from the end edge with openDrawer.
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });

        // The search bar is shown with the assignment-list hint only for pageTag 0. Otherwise it
        // is hidden and gets the generic input hint.
        if (pageTag == 0) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_headsearch_hint_check_assign_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
    }

    /**
     * Resets the shared bundle to exactly the intent's "bl_page_filter" contents, or to empty if
     * that extra is missing or null. It then builds search, drawer and data loading on top of it.
     */
    private void initFilterBundle() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        // The bundle is cleared in place rather than replaced, so every holder of this Bundle
        // object sees the reset.
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")) {
            if (getIntent().getBundleExtra("bl_page_filter") != null) {
                filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
            }
        }

        bindSearchListeners();
        // Must run before loadListIfFirstTab so filterList and filterAdapter exist before the
        // presenter starts loading. clearChooseItems dereferences filterAdapter.
        setupFilterDrawer();
        loadListIfFirstTab();
    }

    private void setupFilterDrawer() {
        // Locked closed so the drawer opens only from filterIcon, never from an edge swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.clear();

        buildFilterItems(filterList, filterBundle);

        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        // The value listener does nothing here. The filter items are built around filterBundle,
        // and the tabs read that bundle on refresh.
        filterAdapter.setValueListener(new TwoStringsClickListener() {
            @Override
            public void onTwoStringsClick(View view, String data1, String data2) {
            }
        });

        // Nested scrolling is off so the filter list scrolls as a plain list inside the drawer.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(filterAdapter);

        // Reset calls resetWithBundle on each item and redraws the list. It neither closes the
        // drawer nor refreshes the tabs.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterList != null) {
                    for (int i = 0; i < filterList.size(); i++) {
                        filterList.get(i).resetWithBundle();
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });
        // Confirm closes the drawer and makes every tab reload with the current filterBundle.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
            }
        });
    }

    /**
     * Appends filter items to the given list, each built with its bundle key (or keys) and the
     * shared bundle. The null checks only replace the local parameters, so the caller must pass
     * the real field objects for the items to reach the adapter.
     */
    private void buildFilterItems(List<BL_FilterBasePojo> filterList, Bundle filterBundle) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }

        if (pageTag == 0) {
            List<AL_DictDataPojo> scopeList = AL_UserUtil.getInstance().getBusinessScopeList();//业务范围
            // The business-scope item is added only when the user has more than one scope. With
            // zero or one scope there is nothing to choose, so it is left out.
            if (scopeList != null && scopeList.size() > 1) {
                BL_FilterItemChoosePojo scopePojo = new BL_FilterItemChoosePojo("deviceSpecies", filterBundle);
                scopePojo.setItemChooseTitle("业务范围");
                scopePojo.setItemChooseMul(true);
                if (scopePojo.getItemChooseListData() == null)
                    scopePojo.setItemChooseListData(new ArrayList<BL_FilterListPojo>());
                scopePojo.getItemChooseListData().clear();
                // Null scope entries are skipped. Each option uses the dict key turned into a
                // string and the dict value, and starts unchecked.
                for (int i = 0; i < scopeList.size(); i++) {
                    if (scopeList.get(i) != null) {
                        AL_DictDataPojo itemPojo = scopeList.get(i);
                        scopePojo.getItemChooseListData().add(new BL_FilterListPojo(itemPojo.getDictKey() + "", itemPojo.getDictValue(), false));
                    }
                }
                filterList.add(scopePojo);
            }

            BL_FilterInputPojo propertyNameFilter = new BL_FilterInputPojo("propertyCompanyName", filterBundle);
            propertyNameFilter.setInputTitle(LbStrUtil.getResStr(R.string.bmp_use_company));
            propertyNameFilter.setInputHint(LbStrUtil.getResStr(R.string.bmp_use_company_input_hint));
            filterList.add(propertyNameFilter);

            BL_FilterInputPojo maintainNameFilter = new BL_FilterInputPojo("maintainCompanyName", filterBundle);
            maintainNameFilter.setInputTitle(LbStrUtil.getResStr(R.string.bmp_maintain_company));
            maintainNameFilter.setInputHint(LbStrUtil.getResStr(R.string.bmp_maintain_company_input_hint));
            filterList.add(maintainNameFilter);

            BL_FilterInputPojo villageNameFilter = new BL_FilterInputPojo("villageName", filterBundle);
            villageNameFilter.setInputTitle(LbStrUtil.getResStr(R.string.bmp_village));
            villageNameFilter.setInputHint(LbStrUtil.getResStr(R.string.bmp_village_input_hint));
            filterList.add(villageNameFilter);

            BL_FilterInputPojo deviceCodeFilter = new BL_FilterInputPojo("deviceCode", filterBundle);
            deviceCodeFilter.setInputTitle(LbStrUtil.getResStr(R.string.bmp_device_code));
            deviceCodeFilter.setInputHint(LbStrUtil.getResStr(R.string.bmp_device_code_hint));
            filterList.add(deviceCodeFilter);

            BL_FilterInputPojo nameFilter = new BL_FilterInputPojo("propertyLinkName", filterBundle);
            nameFilter.setInputTitle(LbStrUtil.getResStr(R.string.bmp_contact_person));
            nameFilter.setInputHint(LbStrUtil.getResStr(R.string.bmp_contact_person_hint));
            filterList.add(nameFilter);

            BL_FilterInputPojo phoneFilter = new BL_FilterInputPojo("propertyLinkTel", filterBundle);
            phoneFilter.setInputTitle(LbStrUtil.getResStr(R.string.bmp_contact_phone));
            phoneFilter.setInputHint(LbStrUtil.getResStr(R.string.bmp_contact_phone_hint));
            filterList.add(phoneFilter);

            // Date-range filters take two keys, the start (…0) and end (…1) of the range, both
            // held in the shared bundle.
            BL_FilterDateChoosePojo preCheckFilter = new BL_FilterDateChoosePojo("preCheckDate0", "preCheckDate1", filterBundle);
            preCheckFilter.setDateChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_appoint_time));
            filterList.add(preCheckFilter);

            BL_FilterDateChoosePojo applyTimeFilter = new BL_FilterDateChoosePojo("followDate0", "followDate1", filterBundle);
            applyTimeFilter.setDateChooseTitle(LbStrUtil.getResStr(R.string.bmp_apply_time));
            filterList.add(applyTimeFilter);

            // initRegionList fills three parallel lists in place: provinces, cities per province,
            // and areas per city per province. The picker indexes them province → city → area
            // under the three codes.
            BL_FilterRegionChoosePojo regionChoosePojo = new BL_FilterRegionChoosePojo("provinceCode", "cityCode", "areaCode", filterBundle);
            regionChoosePojo.setRegionChooseTitle(LbStrUtil.getResStr(R.string.bl_region));
            ArrayList<BL_PickerPojo> provincePojoList = new ArrayList<>();
            ArrayList<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();
            ArrayList<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();
            AL_AppUtil.initRegionList(getBindActivity(), provincePojoList, cityPojoList, areaPojoList);
            regionChoosePojo.setProvincePojoList(provincePojoList);
            regionChoosePojo.setCityPojoList(cityPojoList);
            regionChoosePojo.setAreaPojoList(areaPojoList);
            filterList.add(regionChoosePojo);

            // The department and person filters get a title and multi-select but no option list
            // here.
            BL_FilterItemChoosePojo deptFilter = new BL_FilterItemChoosePojo("jxDeptId", filterBundle);
            deptFilter.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_check_dept));
            deptFilter.setItemChooseMul(true);
            filterList.add(deptFilter);

            BL_FilterItemChoosePojo personFilter = new BL_FilterItemChoosePojo("checkByIds", filterBundle);
            personFilter.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_check_person_two));
            personFilter.setItemChooseMul(true);
            filterList.add(personFilter);
        }
    }

    /**
     * Rebuilds the tab fragments and titles from scratch, binds them to the pager and gives each
     * tab a custom view.
     */
    private void setupTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        if (pageTag == 0) {
            CheckAssignListFragment waitAssignFragment = new CheckAssignListFragment();
            // Both fragments get the same filterBundle object as their arguments and differ only
            // in mode (0 waiting, 1 assigned).
            waitAssignFragment.setArguments(filterBundle);
            waitAssignFragment.setMode(0);//待分配
            fragments.add(waitAssignFragment);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_assign_wait));

            CheckAssignListFragment hasAssignFragment = new CheckAssignListFragment();
            hasAssignFragment.setArguments(filterBundle);
            hasAssignFragment.setMode(1);//已分配
            fragments.add(hasAssignFragment);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_assign_has));
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // More than four tabs scroll; four or fewer share the width. The two tabs built here use
        // fixed mode.
        if (fragments.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // setupWithViewPager has already created one tab per page, so each tab gets a custom view.
        // Tabs beyond tabTitles show the "unknown" string.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View headTabView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);

            TextView titleText = headTabView.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                titleText.setText(tabTitles.get(i));
            } else {
                titleText.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(headTabView);
        }
        // Added after the custom views exist, because onTabSelected and onTabUnselected use
        // getCustomView on each tab.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void clearChooseItems() {
        // Redraws the filter list only; the filter items themselves are left as they are.
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshAndLoadMore(boolean isGoTop, boolean isGoBottom) {

    }

    @Override
    public Map<String, AL_ApplyFormListBean> getChooseMap() {
        // Returns a new empty map on every call.
        return new HashMap<>();
    }

    @Override
    public void onClick(View view) {
        // Only the back button in the header is handled: the screen is closed and the
        // back-transition animation is played.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());//返回上一界面效果
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's image, title and underline views are all switched to the selected state
        // together so the layout can style them.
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

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches MessageEvent on a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles events delivered through the EventBus registration in initData.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent event) {
        if (event == null)
            return;

        // Events without an id are ignored, as are null events above.
        if (LbStrUtil.isBlank(event.getMessageId()))
            return;

        // This message reloads every tab with the current bundle, the same action the search key
        // and the drawer's confirm button take.
        if (event.getMessageId().equals(AL_Constant.AL_EB_CHECK_ASSIGN_REFRESH)) {
            //重新加载全部
            if (fragments != null) {
                for (BL_Fragment fragment : fragments) {
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
        }
    }
}
