/*
 * Shows a tabbed list of apply forms whose tabs, search bar and filter drawer depend on the
 * integer page tag read from the launching Intent. initData runs the setup in a fixed order: read
 * the extras, rebuild the shared filter Bundle, wire the search field and filter drawer, build
 * fragments and tabs, configure the header, then highlight the starting tab. One Bundle instance,
 * filterBundle, is handed to every tab fragment as its arguments and to every filter item, and the
 * search text is written into it under "likeValue". Keyboard search, the drawer's confirm button
 * and an EventBus refresh event all send the same refresh-all message to each fragment.
 */
package com.project.bmp_a_top.mvp.ui.activity;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.InvoiceSelectView;
import com.project.bmp_a_top.di.DaggerApplyFormListComponent;
import com.project.bmp_a_top.applyform.ApplyFormListFragment2;
import com.project.bmp_a_top.mvp.presenter.ApplyFormListPresenter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.InvoiceChargeInfoPojo;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 申请单列表 Tab 页面
 */
public class ApplyFormListTabActivity extends BL_Activity<ApplyFormListPresenter> implements InvoiceSelectView, TabLayout.OnTabSelectedListener {

    /**
     * Filled by the Dagger injection in setupActivityComponent; the right header button and its
     * menu appear only when this list has entries, and onRoleMenuSelected acts on an entry by its
     * code.
     */
    @Inject
    List<AL_RoleMenuPojo> roleMenus;//功能

    /**
     * Injected list that setupFilterDrawer clears and refills through buildFilterItems before
     * handing it to the FilterAdapter, so the adapter and onFilterReset work on the same instance.
     */
    @Inject
    List<BL_FilterBasePojo> filterList;//过滤列表

    /**
     * Built in setupFilterDrawer; clearSelection and onFilterReset call notifyDataSetChanged on
     * it, so both need the drawer to have been set up first.
     */
    private FilterAdapter filterAdapter;
    /**
     * Parallel to tabTitles: the fragment at index i is shown under the title at index i, and
     * setupTabs clears and refills both lists together so the indexes stay in step.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * One shared Bundle: each tab fragment receives this same object through setArguments and each
     * filter item is constructed with it, so "likeValue" and the other keys live in the object the
     * fragments were given. initSearchAndFilter clears it and copies in the Intent's
     * "bl_page_filter" Bundle before anything else touches it.
     */
    private Bundle filterBundle = new Bundle();

    /**
     * Header text taken from the "bl_page_title" extra; when it is blank, initData shows the
     * generic apply-form string instead.
     */
    private String title = "";
    /**
     * From the "bl_page_tag" extra, default 0. Values 0 to 4 each select a tab set in setupTabs
     * and a filter set in buildFilterItems; any other value leaves no fragments, hides the search
     * bar and builds no filter items.
     */
    private int pageTag = 0;//页面标记

    private LinearLayout headerLayout;//头部布局
    private LinearLayout leftImgLayout;//左边图标功能布局
    private ImageView leftImg;//左边图标
    private LinearLayout centerTitleLayout;//中间标题布局
    private TextView centerTitle;//中间标题
    private LinearLayout rightImgLayout;//右边图标布局
    private ImageView rightImg;//右边图标

    private DrawerLayout drawerLayout;

    private LinearLayout searchLayout;
    private EditText searchInput;//搜索输入
    private ImageView searchImg;//搜索图片
    private ImageView searchClear;//搜索清除
    private ImageView filterButton;//过滤按钮

    private RecyclerView recyclerView;
    private TextView resetButton;
    private TextView sureButton;

    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    /**
     * Empty; initData calls it between reading the extras and building search and filter.
     */
    private void initPlaceholder() {
    }

    /**
     * Chooses the tab named by the "bl_page_index" extra, default 0. TabLayout selects its first
     * tab inside setupWithViewPager, before setupTabs adds this activity as listener, so
     * onTabSelected never ran for it. If the requested page exists and is not current,
     * setCurrentItem moves the pager and the selection reaches onTabSelected through the listener;
     * when the page is already current nothing would change, so the tab is styled by calling
     * onTabSelected directly. Example: tag 0 has six fragments, so index 2 moves to the third tab,
     * while index 0 takes the direct call.
     */
    private void selectInitialTab() {
        int pageIndex = 0;
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            pageIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        if (fragments.size() > pageIndex && viewPager.getCurrentItem() != pageIndex) {
            viewPager.setCurrentItem(pageIndex);
        } else {
            onTabSelected(tabLayout.getTabAt(pageIndex));
        }
    }

