/*
 * A bottom dialog with a checkbox list for choosing several items, where each item's own isChoose
 * flag holds its selection. Taps flip that flag and redraw, resetChoose sets the flags from a set
 * of codes, and the confirm button gathers the flagged items from mData and passes them to
 * mCb.onAccept, while cancel closes the dialog. changePageInfo replaces the items and
 * changePageShow redraws the title, list and buttons.
 */
package com.project.zz_applibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_baselibrary.adapter.ChooseCheckBoxAdapter;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @UseDescription: 多选标签选择对话框
 */
public class LaPickerMul<T extends IChooseData> extends LbDialog<List<T>> {

    private TextView title, operate_cancel, operate_sure;
    private RecyclerView recyclerview;
    private LinearLayout operate_layout;

    private ChooseCheckBoxAdapter<T> mAdapter;
    private String mTitle = "";
    /**
     * Holds references to the caller's item objects, so choosing an item changes that object
     * directly.
     */
    private ArrayList<T> mData = new ArrayList<>();  // 选项数据集合

    public LaPickerMul(AppCompatActivity activity, int width, int height) {
        super(activity, width, height, Gravity.BOTTOM);
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    // 整页显示
    private void changePageShow() {
        // 标题显示
        title.setText(LbStrUtil.isNotBlank(mTitle) ? mTitle : LbStrUtil.getResStr(R.string.bl_choose_hint));

        // Runs on every tap as well, so the title and button visibility are reapplied along with
        // the list refresh.
        if (mAdapter != null) {
            mAdapter.setClickable(true).notifyDataSetChanged();
        }
        operate_layout.setVisibility(View.VISIBLE);
        operate_cancel.setVisibility(View.VISIBLE);
        operate_sure.setVisibility(View.VISIBLE);
    }

    // 获取选过的
    private List<T> getChooseList() {
        // The result keeps mData order and skips null or unchosen items; when nothing is chosen it
        // is an empty list rather than null.
        List<T> chooseList = new ArrayList<>();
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
    private void initListener() {
        // 确定
        operate_sure.setOnClickListener(v -> {
            if (mCb != null) { // 回调
                // Confirm reports the choice without closing the dialog.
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
        mAdapter = new ChooseCheckBoxAdapter<>(mActivity, mData);

        // 点击
        mAdapter.setClickListener((view, position, data) -> {
            if (data == null) {
                return;
            }

            // Toggles in place; e.g. a chosen item becomes unchosen on the next tap.
            data.setChoose(!data.isChoose());
            changePageShow();
        });

        // 列表设置
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    // 初始化视图
    private void initView() {
        title = mDialog.findViewById(R.id.al_dpm_title);

        recyclerview = mDialog.findViewById(R.id.al_dpm_recyclerview);

        operate_layout = mDialog.findViewById(R.id.al_dpm_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.al_dpm_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.al_dpm_operate_sure);
    }

    // 设置显示内容
    public LaPickerMul<T> changePageInfo(List<T> pageInfos) {
        // 展示数据
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (pageInfos != null) {
            mData.addAll(pageInfos);
        }

        changePageShow();
        return this;
    }

    // 设置标题
    public LaPickerMul<T> changeTitle(String title) {
        // Only stored; the title text updates on the next changePageShow, such as from
        // changePageInfo or resetChoose.
        mTitle = title;
        return this;
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_picker_mul;
    }

    // 重置选择的
    public LaPickerMul<T> resetChoose(Collection<String> chooseCodes) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (chooseCodes == null) {
            chooseCodes = new ArrayList<>();
        }

        for (T t : mData) {
            // Items with a blank code keep their current flag; the rest are chosen exactly when
            // their code is in chooseCodes, e.g. codes {A} over items A and B leave A chosen and B
            // cleared. A null collection clears every item that has a code.
            if (t != null && !LbStrUtil.isBlank(t.getCode())) {
                t.setChoose(chooseCodes.contains(LbStrUtil.toValidStr(t.getCode())));
            }
        }

        changePageShow();
        return this;
    }
}
