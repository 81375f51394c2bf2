/*
 * Shows a pull-to-refresh, paged list of devices of one species and opens a device's detail screen
 * when an item is tapped. Refresh and load-more gestures, the first data load and a refresh-all
 * event all go through loadData. loadData sets the page counter and asks the presenter for the
 * species-specific list, passing the page, a page size of 10 and an optional likeValue argument.
 * The adapter draws the injected deviceList it was constructed with. setSubmitEnabled, from the
 * SubmitStateView contract, ends the refresh or load-more animation and redraws that adapter.
 */
package com.project.bmp_z_comm.fileview.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.SubmitStateView;
import com.project.bmp_z_comm.di.component.DeviceManageListComponent;
import com.project.bmp_z_comm.app.device.adapter.DeviceListAdapter;
import com.project.bmp_z_comm.mvp.presenter.DeviceManageListPresenter;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageDetailActivity;
import com.project.zz_applibrary.app.LaAppUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.project.zz_baselibrary.common.BL_Configure;

public class DeviceManageListFragment extends BL_Fragment<DeviceManageListPresenter> implements SubmitStateView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Injected per activity scope. initAdapter empties it and gives this same instance to the
     * adapter, so entries added to it appear after notifyDataSetChanged.
     */
    @Inject
    List<LaDeviceBase> deviceList;

    private DeviceListAdapter adapter;
    /**
     * Species code that picks which presenter list call loadData makes. It defaults to 1 and is
     * changed only by setDeviceSpecies. A value matching none of the LaAppUtil checks in loadData
     * issues no request.
     */
    private int deviceSpecies = 1;

    /**
     * One-based page number sent as "current". It is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private int currentPage = 1;

    /**
     * Adapter item click handler. A null record is ignored; otherwise openDeviceDetail applies its
     * own checks.
     */
    private void onDeviceItemClick(View view, int position, LaDeviceBase deviceBase) {
        if (deviceBase == null) return;
        openDeviceDetail(deviceBase);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_fragment_device_manage_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load always starts from page 1.
        loadData(true);
    }

    @Override
    protected void initView(View view) {
        // bindViews must run first, because initAdapter and initListeners use the views it finds.
        bindViews(view);
        initAdapter();
        initListeners();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reloads from page 1 only when the view exists and the event is a BL_MessageEvent whose
     * message id equals the refresh-all id. Other data and other message ids are ignored.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (rootView == null) return;
        if (data == null) return;
        if (data instanceof BL_MessageEvent) {
            if (LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                loadData(true);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Before state is saved, ends any running refresh or load-more animation as unsuccessful.
        // Passing flag false leaves the load-more setting unchanged.
        setSubmitEnabled(false, false);
        super.onSaveInstanceState(outState);
    }

    /**
     * Example: (true, false) ends both animations as successful and disables further load-more, as
     * for a last page. (false, anything) ends them as failed and keeps load-more as it was. Either
     * way, the adapter is redrawn from deviceList.
     */
    @Override
    public void setSubmitEnabled(boolean flag, boolean isTop) {
        if (refreshLayout != null) {
            // setEnableLoadMore receives isTop only when flag is true, while finishRefresh and finishLoadMore always receive flag.
            if (flag) {
                refreshLayout.setEnableLoadMore(isTop);
            }
            refreshLayout.finishRefresh(flag);
            refreshLayout.finishLoadMore(flag);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开设备详情页面
     */
    public void openDeviceDetail(LaDeviceBase laDeviceBase) {
        // Skips records without a positive device id or a species. The species Integer is unboxed
        // below, so this null check is what keeps intValue() from throwing.
        if (laDeviceBase == null || laDeviceBase.getDeviceId() == null || laDeviceBase.getDeviceId() <= 0 || laDeviceBase.getDeviceSpecies() == null) {
            return;
        }
        // The detail screen receives a title, the species, edit permission and the id as a string;
        // for example, device id 42 is passed as "42".
        Intent intent = new Intent(getBindActivity(), DeviceManageDetailActivity.class);
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bl_device_info));
        intent.putExtra("deviceSpecies", laDeviceBase.getDeviceSpecies().intValue());
        intent.putExtra("bl_page_can_edit", true);
        intent.putExtra("bl_page_id", "" + laDeviceBase.getDeviceId());
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the fragment's component from the app component and this view, then injects this
        // fragment.
        DeviceManageListComponent.builder().appComponent(appComponent).view(this).build().injectDeviceManageListFragment(this);
    }

    /**
     * Both gesture handlers ignore the layout argument. loadMore asks for the next page, and
     * onRefresh below restarts at page 1.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    private void onRefresh(final RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void bindViews(@NonNull View rootView) {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.bmp_comm_fdml_refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.bmp_comm_fdml_recyclerview);
    }

    /**
     * Example: page 3 with a likeValue argument of "pump" gives {current=3, size=10,
     * likeValue=pump}. A missing or blank likeValue is left out of the map.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("current", currentPage + "");
        mapData.put("size", "10");
        if (getArguments() != null && getArguments().containsKey("likeValue") && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))) {
            mapData.put("likeValue", getArguments().getString("likeValue"));
        }
        return mapData;
    }

    /**
     * The page counter is updated before the presenter check, e.g. from 2 to 3 on load-more, or
     * back to 1 on refresh. Each branch then rebuilds the query map with that page.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage = currentPage + 1;
        }
        if (mPresenter == null) return;
        // 按设备类型调用对应的列表接口
        if (LaAppUtil.isLfn(deviceSpecies)) {
            mPresenter.loadLfnDeviceList(buildQueryParams(), isRefresh);
        } else if (LaAppUtil.isLfs(deviceSpecies)) {
            mPresenter.loadLfsDeviceList(buildQueryParams(), isRefresh);
        } else if (LaAppUtil.isBoi(deviceSpecies)) {
            mPresenter.loadBoiDeviceList(buildQueryParams(), isRefresh);
        } else if (LaAppUtil.isPpp(deviceSpecies)) {
            mPresenter.loadPppDeviceList(buildQueryParams(), isRefresh);
        } else if (LaAppUtil.isPpi(deviceSpecies)) {
            mPresenter.loadPpiDeviceList(buildQueryParams(), isRefresh);
        } else if (LaAppUtil.isVps(deviceSpecies)) {
            mPresenter.loadVpsDeviceList(buildQueryParams(), isRefresh);
        } else if (LaAppUtil.isFc(deviceSpecies)) {
            mPresenter.loadFcDeviceList(buildQueryParams(), isRefresh);
        }
    }

    private void initListeners() {
        // Routes pull-down to onRefresh and pull-up to loadMore. This must run after bindViews,
        // because refreshLayout is assigned there.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    private void initAdapter() {
        // Falls back to a new list if injection left deviceList null. The list is then emptied, so
        // the adapter starts blank.
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        deviceList.clear();
        adapter = new DeviceListAdapter(getBindActivity(), deviceList);
        configAdapter();
        adapter.setOnItemViewClickListener(this::onDeviceItemClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void configAdapter() {
        // Hides the adapter's choose, delete and template-proof options in this list.
        adapter.setShowChoose(false).setShowDelete(false);
        adapter.setShowTemplateProof(false).setShowTemplateProofChoose(false);
    }

    /**
     * Affects only later loads. To choose the endpoint of the first request, it must be called
     * before initData's first loadData.
     */
    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }
}
