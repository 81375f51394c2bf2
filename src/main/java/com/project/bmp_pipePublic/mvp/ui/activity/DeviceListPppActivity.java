/*
 * Lets the user pick devices from a server list loaded ten at a time, filtered by a customer id
 * from the intent and by a device code from the header search or the filter drawer. Chosen devices
 * live in the presenter's chosen map, keyed by unique key. loadIntentDevices seeds the map from
 * the devices left in CommDeviceUtil, and submit writes the map's values back there before
 * returning RESULT_OK with an Intent that carries no extras. Every query goes through
 * requestDevices, which sets the page number, and buildQueryParams, which reads filterBundle. The
 * presenter then loads that page and reports back through setPageState.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

import android.app.Activity;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.adapter.DeviceListAdapter;
import com.project.bmp_pipePublic.mvp.contract.ReportListView;
import com.project.bmp_pipePublic.component.DeviceListComponentImpl;
import com.project.bmp_pipePublic.mvp.presenter.DeviceListPresenterPpp;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/*设备选择列表*/
public class DeviceListPppActivity extends BL_Activity<DeviceListPresenterPpp> implements ReportListView {
    /*标题栏控件对象----start------------------------------------------------------------------*/
    private LinearLayout titleBarLayout;//标题栏布局
    private LinearLayout leftBackLayout;//左侧返回布局
    private ImageView leftBackImage;//左侧返回图标
    private LinearLayout centerTitleLayout;//标题布局
    private TextView centerTitleText;//标题文字
    private LinearLayout rightTitleLayout;//右侧标题布局
    private TextView rightTitleText;//右侧标题文字
    private CheckBox selectAllCheck;/*全选按钮*/
    /*标题栏控件对象----end--------------------------------------------------------------------*/

    private LinearLayout headSearchLayout;/*头部搜索布局*/
    private EditText headSearchInput;/*头部 位号输入*/
    private ImageView headSearchIcon;/*头部搜索*/
    private ImageView headSearchClear;/*头部清除*/
    private ImageView filterIcon;/*右侧filter icon*/

    /*过滤搜索布局*/
    private LinearLayout filterSearchLayout;/*过滤搜索布局*/
    private EditText filterSearchInput;/*过滤 位号搜索*/
    private TextView filterResetText;/*过滤重置*/
    private TextView filterSureText;/*过滤 确定*/

    private DrawerLayout drawerLayout;/*侧滑抽屉布局*/

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;//列表

    /**
     * The adapter is built on this list; item clicks and select-all change its elements' choose
     * flags, and delete removes from it.
     */
    @Inject
    List<AL_DeviceGyogdPojo> deviceList;/*设备列表*/

    private DeviceListAdapter chooseAdapter;/*设备列表适配器*/

    /**
     * One-based page index sent as "current": reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int pageNum = 1;

    /**
     * When true, the chosen map is reduced to the last tapped device and the select-all box is
     * hidden.
     */
    private boolean singleChoose = false;

    /**
     * Holds any filters passed in the intent plus the "headSearchInput" and "filterSearchInput"
     * texts that buildQueryParams turns into deviceCode.
     */
    private Bundle filterBundle = new Bundle();

