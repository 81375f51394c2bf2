/*
 * Shows a paged, searchable list of clients and returns the chosen client to the caller. initData
 * runs setup in a fixed order: it reads intent extras into the presenter's chosen map, builds the
 * adapter over the injected clientList, attaches the refresh and load-more callbacks, wires the
 * search and drawer controls, sets up the title bar and then requests page 1. Every load goes
 * through loadData, which sets pageNum and hands buildRequestParams() to the presenter; results
 * come back through setPageState. Item clicks keep at most one entry in the chosen map, and the
 * submit button returns the map's values under the same key the caller used.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.adapter.ClientListAdapter;
import com.project.bmp_pipePublic.mvp.contract.ClientListView;
import com.project.bmp_pipePublic.component.DaggerClientListComponent;
import com.project.bmp_pipePublic.mvp.presenter.ClientListPresenterPpp;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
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
 * Description : 用户列表-单选(PPP版本 + Filter右滑布局)
 */
public class ClientListPppActivity  extends BL_Activity<ClientListPresenterPpp> implements ClientListView {

    private LinearLayout titleLayout;
    private LinearLayout leftBackLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftBackImage;
    private TextView centerTitle;
    private TextView rightTitle;

    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon;
    private ImageView searchClear;
    private ImageView filterIcon;
    private LinearLayout filterLayout;
    private EditText filterSearchInput;
    private TextView filterResetButton;
    private TextView filterSureButton;

    private DrawerLayout drawerLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Filled by injection. setupRecyclerView empties this list and gives it to the adapter, and
     * item clicks read and modify this same list object.
     */
    @Inject
    List<AL_ClientGyogdPojo> clientList; //列表页数据

    private ClientListAdapter adapter; //适配器

    /**
     * Page index sent as current. It starts at 1, is reset to 1 on every refresh and is
     * incremented by one on each load-more.
     */
    private int pageNum = 1; //页码

    private String pageTitle = ""; //页面标题

    /**
     * Search conditions: likeValue holds the top search box text and filterSearchInput holds the
     * drawer keyword. bindListeners rebuilds this bundle from the intent's bl_page_filter bundle.
     */
    private Bundle filterBundle = new Bundle();



    /**
     * Example: pageNum 3 with likeValue pipe gives current=3, size=10, likeValue=pipe. Only these
     * three keys are sent, and likeValue is left out while the bundle has no such key.
     */
    private Map<String,String> buildRequestParams() {
        Map<String,String> params = new HashMap<>();
        params.put("current", pageNum+"");
        params.put("size", "10");
        if (this.filterBundle != null && this.filterBundle.containsKey("likeValue")) {
            params.put("likeValue", this.filterBundle.getString("likeValue"));
        }
        return params;
    }

    /**
     * 获取传入的参数
     */
    private void initIntentData() {
        // With no intent there is no title and no preselection; pageTitle stays empty and initData
        // falls back to the default hint string.
        if (getIntent() == null) {
            return;
        }

        if (getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = getIntent().getStringExtra("bl_page_title"); //获取页面标题
        }

        // Starts empty, so the loop below does nothing when the extra is missing, null or not an
        // ArrayList.
        List<?> oldProjects = new ArrayList<>();
        if (getIntent().hasExtra("bl_page_pojo_list")
                && getIntent().getSerializableExtra("bl_page_pojo_list") != null) {
            if (getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                oldProjects = (ArrayList<?>) getIntent().getSerializableExtra("bl_page_pojo_list");
            }
        }
        //只接收用户类型的数据，其余跳过
        for (Object project : oldProjects) {
            // Nulls, other types and clients with a blank uniqueKey are skipped. With a duplicate
            // key the later item wins because put overwrites. Nothing is stored while the
            // presenter is null.
            if (project != null && project instanceof AL_ClientGyogdPojo) {
                AL_ClientBasePojo client = (AL_ClientGyogdPojo) project;
                if (LbStrUtil.isNotBlank(client.getUniqueKey()) && this.mPresenter != null) {
                    this.mPresenter.getChosenMap().put(client.getUniqueKey(), (AL_ClientGyogdPojo)project);
                }
            }
        }
    }

    /**
     * 给控件绑定事件
     */
    private void bindListeners() {
        // 初始化列表筛选参数容器
        if (this.filterBundle == null) {
            this.filterBundle = new Bundle();
        }
        // Clearing first means repeated calls carry no stale keys; only the intent's
        // bl_page_filter entries are restored.
        this.filterBundle.clear();
        // 保留 Intent 中传入的已有筛选条件
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            // Copied before likeValue is set below, so the search box text, even when empty,
            // replaces any likeValue from the intent.
            this.filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }

