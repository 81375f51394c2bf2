/*
 * Shows a paged, searchable client list in which the user selects a client and submits the
 * selection back to the calling screen. initData reads the page title and any preselected clients
 * from the Intent, sets up the list, refresh panel and search bar, and starts the first load.
 * loadData sets pageIndex and passes parameters built from it and filterBundle to the presenter's
 * loadClients. The selection lives in the presenter's client map, keyed by uniqueKey. The submit
 * button copies the map's non-null values into the "bl_page_pojo_list" extra of a RESULT_OK
 * Intent. setupActivityComponent injects this activity through DaggerClientListComponent.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.adapter.FcClientListAdapter;
import com.project.bmp_factoryCar.contract.ReceiveView;
import com.project.bmp_factoryCar.di.component.DaggerClientListComponent;
import com.project.bmp_factoryCar.mvp.presenter.ClientListPresenterFc;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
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
 * 客户列表
 */
public class ClientListFcActivity extends BL_Activity<ClientListPresenterFc> implements ReceiveView {
    private LinearLayout titleLayout;
    private LinearLayout leftLayout;//返回键按钮(iha:initHeaderActivity)
    private LinearLayout centerTitleLayout;//title父控件(整个一行)
    private LinearLayout rightLayout;//提交按钮
    private ImageView leftImage;//返回按钮图标
    private TextView centerTitle;//title标题
    private TextView rightTitle;//提交按钮标题
    private LinearLayout searchLayout;//搜索栏 (ihs:init Head Search)
    private EditText searchInput;//搜索栏输入框
    private ImageView searchIcon;//搜索按钮
    private ImageView searchClearIcon;//清除按钮
    private ImageView filterIcon;//过滤按钮
    private LinearLayout filterLayout;//条件查询父组件 (ifc:init filter client)
    private EditText filterInput;//检索内容的输入框 (like model)
    private TextView filterResetButton;//按钮：重置
    private TextView filterSureButton;//按钮：确定
    private DrawerLayout drawerLayout;//允许侧滑的组件,包含最外层布局与条件查询布局 (ACL:activity client list)
    private SmartRefreshLayout refreshLayout;//刷新组件
    private RecyclerView recyclerView;//列表
    //====RecyclerView的配置
    @Inject
    List<AL_ClientFcPojo> pojoList;
    /**
     * Built in initRecyclerView over pojoList. Later code changes pojoList and then calls
     * notifyDataSetChanged on this adapter.
     */
    private FcClientListAdapter adapter;
    //====end
    //===分页数字
    private int pageIndex = 1;
    //===end
    private String pageTitle = "";
    /**
     * Holds the search state. Only "likeValue" goes into the request, through buildRequestParams.
     * bindListeners also copies in any keys from the "bl_page_filter" Intent extra.
     */
    private Bundle filterBundle = new Bundle();

    /**
     * 构造参数
     */
    private Map<String, String> buildRequestParams() {
        // Page size is fixed at 10. For example, with pageIndex 3 the map is current=3, size=10,
        // plus likeValue when that key is present. Only presence is checked, so an empty string is
        // still sent.
        Map<String, String> map = new HashMap<>();
        //页码
        map.put("current", pageIndex + "");
        //当前页显示的条数
        map.put("size", "10");
        if (filterBundle != null && filterBundle.containsKey("likeValue")) {
            map.put("likeValue", filterBundle.getString("likeValue"));
        }
        return map;
    }

