/*
 * Shows a paged list of recheck application forms in one of two modes, 0 for pending and 1 for
 * done, loading ten rows per request through the presenter with filters taken from the fragment
 * arguments. Pull-to-refresh reloads page 1, and load-more asks for the page after the rows
 * already held; setRefreshAndLoadMore then closes the refresh indicators and redraws. In mode 0,
 * tapping a row toggles its selection, which is stored by code in chooseMap, and a summary bar
 * shows the selected count with a confirm button. That button sends every selected form to the
 * detail screen after tenant and department checks. Any other tap, or any tap in mode 1, opens the
 * detail screen for that single form.
 */
package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerCheckAssignListComponent;
import com.project.bmp_business.contract.ChooseView;
import com.project.bmp_business.mvp.presenter.CheckAssignListPresenter;
import com.project.bmp_business.mvp.ui.activity.CheckAssignDetailActivity;
import com.project.bmp_z_comm.adapter.CheckAssignListAdapter;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbSpanUtil;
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
 * 复测待办或者已办的fragment
 */
public class CheckAssignListFragment extends BL_Fragment<CheckAssignListPresenter> implements ChooseView {

  /**
   * Injected list that is handed to the adapter; initRecycler creates it if injection left it null
   * and empties it before the adapter is built, so the screen starts with no rows.
   */
  @Inject
  List<AL_ApplyFormListBean> assignList;
  /**
   * 操作区
   */
  private LinearLayout showarea;
  /**
   * 标题下的刷新容器
   */
  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private CheckAssignListAdapter adapter;
  private TextView tipstext, suretext;
  /**
   * 0 待办 1已办
   */
  private int mode = 0;
  /**
   * Page number sent as current in queryMap; loadPage sets it just before each request.
   */
  private int page = 1;

