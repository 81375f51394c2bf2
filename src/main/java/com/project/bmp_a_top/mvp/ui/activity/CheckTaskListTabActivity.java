/*
 * Hosts a tabbed screen of check-task lists with a search box and a filter drawer, set up from
 * intent extras. initData reads a title, a tag and an optional filter bundle, and builds one
 * shared filterBundle that the search box and the filter items write into. It then creates the
 * drawer's filter items and the CheckTaskListFragment2 pages. Which pages appear depends on
 * pageTag and on whether verification is open for the user. Every page gets that same bundle as
 * its arguments, and searching, confirming the filter or certain EventBus messages send each page
 * a refresh through setData.
 */
package com.project.bmp_a_top.mvp.ui.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.applyform.CheckTaskListFragment2;
import com.project.bmp_a_top.di.DaggerCheckTaskListComponent;
import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_a_top.mvp.presenter.CheckTaskListPresenter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Screen activity that is also the view for CheckTaskListPresenter and the listener for its own
 * tabs; the presenter and filterPojos are supplied by setupActivityComponent.
 */
public class CheckTaskListTabActivity
        extends BL_Activity<CheckTaskListPresenter>
        implements CheckPlanSelectView, TabLayout.OnTabSelectedListener {
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterImg;

    private RecyclerView filterRecyclerView;
    private TextView resetButton;
    private TextView sureButton;

    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Pages in tab order: index i here matches tabTitles index i and tab i, which initFragments
     * relies on when it labels the tabs.
     */
    private List<BL_Fragment> fragments = new ArrayList();
    @Inject
    List<BL_FilterBasePojo> filterPojos;
    private FilterAdapter filterAdapter;
    private List<String> tabTitles = new ArrayList();
    /**
     * Shared query parameters: the intent's filter values, the search text under likeValue, and
     * whatever the filter items record; the same object is passed as arguments to every page.
     */
    private Bundle filterBundle = new Bundle();
    private String pageTitle = "";
    /**
     * Picks the page set, the search bar state and the filter items; stays 0 when the extra is
     * absent.
     */
    private int pageTag = 0;

    @Override
    public Map<String, AL_CheckPlanPojo> getChooseMap() {
        return new HashMap();
    }

    private void selectInitialTab() {
        int index = 0;
        // A missing extra keeps index 0.
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            index = getIntent().getIntExtra("bl_page_index", 0);
        }
        // The tab listener is added only after setupWithViewPager has selected tab 0, so that
        // selection never reached onTabSelected. When the pager must move (index 2, current item
        // 0), setCurrentItem changes the tab and the listener styles it. When it is already there
        // (index 0, current 0), the tab is styled directly.
        if (this.fragments.size() > index && this.viewPager.getCurrentItem() != index) {
            this.viewPager.setCurrentItem(index);
        } else {
            onTabSelected(this.tabLayout.getTabAt(index));
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            // A missing extra keeps the empty title, and initData then shows the default title.
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
    }

    private void requestDataIfFirstTab() {
        // Only pageTag 0 asks the presenter to load filter items; every other tag skips the
        // request.
        if (this.pageTag == 0) {
            this.mPresenter.loadFilterItems();
        }
    }

    private void initFilterData() {
        if (this.filterBundle == null) {
            this.filterBundle = new Bundle();
        }
        // Cleared on each call so values from an earlier run are gone before the intent's filter
        // extras are copied in.
        this.filterBundle.clear();
        // Both the extra key and a non-null bundle are required; otherwise the bundle stays empty
        // apart from what later steps add.
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            this.filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        // Runs after the intent values are copied, so the current search text overwrites any
        // likeValue carried in the intent filter.
        initSearchView();
        initFilterDrawer();
        requestDataIfFirstTab();
    }

    private void initSearchView() {
        // Seeds likeValue from the text already in the box, even when that text is empty.
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), this.searchInput, this.searchClear);
        // Each text change rewrites likeValue, but the pages are not refreshed until a search
        // action or a filter confirm.
        BL_AppUtil.setTextChangedOnFocusListener(this.searchInput, editable -> onSearchTextChanged(editable));
        this.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        this.searchClear.setOnClickListener(v -> onSearchClearClick(v));
        this.filterImg.setOnClickListener(v -> onFilterClick(v));
        // Tags 0 to 3 show the search bar with the task-list hint; any other tag hides it and uses
        // the generic hint.
        if (this.pageTag == 0 || this.pageTag == 1 || this.pageTag == 2 || this.pageTag == 3) {
            this.searchLayout.setVisibility(View.VISIBLE);
            this.searchInput.setHint(R.string.bmp_comm_headsearch_hint_check_task_list);
        } else {
            this.searchLayout.setVisibility(View.GONE);
            this.searchInput.setHint(R.string.bl_input_hint);
        }
    }

    /**
     * Appends filter items to pojos in a fixed order, each bound to infoBundle under its own key.
     * Null arguments are replaced by fresh local objects so the builder never dereferences null.
     * Nothing is added unless pageTag is between 0 and 3.
     */
    private void buildFilterItems(List<BL_FilterBasePojo> pojos, Bundle infoBundle) {
        if (pojos == null) {
            pojos = new ArrayList();
        }
        if (infoBundle == null) {
            infoBundle = new Bundle();
        }
        if (this.pageTag == 0 || this.pageTag == 1 || this.pageTag == 2 || this.pageTag == 3) {
            List<AL_DictDataPojo> businessScopeList =
                    AL_UserUtil.getInstance().getBusinessScopeList();
            // The business scope item appears only with two or more scope entries; a single scope
            // leaves nothing to choose between.
            if (businessScopeList != null && businessScopeList.size() > 1) {

                BL_FilterItemChoosePojo businessScopePojo = new BL_FilterItemChoosePojo("deviceSpecies", infoBundle);
                businessScopePojo.setItemChooseTitle("业务范围");
                businessScopePojo.setItemChooseMul(true);

                // Makes sure the option list exists and is empty before filling it, so each build
                // starts with no options.
                if (businessScopePojo.getItemChooseListData() == null) {
                    businessScopePojo.setItemChooseListData(new ArrayList());
                }
                businessScopePojo.getItemChooseListData().clear();

                // Null entries are skipped. Each option keeps the dictionary key as a string, so
                // key 5 becomes "5", with its display value, and starts unselected.
                for (int i = 0; i < businessScopeList.size(); i++) {
                    if (businessScopeList.get(i) != null) {
                        AL_DictDataPojo dictDataPojo = businessScopeList.get(i);
                        businessScopePojo.getItemChooseListData().add(new BL_FilterListPojo(dictDataPojo.getDictKey() + "", dictDataPojo.getDictValue(), false));
                    }
                }
                pojos.add(businessScopePojo);
            }

            BL_FilterInputPojo companyNamePojo = new BL_FilterInputPojo("propertyCompanyName", infoBundle);
            companyNamePojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_use_company));
            companyNamePojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_use_company_input_hint));
            pojos.add(companyNamePojo);

            BL_FilterInputPojo villageName = new BL_FilterInputPojo("villageName", infoBundle);
            villageName.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_village));
            villageName.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_village_input_hint));
            pojos.add(villageName);

            BL_FilterInputPojo deviceCode = new BL_FilterInputPojo("deviceCode", infoBundle);
            deviceCode.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_device_code));
            deviceCode.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_device_code_hint));
            pojos.add(deviceCode);

            BL_FilterInputPojo manufacturingNo = new BL_FilterInputPojo("inCompanyNo", infoBundle);
            manufacturingNo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_in_company_no));
            manufacturingNo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_in_company_no_hint));
            pojos.add(manufacturingNo);

            BL_FilterInputPojo registerCode = new BL_FilterInputPojo("productNo", infoBundle);
            registerCode.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_product_no));
            registerCode.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_product_no_hint));
            pojos.add(registerCode);

            BL_FilterInputPojo reportNo = new BL_FilterInputPojo("reportNo", infoBundle);
            reportNo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_report_no));
            reportNo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_report_no_hint));
            pojos.add(reportNo);

            // A date range recorded under two keys, one for the start and one for the end of the
            // check date.
            BL_FilterDateChoosePojo checkDate = new BL_FilterDateChoosePojo("preCheckDate0", "preCheckDate1", infoBundle);
            checkDate.setDateChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_check_time));
            pojos.add(checkDate);

            BL_FilterItemChoosePojo deviceType = new BL_FilterItemChoosePojo("deviceType", infoBundle);
            deviceType.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_device_type));
            deviceType.setItemChooseMul(true);
            if (deviceType.getItemChooseListData() == null) {
                deviceType.setItemChooseListData(new ArrayList());
            }
            deviceType.getItemChooseListData().clear();
            // A null or empty dictionary result still adds the device type item, just with no
            // options.
            List deviceTypeDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "device_type", "2");
            if (deviceTypeDataList != null && deviceTypeDataList.size() > 0) {
                for (int i = 0; i < deviceTypeDataList.size(); i++) {
                    if (deviceTypeDataList.get(i) != null) {
                        deviceType.getItemChooseListData().add(new BL_FilterListPojo(((AL_DictDataPojo) deviceTypeDataList.get(i)).getDictKey() + "", ((AL_DictDataPojo) deviceTypeDataList.get(i)).getDictValue(), false));
                    }
                }
            }
            pojos.add(deviceType);

            BL_FilterItemChoosePojo checkResult = new BL_FilterItemChoosePojo("checkResult", infoBundle);
            checkResult.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_check_result));
            checkResult.setItemChooseMul(true);
            if (checkResult.getItemChooseListData() == null) {
                checkResult.setItemChooseListData(new ArrayList());
            }
            checkResult.getItemChooseListData().clear();
            List checkResultDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "check_result", "2");
            if (checkResultDataList != null && checkResultDataList.size() > 0) {
                for (int i = 0; i < checkResultDataList.size(); i++) {
                    // Besides null entries, any entry whose dictionary key equals 3 is left out of
                    // the check result options.
                    if (checkResultDataList.get(i) != null && ((AL_DictDataPojo) checkResultDataList.get(i)).getDictKey() != 3) {
                        checkResult.getItemChooseListData().add(new BL_FilterListPojo(((AL_DictDataPojo) checkResultDataList.get(i)).getDictKey() + "", ((AL_DictDataPojo) checkResultDataList.get(i)).getDictValue(), false));
                    }
                }
            }
            pojos.add(checkResult);

            BL_FilterItemChoosePojo isReport = new BL_FilterItemChoosePojo("isReport", infoBundle);
            isReport.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_report_is_generate));
            isReport.setItemChooseMul(true);
            if (isReport.getItemChooseListData() == null) {
                isReport.setItemChooseListData(new ArrayList());
            }
            isReport.getItemChooseListData().clear();
            // Uses the same yes_no dictionary as isApproval below; each item builds its own option
            // list.
            List isReportDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "yes_no", "2");
            if (isReportDataList != null && isReportDataList.size() > 0) {
                for (int i = 0; i < isReportDataList.size(); i++) {
                    if (isReportDataList.get(i) != null) {
                        isReport.getItemChooseListData().add(new BL_FilterListPojo(((AL_DictDataPojo) isReportDataList.get(i)).getDictKey() + "", ((AL_DictDataPojo) isReportDataList.get(i)).getDictValue(), false));
                    }
                }
            }
            pojos.add(isReport);

            BL_FilterItemChoosePojo isApproval = new BL_FilterItemChoosePojo("isApproval", infoBundle);
            isApproval.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_report_is_ratify));
            isApproval.setItemChooseMul(true);
            if (isApproval.getItemChooseListData() == null) {
                isApproval.setItemChooseListData(new ArrayList());
            }
            isApproval.getItemChooseListData().clear();
            List isApprovalDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "yes_no", "2");
            if (isApprovalDataList != null && isApprovalDataList.size() > 0) {
                for (int i = 0; i < isApprovalDataList.size(); i++) {
                    if (isApprovalDataList.get(i) != null) {
                        isApproval.getItemChooseListData().add(new BL_FilterListPojo(((AL_DictDataPojo) isApprovalDataList.get(i)).getDictKey() + "", ((AL_DictDataPojo) isApprovalDataList.get(i)).getDictValue(), false));
                    }
                }
            }
            pojos.add(isApproval);

            // The checkByIds item is added only for pageTag 0 and an admin user, and no option
            // list is filled for it here.
            if (this.pageTag == 0 && AL_UserUtil.getInstance().isAdmin()) {
                BL_FilterItemChoosePojo checkByIdsPojo = new BL_FilterItemChoosePojo("checkByIds", infoBundle);
                checkByIdsPojo.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_check_person_two));
                checkByIdsPojo.setItemChooseMul(true);
                pojos.add(checkByIdsPojo);
            }
        }
    }

    /**
     * Rebuilds the drawer's filter list inside the filterPojos object and binds it to a new
     * adapter; the reset and confirm buttons then act on that list.
     */
    private void initFilterDrawer() {
        // 1 == LOCK_MODE_LOCKED_CLOSED: the drawer only opens through the filter button
        this.drawerLayout.setDrawerLockMode(1);

        if (this.filterPojos == null) {
            this.filterPojos = new ArrayList();
        }
        // Clearing before building keeps repeated calls from duplicating items.
        this.filterPojos.clear();
        buildFilterItems(this.filterPojos, this.filterBundle);

        this.filterAdapter = new FilterAdapter(getBindActivity(), this.filterPojos);
        this.filterAdapter.setValueListener((infoBst, infoKey, chooseMap) -> {
        });
        this.filterRecyclerView.setNestedScrollingEnabled(false);
        this.filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.filterRecyclerView.setAdapter(this.filterAdapter);

        // Reset and confirm are wired here because both act on the list and adapter created just
        // above.
        this.resetButton.setOnClickListener(v -> onFilterResetClick(v));
        this.sureButton.setOnClickListener(v -> onFilterSureClick(v));
    }

    /**
     * Builds the pages and tab titles for the current pageTag, then binds them to the pager and
     * the tabs.
     */
    private void initFragments() {
        if (this.fragments == null) {
            this.fragments = new ArrayList();
        }
        // Both lists are cleared first, so a second call rebuilds instead of appending.
        this.fragments.clear();
        if (this.tabTitles == null) {
            this.tabTitles = new ArrayList();
        }
        this.tabTitles.clear();

        // Tag 0 uses list types 0, 1, an optional 6, then 2. Tag 1 uses 3, 4, an optional 7, then
        // 5. Tag 3 uses 8 and 9. Tags other than 0, 1 and 3 add no pages.
        if (this.pageTag == 0) {
            CheckTaskListFragment2 checkNotFg = new CheckTaskListFragment2();
            // Each page gets the same filterBundle object, so later writes to it, such as the
            // search text or filter values, are visible through the page's arguments.
            checkNotFg.setArguments(this.filterBundle);
            checkNotFg.setListType(0);
            this.fragments.add(checkNotFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_check_not));

            CheckTaskListFragment2 checkIngFg = new CheckTaskListFragment2();
            checkIngFg.setArguments(this.filterBundle);
            checkIngFg.setListType(1);
            this.fragments.add(checkIngFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_execute_ing));

            // The verifying tab sits between in-progress and completed only when verification is
            // open, so positions shift: with it off, completed is index 2 instead of 3, which
            // affects the bl_page_index extra.
            if (AL_UserUtil.getInstance().isVerifyOpen()) {

                CheckTaskListFragment2 verifyIngFg = new CheckTaskListFragment2();
                verifyIngFg.setArguments(this.filterBundle);
                verifyIngFg.setListType(6);
                this.fragments.add(verifyIngFg);
                this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_verify_ing));
            }

            CheckTaskListFragment2 checkCompleteFg = new CheckTaskListFragment2();
            checkCompleteFg.setArguments(this.filterBundle);
            checkCompleteFg.setListType(2);
            this.fragments.add(checkCompleteFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_check_complete));
        } else if (this.pageTag == 1) {
            CheckTaskListFragment2 checkNotFg = new CheckTaskListFragment2();
            checkNotFg.setArguments(this.filterBundle);
            checkNotFg.setListType(3);
            this.fragments.add(checkNotFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_check_not));

            CheckTaskListFragment2 checkIngFg = new CheckTaskListFragment2();
            checkIngFg.setArguments(this.filterBundle);
            checkIngFg.setListType(4);
            this.fragments.add(checkIngFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_execute_ing));

            if (AL_UserUtil.getInstance().isVerifyOpen()) {

                CheckTaskListFragment2 verifyIngFg = new CheckTaskListFragment2();
                verifyIngFg.setArguments(this.filterBundle);
                verifyIngFg.setListType(7);
                this.fragments.add(verifyIngFg);
                this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_verify_ing));
            }

            CheckTaskListFragment2 checkCompleteFg = new CheckTaskListFragment2();
            checkCompleteFg.setArguments(this.filterBundle);
            checkCompleteFg.setListType(5);
            this.fragments.add(checkCompleteFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_check_complete));

        } else if (this.pageTag == 3) {

            CheckTaskListFragment2 checkIngFg = new CheckTaskListFragment2();
            checkIngFg.setArguments(this.filterBundle);
            checkIngFg.setListType(8);
            this.fragments.add(checkIngFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_reform_ing));

            CheckTaskListFragment2 checkCompleteFg = new CheckTaskListFragment2();
            checkCompleteFg.setArguments(this.filterBundle);
            checkCompleteFg.setListType(9);
            this.fragments.add(checkCompleteFg);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_reform_has));
        }

        // The adapter receives the fragments list just built, so page order equals tab order.
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);

        // setupWithViewPager recreates the tabs from the adapter, so custom views must be attached
        // after it, one per tab in fragments order.
        this.tabLayout.setupWithViewPager(this.viewPager);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            View tabCustomView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            LinearLayout tabContentLayout = tabCustomView.findViewById(R.id.bl_iht_tab_content_layout);
            ViewGroup.LayoutParams layoutParams = tabContentLayout.getLayoutParams();
            // Each tab's content height copies the TabLayout's layout height value as it is; a
            // fixed height of 120 px gives 120 px tab content.
            layoutParams.height = ((this.tabLayout.getLayoutParams()).height);
            tabContentLayout.setLayoutParams(layoutParams);
            TextView tabTitle = tabCustomView.findViewById(R.id.bl_iht_tab_title);
            // Titles come from tabTitles by the same index, which stays aligned because each page
            // and its title were added together.
            tabTitle.setText(this.tabTitles.get(i));
            (this.tabLayout.getTabAt(i)).setCustomView(tabCustomView);
        }

        // Added last, so the tab selected during setup is not reported here; selectInitialTab
        // covers that case.
        this.tabLayout.addOnTabSelectedListener(this);
    }

    private void onSearchTextChanged(Editable s) {
        // Keeps likeValue in step with the box and updates the clear icon, passing null instead of
        // the input view, unlike the clear handler.
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), null, this.searchClear);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {

            // On the search action, hides the keyboard and asks every page to refresh all.
            // Returning true consumes the action; any other action returns false so default
            // handling runs.
            BL_AppUtil.hideKeyboard(getBindActivity(), this.searchInput);
            if (this.fragments != null) {
                for (BL_Fragment f : this.fragments) {
                    f.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
            return true;
        }
        return false;
    }

    private void onSearchClearClick(View v) {
        // Empties likeValue; the pages are not refreshed here.
        this.filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), this.searchInput, this.searchClear);
    }

    private void onFilterClick(View v) {
        // Opens the drawer from the end side only when it is not already open.
        if (!this.drawerLayout.isDrawerOpen(Gravity.END)) {
            this.drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void onFilterResetClick(View v) {
        if (this.filterPojos != null) {
            for (int i = 0; i < this.filterPojos.size(); i++) {
                // Each item resets itself against the bundle; the pages are not refreshed until
                // the confirm button is pressed.
                this.filterPojos.get(i).resetWithBundle();
            }
        }
        // Redraws the whole list so every reset item shows its new state.
        this.filterAdapter.notifyDataSetChanged();
    }

    private void onFilterSureClick(View v) {
        // Closes the drawer first, then sends every page a refresh-all message so each reloads
        // with the current bundle values.
        this.drawerLayout.closeDrawers();
        if (this.fragments != null) {
            for (BL_Fragment f : this.fragments) {
                f.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }

    /**
     * Receives EventBus messages while the activity is registered between initData and onDestroy;
     * null events and blank ids are ignored.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        if (LbStrUtil.isBlank(messageEvent.getMessageId())) {
            return;
        }
        // The check-task-list refresh id becomes a new refresh-all message for each page, while
        // the hat check-task id passes the received event itself to each page; null pages are
        // skipped in both cases.
        if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH)) {
            if (this.fragments == null)
                return;
            for (BL_Fragment f : this.fragments) {
                if (f == null)
                    continue;
                f.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        } else if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_HAT_CHECKTASK_REFRESH)) {
            if (this.fragments == null)
                return;
            for (BL_Fragment f : this.fragments) {
                if (f == null)
                    continue;
                f.setData(messageEvent);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckTaskListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_check_task_list_tab;
    }

    @Override
    protected void initView() {
        // Binds the header, search, drawer, filter and tab views that the other methods use;
        // listeners and content are set in initData.
        this.headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        this.leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.bmp_top_actlt_drawer_layout);
        this.searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        this.searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        this.searchImg = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        this.searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        this.filterImg = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);

        this.filterRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_ifc_recyclerview);
        this.resetButton = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        this.sureButton = (TextView) findViewById(R.id.bmp_comm_ifc_sure);
        this.tabLayout = (TabLayout) findViewById(R.id.bmp_top_actlt_tablayout);
        this.viewPager = (BL_ViewPager) findViewById(R.id.bmp_top_actlt_viewpager);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered before any page exists, which is why MessageEvent checks the fragments list
        // before use.
        EventBus.getDefault().register(this);

        // Intent extras are read first because pageTag drives the search bar, the filter items and
        // which pages are created.
        readIntentExtras();

        initDefaults();

        // The filter bundle must be filled before initFragments hands it to each page.
        initFilterData();

        initFragments();

        this.leftImgLayout.setVisibility(View.VISIBLE);
        // The activity itself handles the back area's click in onClick.
        this.leftImgLayout.setOnClickListener(this);
        this.leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        this.centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the check-task string when no valid title extra was passed.
        this.centerTitle.setText(BL_StringUtil.isValidString(this.pageTitle) ? this.pageTitle : BL_StringUtil.getResString(R.string.bmp_comm_check_task));

        // Runs after the tabs exist, since it reads pages and tabs by index.
        selectInitialTab();
    }

    @Override
    public void setButtonsEnabled(boolean allChooseAfterLoad, boolean currentDataLoadEmpty) {}

    @Override
    public void refreshPlanList() {}

    @Override
    public void clearSelection() {
        // Only redraws the filter list from the items' current state.
        this.filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Closes this screen, then plays the back-navigation animation.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the icon, title and underline views inside the custom tab view as selected; this
        // needs the custom view attached in initFragments.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors onTabSelected by clearing the selected state on the same three views.
        tab.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    private void initDefaults() {
    }

}
