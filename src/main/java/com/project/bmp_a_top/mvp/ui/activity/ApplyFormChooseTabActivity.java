/*
 * Shows apply forms in tabbed list fragments and lets the user pick some of them, then returns the
 * picked forms to the calling screen as the activity result. Intent extras set the title, tenant,
 * page tag, forms already picked, codes already picked and preset filter values. The page tag
 * decides which tabs exist, which search hint shows, and whether the filter drawer and mark-person
 * loading are used. One shared Bundle (filterArgs) holds the search text and filter values, and
 * every fragment gets it as its arguments. Search, filter confirm and the apply-form refresh event
 * each send a refresh-all message to the fragments, which report picks back through getChooseMap
 * and onChooseChange.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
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
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.applyform.ApplyFormListFragment;
import com.project.bmp_a_top.di.DaggerApplyFormListComponent;
import com.project.bmp_a_top.mvp.presenter.ApplyFormListPresenter;
import com.project.bmp_a_top.mvp.view.InvoiceSelectView;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.InvoiceChargeInfoPojo;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_applibrary.util.listener.LaTenantCallBack;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.callback.BL_ChooseCallBack;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterRegionChoosePojo;
import com.project.zz_baselibrary.util.LbSpanUtil;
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
 * 申请单
 */
public class ApplyFormChooseTabActivity extends BL_Activity<ApplyFormListPresenter>
        implements InvoiceSelectView, TabLayout.OnTabSelectedListener, BL_ChooseCallBack<AL_ApplyFormListBean>,
        LaTenantCallBack {

    private LinearLayout titleLayout;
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
    private TextView filterResetView;
    private TextView filterSureView;

    /**
     * Each fragment in fragments has the title at the same index in tabTitles; initTabs fills both
     * lists together, and the custom tab views read titles by that index.
     */
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter tabAdapter;
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Filled by Dagger in setupActivityComponent, then cleared and rebuilt in initFilterDrawer, so
     * injection must happen before initData runs.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojoList;
    private FilterAdapter filterAdapter;
    /**
     * The same Bundle instance is passed to every fragment as its arguments and to every filter
     * item; the search bar writes likeValue into it and the filter items are built around it, so
     * the fragments then get a refresh-all message.
     */
    private Bundle filterArgs = new Bundle();

    private LinearLayout chooseShowArea;
    private TextView chooseTips;
    private TextView chooseSureView;

    /**
     * Page title from bl_page_title; when it fails isValidString, the title falls back to the
     * apply-form string resource.
     */
    private String pageTitle = "";
    private String tenantId = "";
    /**
     * Selects the page mode: 0 gives six status tabs with search and filters, 1 gives one list
     * with search only, and 2 gives one list with search and filters. Any other value builds no
     * tabs.
     */
    private int pageTag = 0;
    /**
     * Choose mode is on whenever this text is not empty; initData sets the confirm label for page
     * tags 0, 1 and 2, and onClick only returns a result when the text equals that label.
     */
    private String chooseButtonText = "";
    /**
     * Picked forms keyed by check document id, so picking the same form twice keeps one entry and
     * the last bean stored.
     */
    private Map<String, AL_ApplyFormListBean> chooseMap = new HashMap<>();
    /**
     * Codes handed to every fragment through setChooseCodes; all fragments get this same set,
     * filled from the comma-separated bl_page_filter_ids extra.
     */
    private Set<String> chooseIds = new HashSet<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_apply_form_choose_tab;
    }

    @Override
    protected void initView() {
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        drawerLayout = findViewById(R.id.bmp_top_aafct_drawer_layout);
        searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        filterImg = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        filterRecyclerView = findViewById(R.id.bmp_comm_ifc_recyclerview);
        filterResetView = findViewById(R.id.bmp_comm_ifc_reset);
        filterSureView = findViewById(R.id.bmp_comm_ifc_sure);

        tabLayout = findViewById(R.id.bmp_top_aafct_tablayout);
        viewPager = findViewById(R.id.bmp_top_aafct_viewpager);
        chooseShowArea = findViewById(R.id.bmp_top_aafct_choose_show_area);
        chooseTips = findViewById(R.id.bmp_top_aafct_choose_tips);
        chooseSureView = findViewById(R.id.bmp_top_aafct_choose_sure);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so MessageEvent only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this);
        // Order matters: the extras set pageTag and the picked entries, initFilterArgs needs
        // pageTag and fills filterArgs, and initTabs then gives that filled Bundle to the
        // fragments.
        readIntentExtras();
        bindChooseSure();
        initFilterArgs();
        initTabs();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(BL_StringUtil
                .isValidString(pageTitle)
                ? pageTitle : BL_StringUtil.getResString(R.string.bmp_comm_apply_form));
        // The label is set after initTabs, so updateChooseTips(true) below is what pushes choose
        // mode into the fragments that already exist.
        if (pageTag == 0
                || pageTag == 1
                || pageTag == 2) {
            chooseButtonText = "选择确认";
        }
        updateChooseTips(true);

        applyPageIndex();
    }

    /**
     * Shows or hides the bottom choose bar and colors only the count in the tip text. With 3 picks
     * the text is "已选择 3 条数据": sIndex is 0 + 4 = 4 and eIndex is 5, so only "3". With 12 picks
     * eIndex is 6, so the span covers "12". The fragments are told the choose mode only when
     * asked, because onChooseChange calls this while the mode stays the same.
     */
    private void updateChooseTips(boolean isNotifyFragment) {
        chooseShowArea.setVisibility(isChooseMode() ? View.VISIBLE : View.GONE);
        String tipsText = "已选择 " + getChooseMap().size() + " 条数据";
        int sIndex = tipsText.indexOf("已选择 ") + 4;
        int eIndex = tipsText.indexOf(" 条数据");
        SpannableString tipsSpannableString = LbSpanUtil.toColorSpan(
                new SpannableString(tipsText), sIndex, eIndex, BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        chooseTips.setText(tipsSpannableString);
        if (isNotifyFragment && null != fragments) {
            for (BL_Fragment fragment : fragments) {
                if (fragment instanceof ApplyFormListFragment) {
                    ((ApplyFormListFragment) fragment).setChooseMode(isChooseMode(), true);
                }
            }
        }
    }

    /**
     * 切换到指定页面
     */
    private void applyPageIndex() {
        // Defaults to the first tab when bl_page_index is missing.
        int pageIndex = 0;
        if (null != getIntent() && getIntent().hasExtra("bl_page_index")) {
            pageIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        // Setting the pager fires the tab listener only when the page really changes. When the
        // wanted index is already current, for example index 0 right after setup, the listener was
        // added only after setupWithViewPager had picked tab 0. So the selected look has to be
        // applied by hand.
        if (fragments.size() > pageIndex && viewPager.getCurrentItem() != pageIndex) {
            viewPager.setCurrentItem(pageIndex);//切换viewpager自动触发tablayout的选中方法
        } else {
            onTabSelected(tabLayout.getTabAt(pageIndex));//手动触发
        }
    }

    private void readIntentExtras() {
        if (null != getIntent() && getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (null != getIntent() && getIntent().hasExtra("bl_tenant_id")) {
            this.tenantId = getIntent().getStringExtra("bl_tenant_id");
        }
        if (null != getIntent() && getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
        // Reads the list twice and checks it with instanceof, so a missing, null or non-list extra
        // is ignored and does not fail on the cast.
        if (null != getIntent() && getIntent().hasExtra("bl_page_pojo_list")
                && null != getIntent().getSerializableExtra("bl_page_pojo_list")
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List) {
            List chooseList = (List) getIntent().getSerializableExtra("bl_page_pojo_list");
            for (Object item : chooseList) {
                // Entries that are not apply-form beans, or whose check document id fails
                // isValidString, are dropped; they have no key for chooseMap.
                if (null != item && item instanceof AL_ApplyFormListBean) {
                    AL_ApplyFormListBean choosePojo = (AL_ApplyFormListBean) item;
                    if (BL_StringUtil.isValidString(choosePojo.getCheckDocId())) {
                        getChooseMap().put(choosePojo.getCheckDocId(), choosePojo);
                    }
                }
            }
        }
        // Splits the code string on commas and keeps only the parts that pass isValidString. For
        // example "a,b,a" yields the set {a, b}, because duplicates fold in the set.
        if (null != getIntent() && getIntent().hasExtra("bl_page_filter_ids")) {
            String filterIdsStr = getIntent().getStringExtra("bl_page_filter_ids");
            String filterIdsListStr[] = null;
            if (BL_StringUtil.isValidString(filterIdsStr)) {
                filterIdsListStr = filterIdsStr.split(",");
            }
            if (null != filterIdsListStr && filterIdsListStr.length > 0) {
                for (String id : filterIdsListStr) {
                    if (BL_StringUtil.isValidString(id)) {
                        getSelectedIds().add(id);
                    }
                }
            }
        }
    }

    /**
     * Mark persons are loaded only for the two page tags that build the filter drawer, which holds
     * the acceptByIds mark-person item.
     */
    private void loadFirstPage() {
        if (pageTag == 0
                || pageTag == 2) {
            mPresenter.loadMarkPersons();
        }
    }

    /**
     * Rebuilds the shared Bundle from scratch and then copies in the caller's bl_page_filter
     * values, so the filter items and the search bar built next start from those preset values.
     */
    private void initFilterArgs() {
        if (null == filterArgs) {
            filterArgs = new Bundle();
        }
        filterArgs.clear();
        //处理来自外面的筛选条件
        if (null != getIntent() && getIntent().hasExtra("bl_page_filter")
                && null != getIntent().getBundleExtra("bl_page_filter")) {
            filterArgs.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        initSearchBar();
        initFilterDrawer();
        loadFirstPage();
    }

    /**
     * For every tag but 1, likeValue is overwritten with the input's current text, replacing any
     * likeValue from bl_page_filter. Page tag 1 keeps the caller's likeValue.
     */
    private void initSearchBar() {
        if (pageTag != 1) {
            filterArgs.putString("likeValue", searchInput.getText().toString());
        }
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput, searchClear);
        // Each text change is mirrored into filterArgs at once, but the lists only reload on the
        // search action, the clear icon or the filter confirm.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, this::onSearchTextChanged);
        searchInput.setOnEditorActionListener(this::onSearchAction);
        searchClear.setOnClickListener(this::onSearchClearClick);
        filterImg.setOnClickListener(this::onFilterOpenClick);
        // Page tag 1 shows search with its own hint but hides the filter icon, so its drawer can't
        // be opened. Tags other than 0, 1 and 2 leave the layout's own visibility.
        if (pageTag == 0
                || pageTag == 2) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_comm_headsearch_hint_apply_form_list);
            filterImg.setVisibility(View.VISIBLE);
        } else if (pageTag == 1) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint("请输入使用单位名称/申请单号");
            filterImg.setVisibility(View.GONE);
        }
    }

    /**
     * Adds filter items only for page tags 0 and 2. Each item is built with a key in args, so the
     * drawer shows and edits the values stored under those keys. A null list or Bundle is replaced
     * locally, and items added to such a replacement list are not seen by the caller.
     */
    private void buildFilterItems(List<BL_FilterBasePojo> pojoList, Bundle args) {
        if (null == pojoList) {
            pojoList = new ArrayList<>();
        }
        if (null == args) {
            args = new Bundle();
        }
        if (pageTag == 0
                || pageTag == 2) {
            List<AL_DictDataPojo> businessScopeList = AL_UserUtil.getInstance().getBusinessScopeList();
            // The business-scope choice is offered only when the user has more than one scope;
            // with one or none there is nothing to pick, so the item is left out.
            if (null != businessScopeList && businessScopeList.size() > 1) {
                BL_FilterItemChoosePojo filterItemChoosePojo = new BL_FilterItemChoosePojo("deviceSpecies", args);
                filterItemChoosePojo.setItemChooseTitle("业务范围");
                filterItemChoosePojo.setItemChooseMul(true);
                if (null == filterItemChoosePojo.getItemChooseListData()) {
                    filterItemChoosePojo.setItemChooseListData(new ArrayList<>());
                }
                filterItemChoosePojo.getItemChooseListData().clear();
                for (int i = 0; i < businessScopeList.size(); i++) {
                    if (null != businessScopeList.get(i)) {
                        AL_DictDataPojo record = businessScopeList.get(i);
                        // Dictionary keys are turned into strings with + "", and every option
                        // starts unchecked.
                        filterItemChoosePojo.getItemChooseListData().add(new BL_FilterListPojo(
                                record.getDictKey() + "", record.getDictValue(), false));
                    }
                }
                pojoList.add(filterItemChoosePojo);
            }

            BL_FilterInputPojo filterInputPojo = new BL_FilterInputPojo("checkNo", args);
            filterInputPojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_check_no));
            filterInputPojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_check_no_input_hint));
            pojoList.add(filterInputPojo);

            filterInputPojo = new BL_FilterInputPojo("propertyCompanyName", args);
            filterInputPojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_use_company));
            filterInputPojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_use_company_input_hint));
            pojoList.add(filterInputPojo);

            filterInputPojo = new BL_FilterInputPojo("maintainCompanyName", args);
            filterInputPojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_maintain_company));
            filterInputPojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_maintain_company_input_hint));
            pojoList.add(filterInputPojo);

            filterInputPojo = new BL_FilterInputPojo("villageName", args);
            filterInputPojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_village));
            filterInputPojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_village_input_hint));
            pojoList.add(filterInputPojo);

            filterInputPojo = new BL_FilterInputPojo("deviceCode", args);
            filterInputPojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_device_code));
            filterInputPojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_device_code_hint));
            pojoList.add(filterInputPojo);

            filterInputPojo = new BL_FilterInputPojo("propertyLinkName", args);
            filterInputPojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_contact_person));
            filterInputPojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_contact_person_hint));
            pojoList.add(filterInputPojo);

            filterInputPojo = new BL_FilterInputPojo("propertyLinkTel", args);
            filterInputPojo.setInputTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_contact_phone));
            filterInputPojo.setInputHint(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_contact_phone_hint));
            pojoList.add(filterInputPojo);

            // Each date range stores its two ends under the keys ending in 0 and 1, for example
            // createTime0 and createTime1.
            BL_FilterDateChoosePojo filterDateChoosePojo = new BL_FilterDateChoosePojo(
                    "createTime0", "createTime1", args);
            filterDateChoosePojo.setDateChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_create_time));
            pojoList.add(filterDateChoosePojo);

            filterDateChoosePojo = new BL_FilterDateChoosePojo(
                    "preCheckDate0", "preCheckDate1", args);
            filterDateChoosePojo.setDateChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_appoint_time));
            pojoList.add(filterDateChoosePojo);

            BL_FilterRegionChoosePojo filterRegionChoosePojo = new BL_FilterRegionChoosePojo(
                    "provinceCode", "cityCode", "areaCode", args);
            filterRegionChoosePojo.setRegionChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bl_region));
            //assembly
            ArrayList<BL_PickerPojo> provincePojoList = new ArrayList<>();
            ArrayList<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();
            ArrayList<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();
            AL_AppUtil.initRegionList(getBindActivity(), provincePojoList, cityPojoList, areaPojoList);
            filterRegionChoosePojo.setProvincePojoList(provincePojoList);
            filterRegionChoosePojo.setCityPojoList(cityPojoList);
            filterRegionChoosePojo.setAreaPojoList(areaPojoList);
            pojoList.add(filterRegionChoosePojo);

            BL_FilterItemChoosePojo filterItemChoosePojo = new BL_FilterItemChoosePojo("checkType", args);
            filterItemChoosePojo.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_check_nature));
            filterItemChoosePojo.setItemChooseMul(true);
            if (null == filterItemChoosePojo.getItemChooseListData()) {
                filterItemChoosePojo.setItemChooseListData(new ArrayList<>());
            }
            filterItemChoosePojo.getItemChooseListData().clear();
            // Check-type options come from the check_type dictionary at level "2"; a null or empty
            // result leaves the item with no options.
            List<AL_DictDataPojo> dictList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(getBindActivity(), "check_type", "2");
            if (null != dictList && dictList.size() > 0) {
                for (int i = 0; i < dictList.size(); i++) {
                    if (null != dictList.get(i)) {
                        filterItemChoosePojo.getItemChooseListData().add(new BL_FilterListPojo(
                                dictList.get(i).getDictKey() + "", dictList.get(i).getDictValue(), false));
                    }
                }
            }
            pojoList.add(filterItemChoosePojo);

            filterItemChoosePojo = new BL_FilterItemChoosePojo("applyStatus", args);
            filterItemChoosePojo.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_apply_form_status));
            filterItemChoosePojo.setItemChooseMul(true);
            if (null == filterItemChoosePojo.getItemChooseListData()) {
                filterItemChoosePojo.setItemChooseListData(new ArrayList<>());
            }
            filterItemChoosePojo.getItemChooseListData().clear();
            dictList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(getBindActivity(), "apply_status", "2");
            if (null != dictList && dictList.size() > 0) {
                for (int i = 0; i < dictList.size(); i++) {
                    if (null != dictList.get(i)) {
                        filterItemChoosePojo.getItemChooseListData().add(new BL_FilterListPojo(
                                dictList.get(i).getDictKey() + "", dictList.get(i).getDictValue(), false));
                    }
                }
            }
            pojoList.add(filterItemChoosePojo);

            filterItemChoosePojo = new BL_FilterItemChoosePojo("chargeStatus", args);
            filterItemChoosePojo.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_apply_charge_status));
            // Charge status is the only single-choice item here; the other option items allow
            // several picks.
            filterItemChoosePojo.setItemChooseMul(false);
            if (null == filterItemChoosePojo.getItemChooseListData()) {
                filterItemChoosePojo.setItemChooseListData(new ArrayList<>());
            }
            filterItemChoosePojo.getItemChooseListData().clear();
            dictList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(getBindActivity(), "charge_status",
                            "2");
            if (null != dictList && dictList.size() > 0) {
                for (int i = 0; i < dictList.size(); i++) {
                    if (null != dictList.get(i)) {
                        filterItemChoosePojo.getItemChooseListData().add(new BL_FilterListPojo(
                                dictList.get(i).getDictKey() + "", dictList.get(i).getDictValue(), false));
                    }
                }
            }
            pojoList.add(filterItemChoosePojo);

            // The mark-person item gets no options here; for these page tags loadFirstPage asks
            // the presenter to load mark persons.
            filterItemChoosePojo = new BL_FilterItemChoosePojo("acceptByIds", args);
            filterItemChoosePojo.setItemChooseTitle(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_mark_person));
            filterItemChoosePojo.setItemChooseMul(true);
            pojoList.add(filterItemChoosePojo);
        }
    }

    private void initFilterDrawer() {
        // Locked closed so a swipe can't open the drawer; onFilterOpenClick opens it through code
        // instead.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (null == filterPojoList) {
            filterPojoList = new ArrayList<>();
        }
        // Cleared before building, so calling this again does not stack duplicate filter items.
        filterPojoList.clear();
        buildFilterItems(filterPojoList, filterArgs);
        //filter adapter
        filterAdapter = new FilterAdapter(getBindActivity(), filterPojoList);
        filterAdapter.setValueListener((view, name, value) -> {
        });
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);
        filterResetView.setOnClickListener(this::onFilterResetClick);
        filterSureView.setOnClickListener(this::onFilterSureClick);
    }

    /**
     * Builds one ApplyFormListFragment for each form type the page tag allows: types 0 to 5 for
     * tag 0, type 6 for tag 1 and type 7 for tag 2. Every fragment gets the same filterArgs
     * Bundle, this activity as choose and tenant callback, and the shared code set.
     */
    private void initTabs() {
        if (null == fragments) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (null == tabTitles) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();
        if (pageTag == 0) {
            ApplyFormListFragment applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(0);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add(BL_StringUtil.getResString(R.string.bmp_comm_submit_wait));

            applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(1);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add(BL_StringUtil.getResString(R.string.bmp_comm_approval_wait));

            applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(2);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add(BL_StringUtil.getResString(R.string.bmp_comm_assign_wait));

            applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(3);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add(BL_StringUtil.getResString(R.string.bmp_comm_check_ing));

            applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(4);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add(BL_StringUtil.getResString(R.string.bmp_comm_check_has));

            applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(5);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add(BL_StringUtil.getResString(R.string.bmp_comm_check_complete));
        } else if (pageTag == 1) {
            ApplyFormListFragment applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(6);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add("申请单选择");
        } else if (pageTag == 2) {
            ApplyFormListFragment applyFormListFragment = new ApplyFormListFragment();
            applyFormListFragment.setArguments(filterArgs);
            applyFormListFragment.setFormType(7);
            applyFormListFragment.setChooseCallBack(this);
            applyFormListFragment.setChooseCodes(getSelectedIds());
            applyFormListFragment.setTenantCallBack(this);
            fragments.add(applyFormListFragment);
            tabTitles.add("申请单选择");
        }
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The six tabs of page tag 0 scroll, because more than four titles would be cramped in
        // fixed mode; fewer tabs share the width.
        if (fragments.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        View customView;
        TextView customTitle;
        // Gives every tab a custom view with the matching title. Tabs beyond the title list show
        // the unknown-label string; onTabSelected and onTabUnselected rely on this custom view
        // existing.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            customView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            customTitle = customView.findViewById(R.id.bl_iht_tab_title);
            if (i < tabTitles.size()) {
                customTitle.setText(tabTitles.get(i));
            } else {
                customTitle.setText(R.string.bl_unknown);
            }
            tabLayout.getTabAt(i).setCustomView(customView);
        }
        tabLayout.addOnTabSelectedListener(this);
        // The tab strip is hidden for the single-list page tags 1 and 2, where there is only one
        // fragment.
        if (null != fragments && fragments.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void bindChooseSure() {
        chooseSureView.setOnClickListener(this);
    }

    /**
     * Compares with the empty string, so only a non-empty chooseButtonText turns choose mode on;
     * it must never be null here.
     */
    private boolean isChooseMode() {
        return !chooseButtonText.equals("");
    }

    private void onSearchTextChanged(Editable editable) {
        // Reads the EditText directly rather than the Editable passed in; both hold the same text
        // when a text change fires.
        filterArgs.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), null, searchClear);
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action reloads: it hides the keyboard, tells each non-null
        // fragment to refresh, and returns true to consume the action. Other actions return false
        // so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);//输入法
            if (null == this.fragments) return true;
            for (BL_Fragment fragment : this.fragments) {
                if (null == fragment) continue;
                fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
            return true;
        }
        return false;
    }

    private void onSearchClearClick(View view) {
        // Empties the stored search text before refreshing, so the fragments reload without the
        // keyword.
        filterArgs.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput, searchClear);
        if (null == this.fragments) return;
        for (BL_Fragment fragment : this.fragments) {
            if (null == fragment) continue;
            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    private void onFilterOpenClick(View view) {
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Returns each filter item to its Bundle-backed reset state and redraws the drawer. The lists
     * are not reloaded until the user confirms.
     */
    private void onFilterResetClick(View view) {
        if (null != filterPojoList) {
            for (int i = 0; i < filterPojoList.size(); i++) {
                filterPojoList.get(i).resetWithBundle();
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the drawer first, then sends every fragment a refresh-all message so it reloads with
     * the filter values now in filterArgs.
     */
    private void onFilterSureClick(View view) {
        drawerLayout.closeDrawers();
        if (null == this.fragments) return;
        for (BL_Fragment fragment : this.fragments) {
            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    /**
     * When another screen posts the apply-form refresh event, all picks are dropped and every
     * fragment reloads, since picked beans may be out of date. Events with a missing or invalid id
     * are ignored.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (null != messageEvent && BL_StringUtil.isValidString(messageEvent.getMessageId())) {
            if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_APPLY_FORM_REFRESH)) {
                getChooseMap().clear();
                if (null == this.fragments) return;
                for (BL_Fragment fragment : this.fragments) {
                    fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
        }
    }

    @Override
    public Map<String, AL_ApplyFormListBean> getChooseMap() {
        if (null == chooseMap) {
            chooseMap = new HashMap<>();
        }
        return chooseMap;
    }

    @Override
    public String getTargetTenantId() {
        return BL_StringUtil.toValidString(tenantId);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApplyFormListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showInvoiceTickets(List<InvoiceTicketInfoPojo> list) {

    }

    @Override
    public void showInvoiceCharges(List<InvoiceChargeInfoPojo> list) {

    }

    @Override
    public void setButtonsEnabled(boolean withData, boolean withAssess) {

    }

    /**
     * Marks the custom tab's image, title and underline views as selected; onTabUnselected clears
     * the same three. A tab without the custom view from initTabs would fail here.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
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
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void clearSelection() {
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public Set<String> getSelectedIds() {
        if (null == this.chooseIds) {
            this.chooseIds = new HashSet<>();
        }
        return chooseIds;
    }

    /**
     * Called by a fragment after its picks change; only the tip count is refreshed, because the
     * choose mode itself has not changed.
     */
    @Override
    public void onChooseChange() {
        updateChooseTips(false);
    }

    @Override
    public void onClick(View v) {
        // The back button finishes first and then runs the return animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_top_aafct_choose_sure) {
            // Confirm needs at least one pick; otherwise it shows a prompt and stays open. The
            // picks are returned under bl_page_pojo_list, the same key readIntentExtras reads, so
            // a caller can pass the result back in to preselect those forms.
            if (null != getChooseMap() && getChooseMap().size() > 0) {
                if (chooseButtonText.equals("选择确认")) {
                    Intent intent = new Intent();
                    ArrayList<AL_ApplyFormListBean> chooseList = new ArrayList<>();
                    chooseList.addAll(getChooseMap().values());
                    intent.putExtra("bl_page_pojo_list", chooseList);
                    this.setResult(Activity.RESULT_OK, intent);
                    killMyself();
                }
            } else {
                showMessage("请选择至少一条数据");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base class tears down, matching the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
