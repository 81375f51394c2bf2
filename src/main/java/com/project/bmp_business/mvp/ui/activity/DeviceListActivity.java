/*
 * Shows a paged, searchable list of devices and lets the user pick one device or several, then
 * hands the choice back to the calling screen. Selections live in the presenter's chosen-device
 * map, keyed by each device's unique key. The map is seeded from the CommDeviceUtil holder at
 * start and written back to that holder on submit. Search text and filter text are kept in
 * searchBundle, which buildQueryParams reads on every load. loadData picks one of the presenter's
 * loaders by deviceSpecies, and the presenter reports back through showRefreshState.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerDeviceListComponent;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.bmp_business.contract.PunchBaseView;
import com.project.bmp_business.mvp.presenter.DeviceListPresenter;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 设备列表
 */
public class DeviceListActivity extends BL_Activity<DeviceListPresenter> implements PunchBaseView {

    //==============================================================================================
    // 控件

    // 页面 Header
    private LinearLayout titleBarLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;
    private CheckBox selectAllCheck;

    // 整体布局
    private DrawerLayout drawerLayout;

    // 页面头部搜索
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterButton;

    // 筛选框
    private LinearLayout filterLayout;
    private EditText filterInput;
    private TextView resetButton;
    private TextView sureButton;

    // 刷新及Recyclerview
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    //==============================================================================================
    // 数据源

    @Inject
    List<AL_DeviceBasePojo> deviceList;
    /**
     * Built in setupRecyclerView around the same deviceList instance, so changes made to that list
     * show up after notifyDataSetChanged.
     */
    private DeviceListAdapter2 adapter;

    // 分页当前页
    private int currentPage = 1;

    // 设备分类，决定调用的加载方法
    private int deviceSpecies = 1;
    // 是否单选
    private boolean singleChoose = false;

    /**
     * Holds the current search state under the keys "headSearchInput" and "filterSearchInput",
     * plus any entries copied from the "bl_page_filter" Intent extra. bindSearchListeners clears
     * and refills it.
     */
    private Bundle searchBundle = new Bundle();

