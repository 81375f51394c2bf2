/*
 * Shows a searchable, paged list of devices and lets the user pick one or several of them, then
 * hands the picks back to the caller. The search fields are written into the injected pageData as
 * the user types, and loadPage builds the query from them and passes it to the presenter. The
 * presenter answers through setPageState. Picks live in the presenter's choose map, keyed by each
 * device's unique key. Devices picked earlier arrive through the CommDeviceUtil singleton and are
 * cleared from it on entry; on submit the picks are written back to it and the result is
 * RESULT_OK.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.adapter.DeviceListAdapter2;
import com.project.bmp_liftSite.data.DeviceListView;
import com.project.bmp_liftSite.di.component.DaggerDeviceListComponent;
import com.project.bmp_liftSite.mvp.presenter.DeviceListPresenterLfs;
import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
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

/**
 * 设备列表选择界面
 *
 * @see DeviceListLfsActivity#initData(Bundle) 页面传递的参数:
 * 1."bl_page_title";
 * 2."bl_page_id";
 * 3."isSingleChoose";
 * **/
public class DeviceListLfsActivity extends BL_Activity<DeviceListPresenterLfs> implements DeviceListView {

    /**
     * Filled by Dagger in setupActivityComponent. Holds the three search values, the single-choice
     * flag and the device list that the adapter shows directly.
     */
    @Inject
    DeviceListPagePojoLfs pageData;

    //标题栏布局
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout, centerTitleLayout, rightTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle, rightTitle;
    private CheckBox rightCheck;

    //布局
    private DrawerLayout drawerLayout;
    //头部搜索布局
    private LinearLayout searchLayout;
    private LinearLayout deviceCodeLayout;
    private LinearLayout productNoLayout;
    private LinearLayout producerNoLayout;
    private LinearLayout operateLayout;

    private EditText deviceCodeInput, productNoInput, producerNoInput;
    private TextView searchButton;
    //右侧滑筛选布局
    private LinearLayout filterLayout;
    private EditText filterInput;
    private TextView resetButton, sureButton;
    //主布局
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DeviceListAdapter2 adapter;
    private String pageTitle = "";
    /**
     * Page numbers start at 1. A refresh sets this back to 1 and a load-more adds one before the
     * request is built.
     */
    private int pageNo = 1;
    /**
     * Holds the side drawer's filter text under the key "filterSearchInput"; buildQueryParams does
     * not read it.
     */
    private Bundle filterBundle = new Bundle();

