/*
 * Runs a client picker: it pages through clients fetched by the presenter, lets the user search,
 * and returns the chosen clients to the caller. On start, initData reads the caller's preselected
 * clients into the presenter's chosen-client map, builds the adapter over the injected pojoList,
 * wires the refresh, search and filter listeners, and requests page 1. Each request goes through
 * loadData, which picks one of the presenter's loaders by deviceSpecies and sends the params from
 * buildParams. The outcome comes back through showLoadingState, which confirms the page. Tapping a
 * row makes it the only chosen client, and the submit button returns the chosen map's values as an
 * ArrayList under "bl_page_pojo_list".
 */
package com.project.bmp_business.mvp.ui.activity;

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
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ClientListAdapter;
import com.project.bmp_business.contract.LoadingStateView;
import com.project.bmp_business.di.DaggerClientListComponent;
import com.project.bmp_business.mvp.presenter.ClientListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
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
 * initData and its setup helpers use the views found in initView without null checks, so those
 * views must be found first.
 */
public class ClientListActivity extends BL_Activity<ClientListPresenter> implements LoadingStateView {
    
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private TextView rightTitle;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterImg;
    private LinearLayout filterSearchLayout;
    private EditText filterSearchInput;
    private TextView filterReset;
    private TextView filterSure;
    
    private DrawerLayout drawerLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    
    /**
     * Injected in setupActivityComponent, and setupAdapter binds the adapter to this exact
     * instance. Later changes must clear or mutate it in place rather than assign a new list, or
     * the adapter would keep showing the old one.
     */
    @Inject
    List<AL_ClientBasePojo> pojoList;
    private ClientListAdapter adapter;
    /**
     * 1-based page index sent as "current". loadData(true) resets it to 1, and loadData(false)
     * sets it to the page after the last one loaded before the request is made.
     */
    private int currentPage = 1;
    /**
     * Last page confirmed by a successful showLoadingState. Example: after page 2 succeeds,
     * loadedPage is 2 and load-more asks for page 3. If that fails, loadedPage stays 2, so the
     * next load-more asks for page 3 again.
     */
    private int loadedPage = 1;
    
    /**
     * Read from the intent extra "deviceSpecies"; loadData uses it to choose which presenter
     * loader runs.
     */
    private int deviceSpecies = 1;
    
    // 筛选条件
    private Bundle filterBundle = new Bundle();
    
    //region 加载数据
    private Map<String, String> buildParams() {
        // Only likeValue is copied from filterBundle, so other entries such as "filterSearchInput"
        // or the "bl_page_filter" contents are not sent. Example: currentPage 3 with search text
        // "abc" gives {current=3, size=10, likeValue=abc}. The page size is fixed at 10.
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", currentPage + "");
        map.put("size", "10");
        
        if (filterBundle != null) {
            if (filterBundle.containsKey("likeValue")) {
                map.put("likeValue", filterBundle.getString("likeValue"));
            }
        }
        return map;
    }
    
