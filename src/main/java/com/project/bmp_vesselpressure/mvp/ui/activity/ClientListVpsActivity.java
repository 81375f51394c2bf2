/*
 * Shows a paged, searchable list of clients; the user picks one and it is returned to the caller.
 * initData reads the title and any preselected clients from the intent into the presenter's
 * selection map. It then wires the adapter, refresh layout and search box, and requests page 1.
 * loadData turns the page counter and the search text in filterBundle into query parameters for
 * the presenter, which later calls setPanelState to end the refresh animations and redraw. Each
 * item tap replaces the selection map's contents with that client, and submit returns the map's
 * values as an ArrayList under "bl_page_pojo_list".
 */
package com.project.bmp_vesselpressure.mvp.ui.activity;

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
import com.project.bmp_vesselpressure.R;
import com.project.bmp_vesselpressure.adapter.ClientListAdapterVps;
import com.project.bmp_vesselpressure.mvp.view.ClientListView;
import com.project.bmp_vesselpressure.component.DaggerClientListComponent;
import com.project.bmp_vesselpressure.mvp.presenter.ClientListPresenterVps;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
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

/***************************************
 * 类的介绍：客户选择列表页面
 */
public class ClientListVpsActivity extends BL_Activity<ClientListPresenterVps> implements ClientListView
{
    //--------------------------------------------------------------------------
    //                      1布局控件区域
    //--------------------------------------------------------------------------

    // 以下为“页面标题”相关控件
    private LinearLayout titleLayout;                   // 00-最外层布局
    private LinearLayout leftImgLayout;                 // 01-左侧区域
    private LinearLayout centerTitleLayout;             // 02-中央区域
    private LinearLayout rightTitleLayout;              // 03-右侧区域
    private ImageView leftImg;                          // 01-左侧图标
    private TextView centerTitle;                       // 02-中央标题
    private TextView rightTitle;                        // 03-右侧标题

    // 以下为“中央区域”相关控件
    private LinearLayout searchLayout;                  // 00-最外层-搜索布局
    private EditText searchInput;                       // 01-搜索框输入
    private ImageView searchImg;                        // 01-搜索框搜索
    private ImageView searchClear;                      // 01-清除输入框内容
    private ImageView filterIcon;                       // 02-筛选图标

    // 以下为“右侧区域”相关控件 --（过滤查询界面）
    private LinearLayout filterSearchLayout;            // 00-最外层-搜索布局
    private EditText filterSearchInput;                 // 01-搜索框输入
    private TextView filterResetBtn;                    // 02-重置
    private TextView filterSureBtn;                     // 03-确认

    // 以下为"列表部分"相关控件
    private DrawerLayout drawerLayout;                  // 00-最外层
    private SmartRefreshLayout refreshLayout;           // 01-刷新布局,加载布局
    private RecyclerView recyclerView;                  // 02-内容列表

    //--------------------------------------------------------------------------
    //                      2基础变量、服务对象区域
    //--------------------------------------------------------------------------
    @Inject
    List<AL_ClientYlrqPojo> pojoList;                // Adapter - 列表数据
    private ClientListAdapterVps adapter;               // Adapter

    // 请求相关
    private int pageNo = 1;                             // 当前页数
    private String pageTitle = "";                      // 标题信息

    //--------------------------------------------------------------------------
    //                      3【搜索】--相关方法区域
    //--------------------------------------------------------------------------
    private Bundle filterBundle = new Bundle();          // 搜索数据集合

