/*
 * Lists the user's feedback records page by page with pull-to-refresh and load-more, and opens
 * FeedBackDetailActivity for a tapped record with a positive id. initData builds the adapter over
 * the injected feedBackList, registers the refresh callbacks, fills filterBundle from the
 * "bl_page_filter" extra and the search box, then requests page 1. Every request is built by
 * buildRequestParams from pageNo, a fixed size of 10 and likeValue. setRefreshAndLoadMore, the
 * view callback, commits pageNo into loadedPageNo when canLoadMore is true, ends the refresh and
 * load-more animations and redraws the list.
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
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.FeedbackListAdapter;
import com.project.bmp_business.contract.LoadMoreView;
import com.project.bmp_business.di.DaggerFeedBackListComponent;
import com.project.bmp_business.mvp.presenter.FeedBackListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的反馈
 */
public class FeedBackListActivity extends BL_Activity<FeedBackListPresenter> implements LoadMoreView {

    private LinearLayout titleArea;
    private LinearLayout leftBackLayout, centerTitleLayout;
    private ImageView leftBackImage;
    private TextView centerTitle;

    // 抽屉
    private DrawerLayout drawerLayout;
    // 查询栏
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImage;
    private ImageView searchClearImage;
    private ImageView filterButton;
    // 筛选重置条件，提交按钮
    private RecyclerView filterRecyclerView;// 筛选条件列表
    private TextView filterResetButton, filterSureButton;// 重置，确定按钮

    // 列表
    private SmartRefreshLayout refreshLayout;
    private RecyclerView feedBackRecyclerView;
    @Inject
    List<AL_FeedBackPojo> feedBackList;// 数据列表

    private FeedbackListAdapter feedBackAdapter;
    /**
     * The page the next request asks for; set before buildRequestParams reads it.
     */
    private int pageNo = 1;// 第几页
    // Last page that loaded; a load-more asks for the page after it, so a failed one is asked again.
    private int loadedPageNo = 1;

