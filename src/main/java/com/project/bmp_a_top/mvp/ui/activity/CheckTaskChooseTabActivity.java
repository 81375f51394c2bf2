/*
 * Shows check tasks split into status tabs and lets the user pick tasks to hand back to the
 * caller. initData reads intent extras into pageTitle, pageTag, chooseMap and filterBundle, then
 * wires the search box and filter drawer. When pageTag is 0 it also builds one
 * CheckTaskListFragment per tab, each given the same filterBundle object as arguments and this
 * activity as its choose callback. Search text and drawer items work on filterBundle, and the
 * lists see them only when each fragment receives a BL_FRAGMENT_REFRESH_ALL message. Chosen plans
 * sit in chooseMap, keyed by plan id as a string, and are returned through the choose-sure button;
 * the activity registers on EventBus in initData and unregisters in onDestroy.
 */
package com.project.bmp_a_top.mvp.ui.activity;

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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_a_top.di.DaggerCheckTaskListComponent;
import com.project.bmp_a_top.applyform.CheckTaskListFragment;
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
import com.project.zz_baselibrary.common.callback.BL_ChooseCallBack;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.util.LbSpanUtil;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 选择数据的任务列表
 */
public class CheckTaskChooseTabActivity extends BL_Activity<CheckTaskListPresenter> implements CheckPlanSelectView,
        TabLayout.OnTabSelectedListener, BL_ChooseCallBack<AL_CheckPlanPojo> {
    /**
     * ============================ 顶部 ============================
     **/
    // 标题layout
    private LinearLayout headerLayout;
    /**
     * Back-button container; its click goes to onClick, which closes the page with a back
     * animation.
     */
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImage;
    private TextView centerTitle;
    // 搜索区域
    private LinearLayout searchLayout;
    /**
     * Every text change is copied into filterBundle under likeValue by onSearchTextChanged.
     */
    private EditText searchInput;
    private ImageView searchIcon;
    /**
     * Shown or hidden by BL_AppUtil.changeInputClearShow, based on the current likeValue.
     */
    private ImageView searchClear;
    /**
     * Opens the filter drawer at the end edge; the drawer is locked closed against swipes, so this
     * click is how the user reaches it.
     */
    private ImageView filterButton;
    /**
     * ============================ 筛选抽屉 ============================
     **/
    // 筛选区域
    private RecyclerView recyclerView;
    // 重置
    private TextView resetButton;
    // 确定
    private TextView sureButton;
    /**
     * ============================ 页面内容 ============================
     **/
    private DrawerLayout drawerLayout;
    // 下面的TabLayout控件和ViewPager控件切换那一块
    private TabLayout tabLayout;
    /**
     * Holds one page per entry in fragments, through the TabPagerAdapter built in setupTabs.
     */
    private BL_ViewPager viewPager;
    // 选择操作区域
    private LinearLayout chooseShowArea;
    /**
     * Shows the selected count, with only the number coloured blue.
     */
    private TextView chooseTips;
    /**
     * Its click is handled in onClick, which returns the chosen plans.
     */
    private TextView chooseSure;
    /**
     * ============================ Fragment页面 ============================
     **/
    private TabPagerAdapter pagerAdapter;
    /**
     * Injected by Dagger in setupActivityComponent, but setupFilterDrawer clears it and refills it
     * from buildFilterItems, so only the items built here are shown.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojoList;
    /**
     * Adapter over filterPojoList; onResetClick and clearSelection call notifyDataSetChanged on it
     * to redraw the drawer.
     */
    private FilterAdapter filterAdapter;
    // 所有Fragment及标题
    private List<BL_Fragment> fragments = new ArrayList<>();
    /**
     * Entry i is the title of tab i and of fragments entry i, so setupTabs must add titles and
     * fragments in the same order.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * ============================ 数据 ============================
     **/
    // 列表筛选条件
    private Bundle filterBundle = new Bundle();
    // 页面标题
    private String pageTitle = "";
    // 页面标识
    private int pageTag = 0;
    // 选择标题
    private String chooseLabel = "";
    // 选中的数据Map:{"主键":pojo}
    private Map<String, AL_CheckPlanPojo> chooseMap = new HashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_check_task_choose_tab;
    }

    @Override
    protected void initView() {
        // Header views; these lookups must succeed before initData, which uses these fields
        // without null checks.
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        // The drawer holds the filter panel (recyclerView, resetButton, sureButton) on its end
        // edge, as opened by onFilterClick.
        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_top_actct_drawer_layout);
        searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        searchIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_comm_ifc_recyclerview);
        resetButton = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        sureButton = (TextView) findViewById(R.id.bmp_comm_ifc_sure);

        tabLayout = (TabLayout) findViewById(R.id.bmp_top_actct_tablayout);
        viewPager = (BL_ViewPager) findViewById(R.id.bmp_top_actct_viewpager);
        // 选择操作区域
        chooseShowArea = (LinearLayout) findViewById(R.id.bmp_top_actct_choose_show_area);
        chooseTips = (TextView) findViewById(R.id.bmp_top_actct_choose_tips);
        chooseSure = (TextView) findViewById(R.id.bmp_top_actct_choose_sure);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects its @Inject
        // members, filterPojoList among them.
        DaggerCheckTaskListComponent.builder()
                .appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Order matters here. readIntentExtras sets pageTag before initFilterAndSearch and setupTabs
     * branch on it, and initFilterAndSearch fills filterBundle before setupTabs hands that bundle
     * to each fragment. setupTabs must also run before updateChooseTips(true) pushes choose mode
     * into the fragments and before applyPageIndex selects a tab.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 读取传参
        this.readIntentExtras();
        // 绑定按钮点击
        this.bindChooseSure();
        // 初始化数据内容
        this.initFilterAndSearch();
        // tab的设置
        this.setupTabs();
        // 顶部标题
        leftImgLayout.setVisibility(View.VISIBLE);
        // onClick tells the back button apart from chooseSure by view id.
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // A missing or blank bl_page_title falls back to the default check-task title resource.
        centerTitle.setText(LbStrUtil.isNotBlank(this.pageTitle) ? this.pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_check_task));
        // 选择提示
        if (this.pageTag == 0) {
            // Only the task-list page (pageTag 0) gets a choose label; any other tag leaves
            // chooseLabel empty, so isChooseMode is false and the choose bar stays hidden.
            this.chooseLabel = "选择确认";
        }
        // Passing true also pushes choose mode into every list fragment, which exist only once
        // setupTabs has run.
        this.updateChooseTips(true);
        // 页面索引
        applyPageIndex();
    }

    // 更新选择提示区域
    private void updateChooseTips(boolean updateFragmentMode) {
        // 选择操作区显示
        this.chooseShowArea.setVisibility(this.isChooseMode() ? View.VISIBLE : View.GONE);

        // Called with true from initData and with false from onChooseChange; the text is rebuilt
        // from the live chooseMap size each time.
        String tipsString = "已选择 " + this.getChooseMap().size() + " 条数据";
        // The prefix is four characters (three characters plus a space), so startIndex is 4 and
        // the span covers only the count: with 12 items, "已选择 12 条数据" gives start 4 and end 6,
        // colouring "12".
        int startIndex = tipsString.indexOf("已选择 ") + 4;
        int endIndex = tipsString.indexOf(" 条数据");
        this.chooseTips.setText(LbSpanUtil.toColorSpan(
                new SpannableString(tipsString), startIndex, endIndex,
                BL_ColorUtil.getResColor(R.color.bl_tc_blue)
        ));
        // 更新fragment mode
        if (updateFragmentMode) {
            // Each CheckTaskListFragment gets the current mode through setChooseMode; other
            // fragment types in the list are skipped.
            if (this.fragments != null) {
                for (BL_Fragment bl_Fragment : this.fragments) {
                    if (bl_Fragment instanceof CheckTaskListFragment) {
                        ((CheckTaskListFragment) bl_Fragment).setChooseMode(this.isChooseMode(), true);
                    }
                }
            }
        }
    }

    // 到pageIndex页面
    private void applyPageIndex() {
        // Defaults to the first tab; the caller can pick another with the bl_page_index extra.
        int pageIndex = 0;
        if (this.getIntent() != null && this.getIntent().hasExtra("bl_page_index")) {
            pageIndex = this.getIntent().getIntExtra("bl_page_index", 0);
        }
        // 设置mViewPager的当前界面
        if (this.fragments.size() > pageIndex && this.viewPager.getCurrentItem() != pageIndex) {
            // Moving the pager makes the linked TabLayout select that tab, which reaches
            // onTabSelected through the listener added at the end of setupTabs.
            this.viewPager.setCurrentItem(pageIndex);
        } else {
            // When the pager is already on pageIndex, as with index 0 on first show, no selection
            // change fires. setupWithViewPager selected tab 0 before this activity became a
            // listener, so this direct call is what gives that tab its selected look.
            this.onTabSelected(tabLayout.getTabAt(pageIndex));
        }
    }

    // ===================================================== 读取传参 =====================================================
    // 读取传参
    private void readIntentExtras() {
        // 页面标题
        if (this.getIntent() != null && this.getIntent().hasExtra("bl_page_title")) {
            // Left as "" when absent; initData then shows the default title.
            this.pageTitle = this.getIntent().getStringExtra("bl_page_title");
        }
        // 页面标识
        if (this.getIntent() != null && this.getIntent().hasExtra("bl_page_tag")) {
            // Defaults to 0, the task-list page, which is the only tag that builds tabs, filters
            // and choose mode.
            this.pageTag = this.getIntent().getIntExtra("bl_page_tag", 0);
        }
        // 已经选择的数据
        if (this.getIntent() != null && this.getIntent().hasExtra("bl_page_pojo_list")) {
            // Preselected plans from the caller are seeded into chooseMap; onClick returns the
            // selection under the same extra name, so a caller can pass back what it got.
            if (this.getIntent().getSerializableExtra("bl_page_pojo_list") != null && this.getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List) {
                for (Object object : (List<?>) this.getIntent().getSerializableExtra("bl_page_pojo_list")) {
                    // Nulls and entries of any other type are skipped rather than failing the
                    // cast.
                    if (object == null || !(object instanceof AL_CheckPlanPojo)) {
                        continue;
                    }
                    // 验证数据有效性
                    if (((AL_CheckPlanPojo) object).getCheckPlanId() <= 0L) {
                        // Plans without a positive id are dropped, because the id becomes the map
                        // key.
                        continue;
                    }
                    // Keyed by the id as text, e.g. id 42 becomes "42"; if the list repeats an id,
                    // the later pojo replaces the earlier one.
                    this.getChooseMap().put("" + ((AL_CheckPlanPojo) object).getCheckPlanId(), (AL_CheckPlanPojo) object);
                }
            }
        }
    }

    /**
     * The presenter is asked to load only on the task-list page; other tags trigger no load.
     */
    private void loadData() {
        if (this.pageTag == 0) {
            this.mPresenter.loadFilterItems();
        }
    }

    // ===================================================== 搜索 =====================================================
    // 初始化搜索相关内容
    private void initFilterAndSearch() {
        if (this.filterBundle == null) {
            this.filterBundle = new Bundle();
        }
        // 清空之前的筛选条件
        this.filterBundle.clear();
        // Caller filters are copied in after the clear, so filterBundle starts from exactly the
        // intent's filter bundle.
        if (this.getIntent() != null && this.getIntent().hasExtra("bl_page_filter") && this.getIntent().getBundleExtra("bl_page_filter") != null) {
            this.filterBundle.putAll(this.getIntent().getBundleExtra("bl_page_filter"));
        }
        // The isErrApply extra is stored under the key isError, with toValidStr applied to the raw
        // string first.
        if (this.getIntent() != null && this.getIntent().hasExtra("isErrApply")) {
            // 错报申报标识
            this.filterBundle.putString("isError", LbStrUtil.toValidStr(this.getIntent().getStringExtra("isErrApply")));
        }
        // 搜索输入
        this.bindSearchBox();
        // 筛选
        this.setupFilterDrawer();
        // 初始化数据
        this.loadData();
    }

    // 绑定搜索框
    private void bindSearchBox() {
        // 初始化默认的搜索条件
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        // 输入框"X"图片显示和隐藏处理
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), this.searchInput, this.searchClear);
        // 输入监听
        BL_AppUtil.setTextChangedOnFocusListener(this.searchInput, this::onSearchTextChanged);
        // 搜索点击
        this.searchInput.setOnEditorActionListener(this::onSearchAction);
        // 清除输入的内容
        this.searchClear.setOnClickListener(this::onClearSearchClick);
        // 显示筛选
        this.filterButton.setOnClickListener(this::onFilterClick);

        // 页面标识为0时是任务列表页面
        if (this.pageTag == 0) {
            // The search bar shows only on the task-list page; for other tags it is hidden, though
            // its listeners are still bound above.
            this.searchLayout.setVisibility(View.VISIBLE);
            this.searchInput.setHint(R.string.bmp_comm_headsearch_hint_check_task_list);
        } else {
            this.searchLayout.setVisibility(View.GONE);
            this.searchInput.setHint(R.string.bl_input_hint);
        }
    }

    // 生成筛选项
    private void buildFilterItems(List<BL_FilterBasePojo> items, Bundle filterBundle) {
        // Each filter item is built with its bundle key and filterBundle, so all drawer items work
        // on the same bundle the fragments received; when pageTag is not 0 nothing is added and
        // the drawer stays empty.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        // 页面标识为0时是任务列表页面
        if (this.pageTag == 0) {
            // 业务范围，多选
            // 只有一个业务范围的时候，不显示业务范围项
            List<AL_DictDataPojo> businessScopeList = AL_UserUtil.getInstance().getBusinessScopeList();
            // The business-scope choice is added only for two or more scopes; with zero or one
            // scope the item is omitted.
            if (businessScopeList != null && businessScopeList.size() > 1) {
                BL_FilterItemChoosePojo businessChoosePojo = new BL_FilterItemChoosePojo("deviceSpecies", filterBundle);
                businessChoosePojo.setItemChooseTitle("业务范围");
                businessChoosePojo.setItemChooseMul(true);
                if (businessChoosePojo.getItemChooseListData() == null) {
                    businessChoosePojo.setItemChooseListData(new ArrayList<>());
                }
                // Cleared before filling, so the options come only from the scope list below.
                businessChoosePojo.getItemChooseListData().clear();
                // 根据业务范围来生成选择总列表
                for (int i = 0; i < businessScopeList.size(); i++) {
                    // Null scope entries are skipped; each option's value is the dict key as text
                    // (key 5 gives "5") with the dict value as label, and every option starts
                    // unselected.
                    if (businessScopeList.get(i) != null) {
                        AL_DictDataPojo tempDictDataPojo = businessScopeList.get(i);
                        businessChoosePojo.getItemChooseListData().add(
                                new BL_FilterListPojo(
                                        "" + tempDictDataPojo.getDictKey(),
                                        tempDictDataPojo.getDictValue(),
                                        false
                                )
                        );
                    }
                }
                items.add(businessChoosePojo);
            }
            // 使用单位输入
            BL_FilterInputPojo inputPojoUseCompanyName = new BL_FilterInputPojo("propertyCompanyName", filterBundle);
            inputPojoUseCompanyName.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_use_company));
            inputPojoUseCompanyName.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_use_company_input_hint));
            items.add(inputPojoUseCompanyName);
            // 小区名称输入
            BL_FilterInputPojo inputPojoVillage = new BL_FilterInputPojo("villageName", filterBundle);
            inputPojoVillage.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_village));
            inputPojoVillage.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_village_input_hint));
            items.add(inputPojoVillage);
            // 设备编码输入
            BL_FilterInputPojo inputPojoDeviceCode = new BL_FilterInputPojo("deviceCode", filterBundle);
            inputPojoDeviceCode.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_device_code));
            inputPojoDeviceCode.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_device_code_hint));
            items.add(inputPojoDeviceCode);
            // 单位内部编号
            BL_FilterInputPojo inputPojoInCompanyNo = new BL_FilterInputPojo("inCompanyNo", filterBundle);
            inputPojoInCompanyNo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no));
            inputPojoInCompanyNo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no_hint));
            items.add(inputPojoInCompanyNo);

            // 产品编号
            BL_FilterInputPojo inputPojoProductNo = new BL_FilterInputPojo("productNo", filterBundle);
            inputPojoProductNo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_product_no));
            inputPojoProductNo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_product_no_hint));
            items.add(inputPojoProductNo);
            // 报告编号
            BL_FilterInputPojo inputPojoReportNo = new BL_FilterInputPojo("reportNo", filterBundle);
            inputPojoReportNo.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_no));
            inputPojoReportNo.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_report_no_hint));
            items.add(inputPojoReportNo);

            // 检验时间，日期选择
            BL_FilterDateChoosePojo dateChoosePojo = new BL_FilterDateChoosePojo("preCheckDate0", "preCheckDate1", filterBundle);
            // One item covers a date range, stored under the two keys preCheckDate0 and
            // preCheckDate1.
            dateChoosePojo.setDateChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_check_time));
            items.add(dateChoosePojo);

            // 设备类型，多选
            BL_FilterItemChoosePojo deviceTypePojo = new BL_FilterItemChoosePojo("deviceType", filterBundle);
            deviceTypePojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_device_type));
            deviceTypePojo.setItemChooseMul(true);
            if (deviceTypePojo.getItemChooseListData() == null) {
                deviceTypePojo.setItemChooseListData(new ArrayList<>());
            }
            deviceTypePojo.getItemChooseListData().clear();
            // 根据设备类型字典来生成选择总列表,只取层级为2级
            List<AL_DictDataPojo> deviceTypeList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(getBindActivity(), "device_type", "2");
            // Options come only from level-2 entries of the device_type dictionary; an empty or
            // null result leaves the item with no options, but it is still added.
            if (deviceTypeList != null && deviceTypeList.size() > 0) {
                for (int i = 0; i < deviceTypeList.size(); i++) {
                    if (deviceTypeList.get(i) != null) {
                        deviceTypePojo.getItemChooseListData().add(
                                new BL_FilterListPojo(
                                        "" + deviceTypeList.get(i).getDictKey(),
                                        deviceTypeList.get(i).getDictValue(),
                                        false
                                )
                        );
                    }
                }
            }
            items.add(deviceTypePojo);

            // 检验结果,多选
            BL_FilterItemChoosePojo resultPojo = new BL_FilterItemChoosePojo("checkResult", filterBundle);
            resultPojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_check_result));
            resultPojo.setItemChooseMul(true);
            if (resultPojo.getItemChooseListData() == null) {
                resultPojo.setItemChooseListData(new ArrayList<>());
            }
            resultPojo.getItemChooseListData().clear();
            // 根据检验结果字典来生成选择总列表,只取层级为2级,排除key为3的项
            List<AL_DictDataPojo> resultList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(getBindActivity(), "check_result", "2");
            if (resultList != null && resultList.size() > 0) {
                for (int i = 0; i < resultList.size(); i++) {
                    // Key 3 is left out of the check_result options, so a dictionary with keys 1,
                    // 2, 3 and 4 yields options 1, 2 and 4.
                    if (resultList.get(i) != null && resultList.get(i).getDictKey() != 3) {
                        resultPojo.getItemChooseListData().add(
                                new BL_FilterListPojo(
                                        "" + resultList.get(i).getDictKey(),
                                        resultList.get(i).getDictValue(),
                                        false
                                )
                        );
                    }
                }
            }
            items.add(resultPojo);

            // 报告是否生成,多选
            BL_FilterItemChoosePojo isReportPojo = new BL_FilterItemChoosePojo("isReport", filterBundle);
            isReportPojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_is_generate));
            isReportPojo.setItemChooseMul(true);
            if (isReportPojo.getItemChooseListData() == null) {
                isReportPojo.setItemChooseListData(new ArrayList<>());
            }
            isReportPojo.getItemChooseListData().clear();
            // 根据是否字典来生成选择总列表,只取层级为2级
            List<AL_DictDataPojo> isReportList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(getBindActivity(), "yes_no", "2");
            // Built from the yes_no dictionary, which the isApproval item below also uses, so both
            // items offer the same options.
            if (isReportList != null && isReportList.size() > 0) {
                for (int i = 0; i < isReportList.size(); i++) {
                    if (isReportList.get(i) != null) {
                        isReportPojo.getItemChooseListData().add(
                                new BL_FilterListPojo(
                                        "" + isReportList.get(i).getDictKey(),
                                        isReportList.get(i).getDictValue(),
                                        false
                                )
                        );
                    }
                }
            }
            items.add(isReportPojo);

            // 报告是否批准,多选
            BL_FilterItemChoosePojo isApprovalPojo = new BL_FilterItemChoosePojo("isApproval", filterBundle);
            isApprovalPojo.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_is_ratify));
            isApprovalPojo.setItemChooseMul(true);
            if (isApprovalPojo.getItemChooseListData() == null) {
                isApprovalPojo.setItemChooseListData(new ArrayList<>());
            }
            isApprovalPojo.getItemChooseListData().clear();
            // 根据是否字典来生成选择总列表,只取层级为2级
            List<AL_DictDataPojo> isApprovalList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(getBindActivity(), "yes_no", "2");
            if (isApprovalList != null && isApprovalList.size() > 0) {
                for (int i = 0; i < isApprovalList.size(); i++) {
                    if (isApprovalList.get(i) != null) {
                        isApprovalPojo.getItemChooseListData().add(
                                new BL_FilterListPojo(
                                        "" + isApprovalList.get(i).getDictKey(),
                                        isApprovalList.get(i).getDictValue(),
                                        false
                                )
                        );
                    }
                }
            }
            items.add(isApprovalPojo);

            // 只有管理员才有检验人员筛选
            if (this.pageTag == 0 && AL_UserUtil.getInstance().isAdmin()) {
                // 检验人员，多选
                BL_FilterItemChoosePojo checkByIds = new BL_FilterItemChoosePojo("checkByIds", filterBundle);
                // Added only for admin users; unlike the other choice items, no option list is
                // filled here.
                checkByIds.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_check_person_two));
                checkByIds.setItemChooseMul(true);
                items.add(checkByIds);
            }
        }
    }

    /**
     * The drawer is locked closed so swipes can't open it; onFilterClick opens it with openDrawer.
     * The items are rebuilt from filterBundle on each call.
     */
    private void setupFilterDrawer() {
        // 禁止滑动，只能点击进去
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 生成数据
        if (this.filterPojoList == null) {
            this.filterPojoList = new ArrayList<>();
        }
        // Clearing before rebuilding keeps a second call from doubling the items.
        this.filterPojoList.clear();
        this.buildFilterItems(this.filterPojoList, this.filterBundle);
        // View初始化
        this.filterAdapter = new FilterAdapter(this.getBindActivity(), this.filterPojoList);
        this.filterAdapter.setValueListener((view, key, value) -> {
        });
        // 这里有嵌套的滚动面板
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getBindActivity()));
        this.recyclerView.setAdapter(this.filterAdapter);
        // 重置、确定点击
        this.resetButton.setOnClickListener(this::onResetClick);
        // Reset only redraws the items; the sure button closes the drawer and makes the lists
        // refresh.
        this.sureButton.setOnClickListener(this::onSureClick);
    }

    // 初始化tabLayout和ViewPager
    private void setupTabs() {
        // Both lists are cleared first, so a repeat call rebuilds the tabs rather than appending
        // to them.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.clear();
        if (this.tabTitles == null) {
            this.tabTitles = new ArrayList<>();
        }
        this.tabTitles.clear();

        // 页面标识为0时是任务列表页面
        if (this.pageTag == 0) {
            // 待执行
            CheckTaskListFragment checkNotFragment = new CheckTaskListFragment();
            // Every tab gets this same filterBundle object, so search and filter changes written
            // into it reach all tabs without new arguments.
            checkNotFragment.setArguments(this.filterBundle);
            // 列表类型 0：待执行，1：执行中，2：验收中,3:已完成
            checkNotFragment.setListType(0);
            // 回调
            checkNotFragment.setChooseCallBack(this);
            // Each fragment reports selection changes back through this activity's
            // BL_ChooseCallBack methods.
            this.fragments.add(checkNotFragment);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_check_not));
            // 执行中
            CheckTaskListFragment executingFragment = new CheckTaskListFragment();
            executingFragment.setArguments(this.filterBundle);
            // 列表类型 0：待执行，1：执行中，2：验收中,3:已完成
            executingFragment.setListType(1);
            // 回调
            executingFragment.setChooseCallBack(this);
            this.fragments.add(executingFragment);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_execute_ing));
            // 有验收功能才显示验收
            if (AL_UserUtil.getInstance().isVerifyOpen()) {
                // 验收中
                CheckTaskListFragment acceptanceFragment = new CheckTaskListFragment();
                // This tab exists only when verification is on, so the completed tab sits at index
                // 3 or 2; a caller's bl_page_index has to allow for that.
                acceptanceFragment.setArguments(this.filterBundle);
                // 列表类型 0：待执行，1：执行中，2：验收中,3:已完成
                acceptanceFragment.setListType(2);
                // 回调
                acceptanceFragment.setChooseCallBack(this);
                this.fragments.add(acceptanceFragment);
                this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_verify_ing));
            }
            // 已完成
            CheckTaskListFragment completedFragment = new CheckTaskListFragment();
            completedFragment.setArguments(this.filterBundle);
            // 列表类型 0：待执行，1：执行中，2：验收中,3:已完成
            completedFragment.setListType(3);
            // 回调
            completedFragment.setChooseCallBack(this);
            this.fragments.add(completedFragment);
            this.tabTitles.add(BL_StringUtil.getResString(this, R.string.bmp_comm_check_complete));
        }
        // ViewPager
        this.pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager(), this.fragments);
        this.viewPager.setAdapter(pagerAdapter);

        // TabLayout
        this.tabLayout.setupWithViewPager(this.viewPager);
        // setupWithViewPager makes one tab per pager page, so tab i lines up with tabTitles entry
        // i.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.bl_item_head_tab, null);
            // tab的内容布局，控制tab的高度
            LinearLayout tabContentLayout = tabView.findViewById(R.id.bl_iht_tab_content_layout);
            ViewGroup.LayoutParams lp = tabContentLayout.getLayoutParams();
            // The custom content takes the TabLayout's own layout height, keeping tab contents the
            // same height as the bar.
            lp.height = this.tabLayout.getLayoutParams().height;
            tabContentLayout.setLayoutParams(lp);
            TextView tabTitle = tabView.findViewById(R.id.bl_iht_tab_title);
            tabTitle.setText(this.tabTitles.get(i));
            // onTabSelected and onTabUnselected look up children of this custom view by id, so
            // every tab needs it.
            this.tabLayout.getTabAt(i).setCustomView(tabView);
        }
        // Added after the custom views are in place; tab 0 was already selected by then, which is
        // why applyPageIndex may call onTabSelected itself.
        this.tabLayout.addOnTabSelectedListener(this);
    }

    // ===================================================== 选择按钮绑定 =====================================================
    private void bindChooseSure() {
        // 选择操作区域
        this.chooseSure.setOnClickListener(this);
    }

    /**
     * True only when chooseLabel is non-empty, which initData sets only for pageTag 0.
     */
    private boolean isChooseMode() {
        if (!this.chooseLabel.equals("")) {
            return true;
        }
        return false;
    }

    // ===================================================== 搜索输入框相关操作 =====================================================

    // 输入框值改变
    private void onSearchTextChanged(Editable s) {
        // This only stores the text; the lists refresh when the keyboard search action or the
        // drawer's sure button sends a refresh.
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        // 输入框"X"图片显示和隐藏处理
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), null, this.searchClear);
    }

    // 输入框底部搜索选项点击
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled and consumed by returning true; any other action
        // returns false and is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(this.getBindActivity(), this.searchInput);
            if (this.fragments != null) {
                for (BL_Fragment fragment : this.fragments) {
                    // Every tab gets the refresh message, not just the visible one, so all lists
                    // use the current likeValue.
                    fragment.setData(new BL_MessageEvent<String>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
                }
            }
            return true;
        }
        return false;
    }

    // 清理输入的搜索内容
    private void onClearSearchClick(View v) {
        // likeValue is emptied and the clear icon updated, but no refresh is sent; the lists keep
        // their current results until the next search or confirm.
        this.filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), this.searchInput, this.searchClear);
    }

    /**
     * ===================================================== 点击事件 =====================================================
     **/
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Finishes first, then applies the back transition animation.
            this.killMyself();
            // 页面右进右出效果
            AL_AppUtil.startGoToLastActivityAnim(this.getBindActivity());
        }
        // 选择确认按钮点击
        else if (v.getId() == R.id.bmp_top_actct_choose_sure) {
            // With nothing selected the user gets a toast-style message and the page stays open.
            if (this.getChooseMap() != null && this.getChooseMap().size() > 0) {
                // 选择确认
                if (this.chooseLabel.equals("选择确认")) {
                    // The result is sent only when chooseLabel is exactly "选择确认"; with any other
                    // non-empty label the click does nothing.
                    Intent intent = new Intent();
                    // 所有选中的数据
                    ArrayList<AL_CheckPlanPojo> chooseList = new ArrayList<>();
                    // Copied into an ArrayList, which is Serializable, so it can go into the
                    // intent; the order follows HashMap iteration, not the order of picking.
                    chooseList.addAll(this.getChooseMap().values());
                    intent.putExtra("bl_page_pojo_list", chooseList);
                    // RESULT_OK with the list under bl_page_pojo_list, then the page closes.
                    setResult(RESULT_OK, intent);
                    this.killMyself();
                }
            } else {
                this.showMessage("请选择至少一条数据");
            }
        }
    }

    // 显示筛选
    private void onFilterClick(View v) {
        // Opens only when closed, so repeat taps don't restart the open animation.
        if (!this.drawerLayout.isDrawerOpen(Gravity.END)) {
            this.drawerLayout.openDrawer(Gravity.END);
        }
    }

    // 重置scrollFilter的点击事件，筛选项全部重置
    private void onResetClick(View v) {
        // Each item runs resetWithBundle and the adapter redraws; the lists keep their results
        // until the sure button is pressed.
        if (this.filterPojoList != null) {
            for (int i = 0; i < this.filterPojoList.size(); i++) {
                this.filterPojoList.get(i).resetWithBundle();
            }
        }
        this.filterAdapter.notifyDataSetChanged();
    }

    // 筛选确定
    private void onSureClick(View v) {
        // 关闭筛选抽屉
        this.drawerLayout.closeDrawers();
        // Closes the drawer, then sends every tab the refresh message so all lists pick up the new
        // filter values.
        if (this.fragments != null) {
            for (BL_Fragment mFragment : this.fragments) {
                mFragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }

    /**
     * ===================================================== EventBus事件处理 =====================================================
     **/
    @Subscriber()
    public void MessageEvent(BL_MessageEvent event) {
        // Events with a null or blank id are ignored.
        if (event == null || LbStrUtil.isBlank(event.getMessageId())) {
            return;
        }
        // A task-list refresh drops the current selection before telling every tab to refresh.
        if (event.getMessageId().equals(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH)) {
            // 清空包含的所有数据
            this.getChooseMap().clear();
            // 更新列表
            if (this.fragments == null) {
                return;
            }
            for (BL_Fragment mFragment : this.fragments) {
                mFragment.setData(new BL_MessageEvent<String>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        } else if (event.getMessageId().equals(AL_Constant.AL_EB_HAT_CHECKTASK_REFRESH)) {
            if (this.fragments == null) {
                return;
            }
            // 将事件转发给各Fragment
            for (BL_Fragment mFragment : this.fragments) {
                // This event is passed on unchanged to each fragment for it to handle.
                mFragment.setData(event);
            }
        }
    }

    /**
     * ===================================================== 生命周期 =====================================================
     **/
    @Override
    public void onDestroy() {
        // Balances the register call in initData, so a destroyed activity gets no more bus events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ===================================================== TabLayout&Fragment切换 =====================================================
     **/
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The image, title and underline of the custom tab view get the selected state; this needs
        // the custom view set in setupTabs.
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

    /**
     * ===================================================== CheckPlanSelectView接口方法 =====================================================
     **/
    @Override
    public Map<String, AL_CheckPlanPojo> getChooseMap() {
        // Recreated if null, so callers such as the fragments and presenter never get null.
        if (this.chooseMap == null) {
            this.chooseMap = new HashMap<>();
        }
        return this.chooseMap;
    }

    @Override
    public void setButtonsEnabled(boolean switchChoose, boolean switchSubmit) {

    }

    @Override
    public void refreshPlanList() {
    }

    /**
     * 刷新筛选列表
     */
    @Override
    public void clearSelection() {
        // Only redraws the filter drawer's list from filterPojoList; chooseMap is not touched.
        this.filterAdapter.notifyDataSetChanged();
    }

    /**
     * 选择数据改变
     */
    @Override
    public void onChooseChange() {
        // Passing false refreshes the count text without pushing choose mode into every fragment
        // on each toggle.
        this.updateChooseTips(false);
    }
}
