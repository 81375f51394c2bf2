/*
 * Shows a paged list of opex config types and returns the tapped one to the calling screen.
 * initData builds the adapter over the injected pojoList, wires pull-to-refresh and load-more,
 * then asks the presenter for page 1. pageNo is the shared cursor that refresh resets, load-more
 * advances and buildRequestParams turns into the request. The presenter reports back through
 * setTimerState, which stops the indicators and decides whether more pages remain.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.content.Intent;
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
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.OpexConfigAdapter;
import com.project.bmp_a_top.di.DaggerOpexConfigTypeComponent;
import com.project.bmp_a_top.mvp.view.TimedStatusView;
import com.project.bmp_a_top.mvp.presenter.OpexConfigTypePresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OpexConfigTypeActivity extends BL_Activity<OpexConfigTypePresenter> implements TimedStatusView {
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * 1-based page cursor, sent as "current".
     */
    private int pageNo = 1;
    @Inject
    List<AL_OpexConfigPojo> pojoList;
    private OpexConfigAdapter adapter;

    private String pageTitle = "";

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }
    }

    /**
     * isOpen is the request's success flag. On success, load-more stays enabled only while fewer
     * items are loaded than total: 20 of 25 keeps it on, 25 of 25 turns it off. On failure the
     * setting is left as it is. Both indicators finish either way, and the adapter redraws.
     */
    @Override
    public void setTimerState(boolean isOpen, long total) {
        if (this.refreshLayout != null) {
            if (isOpen) {
                this.refreshLayout.setEnableLoadMore(this.pojoList.size() < total);
            }
            this.refreshLayout.finishRefresh(isOpen);
            this.refreshLayout.finishLoadMore(isOpen);
        }

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses a fixed page size of 10; for example, pageNo 3 sends current=3 and size=10.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("current", this.pageNo + "");
        map.put("size", "10");
        return map;
    }

    private void setupRefreshLayout() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so that buildRequestParams asks for the next page;
                // false marks a load-more, true a refresh.
                pageNo += 1;
                //加载下一页
                mPresenter.loadConfigTypes(buildRequestParams(), false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                //重新加载第一页
                mPresenter.loadConfigTypes(buildRequestParams(), true);
            }
        });
    }

    private void setupAdapter() {
        this.adapter = new OpexConfigAdapter(getBindActivity(), this.pojoList);
        this.adapter.setOnItemClickListener((view, position, item) -> onItemSelected(view,
                position, item));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null item is ignored and the screen stays open. Otherwise the caller gets RESULT_OK with
     * the item under "bl_page_pojo" through onActivityResult.
     */
    private void onItemSelected(View view, int position, AL_OpexConfigPojo item) {
        if (item == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bl_page_pojo", item);
        setResult(RESULT_OK, intent);
        killMyself();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_opex_config_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        readIntentExtras();
        // The adapter must exist before any load, because setTimerState redraws it.
        setupAdapter();
        setupRefreshLayout();

        //HEADER初始化
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);

        if (BL_StringUtil.isValidString(this.pageTitle)) {
            centerTitle.setText(this.pageTitle);
        } else {
            centerTitle.setText("申请类型");
        }

        // Starts from page 1 with the refresh flag, the same as a pull-to-refresh.
        this.pageNo = 1;
        //需分页加载
        mPresenter.loadConfigTypes(buildRequestParams(), true);
    }

    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        refreshLayout = findViewById(R.id.bmp_top_aoct_refreshlayout);
        recyclerView = findViewById(R.id.bmp_top_aoct_recyclerview);
    }

    @Override
    public void onClick(View view) {
        // No setResult is made on this path, so the caller sees a cancel.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    /**
     * Stops any running refresh or load-more indicator, reported as failed, before state is saved.
     * Because isOpen is false, the load-more setting is left untouched.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        setTimerState(false, 0L);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOpexConfigTypeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
