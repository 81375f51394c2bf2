/*
 * Shows a dialog that lists devices for one check spot, fetched one page at a time through a
 * load-more callback that the caller supplies. The caller sets the callback with setLoadMoreCb and
 * binds a check spot with resetPageInfo, which clears old rows; loadPageData then requests rows.
 * The search key, search icon, clear button, pull-to-refresh and load-more gestures all call
 * loadPageData. Results come back through changeDataShow, which edits the shared deviceList and
 * ends the refresh or load-more animation through refreshListShow.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.DeviceInfoAdapterSsc;
import com.project.bmp_z_comm.network.pojo.DeviceInfoSsc;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.widget.pojo.DeviceSearchSurePojo;
import com.project.zz_baselibrary.common.callback.LbLoadMoreCb;
import com.project.zz_baselibrary.common.extend.LbDialogLoad;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 页面弹窗
 */
public class DeviceInfoDialogSsc extends LbDialogLoad<DeviceInfoSsc, DeviceSearchSurePojo> {

    private LinearLayout ihs_search_layout;
    private ImageView ihs_search_img;
    private EditText ihs_search_input;
    private ImageView ihs_search_clear;
    private ImageView ihs_filter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DeviceInfoAdapterSsc adapter;

    private LinearLayout operate_layout;
    private TextView operate_cancel;

    /**
     * Null until setLoadMoreCb is called; while it is null, loadPageData returns before it changes
     * currentPage.
     */
    private LbLoadMoreCb<Map<String, String>, DeviceInfoSsc, DeviceSearchSurePojo> mLoadMoreCb;

    // 页面数据
    private int currentPage = 1;// 当前页
    private String checkDocId = "";// 检测单Id
    private String checkSpotId = "";// 检测点Id
    private String likeValue = "";// 模糊查询
    /**
     * Handed to the adapter in initRecyclerView; the dialog only clears and refills it in place
     * and never reassigns it.
     */
    private List<DeviceInfoSsc> deviceList = new ArrayList<>();

