/*
 * Shows a paged, searchable list of clients from which the user picks one and returns it to the
 * calling screen. initData reads the intent extras (a title, preselected clients and a base filter
 * bundle) and binds the adapter to the injected ClientCache's data list. It then wires the
 * refresh, search and filter listeners and requests page 1. Each load builds query parameters from
 * pageIndex and filterBundle and hands them to the presenter, which reports back through
 * setPanelState so the refresh indicators stop and the list redraws. Tapping a row makes it the
 * only selection, and submit returns the chosen clients with RESULT_OK.
 */
package com.project.bmp_maintain.mvp.ui.activity;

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

import com.project.bmp_maintain.R;
import com.project.bmp_maintain.adapter.ClientListAdapter;
import com.project.bmp_maintain.di.DaggerClientListComponent;
import com.project.bmp_maintain.contract.ClientListDependencies;
import com.project.bmp_maintain.mvp.presenter.ClientListPresenterMt;
import com.project.bmp_maintain.pojo.state.ClientCache;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class ClientListActivityMt extends BL_Activity<ClientListPresenterMt> implements ClientListDependencies {

    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private TextView rightTitle;

    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon;
    private ImageView searchClear;

    private ImageView filterIcon;

    private LinearLayout filterLayout;
    private EditText filterSearchInput;
    private TextView filterReset;
    private TextView filterSure;

    private DrawerLayout drawerLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Dagger injects this in setupActivityComponent. Its choose map holds the selection keyed by
     * unique key, and its data list is the adapter's backing list. readIntentData and
     * setupRecyclerView both dereference it, so injection has to happen before initData runs.
     */
    @Inject
    ClientCache chooseState;
    private ClientListAdapter adapter;

    /**
     * One-based page number sent as "current". A refresh resets it to 1 and a load-more increments
     * it before the request is made.
     */
    private int pageIndex = 1;
    private String pageTitle = "";

    /**
     * Holds the caller's filter extras plus the live search text under "likeValue"; it is rebuilt
     * from scratch in setupListeners.
     */
    private Bundle filterBundle = new Bundle();

    /**
     * Example: pageIndex 3 with search text "abc" gives {current="3", size="10", likeValue="abc"}.
     * The page size is fixed at 10, and likeValue is added only when the bundle holds that key.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("current", "" + pageIndex);
        params.put("size", "10");
        if (filterBundle != null) {
            if (filterBundle.containsKey("likeValue")) {
                params.put("likeValue", filterBundle.getString("likeValue"));
            }
        }
        return params;
    }

    /**
     * Runs before setupRecyclerView, so preselected clients are in the choose map before the
     * adapter is created.
     */
    private void readIntentData() {
        if (getIntent() == null) return;
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_pojo_list")) {
            if (getIntent().getSerializableExtra("bl_page_pojo_list") != null &&
                    getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                // Unchecked cast. Elements that are null, not AL_ClientPojo, or have a blank
                // unique key are skipped, and a repeated key overwrites the earlier entry.
                ArrayList<Object> initChooseList = (ArrayList<Object>)getIntent().getSerializableExtra("bl_page_pojo_list");
                for (Object initChoose : initChooseList) {
                    if (initChoose == null) continue;
                    if (!(initChoose instanceof AL_ClientPojo)) continue;
                    AL_ClientPojo dataPojo = (AL_ClientPojo) initChoose;
                    if (LbStrUtil.isBlank(dataPojo.getUniqueKey())) continue;

                    chooseState.getChooseMap().put(dataPojo.getUniqueKey(), dataPojo);
                }
            }
        }
    }

    private void setupListeners() {
        // The bundle is cleared first, so calling this again does not keep stale filter or search
        // values.
        if (filterBundle == null) filterBundle = new Bundle();
        filterBundle.clear();

        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")) {
            if (getIntent().getBundleExtra("bl_page_filter") != null) {
                filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
            }
        }

        // Written after putAll, so any "likeValue" passed in the caller's filter is replaced by
        // the current search field text.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);

        // Typing only updates likeValue and the clear icon. A reload happens only through the
        // keyboard search action or the search icon.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, (s) -> this.onSearchTextChanged(s));

        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchClear.setOnClickListener(v -> onSearchClearClick(v));
        searchIcon.setOnClickListener(v -> onSearchClick(v));

        filterIcon.setOnClickListener(v -> onFilterClick(v));

        filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());

        filterReset.setOnClickListener(v -> onFilterResetClick(v));
        filterSure.setOnClickListener(v -> onFilterSureClick(v));
    }

    private void setupPage() {
        setupListeners();

        showSearchBar();
    }

    /**
     * A pull-down gesture reloads from page 1, and a pull-up gesture fetches the next page.
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadClients(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadClients(true);
            }
        });
    }

    private void setupRecyclerView() {
        // Emptied before the adapter is built, so the list starts blank even if the shared cache
        // still holds rows from an earlier use. The selection map is left as it is.
        chooseState.getDataList().clear();
        adapter = new ClientListAdapter(getBindActivity(), chooseState.getDataList());
        // Choose mode is on and delete mode is off, so rows show selection controls rather than
        // delete controls.
        adapter.setChooseMode(true);
        adapter.setDeleteMode(false);
        adapter.setClickListener((v, position, dataPojo) -> this.onItemChildClick(v, position, dataPojo));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBindActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void onSearchTextChanged(Editable s) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }

    /**
     * Returns true only for the search action, consuming it. Any other action returns false so the
     * default editor handling still applies.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
            filterBundle.putString("likeValue", searchInput.getText().toString());
            loadClients(true);
            return true;
        }
        return false;
    }

    /**
     * Clears the stored search value but does not reload; the next search or refresh sends the
     * empty value.
     */
    private void onSearchClearClick(View v) {
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }

    private void onSearchClick(View v) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        loadClients(true);
    }

    private void onFilterClick(View v) {
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Empties the drawer's field and its bundle entry, closes the drawer and reloads from page 1.
     */
    private void onFilterResetClick(View v) {
        filterSearchInput.setText("");
        if (filterBundle != null) filterBundle.putString("filterSearchInput", "");

        drawerLayout.closeDrawers();

        loadClients(true);
    }

    /**
     * Stores the drawer field's text, closes the drawer and reloads from page 1.
     */
    private void onFilterSureClick(View v) {
        if (filterBundle != null) filterBundle.putString("filterSearchInput", filterSearchInput.getText().toString());

        drawerLayout.closeDrawers();

        loadClients(true);
    }

    private void onItemChildClick(View v, int position, AL_ClientPojo dataPojo) {
        if (dataPojo == null || chooseState == null) return;
        // The selection is single: the map is emptied and only this client is put back. Every
        // loaded row is unmarked before this one is marked, so exactly one row appears chosen.
        if (v.getId() == R.id.bmp_comm_icl_choose_layout || v.getId() == R.id.bmp_comm_icl_item_layout) {
            chooseState.getChooseMap().clear();
            chooseState.getChooseMap().put(dataPojo.getUniqueKey(), dataPojo);
            StreamSupport.stream(chooseState.getDataList()).forEach(chooseObj -> chooseObj.setChoose(false));
            dataPojo.setChoose(true);

            if (adapter != null) adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.bmp_comm_icl_delete_layout) {
            if (chooseState.getChooseMap().containsKey(LbStrUtil.toValidStr(dataPojo.getUniqueKey()))) {
                chooseState.getChooseMap().remove(LbStrUtil.toValidStr(dataPojo.getUniqueKey()));
            }
            chooseState.getDataList().remove(dataPojo);

            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Search and filter inputs share the same hint. The filter icon is hidden here, and the drawer
     * is locked closed in initData.
     */
    private void showSearchBar() {
        filterIcon.setVisibility(View.GONE);

        searchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        searchLayout.setVisibility(View.VISIBLE);

        filterSearchInput.setHint(R.string.bmp_comm_client_list_search_hint);
        filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Example: after the first load pageIndex is 1, a load-more makes it 2 and then 3, and a
     * refresh sets it back to 1. The isReFresh flag is passed on so the presenter can tell a new
     * list from an appended page.
     */
    public void loadClients(boolean isReFresh) {
        if (isReFresh) pageIndex = 1;
        else {
            pageIndex++;
        }
        mPresenter.loadClients(buildQueryParams(), isReFresh);
    }

    /**
     * RefreshLayout需要刷新
     *
     * @param isNeedLoadMore 是否需要刷新
     * @param isSuccess      请求是否成功
     */
    @Override
    public void setPanelState(boolean isNeedLoadMore, boolean isSuccess) {
        // When isNeedLoadMore is true, load-more stays enabled only if the request succeeded, and
        // both indicators finish as successful. When it is false, the load-more setting is left
        // unchanged and both indicators finish as failed.
        if (refreshLayout != null) {
            if (isNeedLoadMore) {
                refreshLayout.setEnableLoadMore(isSuccess);
            }
            refreshLayout.finishRefresh(isNeedLoadMore);
            refreshLayout.finishLoadMore(isNeedLoadMore);
        }
        // Redraws whatever the shared data list now holds.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_mt_activity_client_list;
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

        drawerLayout = findViewById(R.id.bmp_mt_acl_drawer_layout);

        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchIcon = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);

        filterIcon = findViewById(R.id.bmp_comm_ihs_filter);

        filterLayout = findViewById(R.id.bmp_comm_ifc_search_layout);
        filterSearchInput = findViewById(R.id.bmp_comm_ifc_search_input);
        filterReset = findViewById(R.id.bmp_comm_ifc_reset);
        filterSure = findViewById(R.id.bmp_comm_ifc_sure);

        refreshLayout = findViewById(R.id.bmp_mt_acl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_mt_acl_recyclerview);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        readIntentData();

        setupRecyclerView();
        setupRefresh();
        setupPage();

        // The back icon on the left and the submit text on the right both route to onClick. The
        // title falls back to a default string when the intent gave none or a blank one.
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ?
                pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_client_choose_hint));
        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        // Locking the drawer closed keeps edge swipes from opening the filter panel.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Initial request for page 1 once the adapter, listeners and filter bundle are ready.
        loadClients(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Going back sets no result, so the caller receives its default cancelled result.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title_layout) {
            // Submitting needs at least one chosen client; otherwise a message is shown and the
            // screen stays open.
            if (chooseState.getChooseMap().isEmpty()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
                return;
            }
            // The selection is copied into an ArrayList and returned under "bl_page_pojo_list",
            // the same key readIntentData reads preselected clients from. The caller can therefore
            // pass the result straight back in next time.
            ArrayList<AL_ClientBasePojo> choosePojoList = new ArrayList<>();
            choosePojoList.addAll(LbChooseUtil.getChoosePojoList(chooseState.getChooseMap()));
            Intent goIntent = new Intent();
            goIntent.putExtra("bl_page_pojo_list", choosePojoList);

            setResult(RESULT_OK, goIntent);

            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stops any running refresh or load-more animation, reporting it as not successful, before
        // the state is saved.
        setPanelState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as its ClientListDependencies and injects this
        // activity's @Inject fields, including chooseState.
        DaggerClientListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .clientListDependencies(this)
                .build()
                .inject(this);
    }
}
