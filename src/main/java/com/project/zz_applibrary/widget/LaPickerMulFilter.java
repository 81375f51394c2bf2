/*
 * A bottom dialog for choosing several items from a checkbox list that can be narrowed by a name
 * search. mData holds every item and mShowData the subset matching the search text; the adapter
 * draws mShowData, and initShowData rebuilds it from mData and the current input. Both lists share
 * the same item objects, so toggling a visible row also updates mData, and confirm collects chosen
 * items from all of mData, including ones the filter hides. The filter is applied on the search
 * key, the confirm icon, clearing, changePageInfo and resetChoose, but not while typing.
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
import com.project.zz_baselibrary.adapter.ChooseCheckBoxAdapter;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * @UseDescription: 带过滤功能多选标签选择对话框
 */
public class LaPickerMulFilter<T extends IChooseData> extends LbDialog<List<T>> {

    private TextView title, operate_cancel, operate_sure;
    private ImageView ihs_search_tip, ihs_search_clear, ihs_search_sure, ihs_filter;
    private EditText ihs_search_input;
    private LinearLayout ihs_search_layout, operate_layout;
    private RecyclerView recyclerview;

    private ChooseCheckBoxAdapter<T> mAdapter;
    private String mTitle = "";
    /**
     * Full item set; each item's isChoose flag holds its selection.
     */
    private ArrayList<T> mData = new ArrayList<>();  // 选项数据集合
    /**
     * Filtered view given to the adapter; initShowData refills it in place so the list object
     * passed at construction is the one that changes.
     */
    private ArrayList<T> mShowData = new ArrayList<>(); // 显示选项数据集合

    public LaPickerMulFilter(AppCompatActivity activity, int width, int height) {
        super(activity, width, height, Gravity.BOTTOM);
        initView();
        initListener();
        // The adapter is created over the still-empty mShowData before initShowData fills it;
        // initView must run earlier since initShowData and the listeners read the views.
        initRecyclerView();
        initShowData();
        initFilterListener();
        changePageShow();
    }

    // 列表内容显示
    private void changeContentShow() {
        // Redraws without refiltering, so a toggled row stays in the list.
        mAdapter.setClickable(true).notifyDataSetChanged();
    }

    // 筛选显示
    private void changeFilterShow() {
        ihs_search_layout.setVisibility(View.VISIBLE);
        ihs_search_tip.setVisibility(View.VISIBLE);
        // Clear-icon visibility follows the current input text, as no filter string is stored
        // separately.
        BL_AppUtil.changeInputClearShow(ihs_search_input.getText().toString(), ihs_search_input, ihs_search_clear);
        ihs_search_sure.setVisibility(View.VISIBLE);
        ihs_filter.setVisibility(View.GONE);
    }

    // 整页显示
    private void changePageShow() {
        // 标题显示
        title.setText(LbStrUtil.isNotBlank(mTitle) ? mTitle : LbStrUtil.getResStr(R.string.bl_choose_hint));

        // 筛选内容显示
        changeFilterShow();

        // 列表显示
        changeContentShow();
    }

    // 获取选过的
    private List<T> getChooseList() {
        List<T> chooseList = new ArrayList<>();
        // Scans mData, not mShowData, so chosen items hidden by the current filter are still
        // returned.
        if (mData != null && !mData.isEmpty()) {
            for (T datum : mData) {
                if (datum != null && datum.isChoose()) {
                    chooseList.add(datum);
                }
            }
        }

        return chooseList;
    }