    /**
     * Seeds the presenter's chosen-client map so that submitting without tapping returns the
     * caller's selection. Entries that are null, not AL_ClientBasePojo, or have a blank unique key
     * are skipped, and for a duplicate key the later entry wins. If mPresenter is null, the
     * preselection is dropped.
     */
    private void loadIntentPojos() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            deviceSpecies = getIntent().getIntExtra("deviceSpecies", 1);
        }
        if (getIntent().hasExtra("bl_page_pojo_list")) {    // 已选择客户
            if (getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                List<?> list = (ArrayList<?>) getIntent().getSerializableExtra("bl_page_pojo_list");
                for (Object pojo : list) {
                    if (pojo != null) {
                        if (pojo instanceof AL_ClientBasePojo) {
                            AL_ClientBasePojo dataPojo = (AL_ClientBasePojo) pojo;
                            if (LbStrUtil.isNotBlank(dataPojo.getUniqueKey())) {
                                if (mPresenter != null) {
                                    mPresenter.getChosenClientMap().put(dataPojo.getUniqueKey(), dataPojo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    //endregion
    
    //region 初始化
    private void bindListeners() {
        // Rebuilds filterBundle from scratch: it is cleared, then filled from the intent's
        // "bl_page_filter" bundle, so no keys from an earlier state remain.
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")) {
            if (getIntent().getBundleExtra("bl_page_filter") != null) {
                filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
            }
        }
        // 搜索监听
        filterBundle.putString("likeValue", searchInput.getText().toString());
        // The likeValue written just above overrides any likeValue that came in through
        // "bl_page_filter", so the first query uses the search box text. This call shows or hides
        // the clear icon to match it.
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
        // Keeps likeValue in step with each edit but does not reload. A query is sent only on the
        // keyboard search action, the search icon, or a filter reset or confirm.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput,
                editable -> onSearchTextChanged(editable));
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchClear.setOnClickListener(
                view -> onSearchClear(view));
        searchImg.setOnClickListener(
                view -> onSearchClick(view));
        // 筛选监听
        filterImg.setOnClickListener(
                view -> onFilterClick(view));
        // Stored for the drawer's input; buildParams does not read this key.
        filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        filterReset.setOnClickListener(
                view -> onFilterReset(view));
        filterSure.setOnClickListener(
                view -> onFilterSure(view));
    }
    
    private void setupUi() {
        bindListeners();
        setSearchHint();
    }
    
    /**
     * Pull-down restarts at page 1, and load-more asks for the page after the last confirmed one.
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
            }
            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
    }
    
    /**
     * Cleared in place because the injected list is the instance the adapter displays. The adapter
     * is set up for choosing only: delete, contact edit, pay-phone and call controls are turned
     * off.
     */
    private void setupAdapter() {
        if (pojoList == null) {
            pojoList = new ArrayList<>();
        }
        pojoList.clear();
        adapter = new ClientListAdapter(getBindActivity(), pojoList);
        adapter.setShowChoose(true);
        adapter.setShowDelete(false);
        adapter.setContactEdit(false);
        adapter.setShowPayPhone(false);
        adapter.setPayPhoneEdit(false);
        adapter.setShowPhoneCallBtn(false);
        adapter.setOnItemViewClickListener((v, pojo) -> onItemClick(v, pojo));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void onSearchTextChanged(Editable editable) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }
    
    /**
     * Returns true only for the keyboard search action, which it consumes after hiding the
     * keyboard and reloading from page 1. Any other action returns false so the default handling
     * runs.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 搜索功能
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            filterBundle.putString("likeValue", searchInput.getText().toString());
            loadData(true);
            return true;
        }
        return false;
    }
    
    /**
     * Resets likeValue to empty without reloading, so the listed rows stay until the next search
     * or refresh.
     */
    private void onSearchClear(View view) {
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }
    
    private void onSearchClick(View view) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        loadData(true);
    }
    
    private void onFilterClick(View view) {
        if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }
    
    /**
     * Empties both the drawer's input and its bundle entry, then closes the drawer and reloads
     * page 1.
     */
    private void onFilterReset(View view) {
        filterSearchInput.setText("");
        if (filterBundle != null) {
            filterBundle.putString("filterSearchInput", "");
        }
        drawerLayout.closeDrawers();
        loadData(true);
    }
    
    private void onFilterSure(View view) {
        if (filterBundle != null) {
            filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        }
        drawerLayout.closeDrawers();
        loadData(true);
    }
    
    /**
     * A choose or row tap makes the tapped client the only entry in the chosen map, discarding any
     * preselected ones. It then clears every row's flag and re-marks the last row whose non-blank
     * key equals the tapped key. Example: rows A, B, C with A chosen, tap B: the map becomes {B}
     * and the flags become false, true, false.
     */
    private void onItemClick(View clickView, AL_ClientBasePojo pojo) {
        if (pojo == null || pojoList == null) {
            return;
        }
        if (clickView.getId() == R.id.bmp_icl_comm_choose_layout
                || clickView.getId() == R.id.bmp_icl_comm_item_layout) {
            mPresenter.getChosenClientMap().clear();
            mPresenter.getChosenClientMap().put(pojo.getUniqueKey(), pojo);
            int dataIndex = -1;
            for (int i = 0; i < pojoList.size(); i++) {
                if (pojoList.get(i) == null) {
                    continue;
                }
                pojoList.get(i).setChoose(false);
                if (LbStrUtil.isNotBlank(pojoList.get(i).getUniqueKey())) {
                    if (pojoList.get(i).getUniqueKey().equals(pojo.getUniqueKey())) {
                        dataIndex = i;
                    }
                }
            }
            if (dataIndex >= 0 && dataIndex < pojoList.size()) {
                pojoList.get(dataIndex).setChoose(true);
            }
            adapter.notifyDataSetChanged();
        } else if (clickView.getId() == R.id.bmp_icl_comm_delete_layout) {
            // 从已选择列表中移除
            if (mPresenter.getChosenClientMap().get(pojo.getUniqueKey()) != null) {
                // The delete branch drops the client from both the chosen map and the displayed
                // list. List removal goes by equals, so only the first matching row is removed.
                mPresenter.getChosenClientMap().remove(pojo.getUniqueKey());
            }
            // 更新客户列表数据源
            pojoList.remove(pojo);
            adapter.notifyDataSetChanged();
        }
    }
    
    private void setSearchHint() {
        searchInput.setHint(R.string.bmp_client_list_search_hint);
        searchLayout.setVisibility(View.VISIBLE);
        filterSearchInput.setHint(R.string.bmp_client_list_search_hint);
        filterSearchLayout.setVisibility(View.VISIBLE);
    }
    //endregion

    public void loadData(boolean pullToRefresh) {
        // Refresh resets both counters to 1. Load-more sets only currentPage, and loadedPage moves
        // up only when showLoadingState reports success. Example: with loadedPage 4, load-more
        // sends current=5.
        if (pullToRefresh) {
            currentPage = 1;
            loadedPage = 1;
        } else {
            currentPage = loadedPage + 1;
        }
        // 按设备种类调用不同的查询接口
        if (deviceSpecies == 2) {
            mPresenter.loadClientsByType(buildParams(), pullToRefresh);
        } else if (deviceSpecies == 3) {
            mPresenter.loadClientList(buildParams(), pullToRefresh);
        } else if (deviceSpecies == 4) {
            mPresenter.loadClientsByStatus(buildParams(), pullToRefresh);
        } else if (deviceSpecies == 5) {
            mPresenter.loadClientsByTag(buildParams(), pullToRefresh);
        } else if (deviceSpecies == 6) {
            mPresenter.loadClientsByLevel(buildParams(), pullToRefresh);
        } else if (deviceSpecies == 9) {
            mPresenter.loadClientsByGroup(buildParams(), pullToRefresh);
        } else {
            // deviceSpecies 1 and any value other than 2, 3, 4, 5, 6 or 9 fall back to the area
            // loader.
            mPresenter.loadClientsByArea(buildParams(), pullToRefresh);
        }
    }

    /**
     * Receives a load's outcome. On success only, it confirms currentPage as loadedPage and
     * enables load-more according to hasNextPage; on failure both keep their earlier values. The
     * refresh and load-more indicators are finished either way, and the adapter is notified since
     * pojoList is its data source.
     */
    @Override
    public void showLoadingState(boolean isOk, boolean hasNextPage) {
        if (refreshLayout != null) {
            if (isOk) {
                refreshLayout.setEnableLoadMore(hasNextPage);
                loadedPage = currentPage;
            }
            refreshLayout.finishRefresh(isOk);
            refreshLayout.finishLoadMore(isOk);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_client_list;
    }
    
    /**
     * loadIntentPojos runs first so the chosen map is seeded. loadData(true) runs last, after
     * bindListeners has put the current search text into filterBundle, so the first request
     * carries it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadIntentPojos();
        setupAdapter();
        setupRefresh();
        setupUi();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bmp_client_choose_hint);
        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        // Locked closed so the user cannot swipe the filter drawer open; only the filter icon
        // opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        loadData(true);
    }

    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        drawerLayout = findViewById(R.id.bmp_acl_drawer_layout);
        searchLayout = findViewById(R.id.bmp_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_ihs_search_input);
        searchImg = findViewById(R.id.bmp_ihs_search_img);
        searchClear = findViewById(R.id.bmp_ihs_search_clear);
        filterImg = findViewById(R.id.bmp_ihs_filter);
        filterSearchLayout = findViewById(R.id.bmp_ifc_search_layout);
        filterSearchInput = findViewById(R.id.bmp_ifc_search_input);
        filterReset = findViewById(R.id.bmp_ifc_reset);
        filterSure = findViewById(R.id.bmp_ifc_sure);

        refreshLayout = findViewById(R.id.bmp_acl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_acl_recyclerview);
    }

    /**
     * Back closes without a result. Submit copies the non-null values of the chosen map into an
     * ArrayList and returns it with RESULT_OK. With an empty map it shows an error and the screen
     * stays open.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            if (mPresenter.getChosenClientMap() != null && mPresenter.getChosenClientMap().size() > 0) {
                ArrayList<AL_ClientBasePojo> chosenClients = new ArrayList<>();
                for (String key : mPresenter.getChosenClientMap().keySet()) {
                    if (mPresenter.getChosenClientMap().get(key) != null) {
                        chosenClients.add(mPresenter.getChosenClientMap().get(key));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("bl_page_pojo_list", chosenClients);
                setResult(RESULT_OK, intent);
                killMyself();
                AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            } else {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            }
        }
    }

    /**
     * Ends any running refresh or load-more indicator before state is saved. Passing false leaves
     * loadedPage and the load-more setting unchanged.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        showLoadingState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerClientListComponent.builder().appComponent(appComponent).view(this).build().injectClientListActivity(this);
    }
}