    private void updateRightImgVisibility() {
        // The menu button is shown only when roleMenus has entries. The inner check for rightImg
        // always yields VISIBLE in this branch.
        if (roleMenus == null || roleMenus.isEmpty()) {
            rightImgLayout.setVisibility(View.GONE);
            rightImg.setVisibility(View.GONE);
        } else {
            rightImgLayout.setVisibility(View.VISIBLE);
            rightImg.setVisibility(roleMenus != null && !roleMenus.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Leaves title and pageTag at "" and 0 when there is no Intent or an extra is absent. It must
     * run before initSearchAndFilter and setupTabs, because both branch on pageTag.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }

        if (getIntent().hasExtra("bl_page_title")) {
            title = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
    }

    /**
     * Asks the presenter for mark-person data only for tags 0, 2, 3 and 4, the same tags for which
     * buildFilterItems adds the "acceptByIds" mark-person filter; tag 1 gets neither.
     */
    private void loadListData() {
        if (pageTag == 0 || pageTag == 2 || pageTag == 3 || pageTag == 4) {
            mPresenter.loadMarkPersons();
        }
    }

    /**
     * Clearing filterBundle first means each call starts from only the Intent's "bl_page_filter"
     * values. The order below matters: setupSearchInput writes "likeValue" into the bundle,
     * setupFilterDrawer then builds the filter items over the same bundle, and loadListData runs
     * last.
     */
    private void initSearchAndFilter() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        setupSearchInput();
        setupFilterDrawer();
        loadListData();
    }

    /**
     * Seeds "likeValue" from whatever text the field already holds, so the bundle and the field
     * agree before any typing happens.
     */
    private void setupSearchInput() {
        String initialLikeValue = searchInput.getText().toString();
        filterBundle.putString("likeValue", initialLikeValue);
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);

        // Copies the field into "likeValue" after each edit and updates the clear icon. It passes
        // null for the input view, unlike the seed and clear paths, which pass searchInput.
        TextWatcher textWatcher = new TextWatcher() {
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

        // The watcher is attached only while the field has focus and removed when focus leaves, so
        // text changes made while the field is unfocused do not reach "likeValue" through it.
        searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchInput.addTextChangedListener(textWatcher);
            } else {
                searchInput.removeTextChangedListener(textWatcher);
            }
        });

        // The keyboard's search action hides the keyboard and sends refresh-all to every tab, not
        // only the visible one. Returning true consumes the action; any other action returns false
        // and is left to default handling.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
                if (fragments != null) {
                    for (BL_Fragment fragment : fragments) {
                        fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                    }
                }
                return true;
            }
            return false;
        });

        searchClear.setOnClickListener(this::onSearchClear);
        filterButton.setOnClickListener(this::openFilterDrawer);

        // Tags 0 to 4 show the search bar with the apply-form search hint; any other tag hides it
        // and sets the generic input hint.
        if (pageTag == 0 || pageTag == 1 || pageTag == 2 || pageTag == 3 || pageTag == 4) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_comm_headsearch_hint_apply_form_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
    }

    /**
     * Appends filter items to the given list for tags 0 to 4 and adds nothing for any other tag; a
     * null list or bundle is replaced by a fresh local object. Each item is built over the bundle
     * with the key names it is tied to. Which items appear depends on pageTag: the region filter
     * only for 0, 2 and 4, charge status only for 0, and mark person for every tag but 1.
     */
    private void buildFilterItems(List<BL_FilterBasePojo> filterList, Bundle bundle) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (pageTag == 0 || pageTag == 1 || pageTag == 2 || pageTag == 3 || pageTag == 4) {
            List<AL_DictDataPojo> businessScopeList = AL_UserUtil.getInstance().getBusinessScopeList();
            // Added only when the user has more than one business scope. Each non-null scope
            // becomes an unselected option whose id is the dict key converted to a string.
            if (businessScopeList != null && businessScopeList.size() > 1) {
                BL_FilterItemChoosePojo applyDeviceSpeciesPojo = new BL_FilterItemChoosePojo("deviceSpecies", bundle);
                applyDeviceSpeciesPojo.setItemChooseTitle("业务范围");
                applyDeviceSpeciesPojo.setItemChooseMul(true);
                // The option list is created if absent and cleared before filling, so its entries
                // are exactly the non-null scopes just read.
                if (applyDeviceSpeciesPojo.getItemChooseListData() == null) {
                    applyDeviceSpeciesPojo.setItemChooseListData(new ArrayList<>());
                }
                applyDeviceSpeciesPojo.getItemChooseListData().clear();
                for (int i = 0; i < businessScopeList.size(); i++) {
                    if (businessScopeList.get(i) == null) {
                        continue;
                    }
                    AL_DictDataPojo dictDataPojo = businessScopeList.get(i);
                    applyDeviceSpeciesPojo.getItemChooseListData().add(new BL_FilterListPojo(dictDataPojo.getDictKey() + "", dictDataPojo.getDictValue(), false));
                }
                filterList.add(applyDeviceSpeciesPojo);
            }

            // Free-text filters, each tied to a single bundle key and given a title and hint from
            // string resources.
            BL_FilterInputPojo applyFormCodePojo = new BL_FilterInputPojo("checkNo", bundle);
            applyFormCodePojo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_check_no));
            applyFormCodePojo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_check_no_input_hint));
            filterList.add(applyFormCodePojo);

            BL_FilterInputPojo propertyCompanyPojo = new BL_FilterInputPojo("propertyCompanyName", bundle);
            propertyCompanyPojo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_use_company));
            propertyCompanyPojo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_use_company_input_hint));
            filterList.add(propertyCompanyPojo);

            BL_FilterInputPojo maintainCompanyPojo = new BL_FilterInputPojo("maintainCompanyName", bundle);
            maintainCompanyPojo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_maintain_company));
            maintainCompanyPojo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_maintain_company_input_hint));
            filterList.add(maintainCompanyPojo);

            BL_FilterInputPojo villagePojo = new BL_FilterInputPojo("villageName", bundle);
            villagePojo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_village));
            villagePojo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_village_input_hint));
            filterList.add(villagePojo);

            BL_FilterInputPojo deviceCodePojo = new BL_FilterInputPojo("deviceCode", bundle);
            deviceCodePojo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_device_code));
            deviceCodePojo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_device_code_hint));
            filterList.add(deviceCodePojo);

            BL_FilterInputPojo contactNamePojo = new BL_FilterInputPojo("propertyLinkName", bundle);
            contactNamePojo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_contact_person));
            contactNamePojo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_contact_person_hint));
            filterList.add(contactNamePojo);

            BL_FilterInputPojo contactTelPojo = new BL_FilterInputPojo("propertyLinkTel", bundle);
            contactTelPojo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_contact_phone));
            contactTelPojo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_contact_phone_hint));
            filterList.add(contactTelPojo);

            // Each date range uses two keys, one per end of the range, distinguished by the
            // suffixes 0 and 1.
            BL_FilterDateChoosePojo applyTimePojo = new BL_FilterDateChoosePojo("createTime0", "createTime1", bundle);
            applyTimePojo.setDateChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_create_time));
            filterList.add(applyTimePojo);

            BL_FilterDateChoosePojo checkTimePojo = new BL_FilterDateChoosePojo("preCheckDate0", "preCheckDate1", bundle);
            checkTimePojo.setDateChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_appoint_time));
            filterList.add(checkTimePojo);

            if (pageTag == 0 || pageTag == 2 || pageTag == 4) {
                // Region filter over three keys for province, city and area.
                // AL_AppUtil.initRegionList fills the three nested picker lists (provinces, cities
                // per province, areas per city per province) before they are attached to the item.
                BL_FilterRegionChoosePojo regionPojo = new BL_FilterRegionChoosePojo("provinceCode", "cityCode", "areaCode", bundle);
                regionPojo.setRegionChooseTitle(LbStrUtil.getResStr(R.string.bl_region));
                ArrayList<BL_PickerPojo> provincePojoList = new ArrayList<>();
                ArrayList<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();
                ArrayList<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();
                AL_AppUtil.initRegionList(getBindActivity(), provincePojoList, cityPojoList, areaPojoList);
                regionPojo.setProvincePojoList(provincePojoList);
                regionPojo.setCityPojoList(cityPojoList);
                regionPojo.setAreaPojoList(areaPojoList);
                filterList.add(regionPojo);
            }

            BL_FilterItemChoosePojo checkNaturePojo = new BL_FilterItemChoosePojo("checkType", bundle);
            checkNaturePojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_check_nature));
            checkNaturePojo.setItemChooseMul(true);
            if (checkNaturePojo.getItemChooseListData() == null) {
                checkNaturePojo.setItemChooseListData(new ArrayList<>());
            }
            checkNaturePojo.getItemChooseListData().clear();
            // Options come from the "check_type" dictionary at level "2"; a null or empty result
            // leaves the filter without options, but it is still added.
            List<AL_DictDataPojo> checkTypeList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "check_type", "2");
            if (checkTypeList != null && checkTypeList.size() > 0) {
                for (int i = 0; i < checkTypeList.size(); i++) {
                    if (checkTypeList.get(i) == null) {
                        continue;
                    }
                    checkNaturePojo.getItemChooseListData().add(new BL_FilterListPojo(checkTypeList.get(i).getDictKey() + "", checkTypeList.get(i).getDictValue(), false));
                }
            }
            filterList.add(checkNaturePojo);

            BL_FilterItemChoosePojo applyStatusPojo = new BL_FilterItemChoosePojo("applyStatus", bundle);
            applyStatusPojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_apply_form_status));
            applyStatusPojo.setItemChooseMul(true);
            if (applyStatusPojo.getItemChooseListData() == null) {
                applyStatusPojo.setItemChooseListData(new ArrayList<>());
            }
            applyStatusPojo.getItemChooseListData().clear();
            // Same pattern over the "apply_status" dictionary, also multi-select.
            List<AL_DictDataPojo> applyStatusList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "apply_status", "2");
            if (applyStatusList != null && applyStatusList.size() > 0) {
                for (int i = 0; i < applyStatusList.size(); i++) {
                    if (applyStatusList.get(i) == null) {
                        continue;
                    }
                    applyStatusPojo.getItemChooseListData().add(new BL_FilterListPojo(applyStatusList.get(i).getDictKey() + "", applyStatusList.get(i).getDictValue(), false));
                }
            }
            filterList.add(applyStatusPojo);

            // Charge status is added only for tag 0 and is the one dictionary filter set to single
            // choice rather than multi-select.
            if (pageTag == 0) {
                BL_FilterItemChoosePojo chargeStatusPojo = new BL_FilterItemChoosePojo("chargeStatus", bundle);
                chargeStatusPojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_apply_charge_status));
                chargeStatusPojo.setItemChooseMul(false);
                if (chargeStatusPojo.getItemChooseListData() == null) {
                    chargeStatusPojo.setItemChooseListData(new ArrayList<>());
                }
                chargeStatusPojo.getItemChooseListData().clear();
                List<AL_DictDataPojo> chargeStatusList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "charge_status", "2");
                if (chargeStatusList != null && chargeStatusList.size() > 0) {
                    for (int i = 0; i < chargeStatusList.size(); i++) {
                        if (chargeStatusList.get(i) == null) {
                            continue;
                        }
                        chargeStatusPojo.getItemChooseListData().add(new BL_FilterListPojo(chargeStatusList.get(i).getDictKey() + "", chargeStatusList.get(i).getDictValue(), false));
                    }
                }
                filterList.add(chargeStatusPojo);
            }

            // Mark-person filter for tags 0, 2, 3 and 4, created here with no options of its own.
            if (pageTag != 1) {
                BL_FilterItemChoosePojo markPersonPojo = new BL_FilterItemChoosePojo("acceptByIds", bundle);
                markPersonPojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_mark_person));
                markPersonPojo.setItemChooseMul(true);
                filterList.add(markPersonPojo);
            }
        }
    }

    /**
     * Locked closed, the drawer cannot be swiped open; openFilterDrawer opens it in code from the
     * filter button. The injected list is cleared before buildFilterItems, so a repeated setup
     * does not duplicate items.
     */
    private void setupFilterDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.clear();
        buildFilterItems(filterList, filterBundle);

        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        // Value changes in the drawer trigger nothing here; the tabs are refreshed from the drawer
        // only by its confirm button.
        filterAdapter.setValueListener((view, s, o) -> {
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(filterAdapter);

        resetButton.setOnClickListener(this::onFilterReset);
        sureButton.setOnClickListener(this::onFilterSure);
    }

    /**
     * Rebuilds fragments and titles for the current pageTag; every fragment is an
     * ApplyFormListFragment2 given the shared filterBundle and a list type. Tag 0 gets list types
     * 0 to 5, tag 1 gets 6 and 7, tag 2 gets 8 and 9, tag 3 gets 10 to 13, and tag 4 gets 14 and
     * 15, so no two tags share a list type.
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
            ApplyFormListFragment2 fragment1 = new ApplyFormListFragment2();
            fragment1.setArguments(filterBundle);
            fragment1.setListType(0);
            fragments.add(fragment1);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_submit_wait));

            ApplyFormListFragment2 fragment2 = new ApplyFormListFragment2();
            fragment2.setArguments(filterBundle);
            fragment2.setListType(1);
            fragments.add(fragment2);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_approval_wait));

            ApplyFormListFragment2 fragment41 = new ApplyFormListFragment2();
            fragment41.setArguments(filterBundle);
            fragment41.setListType(2);
            fragments.add(fragment41);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_assign_wait));

            ApplyFormListFragment2 fragment42 = new ApplyFormListFragment2();
            fragment42.setArguments(filterBundle);
            fragment42.setListType(3);
            fragments.add(fragment42);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_check_ing));

            ApplyFormListFragment2 fragment43 = new ApplyFormListFragment2();
            fragment43.setArguments(filterBundle);
            fragment43.setListType(4);
            fragments.add(fragment43);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_check_has));

            ApplyFormListFragment2 fragment44 = new ApplyFormListFragment2();
            fragment44.setArguments(filterBundle);
            fragment44.setListType(5);
            fragments.add(fragment44);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_check_complete));
        } else if (pageTag == 1) {
            ApplyFormListFragment2 fragment1 = new ApplyFormListFragment2();
            fragment1.setArguments(filterBundle);
            fragment1.setListType(6);
            fragments.add(fragment1);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_submit_wait));

            ApplyFormListFragment2 fragment2 = new ApplyFormListFragment2();
            fragment2.setArguments(filterBundle);
            fragment2.setListType(7);
            fragments.add(fragment2);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_submit_has));
        } else if (pageTag == 2) {
            ApplyFormListFragment2 fragment1 = new ApplyFormListFragment2();
            fragment1.setArguments(filterBundle);
            fragment1.setListType(8);
            fragments.add(fragment1);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_approval_wait));

            ApplyFormListFragment2 fragment2 = new ApplyFormListFragment2();
            fragment2.setArguments(filterBundle);
            fragment2.setListType(9);
            fragments.add(fragment2);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_approval_has));
        } else if (pageTag == 3) {
            ApplyFormListFragment2 fragment1 = new ApplyFormListFragment2();
            fragment1.setArguments(filterBundle);
            fragment1.setListType(10);
            fragments.add(fragment1);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_dso_has_bill_has));

            ApplyFormListFragment2 fragment2 = new ApplyFormListFragment2();
            fragment2.setArguments(filterBundle);
            fragment2.setListType(11);
            fragments.add(fragment2);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_dso_not_bill_has));

            ApplyFormListFragment2 fragment3 = new ApplyFormListFragment2();
            fragment3.setArguments(filterBundle);
            fragment3.setListType(12);
            fragments.add(fragment3);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_dso_has_bill_not));

            ApplyFormListFragment2 fragment4 = new ApplyFormListFragment2();
            fragment4.setArguments(filterBundle);
            fragment4.setListType(13);
            fragments.add(fragment4);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_dso_not_bill_not));
        } else if (pageTag == 4) {
            ApplyFormListFragment2 fragment1 = new ApplyFormListFragment2();
            fragment1.setArguments(filterBundle);
            fragment1.setListType(14);
            fragments.add(fragment1);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_assign_wait));

            ApplyFormListFragment2 fragment2 = new ApplyFormListFragment2();
            fragment2.setArguments(filterBundle);
            fragment2.setListType(15);
            fragments.add(fragment2);
            tabTitles.add(LbStrUtil.getResStr(R.string.bmp_comm_assign_has));
        }

        // setupWithViewPager builds the tabs from this adapter, which is why the loop below counts
        // tabs through tabLayout rather than through fragments.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // More than four tabs, which only tag 0 reaches with six, makes the strip scrollable; up
        // to four tabs share the width in fixed mode.
        if (fragments.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // Each tab gets a custom view so onTabSelected and onTabUnselected can toggle its image,
        // title and line. A tab index past the end of tabTitles shows the unknown string instead
        // of failing on the index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabCustomView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            TextView title = (TextView) tabCustomView.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                title.setText(tabTitles.get(i));
            } else {
                title.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(tabCustomView);
        }
        // Added after the custom views exist because the callbacks look up children of those
        // views; it also comes after the first tab was selected, which is why selectInitialTab has
        // to style that tab itself.
        tabLayout.addOnTabSelectedListener(this);

        // With zero or one fragment the strip is hidden; tags 0 to 4 each produce at least two,
        // and any other tag produces none.
        if (fragments != null && fragments.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_apply_form_list_tab;
    }

    @Override
    public void showInvoiceTickets(List<InvoiceTicketInfoPojo> tickets) {
        // no-op
    }

    @Override
    public void showInvoiceCharges(List<InvoiceChargeInfoPojo> charges) {
        // no-op
    }

    /**
     * Returns a new empty set on each call, so no ids are reported as selected from this screen.
     */
    @Override
    public Set<String> getSelectedIds() {
        // no-op
        return new HashSet<>();
    }

    /**
     * The only InvoiceSelectView method here with an effect: it redraws the filter list, so
     * filterAdapter must already exist from setupFilterDrawer.
     */
    @Override
    public void clearSelection() {
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean editEnabled) {
        // no-op
    }

    /**
     * Binds every view field by id; initData and the setup methods use these fields directly, so
     * this must run before them. rightImg is bound to bl_iha_right_img3, not to bl_iha_right_img.
     */
    @Override
    protected void initView() {
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightImgLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        rightImg = (ImageView) findViewById(R.id.bl_iha_right_img3);

        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_top_aaflt_drawer_layout);

        searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);

        recyclerView = (RecyclerView) findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetButton = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        sureButton = (TextView) findViewById(R.id.bmp_comm_ifc_sure);

        tabLayout = (TabLayout) findViewById(R.id.bmp_top_aaflt_tablayout);
        viewPager = (BL_ViewPager) findViewById(R.id.bmp_top_aaflt_viewpager);
    }

    /**
     * Registers with EventBus first, matched by the unregister in onDestroy. The steps follow a
     * dependency order: the extras set pageTag and title, which drive search, filters and tabs;
     * tabs must exist before selectInitialTab; the header is configured in between.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        readIntentExtras();
        initPlaceholder();
        initSearchAndFilter();
        setupTabs();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(title) ? title : LbStrUtil.getResStr(R.string.bmp_comm_apply_form));
        rightImgLayout.setOnClickListener(this);
        // The header's other right image is hidden; the menu button shows its icon through
        // rightImg instead.
        findViewById(R.id.bl_iha_right_img).setVisibility(View.GONE);
        rightImg.setImageResource(R.drawable.bl_vector_more_white);
        updateRightImgVisibility();
        selectInitialTab();

        if (pageTag == 0) {
            if (mPresenter != null) {
                // Only tag 0 asks the presenter for the "checkDocMng" menu buttons; its callback,
                // onDocMngUpdated, recomputes the right button's visibility from roleMenus.
                mPresenter.loadMenuButtons("checkDocMng", this::onDocMngUpdated);
            }
        }
    }

    /**
     * The argument is ignored; visibility is decided from roleMenus alone.
     */
    private void onDocMngUpdated(Object docMngObj) {
        updateRightImgVisibility();
    }


    /**
     * Builds the Dagger component with this activity as the view and injects it, which fills
     * roleMenus and filterList.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApplyFormListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Empties "likeValue" and hands both the field and the clear icon to the helper, unlike the
     * text watcher, which passes null for the field.
     */
    private void onSearchClear(View v) {
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    /**
     * Opens the END drawer only when it is not already open.
     */
    private void openFilterDrawer(View v) {
        if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Each filter item resets itself through resetWithBundle, then the whole list is redrawn; the
     * tabs are not refreshed by this.
     */
    private void onFilterReset(View view) {
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).resetWithBundle();
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the drawer and sends refresh-all to every fragment, the same message as the keyboard
     * search action and the apply-form refresh event.
     */
    private void onFilterSure(View view) {
        drawerLayout.closeDrawers();
        if (fragments != null) {
            for (BL_Fragment fragment : fragments) {
                fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }

    /**
     * A blank number shows an error message and stops, and a missing presenter ends the call
     * without a message. Otherwise clearInspectStatus receives "51" with the number;
     * fetchSingleApplyFormCd differs only by passing "5101".
     */
    private void fetchSingleApplyForm(String applyFormNo) {
        if (LbStrUtil.isBlank(applyFormNo)) {
            showMessage("操作失败,申请单号为空");
            return;
        }

        if (mPresenter == null) {
            return;
        }
        mPresenter.clearInspectStatus("51",applyFormNo);
    }

    private void fetchSingleApplyFormCd(String applyFormNo) {
        if (LbStrUtil.isBlank(applyFormNo)) {
            showMessage("操作失败,申请单号为空");
            return;
        }

        if (mPresenter == null) {
            return;
        }
        mPresenter.clearInspectStatus("5101",applyFormNo);
    }

    /**
     * Dispatches on the item's code: each of the two known codes opens an input dialog and routes
     * the entered number to its fetch method; a null item, a blank code or any other code does
     * nothing.
     */
    private void onRoleMenuSelected(AL_RoleMenuPojo menuItem) {
        if (menuItem == null || LbStrUtil.isBlank(menuItem.getCode())) {
            return;
        }

        if (menuItem.getCode().equals("sc_fetch_single_sc")) {
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入申请单号", applyFormNo -> fetchSingleApplyForm(applyFormNo));
            return;
        }

        if (menuItem.getCode().equals("sc_fetch_single_sc_cd")) {
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入申请单号", applyFormNo -> fetchSingleApplyFormCd(applyFormNo));
            return;
        }
    }

    /**
     * The back area finishes the activity and then runs the back animation. The right area shows
     * the role menu only when roleMenus has entries, the same rule updateRightImgVisibility uses;
     * clicks on other views do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            return;
        }

        if (v.getId() == R.id.bl_iha_right_img_layout) {
            if (roleMenus == null || roleMenus.isEmpty()) {
                return;
            }

            AL_DialogUtil.showPojoMenu(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_hint), roleMenus, menuItem -> {
                onRoleMenuSelected(menuItem);
            });
            return;
        }
    }

    /**
     * EventBus subscriber that handles only AL_EB_APPLY_FORM_REFRESH, by sending refresh-all to
     * every tab; a null event, a blank id or any other id is ignored.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        if (LbStrUtil.isBlank(messageEvent.getMessageId())) {
            return;
        }

        if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_APPLY_FORM_REFRESH)) {
            if (fragments != null) {
                for (BL_Fragment fragment : fragments) {
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
            return;
        }
    }

    /**
     * Ends the EventBus registration made in initData before the base class tears the activity
     * down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Map<String, AL_ApplyFormListBean> getChooseMap() {
        return new HashMap<>();
    }

    /**
     * Marks the custom view's image, title and line as selected; it relies on the custom view set
     * in setupTabs and is also called directly from selectInitialTab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    /**
     * Mirror of onTabSelected that clears the selected state on the same three views.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