    /**
     * Uses both mPresenter and pageData, so it can only run after injection. isSingleChoose falls
     * back to true only when the extra is present but not a boolean; when the extra is absent,
     * pageData keeps its own default. A "bl_page_id" extra starts a presenter search with that id
     * right away.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_id")) {
            mPresenter.searchDevices(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent().hasExtra("isSingleChoose")) {
            pageData.setSingleChoose(getIntent().getBooleanExtra("isSingleChoose", true));
        }
        if (getIntent().hasExtra("deviceCode")) {
            pageData.setSearchDeviceCode(getIntent().getStringExtra("deviceCode"));
        }
        if (getIntent().hasExtra("productNo")) {
            pageData.setSearchProductNo(getIntent().getStringExtra("productNo"));

        }
        if (getIntent().hasExtra("producerNo")) {
            pageData.setSearchProducerNo(getIntent().getStringExtra("producerNo"));
        }

        /**
         * 进入当前页面前已选中的设备信息暂存在 CommDeviceUtil 中,
         * 取出放入已选集合后清空 CommDeviceUtil
         */
        List<AL_DeviceBasePojo> data=CommDeviceUtil.getInstance().getData();
        // Only AL_DeviceLgdPojo entries with a non-blank unique key go into the choose map; null
        // entries, other subtypes and blank keys are dropped.
        for(int i=0;i<data.size();i++){
            AL_DeviceBasePojo pojo=data.get(i);
            if(pojo==null){
                continue;
            }
            if(pojo instanceof AL_DeviceLgdPojo){
                if(LbStrUtil.isNotBlank(pojo.getUniqueKey())){
                    mPresenter.getChooseMap().put(pojo.getUniqueKey(), (AL_DeviceLgdPojo) pojo);
                }
            }

        }
        // Empties the singleton after reading, so a later screen does not get this stale
        // selection; submitting fills it again.
        CommDeviceUtil.getInstance().clear();

    }

    /**
     * Example: on page 2 with only device code "A1" entered, this yields {current=2, size=10,
     * deviceCode=A1}. Blank search fields are left out, not sent as empty values.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("current", pageNo + "");
        params.put("size", 10 + "");//分页大小
        if (LbStrUtil.isNotBlank(pageData.getSearchDeviceCode())) {
            params.put("deviceCode", pageData.getSearchDeviceCode());
        }
        if (LbStrUtil.isNotBlank(pageData.getSearchProductNo())) {
            params.put("productNo", pageData.getSearchProductNo());
        }
        if (LbStrUtil.isNotBlank(pageData.getSearchProducerNo())) {
            params.put("producerNo", pageData.getSearchProducerNo());
        }
        return params;
    }

    /**
     * The three text listeners copy each input into pageData, so a search or page load always uses
     * the latest text. The drawer text is captured into filterBundle once, at binding time.
     */
    private void bindFilterListeners() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();
        BL_AppUtil.setTextChangedOnFocusListener(deviceCodeInput, editable -> onDeviceCodeChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(productNoInput, editable -> onProductNoChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(producerNoInput, editable -> onProducerNoChanged(editable));
        searchButton.setOnClickListener(view -> onSearchClick(view));
        filterBundle.putString("filterSearchInput", filterInput.getText().toString());
        resetButton.setOnClickListener(view -> onResetClick(view));
        sureButton.setOnClickListener(view -> onSureClick(view));
    }

    /**
     * Binds the listeners first, then fills the inputs from pageData, which at this point holds
     * any values passed in the intent.
     */
    private void setupFilter() {
        bindFilterListeners();
        refreshFilterViews();
    }

    /**
     * Pulling down reloads from page 1 through loadPage(true); scrolling to the end asks for the
     * next page through loadPage(false).
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(true);
            }
        });
    }

    /**
     * The list object owned by pageData is cleared rather than replaced, and that same object is
     * given to the adapter. Changes made to pageData's list elsewhere therefore show up after
     * notifyDataSetChanged.
     */
    private void initList() {
        if (pageData.getDeviceList() == null) {
            pageData.setDeviceList(new ArrayList<>());
        }
        pageData.getDeviceList().clear();
        adapter = new DeviceListAdapter2(getBindActivity(), pageData.getDeviceList());
        adapter.setShowChoose(true);
        adapter.setOnItemViewClickListener((view, pojo) -> {
            onItemClick(view, pojo);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设备编码搜索框值变化事件
     *
     * @param editable 输入值
     */
    private void onDeviceCodeChanged(Editable editable) {
        // Reads the EditText itself rather than the editable argument; both hold the same text.
        pageData.setSearchDeviceCode(deviceCodeInput.getText().toString());
    }

    /**
     * 产品型号搜索框值变化事件
     *
     * @param editable 输入值
     */
    private void onProductNoChanged(Editable editable) {
        pageData.setSearchProductNo(productNoInput.getText().toString());
    }

    /**
     * 制造编号搜索框值变化事件
     *
     * @param editable 输入值
     */
    private void onProducerNoChanged(Editable editable) {
        pageData.setSearchProducerNo(producerNoInput.getText().toString());
    }

    /**
     * 搜索按钮点击事件(头部搜索)
     *
     * @param view 视图
     */
    private void onSearchClick(View view) {
        // At least one of the three fields must be non-blank. loadPage repeats this check for
        // refresh and load-more calls that do not come through here.
        if (LbStrUtil.isBlank(pageData.getSearchDeviceCode()) && LbStrUtil.isBlank(pageData.getSearchProductNo()) && LbStrUtil.isBlank(pageData.getSearchProducerNo())) {
            showMessage("搜索条件为空,请先录入搜索信息后,再进行搜索匹配操作");
            return;
        }
        //加载网络请求
        loadPage(true);
    }

    /**
     * Clears the drawer text and reloads from page 1. The query still uses only the three header
     * fields.
     */
    private void onResetClick(View view) {
        filterInput.setText("");
        filterBundle.putString("filterSearchInput", "");
        drawerLayout.closeDrawers();
        loadPage(true);
    }

    private void onSureClick(View view) {
        if (filterBundle != null) {
            filterBundle.putString("filterSearchInput", filterInput.getText().toString());
        }
        drawerLayout.closeDrawers();
        //加载网络请求
        loadPage(true);
    }


    /**
     * A tap on the item or its choose area toggles the pick; a tap on the delete area removes the
     * item. In single-choice mode the map is always cleared and the tapped device re-added only if
     * it was not picked. Example: A is picked and B is tapped, so the map becomes {B} and B alone
     * is marked. Tapping B again leaves the map empty and unmarks B.
     */
    private void onItemClick(View view, AL_DeviceLgdPojo pojo) {
        if (pojo == null || pageData.getDeviceList() == null) {
            return;
        }
        if (view.getId() == R.id.bmp_lfs_idl_choose_layout || view.getId() == R.id.bmp_lfs_idl_item_layout) {
            int choosePosition = -1;
            //当前项是否尚未选中
            boolean isNew = mPresenter.getChooseMap().get(pojo.getUniqueKey()) == null;
            //如果是单选模式,则清空记录信息
            if (pageData.isSingleChoose()) {
                mPresenter.getChooseMap().clear();
                if (isNew) {
                    mPresenter.getChooseMap().put(pojo.getUniqueKey(), pojo);
                }
            } else {
                if (isNew) {
                    mPresenter.getChooseMap().put(pojo.getUniqueKey(), pojo);
                } else {
                    mPresenter.getChooseMap().remove(pojo.getUniqueKey());
                }
            }
            // The marked row is found by deviceId, not by object identity. Rows with a null or
            // non-positive id are never marked, although the map has already changed. If two rows
            // share an id, the later one is marked.
            for (int i = 0; i < pageData.getDeviceList().size(); i++) {
                if (pageData.getDeviceList().get(i) == null) {
                    continue;
                }
                //如果是单选模式,则,取消所有选中记录
                if (pageData.isSingleChoose()) {
                    pageData.getDeviceList().get(i).setChoose(false);
                }
                if (pageData.getDeviceList().get(i).getDeviceId() == null || pageData.getDeviceList().get(i).getDeviceId() <= 0) {
                    continue;
                }
                if (pageData.getDeviceList().get(i).getDeviceId().longValue() == pojo.getDeviceId().longValue()) {
                    choosePosition = i;
                }
            }
            // choosePosition stays -1 when no row matches, and then no row flag is changed.
            if (choosePosition >= 0 && choosePosition < pageData.getDeviceList().size()) {
                pageData.getDeviceList().get(choosePosition).setChoose(isNew);
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_lfs_idl_delete_layout) {
            //删除选中项
            if (mPresenter.getChooseMap().get(pojo.getUniqueKey()) != null) {
                mPresenter.getChooseMap().remove(pojo.getUniqueKey());
            }
            // Removes the item by equality from the displayed list and drops its pick, so a
            // deleted device is not returned on submit.
            pageData.getDeviceList().remove(pojo);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The header search is always shown and the drawer filter panel hidden. Null values are turned
     * into valid strings by LbStrUtil.toValidStr before they are shown.
     */
    private void refreshFilterViews() {
        searchLayout.setVisibility(View.VISIBLE);
        deviceCodeInput.setText(LbStrUtil.toValidStr(pageData.getSearchDeviceCode()));
        productNoInput.setText(LbStrUtil.toValidStr(pageData.getSearchProductNo()));
        producerNoInput.setText(LbStrUtil.toValidStr(pageData.getSearchProducerNo()));
        filterLayout.setVisibility(View.GONE);
    }

    /**
     * 加载分页数据
     *
     * @param refresh 是否是刷新页面
     */
    //加载指定页
    public void loadPage(boolean refresh) {
        if (LbStrUtil.isBlank(pageData.getSearchDeviceCode()) && LbStrUtil.isBlank(pageData.getSearchProductNo()) && LbStrUtil.isBlank(pageData.getSearchProducerNo())) {
            showMessage("搜索条件为空,请先录入搜索信息后,再进行搜索匹配操作");
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            return;
        }
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }

        //获取请求参数集合对象
        Map<String, String> params = buildQueryParams();
        mPresenter.loadDevices(params, refresh);
    }

    /**
     * 设置页面布局状态
     *
     * @param isRefresh 是否是刷新页面
     * @param hasData   是否拥有数据
     */
    @Override
    public void setPageState(boolean isRefresh, boolean hasData) {
        // The callback the presenter uses once a load finishes. Load-more is only switched on or
        // off after a refresh, based on whether data came back. Both indicators are finished with
        // isRefresh as the argument, and the list is redrawn.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.setEnableLoadMore(hasData);
            }
            refreshLayout.finishRefresh(isRefresh);
            refreshLayout.finishLoadMore(isRefresh);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfs_activity_device_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the intent first, because the list, filter views, title, checkbox visibility and
        // first load all depend on values it sets in pageData.
        readIntentExtras();
        initList();//初始化中间列表
        initRefresh();//初始化分页刷新
        setupFilter();//初始化过滤器
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        //设置中间标题
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : "设备列表");
        //设置右侧提交
        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);
        //设置右侧全选框
        rightCheck.setVisibility(pageData.isSingleChoose() ? View.GONE : View.VISIBLE);
        rightCheck.setOnClickListener(this);
        //设置侧滑打开框
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//右侧禁止滑出
        // If the intent brought no search values, this only shows the empty-criteria message.
        loadPage(true);//加载分页数据
    }

    /**
     * Binds every view field used elsewhere in the activity; the fields stay null until this runs.
     */
    @Override
    protected void initView() {
        //标题栏
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        rightCheck = (CheckBox) findViewById(R.id.bl_iha_right_title0_check);
        /**
         * 绑定顶部搜索筛选框控件
         */
        drawerLayout = (DrawerLayout) findViewById(R.id.bmp_lfs_adl_drawer_layout);
        searchLayout = (LinearLayout) findViewById(R.id.bmp_lfs_adl_head_search_layout);
        deviceCodeLayout = (LinearLayout) findViewById(R.id.bmp_lfs_adl_hs_device_code_layout);
        deviceCodeInput = (EditText) findViewById(R.id.bmp_lfs_adl_hs_device_code);
        productNoLayout = (LinearLayout) findViewById(R.id.bmp_lfs_adl_hs_product_no_layout);
        productNoInput = (EditText) findViewById(R.id.bmp_lfs_adl_hs_product_no);
        producerNoLayout = (LinearLayout) findViewById(R.id.bmp_lfs_adl_hs_producer_no_layout);
        producerNoInput = (EditText) findViewById(R.id.bmp_lfs_adl_hs_producer_no);
        operateLayout = (LinearLayout) findViewById(R.id.bmp_lfs_adl_hs_operate_layout);
        searchButton = (TextView) findViewById(R.id.bmp_lfs_adl_hs_operate);
        //侧滑筛选框控件
        filterLayout = (LinearLayout) findViewById(R.id.bmp_comm_ifd_search_layout);
        filterInput = (EditText) findViewById(R.id.bmp_comm_ifd_search_input);
        resetButton = (TextView) findViewById(R.id.bmp_comm_ifd_reset);
        sureButton = (TextView) findViewById(R.id.bmp_comm_ifd_sure);

        //数据列表
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_lfs_adl_refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_lfs_adl_recyclerview);
    }

    /**
     * Handles the back button, the select-all checkbox and the submit title.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title0_check) {
            //选中所有
            for (AL_DeviceLgdPojo device : pageData.getDeviceList()) {
                // Every loaded device is put into the map and marked with the checkbox state,
                // whether it is being checked or unchecked.
                mPresenter.getChooseMap().put(device.getUniqueKey(), device);
                device.setChoose(rightCheck.isChecked());
            }
            // Unchecking clears the whole map, including picks passed in from the caller or made
            // on earlier result pages, not only the visible rows.
            if (!rightCheck.isChecked()) {
                mPresenter.getChooseMap().clear();
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.bl_iha_right_title) {
            // Collects the non-null picks from the map. The intent carries no extras; the caller
            // reads the list from CommDeviceUtil instead.
            List<AL_DeviceBasePojo> deviceList = new ArrayList<>();
            for (String key : mPresenter.getChooseMap().keySet()) {
                if (mPresenter.getChooseMap().get(key) != null) {
                    deviceList.add(mPresenter.getChooseMap().get(key));
                }
            }
            //返回数据
            Intent intent = new Intent();
            //传递保存选中设备信息
            CommDeviceUtil.getInstance().setData(deviceList);
            setResult(RESULT_OK, intent);
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    /**
     * Finishes any running refresh or load-more indicator and redraws the list before the state is
     * saved.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //保存状态前重置刷新控件状态
        setPageState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the @Inject
        // fields such as pageData.
        DaggerDeviceListComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