    /**
     * 读取上一个页面的Extra
     */
    private void readIntentData() {
        // Runs first in initData. Preselected clients go only into the presenter's client map, so
        // they are dropped if mPresenter is null at this point.
        if (getIntent() == null) return;
        if (getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_pojo_list")) {
            if (getIntent().getSerializableExtra("bl_page_pojo_list") != null
                    && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                //只有uniqueKey不为空的数据才会被记为已选中
                for (Object obj : (ArrayList) getIntent().getSerializableExtra("bl_page_pojo_list")) {
                    // Entries that are null, are not AL_ClientFcPojo, or have a blank uniqueKey
                    // are skipped.
                    if (obj != null && obj instanceof AL_ClientFcPojo) {
                        AL_ClientFcPojo pojo = (AL_ClientFcPojo) obj;
                        if (LbStrUtil.isNotBlank(pojo.getUniqueKey()) && mPresenter != null) {
                            mPresenter.getClientMap().put(pojo.getUniqueKey(), pojo);
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定与搜索相关的监听器
     */
    private void bindListeners() {
        // The bundle is cleared on every call, so search state from an earlier call does not carry
        // over.
        if (filterBundle == null)
            filterBundle = new Bundle();
        else filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        // Written after the Intent filter is copied, so the text currently in the search box
        // replaces any likeValue that came in the "bl_page_filter" extra.
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        // Sets the clear icon's visibility from the starting search text.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), this.searchInput, this.searchClearIcon);
        //文本改变监听(带焦点的)
        BL_AppUtil.setTextChangedOnFocusListener(
                this.searchInput,
                (edittext) -> {
                    this.onSearchTextChanged(edittext);
                }
        );
        //回车监听
        this.searchInput.setOnEditorActionListener(
                (v, actionId, event) -> {
                    return this.onSearchEditorAction(v, actionId, event);
                }
        );
        //X按钮
        this.searchClearIcon.setOnClickListener(v -> {
            this.onSearchClearClicked(v);
        });
        //搜索按钮
        this.searchIcon.setOnClickListener(
                (v) -> {
                    this.onSearchIconClicked(v);
                }
        );
        //条件刷选图标
        this.filterIcon.setOnClickListener((v) -> {
            this.onFilterIconClicked(v);
        });
        //_______________filterLayout
        this.filterBundle.putString("filterSearchInput", this.filterInput.getText().toString());
        filterResetButton.setOnClickListener((v) -> {
            this.onFilterResetClicked(v);
        });
        filterSureButton.setOnClickListener((v) -> {
            this.onFilterSureClicked(v);
        });
    }

    /**
     * 配置与搜索有关的内容
     */
    private void setupSearchViews() {
        // bindListeners runs before showSearchHint, which then sets the hints and the visibility
        // of the search and filter layouts.
        this.bindListeners();
        this.showSearchHint();
    }

    /**
     * 初始化SmartRefreshLayout组件
     */
    private void initRefreshLayout() {
        // Both gestures go through loadData. Pull-down resets to page 1, and pull-up computes the
        // next page from the rows already loaded.
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                //上拉加载
                ClientListFcActivity.this.loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                //下拉刷新
                ClientListFcActivity.this.loadData(true);
            }
        });
    }


    /**
     * 初始化列表组件
     */
    private void initRecyclerView() {
        // Falls back to a new ArrayList when injection left pojoList null. clear() runs in every
        // case, so the list always starts empty.
        if (this.pojoList == null) {
            this.pojoList = new ArrayList<>();
        }
        this.pojoList.clear();
        this.adapter = new FcClientListAdapter(getBindActivity(), pojoList);
        // Selection controls are shown. Delete, contact editing and phone controls are turned off
        // for this screen.
        this.adapter.setShowChoose(true);
        this.adapter.setShowDelete(false);
        this.adapter.setContactEdit(false);
        this.adapter.setShowPayPhone(false);
        this.adapter.setPayPhoneEdit(false);
        this.adapter.setShowPhoneCallBtn(false);
        this.adapter.setOnItemViewClickListener(((view, obj) -> {
            this.onPojoItemClicked(view, obj);
        }));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * 监听输入改变
     */
    private void onSearchTextChanged(Editable sp) {
        // Updates likeValue on each text change without reloading. Unlike the other callers, it
        // passes null instead of the EditText to changeInputClearShow.
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, this.searchClearIcon);
    }


    /**
     * 监听键盘回车
     *
     * @return true 表示已处理
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action hides the keyboard and reloads from page 1. Returning false
        // for any other action leaves it to the EditText's normal handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            BL_AppUtil.hideKeyboard(getBindActivity(), this.searchInput);
            //构造搜索条件
            this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
            //刷新
            this.loadData(true);
            return true;
        }
        return false;
    }

    /**
     * 搜索框清除按钮点击
     */
    private void onSearchClearClicked(View v) {
        //清空并显示隐藏
        this.filterBundle.putString("likeValue", "");
        // Empties likeValue but does not reload, so the list keeps its current rows until the next
        // search or refresh.
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), this.searchInput, this.searchClearIcon);
    }

    /**
     * 搜索框搜索图标按钮点击
     */
    private void onSearchIconClicked(View v) {
        //将搜索框里的内容放进搜索条件
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        //刷新
        this.loadData(true);
    }

    /**
     * 筛选图标按钮点击
     */
    private void onFilterIconClicked(View v) {
        //打开条件搜索
        if (!this.drawerLayout.isDrawerOpen(Gravity.END)) {
            // initData locks the drawer closed, which stops the swipe gesture, but openDrawer
            // called from code still opens it from the end edge.
            this.drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * 条件筛选-重置按钮点击
     */
    private void onFilterResetClicked(View v) {
        //清除内容
        this.filterInput.setText("");
        //对条件进行修改
        if (this.filterBundle != null) {
            // Clears the drawer filter value, then closes the drawer and reloads from page 1.
            this.filterBundle.putString("filterSearchInput", "");
        }
        //关闭条件筛选面板
        this.drawerLayout.closeDrawers();
        //刷新下列表
        this.loadData(true);
    }

    /**
     * 条件筛选-确认按钮点击
     */
    private void onFilterSureClicked(View v) {
        //对条件进行修改
        if (this.filterBundle != null) {
            // Stores the drawer input as filterSearchInput, then closes the drawer and reloads
            // from page 1.
            this.filterBundle.putString("filterSearchInput", this.filterInput.getText().toString());
        }
        //关闭条件筛选面板
        this.drawerLayout.closeDrawers();
        //刷新下列表
        this.loadData(true);
    }

    /**
     * 列表的item监听
     */
    private void onPojoItemClicked(View view, AL_ClientFcPojo pojo) {
        // A null pojo or list ends the handler before the presenter's map is touched.
        if (pojo == null || this.pojoList == null) {
            return;
        }
        // Tapping a row or its choose control makes the selection single. For example, with rows
        // keyed A, B and C, tapping B leaves the map as {B} and the choose flags as false, true,
        // false.
        if (view.getId() == R.id.bmp_comm_icl_choose_layout || view.getId() == R.id.bmp_comm_icl_item_layout) {
            mPresenter.getClientMap().clear();
            mPresenter.getClientMap().put(pojo.getUniqueKey(), pojo);
            int chooseIndex = -1;
            for (int i = 0; i < this.pojoList.size(); i++) {
                if (this.pojoList.get(i) != null) {
                    this.pojoList.get(i).setChoose(false);
                    // Rows with a blank key never match. A tapped pojo with a blank key is still
                    // put in the map, but no row gets marked.
                    if (LbStrUtil.isNotBlank(this.pojoList.get(i).getUniqueKey()) && this.pojoList.get(i).getUniqueKey().equals(pojo.getUniqueKey())) {
                        chooseIndex = i;
                    }
                }
            }
            // The bounds check protects the case where no row matched and chooseIndex stays -1.
            if (chooseIndex >= 0 && chooseIndex < this.pojoList.size()) {
                this.pojoList.get(chooseIndex).setChoose(true);
            }
            this.adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_comm_icl_delete_layout) {
            // The delete branch removes the pojo from the selection map, then removes the row from
            // pojoList by equals.
            if (mPresenter.getClientMap().get(pojo.getUniqueKey()) != null) {
                mPresenter.getClientMap().remove(pojo.getUniqueKey());
            }
            this.pojoList.remove(pojo);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示搜索提示
     */
    private void showSearchHint() {
        // The same hint string is used for the top search box and the drawer input. The filter
        // icon is hidden.
        int titleHint = R.string.bmp_comm_client_list_search_hint;
        this.filterIcon.setVisibility(View.GONE);
        this.searchInput.setHint(titleHint);
        this.searchLayout.setVisibility(View.VISIBLE);
        this.filterInput.setHint(titleHint);
        this.filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载数据
     *
     * @param isRefresh true刷新 false上拉加载更多
     */
    public void loadData(boolean isRefresh) {
        //如果不刷新，则是上拉加载更多，页码为已加载行数之后的一页
        if (isRefresh) pageIndex = 1;
        else pageIndex = pojoList.size() / 10 + 1;
        // pageIndex is set just above, and buildRequestParams reads it, so the assignment must
        // come first. On load-more, the page is size/10 + 1 with integer division: 20 rows give
        // page 3, and 25 rows also give page 3.
        mPresenter.loadClients(buildRequestParams(), isRefresh);
    }

    @Override
    public void setPanelState(boolean refresh, boolean hasMoreData) {
        if (refreshLayout != null) {
            // hasMoreData is applied only for a refresh result. finishRefresh and finishLoadMore always receive the refresh
            // flag.
            if (refresh) refreshLayout.setEnableLoadMore(hasMoreData);
            refreshLayout.finishRefresh(refresh);
            refreshLayout.finishLoadMore(refresh);
        }
        // The adapter is notified in every case, whether this was a refresh or a load-more.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fc_activity_client_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the Intent before the list is built and before the first load. The steps that
        // follow assume the fields from initView are already assigned.
        this.readIntentData();
        this.initRecyclerView();
        this.initRefreshLayout();
        this.setupSearchViews();
        //leftLayout
        this.leftLayout.setVisibility(View.VISIBLE);
        this.leftLayout.setOnClickListener(this);
        this.leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        //center
        this.centerTitleLayout.setVisibility(View.VISIBLE);
        // Uses the "bl_page_title" extra when it is not blank, and the choose-client hint string
        // otherwise.
        this.centerTitle.setText(
                LbStrUtil.isNotBlank(this.pageTitle) ?
                        this.pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_client_choose_hint)
        );
        //right
        this.rightLayout.setVisibility(
                View.VISIBLE
        );
        this.rightLayout.setOnClickListener(
                this
        );
        this.rightTitle.setText(
                R.string.bl_submit
        );
        // Locked closed, the filter drawer can be opened only through onFilterIconClicked.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //初始化数据
        this.loadData(true);
    }

    @Override
    protected void initView() {
        // initData dereferences these fields without null checks, so they must be assigned before
        // it runs.
        this.titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        this.leftLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        this.rightLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        this.rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.bmp_fc_acl_drawer_layout);
        this.searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        this.searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        this.searchIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        this.searchClearIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        this.filterIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        //_______________
        this.filterLayout = (LinearLayout) findViewById(R.id.bmp_comm_ifc_search_layout);
        this.filterInput = (EditText) findViewById(R.id.bmp_comm_ifc_search_input);
        this.filterResetButton = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        this.filterSureButton = (TextView) findViewById(R.id.bmp_comm_ifc_sure);
        //_______________
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_fc_acl_refreshlayout);
        this.recyclerView = (RecyclerView) findViewById(R.id.bmp_fc_acl_recyclerview);
    }

    @Override
    public void onClick(View v) {
        // The back button finishes without setting a result. Only the submit path sets RESULT_OK.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title_layout) {
            // Submitting with an empty or null selection shows an error message and keeps the
            // screen open.
            if (mPresenter.getClientMap() == null || mPresenter.getClientMap().size() <= 0) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
                return;
            }
            List<AL_ClientFcPojo> clientPojoList = new ArrayList<>();
            // Null values are skipped, and the result order follows the map's keySet iteration.
            for (String key : mPresenter.getClientMap().keySet()) {
                if (mPresenter.getClientMap().get(key) != null) {
                    clientPojoList.add(mPresenter.getClientMap().get(key));
                }
            }
            Intent intent = new Intent();
            // The list is passed as an ArrayList under the same key that readIntentData reads.
            // Returned clients can therefore be passed back in as the preselection on the next
            // launch.
            intent.putExtra("bl_page_pojo_list", (ArrayList) clientPojoList);
            setResult(Activity.RESULT_OK, intent);
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Called with false, false, so setEnableLoadMore is skipped and only finishRefresh, finishLoadMore and the adapter refresh run
        // before state is saved.
        this.setPanelState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this activity as the view, then injects
        // this activity's fields.
        DaggerClientListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
