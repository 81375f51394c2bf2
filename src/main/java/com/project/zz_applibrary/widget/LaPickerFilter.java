/*
 * Shows a bottom-aligned, searchable picker: mData holds every item, mShowData holds those
 * matching the search text, and the adapter is built from mShowData. A search runs only on the
 * keyboard search action, the search button or the clear button, each rebuilding mShowData through
 * initShowData and then redrawing; typing alone only toggles the clear icon. changePageInfo loads
 * new items, optionally empties the search box, and rebuilds the shown list. Tapping an item
 * passes it to the callback.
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
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class LaPickerFilter<T extends IPickerViewData> extends LbDialog<T> {
    private String mTitle = "";
    private ArrayList<T> mData = new ArrayList<>();
    /**
     * Filtered subset of mData that the adapter displays; rebuilt from scratch on every search.
     */
    private ArrayList<T> mShowData = new ArrayList<>();
    private LaPickerAdapter<T> mAdapter;

    private TextView title;
    private RecyclerView recyclerview;
    private LinearLayout operate_layout;
    private TextView operate_cancel;

    private LinearLayout ihs_search_layout;
    private ImageView ihs_search_tip;
    private EditText ihs_search_input;
    private ImageView ihs_search_clear;
    private ImageView ihs_search_sure;
    private ImageView ihs_filter;

    public LaPickerFilter(AppCompatActivity activity, int maskResid, int animResid) {
        super(activity, maskResid, animResid, Gravity.BOTTOM);

        initView();
        initListener();
        initRecyclerView();

        // Runs after the views are bound so the search text can be read; mData is still empty
        // here, so mShowData stays empty until changePageInfo.
        initShowData();
        initFilterListener();

        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_picker_filter;
    }

    private void initView() {
        title = mDialog.findViewById(R.id.al_dpf_title);

        ihs_search_layout = mDialog.findViewById(R.id.al_ihs_search_layout);
        ihs_search_tip = mDialog.findViewById(R.id.al_ihs_search_tip);
        ihs_search_input = mDialog.findViewById(R.id.al_ihs_search_input);
        ihs_search_clear = mDialog.findViewById(R.id.al_ihs_search_clear);
        ihs_search_sure = mDialog.findViewById(R.id.al_ihs_search_sure);

        ihs_filter = mDialog.findViewById(R.id.al_ihs_filter);

        recyclerview = mDialog.findViewById(R.id.al_dpf_recyclerview);

        operate_layout = mDialog.findViewById(R.id.al_dpf_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.al_dpf_operate_cancel);
    }

    private void changePageShow() {
        title.setText(LbStrUtil.isNotBlank(mTitle) ? mTitle : LbStrUtil.getResStr(R.string.bl_choose_hint));

        ihs_search_layout.setVisibility(View.VISIBLE);
        ihs_search_tip.setVisibility(View.VISIBLE);
        // The clear icon follows the current text through changeInputClearShow, while the filter
        // icon is hidden on every redraw.
        BL_AppUtil.changeInputClearShow(ihs_search_input.getText().toString(), ihs_search_input, ihs_search_clear);
        ihs_search_sure.setVisibility(View.VISIBLE);
        ihs_filter.setVisibility(View.GONE);

        mAdapter.notifyDataSetChanged();
    }

    // ================ ================ 初始化 ================ ================
    private void initListener() {
        operate_cancel.setOnClickListener(v -> close());
    }

    private void initRecyclerView() {
        mAdapter = new LaPickerAdapter<>(mActivity, mShowData);
        mAdapter.setOnItemViewClickListener(((view, position, item) -> {
            if (mCb != null)
                mCb.onAccept(this, item);
        }));

        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Matching is a case-sensitive substring test on getPickerViewText; null items and items with
     * blank text never match. With items Apple and Banana, the key an keeps Banana, and the key a
     * also keeps only Banana, since Apple has no lowercase a. A blank key keeps everything.
     */
    private void initShowData() {
        if (mShowData == null)
            mShowData = new ArrayList<>();
        mShowData.clear();

        // With no source items the shown list is left empty.
        if (mData == null || mData.size() <= 0)
            return;

        String key = "";
        if (ihs_search_input != null)
            key = ihs_search_input.getText().toString();

        if (LbStrUtil.isBlank(key))
            mShowData.addAll(mData);
        else {
            // Copied into a separate local because key is reassigned above and the lambda needs an
            // effectively final variable.
            String searchKey = key;
            mShowData.addAll(StreamSupport.stream(mData).filter(n -> (n != null && LbStrUtil.isNotBlank(n.getPickerViewText()) && n.getPickerViewText().contains(searchKey))).toList());
        }
    }

    private void initFilterListener() {
        // Typing only updates the clear icon; the list is not filtered until a search action.
        BL_AppUtil.setTextChangedOnFocusListener(ihs_search_input,
                editable -> BL_AppUtil.changeInputClearShow(ihs_search_input.getText().toString(), null, ihs_search_clear));

        ihs_search_input.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action is consumed; other actions return false so default
            // handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BL_AppUtil.hideKeyboard(mActivity, ihs_search_input);

                initShowData();

                changePageShow();
                return true;
            }

            return false;
        });

        ihs_search_sure.setOnClickListener(v -> {
            BL_AppUtil.hideKeyboard(mActivity, ihs_search_input);

            initShowData();

            changePageShow();
        });

        ihs_search_clear.setOnClickListener(v -> {
            // Emptying the box and rebuilding shows every item again.
            ihs_search_input.setText("");

            initShowData();
            changePageShow();
        });
    }

    // ================ ================ 全局属性设置 ================  ================

    public LaPickerFilter<T> changePageInfo(List<T> data, boolean isClearFilter) {
        // Replaces the source items and returns this for chaining; with isClearFilter false the
        // current search text is kept and applied to the new items.
        if (mData == null)
            mData = new ArrayList<>();
        mData.clear();

        if (data != null)
            mData.addAll(data);

        if (isClearFilter)
            ihs_search_input.setText("");

        initShowData();

        changePageShow();

        return this;
    }

    public LaPickerFilter<T> changeTitle(String title) {
        // Only stores the title; it appears on the next redraw, which changePageInfo and every
        // search action perform.
        this.mTitle = title;
        return this;
    }

}
