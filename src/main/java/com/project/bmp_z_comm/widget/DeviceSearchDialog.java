/*
 * Shows a device search dialog whose rows come one page at a time from a load-more callback that
 * the caller supplies. Rows are filtered by free text and by the owner type and device type taken
 * from the form passed to resetPageInfo. pagePojo holds the paging state, the filters and the row
 * list; surePojo holds the check document and spot ids and, after a row is confirmed, that row's
 * device id. The search key, search icon, clear button and pull gestures all call loadPageData,
 * and results return through changeDataShow and refreshListShow. Tapping a row asks for
 * confirmation and then passes surePojo to the accept callback, if one is set.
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
import com.project.bmp_z_comm.adapter.DeviceSearchAdapter;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.widget.pojo.DeviceSearchPojo;
import com.project.bmp_z_comm.widget.pojo.DeviceSearchSurePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbLoadMoreCb;
import com.project.zz_baselibrary.common.extend.LbDialogLoad;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 页面弹窗
 */
public class DeviceSearchDialog extends LbDialogLoad<AL_DevicePojo, DeviceSearchSurePojo> {
    private LinearLayout owner_type_layout;
    private TextView owner_type;
    private LinearLayout device_type_layout;
    private TextView device_type;

    private LinearLayout ihs_search_layout;
    private ImageView ihs_search_img;
    private EditText ihs_search_input;
    private ImageView ihs_search_clear;
    private ImageView ihs_filter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DeviceSearchAdapter adapter;

    private LinearLayout operate_layout;
    private TextView operate_cancel;

    /**
     * Null until setLoadMoreCb is called; while it is null, loadPageData returns before it changes
     * the page number.
     */
    private LbLoadMoreCb<Map<String, String>, AL_DevicePojo, DeviceSearchSurePojo> mLoadMoreCb;

    // 页面数据
    private DeviceSearchPojo pagePojo;
    // 确定数据
    private DeviceSearchSurePojo surePojo;