        // 初始化顶部搜索关键字，并同步清空按钮的显示状态
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), this.searchInput, this.searchClear);
        // 搜索输入框输入变化时，只更新内存中的搜索条件
        BL_AppUtil.setTextChangedOnFocusListener(this.searchInput, (editable) -> onSearchTextChanged(editable));

        // 点击键盘搜索按钮时再触发列表刷新
        this.searchInput.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));

        // 点击清空按钮时，清空顶部搜索关键字
        this.searchClear.setOnClickListener((view) -> onSearchClearClick(view));

        // 搜索按钮，点击后触发当前关键字列表刷新
        this.searchIcon.setOnClickListener((view) -> onSearchIconClick(view));

        // 点击筛选入口，打开右侧抽屉
        this.filterIcon.setOnClickListener((view) -> onFilterIconClick(view));

        // 初始化右侧抽屉中的关键字
        this.filterBundle.putString("filterSearchInput", this.filterSearchInput.getText().toString());
        // 抽屉重置按钮
        this.filterResetButton.setOnClickListener((view) -> onFilterResetClick(view));

        // 抽屉确定按钮
        this.filterSureButton.setOnClickListener((view) -> onFilterSureClick(view));
    }

    /**
     * 配置页面交互控件
     */
    private void setupViews() {
        // bindListeners also seeds filterBundle, so it must run before the first loadData in
        // initData.
        bindListeners();
        showSearchHint();
    }

    /**
     * 设置上拉加载/下拉刷新
     */
    private void setupRefreshLayout() {
        //初始化刷新布局
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 加载更多
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances pageNum and requests the next page with the current keyword.
                loadData(false);
            }

            /**
             * 刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from page 1.
                loadData(true);
            }
        });
    }

    /**
     * 适配器设置
     */
    private void setupRecyclerView(){
        // The injected list may be null, in which case a new list is created. Clearing it makes
        // the first load start from an empty list.
        if (this.clientList == null) {
            this.clientList = new ArrayList<>();
        }
        this.clientList.clear();

        //适配器初始化
        this.adapter = new ClientListAdapter(getBindActivity(), clientList);

        // This picker enables only the choose control; the delete, contact editing and phone
        // options are all switched off.
        this.adapter.setShowChoose(true);
        this.adapter.setShowDelete(false);
        this.adapter.setContactEdit(false);
        this.adapter.setShowPayPhone(false);
        this.adapter.setPayPhoneEdit(false);
        this.adapter.setShowPhoneCallBtn(false);
        this.adapter.setOnItemViewClickListener((view, pojo) -> onItemViewClick(view, pojo));
        //设置布局管理器
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        //设置 adapter
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * 搜索关键字输入变化，只同步本地筛选条件
     *
     * @param editable
     */
    private void onSearchTextChanged(Editable editable) {
        // Reads the box text rather than editable. No request is sent, so typing alone never
        // reloads the list.
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), null, this.searchClear);
    }

    /**
     * 点击键盘搜索按钮，按当前搜索关键字刷新列表
     *
     * @param view
     * @param actionId
     * @param event
     * @return
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other IME actions return false so the editor keeps its default handling; returning true
        // below consumes the search action.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        //先隐藏键盘
        BL_AppUtil.hideKeyboard(getBindActivity(), this.searchInput);
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        loadData(true);
        return true;
    }

    /**
     * 清空顶部搜索关键字
     *
     * @param view
     */
    private void onSearchClearClick(View view) {
        // Only the stored keyword and the clear icon change. No reload follows, so the old results
        // stay on screen until the next search or refresh.
        this.filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(this.filterBundle.getString("likeValue", ""), this.searchInput, this.searchClear);
    }

    /**
     * 点击搜索按钮，按当前搜索关键字刷新列表
     *
     * @param view
     */
    private void onSearchIconClick(View view) {
        this.filterBundle.putString("likeValue", this.searchInput.getText().toString());
        loadData(true);
    }

    /**
     * 打开 Filter 右侧抽屉
     *
     * @param view
     */
    private void onFilterIconClick(View view) {
        // Opening the drawer from code still works even though initData sets
        // LOCK_MODE_LOCKED_CLOSED, because that lock blocks only the user's gesture.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            return;
        }
        this.drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * 重置 Filter 抽屉关键字条件
     *
     * @param view
     */
    private void onFilterResetClick(View view) {
        // 抽屉重置：清空 Filter 中的关键字，并按空条件刷新列表
        this.filterSearchInput.setText("");
        // Resets the drawer keyword, closes the drawer and reloads page 1; the top search keyword
        // in likeValue still applies to the request.
        if (this.filterBundle != null) {
            this.filterBundle.putString("filterSearchInput", "");
        }
        this.drawerLayout.closeDrawers();
        loadData(true);
    }

    /**
     * 确认 Filter 抽屉关键字条件
     *
     * @param view
     */
    private void onFilterSureClick(View view) {
        // 抽屉确定：读取 Filter 中的关键字，关闭抽屉并按条件刷新列表
        if (this.filterBundle != null) {
            // Stores the drawer text, closes every drawer and reloads from page 1.
            this.filterBundle.putString("filterSearchInput", this.filterSearchInput.getText().toString());
        }
        this.drawerLayout.closeDrawers();
        loadData(true);
    }

    /**
     * 适配器点击事件
     */
    private void onItemViewClick(View view,  AL_ClientGyogdPojo pojo){
        //判空:pojo、列表数据不能为空
        if (pojo == null || this.clientList == null) {
            // Both the clicked item and the list must exist; otherwise the click changes nothing.
            return;
        }
        if(view.getId() == R.id.bmp_comm_icl_choose_layout
                || view.getId() == R.id.bmp_comm_icl_item_layout){
            //1.如果勾选,只能选择一个,所以先清空存储的,再放入
            this.mPresenter.getChosenMap().clear(); //先clear清空选择的用户
            this.mPresenter.getChosenMap().put(pojo.getUniqueKey(), pojo); //放入当前点击的用户
            //2.刷新适配器
            int chosenIndex = -1; //找到本次选择的用户
            // Example: the list holds keys A, B and C and B is clicked. All three rows are
            // unticked, chosenIndex ends at 1 and only B is ticked. If the clicked key is blank or
            // absent from the loaded page, chosenIndex stays -1 and no row is ticked, but the map
            // still holds the item.
            for (int i = 0; i < this.clientList.size(); i ++) {
                if (this.clientList.get(i) == null) {
                    continue;
                }
                this.clientList.get(i).setChoose(false); //先全部设置为未勾选
                if (LbStrUtil.isNotBlank(this.clientList.get(i).getUniqueKey())
                        && this.clientList.get(i).getUniqueKey().equals(pojo.getUniqueKey()) ) {
                    chosenIndex = i; //如果选择的用户的uniqueKey等于当前列表用户的uniqueKey
                }
            }
            if (chosenIndex >= 0 && chosenIndex < this.clientList.size()) {
                this.clientList.get(chosenIndex).setChoose(true); //选中
            }
            // Full refresh because the previously ticked row and the newly ticked row can be
            // anywhere in the list.
            adapter.notifyDataSetChanged();
        }
        else if(view.getId() == R.id.bmp_comm_icl_delete_layout){
            //1.从已选择中移除数据
            if(this.mPresenter.getChosenMap().get(pojo.getUniqueKey()) != null) {
                // Removing from the chosen map means the item is not returned on submit even if it
                // was preselected.
                this.mPresenter.getChosenMap().remove(pojo.getUniqueKey());
            }

            //2.从列表数据中移除数据
            this.clientList.remove(pojo);
            // remove(pojo) drops the first element that equals the clicked object; the row
            // disappears only after this notify.
            adapter.notifyDataSetChanged(); //刷新适配器
        }
    }

    /**
     * 设置顶部搜索与 Filter 抽屉的初始状态
     */
    private void showSearchHint() {
        // 隐藏筛选入口，显示顶部搜索
        this.filterIcon.setVisibility(View.GONE);
        // The top search box and the drawer share one hint string. filterIcon is hidden just
        // above, so on this page the drawer cannot be opened from its icon.
        this.searchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        this.searchLayout.setVisibility(View.VISIBLE);

        // 设置抽屉中的搜索提示
        this.filterSearchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        this.filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载用户列表
     * @param isRefresh
     */
    public void loadData(boolean isRefresh) {
        // Example: the first load sends current=1, two load-mores then send current=2 and
        // current=3, and a refresh sends current=1 again. pageNum is changed before the presenter
        // is called.
        if (isRefresh) {
            this.pageNum = 1;
        } else {
            this.pageNum += 1;
        }
        // The request parameters are built at call time, so they reflect the pageNum and likeValue
        // values just set.
        this.mPresenter.loadClients(buildRequestParams(), isRefresh);
    }

    @Override
    public void setPageState(boolean loadEnd, boolean hasData) {
        // The null checks let this run before the views or the adapter exist, and also from
        // onSaveInstanceState.
        if (this.refreshLayout != null) {
            if (loadEnd) {
                // Load-more stays enabled only if the finished load reported data; while loadEnd
                // is false the previous setting is kept.
                this.refreshLayout.setEnableLoadMore(hasData);
            }

            // loadEnd is passed as the success flag to both finish calls, so whichever animation
            // is running ends.
            this.refreshLayout.finishRefresh(loadEnd);
            this.refreshLayout.finishLoadMore(loadEnd);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_ppp_activity_client_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initIntentData(); //获取传入的参数

        setupRecyclerView(); //加载前先做适配器

        setupRefreshLayout(); //上拉刷新下拉加载

        setupViews(); //配置页面交互控件

        // 标题栏配置
        // 左上角返回按钮
        this.leftBackLayout.setVisibility(View.VISIBLE);
        // Both title buttons go to onClick, which tells them apart by view id.
        this.leftBackLayout.setOnClickListener(this);
        this.leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);

        // 页面标题
        this.centerTitleLayout.setVisibility(View.VISIBLE);
        // A blank or missing intent title falls back to the default choose-client hint string.
        this.centerTitle.setText(LbStrUtil.isNotBlank(this.pageTitle) ? this.pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_client_choose_hint));

        // 右上角提交按钮
        this.rightTitleLayout.setVisibility(View.VISIBLE);
        this.rightTitleLayout.setOnClickListener(this);
        this.rightTitle.setText(R.string.bl_submit);

        // 锁定抽屉，禁止手势滑出
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Last step: the views, listeners, adapter and filter bundle must all be ready before the
        // first request.
        loadData(true); //初始化数据
    }

    @Override
    protected void initView() {
        // 标题栏初始化
        this.titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        // initData uses these fields without null checks, so they must be assigned before it runs.
        this.leftBackLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftBackImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        this.rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        this.rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);

        // 抽屉与顶部搜索初始化
        this.drawerLayout = (DrawerLayout) findViewById(R.id.bmp_ppp_acl_drawer_layout);
        this.searchLayout = (LinearLayout) findViewById(R.id.bmp_comm_ihs_search_layout);
        this.searchInput = (EditText) findViewById(R.id.bmp_comm_ihs_search_input);
        this.searchIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_search_img);
        this.searchClear = (ImageView) findViewById(R.id.bmp_comm_ihs_search_clear);
        this.filterIcon = (ImageView) findViewById(R.id.bmp_comm_ihs_filter);
        this.filterLayout = (LinearLayout) findViewById(R.id.bmp_comm_ifc_search_layout);
        this.filterSearchInput = (EditText) findViewById(R.id.bmp_comm_ifc_search_input);
        this.filterResetButton = (TextView) findViewById(R.id.bmp_comm_ifc_reset);
        this.filterSureButton = (TextView) findViewById(R.id.bmp_comm_ifc_sure);

        //上拉刷新下拉加载
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_ppp_acl_refreshlayout);
        //列表
        this.recyclerView = (RecyclerView) findViewById(R.id.bmp_ppp_acl_recyclerview);
    }

    //标题栏按钮点击事件
    @Override
    public void onClick(View v) {
        // Back closes the page without setting a result.
        if(v.getId() == R.id.bl_iha_left_img_layout) {
            // 左上角返回按钮
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
        else if(v.getId() == R.id.bl_iha_right_title_layout){ //选择完成
            //校验是否选择了用户
            if(this.mPresenter.getChosenMap() != null
                    && this.mPresenter.getChosenMap().size() > 0) {
                // Collects the non-null chosen clients. After any item click this is a single
                // client; if no item was clicked, every valid preselected client from the intent
                // is returned.
                List<AL_ClientGyogdPojo> chosenList = new ArrayList<>();
                for(String key : this.mPresenter.getChosenMap().keySet()) {
                    if(this.mPresenter.getChosenMap().get(key) != null) {
                        chosenList.add(this.mPresenter.getChosenMap().get(key));
                    }
                }

                //回传选择的数据
                Intent intent = new Intent();
                // Uses the same bl_page_pojo_list key that initIntentData reads, so a caller can
                // pass the result back in to preselect it. The cast holds because chosenList is
                // created as an ArrayList.
                intent.putExtra("bl_page_pojo_list", (ArrayList<AL_ClientGyogdPojo>) chosenList);
                setResult(RESULT_OK, intent);
                killMyself();
                AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            }
            else {
                // With nothing chosen the page stays open and only shows a message.
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //保存状态前先结束刷新/加载
        setPageState(false, false);
        // setPageState(false, false) stops both animations with a failed flag and leaves the
        // load-more setting unchanged before the state is saved.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // @Inject fields, including clientList.
        DaggerClientListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
