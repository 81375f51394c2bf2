/*
 * A bottom dialog that lists picker items page by page from a caller-supplied load callback, with
 * a search box whose text is sent along as the filter. Each reload from page 1 goes through the
 * SmartRefreshLayout: search, confirm, clear and the public loadPageData all call autoRefresh,
 * whose refresh listener resets currentPage to 1 and asks mLoadMoreCb for that page, while pulling
 * up requests the next page. Results come back through changeDataShow, which appends into mData,
 * the list given to the adapter, and then ends the refresh or load-more state. Tapping a row hands
 * that item to mCb.onAccept.
 */
package com.project.zz_applibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.adapter.LaPickerAdapter;
import com.project.zz_baselibrary.common.callback.LbLoadMoreCb;
import com.project.zz_baselibrary.common.extend.LbDialogLoad;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * @UseDescription: 带过滤功能，带加载功能的选择对话框
 */
public class LaPickerFilterLoad<T extends IPickerViewData> extends LbDialogLoad<T, T> {

    private TextView title, operate_cancel;
    private ImageView ihs_search_tip, ihs_search_clear, ihs_search_sure, ihs_filter;
    private EditText ihs_search_input;
    private LinearLayout ihs_search_layout, operate_layout;
    private RecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;

    private LaPickerAdapter<T> mAdapter;
    private String mTitle = "";
    /**
     * Filter sent with every page request; it follows the search input as the user types, and is
     * read from the input again on search or confirm.
     */
    private String filterStr = ""; // 过滤字符串
    private LbLoadMoreCb<String, T, T> mLoadMoreCb;

    // 分页参数
    private int currentPage = 1;
    /**
     * Backing list handed to the adapter; changeDataShow clears and appends to this same object
     * rather than replacing it.
     */
    private ArrayList<T> mData = new ArrayList<>();  // 选项数据集合

    public LaPickerFilterLoad(AppCompatActivity activity, int width, int height) {
        super(activity, width, height, Gravity.BOTTOM);
        // Views are bound first because the listener, list and page setup all dereference them.
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    // 筛选显示
    private void changeFilterShow() {
        {
            ihs_search_layout.setVisibility(View.VISIBLE);
            ihs_search_tip.setVisibility(View.VISIBLE);
            // Rewrites the input from filterStr, which is how the clear button empties the box.
            ihs_search_input.setText(LbStrUtil.toValidStr(filterStr));
            BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(filterStr), ihs_search_input, ihs_search_clear);
            ihs_search_sure.setVisibility(View.VISIBLE);
            ihs_filter.setVisibility(View.GONE);
        }
    }

    // 列表显示
    private void changeListShow() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    // 整页显示
    private void changePageShow() {
        changeTitleShow();
        changeFilterShow();
        changeListShow();
    }

    // 标题显示
    private void changeTitleShow() {
        // A blank title falls back to the generic choose-hint string.
        title.setText(LbStrUtil.isNotBlank(mTitle) ? mTitle : LbStrUtil.getResStr(R.string.bl_choose_hint));
    }