    public DeviceInfoDialogSsc(AppCompatActivity activity, int width, int height) {
        super(activity, width, height);
        // Views must be looked up first because the following steps dereference them;
        // changePageShow runs after initRecyclerView because it notifies the adapter.
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refresh -> loadPageData(true));
        refreshLayout.setOnLoadMoreListener(refresh -> loadPageData(false));
        // 输入框处理
        BL_AppUtil.setTextChangedOnFocusListener(ihs_search_input, text -> {
            likeValue = text.toString();
            BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(likeValue), null, ihs_search_clear);
        });
        ihs_search_input.setOnEditorActionListener((v, actionId, event) -> {
            // 检测是否点击的搜索键 EditorInfo.IME_ACTION_SEARCH;
            if (actionId == 3) {
                // 隐藏软键盘
                BL_AppUtil.hideKeyboard(mActivity, ihs_search_input);
                clearEtFocus();
                // Rereads the box so the query matches what is on screen, then restarts at page 1.
                likeValue = ihs_search_input.getText().toString();
                loadPageData(true);
                return true;
            }
            return false;
        });
        // 清空
        ihs_search_clear.setOnClickListener(v -> {
            clearEtFocus();
            // The reload sends no likeValue parameter, because loadPageData skips blank values.
            likeValue = "";
            BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(likeValue), ihs_search_input, ihs_search_clear);
            loadPageData(true);
        });
        // 点击搜索标志
        ihs_search_img.setOnClickListener(v -> {
            clearEtFocus();
            likeValue = ihs_search_input.getText().toString();
            loadPageData(true);
        });
        // 底部操作区
        operate_cancel.setOnClickListener(v -> {
            clearEtFocus();
            close();
        });
    }

    private void initRecyclerView() {
        getDeviceList().clear();
        adapter = new DeviceInfoAdapterSsc(mActivity, getDeviceList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        // 查询区域
        ihs_search_layout = mDialog.findViewById(R.id.bmp_comm_ihs_search_layout);
        ihs_search_img = mDialog.findViewById(R.id.bmp_comm_ihs_search_img);
        ihs_search_input = mDialog.findViewById(R.id.bmp_comm_ihs_search_input);
        ihs_search_clear = mDialog.findViewById(R.id.bmp_comm_ihs_search_clear);
        ihs_filter = mDialog.findViewById(R.id.bmp_comm_ihs_filter);
        // 中间内容区域
        refreshLayout = mDialog.findViewById(R.id.bmp_comm_ddis_refreshLayout);
        recyclerView = mDialog.findViewById(R.id.bmp_comm_ddis_recyclerview);
        // 底部操作栏
        operate_layout = mDialog.findViewById(R.id.bmp_comm_ddis_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_ddis_operate_cancel);
    }

    /**
     * Reapplies the fixed layout, syncs the input and clear icon with likeValue and repaints the
     * list; returns this for chaining.
     */
    public DeviceInfoDialogSsc changePageShow() {
        ihs_search_layout.setVisibility(View.VISIBLE);
        ihs_search_img.setVisibility(View.VISIBLE);
        ihs_search_input.setHint("请录入使用单位/小区名称/设备代码/产品编号/使用登记证编号");
        BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(likeValue), ihs_search_input, ihs_search_clear);
        ihs_filter.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        operate_layout.setVisibility(View.VISIBLE);
        operate_cancel.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_device_info_ssc;
    }

    /**
     * Recreates the list if it is null, so callers never get null.
     */
    public List<DeviceInfoSsc> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    // 页面加载数据
    public void loadPageData(boolean isRefresh) {
        if (mLoadMoreCb == null) {
            return;
        }
        // Refresh restarts at page 1 and load-more advances before the request, so a refresh
        // followed by two load-more calls asks for current=3.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        Map<String, String> paramsMap = new HashMap<>();
        // checkSpotId is always sent, as an empty string if resetPageInfo got no spot; size is
        // fixed at 10 rows per page.
        paramsMap.put("checkSpotId", checkSpotId);
        paramsMap.put("current", "" + currentPage);
        paramsMap.put("size", "10");
        if (LbStrUtil.isNotBlank(likeValue)) {
            paramsMap.put("likeValue", likeValue);
        }
        // Passing this lets the callback return rows through changeDataShow or stop the spinner
        // through refreshListShow.
        mLoadMoreCb.loadMore(currentPage, isRefresh, paramsMap, this);
    }

    // 重置页面数据
    public DeviceInfoDialogSsc resetPageInfo(ApplyFormDeviceInfoPojoSsc pojo) {
        // Binds a new check document and spot and clears the query and rows, but makes no request;
        // loadPageData must run to fetch rows.
        currentPage = 1;
        // A null pojo or a null id becomes an empty string, which keeps the concatenation from
        // producing the text "null".
        checkDocId = (pojo != null && pojo.getCheckDocId() != null) ? pojo.getCheckDocId() + "" : "";
        checkSpotId = (pojo != null && pojo.getCheckSpotId() != null) ? pojo.getCheckSpotId() + "" : "";
        likeValue = "";
        getDeviceList().clear();
        changePageShow();
        return this;
    }

    // 刷新加载更多
    public DeviceInfoDialogSsc setLoadMoreCb(LbLoadMoreCb<Map<String, String>, DeviceInfoSsc, DeviceSearchSurePojo> mLoadMoreCb) {
        this.mLoadMoreCb = mLoadMoreCb;
        return this;
    }

    @Override
    public DeviceInfoDialogSsc changeDataShow(List<DeviceInfoSsc> moreList, boolean isClear, boolean hasMoreData) {
        // 填充页面数据
        if (isClear) {
            // When isClear is true the new rows replace the old ones; when it is false they are
            // appended. A null moreList leaves the rows unchanged but still ends the animation.
            getDeviceList().clear();
        }
        if (moreList != null) {
            getDeviceList().addAll(moreList);
        }
        // Always reports success, so load-more is turned on or off according to hasMoreData.
        return refreshListShow(true, hasMoreData);
    }

    @Override
    public DeviceInfoDialogSsc refreshListShow(boolean refreshDone, boolean hasMoreData) {
        // When refreshDone is false the load-more setting is left as it was, and both animations
        // end as failed; the null checks allow for a missing view or adapter.
        if (refreshLayout != null) {
            if (refreshDone) {
                refreshLayout.setEnableLoadMore(hasMoreData);
            }
            refreshLayout.finishRefresh(refreshDone);
            refreshLayout.finishLoadMore(refreshDone);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }
}
