/*
 * Runs a device picker screen. It pre-selects devices handed over through the CommDeviceUtil
 * singleton, then loads pages of devices through the presenter, filtered by customer and search
 * text. The user ticks items in single or multi mode. On submit, the chosen devices are written
 * back into CommDeviceUtil and the screen finishes with RESULT_OK. The injected DeviceState holds
 * the shared list and a choose map keyed by unique key. filterArgs carries the search text, and
 * pageNum tracks paging between loadData and buildRequestParams.
 */
package com.project.bmp_maintain.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.adapter.DeviceListAdapter2;
import com.project.bmp_maintain.di.DaggerDeviceListComponent;
import com.project.bmp_maintain.contract.DeviceListDependencies;
import com.project.bmp_maintain.mvp.presenter.DeviceListPresenterMt;
import com.project.bmp_maintain.pojo.state.DeviceState;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * 设备列表页面
 */
public class DeviceListActivityMt
        extends BL_Activity<DeviceListPresenterMt>
        implements DeviceListDependencies {
    /* 标题类全局组件 S */
    private LinearLayout titleLayout;
    private LinearLayout leftLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private TextView centerTitle;
    private TextView rightTitle;
    private CheckBox selectAllCheck;
    private ImageView leftImage;
    /* 标题类全局组件 E */

    /* 主界面类全局组件 S */
    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon;
    private ImageView searchClear;
    private ImageView filterIcon;
    private LinearLayout filterLayout;
    private EditText filterInput;
    private TextView resetButton;
    private TextView confirmButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /* 主界面类全局组件 E */



    /* 页面其他全局属性 S */
    @Inject
    DeviceState chooseModel;
    /**
     * Built in initRecyclerView over the same list object that chooseModel holds, so it shows that
     * list's current contents whenever it is notified.
     */
    private DeviceListAdapter2 adapter;
    /**
     * 1-based page index sent as "current"; loadData resets it to 1 on refresh and increments it
     * on load-more before each request.
     */
    private int pageNum = 1;
    /**
     * Stays empty unless the intent supplies a title; an empty or blank value makes initData fall
     * back to a string resource.
     */
    private String pageTitle = "";
    /**
     * Holds the intent's filter extras plus the "likeValue" search text, and "likeValue" is the
     * only key that buildRequestParams reads.
     */
    private Bundle filterArgs = new Bundle();
    /* 页面其他全局属性 E */


    /* 初始化类 S */
    private void initIntentParams() {
        // Without an intent, nothing is pre-selected and custId and choose mode keep whatever
        // DeviceState starts with, because the early return also skips the loop below.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_id")) {
            chooseModel.setCustId(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent().hasExtra("isSingleChoose")) {
            chooseModel.setSingleChoose(getIntent().getBooleanExtra("isSingleChoose", false));
        }

        // Pre-selected devices arrive through the shared CommDeviceUtil holder; null entries,
        // entries of other device types and entries with blank keys are skipped, since the choose
        // map is keyed by unique key, and a repeated key keeps the later device.
        for (AL_DeviceBasePojo pojo : CommDeviceUtil.getInstance().getData()) {
            if (pojo == null || !(pojo instanceof AL_DevicePojo)) {
                continue;
            }
            AL_DevicePojo devicePojo = (AL_DevicePojo)pojo;
            if (LbStrUtil.isBlank(devicePojo.getUniqueKey())) {
                continue;
            }
            chooseModel.getChooseMap().put(devicePojo.getUniqueKey(), devicePojo);
        }
        // The holder is emptied once it has been copied, and it only gets data again when the
        // submit button writes the result back.
        CommDeviceUtil.getInstance().clear();
    }

    /** 构建分页查询设备的请求参数 */
    private Map<String, String> buildRequestParams() {
        // Example: custId "C1", pageNum 3 and likeValue "pump" give {custId=C1, current=3,
        // size=10, likeValue=pump}; page size is fixed at 10.
        Map<String, String> map = new HashMap<>();
        map.put("custId", LbStrUtil.toValidStr(chooseModel.getCustId()));
        map.put("current", "" + pageNum);
        map.put("size", "10");
        // likeValue is sent only when the key exists, and in the usual flow it always does because
        // initSearchListeners sets it.
        if (filterArgs != null && filterArgs.containsKey("likeValue")) {
            map.put("likeValue", filterArgs.getString("likeValue"));
        }
        return map;
    }

    /** 初始化搜索和筛选面板的监听 */
    private void initSearchListeners() {
        // Rebuilds the filter bundle from scratch: intent filter extras first, then the search
        // text, so "likeValue" always overrides any value of that key from the intent.
        if (filterArgs == null) {
            filterArgs = new Bundle();
        }
        filterArgs.clear();
        if (getIntent() != null
                && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterArgs.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        filterArgs.putString("likeValue", searchInput.getText().toString());
        // Shows or hides the clear icon depending on whether the current search text is empty.
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput, searchClear);
        // Typing only keeps likeValue in sync and toggles the clear icon; it does not reload, and
        // a query runs only through the keyboard search action, the search icon, reset or confirm.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput,
                (Editable s) -> onSearchTextChanged(s)
        );

        searchInput.setOnEditorActionListener((TextView view, int actionId, KeyEvent event)
                -> onSearchEditorAction(view, actionId, event)
        );

        searchClear.setOnClickListener((View v)
                -> onClearSearchClick(v)
        );
        searchIcon.setOnClickListener((View v)
                -> onSearchClick(v)
        );
        filterIcon.setOnClickListener((View v)
                -> onFilterClick(v)
        );
        // This replaces the likeValue set above with the drawer input's text, so the first
        // loadData in initData uses the drawer field's contents.
        filterArgs.putString("likeValue", filterInput.getText().toString());
        resetButton.setOnClickListener((View v)
                -> onResetClick(v)
        );
        confirmButton.setOnClickListener((View v)
                -> onConfirmFilterClick(v)
        );
    }

    /** 初始化搜索和筛选面板 */
    private void initSearchPanel() {
        // Listeners are wired before resetSearchHint, which hides the filter icon and shows both
        // search areas.
        initSearchListeners();
        resetSearchHint();
    }

    /** 设置刷新和加载更多监听 */
    private void setupRefreshLayout() {
        // Callback onLoadMore requests the next page and callback onRefresh reloads from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more goes through loadData(false), which advances pageNum before building
                // the request.
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
    }

    /** 初始化列表适配器 */
    private void initRecyclerView() {
        // The list is emptied at start-up so the first refresh fills it from page 1, and
        // preselected devices live only in the choose map until matching rows are loaded.
        chooseModel.getDeviceList().clear();
        adapter = new DeviceListAdapter2(getBindActivity(), chooseModel.getDeviceList())
                .setChooseMode(true)
                .setDeleteMode(false);
        // Every row click, whether on the choose area, the row body or the delete area, is routed
        // to onItemClick, which tells them apart by view id.
        adapter.setClickListener(this::onItemClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
    /* 初始化类 E */



    /* 事件方法类 S */
    /** 搜索框文字变化时同步筛选参数并刷新输入框图标 */
    private void onSearchTextChanged(Editable editable) {
        // Reads the EditText directly instead of the callback's Editable, and passes null for the
        // input view, so only the clear icon is updated here.
        filterArgs.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), null,searchClear);
    }

    /** 处理键盘搜索按钮，回车后触发查询 */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed and starts a page-1 query; any other action
        // returns false so the default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            filterArgs.putString("likeValue", searchInput.getText().toString());
            loadData(true);
            return true;
        }
        return false;
    }

    /** 清空搜索框并刷新输入框图标 */
    private void onClearSearchClick(View v) {
        // Only resets likeValue and the clear icon, without reloading; the next search icon tap or
        // search key press reads the EditText again.
        filterArgs.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterArgs.getString("likeValue", ""), searchInput,searchClear);
    }

    /** 点击搜索按钮进行查询 */
    private void onSearchClick(View v) {
        filterArgs.putString("likeValue", searchInput.getText().toString());
        loadData(true);
    }

    /** 打开右侧筛选抽屉 */
    private void onFilterClick(View v) {
        // openDrawer still works while the drawer is locked closed, because the lock only blocks
        // swipe gestures.
        if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /** 重置筛选条件并关闭抽屉 */
    private void onResetClick(View v) {
        // Clears the drawer text and likeValue, then reloads from page 1 with no search text.
        filterInput.setText("");
        if (filterArgs != null) {
            filterArgs.putString("likeValue", "");
        }
        drawerLayout.closeDrawers();
        loadData(true);
    }

    /** 应用筛选条件并关闭抽屉 */
    private void onConfirmFilterClick(View v) {
        // The drawer's text replaces the search box's text as likeValue for this page-1 reload.
        if (filterArgs != null) {
            filterArgs.putString("likeValue", filterInput.getText().toString());
        }
        drawerLayout.closeDrawers();
        loadData(true);
    }

    /** 处理列表项选择或删除操作 */
    private void onItemClick(View view, int position, AL_DevicePojo pojo) {
        // Rows without a device, or a missing choose state, are ignored.
        if (pojo == null || chooseModel == null) {
            return;
        }
        // The choose area and the row body both toggle selection. In single mode every loaded row
        // is unticked and the whole map is cleared, including preselected devices not on screen.
        // Example: with A chosen, tapping B leaves map={B}, and tapping B again leaves it empty.
        if (view.getId() == R.id.bmp_comm_idl_choose_layout
                || view.getId() == R.id.bmp_comm_idl_item_layout) {
            boolean checked = !pojo.isChoose();
            if (chooseModel.isSingleChoose()) {
                StreamSupport.stream(chooseModel.getDeviceList())
                        .forEach((AL_DevicePojo item) -> item.setChoose(false));
                pojo.setChoose(checked);
                chooseModel.getChooseMap().clear();
                if (checked) {
                    chooseModel.getChooseMap().put(pojo.getUniqueKey(), pojo);
                }
            } else {
                // In multi mode only this row changes, and it is added to or removed from the map
                // by its unique key.
                pojo.setChoose(checked);
                if (checked) {
                    chooseModel.getChooseMap().put(pojo.getUniqueKey(), pojo);
                } else {
                    chooseModel.getChooseMap().remove(pojo.getUniqueKey());
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.bmp_comm_idl_delete_layout) {
            // Delete drops the device from both the choose map and the shown list, so it will not
            // be submitted.
            chooseModel.getChooseMap().remove(LbStrUtil.toValidStr(pojo.getUniqueKey()));
            chooseModel.getDeviceList().remove(pojo);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** 设置列表项选中状态并同步到选中集合 */
    private void setItemChecked(boolean checked, AL_DevicePojo pojo) {
        // Devices with blank keys are left untouched, so select-all never puts a blank key into
        // the choose map.
        if (pojo != null && !LbStrUtil.isBlank(pojo.getUniqueKey())) {
            pojo.setChoose(checked);
            if (checked) {
                chooseModel.getChooseMap().put(pojo.getUniqueKey(), pojo);
            } else {
                chooseModel.getChooseMap().remove(pojo.getUniqueKey());
            }
        }
    }

    /** 设置搜索提示，隐藏筛选按钮并显示搜索区 */
    private void resetSearchHint() {
        // Hides the filter icon and shows both the top search bar and the drawer's search field
        // with the same hint.
        filterIcon.setVisibility(View.GONE);
        searchInput.setHint(R.string.bmp_comm_device_list_search_hint);
        searchLayout.setVisibility(View.VISIBLE);
        filterInput.setHint(R.string.bmp_comm_device_list_search_hint);
        filterLayout.setVisibility(View.VISIBLE);
    }
    /* 事件方法类 E */


    /* P层调用的方法 S */
    /** 加载设备数据，refresh 为 true 时从第一页加载，否则加载下一页 */
    public void loadData(boolean refresh) {
        // Example: with pageNum 2, load-more sends current=3 and refresh sends current=1.
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // The refresh flag is passed on with the parameters so the presenter knows whether the
        // request is a first-page reload or a next page.
        mPresenter.loadDevices(buildRequestParams(), refresh);
    }

    /** 更新刷新控件状态和适配器显示状态 */
    @Override
    public void setPageState(boolean enable, boolean hasMoreData) {
        // enable=false makes SmartRefreshLayout finish both indicators as failed and leaves the
        // load-more switch unchanged; only a successful result updates it from hasMoreData.
        if (refreshLayout != null) {
            if (enable) {
                refreshLayout.setEnableLoadMore(hasMoreData);
            }
            refreshLayout.finishRefresh(enable);
            refreshLayout.finishLoadMore(enable);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /* P层调用的方法 E */



    /* BL_Activity 必须的方法 S */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_mt_activity_device_list;
    }

    /**
     * Runs after setupActivityComponent has injected chooseModel. Intent parameters must be read
     * first because the title, select-all visibility, single mode and custId in the first request
     * all depend on them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 页面跳转参数解析
        initIntentParams();

        initRecyclerView();
        setupRefreshLayout();
        initSearchPanel();

        // 左侧按钮
        leftLayout.setVisibility(View.VISIBLE);
        // Back, select-all and submit clicks all go to onClick, which branches on the view id.
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        // 中间标题
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the generic device-choose hint when no title was passed.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle)
                ? pageTitle
                : LbStrUtil.getResStr(R.string.bmp_comm_device_choose_hint));

        // 右侧按钮
        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        // 全选按钮
        selectAllCheck.setVisibility(chooseModel.isSingleChoose() ? View.GONE : View.VISIBLE);
        selectAllCheck.setOnClickListener(this);

        // 禁止手势滑动打开抽屉，只能通过筛选按钮打开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 执行一次搜索
        loadData(true);
    }

    /**
     * Binds every view field that initData and the listeners use; an id missing from the layout
     * would leave its field null.
     */
    @Override
    protected void initView() {
        // 标题类全局组件
        titleLayout = findViewById(R.id.bl_iha_layout);
        leftLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);
        selectAllCheck = findViewById(R.id.bl_iha_right_title0_check);

        // 主界面类全局组件
        drawerLayout = findViewById(R.id.bmp_mt_adl_drawer_layout);
        // 搜索框
        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchIcon = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);
        // 筛选框
        filterIcon = findViewById(R.id.bmp_comm_ihs_filter);
        filterLayout = findViewById(R.id.bmp_comm_ifc_search_layout);
        filterInput = findViewById(R.id.bmp_comm_ifc_search_input);
        resetButton = findViewById(R.id.bmp_comm_ifc_reset);
        confirmButton = findViewById(R.id.bmp_comm_ifc_sure);
        // 下拉刷新和列表
        refreshLayout = findViewById(R.id.bmp_mt_adl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_mt_adl_recyclerview);
    }

    @Override
    public void onClick(View view) {
        // Back finishes without setting a result or writing back to CommDeviceUtil, so the caller
        // gets no selection.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title0_check) {
            // 是否全选
            boolean all = selectAllCheck.isChecked();
            // Select-all applies only to rows loaded so far; unticking also clears the whole map,
            // which drops preselected devices that are not shown.
            StreamSupport.stream(chooseModel.getDeviceList())
                    .forEach((pojo) -> setItemChecked(all, pojo));
            if (!all) {
                chooseModel.getChooseMap().clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.bl_iha_right_title) {
            // 结束，返回数据
            if (chooseModel.getChooseMap().isEmpty()) {
                // Submitting with nothing chosen shows an error and keeps the screen open.
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
                return;
            }
            // The choose map is flattened into a list, so the result may include preselected
            // devices that were never loaded on screen.
            ArrayList<AL_DeviceBasePojo> pojos = new ArrayList<>();
            pojos.addAll(LbChooseUtil.getChoosePojoList(chooseModel.getChooseMap()));

            // 返回数据给上级页面
            Intent intent = new Intent();
            // The result travels through the CommDeviceUtil singleton rather than intent extras,
            // so the returned Intent carries no data.
            CommDeviceUtil.getInstance().setData(pojos);
            setResult(Activity.RESULT_OK, intent);
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Before state is saved, open refresh and load-more indicators are finished as failed and
        // the adapter is redrawn.
        setPageState(false, false);
        super.onSaveInstanceState(outState);
    }
    /* BL_Activity 必须的方法 E */


    /* MVP 必须的方法 S */
    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        // Builds the Dagger component from the app component and this activity as the list
        // dependencies, then injects fields such as chooseModel.
        DaggerDeviceListComponent
            .builder()
            .activityComponent(activityComponent)
            .deviceListDependencies(this)
            .build()
            .inject(this);
    }
    /* MVP 必须的方法 E */
}