    // 响应监听
    private void initListener() {
        // 刷新，从第一页加载
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadPageData(true);
        });

        // 加载下一页
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadPageData(false);
        });

        // 筛选输入框
        BL_AppUtil.setTextChangedOnFocusListener(ihs_search_input, editable -> {
            filterStr = editable != null ? editable.toString() : "";
            BL_AppUtil.changeInputClearShow(LbStrUtil.toValidStr(filterStr), null, ihs_search_clear);
        });
        ihs_search_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BL_AppUtil.hideKeyboard(mActivity, ihs_search_input);
                // Reads the box again instead of relying on filterStr, then reloads from page 1
                // through the refresh path.
                clearEtFocus();
                filterStr = ihs_search_input.getText().toString();
                refreshAndLoadData();
                return true;
            }
            return false;
        });

        // 筛选清空
        ihs_search_clear.setOnClickListener(v -> {
            clearEtFocus();
            // The filter is reset before the input is rewritten from it, so the next load requests
            // unfiltered data.
            filterStr = "";
            changeFilterShow();
            refreshAndLoadData();
        });

        // 筛选确定
        ihs_search_sure.setOnClickListener(v -> {
            clearEtFocus();
            filterStr = ihs_search_input.getText().toString();
            refreshAndLoadData();
        });

        // 取消
        operate_cancel.setOnClickListener(v -> {
            close();
        });
    }

    // 初始化列表
    private void initRecyclerView() {
        mAdapter = new LaPickerAdapter<>(mActivity, mData);
        // Selection is reported on each tap; the dialog is not closed here, and nothing happens
        // when mCb is null.
        mAdapter.setOnItemViewClickListener((view, position, data) -> {
            if (mCb != null) { // 回调
                mCb.onAccept(this, data);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    // 初始化视图
    private void initView() {
        title = mDialog.findViewById(R.id.al_dpfl_title);

        ihs_search_layout = mDialog.findViewById(R.id.al_ihs_search_layout);
        ihs_search_tip = mDialog.findViewById(R.id.al_ihs_search_tip);
        ihs_search_input = mDialog.findViewById(R.id.al_ihs_search_input);
        ihs_search_clear = mDialog.findViewById(R.id.al_ihs_search_clear);
        ihs_search_sure = mDialog.findViewById(R.id.al_ihs_search_sure);
        ihs_filter = mDialog.findViewById(R.id.al_ihs_filter);

        refreshLayout = mDialog.findViewById(R.id.al_dpfl_refreshLayout);
        recyclerview = mDialog.findViewById(R.id.al_dpfl_recyclerview);

        operate_layout = mDialog.findViewById(R.id.al_dpfl_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.al_dpfl_operate_cancel);
    }

    // 刷新从头加载数据
    private void refreshAndLoadData() {
        if (refreshLayout != null) {
            // Starts the refresh animation, which fires the refresh listener and so
            // loadPageData(true), instead of calling the loader directly; every reload therefore
            // shows the spinner and restarts at page 1.
            refreshLayout.autoRefresh(0, 50, 1F);
        }
    }

    public LaPickerFilterLoad<T> changeTitle(String mTitle) {
        // Applied to the title view right away, and returns this for chaining.
        this.mTitle = mTitle;
        changeTitleShow();
        return this;
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_picker_filter_load;
    }

    public LaPickerFilterLoad<T> loadPageData(boolean isFirstPage, String info, boolean isThrough) {
        // Only a first-page call replaces filterStr with info and shows it in the box; in both
        // cases the refresh path then loads from page 1 with the current filter.
        if (isFirstPage) {
            filterStr = LbStrUtil.toValidStr(info);
            changeFilterShow();
        }

        refreshAndLoadData();
        return this;
    }

    // 设置分页回调
    public LaPickerFilterLoad<T> setLoadMoreCb(LbLoadMoreCb<String, T, T> mLoadMoreCb) {
        this.mLoadMoreCb = mLoadMoreCb;
        return this;
    }

    @Override
    public LaPickerFilterLoad<T> changeDataShow(List<T> datas, boolean isFirstPage, boolean isDataEnd) {
        if (mData == null) {
            mData = new ArrayList<>();
        }

        // A first page replaces the list and later pages append; e.g. 20 items then 20 more give
        // 40 rows. A null page adds nothing but still ends the loading state.
        if (isFirstPage) {
            mData.clear();
        }

        if (datas != null) {
            mData.addAll(datas);
        }
        return refreshListShow(true, isDataEnd);
    }

    @Override
    public LaPickerFilterLoad<T> refreshListShow(boolean isListEnable, boolean isDataEnd) {
        if (refreshLayout != null) {
            if (isListEnable) {
                // isDataEnd is passed straight through as the load-more switch, and only when the
                // list is enabled. Both finish calls run because this method ends whichever kind
                // of load is in progress, with isListEnable as the success flag.
                refreshLayout.setEnableLoadMore(isDataEnd);
            }

            refreshLayout.finishRefresh(isListEnable);
            refreshLayout.finishLoadMore(isListEnable);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    // 加载分页数据
    private void loadPageData(boolean isFromFirst) {
        // Without a loader nothing is requested and currentPage keeps its old value.
        if (mLoadMoreCb == null) { // 需要设置加载更多回调
            return;
        }

        if (isFromFirst) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        // The dialog passes itself so the callback can push the page back through changeDataShow
        // or refreshListShow.
        mLoadMoreCb.loadMore(currentPage, isFromFirst, filterStr, this);
    }
}