    public DeviceSearchDialog(AppCompatActivity activity, int width, int height) {
        super(activity, width, height);
        // Views must be looked up first because the following steps dereference them;
        // changePageShow runs after initRecyclerView because it calls methods on the adapter.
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
            // Typing only records the text in pagePojo and toggles the clear icon; no request is
            // made until the search key, search icon or clear button is used.
            getPagePojo().setLikeValue(text.toString());
            BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(getPagePojo().getLikeValue()), null, ihs_search_clear);
        });
        ihs_search_input.setOnEditorActionListener((v, actionId, event) -> {
            // 检测是否点击的搜索键 EditorInfo.IME_ACTION_SEARCH;
            if (actionId == 3) {
                // 隐藏软键盘
                BL_AppUtil.hideKeyboard(mActivity, ihs_search_input);
                clearEtFocus();
                // Rereads the box so the query matches what is on screen, then restarts at page 1.
                getPagePojo().setLikeValue(ihs_search_input.getText().toString());
                loadPageData(true);
                return true;
            }
            return false;
        });
        // 清空
        ihs_search_clear.setOnClickListener(v -> {
            clearEtFocus();
            // The reload sends no likeValue parameter, because loadPageData skips blank values.
            getPagePojo().setLikeValue("");
            BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(getPagePojo().getLikeValue()), ihs_search_input, ihs_search_clear);
            loadPageData(true);
        });
        // 点击搜索标志
        ihs_search_img.setOnClickListener(v -> {
            clearEtFocus();
            getPagePojo().setLikeValue(ihs_search_input.getText().toString());
            loadPageData(true);
        });
        // 底部操作区
        operate_cancel.setOnClickListener(v -> {
            clearEtFocus();
            close();
        });
    }

    private void initRecyclerView() {
        getPagePojo().getDeviceList().clear();
        adapter = new DeviceSearchAdapter(mActivity, getPagePojo().getDeviceList())
                .showChoose(true)
                .showDelete(false);
        adapter.setOnItemViewClickListener((view, position, pojo) -> {
            // Taps on rows without a device id are ignored, because that id is what gets sent on
            // confirmation.
            if (pojo == null || pojo.getDeviceId() == null) {
                return;
            }
            clearEtFocus();
            // The device id is filled in and the accept callback notified only after the prompt is
            // confirmed; surePojo still carries the check ids set in resetPageInfo, and the dialog
            // itself is not closed here.
            AL_DialogUtil.showMsgChooseDialog(mActivity, "确认领用该设备生成检验任务?", pId -> {
                getSurePojo().setDeviceId(pojo.getDeviceId() + "");
                if (mCb != null) {
                    mCb.onAccept(this, getSurePojo());
                }
            });
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        // 查询区域
        owner_type_layout = mDialog.findViewById(R.id.bmp_comm_dds_owner_type_layout);
        owner_type = mDialog.findViewById(R.id.bmp_comm_dds_owner_type);
        device_type_layout = mDialog.findViewById(R.id.bmp_comm_dds_device_type_layout);
        device_type = mDialog.findViewById(R.id.bmp_comm_dds_device_type);
        ihs_search_layout = mDialog.findViewById(R.id.bmp_comm_ihs_search_layout);
        ihs_search_img = mDialog.findViewById(R.id.bmp_comm_ihs_search_img);
        ihs_search_input = mDialog.findViewById(R.id.bmp_comm_ihs_search_input);
        ihs_search_clear = mDialog.findViewById(R.id.bmp_comm_ihs_search_clear);
        ihs_filter = mDialog.findViewById(R.id.bmp_comm_ihs_filter);
        // 中间内容区域
        refreshLayout = mDialog.findViewById(R.id.bmp_comm_dds_refreshLayout);
        recyclerView = mDialog.findViewById(R.id.bmp_comm_dds_recyclerview);
        // 底部操作栏
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dds_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dds_operate_cancel);
    }

    /**
     * Reapplies the fixed layout, shows the current filter labels and query, and repaints the
     * list; returns this for chaining.
     */
    public DeviceSearchDialog changePageShow() {
        owner_type_layout.setVisibility(View.VISIBLE);
        // The labels show dictionary values looked up by the stored codes, under the owner_type
        // and device_type keys.
        owner_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("owner_type", getPagePojo().getOwnerType()));
        device_type_layout.setVisibility(View.VISIBLE);
        device_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("device_type", getPagePojo().getDeviceType()));
        ihs_search_layout.setVisibility(View.VISIBLE);
        ihs_search_img.setVisibility(View.VISIBLE);
        ihs_search_input.setHint("请录入使用单位/小区名称/设备代码/产品编号/使用登记证编号");
        BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(getPagePojo().getLikeValue()), ihs_search_input, ihs_search_clear);
        ihs_filter.setVisibility(View.GONE);
        adapter.showChoose(false).showDelete(false).notifyDataSetChanged();
        operate_layout.setVisibility(View.VISIBLE);
        operate_cancel.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_device_search;
    }

    /**
     * Created on first use, so every handler can read and write paging state without a null check.
     */
    public DeviceSearchPojo getPagePojo() {
        if (pagePojo == null) {
            pagePojo = new DeviceSearchPojo();
        }
        return pagePojo;
    }

    /**
     * Created on first use, like pagePojo, so the confirm handler can fill it in at any time.
     */
    public DeviceSearchSurePojo getSurePojo() {
        if (surePojo == null) {
            surePojo = new DeviceSearchSurePojo();
        }
        return surePojo;
    }

    // 页面加载数据
    public void loadPageData(boolean isRefresh) {
        if (mLoadMoreCb == null) {
            return;
        }
        // Refresh restarts at page 1 and load-more advances before the request, so the first
        // load-more after a refresh sends current=2.
        if (isRefresh) {
            getPagePojo().setCurrentPage(1);
        } else {
            getPagePojo().setCurrentPage(getPagePojo().getCurrentPage() + 1);
        }
        Map<String, String> paramsMap = new HashMap<>();
        // size is fixed at 10. likeValue, ownerType and deviceType are sent only when not blank,
        // so an empty filter leaves that criterion out. The check ids are not sent; they stay in
        // surePojo.
        paramsMap.put("current", "" + getPagePojo().getCurrentPage());
        paramsMap.put("size", "10");
        if (LbStrUtil.isNotBlank(getPagePojo().getLikeValue())) {
            paramsMap.put("likeValue", getPagePojo().getLikeValue());
        }
        if (LbStrUtil.isNotBlank(getPagePojo().getOwnerType())) {
            paramsMap.put("ownerType", getPagePojo().getOwnerType());
        }
        if (LbStrUtil.isNotBlank(getPagePojo().getDeviceType())) {
            paramsMap.put("deviceType", getPagePojo().getDeviceType());
        }
        // Passing this lets the callback return rows through changeDataShow or stop the spinner
        // through refreshListShow.
        mLoadMoreCb.loadMore(getPagePojo().getCurrentPage(), isRefresh, paramsMap, this);
    }

    // 重置页面数据
    public DeviceSearchDialog resetPageInfo(ApplyFormDeviceInfoPojoSsc pojo) {
        // Both holders are reset before the check, so a null form or a missing id leaves them
        // reset and returns without redrawing the labels or the list.
        getPagePojo().resetInfo();
        getSurePojo().resetInfo();
        if (pojo == null || pojo.getCheckDocId() == null || pojo.getCheckSpotId() == null) {
            return this;
        }
        // The null check above keeps the text "null" out of these concatenated ids.
        getSurePojo().setCheckDocId(pojo.getCheckDocId() + "");
        getSurePojo().setCheckSpotId(pojo.getCheckSpotId() + "");
        getPagePojo().setCurrentPage(1);
        getPagePojo().setLikeValue("");
        // The form's owner and device types become the filters for every request until the next
        // reset.
        getPagePojo().setOwnerType(LbStrUtil.toValidStr(pojo.getOwnerType()));
        getPagePojo().setDeviceType(LbStrUtil.toValidStr(pojo.getDeviceType()));
        // No request is made here; rows load only when loadPageData runs.
        changePageShow();
        return this;
    }

    // 刷新加载更多
    public DeviceSearchDialog setLoadMoreCb(LbLoadMoreCb<Map<String, String>, AL_DevicePojo, DeviceSearchSurePojo> mLoadMoreCb) {
        this.mLoadMoreCb = mLoadMoreCb;
        return this;
    }

    @Override
    public DeviceSearchDialog changeDataShow(List<AL_DevicePojo> moreList, boolean isClear, boolean hasMoreData) {
        // 填充页面数据
        if (isClear) {
            // When isClear is true the new rows replace the old ones; when it is false they are
            // appended. A null moreList leaves the rows unchanged but still ends the animation.
            getPagePojo().getDeviceList().clear();
        }
        if (moreList != null) {
            getPagePojo().getDeviceList().addAll(moreList);
        }
        // Always reports success, so load-more is turned on or off according to hasMoreData.
        return refreshListShow(true, hasMoreData);
    }

    @Override
    public DeviceSearchDialog refreshListShow(boolean refreshDone, boolean hasMoreData) {
        // When refreshDone is false the load-more setting is left as it was, and both the refresh
        // and load-more animations end as failed.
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