    /**
     * Rebuilds filterBundle from scratch: it is cleared, seeded with the caller's "bl_page_filter"
     * bundle when one was passed, then given the current search box text under "likeValue". That
     * way buildQueryParams finds a likeValue key from the first request on.
     */
    private void setupSearchListeners()
    {
        // 初始化筛选信息
        if(filterBundle == null){filterBundle = new Bundle();}
        filterBundle.clear();

        // All three checks guard putAll. A missing intent, an absent key or a null bundle leaves
        // filterBundle holding only the keys added after this block.
        if(getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null){
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        filterBundle.putString("likeValue", searchInput.getText().toString());

        // 搜索框监听
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);                // '初始'-是否显示输入框清除按钮
        // From here on onSearchTextChanged keeps likeValue equal to the box text after every edit.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, editable -> onSearchTextChanged(editable));               // 绑定输入框焦点事件监听
        // The lambda returns onSearchEditorAction's result, which tells the framework whether the
        // keyboard action was consumed.
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));                  // 1.设置软件盘---搜索按钮监听

        // 2 -- 搜索按钮 --点击监听
        searchClear.setOnClickListener(v -> onClearSearchClick(v));
        searchImg.setOnClickListener(v -> onSearchButtonClick(v));
        filterIcon.setOnClickListener(v -> {
            onFilterButtonClick(v);
        });

        //----------------------------------------------------------------------------------
        // filterSearchLayout -- 以下为[过滤查询]相关控件
        //----------------------------------------------------------------------------------
        filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        // Reset and confirm both write "filterSearchInput" into filterBundle, close the drawer and
        // reload page 1.
        filterResetBtn.setOnClickListener(v -> onFilterResetClick(v));
        filterSureBtn.setOnClickListener(v -> onFilterSureClick(v));
    }

    /**
     * Runs from initData after initRecyclerView and before the first loadData, so filterBundle
     * already holds likeValue when that request is built.
     */
    private void initSearchViews()
    {
        setupSearchListeners();  //设置 搜索框监听

        // 设置搜索筛选框 hint
        initSearchHints();
    }

    //--------------------------------------------------------------------------
    //                      4列表区域
    //--------------------------------------------------------------------------
    private void initRefreshLayout()
    {
        // 上拉加载下一页，下拉刷新第一页
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            // Pull-up requests the next page and pull-down reloads from page 1. Both go through
            // loadData, so the same query parameters apply.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {loadData(false);}

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {loadData(true);}
        });
    }

    private void initRecyclerView()
    {
        // The injected list may already hold items, so it is cleared and the adapter starts empty.
        // onItemViewClick later edits this same list in place and calls notifyDataSetChanged,
        // relying on the adapter reading from the reference passed here.
        if(pojoList == null){pojoList = new ArrayList<>();}
        pojoList.clear();
        adapter = new ClientListAdapterVps(getBindActivity(),pojoList);
        adapter.setShowChoose(true);        // 选择按钮显示
        // Only the choose control stays enabled; delete, contact editing and all phone-related
        // controls are switched off.
        adapter.setShowDelete(false);
        adapter.setContactEdit(false);
        adapter.setShowPayPhone(false);
        adapter.setPayPhoneEdit(false);
        adapter.setShowPhoneCallBtn(false);

        // Every row view click the adapter reports goes to onItemViewClick, which branches on the
        // clicked view's id.
        adapter.setOnItemViewClickListener((view,item)->{onItemViewClick(view,item);});

        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(adapter);
    }

    private Map<String, String> buildQueryParams()
    {
        // 4.构造请求数据参数
        Map<String, String> params = new HashMap<>();
        // pageNo is set by loadData just before this runs: a refresh makes it 1 and each load-more
        // adds one. After a refresh and two pull-ups, current is "3". size is fixed at "10" rows
        // per page.
        params.put("current", "" + pageNo);
        params.put("size", "10");

        // 附加搜索参数
        if (filterBundle != null && filterBundle.containsKey("likeValue"))
        {
            // Only likeValue is forwarded to the request; other keys in filterBundle, such as
            // filterSearchInput or those copied from "bl_page_filter", are not added here.
            params.put("likeValue", filterBundle.getString("likeValue"));
        }
        return params;
    }

    /**
     * Copies the title and preselected clients from the intent. initData calls this first, so
     * pageTitle and the selection map are ready before the views are set up or any request is
     * made.
     */
    private void readIntentData(){
        if(getIntent() == null){return;}

        // 1 --【读取数据】-- 标题信息
        if(getIntent().hasExtra("bl_page_title")) {
            // When this extra is absent, pageTitle stays "" and initData shows the default
            // choose-client text instead.
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        // 2 --【读取数据】-- 已选中的列表数据
        if(getIntent().hasExtra("bl_page_pojo_list")){
            // 装载选中数据
            if(getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                // Each element is checked on its own, so a mixed or partly null list contributes
                // only its AL_ClientYlrqPojo entries.
                for (Object item: (ArrayList)getIntent().getSerializableExtra("bl_page_pojo_list")) {
                    if(item != null && item instanceof AL_ClientYlrqPojo)
                    {
                        AL_ClientYlrqPojo client = (AL_ClientYlrqPojo)item;
                        // Entries are keyed by unique key, so a blank key drops the client and a
                        // repeated key keeps the last one. If mPresenter is still null, the whole
                        // preselection is skipped. Example: [client with key k1, null, client with
                        // blank key] yields one map entry, k1.
                        if(LbStrUtil.isNotBlank(client.getUniqueKey()) && mPresenter != null){
                            mPresenter.getSelectedClients().put(client.getUniqueKey(),client);
                        }
                    }
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    //                      5【钩子回调】区域
    //--------------------------------------------------------------------------
    /**
     **-----------------------------------------
     *功能描述：文字改变
     **-----------------------------------------
     */
    private void onSearchTextChanged(Editable editable)
    {
        // Keeps likeValue in step with each edit but does not reload. A search only runs on the
        // keyboard search key or the search icon.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // Passes null as the input view here, whereas the initial call and the clear-button call
        // pass searchInput.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }

    /**
     **-----------------------------------------
     * 功能描述：键盘搜索键回调
     **-----------------------------------------
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // 点击搜索键盘
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            // The keyboard is hidden, likeValue is refreshed from the box, and page 1 is
            // requested.
            BL_AppUtil.hideKeyboard(getBindActivity(),searchInput);

            // 2.将搜索内容放入参数，加载第一页内容
            filterBundle.putString("likeValue", searchInput.getText().toString());
            loadData(true);
            // Returning true consumes the search action. Any other action id returns false, so the
            // default editor handling still runs.
            return true;
        }
        return false;
    }

    /**
     **-----------------------------------------
     *功能描述：一键清空
     **-----------------------------------------
     */
    private void onClearSearchClick(View v)
    {
        // Only likeValue is emptied and no request is made here; the list keeps the previous
        // results until the next search or refresh.
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    /**
     **-----------------------------------------
     *功能描述：搜索回调
     **-----------------------------------------
     */
    private void onSearchButtonClick(View v)
    {
        // Same as the keyboard search path, except the keyboard is not hidden.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        loadData(true);
    }

    /**
     **-----------------------------------------
     *功能描述：【过滤查询入口】
     **-----------------------------------------
     */
    private void onFilterButtonClick(View v)
    {
        // Guarded so a tap while the end drawer is already open does nothing. initData locks the
        // drawer closed against swipes, so opening it in code here is the only route.
        if (!drawerLayout.isDrawerOpen( Gravity.END ))
        {
            drawerLayout.openDrawer(Gravity.END); //打开
        }
    }

    /**
     **-----------------------------------------
     *功能描述：【重置】过滤条件
     **-----------------------------------------
     */
    private void onFilterResetClick(View v)
    {
        // Clears the drawer box and its bundle entry, then reloads page 1; the main search box and
        // likeValue are left untouched.
        filterSearchInput.setText("");
        if(filterBundle != null){filterBundle.putString("filterSearchInput", "");}
        drawerLayout.closeDrawers();
        loadData(true);
    }

    /**
     **-----------------------------------------
     *功能描述：【确认】过滤条件
     **-----------------------------------------
     */
    private void onFilterSureClick(View v)
    {
        // The drawer text reaches filterBundle only on confirm, so typing without confirming
        // changes nothing.
        if(filterBundle != null){filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());}
        drawerLayout.closeDrawers();
        loadData(true);
    }

    private void onItemViewClick(View view,AL_ClientYlrqPojo item){
        // Guards against a null item or list. mPresenter is not checked here, so it must be set
        // before any row is clicked.
        if(item == null || pojoList == null){return;}

        // Tapping either the choose control or anywhere on the row selects the item.
        if(view.getId() == R.id.bmp_comm_icl_choose_layout || view.getId() == R.id.bmp_comm_icl_item_layout)
        {
            // 单选：只保留当前选中项
            mPresenter.getSelectedClients().clear();
            mPresenter.getSelectedClients().put(item.getUniqueKey(),item);
            // Every row's choose flag is cleared, and the last row whose non-blank key equals the
            // tapped item's key is remembered. Example: with keys [k1, k2, k3] and k2 tapped,
            // tempIndex ends at 1 and only row 1 is flagged. A tapped item with a blank key leaves
            // tempIndex at -1, so no row is flagged even though the map holds it.
            int tempIndex = -1;
            for(int q = 0; q < pojoList.size(); q++){
                if(pojoList.get(q) != null) {
                    pojoList.get(q).setChoose(false);
                    if(LbStrUtil.isNotBlank(pojoList.get(q).getUniqueKey()) && pojoList.get(q).getUniqueKey().equals(item.getUniqueKey())){tempIndex = q;}
                }
            }

            // 找到则设为选中
            if(tempIndex >= 0 && tempIndex < pojoList.size()){
                // The bounds check only matters for -1; an index found by the loop is always
                // inside the list.
                pojoList.get(tempIndex).setChoose(true);
            }
            adapter.notifyDataSetChanged();
        }
        else if(view.getId() == R.id.bmp_comm_icl_delete_layout)
        {
            // Removes the client from the selection map by key and from the list by object; a
            // client already missing from either is simply skipped there.
            if(mPresenter.getSelectedClients().get(item.getUniqueKey()) != null){mPresenter.getSelectedClients().remove(item.getUniqueKey());}
            pojoList.remove(item);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     **-----------------------------------------
     * 功能描述：设置 搜索筛选框 hint
     **-----------------------------------------
     */
    private void initSearchHints()
    {
        // The filter icon is hidden, and both the header box and the drawer box get the same hint
        // text.
        filterIcon.setVisibility(View.GONE);
        searchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        searchLayout.setVisibility(View.VISIBLE);

        filterSearchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        filterSearchLayout.setVisibility(View.VISIBLE);
    }


    //--------------------------------------------------------------------------
    //                      6【请求数据】区域    核心！
    //--------------------------------------------------------------------------

    /**
     **-----------------------------------------
     * 功能描述：1---[请求数据]
     **-----------------------------------------
     */
    public void loadData(boolean isFirst)
    {
        // 1---【计算页码】
        if(isFirst) { pageNo =1;}else{ pageNo++;}

        // 2.构造请求数据参数
        Map<String, String> params = buildQueryParams();

        // 3.把参数传递到Presenter中-】-- 去请求服务器数据
        mPresenter.loadClients(params, isFirst);
    }

    /**
     **-----------------------------------------
     * 功能描述：2---结束 -- 关闭 RecyclerView 加载loading
     **-----------------------------------------
     */
    @Override
    public void setPanelState(boolean isFirst,boolean isEmpty)
    {
        // -- 刷新列表
        if (refreshLayout != null) {
            // Load-more is switched only for first-page results, using the isEmpty flag the
            // presenter passes; later pages leave the setting as it was.
            if (isFirst) {
                refreshLayout.setEnableLoadMore(isEmpty);
            }

            // 结束加载/刷新状态
            refreshLayout.finishRefresh(isFirst);
            // Both end calls run every time, so whichever animation is active is stopped; isFirst
            // is passed as the boolean argument to each.
            refreshLayout.finishLoadMore(isFirst);
        }

        // Redraws from pojoList. The null check covers calls that arrive before initRecyclerView
        // has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

//--------------------------------------------------------------------------
//                      x 6个【必须】重写 -- BL_Activity类方法
//--------------------------------------------------------------------------
    @Override
    protected int getLayoutResource() { return R.layout.bmp_vps_activity_client_list; }

    /**
     * Binds every view field. initData uses most of them without null checks, so an id missing
     * from the layout surfaces there as a NullPointerException.
     */
    @Override
    protected void initView()
    {
        // 以下为：标题栏相关控件
        titleLayout =               findViewById(R.id.bl_iha_layout);
        leftImgLayout =             findViewById(R.id.bl_iha_left_img_layout);
        leftImg =                   findViewById(R.id.bl_iha_left_img);
        centerTitleLayout =         findViewById(R.id.bl_iha_center_title_layout);
        centerTitle =               findViewById(R.id.bl_iha_center_title);
        rightTitleLayout =          findViewById(R.id.bl_iha_right_title_layout);
        rightTitle =                findViewById(R.id.bl_iha_right_title);
        //--------------------------------------------------------------------------
        // 以下为：中央搜索框相关控件
        drawerLayout =              findViewById(R.id.bmp_vps_acl_drawer_layout);
        searchLayout =              findViewById(R.id.bmp_comm_ihs_search_layout);//搜索框
        searchInput =               findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg =                 findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear =               findViewById(R.id.bmp_comm_ihs_search_clear);
        filterIcon =                findViewById(R.id.bmp_comm_ihs_filter);
        //--------------------------------------------------------------------------
        // 以下为：[过滤查询]--屏幕右侧布局 --
        filterSearchLayout =        findViewById(R.id.bmp_comm_ifc_search_layout);
        filterSearchInput =         findViewById(R.id.bmp_comm_ifc_search_input);
        filterResetBtn =            findViewById(R.id.bmp_comm_ifc_reset);
        filterSureBtn =             findViewById(R.id.bmp_comm_ifc_sure);
        //--------------------------------------------------------------------------
        // 以下为：列表区域
        refreshLayout =             findViewById(R.id.bmp_vps_acl_refreshlayout);
        recyclerView =              findViewById(R.id.bmp_vps_acl_recyclerview);
        //--------------------------------------------------------------------------
    }

    /**
     * Setup order: intent data first, so the title and selection exist; then the list and refresh
     * listeners; then search wiring, which builds filterBundle; and only then the first request,
     * so its result finds the adapter and panel ready.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // 0-----------------【读取数据】-------------------------
        readIntentData();

        // 1-----------------【初始化】列表区域-------------------
        initRecyclerView();

        // 2-----------------【初始化】刷新功能-------------------
        initRefreshLayout();

        // 3-----------------【设置】搜索操作区域-----------------
        initSearchViews();

        // 4-----------------【设置】标题栏区域-----------------
        leftImgLayout.setVisibility(View.VISIBLE);
        // The activity itself handles clicks on both header areas, and onClick tells them apart by
        // view id.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_client_choose_hint));

        rightTitleLayout.setVisibility(View.VISIBLE);//设置右边
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        // Swiping cannot open the filter drawer; only onFilterButtonClick opens it, in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 5-----------------【触发加载】数据-------------------
        loadData(true);
    }

    /**
     **-----------------------------------------
     * 功能描述：标题栏点击回调
     **-----------------------------------------
     */
    @Override
    public void onClick(View v)
    {
        // Back closes the page via killMyself without calling setResult, so no client list is
        // handed back.
        if(v.getId() == R.id.bl_iha_left_img_layout)
        {
            // 返回
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
        else if(v.getId() == R.id.bl_iha_right_title_layout)
        {
            // 提交
            if(mPresenter.getSelectedClients() != null && mPresenter.getSelectedClients().size() > 0){
                // Collects the selection map's non-null values into a new ArrayList, in the order
                // of the map's key set. This local pojoList shadows the field, so the displayed
                // list is untouched.
                ArrayList<AL_ClientYlrqPojo> pojoList = new ArrayList<>();
                for (String key:mPresenter.getSelectedClients().keySet()) {
                    if(mPresenter.getSelectedClients().get(key) != null){pojoList.add(mPresenter.getSelectedClients().get(key));}
                }

                Intent intent = new Intent();
                intent.putExtra("bl_page_pojo_list", pojoList);
                // The list goes under "bl_page_pojo_list", the same key readIntentData reads.
                setResult(RESULT_OK,intent);

                killMyself();
                AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            }else{
                // A null or empty selection keeps the page open and shows a need-to-choose message
                // instead of returning.
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Before state is saved, both refresh animations are ended and the list is redrawn.
        // Passing false for isFirst leaves the load-more setting alone.
        setPanelState(false,false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        DaggerClientListComponent //如找不到该类,请编译下程序
                .builder()
                .appComponent(activityComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