    // 响应监听
    private void initFilterListener() {
        // 筛选框监听
        BL_AppUtil.setTextChangedOnFocusListener(ihs_search_input, editable -> {
            // Typing only updates the clear icon; the list is refiltered on the search key or the
            // confirm icon.
            BL_AppUtil.changeInputClearShow(ihs_search_input.getText().toString(), null, ihs_search_clear);
        });
        ihs_search_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BL_AppUtil.hideKeyboard(mActivity, ihs_search_input);

                initShowData();
                changePageShow();
                return true;
            }
            return false;
        });

        // 筛选 确定
        ihs_search_sure.setOnClickListener(v -> {
            BL_AppUtil.hideKeyboard(mActivity, ihs_search_input);
            initShowData();
            changePageShow();
        });

        // 筛选 清空
        ihs_search_clear.setOnClickListener(v -> {
            // The box is emptied first so initShowData sees a blank filter and shows all items.
            ihs_search_input.setText("");
            initShowData();
            changePageShow();
        });
    }

    // 响应监听
    private void initListener() {
        // 确定
        operate_sure.setOnClickListener(v -> {
            if (mCb != null) { // 回调
                mCb.onAccept(this, getChooseList());
            }
        });

        // 取消
        operate_cancel.setOnClickListener(v -> {
            close();
        });
    }

    // 初始化列表
    private void initRecyclerView() {
        // 适配器
        mAdapter = new ChooseCheckBoxAdapter<>(mActivity, mShowData);

        // 点击
        mAdapter.setClickListener((view, position, data) -> {
            if (data == null) {
                return;
            }

            data.setChoose(!data.isChoose());
            changeContentShow();
        });

        // 列表设置
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    // 初始化显示数据
    private void initShowData() {
        // 过滤
        if (mShowData == null) {
            mShowData = new ArrayList<>();
        }
        mShowData.clear();

        if (mData != null && !mData.isEmpty()) {
            // Read live from the input each time the list is rebuilt.
            String filterStr = ihs_search_input != null ? ihs_search_input.getText().toString() : "";  // 过滤关键词
            // A blank filter shows everything; otherwise matching is a case-sensitive substring
            // test on the name, e.g. filter "ab" keeps "abc" and "xab" but drops "Ab", and null
            // items or blank names are dropped.
            if (LbStrUtil.isBlank(filterStr)) { // 直接全部显示
                mShowData.addAll(mData);
            } else {
                mShowData.addAll(StreamSupport.stream(mData)
                        .filter(item -> item!= null && LbStrUtil.isNotBlank(item.getName())
                                && item.getName().contains(filterStr))
                        .toList());
            }
        }
    }

    // 初始化视图
    private void initView() {
        title = mDialog.findViewById(R.id.al_dpmf_title);

        ihs_search_layout = mDialog.findViewById(R.id.al_ihs_search_layout);
        ihs_search_tip = mDialog.findViewById(R.id.al_ihs_search_tip);
        ihs_search_input = mDialog.findViewById(R.id.al_ihs_search_input);
        ihs_search_clear = mDialog.findViewById(R.id.al_ihs_search_clear);
        ihs_search_sure = mDialog.findViewById(R.id.al_ihs_search_sure);
        ihs_filter = mDialog.findViewById(R.id.al_ihs_filter);
        recyclerview = mDialog.findViewById(R.id.al_dpmf_recyclerview);

        operate_layout = mDialog.findViewById(R.id.al_dpmf_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.al_dpmf_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.al_dpmf_operate_sure);
    }

    // 设置显示内容
    public LaPickerMulFilter<T> changePageInfo(List<T> pageInfos, boolean ifClearInput) {
        // 展示数据
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (pageInfos != null) {
            mData.addAll(pageInfos);
        }

        // With ifClearInput false the previous search text is kept and applied to the new items.
        if (ifClearInput) {    // 清空筛选
            ihs_search_input.setText("");
        }
        initShowData();

        changePageShow();
        return this;
    }

    // 设置标题
    public LaPickerMulFilter<T> changeTitle(String title) {
        // Only stored; shown on the next changePageShow.
        mTitle = title;
        return this;
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_picker_mul_filter;
    }

    // 重置选择的
    public LaPickerMulFilter<T> resetChoose(Collection<String> chooseCodes) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (chooseCodes == null) {
            chooseCodes = new ArrayList<>();
        }

        for (T t : mData) {
            // Items with a blank code keep their flag and the others are chosen only if their code
            // is listed; the view is then refiltered and redrawn.
            if (t != null && !LbStrUtil.isBlank(t.getCode())) {
                t.setChoose(chooseCodes.contains(LbStrUtil.toValidStr(t.getCode())));
            }
        }

        initShowData();
        changePageShow();

        return this;
    }
}