    @Inject
    List<BL_FilterBasePojo> filterList;// 筛选条件
    /**
     * Query state; only its "likeValue" entry is copied into requests.
     */
    private Bundle filterBundle = new Bundle();
    private FilterAdapter filterAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_feedback_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 列表初始化
        initFeedBackList();
        // 刷新初始化
        initRefresh();
        // 筛选参数构建
        initFilterBundle();
        // 加载抬头
        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // The drawer is locked closed below and the search bar is hidden by initSearchBar, so
        // swipes do not reveal the filter drawer.
        centerTitle.setText("我的反馈");
        // 抽屉锁
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 加载页面
        loadPage(true);
    }

    /**
     * 构建查询参数
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        // For example pageNo 3 gives current "3" and size "10".
        params.put("current", "" + this.pageNo);
        params.put("size", "10");
        // 搜索关键字
        if (filterBundle != null && filterBundle.containsKey("likeValue")) {
            params.put("likeValue", filterBundle.getString("likeValue"));
        }
        return params;
    }

    @Override
    protected void initView() {
        // initData uses every field bound here, so initView has to run before it.
        titleArea = this.findViewById(R.id.bl_iha_layout);
        leftBackLayout = this.findViewById(R.id.bl_iha_left_img_layout);
        leftBackImage = this.findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = this.findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = this.findViewById(R.id.bl_iha_center_title);

        drawerLayout = this.findViewById(R.id.bmp_afbl_drawer_layout);

        searchLayout = this.findViewById(R.id.bmp_ihs_search_layout);
        searchInput = this.findViewById(R.id.bmp_ihs_search_input);
        searchImage = this.findViewById(R.id.bmp_ihs_search_img);
        searchClearImage = this.findViewById(R.id.bmp_ihs_search_clear);
        filterButton = this.findViewById(R.id.bmp_ihs_filter);

        filterRecyclerView = this.findViewById(R.id.bmp_ifc_recyclerview);
        filterResetButton = this.findViewById(R.id.bmp_ifc_reset);
        filterSureButton = this.findViewById(R.id.bmp_ifc_sure);

        refreshLayout = this.findViewById(R.id.bmp_afbl_refreshlayout);
        feedBackRecyclerView = this.findViewById(R.id.bmp_afbl_recyclerview);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // Closes this screen and then plays the back transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    /**
     * 初始化筛选参数
     */
    private void initFilterBundle() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        // Clearing first drops any query state from an earlier call before the intent's bundle is
        // copied in.
        filterBundle.clear();
        // 获取页面传值
        Bundle filterFromIntent = null;
        if (getIntent() != null && getIntent().hasExtra("bl_page_filter")) {
            filterFromIntent = getIntent().getBundleExtra("bl_page_filter");
        }
        if (filterFromIntent != null) {
            // initSearchBar runs after this copy, so a likeValue from the intent is replaced by
            // the current search box text.
            filterBundle.putAll(filterFromIntent);
        }
        // 搜索栏
        initSearchBar();
        // 筛选抽屉
        initFilterDrawer();
        // 筛选条件初始化
        initFilter();
    }

    /**
     * 初始化筛选条件
     */
    private void initFilter() {
    }

    /**
     * 初始化搜索层
     */
    private void initSearchBar() {
        // Seeds likeValue from the box text, then lets changeInputClearShow set the clear icon
        // from that value.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClearImage);
        // Keeps likeValue in step with typing and updates the clear icon after each change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterBundle.putString("likeValue", searchInput.getText().toString());
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClearImage);
            }
        };

        // 注册焦点事件，自动监听
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // The watcher is attached only while the box has focus, so text changed while
                    // it is unfocused does not update likeValue.
                    searchInput.addTextChangedListener(textWatcher);
                } else {
                    searchInput.removeTextChangedListener(textWatcher);
                }
            }
        });
        // 加载完毕，回车搜索
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key restarts at page 1 and requests directly with the first-page
                // flag; other editor actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
                    pageNo = 1;
                    mPresenter.loadFeedBackList(buildRequestParams(), true);
                    return true;
                }
                return false;
            }
        });
        // 加载完毕，清除搜索内容
        searchClearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets likeValue without sending a request; the list stays as it is
                // until the next search or refresh.
                filterBundle.putString("likeValue", "");
                BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClearImage);
            }
        });
        // 加载完毕，筛选点击
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the end-side drawer only when it is not already open.
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        });
        // The bar is hidden after its listeners are wired, so none of them fire while it stays
        // hidden.
        searchLayout.setVisibility(View.GONE);
        searchInput.setHint(R.string.bl_input_hint);
    }

    /**
     * 初始化筛选层
     */
    private void initFilterDrawer() {
        // The drawer stays locked closed, so it cannot be opened by a swipe gesture.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        // The injected list is null-guarded and cleared, then rebuilt from filterBundle.
        filterList.clear();
        fillFilterList(filterList, filterBundle);

        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        filterAdapter.setValueListener(new TwoStringsClickListener() {
            @Override
            public void onTwoStringsClick(View view, String key, String value) {
            }
        });
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);
        // 重置
        filterResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterList != null) {
                    for (int i = 0; i < filterList.size(); i++) {
                        // Each filter restores its own values; the list request is not repeated
                        // until the confirm button is pressed.
                        filterList.get(i).resetWithBundle();
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });
        // 确定
        filterSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭抽屉
                drawerLayout.closeDrawers();
                // A confirmed filter restarts at page 1 with the first-page flag.
                pageNo = 1;
                mPresenter.loadFeedBackList(buildRequestParams(), true);
            }
        });
    }

    /**
     * 填充筛选层
     */
    private void fillFilterList(List<BL_FilterBasePojo> filterList, Bundle bundle) {
    }

    /**
     * 远程加载刷新和加载更多
     */
    private void initRefresh() {
        // Callback onLoadMore loads the next page and callback onRefresh reloads from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last one that loaded.
                loadPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 and resets the loaded page.
                loadPage(true);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initFeedBackList() {
        // The injected list is null-guarded and cleared, then the adapter wraps this same
        // instance, so later changes to it show after notifyDataSetChanged.
        if (feedBackList == null) {
            feedBackList = new ArrayList<>();
        }
        feedBackList.clear();
        feedBackAdapter = new FeedbackListAdapter(getBindActivity(), feedBackList);
        feedBackAdapter.setOnItemViewClickListener(new ItemClickListener<AL_FeedBackPojo>() {
            @Override
            public void onClick(View view, AL_FeedBackPojo pojo) {
                // Only a record with a positive id opens; the id is passed as a string under
                // "bl_page_id", which FeedBackDetailActivity parses back to a long.
                if (pojo != null && pojo.getId() != null && pojo.getId() > 0) {
                    Intent tempIntent = new Intent(getBindActivity(), FeedBackDetailActivity.class);
                    tempIntent.putExtra("bl_page_id", pojo.getId() + "");
                    startActivity(tempIntent);
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }
        });
        feedBackRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        feedBackRecyclerView.setNestedScrollingEnabled(false);
        feedBackRecyclerView.setAdapter(feedBackAdapter);
    }

    /**
     * 远程加载刷新和加载更多
     */
    public void loadPage(boolean isFirstPage) {
        // pageNo changes before the request is built. For example, with page 2 loaded,
        // isFirstPage false requests page 3.
        if (isFirstPage) {
            pageNo = 1;
            loadedPageNo = 1;
        } else {
            pageNo = loadedPageNo + 1;
        }
        // isFirstPage goes to the presenter unchanged, so it can tell a reload from an appended
        // page.
        mPresenter.loadFeedBackList(buildRequestParams(), isFirstPage);
    }

    @Override
    public void setRefreshAndLoadMore(boolean canLoadMore, boolean haveMore) {
        if (canLoadMore) {
            // Only a successful load commits the page: with pageNo 3, canLoadMore true sets
            // loadedPageNo to 3, while false keeps 2 so the next load-more asks for 3 again.
            loadedPageNo = pageNo;
        }
        if (refreshLayout != null) {
            if (canLoadMore) {
                // Load-more stays enabled only while haveMore is true, and only a successful
                // result may change it.
                refreshLayout.setEnableLoadMore(haveMore);
            }
            // Both animations are ended on every call whichever one was running, and canLoadMore
            // is passed as the success flag.
            refreshLayout.finishRefresh(canLoadMore);
            refreshLayout.finishLoadMore(canLoadMore);
        }
        if (feedBackAdapter != null) {
            // Redraws the shared list after each result.
            feedBackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Before the state is saved, any running refresh or load animation is ended as a failure,
        // without committing pageNo or changing load-more.
        setRefreshAndLoadMore(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // feedBackList, filterList and the presenter's dependencies.
        DaggerFeedBackListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
