/*
 * Paged, searchable client picker that returns one chosen client to the caller. The presenter's
 * chooseMap, keyed by each client's unique key, holds the selection; it is seeded from the intent,
 * replaced on each row tap, and its values become the "bl_page_pojo_list" result with RESULT_OK on
 * submit. loadData turns pageIndex and filterBundle into a query map for the presenter's
 * loadClients, and setPanelState is where the refresh panel is settled and the list redrawn.
 * filterBundle is the shared store between the search box and the query. initData must run
 * loadPojosFromIntent, initAdapter, setupRefresh and setupUi in that order before the first load.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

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
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.adapter.ClientListAdapter;
import com.project.bmp_liftSite.data.DeviceReceiveView;
import com.project.bmp_liftSite.di.component.DaggerClientListComponent;
import com.project.bmp_liftSite.mvp.presenter.ClientListPresenterLfs;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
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

public class ClientListLfsActivity extends BL_Activity<ClientListPresenterLfs> implements DeviceReceiveView {

    private LinearLayout titleLayout;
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
    private ImageView filterIcon;
    private LinearLayout filterSearchLayout;
    private EditText filterSearchInput;
    private TextView filterReset;
    private TextView filterSure;

    private DrawerLayout drawerLayout;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Injected list that the adapter is built over; initAdapter clears it in place, so the
     * injected instance is kept.
     */
    @Inject
    List<AL_ClientLgdPojo> clientList;
    private ClientListAdapter adapter;

    private String pageTitle = "";
    /**
     * One-based page number: a refresh resets it to 1, each load-more adds 1.
     */
    private int pageIndex = 1;
    /**
     * Holds the search text under "likeValue" and the drawer input under "filterSearchInput", plus
     * any "bl_page_filter" extras.
     */
    private Bundle filterBundle = new Bundle();

    /**
     * Page size is fixed at 10; for example, pageIndex 3 with likeValue "ab" gives current="3",
     * size="10", likeValue="ab".
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> queryParamMap = new HashMap<>();
        //====page分页参数====
        queryParamMap.put("current", pageIndex + "");
        queryParamMap.put("size", "10");
        //====请求参数====
        if (filterBundle != null) {
            if (filterBundle.containsKey("likeValue")) {
                queryParamMap.put("likeValue", filterBundle.getString("likeValue"));
            }
        }
        return queryParamMap;
    }

    /**
     * Preselects clients from "bl_page_pojo_list": nulls, non-AL_ClientLgdPojo entries and blank
     * keys are skipped, and a repeated key keeps the last one; with no presenter yet, nothing is
     * preselected.
     */
    private void loadPojosFromIntent() {
        if (null == getIntent()) {
            return;
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent().hasExtra("bl_page_pojo_list")
                && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            ArrayList temSourceDatalist = (ArrayList) getIntent().getSerializableExtra("bl_page_pojo_list");
            for (Object obj : temSourceDatalist) {
                if (null != obj && obj instanceof AL_ClientLgdPojo) {
                    AL_ClientLgdPojo pojo = (AL_ClientLgdPojo) obj;
                    if (LbStrUtil.isNotBlank(pojo.getUniqueKey()) && mPresenter != null) {
                        mPresenter.getChooseMap().put(pojo.getUniqueKey(), pojo);
                    }
                }
            }
        }
    }

    private void setupUi() {
        bindListeners();
        initSearchHint();
    }

    /**
     * Rebuilds filterBundle from the "bl_page_filter" extra, then wires the search and drawer
     * controls.
     */
    private void bindListeners() {
        if (null == filterBundle) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")
                && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        // Written after the extras are copied, so the current search box text overrides any
        // "likeValue" passed in.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);

        BL_AppUtil.setTextChangedOnFocusListener(searchInput, this::onSearchTextChanged);

        searchInput.setOnEditorActionListener(this::onSearchAction);
        searchClear.setOnClickListener(this::onClearSearch);
        searchImg.setOnClickListener(this::onSearchClick);

        filterIcon.setOnClickListener(this::openFilterDrawer);
        filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());
        filterReset.setOnClickListener(this::onFilterReset);
        filterSure.setOnClickListener(this::onFilterSure);
    }

    /**
     * Pull-to-refresh reloads from page 1; load-more fetches the next page.
     */
    private void setupRefresh() {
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
    }

    /**
     * Only the choose control is enabled on rows; delete, contact edit and phone features are
     * switched off.
     */
    private void initAdapter(){
        if (clientList == null) {
            clientList = new java.util.ArrayList<>();
        }
        clientList.clear();
        adapter = new ClientListAdapter(getBindActivity(), clientList);
        adapter.setShowChoose(true);
        adapter.setShowDelete(false);
        adapter.setContactEdit(false);
        adapter.setShowPayPhone(false);
        adapter.setPayPhoneEdit(false);
        adapter.setShowPhoneCallBtn(false);
        adapter.setOnItemViewClickListener((view, bean) -> onItemClick(view, bean));

        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps "likeValue" in step with each edit and toggles the clear icon, but does not reload;
     * reloading happens on the IME search action or the search icon.
     */
    private void onSearchTextChanged(Editable editable) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }

    /**
     * Only IME_ACTION_SEARCH is consumed (returns true); other actions fall through to default
     * handling.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            filterBundle.putString("likeValue", searchInput.getText().toString());
            loadData(true);
            return true;
        }
        return false;
    }

    /**
     * Empties "likeValue" and updates the input and clear icon without reloading the list.
     */
    private void onClearSearch(View view) {
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    private void onSearchClick(View view) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        loadData(true);
    }

    /**
     * The drawer is locked closed in initData, so opening it here from code is the only way it
     * opens.
     */
    private void openFilterDrawer(View view) {
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Reset and sure both close the drawer and reload from page 1.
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
     * Single selection: a tap empties chooseMap, stores the tapped client, clears every row's flag
     * and sets it on the row with the same unique key; for list A, B, C, tapping B leaves
     * chooseMap holding B and flags false, true, false.
     */
    private void onItemClick(View view, AL_ClientLgdPojo bean) {
        if (bean == null || clientList == null) {
            return;
        }
        if (view.getId() == R.id.bmp_comm_icl_choose_layout
                || view.getId() == R.id.bmp_comm_icl_item_layout) {
            mPresenter.getChooseMap().clear();
            mPresenter.getChooseMap().put(bean.getUniqueKey(), bean);
            int chooseIndex = -1;
            for (int i = 0; i < clientList.size(); i++) {
                if (clientList.get(i) == null) {
                    continue;
                }
                clientList.get(i).setChoose(false);
                // Rows with blank keys are never matched, so none of them is flagged.
                if (LbStrUtil.isNotBlank(clientList.get(i).getUniqueKey()) && clientList.get(i).getUniqueKey().equals(bean.getUniqueKey())) {
                    chooseIndex = i;
                }
            }
            if (chooseIndex >= 0 && chooseIndex < clientList.size()) {
                clientList.get(chooseIndex).setChoose(true);
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_comm_icl_delete_layout) {
            if (mPresenter.getChooseMap().get(bean.getUniqueKey()) != null) {
                mPresenter.getChooseMap().remove(bean.getUniqueKey());
            }
            clientList.remove(bean);
            adapter.notifyDataSetChanged();
        }
    }

    private void initSearchHint() {
        filterIcon.setVisibility(View.GONE);
        searchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        searchLayout.setVisibility(View.VISIBLE);
        filterSearchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        filterSearchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * For example, a refresh sets page 1 and two load-mores after it request pages 2 and 3.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        Map<String, String> queryParamMap = buildQueryParams();
        mPresenter.loadClients(queryParamMap, isRefresh);
    }

    /**
     * Load-more is enabled or disabled only on refresh results; both indicators are stopped on
     * every call, with isRefresh passed as their success flag.
     */
    @Override
    public void setPanelState(boolean isRefresh, boolean hasNextData) {
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.setEnableLoadMore(hasNextData);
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
        return R.layout.bmp_lfs_activity_client_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadPojosFromIntent();
        initAdapter();
        setupRefresh();
        setupUi();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the choose-client hint when no title was passed.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_client_choose_hint));
        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        // Stops the end drawer from being opened by swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        loadData(true);
    }

    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);
        drawerLayout = findViewById(R.id.bmp_lfs_acl_drawer_layout);
        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);
        filterIcon = findViewById(R.id.bmp_comm_ihs_filter);
        filterSearchLayout = findViewById(R.id.bmp_comm_ifc_search_layout);
        filterSearchInput = findViewById(R.id.bmp_comm_ifc_search_input);
        filterReset = findViewById(R.id.bmp_comm_ifc_reset);
        filterSure = findViewById(R.id.bmp_comm_ifc_sure);
        refreshLayout = findViewById(R.id.bmp_lfs_acl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_lfs_acl_recyclerview);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            //提交页面结果
            if (mPresenter.getChooseMap() != null && mPresenter.getChooseMap().size() > 0) {
                // Collects the non-null chosen clients; an empty chooseMap shows the
                // need-to-choose message instead of returning.
                ArrayList tempDatarList = new ArrayList();
                for (String key : mPresenter.getChooseMap().keySet()) {
                    if (mPresenter.getChooseMap().get(key) != null) {
                        tempDatarList.add(mPresenter.getChooseMap().get(key));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("bl_page_pojo_list", tempDatarList);
                setResult(Activity.RESULT_OK, intent);
                killMyself();
                AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            } else {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stops any running refresh or load-more animation before the state is saved.
        setPanelState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, injecting the presenter and
        // clientList.
        DaggerClientListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
