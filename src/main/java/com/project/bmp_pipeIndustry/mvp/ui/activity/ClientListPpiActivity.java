/*
 * Shows a paged, searchable list of client records in which entries can be chosen and handed back
 * to the screen that opened it. initData reads the title and any preselected records from the
 * launching Intent, builds the adapter, wires the refresh control and search box, then requests
 * page 1. Every search, refresh, load-more and filter action goes through loadData, which sets
 * pageNo and passes buildRequestParams to the presenter's loadClients. Selection lives in the
 * presenter's chooseMap, keyed by each record's unique key. The submit button returns those values
 * under "bl_page_pojo_list", the same key used to pass preselected records in.
 */
package com.project.bmp_pipeIndustry.mvp.ui.activity;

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
import com.project.bmp_pipeIndustry.R;
import com.project.bmp_pipeIndustry.adapter.ClientListPpiAdapter;
import com.project.bmp_pipeIndustry.di.component.DaggerClientListComponent;
import com.project.bmp_pipeIndustry.app.contract.ClientListCommView;
import com.project.bmp_pipeIndustry.mvp.presenter.ClientListPresenterPpi;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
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
 * 描述：客户数据列表
 */
public class ClientListPpiActivity
        extends BL_Activity<ClientListPresenterPpi>
        implements ClientListCommView {

    // =============================================================================== BaseMvp
    // 标题栏
    private LinearLayout titleLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    // DrawerLayout
    private DrawerLayout drawerLayout;

    // searchLayout
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterImg;

    // filterLayout
    private LinearLayout filterLayout;
    private EditText filterSearchInput;
    private TextView resetBtn;
    private TextView sureBtn;

    // 刷新组件
    private SmartRefreshLayout refreshLayout;
    // 列表组件
    private RecyclerView recyclerView;

    // =============================================================================== BmpMvp
    // 加载数据
    @Inject
    List<AL_ClientGyegdPojo> clientList;
    /**
     * Wraps clientList; it is created once in setupAdapter and redrawn by finishLoading and by
     * item clicks.
     */
    private ClientListPpiAdapter adapter;
    // 当前页码
    private int pageNo = 1;
    // 页面标题
    private String pageTitle = "";

    @Override
    protected int getLayoutResource() {
        // 加载布局文件
        return R.layout.bmp_ppi_activity_client_list;
    }//end getLayoutResource

    /**
     * The steps run in a fixed order. The Intent is read first so pageTitle is known before the
     * center title is set. The adapter, refresh listener and search bindings are all in place
     * before loadData(true), so the first results have somewhere to land and filterBundle already
     * holds the search text. The view fields used here must already be bound by initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //======================================================================选中数据
        // 加载选中数据
        loadChosenPojos();
        //======================================================================列表基础信息
        // 加载适配器
        setupAdapter();
        // 注册刷新
        setupRefresh();
        // 绑定事件并恢复搜索框
        initSearchAndLoad();

        //======================================================================左侧图标
        // 左侧图片布局
        leftImgLayout.setVisibility(View.VISIBLE);
        // Both title-bar click targets use this activity as their listener; onClick tells them
        // apart by view id.
        leftImgLayout.setOnClickListener(this);
        // bl_iha_left_img
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        //======================================================================中间标题
        // 中间标题布局
        centerTitleLayout.setVisibility(View.VISIBLE);
        // 中间标题
        centerTitle.setText(
                (LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_client_choose_hint)));

        //======================================================================右侧文字
        // 右侧文字布局
        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        // bl_iha_right_title
        rightTitle.setText(R.string.bl_submit);

        //======================================================================抽屉组件
        // 关闭手势滑动
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //======================================================================加载基础数据
        // 加载基础数据
        loadData(true);
    }//end initData

    /**
     * Binds every view field by id from the layout named in getLayoutResource. initData and the
     * setup methods use these fields without null checks.
     */
    @Override
    protected void initView() {
        // bl_iha_layout
        titleLayout =
                findViewById(R.id.bl_iha_layout);
        // bl_iha_left_img_layout
        leftImgLayout =
                findViewById(R.id.bl_iha_left_img_layout);
        // bl_iha_left_img
        leftImg =
                findViewById(R.id.bl_iha_left_img);
        // bl_iha_center_title_layout
        centerTitleLayout =
                findViewById(R.id.bl_iha_center_title_layout);
        // bl_iha_center_title
        centerTitle =
                findViewById(R.id.bl_iha_center_title);
        // bl_iha_right_title_layout
        rightTitleLayout =
                findViewById(R.id.bl_iha_right_title_layout);
        // bl_iha_right_title
        rightTitle =
                findViewById(R.id.bl_iha_right_title);
        // 抽屉组件
        drawerLayout =
                findViewById(R.id.bmp_ppi_acl_drawer_layout);
        // 搜索组件
        searchLayout =
                findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput =
                findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg =
                findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear =
                findViewById(R.id.bmp_comm_ihs_search_clear);
        filterImg =
                findViewById(R.id.bmp_comm_ihs_filter);
        // filterLayout
        filterLayout =
                findViewById(R.id.bmp_comm_ifc_search_layout);
        filterSearchInput =
                findViewById(R.id.bmp_comm_ifc_search_input);
        resetBtn =
                findViewById(R.id.bmp_comm_ifc_reset);
        sureBtn =
                findViewById(R.id.bmp_comm_ifc_sure);
        // 刷新组件
        refreshLayout =
                findViewById(R.id.bmp_ppi_acl_refreshlayout);
        // 列表组件
        recyclerView =
                findViewById(R.id.bmp_ppi_acl_recyclerview);
    }//end initView

    @Override
    public void onClick(View v) {
        // The back branch closes without calling setResult, so the caller gets Android's default
        // cancelled result and no records.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            //=======================返回上一页
            // 结束当前Activity
            killMyself();
            // 跳转动画切换
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title_layout) {
            //=======================提交数据
            if (mPresenter.getChooseMap() != null && mPresenter.getChooseMap().size() > 0) {
                // 1. 将选中的数据返回到上一页
                ArrayList<AL_ClientGyegdPojo> chosenPojoList = new ArrayList<>();
                // Only non-null values are copied, so the returned list can be shorter than the
                // map. Its order follows the map's own key order.
                for (String key : mPresenter.getChooseMap().keySet()) {
                    if (mPresenter.getChooseMap().get(key) != null) {
                        chosenPojoList.add(mPresenter.getChooseMap().get(key));
                    }
                }
                // 返回意图
                Intent toLastIntent = new Intent();
                // This is the same key loadChosenPojos reads, so the caller can pass the returned
                // list back in to restore the selection next time.
                toLastIntent.putExtra("bl_page_pojo_list", chosenPojoList);
                // 设置返回结果
                setResult(Activity.RESULT_OK, toLastIntent);

                // 2. 结束当前Activity
                killMyself();
                // 3. 跳转动画切换
                AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            } else {
                // With a null or empty chooseMap the screen stays open, no result is set, and only
                // a message is shown.
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            }
        }
    }//end onClick

    /**
     * Ends the refresh and load-more indicators and redraws the list. After a load-more result,
     * load-more stays enabled only when isFinish is true; after a refresh the enable flag is left
     * as it was.
     */
    @Override
    public void finishLoading(boolean isLoadMore, boolean isFinish) {
        // 更新刷新组件状态
        if (refreshLayout != null) {
            if (isLoadMore) {
                refreshLayout.setEnableLoadMore(isFinish);
            }
            // Both finish calls run whichever action started the load, so any running indicator is
            // stopped. isLoadMore is the flag handed to each.
            refreshLayout.finishRefresh(isLoadMore);
            refreshLayout.finishLoadMore(isLoadMore);
        }

        // 刷新列表的绑定数据
        if (adapter != null) {
            // The adapter wraps clientList itself, so in-place changes to that list appear once it
            // is notified.
            adapter.notifyDataSetChanged();
        }
    }//end finishLoading

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stops any running indicator and redraws before state is saved. Passing false for
        // isLoadMore leaves the load-more enable flag unchanged.
        finishLoading(false, false);
        super.onSaveInstanceState(outState);
    }//end onSaveInstanceState

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component with this activity as the view,
        // then inject(this) fills the @Inject fields such as clientList.
        DaggerClientListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }//end setupActivityComponent

    // ================================================================================加载选中数据
    private void loadChosenPojos() {
        // Without an Intent there is no title or preselection, so the defaults stay in place.
        if (getIntent() == null) {
            return;
        }

        //======================================================================解析意图传递过来的数据
        // 页面标题
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        // Only a serializable ArrayList under this key is read; any other type or a missing extra
        // leaves chooseMap untouched.
        if (getIntent().hasExtra("bl_page_pojo_list") &&
                getIntent().getSerializableExtra("bl_page_pojo_list") != null &&
                getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            for (Object obj : ((ArrayList) getIntent().getSerializableExtra("bl_page_pojo_list"))) {
                // Null elements and elements of any other type are skipped one by one instead of
                // failing the whole list.
                if (obj == null || !(obj instanceof AL_ClientGyegdPojo)) {
                    continue;
                }

                // 1. 首先判断业务主键是否有值
                AL_ClientGyegdPojo pojo = (AL_ClientGyegdPojo) obj;
                // Records with a blank unique key are dropped because chooseMap is keyed by that
                // value.
                if (!LbStrUtil.isNotBlank(pojo.getUniqueKey())) {
                    continue;
                }

                // 2. 放入选中集合中
                if (mPresenter != null) {
                    // A duplicate key replaces the earlier record. Entries are only kept when
                    // mPresenter is already set at this point.
                    mPresenter.getChooseMap().put(pojo.getUniqueKey(), pojo);
                }
            }
        }
    }//end loadChosenPojos

    // ================================================================================绑定事件并恢复搜索框
    /**
     * 绑定事件并恢复搜索框默认信息
     */
    private void initSearchAndLoad() {
        //======================================================================绑定相关点击事件
        bindListeners();

        //======================================================================恢复初始化
        resetSearchHint();
    }//end initSearchAndLoad

    /**
     * 注册刷新控件
     */
    private void setupRefresh() {
        // onLoadMore loads the next page and onRefresh reloads from page 1, both through loadData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }//end setupRefresh

    /**
     * 加载适配器
     */
    private void setupAdapter() {
        // 初始化列表数据
        if (clientList == null) {
            // Falls back to a fresh list when injection supplied none.
            clientList = new ArrayList();
        }
        // Clearing makes the screen start empty even if the injected list already held items. The
        // adapter then keeps this exact list reference.
        clientList.clear();
        // 加载适配器
        adapter = new ClientListPpiAdapter(getBindActivity(), clientList);
        // 是否显示选中状态
        adapter.setShowChoose(true);
        // 是否显示删除状态
        adapter.setShowDelete(false);
        adapter.setContactEdit(false);
        adapter.setShowPayPhone(false);
        adapter.setPayPhoneEdit(false);
        adapter.setShowPhoneCallBtn(false);
        // 设置点击事件
        adapter.setOnItemViewClickListener((view, data) -> onItemViewClick(view, data));
        // 加载列表数据
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // A vertical LinearLayoutManager is set before the adapter, so rows are laid out as soon
        // as data arrives.
        recyclerView.setAdapter(adapter);
    }//end setupAdapter

    // ================================================================================绑定事件
    // 绑定事件
    private void bindListeners() {
        //======================================================================搜索绑定
        // 初始化
        if (filterBundle == null) {
            // Only reached if filterBundle is null. It is then created here, so later puts never
            // hit a null bundle.
            filterBundle = new Bundle();
        }
        // 清空数据
        filterBundle.clear();
        // 设置传递过来的搜索条件
        if (getIntent() != null) {
            // Seeds the search conditions with the caller's "bl_page_filter" bundle when one was
            // passed.
            if (getIntent().hasExtra("bl_page_filter")) {
                if (getIntent().getBundleExtra("bl_page_filter") != null) {
                    // likeValue is written after putAll, so it always wins. For example, a caller
                    // bundle with likeValue "x" and an empty search box leaves likeValue as "".
                    filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
                }
            }
        }
        // searchInput
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // Shows or hides the clear icon to match whatever text the search box already holds.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""),
                searchInput, searchClear);
        // 注册输入框-失去焦点和文本变化监听方法
        BL_AppUtil.setTextChangedOnFocusListener(searchInput,
                (s) -> onSearchTextChanged(s));
        // Typing only updates likeValue; a new request is sent from the keyboard search action,
        // the search icon, or the filter buttons.
        searchInput.setOnEditorActionListener(
                (v, actionId, event) -> onEditorAction(v, actionId, event));
        // Clearing resets likeValue but does not reload, so the list keeps its old results until
        // the next search.
        searchClear.setOnClickListener((view) -> onClearClick(view));
        searchImg.setOnClickListener((view) -> onSearchClick(view));
        filterImg.setOnClickListener((view) -> onFilterClick(view));

        //======================================================================过滤框绑定
        // filterSearchInput
        filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        // Both drawer buttons close the drawer and reload from page 1; reset also empties the
        // filter text first.
        resetBtn.setOnClickListener((view) -> onFilterReset(view));
        sureBtn.setOnClickListener((view) -> onFilterSure(view));
    }//end bindListeners

    /**
     * 输入框文本变化
     */
    private void onSearchTextChanged(Editable s) {
        // 1. 赋值
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // 2. 控制清空按钮显示和隐藏
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""),
                null, searchClear);
    }//end onSearchTextChanged

    /**
     * 输入框回车键-即搜索
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action triggers a reload from page 1; other editor actions are left
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 1. 隐藏键盘
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            // 2. 输入完成后回车键
            filterBundle.putString("likeValue", searchInput.getText().toString());
            // 3. 刷新数据
            loadData(true);
            // Returning true consumes the search action, so the keyboard does not process it
            // further.
            return true;
        }
        return false;
    }//end onEditorAction

    /**
     * 点击清空内容按钮后，清空搜索条件并控制清空按钮显示
     */
    private void onClearClick(View view) {
        // 1. 赋值
        filterBundle.putString("likeValue", "");
        // 2. 控制清空按钮显示和隐藏
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""),
                searchInput, searchClear);
    }//end onClearClick

    /**
     * 点击搜索按钮-即搜索
     */
    private void onSearchClick(View view) {
        // 1. 赋值
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // 2. 刷新数据
        loadData(true);
    }//end onSearchClick

    /**
     * 点击过滤按钮
     */
    private void onFilterClick(View view) {
        // 1. 判断是否打开
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            // 2. 既然没有打开 那么就打开侧边栏
            drawerLayout.openDrawer(Gravity.END);
        }
    }//end onFilterClick

    /**
     * 重置侧滑框-即点击重置
     */
    private void onFilterReset(View view) {
        // 1. 清空内容
        filterSearchInput.setText("");
        // The filter entry is blanked as well as the input, so the bundle does not keep the old
        // filter text.
        if (filterBundle != null) {
            filterBundle.putString("filterSearchInput", "");
        }
        // 2. 关闭抽屉
        drawerLayout.closeDrawers();
        // 3. 刷新数据
        loadData(true);
    }//end onFilterReset

    /**
     * 过滤侧滑框-即点击确定后，将数据进行搜索
     */
    private void onFilterSure(View view) {
        // 过滤框-输入框
        if (filterBundle != null) {
            // Copies the drawer's text into the bundle before reloading.
            filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        }
        // 关闭抽屉
        drawerLayout.closeDrawers();
        // 刷新数据
        loadData(true);
    }//end onFilterSure

    /**
     * 列表点击或相关组件点击监听
     */
    private void onItemViewClick(View view, AL_ClientGyegdPojo clickPojo) {
        // A null record or list makes the click a no-op.
        if (clickPojo == null || clientList == null) {
            return;
        }

        // A tap on the choose area or on the whole row selects the record. Selection is single:
        // chooseMap is cleared first, so at most this one record stays chosen.
        if (view.getId() == R.id.bmp_comm_icl_choose_layout ||
                view.getId() == R.id.bmp_comm_icl_item_layout) {
            //======================================================================点击选中
            // 1. 首先清空其它选中状态，因为单选列表，只能选中最新一条
            mPresenter.getChooseMap().clear();
            // 1.2 需要加入到选中
            mPresenter.getChooseMap().put(clickPojo.getUniqueKey(), clickPojo);

            // 2. 取消其它选中
            int needChooseIndex = -1;
            // Clears every row's choose flag while finding the clicked record's index by unique
            // key. Rows with a blank key never match, and with duplicate keys the last match wins.
            // For example, with keys A, B, C and a click on B, all three are cleared and
            // needChooseIndex becomes 1.
            for (int i = 0; i < clientList.size(); i++) {
                if (clientList.get(i) != null) {
                    clientList.get(i).setChoose(false);
                    if (LbStrUtil.isNotBlank(clientList.get(i).getUniqueKey()) &&
                            clientList.get(i).getUniqueKey().equals(clickPojo.getUniqueKey())) {
                        needChooseIndex = i;
                    }
                }
            }
            // 3. 首先判断索引，然后进行设置
            if (needChooseIndex >= 0 && needChooseIndex < clientList.size()) {
                // The index check means that when no row matched, every row is left unchosen.
                clientList.get(needChooseIndex).setChoose(true);
            }
            // 4. 刷新列表
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_comm_icl_delete_layout) {
            //======================================================================点击删除
            // 删除时选中的集合也需要剔除
            if (mPresenter.getChooseMap().get(clickPojo.getUniqueKey()) != null) {
                // The record is removed from chooseMap before it leaves the list, so a later
                // submit cannot return it. The list removal itself matches the record by equals.
                mPresenter.getChooseMap().remove(clickPojo.getUniqueKey());
            }

            // 1. 删除
            clientList.remove(clickPojo);
            // 2. 刷新列表
            adapter.notifyDataSetChanged();
        }
    }//end onItemViewClick

    /**
     * 恢复搜索框默认信息
     */
    private void resetSearchHint() {
        //======================================================================搜索框
        // 隐藏过滤框
        filterImg.setVisibility(View.GONE);
        // 修改提示信息
        searchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        // 设置可见
        searchLayout.setVisibility(View.VISIBLE);

        //======================================================================侧滑框
        //修改提示信息
        filterSearchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        // 设置可见
        filterLayout.setVisibility(View.VISIBLE);
    }//end resetSearchHint

    // ================================================================================自定义功能区
    // 构建请求参数
    private Bundle filterBundle = new Bundle();
    /**
     * Builds the request map. For example, with pageNo 3 and likeValue "abc" it holds current "3",
     * size "10" and likeValue "abc". likeValue is sent only when filterBundle holds that key; no
     * other bundle entry is sent.
     */
    private Map<String, String> buildRequestParams() {
        Map params = new HashMap();
        // The page number is sent as a string, starting at 1 after each refresh.
        params.put("current", "" + pageNo);
        // The page size is fixed at 10 rows per request.
        params.put("size", "10");

        // 搜索框参数
        if (filterBundle != null) {
            // 1. 从搜索框中获取的参数
            if (filterBundle.containsKey("likeValue")) {
                params.put("likeValue", filterBundle.getString("likeValue"));
            }
        }

        return params;
    }//end buildRequestParams

    // 加载数据
    public void loadData(boolean isRefresh) {
        // 1. 判断是刷新还是加载下一页
        if (isRefresh) {
            // A refresh always restarts at page 1. A load-more raises pageNo before the request,
            // so after a refresh two load-mores send current 2 and then 3.
            pageNo = 1;
        } else {
            pageNo++;
        }

        // 2.加载数据
        mPresenter.loadClients(buildRequestParams(), isRefresh);
    }//end loadData

}//end ClientListPpiActivity