  /**
   * 选中的数据的唯一标识，判断是否被选中
   */
  private Map<String, AL_ApplyFormListBean> chooseMap = new HashMap<>();

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    DaggerCheckAssignListComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.bmp_fragment_check_assign_list;
  }

  /**
   * Order matters: initRecycler and bindListeners use the views found first, and
   * updateChooseSummary needs both the adapter and the summary views, so it runs last.
   */
  @Override
  protected void initView(View rootView) {

    findViews(rootView);
    initRecycler();
    bindListeners();
    updateChooseSummary();
  }

  /**
   * 找控件
   */
  private void findViews(View rootView) {

    refreshLayout = rootView.findViewById(R.id.bmp_fcal_refreshlayout);
    recyclerView = rootView.findViewById(R.id.bmp_fcal_recyclerview);

    showarea = rootView.findViewById(R.id.bmp_fcal_choose_show_area);
    tipstext = rootView.findViewById(R.id.bmp_fcal_choose_tips);
    suretext = rootView.findViewById(R.id.bmp_fcal_choose_sure);
  }

  /**
   * 初始化列表
   */
  private void initRecycler() {

    // Guarantees a non-null list for the adapter; clearing drops any rows that were injected or
    // left from an earlier view, so the first load fills an empty list.
    if (assignList == null) {
      assignList = new ArrayList<>();
    }
    assignList.clear();
    // 创建适配器
    adapter = new CheckAssignListAdapter(getBindActivity(), assignList);
    // 设置选中后是否显示选中标签
    showChoose();
    // 设置item的点击事件
    adapter.setOnItemViewClickListener((view, pos, item) -> this.onItemViewClick(view, pos, item));
    // 设置布局管理器
    recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    // 填充适配器
    recyclerView.setAdapter(adapter);
  }

  /**
   * 待分配 展示选中样式
   */
  private boolean isAssignMode() {

    return mode == 0;
  }

  private void onItemViewClick(View view, int pos, AL_ApplyFormListBean item) {

    if (item == null || assignList == null) {
      return;
    }
    // 批量选择
    if (isAssignMode() && view.getId() != R.id.bmp_comm_ical_operate_assign) {
      // 选择或者取消选中
      // 取反
      boolean choose = !item.isChoose();
      item.setChoose(choose);
      // Only a selected item with a non-blank code is stored, keyed by that code, so two items
      // with the same code share one map entry; deselecting removes the entry by code.
      if (choose && LbStrUtil.isNotBlank(item.getCode())) {
        // 选中  放入Map
        getChooseMap().put(item.getCode(), item);
      } else {
        // 取消选中  移出Map
        getChooseMap().remove(LbStrUtil.toValidStr(item.getCode()));
      }
      // 刷新
      refreshSummary();
    } else {
      // 单个操作
      assignSingle(item);
    }
  }

  /**
   * 汇总数据显示
   */
  private void updateChooseSummary() {

    // 显示选中状态
    adapter.setShowChoose(isAssignMode()).notifyDataSetChanged();
    // 显示操作区域
    showarea.setVisibility(isAssignMode() ? View.VISIBLE : View.GONE);
    // The count line has a four-character prefix (three characters and a space) before the number.
    // start is the index just after that prefix and end is where the suffix begins, so only the
    // count is coloured blue: with 12 selected, start is 4 and end is 6.
    String s = "\u5df2\u9009\u62e9 " + getChooseMap().size() + " \u6761\u6570\u636e";
    int start = s.indexOf("\u5df2\u9009\u62e9 ") + 4;
    int end = s.indexOf(" \u6761\u6570\u636e");
    tipstext.setText(LbSpanUtil.toColorSpan(
        new SpannableString(s), start, end, BL_ColorUtil.getResColor(R.color.bl_tc_blue)));
  }

  /**
   * 是否展示可以操作的样式
   */
  private void showChoose() {

    // The adapter's choose and tips flags are set together only here, from initRecycler; a later
    // mode change does not reach them until updateChooseSummary runs again, and that resets only
    // the choose flag.
    adapter.setShowChoose(isAssignMode());
    if (mode == 0) {
      adapter.setShowTips(true);
    } else {
      adapter.setShowTips(false);
    }
  }

  /**
   * 加载数据
   *
   * @param isRefresh 是否刷新
   */
  private void loadPage(boolean isRefresh) {

    // Refresh restarts at page 1. Load-more sets page to the one after the rows already loaded,
    // before the request, and queryMap reads the new value.
    if (isRefresh) {
      page = 1;
    } else {
      // Integer division turns the row count into the next page: 20 rows loaded gives page 3, and
      // 9 rows gives page 1.
      page = (assignList == null ? 0 : assignList.size()) / 10 + 1;
    }
    // Modes other than 0 and 1 send no request.
    if (mode == 0) {
      // 获取待办
      mPresenter.getCheckAssignListUnassigned(queryMap(), isRefresh);
    } else if (mode == 1) {
      // 获取已办
      mPresenter.getCheckAssignListAssigned(queryMap(), isRefresh);
    }
  }

  /**
   * 查询参数检索
   */
  private Map<String, String> queryMap() {

    // Every request carries current and size 10; each optional filter below is copied from the
    // arguments under the same key only when it is present and non-blank.
    Map<String, String> queryMap = new HashMap<>();
    queryMap.put("current", page + "");
    queryMap.put("size", "10");

    if (getArguments() != null
        && getArguments().containsKey("likeValue")
        && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))) {
      queryMap.put("likeValue", getArguments().getString("likeValue"));
    }
    if (getArguments() != null
        && getArguments().containsKey("deviceSpecies")
        && LbStrUtil.isNotBlank(getArguments().getString("deviceSpecies"))) {
      queryMap.put("deviceSpecies", getArguments().getString("deviceSpecies"));
    }
    if (getArguments() != null
        && getArguments().containsKey("propertyCompanyName")
        && LbStrUtil.isNotBlank(getArguments().getString("propertyCompanyName"))) {
      queryMap.put("propertyCompanyName", getArguments().getString("propertyCompanyName"));
    }
    if (getArguments() != null
        && getArguments().containsKey("maintainCompanyName")
        && LbStrUtil.isNotBlank(getArguments().getString("maintainCompanyName"))) {
      queryMap.put("maintainCompanyName", getArguments().getString("maintainCompanyName"));
    }
    if (getArguments() != null
        && getArguments().containsKey("villageName")
        && LbStrUtil.isNotBlank(getArguments().getString("villageName"))) {
      queryMap.put("villageName", getArguments().getString("villageName"));
    }
    if (getArguments() != null
        && getArguments().containsKey("deviceCode")
        && LbStrUtil.isNotBlank(getArguments().getString("deviceCode"))) {
      queryMap.put("deviceCode", getArguments().getString("deviceCode"));
    }
    if (getArguments() != null
        && getArguments().containsKey("propertyLinkName")
        && LbStrUtil.isNotBlank(getArguments().getString("propertyLinkName"))) {
      queryMap.put("propertyLinkName", getArguments().getString("propertyLinkName"));
    }
    if (getArguments() != null
        && getArguments().containsKey("propertyLinkTel")
        && LbStrUtil.isNotBlank(getArguments().getString("propertyLinkTel"))) {
      queryMap.put("propertyLinkTel", getArguments().getString("propertyLinkTel"));
    }
    // Date filters are added only when the argument passes the date check, and they are sent
    // reformatted as yyyy-MM-dd.
    if (getArguments() != null
        && getArguments().containsKey("followDate0")
        && BL_DateUtil.isValidDateString(getArguments().getString("followDate0"))) {
      queryMap.put("followDate0", BL_DateUtil.formatDateTime(getArguments().getString("followDate0"), "yyyy-MM-dd"));
    }
    if (getArguments() != null
        && getArguments().containsKey("followDate1")
        && BL_DateUtil.isValidDateString(getArguments().getString("followDate1"))) {
      queryMap.put("followDate1", BL_DateUtil.formatDateTime(getArguments().getString("followDate1"), "yyyy-MM-dd"));
    }
    if (getArguments() != null
        && getArguments().containsKey("preCheckDate0")
        && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
      queryMap.put("preCheckDate0", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate0"), "yyyy-MM-dd"));
    }
    if (getArguments() != null
        && getArguments().containsKey("preCheckDate1")
        && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
      queryMap.put("preCheckDate1", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate1"), "yyyy-MM-dd"));
    }
    if (getArguments() != null
        && getArguments().containsKey("provinceCode")
        && LbStrUtil.isNotBlank(getArguments().getString("provinceCode"))) {
      queryMap.put("provinceCode", getArguments().getString("provinceCode"));
    }
    if (getArguments() != null
        && getArguments().containsKey("cityCode")
        && LbStrUtil.isNotBlank(getArguments().getString("cityCode"))) {
      queryMap.put("cityCode", getArguments().getString("cityCode"));
    }
    if (getArguments() != null
        && getArguments().containsKey("areaCode")
        && LbStrUtil.isNotBlank(getArguments().getString("areaCode"))) {
      queryMap.put("areaCode", getArguments().getString("areaCode"));
    }
    if (getArguments() != null
        && getArguments().containsKey("jxDeptId")
        && LbStrUtil.isNotBlank(getArguments().getString("jxDeptId"))) {
      queryMap.put("jxDeptId", getArguments().getString("jxDeptId"));
    }
    if (getArguments() != null
        && getArguments().containsKey("checkByIds")
        && LbStrUtil.isNotBlank(getArguments().getString("checkByIds"))) {
      queryMap.put("checkByIds", getArguments().getString("checkByIds"));
    }
    return queryMap;
  }

  /**
   * 分配单个数据
   *
   * @param item 数据
   */
  private void assignSingle(AL_ApplyFormListBean item) {

    // Wraps one form in a list so that single and batch assignment both go through
    // startDetailActivity.
    if (item == null) {
      return;
    }
    ArrayList<AL_ApplyFormListBean> assignList = new ArrayList<>();
    assignList.add(item);
    startDetailActivity(assignList);
  }

  /**
   * 进入详情页
   *
   * @param assignList 要分配的list
   */
  private void startDetailActivity(ArrayList<AL_ApplyFormListBean> assignList) {

    // The detail screen receives the forms under bl_page_pojo_list and a tag chosen by mode:
    // bl_page_edit for pending and bl_page_edit_again for done; other modes send no tag.
    Intent intent = new Intent(getBindActivity(), CheckAssignDetailActivity.class);
    intent.putExtra("bl_page_pojo_list", assignList);
    if (mode == 0) {
      intent.putExtra("bl_page_tag", "bl_page_edit");
    } else if (mode == 1) {
      intent.putExtra("bl_page_tag", "bl_page_edit_again");
    }
    startActivity(intent);
    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
  }

  /**
   * 数据监听事件
   */
  private void bindListeners() {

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
    // The confirm button routes its clicks to this fragment's onClick.
    suretext.setOnClickListener(this);
  }

  /**
   * The first load always starts from page 1.
   */
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    // 加载数据
    loadPage(true);
  }

  /**
   * 刷新已选的数据内容展示
   */
  public void refreshSummary() {

    // 展示选中的数据
    updateChooseSummary();
  }

  @Override
  public void clearChooseItems() {

  }

  /**
   * 选中的数据，为空时新建
   */
  @Override
  public Map<String, AL_ApplyFormListBean> getChooseMap() {

    // Recreated on demand so callers never receive null, even though the field is initialised
    // where it is declared.
    if (chooseMap == null) {
      chooseMap = new HashMap<>();
    }
    return chooseMap;
  }

  /**
   * 设置模式
   */
  public void setMode(int mode) {

    this.mode = mode;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {

    // Finishes any refresh or load-more still in progress as failed, without changing whether
    // load-more is enabled, before the state is saved.
    setRefreshAndLoadMore(false, false);
    super.onSaveInstanceState(outState);
  }

  /**
   * 重置刷新和加载更多的状态
   */
  @Override
  public void setRefreshAndLoadMore(boolean success, boolean isRefresh) {

    if (refreshLayout != null) {
      // setEnableLoadMore receives isRefresh only after a successful load; finishRefresh and finishLoadMore get the success flag either
      // way.
      if (success) {
        refreshLayout.setEnableLoadMore(isRefresh);
      }
      refreshLayout.finishRefresh(success);
      refreshLayout.finishLoadMore(success);
    }
    // Redraws the rows whatever the outcome, so any change to assignList since the last draw
    // becomes visible.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void setData(@Nullable Object data) {

    // Ignores events that arrive before the view exists or that carry no payload.
    if (rootView == null) {
      return;
    }
    if (data == null) {
      return;
    }
    if (data instanceof BL_MessageEvent) {//通知消息
      // Only the refresh-all event is handled: it drops every selection and reloads from page 1,
      // and any other event is ignored.
      if (LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
        // 清空选中数据
        getChooseMap().clear();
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

    if (v == null) {
      return;
    }
    // Batch confirm copies the selected forms and then rejects, in order, an empty selection, a
    // selection failing ApplyUtil.isTenantIdSame and one failing isJxDeptNameSame; it shows the
    // first failing message and stops.
    if (v.getId() == R.id.bmp_fcal_choose_sure) {
      ArrayList<AL_ApplyFormListBean> assignList = new ArrayList<>();
      assignList.addAll(getChooseMap() != null ? getChooseMap().values() : new ArrayList<>());
      if (assignList.isEmpty()) {
        showMessage("请选择至少一条数据");
        return;
      }
      // 检查租户信息是否一致
      if (!ApplyUtil.isTenantIdSame(assignList)) {
        showMessage("存在租户信息不一致的数据\n(批量分配暂不支持跨租户操作)");
        return;
      }
      if (!ApplyUtil.isJxDeptNameSame(assignList)) {
        showMessage("存在部门信息不一致的数据\n(批量分配暂不支持跨部门操作)");
        return;
      }
      startDetailActivity(assignList);
    }
  }
}
