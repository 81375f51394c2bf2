/*
 * Shows a paged message history list with pull-to-refresh and load-more, backed by an injected
 * message list and a presenter. The initial load in initData, a refresh, a load-more and a
 * matching event-bus notice each set pageNo and then call fetchMsgList with the map from
 * buildQueryParams; the boolean passed marks whether the fetch restarts the list. The presenter
 * reports back through setTabRefresh, which ends the refresh spinners and redraws the adapter.
 * Tapping an item's row layout asks the presenter to mark that message read. The activity
 * registers on the default EventBus in initData and unregisters in onDestroy.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.MsgListAdapter;
import com.project.bmp_business.contract.TabQueryView;
import com.project.bmp_business.di.MsgMessageListComponentImpl;
import com.project.bmp_business.mvp.presenter.MsgMessageListPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.widget.OrientedDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 消息历史列表
 */
public class MsgMessageListActivity extends BL_Activity<MsgMessageListPresenter> implements TabQueryView {
    // 顶部导航栏布局
    private LinearLayout titleBar;
    // 顶部-左图标布局
    private LinearLayout leftBackLayout;
    // 顶部-标题布局
    private LinearLayout centerTitleLayout;
    // 顶部-左图标
    private ImageView leftBackImage;
    // 顶部-标题
    private TextView titleText;
    // 刷新布局
    private SmartRefreshLayout refreshLayout;
    // 列表
    private RecyclerView recyclerView;

    /* 页面资源 */
    // 数据源
    @Inject
    List<AL_MsgListPojo> messages;
    // 适配器
    private MsgListAdapter adapter;

    /* 页面变量 */
    private int pageNo = 1;

    /**
     * 初始化下拉/上拉刷新
     */
    private void setupRefresh() {
        // Load-more asks for the next page and pull-down asks for page 1 again; both build the
        // query from pageNo, so pageNo has to change before buildQueryParams is called.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after the first load pageNo is 1, so two load-more gestures send
                // current=2 and then current=3.
                pageNo++;
                mPresenter.fetchMsgList(buildQueryParams(), false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                // true marks this as a restarting fetch, unlike the false passed on load-more.
                mPresenter.fetchMsgList(buildQueryParams(), true);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The injected list may be absent, so a new one is made; either way it starts empty before
        // the adapter is built on it.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.clear();

        // The same list object is passed to the adapter; no copy is made here.
        adapter = new MsgListAdapter(getBindActivity(), messages);
        // Clicks from the adapter carry the tapped view and its item, and onItemClick decides what
        // to do with them.
        adapter.setOnItemViewClickListener((View view, AL_MsgListPojo itemPojo) -> {
            onItemClick(view, itemPojo);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.addItemDecoration(new OrientedDividerDecoration(getBindActivity(), LinearLayoutManager.VERTICAL, R.drawable.bl_decoration_gray, 0));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 列表点击事件
     */
    private void onItemClick(View view, AL_MsgListPojo itemPojo) {
        // A click without a view or an item does nothing.
        if (view == null || itemPojo == null) {
            return;
        }

        // Only the whole-row layout marks a message read; clicks on any other child view are
        // dropped.
        if (view.getId() == R.id.bmp_imml_item_layout) {
            // 消息单选已读
            mPresenter.markMsgAsRead(itemPojo);
        }
    }

    /*****************************************************************************
     * 重写方法
     *****************************************************************************/
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_msg_message_list;
    }

    /**
     * Only looks up views. initData sets their listeners and content, so it needs these fields to
     * be filled first.
     */
    @Override
    protected void initView() {
        // 顶部导航栏布局
        titleBar = findViewById(R.id.bl_iha_layout);
        // 顶部-左图标布局
        leftBackLayout = findViewById(R.id.bl_iha_left_img_layout);
        // 顶部-左图标
        leftBackImage = findViewById(R.id.bl_iha_left_img);
        // 顶部-标题布局
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        // 顶部-标题
        titleText = findViewById(R.id.bl_iha_center_title);
        // 刷新布局
        refreshLayout = findViewById(R.id.bmp_amml_refreshlayout);
        // 列表
        recyclerView = findViewById(R.id.bmp_amml_recyclerview);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so MessageEvent only receives events while the
        // activity is alive.
        EventBus.getDefault().register(this);// 注册到事件主线
        // 沉浸式
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // 列表
        initRecyclerView();
        // 刷新控件初始化
        setupRefresh();

        // 顶部-左边为返回按钮
        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);
        // 顶部-中间为标题
        centerTitleLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.bl_message);

        // 页码 汇总列表从1开始
        pageNo = 1;
        // The initial load is a restarting fetch of page 1.
        mPresenter.fetchMsgList(buildQueryParams(), true);
    }

    @Override
    public void onClick(View v) {
        // Back closes the activity first and then runs the return transition animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // With isRefresh false, the setEnableLoadMore call is skipped and only finishRefresh and finishLoadMore run with false before the
        // list is redrawn.
        setTabRefresh(false, false);
        super.onSaveInstanceState(outState);
    }

    /*****************************************************************************
     * 方法
     *****************************************************************************/

    @Override
    public void setTabRefresh(boolean isRefresh, boolean isRefreshSucess) {
        // Each view is checked for null, so a callback that comes before a view exists skips only
        // that part.
        if (refreshLayout != null) {
            // Load-more is switched only after a refresh: a successful refresh enables it and a
            // failed one disables it. Both finish calls receive isRefresh, not isRefreshSucess, as
            // their argument.
            if (isRefresh) {
                refreshLayout.setEnableLoadMore(isRefreshSucess);
            }
            refreshLayout.finishRefresh(isRefresh);
            refreshLayout.finishLoadMore(isRefresh);
        }
        // The whole list is redrawn whatever the outcome, so any change made to the data shows up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * true resets pageNo to 1 before the map is built; false keeps the current page.
     */
    @Override
    public Map<String, String> buildQueryParams(boolean isReset) {
        if (isReset) {
            pageNo = 1;
        }

        return buildQueryParams();
    }

    /**
     * Example: with pageNo 3 this returns {current=3, size=10}; the page size is always 10.
     */
    public Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("current", "" + pageNo);// 页码
        params.put("size", "10");// 每页总数
        return params;
    }

    /**
     * Receives every BL_MessageEvent posted on the default bus. Only an event whose id equals
     * AL_EB_NOTICE_REFRESH reloads the list; a null event or blank id is skipped before the
     * comparison.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent bl_messageEvent) {

        // 收到消息事件，重新加载列表
        if (bl_messageEvent != null && !LbStrUtil.isBlank(bl_messageEvent.getMessageId()) && bl_messageEvent.getMessageId().equals(AL_Constant.AL_EB_NOTICE_REFRESH)) {
            // 页码 汇总列表从1开始
            pageNo = 1;
            mPresenter.fetchMsgList(buildQueryParams(), true);
        }
    }

    /*****************************************************************************
     * Dagger
     *****************************************************************************/
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's DI component from the app component with this activity as the view,
        // then fills the @Inject fields such as messages.
        MsgMessageListComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