    /**
     * The "bl_page_id" extra becomes the presenter's filter keyword, later sent as custId. Devices
     * already chosen by the caller are read from CommDeviceUtil into the chosen map, skipping null
     * entries, entries of another pojo type and entries with a blank unique key; a later duplicate
     * key overwrites an earlier one. The shared holder is then cleared so these devices are not
     * read again.
     */
    private void loadIntentDevices() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_id")) {
            String custId = getIntent().getStringExtra("bl_page_id");
            mPresenter.setFilterKeyword(custId);
        }

        if (getIntent().hasExtra("isSingleChoose")) {
            singleChoose = getIntent().getBooleanExtra("isSingleChoose", false);
        }

        List<AL_DeviceBasePojo> devices = CommDeviceUtil.getInstance().getData();

        for (int i = 0; i < devices.size(); i++) {
            AL_DeviceBasePojo devicePojo = devices.get(i);
            if (devicePojo == null || !(devicePojo instanceof AL_DeviceGyogdPojo)) {//如果设备不是 正规设备
                continue;
            }
            if (!LbStrUtil.isNotBlank(devicePojo.getUniqueKey())) {
                continue;
            }
            mPresenter.getChosenMap().put(devicePojo.getUniqueKey(), (AL_DeviceGyogdPojo) devicePojo);
        }
        CommDeviceUtil.getInstance().clear();


    }

    /**
     * Page size is fixed at 10. The drawer's code wins over the header's when it is not blank. For
     * example, header "P-1" with drawer "" sends deviceCode "P-1", while drawer "P-2" sends "P-2".
     * Once initSearchFilters has run, the header key always exists, so an empty header text is
     * sent as an empty deviceCode.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("custId", mPresenter.getFilterKeyword());
        params.put("current", "" + pageNum);
        params.put("size", "" + 10);

        if (filterBundle != null && filterBundle.containsKey("headSearchInput")) {
            params.put("deviceCode", filterBundle.getString("headSearchInput"));
        }
        if (filterBundle != null && filterBundle.containsKey("filterSearchInput") && LbStrUtil.isNotBlank(filterBundle.getString("filterSearchInput"))) {
            params.put("deviceCode", filterBundle.getString("filterSearchInput"));
        }
        return params;
    }

    /**
     * Rebuilds filterBundle from the intent's "bl_page_filter" bundle and then stores both current
     * input texts, so buildQueryParams always finds both keys. It also wires the header and drawer
     * controls to their handlers.
     */
    private void initSearchFilters() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")) {
            Bundle passedFilters = getIntent().getBundleExtra("bl_page_filter");
            if (passedFilters != null) {
                filterBundle.putAll(passedFilters);
            }
        }

        filterBundle.putString("headSearchInput", headSearchInput.getText().toString());
        // Shows the clear icon only while the stored header text is non-empty.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("headSearchInput", ""), headSearchInput, headSearchClear);
        BL_AppUtil.setTextChangedOnFocusListener(headSearchInput, (editable) -> onHeadSearchTextChanged(editable));
        headSearchInput.setOnEditorActionListener((view, type, event) -> onSearchAction(view, type, event));

        headSearchClear.setOnClickListener((view) -> onClearSearch(view));
        headSearchIcon.setOnClickListener((view) -> onSearchClick(view));
        filterIcon.setOnClickListener((view) -> openFilterDrawer(view));

        filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        filterResetText.setOnClickListener((view) -> onFilterReset(view));
        filterSureText.setOnClickListener((view) -> onFilterConfirm(view));
    }

    private void initSearchViews() {
        initSearchFilters();
        applySearchHints();
    }


    /*初始化刷新控件*/
    private void initRefreshLayout() {
        // onLoadMore loads the next page, while onRefresh reloads from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                requestDevices(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                requestDevices(true);
            }
        });
    }

    /*初始化RecyclerView*/
    private void initDeviceRecyclerView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getBindActivity()));
        // Guards against an injected null list and empties it so the first page starts clean.
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        deviceList.clear();

        chooseAdapter = new DeviceListAdapter(getBindActivity(), deviceList);
        // Shows the per-row choose boxes that onDeviceItemClick toggles.
        chooseAdapter.setShowChoose(true);
        chooseAdapter.setOnItemViewClickListener((v, pojo) -> onDeviceItemClick(v, pojo));

        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(chooseAdapter);
    }

    /**
     * Only keeps the stored text and the clear icon in step with typing; no query is sent until
     * the search action or the search icon.
     */
    private void onHeadSearchTextChanged(Editable editable) {
        filterBundle.putString("headSearchInput", headSearchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("headSearchInput", ""), null, headSearchClear);
    }

    private boolean onSearchAction(TextView view, int type, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH: the keyboard's search key hides the keyboard and
        // reloads from page 1. Returning true consumes it; other actions fall through to the
        // default handling.
        if (type == 3) {
            BL_AppUtil.hideKeyboard(getBindActivity(), headSearchInput);
            filterBundle.putString("headSearchInput", headSearchInput.getText().toString());
            requestDevices(true);
            return true;
        }
        return false;
    }

    /**
     * Hands an empty string, with the input and the clear icon, to changeInputClearShow; no new
     * query is made here.
     */
    private void onClearSearch(View view) {
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), headSearchInput, headSearchClear);
    }

    /**
     * Stores the typed code and reloads from page 1.
     */
    private void onSearchClick(View view) {
        filterBundle.putString("headSearchInput", headSearchInput.getText().toString());
        // 点击放大镜时复用过滤参数重新拉取列表
        requestDevices(true);
    }

    /**
     * The drawer is locked closed in initData, which stops swipe gestures but still allows this
     * programmatic open.
     */
    private void openFilterDrawer(View view) {
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Clears the drawer code, so buildQueryParams falls back to the header code, then reloads from
     * page 1.
     */
    private void onFilterReset(View view) {
        filterSearchInput.setText("");
        if (filterBundle != null) {
            filterBundle.putString("filterSearchInput", "");
        }
        drawerLayout.closeDrawers();
        // 重置后重新查询列表
        requestDevices(true);
    }

    /**
     * Commits the drawer text and reloads from page 1.
     */
    private void onFilterConfirm(View view) {
        if (filterBundle != null) {
            filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        }
        drawerLayout.closeDrawers();
        // 过滤按钮关闭抽屉后同步刷新列表
        requestDevices(true);
    }

    /**
     * A device is selected when it is not yet in the chosen map. In single mode the map is cleared
     * first, so tapping the already chosen device leaves nothing chosen. In multi mode the tap
     * toggles that key. The row to update is found by matching a positive deviceId, and in single
     * mode every other row's flag is cleared along the way. For example, in multi mode tapping
     * unchosen device A puts A in the map and sets its flag to true.
     */
    private void onDeviceItemClick(View v, AL_DeviceGyogdPojo devicePojo) {
        if (devicePojo == null || deviceList == null) {
            return;
        }
        if (v.getId() == R.id.bmp_comm_idl_choose_layout || v.getId() == R.id.bmp_comm_idl_item_layout) {
            boolean shouldSelect = mPresenter.getChosenMap().get(devicePojo.getUniqueKey()) == null;
            if (singleChoose) {
                mPresenter.getChosenMap().clear();
                if (shouldSelect) {
                    mPresenter.getChosenMap().put(devicePojo.getUniqueKey(), devicePojo);
                }
            } else if (shouldSelect) {
                mPresenter.getChosenMap().put(devicePojo.getUniqueKey(), devicePojo);
            } else {
                mPresenter.getChosenMap().remove(devicePojo.getUniqueKey());
            }

            // 将勾选状态同步到当前列表 adapter，确保 UI 立即刷新
            int targetIndex = -1;
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i) != null) {
                    if (singleChoose) {
                        deviceList.get(i).setChoose(false);
                    }
                    if (deviceList.get(i).getDeviceId() != null && deviceList.get(i).getDeviceId() > 0 && deviceList.get(i).getDeviceId().longValue() == devicePojo.getDeviceId()) {
                        targetIndex = i;
                    }
                }
            }
            if (targetIndex >= 0 && targetIndex < deviceList.size()) {
                deviceList.get(targetIndex).setChoose(shouldSelect);
            }
            chooseAdapter.notifyDataSetChanged();
        }
        // Delete drops the device from both the chosen map and the visible list, which is matched
        // by the list's equals.
        if (v.getId() == R.id.bmp_comm_idl_delete_layout) {
            if (mPresenter.getChosenMap().get(devicePojo.getUniqueKey()) != null) {
                mPresenter.getChosenMap().remove(devicePojo.getUniqueKey());
            }
            deviceList.remove(devicePojo);
            chooseAdapter.notifyDataSetChanged();
        }
    }

    private void applySearchHints() {
        headSearchInput.setHint(R.string.bmp_comm_device_list_search_hint);
        headSearchLayout.setVisibility(View.VISIBLE);

        filterSearchInput.setHint(R.string.bmp_comm_device_list_search_hint);
        filterSearchLayout.setVisibility(View.VISIBLE);
    }

    /*请求数据*/
    public void requestDevices(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }
        mPresenter.loadDevices(buildQueryParams(), refresh);
    }

    /*显示恢复页面刷新状态*/
    @Override
    public void setPageState(boolean isRefresh, boolean hasMore) {//是否刷新
        // Load-more is only re-enabled or disabled on a refresh result. The boolean passed to
        // finishRefresh and finishLoadMore is SmartRefreshLayout's success flag, so a load-more
        // result (isRefresh false) ends both indicators with success false.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.setEnableLoadMore(hasMore);
            }
            refreshLayout.finishRefresh(isRefresh);
            refreshLayout.finishLoadMore(isRefresh);
        }
        if (chooseAdapter != null) {
            chooseAdapter.notifyDataSetChanged();
        }
    }

    /*-------------------生命周期-------------------------------------------------------------*/
    /*返回当前页面布局id*/
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_ppp_activity_device_list;
    }

    /*初始化页面数据*/
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must run first: it sets the custId keyword and singleChoose, which are read by
        // requestDevices and the select-all visibility below.
        loadIntentDevices();

        initDeviceRecyclerView();//初始化设备列表
        initRefreshLayout();//初始化刷新控件

        initSearchViews();//初始化查询部分

        leftBackLayout.setVisibility(View.VISIBLE);/*返回按钮*/
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitleText.setText(R.string.bmp_comm_device_choose_hint);

        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleText.setOnClickListener(this);
        rightTitleText.setText(R.string.bl_submit);

        // Select-all only makes sense with multiple choice, so it is hidden in single mode.
        selectAllCheck.setVisibility(singleChoose ? View.GONE : View.VISIBLE);
        selectAllCheck.setOnClickListener(this);

        // The filter drawer opens only through the filter icon.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // First page load, from page 1.
        requestDevices(true);
    }

    /*初始化页面控件*/
    @Override
    protected void initView() {
        /*标题栏部分------------------------------------start-------------------------------------*/
        titleBarLayout = findViewById(R.id.bl_iha_layout);//标题栏布局
        leftBackLayout = findViewById(R.id.bl_iha_left_img_layout);/*左侧按钮布局*/
        leftBackImage = findViewById(R.id.bl_iha_left_img);/*左侧按钮图标*/
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);//标题布局
        centerTitleText = findViewById(R.id.bl_iha_center_title);//标题文字
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);//右侧标题布局
        rightTitleText = findViewById(R.id.bl_iha_right_title);//右侧标题文字
        selectAllCheck = findViewById(R.id.bl_iha_right_title0_check);/*全选按钮*/
        /*标题栏部分----end-------------------------------------------------------------------------*/

        drawerLayout = findViewById(R.id.bmp_ppp_adl_drawer_layout);/*侧滑抽屉布局*/

        /*头部搜索布局*/
        headSearchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);/*基础模板搜索布局*/
        headSearchInput = findViewById(R.id.bmp_comm_ihs_search_input);/*基础模板搜索input*/
        headSearchIcon = findViewById(R.id.bmp_comm_ihs_search_img);/*基础模板搜索按钮*/
        headSearchClear = findViewById(R.id.bmp_comm_ihs_search_clear);/*基础模板 搜索清除*/
        filterIcon = findViewById(R.id.bmp_comm_ihs_filter);/*右侧filter icon*/

        /*过滤搜索布局*/
        filterSearchLayout = findViewById(R.id.bmp_comm_ifd_search_layout);/*基础模板搜索布局*/
        filterSearchInput = findViewById(R.id.bmp_comm_ifd_search_input);/*基础模板搜索input*/
        filterResetText = findViewById(R.id.bmp_comm_ifd_reset);/*基础模板 重置*/
        filterSureText = findViewById(R.id.bmp_comm_ifd_sure);/*基础模板 确定*/

        refreshLayout = findViewById(R.id.bmp_ppp_adl_refreshlayout);//刷新布局
        recyclerView = findViewById(R.id.bmp_ppp_adl_recyclerview);//recyclerview控件
    }


    /*控件点击事件监听*/
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {//返回
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title0_check) {
            // Each listed device is put in the map and flagged with the checkbox state. Unchecking
            // then clears the whole map, including devices seeded from the caller that are not in
            // the list. For example, 3 seeded devices plus 10 listed end as 13 entries when
            // checked, and as none when unchecked.
            for (AL_DeviceGyogdPojo devicePojo : deviceList) {
                mPresenter.getChosenMap().put(devicePojo.getUniqueKey(), devicePojo);
                devicePojo.setChoose(selectAllCheck.isChecked());
            }
            if (!selectAllCheck.isChecked()) {
                mPresenter.getChosenMap().clear();
            }
            chooseAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.bl_iha_right_title) {
            // Gathers the non-null chosen devices; the result is passed back through
            // CommDeviceUtil, not through the Intent.
            List<AL_DeviceGyogdPojo> addDeviceList = new ArrayList<>();

            for (String key : mPresenter.getChosenMap().keySet()) {
                if (mPresenter.getChosenMap().get(key) != null) {
                    addDeviceList.add(mPresenter.getChosenMap().get(key));
                }
            }


            //完成--有选中的添加
            Intent intent = new Intent();
            CommDeviceUtil.getInstance().setData(addDeviceList);

            setResult(Activity.RESULT_OK, intent);
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stops any running refresh or load-more animation before the state is saved.
        setPageState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills this activity's @Inject fields, including deviceList, through the component
        // builder.
        DeviceListComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    /*-------------------生命周期-------------------------------------------------------------*/
}
