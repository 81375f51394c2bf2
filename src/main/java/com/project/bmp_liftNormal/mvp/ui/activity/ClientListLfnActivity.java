/*
 * Shows a paged, searchable list of clients, lets the user pick one, and returns the pick to the
 * calling screen. initData runs the setup in order: it reads the title and preselected clients
 * from the intent, builds the adapter over the injected clientList, hooks refresh and load-more,
 * wires search and filter, and finally requests page 1. requestClientList sets currentPage, builds
 * the request parameters from filterBundle and hands them to the presenter's loadClients. The
 * presenter reports back through setPanelState, which ends the refresh or load-more animation. The
 * chosen clients live in the presenter's getPojoMap, keyed by unique key, and the submit button
 * returns them as "bl_page_pojo_list" with RESULT_OK.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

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
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.clientlist.LiftClientListAdapter;
import com.project.bmp_liftNormal.contract.ClientListView;
import com.project.bmp_liftNormal.di.component.DaggerClientListComponent;
import com.project.bmp_liftNormal.mvp.presenter.ClientListPresenterLfn;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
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
 * <pre>
 *     desc   : 梯联网用户列表
 * </pre>
 */
public class ClientListLfnActivity extends BL_Activity<ClientListPresenterLfn>
        implements ClientListView{

    //头部布局
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    //整个页面抽屉布局
    private DrawerLayout drawerLayout;

    //内容区列表搜索模块布局
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon;
    private ImageView searchClear;
    private ImageView filterIcon;

    //内容区用户列表筛选模块布局
    private LinearLayout filterSearchLayout;
    private EditText filterSearchInput;
    private TextView resetButton;
    private TextView sureButton;

    //内容区刷新模块布局
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    //页面变量
    private int currentPage = 1;//页码
    private String pageTitle = "";//页面标题
    /**
     * Holds the search state. "likeValue" is rewritten on every text change, search or clear, and
     * the drawer's "filterSearchInput" is set by its reset and confirm buttons.
     */
    private Bundle filterBundle = new Bundle();//列表筛选参数
    /**
     * Filled by setupActivityComponent. initAdapter hands this same list object to the adapter, so
     * changes to its contents appear once notifyDataSetChanged is called.
     */
    @Inject
    List<AL_ClientPojo> clientList;//列表数据模型
    private LiftClientListAdapter adapter;//列表适配器
    /**
     * 方法描述：  创建http请求携带参数
     * 传递参数：
     * 返回值：    参数map
     */
    private Map<String, String> buildRequestParams() {
        // Example: with currentPage 3 and likeValue "abc", the map is {current="3", size="10",
        // likeValue="abc"}. Only the likeValue entry of filterBundle is copied; its other keys
        // stay in the bundle.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("current", String.valueOf(currentPage));//当前页
        requestParams.put("size", "10");//条目数
        //其他参数
        if (filterBundle != null && filterBundle.containsKey("likeValue"))
            requestParams.put("likeValue", filterBundle.getString("likeValue"));
        return requestParams;
    }

    /**
     * 方法描述：  加载来自其他界面的意图传递数据
     * 传递参数：
     * 返回值：
     */
    private void loadIntentData(){
        // Without an intent there is no title and no preselection, so the page keeps the default
        // title and an empty selection.
        if(getIntent() == null) return;
        if(getIntent().hasExtra("bl_page_title")){
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        //列表选中数据
        if(getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList){
            ArrayList selectedPojoList = (ArrayList<AL_ClientPojo>) getIntent().getSerializableExtra("bl_page_pojo_list");//来自上个界面的选中数据
            for(Object pojoObj : selectedPojoList){
                if(pojoObj == null || !(pojoObj instanceof AL_ClientPojo)) continue;
                AL_ClientPojo clientPojo = (AL_ClientPojo)pojoObj;
                if(LbStrUtil.isNotBlank(clientPojo.getUniqueKey()) && mPresenter != null){
                    mPresenter.getPojoMap().put(clientPojo.getUniqueKey(), clientPojo);
                }
            }
        }
    }

    /**
     * 方法描述：  初始化搜索筛选区域监听
     * 传递参数：
     * 返回值：
     */
    private void initListeners() {
        if(filterBundle == null) filterBundle = new Bundle();
        // The bundle is cleared first so that rerunning this method does not keep old filters.
        // Entries from "bl_page_filter" are merged next, and the current search text then
        // overwrites any likeValue they carried.
        filterBundle.clear();
        //加入来自上个界面的筛选参数
        if(getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null){
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        filterBundle.putString("likeValue", searchInput.getText().toString());//搜索条件
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);//刷新模糊搜索框清除按钮显示状态

        //模糊搜索输入框内容变化+失去焦点监听
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, editable -> onSearchTextChanged(editable));

        //模糊搜索回车按钮监听
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        //模糊搜索清除按钮点击
        searchClear.setOnClickListener(v -> onSearchClearClick(v));

        //模糊搜索区域放大镜按钮点击
        searchIcon.setOnClickListener(v -> onSearchButtonClick(v));

        //模糊搜索筛选按钮（漏斗）按钮点击
        filterIcon.setOnClickListener(v -> onFilterButtonClick(v));

        filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());//其他筛选参数及因素
        //筛选抽屉重置按钮点击
        resetButton.setOnClickListener(v -> onFilterResetClick(v));

        //筛选抽屉确认按钮点击
        sureButton.setOnClickListener(v -> onFilterSureClick(v));
    }

    /**
     * 方法描述：  初始化搜索筛选相关UI显示及功能
     * 传递参数：
     * 返回值：
     */
    private void initSearchAndFilter() {
        initListeners();
        resetSearchHint();
    }

    /**
     * 方法描述：  初始化刷新加载监听
     * 传递参数：
     * 返回值：
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override//加载
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestClientList(false);
            }
            @Override//刷新
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestClientList(true);
            }
        });
    }

    /**
     * 方法描述：  初始化列表适配器
     * 传递参数：
     * 返回值：
     */
    private void initAdapter() {
        // The injected list is emptied, so rows only come from later loads. The adapter keeps this
        // reference, which is why the list is cleared in place and not replaced.
        if(clientList == null) clientList = new ArrayList<>();
        clientList.clear();
        adapter = new LiftClientListAdapter(this.getBindActivity(), clientList);
        adapter.setShowChoose(true);//显示选择框
        adapter.setShowDelete(false);//不显示删除键
        adapter.setContactEdit(false);//姓名不可变
        adapter.setShowPayPhone(false);//不显示缴费人
        adapter.setPayPhoneEdit(false);//缴费人不可编辑
        adapter.setShowPhoneCallBtn(false);//不显示电话拨打按钮
        // Row clicks go to onItemViewClick, which decides between select and delete by the id of
        // the clicked view.
        adapter.setOnItemViewClickListener((view, clientPojo) -> onItemViewClick(view, clientPojo));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 方法描述：  设置列表收缩状态
     * 传递参数：
     * 返回值：
     */
    @Override
    public void setPanelState(boolean isClose, boolean isSmooth){
        // With isClose true, load-more is enabled or disabled according to isSmooth; with false,
        // its setting is kept. Example: (true, false) ends both animations as successful and turns
        // load-more off; (false, false) ends them as failed. The adapter is redrawn in every case.
        if(refreshLayout != null){
            if(isClose){
                refreshLayout.setEnableLoadMore(isSmooth);
            }
            refreshLayout.finishRefresh(isClose);
            refreshLayout.finishLoadMore(isClose);
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 方法描述：  刷新模糊搜索框内容变化
     * 传递参数：
     * 返回值：
     */
    private void onSearchTextChanged(Editable s){
        // The Editable argument is not read; the text comes straight from searchInput. Passing
        // null as the input view means only the clear button's visibility is updated. No request
        // is sent here, so typing alone does not reload the list.
        filterBundle.putString("likeValue", searchInput.getText().toString());//搜索条件
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);//刷新模糊搜索框清除按钮显示状态
    }

    /**
     * 方法描述：  刷新模糊搜索框输入框变化
     * 传递参数：
     * 返回值：
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event){
        // Only the keyboard's search action is consumed and triggers a fresh page-1 request.
        // Returning false for other actions leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(ClientListLfnActivity.this.getBindActivity(), searchInput);//隐藏键盘
            filterBundle.putString("likeValue", searchInput.getText().toString());//搜索条件
            requestClientList(true);
            return true;
        }
        return false;
    }

    /**
     * 方法描述：  刷新模糊搜索框清除按钮点击
     * 传递参数：
     * 返回值：
     */
    private void onSearchClearClick(View v){
        // This only empties the stored search value and updates the clear button. No new request
        // is made, so the rows from the last search stay until the next refresh or search.
        filterBundle.putString("likeValue", "");//搜索条件
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);//刷新模糊搜索框清除按钮显示状态
    }

    /**
     * 方法描述：  刷新模糊搜索框搜索按钮点击
     * 传递参数：
     * 返回值：
     */
    private void onSearchButtonClick(View v){
        filterBundle.putString("likeValue", searchInput.getText().toString());//搜索条件
        requestClientList(true);
    }

    /**
     * 方法描述：  刷新模糊搜索框弹出筛选抽屉按钮点击
     * 传递参数：
     * 返回值：
     */
    private void onFilterButtonClick(View v){
        // The drawer is locked closed in initData, so this call is its only way to open.
        // openDrawer ignores the lock.
        if(!drawerLayout.isDrawerOpen(Gravity.END))
            drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * 方法描述：  刷新模糊搜索筛选抽屉重置按钮点击
     * 传递参数：
     * 返回值：
     */
    private void onFilterResetClick(View v){
        // Clears both the drawer's input and its stored value, then closes the drawer and reloads
        // from page 1.
        filterSearchInput.setText("");//清除输入内容
        if(filterBundle != null)
            filterBundle.putString("filterSearchInput", "");
        drawerLayout.closeDrawers();
        requestClientList(true);
    }

    /**
     * 方法描述：  刷新模糊搜索筛选抽屉确认按钮点击
     * 传递参数：
     * 返回值：
     */
    private void onFilterSureClick(View v){
        // Saves the drawer's input before closing the drawer and reloading from page 1.
        if(filterBundle != null)
            filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        drawerLayout.closeDrawers();
        requestClientList(true);
    }

    /**
     * 方法描述：  列表内布局点击监听
     * 传递参数：
     * 返回值：
     */
    private void onItemViewClick(View v, AL_ClientPojo clientPojo){
        // Selection is single-choice: the presenter map is emptied and then holds only the clicked
        // client. Every row's flag is cleared, and the flag is set again on the row whose unique
        // key matches. Example: with keys [A, B, C], clicking B leaves the map {B} and the flags
        // false, true, false. If no row key matches, no row shows as chosen, but the map still
        // holds the clicked client.
        if(clientPojo == null || clientList == null) return;
        if(v.getId() == R.id.bmp_comm_icl_choose_layout || v.getId() == R.id.bmp_comm_icl_item_layout){//判断是否选中
            mPresenter.getPojoMap().clear();
            mPresenter.getPojoMap().put(clientPojo.getUniqueKey(), clientPojo);
            //重置所有选中数据
            int chooseIndex = -1;
            for(int i=0; i<clientList.size(); i++){
                if(clientList.get(i) == null) continue;
                clientList.get(i).setChoose(false);
                if(LbStrUtil.isNotBlank(clientList.get(i).getUniqueKey())
                        && clientList.get(i).getUniqueKey().equals(clientPojo.getUniqueKey()))
                    chooseIndex = i;
            }
            //选中指定位置数据
            if(chooseIndex >= 0 && chooseIndex < clientList.size())
                clientList.get(chooseIndex).setChoose(true);
            adapter.notifyDataSetChanged();
        } else if(v.getId() == R.id.bmp_comm_icl_delete_layout){//删除点击
            // A delete removes the client from both the selection map and the displayed list. List
            // removal goes by equals on AL_ClientPojo.
            if(mPresenter.getPojoMap().get(clientPojo.getUniqueKey()) != null)
                mPresenter.getPojoMap().remove(clientPojo.getUniqueKey());
            clientList.remove(clientPojo);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 方法描述：  设置刷新模糊搜索框提示文字
     * 传递参数：
     * 返回值：
     */
    private void resetSearchHint(){
        // Hides the filter (funnel) icon, which removes the only on-screen way to reach
        // onFilterButtonClick. Both search boxes get the same hint.
        filterIcon.setVisibility(View.GONE);//刷新模糊搜索区域抽屉按钮（漏斗）隐藏
        searchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        searchLayout.setVisibility(View.VISIBLE);//刷新模糊搜索区域显示
        filterSearchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        filterSearchLayout.setVisibility(View.VISIBLE);//刷新抽屉模糊搜索区域显示
    }

    /**
     * 方法描述：  请求列表数据
     * 传递参数：
     * 返回值：
     */
    public void requestClientList(boolean isRefresh){
        // Example: after pages 1 and 2 are loaded, a load-more sends current=3, while a refresh
        // sends current=1. The page number changes before buildRequestParams reads it.
        if(isRefresh){
            this.currentPage = 1;
        } else {
            currentPage++;
        }
        mPresenter.loadClients(buildRequestParams(), isRefresh);
    }

    /**
     * 方法描述：   返回布局文件
     * 传递参数：
     * 返回值：    int 布局文件
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfn_activity_client_list;
    }

    /**
     * 方法描述：   初始化页面数据和配置
     * 传递参数：   savedInstanceState
     * 返回值：
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // loadIntentData runs before initAdapter, and initAdapter only clears clientList, not the
        // presenter map. Preselected clients therefore stay selected even though the list starts
        // empty.
        loadIntentData();//加载来自其他界面的意图传递数据
        initAdapter();
        initRefreshLayout();
        initSearchAndFilter();//初始化内容区模糊搜索+搜索抽屉

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // Uses the intent title when it is not blank; otherwise it falls back to the choose-client
        // string resource.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle)?pageTitle:LbStrUtil.getResStr(R.string.bmp_comm_client_choose_hint));

        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//关闭手势拖出抽屉
        // The first load is a refresh, so the page starts at 1 with the search text captured in
        // initListeners.
        requestClientList(true);//请求列表数据
    }

    /**
     * 方法描述：   初始化控件
     * 传递参数：
     * 返回值：
     */
    @Override
    protected void initView() {
        // Binds every view field used by the other methods. It has to run before initData, because
        // initData and its helpers use these fields without null checks.
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);
        drawerLayout = findViewById(R.id.bmp_lfn_acl_drawer_layout);

        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchIcon = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);
        filterIcon = findViewById(R.id.bmp_comm_ihs_filter);

        filterSearchLayout = findViewById(R.id.bmp_comm_ifc_search_layout);
        filterSearchInput = findViewById(R.id.bmp_comm_ifc_search_input);
        resetButton = findViewById(R.id.bmp_comm_ifc_reset);
        sureButton = findViewById(R.id.bmp_comm_ifc_sure);

        refreshLayout = findViewById(R.id.bmp_lfn_acl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_lfn_acl_recyclerview);
    }

    /**
     * 方法描述：  点击事件监听
     * 传递参数：
     * 返回值：
     */
    @Override
    public void onClick(View v) {
        // The back button closes the page without setting a result, then plays the return
        // animation.
        if(v.getId() == R.id.bl_iha_left_img_layout){
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(ClientListLfnActivity.this.getBindActivity());
        } else if(v.getId() == R.id.bl_iha_right_title_layout){
            // Submit builds a list of the map's non-null values and casts it to ArrayList so that
            // it can travel as a Serializable extra. It then sets RESULT_OK and closes. With an
            // empty map it only shows a message and the page stays open.
            if(mPresenter.getPojoMap() != null && mPresenter.getPojoMap().size() > 0){
                List<AL_ClientPojo> pojoList = new ArrayList<>();
                for(String pojoKey : mPresenter.getPojoMap().keySet()) {
                    if(mPresenter.getPojoMap().get(pojoKey) != null)
                        pojoList.add(mPresenter.getPojoMap().get(pojoKey));
                }
                Intent i = new Intent();
                i.putExtra("bl_page_pojo_list", ((ArrayList)pojoList));
                ClientListLfnActivity.this.setResult(Activity.RESULT_OK, i);
                killMyself();
                AL_AppUtil.startGoToLastActivityAnim(ClientListLfnActivity.this.getBindActivity());
            } else {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            }
        }
    }

    /**
     * 方法描述：  保存当前界面数据或状态，同时改变页面布局
     * 传递参数：   savedInstanceState
     * 返回值：
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState)
    {
        // Ends any running refresh or load-more as unsuccessful and redraws the list before the
        // state is saved.
        setPanelState(false,false);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * 方法描述：   开启依赖注入获得对象
     * 传递参数：   appComponent 依赖注入
     * 返回值：
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this activity as the view, then
        // fills this activity's @Inject fields, such as clientList.
        DaggerClientListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
