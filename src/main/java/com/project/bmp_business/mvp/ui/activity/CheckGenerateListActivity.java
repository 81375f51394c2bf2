/*
 * Shows a paged list of check plans waiting for recheck generation and lets the user pick plans
 * and submit them. initData reads the title and mode from the intent, then binds the search
 * listeners, builds the adapter, binds refresh and load-more, and asks for page 1. requestPage
 * updates currentPage, and buildRequestParams turns it and searchArgs into the presenter's query
 * map. Selected plans live in the presenter's map, keyed by plan id as a string. The bottom button
 * submits every selected plan, while a row's own button submits just that plan. setRefreshState,
 * the LoadingView2 callback, ends the refresh and load-more animations and redraws the list.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.CheckPlanAdapter;
import com.project.bmp_business.contract.LoadingView2;
import com.project.bmp_business.di.DaggerCheckGenerateListComponent;
import com.project.bmp_business.mvp.presenter.CheckGenerateListPresenter;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 功能描述:待生成复测列表界面
 */
public class CheckGenerateListActivity extends BL_Activity<CheckGenerateListPresenter>
        implements LoadingView2 {
    private LinearLayout headLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImage;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImage;
    private ImageView filterImage;
    private LinearLayout filterSearchLayout;
    private EditText filterSearchInput;
    private TextView resetButton;
    private TextView confirmButton;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout operateLayout;
    private TextView generateRecheckButton;

    /**
     * The adapter is built on this same list instance, so its rows are whatever entries this list
     * holds; initRecyclerView empties it before the adapter is created.
     */
    @Inject
    List<AL_CheckPlanPojo> checkPlans;              //点检记录数据集合
    private CheckPlanAdapter adapter;

    /**
     * Page number sent as "current". It starts at 1, goes back to 1 on every refresh and grows by
     * one on each load-more.
     */
    private int currentPage = 1;

    /**
     * Holds the header and drawer search terms under "headSearchInput" and "filterSearchInput";
     * buildRequestParams reads it on every request.
     */
    private Bundle searchArgs = new Bundle();

    private String pageTitle = "";
    //页面使用模式
    //0-复测生成
    private int pageMode = 0;

    /**
     * 界面操作视图展示
     */
    private void showOperateViews() {
        // Other modes leave the bottom operate bar as the layout defines it.
        if (pageMode == 0) {
            //仅针对复测生成可用，需要显示列表操作视图
            operateLayout.setVisibility(View.VISIBLE);
            generateRecheckButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 激活选择模式
     */
    private void enableChooseMode() {
        // Must run after the adapter is created in initRecyclerView, because it calls into the
        // adapter.
        if (pageMode == 0) {
            //仅针对复测生成可用，需要显示列表操作视图
            adapter.setShowChoose(true);
            adapter.setShowOperate(true);
        }
    }

    /**
     * 构建分页查询参数信息
     */
    private Map<String, String> buildRequestParams() {
        // Values are strings because the map is String to String; the page size is fixed at 10
        // rows.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("current", currentPage + "");
        queryMap.put("size", "10");
        //关键词搜索关联查询
        if (searchArgs != null && searchArgs.containsKey("headSearchInput") &&
                BL_StringUtil.isValidString(searchArgs.getString("headSearchInput"))) {
            queryMap.put("likeValue", searchArgs.getString("headSearchInput"));
        }
        // Both terms use the same "likeValue" key, so when both pass isValidString the drawer term
        // replaces the header term. For example, header "pump" with filter "valve" sends
        // likeValue=valve. A term that fails isValidString adds no key.
        if (searchArgs != null && searchArgs.containsKey("filterSearchInput") &&
                BL_StringUtil.isValidString(searchArgs.getString("filterSearchInput"))) {
            queryMap.put("likeValue", searchArgs.getString("filterSearchInput"));
        }
        return queryMap;
    }

    /**
     * 绑定搜索事件
     */
    private void initSearchListeners() {
        if (searchArgs == null) {
            searchArgs = new Bundle();
        }
        // Starts from a blank Bundle, then stores the current text of both inputs, so even the
        // first request carries whatever the fields hold.
        searchArgs.clear();
        searchArgs.putString("headSearchInput", searchInput.getText().toString());
        // The keyboard's search action goes through onSearchEditorAction, which stores the term
        // and reloads from page 1 like the search icon does.
        searchInput.setOnEditorActionListener((textView, i, keyEvent) -> onSearchEditorAction(textView, i, keyEvent));
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchArgs.putString("headSearchInput", searchInput.getText().toString());
                //直接查询数据
                requestPage(true);
            }
        });
        filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开抽屉
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        searchArgs.putString("filterSearchInput", filterSearchInput.getText().toString());
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterSearchInput.setText("");
                // Clears both the field and the stored term; clearing only the field would leave
                // the old term in searchArgs for the next request.
                searchArgs.putString("filterSearchInput", "");
                drawerLayout.closeDrawers();
                //直接查询数据
                requestPage(true);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchArgs != null) {
                    searchArgs.putString("filterSearchInput", filterSearchInput.getText().toString());
                }
                drawerLayout.closeDrawers();
                //直接查询数据
                requestPage(true);
            }
        });
        //隐藏筛选按钮
        filterImage.setVisibility(View.GONE);
    }

    /**
     * 初始化抽屉搜索条件选项
     */
    private void setupSearchViews() {
        initSearchListeners();
        showSearchViews();
    }

    /**
     * 绑定刷新事件
     */
    private void initRefreshListener() {
        // The activity handles this button in onClick, which submits the whole selection.
        generateRecheckButton.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // Load-more asks for the next page, while pull-to-refresh restarts from page 1.
                requestPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                requestPage(true);
            }
        });
    }

    /**
     * 初始化列表显示
     */
    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getBindActivity()));
        if (checkPlans == null) {
            checkPlans = new ArrayList<>();
        }
        // The injected list is emptied so the new adapter starts with no rows.
        checkPlans.clear();
        // The adapter has to exist before enableChooseMode and the click listener below use it.
        adapter = new CheckPlanAdapter(getBindActivity(), checkPlans);
        //激活列表的选择模式
        enableChooseMode();
        //点检记录的点击监听
        adapter.setOnItemViewClickListener(new ItemClickListener<AL_CheckPlanPojo>() {
            @Override
            public void onClick(View view, AL_CheckPlanPojo checkPlanPojo) {
                if (checkPlanPojo != null && checkPlans != null) {
                    // The three click targets inside a row are told apart by view id: the choose
                    // box, the row's generate button and the row body.
                    if (view.getId() == R.id.bmp_icgl_choose_layout) {
                        //选择选项 需要取反
                        boolean newChoose = !checkPlanPojo.isChoose();
                        checkPlanPojo.setChoose(newChoose);
                        // Only plans with a positive id are added. Deselecting, or choosing a plan
                        // with id 0 or less, removes the key instead. Keys are the id as a string
                        // (id 42 becomes "42"), so choosing a plan twice stores it once, and
                        // toggling it twice leaves no entry.
                        if (newChoose && checkPlanPojo.getCheckPlanId() > 0) {
                            mPresenter.getCheckPlanMap().put(checkPlanPojo.getCheckPlanId() + "", checkPlanPojo);
                        } else {
                            mPresenter.getCheckPlanMap().remove(checkPlanPojo.getCheckPlanId() + "");
                        }
                        // A full redraw shows the new check state of the row.
                        adapter.notifyDataSetChanged();
                    } else if (view.getId() == R.id.bmp_icgl_operate_generate) {
                        //生成该计划的复测
                        Map<String, Object> submitArgs = new HashMap<>();
                        // This submit ignores the selection map and sends only this row's plan id,
                        // wrapped in a one-item list, in the same shape the bottom button uses.
                        List<String> checkPlanIds = new ArrayList<>();
                        checkPlanIds.add(checkPlanPojo.getCheckPlanId() + "");
                        submitArgs.put("checkPlanIds", checkPlanIds);
                        // The recheck date is the device's current time, formatted as "yyyy-MM-dd
                        // HH:mm:ss".
                        submitArgs.put("recheckDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        mPresenter.submitGenerateList(submitArgs);
                    } else if (view.getId() == R.id.bmp_icgl_item_layout) {
                        //跳转到点检作业界面
                        jumpToCheckTask(checkPlanPojo);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 点检任务界面跳转
     */
    public void jumpToCheckTask(AL_CheckPlanPojo checkPlan) {
        //根据点检计划信息获取点检信息类型
        int deviceSpecies = 1;
        // Falls back to species 1 when the plan or its species is null. The species, as a string,
        // lets GoToUtil choose the detail screen, and GoToUtil hands back the intent through the
        // callback.
        if (checkPlan != null && checkPlan.getDeviceSpecies() != null) {
            deviceSpecies = checkPlan.getDeviceSpecies();
        }
        //根据物品的类型选择对应的点检界面
        GoToUtil.getInstance()
                .gotoCheckTaskDetail(getBindActivity(),
                        "" + deviceSpecies, (intent -> {
                            startCheckTaskDetail(checkPlan, intent);
                        }));
    }

    /**
     * 开始显示点检作业详情界面
     */
    private void startCheckTaskDetail(AL_CheckPlanPojo checkPlan, Intent intent) {
        // The detail screen receives the plan id as a string, the "bl_page_view" tag and
        // needRecheck=true as intent extras.
        intent.putExtra("bl_page_id", "" + checkPlan.getCheckPlanId());
        intent.putExtra("bl_page_tag", "bl_page_view");
        intent.putExtra("needRecheck", true);
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * 搜索框搜索事件
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; returning false for other actions leaves them to
        // the default handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            searchArgs.putString("headSearchInput", searchInput.getText().toString());
            //直接查询数据
            requestPage(true);
            return true;
        }
        return false;
    }

    /**
     * Registered with EventBus in initData and unregistered in onDestroy. A list-refresh message
     * reloads from page 1.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        String messageId = messageEvent.getMessageId();
        if (BL_StringUtil.isValidString(messageId)) {
            if (messageId.equals(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH)) {
                //刷新列表
                requestPage(true);
            }
        }
    }

    /**
     * 显示搜索视图
     */
    private void showSearchViews() {
        searchLayout.setVisibility(View.VISIBLE);
        filterSearchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 列表数据分页查询
     * @param isRefresh 是否是刷新
     */
    private void requestPage(boolean isRefresh) {
        //构建查询信息
        if (isRefresh) {
            // Refresh resets to page 1. Load-more goes to the next page, so from page 3 it
            // requests page 4.
            currentPage = 1;
        } else {
            currentPage = currentPage + 1;
        }
        // Other modes send no request, although currentPage still changes.
        if (pageMode == 0) {
            mPresenter.loadGenerateWaitList(buildRequestParams(), isRefresh);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_check_generate_list;
    }

    @Override
    protected void initView() {
        headLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        drawerLayout = findViewById(R.id.bmp_acgl_drawer_layout);
        searchLayout = findViewById(R.id.bmp_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_ihs_search_input);
        //设置默认提示文案
        searchInput.setHint(R.string.bl_recheck_input_hint);
        searchImage = findViewById(R.id.bmp_ihs_search_img);
        filterImage = findViewById(R.id.bmp_ihs_filter);
        filterSearchLayout = findViewById(R.id.bmp_ifcg_search_layout);
        filterSearchInput = findViewById(R.id.bmp_ifcg_search_input);
        resetButton = findViewById(R.id.bmp_ifcg_reset);
        confirmButton = findViewById(R.id.bmp_ifcg_sure);
        refreshLayout = findViewById(R.id.bmp_acgl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_acgl_recyclerview);
        operateLayout = findViewById(R.id.bmp_acgl_operate_layout);
        generateRecheckButton = findViewById(R.id.bmp_acgl_operate_generate_recheck);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        //获取界面标题
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        //获取界面模式
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            // Read before setup because showOperateViews, enableChooseMode and requestPage all
            // branch on pageMode.
            pageMode = getIntent().getIntExtra("bl_page_tag", 0);
        }
        // Order matters: the search listeners fill searchArgs, the adapter exists before any
        // callback redraws it, and the first requestPage at the end uses both.
        setupSearchViews();
        initRecyclerView();
        initRefreshListener();
        showOperateViews();
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_generate_recheck);
        }
        // Locked closed, the drawer can't be opened by swiping; only code can open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        requestPage(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckGenerateListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectList(this);
    }

    @Override
    public void onClick(View view) {
        // Back finishes this screen and plays the backward transition.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_acgl_operate_generate_recheck) {
            //生成选中点检计划的复测列表
            if (mPresenter.getCheckPlanMap() != null &&
                    mPresenter.getCheckPlanMap().size() > 0) {
                //生成复测
                Map<String, Object> submitArgs = new HashMap<>();
                List<String> checkPlanIds = new ArrayList<>();
                // Collects every selected key that passes isValidString into the id list. An empty
                // selection shows the "need to choose data" message instead of submitting.
                for (String checkPlanId : mPresenter.getCheckPlanMap().keySet()) {
                    if (BL_StringUtil.isValidString(checkPlanId)) {
                        checkPlanIds.add(checkPlanId);
                    }
                }
                submitArgs.put("checkPlanIds", checkPlanIds);
                submitArgs.put("recheckDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                mPresenter.submitGenerateList(submitArgs);
            } else {
                showMessage(BL_StringUtil.getResString(getBindActivity(), R.string.bl_error_need_choose_data));
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Called with autoFinish false, this ends any running refresh or load-more animation as
        // unsuccessful and leaves the load-more setting unchanged.
        setRefreshState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setRefreshState(boolean autoFinish, boolean enableLoadmore) {
        if (refreshLayout != null) {
            // Load-more is switched on or off only when autoFinish is true. For example, (true,
            // false) after the last page stops further load-more, while (false, anything) keeps
            // the current setting. autoFinish is also passed as the success flag to finishRefresh
            // and finishLoadMore.
            if (autoFinish) {
                refreshLayout.setEnableLoadMore(enableLoadmore);
            }
            refreshLayout.finishRefresh(autoFinish);
            refreshLayout.finishLoadMore(autoFinish);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
