/*
 * Shows a paged list of check plans in mode 0 (pending) or 1 (done), ten per request, and lets the
 * user generate rechecks from them through the presenter. The selection lives in the presenter's
 * check-plan map, keyed by plan id as text, so the batch button reads it from there rather than
 * from the list. loadPage moves page forward before each request and records whether it is a
 * load-more, and setRefreshState steps page back after a failed load-more so the same page is
 * asked for again. In mode 0 the operate bar and checkboxes are shown; in mode 1 they are hidden.
 */
package com.project.bmp_business.check.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerCheckGenerateListComponent;
import com.project.bmp_business.adapter.CheckPlanAdapter;
import com.project.bmp_business.contract.LoadingView2;
import com.project.bmp_business.mvp.presenter.CheckGenerateListPresenter;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * 复测生成待办或者已办的fragment
 */
public class CheckGenerateListFragment extends BL_Fragment<CheckGenerateListPresenter> implements LoadingView2 {

  /**
   * Injected list that is handed to the adapter; initRecycler empties it so the first load starts
   * from no rows.
   */
  @Inject
  List<AL_CheckPlanPojo> pojoList;

  /**
   * 标题下的刷新容器
   */
  private SmartRefreshLayout refreshLayout;
  private LinearLayout operateLayout;
  private RecyclerView recyclerView;
  private CheckPlanAdapter adapter;
  private TextView generateRecheckButton;
  /**
   * 0 待办 1已办
   */
  private int mode = 0;

  private CheckGenerateListFragment self = this;

  private int page = 1;

  /**
   * True while a load-more request is pending; setRefreshState uses it to decide whether to undo
   * the page step, then clears it.
   */
  private boolean loadingMore = false;