    //==============================================================================================
    // 构造

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_device_list;
    }

    //==============================================================================================
    // 初始化

    @Override
    protected void initView() {
        // 页面 Header
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);
        selectAllCheck = findViewById(R.id.bl_iha_right_title0_check);

        // 整体布局
        drawerLayout = findViewById(R.id.bmp_adl_drawer_layout);

        // 页面头部搜索
        searchLayout = findViewById(R.id.bmp_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_ihs_search_input);
        searchImg = findViewById(R.id.bmp_ihs_search_img);
        searchClear = findViewById(R.id.bmp_ihs_search_clear);
        filterButton = findViewById(R.id.bmp_ihs_filter);

        // 筛选框
        filterLayout = findViewById(R.id.bmp_ifd_search_layout);
        filterInput = findViewById(R.id.bmp_ifd_search_input);
        resetButton = findViewById(R.id.bmp_ifd_reset);
        sureButton = findViewById(R.id.bmp_ifd_sure);

        // 刷新及 Recyclerview
        refreshLayout = findViewById(R.id.bmp_adl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_adl_recyclerview);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first: it sets deviceSpecies and singleChoose, which the select-all visibility
        // below and the first loadData depend on. It also fills the chosen map before any row is
        // drawn.
        readIntentExtras();

        // 数据源初始化
        setupRecyclerView();

        // 刷新
        setupRefresh();

        // 头部搜索框
        setupSearch();

        // Header配置
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bmp_device_choose_hint);

        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        // 多选时，头部全选框是可见的
        selectAllCheck.setVisibility(singleChoose ? View.GONE : View.VISIBLE);
        selectAllCheck.setOnClickListener(this);

        // Locking the drawer closed stops swipe gestures from opening the filter panel. It can
        // still open programmatically through openDrawer in onFilterClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Loads the first page with isClean true, so currentPage is reset to 1.
        loadData(true);
    }

    /**
     * 读取 Intent 传递的参数
     */
    private void readIntentExtras() {
        if (getIntent() == null) return;

        // 页面数据key
        if (getIntent().hasExtra("bl_page_id")) {
            // Passes the page key to the presenter, which later supplies it back as "custId" in
            // buildQueryParams.
            mPresenter.selectDeviceKey(getIntent().getStringExtra("bl_page_id"));
        }

        // 设备分类
        if (getIntent().hasExtra("deviceSpecies")) {
            // When the extra is absent the field keeps its initial value of 1, and loadData sends
            // that to loadDevicesByArea.
            deviceSpecies = getIntent().getIntExtra("deviceSpecies", 1);
        }
        // 是否单选
        if (getIntent().hasExtra("isSingleChoose")) {
            singleChoose = getIntent().getBooleanExtra("isSingleChoose", false);
        }

        // 恢复之前已选的设备列表
        for (AL_DeviceBasePojo deviceBasePojo : CommDeviceUtil.getInstance().getData()) {
            // Null entries and entries with a blank unique key are skipped, because the chosen map
            // is keyed by that unique key.
            if (deviceBasePojo == null) continue;
            if (LbStrUtil.isBlank(deviceBasePojo.getUniqueKey())) continue;
            mPresenter.getChosenDeviceMap().put(deviceBasePojo.getUniqueKey(), deviceBasePojo);
        }

        // The shared holder is emptied once its contents are copied into the presenter. The submit
        // branch of onClick refills it with the final selection.
        CommDeviceUtil.getInstance().clear();
    }

    /**
     * 请求参数
     */
    private Map<String, String> buildQueryParams() {
        // Builds a fresh map on each call, so each request reflects the current page and search
        // state. The page size is fixed at 10 items.
        Map<String, String> params = new HashMap<>();

        params.put("custId", mPresenter.getCurrentDeviceKey());
        // currentPage has already been reset or advanced by loadData before this runs.
        params.put("current", currentPage + "");
        params.put("size", "10");

        if (searchBundle != null && searchBundle.containsKey("headSearchInput")) {
            params.put("likeValue", searchBundle.getString("headSearchInput"));
        }

        // The head search text takes priority. The filter text is used only when
        // BL_StringUtil.isValidString rejects the "likeValue" already taken from the head input,
        // or when none was set.
        if (searchBundle != null && searchBundle.containsKey("filterSearchInput")
                && !BL_StringUtil.isValidString(params.get("likeValue"))) {
            params.put("likeValue", searchBundle.getString("filterSearchInput"));
        }

        return params;
    }

    //==============================================================================================
    // 刷新
    private void setupRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more calls loadData(false), which advances currentPage by one before the
                // request.
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    //==============================================================================================
    // 搜索

    private void setupSearch() {
        bindSearchListeners();
        initSearchHint();
    }

    private void bindSearchListeners() {
        if (searchBundle == null) {
            searchBundle = new Bundle();
        }
        // Starts from an empty bundle, then copies in any filter Bundle passed through the Intent.
        // The current texts of both inputs are stored after that, so they overwrite any copied
        // entries with the same keys.
        searchBundle.clear();

        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")) {
            if (getIntent().getBundleExtra("bl_page_filter") != null) {
                searchBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
            }
        }

        searchBundle.putString("headSearchInput", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(searchBundle.getString("headSearchInput", ""), searchInput, searchClear);

        // Each text change copies the head input into searchBundle and refreshes the clear icon,
        // but it does not trigger a load. Loading only happens on the keyboard search action or a
        // tap on the search icon.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, editable -> onSearchTextChanged(editable));
        searchInput.setOnEditorActionListener((textView, actionId, event) -> onSearchEditorAction(textView, actionId, event));
        searchClear.setOnClickListener(view -> onClearSearchClick(view));
        searchImg.setOnClickListener(view -> onSearchClick(view));
        filterButton.setOnClickListener(view -> onFilterClick(view));

        searchBundle.putString("filterSearchInput", filterInput.getText().toString());
        resetButton.setOnClickListener(view -> onFilterResetClick(view));
        sureButton.setOnClickListener(view -> onFilterSureClick(view));
    }

    private void onSearchTextChanged(Editable editable) {
        searchBundle.putString("headSearchInput", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(searchBundle.getString("headSearchInput", ""), null, searchClear);
    }

    /**
     * Only IME_ACTION_SEARCH is handled; it returns true so the event counts as consumed. Any
     * other action returns false, leaving it to default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            searchBundle.putString("headSearchInput", searchInput.getText().toString());
            loadData(true);
            return true;
        }
        return false;
    }

    private void onClearSearchClick(View view) {
        // Stores an empty "likeValue" entry in searchBundle and passes that empty text to
        // BL_AppUtil.changeInputClearShow together with the input and its clear icon.
        searchBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(searchBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    private void onSearchClick(View view) {
        searchBundle.putString("headSearchInput", searchInput.getText().toString());
        loadData(true);
    }

    private void onFilterClick(View view) {
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Empties both the filter field and its bundle entry before reloading from page 1. A head
     * search value still present in searchBundle continues to apply.
     */
    private void onFilterResetClick(View view) {
        filterInput.setText("");
        if (searchBundle != null) {
            searchBundle.putString("filterSearchInput", "");
        }
        drawerLayout.closeDrawers();
        loadData(true);
    }

    /**
     * Commits the drawer's text to "filterSearchInput" only here. Typing in the filter field alone
     * changes nothing until the confirm button is tapped.
     */
    private void onFilterSureClick(View view) {
        if (searchBundle != null) {
            searchBundle.putString("filterSearchInput", filterInput.getText().toString());
        }
        drawerLayout.closeDrawers();
        loadData(true);
    }

    //==============================================================================================
    // Recyclerview

    private void setupRecyclerView() {
        // 设备列表
        if (deviceList == null) {
            // If injection left the field null, a local list is used instead. The list is cleared
            // either way so the first load starts empty.
            deviceList = new ArrayList<>();
        }
        deviceList.clear();
        adapter = new DeviceListAdapter2(getBindActivity(), deviceList);

        // 决定展示“选择”按钮
        adapter.setShowChoose(true);

        adapter.setOnItemViewClickListener((view, item) -> onItemViewClick(view, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void onItemViewClick(View view, AL_DeviceBasePojo item) {
        if (item == null || deviceList == null) return;

        if (view.getId() == R.id.bmp_idl_comm_choose_layout || view.getId() == R.id.bmp_idl_comm_item_layout) {
            // 是否元素没有被选中
            boolean isUnChoose = mPresenter.getChosenDeviceMap().get(item.getUniqueKey()) == null;
            // 如果是单选，先处理选中项
            if (singleChoose) {
                // 切换唯一选中元素
                mPresenter.getChosenDeviceMap().clear();
                if (isUnChoose) {
                    mPresenter.getChosenDeviceMap().put(item.getUniqueKey(), item);
                }
            }
            else {
                // 如果是多选，直接记录
                if (isUnChoose) {
                    mPresenter.getChosenDeviceMap().put(item.getUniqueKey(), item);
                }
                // 移除之前选中过的元素
                else {
                    mPresenter.getChosenDeviceMap().remove(item.getUniqueKey());
                }
            }

            // Rows are matched by deviceId, not by object identity, and only positive ids can
            // match. In single-choice mode the same pass clears every row's flag. Example: ids
            // [3,7,9] and a tap on id 7 give index 1.
            int index = -1;
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i) != null) {
                    // 单选时，无论之前是谁，都置为未选中状态
                    if (singleChoose) {
                        deviceList.get(i).setChoose(false);
                    }

                    if (deviceList.get(i).getDeviceId() != null && deviceList.get(i).getDeviceId() > 0
                            && deviceList.get(i).getDeviceId().longValue() == item.getDeviceId()) {
                        index = i;
                    }
                }
            }

            // 数组下标可使用后，设置对应 Item 的状态
            if (index >= 0 && index < deviceList.size()) {
                // Sets the row's flag to the new state. isUnChoose true means the row was just
                // chosen.
                deviceList.get(index).setChoose(isUnChoose);
            }

            adapter.notifyDataSetChanged();
        }
        else if (view.getId() == R.id.bmp_idl_comm_delete_layout) {
            // Deleting a row also drops it from the selection, so it is not returned on submit. It
            // is removed from the loaded list only, and the next clean load can bring it back.
            if (mPresenter.getChosenDeviceMap().get(item.getUniqueKey()) != null) {
                mPresenter.getChosenDeviceMap().remove(item.getUniqueKey());
            }
            deviceList.remove(item);
            adapter.notifyDataSetChanged();
        }
    }

    //==============================================================================================
    // 页面头部搜索框

    /**
     * 初始化搜索框文字说明
     */
    private void initSearchHint() {
        filterButton.setVisibility(View.GONE);
        // 头部搜索框
        searchInput.setHint(R.string.bmp_device_list_search_hint);
        searchLayout.setVisibility(View.VISIBLE);

        // 右侧筛选框
        filterInput.setHint(R.string.bmp_device_list_search_hint);
        filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载列表数据
     */
    public void loadData(boolean isClean) {
        // A clean load restarts at page 1, while load-more advances the page. Example: after pages
        // 1 and 2 have loaded, a refresh sends current=1 again.
        if (isClean)
            currentPage = 1;
        else ++currentPage;
        // deviceSpecies values 2, 4, 5, 6 and 9 each choose a dedicated presenter loader. Any
        // other value, including the default 1, uses loadDevicesByArea.
        if (deviceSpecies == 2) {
            mPresenter.loadDevicesByType(buildQueryParams(), isClean);
        }
        else if (deviceSpecies == 4) {
            mPresenter.loadDevicesByStatus(buildQueryParams(), isClean);
        }
        else if (deviceSpecies == 5) {
            mPresenter.loadDevicesByTag(buildQueryParams(), isClean);
        }
        else if (deviceSpecies == 6) {
            mPresenter.loadDevicesByLevel(buildQueryParams(), isClean);
        }
        else if (deviceSpecies == 9) {
            mPresenter.loadDevicesByGroup(buildQueryParams(), isClean);
        }
        else {
            mPresenter.loadDevicesByArea(buildQueryParams(), isClean);
        }
    }

    /**
     * 刷新界面展示
     */
    @Override
    public void showRefreshState(boolean isClean, boolean noMoreData) {
        // 刷新
        if (refreshLayout != null) {
            // Load-more is only reconfigured after a clean load, and noMoreData is passed directly
            // to setEnableLoadMore. Both finish calls receive isClean as their success flag, which
            // ends the refresh or load-more indicator.
            if (isClean)
                refreshLayout.setEnableLoadMore(noMoreData);
            refreshLayout.finishRefresh(isClean);
            refreshLayout.finishLoadMore(isClean);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // 返回按钮
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // The activity is closed without setting a result here, and CommDeviceUtil has already
            // been emptied in readIntentExtras.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
        // 全选
        else if (v.getId() == R.id.bl_iha_right_title0_check) {
            // 是否全选
            for (AL_DeviceBasePojo deviceBasePojo : deviceList) {
                // Every loaded row is first put into the map and given the checkbox state. If the
                // box is now unchecked, the whole map is cleared, including choices made on rows
                // that are no longer loaded.
                mPresenter.getChosenDeviceMap().put(deviceBasePojo.getUniqueKey(), deviceBasePojo);
                deviceBasePojo.setChoose(selectAllCheck.isChecked());
            }
            // 没有全选情况下去掉缓存
            if (!selectAllCheck.isChecked()) {
                mPresenter.getChosenDeviceMap().clear();
            }

            adapter.notifyDataSetChanged();
        }
        // 提交按钮
        else if (v.getId() == R.id.bl_iha_right_title) {
            // Collects the non-null values of the chosen map; their order follows the map's key
            // iteration.
            ArrayList<AL_DeviceBasePojo> dataList = new ArrayList<>();
            for (String key : mPresenter.getChosenDeviceMap().keySet()) {
                if (mPresenter.getChosenDeviceMap().get(key) != null) {
                    dataList.add(mPresenter.getChosenDeviceMap().get(key));
                }
            }
            Intent intent = new Intent();
            // The selection goes back through the CommDeviceUtil singleton rather than as an
            // Intent extra, so the returned Intent carries no data.
            CommDeviceUtil.getInstance().setData(dataList);
            setResult(RESULT_OK, intent);
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    // ==============================================================================================
    //
    // 其他
    //
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Ends any running refresh or load-more indicator, with success false, before the state is
        // saved.
        showRefreshState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // @Inject fields, including deviceList.
        DaggerDeviceListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

}