  @Override
  public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    DaggerCheckGenerateListComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.bmp_fragment_check_generate_list;
  }

  @Override
  protected void initView(View rootView) {

    findViews(rootView);
    initRecycler();
    bindListeners();
    buttonChange();
  }

  /**
   * 找控件
   */
  private void findViews(View rootView) {

    refreshLayout = rootView.findViewById(R.id.bmp_fcgl_refreshlayout);
    recyclerView = rootView.findViewById(R.id.bmp_fcgl_recyclerview);
    operateLayout = rootView.findViewById(R.id.bmp_fcgl_operate_layout);
    generateRecheckButton = rootView.findViewById(R.id.bmp_fcgl_operate_generate_recheck);
  }

  /**
   * 初始化列表
   */
  private void initRecycler() {

    // The layout manager is configured before the adapter exists; the adapter is attached at the
    // end of initRecycler.
    ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getBindActivity()));
    if (pojoList == null) {
      pojoList = new ArrayList<>();
    }
    pojoList.clear();
    // 创建适配器
    adapter = new CheckPlanAdapter(getBindActivity(), pojoList);
    // 设置选中后是否显示选中标签
    showChoose();
    // 设置item的点击事件
    adapter.setOnItemViewClickListener(new ItemClickListener<AL_CheckPlanPojo>() {

      @Override
      public void onClick(View view, AL_CheckPlanPojo item) {

        if (item == null || pojoList == null) {
          return;
        }
        // There are three tap targets: the choose area toggles selection, the generate button
        // submits this one plan, and the row body opens the plan's task detail.
        if (view.getId() == R.id.bmp_icgl_choose_layout) {
          // 选择或者取消选中
          // 取反
          boolean choose = !item.isChoose();
          item.setChoose(choose);
          //item的选择状态发生了改变
          if (choose && item.getCheckPlanId() > 0) {
            // 选中  放入Map
            mPresenter.getCheckPlanMap().put("" + item.getCheckPlanId(), item);
          } else {
            // 取消选中  移出Map
            mPresenter.getCheckPlanMap().remove(item.getCheckPlanId() + "");
          }
          // Redraws the whole list so the toggled checkbox state shows.
          adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_icgl_operate_generate) {
          // A single generate sends the same body shape as the batch: checkPlanIds holding a
          // one-element list with the id as text.
          Map<String, Object> postData = new HashMap<>();
          ArrayList<String> idList = new ArrayList<>();
          idList.add(item.getCheckPlanId() + "");
          postData.put("checkPlanIds", idList);
          mPresenter.submitGenerateList(postData);
        } else if (view.getId() == R.id.bmp_icgl_item_layout) {
          openTaskDetail(item);
        }
      }
    });
    recyclerView.setAdapter(adapter);
  }

  public void openTaskDetail(AL_CheckPlanPojo item) {

    // 获取设备品类
    int deviceSpecies = 1;
    // Device species defaults to 1 when the item or its species is null, and it is passed to
    // GoToUtil as text; the callback adds the plan id, a view tag and needRecheck before starting
    // the screen.
    if (item != null && item.getDeviceSpecies() != null) {
      deviceSpecies = item.getDeviceSpecies();
    }
    GoToUtil.getInstance().gotoCheckTaskDetail(getBindActivity(), deviceSpecies + "", (intent) -> {

      intent.putExtra("bl_page_id", item.getCheckPlanId() + "");
      intent.putExtra("bl_page_tag", "bl_page_view");
      intent.putExtra("needRecheck", true);
      startActivity(intent);
      AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    });
  }

  private void loadPage(boolean isRefresh) {

    // Load-more adds one to page, and a failed response subtracts it again: after pages 1 and 2,
    // load-more asks for 3, and a failure sets page back to 2.
    loadingMore = !isRefresh;
    if (isRefresh) {
      page = 1;
    } else {
      page = page + 1;
    }
    if (mode == 0) {
      // 获取待办
      mPresenter.loadGenerateWaitList(queryMap(), isRefresh);
    } else if (mode == 1) {
      // 获取已办
      mPresenter.loadGeneratedHasList(queryMap(), isRefresh);
    }
  }

  /**
   * 数据监听事件
   */
  private void bindListeners() {

    generateRecheckButton.setOnClickListener(this);
    // 刷新逻辑
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多
        loadPage(false);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新
        loadPage(true);
      }
    });
  }

  /**
   * 查询参数检索
   */
  private Map<String, String> queryMap() {

    // Both search arguments map to likeValue; when both are valid, the filter input is put second
    // and replaces the head input.
    Map<String, String> queryMap = new HashMap<>();
    queryMap.put("current", page + "");
    queryMap.put("size", "10");

    if (getArguments() != null
        && getArguments().containsKey("headSearchInput")
        && BL_StringUtil.isValidString(getArguments().getString("headSearchInput"))) {
      queryMap.put("likeValue", getArguments().getString("headSearchInput"));
    }
    if (getArguments() != null
        && getArguments().containsKey("filterSearchInput")
        && BL_StringUtil.isValidString(getArguments().getString("filterSearchInput"))) {
      queryMap.put("likeValue", getArguments().getString("filterSearchInput"));
    }
    return queryMap;
  }

  public void setMode(int mode) {

    this.mode = mode;
  }

  /**
   * 待办或者已办操作显示不同按钮
   */
  private void buttonChange() {

    // Modes other than 0 and 1 leave the visibility as the layout defines it.
    if (mode == 0) {
      operateLayout.setVisibility(View.VISIBLE);
      generateRecheckButton.setVisibility(View.VISIBLE);
    } else if (mode == 1) {
      operateLayout.setVisibility(View.GONE);
      generateRecheckButton.setVisibility(View.GONE);
    }
  }

  /**
   * 待办时列表显示选择框
   */
  private void showChoose() {

    if (mode == 0) {
      adapter.setShowChoose(true);
    } else if (mode == 1) {
      adapter.setShowChoose(false);
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    // 加载指定的页面数据
    loadPage(true);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {

    // Ends any pending refresh or load-more as failed before the state is saved, which also undoes
    // an unfinished load-more page step.
    setRefreshState(false, false);
    super.onSaveInstanceState(outState);
  }

  /**
   * 重置刷新和加载更多的状态
   */
  @Override
  public void setRefreshState(boolean success, boolean isRefresh) {

    // page is never stepped below 1, so a failed refresh leaves it at 1.
    if (!success && loadingMore && page > 1) {
      page = page - 1;
    }
    loadingMore = false;
    if (refreshLayout != null) {
      // setEnableLoadMore receives isRefresh only after a successful load; finishRefresh and finishLoadMore get the success flag either
      // way.
      if (success) {
        refreshLayout.setEnableLoadMore(isRefresh);
      }
      refreshLayout.finishRefresh(success);
      refreshLayout.finishLoadMore(success);
    }
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void setData(@Nullable Object data) {

    if (rootView == null) {
      return;
    }
    if (data == null) {
      return;
    }
    if (data instanceof BL_MessageEvent) {//通知消息
      // Only the refresh-all event reloads from page 1; the presenter's selection map is not
      // cleared here.
      if (BL_StringUtil.toValidString(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
        // 重新加载数据
        loadPage(true);
      }
    }
  }

  /**
   * 点击事件
   */
  @Override
  public void onClick(View v) {

    // Collects every non-blank key from the presenter's map; with an empty or null map the user
    // gets the need-choose message instead.
    if (v.getId() == R.id.bmp_fcgl_operate_generate_recheck) {
      if (mPresenter.getCheckPlanMap() != null && mPresenter.getCheckPlanMap().size() > 0) {
        Map<String, Object> postData = new HashMap<>();

        ArrayList<String> idList = new ArrayList<>();
        for (String key : mPresenter.getCheckPlanMap().keySet()) {
          if (BL_StringUtil.isValidString(key)) {
            idList.add(key);
          }
        }
        postData.put("checkPlanIds", idList);
        mPresenter.submitGenerateList(postData);
      } else {
        showMessage(BL_StringUtil.getResString(getBindActivity(), R.string.bl_error_need_choose_data));
      }
    }
  }
}
